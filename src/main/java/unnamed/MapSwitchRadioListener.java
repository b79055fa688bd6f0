/*
 * Stores the chosen map provider under the preference key "key_map_flag" as soon as the selection
 * changes.
 */
package unnamed;

import android.widget.RadioGroup;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.testdebug.MapSwitchActivity;

public final class MapSwitchRadioListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final MapSwitchActivity activity;

    public MapSwitchRadioListener(MapSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Baidu is stored as 2 and AMap as 1. Any other id writes nothing and leaves the stored
        // flag as it was.
        switch (checkedId) {
            case R.id.baidu_map:
                PrefsUtils.putInt("key_map_flag", 2);
                break;
            case R.id.amap_map:
                PrefsUtils.putInt("key_map_flag", 1);
                break;
        }
    }
}
