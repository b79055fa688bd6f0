/*
 * Holds the nearby car list for the home map. NearCarCallback replaces nearByCarList with each
 * answer, calling onNearCarStart before it builds the new list and onNearCarFinish after storing
 * it.
 */
package unnamed;

import android.content.Context;

import com.ixratia.ucar.pilot.mode.NearByCarList;

/**
 * 附近车辆位置
 */
public final class NearByCarLoader {
    public Context context;
    /**
     * 附近车辆的数据
     */
    public NearByCarList nearByCarList = new NearByCarList();

    /**
     * 附近车辆事件监听
     */
    public interface NearByCarListener {
        /**
         * 准备开始加载
         */
        void onNearCarStart();

        /**
         * 加载结束
         */
        void onNearCarFinish();

        /**
         * 是否显示loading
         * @return 是否显示loading
         */
        boolean isShowLoading();
    }

    public NearByCarLoader(Context context) {
        this.context = context;
    }
}
