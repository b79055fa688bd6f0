/*
 * When run, calls finish on the na field of the owner it was built with.
 */
package unnamed;

import com.alipay.sdk.app.H5PayActivity;

public final class H5PayFinishRunnable implements Runnable
{
    final H5PayActivity.b owner;

    public H5PayFinishRunnable(H5PayActivity.b owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        this.owner.na.finish();
    }
}
