/*
 * Shows a running job's progress, then a result row whose buttons report back through the
 * listener. show resets the percentage, the tip and the hidden result row each time, so one
 * instance can serve several runs. setProgress and setTips update it while the job runs, and
 * setResult reveals the buttons. The dialog cannot be cancelled, so only the close or play button
 * ends it.
 */
package com.sollevik.edit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sollevik.edit.R;

/**
 * Progress dialog of a long audio job: the percentage and a tip while it runs, then the result.
 * After success (setResult(1)) it offers "close" (which 0) and "play" (which 1); after failure
 * (setResult(2)) only "close".
 */
public class WaveLoadingDialog extends Dialog {
    /**
     * Null when built with the one-argument constructor; click then only dismisses.
     */
    private final OnDialogButtonClickListener listener;
    private final TextView tvProgress;
    private final TextView tvTips;
    private final View llResult;
    private final View tvPlay;

    public WaveLoadingDialog(@NonNull Context context) {
        this(context, null);
    }

    public WaveLoadingDialog(@NonNull Context context, OnDialogButtonClickListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.listener = listener;
        setContentView(R.layout.vba_dialog_wave_loading);
        // Back presses and outside taps do nothing, so the dialog ends only through its buttons.
        setCancelable(false);
        tvProgress = findViewById(R.id.tv_progress);
        tvTips = findViewById(R.id.tv_tips);
        llResult = findViewById(R.id.ll_result);
        tvPlay = findViewById(R.id.tv_play);
        findViewById(R.id.tv_close).setOnClickListener(v -> click(0));
        tvPlay.setOnClickListener(v -> click(1));
    }

    private void click(int which) {
        // Dismisses before calling out, so the listener sees the dialog already closing.
        dismiss();
        if (listener != null) {
            listener.onClick(this, which);
        }
    }

    @Override
    public void show() {
        setProgress(0);
        tvTips.setText(R.string.vba_text_processing);
        llResult.setVisibility(View.GONE);
        super.show();
    }

    public void setProgress(int progress) {
        tvProgress.setText(progress + "%");
    }

    public void setTips(String tips) {
        tvTips.setText(tips);
    }

    /**
     * 1 marks success, 2 failure.
     */
    public void setResult(int result) {
        // Any value other than 1 takes the failed text and hides play, not only 2.
        tvTips.setText(result == 1 ? R.string.vba_text_done : R.string.vba_text_failed);
        tvPlay.setVisibility(result == 1 ? View.VISIBLE : View.GONE);
        llResult.setVisibility(View.VISIBLE);
    }

    public interface OnDialogButtonClickListener {
        void onClick(DialogInterface dialog, int which);
    }
}
