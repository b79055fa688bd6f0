/*
 * Single app-wide toast with a custom layout, shown near the bottom centre of the screen for a
 * short time. The first getInstance call builds it, and later calls return that same object,
 * whatever context they pass. Callers put text in with setText and then call show.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.ixratia.ucar.pilot.R;

public final class CustomToast extends Toast
{
	private static CustomToast instance;
	private static Object LOCK = new Object();
	private LayoutInflater inflater;
	private View view;
	private TextView textView;

	private CustomToast(Context context)
	{
		super(context);
	}

	public static CustomToast getInstance(Context context)
	{
		// Double-checked locking. The unlocked test skips the lock once the toast exists, and the
		// test inside the lock stops two threads that arrive together from each building a toast.
		if (instance == null)
		{
			synchronized (LOCK)
			{
				if (instance == null)
				{
					// The application context is used because the toast outlives any one screen,
					// so it must not hold on to the activity that first asked for it.
					instance = new CustomToast(context.getApplicationContext());
					instance.inflater = LayoutInflater.from(context.getApplicationContext());
					instance.view = instance.inflater.inflate(R.layout.toast_layout, null);
					instance.setView(instance.view);
					instance.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, context.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_100px));
					instance.textView = (TextView) instance.view.findViewById(R.id.TextViewInfo);
					instance.textView.setGravity(Gravity.CENTER_HORIZONTAL);
					instance.setDuration(Toast.LENGTH_SHORT);
				}
			}
		}

		return instance;
	}

	@Override
	public final void show()
	{
		super.show();
	}

	@Override
	public final void setText(CharSequence sequence)
	{
		// Writes into the TextView of the inflated layout, since the toast shows that custom view
		// instead of a standard text view.
		instance.textView.setText(sequence);
	}
}
