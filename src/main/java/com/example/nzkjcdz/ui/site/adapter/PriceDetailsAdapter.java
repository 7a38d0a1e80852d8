/*
 * Fills one RecyclerView row per charging-pile gun with three things: a label built from the pile
 * number and a letter for the gun number, a nested list of tariff periods, and a status icon. The
 * nested list turns the flat chargingStage start times into ranges. Those ranges go to a new
 * PriceDetailsSubAdapter bound to the row's ScrollListView. A new sub-adapter is built on every
 * bind, so rows share only the context it is given.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.site.bean.PriceDetailsInfo;
import com.example.nzkjcdz.view.ScrollListView;

import java.util.ArrayList;

public class PriceDetailsAdapter extends BGARecyclerViewAdapter<PriceDetailsInfo.Pilelist> {


    public PriceDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public PriceDetailsAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    /**
     * Expects gunno, gunStatus, reservationcost and chargingStage to be non-null, since each is
     * used without a null check.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PriceDetailsInfo.Pilelist pilelist) {
        //电桩名称
        String pileno = pilelist.pileno;
        //电枪号
        String gunno = pilelist.gunno;
        //电桩标号
        if (gunno.equals("0")) {
            gunno = "A";
        } else if (gunno.equals("1")) {
            gunno = "B";
        } else if (gunno.equals("2")) {
            gunno = "C";
        } else if (gunno.equals("3")) {
            gunno = "D";
        } else if (gunno.equals("4")) {
            gunno = "E";
        } else if (gunno.equals("5")) {
            gunno = "F";
        } else if (gunno.equals("6")) {
            gunno = "G";
        } else if (gunno.equals("7")) {
            gunno = "H";
        } else if (gunno.equals("8")) {
            gunno = "I";
        } else if (gunno.equals("9")) {
            gunno = "J";
        }
        // The label joins pileno and the gun letter with a hyphen. Gun numbers "0" to "9" become
        // "A" to "J" and any other value stays as is, so pileno "P01" with gunno "1" shows
        // "P01-B".
        helper.setText(R.id.tv_item_select_site_number, pileno + "-" + gunno);
        //预约费用
        double reservationCost = Double.parseDouble(pilelist.reservationcost);
        //用来显示一段时间的listView
        ScrollListView lv = helper.getView(R.id.listView);
        ArrayList<PriceDetailsInfo.Pilelist.ChargingStage> chargingStage = pilelist.chargingStage;

        // Each stage's time is read as its start, and the range ends where the next stage starts.
        // The last stage runs to "24:00", so starts "00:00", "08:00" and "22:00" give
        // "00:00-08:00", "08:00-22:00" and "22:00-24:00". New beans are built, which leaves the
        // time fields in pilelist unchanged. An empty chargingStage gives an empty list.
        ArrayList<PriceDetailsInfo.Pilelist.ChargingStage> lists = new ArrayList<>();
        for (int i = 0; i < chargingStage.size(); i++) {
            if (i == (chargingStage.size() - 1)) {
                PriceDetailsInfo.Pilelist.ChargingStage bean = new PriceDetailsInfo.Pilelist.ChargingStage();
                PriceDetailsInfo.Pilelist.ChargingStage stage = chargingStage.get(i);
                bean.stageEnum = stage.stageEnum;
                bean.powerprice = stage.powerprice;
                bean.time = stage.time + "-24:00";
                lists.add(bean);
            } else {
                PriceDetailsInfo.Pilelist.ChargingStage bean = new PriceDetailsInfo.Pilelist.ChargingStage();
                PriceDetailsInfo.Pilelist.ChargingStage stage = chargingStage.get(i);
                PriceDetailsInfo.Pilelist.ChargingStage nextStage = chargingStage.get(i + 1);
                bean.stageEnum = stage.stageEnum;
                bean.powerprice = stage.powerprice;
                bean.time = stage.time + "-" + nextStage.time;
                lists.add(bean);
            }
        }

        // The fresh sub-adapter takes App.getInstance() as its context and receives the ranges
        // built above.
        PriceDetailsSubAdapter priceDetailsSubAdapter = new PriceDetailsSubAdapter(App.getInstance(), R.layout.item_price_details_detail);
        lv.setAdapter(priceDetailsSubAdapter);
        priceDetailsSubAdapter.setData(lists);

        String ascription = null;

        if (pilelist.ascription != null) {
            ascription = pilelist.ascription;
        }
        ImageView iv_item_select_state = helper.getView(R.id.iv_item_select_state);
        String gunStatus = pilelist.gunStatus;
        // Each known gunStatus string picks one icon, and the match is case-sensitive ("Problem"
        // but "FREE"). An unrecognised status leaves the background untouched.
        if (gunStatus.equals("FREE")) {//空闲
            iv_item_select_state.setBackgroundResource(R.mipmap.site_free);
        } else if (gunStatus.equals("CHARGEPREPARE")) {//准备开始
            iv_item_select_state.setBackgroundResource(R.mipmap.site_ready);
        } else if (gunStatus.equals("CHARGING")) {//繁忙
            iv_item_select_state.setBackgroundResource(R.mipmap.site_busy);
        } else if (gunStatus.equals("CHARGEFINISH")) {//完成
            iv_item_select_state.setBackgroundResource(R.mipmap.site_complete);
        } else if (gunStatus.equals("Problem")) {//故障
            iv_item_select_state.setBackgroundResource(R.mipmap.site_error);
        } else if (gunStatus.equals("OFFLINE")) {//离线
            iv_item_select_state.setBackgroundResource(R.mipmap.site_off);
        } else if (gunStatus.equals("CHARGELOCK")) {//锁枪
            iv_item_select_state.setBackgroundResource(R.mipmap.site_locking);
        }else if (gunStatus.equals("BESPEAK")) {//预约
            iv_item_select_state.setBackgroundResource(R.mipmap.yuyue);
        }


    }
}
