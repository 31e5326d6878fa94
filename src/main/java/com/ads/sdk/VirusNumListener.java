/*
 * Gets the count that remains after each change, not the size of the change.
 */
package com.ads.sdk;

/**
 * Told the number of risky apps left whenever one is uninstalled or ignored.
 */
public interface VirusNumListener {

    void onVirusNumChanged(int num);
}
