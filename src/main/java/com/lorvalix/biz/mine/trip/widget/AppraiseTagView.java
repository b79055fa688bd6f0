/*
 * A single appraisal tag: a text label and an icon showing a good or bad mark, each in an
 * unselected and a selected form. setLabel sets the text and the good or bad kind.
 * setSelectedState later switches the text colour, the icon and the View selected flag, reading
 * the kind that setLabel stored.
 */
package com.lorvalix.biz.mine.trip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;

/**
 * 评价标签
 * 
 */
public class AppraiseTagView extends LinearLayout {

    private TextView labelText;

    private ImageView iconImage;

    /**
     * Set only by setLabel and false until then, so setSelectedState on a fresh tag uses the bad
     * icons.
     */
    private boolean positive;

    /**
     * This is the only constructor, the one layout inflation calls, so the tag can be built from
     * XML but not with a one-argument new.
     */
    public AppraiseTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.trip_detail_appraise_tag, this);

        labelText = (TextView) findViewById(R.id.appraise_text_id);

        iconImage = (ImageView) findViewById(R.id.appraise_image_id);
    }

    /**
     * 标签是正面还是负面
     */
    public final void setLabel(String label, boolean isPos) {

        labelText.setText(label);

        // Only the icon returns to its unselected form. Text colour and the View selected flag
        // stay as they were until setSelectedState(false) runs.
        if (isPos) {
            iconImage.setImageDrawable(getResources().getDrawable(
                    R.drawable.judge_good_unselected));
            this.positive = true;
        } else {
            iconImage.setImageDrawable(getResources().getDrawable(
                    R.drawable.judge_bad_unselected));
            this.positive = false;
        }
    }

    /**
     * 是否被选取
     */
    public final void setSelectedState(boolean isSelected) {
        // 标签背景不发生变化
        if (labelText.length() > 0) {
            // 标签字体变色
            if (isSelected) {
                labelText.setTextColor(getResources().getColor(
                        R.color.yellow_abnormal));
            } else {
                labelText.setTextColor(getResources().getColor(
                        R.color.common_color_one_666666));
            }
            // setSelected
            if (isSelected) {
                // This is reached only with a non-empty label. An empty label leaves colour, icon
                // and flag untouched, which is why AppraiseLabelView also calls setSelected
                // directly.
                this.setSelected(true);
                if (this.positive) {
                    iconImage.setImageDrawable(getResources().getDrawable(
                            R.drawable.judge_good_selected));
                } else {
                    iconImage.setImageDrawable(getResources().getDrawable(
                            R.drawable.judge_bad_selected));
                }
            } else {
                this.setSelected(false);
                if (this.positive) {
                    iconImage.setImageDrawable(getResources().getDrawable(
                            R.drawable.judge_good_unselected));
                } else {
                    iconImage.setImageDrawable(getResources().getDrawable(
                            R.drawable.judge_bad_unselected));
                }
            }
        }
    }

}
