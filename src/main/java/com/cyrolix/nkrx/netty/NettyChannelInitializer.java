/*
 * Sets up each push channel's pipeline: UTF-8 string decoding and encoding, then a NettyHandler
 * that is given the service.
 */
package com.cyrolix.nkrx.netty;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.util.CharsetUtil;

/**
 * 推送通道：字符串编解码，然后交给 NettyHandler
 */
public class NettyChannelInitializer extends ChannelInitializer<SocketChannel> {

    private final ArpForegroundService arpForegroundService;

    public NettyChannelInitializer(ArpForegroundService arpForegroundService) {
        this.arpForegroundService = arpForegroundService;
    }

    @Override
    protected void initChannel(SocketChannel ch) {
        ChannelPipeline pipeline = ch.pipeline();
        // Inbound bytes become a String before NettyHandler sees them, and each chunk read becomes
        // one String with no splitting by line or length. Outbound Strings are encoded to UTF-8
        // bytes.
        pipeline.addLast(new StringDecoder(CharsetUtil.UTF_8));
        pipeline.addLast(new StringEncoder(CharsetUtil.UTF_8));
        // Each channel gets its own handler instance.
        pipeline.addLast(new NettyHandler(arpForegroundService));
    }
}
