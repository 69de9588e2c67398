// Stand-in for the video-effect library's filter factory: name and thumbnail of each
// MagicFilterType, and the filter of the type chosen in FilterManager.
package magicfilter;

import filterconfig.FilterManager;

public class MagicFilterFactory {

    public static int getNameRes(MagicFilterType type) {
        return type.nameRes;
    }

    public static int getThumbRes(MagicFilterType type) {
        return type.thumbRes;
    }

    /**
     * The filter for the preview (GlVideoView.setFilter) and the export (VideoComposer.setFilter):
     * the type currently chosen in FilterManager, which carries its ffmpeg filter.
     */
    public static MagicFilterType createFilter() {
        return FilterManager.getInstance().getFilterType();
    }
}
