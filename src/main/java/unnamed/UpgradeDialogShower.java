package unnamed;

import android.app.Activity;

import com.lorvalix.common.upgrade.UpdateInfo;

/**
 * Shows an update prompt for an Activity; UpgradeDialogManager implements it.
 */
public abstract interface UpgradeDialogShower
{
  public abstract void showUpdate(Activity paramActivity, UpdateInfo paramUpdateInfo);
}
