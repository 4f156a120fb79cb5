package app.codec;

import java.lang.annotation.Annotation;

/**
 * The codec that a class names in its UseCodec annotation, or null. The annotation is found by its name, so this
 * lookup stands apart from the codec types it makes.
 */
public abstract class CodecLookup {
    public static Object find(Class type) {
        for (Annotation annotation : type.getAnnotations()) {
            if (!annotation.annotationType().getName().equals("app.codec.UseCodec")) {
                continue;
            }
            try {
                Class with = (Class) annotation.annotationType().getMethod("with").invoke(annotation);
                if (with.getName().equals("app.codec.Serializer")) {
                    return null;
                }
                return with.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type.getName(), new CodecFailure(e));
            }
        }
        return null;
    }
}
