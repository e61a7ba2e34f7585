/*
 * Extends the service provider with a method descriptor, marked so that callers should not ignore
 * it.
 */
package com.quatatec.plus.statistic.grpc.descriptor;

import com.google.protobuf.Descriptors;

import javax.annotation.CheckReturnValue;

public interface MethodDescriptorProvider extends ServiceDescriptorProvider {
    @CheckReturnValue
    Descriptors.MethodDescriptor getMethodDescriptor();
}
