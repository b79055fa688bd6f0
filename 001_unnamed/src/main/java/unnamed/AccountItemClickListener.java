package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.activity.AccountManagement;

/**
 * Item click listener bound to one AccountManagement screen. The static block runs once, at class
 * load.
 */
public final class AccountItemClickListener implements AdapterView.OnItemClickListener {

    final AccountManagement management;

	static {
		ELibrary.getLibrary().i1("NTk4");
	}

	public AccountItemClickListener(AccountManagement management) {
		this.management=management;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
	}

}
