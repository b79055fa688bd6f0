/*
 * Frame layout that can play a one-off enter animation each time it is attached to a window, set
 * up from XML attributes. The constructor reads whether the animation is on, which of three kinds
 * to play and a start delay. onAttachedToWindow then hides the layout, cancels any animation still
 * set, and builds a 300 ms fade, fade plus top slide, or fade plus bottom animation from resources
 * loaded once. It also attaches a listener object that is handed the layout. Detaching cancels the
 * animation, and repeated attaches reconfigure the same animation instances.
 */
package com.lorvalix.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.edog.ELibrary;

import com.ixratia.ucar.pilot.R;
import unnamed.LayoutFadeAnimation;
import unnamed.LayoutScaleAnimation;
import unnamed.LayoutSlideAnimation;

public class AnimatedLayout extends FrameLayout 
{
  
  private boolean enterAnimEnable     = false;
  
  private EnterAnimType enterAnimType = EnterAnimType.FADE_IN;
  
  /**
   * Start delay in milliseconds. For FADE_IN and TOP_IN a value of 0 is replaced by 100 ms.
   */
  private int enterAnimOffset = 0;
  
  /**
   * Field initializers run after the FrameLayout constructor, so getContext() already returns the
   * context passed in.
   */
  private Animation topInAnim     = AnimationUtils.loadAnimation( getContext(), R.anim.top_in );
  private Animation topOutAnim    = AnimationUtils.loadAnimation( getContext(), R.anim.top_out );
  
  private Animation bottomInAnim  = AnimationUtils.loadAnimation( getContext(), R.anim.bottom_in );
  private Animation bottomOutAnim = AnimationUtils.loadAnimation( getContext(), R.anim.bottom_out );
  
  private Animation fadeInAnim    = AnimationUtils.loadAnimation( getContext(), R.anim.fade_in );
  private Animation fadeOutAnim   = AnimationUtils.loadAnimation( getContext(), R.anim.fade_out );
  
  private Interpolator mInterpolator =  new AccelerateDecelerateInterpolator();
  
  /*
   * CONSTRUCTORS
   */
  
  public AnimatedLayout( Context context )
  {
    this( context, null );
  }
  
  public AnimatedLayout( Context context, AttributeSet attrs )
  {
    this( context, attrs, 0 );
    
  }
  
  public AnimatedLayout( Context context, AttributeSet attrs, int defStyle )
  {
    super( context, attrs, defStyle );
    
    if ( null != attrs )
    {
      final TypedArray mTypedArray = context.obtainStyledAttributes( attrs, R.styleable.AmimatedLayout );
      if ( null != mTypedArray )
      {
        enterAnimEnable = mTypedArray.getBoolean( 
            R.styleable.AmimatedLayout_enterAnimEnable, false );
        // The stored integer is used as an index into values(), so the attribute must be 0 for
        // FADE_IN, 1 for TOP_IN or 2 for BOTTOM_IN. Any other number throws
        // ArrayIndexOutOfBoundsException.
        enterAnimType = EnterAnimType.values(  )[ mTypedArray.getInt( 
            R.styleable.AmimatedLayout_enterAnimType, EnterAnimType.FADE_IN.ordinal(  ) ) ];
        enterAnimOffset = mTypedArray.getInt(
            R.styleable.AmimatedLayout_enterAnimOffset, 0 );
        
      }
      
    }
  }
  
  /*
   * METHODS
   */

  @Override
  protected void onAttachedToWindow(  )
  {
    super.onAttachedToWindow(  );
    
    if ( enterAnimEnable )
    {
      switch ( enterAnimType )
      {
        case FADE_IN:
        {
          // The layout starts invisible, and the listener created below is given this layout.
          this.setVisibility( View.INVISIBLE );

          // Stops an animation left from a previous attach, because the fade instance is reused
          // and reconfigured below.
          cancelAnimation(  );

          fadeInAnim.setInterpolator( new AccelerateDecelerateInterpolator(  ) );
          fadeInAnim.setDuration( 300 );

          this.setAnimation( fadeInAnim );
          
          // Example: an offset of 0 gives a 100 ms delay, while an offset of 250 gives 250 ms.
          fadeInAnim.setStartOffset(  ( long )( enterAnimOffset != 0 ? enterAnimOffset : 100 ) );
          
          fadeInAnim.start(  );
          fadeInAnim.setAnimationListener( new LayoutFadeAnimation( this ) );
        } break;
        
        case TOP_IN:
        {
          this.setVisibility( View.INVISIBLE );
          
          cancelAnimation(  );
          
          // Passing true makes the set's interpolator apply to both children. Setting the set's
          // duration pushes 300 ms to the fade and slide alike.
          final AnimationSet mAnimSet = new AnimationSet( true );
          
          mAnimSet.addAnimation( fadeInAnim );
          mAnimSet.addAnimation( topInAnim );
          
          mAnimSet.setInterpolator( new AccelerateDecelerateInterpolator(  ) );
          mAnimSet.setDuration( 300 );
          
          this.setAnimation( mAnimSet );
          
          mAnimSet.setStartOffset(  ( long )( enterAnimOffset != 0 ? enterAnimOffset : 100 ) );
          mAnimSet.start(  );
          mAnimSet.setAnimationListener( new LayoutSlideAnimation( this ) );
        } break;
        
        case BOTTOM_IN:
        {
          this.setVisibility( View.INVISIBLE );
          
          cancelAnimation(  );

          final AnimationSet mAnimSet = new AnimationSet( true );
          
          mAnimSet.addAnimation( fadeInAnim );
          mAnimSet.addAnimation( bottomInAnim );
          
          mAnimSet.setInterpolator( new AccelerateDecelerateInterpolator(  ) );
          
          mAnimSet.setDuration( 300 );
          
          this.setAnimation( mAnimSet );
          
          // Here the offset is used as given, so 0 means no delay in this case.
          mAnimSet.setStartOffset( enterAnimOffset );
          bottomInAnim.start(  );
          mAnimSet.setAnimationListener( new LayoutScaleAnimation( this ) );
          
        } break;
      }
    }
  }

  @Override
  protected void onDetachedFromWindow(  )
  {
    super.onDetachedFromWindow(  );
    
    // Cancelling on detach keeps a running enter animation from continuing on a view that has left
    // the window.
    cancelAnimation(  );
  }

  @Override
  protected void onWindowVisibilityChanged( int visibility )
  {
    super.onWindowVisibilityChanged( visibility );
  }

  @Override
  protected void onSizeChanged( int w, int h, int oldw, int oldh )
  {
    super.onSizeChanged( w, h, oldw, oldh );
  }

  @Override
  public void onWindowFocusChanged( boolean hasWindowFocus )
  {
    super.onWindowFocusChanged( hasWindowFocus );
  }
  
  /*
   * Private Methods
   */
  
  private void cancelAnimation(  )
  {
    if ( null != getAnimation(  ) )
      getAnimation(  ).cancel(  );
  }
  
  /**
   * Listener base with empty start, end and repeat callbacks. Subclasses supply onEnterFinished.
   */
  public abstract class EnterAnimListener implements Animation.AnimationListener 
  {
    static
    {
      ELibrary.getLibrary(  ).i1( "MTg1" );
    }

    private EnterAnimListener(  ) { }

    public EnterAnimListener( byte b ) { this(  ); }

    @Override
    public void onAnimationStart( Animation animation ) { }

    @Override
    public void onAnimationEnd( Animation animation ) { }

    @Override
    public void onAnimationRepeat( Animation animation ) { }

    public abstract void onEnterFinished(  );
  }
  
  /**
   * Declaration order defines the ordinals that the enterAnimType attribute indexes, so reordering
   * these changes what XML values mean.
   */
  public static enum EnterAnimType
  {
    FADE_IN,
    TOP_IN, 
    BOTTOM_IN,
  }

}
