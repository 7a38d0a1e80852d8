/*
 * Gson target for the member-info reply. LoginActivity turns icon into a full URL before storing
 * the object in App. Balance and level stay strings as sent.
 */
package com.example.nzkjcdz.ui.home.bean;

import java.util.List;

/**
 * 会员信息 (getMemberInfo)
 */
public class PersonInfo {
    public String name;
    public String telephone;
    public String leaguerPhone;//联盟商家电话
    public String icon;//头像路径
    public String level;//会员等级
    public int memberType;//2 = 车队会员
    public boolean izLeaguer;//是否联盟商家
    public String accountBalance;//钱包总额(分)
    public List<VehicleDtos> vehicleDtos;//车辆

    public static class VehicleDtos {
        public String id;
        public String brandName;
        public String carTypeName;
        public String carTypeId;
    }
}
