package com.cytavia.order.fragement;

import com.lorvalix.order.fragment.ChangePassengerFragment;
import com.lorvalix.order.mapi.changepassenger.ObtainPassengerRequest;

import unnamed.ChangePassengerFocusListener;
import unnamed.ChangePassengerFocusListener2;
import unnamed.ChangePassengerItemClickListener2;
import unnamed.ChangePassengerScrollListener2;
import unnamed.ChangePassengerTextWatcher;
import unnamed.ChangePassengerTextWatcher2;
import unnamed.MapiRequestDispatcher;
import unnamed.ObtainPassengerCallback;
import unnamed.ObtainPassengerCallback2;

/**
 * Who rides the taxi: the car form's passenger page (ChangePassengerFragment) with the taxi's own
 * listeners and history callbacks; a history delete goes through DeletePassengerCallback.
 */
public class ChangeTCarPassengerFragment extends ChangePassengerFragment {

    @Override
    protected void bindListeners() {
        nameView.addTextChangedListener(new ChangePassengerTextWatcher(this));
        phoneView.addTextChangedListener(new ChangePassengerTextWatcher2(this));
        nameView.setOnFocusChangeListener(new ChangePassengerFocusListener(this));
        phoneView.setOnFocusChangeListener(new ChangePassengerFocusListener2(this));
        historyList.setOnItemClickListener(new ChangePassengerItemClickListener2(this));
        historyList.setOnScrollListener(new ChangePassengerScrollListener2(this));
    }

    /** Asks for the passenger history; reload is the refresh after a delete. */
    @Override
    public void loadHistory(boolean reload) {
        if (reload) {
            MapiRequestDispatcher.send(getActivity(), new ObtainPassengerRequest(), new ObtainPassengerCallback2(this));
        } else {
            MapiRequestDispatcher.send(getActivity(), new ObtainPassengerRequest(), new ObtainPassengerCallback(this));
        }
    }
}
