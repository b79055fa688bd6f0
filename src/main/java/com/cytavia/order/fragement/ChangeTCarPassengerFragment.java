package com.cytavia.order.fragement;

import com.lorvalix.order.fragment.ChangePassengerFragment;
import com.lorvalix.order.mapi.changepassenger.ObtainPassengerRequest;

import unnamed.ChangeTCarPassengerNameFocusListener;
import unnamed.ChangeTCarPassengerPhoneFocusListener;
import unnamed.ChangeTCarPassengerItemClickListener;
import unnamed.ChangeTCarPassengerScrollListener;
import unnamed.ChangeTCarPassengerNameWatcher;
import unnamed.ChangeTCarPassengerPhoneWatcher;
import unnamed.MapiRequestDispatcher;
import unnamed.ObtainPassengerCallback;
import unnamed.ObtainPassengerReloadCallback;

/**
 * Who rides the taxi: the car form's passenger page (ChangePassengerFragment) with the taxi's own
 * listeners and history callbacks; a history delete goes through DeletePassengerCallback.
 */
public class ChangeTCarPassengerFragment extends ChangePassengerFragment {

    @Override
    protected void bindListeners() {
        nameView.addTextChangedListener(new ChangeTCarPassengerNameWatcher(this));
        phoneView.addTextChangedListener(new ChangeTCarPassengerPhoneWatcher(this));
        nameView.setOnFocusChangeListener(new ChangeTCarPassengerNameFocusListener(this));
        phoneView.setOnFocusChangeListener(new ChangeTCarPassengerPhoneFocusListener(this));
        historyList.setOnItemClickListener(new ChangeTCarPassengerItemClickListener(this));
        historyList.setOnScrollListener(new ChangeTCarPassengerScrollListener(this));
    }

    /** Asks for the passenger history; reload is the refresh after a delete. */
    @Override
    public void loadHistory(boolean reload) {
        if (reload) {
            MapiRequestDispatcher.send(getActivity(), new ObtainPassengerRequest(), new ObtainPassengerReloadCallback(this));
        } else {
            MapiRequestDispatcher.send(getActivity(), new ObtainPassengerRequest(), new ObtainPassengerCallback(this));
        }
    }
}
