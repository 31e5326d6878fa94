/*
 * When subscribed, deletes the file at each FileChildEntity's path, then emits one empty string
 * and completes.
 */
package com.ads.sdk;

import com.quatatec.cleanking.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;

public class FileDeleteTask implements SubscriberBase<String> {

    public final QQCleanFilePresenter presenter;
    public final List files;

    public FileDeleteTask(QQCleanFilePresenter presenter, List files) {
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void subscribe(EmitterBase<String> emitter) throws Exception {
        for (Object obj:files){
            // The boolean returned by delete is not checked, so completion is reported whether or
            // not each file was removed.
            File selectFile = new File(((FileChildEntity)obj).path);
            selectFile.delete();
        }
        emitter.onNext("");
        emitter.onComplete();
    }
}
