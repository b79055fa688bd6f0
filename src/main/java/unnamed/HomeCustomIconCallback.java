package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.base.mode.CustomIconInfo;
import com.lorvalix.biz.mine.trip.mapi.customicon.CustomIconResponse;

import java.util.ArrayList;

/**
 * Callback for the home icon list, whose body is a plain string (the list as JSON).
 */
final class HomeCustomIconCallback extends MapiCallback<HttpMapiResponse<String>> {
    final CreateOrderPresenter presenter;

    HomeCustomIconCallback(CreateOrderPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    /**
     * The home icon list: kept under key_home_custom_cache (read when the home page is built) and
     * shown. A failure keeps the icons already shown and is not reported.
     */
    @Override
    public final boolean success(HttpMapiResponse<String> result) {
        String content = result.getContent();
        if (TextUtils.isEmpty(content)) {
            return true;
        }
        PrefsUtils.putString("key_home_custom_cache", content);
        CustomIconResponse response = JSON.parseObject(content, CustomIconResponse.class);
        ArrayList<CustomIconInfo> icons = response == null ? null : response.getDisplaySpeedyOrderList();
        presenter.iconList = icons;
        if (presenter.isViewAttached()) {
            ((CustomIconView) presenter.getView()).showIcons(icons != null && !icons.isEmpty() ? icons : presenter.getCustomIcons());
        }
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return true;
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }


    static {
        ELibrary.getLibrary().i1("OTQ5");
    }
}
