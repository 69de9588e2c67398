// Stand-in for the image loader's request: into(ImageView) shows the placeholder, then decodes the
// source on the calling thread (BitmapFactory, scaled down to the view or screen) - a video path, or
// a frame option, gives its frame via MediaMetadataRetriever.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.io.InputStream;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import image.ImageOptions;

public class RequestBuilder {
    private Object model;
    private int placeholderId;
    private long frameUs = -1;

    /** Default options of the request (ThumbnailOptions asks for a video frame). */
    public RequestBuilder applyDefaultRequestOptions(ImageOptions options) {
        return apply(options);
    }

    public RequestBuilder apply(ImageOptions options) {
        if (options.placeholderId != 0) {
            placeholderId = options.placeholderId;
        }
        if (options.frameUs >= 0) {
            frameUs = options.frameUs;
        }
        return this;
    }

    public RequestBuilder load(String path) {
        model = path;
        return this;
    }

    public RequestBuilder load(Integer resId) {
        model = resId;
        return this;
    }

    public RequestBuilder load(Bitmap bitmap) {
        model = bitmap;
        return this;
    }

    public RequestBuilder priority(Priority priority) {
        return this;
    }

    /** Disk cache strategy; nothing is cached. */
    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public void into(ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        Bitmap bitmap = model instanceof Bitmap ? (Bitmap) model : null;
        if (model instanceof String) {
            String path = (String) model;
            if (frameUs < 0) {
                bitmap = decode(view, path);
            }
            if (bitmap == null) {
                bitmap = frame(path, Math.max(frameUs, 0));
            }
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    private static Bitmap decode(ImageView view, String path) {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        int maxW = view.getWidth() > 0 ? view.getWidth() : dm.widthPixels;
        int maxH = view.getHeight() > 0 ? view.getHeight() : dm.heightPixels;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        open(view, path, o);
        o.inSampleSize = 1;
        while (o.outWidth / (o.inSampleSize * 2) >= maxW && o.outHeight / (o.inSampleSize * 2) >= maxH) {
            o.inSampleSize *= 2;
        }
        o.inJustDecodeBounds = false;
        return open(view, path, o);
    }

    private static Bitmap open(ImageView view, String path, BitmapFactory.Options o) {
        if (!path.startsWith("content://")) {
            return BitmapFactory.decodeFile(path, o);
        }
        try (InputStream in = view.getContext().getContentResolver().openInputStream(Uri.parse(path))) {
            return BitmapFactory.decodeStream(in, null, o);
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap frame(String path, long us) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(us);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
