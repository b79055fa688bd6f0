/*
 * Stand-in for the UnionPay plugin's CViewMethods (com.unionpay.mobile.android.views.order): the
 * list of the other pay methods. Its owner fills it; a(list, kind) adds the row of one kind, with
 * the title and the icon that g and h hold for that kind. The members keep the names the plugin's build gave
 * them: bak the list's title view, d the context, e the kinds shown (ViewKind bits), g the titles,
 * h the icons, i the list's title, bdT the header icon; bdR, b and c the title's width, height and
 * top margin.
 */
package com.unionpay.mobile.android.views.order;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.HashMap;

public class CViewMethods extends LinearLayout {
  public static int bdR = LayoutParams.WRAP_CONTENT;
  public static int b = 60;
  public static int c = 12;

  public TextView bak;
  public Context d;
  public int e;
  public HashMap<Integer, String> g;
  public HashMap<Integer, Drawable> h;
  public String i;
  public Drawable bdT;

  public CViewMethods(Context context) {
    super(context);
    this.d = context;
    setOrientation(VERTICAL);
  }

  public final void a(LinearLayout list, int kind) {
    TextView row = new TextView(d);
    row.setText(g != null ? g.get(kind) : null);
    row.setTextColor(0xff333333);
    row.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    Drawable icon = h != null ? h.get(kind) : null;
    if (icon != null) {
      icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
      row.setCompoundDrawables(icon, null, null, null);
    }
    row.setTag(kind);
    list.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, b));
  }

  /** Hears a choice in the list. */
  public interface a {
  }
}
