package com.viterbi.common.widget.dialog;

public final class DialogCallbacks {

    /**
     * The confirm dialog's listener under this name.
     */
    public interface DialogListener extends com.viterbi.common.widget.dialog.listener.DialogListener {
    }

    private DialogCallbacks() {
    }
}
