// Stand-in for the image loader's request priority; the stand-in loads at once, so it orders nothing.
package com.bumptech.glide;

public enum Priority {
    HIGH
}
