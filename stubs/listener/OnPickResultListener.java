// Stand-in for the media picker library's result listener (see com.luck.picture.lib.basic.PictureSelector).
package listener;

import java.util.ArrayList;

public interface OnPickResultListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
