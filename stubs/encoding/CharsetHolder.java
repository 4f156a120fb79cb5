// Stand-in for the Firebase sessions charset holder (encoding.CharsetHolder): events are sent as UTF-8.
package encoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetHolder {
    public static final Charset charset = StandardCharsets.UTF_8;
}
