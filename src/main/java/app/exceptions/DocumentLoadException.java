/*
 * Message-only DocumentIoException subtype, so handlers for that type or IOException also catch
 * it.
 */
package app.exceptions;

public final class DocumentLoadException extends DocumentIoException {

    public DocumentLoadException(String message) {
        super(message);
    }

    private static final long serialVersionUID = 2180764250839096628L;
}
