/*
 * Collects feedback text and an optional contact, both trimmed, and passes them to
 * FeedbackRequester; empty text only shows a hint.
 */
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;

import request.FeedbackRequester;

/**
 * The feedback page: the text and an optional contact go to the feedback server.
 */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_feedback);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.common_feedback);
        findViewById(R.id.iv_left).setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.et_content);
        // The contact may be left empty; it is then sent as an empty string.
        EditText contact = findViewById(R.id.et_contact);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String text = content.getText().toString().trim();
            // Whitespace-only input counts as empty after trim, so nothing is sent and the page
            // stays open.
            if (text.isEmpty()) {
                Toast.makeText(this, R.string.common_feedback_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            FeedbackRequester.getInstance().send(text, contact.getText().toString().trim());
            // The thank-you toast and finish follow straight after send returns, without checking
            // any outcome.
            Toast.makeText(this, R.string.common_feedback_done, Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
