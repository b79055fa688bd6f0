package unnamed;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.widget.SlideShowView;

/**
 * A Handler tied to one SlideShowView. Every message, whatever its content, moves the view's pager
 * to the view's current index.
 */
public final class SlideShowHandler extends Handler {
    final SlideShowView view;

    static {
        ELibrary.getLibrary().i1("ODM5");
    }

    /**
     * The no-argument Handler constructor binds this handler to the Looper of the thread that
     * creates it.
     */
    public SlideShowHandler(SlideShowView view) {
        this.view = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        // AutoScrollTask moved the index on its thread; the page turns here.
        SlideShowView.getViewPager(view).setCurrentItem(SlideShowView.getCurrentIndex(view));
    }
}
