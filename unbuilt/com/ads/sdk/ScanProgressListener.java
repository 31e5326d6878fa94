/*
 * Feeds file-scan progress into the scan presenter and its view. Each progress callback adds a
 * file's size to the presenter's running total, then posts UI work to the presenter's handler.
 * That work reads the total back, shows it with a unit and moves the background through three
 * levels by size. Each posted task first checks that the view is still attached; finishing the
 * scan does nothing here.
 */
package com.ads.sdk;

import android.text.TextUtils;

import com.quatatec.cleanking.ui.main.bean.CountEntity;
import com.quatatec.cleanking.ui.newclean.bean.ScanningLevel;

public class ScanProgressListener implements FileScanner.ScanFileListener{

    public final ScanPresenter presenter;

    public ScanProgressListener(ScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onScanProgress(long fileSize) {
        // The total grows before the post, so a task reads the total at run time, which may
        // already include later files.
        ScanPresenter.setScannedSize(presenter, ScanPresenter.getScannedSize(presenter)+ fileSize);
        ScanPresenter.getHandler(presenter).post(new Runnable() {
            @Override
            public void run() {
                if (presenter.getView() != null) {
                    CountEntity entity = JunkSizeUtils.toCountEntity(ScanPresenter.getScannedSize(presenter));
                    presenter.getView().setScanningJunkTotal(entity.getTotalSize(), entity.getUnit());
                    //修改背景颜色
                    if (entity.getNumber() < 50 * 1024 * 1024) {//50M以下，最轻度
                        // Returning when the level is unchanged stops the background from being
                        // reset on every tick. Each gradient starts at the color of the level
                        // below, and Little uses its own color for both ends.
                        if (ScanPresenter.getScanningLevel(presenter) == ScanningLevel.Little) return;
                        ScanPresenter.setScanningLevel(presenter, ScanningLevel.Little);
                        presenter.getView().setScanningBackgroundColor(ScanningLevel.Little.getColor(), ScanningLevel.Little.getColor());
                    } else if (entity.getNumber() >= 50 * 1024 * 1024 && entity.getNumber() < 100 * 1024 * 1024) {//中度
                        if (ScanPresenter.getScanningLevel(presenter) == ScanningLevel.Middle) return;
                        ScanPresenter.setScanningLevel(presenter, ScanningLevel.Middle);
                        presenter.getView().setScanningBackgroundColor(ScanningLevel.Little.getColor(), ScanningLevel.Middle.getColor());
                    } else {//最重度
                        if (ScanPresenter.getScanningLevel(presenter) == ScanningLevel.Large) return;
                        ScanPresenter.setScanningLevel(presenter, ScanningLevel.Large);
                        presenter.getView().setScanningBackgroundColor(ScanningLevel.Middle.getColor(), ScanningLevel.Large.getColor());
                    }
                }
            }
        });
    }

    @Override
    public void onScanFilePath(String filePath) {
        ScanPresenter.getHandler(presenter).post(new Runnable() {
            @Override
            public void run() {
                if (presenter.getView() != null) {
                    // Null or empty paths are skipped.
                    if(!TextUtils.isEmpty(filePath)){
                        presenter.getView().setScanningFilePath(filePath);
                    }
                }
            }
        });
    }

    @Override
    public void onScanFinished() {

    }
}
