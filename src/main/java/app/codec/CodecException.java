/*
 * Unchecked argument error carrying a detail message and a CodecFailure as its cause.
 */
package app.codec;

public class CodecException extends IllegalArgumentException {
    public CodecException(String detail, CodecFailure cause) {
        super(detail, cause);
    }
}
