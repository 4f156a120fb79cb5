package app.markers;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Marks a read-only Kotlin iterator (Kotlin's KMappedMarker). */
public interface IteratorMarker extends KMappedMarker {
}
