/*
 * Parses a ProtoBuf.Package message from a coded protobuf stream by passing the input and
 * extension registry straight to the generated Package.PARSER. AbstractParser builds its other
 * parse entry points on this partial parse.
 */
package com.ads.sdk;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class PackageProtoParser extends AbstractParser<ProtoBuf.Package> {
    @Override
    public ProtoBuf.Package parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return ProtoBuf.Package.PARSER.parsePartialFrom(input, extensionRegistry);
    }
}
