/*
 * Upload client for monitor reports that implements the CMonitorNettyNotify callbacks for file and
 * message sends, connection state, heartbeats and errors. It holds a two-entry host array and an
 * optional NettyChannelListener. FileUploadScheduler hands it the store's uploading file list
 * through sendFiles.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.monitorSDK.CMonitorNettyNotify;
import com.renbeto.framework.netty.dto.MessageDTO;
import com.renbeto.framework.netty.exception.NettyException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MonitorUploadClient implements CMonitorNettyNotify {
    public String[] hosts = new String[]{"", ""};
    /**
     * Stays null until a caller assigns a listener.
     */
    public NettyChannelListener listener = null;

    static MonitorUploadClient instance;

    static {
        ELibrary.getLibrary().i1("ODQ4");
    }

    private MonitorUploadClient() {
    }

    public static MonitorUploadClient getInstance() {
        return null;
    }

    public final void setClientInfo(String key, String value) {
    }


    /**
     * Static entry points, so callers can use them without holding an instance.
     */
    public static void sendMessage(List<Map<String, String>> messages) {
    }

    public static void sendFiles(ArrayList<String> files) {
    }

    public static void disconnect() {
    }

    @Override
    public final void sendFileSuccess(String arg0) {
    }

    @Override
    public final void sendFileFail(String arg0) {
    }

    @Override
    public final void sendMsgSuccess() {
    }

    @Override
    public final void sendMsgFail(List<Map<String, String>> arg0) {
    }

    @Override
    public final void channelConnected() {
    }

    @Override
    public final void channelClosed() {
    }

    @Override
    public final void heartBeatResponseReceived(MessageDTO request) {
    }

    @Override
    public final void messageResponseReceived(MessageDTO arg0) {
    }

    @Override
    public final void messageRequestReceived(MessageDTO request) {
    }

    @Override
    public final void exceptionCaught(NettyException e) {
    }

}
