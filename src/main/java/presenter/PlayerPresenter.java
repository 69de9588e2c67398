package presenter;

import android.app.Activity;

import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaLayoutPlayerBinding;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;

import java.io.File;
import java.nio.file.Files;

import app.permission.ToastUtils2;

/**
 * One extracted track of the voice split: index 0 the accompaniment, 1 the voice. setAudio shows and
 * loads the scratch file, save copies it into the module's save folder and records it.
 */
public class PlayerPresenter extends AudioPlayerPresenter {
    private final int index;

    /** What the screen hears from a track; the split screen needs nothing yet. */
    public interface PlayerCallback {
    }

    public PlayerPresenter(Activity activity, VbaLayoutPlayerBinding binding, int index, PlayerCallback callback) {
        super(activity, binding);
        this.index = index;
    }

    public void save() {
        if (path == null) {
            return;
        }
        File out = new File(FileUtils.getSavePath(activity), FileUtils.getFileNameNoExtension(path) + "_" + VTBTimeUtils.currentDateParserLong() + VTBStringUtils.getFormat(path));
        try {
            Files.copy(new File(path).toPath(), out.toPath());
            VTBStringUtils.insert(activity, out.getPath(), index == 0 ? "type_accompaniment" : "type_human_voice");
            ToastUtils2.show(activity.getString(R.string.vba_toast_warn_success_save) + activity.getString(R.string.vba_hint_22) + out.getPath());
        } catch (Exception e) {
            ToastUtils2.show(activity.getString(R.string.vba_toast_warn_error_save_02));
        }
    }
}
