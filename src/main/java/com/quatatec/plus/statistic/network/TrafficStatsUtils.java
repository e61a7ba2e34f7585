package com.quatatec.plus.statistic.network;

import android.net.TrafficStats;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.net.DatagramSocket;
import java.net.Socket;
import java.net.SocketException;

/**
 * Thin wrappers over TrafficStats. The datagram methods also work before Android N.
 */
public final class TrafficStatsUtils {

    private TrafficStatsUtils() {
    }

    /**
     * 清除线程统计的标签集。
     */
    @Deprecated
    public static void clearThreadStatsTag() {
        TrafficStats.clearThreadStatsTag();
    }

    /**
     * 获取线程统计的标签集。
     *
     * @return 标签。
     */
    @Deprecated
    public static int getThreadStatsTag() {
        return TrafficStats.getThreadStatsTag();
    }

    /**
     * 设置线程的标签集。
     *
     * @param tag 标签。
     */
    @Deprecated
    public static void setThreadStatsTag(int tag) {
        TrafficStats.setThreadStatsTag(tag);
    }

    /**
     * 增加当前线程的操作数。
     */
    @Deprecated
    public static void incrementOperationCount(int operationCount) {
        TrafficStats.incrementOperationCount(operationCount);
    }

    /**
     * 增加当前线程的操作数。
     */
    @Deprecated
    public static void incrementOperationCountBy(int operationCount, int count) {
        TrafficStats.incrementOperationCount(operationCount, count);
    }

    /**
     * 取消 {@link Socket} 用于流量统计。
     *
     * @param socket socket。
     * @throws SocketException socket 异常。
     */
    @Deprecated
    public static void untagSocket(Socket socket) throws SocketException {
        TrafficStats.untagSocket(socket);
    }

    /**
     * 用于流量统计 {@link Socket}。
     *
     * @param socket socket。
     * @throws SocketException socket 异常。
     */
    @Deprecated
    public static void tagSocket(Socket socket) throws SocketException {
        // The socket is counted under the tag currently set on the calling thread.
        TrafficStats.tagSocket(socket);
    }

    /**
     * 取消 {@link DatagramSocket} 的流量统计标记。
     *
     * @param datagramSocket socket。
     * @throws SocketException socket 异常。
     */
    public static void untagDatagramSocket(@NonNull DatagramSocket datagramSocket) throws SocketException {
        // TrafficStats gained its DatagramSocket overloads in API 24 (N).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            TrafficStats.untagDatagramSocket(datagramSocket);
        } else {
            // 低版本通过包装文件描述符的 Socket 取消标记
            ParcelFileDescriptor pfd = ParcelFileDescriptor.fromDatagramSocket(datagramSocket);
            // The wrapper presents the datagram socket's descriptor as a Socket, so the older
            // Socket-only call can untag it.
            TrafficStats.untagSocket(new DatagramSocketWrapper(datagramSocket, pfd.getFileDescriptor()));
            // detachFd releases the descriptor without closing it, so the datagram socket stays
            // usable.
            pfd.detachFd();
        }
    }


    /**
     * 为 {@link DatagramSocket} 添加流量统计标记。
     *
     * @param datagramSocket socket。
     * @throws SocketException socket 异常。
     */
    public static void tagDatagramSocket(@NonNull DatagramSocket datagramSocket) throws SocketException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            TrafficStats.tagDatagramSocket(datagramSocket);
        } else {
            // 低版本通过包装文件描述符的 Socket 添加标记
            ParcelFileDescriptor pfd = ParcelFileDescriptor.fromDatagramSocket(datagramSocket);
            // Same wrapping as untagDatagramSocket, so the Socket-only tagging call can reach the
            // datagram descriptor.
            TrafficStats.tagSocket(new DatagramSocketWrapper(datagramSocket, pfd.getFileDescriptor()));
            pfd.detachFd();
        }
    }


}
