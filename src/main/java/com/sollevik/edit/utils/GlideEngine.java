package com.sollevik.edit.utils;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine the audio module hands to the media picker (one instance).
 */
public class GlideEngine implements ImageEngine {
    private static final GlideEngine instance = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return instance;
    }

    private GlideEngine() {
    }
}
