package com.example.nzkjcdz.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.amap.api.maps.model.LatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.db.DaoSession;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.UnrealizedActivity;
import com.example.nzkjcdz.ui.bespeak.activity.MyBespeakActivity;
import com.example.nzkjcdz.ui.collect.activity.CollectionActivity;
import com.example.nzkjcdz.ui.home.activity.EventActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.adapter.InformationAdapter;
import com.example.nzkjcdz.ui.home.bean.BroadcastInfo;
import com.example.nzkjcdz.ui.home.bean.FunctionInfo;
import com.example.nzkjcdz.ui.home.bean.PersonInfo;
import com.example.nzkjcdz.ui.home.bean.User;
import com.example.nzkjcdz.ui.home.event.LoginEvent;
import com.example.nzkjcdz.ui.home.event.Switch;
import com.example.nzkjcdz.ui.home.util.DisplayUtils;
import com.example.nzkjcdz.ui.home.util.StickHeadScrollView;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.example.nzkjcdz.ui.money.activity.PayActivity;
import com.example.nzkjcdz.ui.msg.activity.MsgActivity;
import com.example.nzkjcdz.ui.msg.bean.MessageDBInfo;
import com.example.nzkjcdz.ui.msg.bean.MessageInfo;
import com.example.nzkjcdz.ui.other.activity.LookBigPictureActivity;
import com.example.nzkjcdz.ui.record.activity.OrderActivity;
import com.example.nzkjcdz.ui.site.activity.CityPickerActivity;
import com.example.nzkjcdz.ui.site.activity.SearchActivity;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;
import com.example.nzkjcdz.ui.site.adapter.AdministrationAdpter;
import com.example.nzkjcdz.ui.site.adapter.DistanceAdpter;
import com.example.nzkjcdz.ui.site.adapter.SiteListAdapter;
import com.example.nzkjcdz.ui.site.bean.AllSiteInfo;
import com.example.nzkjcdz.ui.site.bean.Areas;
import com.example.nzkjcdz.ui.site.bean.DistanceInfo;
import com.example.nzkjcdz.ui.site.bean.SelectedCityInfo;
import com.example.nzkjcdz.ui.site.bean.SiteInfo;
import com.example.nzkjcdz.ui.site.event.CityEvent;
import com.example.nzkjcdz.ui.site.util.SiteScreen;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.utils.popupwindow.ListSortAdapter;
import com.example.nzkjcdz.utils.popupwindow.ListSortInfo;
import com.example.nzkjcdz.view.NoScrollGridView;
import com.github.easyguide.EasyGuideManager;
import com.github.easyguide.client.ILayerController;
import com.github.easyguide.layer.AbsGuideLayer;
import com.github.easyguide.layer.CommonGuideLayer;
import com.github.easyguide.layer.Location;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragmentTwo extends BaseFragment implements BGAOnItemChildClickListener, View.OnClickListener, BGAOnRVItemClickListener {
    /**
     * Debounce window in milliseconds. mLastClickTime is shared by all guarded buttons, so a tap
     * on any of them blocks every guarded button for 1 s.
     */
    public static final long TIME_INTERVAL = 1000;//两次点击时间间隔
    @BindView(R.id.banner_notice)
    Banner bannerNotice;
    @BindView(R.id.bt_city)
    Button bt_city;
    @BindView(R.id.scroll_view)
    StickHeadScrollView scroll_view;
    @BindView(R.id.rl_charging)
    RelativeLayout rl_charging;
    @BindView(R.id.rl_recharge)
    RelativeLayout rl_recharge;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.rl_subscribe)
    RelativeLayout rl_subscribe;
    @BindView(R.id.rl_service)
    RelativeLayout rl_service;
    @BindView(R.id.rl_collect)
    RelativeLayout rl_collect;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_list_key)
    TextView tv_list_key;
    @BindView(R.id.rb_recommend)
    RadioButton rb_recommend;
    @BindView(R.id.rb_newest)
    RadioButton rb_newest;
    @BindView(R.id.rb_site_comment)
    RadioButton rb_site_comment;
    @BindView(R.id.view_read)
    TextView view_read;
    @BindView(R.id.ll_item)
    LinearLayout ll_item;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.gv_advertisement)
    NoScrollGridView gv_advertisement;
    @BindView(R.id.ll_sss)
    LinearLayout ll_sss;
    @BindView(R.id.ll_ss)
    LinearLayout ll_ss;
    @BindView(R.id.tv_xian)
    TextView tv_xian;
    private GridView gv_yysc;
    List<User> list;
    TagAdapter tagAdapter;
    private ArrayList<FunctionInfo> mFunctionList = new ArrayList<>();
    private String cityName = "广州市";
    private long mLastClickTime = 0;
    private long nowTime;
    /**
     * Set to false only by the automatic retry (handler message 1), so repeated background
     * failures stay silent. The region and sort popups set it back to true, so failures the user
     * triggered do show a toast.
     */
    private boolean showFailureToast = true;
    private SiteListAdapter mAdapter;
    /**
     * The response handler replaces this reference with the server's own station list rather than
     * copying into it, so clear() only empties the previous list. screenList hands the adapter a
     * filtered and sorted copy, and onRVItemClick reads the adapter's own rows.
     */
    private List<SiteInfo> mOriginalList = new ArrayList<>();
    private DistanceInfo distanceInfo;
    private AllSiteInfo allSiteInfo;
    private ArrayList<DistanceInfo> distanceInfoList = new ArrayList<>();
    //排序数据
    private int sortInt = 1;
    private ArrayList<ListSortInfo> sortList = new ArrayList<>();

    //筛选数据
    private boolean isParking = false;
    private boolean isFree = false;
    private boolean isTime = false;
    private TextView tv_all;//所有价格
    RelativeLayout rl_parking;//场地类型
    CheckBox cb_parking;//场地类型
    RelativeLayout rl_free;//免费优惠
    CheckBox cb_free;//免费优惠
    RelativeLayout rl_time;//有空闲车位
    CheckBox cb_time;//有空闲车位
    CheckBox cb_preference;//减免
    TextView state_all, state_filling, state_complete;
    TextView state_reservation;
    TextView tv_reservation_all, tv_reservation_one, tv_reservation_two, tv_reservation_three;
    TextView tv_operate_all, tv_operate_cdw, tv_operate_other;
    /**
     * The *Selected values record which filter option is highlighted when the filter popup opens.
     */
    private int typeSelected = 0, typeSelection = 0;
    private int operateSelected = 0, operateSelection = 0;
    private PopupWindow popupWindow;
    ListView region_listView;
    TextView tv_distance;
    DistanceAdpter distanceAdpter;
    AdministrationAdpter administrationAdpter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_hometwo_page;
    }


    /**
     * Hands the adapter the station list after the filter (free parking, offers, free guns) and the
     * distance choice ("全市" keeps all), sorted by sortInt: 0 server order, 1 distance, 2 price.
     */
    private void screenList() {
        mAdapter.setData(SiteScreen.screen(mOriginalList, distanceInfo, sortInt, isParking, isFree, isTime));
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initData() {
        initFlowlayout();
        //设置第一个Item获取焦点，在滑动RecyclerView的时候，RecyclerView会默认获取屏幕俩个Item的视图让用户选择
        ll_item.setFocusable(true);
        ll_item.setFocusableInTouchMode(true);
        ll_item.requestFocus();
        scroll_view.resetHeight(ll_item, mRecyclerView);
        mAdapter = new SiteListAdapter(getActivity(), mRecyclerView, R.layout.item_site_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        EventBus.getDefault().register(this);
        // If several stored rows are marked home, the last one in load order sets cityName. With
        // none, only the button text is set, and cityName keeps its "广州市" default.
        List<SelectedCityInfo> selectedCityInfoList = App.getInstance().daoSession.getSelectedCityInfoDao().loadAll();
        boolean noHomeCity = true;
        if (selectedCityInfoList.size() > 0) {
            for (SelectedCityInfo s : selectedCityInfoList) {
                if (s.getIsHome()) {
                    cityName = s.getName();
                    bt_city.setText(cityName);
                    noHomeCity = false;
                }
            }
        }
        if (noHomeCity) {
            bt_city.setText("广州市");
        }
        //公告栏
        advertisementAdapter = new InformationAdapter(getActivity(), R.layout.item_advertisement);
        gv_advertisement.setAdapter(advertisementAdapter);
        advertisementAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The position indexes dynamicsactivityNewS, the same list given to
                // advertisementAdapter in getDatas, so grid positions and entries line up. With no
                // linkpath, the photo opens full screen instead of a web page.
                BroadcastInfo.DynamicsActivity dynamics = dynamicsactivityNewS.get(position);
                if (dynamics.linkpath != null) {
                    Intent intent = new Intent(App.getInstance(), EventActivity.class);
                    intent.putExtra("url", dynamics.linkpath);
                    intent.putExtra("title", dynamics.title);
                    startActivity(intent);
                } else {
                    ArrayList<String> imgUrlArrayList = new ArrayList<>();
                    imgUrlArrayList.add(dynamics.photopath);
                    Intent intent = new Intent(App.getInstance(), LookBigPictureActivity.class);
                    intent.putStringArrayListExtra("image_urls", imgUrlArrayList);
                    intent.putExtra("image_index", position);
                    startActivity(intent);
                }
            }
        });
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the banner, the news and the site list, but not
                // messages. Load-more is disabled above, so only refresh ends here.
                getDatas();
                getSiteList();
            }
        });
        // "全市" is preselected by name. If the distance array lacks that entry, nothing starts out
        // selected.
        String[] array = getActivity().getResources().getStringArray(R.array.distance);
        for (int i = 0; i < array.length; ++i) {
            DistanceInfo option = new DistanceInfo();
            option.name = array[i];
            option.isSelect = option.name.equals("全市");
            distanceInfoList.add(option);
        }
        // The options start with index 1 checked, which matches the initial sortInt = 1.
        ListSortInfo listSort1 = new ListSortInfo("智能排序", false);
        ListSortInfo listSort2 = new ListSortInfo("离我最近", true);
        ListSortInfo listSort3 = new ListSortInfo("价格最低", false);
        sortList.add(listSort1);
        sortList.add(listSort2);
        sortList.add(listSort3);
    }

    private void initFlowlayout() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        list = new ArrayList<User>();
        list.add(new User("有空闲"));
        list.add(new User("可预约"));
        list.add(new User("全天开放"));
        list.add(new User("快充"));
        list.add(new User("10分钟"));
        idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Toast.makeText(getContext(), "selectPosSet" + selectPosSet, Toast.LENGTH_SHORT).show();

            }
        });
        tagAdapter = new TagAdapter<User>(list) {
            @Override
            public View getView(FlowLayout parent, int position, User tag) {
                final TextView tv = (TextView) inflater.inflate(R.layout.flowlayout_item, idFlowlayout, false);
                tv.setText(tag.getName());
                return tv;
            }
        };

        idFlowlayout.setAdapter(tagAdapter);
        // Preselects index 3 of the tags added above, the "快充" tag.
        tagAdapter.setSelectedList(3);
    }

    private void showNextKnownTipView() {
        new EasyGuideManager(getActivity()).addLayer(getLayer0()).show();
    }

    //引导层：高亮充电入口并附加说明视图
    private AbsGuideLayer getLayer0() {
        // Highlights rl_charging twice, each time with its own explanation view. The first sits
        // below it, right-aligned and 25 dp down. The second sits above it.
        CommonGuideLayer layer = new CommonGuideLayer(getActivity())
                .addHighlightTarget(rl_charging)
                .withExtraView(LayoutInflater.from(getActivity()).inflate(R.layout.layer_multi_0, null), 0, (int) DisplayUtils.dp2px(getActivity(), 25f), Location.TO_BOTTOM, Location.ALIGN_RIGHT)
                .addHighlightTarget(rl_charging)
                .withExtraView(LayoutInflater.from(getActivity()).inflate(R.layout.layer_multi_1, null), 0, 0, Location.TO_TOP);
        layer.setOnLayerClickListener(new CommonGuideLayer.OnLayerClickListener() {
            @Override
            public void onClick(int index, @NonNull ILayerController controller) {
                // Every step just advances, whichever index was tapped.
                if (index == 0) {
                    controller.goNext();
                } else if (index == 1) {
                    controller.goNext();
                } else {
                    controller.goNext();
                }
            }
        });
        layer.setOnHighLightDrawListener(new CommonGuideLayer.OnHighLightDrawListener() {
            @Override
            public void onDraw(int index, @NonNull Rect rect, @NonNull Canvas canvas, @NonNull Paint paint) {
                // Draws the highlight as a rounded rectangle with a 10 px corner radius.
                canvas.drawRoundRect(new RectF(rect), 10f, 10f, paint);
            }
        });
        return layer;
    }

    @Override
    protected void getNetworkRequest() {
        getDatas();
        // The first load also requests messages. Later, messages reload only on a login event.
        getMsg();
        getSiteList();
    }

    /**
     * "全国" is sent to the server as "中国". RequestURL.isBoss chooses between the full and the
     * regular global-search interface.
     */
    private void getSiteList() {
        JsonObject jsonObject = new JsonObject();
        if (cityName != null && cityName.equals("全国")) {
            jsonObject.addProperty("position", "中国");
        } else {
            jsonObject.addProperty("position", cityName);
        }
        String interfaceName = RequestURL.isBoss ? RequestURL.queryAllGlobalSearch : RequestURL.queryGlobalSearch;
        HttpSocket http = new HttpSocket();
        http.setInterfaceName(interfaceName).setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        try {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                                mRefreshLayout.finishRefresh(false);
                            }
                            if (showFailureToast) {
                                showToast("连接失败,请稍后再试!");
                            }
                            LoadUtils.dissmissWaitProgress();
                            showEmpty(mOriginalList);
                            if (handler != null) {
                                // Schedules a silent retry 10 s later. Each failed retry schedules
                                // another, so this repeats every 10 s until a request succeeds or
                                // the pending messages are removed.
                                handler.sendEmptyMessageDelayed(1, 10000);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onPostResponse(String requestResult) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("站点列表(首页)", jsonObject.toString() + "       " + requestResult);
                        try {
                            // The raw reply goes to the handler as message 2 instead of being
                            // parsed in this callback.
                            if (handler != null) {
                                Message message = new Message();
                                message.what = 2;
                                message.obj = requestResult;
                                handler.sendMessage(message);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showEmpty(mOriginalList);
                        } finally {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                    }
                }).star(http);
    }

    /**
     * Message 1 reloads the site list without toasts. Message 2 carries the raw JSON from
     * getSiteList and parses it here. The no-argument Handler binds to the looper of the thread
     * that built the fragment, so list and adapter changes happen there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    showFailureToast = false;
                    getSiteList();
                    break;
                case 2:
                    try {
                        // A null reply skips parsing and leaves the list unchanged.
                        String result = (String) msg.obj;
                        if (result != null) {
                            Gson gson = new Gson();
                            allSiteInfo = gson.fromJson(result, AllSiteInfo.class);
                            // Here success is the string "0", while the banner and message replies
                            // compare an int 0. A missing failReason throws, and the catch below
                            // swallows it, leaving the current list as it is.
                            if (allSiteInfo.failReason.equals("0")) {
                                mOriginalList.clear();
                                if (allSiteInfo.stations != null) mOriginalList = allSiteInfo.stations;
                                for (SiteInfo info : mOriginalList) {
                                    String y = info.y;
                                    String x = info.x;
                                    // A station without coordinates falls back to "0", so its
                                    // distance is measured to 0,0 instead of Double.valueOf
                                    // throwing on null.
                                    if (info.y == null) {
                                        y = "0";
                                    }
                                    if (info.x == null) {
                                        x = "0";
                                    }
                                    info.distance = Double.parseDouble(Utils.getDistance(new LatLng(Double.valueOf(x), Double.valueOf(y))));
                                    // Estimated travel time at 30 distance units per hour,
                                    // converted to minutes. For example, a distance of 15 gives
                                    // (15 / 30) * 60 = 30.0, stored as "30.0".
                                    info.time = Double.toString((info.distance / 30) * 60);
                                    info.guide = true;
                                    info.guide_two = true;
                                }
                            } else {
                                if (showFailureToast) {
                                    showToast("获取数据失败,请稍后再试!");
                                }
                            }
                            // Runs on both success and a failReason other than "0", so on failure
                            // the adapter simply gets the unchanged list again.
                            screenList();
                        }
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

            }
        }
    };

    private void showEmpty(List<SiteInfo> sites) {
    }

    private ArrayList<BroadcastInfo.DynamicsActivity> dynamicsactivityGuangGao = new ArrayList<>();
    private ArrayList<BroadcastInfo.DynamicsActivity> dynamicsactivityHenghu = new ArrayList<>();
    private ArrayList<BroadcastInfo.DynamicsActivity> dynamicsactivityNewS = new ArrayList<>();
    private InformationAdapter advertisementAdapter;//公告栏

    private void getDatas() {
        final HttpSocket http = new HttpSocket();
        JsonObject jsonObject = new JsonObject();
        if (cityName.equals("全国")) {
            jsonObject.addProperty("address", "中国");
        } else {
            jsonObject.addProperty("address", cityName);
        }
        http.setInterfaceName(RequestURL.queryDynamicsActivity).setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("获首页轮播图失败", "");
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishRefresh(false);
                        }
                        ll_ss.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPostResponse(String requestResult) {
                        Utils.out("获首页轮播图成功", requestResult);
                        if (requestResult != null && !requestResult.equals("")) {
                            ll_ss.setVisibility(View.VISIBLE);
                            Gson g = new Gson();
                            BroadcastInfo broadcastInfo = g.fromJson(requestResult, BroadcastInfo.class);
                            if (broadcastInfo.failReason == 0) {
                                ArrayList<String> bannerImages = new ArrayList<>();
                                ArrayList<String> henghuImages = new ArrayList<>();
                                dynamicsactivityGuangGao.clear();
                                if (broadcastInfo.dynamicsactivityGuangGao != null && broadcastInfo.dynamicsactivityGuangGao.size() > 0) {
                                    for (BroadcastInfo.DynamicsActivity dynamics : broadcastInfo.dynamicsactivityGuangGao) {
                                        if (dynamics.photopath.contains("://")) {
                                            bannerImages.add(dynamics.photopath);
                                        } else {
                                            dynamics.photopath = "http://" + RequestURL.URL + dynamics.photopath;
                                            bannerImages.add(dynamics.photopath);
                                        }
                                        dynamicsactivityGuangGao.add(dynamics);
                                    }
                                }
                                dynamicsactivityHenghu.clear();
                                if (broadcastInfo.dynamicsactivityHenghu != null && broadcastInfo.dynamicsactivityHenghu.size() > 0) {
                                    for (BroadcastInfo.DynamicsActivity dynamics : broadcastInfo.dynamicsactivityHenghu) {
                                        // These paths are always prefixed, with no check for an
                                        // existing scheme.
                                        dynamics.photopath = "http://" + RequestURL.URL + dynamics.photopath;
                                        henghuImages.add(dynamics.photopath);
                                        dynamicsactivityHenghu.add(dynamics);
                                    }
                                }

                                dynamicsactivityNewS.clear();
                                if (broadcastInfo.dynamicsactivityNewS != null && broadcastInfo.dynamicsactivityNewS.size() > 0) {
                                    for (BroadcastInfo.DynamicsActivity dynamics : broadcastInfo.dynamicsactivityNewS) {
                                        dynamicsactivityNewS.add(dynamics);
                                    }
                                }

                                initBanner(bannerImages);
                                advertisementAdapter.setData(dynamicsactivityNewS);
                            } else if (broadcastInfo.failReason == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());

                            }
                        }
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                }).star(http);
    }

    private void initBanner(ArrayList<String> imageUrls) {
        // An empty list gets the placeholder "resources" so the banner always has one page. The
        // click handler checks for this placeholder and ignores taps on it.
        final ArrayList<String> images = imageUrls != null ? imageUrls : new ArrayList<>();
        if (images.size() == 0) {
            images.add("resources");
        }
        bannerNotice.setBannerStyle(1);
        bannerNotice.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                //加载图片
                if (path != null) {
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(path.toString(), imageView, ImageLoadUtils.getBannerNormalOptions());
                }
            }

            @Override
            public ImageView createImageView(Context context) {
                return new RoundImageView(context);
            }
        });
        bannerNotice.setImages(images);
        bannerNotice.setBannerAnimation(Transformer.Default);
        bannerNotice.isAutoPlay(true);
        // Each banner page stays 3000 ms before auto-advancing.
        bannerNotice.setDelayTime(3000);
        bannerNotice.setIndicatorGravity(6);
        bannerNotice.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (images.size() > 0 && !images.get(0).equals("resources")) {
                    // Banner positions index dynamicsactivityGuangGao, which was filled in the
                    // same order as the image list passed to setImages.
                    BroadcastInfo.DynamicsActivity dynamics = dynamicsactivityGuangGao.get(position);
                    if (dynamics.linkpath != null) {
                        Intent intent = new Intent(App.getInstance(), EventActivity.class);
                        intent.putExtra("url", dynamics.linkpath);
                        intent.putExtra("title", dynamics.title);
                        startActivity(intent);
                    } else {
                        ArrayList<String> imgUrlArrayList = new ArrayList<>();
                        String photopath = dynamics.photopath;
                        Utils.out("photopath", photopath);
                        imgUrlArrayList.add(photopath);
                        Intent intent = new Intent(App.getInstance(), LookBigPictureActivity.class);
                        intent.putStringArrayListExtra("image_urls", imgUrlArrayList);
                        intent.putExtra("image_index", position);
                        startActivity(intent);
                    }
                }
            }
        });
        bannerNotice.start();
    }

    /**
     * Besides the ids bound here, the popups' cancel (dismiss), confirm (apply the filter) and
     * tv_reset (clear the filter checkboxes) arrive here.
     */
    @OnClick({R.id.bt_city, R.id.iv_notice, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.rl_charging, R.id.rl_recharge, R.id.rl_order, R.id.rl_subscribe, R.id.rl_service, R.id.rl_collect, R.id.rb_newest, R.id.rb_recommend, R.id.rb_site_comment, R.id.tv_list_key})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                popupWindow.dismiss();
                break;
            case R.id.confirm:
                isParking = cb_parking.isChecked();
                isFree = cb_free.isChecked();
                isTime = cb_time.isChecked();
                popupWindow.dismiss();
                screenList();
                break;
            case R.id.tv_reset:
                cb_parking.setChecked(false);
                cb_free.setChecked(false);
                cb_time.setChecked(false);
                break;
            case R.id.tv_list_key:
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    startActivity(new Intent(App.getInstance(), SearchActivity.class));//搜索
                }
                break;
            case R.id.rb_recommend:
                showRegionPopup();
                break;
            case R.id.rb_newest:
                showSortPopup();
                break;
            case R.id.rb_site_comment:
                showCommentPopup();
                break;
            case R.id.bt_city:
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    Intent intent = new Intent(App.getInstance(), CityPickerActivity.class);
                    intent.putExtra("isHome", true);
                    startActivity(intent);
                }
                break;
            case R.id.iv_notice:
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    view_read.setVisibility(View.GONE);
                    startActivity(new Intent(App.getInstance(), MsgActivity.class));
                }
                break;
            case R.id.ll_1:
            case R.id.ll_2:
            case R.id.ll_3:
            case R.id.ll_4:
                startActivity(new Intent(App.getInstance(), UnrealizedActivity.class));
                break;
            case R.id.rl_charging://充电
                EventBus.getDefault().post(new Switch("0"));
                break;
            case R.id.rl_recharge://充值
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    // Without a token the login screen opens. Fleet members (izLeaguer or
                    // memberType 2) only get a toast. A token with no PersonInfo does nothing.
                    if (App.getInstance().getToken() != null) {
                        PersonInfo info = App.getInstance().getPersonInfo();
                        if (info != null) {
                            if (info.izLeaguer || info.memberType == 2) {
                                showToast("车队会员无需充值");
                            } else {
                                startActivity(new Intent(App.getInstance(), PayActivity.class));//充值
                            }
                        }
                    } else {
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                    }
                }
                break;
            case R.id.rl_service:
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    startActivity(new Intent(getActivity(), KfActivity.class));//客服
                }
                break;
            case R.id.rl_collect:
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    if (App.getInstance().getToken() != null) {
                        startActivity(new Intent(App.getInstance(), CollectionActivity.class));//收藏
                    } else {
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                    }
                }
                break;
            case R.id.rl_order:
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    if (App.getInstance().getToken() != null) {
                        startActivity(new Intent(App.getInstance(), OrderActivity.class));//订单
                    } else {
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                    }
                }
                break;
            case R.id.rl_subscribe:
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    if (App.getInstance().getToken() != null) {
                        startActivity(new Intent(App.getInstance(), MyBespeakActivity.class));//我的预约
                    } else {
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                    }
                }
                break;
        }
    }

    /**
     * 筛选popup
     */
    private void showCommentPopup() {
        View contentView = View.inflate(getActivity(), R.layout.view_list_screentwo, null);
        // A focusable popup with a background drawable set, so touches outside it and the back key
        // dismiss it. Tapping ll_main, the dimmed area, dismisses it too.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        LinearLayout ll_main = contentView.findViewById(R.id.ll_main);

        ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tv_all = contentView.findViewById(R.id.tv_all);
        rl_parking = contentView.findViewById(R.id.rl_parking);
        cb_parking = contentView.findViewById(R.id.cb_parking);
        rl_free = contentView.findViewById(R.id.rl_free);
        cb_free = contentView.findViewById(R.id.cb_free);
        rl_time = contentView.findViewById(R.id.rl_time);
        cb_time = contentView.findViewById(R.id.cb_time);
        cb_preference = contentView.findViewById(R.id.cb_preference);

        state_all = contentView.findViewById(R.id.state_all);
        state_filling = contentView.findViewById(R.id.state_filling);
        state_complete = contentView.findViewById(R.id.state_complete);
        state_reservation = contentView.findViewById(R.id.state_reservation);
        tv_reservation_all = contentView.findViewById(R.id.tv_reservation_all);
        tv_reservation_one = contentView.findViewById(R.id.tv_reservation_one);
        tv_reservation_two = contentView.findViewById(R.id.tv_reservation_two);
        tv_reservation_three = contentView.findViewById(R.id.tv_reservation_three);
        tv_operate_all = contentView.findViewById(R.id.tv_operate_all);
        tv_operate_cdw = contentView.findViewById(R.id.tv_operate_cdw);
        tv_operate_other = contentView.findViewById(R.id.tv_operate_other);
        state_all.setOnClickListener(this);
        state_filling.setOnClickListener(this);
        state_complete.setOnClickListener(this);
        state_reservation.setOnClickListener(this);
        tv_reservation_all.setOnClickListener(this);
        tv_reservation_one.setOnClickListener(this);
        tv_reservation_two.setOnClickListener(this);
        tv_reservation_three.setOnClickListener(this);
        tv_operate_all.setOnClickListener(this);
        tv_operate_cdw.setOnClickListener(this);
        tv_operate_other.setOnClickListener(this);
        contentView.findViewById(R.id.cancel).setOnClickListener(this);
        contentView.findViewById(R.id.confirm).setOnClickListener(this);
        contentView.findViewById(R.id.tv_reset).setOnClickListener(this);
        gv_yysc = contentView.findViewById(R.id.gv_yysc);

        cb_parking.setChecked(isParking);
        cb_free.setChecked(isFree);
        cb_time.setChecked(isTime);
        // typeSelected takes 0 to 2 and operateSelected takes 0 to 3. Any other value leaves every
        // option in its freshly inflated style.
        if (typeSelected == 0) {
            selected(state_all);
            unchecked(state_filling);
            unchecked(state_complete);
        } else if (typeSelected == 1) {
            selected(state_filling);
            unchecked(state_all);
            unchecked(state_complete);
        } else if (typeSelected == 2) {
            selected(state_complete);
            unchecked(state_filling);
            unchecked(state_all);
        }

        if (operateSelected == 0) {
            selected(tv_reservation_all);
            unchecked(tv_reservation_one);
            unchecked(tv_reservation_two);
            unchecked(tv_reservation_three);
        } else if (operateSelected == 1) {
            selected(tv_reservation_one);
            unchecked(tv_reservation_all);
            unchecked(tv_reservation_two);
            unchecked(tv_reservation_three);
        } else if (operateSelected == 2) {
            selected(tv_reservation_two);
            unchecked(tv_reservation_all);
            unchecked(tv_reservation_one);
            unchecked(tv_reservation_three);
        } else if (operateSelected == 3) {
            selected(tv_reservation_three);
            unchecked(tv_reservation_all);
            unchecked(tv_reservation_one);
            unchecked(tv_reservation_two);
        }

        // On API 24 and above, the height is limited to the space below tv_xian, so the popup
        // opens under the anchor. For example, heightPixels 1920 with the anchor bottom at 400
        // gives 1520.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            //1、定义一个矩形；2、将父控件的可见矩形填充给矩形
            tv_xian.getGlobalVisibleRect(visibleFrame);
            int popupHeight = tv_xian.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            // 设置PopupWindow的高度（屏幕高度 - 父布局底部在屏幕中的纵坐标）
            popupWindow.setHeight(popupHeight);
            popupWindow.showAsDropDown(tv_xian, 0, 0);
        } else {
            popupWindow.showAsDropDown(tv_xian, 0, 0);
        }
    }

    private void selected(TextView textView) {
        textView.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_screen_blue));
        textView.setTextColor(Color.parseColor("#FFFFFF"));
    }

    private void unchecked(TextView textView) {
        // setBackground needs API 16. Below that, only the text colour changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            textView.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_screen_white));
        }
        textView.setTextColor(Color.parseColor("#757575"));
    }

    /**
     * 排序popup
     */
    private void showSortPopup() {

        View contentView = View.inflate(getActivity(), R.layout.view_list_sort, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ListView listView = contentView.findViewById(R.id.listView);
        LinearLayout ll_main = contentView.findViewById(R.id.ll_main);
        ListSortAdapter listSortAdapter = new ListSortAdapter(getActivity(), sortList);
        listView.setAdapter(listSortAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The checked flags live on the shared sortList, so reopening the popup shows the
                // last choice. sortInt takes the row index: 0, 1 or 2.
                ListSortInfo chosen = sortList.get(position);
                for (ListSortInfo listSort : sortList) {
                    if (listSort.equals(chosen)) {
                        rb_newest.setText(listSort.name);
                        listSort.isChecked = true;

                    } else {
                        listSort.isChecked = false;
                    }
                }
                popupWindow.dismiss();
                sortInt = position;
                showFailureToast = true;
                // Removes both a pending retry (what 1) and an undelivered response (what 2), so a
                // stale reply or retry cannot overwrite the reload that follows.
                handler.removeCallbacksAndMessages(null);
                LoadUtils.showWaitProgress(getContext(), "");
                getSiteList();

            }
        });
        ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            //1、定义一个矩形；2、将父控件的可见矩形填充给矩形
            tv_xian.getGlobalVisibleRect(visibleFrame);
            int popupHeight = tv_xian.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;

            // 设置PopupWindow的高度（屏幕高度 - 父布局底部在屏幕中的纵坐标）
            popupWindow.setHeight(popupHeight);
            popupWindow.showAsDropDown(tv_xian, 0, 0);
        } else {
            popupWindow.showAsDropDown(tv_xian, 0, 0);
        }
    }

    /**
     * 区域popup
     */
    private void showRegionPopup() {

        View contentView = View.inflate(getActivity(), R.layout.view_list_region, null);
        tv_distance = contentView.findViewById(R.id.tv_distance);
        region_listView = contentView.findViewById(R.id.region_listView);
        RelativeLayout rl_main = contentView.findViewById(R.id.rl_main);
        contentView.findViewById(R.id.cancel).setOnClickListener(this);
        TextView confirm = contentView.findViewById(R.id.confirm);
        tv_distance.setOnClickListener(this);
        // The adapters are created anew on each open, but distanceInfoList is shared, so the
        // selection carries over between opens.
        distanceAdpter = new DistanceAdpter(App.getInstance(), R.layout.item_distance);
        administrationAdpter = new AdministrationAdpter(App.getInstance(), R.layout.item_distance);
        region_listView.setAdapter(distanceAdpter);
        distanceAdpter.setData(distanceInfoList);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If more than one entry is flagged, the last flagged entry wins.
                for (DistanceInfo info : distanceInfoList) {
                    if (info.isSelect) {
                        distanceInfo = info;
                    }
                }
                showFailureToast = true;
                handler.removeCallbacksAndMessages(null);
                LoadUtils.showWaitProgress(getContext(), "");
                getSiteList();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        distanceAdpter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                DistanceInfo info = distanceInfoList.get(position);
                for (DistanceInfo entry : distanceInfoList) {
                    // Selection is matched by name, so exactly one entry is selected unless two
                    // entries share a name.
                    entry.isSelect = info.name.equals(entry.name);
                    rb_recommend.setText(info.name);
                }
                distanceAdpter.setData(distanceInfoList);
                for (DistanceInfo distance : distanceInfoList) {
                    if (distance.isSelect) {
                        distanceInfo = distance;
                    }
                }
                showFailureToast = true;
                handler.removeCallbacksAndMessages(null);
                LoadUtils.showWaitProgress(getContext(), "");
                getSiteList();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // Dismissing the popup resets every selection flag to the committed distanceInfo, or to
        // "全市" if nothing has been committed yet, so an unconfirmed choice is not kept in the
        // shared list.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                for (DistanceInfo d : distanceInfoList) {
                    if (distanceInfo == null) {//默认选中“全市”
                        d.isSelect = d.name.equals("全市");
                    } else {
                        d.isSelect = d.name.equals(distanceInfo.name);
                    }
                }

            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            //1、定义一个矩形；2、将父控件的可见矩形填充给矩形
            tv_xian.getGlobalVisibleRect(visibleFrame);
            int popupHeight = tv_xian.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;

            // 设置PopupWindow的高度（屏幕高度 - 父布局底部在屏幕中的纵坐标）
            popupWindow.setHeight(popupHeight);
            popupWindow.showAsDropDown(tv_xian, 0, 0);
        } else {
            popupWindow.showAsDropDown(tv_xian, 0, 0);
        }
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // Child clicks on site list rows are received but do nothing.
        childView.getId();
    }

    @Override
    public void onDestroyView() {
        // Paired with the register call in initData, so the fragment stops receiving city and
        // login events once its views are gone; the list retries and the delayed opening of the
        // details stop with them (getNetworkRequest loads the list again for a new view).
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityEvent(CityEvent event) {
        Areas info = event.getInfo();
        // City events from pickers not opened for the home page are ignored.
        if (!info.isHome)
            return;
        bt_city.setText(info.name);
        cityName = info.name;
        DaoSession daoSession = App.getInstance().daoSession;
        List<SelectedCityInfo> selectedCityInfoList = daoSession.getSelectedCityInfoDao().loadAll();
        // Every existing home row is deleted before one new row is inserted, so after this path
        // the table holds exactly one home row.
        if (selectedCityInfoList.size() > 0) {
            for (SelectedCityInfo s : selectedCityInfoList) {
                if (s.getIsHome()) {
                    daoSession.delete(s);
                }
            }
        }
        SelectedCityInfo selectedCityInfo = new SelectedCityInfo();
        selectedCityInfo.setX(info.y);
        selectedCityInfo.setY(info.x);
        selectedCityInfo.setIsHome(true);
        selectedCityInfo.setName(info.name);
        daoSession.insert(selectedCityInfo);
        // The banner, the news and the site list are requested again for the new cityName.
        getDatas();
        getSiteList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        getMsg();
    }

    /**
     * Filled in by getMsg and read by getShowMsg. content01 and content02 are the parts of the
     * message body before and after the first "&".
     */
    private String content, title, time, content01, content02;

    /**
     * When logged out, the token is null, and Gson's addProperty then writes a JSON null for
     * "token".
     */
    private void getMsg() {
        HttpSocket http = new HttpSocket();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        http.star(http.setInterfaceName(RequestURL.querySellerMessage).setContentJson(jsonObject.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                Utils.out("获取消息失败", "");
            }

            @Override
            public void onPostResponse(String requestResult) {
                Utils.out("获取消息成功", requestResult);
                if (requestResult != null) {
                    try {
                        Gson g = new Gson();
                        MessageInfo messageInfo = g.fromJson(requestResult, MessageInfo.class);
                        if (messageInfo.failReason == 0) {//成功
                            ArrayList<MessageInfo.MessageReports> messageReports = messageInfo.messageReports;
                            List<MessageDBInfo> list_db_info = App.getInstance().daoSession.getMessageDBInfoDao().loadAll();
                            if (list_db_info.size() > 0) {
                                if (messageReports != null && messageReports.size() > 0) {
                                    for (MessageInfo.MessageReports report : messageReports) {
                                        boolean isStored = false;
                                        for (MessageDBInfo dbInfo : list_db_info) {
                                            if (dbInfo.getMsgId().equals(report.id)) {
                                                isStored = true;
                                            } else {
                                                title = report.title;
                                                content = report.sellerMessage;
                                                time = report.failureDate;
                                                String[] parts = content.split("\\&");
                                                content01 = parts[0];
                                                content02 = parts.length > 1 ? parts[1] : "";
                                            }
                                        }
                                        if (!isStored) {
                                            view_read.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } else {
                                if (messageReports != null && messageReports.size() > 0) {
                                    view_read.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
    }

    //弹框展示内容
    private void getShowMsg() {
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showMsg(getContext(), "优惠活动!", "" + title, content01 + "\n" + content02, "截至时间:" + time, "知道了");
        dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSave() {

            }
        });
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, float pxValue) {
        // Converts pixels to dp, rounding half up. For example, 100 px at density 3.0 gives 33.33
        // + 0.5, which truncates to 33.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    //取消弹窗
    private void closedialog(DialogUtils dialog) {
        if (dialog != null) {
            dialog.dialogdismiss();
        }
    }


    /**
     * The position indexes the adapter's rows, and isAllTimeOpen(...).tag decides the route. Tags 0 and
     * 3 open the details at once. Tag 1 shows an upgrade notice and opens the details after 1.5 s
     * with "tag" = "1". Tag 2 shows the operating hours and opens the details after 1.5 s.
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        try {
            SiteInfo site = mAdapter.getItem(position);
            final DialogUtils dialogUtils = new DialogUtils();

            if (site != null) {
                if (Utils.isAllTimeOpen(site).tag == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("siteId", String.valueOf(site.id));
                    bundle.putString("name", site.name);
                    bundle.putBoolean("izHaveVendingMachine", site.izHaveVendingMachine);
                    Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                } else if (Utils.isAllTimeOpen(site).tag == 1) {
                    dialogUtils.showDialogToast(getActivity(), "温馨提示", "站点升级中，请选择其他站点", "").show();
                    mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Bundle bundle = new Bundle();
                            bundle.putString("siteId", String.valueOf(site.id));
                            bundle.putString("name", site.name);
                            bundle.putString("tag", String.valueOf(1));
                            bundle.putBoolean("izHaveVendingMachine", site.izHaveVendingMachine);
                            Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);

                            closedialog(dialogUtils);

                        }
                    }, 1500);

                } else if (Utils.isAllTimeOpen(site).tag == 2) {
                    mHandler = new Handler();
                    dialogUtils.showDialogToast(getActivity(), "温馨提示", "未在站点运营开放时间", "运营时间为" + Utils.isAllTimeOpen(site).allopentime).show();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Bundle bundle = new Bundle();
                            bundle.putString("siteId", String.valueOf(site.id));
                            bundle.putString("name", site.name);
                            bundle.putBoolean("izHaveVendingMachine", site.izHaveVendingMachine);
                            Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                            closedialog(dialogUtils);
                        }
                    }, 1500);
                } else if (Utils.isAllTimeOpen(site).tag == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putString("siteId", String.valueOf(site.id));
                    bundle.putString("name", site.name);
                    bundle.putBoolean("izHaveVendingMachine", site.izHaveVendingMachine);
                    Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
