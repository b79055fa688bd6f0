/*
 * Shows a wheel picker over a list of integer piece counts taken from the fragment arguments, and
 * wires the cancel, complete and mark views to listener classes. onCreateView reads the list and a
 * preselected value, installs the inner adapter and moves the wheel to that value. The adapter
 * reads the list through getPieces on every call.
 */
package com.cytavia.order.fragement;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;
import com.lorvalix.base.fragment.BaseFragment;

import java.util.ArrayList;

import unnamed.AbstractTimeWheelAdapter;
import unnamed.ResultCallback;
import unnamed.TipPiecesClickListener;
import unnamed.TipWheelClickListener;
import unnamed.TipPiecesMarkClickListener;

public class TipPiecesFragment extends BaseFragment {
	private View view;
	/**
	 * Starts at 1; onCreateView replaces it with the argument value, which also falls back to 1
	 * when the key is missing.
	 */
	private int selectedPiece = 1;
	private ArrayList<Integer> invoicePieces;
	final class PiecesWheelAdapter extends
			AbstractTimeWheelAdapter {
		protected PiecesWheelAdapter(Context t) {
			super(t, R.layout.time_picker_custom_time, 0);
			setItemTextResource(R.id.time_value);
		}

		@Override
		public final View getItemView(int index, View cachedView, ViewGroup parent) {
			// Item text and tag come from the same clamped entry, and the tag puts the boxed value
			// on the returned view.
			Integer item = (Integer) getPieces(TipPiecesFragment.this).get(clampIndex(index));
			View view = super.getItemView(index, cachedView, parent);
			TextView textView = (TextView) view.findViewById(R.id.time_value);
			textView.setText(item.toString());
			view.setTag(item);
			return view;
		}

		@Override
		public final int getItemsCount() {
			return getPieces(TipPiecesFragment.this).size();
		}
		// Keeps the index inside the bounds of the pieces list
		private int clampIndex(int index) {
			// With three pieces, index -1 gives 0, index 5 gives 2, and index 1 stays 1.
			if (index <= 0) {
				return 0;
			} else if (index >= getPieces(TipPiecesFragment.this).size()) {
				return getPieces(TipPiecesFragment.this).size() - 1;
			}
			return index;
		}
		@Override
		protected final CharSequence getItemText(int index) {
			index = clampIndex(index);
			return ((Integer) getPieces(TipPiecesFragment.this).get(index))
					.toString();
		}

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_invoice_pieces_layout, null);
		Bundle bundle = getArguments();
		// Without arguments the view comes back bare: the wheel gets no adapter and none of the
		// three listeners is attached.
		if(null != bundle){
			invoicePieces = (ArrayList<Integer>)bundle.getSerializable("piecesInvoiceList");
			selectedPiece = Integer.valueOf(bundle.getInt("piecesInvoice",1));
			AbstractWheel piecesWheel = (AbstractWheel) view.findViewById(R.id.time);
			piecesWheel.setViewAdapter(new PiecesWheelAdapter(getActivity()));
			// indexOf boxes selectedPiece and matches by value, so a list [1, 2, 3] with value 2
			// starts on index 1; a null or empty list starts at 0.
			piecesWheel.setCurrentItem(invoicePieces != null && invoicePieces.size() > 0 ? invoicePieces.indexOf(selectedPiece) : 0);
			view.findViewById(R.id.cancel).setOnClickListener(new TipPiecesClickListener(this));
			view.findViewById(R.id.complete).setOnClickListener(new TipWheelClickListener(this,piecesWheel));
			view.findViewById(R.id.mark_layout).setOnClickListener(new TipPiecesMarkClickListener(this));
		}
		return view;
	}

	/**
	 * Returns the same callback field as getPieceCallback.
	 */
	public static ResultCallback getPieceListener(TipPiecesFragment tipPiecesFragment) {
		return tipPiecesFragment.callback;
	}

	public static ArrayList getPieces(TipPiecesFragment tipPiecesFragment) {
		return tipPiecesFragment.invoicePieces;
	}

	public static ResultCallback getPieceCallback(TipPiecesFragment tipPiecesFragment) {
		return tipPiecesFragment.callback;
	}
}
