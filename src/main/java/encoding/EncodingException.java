package encoding;

/**
 * Unchecked error raised when a value cannot be encoded.
 */
public final class EncodingException extends RuntimeException {
    public EncodingException(String str) {
        super(str);
    }

    public EncodingException(String str, Throwable th) {
        super(str, th);
    }
}
