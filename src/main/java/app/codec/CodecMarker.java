/*
 * Annotation with no members, kept at runtime so reflection can detect it.
 */
package app.codec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CodecMarker {}
