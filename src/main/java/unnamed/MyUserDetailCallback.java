/*
 * Handles the result of a user-detail load for MyUserHomePresenter. On success it keeps the fresh
 * detail on the presenter and syncs the stored email and name. It fills the invite entry's tips
 * from preferences, then pushes the name, level icon, avatar and function list into the view
 * before starting the promotion load. Success and failure both end by enabling the title again and
 * hiding the progress shown by loadUserDetail.
 */
package unnamed;

import android.text.TextUtils;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mode.UserFunction;
import com.lorvalix.biz.mine.wallet.mapi.userdetail.UserDetailViewModel;

import java.util.List;

final class MyUserDetailCallback implements UserDetailViewModel.DetailCallback {
    final MyUserHomePresenter presenter;
    final UserDetailViewModel model;

    MyUserDetailCallback(MyUserHomePresenter presenter, UserDetailViewModel detailViewModel) {
        this.presenter = presenter;
        this.model = detailViewModel;
    }

    @Override
    public final void onSuccess() {
        // A null detail from the model keeps the previously cached detail, so the screen still
        // renders the last known data.
        if (model.detailEntry != null) {
            presenter.userDetail = model.detailEntry;
        }
        // The stored email is only written when it differs from the server's value.
        if (presenter.userDetail != null && !PilotApp.getAccountEmail().equals(presenter.userDetail.email)) {
            PilotApp.setAccountEmail(presenter.userDetail.email);
        }
        if (presenter.userDetail != null && presenter.userDetail.barList != null) {
            int len = presenter.userDetail.barList.size();
            List<UserFunction> userFunctions = presenter.userDetail.barList;
            for (int i = 0; i < len; i++) {
                UserFunction function = userFunctions.get(i);
                // Only the invite entry gets tips, read from the "INVITATION" preference with ""
                // as the default; other entries keep the server's tips.
                switch (function.functionId) {
                    case UserFunction.USER_FUNCTION_INVITE: {
                        function.tips = PrefsUtils.getString("INVITATION", "");
                        break;
                    }
                    default:
                        break;
                }

                if (i < len) {
                    presenter.userDetail.barList.get(i).tips = userFunctions.get(i).tips;
                }
            }
        }
        // Any exception during the view updates is printed and swallowed, so the title and
        // progress reset below still run.
        try {
            if (presenter.isViewAttached()) {
                ((MyUserHomeView) presenter.getView()).setName("");
            }
            if (presenter.userDetail != null) {
                // With no name, the formatted phone number is shown instead, from the detail or
                // else from the stored account.
                if (TextUtils.isEmpty(presenter.userDetail.name)) {
                    if (!TextUtils.isEmpty(presenter.userDetail.tel)) {
                        ((MyUserHomeView) presenter.getView()).setName(FieldEncryptor.formatTel(presenter.userDetail.tel));
                    } else {
                        ((MyUserHomeView) presenter.getView()).setName(FieldEncryptor.formatTel(PilotApp.getAccount().tel));
                    }
                } else {
                    // A non-empty name is saved together with the phone number; the country code
                    // is saved only when the server sent one.
                    PilotApp.saveNameAndTel(presenter.userDetail.name,presenter.userDetail.tel);
                    if (!TextUtils.isEmpty(presenter.userDetail.countryCode)) {
                        PilotApp.setAccountCountryCode(presenter.userDetail.countryCode);
                    }
                    ((MyUserHomeView) presenter.getView()).setName(presenter.userDetail.name);
                }
                int vipLevel = presenter.userDetail.grade;
                if (presenter.isViewAttached()) {
                    // Grades -1 and 1 both map to the first level icon; any other grade leaves the
                    // current icon unchanged.
                    switch (vipLevel) {
                        case -1:
                            ((MyUserHomeView) presenter.getView()).setLevelIcon(R.drawable.my_user_level_1);
                            break;
                        case 1:
                            ((MyUserHomeView) presenter.getView()).setLevelIcon(R.drawable.my_user_level_1);
                            break;
                        case 2:
                            ((MyUserHomeView) presenter.getView()).setLevelIcon(R.drawable.my_user_level_2);
                            break;
                        case 3:
                            ((MyUserHomeView) presenter.getView()).setLevelIcon(R.drawable.my_user_level_3);
                            break;
                        case 4:
                            ((MyUserHomeView) presenter.getView()).setLevelIcon(R.drawable.my_user_level_4);
                            break;
                        default:
                            break;
                    }
                }
                ((MyUserHomeView) presenter.getView()).setAvatar(presenter.userDetail.picUrl, presenter.userDetail.sex);
                ((MyUserHomeView) presenter.getView()).showFunctions(presenter.userDetail.barList);
                ((MyUserHomeView) presenter.getView()).refreshLayout();
                // The promotion load starts only after a detail has been rendered.
                presenter.loadPromotion();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (presenter.isViewAttached()) {
            ((MyUserHomeView) presenter.getView()).setTitleEnabled(true);
            ((MyUserHomeView) presenter.getView()).showProgress(false);
        }
    }

    @Override
    public final void onFailure() {
        // Failure only undoes the loading state; the cached detail and the rendered content stay
        // as they were.
        if (presenter.isViewAttached()) {
            ((MyUserHomeView) presenter.getView()).setTitleEnabled(true);
            ((MyUserHomeView) presenter.getView()).showProgress(false);
        }
    }
}
