/*
 * MVP view contract that receives a position as its current index.
 */
package unnamed;

public interface IndexView<P extends Object> extends MvpView {
    void setIndex(int position);
}
