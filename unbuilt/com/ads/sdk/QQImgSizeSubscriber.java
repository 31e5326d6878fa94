/*
 * Observes the QQ image scan. Each emitted value, whatever its content, makes the home activity
 * show the total size of the presenter's image files along with the files themselves, and
 * completion closes the loading dialog. The subscribe and error callbacks do nothing.
 */
package com.ads.sdk;

import com.quatatec.cleanking.ui.tool.qq.activity.QQCleanHomeActivity;

public class QQImgSizeSubscriber implements ObserverBase<String> {

    public final QQCleanHomePresenter presenter;

    public QQImgSizeSubscriber(QQCleanHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(SubscriptionToken d) {

    }

    @Override
    public void onNext(String suffix) {
        ((QQCleanHomeActivity) QQCleanHomePresenter.getView(presenter)).updateQQImgSize(QQFileSizeUtils.getTotalSize(QQCleanHomePresenter.getImageFiles(presenter)),QQCleanHomePresenter.getImageFiles(presenter));
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        ((QQCleanHomeActivity) QQCleanHomePresenter.getAttachedView(presenter)).cancelLoadingDialog();
    }
}
