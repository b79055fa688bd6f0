/*
 * Watches the name field of the user edit screen and calls updateNameSave after every change,
 * including changes made by code; the other two hooks are left empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvalix.biz.mine.vip.activity.MyUserEditInfo;

public final class MyUserEditTextWatcher implements TextWatcher
{
    final MyUserEditInfo info;
    
    public MyUserEditTextWatcher(MyUserEditInfo info)
    {
        this.info = info;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        info.updateNameSave();
    }
}
