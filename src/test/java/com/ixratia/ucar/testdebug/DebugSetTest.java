package com.ixratia.ucar.testdebug;

import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.lastToast;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.common.AspectjEditActivity;
import com.lorvalix.common.AspectjTipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.EventCodeMapStore;
import unnamed.PrefsUtils;
import unnamed.ResourceIds;

/**
 * The debug screen makes the base data again and opens the push test, whose push the server sends; the map and
 * server switches take a choice; the click tracking's tip and edit windows answer their buttons.
 */
public class DebugSetTest extends LocalServerTest {
  @Test
  public void baseDataAndPushTest() throws Exception {
    signIn(server, "13600136000");
    DebugSetActivity debug = Robolectric.buildActivity(DebugSetActivity.class).setup().get();

    debug.findViewById(R.id.make_primitive_base_data).performClick();
    waitFor(() -> "原始基础数据生产成功".equals(lastToast()));
    assertEquals("原始基础数据生产成功", lastToast());

    debug.findViewById(R.id.push_text).performClick();
    Intent next = shadowOf(debug).getNextStartedActivity();
    assertEquals(PushTestActivity.class.getName(), next.getComponent().getClassName());
    PushTestActivity push = Robolectric.buildActivity(PushTestActivity.class, next).setup().get();
    ((EditText) push.findViewById(R.id.push_test_message)).setText("hello");
    push.findViewById(R.id.push_test_send).performClick();
    // The raw answer is shown as it came (wrapped, so its quotes are escaped).
    waitFor(() -> String.valueOf(lastToast()).contains("code\\\":1"));
    assertTrue(lastToast(), lastToast().contains("code\\\":1"));
  }

  @Test
  public void switchPagesAndEventCodeWindows() throws Exception {
    // The map SDK is kept for the next start.
    MapSwitchActivity map = Robolectric.buildActivity(MapSwitchActivity.class).setup().get();
    map.findViewById(R.id.baidu_map).performClick();
    assertEquals(2, PrefsUtils.getInt("key_map_flag", 0));
    map.findViewById(R.id.amap_map).performClick();
    assertEquals(1, PrefsUtils.getInt("key_map_flag", 0));

    // The stored level (none: the local one) checks the first radio; another one can be chosen.
    ChooseServiceActivity service = Robolectric.buildActivity(ChooseServiceActivity.class).setup().get();
    RadioGroup levels = service.findViewById(R.id.radioGroup1);
    assertEquals(R.id.radio0, levels.getCheckedRadioButtonId());
    service.findViewById(R.id.radio3).performClick();
    assertEquals(R.id.radio3, levels.getCheckedRadioButtonId());

    // The click tracking's windows: the tip closes, the edit window keeps the edited code.
    AspectjTipActivity tip = Robolectric.buildActivity(AspectjTipActivity.class, new Intent()
        .putExtra("title", "WD_gd").putExtra("firstButton", "关闭").putExtra("secondButton", "确定")).setup().get();
    tip.findViewById(ResourceIds.ViewIds.onetitle_twobutton_leftbutton).performClick();
    assertTrue(tip.isFinishing());
    AspectjEditActivity edit = Robolectric.buildActivity(AspectjEditActivity.class, new Intent()
        .putExtra("key", "WD_gd").putExtra("value", "1")).setup().get();
    ((EditText) edit.findViewById(ResourceIds.ViewIds.onetitle_twobutton_title)).setText("2");
    edit.findViewById(ResourceIds.ViewIds.onetitle_twobutton_rightbutton).performClick();
    assertTrue(edit.isFinishing());
    assertEquals("2", EventCodeMapStore.getInstance().getEventCodeMap().get("WD_gd"));
  }
}
