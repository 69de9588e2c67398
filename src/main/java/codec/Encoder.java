/*
 * Base64 uses NO_WRAP, so long input stays on one line: "abc" gives "YWJj".
 */
package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/*
 * 请求参数编码（UTF-8 后 Base64）
 * */
public class Encoder {
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
