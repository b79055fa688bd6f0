/*
 * Shows a card hint image chosen by the "tag" argument, one image for cv2_tip and another for
 * term_tip, and passes a click anywhere on the view to a TipClickListener given this fragment.
 */
package com.lorvalix.biz.mine.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvalix.base.fragment.BaseFragment;

import com.ixratia.ucar.pilot.R;
import unnamed.TipClickListener;

public class CreditcardTipFragment extends BaseFragment {
    private View view;
    public String tag = "";

    @Override
    public final void parseArguments(Bundle args) {
        // getString returns null when the key is absent, which replaces the default "" and matches
        // neither branch below.
        tag = args.getString("tag");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.creditcard_tip_fragment, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.tip_img);
        // Any other tag leaves the image as the layout defines it.
        if ("cv2_tip".equals(tag)) {
            imageView.setImageResource(R.drawable.hint_card_ccv);
        } else if ("term_tip".equals(tag)) {
            imageView.setImageResource(R.drawable.hint_card_term);
        }
        view.setOnClickListener(new TipClickListener(this));

        return view;
    }
}
