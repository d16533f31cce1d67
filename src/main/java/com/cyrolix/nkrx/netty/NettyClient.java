/*
 * Keeps one TCP client connection to host and port on a Netty NIO event loop, retrying every five
 * seconds until it succeeds. connect submits the bootstrap to the event loop. A failed connect
 * future schedules another connect on the channel's loop, and reconnect does the same through a
 * java.util.Timer for callers such as NettyHandler. The latest ChannelFuture is shared by write,
 * close and isActive, which do nothing or return false until a connect has been started.
 */
package com.cyrolix.nkrx.netty;

import android.util.Log;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.ConnectTimeoutException;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class NettyClient {

    private final String TAG = "NettyClient";
    private final String host;
    private final int port;
    /**
     * One event loop group, created in the constructor, serves every connect and reconnect
     * attempt.
     */
    private final EventLoopGroup group;
    private final ArpForegroundService arpForegroundService;

    /**
     * Replaced by each connect attempt and read from other threads by write, close and isActive.
     */
    ChannelFuture future = null;
    private Timer timer = null;

    public NettyClient(ArpForegroundService arpForegroundService, String host, int port) {
        this.arpForegroundService = arpForegroundService;
        this.host = host;
        this.port = port;
        this.group = new NioEventLoopGroup();
    }

    public void connect() {
        // Runs the setup on the event loop, so connect can be called from any thread, including
        // from a retry.
        group.submit(() -> {
            try {
                Bootstrap bootstrap = new Bootstrap();
                bootstrap.group(group)
                        .channel(NioSocketChannel.class)
                        .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 5000) // 设置连接超时为 5 秒钟
                        .handler(new NettyChannelInitializer(arpForegroundService));
                // 连接服务端
                future = bootstrap.connect(host, port);
                // Failure of the asynchronous connect, such as the 5 second timeout, is handled
                // here. Five seconds later another connect is scheduled on the channel's event
                // loop, and this repeats until one succeeds.
                future.addListener((ChannelFutureListener) future1 -> {
                    if (!future.isSuccess()) {
                        future.channel().eventLoop().schedule(() -> {
                            Log.e(TAG, "连接失败，正在尝试重新连接");
                            connect();
                        }, 5, TimeUnit.SECONDS);
                    }
                });
                // True only if the connect has already finished at this point; otherwise success
                // is not logged here.
                if (future.isSuccess()) {
                    Log.e(TAG, "连接成功！");
                }
            } catch (Exception e) {
                // A ConnectTimeoutException thrown here goes through reconnect's 5 second timer;
                // any other exception is only printed.
                if (e instanceof ConnectTimeoutException) {
                    // 连接超时
                    Log.e(TAG, "连接超时，正在尝试重新连接");
                    reconnect();
                } else {
                    e.printStackTrace();
                }
            }
        });
    }

    public void reconnect() {
        // The Timer is created once and reused. Each call queues one more connect after 5000 ms,
        // so several calls schedule several attempts.
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                connect();
            }
        }, 5000);
    }

    /**
     * Writes through the channel of the latest attempt; nothing happens if connect was never
     * called.
     */
    public void write(String msg) {
        if (future != null) {
            future.channel().writeAndFlush(msg);
        }
    }

    /**
     * Closes only the current channel. The event loop group stays alive, so connect can still be
     * called.
     */
    public void close() {
        Log.e(TAG, "连接关闭！");
        if (future != null) {
            future.channel().close();
        }
    }

    /**
     * True only when a connect has started and its channel is currently active.
     */
    public boolean isActive() {
        if (future == null) {
            return false;
        }
        return future.channel().isActive();
    }
}
