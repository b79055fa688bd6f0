/*
 * Tracks quick-message buttons and keeps a comma-separated input text in step with which buttons
 * are pressed. Views register their buttons through addMessageView. toggleMessage then either
 * appends a button's text to the current input or strips it out with removeItem, pushes the result
 * to the attached view and restyles the button. The constructor seeds pressedStates with six false
 * entries for keys 0 to 5.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.cytavia.order.mapi.taximsg.GetTcarMsgHttpRequest;
import com.lorvalix.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class TCarMsgPresenter<V extends TCarMsgView>
    extends BasePresenter<V>
{

    public GetTcarMsgHttpRequest request;
    ArrayList<String> messageList;
    public List<TextView> messageViews;
    public String message;
    public Map pressedStates;
    public Map<Integer, Integer> selectionMap;

    public TCarMsgPresenter(Context context)
    {
        super(context);
        messageViews = new ArrayList<>();
        pressedStates = new HashMap<>();
        selectionMap = new HashMap<>();
        message = "";
        initPressedStates();
    }

    // Removes every occurrence of s1 from the comma-separated list s, together with an adjacent comma.
    private static String removeItem(String s, String s1)
    {
        int i;
        int j;
        int k;
        int l;
        int i1;
        if(s.contains(s1))
        {
            i = s.length();
            j = s1.length();
            // The occurrence count comes from how much the string shrinks: s "a,b,a" and s1 "a"
            // give (5 - 3) / 1 = 2. s1 is matched as literal text throughout.
            k = s.replace(s1, "").length();
            // An empty s1 leaves the length unchanged, so this gives zero passes and the division
            // by j = 0 is never reached.
            if(i <= k)
                i1 = 0;
            else
                i1 = (i - k) / j;
            for(l = 0; l < i1; l++)
            {
                k = s.indexOf(s1);
                // The item is removed together with the comma after it if there is one, otherwise
                // with the comma before it. Tracing "a,b,a" with "a": the first pass drops "a,"
                // and gives "b,a". The second pass finds no comma after, drops ",a" and gives "b".
                if(s1.length() + k < s.length() && s.charAt(s1.length() + k) == ',')
                {
                    s = s.replaceFirst(Pattern.quote((new StringBuilder()).append(s1).append(",").toString()), "");
                } else
                {
                    if(k > 0 && s.charAt(k - 1) == ',')
                        s = s.replaceFirst(Pattern.quote((new StringBuilder()).append(",").append(s1).toString()), "");
                    else
                        s = s.replaceFirst(Pattern.quote(s1), "");
                }
            }

        }
        return s;
    }

    private void initPressedStates()
    {
        for(int i = 0; i < 6; i++)
            pressedStates.put(Integer.valueOf(i), Boolean.valueOf(false));

    }

    public final void addMessageView(TextView textview)
    {
        if(messageViews != null)
            messageViews.add(textview);
    }

    /**
     * flag is the button's pressed state on entry, and the returned value is its new state. s1 is
     * the current input text. An unpressed button is selected only when s parses to a number
     * larger than the length of the button text. A non-numeric s throws NumberFormatException.
     */
    public final boolean toggleMessage(String s, TextView textview, String s1, boolean flag)
    {
        if(!flag)
        {
            if(Integer.parseInt(s) > textview.getText().toString().length())
            {
                // With empty input the button text replaces it. Otherwise the text is appended
                // after a comma, so "x" becomes "x,y".
                if(TextUtils.isEmpty(s1))
                {
                    if(isViewAttached())
                    {
                        ((TCarMsgView)getView()).setInputText(textview.getText().toString());
                        ((TCarMsgView)getView()).setInputLength(((TCarMsgView)getView()).getInputLength());
                    }
                } else
                if(isViewAttached())
                {
                    ((TCarMsgView)getView()).setInputText((new StringBuilder()).append(s1).append(",").append(textview.getText().toString()).toString());
                    ((TCarMsgView)getView()).setInputLength(((TCarMsgView)getView()).getInputLength());
                }
                textview.setBackgroundResource(R.drawable.taxi_message_btn_pressed);
                textview.setTextColor(mContext.getResources().getColor(R.color.color_ffa200));
                flag = true;
            }
        } else
        {
            // s now holds the button text, because the number it carried matters only when
            // selecting.
            s = textview.getText().toString();
            try
            {
                // A pressed button whose text is not in the input stays pressed. An exception
                // here, for example from a null s1, is printed and leaves flag unchanged.
                if(s1.contains(s))
                {
                    s1 = removeItem(s1, s);
                    if(isViewAttached())
                    {
                        ((TCarMsgView)getView()).setInputText(s1);
                        ((TCarMsgView)getView()).setInputLength(((TCarMsgView)getView()).getInputLength());
                    }
                    textview.setBackgroundResource(R.drawable.taxi_message_btn_unpressed);
                    textview.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    flag = false;
                }
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        }
        return flag;
    }

    public final void putSelection(Integer integer, Integer integer1)
    {
        if(selectionMap != null)
            selectionMap.put(integer, integer1);
    }
}
