// Stand-in for the media picker library's path helper.
package picker;

public class PictureUtils {
    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }
}
