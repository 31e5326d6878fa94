/*
 * A single callback for the install-package scan; it gets a read-only list, like the installed-app
 * listener.
 */
package com.quatatec.antiy.listener

import com.quatatec.antiy.bean.ScanAppInfo

/**
 * Results of an install-package scan: the merged flagged packages.
 */
interface AntiyScanInstallListener {
    fun scanFinish(list: List<ScanAppInfo>)
}
