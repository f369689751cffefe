/*
 * Contract for writing the named fields of one object. Each overload takes the field's descriptor
 * and a value of one type. Each returns a context so that calls can be chained, and each may fail
 * with an IOException.
 */
package encoding;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double value) throws IOException;
}
