package com.sollevik.edit.ui.mime.edit;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The module's edit screen for a picked file (type_audio_edit). Its screens (fade, cover) come
 * with the second part of the audio module.
 */
public class AudioEditActivity extends AppCompatActivity {
}
