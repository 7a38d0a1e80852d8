/*
 * Central registry of the server address, port and API endpoint names. Every field is public
 * static and not final, so any code can reassign it. App.applyServerSettings overwrites URL and
 * PORT from stored preferences at startup. Each String field after PORT, except WEBSOCKETPATH,
 * holds the operation name sent to the server. A field's name may differ from its value: login
 * holds loginTwo.
 */
package com.example.nzkjcdz.constant;

//请求的url
public class RequestURL {
    //以下是是否有充电桩/是否是商城户
    public static boolean isZH=false;
    /**
     * Both flags start false; this class never reads or changes them again, so they act as runtime
     * state set elsewhere rather than configuration.
     */
    public static boolean isBoss=false;
    /**
     * HTTP base address kept apart from URL and PORT; nothing in this class combines the two
     * forms.
     */
    public static String baseURL="http://appnew.example/";//服务器地址


    /**
     * Initialized from Constants.URL when RequestURL is first loaded; App may then replace it with
     * a saved url.
     */
    public static String URL=Constants.URL;//连接ip
    /**
     * Default 8092; App replaces it with the trimmed, parsed integer of a saved port value.
     */
    public static int PORT=8092;//端口号,如无则把端口号写在url后面

    //充电端口
    public static String startChargeVersion="startChargeVersionTwo";//开启充电2.0版本
    public static String stopChargeVersionTwo="stopChargeVersionTwo";//2.0版本结束充电
    public static String querChargeOnline="querChargeOnline";//查询能否充电(在线充电)   实时电量
    public static String querChargeRealy="querChargeRealy";//查询能否充电(预约充电)
    public static String querySellerMessage="querySellerMessageTwo";//获取卖家信息请求(小程序)
    public static String querMemberStatus="querMemberStatus";//查询会员状态
    //收益端口
    public static String querRevenue="querRevenue";//查询我的收益（卖家）
    /**
     * Holds the same value as queryMonthReportTwo below, so both fields reach one endpoint.
     */
    public static String queryMonthReport="queryMonthReportTwo";//查询月报表信息，可按月份、按班次查询（卖家）
    public static String unifiedOrder="unifiedOrderTwo";//微信统一下单接口
    public static String weChatPayTwo="weChatPayTwo";//微信充值
    public static String aliPay="aliPayTwo";//支付宝充值
    public static String queryAccount="queryAccountTwo";//查询账户信息
    public static String queryAccountFlow="queryAccountFlowTwo";//查询帐户流水
    //会员模块
    public static String updateMemberInfo="updateMemberInfo";//修改用户信息
    public static String getMemberInfo="getMemberInfo";//获取用户信息
    public static String signInInfo="signInInfo";//签到信息接口
    //用户信息
    public static String queryAllSellerInfo="queryAllSellerInfo";//查询用户的全部卖家信息
    public static String carBrand="carBrand";//车辆品牌信息
    public static String carBrandType="carBrandType";//车辆品牌类型
    public static String carImport="carImport";//车辆品牌信息 进口国产
    public static String vcodeLogin="vcodeLogin";//验证码登录
    public static String login="loginTwo";//用户登录
    public static String logout="logoutTwo";//用户退出登录
    //用户注册
    public static String regist="registTwo";//用户注册
    public static String idCode="idCodeTwo";//用户获取验证码
    public static String cityList="cityList";//用户获取城市列表信息
    //充电记录
    public static String querySuccessChargDatil="querySuccessChargDatil";//查询有详情的（交易成功或进行中）账单的充电详情（卖家）
    //消费账单
    public static String queryIsChargeByBusId="queryIsChargeByBusId";//根据卖家编号 充电状态 月报的卖家(消费报表界面的信息)
    public static String queryIsStopeByBusId="queryIsStopeByBusId";//根据卖家编号 交易成功状态 月报的卖家(消费账单被点击相应条目后的界面)
    public static String queryProductOrderState="queryProductOrderState";//查询帐户流水(订单模块)
    public static String cancellationTwo="cancellationTwo";//取消未支付订单2.0
    public static String queryBillDetailTwo="queryBillDetailTwo";//账单详情2.0
    //加油站
    public static String queryStationDatil="queryStationDatil";//根据卖家编号，查询加油站信息(被点击状态)
    public static String queryStationPileDatil="queryStationPileDatil";//查询站点桩详情
    public static String queryBillDatil="queryBillDatil";//查询账单详情
    public static String queryGunPowDatil="queryGunPowDatil";//查询枪功率(加油站枪点击事件)
    public static String queryElectPriceDatil="queryElectPriceDatil";//查询电价详情
    public static String queryMonthReportTwo="queryMonthReportTwo";//报表
    public static String queryGunListIsFree="queryGunListIsFree";//查询是否有空闲枪
    //预约
    public static String bespeakGunInfo="bespeakGunInfo";//查询预约枪的信息
    public static String queryGunDatil="queryGunDatil";//查询枪详情
    public static String cancelBespeakList="cancelBespeakList";//取消预约充电
    public static String bespeakList="bespeakList";//用户预约列表

    //社区端口
    public static String updatePageView="updatePageView";//修改当前主体的页面访问量
    public static String addFeedback="addFeedback";//添加意见反馈
    public static String queryDynamicsActivity="queryDynamicsActivity";//查询动态列表
    public static String getTopicList="getTopicList";//查询话题列表
    public static String getTopicDetail="getTopicDetail";//查询话题详情
    public static String queryMyDynamics="queryMyDynamics";//查询我发的动态
    public static String earthLockTwo="earthLockTwo";//地锁升关状态 2.0
    public static String toDownLock="toDownLock";//降地锁
    public static String toUpLock="toUpLock";//升地锁
    public static String getSetting="getSetting";//获取用户设置(社区)
    public static String addTopic="addTopic";//添加话题(社区)
    public static String fabulousOfMember="fabulousOfMember";//点赞 取消点赞
    public static String commentOfCommunity="commentOfCommunity";//评论话题
    public static String queryStationCommentDatil="queryStationCommentDatil";//查询评论列表带详情
    public static String updateRoleList="updateRoleList";//修改用户权限
    public static String roleList="roleList";//权限列表
    public static String updateCarInfo="updateCarInfo";//修改车辆信息
    public static String delCarInfo="delCarInfo";//用户车辆删除


    //活动
    public static String getThemeType="getThemeType";//查询社区主题类型
    public static String queryAllGlobalSearch="queryAllGlobalSearch";//根据内容搜索 全部  (付费通道)
    public static String queryGlobalSearch="queryGlobalSearch";//根据内容搜索 全部  (免费通道)

    //产品端口
    public static String queryAllTimeDataByMemberNo="queryAllTimeDataByMemberNo";//查询全部下单清单（产品用会员编号）
    public static String productDetailList="productDetailList";//查询产品清单详情
    public static String productBillDetail="productBillDetail";//查询产品清单账单详情
    public static String productSettlement="productSettlement";//产品结算
    public static String orderByMember="orderByMember";//会员下单

    //我的
    public static String myCollectionTwo="myCollectionTwo";//查看收藏列表
    public static String collect="collectTwo";//根据卖家编号收藏 取消
    public static String queryCollectionTwo="queryCollectionTwo";//查询用户的所有收藏
    public static String comment="commentTwo";//评论
    public static String reply="replyTwo";//回复
    public static String cancelCollect="cancelCollectTwo";//取消收藏
    public static String passWordModify="passWordModify";//修改密码
    public static String queryInvoiceOrder="queryInvoiceOrder";//查询可申请发票的账单
    public static String orderInvoice="orderInvoice";//申请发票


    //二期
    public static String youhuiquan="couponList";//优惠券
    public static String isExistPayInterface="isExistPayInterface";//查询是否有相关支付接口
    /**
     * Holds the same value as querMemberStatus, so it targets that endpoint under a second field
     * name.
     */
    public static String xuanfuqiu="querMemberStatus";
    //洋城通（新增）
    public static String yangchengtongOrder="yangchengtongOrder";//洋城通请求充电
    public static String stationPowerLoadDate="stationPowerLoadDate";//查看实时曲线（枪的月报）
    public static String reservationDrive="reservationDrive";//一键预约
    public static String reservationConstruction="reservationConstruction";//预约施工员
    public static String queryRechargeAudit="queryRechargeAudit";//查询卖家是否开启审核





    //网页请求
    public static String refund="refund";//退款请求
    public static String refundApply="refundApply";//退款申请
    public static String refundList="refundList";//退款详情请求
    public static String refundListHis="refundListHis";//退款列表
    public static String getNewAppAppVersion="getNewAppAppVersionTwo";//版本更新接口

    public static String WEBSOCKETPATH = "wss://" + RequestURL.URL+"/AppServer.wsk?token=";



}
