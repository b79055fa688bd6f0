/*
 * Result callback tied to the user edit screen that carries a date format and a time format;
 * onResult ignores the value it gets and uses none of the three.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.vip.activity.MyUserEditInfo;

import java.text.DateFormat;

public final class MyUserDateFormatCallback implements ResultCallback
{
    static { ELibrary.getLibrary().i1("NzQ3"); }
    
    final MyUserEditInfo info;
    final DateFormat dateFormat;
    final DateFormat timeFormat;
    
    public MyUserDateFormatCallback(MyUserEditInfo info, DateFormat dateFormat, DateFormat timeFormat)
    {
        this.info = info;
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
    }
    
    @Override
    public void onResult(Object value)
    {
    }
}
