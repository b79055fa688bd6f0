/*
 * Maps the checked button of a six-button radio group to an environment level from 0 to 5 and
 * passes it to the activity's static setEnvLevel.
 */
package unnamed;

import android.widget.RadioGroup;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.testdebug.ChooseServiceActivity;

public final class ChooseServiceRadioListener implements
        android.widget.RadioGroup.OnCheckedChangeListener {
    final ChooseServiceActivity activity;

    public ChooseServiceRadioListener(ChooseServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button id maps to its digit, so radio3 sets level 3. Any other id matches no case
        // and leaves the level unchanged.
        switch (checkedId) {
            case R.id.radio0:
                ChooseServiceActivity.setEnvLevel(activity, 0);
                break;
            case R.id.radio1:
                ChooseServiceActivity.setEnvLevel(activity, 1);
                break;
            case R.id.radio2:
                ChooseServiceActivity.setEnvLevel(activity, 2);
                break;
            case R.id.radio3:
                ChooseServiceActivity.setEnvLevel(activity, 3);
                break;
            case R.id.radio4:
                ChooseServiceActivity.setEnvLevel(activity, 4);
                break;
            case R.id.radio5:
                ChooseServiceActivity.setEnvLevel(activity, 5);
                break;
        }
    }
}
