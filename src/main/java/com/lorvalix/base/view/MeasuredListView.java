/*
 * List view whose height is measured with an AT_MOST limit, whatever the parent asks, so it grows
 * to show all its rows.
 */
package com.lorvalix.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MeasuredListView extends ListView
{

  // INITIALIZE
  public MeasuredListView( Context context, AttributeSet attrs, int defStyle )
  {
    super( context, attrs, defStyle );
  }

  public MeasuredListView( Context context, AttributeSet attrs )
  {
    super( context, attrs, 0 );
  }

  public MeasuredListView( Context context )
  {
    super( context, null );
  }

  // OVERRIDE

  @Override
  protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec )
  {
    // Shifting by two keeps the size inside the bits a MeasureSpec leaves free beside its two mode
    // bits.
    heightMeasureSpec = MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST );
    super.onMeasure( widthMeasureSpec, heightMeasureSpec );
  }

}
