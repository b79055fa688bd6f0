/*
 * Asks the horizontal list view for a new layout when run, so the request can be posted and
 * carried out later.
 */
package unnamed;

import com.ixratia.ucar.activity.flight.HorizontalListView;

public final class HorizontalListViewLayoutRunnable implements Runnable
{
    final HorizontalListView listView;

    public HorizontalListViewLayoutRunnable(HorizontalListView horizontallistview)
    {
        listView = horizontallistview;
    }

    @Override
    public final void run()
    {
        listView.requestLayout();
    }
}
