// Stand-in: the video-effect library's fill modes under FilterActivity's name (fillmode.FillMode).
package scale;

import fillmode.FillMode;

public interface ScaleMode {
    FillMode PRESERVE_ASPECT_FIT = FillMode.PRESERVE_ASPECT_FIT;
}
