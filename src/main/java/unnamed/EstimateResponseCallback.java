/*
 * Handles an estimate reply for the order form. A reply whose request no longer matches the
 * presenter's current service type and car type ids is dropped; otherwise the EstimateResponse is
 * copied into a new PreFeeEntry. A non-empty entry replaces
 * presenter.orderCreateInfos.estimateFee, drives the cooperation and price-right views, registers
 * params through addParams and reports true to the BooleanResultCallback, while an empty one
 * reports false. The view is touched only while presenter.isViewAttached() holds, but
 * orderCreateInfos is updated either way.
 */
package unnamed;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.base.mode.FeeItemEntry;
import com.lorvalix.base.mode.PreFeeEntry;
import com.lorvalix.order.mapi.estimate.EstimateRequest;
import com.lorvalix.order.mapi.estimate.EstimateResponse;
import com.lorvalix.order.mapi.estimate.PreFeeContent;

import java.util.ArrayList;
import java.util.Map;

final class EstimateResponseCallback extends MapiCallback<HttpMapiResponse<EstimateResponse>>
{

    final BaseOrderPresenter presenter;
    final EstimateRequest request;
    final BaseOrderPresenter.BooleanResultCallback callback;
    /**
     * Stamped onto the stored entry as isRealFee; together with presenter.enabled it decides
     * whether the price-right view is shown.
     */
    final boolean realFee;
    /**
     * Handed to presenter.addParams only when the estimate has entries; an empty estimate calls
     * addParams(null) instead.
     */
    final Map params;

    EstimateResponseCallback(BaseOrderPresenter baseorderpresenter, EstimateRequest estimaterequest, BaseOrderPresenter.BooleanResultCallback booleanresultcallback, boolean flag, Map map)
    {
        super();
        presenter = baseorderpresenter;
        request = estimaterequest;
        callback = booleanresultcallback;
        realFee = flag;
        params = map;
    }

    @Override
    public final boolean success(HttpMapiResponse<EstimateResponse> httpmapiresponse)
    {
        // Stale-reply guard: if the service type or car type ids in orderCreateInfos differ from
        // what this request carried, for example a request type unlike
        // orderCreateInfos.server.type, the reply is dropped before the loading state, estimateFee
        // or callback are touched.
        if(!request.getType().equals(presenter.orderCreateInfos.server.type) || !request.getCarTypeIds().equals(presenter.orderCreateInfos.getCarTypeIdString()))
            return false;
        // Submit is disabled before the locations test, so a view with an unfilled location returns with submit
        // still disabled.
        if(presenter.isViewAttached())
            ((OrderCreateView)presenter.getView()).setEstimateLoading(false);
        // With no view attached this test is skipped and the reply is still stored; an attached
        // view with unfilled locations leaves estimateFee unchanged and the callback uncalled.
        if(presenter.isViewAttached() && !((OrderCreateView)presenter.getView()).areLocationsFilled())
        {
            return false;
        }
        // A null response or null content copies nothing, so the entry reaches the empty-list test
        // below with no Content added here.
        PreFeeEntry prefeeentry = new PreFeeEntry();
        if(httpmapiresponse != null && httpmapiresponse.getContent() != null)
        {
            EstimateResponse estimateresponse = httpmapiresponse.getContent();
            prefeeentry.carTypeId = estimateresponse.getCarTypeId();
            prefeeentry.tip = estimateresponse.getTip();
            prefeeentry.estimateResult = estimateresponse.getEstimateResult();
            prefeeentry.cooperationEdit = estimateresponse.getCooperationEdit();
            prefeeentry.cooperationEditMsg = estimateresponse.getCooperationEditMsg();
            prefeeentry.acceptCooperation = estimateresponse.getAcceptCooperation();
            prefeeentry.cooperationDisplay = estimateresponse.getCooperationDisplay();
            prefeeentry.title = estimateresponse.getTitle();
            prefeeentry.decone = estimateresponse.getDecone();
            prefeeentry.dectwo = estimateresponse.getDectwo();
            prefeeentry.rateLevel = estimateresponse.getRateLevel();
            ArrayList<PreFeeContent> arraylist = estimateresponse.getListContent();
            for(int i = 0; i < arraylist.size(); i++)
            {
                PreFeeEntry.Content content = new PreFeeEntry.Content();
                PreFeeContent prefeecontent = arraylist.get(i);
                if(prefeecontent != null)
                {
                    content.carTypeDesc = prefeecontent.getCarTypeDesc();
                    content.carTypeId = prefeecontent.getCarTypeId();
                    // position becomes the index i in the server list of the item whose carTypeId
                    // equals the reply's carTypeId; with several matches the last one wins, and
                    // with none position keeps its initial value.
                    if(prefeeentry.carTypeId.equals(content.carTypeId))
                        prefeeentry.position = i;
                    content.carTypeName = prefeecontent.getCarTypeName();
                    content.estimateTitle = prefeecontent.getEstimateTitle();
                    content.estimateValue = prefeecontent.getEstimateValue();
                    content.estimateCouponTitle = prefeecontent.getEstimateCouponTitle();
                    content.estimateCouponkind = prefeecontent.getEstimateCouponkind();
                    content.estimateOriginValue = prefeecontent.getEstimateOriginValue();
                    content.imageUrl = prefeecontent.getImageUrl();
                    content.feeDesc = prefeecontent.getFeeDesc();
                    content.estimateCouponId = prefeecontent.getEstimateCouponId();
                    content.estimateCouponAmount = prefeecontent.getEstimateCouponAmount();
                    content.floatFactor = prefeecontent.getFloatFactor();
                    // Remarks are appended onto floatFactorRemark's starting value with a newline
                    // between them and none after the last; remarks a and b give that value
                    // followed by a, newline, b.
                    for(int j = 0; j < prefeecontent.getFloatFactorRemark().size(); j++)
                    {
                        content.floatFactorRemark = (new StringBuilder()).append(content.floatFactorRemark).append(prefeecontent.getFloatFactorRemark().get(j)).toString();
                        if(j != prefeecontent.getFloatFactorRemark().size() - 1)
                            content.floatFactorRemark = (new StringBuilder()).append(content.floatFactorRemark).append("\n").toString();
                    }

                    content.isFloatPrice = prefeecontent.getIsFloatPrice();
                    content.isAmountLimit = prefeecontent.getIsAmountLimit();
                    content.amountLimitRemark = prefeecontent.getAmountLimitRemark();
                    content.dayType = prefeecontent.getDayType();
                    // Fee rows, special remark rows and activity discounts are each copied field
                    // by field into new entry objects, keeping the server's order.
                    for(int k = 0; k < prefeecontent.getFeeList().size(); k++)
                    {
                        FeeItemEntry feeitementry = new FeeItemEntry();
                        feeitementry.k = prefeecontent.getFeeList().get(k).getK();
                        feeitementry.v = prefeecontent.getFeeList().get(k).getV();
                        content.pricelist.add(feeitementry);
                    }

                    for(int l = 0; l < prefeecontent.getFloatFactorRemarkSpecial().size(); l++)
                    {
                        PreFeeEntry.FloatFactorRemarkSpecialItem floatfactorremarkspecialitem = new PreFeeEntry.FloatFactorRemarkSpecialItem();
                        floatfactorremarkspecialitem.k = prefeecontent.getFloatFactorRemarkSpecial().get(l).getK();
                        floatfactorremarkspecialitem.v = prefeecontent.getFloatFactorRemarkSpecial().get(l).getV();
                        content.floatFactorRemarkSpecial.add(floatfactorremarkspecialitem);
                    }

                    for(int i1 = 0; i1 < prefeecontent.getActivityDiscount().size(); i1++)
                    {
                        PreFeeEntry.ActivityDisountItem activitydisountitem = new PreFeeEntry.ActivityDisountItem();
                        activitydisountitem.androidFontSize = prefeecontent.getActivityDiscount().get(i1).getAndroidFontSize();
                        activitydisountitem.color = prefeecontent.getActivityDiscount().get(i1).getColor();
                        activitydisountitem.text = prefeecontent.getActivityDiscount().get(i1).getText();
                        activitydisountitem.isItalic = prefeecontent.getActivityDiscount().get(i1).getIsItalic();
                        content.activityDiscount.add(activitydisountitem);
                    }

                    content.isShowOutCity = prefeecontent.getIsShowOutCity();
                    content.isShowMaybeOutCity = prefeecontent.getIsShowMaybeOutCity();
                    content.maybeOutCityDesc = prefeecontent.getMaybeOutCityDesc();
                    // Only non-null items are added, so listContent can be shorter than the server
                    // list.
                    prefeeentry.listContent.add(content);
                }
            }

        }
        // With no usable entries, the failed estimate is shown, the stored estimate is replaced by an empty
        // PreFeeEntry, params are cleared and the callback gets false.
        if(prefeeentry.listContent == null || prefeeentry.listContent.size() == 0)
        {
            if(presenter.isViewAttached())
                ((OrderCreateView)presenter.getView()).showEstimateFailed();
            presenter.orderCreateInfos.estimateFee = new PreFeeEntry();
            presenter.addParams(null);
            if(callback != null)
                callback.onResult(false);
        } else
        {
            // The entry is stored before the view updates below, which read cooperationDisplay and
            // acceptCooperation back from orderCreateInfos.estimateFee.
            presenter.orderCreateInfos.estimateFee = prefeeentry;
            presenter.orderCreateInfos.estimateFee.isRealFee = realFee;
            if(presenter.isViewAttached())
            {
                ((OrderCreateView)presenter.getView()).setCooperationCarVisible(presenter.orderCreateInfos.estimateFee.cooperationDisplay);
                // With cooperation shown, the checkbox takes the server's acceptCooperation and
                // presenter.onLoad() runs; with it hidden, the server's value is copied straight
                // into orderCreateInfos.acceptCooperation. Neither happens while the view is
                // detached.
                if(presenter.orderCreateInfos.estimateFee.cooperationDisplay)
                {
                    ((OrderCreateView)presenter.getView()).setCooperationCarChecked(presenter.orderCreateInfos.estimateFee.acceptCooperation);
                    presenter.onLoad();
                } else
                {
                    presenter.orderCreateInfos.acceptCooperation = presenter.orderCreateInfos.estimateFee.acceptCooperation;
                }
            }
            // The price-right view is shown only for a real fee while presenter.enabled is false;
            // realFee true with enabled true hides it.
            if(presenter.orderCreateInfos.estimateFee.isRealFee && !presenter.enabled) {
                if(presenter.isViewAttached())
                    ((OrderCreateView)presenter.getView()).setPriceRightVisible(true);
            }
            else if(presenter.isViewAttached()){
                ((OrderCreateView)presenter.getView()).setPriceRightVisible(false);
            }
            // The callback hears true only after estimateFee, the views and the params have all
            // been updated.
            presenter.addParams(params);
            if(callback != null)
                callback.onResult(true);
        }
        // Every path returns false, including the early stale and unfilled-location exits.
        return false;
    }

    /**
     * A failure disables submit and shows the failed estimate, but the result callback is never called.
     */
    @Override
    public final boolean failure(boolean networkError, Object obj)
    {
        // networkError and obj are ignored, so a network error and a server error are handled
        // alike.
        if(presenter.isViewAttached())
        {
            ((OrderCreateView)presenter.getView()).setEstimateLoading(false);
            ((OrderCreateView)presenter.getView()).showEstimateFailed();
        }
        return false;
    }
}
