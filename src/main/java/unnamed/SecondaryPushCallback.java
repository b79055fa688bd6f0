/*
 * Methods a NettyClient owner supplies: the device, app and network values for its session, plus
 * hooks for messages, errors, disconnects and reconnects. SecondaryPush implements it and passes
 * itself to NettyClient.create.
 */
package unnamed;

import com.lorvalix.ucardsdk.common.dto.TransportDTO;

import org.jboss.netty.channel.ExceptionEvent;

public abstract interface SecondaryPushCallback
{
    public abstract void onMessage(TransportDTO message);

    public abstract String getSystemName();

    public abstract String getDeviceId();

    public abstract String getAppVersion();

    public abstract void reconnect();

    public abstract String getNetworkType();

    public abstract void onDisconnected();

    public abstract void onException(ExceptionEvent event);

    public abstract boolean isStarted();

    public abstract boolean isFirst();

    public abstract void markNotFirst();
}
