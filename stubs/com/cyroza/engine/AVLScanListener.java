/*
 * Part of the stand-in for the outside virus engine SDK (com.cyroza.engine): the virus scan's
 * callbacks, in the order start, count, result per app, finished; or crash, or stop.
 */
package com.cyroza.engine;

public interface AVLScanListener {

    void scanStart();

    void scanCount(int count);

    void scanSingleEnd(AVLAppInfo appInfo);

    void scanStop();

    void scanFinished();

    void onCrash();
}
