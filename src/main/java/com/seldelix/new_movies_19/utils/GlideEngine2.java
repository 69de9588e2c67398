package com.seldelix.new_movies_19.utils;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine handed to the picker; the picker (the system one) draws its own thumbnails.
 * One instance is shared.
 */
public class GlideEngine2 implements ImageEngine {
    private static final GlideEngine2 instance = new GlideEngine2();

    private GlideEngine2() {
    }

    public static GlideEngine2 createGlideEngine() {
        return instance;
    }
}
