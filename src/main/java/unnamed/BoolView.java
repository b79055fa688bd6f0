/*
 * MVP view contract with one method that receives a boolean state.
 */
package unnamed;

public interface BoolView<P extends Object> extends MvpView {
    void setState(boolean b);
}
