/* Stand-in for Glide (manager and builder in one): loads a URL off the main thread, no cache. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import com.bumptech.glide.request.target.SimpleTarget;

public class Glide {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Results have no memory or disk cache here, unlike Glide, so every load fetches the URL
     * again.
     */
    private static final Executor WORKERS = Executors.newFixedThreadPool(3);
    private String url;

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide asBitmap() {
        return this;
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    /** The view is cleared and tagged with the URL, so a recycled view skips an older result. */
    public void into(final ImageView view) {
        view.setImageDrawable(null);
        // Glide cancels a view's earlier request itself; this stub lets the request run and only
        // drops a stale result by comparing the tag.
        view.setTag(url);
        fetch(url, BitmapFactory::decodeStream, bitmap -> {
            if (bitmap != null && url.equals(view.getTag())) {
                view.setImageBitmap(bitmap);
            }
        });
    }

    public void into(final SimpleTarget<Bitmap> target) {
        fetch(url, BitmapFactory::decodeStream, bitmap -> {
            if (bitmap != null) {
                target.onResourceReady(bitmap, null);
            }
        });
    }

    /** Reads url with reader on a worker; done gets the result (null on failure) on main. */
    public static <T> void fetch(final String url, final Reader<T> reader, final Consumer<T> done) {
        WORKERS.execute(() -> {
            T result = null;
            try (InputStream in = new URL(url.replace(" ", "%20")).openStream()) {
                result = reader.read(in);
            } catch (Exception ignored) {
            }
            final T value = result;
            MAIN.post(() -> done.accept(value));
        });
    }

    public interface Reader<T> {
        T read(InputStream in) throws Exception;
    }
}
