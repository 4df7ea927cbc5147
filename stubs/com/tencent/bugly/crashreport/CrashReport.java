/*
 * Only stores the strategy; Bugly's initCrashReport starts crash capture.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stand-in for the crash-report service: it keeps its strategy and uploads nothing.
 */
public class CrashReport {
    static UserStrategy strategy;

    public static void initCrashReport(Context context, UserStrategy userStrategy) {
        strategy = userStrategy;
    }

    public static class UserStrategy {
        boolean uploadProcess;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }
    }
}
