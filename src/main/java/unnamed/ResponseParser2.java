/*
 * Decides from the response JSON's keys whether to hand back a new JsonResult. "form" is checked
 * before "status". For the listed status values, the new result carries the same node, callback
 * and JSON. A TID_REFRESH status instead updates the stored account records and yields no result.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alipay.sdk.exception.NetErrorException;

import org.json.JSONObject;

/**
 * Reads the server's answer in a JsonResult and gives the JsonResult to act on, or null.
 */
public final class ResponseParser2 {

    /**
     * 解析返回结果
     */
    public static JsonResult parseResponse(JsonResult jsonResult) throws NetErrorException {

        // jsonResult.json must be non-null, because json.has is called on it directly.
        CarNode node = jsonResult.listener;
        JsonCallback callback = jsonResult.callback;
        JSONObject json = jsonResult.json;
        JsonResult resultControl = null;
        // 包含form格式
        if (json.has("form")) {
            // When both keys are present, "form" wins and status is never read.
            resultControl = new JsonResult(node, callback);
            // 赋值response
            resultControl.setJson(jsonResult.json);
        }
        // 包含status格式
        else if (json.has("status")) {
            // 解析status
            com.alipay.sdk.protocol.f status = com.alipay.sdk.protocol.f.a(json.optString("status"));
            // Only these three statuses produce a result; TID_REFRESH and every other value leave
            // it null.
            switch (status) {
                case SUCCESS:
                case NOT_POP_TYPE:
                case POP_TYPE:
                    resultControl = new JsonResult(node, callback);
                    // 赋值response
                    resultControl.setJson(json);
                    break;
                case TID_REFRESH:
                    // Uses the stored uid and token. It inserts an account row with two empty
                    // fields, then deletes the record whose key is built from uid and token.
                    Context _context = ImageLoader.getAppContext();
                    String uid = UserStore.getInstance(_context).getUid();
                    String token = UserStore.getInstance(_context).getToken();

                    OrderDbHelper dbHelper = new OrderDbHelper(_context);
                    SQLiteDatabase dataBase = null;
                    try {
                        dataBase = dbHelper.getWritableDatabase();
                        dbHelper.insertAccount(dataBase, uid, token, "", "");
                        String id = OrderDbHelper.buildKey(uid, token);
                        OrderDbHelper.deleteRecord(dataBase, id);
                    } catch (Exception e) {

                    } finally {
                        // Any exception above is swallowed. The database is closed if it is open,
                        // and the helper is closed afterwards.
                        if (dataBase != null && dataBase.isOpen()) {
                            dataBase.close();
                        }
                    }
                    dbHelper.close();
                    break;
                default:
                    break;
            }
        }
        // Null when neither key exists, for TID_REFRESH, and for unlisted statuses.
        return resultControl;
    }
}
