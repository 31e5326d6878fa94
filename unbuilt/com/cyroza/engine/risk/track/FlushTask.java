/*
 * Runnable that the scheduler runs once its delay ends: it flushes the Reporter first, then calls
 * back so the scheduler can shut down its idle executor.
 */
package com.cyroza.engine.risk.track;

import com.cyroza.engine.report.Reporter;

/** 刷新任务 */
public final class FlushTask implements Runnable {
  public final TrackScheduler scheduler;

  public FlushTask(TrackScheduler scheduler) {
    super();
    this.scheduler = scheduler;
  }

  public FlushTask(TrackScheduler scheduler, byte unused) {
    this(scheduler);
  }

  @Override
  public final void run() {
    Reporter.flush();
    TrackScheduler.release(scheduler);
  }
}
