// Stand-in for the video-effect library's filter types (no GL here): each type carries its name,
// its thumbnail and the plain ffmpeg video filter that gives its look.
package magicfilter;

import sheng.honmy.videolgj.R;

public enum MagicFilterType {
    NONE(R.string.media_filter_none, R.drawable.media_filter_none, null),
    INVERT(R.string.media_filter_invert, R.drawable.media_filter_invert, "negate"),
    SEPIA(R.string.media_filter_sepia, R.drawable.media_filter_sepia,
            "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131"),
    BLACKANDWHITE(R.string.media_filter_blackandwhite, R.drawable.media_filter_blackandwhite,
            "lutyuv=y='if(gt(val,128),235,16)':u=128:v=128"),
    TEMPERATURE(R.string.media_filter_temperature, R.drawable.media_filter_temperature,
            "colortemperature=temperature=2500"),
    OVERLAY(R.string.media_filter_overlay, R.drawable.media_filter_overlay,
            "curves=all='0/0 0.25/0.125 0.5/0.5 0.75/0.875 1/1'"),
    BARRELBLUR(R.string.media_filter_barrelblur, R.drawable.media_filter_barrelblur,
            "lenscorrection=k1=0.4:k2=0.2"),
    POSTERIZE(R.string.media_filter_posterize, R.drawable.media_filter_posterize,
            "lutrgb=r=trunc(val/64)*64:g=trunc(val/64)*64:b=trunc(val/64)*64"),
    CONTRAST(R.string.media_filter_contrast, R.drawable.media_filter_contrast, "eq=contrast=1.8"),
    GAMMA(R.string.media_filter_gamma, R.drawable.media_filter_gamma, "eq=gamma=1.8"),
    HUE(R.string.media_filter_hue, R.drawable.media_filter_hue, "hue=h=90"),
    CROSSPROCESS(R.string.media_filter_crossprocess, R.drawable.media_filter_crossprocess,
            "curves=preset=cross_process"),
    GRAYSCALE(R.string.media_filter_grayscale, R.drawable.media_filter_grayscale, "hue=s=0"),
    CGACOLORSPACE(R.string.media_filter_cgacolorspace, R.drawable.media_filter_cgacolorspace,
            "lutrgb=r='if(gt(val,127),255,0)':g='if(gt(val,127),255,0)':b='if(gt(val,127),255,0)'");

    final int nameRes;
    final int thumbRes;
    /**
     * The ffmpeg -vf expression of this look, or null for NONE (the picture is left as it is).
     */
    public final String ffmpegFilter;

    MagicFilterType(int nameRes, int thumbRes, String ffmpegFilter) {
        this.nameRes = nameRes;
        this.thumbRes = thumbRes;
        this.ffmpegFilter = ffmpegFilter;
    }
}
