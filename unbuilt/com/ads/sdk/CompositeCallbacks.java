/*
 * Joins CallbackA and CallbackB into one type and adds no members of its own.
 */
package com.ads.sdk;

public interface CompositeCallbacks extends CallbackA, CallbackB {

}
