/*
 * The constructor passes a SocketImpl that carries only the datagram socket's descriptor, local
 * port and local address, so code reading those through Socket sees the datagram socket's values.
 * Every connect, bind, listen, accept, stream, urgent-data and option call throws SocketException,
 * while create and close do nothing and available reports 0.
 */
package com.quatatec.plus.statistic.network;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketImpl;

/**
 * Shows a DatagramSocket's file descriptor as a Socket, for the Socket-only TrafficStats tagging
 * calls of older Android versions. The socket itself cannot be used for I/O.
 */
class DatagramSocketWrapper extends Socket {

    /**
     * The descriptor comes from the caller and must belong to socket; nothing here checks that
     * they match.
     */
    DatagramSocketWrapper(DatagramSocket socket, FileDescriptor fd) throws SocketException {
        super(new DescriptorSocketImpl(socket, fd));
    }

    private static class DescriptorSocketImpl extends SocketImpl {

        DescriptorSocketImpl(DatagramSocket socket, FileDescriptor fd) {
            // fd, localport and address are protected SocketImpl fields, which Socket reads for
            // its descriptor and local endpoint.
            this.fd = fd;
            this.localport = socket.getLocalPort();
            this.address = socket.getLocalAddress();
        }

        @Override
        protected void create(boolean stream) {
        }

        @Override
        protected void connect(String host, int port) throws IOException {
            // This and the other throwing overrides make any real use of the wrapper fail with an
            // exception instead of acting on the datagram descriptor.
            throw new SocketException("unsupported");
        }

        @Override
        protected void connect(InetAddress address, int port) throws IOException {
            throw new SocketException("unsupported");
        }

        @Override
        protected void connect(SocketAddress address, int timeout) throws IOException {
            throw new SocketException("unsupported");
        }

        @Override
        protected void bind(InetAddress host, int port) throws IOException {
            throw new SocketException("unsupported");
        }

        @Override
        protected void listen(int backlog) throws IOException {
            throw new SocketException("unsupported");
        }

        @Override
        protected void accept(SocketImpl s) throws IOException {
            throw new SocketException("unsupported");
        }

        @Override
        protected InputStream getInputStream() throws IOException {
            throw new SocketException("unsupported");
        }

        @Override
        protected OutputStream getOutputStream() throws IOException {
            throw new SocketException("unsupported");
        }

        @Override
        protected int available() {
            // Returns 0 rather than throwing, since this override declares no exception.
            return 0;
        }

        /**
         * Empty, so closing the wrapper leaves the datagram socket and its descriptor open.
         */
        @Override
        protected void close() {
        }

        @Override
        protected void sendUrgentData(int data) throws IOException {
            throw new SocketException("unsupported");
        }

        @Override
        public void setOption(int optID, Object value) throws SocketException {
            // Option reads and writes throw as well, so calls such as Socket.setSoTimeout fail on
            // this wrapper.
            throw new SocketException("unsupported");
        }

        @Override
        public Object getOption(int optID) throws SocketException {
            throw new SocketException("unsupported");
        }
    }
}
