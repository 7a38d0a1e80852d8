package com.example.nzkjcdz.ui.record.bean;

import java.util.List;

/**
 * 订单 (queryProductOrderState), 订单详情 (queryBillDetailTwo), 可开票订单 (queryInvoiceOrder),
 * 取消订单 (cancellationTwo) 与申请发票 (orderInvoice) 的回复
 */
public class OrderInfo {
    public int failReason;
    public String message;
    public int maxtotel;//总页数
    public List<Bill> bills;
    public Bill bill;//订单详情
    public String invoiceMoney;//可开票总额(分)

    public static class Bill {
        public String billNo;
        public String stationName;
        public String pileno;
        public String gunno;
        public String startTime;
        public String endTime;
        public long chargeTime;//充电时长(秒)
        public String energy;//电量(度)
        public String electricMoney;//电费(分)
        public String serviceMoney;//服务费(分)
        public String totalMoney;//总金额(分)
        public String billStatus;//Paid 已支付, Unpaid 未支付, Cancelled 已取消
    }
}
