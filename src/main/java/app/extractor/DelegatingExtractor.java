/*
 * Media3 Extractor that forwards every call to one SingleSampleExtractor, built in the constructor
 * from the type value. A type of 1 builds a PNG extractor; any other value builds a BMP one, and
 * both check a 2-byte file signature. In seek, read, init and sniff, case 0 and default make the
 * same delegate call, so type only matters at construction. release has an empty body.
 */
package app.extractor;

import java.io.IOException;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

public final class DelegatingExtractor implements Extractor {

    public final int type;

    public final SingleSampleExtractor delegate;

    public DelegatingExtractor(int type) {
        this.type = type;
        // Every type except 1, including 0, takes the BMP branch. The early return stops the PNG
        // assignment below from also running, so the final field is set exactly once.
        if (type != 1) {
            // 16973 is the "BM" file signature
            this.delegate = new SingleSampleExtractor(16973, 2, "image/bmp");
            return;
        }
        // 35152 is the first two bytes of the PNG signature
        this.delegate = new SingleSampleExtractor(35152, 2, "image/png");
    }

    @Override
    public void release() {}

    @Override
    public void seek(long position, long timeUs) {
        switch (type) {
            case 0: {
                delegate.seek(position, timeUs);
                break;
            }
            default: {
                delegate.seek(position, timeUs);
                break;
            }
        }
    }

    @Override
    public int read(ExtractorInput input, PositionHolder holder) throws IOException {
        switch (type) {
            case 0: {
                return delegate.read(input, holder);
            }
            default: {
                return delegate.read(input, holder);
            }
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        switch (type) {
            case 0: {
                delegate.init(output);
                break;
            }
            default: {
                delegate.init(output);
                break;
            }
        }
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        switch (type) {
            case 0: {
                return delegate.sniff(input);
            }
            default: {
                return delegate.sniff(input);
            }
        }
    }

}
