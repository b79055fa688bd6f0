/*
 * Shows a single wheel for choosing how many invoice pieces to issue, filled from a list of counts
 * passed in the arguments. onCreateView reads that list and the current count, places the wheel at
 * index count - 1, and hands the wheel to the confirm listener; the cancel button and the mask
 * area get listeners that hold only the fragment. The adapter reads the fragment's list on every
 * call, and the static getters let the listener classes read the list and callback.
 */
package com.lorvalix.biz.mine.invoice.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;
import com.lorvalix.base.fragment.BaseFragment;

import java.util.ArrayList;

import com.ixratia.ucar.pilot.R;
import unnamed.AbstractTimeWheelAdapter;
import unnamed.InvoicePiecesBackListener;
import unnamed.InvoicePiecesCancelListener;
import unnamed.InvoicePiecesWheelConfirmListener;

public class InvoicePiecesFragment extends BaseFragment {
	private View view;
	private ArrayList<Integer> piecesList;//张数列表
	private int selectedPieces = 1;//选中的张数
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_invoice_pieces_layout, null);
		//获得参数
		Bundle bundle = getArguments();
		piecesList = (ArrayList<Integer>) bundle.getSerializable("piecesInvoiceList");
		// The count is turned into a wheel index by subtracting 1, so a count of 3 selects index
		// 2, and the default of 1 selects index 0.
		selectedPieces = Integer.valueOf(bundle.getInt("piecesInvoice",1));
		final AbstractWheel wheel = (AbstractWheel) view.findViewById(R.id.time);
		
		wheel.setViewAdapter(new PiecesWheelAdapter(getActivity()));
		
		wheel.setCurrentItem(selectedPieces - 1);
		
		view.findViewById(R.id.cancel).setOnClickListener(new InvoicePiecesBackListener(InvoicePiecesFragment.this));
		view.findViewById(R.id.complete).setOnClickListener(new InvoicePiecesWheelConfirmListener(InvoicePiecesFragment.this, wheel));
		view.findViewById(R.id.mark_layout).setOnClickListener( new InvoicePiecesCancelListener(InvoicePiecesFragment.this));
		return view;
	}
	
	final class PiecesWheelAdapter extends AbstractTimeWheelAdapter {
		/**
		 * Keeps indexes inside the list: with five entries, -2 becomes 0 and 7 becomes 4.
		 */
		private int clampIndex(int index){
			if (index <= 0) {
				index = 0;
			} else if (index >= piecesList.size()) {
				index = piecesList.size() - 1;
			}
			return index;
		}
		
        protected PiecesWheelAdapter(Context context) {
            super(context, R.layout.time_picker_custom_time, 0);
            
            setItemTextResource(R.id.time_value);
        }

        @Override
        public final int getItemCount() {
            return piecesList.size();
        }

        @Override
        public final View getItemView(int index, View cachedView, ViewGroup parent) {
            // The clamped index is used to read the value, while the unclamped index goes to the
            // base class to build the view.
            Integer time = piecesList.get(clampIndex(index));
            View view = super.getItemView(index, cachedView, parent);
            TextView tv = (TextView) view.findViewById(R.id.time_value);
            tv.setText(time.toString());
            // The view's tag carries the same Integer as its text, so code holding only the view
            // can read the count.
            view.setTag(time);
            return view;
        }
        
        protected final CharSequence getItemText(int index) {
        	index = clampIndex(index);
            return piecesList.get(index).toString();
        }
    }

	public static unnamed.ResultCallback getHostPresenter(InvoicePiecesFragment fragment) {
		return fragment.callback;
	}

	public static unnamed.ResultCallback getHostPresenterAlt(InvoicePiecesFragment fragment) {
		return fragment.callback;
	}

	public static ArrayList<Integer> getPiecesList(InvoicePiecesFragment fragment) {
		return fragment.piecesList;
	}
}
