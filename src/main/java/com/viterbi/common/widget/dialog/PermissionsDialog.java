/*
 * Formats the consent text with the agreement and privacy link labels, then makes each label
 * inside it a clickable span that calls the matching listener method. The agree and disagree
 * buttons each dismiss the dialog before telling the listener.
 */
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.viterbi.common.R;

/**
 * The consent dialog of the first start: the terms text with links to the agreement and privacy
 * pages, agree and disagree. It cannot be dismissed any other way.
 */
public class PermissionsDialog extends Dialog {

    public interface DialogListener {
        void onPrivacyClick();

        void onAgreementClick();

        void onAgree();

        void onDisagree();
    }

    public PermissionsDialog(Context context, DialogListener listener) {
        super(context);
        setContentView(R.layout.vtb_dialog_permissions);
        setCancelable(false);
        String agreement = context.getString(R.string.common_agreement_link);
        String privacy = context.getString(R.string.common_privacy_link);
        // The link labels are put into the content string here, so the indexOf calls below find
        // them; indexOf takes the first occurrence, so if the label text also appears earlier in
        // the content, the span covers that earlier copy.
        String text = context.getString(R.string.common_permissions_content, agreement, privacy);
        SpannableString content = new SpannableString(text);
        link(content, text.indexOf(agreement), agreement.length(), listener::onAgreementClick);
        link(content, text.indexOf(privacy), privacy.length(), listener::onPrivacyClick);
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        // Without LinkMovementMethod the spans are drawn but taps never reach their onClick.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // Dismissing first means the dialog is already closed when the listener runs, whatever
            // the listener does next.
            dismiss();
            listener.onAgree();
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            listener.onDisagree();
        });
    }

    /**
     * Spans the characters [start, start + length), e.g. start 10 and length 4 cover indexes 10 to
     * 13; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
     */
    private static void link(SpannableString content, int start, int length, Runnable onClick) {
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.run();
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
