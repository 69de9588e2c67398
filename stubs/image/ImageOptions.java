// Stand-in for the image loader's request options: placeholder, and the video frame to show (ThumbnailOptions).
package image;

public class ImageOptions {
    public int placeholderId;
    public long frameUs = -1;

    public ImageOptions placeholder(int resId) {
        placeholderId = resId;
        return this;
    }
}
