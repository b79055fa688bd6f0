/*
 * MVP view that shows custom icons and supplies an icon key string.
 */
package unnamed;

import com.lorvalix.base.mode.CustomIconInfo;

import java.util.List;

public interface CustomIconView<P extends Object> extends MvpView {
    void showIcons(List<CustomIconInfo> entities);

    String getIconKey();
}
