/*
 * A List that also carries ListMode, adding no members of its own.
 */
package app.collections;

import java.util.List;

import app.common.ListMode;

public interface ExtendedList<E> extends List<E>, ListMode { }
