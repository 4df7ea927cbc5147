package xyz.common;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Image loading into views: Glide's request API.
 */
public class ImageRequests {
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
