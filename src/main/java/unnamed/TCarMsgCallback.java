/*
 * Handles the reply to the quick-message request for TCarMsgPresenter. On success it writes the
 * server's messages into the presenter's message views. On both success and failure it then
 * restores any "msg" intent extra into the input field. It writes the presenter's messageList and
 * message fields directly and needs the presenter's context to be a BaseActivity.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

import com.cytavia.order.mapi.taximsg.GetTcarMsgHttpResponse;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.mapi.HttpMapiResponse;

public final class TCarMsgCallback extends MapiCallback<HttpMapiResponse<GetTcarMsgHttpResponse>> {

    public TCarMsgCallback(TCarMsgPresenter tcarmsgpresenter)
    {
        presenter = tcarmsgpresenter;
    }

    @Override
    public final boolean failure(boolean networkError, Object obj)
    {
        // On failure only the prefilled text is restored, so the message views keep their existing
        // labels.
        if(((BaseActivity)presenter.mContext).getIntent() != null)
        {
            presenter.message = ((BaseActivity)presenter.mContext).getIntent().getStringExtra("msg");
            if(!TextUtils.isEmpty(presenter.message) && presenter.isViewAttached())
            {
                ((TCarMsgView)presenter.getView()).setInputText(presenter.message);
                ((TCarMsgView)presenter.getView()).setInputLength(presenter.message.length());
            }
        }
        return false;
    }

    @Override
    public final boolean success(HttpMapiResponse<GetTcarMsgHttpResponse> httpmapiresponse)
    {
        if(httpmapiresponse != null && httpmapiresponse.getContent() != null)
        {
            presenter.messageList = httpmapiresponse.getContent().getMessageList();
            // The server list is applied only when it holds exactly six entries and views have
            // been registered. Null views and null messages are skipped one by one.
            if(presenter.messageList.size() == 6 && presenter.messageViews.size() > 0)
            {
                for(int i = 0; i < presenter.messageList.size(); i++)
                    if(presenter.messageViews.get(i) != null && presenter.messageList.get(i) != null)
                        ((TextView)presenter.messageViews.get(i)).setText((String)presenter.messageList.get(i));

            }
        }
        if(((BaseActivity)presenter.mContext).getIntent() != null)
        {
            presenter.message = ((BaseActivity)presenter.mContext).getIntent().getStringExtra("msg");
            if(!TextUtils.isEmpty(presenter.message) && presenter.isViewAttached())
            {
                ((TCarMsgView)presenter.getView()).setInputText(presenter.message);
                ((TCarMsgView)presenter.getView()).setInputLength(presenter.message.length());
            }
        }
        return false;
    }

    @Override
    public final boolean isShowToast()
    {
        return true;
    }

    final TCarMsgPresenter presenter;
}
