// Stand-in for the media picker library's choose modes: each is the MIME type the system picker is asked for.
package picker;

public class PictureConfigs {
    public static String ofImage() {
        return "image/*";
    }

    public static String ofVideo() {
        return "video/*";
    }

    public static String ofAudio() {
        return "audio/*";
    }
}
