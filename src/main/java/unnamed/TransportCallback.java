/*
 * Listener for the new push client. Each message is rewrapped as an old-style MessageDTO and
 * broadcast through CPushUtil, while lifecycle and connection events are only logged.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.UCARDeviceSDK.push.CPushUtil;
import com.lorvalix.ucardsdk.common.dto.TransportDTO;
import com.renbeto.framework.netty.constant.MessageType;
import com.renbeto.framework.netty.dto.MessageDTO;

public final class TransportCallback implements PushListener {
    static {
        ELibrary.getLibrary().i1("NTEz");
    }

    @Override
    public final void onMessage(TransportDTO transportDTO) {
        // handed to the app the same way as a message of the old push, so UcarPushReceiver acts on
        // its bus type
        MessageDTO dto = new MessageDTO();
        // The type is fixed to MESSAGE_REQ for every incoming message; only bus type, UUID and
        // content are copied across.
        dto.setType(MessageType.MESSAGE_REQ.value());
        dto.setBusType(transportDTO.getBusType());
        dto.setUUID(transportDTO.getUuid());
        dto.setMessage(transportDTO.getContent());
        CPushUtil.sendBroadcastForMessage(dto);
    }

    @Override
    public final void onInit() {
        LogUtils.logDebug("new push init");
    }

    @Override
    public final void onStop() {
        LogUtils.logDebug("new push stop");
    }

    @Override
    public final void onConnectSuccess() {
        LogUtils.logDebug("new push connected");
    }

    @Override
    public final void onConnectLost() {
        LogUtils.logDebug("new push connection lost");
    }

    @Override
    public final void onError(Throwable throwable) {
        // Logged with its stack trace; nothing here reconnects or stops the client.
        LogUtils.logErrorWithThrowable("new push error", throwable);
    }
}
