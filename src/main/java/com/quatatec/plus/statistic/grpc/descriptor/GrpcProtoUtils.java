/*
 * Static helpers that delegate protobuf marshalling to ProtoMarshallers: one passes it an
 * extension registry, two return marshallers for message bodies and for binary metadata, and one
 * builds a metadata key from a message's type.
 */
package com.quatatec.plus.statistic.grpc.descriptor;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Message;
import com.quatatec.plus.statistic.marshal.ProtoMarshallers;

import io.grpc.ExperimentalApi;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

public final class GrpcProtoUtils {

    /**
     * The private constructor keeps the class from being instantiated, since it holds only static
     * methods.
     */
    private GrpcProtoUtils() {
    }

    @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1787")
    public static void registerAllExtensions(ExtensionRegistry registry) {
        ProtoMarshallers.setExtensionRegistry(registry);
    }


    public static <T extends Message> MethodDescriptor.Marshaller<T> getMessageMarshaller(T instance) {
        return ProtoMarshallers.marshaller(instance);
    }


    @ExperimentalApi("https://github.com/grpc/grpc-java/issues/4477")
    public static <T extends Message> Metadata.BinaryMarshaller<T> getMarshaller(T instance) {
        return ProtoMarshallers.metadataMarshaller(instance);
    }


    // Binary metadata keys must carry the "-bin" suffix
    public static <T extends Message> Metadata.Key<T> getBinaryMetadataKey(T instance) {
        // The key name is the message's full type name plus the suffix, so a message of type
        // pkg.Ping gets "pkg.Ping-bin".
        return Metadata.Key.of(instance.getDescriptorForType().getFullName() + "-bin",
                getMarshaller(instance));
    }
}
