package unnamed;

import com.edog.ELibrary;
import com.cytavia.trip.activity.TCarAppraiseDriverActivity;
import com.cytavia.trip.mapi.tcarappraisedriverlabel.TCarAppraiseDriverLabelResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

/**
 * Callback for the driver appraisal label request. It keeps the activity so the result can be
 * applied there.
 */
public final class AppraiseLabelsCallback
        extends MapiCallback<HttpMapiResponse<TCarAppraiseDriverLabelResponse>> {
    final TCarAppraiseDriverActivity activity;

    static {
        ELibrary.getLibrary().i1("Mjc=");
    }

    public AppraiseLabelsCallback(TCarAppraiseDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean success(HttpMapiResponse<TCarAppraiseDriverLabelResponse> response) {
        // The labels the stars offer (five-star praise, low-star complaints) are built from the list.
        if (response.getContent() != null && response.getContent().getDescList() != null) {
            TCarAppraiseDriverActivity.setLabelList(activity, response.getContent().getDescList());
            TCarAppraiseDriverActivity.loadLabels(activity);
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object result) {
        return false;
    }

    /**
     * Returns false, so unlike TCarDispatchCreateOrderCallback this request opts out of the loading display.
     */
    @Override
    public final boolean isShowLoading() {
        return false;
    }
}
