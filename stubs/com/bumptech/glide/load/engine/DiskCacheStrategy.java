// Stand-in for the image loader's disk cache strategy (RequestBuilder.diskCacheStrategy); the stand-in caches nothing.
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
}
