package com.ads.sdk;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

/**
 * Builds a ProtoBuf.Package message from the stream.
 */
public final class PackageProtoParser extends AbstractProtoParser<ProtoBuf.Package> {
    @Override
    public ProtoBuf.Package parsePartialFrom(ProtoInputStream input, ProtoExtensionRegistry extensionRegistry)
            throws InvalidProtocolBufferException {
        // Malformed input surfaces as InvalidProtocolBufferException.
        return new ProtoBuf.Package(input, extensionRegistry);
    }
}
