package app.collections2;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

/** The shared iterator over nothing (Kotlin's EmptyIterator). */
public abstract class MusicSearchAdapter {
    public static final Iterator emptyIterator = EmptyIterator.INSTANCE;
}
