/*
 * Global-layout listener holding a create-order fragment; onGlobalLayout returns without acting,
 * and loading the class passes a constant to the library's i1 call.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.CreateOrderFragment;

public final class CreateOrderLayoutListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{

    @Override
    public final void onGlobalLayout()
    {
    }

    final CreateOrderFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTAxOQ==");
    }
    
    public CreateOrderLayoutListener(CreateOrderFragment createorderfragment)
    {
        super();
        fragment = createorderfragment;
    }
}
