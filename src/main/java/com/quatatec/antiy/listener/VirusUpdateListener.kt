/*
 * update in VirusScanUtil calls this, and sends NO_UPDATE when the check cannot even start.
 */
package com.quatatec.antiy.listener

/**
 * Answer of a virus database update: AntiyConstants.HAS_UPDATE or NO_UPDATE.
 */
interface VirusUpdateListener {
    fun updateResult(state: Int)
}
