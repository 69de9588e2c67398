// Stand-in for the video-effect library's filter manager: holds the chosen MagicFilterType for
// the preview and the export.
package filterconfig;

import magicfilter.MagicFilterType;

public class FilterManager {
    private static final FilterManager INSTANCE = new FilterManager();
    private MagicFilterType filterType = MagicFilterType.NONE;

    private FilterManager() {
    }

    public static FilterManager getInstance() {
        return INSTANCE;
    }

    public void setFilterType(MagicFilterType filterType) {
        this.filterType = filterType;
    }

    public MagicFilterType getFilterType() {
        return filterType;
    }
}
