/*
 * View contract the quick-message presenter drives: input text and length, button states, and
 * selected or saved text.
 */
package unnamed;

import android.widget.TextView;

public interface TCarMsgView<P>
    extends MvpView
{
    void setButtonState(TextView textview, boolean flag);

    void setInputLength(int i);

    void setInputText(String s);

    void resetInput();

    String getSelectedText();

    String getSavedText();

    int getInputLength();
}
