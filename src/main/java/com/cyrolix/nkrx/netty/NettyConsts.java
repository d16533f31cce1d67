/*
 * Holds the server address and the shared NettyClient that NettyHandler uses to reconnect.
 */
package com.cyrolix.nkrx.netty;

public class NettyConsts {

    public static final String HOST = "203.0.113.10";
    public static final int PORT = 9987;

    public static NettyClient nettyClient = null;

}
