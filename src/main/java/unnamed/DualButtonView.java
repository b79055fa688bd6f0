/*
 * A view contract exposing its positive and negative buttons to callers.
 */
package unnamed;

import android.widget.Button;

/**
 * 通用双按钮view接口定义
 */
public interface DualButtonView<P> extends MvpView {

    Button getPositiveButton();

    Button getNegativeButton();

}
