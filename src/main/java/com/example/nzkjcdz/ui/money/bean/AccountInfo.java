/*
 * Plain data holder with public fields and no logic. The balances are strings and must be parsed
 * before any arithmetic, and accounts may list several typed account ids.
 */
package com.example.nzkjcdz.ui.money.bean;

import java.util.List;

/**
 * 钱包账户 (queryAccountTwo), 金额单位为分
 */
public class AccountInfo {
    public int failReason;
    public String refundInstruction;//退款说明
    public String accblance;//钱包总额
    public String cashBlance;//可提现余额
    public String rewardBlance;//奖励余额
    public List<Accounts> accounts;

    public static class Accounts {
        public String type;//ShouJiHao
        public String accountId;
    }
}
