package unnamed;

import android.view.View;

import com.lorvalix.order.fragment.CreateOrderFragment;

/**
 * The order page's back arrow: leaves the order page as the back key does.
 */
public final class BackClickListener implements View.OnClickListener {
    final CreateOrderFragment owner;

    public BackClickListener(CreateOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.onBackPressed();
    }
}
