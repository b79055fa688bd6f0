package unnamed;

import android.net.Uri;

import com.lorvalix.biz.mine.vip.activity.MyUserEditInfo;

import java.io.File;

public final class MyUserPhotoUriTask implements Runnable
{
    final MyUserEditInfo info;
    final String path;
    
    public MyUserPhotoUriTask(MyUserEditInfo info, String path)
    {
        this.info = info;
        this.path = path;
    }

    @Override
    public void run()
    {
        // Wraps the plain path as a file scheme Uri, the form handleImageUri takes.
        Uri uri = Uri.fromFile(new File(path));
        MyUserEditInfo.handleImageUri(info, uri);
    }
}
