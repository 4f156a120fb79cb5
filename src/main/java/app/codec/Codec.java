/*
 * Contract for reading one value from a ValueReader and exposing its FieldDescriptor.
 */
package app.codec;

import app.descriptor.FieldDescriptor;
import app.serialization.ValueReader;

public interface Codec {

    Object deserialize(ValueReader reader);

    FieldDescriptor getDescriptor();

}
