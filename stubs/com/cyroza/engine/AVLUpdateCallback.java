/*
 * Part of the stand-in for the outside virus engine SDK (com.cyroza.engine): the answer of a
 * virus database update.
 */
package com.cyroza.engine;

public interface AVLUpdateCallback {

    /** updated: a newer database was found and is now in use. */
    void updateEnd(boolean updated);
}
