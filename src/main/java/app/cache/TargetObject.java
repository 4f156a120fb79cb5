package app.cache;

/** Describes a structure whose slots are read or written one at a time. */
public interface TargetObject {
}
