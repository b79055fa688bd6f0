package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.mapi.userpreference.UserPreferenceInfo;

import java.util.ArrayList;

/**
 * Row listeners cast context to UserPreferenceActivity, so this adapter must be built with that
 * activity.
 */
public final class PreferenceAdapter extends ArrayAdapter<UserPreferenceInfo> {
    Context context;

    static {
        ELibrary.getLibrary().i1("NjQ3");
    }

    public PreferenceAdapter(Context context2) {
        super(context2, 0);
        this.context = context2;
    }

    public final void setItems(ArrayList<UserPreferenceInfo> arrayList) {

    }

    /**
     * Holds one row's views. The yes and no listeners pass it back to applyYesState or
     * applyNoState.
     */
    public static final class ViewHolder {
        TextView nameView;
        Button optionButton;
        Button remarkButton;
        ImageView yesIcon;
        ImageView noIcon;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }

    final void applyYesState(ViewHolder viewHolder) {

    }

    final void applyNoState(ViewHolder viewHolder) {

    }
}
