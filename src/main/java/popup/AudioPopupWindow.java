/*
 * The constructor builds a ScrollView holding one vertical LinearLayout. Each show call empties
 * that layout and adds one 40dp row per item. It then sizes the window to the anchor and opens it
 * below the anchor. Because each row's click closes the window before calling the listener, one
 * window object can be shown again and again with new lists.
 */
package popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import listener.ItemClickListener;
import model.SeTypeItem;

/**
 * Drop-down list under a view: one row per item, the selected one in the accent colour. A tap
 * closes it and reports the position and the item.
 */
public class AudioPopupWindow extends PopupWindow {
    private final Context context;
    private final LinearLayout content;

    public AudioPopupWindow(Context context) {
        super(context);
        this.context = context;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        setContentView(scrollView);
        setBackgroundDrawable(new ColorDrawable(0xFF2C2C36));
        // Outside-touchable together with focusable lets a tap outside the list, or back, close
        // the window.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void show(View anchor, List<? extends SeTypeItem> items, SeTypeItem selected, ItemClickListener listener) {
        // Clearing first keeps rows from an earlier show from piling up.
        content.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            SeTypeItem item = items.get(i);
            // An effectively final copy of i for the click lambda.
            int position = i;
            TextView row = new TextView(context);
            row.setText(item.getName());
            row.setGravity(Gravity.CENTER);
            // Keys are compared, not objects, so an equal-key item from another list is still
            // marked; a null selection marks no row.
            row.setTextColor(selected != null && item.getKey().equals(selected.getKey()) ? 0xFF46A2FF : 0xFFFFFFFF);
            // Converts 40dp to pixels; at density 2.75 that is 110px, and the cast drops any
            // fraction.
            row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));
            row.setOnClickListener(v -> {
                dismiss();
                listener.baseOnClick(v, position, item);
            });
            content.addView(row);
        }
        // Before layout the anchor may report width 0, in which case the window wraps its rows
        // instead.
        setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        showAsDropDown(anchor);
    }
}
