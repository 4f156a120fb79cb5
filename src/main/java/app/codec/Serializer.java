/*
 * Codec that can also write a target object out to a ValueWriter.
 */
package app.codec;

import app.serialization.ValueWriter;

public interface Serializer extends Codec {

    void serialize(ValueWriter writer, Object target);

}
