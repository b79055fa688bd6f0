/*
 * Enter-animation listener tied to an AnimatedLayout. EnterAnimListener is an inner class, so the
 * constructor must use the qualified form layout.super.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.view.AnimatedLayout;

public final class LayoutFadeAnimation extends AnimatedLayout.EnterAnimListener
{
	final AnimatedLayout layout;

	static
	{
		ELibrary.getLibrary().i1("MTg2");
	}

	public LayoutFadeAnimation(AnimatedLayout layout)
	{
		layout.super((byte) 0);
		this.layout = layout;
	}

	@Override
	public final void onEnterFinished()
	{
	}
}
