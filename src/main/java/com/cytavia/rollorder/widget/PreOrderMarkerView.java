/*
 * LinearLayout that inflates the pre-order marker layout into itself at construction and keeps
 * references to its image and tips text. Only the XML-style (Context, AttributeSet) constructor
 * exists.
 */
package com.cytavia.rollorder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;

/**
 * Description: 地图Pop
 */
public class PreOrderMarkerView extends LinearLayout {
    private Context context;
    private View rootView;
    /**
     * Public, so other code can reach the marker image directly; tipsText is private and has no
     * accessor.
     */
    public ImageView markerImage;
    private TextView tipsText;

    public PreOrderMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the layout's children to this LinearLayout and returns
        // this view, so the lookups below search this view.
        rootView = inflater.inflate(R.layout.tcar_preorder_marker_layout, this);
        tipsText = (TextView) rootView.findViewById(R.id.pre_order_marker_tips);
        markerImage = (ImageView) rootView.findViewById(R.id.pre_order_marker_img);
    }

}
