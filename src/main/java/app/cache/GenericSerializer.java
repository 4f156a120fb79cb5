/*
 * Serializer that also exposes its child and type-parameter serializers.
 */
package app.cache;

import app.codec.Serializer;

public interface GenericSerializer extends Serializer {
    Serializer[] childSerializers();

    Serializer[] typeParametersSerializers();
}
