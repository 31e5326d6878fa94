/*
 * Wraps a scan outcome in a ScanResult and puts it in the obj of a new android Message with the
 * given what, ready for a Handler.
 */
package com.quatatec.antiy.util

import android.os.Message
import com.quatatec.antiy.bean.ScanAppInfo
import com.quatatec.antiy.bean.ScanResult

object MessageUtil {
    /**
     * count and scanCount default to 0, so callers that omit them send zeros.
     */
    fun createScanMessage(appInfo: Set<ScanAppInfo>?, state: Int, what: Int, count: Int = 0, scanCount: Int = 0): Message {
        val result = ScanResult()
        result.infoList = appInfo
        result.state = state
        result.count = count
        result.scanCount = scanCount
        val message = Message()
        message.what = what
        message.obj = result
        return message
    }
}
