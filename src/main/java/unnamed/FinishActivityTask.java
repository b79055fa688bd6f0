package unnamed;

import com.alipay.sdk.app.H5AuthActivity;

/**
 * Runnable that finishes the H5AuthActivity enclosing the given object when it runs.
 */
public final class FinishActivityTask implements Runnable {

    final H5AuthActivity.b owner;

    public FinishActivityTask(H5AuthActivity.b owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Close the auth activity that owns this object
        owner.this$0.finish();
    }
}
