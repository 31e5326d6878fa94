/*
 * Formats epoch milliseconds as date strings and compares two instants by calendar day in the
 * default time zone. Formatters are cached per thread in a map keyed by pattern, because
 * SimpleDateFormat keeps mutable state and cannot be shared across threads.
 */
package com.quatatec.antiy.util

import android.annotation.SuppressLint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object TimeUtils {
    /**
     * Each thread gets its own empty map on its first get, so cached formatters are never shared
     * between threads.
     */
    private val SDF_THREAD_LOCAL = object : ThreadLocal<MutableMap<String, SimpleDateFormat>>() {
        override fun initialValue(): MutableMap<String, SimpleDateFormat> {
            return HashMap()
        }
    }

    private val defaultFormat: SimpleDateFormat
        get() = getSafeDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * 获取线程安全的SimpleDateFormat
     *
     * @param pattern 日期格式
     * @return SimpleDateFormat对象
     */
    @SuppressLint("SimpleDateFormat")
    fun  getSafeDateFormat(pattern: String): SimpleDateFormat {
        val sdfMap = SDF_THREAD_LOCAL.get()
        // The map is never null because initialValue supplies one. A missing pattern builds a
        // SimpleDateFormat with the default locale and caches it for later calls on this thread.
        var sdf: SimpleDateFormat? = sdfMap?.get(pattern)
        if (sdf == null) {
            sdf = SimpleDateFormat(pattern)
            sdfMap[pattern] = sdf
        }
        return sdf
    }

    private fun millis2Days(millis: Long, timeZone: TimeZone): Long {
        // Shifts to local time by the zone offset at that instant, then integer-divides by
        // 86400000 ms per day, so 23:30 and 00:30 local time get different day numbers.
        return (millis + timeZone.getOffset(millis)) / 86400000
    }

    fun isSameDay(millis1: Long, millis2: Long): Boolean {
        val interval = millis1 - millis2
        // The interval check rejects gaps of a full day or more before the day numbers are
        // compared. Two instants 2 hours apart that straddle local midnight pass the interval
        // check but fail the day-number check.
        return interval < 86400000 && interval > -86400000 && millis2Days(millis1, TimeZone.getDefault()) == millis2Days(millis2, TimeZone.getDefault())
    }


    /**
     * Uses the pattern yyyy-MM-dd HH:mm:ss, taken from this thread's cache.
     */
    fun millis2String(millis: Long): String? {
        return millis2String(millis, defaultFormat)
    }

    /**
     * 将毫秒转化为日期字符串，工具类
     *
     * @param millis  msec
     * @param pattern 日期格式
     * @return 日期字符串
     */
    fun millis2String(millis: Long, pattern: String): String? {
        return millis2String(millis, getSafeDateFormat(pattern))
    }

    /**
     * @param millis 毫秒
     * @param format 格式
     * @return 日期字符串
     */
    fun millis2String(millis: Long, format: DateFormat): String? {
        return format.format(Date(millis))
    }


}
