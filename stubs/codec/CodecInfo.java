// Stand-in for the media player library's MediaCodecInfo: a codec's name.
package codec;

public class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
