package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Map;

import com.ixratia.ucar.pilot.R;

import com.edog.ELibrary;

public final class ChoiceDialogBuilder
{
	/**
	 * Package-visible so the dialog listeners can reach it through their builder field.
	 */
	AlertDialog myDialog;

	static
	{
		ELibrary.getLibrary().i1("MTk1");
	}

	/**
	 * Options of the dialog being built (the builder's extras), or null when it has none.
	 */
	RadioGroup optionGroup;

	/**
	 * Builds and shows the dialog. The left button (negativeText) calls onLeftButtonClick, the right
	 * one (positiveText, or neutralText beside a left one) onRightButtonClick and the single one (neutralText) onButtonClick, each with
	 * the number of checked options; cancelling calls setOnCancleClick. Without any button text
	 * one OK button is shown. A tag is the address of a link on the message (onUrlClick).
	 */
	public final AlertDialog createDialog(Context context, DialogBuilder builder, final DialogCallback option)
	{
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
		content.setPadding(padding, padding / 2, padding, 0);
		// Style 3 puts title and message in its own layout, where its caller places them by id.
		boolean ownTitle = builder.style == 3;
		if (ownTitle)
		{
			LayoutInflater.from(context).inflate(R.layout.onetitle_onedesc_twobutton_style2, content);
			((TextView) content.findViewById(R.id.onetitle_onedesc_twobutton_style2_title)).setText(builder.title);
			((TextView) content.findViewById(R.id.onetitle_onedesc_twobutton_style2_desc)).setText(builder.message);
		}
		// Style 4 (createConfirm) shows a picture above the message; its caller loads it by id.
		if (builder.style == 4)
		{
			LayoutInflater.from(context).inflate(R.layout.onelocationimg_twodesc_twobutton, content);
		}
		if (builder.message != null && !ownTitle)
		{
			TextView messageView = new TextView(context);
			messageView.setTextSize(15);
			messageView.setText(builder.message.contains("<") ? Html.fromHtml(builder.message) : builder.message);
			content.addView(messageView);
			// With a link (tag holds its address), tapping the message hands the address to the callback.
			final String url = builder.tag;
			if (url != null && option != null)
			{
				messageView.getPaint().setUnderlineText(true);
				messageView.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						option.onUrlClick(url);
					}
				});
			}
		}
		optionGroup = null;
		if (builder.extras != null && !builder.extras.isEmpty())
		{
			optionGroup = new RadioGroup(context);
			content.addView(optionGroup);
			bindOptions(builder, option);
		}
		DialogInterface.OnClickListener buttons = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				int checkCount = optionGroup != null && optionGroup.getCheckedRadioButtonId() != -1 ? 1 : 0;
				if (option == null)
				{
					return;
				}
				if (which == DialogInterface.BUTTON_NEGATIVE)
				{
					option.onLeftButtonClick(checkCount);
				}
				else if (which == DialogInterface.BUTTON_POSITIVE || builder.negativeText != null && builder.positiveText == null)
				{
					option.onRightButtonClick(checkCount);
				}
				else
				{
					option.onButtonClick(checkCount);
				}
			}
		};
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context).setView(content).setCancelable(builder.cancelable);
		if (builder.title != null && !ownTitle)
		{
			dialogBuilder.setTitle(builder.title);
		}
		if (builder.negativeText != null)
		{
			dialogBuilder.setNegativeButton(builder.negativeText, buttons);
		}
		if (builder.positiveText != null)
		{
			dialogBuilder.setPositiveButton(builder.positiveText, buttons);
		}
		if (builder.neutralText != null || builder.negativeText == null && builder.positiveText == null)
		{
			dialogBuilder.setNeutralButton(builder.neutralText != null ? builder.neutralText : context.getString(android.R.string.ok), buttons);
		}
		dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				if (option != null)
				{
					option.setOnCancleClick();
				}
			}
		});
		myDialog = dialogBuilder.create();
		myDialog.show();
		return myDialog;
	}

	public final AlertDialog show(Context context, DialogBuilder builder, DialogCallback option)
	{
		return createDialog(context, builder, option);
	}

	// 每个选项一个单选按钮, 标签是值, tag 是键
	private void bindOptions(DialogBuilder builder, DialogCallback option)
	{
		for (Map.Entry<String, String> entry : builder.extras.entrySet())
		{
			RadioButton button = new RadioButton(optionGroup.getContext());
			button.setId(optionGroup.getChildCount() + 1);
			button.setText(entry.getValue());
			button.setTag(entry.getKey());
			optionGroup.addView(button);
		}
		optionGroup.setOnCheckedChangeListener(new ChoiceDialogListener(this, builder, option));
	}
}
