/*
 * Stand-in for the sliding-up panel widget (com.sothree.slidinguppanel.SlidingUpPanelLayout), an AAR-only
 * library whose older copy the app uses with short field names. The first child is the main content,
 * the second the panel: collapsed, yj pixels of the panel show at the bottom; expanded or anchored,
 * the whole panel shows. A vertical swipe on the panel (while yv is set) or setPanelState moves it,
 * and the slide listener yy hears each change.
 */
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingUpPanelLayout extends FrameLayout {
  public enum PanelState { EXPANDED, COLLAPSED, ANCHORED }

  public interface PanelSlideListener {
    void onPanelSlide(View panel, float slideOffset);

    void onPanelCollapsed(View panel);

    void onPanelExpanded(View panel);

    void onPanelAnchored(View panel);
  }

  /** Height of the panel's part shown when collapsed, in pixels. */
  public int yj;
  /** The panel's scrollable view. */
  public View yn;
  /** Id of the view inside the panel that takes the drag; 0 means the whole panel. */
  public int yo;
  /** Current state. */
  public PanelState ys = PanelState.COLLAPSED;
  /** Whether a swipe may move the panel. */
  public boolean yv = true;
  public PanelSlideListener yy;
  /** True until the first layout pass has run. */
  public boolean mFirstLayout = true;

  private final int touchSlop;
  private float downY;
  private boolean downOnPanel;

  public SlidingUpPanelLayout(Context context) {
    this(context, null);
  }

  public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public PanelState getPanelState() {
    return ys;
  }

  public void setPanelState(PanelState state) {
    if (state == null || state == ys) {
      return;
    }
    ys = state;
    requestLayout();
    if (yy != null) {
      View panel = getPanel();
      yy.onPanelSlide(panel, state == PanelState.COLLAPSED ? 0f : 1f);
      if (state == PanelState.COLLAPSED) {
        yy.onPanelCollapsed(panel);
      } else if (state == PanelState.EXPANDED) {
        yy.onPanelExpanded(panel);
      } else {
        yy.onPanelAnchored(panel);
      }
    }
  }

  /** Sets the collapsed panel height. */
  public void t(int height) {
    yj = height;
    if (!mFirstLayout) {
      requestLayout();
    }
  }

  private View getPanel() {
    return getChildCount() > 1 ? getChildAt(1) : null;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    mFirstLayout = true;
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int width = right - left;
    int height = bottom - top;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      if (i == 1) {
        int shown = ys == PanelState.COLLAPSED ? yj : child.getMeasuredHeight();
        int childTop = height - Math.max(0, shown);
        child.layout(0, childTop, width, childTop + child.getMeasuredHeight());
      } else {
        child.layout(0, 0, width, height);
      }
    }
    mFirstLayout = false;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downY = ev.getY();
      downOnPanel = yv && isOnDragView(ev.getX(), ev.getY());
      return false;
    }
    return downOnPanel && Math.abs(ev.getY() - downY) > touchSlop;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (!downOnPanel) {
      return super.onTouchEvent(ev);
    }
    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
      float dy = ev.getY() - downY;
      if (dy < -touchSlop) {
        setPanelState(PanelState.EXPANDED);
      } else if (dy > touchSlop) {
        setPanelState(PanelState.COLLAPSED);
      }
      downOnPanel = false;
    }
    return true;
  }

  private boolean isOnDragView(float x, float y) {
    View panel = getPanel();
    if (panel == null) {
      return false;
    }
    View drag = yo != 0 ? panel.findViewById(yo) : null;
    if (drag == null) {
      drag = panel;
    }
    int[] here = new int[2];
    int[] there = new int[2];
    getLocationOnScreen(here);
    drag.getLocationOnScreen(there);
    float sx = here[0] + x;
    float sy = here[1] + y;
    return sx >= there[0] && sx < there[0] + drag.getWidth()
        && sy >= there[1] && sy < there[1] + drag.getHeight();
  }
}
