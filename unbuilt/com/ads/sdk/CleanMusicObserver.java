/*
 * An observer whose only work happens in onNext: each string item makes it cast the presenter's
 * view to CleanMusicManageActivity and pass it the presenter's data. The item's value itself is
 * not used.
 */
package com.ads.sdk;

import com.quatatec.cleanking.ui.main.activity.CleanMusicManageActivity;

public class CleanMusicObserver implements ObserverBase<String> {
    public final CleanMusicPresenter presenter;

    public CleanMusicObserver(CleanMusicPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSubscribe(SubscriptionToken d) {
    }

    @Override
    public void onNext(String s) {
        ((CleanMusicManageActivity) CleanMusicPresenter.accessView(presenter)).updateData(CleanMusicPresenter.accessData(presenter));

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
