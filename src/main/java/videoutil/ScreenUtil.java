package videoutil;

import com.blankj.utilcode.util.Utils;

/**
 * Screen sizes and resources of the running app, usable from static initialisers.
 */
public class ScreenUtil {

    public static int dp2px(int dp) {
        return (int) (dp * Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }
}
