/*
 * MvpView that also hands out a title string through getTitle.
 */
package unnamed;

public abstract interface TitleProvider<P>
        extends MvpView {
    public abstract String getTitle();
}
