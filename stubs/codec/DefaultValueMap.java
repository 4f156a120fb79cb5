// Stand-in for the media player library's codec helpers: the pattern of codec names.
package codec;

import java.util.regex.Pattern;

public final class DefaultValueMap {
    public static final Pattern CODEC_NAME_PATTERN = Pattern.compile("^\\D?(\\d+)$");

    private DefaultValueMap() {
    }
}
