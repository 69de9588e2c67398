package com.viterbi.common.widget.dialog.listener;

/**
 * Answer of the confirm dialog: onConfirm for its confirm button, cancel for its cancel button or
 * when it is dismissed with back / a touch outside.
 */
public interface DialogListener {
    void onConfirm();

    void cancel();
}
