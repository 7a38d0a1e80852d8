/*
 * RecyclerView adapter that shows one card per vehicle in vehicleDtos, with the signed-in person's
 * name, phone, membership and avatar from App's PersonInfo repeated on every card. Tapping the
 * avatar opens PersonalActivity when a token exists, or LoginActivity otherwise. Tapping the car
 * photo or the add-card area passes that row's vehicle to the OnAddCar callback. The adapter has a
 * single mLastClickTime, so a tap on any of these three targets in any row blocks them all for one
 * second. addCar swaps in a new list and updateData empties the current one.
 */
package com.example.nzkjcdz.ui.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.bean.PersonInfo;
import com.example.nzkjcdz.ui.personal.activity.PersonalActivity;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.view.CustomCircleProgressBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Random;

public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.MyViewHolder> {


    /**
     * Starts empty, so getItemCount returns 0 until addCar is called.
     */
    private ArrayList<PersonInfo.VehicleDtos> vehicleDtos = new ArrayList<>();

    /**
     * Stores the caller's list itself, so later changes to it, including the clear in updateData,
     * affect both sides.
     */
    public void addCar(ArrayList<PersonInfo.VehicleDtos> car) {
        this.vehicleDtos = car;

    }

    private static int data_name;
    private Context mContext;
    /**
     * Time of the last accepted tap, shared by every row's avatar, photo and add-card listeners.
     */
    private long mLastClickTime = 0;
    public static final long TIME_INTERVAL = 1000L;
    private long nowTime;


    public interface OnAddCar {
        void ChangeCarListener(PersonInfo.VehicleDtos vehicleDto);

        void OnAddCarListener(PersonInfo.VehicleDtos vehicleDto);
    }

    /**
     * May stay null; the click handlers check for null before calling it.
     */
    private OnAddCar CarListListener;

    public void OnAddCar(OnAddCar CarListListener) {
        this.CarListListener = CarListListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Saved for onBindViewHolder, which uses it for colours and startActivity; RecyclerView
        // creates a holder before binding it, so the field is set by then.
        mContext = viewGroup.getContext();
        View view = layoutInflater.inflate(R.layout.layout_item, viewGroup,
                false);
        return new MyViewHolder(view);
    }

    private Random random = new Random();
    private String icon;


    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int postion) {

        // The vehicle varies by position, but PersonInfo comes from the App singleton and is the
        // same for every row.
        final PersonInfo.VehicleDtos vehicle = vehicleDtos.get(postion);
        PersonInfo info = App.getInstance().getPersonInfo();
        if (info != null) {
            if (info.izLeaguer) {
                myViewHolder.ll_addcard.setVisibility(View.GONE);
            } else {
                myViewHolder.ll_addcard.setVisibility(View.VISIBLE);
            }
            myViewHolder.tv_name.setText(info.name);
            // If brandName is non-empty, the two names are joined with no separator, e.g. "A" +
            // "B6" shows "A B6" without the space, i.e. "AB6"; if it is null or "", only
            // carTypeName is shown.
            if (info.vehicleDtos != null) {
                if (vehicle.brandName != null && !vehicle.brandName.equals("")) {
                    myViewHolder.plateno.setText(vehicle.brandName + vehicle.carTypeName);
                } else {
                    myViewHolder.plateno.setText(vehicle.carTypeName);
                }
            } else {
                myViewHolder.plateno.setText("添加您的爱车");
            }
            // memberType 2 shows telephone and hides the member line; otherwise a leaguer shows
            // leaguerPhone, and anyone else shows level plus "会员", e.g. level 3 gives "3会员".
            if (info.memberType == 2) {
                myViewHolder.tv_phone.setVisibility(View.VISIBLE);
                myViewHolder.tv_phone.setText(info.telephone);
                myViewHolder.ll_member.setVisibility(View.GONE);

            } else {
                if (info.izLeaguer) {
                    myViewHolder.tv_phone.setVisibility(View.VISIBLE);
                    myViewHolder.tv_phone.setText(info.leaguerPhone);
                    myViewHolder.ll_member.setVisibility(View.GONE);
                } else {
                    myViewHolder.tv_menber.setText(info.level + "会员");
                    myViewHolder.tv_phone.setText(info.telephone);

                    myViewHolder.tv_phone.setVisibility(View.VISIBLE);
                    myViewHolder.ll_member.setVisibility(View.VISIBLE);
                }
            }
            // icon is a field; when info is null (signed out) it is cleared, so no earlier avatar shows.
            icon = info.icon;
        } else {
            // This branch sets no visibility for ll_addcard, ll_member or tv_phone, so a recycled
            // holder keeps whatever visibility it had before.
            myViewHolder.tv_menber.setText("--");
            myViewHolder.tv_phone.setText("--");
            myViewHolder.tv_name.setText("未登录");
            myViewHolder.plateno.setText("添加您的爱车");
            icon = null;
        }
        ImageLoader.getInstance().displayImage(icon, myViewHolder.iv_me, ImageLoadUtils.getRoundnessOptions());
        // Clicks within 1000 ms of the previous one are ignored
        myViewHolder.iv_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nowTime = System.currentTimeMillis();
                // The test is a strict greater-than; e.g. with the last tap at 5000 ms, a tap at
                // 5800 (gap 800) or at 6000 (gap 1000) is ignored, while one at 6001 passes and
                // becomes the new mark.
                if (CarListAdapter.this.nowTime - CarListAdapter.this.mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = CarListAdapter.this.nowTime;
                    if (App.getInstance().getToken() != null) {
                        mContext.startActivity(new Intent(mContext, PersonalActivity.class));
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            }
        });
        // With carTypeId "12" the address ends in "/PicturesAndFiles/car/cartype/12.jpg". It is
        // only loaded when carTypeId is non-empty; otherwise car_photo is not touched.
        final String photoPath = "http://" + RequestURL.URL + "/PicturesAndFiles/car/cartype/"+vehicle.carTypeId+".jpg";
        if (vehicle.carTypeId != null && vehicle.carTypeId.length() != 0) {
            Log.d("wxc132","   "+photoPath);
            ImageLoader.getInstance().displayImage(photoPath, myViewHolder.car_photo, ImageLoadUtils.getRoundnessOptions(R.mipmap.car_two));
        }

        // Both progress circles get the same fixed settings on every bind, none of them taken from
        // the vehicle.
        myViewHolder.circleLeft.setTagText("───");
        myViewHolder.circleLeft.setTagTextColor(mContext.getResources().getColor(R.color.textcolor_black));
        myViewHolder.circleLeft.setXuhangTextSize(100);
        myViewHolder.circleLeft.setProgress(100);
        myViewHolder.circleLeft.setOutsideColor(mContext.getResources().getColor(R.color.yellow));
        myViewHolder.circleRight.setTagText("───");
        myViewHolder.circleRight.setTagTextColor(mContext.getResources().getColor(R.color.textcolor_black));
        myViewHolder.circleRight.setXuhangTextSize(100);
        myViewHolder.circleRight.setProgress(100);
        myViewHolder.circleRight.setOutsideColor(mContext.getResources().getColor(R.color.yellow));
        // vehicle is captured per bind, so the callback receives the vehicle shown in this
        // row.
        myViewHolder.car_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowTime = System.currentTimeMillis();
                if (CarListAdapter.this.nowTime - CarListAdapter.this.mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = CarListAdapter.this.nowTime;
                    if (CarListListener != null) {
                        CarListListener.ChangeCarListener(vehicle);
                    }
                }
            }
        });
        // Shares the same one-second gate and passes this row's vehicle to OnAddCarListener.
        myViewHolder.ll_addcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowTime = System.currentTimeMillis();
                if (CarListAdapter.this.nowTime - CarListAdapter.this.mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = CarListAdapter.this.nowTime;
                    if (CarListListener != null) {
                        CarListListener.OnAddCarListener(vehicle);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return vehicleDtos.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets their content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView plateno;
        CustomCircleProgressBar circleLeft;
        CustomCircleProgressBar circleRight;
        ImageView car_photo;
        TextView tv_addcar;
        TextView tv_name;
        TextView tv_phone;
        TextView tv_menber;
        LinearLayout ll_addcard;
        LinearLayout ll_member;
        ImageView iv_me,iv_level;

        public MyViewHolder(View itemView) {
            super(itemView);
            plateno = itemView.findViewById(R.id.plateno);
            circleLeft = itemView.findViewById(R.id.am_progressbar_left);
            circleRight = itemView.findViewById(R.id.am_progressbar_right);
            car_photo = itemView.findViewById(R.id.car_photo);
            tv_addcar = itemView.findViewById(R.id.tv_addcar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_menber = itemView.findViewById(R.id.tv_menber);
            ll_addcard = itemView.findViewById(R.id.ll_addcard);
            ll_member = itemView.findViewById(R.id.ll_member);
            iv_me = itemView.findViewById(R.id.iv_me);
            iv_level = itemView.findViewById(R.id.iv_level);

        }
    }

    /**
     * Empties the list currently held, which is the same object a caller passed to addCar, and
     * increments the static data_name counter.
     */
    public void updateData() {

        data_name++;
        vehicleDtos.clear();

    }
}
