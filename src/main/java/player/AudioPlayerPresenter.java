package player;

import android.app.Activity;

import com.sollevik.edit.databinding.VbaLayoutPlayerBinding;

/** {@link presenter.AudioPlayerPresenter} under the name some screens import; setAudio shows and loads. */
public class AudioPlayerPresenter extends presenter.AudioPlayerPresenter {
    public AudioPlayerPresenter(Activity activity, VbaLayoutPlayerBinding binding) {
        super(activity, binding);
    }

    public void setAudio(String path, String duration) {
        setData(path, duration);
        prepare();
    }
}
