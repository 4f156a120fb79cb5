// Stand-in for the Vungle SDK's file helpers: object streams over files.
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public final class FileUtility {
    public interface ObjectInputStreamProvider {
        ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException;
    }

    private FileUtility() {
    }

    public static ObjectInputStream ಪ(InputStream inputStream) throws IOException {
        return new ObjectInputStream(inputStream);
    }
}
