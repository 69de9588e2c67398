package com.sollevik.edit.ui.mime.edit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sollevik.edit.R;
import com.sollevik.edit.ui.mime.banzou.FadeInActivity;
import com.sollevik.edit.ui.mime.cover.CoverActivity;

import java.io.File;

/**
 * The module's edit screen for a picked file (type_audio_edit): opens the fade and the cover
 * screens with the file's extras (path, duration).
 */
public class AudioEditActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vba_activity_audio_edit);
        ((TextView) findViewById(R.id.tv_name)).setText(new File(getIntent().getStringExtra("path")).getName());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_fade_in).setOnClickListener(v -> startActivity(new Intent(this, FadeInActivity.class).putExtras(getIntent())));
        findViewById(R.id.tv_cover).setOnClickListener(v -> startActivity(new Intent(this, CoverActivity.class).putExtras(getIntent())));
    }
}
