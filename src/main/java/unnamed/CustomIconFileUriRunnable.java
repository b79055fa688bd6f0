package unnamed;

import android.net.Uri;

import com.lorvalix.homepage.activity.CustomIconActivity;

import java.io.File;

public final class CustomIconFileUriRunnable implements Runnable {
    final CustomIconActivity activity;
    final String path;

    public CustomIconFileUriRunnable(CustomIconActivity paramCustomIconActivity, String paramString) {
        this.activity = paramCustomIconActivity;
        this.path = paramString;
    }

    @Override
    public final void run() {
        // path must be non-null, since new File(null) throws. The resulting Uri uses the file
        // scheme.
        Uri uri = Uri.fromFile(new File(this.path));
        CustomIconActivity.startCrop(this.activity, uri);
    }
}
