/*
 * Filename filter that accepts directory entries whose name begins with the given prefix.
 */
package app.files;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // The match is case-sensitive, and the directory argument is ignored.
        return name.startsWith(prefix);
    }
}
