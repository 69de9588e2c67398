// Stand-in: the video-effect library's composer under the obfuscated names FilterActivity calls
// (composer.VideoComposer does the work).
package composer;

import fillmode.FillMode;
import magicfilter.MagicFilterType;

public class Mp4Composer extends VideoComposer {

    /**
     * a = progress (0..1), b = failed, c = completed; called on the composer's worker thread.
     */
    public interface Listener extends VideoComposer.Listener {
        void a(double progress);

        void b(Exception exception);

        void c();

        @Override
        default void onProgress(double progress) {
            a(progress);
        }

        @Override
        default void onFailed(Exception exception) {
            b(exception);
        }

        @Override
        default void onCompleted() {
            c();
        }
    }

    public Mp4Composer(String srcPath, String destPath) {
        super(srcPath, destPath);
    }

    public Mp4Composer z(FillMode fillMode) {
        setFillMode(fillMode);
        return this;
    }

    public Mp4Composer A(MagicFilterType filter) {
        setFilter(filter);
        return this;
    }

    public Mp4Composer H(boolean includeAudio) {
        setIncludeAudio(includeAudio);
        return this;
    }

    public Mp4Composer B(boolean flipHorizontal) {
        setFlipHorizontal(flipHorizontal);
        return this;
    }

    public Mp4Composer C(boolean mute) {
        setMute(mute);
        return this;
    }

    public Mp4Composer G(Listener listener) {
        setListener(listener);
        return this;
    }

    public Mp4Composer I() {
        start();
        return this;
    }

    public void y() {
        cancel();
    }
}
