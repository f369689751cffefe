/*
 * Message-only checked I/O exception; DocumentLoadException extends it, so catching this catches
 * both.
 */
package app.exceptions;

import java.io.IOException;

public class DocumentIoException extends IOException {

    public DocumentIoException(String message) {
        super(message);
    }

    private static final long serialVersionUID = -2319614911517026938L;
}
