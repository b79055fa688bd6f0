/*
 * Shows a bitmap under a square crop frame and lets the user pan it with one finger and pinch-zoom
 * it with two by editing the image matrix. onLayout sizes the crop rectangle and builds a base
 * matrix that fits the bitmap to the view width. onTouchEvent changes a working copy of the
 * current image matrix; on release it either snaps back to that base matrix or pulls the image so
 * it covers the frame. onDraw dims everything outside the frame and outlines it. setImageBitmap
 * has to run before layout for the base matrix to be built, because onLayout skips that step while
 * no bitmap is stored.
 */
package com.ixratia.ucar.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class MatrixImageView extends ImageView
{

    /**
     * Base fit-to-width matrix built in onLayout; its horizontal scale is the smallest scale a
     * gesture may end at.
     */
    private Matrix mMatrix = new Matrix();
    private int viewHeight;
    private float borderWidth;
    private int viewWidth;
    Bitmap bitmap;
    private float lastDistance;
    /**
     * Gesture state: 0 idle, 1 one-finger pan, 2 pinch, 3 locked because the scale type was CENTER
     * on touch-down, in which case moves and extra fingers are ignored.
     */
    private int touchMode = 0;
    /**
     * Scratch matrix reused for every gesture step, so a move does not allocate a new one.
     */
    private Matrix workMatrix = new Matrix();
    float bitmapHeight;
    float bitmapWidth;
    private PointF lastTouch = new PointF();
    float maxScale = 6f;
    float minScale = 2f;
    private final Paint backgroundPaint = new Paint();
    private final Paint borderPaint = new Paint();

    /**
     * Crop frame in view coordinates, set in onLayout; the vertical clamp keeps the image covering
     * its height.
     */
    Rect cropRect = new Rect();

    public MatrixImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Alpha 125 of 255 makes the dimmed area outside the frame about half transparent.
        this.backgroundPaint.setARGB(125, 50, 50, 50);

        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setAntiAlias(true);
        // Border stroke of 2 dp, converted to pixels with the screen density.
        this.borderWidth = (2.0F * getResources().getDisplayMetrics().density);

        setBackgroundColor(Color.BLACK);
    }

    @Override
    public void setImageBitmap(Bitmap bm)
    {
        super.setImageBitmap(bm);
        this.bitmap = bm;
        // The cached dimensions feed the clamp methods; bm is read at once, so it must not be
        // null.
        this.bitmapWidth = this.bitmap.getWidth();
        this.bitmapHeight = this.bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){

        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {

            case MotionEvent.ACTION_DOWN:
                touchMode = 1;
                lastTouch.set(event.getX(), event.getY());
                if(getScaleType() == ScaleType.CENTER) {
                    touchMode = 3;
                    break;
                }
                // The image matrix only takes effect in MATRIX scale type, so each new touch
                // switches to it.
                setScaleType(ScaleType.MATRIX);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                if(touchMode != 3){
                    touchMode = 2;
                    // Starting distance between the two fingers; each move scales by its ratio to
                    // the previous distance.
                    lastDistance = getPointerDistance(event);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if(touchMode == 2){
                    if(event.getPointerCount() >= 2){
                        float distance = getPointerDistance(event);
                        // Distances of 10 px or less are skipped, so fingers that nearly touch do
                        // not produce a huge or unstable ratio.
                        if(distance > 10f){
                            // Example: fingers moving from 200 px to 300 px apart give 1.5, and
                            // the image is scaled about the view centre.
                            float scale = (distance/ lastDistance);
                            lastDistance = distance;
                            workMatrix.set(getImageMatrix());
                            float[] matrixValues = new float[9];
                            workMatrix.getValues(matrixValues);
                            workMatrix.postScale(scale, scale,getWidth() / 2,getHeight() / 2);
                            setImageMatrix(workMatrix);
                        }
                    }
                }else if(touchMode == 1){

                    float xMove = event.getX() - lastTouch.x;
                    float yMove = event.getY() - lastTouch.y;
                    // Moves shorter than 10 px are ignored and lastTouch is kept, so a slow drag
                    // adds up until it passes the threshold.
                    if(Math.sqrt(xMove * xMove + yMove * yMove) > 10){
                        lastTouch.set(event.getX(), event.getY());
                        workMatrix.set(getImageMatrix());
                        float[] values = new float[9];
                        workMatrix.getValues(values);
                        xMove = clampTranslateX(values, xMove);
                        yMove = clampTranslateY(values, yMove);
                        workMatrix.postTranslate(xMove, yMove);
                        setImageMatrix(workMatrix);
                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // On release, a zoom smaller than the base scale restores the base matrix;
                // otherwise a zero move is clamped so that any gap left at an edge is closed.
                float[] fixedPointArr = new float[9];
                getImageMatrix().getValues(fixedPointArr);
                float fixedPonitX = fixedPointArr[Matrix.MSCALE_X];
                mMatrix.getValues(fixedPointArr);
                if(fixedPonitX < fixedPointArr[Matrix.MSCALE_X]){
                    workMatrix.set(mMatrix);
                    setImageMatrix(workMatrix);
                }else{
                    workMatrix.set(getImageMatrix());
                    float[] values = new float[9];
                    workMatrix.getValues(values);
                    float xMove = clampTranslateX(values,0);
                    float yMove = clampTranslateY(values,0);
                    workMatrix.postTranslate(xMove, yMove);
                    setImageMatrix(workMatrix);
                }
                break;
        }

        return true;
    }

    /**
     * Returns the part of dy that keeps the image covering the crop frame vertically. MTRANS_Y may
     * run from cropRect.top minus the overhang (scaled height minus frame height) up to
     * cropRect.top. Example: top 420, frame 1080 and scaled height 1620 give a range of -120 to
     * 420; at -100, a dy of -50 becomes -20. An image shorter than the frame is not moved at all.
     */
    private float clampTranslateY(float[] values, float dy) {

        float imageViewHeight = cropRect.height();
        //图片没满屏
        if(bitmapHeight*values[Matrix.MSCALE_Y] < imageViewHeight){
            dy = 0;
        }
        //向下拉空位
        else if(values[Matrix.MTRANS_Y] + dy > cropRect.top){
            dy = - values[Matrix.MTRANS_Y] + cropRect.top;
        }
        //向上拉空位
        else if(values[Matrix.MTRANS_Y] + dy <
                -(bitmapHeight * values[Matrix.MSCALE_Y] - imageViewHeight) + cropRect.top){
            dy = -(bitmapHeight * values[Matrix.MSCALE_Y] - imageViewHeight) - values[Matrix.MTRANS_Y] + cropRect.top;
        }

        return dy;
    }

    /**
     * Horizontal counterpart, clamped against the full view width: MTRANS_X stays between minus
     * the overhang and 0, and an image narrower than the view gets no horizontal move.
     */
    private float clampTranslateX(float[] values, float dx) {

        float imageViewWidth = getWidth();
        //图片没满屏
        if(bitmapWidth*values[Matrix.MSCALE_X] < imageViewWidth){
            dx = 0;
        }
        //向右拉空位
        else if(values[Matrix.MTRANS_X] + dx > 0){
            dx = -values[Matrix.MTRANS_X];
        }
        //向左拉空位
        else if(values[Matrix.MTRANS_X] + dx <
                -(bitmapWidth * values[Matrix.MSCALE_X] - imageViewWidth)){
            dx = -(bitmapWidth * values[Matrix.MSCALE_X] - imageViewWidth) - values[Matrix.MTRANS_X];
        }

        return dx;
    }

    /**
     * Straight-line distance between the first two pointers; the caller must make sure two
     * pointers exist.
     */
    private static float getPointerDistance(MotionEvent event) {
        float f1 = event.getX(1) - event.getX(0);
        float f2 = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(f1 * f1 + f2 * f2);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.viewHeight = (bottom - top);
        this.viewWidth = (right - left);

        // The crop frame is a square as wide as the view, centred vertically. Example: a 1080 x
        // 1920 view gives top 420 and bottom 1500.
        cropRect.left = 0;
        cropRect.top = (viewHeight-viewWidth) /2 ;
        cropRect.right = viewWidth;
        cropRect.bottom = viewHeight-(viewHeight-viewWidth) /2 ;

        float[] matrixValues = new float[9];
        this.mMatrix.getValues(matrixValues);

        //适配viewWidth
        if (this.bitmap != null) {
            bitmap.getWidth();
            // Scales so the bitmap width fills the view, then shifts up by half the extra height
            // so the image is centred. Example: a 540 x 1200 bitmap in a 1080 x 1920 view gives
            // ratio 2 and a shift of -240.
            float ratio =viewWidth *1.0f / bitmap.getWidth();
            mMatrix.setScale(ratio, ratio);
            float trans =(bitmap.getHeight() * ratio -viewHeight)/2f;
            mMatrix.postTranslate(0, -trans);
            // Each layout pass with a bitmap present resets the displayed matrix to this base.
            setImageMatrix(mMatrix);
        }

    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The clip is saved and restored so the white border, drawn on the frame edges afterwards,
        // is not cut by the clip.
        canvas.save();
        Path cropPath = new Path();
        this.borderPaint.setStrokeWidth(this.borderWidth);
        Rect drawingRect = new Rect();
        getDrawingRect(drawingRect);
        RectF cropRectF = new RectF(this.cropRect);
        cropPath.addRect(cropRectF, Path.Direction.CW);
        this.borderPaint.setColor(Color.WHITE);
        // DIFFERENCE clipping leaves only the area outside the frame drawable, so the dimming fill
        // skips the frame.
        canvas.clipPath(cropPath, Region.Op.DIFFERENCE);
        canvas.drawRect(drawingRect, this.backgroundPaint);
        canvas.restore();
        canvas.drawRect(this.cropRect, this.borderPaint);
    }

}
