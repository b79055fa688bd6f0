/*
 * Contract for the home map's centre marker view: visibility of the centre, marker and tip, its
 * title, subtitle, address and hint texts, and access to its views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.lorvalix.homepage.widget.CenterMarkView;

public interface HomeMarkerView<P extends Object> extends MvpView {
    void setCenterVisible(boolean visible);

    void setMarkerVisible(boolean visible);

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setAddress(String address);

    void setHint(String hint);

    void setTipVisible(boolean visible);

    View getRootView();

    ImageView getMarkImage();

    CenterMarkView getCenterMarkView();
}
