/*
 * Extends the file provider with the protobuf service descriptor.
 */
package com.quatatec.plus.statistic.grpc.descriptor;

import com.google.protobuf.Descriptors;

public interface ServiceDescriptorProvider extends FileDescriptorProvider {
    Descriptors.ServiceDescriptor getServiceDescriptor();
}
