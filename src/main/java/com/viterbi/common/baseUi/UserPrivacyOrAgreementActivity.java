package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;

/**
 * The agreement or privacy page named by the "type" extra, its text filled with the
 * "replayCompanyName" and "replayAppName" extras.
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum PageType {
        agreement, privacy
    }

    /**
     * The two pages under this name.
     */
    public interface ContentType {
        PageType agreement = PageType.agreement;
        PageType privacy = PageType.privacy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_text_page);
        boolean privacy = PageType.privacy.name().equals(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.tv_title)).setText(privacy ? R.string.common_privacy : R.string.common_agreement);
        findViewById(R.id.iv_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_content)).setText(getString(
                privacy ? R.string.common_privacy_text : R.string.common_agreement_text,
                getIntent().getStringExtra("replayCompanyName"), getIntent().getStringExtra("replayAppName")));
    }
}
