/*
 * Declares one method that returns a protobuf file descriptor.
 */
package com.quatatec.plus.statistic.grpc.descriptor;

import com.google.protobuf.Descriptors;

public interface FileDescriptorProvider {
    Descriptors.FileDescriptor getFileDescriptor();
}
