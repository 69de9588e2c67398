// Stand-in for the image loader's disk cache strategy (RequestBuilder.f); the stand-in caches nothing.
package k;

public class j_2 {
    public static final j_2 a = new j_2();
}
