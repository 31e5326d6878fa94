/*
 * Part of the stand-in for the outside virus engine SDK (com.cyroza.engine): the risk scan's
 * callbacks, in the order start, count, (progress, result) per app, finished; or crash, or stop.
 */
package com.cyroza.engine;

public interface AVLRiskScanListener {

    void scanStart();

    void scanSingleIng(String currentPath, String percent, String currentFileName);

    void scanSingleEnd(AVLRiskAppInfo avlRiskAppInfo);

    void scanStop();

    void scanCount(int count);

    void scanFinished();

    void onCrash();
}
