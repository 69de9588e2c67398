// Stand-in for the image loader's video frame option: the frame at the given time (microseconds) is shown.
package thumbnail;

import image.ImageOptions;

public class ThumbnailOptions extends ImageOptions {
    public ThumbnailOptions frameAt(long us) {
        frameUs = us;
        return this;
    }

    public ImageOptions build() {
        return this;
    }
}
