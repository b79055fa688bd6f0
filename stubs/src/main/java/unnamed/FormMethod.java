/*
 * Stand-in for the UnionPay plugin's form method view (the login and register pay method that
 * PaymentPanelView shows): over AbstractMethod, the title row shows the text c, the form row the
 * picker of choices (one per map of the list, by its "label") and the form of the fields in
 * items (FormView), the links row the link of setLinkInfo ("label", "href") for bdO.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.unionpay.mobile.android.views.order.AbstractMethod;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public class FormMethod extends AbstractMethod {
  public JSONArray items;
  public boolean enabled = true;
  public Drawable backgroundDrawable;
  public Integer viewKind = ViewKind.LOGIN;
  public final Picker picker;
  private JSONObject linkInfo;
  private Drawable unchecked;
  private Drawable checked;
  private Drawable arrow;
  private FormView form;

  public FormMethod(Context context, List<Map<String, Object>> choices, String label) {
    super(context);
    picker = new Picker(choices, label);
  }

  public final FormMethod setText(String text) {
    c = text;
    return this;
  }

  public final FormMethod setTitle(String title) {
    d = title;
    return this;
  }

  public final FormMethod setLinkInfo(JSONObject json) {
    linkInfo = json;
    return this;
  }

  /** The marks of a choice not chosen and chosen, and the picker's drop-down arrow. */
  public final void setIcons(Drawable unchecked, Drawable checked, Drawable arrow) {
    this.unchecked = unchecked;
    this.checked = checked;
    this.arrow = arrow;
  }

  @Override
  public void a(RelativeLayout row) {
    TextView text = new TextView(b);
    text.setText(c);
    text.setTextSize(Sizes.textSize);
    row.addView(text);
  }

  @Override
  public void b(RelativeLayout row) {
    LinearLayout column = new LinearLayout(b);
    column.setOrientation(VERTICAL);
    if (picker.choices != null && !picker.choices.isEmpty()) {
      column.addView(picker.build());
    }
    form = new FormView(b, items, this, "");
    form.setEnabled(enabled);
    if (backgroundDrawable != null) {
      form.setBackground(backgroundDrawable);
    }
    column.addView(form);
    row.addView(column, new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
  }

  @Override
  public void c(RelativeLayout row) {
    String label = a(linkInfo, "label");
    if (a(label)) {
      row.setVisibility(View.GONE);
      return;
    }
    TextView link = new TextView(b);
    c(link);
    link.setText(Html.fromHtml(label));
    link.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (bdO != null) {
          bdO.a(a(linkInfo, "label"), a(linkInfo, "href"));
        }
      }
    });
    row.addView(link);
  }

  @Override
  public int b() {
    return viewKind;
  }

  @Override
  public String e() {
    return d;
  }

  @Override
  public boolean f() {
    return form == null || form.isComplete();
  }

  @Override
  public void t() {
  }

  @Override
  public Object xp() {
    return form != null ? form.getCheckResult(true) : null;
  }

  /** The drop-down of the choices under its label; a tap on a choice marks it chosen. */
  public final class Picker {
    public String label;
    public int chosen;
    final List<Map<String, Object>> choices;
    private final LinearLayout list = new LinearLayout(b);

    Picker(List<Map<String, Object>> choices, String label) {
      this.choices = choices;
      this.label = label;
      list.setOrientation(VERTICAL);
    }

    View build() {
      list.removeAllViews();
      TextView head = new TextView(b);
      head.setText(label);
      head.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
      head.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          for (int i = 1; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            row.setVisibility(row.getVisibility() == VISIBLE ? GONE : VISIBLE);
          }
        }
      });
      list.addView(head);
      for (int i = 0; i < choices.size(); i++) {
        final int index = i;
        Object text = choices.get(i).get("label");
        TextView row = new TextView(b);
        row.setText(text == null ? "" : String.valueOf(text));
        row.setCompoundDrawablesWithIntrinsicBounds(i == chosen ? checked : unchecked, null, null, null);
        row.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            chosen = index;
            build();
          }
        });
        list.addView(row);
      }
      return list;
    }
  }

  /** Hears the method's changes. */
  public interface Listener {
  }
}
