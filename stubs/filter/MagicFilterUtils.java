// Stand-in: the video-effect library's filter factory under FilterActivity's names; the work is
// done by magicfilter.MagicFilterFactory.
package filter;

import magicfilter.MagicFilterFactory;
import magicfilter.MagicFilterType;

public class MagicFilterUtils extends MagicFilterFactory {

    public static int getFilterNameRes(MagicFilterType type) {
        return getNameRes(type);
    }

    public static int getFilterThumbRes(MagicFilterType type) {
        return getThumbRes(type);
    }

    public static MagicFilterType createCurrentFilter() {
        return createFilter();
    }
}
