/*
 * Five star images act as a touch rating from 1 to 5. Nothing responds until bindListener turns
 * listening on. After that, touching a star lights it and every star before it, and setProgress
 * reports the star count to the RatingListener. The two star drawables are static: the first
 * instance loads them and all later instances share them.
 */
package com.lorvalix.biz.mine.trip.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixratia.ucar.pilot.R;

public class SzRatingBigBar extends LinearLayout implements View.OnTouchListener {

    private ImageView starOne;

    private ImageView starTwo;

    private ImageView starThree;

    private ImageView starFour;

    private ImageView starFive;

    /**
     * Being static, these two Drawable objects are shared by every instance. They are loaded once,
     * from the first instance's resources.
     */
    private static Drawable blackDrawable;

    private static Drawable lightDrawable;

    /**
     * Only checked for null: setProgress calls the listener only when both this and ratingListener
     * are set.
     */
    private View anchorView;

    /**
     * False until bindListener runs, and onTouch ignores every touch while it is false. Nothing in
     * this class sets it back.
     */
    private boolean listening;

    /**
     * Only onTouch updates this; setProgress does not, so a call from code leaves it at the last
     * touched value.
     */
    private int progress = 0;

    private RatingListener ratingListener = null;

    public static interface RatingListener {
        public void onRatingChanged(int rating);
    }
    
    public SzRatingBigBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.sz_rating_big_bar, this);
        starOne = (ImageView) findViewById(R.id.rating_one);
        starTwo = (ImageView) findViewById(R.id.rating_two);
        starThree = (ImageView) findViewById(R.id.rating_three);
        starFour = (ImageView) findViewById(R.id.rating_four);
        starFive = (ImageView) findViewById(R.id.rating_five);
        if (blackDrawable == null) {
            blackDrawable = getResources().getDrawable(R.drawable.appraise_big_black);
        }
        if (lightDrawable == null) {
            lightDrawable = getResources().getDrawable(R.drawable.appraise_big_light);
        }
        starOne.setOnTouchListener(this);
        starTwo.setOnTouchListener(this);
        starThree.setOnTouchListener(this);
        starFour.setOnTouchListener(this);
        starFive.setOnTouchListener(this);
    }

    /**
     * Sets up listening events for this widget.  When a user interacts with the bar,
     * the given listener's onRatingChanged method will be called.
     *
     * @param listener the listener to notify of changes
     */
    public final void bindListener(View anchor, RatingListener listener) {
        
        // A null anchor keeps callbacks off while touches still light the stars.
        this.anchorView = anchor;
        this.ratingListener = listener;
        
        // Listening stays on for the life of the view; a later call only replaces the anchor and
        // the listener.
        listening = true;
    }
    
    /**
     * Lights stars 1 to numStars, blacks out the rest, then reports numStars to the listener.
     * Values outside 1 to 5, such as 0, match no case, so no star is redrawn and nothing is
     * reported. A call from code notifies the listener just as a touch does.
     */
    public final void setProgress(int numStars) {

        switch (numStars) {
        case 1:
            // setBackgroundDrawable sets the star as the ImageView's background, not its image
            // content.
            starOne.setBackgroundDrawable(lightDrawable);
            starTwo.setBackgroundDrawable(blackDrawable);
            starThree.setBackgroundDrawable(blackDrawable);
            starFour.setBackgroundDrawable(blackDrawable);
            starFive.setBackgroundDrawable(blackDrawable);
    
            if (ratingListener != null && anchorView != null) {
                ratingListener.onRatingChanged(numStars);
            }
            break;
        case 2:
            starOne.setBackgroundDrawable(lightDrawable);
            starTwo.setBackgroundDrawable(lightDrawable);
            starThree.setBackgroundDrawable(blackDrawable);
            starFour.setBackgroundDrawable(blackDrawable);
            starFive.setBackgroundDrawable(blackDrawable);
    
            if (ratingListener != null && anchorView != null) {
                ratingListener.onRatingChanged(numStars);
            }
            break;
        case 3:
            starOne.setBackgroundDrawable(lightDrawable);
            starTwo.setBackgroundDrawable(lightDrawable);
            starThree.setBackgroundDrawable(lightDrawable);
            starFour.setBackgroundDrawable(blackDrawable);
            starFive.setBackgroundDrawable(blackDrawable);
    
            if (ratingListener != null && anchorView != null) {
                ratingListener.onRatingChanged(numStars);
            }
            break;
        case 4:
            starOne.setBackgroundDrawable(lightDrawable);
            starTwo.setBackgroundDrawable(lightDrawable);
            starThree.setBackgroundDrawable(lightDrawable);
            starFour.setBackgroundDrawable(lightDrawable);
            starFive.setBackgroundDrawable(blackDrawable);
    
            if (ratingListener != null && anchorView != null) {
                ratingListener.onRatingChanged(numStars);
            }
            break;
        case 5:
            starOne.setBackgroundDrawable(lightDrawable);
            starTwo.setBackgroundDrawable(lightDrawable);
            starThree.setBackgroundDrawable(lightDrawable);
            starFour.setBackgroundDrawable(lightDrawable);
            starFive.setBackgroundDrawable(lightDrawable);
    
            if (ratingListener != null && anchorView != null) {
                ratingListener.onRatingChanged(numStars);
            }
            break;
        }
    
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        // The action is not checked, so every event this listener receives on a star, not only a
        // finished tap, sets and reports the rating again.
        if (listening) {
            int id = view.getId();
            // For example, touching rating_three sets progress to 3 and lights the first three
            // stars.
            if (id == R.id.rating_one) {
                progress = 1;
                setProgress(1);
            } else if (id == R.id.rating_two) {
                progress = 2;
                setProgress(2);
            } else if (id == R.id.rating_three) {
                progress = 3;
                setProgress(3);
            } else if (id == R.id.rating_four) {
                progress = 4;
                setProgress(4);
            } else if (id == R.id.rating_five) {
                progress = 5;
                setProgress(5);
            }
        }
        // Returning false leaves the event unconsumed, so the star's own touch handling still
        // runs.
        return false;
    }
    
}
