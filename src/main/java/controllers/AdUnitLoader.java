package controllers;

/** Told by the constraint controllers when the constraints of their work change. */
public interface AdUnitLoader {
}
