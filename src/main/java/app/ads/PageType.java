package app.ads;

/**
 * Numbers of the per-page ad placements passed to AdManager.showNumberedAd (config key "t" + number).
 */
public class PageType {
    public static final int ONE_MAIN = 1;
    public static final int MAIN_TWO = 2;
    public static final int THREE_MAIN = 3;
    public static final int MY_MAIN = 4;
}
