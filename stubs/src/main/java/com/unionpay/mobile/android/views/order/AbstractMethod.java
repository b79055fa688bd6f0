/*
 * Stand-in for the UnionPay plugin's AbstractMethod (com.unionpay.mobile.android.views.order): the
 * base of a pay-method view. a() builds its three rows, each by its subclass: the title row
 * a(row), the form row b(row), the links row c(row). The members keep the names the plugin's build
 * gave them: b the context, c the text, d the title, bdO the listener of its links; a(context,
 * event) counts a plugin event, a(json, key) a value of a JSON object ("" when none), a(text)
 * whether a text is empty, c(view) styles a link.
 */
package com.unionpay.mobile.android.views.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import org.json.JSONObject;

public abstract class AbstractMethod extends LinearLayout {
  protected Context b;
  protected String c;
  protected String d;
  public b bdO;

  public AbstractMethod(Context context) {
    super(context);
    this.b = context;
    setOrientation(VERTICAL);
  }

  public final void a() {
    removeAllViews();
    RelativeLayout titleRow = new RelativeLayout(b);
    a(titleRow);
    addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    RelativeLayout formRow = new RelativeLayout(b);
    b(formRow);
    addView(formRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    RelativeLayout linksRow = new RelativeLayout(b);
    c(linksRow);
    addView(linksRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public abstract void a(RelativeLayout row);

  public abstract void b(RelativeLayout row);

  public abstract void c(RelativeLayout row);

  /** The kind of method (ViewKind). */
  public abstract int b();

  /** The title. */
  public abstract String e();

  /** Whether the method's form is complete. */
  public abstract boolean f();

  public abstract void t();

  /** The result of checking the method's form. */
  public abstract Object xp();

  public static void a(Context context, String event) {
    Log.i("uppay", "event: " + event);
  }

  public static String a(JSONObject json, String key) {
    return json == null ? "" : json.optString(key);
  }

  public static boolean a(String text) {
    return TextUtils.isEmpty(text);
  }

  public static void c(TextView link) {
    link.setTextColor(0xff007aff);
    link.setTextSize(14);
  }

  /** Hears a method's changes. */
  public interface a {
  }

  /** Hears a click on one of a method's links: its label and address. */
  public interface b {
    void a(String label, String href);
  }
}
