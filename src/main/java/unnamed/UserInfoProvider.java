package unnamed;

/**
 * 用户信息提供者<br>
 *
 *
 */
public interface UserInfoProvider {

    /**
     * 用户ID
     */
    String getUid();

    /**
     * 获取当前用户的SessionID
     */
    String getSessionId();

    /**
     * 获取定位信息
     */
    Double[] getLocation();

    /**
     * 获取定位城市
     */
    String getCityName();
}
