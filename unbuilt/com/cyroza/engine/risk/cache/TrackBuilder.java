/*
 * Builds a Track in fluent style: the constructor creates it with a zero byte argument, and each
 * setter writes through Track's static helpers and returns this builder so calls can be chained.
 */
package com.cyroza.engine.risk.cache;

import com.cyroza.engine.common.TrackType;

/** 埋点信息构建器 */
public final class TrackBuilder {
  public final Track track;

  public TrackBuilder(TrackType trackType) {
    track = new Track(trackType, (byte) 0);
  }

  /**
   * 获取埋点实例
   *
   * @return 埋点实例
   */
  public final Track getTrack() {
    return track;
  }

  public final TrackBuilder setTimestamp(long timestamp) {
    Track.setTimestamp(track, timestamp);
    return this;
  }

  public final TrackBuilder setFlagged(boolean flagged) {
    Track.setFlagged(track, flagged);
    return this;
  }
}
