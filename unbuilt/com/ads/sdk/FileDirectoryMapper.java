/*
 * Maps a directory to the File returned by FileProcessor.processFile, which is called with the
 * owning processor.
 */
package com.ads.sdk;

import io.reactivex.annotations.NonNull;

import java.io.File;

public class FileDirectoryMapper implements MapperFunction<File,File> {

    public final FileProcessor owner;

    public FileDirectoryMapper(FileProcessor processor) {
        owner = processor;
    }

    @Override
    public File apply(@NonNull File dir) {
        return FileProcessor.processFile(owner,dir);
    }

}
