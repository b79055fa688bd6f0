/*
 * On click, sends an event chosen by the service type and then opens MyUserShareActivity with the
 * promotion's share list, link URL, title and show-share flag from the DTO. Service types other
 * than 14, 13, 12, 11, 7 and 8 send no event but still open the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixratia.ucar.pilot.mode.OrderCreateInfos;
import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;

// intent share activity
class ShareClickListener implements View.OnClickListener {
    final BaseOrderPresenter owner;
    final PromotionContentDto dto;

    ShareClickListener(BaseOrderPresenter owner, PromotionContentDto dto) {
        this.owner = owner;
        this.dto = dto;
    }



    @Override
 public void onClick(final View v) {
  Context context = owner.mContext;
  final OrderCreateInfos info = owner.orderCreateInfos;

  // track the click per service type
  if (info.server.type.equals("14")) {
   ServiceLocator.getWalletService().onEvent(
     context, "LJJC_gg");
  } else if (info.server.type.equals("13")) {
   ServiceLocator.getWalletService().onEvent(
     context, "YYYC_gg");
  } else if (info.server.type.equals("12")) {
   ServiceLocator.getWalletService().onEvent(
     context, "RZ_gg");
  } else if (info.server.type.equals("11")) {
   ServiceLocator.getWalletService().onEvent(
     context, "BRZ_gg");
  } else if (info.server.type.equals("7")) {
   ServiceLocator.getWalletService().onEvent(
     context, "JJ_gg");
  } else if (info.server.type.equals("8")) {
   ServiceLocator.getWalletService().onEvent(
     context, "SJ_gg");
  }

  // The activity is started from the presenter's context rather than the clicked view's. The extra
  // keys shareList, forwardurl, title and isShowShare must match what MyUserShareActivity reads.
  Intent intent = new Intent(owner.mContext, MyUserShareActivity.class);
  intent.putParcelableArrayListExtra("shareList", dto.getShareList());
  intent.putExtra("forwardurl", dto.getLinkUrl());
  intent.putExtra("title", dto.getTitle());
  intent.putExtra("isShowShare", dto.getIsShowShare());
  owner.mContext.startActivity(intent);
 }
}
