/*
 * Gson target for the saved invoice title list; AskReceiptsFragment checks failReason, labels each
 * entry by invoiceRise, type and isDefault in a picker, and passes every field on to the edit
 * page.
 */
package com.example.nzkjcdz.ui.record.bean;

import java.util.List;

/**
 * 会员保存的发票抬头 (invoiceTitleList)
 */
public class InvoiceTitleInfo {
    public int failReason;
    public List<InvoiceTitle> invoiceTitles;

    public static class InvoiceTitle {
        public String id;
        public String invoiceRiseType;//GeRen 个人, 其他为企业
        public String invoiceRise;
        public String dutyParagraph;
        public String email;
        public boolean isDefault;
    }
}
