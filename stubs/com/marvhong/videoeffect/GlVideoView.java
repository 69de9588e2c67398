// Stand-in for the video-effect library's GL video view. The real view renders the video through
// a GL shader filter; there is no GL here, so this plain view only hands a SurfaceTexture (for
// the MediaPlayer's Surface) to its listener once it is laid out, and keeps the filter it is given.
package com.marvhong.videoeffect;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.View;

import magicfilter.MagicFilterType;

public class GlVideoView extends View {

    public interface SurfaceTextureListener {
        void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture);
    }

    private SurfaceTextureListener listener;
    private SurfaceTexture surfaceTexture;
    private MagicFilterType filter = MagicFilterType.NONE;

    public GlVideoView(Context context) {
        super(context);
    }

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener gets the texture once, after the first layout (at once if that has happened).
     */
    public void setSurfaceTextureListener(SurfaceTextureListener listener) {
        this.listener = listener;
        if (surfaceTexture != null) {
            post(this::deliver);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (surfaceTexture == null) {
            surfaceTexture = new SurfaceTexture(0);
            post(this::deliver);
        }
    }

    private void deliver() {
        SurfaceTextureListener l = listener;
        listener = null;
        if (l != null && surfaceTexture != null) {
            l.onSurfaceTextureAvailable(surfaceTexture);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    public void setFilter(MagicFilterType filter) {
        this.filter = filter;
    }
}
