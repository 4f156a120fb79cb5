package com.facebook.internal;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts the files whose names start with the given prefix (the crash reports of one kind). */
public final class PrefixFileFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFileFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(prefix);
    }
}
