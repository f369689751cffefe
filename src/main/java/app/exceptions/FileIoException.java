/*
 * Message-only IOException subtype apart from DocumentIoException, so catching that type does not
 * catch this.
 */
package app.exceptions;

import java.io.IOException;

//自定义异常
public final class FileIoException extends IOException {

    public FileIoException(String message) {
        super(message);
    }

    private static final long serialVersionUID = -4333706268155063964L;
}
