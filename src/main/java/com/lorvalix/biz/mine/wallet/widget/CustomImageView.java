/*
 * An ImageView that rounds the corners of any bitmap set on it. The constructor reads a corner
 * radius in pixels from styled attributes, and setImageBitmap redraws the given bitmap through a
 * rounded-rectangle mask before handing it to ImageView.
 */
package com.lorvalix.biz.mine.wallet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.ixratia.ucar.pilot.R;

public class CustomImageView extends ImageView{

	private int borderRadius;
	
	public CustomImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public CustomImageView(Context context) {
		this(context, null);
	}
	
	public CustomImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		TypedArray array = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.CustomImageViewStyleable,
				defStyle,
                0);
		
		// Only attributes present in the set are visited, so when the radius attribute is absent
		// borderRadius stays 0 and corners stay square; the 10 dp fallback converts by screen
		// density, for example 20 px at density 2.
		int n = array.getIndexCount();
		for (int i = 0; i<n; i++){
			int attr = array.getIndex(i);
			if(attr == R.styleable.CustomImageView_borderRadius)
				borderRadius = array.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
		}
		array.recycle();
	}
	
	@Override
	public void setImageBitmap(Bitmap bm) {
		
		Bitmap bmOut = null;
		// A null bitmap is passed through unchanged, clearing the image.
		if(bm == null)
			bmOut = null;
		else{
			
	        Paint paint = new Paint();
	        int width = bm.getWidth();
	        int height = bm.getHeight();
	        
	        paint.setAntiAlias(true);
	        // A new ARGB_8888 bitmap of the same size lets the area outside the rounded rectangle
	        // stay transparent.
	        bmOut = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	        Canvas canvas = new Canvas(bmOut);
	        canvas.drawRoundRect(new RectF(0, 0, width, height), borderRadius, borderRadius, paint);
	        // SRC_IN keeps source pixels only where the rounded rectangle was drawn, so a 100 by
	        // 60 bitmap with radius 20 loses its corners to transparent arcs.
	        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	        canvas.drawBitmap(bm, 0, 0, paint);
		}
        
        super.setImageBitmap(bmOut);
	}

}
