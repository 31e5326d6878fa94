package com.ads.sdk;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

/**
 * Marker type; it adds nothing beyond MessageLite.
 */
public interface ProtoMessageType extends MessageLite {}
