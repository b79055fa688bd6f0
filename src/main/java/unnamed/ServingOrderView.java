/*
 * MVP view contract that sets a serving-order description and its visibility.
 */
package unnamed;

public interface ServingOrderView<P extends Object> extends MvpView {
    void setServingOrderDesc(String string);

    void setServingOrderVisible(boolean bl);
}
