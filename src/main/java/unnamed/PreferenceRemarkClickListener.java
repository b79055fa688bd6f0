/*
 * Opens a dialog with a preference item's description when the row's remark control is clicked. It
 * builds an AlertDialog on the activity's context, shows it, and then replaces the window's
 * content with the remark layout. The description is put in a TextView that scrolls. The click is
 * recorded in finally.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.lorvalix.biz.mine.more.activity.UserPreferenceActivity;
import com.lorvalix.biz.mine.more.mapi.userpreference.UserPreferenceInfo;
import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PreferenceRemarkClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPoint;
    final PreferenceAdapter adapter;
    final UserPreferenceInfo info;

    static {
        Factory factory = new Factory(
                "PreferenceAdapter.java", PreferenceRemarkClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.lorvalix.biz.mine.more.adapter.PreferenceAdapter$3",
                "android.view.View", "v", "", "void"), 94);
    }

    PreferenceRemarkClickListener(PreferenceAdapter preferenceAdapter,
                                  UserPreferenceInfo userPreferenceInfo) {
        this.adapter = preferenceAdapter;
        this.info = userPreferenceInfo;
    }

    @Override
    public void onClick(View view) {
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
        try {
            // The adapter's context must be a UserPreferenceActivity; the dialog itself is built
            // on that activity's own context field.
            UserPreferenceActivity activity = (UserPreferenceActivity) this.adapter.context;
            UserPreferenceInfo userPreferenceInfo = this.info;
            AlertDialog show = new AlertDialog.Builder(activity.context).create();
            // Tapping outside the dialog dismisses it.
            show.setCanceledOnTouchOutside(true);
            // AlertDialog installs its own layout when first shown, so the window's content is set
            // afterwards to keep the remark layout.
            show.show();
            show.getWindow().setContentView(R.layout.user_preference_remark);
            TextView textView = (TextView) show.getWindow().findViewById(R.id.dialog_remark);
            // Lets a long description scroll inside the TextView instead of being cut off.
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            textView.setText(userPreferenceInfo.describtion);
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
