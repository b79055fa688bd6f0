package unnamed;

import com.lorvalix.homepage.fragment.MainMapFragment;
import com.lorvalix.homepage.widget.CenterMarkView;

/**
 * Shows the centre marker's subtitle once the marker has settled: the text line that takes the
 * marker icon's place.
 */
public final class DelayedSubtitleTask implements Runnable {
    final MainMapFragment fragment;
    final String text;

    public DelayedSubtitleTask(MainMapFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        CenterMarkView markView = fragment.getCenterMarkView();
        if (markView != null && markView.addressText != null && fragment.isAdded()) {
            fragment.setMarkerVisible(false);
            markView.addressText.setText(text);
        }
    }
}
