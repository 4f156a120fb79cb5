/*
 * Runtime-visible annotation that names a class through with, which defaults to Serializer.class
 * when omitted.
 */
package app.codec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UseCodec {

    Class with() default Serializer.class;

}
