/*
 * String helpers for scan results: trimming storage prefixes from paths and turning a virus type
 * label into a display category.
 */
package com.quatatec.antiy.util

import android.text.TextUtils

object StringUtil {

    /**
     * Removes only one prefix, checking /sdcard before /storage/emulated/0. Other paths, null and
     * empty values are returned unchanged.
     */
    fun getPartPath(path: String?): String? {

        if (!TextUtils.isEmpty(path) && path?.startsWith("/sdcard") == true) {
            return "/sdcard".toRegex().replaceFirst(path,"")
        }
        if (!TextUtils.isEmpty(path) && path?.startsWith("/storage/emulated/0") == true) {

            return "/storage/emulated/0".toRegex().replaceFirst(path,"")

        }
        return path
    }
    /**
     * Matches only the text before the first slash, so "Trojan/X" maps through the table. Unknown
     * prefixes return as they are, and empty or null input gives a fixed fallback.
     */
    fun getVirusType(type: String?): String? {
        return if (TextUtils.isEmpty(type)) {
            "未知"
        } else type?.split("/")?.get(0)?.let {
            when (it) {
                "Trojan" -> "木马软件"
                "G-Ware" -> "流氓软件"
                "PornWare" -> "黄色软件"
                "Tool" -> "工具类软件"
                "RiskWare" -> "风险应用"
                "AdWare" -> "广告软件"
                else -> {
                    it
                }
            }
        }
    }
}
