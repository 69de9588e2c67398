// Stand-in for the video-effect library's fill modes (how the picture fits the output size).
package fillmode;

public enum FillMode {
    PRESERVE_ASPECT_FIT
}
