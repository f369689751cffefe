package encoding;

import java.io.IOException;

/**
 * Writes named fields of an object; each add returns the context so calls can be chained.
 */
public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException;

    ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long j) throws IOException;

    ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException;

    ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean z) throws IOException;

    ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double d) throws IOException;
}
