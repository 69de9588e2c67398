package app.permission;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toast on the application context, from the main thread.
 */
public final class ToastUtils2 {

    public static void show(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    private ToastUtils2() {
    }
}
