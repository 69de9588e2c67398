// Stand-in: the image loader's video frame option under another name (thumbnail.ThumbnailOptions).
package y;

public class f_2 extends thumbnail.ThumbnailOptions {
    public f_2 i(long us) {
        frameAt(us);
        return this;
    }

    public image.ImageOptions c() {
        return build();
    }
}
