/*
 * Builds and shows a ConfirmDialog at once. The overload taking ConfirmDialog.OnDialogListener
 * wraps that listener, so both listener kinds reach the same dialog.
 */
package com.viterbi.common.widget.dialog;

import android.content.Context;

import com.viterbi.common.widget.dialog.listener.DialogListener;

/**
 * Shows the confirm dialog; show, showConfirm and showConfirmDialog are the same call.
 */
public final class DialogHelper {

    public static void showConfirmDialog(Context context, String title, String message, DialogListener listener) {
        new ConfirmDialog(context, title, message, listener).show();
    }

    public static void showConfirmDialog(Context context, String title, String message, ConfirmDialog.OnDialogListener listener) {
        // onConfirm is passed to confirm and cancel to cancel, so the caller sees both buttons and
        // a cancelled dialog just as with DialogListener.
        showConfirmDialog(context, title, message, new DialogListener() {
            @Override
            public void onConfirm() {
                listener.confirm();
            }

            @Override
            public void cancel() {
                listener.cancel();
            }
        });
    }

    public static void show(Context context, String title, String message, DialogListener listener) {
        showConfirmDialog(context, title, message, listener);
    }

    public static void showConfirm(Context context, String title, String message, DialogListener listener) {
        showConfirmDialog(context, title, message, listener);
    }

    /**
     * No instances are made; every member is static.
     */
    private DialogHelper() {
    }
}
