/*
 * Only requestSuccess and requestFail() must be written; a listener that wants the server's
 * message overrides requestFail(String), as the presenter's Answer does.
 */
package com.quatatec.cleanking.ui.newclean.interfice;

/**
 * Answer of an app server request, on the main thread.
 */
public interface RequestResultListener {

    void requestSuccess(Object obj);

    void requestFail();

    /** A refusal or failure with its message; by default the message is dropped. */
    default void requestFail(String msg) {
        requestFail();
    }
}
