package com.seldelix.new_movies_19.utils;

import android.content.Context;

public class UIUtils {

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * Rounds to the nearest pixel: 30dp at density 2.75 gives 83.
     */
    public static int dp2Px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
