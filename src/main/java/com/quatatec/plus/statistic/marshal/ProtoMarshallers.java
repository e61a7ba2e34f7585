/*
 * Two factories wrap a message's default instance. marshaller returns a gRPC
 * MethodDescriptor.Marshaller that streams toByteArray and parses with the instance's parser, and
 * metadataMarshaller does the same for binary Metadata values. Both read the shared registry at
 * parse time, so a registry set later also applies to marshallers already created.
 */
package com.quatatec.plus.statistic.marshal;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

/**
 * gRPC marshallers of protobuf messages: the message's own wire format, parsed with the
 * extension registry set here (none by default).
 */
public final class ProtoMarshallers {
    /**
     * volatile so that a registry set on one thread is seen by parses on gRPC threads.
     */
    private static volatile ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();

    private ProtoMarshallers() {
    }

    /**
     * Replaces the registry for every later parse, including parses by marshallers created
     * earlier.
     */
    public static void setExtensionRegistry(ExtensionRegistry extensionRegistry) {
        registry = extensionRegistry;
    }

    public static <T extends Message> MethodDescriptor.Marshaller<T> marshaller(final T defaultInstance) {
        return new MethodDescriptor.Marshaller<T>() {
            @Override
            public InputStream stream(T value) {
                // The whole message is serialized into memory before it is streamed.
                return new ByteArrayInputStream(value.toByteArray());
            }

            @Override
            @SuppressWarnings("unchecked")
            public T parse(InputStream stream) {
                try {
                    // The cast is unchecked because getParserForType returns a wildcard parser;
                    // defaultInstance fixes the real type.
                    return (T) defaultInstance.getParserForType().parseFrom(stream, registry);
                } catch (InvalidProtocolBufferException e) {
                    // Malformed bytes surface as an unchecked IllegalArgumentException, because
                    // parse declares no checked exception.
                    throw new IllegalArgumentException(e);
                }
            }
        };
    }

    public static <T extends Message> Metadata.BinaryMarshaller<T> metadataMarshaller(final T defaultInstance) {
        return new Metadata.BinaryMarshaller<T>() {
            @Override
            public byte[] toBytes(T value) {
                return value.toByteArray();
            }

            @Override
            @SuppressWarnings("unchecked")
            public T parseBytes(byte[] serialized) {
                try {
                    return (T) defaultInstance.getParserForType().parseFrom(serialized, registry);
                } catch (InvalidProtocolBufferException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        };
    }
}
