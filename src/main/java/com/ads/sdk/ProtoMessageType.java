package com.ads.sdk;

/**
 * Marker type; it adds nothing beyond ProtoMessage.
 */
public interface ProtoMessageType extends ProtoMessage {}
