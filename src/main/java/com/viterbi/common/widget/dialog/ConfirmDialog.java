/*
 * An AlertDialog with a title, a message, and cancel and confirm buttons, each routed to the
 * listener. Cancelling the dialog, such as with back, also calls the listener's cancel.
 */
package com.viterbi.common.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.viterbi.common.R;

/**
 * The confirm dialog: title, message, a cancel and a confirm button.
 */
public class ConfirmDialog extends AlertDialog {

    /**
     * The confirm dialog's listener under this name.
     */
    public interface DialogListener extends com.viterbi.common.widget.dialog.listener.DialogListener {
    }

    /**
     * A listener of the same two events; DialogHelper adapts it to the one this dialog takes.
     */
    public interface OnDialogListener {
        void confirm();

        void cancel();
    }

    public ConfirmDialog(Context context, String title, String message,
                         com.viterbi.common.widget.dialog.listener.DialogListener listener) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.common_cancel), (dialog, which) -> listener.cancel());
        setButton(BUTTON_POSITIVE, context.getString(R.string.common_confirm), (dialog, which) -> listener.onConfirm());
        setOnCancelListener(dialog -> listener.cancel());
    }
}
