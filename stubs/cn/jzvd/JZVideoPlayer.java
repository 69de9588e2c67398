// Stand-in for the JiaoZi video player view (the library's JZVideoPlayer is abstract, its cover
// image lives in JZVideoPlayerStandard): a frame with a video surface, the cover image c0, a title
// and a play/pause button; plays the url given to setUp(...) with MediaPlayer.
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class JZVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {

    private static JZVideoPlayer current;

    /** Cover image, shown until playback starts. */
    public final ImageView c0;
    private final SurfaceView surfaceView;
    private final TextView titleView;
    private final TextView startButton;
    private MediaPlayer mediaPlayer;
    private String url;

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        c0 = new ImageView(context);
        c0.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(c0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(24, 24, 24, 24);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = new TextView(context);
        startButton.setTextColor(Color.WHITE);
        startButton.setBackgroundColor(0x99000000);
        startButton.setPadding(32, 16, 32, 16);
        startButton.setText("播放");
        startButton.setOnClickListener(v -> toggle());
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Sets up playback of url; screen 0 is the normal (not full-screen) player, objects[0] the title. */
    public void setUp(String url, int screen, Object... objects) {
        release();
        this.url = url;
        titleView.setText(objects.length > 0 && objects[0] != null ? objects[0].toString() : "");
    }

    private void toggle() {
        if (mediaPlayer == null) {
            start();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            startButton.setText("播放");
        } else {
            mediaPlayer.start();
            startButton.setText("暂停");
        }
    }

    private void start() {
        if (current != null && current != this) {
            current.release();
        }
        current = this;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            // no surface yet (none at all under the host): surfaceCreated hands it over later
            if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
                mediaPlayer.setDisplay(surfaceView.getHolder());
            }
            mediaPlayer.setOnPreparedListener(mp -> {
                c0.setVisibility(View.GONE);
                mp.start();
                startButton.setText("暂停");
            });
            mediaPlayer.setOnCompletionListener(mp -> startButton.setText("播放"));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        c0.setVisibility(View.VISIBLE);
        startButton.setText("播放");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    /** Back pressed: true when the player used it (leaving full screen); this player has no full screen. */
    public static boolean backPress() {
        return false;
    }

    /** Releases every player. */
    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
