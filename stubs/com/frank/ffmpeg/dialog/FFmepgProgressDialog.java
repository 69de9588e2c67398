// Stand-in for the ffmpeg wrapper library's progress dialog: a title, a percent bar and a click
// listener on its panel, all set through the Builder, also while the dialog is showing.
package com.frank.ffmpeg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import sheng.honmy.videolgj.R;

public class FFmepgProgressDialog extends Dialog {

    private FFmepgProgressDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final LinearLayout panel;
        private final TextView title;
        private final ProgressBar progressBar;
        private final TextView percent;

        public Builder(Context context) {
            this.context = context;
            int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
            panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setPadding(padding, padding, padding, padding);
            title = new TextView(context);
            title.setText(R.string.media_progress_title);
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            percent = new TextView(context);
            percent.setGravity(Gravity.END);
            panel.addView(title);
            panel.addView(progressBar);
            panel.addView(percent);
            setProgress(0);
        }

        public Builder setTitle(String text) {
            title.setText(text);
            return this;
        }

        public Builder setProgress(int progress) {
            progressBar.setProgress(progress);
            percent.setText(progress + "%");
            return this;
        }

        public Builder setOnClick(View.OnClickListener listener) {
            panel.setOnClickListener(listener);
            return this;
        }

        public FFmepgProgressDialog create() {
            FFmepgProgressDialog dialog = new FFmepgProgressDialog(context);
            dialog.setCancelable(false);
            dialog.setContentView(panel);
            return dialog;
        }
    }
}
