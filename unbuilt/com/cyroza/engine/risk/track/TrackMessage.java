/*
 * Report message for one tracking event, rendered as "#TRACK;" followed by timestamp, type and
 * encoded data, joined by semicolons.
 */
package com.cyroza.engine.risk.track;

import android.text.TextUtils;
import android.util.Base64;

import com.cyroza.engine.util.Encodings;
import com.cyroza.engine.util.StringUtil;

/** 埋点信息 */
public final class TrackMessage extends com.cyroza.engine.report.message.ReportMessage {
  @Override
  public final String getContent() {
    return "#TRACK;" + getTimestamp() + ";" + type + ";" + StringUtil.orEmpty(encodedData);
  }

  /** 埋点信息的具体内容 */
  public final String encodedData;

  /** 埋点类型 */
  public final int type;

  public TrackMessage(int type, String data) {
    this.type = type;
    // Null or empty data stays null, which getContent passes through StringUtil.orEmpty; NO_WRAP
    // keeps the Base64 text free of line breaks.
    this.encodedData = !TextUtils.isEmpty(data)
        ? Base64.encodeToString(data.getBytes(Encodings.CHARSET), Base64.NO_WRAP) : null;
  }
}
