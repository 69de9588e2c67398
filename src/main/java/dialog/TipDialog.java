/*
 * The Builder collects the texts and the callback, and build wraps them in an AlertDialog: the
 * positive button calls onConfirm and the negative button calls cancel. show only displays that
 * dialog. No cancel listener is set, so closing the dialog with back or a tap outside calls
 * neither method.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

/*
 * 提示弹窗：标题、内容、确定/取消两个按钮
 * */
public class TipDialog {
    private final AlertDialog dialog;

    /**
     * Private, so instances come only from Builder.build.
     */
    private TipDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public interface Callback {
        void onConfirm();

        void cancel();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String confirmText;
        private String cancelText;
        private Callback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public TipDialog build() {
            // The button lambdas read the builder's callback field when a button is pressed, not
            // when build runs, so the callback set at that moment is the one called.
            return new TipDialog(new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(confirmText, (d, which) -> callback.onConfirm())
                    .setNegativeButton(cancelText, (d, which) -> callback.cancel())
                    .create());
        }
    }
}
