package com.lorvalix.rollorder.model;

import com.lorvalix.base.mode.BaseEntry;

public class RollOrderModel extends BaseEntry{

    
    public String orderNo;               //订单ID
    public int serviceType = 0x0E;          //服务类型
    public int allotResult = -1;       //调度结果
    public int payResult = 0;          //支付结果
    public String allotDesc = "";       //调度结果描述
    public String tips = "";            //orderStatusDesc字段
    /**
     * companyId, orderNo and updateDesc have no initializer and stay null until set, unlike the
     * many fields that default to "".
     */
    public String companyId ;           //公司id
    public RollOrderDriverInfoModel driverInfo = new RollOrderDriverInfoModel();   //车辆信息
    public int ddriverNum = 0;           //待派车本数
    /**
     * -1 is the default before any dispatch code from 0 to 4 is received.
     */
    public int dispatchFlag = -1;      // 0等待抢单    1需要人工介入   2应答后消失   3抢单成功   4淘汰   首次默认
    public boolean isParty;              //是否多人订单
    public String updateDesc;            //看需求看是否又 放在tips里
    /**
     * Coordinates are kept as strings defaulting to "", so callers must handle an empty value
     * before parsing it as a number.
     */
    public String startLat = "";                //始发 lat
    public String startLon= "";                 //始发 lon
    public String endLat= "";                   //目的 lat
    public String endLon= "";                   //目的 lon
    public boolean isDisplayPayInfo = false;    //是否显示 支付信息消息
    public boolean isShowEndPoint;      //是否显示终点
    public boolean isPassenger;         //是否乘客先下单模式   0是乘客先下单  1是乘客录入模式
    public boolean isHaveMessage;       //是否有消息
    public String remainFee = "";               //待支付费用金额
    public String remainFeeDesc = "";          //待支付费用描述

    public String remainSec = "";               //支付剩余时间（秒）
    public String remainSecDesc = "";           //支付剩余时间描述
    public boolean isShowOffPayButton = false;  //是否显示PayInfo中现场支付 button
    public boolean isShowPoint;          //是否显示 楼号位置消息

    public int allotSubResult = 0;    // 调度子结果 12：待乘客选择预付费 13：乘客选择司机檀车等待中(此时应显示司机信息)
    public String orderStatusDesc = "";    //完整的描述必显', orderStatusTips描述右侧的小字，可能为空'
    public String orderStatusTips = "";
    public int orderFlag = 1;       // 订单状态
    /**
     * Here this is a long count of seconds, while CreateOrderResponseModel keeps countDownSec as a
     * String.
     */
    public long countDownSec = 0;   // 剩余多少时间过期[秒]
    public int orderType = 0;       //	detailInfoLists		订单状态 1/退订 5/代驾已轧车 7/代驾已出发 15/代驾已收车

    public String isCollectDesc = "";           //已收藏 / 收藏此司机
    public String orderTypeDesc = "";           //代驾类型 0/非个人 1/非派对 2/派对整个订单 3/派对(本数)
    /**
     * Starts with ten empty strings, so indexes 0 to 9 can be read without null checks. Assigning
     * a shorter or null array removes that guarantee.
     */
    public String[] priceDesc = {"", "", "", "", "", "", "", "", "", ""};   //[级别 等级 司机 元]

    public String price = "";                   //代驾实时价格
    public String startPoint = "";              //订单始发地址
    public String endPoint = "";                //订单目的地址
    public String estimateTime = "";            //预计时间
    public String estimateDistance = "";        //预计距离
    public String startCityId = "";             //订单始发 city_id
    public String endCityId = "";               //订单目的 city_id
    public boolean canBeReOrder = true;        //是否可以重新预约/编辑退单 true, false
    public boolean canModifyEndPoint = true;  //是否可以修改目的地址

    public boolean canModifyStartPoint = true;// 是否可以修改始发地地址
    /**
     * -1 means no distinction is made. payMode below also uses -1 as its unset default.
     */
    public int partyPayType = -1;// -1不做区分 0派对主人 1代表支付本数
    // 1：本人付  2：三佳付 3派对付/4乘客先下单 支付方式
    public int payMode = -1;
    public boolean isPayer = false;// true我是支付人
    public boolean isReDispatch = false;
    public String reDispatchDesc = "";// 再次调度 按钮
    public int dialogRemainSec = 0;
}
