/*
 * Callback interface that is handed a new width and height pair when notified.
 */
package com.ads.sdk;

public interface DimensionListener {
    void onChanged(int width,int height);
}
