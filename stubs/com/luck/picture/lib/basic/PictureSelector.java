// Stand-in for the media picker library: create(context).openGallery(mimeType) starts a selection; the
// selection opens the system picker (see PictureSelectionModel).
package com.luck.picture.lib.basic;

import android.content.Context;

public class PictureSelector {
    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    /** context: the calling activity, or a context wrapping it (a fragment's context). */
    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    /** Opens a selection of the given MIME type (picker.PictureConfigs). */
    public PictureSelectionModel openGallery(String mimeType) {
        return new PictureSelectionModel(context, mimeType);
    }
}
