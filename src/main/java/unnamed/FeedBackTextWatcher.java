/*
 * Keeps the character counter and the confirm button of MyUserFeedback in step with the feedback
 * text. Both are updated after every edit; the other two hooks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.more.activity.MyUserFeedback;

public final class FeedBackTextWatcher implements TextWatcher {
    static {
        ELibrary.getLibrary().i1("NjIy");
    }

    final MyUserFeedback activity;

    public FeedBackTextWatcher(MyUserFeedback activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows how many of the 200 characters are left; confirm needs some text.
        MyUserFeedback.getWordCount(activity).setText(String.format(
                activity.getResources().getString(R.string.myuser_feedback_words2), 200 - s.length()));
        // For example, 15 typed characters give 185 left and an enabled button; emptying the box
        // shows 200 and disables the button.
        MyUserFeedback.getConfirmButton(activity).setEnabled(s.length() > 0);
    }
}
