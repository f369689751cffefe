/*
 * Message-only unchecked exception; as an IllegalArgumentException, callers need not declare or
 * catch it.
 */
package app.exceptions;

public final class InvalidInputException extends IllegalArgumentException {

    public InvalidInputException(String message) {
        super(message);
    }

    private static final long serialVersionUID = -643024246596031671L;
}
