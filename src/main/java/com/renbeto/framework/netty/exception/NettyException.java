package com.renbeto.framework.netty.exception;

/**
 * A failure of the long connection, handed to its listener.
 */
public class NettyException extends Exception {
    public NettyException(Throwable cause) {
        super(cause == null ? null : cause.toString(), cause);
    }
}
