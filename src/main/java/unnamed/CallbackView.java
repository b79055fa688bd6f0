package unnamed;

/**
 * A page whose order button follows whether the order can be sent.
 */
public interface CallbackView<P extends Object> extends MvpView {
    void setOrderButtonEnabled(boolean enabled);
}
