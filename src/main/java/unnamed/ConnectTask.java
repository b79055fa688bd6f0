/*
 * Builds a new Netty ClientBootstrap for the given NettyClient each time it runs, then begins
 * connecting to that client's host and port.
 */
package unnamed;

import com.lorvalix.ucardsdk.pushclient.netty.NettyClient;

import java.net.InetSocketAddress;

import org.jboss.netty.bootstrap.ClientBootstrap;

public final class ConnectTask implements Runnable {
    final NettyClient client;

    public ConnectTask(NettyClient nettyClient) {
        this.client = nettyClient;
    }

    @Override
    public final void run() {
        // A fresh bootstrap replaces any earlier one on the client; keep-alive is off, and a
        // connect gives up after 3000 ms.
        this.client.bootstrap = new ClientBootstrap(
                NettyClient.getChannelFactory());
        this.client.bootstrap.setOption("tcpNoDelay", true);
        this.client.bootstrap.setOption("keepAlive", false);
        this.client.bootstrap.setOption("connectTimeoutMillis", 3000);
        this.client.bootstrap.setPipelineFactory(new PipelineFactory(this));

        Logger.debug("NettyClient#connect 开始连接   ing ");
        // connect returns without waiting, so success or failure arrives later through
        // NettyHandler.
        this.client.bootstrap.connect(new InetSocketAddress(NettyClient
                .getHost(this.client), NettyClient.getPort(this.client)
                .intValue()));
        Logger.debug("NettyClient#connect 开始连接   end ");
    }
}
