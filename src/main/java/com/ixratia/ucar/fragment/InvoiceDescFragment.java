/*
 * Shows a dialog of invoice notes taken from the "descriptions" string-list argument. The first
 * entry becomes the title, and each later entry is inflated as its own row and appended to
 * add_desc_layout in order. A click on base_content_ closes the dialog through
 * InvoiceDescCloseListener.
 */
package com.ixratia.ucar.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;

import java.util.ArrayList;

import unnamed.InvoiceDescCloseListener;

/**
 *     发票说明 -- 弹窗页面
 */
public class InvoiceDescFragment  extends DialogFragment {

	private View view;
	//说明总内容 (the "descriptions" argument)
	private ArrayList<String> descriptions= new ArrayList<String>();;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.invoice_description_fragment, null);
		TextView titleTx = (TextView) view.findViewById(R.id.title);
		if (getArguments() != null) {
			// getStringArrayList can return null, which replaces the empty default list; the check
			// below handles both null and empty.
			descriptions = getArguments().getStringArrayList("descriptions");
		}
		if(descriptions !=null && descriptions.size()>0)
		{
			titleTx.setText(descriptions.get(0));
			ArrayList<String> options=descriptions;
			LinearLayout add_desc_layout = (LinearLayout) view.findViewById(R.id.add_desc_layout);

			// Starts at 1 because entry 0 is already used as the title; for three entries, rows
			// are added for entries 1 and 2.
			for(int i = 1; i< options.size(); i++)
			{
				String context = options.get(i);
				LinearLayout item = (LinearLayout) View.inflate(getActivity(), R.layout.invoice_desc_item, null);
				TextView invoice_desc_tx = (TextView) item.findViewById(R.id.invoice_desc_tx);
				invoice_desc_tx.setText(context);
				if(i>0){
					// Gives each row a top padding of dd_dimen_24px so it is spaced from the
					// content above it.
					int padding = getResources().getDimensionPixelSize(R.dimen.dd_dimen_24px);
					invoice_desc_tx.setPadding(0,padding,0,0);
				}else
				{
					invoice_desc_tx.setPadding(0,0,0,0);
				}
				add_desc_layout.addView(item);
			}
		}

		//关闭
		view.findViewById(R.id.base_content_).setOnClickListener(new InvoiceDescCloseListener(this));
		return view;
	}
}
