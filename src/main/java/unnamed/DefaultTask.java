/*
 * Permission callback whose onResult ignores the outcome, granted or not.
 */
package unnamed;

public final class DefaultTask extends PermissionCallback
{
	@Override
	public final void onResult(boolean granted)
	{
	}
}
