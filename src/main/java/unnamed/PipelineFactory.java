/*
 * Netty calls getPipeline for each new channel, giving it fresh decoder, handler and encoder
 * instances.
 */
package unnamed;

import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;

final class PipelineFactory implements ChannelPipelineFactory {
    final ConnectTask owner;

    PipelineFactory(ConnectTask owner) {
        this.owner = owner;
    }

    @Override
    public final ChannelPipeline getPipeline() throws Exception {
        // NettyHandler casts received messages to TransportDTO, so TransportDecoder must stay
        // ahead of it.
        return Channels.pipeline(new ChannelHandler[] { new TransportDecoder(),
                new NettyHandler(this.owner.client), new TransportEncoder() });
    }
}
