// Stand-in for the video-effect library's fill modes (how the picture fits the output size).
// scale.ScaleMode names the same values.
package fillmode;

public enum FillMode {
    PRESERVE_ASPECT_FIT
}
