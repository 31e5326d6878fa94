/*
 * Batches tracking messages. Each schedule call submits a message to the Reporter. For a
 * configured key event it flushes at once; for any other event it re-arms a single delayed
 * FlushTask that runs interval seconds later. The one-thread executor is created lazily and shut
 * down when no flush is still pending. FlushTask calls release after flushing, and methods that
 * touch executor and future are synchronized.
 */
package com.cyroza.engine.risk.track;

import com.cyroza.engine.common.config.ConfigSource;
import com.cyroza.engine.report.Reporter;
import com.cyroza.engine.util.Logger;
import com.cyroza.engine.util.NamedThreadFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/** 埋点调度器 */
public final class TrackScheduler {
  /**
   * 执行定时任务的executor
   */
  public ScheduledExecutorService executor;
  /**
   * 已派遣的任务
   */
  public ScheduledFuture future;

  /** 点火事件 */
  public final List keyEvents = new ArrayList();
  /** 任务间隔 */
  public final long interval;

  /** 构造方法 */
  public TrackScheduler(ConfigSource config) {
    Object object;
    JSONArray jsonArray;
    object = config.get("risk.fb.keyEvent");
    if (object instanceof JSONArray) {
      jsonArray = (JSONArray) object;
    } else {
      jsonArray = null;
    }
    if (jsonArray != null) {
      for (int i = 0, size = jsonArray.length(); i < size; i++) {
        this.keyEvents.add(jsonArray.optInt(i));
      }
    }
    object = config.get("risk.fb.interval");
    // Interval is in seconds and defaults to 30. Only a String value is parsed, so "45" gives 45,
    // while a non-String or unparsable value keeps 30.
    int defVal = 30;
    if (object instanceof String) {
      try {
        defVal = Integer.parseInt((String) object);
      } catch (NumberFormatException e) {
        Logger.log("TLC", "parse interval meet exception", e);
      }
    }
    this.interval = defVal;
  }

  /**
   * 释放执行任务的executor
   */
  private synchronized void releaseExecutor() {
    if (executor != null) {
      // Shuts the executor down only if no flush is armed or its delay has passed; future is
      // cleared in every case.
      if (future == null || future.getDelay(TimeUnit.MILLISECONDS) < 0) {
        executor.shutdown();
        executor = null;
      }
    }
    future = null;
  }

  public static void release(TrackScheduler scheduler) {
    scheduler.releaseExecutor();
  }

  /**
   * 开启埋点定时任务
   *
   * @param message 埋点信息
   * @param e 点火事件类型
   */
  public final synchronized void schedule(TrackMessage message, int e) {
    if (executor == null) {
      executor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("tlur"));
    }
    // 提交埋点信息
    Reporter.submit(message);
    // 取消剩余定时
    if (future != null) {
      // A pending flush is cancelled without interrupting, so each new event pushes the batch
      // flush back.
      if (future.getDelay(TimeUnit.MILLISECONDS) > 0) {
        future.cancel(false);
      }
    }
    // 非点火事件延迟执行, 点火事件立即执行并释放executor
    if (!keyEvents.contains(e)) {
      future = executor.schedule(new FlushTask(this, (byte) 0), interval, TimeUnit.SECONDS);
    } else {
      Reporter.flush();
      releaseExecutor();
    }
  }
}
