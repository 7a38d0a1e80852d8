package com.example.nzkjcdz.ui.money.bean;

import java.util.List;

/**
 * 钱包流水 (querRevenue)
 */
public class MoneyInfo {
    public int failReason;
    public int maxtotel;//总页数
    public String lastBalance;//下一页的分页参数
    public List<Money> revenuelist;

    public static class Money {
        public String id;
        public int amount;//金额(分), 收入为正, 支出为负
        public String time;
        public String title;//充值, 充电消费, 退款...
    }
}
