/*
 * Handles the "no" choice on one preference row. When the activity's selected list has a non-null
 * item at this position, it marks that item DISSELECT, shows the save button and rebinds the
 * adapter with the list. It then applies the "no" look to the row's holder and records the click
 * in finally.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.more.activity.UserPreferenceActivity;
import com.lorvalix.biz.mine.more.mapi.userpreference.UserPreferenceInfo;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PreferenceNoClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPoint;
    final PreferenceAdapter adapter;
    final PreferenceAdapter.ViewHolder holder;
    final int position;

    static {
        Factory factory = new Factory(
                "PreferenceAdapter.java", PreferenceNoClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.lorvalix.biz.mine.more.adapter.PreferenceAdapter$2",
                "android.view.View", "v", "", "void"), 84);
    }

    PreferenceNoClickListener(PreferenceAdapter preferenceAdapter, int i,
                              PreferenceAdapter.ViewHolder viewHolder) {
        this.adapter = preferenceAdapter;
        this.position = i;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
        try {
            // The adapter's context must be a UserPreferenceActivity; any other context makes this
            // cast throw.
            UserPreferenceActivity activity = (UserPreferenceActivity) this.adapter.context;
            int i = this.position;
            // Skips the update when the list is null, the position is at or past its end, or the
            // entry is null.
            if (activity.selectedList != null && i < activity.selectedList.size() && activity.selectedList.get(i) != null) {
                activity.selectedList.get(i).setOption(UserPreferenceInfo.DISSELECT);
                activity.saveButton.setVisibility(View.VISIBLE);
                // Rebinding refreshes every row from the updated list.
                activity.adapter.setItems(activity.selectedList);
            }
            // Runs whether or not the guard passed, so the row changes its look even when no item
            // was updated.
            this.adapter.applyNoState(this.holder);
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
