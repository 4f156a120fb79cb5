// Stand-in for the media player library's supplier of an extension extractor's constructor.
package extractor;

import androidx.media3.extractor.Extractor;

import java.lang.reflect.Constructor;

public interface ConstructorSupplier {
    Constructor<? extends Extractor> getExtractorConstructor() throws ReflectiveOperationException;
}
