/*
 * Top-level helpers that look up an installed package through PackageManager and return its icon,
 * first-install time or version name. Each treats an empty package name or a NameNotFoundException
 * as a miss and returns a fallback instead of throwing.
 */
package com.quatatec.antiy.util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.text.TextUtils

/**
 * Returns null on a miss, and also when context is null, because the safe calls then
 * short-circuit.
 */
fun getAppIcon(context: Context?, packageName: String?): Drawable? {
    if (!TextUtils.isEmpty(packageName)) {
        try {
            val pm = context?.packageManager
            val pi = pm?.getPackageInfo(packageName!!, 0)
            val ai = pi?.applicationInfo
            return ai?.loadIcon(pm)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
    return null
}

/**
 * A miss returns 0 rather than null, so callers that unwrap with !! get the epoch; a null context
 * still yields null.
 */
fun getAppInstallTime(context: Context?, packageName: String?): Long? {
    if (!TextUtils.isEmpty(packageName)) {
        try {
            val pm = context?.packageManager
            val pi = pm?.getPackageInfo(packageName!!, 0)
            return pi?.firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
    return 0
}

/**
 * A miss returns an empty string; a null context still returns null.
 */
fun getAppVersionName(context: Context?, packageName: String?): String? {
    if (!TextUtils.isEmpty(packageName)) {
        try {
            val pm = context?.packageManager
            val pi = pm?.getPackageInfo(packageName!!, 0)
            return pi?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
    return ""
}
