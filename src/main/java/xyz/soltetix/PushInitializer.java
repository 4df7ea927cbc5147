/*
 * Runs file downloads one at a time on a single worker thread and remembers the finished ones.
 * download registers a task under its path in the tasks map. The worker streams the body to disk,
 * checks its length and unpacks a zip beside it; finish then unregisters the task, records key to
 * path in the "downloads" preference file and posts the outcome to the listener on the main
 * thread. checkStatus and removeFile read the same map under its lock.
 */
package xyz.soltetix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.camera.main.CameraApplication;

/**
 * The app's download manager. A download runs on a worker thread over HttpURLConnection into a
 * file under the download root (FileHelper.toFile), reports to its listener on the main thread,
 * and a finished zip is unpacked into the folder beside it, where FontLoader and the poster
 * screens read it. Each path has one status: -1 when no download of it runs.
 */
public class PushInitializer {
    /**
     * checkStatus returns these; run sets RUNNING when the worker picks a task up, and finish sets
     * IDLE.
     */
    static final int STATUS_IDLE = -1;
    static final int STATUS_QUEUED = 0;
    static final int STATUS_RUNNING = 2;

    /**
     * Built eagerly, but context stays null until init runs, so init must come before records(),
     * the download path or removeFile.
     */
    private static final PushInitializer instance = new PushInitializer();
    private Context context;
    /**
     * Path to its current task. Every access locks the map itself, because the caller's thread and
     * the worker both touch it.
     */
    private final Map<String, DownloadTask> tasks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread, so downloads run strictly in the order they were queued; a forced replacement
     * waits until the stopped task leaves its read loop.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static PushInitializer getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Completed downloads: key to path. */
    private SharedPreferences records() {
        return context.getSharedPreferences("downloads", Context.MODE_PRIVATE);
    }

    /**
     * When a task for path exists and force is false, this returns without calling the listener at
     * all. With force, the old task is flagged to stop and replaced in the map, and finish's
     * identity check keeps the old task from removing the new one.
     */
    public void download(String path, int type, String key, DownloadRequest request, boolean force,
                         Boolean showToast, BaseDownloadListener listener) {
        DownloadTask task;
        synchronized (tasks) {
            DownloadTask running = tasks.get(path);
            if (running != null) {
                if (!force) {
                    return;
                }
                running.stopped = true;
            }
            task = new DownloadTask(request, key);
            tasks.put(path, task);
        }
        // Called on the caller's thread before the worker starts; every later callback is posted
        // to the main thread.
        listener.onQueued(task);
        worker.execute(() -> run(task, listener));
    }

    private void run(DownloadTask task, BaseDownloadListener listener) {
        File file = FileHelper.toFile(task.path);
        boolean done = false;
        task.status = STATUS_RUNNING;
        mainHandler.post(() -> listener.onStarted(task));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(task.url).openConnection();
            try {
                // A non-200 reply becomes an IOException caught below, so the file is deleted and
                // the listener hears onStopped with stopped false.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + task.url);
                }
                // -1 when the server sends no length, which turns off the first size check below.
                long length = connection.getContentLengthLong();
                file.getParentFile().mkdirs();
                long count = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // The stop flag is tested before each read, so a stop takes effect within one
                    // 8 KB chunk; each chunk posts progress with the running total.
                    while (!task.stopped && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        count += n;
                        final long downloaded = count;
                        mainHandler.post(() -> listener.onProgress(task, downloaded));
                    }
                }
                if (!task.stopped) {
                    // Both sizes must match when known: a server length of 1000 with 900 bytes
                    // read fails; task.size of 0 or less skips the second check.
                    if ((length >= 0 && count != length) || (task.size > 0 && count != task.size)) {
                        throw new IOException("short download: " + count + " bytes of " + task.url);
                    }
                    // Entries are unpacked into the zip's own folder, so fonts/a.zip holding
                    // a/x.ttf gives fonts/a/x.ttf, the folder removeFile later deletes.
                    if (file.getName().endsWith(".zip")) {
                        unzip(file, file.getParentFile());
                    }
                    // Reached only when the task was not stopped and every check and the unpacking
                    // succeeded.
                    done = true;
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A stopped or failed download never leaves its partial file behind.
        if (!done) {
            file.delete();
        }
        finish(task, listener, done);
    }

    private void finish(DownloadTask task, BaseDownloadListener listener, boolean done) {
        synchronized (tasks) {
            // A forced replacement may already sit under this path; only the task still registered
            // is removed.
            if (tasks.get(task.path) == task) {
                tasks.remove(task.path);
            }
        }
        task.status = STATUS_IDLE;
        if (done) {
            // Only success is recorded; isDownloaded(key) reads this record later.
            records().edit().putString(task.key, task.path).apply();
            mainHandler.post(() -> listener.onCompleted(task));
        } else {
            // The second argument tells a requested stop (true) from a failure (false).
            mainHandler.post(() -> listener.onStopped(task, task.stopped, task.url));
        }
    }

    /**
     * Files of the same name already in the folder are overwritten.
     */
    private static void unzip(File zip, File folder) throws IOException {
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    StreamUtils.copy(in, out);
                }
            }
        }
    }

    /** True when a download recorded under this key finished and its file is still there. */
    public boolean isDownloaded(String key) {
        // Needs both the record and the file: after removeFile deletes the file, the record
        // remains but this returns false.
        String path = records().getString(key, null);
        return path != null && FileHelper.toFile(path).isFile();
    }

    /** True when the file is whole: no download of it runs and it has the request's size. */
    public boolean isDownloaded(File file, DownloadRequest request) {
        // A 5000-byte file with request size 5000 is whole only while no task runs for its path;
        // during a download it reports false even with the matching length.
        return checkStatus(request.getPath()) == STATUS_IDLE && file.isFile()
                && file.length() == request.getSize();
    }

    public int checkStatus(String path) {
        synchronized (tasks) {
            DownloadTask task = tasks.get(path);
            // A path without a task reports IDLE.
            return task == null ? STATUS_IDLE : task.status;
        }
    }

    /**
     * Stops the download of this path (its listener hears a pause), deletes the file and what was
     * unpacked from it, and tells the store screens (the refreshAction broadcast) to look again.
     */
    public void removeFile(String path) {
        synchronized (tasks) {
            DownloadTask task = tasks.get(path);
            if (task != null) {
                // This only flags the task; the worker sees it at the next chunk, deletes its own
                // file and reports onStopped with stopped true.
                task.stopped = true;
            }
        }
        File file = FileHelper.toFile(path);
        file.delete();
        String name = file.getName();
        // For fonts/a.zip this also deletes the folder fonts/a and everything inside it.
        if (name.endsWith(".zip")) {
            deleteTree(new File(file.getParentFile(), name.substring(0, name.length() - 4)));
        }
        // Sent whether or not anything was deleted.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(CameraApplication.refreshAction));
    }

    /**
     * Children go first because File.delete does not remove a folder that still holds files.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** A finished download is valid when it is a zip that opens and holds entries. */
    public boolean isFileValid(File file) {
        if (!file.isFile()) {
            return false;
        }
        try (ZipFile zipFile = new ZipFile(file)) {
            // A zip that opens but has no entries is invalid; a file that is not a readable zip
            // throws and returns false.
            return zipFile.size() > 0;
        } catch (IOException e) {
            return false;
        }
    }
}
