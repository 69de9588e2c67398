package listener;

import android.view.View;

/**
 * Click callback of the audio module's lists, dialogs and popups: the view (may be null), a position
 * or type, and the item or result.
 */
public interface ItemClickListener {
    void baseOnClick(View view, int position, Object data);
}
