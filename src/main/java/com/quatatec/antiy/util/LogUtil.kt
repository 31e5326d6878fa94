/*
 * Logs at error level under one fixed tag, logging empty or null text as the literal "null", and
 * turns engine result codes and risk errors into log lines.
 */
package com.quatatec.antiy.util

import android.text.TextUtils
import android.util.Log

object LogUtil {
    private const val TAG = "antiy"

    fun e(text: String?) {
        Log.e(TAG, if (TextUtils.isEmpty(text)) "null" else text!!)
    }

    /**
     * Codes -1 through -5 each log a fixed message; any other value, including zero or positive
     * codes, logs nothing.
     */
    fun virusErrorResultPrint(result: Int) {
        when (result) {
            -1 -> {
                e("失败")
            }
            -2 -> {
                e("app_key匹配不成功")
            }
            -3 -> {
                e("检测更新正在进行")
            }
            -4 -> {
                e("SDK不允许访问网络")
            }
            -5 -> {
                e("SDK未初始化或初始化失败")
            }
        }
    }

    fun riskErrorResultPrint(error: String?) {
        e("风险扫描异常:$error")
    }
}
