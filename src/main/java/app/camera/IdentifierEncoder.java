/*
 * Serializes an identifier source by casting it to IdentifierHolder and adding its value field to
 * the encoder context under the single "identifier" key, through one shared stateless INSTANCE.
 */
package app.camera;

import app.camera.Encoder;
import encoding.FieldDescriptor;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class IdentifierEncoder implements Encoder {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldDescriptor IDENTIFIER_KEY = FieldDescriptor.of("identifier");

    @Override
    public final void encode(Object source, Object context) throws IOException {
        ((ObjectEncoderContext) context).add(IDENTIFIER_KEY, ((IdentifierHolder) ((IdentifierSource) source)).value);
    }
}
