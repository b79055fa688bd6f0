package unnamed;

import android.graphics.Bitmap;

import com.edog.ELibrary;

/**
 * Bitmap callback that keeps the MyUserPromotionCallback it was created for.
 */
final class MyUserImageCallback extends BitmapCallbackAdapter
{
	final MyUserPromotionCallback owner;

	static
	{
		// Runs once, when the class is first loaded.
		ELibrary.getLibrary().i1("MjY4NDM2OTIx");
	}

	MyUserImageCallback(MyUserPromotionCallback promotioncallback)
	{
		super();
		owner = promotioncallback;
	}

	public final void onLoadStart()
	{

	}

	public final void onBitmapLoaded(Bitmap bitmap)
	{
		// The promotion's image becomes the banner of the user page.
		if (owner.presenter.isViewAttached())
		{
			((MyUserHomeView) owner.presenter.getView()).showBackground(true, bitmap);
		}
	}
}
