/*
 * Permission callback that keeps the BaseActivity and title belonging to the permission request
 * whose result it receives through onResult.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.activity.BaseActivity;

final class ActivityTask extends PermissionCallback
{
	final BaseActivity activity;
	final String title;

	static
	{
		ELibrary.getLibrary().i1("MTgy");
	}

	ActivityTask(BaseActivity activity, String title)
	{
		this.activity = activity;
		this.title = title;
	}

	@Override
	public final void onResult(boolean granted)
	{
	}
}
