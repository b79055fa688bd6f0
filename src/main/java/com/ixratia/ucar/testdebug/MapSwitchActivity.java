package com.ixratia.ucar.testdebug;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;

import unnamed.MapSwitchRadioListener;
import unnamed.PrefsUtils;

/**
 * Debug: picks the map SDK (key_map_flag: 1 AMap, 2 Baidu); the app reads it at its next start.
 */
public class MapSwitchActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_switch);
        initTitle("地图切换");
        findViewById(R.id.back_title).setOnClickListener(this);
        RadioGroup group = (RadioGroup) findViewById(R.id.map_switch_group);
        int flag = PrefsUtils.getInt("key_map_flag", 0);
        if (flag == 1) {
            group.check(R.id.amap_map);
        } else if (flag == 2) {
            group.check(R.id.baidu_map);
        }
        // Set after the first check, so showing the stored choice does not write it again.
        group.setOnCheckedChangeListener(new MapSwitchRadioListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_title) {
            finish();
        }
    }
}
