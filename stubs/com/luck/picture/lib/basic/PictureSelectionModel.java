// Stand-in for the media picker library's selection: forResult(listener) starts the system picker
// (ACTION_GET_CONTENT for the chosen MIME type) through the activity's ActivityResultRegistry and
// answers with the picked items as LocalMedia, or onCancel().
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import listener.OnPickResultListener;

public class PictureSelectionModel {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final Context context;
    private final String mimeType;
    private int maxCount = 1;

    PictureSelectionModel(Context context, String mimeType) {
        this.context = context;
        this.mimeType = mimeType;
    }

    /** Thumbnail engine of the library's own gallery; the system picker needs none. */
    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    /** Most items to pick; more than 1 lets the system picker select several. */
    public PictureSelectionModel setMaxSelectNum(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Camera tile of the library's own gallery; the system picker has none. */
    public PictureSelectionModel isDisplayCamera(boolean showCamera) {
        return this;
    }

    // Duration limits of the library's own gallery list (seconds); the system picker lists every
    // file, so they change nothing here.
    public PictureSelectionModel c(int seconds) {
        return this;
    }

    public PictureSelectionModel d(int seconds) {
        return this;
    }

    public PictureSelectionModel h(int seconds) {
        return this;
    }

    public PictureSelectionModel i(int seconds) {
        return this;
    }

    /** Starts the system picker; the result comes to listener on the main thread. */
    public void forResult(OnPickResultListener<LocalMedia> listener) {
        ComponentActivity activity = activity(context);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
        if (maxCount > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        // Registered without a lifecycle, so a click after onStart can launch it; unregistered on the result.
        launcher[0] = activity.getActivityResultRegistry().register("picture_selector#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    ArrayList<LocalMedia> list = new ArrayList<>();
                    Intent data = result.getData();
                    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                        ClipData clip = data.getClipData();
                        if (clip != null) {
                            // The library's own gallery stops the user at the maximum, but the
                            // system picker does not, so extra picks are dropped here: with
                            // maxCount 3 and 5 picked, only the first 3 arrive.
                            for (int n = 0; n < clip.getItemCount() && n < maxCount; n++) {
                                list.add(toMedia(activity, clip.getItemAt(n).getUri()));
                            }
                        } else if (data.getData() != null) {
                            list.add(toMedia(activity, data.getData()));
                        }
                    }
                    if (list.isEmpty()) {
                        listener.onCancel();
                    } else {
                        listener.onResult(list);
                    }
                });
        launcher[0].launch(intent);
    }

    private static ComponentActivity activity(Context context) {
        while (!(context instanceof ComponentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (ComponentActivity) context;
    }

    private static LocalMedia toMedia(Context context, Uri uri) {
        String path = null;
        String name = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    int data = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                    int display = c.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                    path = data >= 0 ? c.getString(data) : null;
                    name = display >= 0 ? c.getString(display) : null;
                }
            } catch (RuntimeException ignored) {
            }
            if (name == null) {
                name = uri.getLastPathSegment();
            }
            if (path == null || !new File(path).canRead()) {
                path = copyToCache(context, uri, name);
            }
        } else {
            path = uri.getPath();
        }
        if (path != null && name == null) {
            name = new File(path).getName();
        }
        int duration = 0;
        if (path != null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = d == null ? 0 : (int) Long.parseLong(d);
            } catch (RuntimeException ignored) {
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        String original = "content".equals(uri.getScheme()) ? uri.toString() : path;
        return new LocalMedia(original, path, name, duration);
    }

    private static String copyToCache(Context context, Uri uri, String name) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        File out = new File(dir, name == null ? "media" : new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
