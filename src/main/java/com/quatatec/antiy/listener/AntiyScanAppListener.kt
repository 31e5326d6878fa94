/*
 * Two callbacks that an installed-app scan reports to. scanFinish gets a read-only Kotlin List, so
 * an implementation must copy it before changing it.
 */
package com.quatatec.antiy.listener

import com.quatatec.antiy.bean.ScanAppInfo

/**
 * Results of an installed-apps scan: the number each engine flagged, then the merged flagged apps.
 */
interface AntiyScanAppListener {
    fun scanFinish(list: List<ScanAppInfo>)

    fun scanTotal(count: Int)
}
