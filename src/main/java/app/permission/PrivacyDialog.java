/*
 * Builds an alert with the privacy-settings title and message and one confirm button that only
 * dismisses it. The constructor does not show the dialog.
 */
package app.permission;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.viterbi.common.R;

/**
 * The privacy settings notice of the "my" page.
 */
public class PrivacyDialog extends AlertDialog {

    public PrivacyDialog(Context context) {
        super(context);
        setTitle(context.getString(R.string.common_privacy_setting));
        setMessage(context.getString(R.string.common_privacy_setting_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.common_confirm), (dialog, which) -> dismiss());
    }
}
