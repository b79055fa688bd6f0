package com.renbeto.framework.netty.exception;

import java.io.IOException;

/**
 * The channel could not be written to.
 */
public class NettyIOException extends IOException {
    public NettyIOException(String message) {
        super(message);
    }
}
