/*
 * An emission source that copies each file in the list into targetDir under the same file name by
 * calling FileCopyTask.copyFile, passing the emitter along. It signals completion once the loop
 * ends.
 */
package com.ads.sdk;

import java.io.File;
import java.util.List;

public class FileCopySubscriber implements SubscriberBase<Integer> {
    public final FileCopyTask owner;
    public final List files;
    public final String targetDir;

    public FileCopySubscriber(FileCopyTask owner, List files, String targetDir) {
        this.owner = owner;
        this.files = files;
        this.targetDir = targetDir;
    }

    @Override
    public void subscribe(EmitterBase<Integer> observableEmitter) throws Exception {
        // The raw List is cast to List<File>, so an element that is not a File fails with
        // ClassCastException. If a copy throws, subscribe ends without reaching onComplete.
        for (File file : (List<File>) this.files) {
            File targetFile = new File(this.targetDir, file.getName());
            FileCopyTask.copyFile(this.owner, file, targetFile, observableEmitter);
        }

        observableEmitter.onComplete();
    }
}
