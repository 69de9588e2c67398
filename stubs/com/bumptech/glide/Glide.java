// Stand-in for the image loader library: with(...) starts a request that loads a path, resource
// id or Bitmap into an ImageView (see RequestBuilder).
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class Glide {
    public static RequestBuilder with(Context context) {
        return new RequestBuilder();
    }

    public static RequestBuilder with(Fragment fragment) {
        return new RequestBuilder();
    }
}
