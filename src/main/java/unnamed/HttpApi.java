/*
 * Makes the client's HTTP calls, each an encrypted form POST whose reply body is decrypted.
 * getNetInfo asks the net manager URL for the node lists, message key and frequencies that init
 * stores as NetInfo. getMessageList fetches pending messages from the next HTTP node using that
 * key. Both go through post, which counts a reconnect attempt on the client before rethrowing any
 * failure, and both turn their own errors into null or empty results instead of throwing.
 */
package unnamed;

import com.lorvalix.ucardsdk.common.dto.TransportDTO;
import com.lorvalix.ucardsdk.pushclient.exception.CNetManagerException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpApi {
    public static NetInfo getNetInfo(CPushClient2 client, ClientInfo clientParams) {
        NetInfo netInfo = null;
        String url = null;
        try {
            url = CPushClient2.netManagerUrl + "/hostmanage/getnetinfo";

            JSONObject json = new JSONObject();
            json.put("dt", clientParams.deviceId);
            json.put("appv", clientParams.appVersion);
            json.put("sdkv", clientParams.systemName);
            json.put("sys", clientParams.networkType);
            Map<String, String> param = new HashMap<String, String>();
            AesUtil.getConfig();
            // This request is encrypted with the config key; the reply's "k" becomes secretKey,
            // which getMessageList uses for its own requests.
            param.put("param", AesUtil.encrypt(json.toString(),
                    AesUtil.getConfig().key));
            Logger.debug("CHttpClient#getNetInfo#post:" + url + " ["
                    + json.toString() + "]");

            String resultStr = post(url, param, client,
                    AesUtil.getConfig().key);
            // 返回结果含密钥 k,日志中不输出
            Logger.debug("CHttpClient#getNetInfo resultStr received=" + (resultStr != null));
            // post returns null for an empty body. In that case, as for a non-success result or
            // any exception, this method returns null, which fetchNetInfo treats as a failed try.
            if (resultStr != null) {
                JSONObject obj = new JSONObject(resultStr);
                JSONObject logged = new JSONObject(resultStr);
                logged.remove("k");
                Logger.debug("CHttpClient#getNetInfo:" + logged.toString());
                if (!"success".equals(obj.getString("result"))) {
                    Logger.error("CHttpClient#getNetInfo  result not success");
                } else {
                    NetInfo info = new NetInfo();
                    // An empty mesfre or posfre becomes 0; a missing key or a non-numeric value
                    // throws and ends in the catch below.
                    String msgFreq = obj.getString("mesfre");
                    info.messageFrequency = Long.valueOf(StringUtils2
                            .isEmpty(msgFreq) ? "0" : msgFreq);
                    String posFreq = obj.getString("posfre");
                    info.retryInterval = Long.valueOf(StringUtils2
                            .isEmpty(posFreq) ? "0" : posFreq);
                    info.secretKey = obj.getString("k");
                    // Nodes under "message" go to httpNodes, "port" to socketNodes and "secondary"
                    // to backupNodes; each entry must have ip and port.
                    JSONArray http = obj.getJSONArray("message");
                    int hrl = http.length();
                    for (int i = 0; i < hrl; i++) {
                        JSONObject ni = http.getJSONObject(i);
                        NodeInfo node = new NodeInfo();
                        node.ip = ni.getString("ip");
                        node.port = ni.getInt("port");
                        info.httpNodes.add(node);
                    }
                    JSONArray port = obj.getJSONArray("port");
                    int pl = port.length();
                    for (int i = 0; i < pl; i++) {
                        JSONObject ni = port.getJSONObject(i);
                        NodeInfo node = new NodeInfo();
                        node.ip = ni.getString("ip");
                        node.port = ni.getInt("port");
                        info.socketNodes.add(node);
                    }
                    JSONArray secondary = obj.getJSONArray("secondary");
                    int sl = secondary.length();
                    for (int i = 0; i < sl; i++) {
                        JSONObject ni = secondary.getJSONObject(i);
                        NodeInfo node = new NodeInfo();
                        node.ip = ni.getString("ip");
                        node.port = ni.getInt("port");
                        info.backupNodes.add(node);
                    }
                    netInfo = info;
                }
            }
        } catch (Exception e) {
            // Every failure here also reaches the listener's onError before null is returned.
            Logger.logException("CHttpClient#getNetInfo  error", e);
            client.getListener().onError(
                    new CNetManagerException("CHttpClient#getNetInfo[" + url
                            + "] error ", e));
        }
        return netInfo;
    }

    /**
     * Returns an empty list when there is no HTTP node or when something throws before parsing,
     * null when the reply body was empty, and otherwise the parsed messages.
     */
    public static List<TransportDTO> getMessageList(ClientInfo clientParams,
                                                    CPushClient2 client) {
        List<TransportDTO> list = new ArrayList<TransportDTO>();
        try {
            // next() picks the node for this call; a null netInfo throws here and gives the empty
            // list.
            NodeInfo node = client.getNetInfo().httpNodes.next();
            if (node != null) {
                String url = "http://" + node.ip + ":" + node.port
                        + "/getmessage.do";

                JSONObject json = new JSONObject();
                json.put("deviceId", clientParams.deviceId);
                json.put("version", clientParams.systemName);
                Map<String, String> param = new HashMap<String, String>();
                AesUtil.getConfig();
                param.put("param",
                        AesUtil.encrypt(json.toString(), client.getNetInfo().secretKey));
                Logger.debug("CHttpClient#getMessageList: param:["
                        + param.get("param") + "]");

                String resultStr = post(url, param, client,
                        client.getNetInfo().secretKey);
                Logger.debug("CHttpClient#getMessageList:" + resultStr);

                if (resultStr == null) {
                    list = null;
                } else {
                    JSONArray obj = new JSONArray(resultStr);
                    int len = obj.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject jsb = obj.getJSONObject(i);
                        String uuid = jsb.getString("uuid");
                        String busType = jsb.getString("busType");
                        String content = jsb.getString("content");
                        TransportDTO msg = new TransportDTO();
                        msg.setUuid(uuid);
                        // busType must parse as a byte, from -128 to 127; a bad entry throws, and
                        // the messages added before it are still returned.
                        msg.setBusType(Byte.valueOf(busType));
                        msg.setContent(content);
                        list.add(msg);
                    }
                }
            }
        } catch (Exception e) {
            Logger.logException("getMessageList error", e);
        }
        return list;
    }

    /**
     * Sends the parameters as a UTF-8 form body with the device id in header "d", and returns the
     * reply decrypted with key.
     */
    public static String post(String urlString, Map<String, String> parameters,
                              CPushClient2 client, String key) throws Exception {
        Logger.debug("post url:" + urlString);

        BasicHttpParams httpParams = new BasicHttpParams();

        // Zero timeouts are left unset on the params.
        if (CPushClient2.connectionTimeout != 0) {
            HttpConnectionParams.setConnectionTimeout(httpParams,
                    CPushClient2.connectionTimeout);
        }
        if (CPushClient2.soTimeout != 0) {
            HttpConnectionParams.setSoTimeout(httpParams, CPushClient2.soTimeout);
        }
        // A new client is made for each call; the finally block shuts down its connection manager.
        HttpClient httpClient = new DefaultHttpClient(httpParams);

        HttpPost post = new HttpPost(urlString);
        post.setHeader("cversion", "3");
        // 设置设备号
        post.setHeader("d", client.getDeviceId());
        try {
            Set<String> keySet = parameters.keySet();
            Iterator<String> iterator = keySet.iterator();
            List<NameValuePair> list = new ArrayList<NameValuePair>();
            while (iterator.hasNext()) {
                String name = iterator.next();
                String value = parameters.get(name);
                BasicNameValuePair basicNameValuePair = new BasicNameValuePair(
                        name, value);
                list.add(basicNameValuePair);
            }
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(list, "UTF-8");
            post.setEntity(entity);
            InputStream inputStream = httpClient.execute(post).getEntity()
                    .getContent();
            byte[] buff = new byte[256];
            StringBuffer resultStr = new StringBuffer();
            int n;
            // Reads 256 bytes at a time until read returns -1 or 0.
            while ((n = inputStream.read(buff)) > 0) {
                String string = new String(buff, 0, n);
                resultStr.append(string);
                buff = new byte[256];
            }
            inputStream.close();
            String json = resultStr.toString();
            Logger.debug("post result:" + json);

            String decrypted = null;
            // An empty body returns null without decrypting.
            if (StringUtils2.isEmpty(json)) {
                decrypted = null;
            } else {
                AesUtil.getConfig();
                decrypted = AesUtil.decrypt(resultStr.toString(), key);
            }
            return decrypted;
        } catch (Exception e) {
            Logger.error("post error ", e.fillInStackTrace());
            // Any failure, including a failed decrypt, counts one reconnect attempt; the result of
            // shouldReconnect is ignored here, and the tenth such failure after a successful start
            // triggers a full restart.
            client.shouldReconnect();
            throw e;
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }
}
