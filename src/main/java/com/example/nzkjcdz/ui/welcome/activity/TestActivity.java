/*
 * Main tabbed screen of the charging app. It hosts four fragment pages in a non-swipeable pager
 * that the bottom tabs switch, plus two draggable floating balls, one for the current charge and
 * one for the appointment countdown. The balls are fed by HttpSocket requests and EventBus events,
 * and all view changes go through the main-thread handler `handlers`. On start it asks for storage
 * permission and then location, checks the server's app version, and can download an APK with
 * OkHttp. Before installing, it verifies that the APK's package name and signatures match this
 * app.
 */
package com.example.nzkjcdz.ui.welcome.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.bespeak.activity.BespeakDetailsActivity;
import com.example.nzkjcdz.ui.bespeak.bean.JsonOneAppintment;
import com.example.nzkjcdz.ui.community.fragment.CommunityFragment;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.activity.SonnyJackDragView;
import com.example.nzkjcdz.ui.home.adapter.AdvertiseAdapter;
import com.example.nzkjcdz.ui.home.adapter.FunctionAdapter;
import com.example.nzkjcdz.ui.home.adapter.InformationAdapter;
import com.example.nzkjcdz.ui.home.bean.BroadcastInfo;
import com.example.nzkjcdz.ui.home.bean.FunctionInfo;
import com.example.nzkjcdz.ui.home.bean.LoginInfo;
import com.example.nzkjcdz.ui.home.bean.PersonInfo;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.home.event.LoginEvent;
import com.example.nzkjcdz.ui.home.event.Switch;
import com.example.nzkjcdz.ui.home.fragment.HomePageFragmentTwo;
import com.example.nzkjcdz.ui.home.fragment.MyFragmentTwo;
import com.example.nzkjcdz.ui.home.fragment.OrdersFragment;
import com.example.nzkjcdz.ui.home.util.NavigationBarUtil;
import com.example.nzkjcdz.ui.personal.bean.UpdateVersionInfo;
import com.example.nzkjcdz.ui.personal.event.RefreshMyEvent;
import com.example.nzkjcdz.ui.scan.activity.ChargeActivity;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.example.nzkjcdz.ui.scan.bean.WhetherIsChargeInfo;
import com.example.nzkjcdz.ui.service.fragment.ServiceFragment;
import com.example.nzkjcdz.ui.site.fragment.SiteListFragment;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.EasyPermissions;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Md5Security;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.HorizontalProgressBarWithNumber;
import com.example.nzkjcdz.view.NoScrollViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so every tab layout, radio button and the scan icon routes
 * into onClick by view id.
 */
public class TestActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout ll_home;
    private LinearLayout ll_service;
    private LinearLayout ll_community;
    private LinearLayout ll_personal;
    private RadioGroup radioGroup;
    private RadioButton rb_home;
    private RadioButton rb_service;
    private RadioButton rb_community;
    private NoScrollViewPager viewPager;
    private RadioButton rb_personal;
    private ImageView iv_scan;
    private LoginInfo mLoginInfo;
    private TextView tv_list_key;
    private ImageView chargeBallView;
    /**
     * Parsed form of the latest charge-state reply; ChargindJson below keeps the raw body, which
     * the charge ball's click handler parses again. A null ChargindJson means no reply has arrived
     * yet.
     */
    private WhetherIsChargeInfo chargeInfo;
    private String ChargindJson;
    private SonnyJackDragView mSonnyJackDragView;
    private AdvertiseAdapter advertiseAdapter;
    private FunctionAdapter adapter;
    private InformationAdapter advertisementAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private Banner banner_notice;
    /**
     * Request codes that let onRequestPermissionsResult tell the storage answer from the location
     * answer.
     */
    private  final  int RC_WRITE_EXTERNAL_STORAGE=111;
    private  final  int RC_LOCATION=112;
    private boolean  isCharg=true;
    /**
     * Pages are created once with the activity and reused. Only one of serviceFragment and
     * siteListFragment is added to arrayList, chosen by RequestURL.isZH in initView.
     */
    private HomePageFragmentTwo homePageFragmentTwo=new HomePageFragmentTwo();
    private SiteListFragment siteListFragment=new SiteListFragment();
    private ServiceFragment serviceFragment=new ServiceFragment();
    private CommunityFragment communityFragment=new CommunityFragment();
    private OrdersFragment  ordersFragment=new OrdersFragment();
    private MyFragmentTwo myFragmentTwo=new MyFragmentTwo();
    /**
     * Page list in tab order: 0 home, 1 service or site list, 2 orders, 3 personal. The cases in
     * initFragment rely on these positions.
     */
    private ArrayList<BaseFragment> arrayList=new ArrayList<>();
    private OkHttpClient okHttpClient;
    /**
     * Server version after versionDigits has turned it into a digit string; version_two keeps the
     * raw dotted text that the update dialog displays.
     */
    private String version;
    private String version_two;
    /**
     * Digits past the first nine of the server and installed version strings. They break ties when
     * the nine-digit prefixes are equal, and are 0 when there are no extra digits.
     */
    private int son_version;
    private int son_versionName;
     /**
      * Counts down the active appointment and drives the text and background of appointBallView.
      * Handler message 3 builds a new timer for each appointment reply, cancelling the previous
      * one.
      */
     class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {
            // 计时结束，隐藏预约悬浮球
            if (mTimer != null) mTimer.cancel();
            appointBallView.setVisibility(View.GONE);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
                // Ticks once a second (interval 1000 from message 3). The remaining time is
                // truncated to whole seconds and formatted as mm:ss of a date that many seconds
                // after the epoch. For example, 125400 ms becomes 125 s, which shows as 02:05 in a
                // time zone whose offset is a whole number of hours.
                if (appointBallView!=null){
                    appointBallView.setTextColor(Color.parseColor("#FFFFFF"));
                    appointBallView.setTextSize(13);
                    long time = millisUntilFinished / 1000;
                    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
                    String remaining = timeFormat.format(time * 1000);
                    appointBallView.setText("剩余时间" + remaining);
                    // At 300 s (five minutes) or less, the background switches to djs_bg, the same
                    // threshold message 3 uses to choose the starting background.
                    if (time<=300){
                        appointBallView.setBackground(getResources().getDrawable(R.drawable.djs_bg));
                        appointBallView.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                }
        }
    }
    private ArrayList<FunctionInfo> mFunctionList = new ArrayList<>();
    private ArrayList<BroadcastInfo.DynamicsActivity> dynamicsactivityGuangGao=new ArrayList<>();
    private ArrayList<BroadcastInfo.DynamicsActivity> dynamicsactivityHenghu=new ArrayList<>();
    private ArrayList<BroadcastInfo.DynamicsActivity> dynamicsactivityNewS=new ArrayList<>();

     private String cityName = "广州市";
    private Button button,bt_install;
    /**
     * Empty until appointBall stores an active appointment's status. The appointment ball's click
     * opens the details screen only once this is non-empty.
     */
    private String appointStatusEnum="";
     /**
      * Remaining appointment time in seconds as sent by the server; message 3 multiplies it by
      * 1000 for the countdown.
      */
     private int AppointDuration;
     private MyCountDownTimer mTimer;
     private int appointBillId;
     private TextView appointBallView;
     private HorizontalProgressBarWithNumber downloadProgressBar;
    @SuppressLint("HandlerLeak")
    private Handler handlers = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {//获取浮动球数据
                chargeBallView.setVisibility(View.VISIBLE);
            } else if (msg.what==2){//隐藏浮动球
                if (chargeBallView!=null){
                    chargeBallView.setVisibility(View.GONE);
                }
            }else if (msg.what==3){//显示预约浮动球
                // Any running countdown is cancelled first so two timers never write to the same
                // ball.
                if (mTimer!=null)mTimer.cancel();
                // Seconds to milliseconds, widened to long. For example, AppointDuration 900 gives
                // 900000 ms, a countdown starting at 15:00.
                long millisInFuture =   Long.parseLong(String.valueOf(AppointDuration))*1000;
                mTimer=    new MyCountDownTimer(millisInFuture, 1000);
                mTimer.start();
                appointBallView.setVisibility(View.VISIBLE);
                // The starting background follows onTick's rule (green above 300 s, djs_bg at or
                // below), so the colour is right before the first tick arrives.
                if (AppointDuration>300){
                    appointBallView.setBackground(getResources().getDrawable(R.drawable.djs_green_bg));
                }else {appointBallView.setBackground(getResources().getDrawable(R.drawable.djs_bg));}
            }else  if (msg.what==4){//隐藏预约浮动球
                if (appointBallView!=null){
                    appointBallView.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * Times of the last two back presses in ms, newest at index 0. Both start at 0, so the first
     * press never counts as a double press.
     */
    private long[] time = new long[2];
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call has to
        // precede super.onCreate and setContentView; otherwise the framework throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
        setStatusBarTransparent(); //将当前界面的statusBar 设置为透明色
        super.onCreate(savedInstanceState);
        //去除底部虚拟键盘空位
        boolean isNav = NavigationBarUtil.hasNavigationBar(this);
        // The content root is passed to NavigationBarUtil only when the device reports a
        // navigation bar.
        if (isNav) {
            View content = findViewById(android.R.id.content);
            NavigationBarUtil.initActivity(content);
        }
        setContentView(R.layout.test_main);
        // initView builds the tabs and floating balls and, when a token is saved, starts the
        // logged-in requests. The version check below does not depend on it.
        initView();
        button=findViewById(R.id.button);
        String[] mPermission = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Storage is needed to write the downloaded APK. If it is already granted, the update
        // check and the location request start at once; otherwise both wait for
        // onRequestPermissionsResult.
        if(EasyPermissions.hasPermissions(App.getInstance(), mPermission)){
            updateVersion();
            requestLocation();
        }else {
            EasyPermissions.requestPermissions(
                    this, "应用更新需要读写SDCard的权限", RC_WRITE_EXTERNAL_STORAGE, mPermission);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request here asks for a single permission, so only the first result is checked; an
        // empty result array counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // After the storage answer, location is requested whether or not storage was granted,
        // keeping the one-request-at-a-time order; the update check runs only when storage was
        // granted.
        if (requestCode == RC_WRITE_EXTERNAL_STORAGE) {
            if (granted) updateVersion();
            requestLocation();
        } else if (requestCode == RC_LOCATION && granted) {
            Utils.requestLocation();
        }
    }
    //定位权限(站点距离), 在存储权限之后申请(同一时间只能申请一组权限)
    private void requestLocation() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(App.getInstance(), perms)) {
            Utils.requestLocation();
        } else {
            EasyPermissions.requestPermissions(this, "显示站点距离需要定位权限", RC_LOCATION, perms);
        }
    }
    /**
     * Posts the platform type to the version endpoint and compares the reply with the installed
     * versionName. Both versions go through versionDigits; the first nine digits (three parts) are
     * compared as ints, and any further digits break ties. Example: server 4.10.1 against
     * installed 4.9.5 gives 004010001 > 004009005, so the dialog shows. A version with fewer than
     * three parts makes substring(0, 9) throw; that and any other parse failure land in the catch,
     * and no dialog appears.
     */
    private void updateVersion(){
        //平台类型（android、ios）
        HttpSocket  httpSocket=  new HttpSocket();
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("appVersionType","Android");
        httpSocket
                .setContentJson(jsonObject.toString())
                .setInterfaceName(RequestURL.getNewAppAppVersion)
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onPostFailure() {
                        Utils.out("版本更新","");
                    }

                    @SuppressLint({"LongLogTag", "SdCardPath"})
                    @Override
                    public void onPostResponse(String json) {
                        Utils.out("版本更新json",json);
                        if (json!=null){
                            try {
                                UpdateVersionInfo updateVersionInfo=  new Gson().fromJson(json,UpdateVersionInfo.class);
                                if (updateVersionInfo!=null){
                                    UpdateVersionInfo.AppVersion appVersion=updateVersionInfo.versionMap;
                                    if (appVersion!=null){
                                        version = appVersion.version;
                                        version_two=appVersion.version;
                                        if (version!=null){
                                            version = versionDigits(version);
                                            if (version.length()>9){
                                                son_version  = Integer.parseInt(version.substring(9));
                                            }else {
                                                son_version = 0;
                                            }
                                            // Nine decimal digits stay below Integer.MAX_VALUE, so
                                            // this parse cannot overflow.
                                            int serverVersion = Integer.parseInt(version.substring(0, 9));
                                            String appPackageName = getPackageName();
                                            String versionName = versionDigits(getPackageManager().getPackageInfo(appPackageName, 0).versionName);
                                            if(versionName.length()>9){
                                                son_versionName  = Integer.parseInt(versionName.substring(9));
                                            }else{
                                                son_versionName = 0;
                                            }
                                            int localVersion = Integer.parseInt(versionName.substring(0, 9));
                                            // Equal prefixes fall through to the extra-digit
                                            // comparison. A lower server version, or a fully equal
                                            // one, shows nothing.
                                            if (serverVersion > localVersion) {//服务器版本大于当前版本
                                                showUpdateVersion(appVersion.toupdate,appVersion.depict,appVersion.url);
                                            } else if (serverVersion==localVersion&&son_version>son_versionName) {//服务器版本大于当前版本
                                                showUpdateVersion(appVersion.toupdate,appVersion.depict,appVersion.url);
                                            }
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }).star(httpSocket);
    }

    //版本号每段补足三位后相连, 如 4.10.0 -> 004010000, 使 4.10.0 大于 4.9.0
    private static String versionDigits(String version) {
        StringBuilder digits = new StringBuilder();
        for (String part : version.split("\\.")) digits.append(String.format("%03d", Integer.parseInt(part)));
        return digits.toString();
    }

    /***
     * dialog版本更新
     * @param toupdate//是否强制更新
     * @param depict//更新描述
     * @param url//更新地址
     */
    private void showUpdateVersion(boolean toupdate,String depict,String url) {
        DialogUtils dialogUtils=new DialogUtils();
        dialogUtils.showUpdateVersion(this,""+version_two,depict==null?"修复已知bug":depict,"立即更新",toupdate?null:"取消");
        dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {
                downloadAPK(url);
            }
            @Override
            public void onCancel() {

            }
        });
    }
    /**
     * Opens the progress dialog, then streams the URL's body into nzkj.apk in 2 KB chunks,
     * updating the bar after each write. On success, message 3 reveals the install button and
     * installation starts at once; the button calls installApk again on the same file. Stream
     * errors post 1 and connection failures post 2, which mHandler shows as toasts.
     */
    private void downloadAPK(String url){
        okHttpClient = new OkHttpClient();//创建OkHttpClient对象
        // The path is fixed, so each download overwrites the previous file.
        File file = new File(Environment.getExternalStorageDirectory(), "nzkj.apk");
        DialogUtils dialogUtils=new DialogUtils();
        View view= dialogUtils.showUpdateDialog(this);
        downloadProgressBar=  view.findViewById(R.id.horizontalProgressBar);
        bt_install=view. findViewById(R.id.bt_install);
        downloadProgressBar.setMax(100);
        bt_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                installApk(file);
            }
        });
        Request request=new Request.Builder().url(url).build();//创建Request 对象
        Call call = okHttpClient.newCall(request);//得到Call 对象
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage computed as a float, then truncated: 1048576 of 4194304 bytes
                        // gives 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        Utils.out("下载进度",""+progress);
                        downloadProgressBar.setProgress(progress);
                    }
                    // The file is flushed before installApk so the archive check reads the
                    // complete file.
                    fos.flush();
                    mHandler.sendEmptyMessage(3) ;
                    installApk(file);
                } catch (Exception e) {
                    mHandler.sendEmptyMessage(1) ;
                    // 下载失败
                } finally {
                    // Each stream is closed in its own try, so a failing close of one still lets
                    // the other close.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(2) ;
            }
        });
    }
    /**
     * Main-thread handler for the download. 1 and 2 show the failure toasts, and 3 shows the
     * install button if the dialog's button was found. installApk also posts 1 when the signature
     * check fails.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    showToast("下载出错,请确保网络正常!");
                    break;
                case 2:
                    showToast("下载失败,无法连接到网络!");
                    break;
                case 3:
                    if (bt_install!=null){
                        bt_install.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    /***
     * 安装app
     */
    private void installApk(File file) {
        if (!isSignedLikeThisApp(file)) {
            file.delete();
            mHandler.sendEmptyMessage(1);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }else{
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /***
     * 校验安装包的包名与签名是否与当前应用一致
     */
    private boolean isSignedLikeThisApp(File file) {
        try {
            if (file == null || !file.exists()) {
                return false;
            }
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archiveSignatures = archive.signatures;
            Signature[] installedSignatures = installed.signatures;
            return archiveSignatures != null && installedSignatures != null
                    && archiveSignatures.length > 0
                    && Arrays.equals(archiveSignatures, installedSignatures);
        } catch (Exception e) {
            return false;
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initView() {
        EventBus.getDefault().register(this);
          //获取浮动球数据
        GetBall();
        getAppintment();
        ll_home = findViewById(R.id.ll_home);
        ll_home.setOnClickListener(this);
        ll_service = findViewById(R.id.ll_service);
        ll_service.setOnClickListener(this);
        ll_community = findViewById(R.id.ll_community);
        ll_community.setOnClickListener(this);
        ll_personal = findViewById(R.id.ll_personal);
        ll_personal.setOnClickListener(this);
        viewPager = findViewById(R.id.viewPager);
        radioGroup = findViewById(R.id.radioGroup);

        rb_home = findViewById(R.id.rb_home);
        rb_home.setOnClickListener(this);
        rb_service = findViewById(R.id.rb_service);
        rb_service.setOnClickListener(this);
        rb_community = findViewById(R.id.rb_community);
        rb_community.setOnClickListener(this);
        rb_personal = findViewById(R.id.rb_personal);
        rb_personal.setOnClickListener(this);
        banner_notice=findViewById(R.id.banner_notice);
        findViewById(R.id.iv_scan).setOnClickListener(this);
        // With swiping off, pages change only through initFragment or onSwitchEvent. An offscreen
        // limit of 4 keeps all four pages alive.
        viewPager.setPagingEnabled(false);
        //将四个Fragment加入集合
        viewPager.setOffscreenPageLimit(4);
        arrayList.add(homePageFragmentTwo);
        // The second tab is either the service page or the site list in list mode (isMap false),
        // and the tab text is set to match.
        if (RequestURL.isZH){
            rb_service.setText("服务");
            arrayList.add(serviceFragment);
        }else {
            rb_service.setText("找桩");
            Bundle bundle=new Bundle();
            bundle.putBoolean("isMap",false);
            siteListFragment.setArguments(bundle);
            arrayList.add(siteListFragment);    }

        arrayList.add(ordersFragment);
        arrayList.add(myFragmentTwo);
        //设置适配器，默认选中第一个
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), arrayList));
        initFragment(0);
        SPUtils.getSharedStringData(App.getInstance(), "account");
        SPUtils.getSharedStringData(App.getInstance(), "passWord");
        // A saved token restores the session: App receives the token, then member info, charge
        // state and the active appointment are fetched, and RefreshMyEvent is posted. Without a
        // token none of these run, and both balls stay hidden.
        String token = SPUtils.getSharedStringData(App.getInstance(), "token");
        Utils.out("RefreshMyEvent---token",token);
        if (!TextUtils.isEmpty(token)) {
            App.getInstance().setToken(token);
            getMemberInfo();
            getIsCharging();
            EventBus.getDefault().post(new RefreshMyEvent(true));
            appointBall();
        }
    }
    //获取会员预约数据
    private void appointBall() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("sellerNo", Constants.SELLERNO);
        jsonObject.addProperty("appointStatus", "JinXingZhong");
        HttpSocket httpSocket = new HttpSocket();
        httpSocket
                .setInterfaceName("getAppointBill")

                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {

                    @Override
                    public void onPostFailure() {
                        Utils.out("查询是否在预约预约失败!", "");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        Utils.out("查询是否在预约预约成功！", result);
                        if (result != null) {
                            Gson gson = new Gson();
                            JsonOneAppintment jsonOneAppintment = gson.fromJson(result.trim(), new TypeToken<JsonOneAppintment>() {
                            }.getType());
                            if (jsonOneAppintment.getAppointBillDto() != null) {
                                if (jsonOneAppintment.isDataPresence()) {
                                    if (jsonOneAppintment.getFailReason() == 40102) {
                                        showToast("登录已过期,请重新登录");
                                    } else {
                                        AppointDuration = jsonOneAppintment.getAppointBillDto().getAppointDuration();
                                        appointBillId=    jsonOneAppintment.getAppointBillDto().getId();
                                        appointStatusEnum = jsonOneAppintment.getAppointBillDto().getAppointStatusEnum();
                                        Message message = new Message();
                                        message.what = 3;
                                        handlers.sendMessage(message);
                                            }

                                        } else if (jsonOneAppintment.getFailReason() == 40001) {
                                            showToast("" + jsonOneAppintment.getMessage());
                                        } else {
                                            if (appointBallView != null) appointBallView.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                            })
                            .star(httpSocket);
                }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getAppintment() {
        appointBallView = new TextView(this);
        appointBallView.setGravity(Gravity.CENTER);
        appointBallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!appointStatusEnum.equals("")){
                    Intent intent=new Intent(TestActivity.this, BespeakDetailsActivity.class);
                    intent.putExtra("appointBillId",""+appointBillId);
                    intent.putExtra("AppointStatusEnum",""+appointStatusEnum);
                    startActivity(intent);
                }
            }
        });
        mSonnyJackDragView = new SonnyJackDragView.Builder()
                .setActivity(this)
                .setDefaultLeft(0)
                .setDefaultTop(1000)
                .setNeedNearEdge(false)//靠近屏幕边缘rt
                .setSize(180)
                .setView(appointBallView)
                .build();
    }

    /**
     * 切换Fragment，即viewPager的setCurrentItem()切换fragment
     *
     * @param type
     */
    private void initFragment(int type) {
        switch (type) {
            case 0://主页
                rb_home.setChecked(true);
                rb_community.setChecked(false);
                rb_personal.setChecked(false);
                rb_service.setChecked(false);
                viewPager.setCurrentItem(0);
                IsCharging();
                break;
            case 1://服务
                rb_service.setChecked(true);
                rb_community.setChecked(false);
                rb_personal.setChecked(false);
                rb_home.setChecked(false);
                viewPager.setCurrentItem(1);
                if(App.getInstance().getToken() != null){
                    IsCharging();
                }else{
                    EventBus.getDefault().post(new RefreshMyEvent(true));
                }
                break;
            case 2://社区
                rb_community.setChecked(true);
                rb_service.setChecked(false);
                rb_personal.setChecked(false);
                rb_home.setChecked(false);
                viewPager.setCurrentItem(2);
                IsCharging();
                break;
            case 3://个人中心
                rb_service.setChecked(false);
                rb_community.setChecked(false);
                rb_home.setChecked(false);
                rb_personal.setChecked(true);
                viewPager.setCurrentItem(3);
                EventBus.getDefault().post(new RefreshMyEvent(true));
                IsCharging();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
            case R.id.rb_home://主页
                initFragment(0);
                break;
            case R.id.ll_service://服务
            case R.id.rb_service:
                initFragment(1);
                break;
            case R.id.rb_community://社区
                initFragment(2);
                break;
            case R.id.iv_scan://扫码
                if(App.getInstance().getToken() != null){
                    isCharge();
                }else{
                    startActivity(new Intent(App.getInstance(),LoginActivity.class));
                }
                break;
            case R.id.ll_community://社区
                initFragment(2);
                break;
            case R.id.ll_personal://个人中心
            case R.id.rb_personal:
                initFragment(3);
                break;
            case R.id.tv_list_key:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchEvent(Switch  event){
        String item=event.getItem();
        if (item.equals("0")){//切换到服务页
            rb_service.setChecked(true);
            rb_community.setChecked(false);
            rb_personal.setChecked(false);
            rb_home.setChecked(false);
            viewPager.setCurrentItem(1);}
    }

    /**
     * Requests no title and, on Lollipop and later, lays content out under transparent status and
     * navigation bars. requestFeature must run before content is set.
     */
    private void SetStatusBar() {
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }
    /**
     * Serves the prebuilt fragments by position. FragmentPagerAdapter calls getItem only when no
     * fragment for that position is already attached, so list order fixes tab order.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;

        public MyFragmentPagerAdapter(FragmentManager fragmentManager, List<BaseFragment> list) {
            super(fragmentManager);
            this.list = list;
        }

        /**
         * 得到item
         */
        @Override
        public BaseFragment getItem(int position) {
            return list.get(position);
        }
        /**
         * 得到item的总数
         */
        @Override
        public int getCount() {
            return list.size();
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void GetBall(){
        chargeBallView=new ImageView(this);
        chargeBallView.setScaleType(ImageView.ScaleType.FIT_START);
        chargeBallView.setImageResource(R.mipmap.details);
        chargeBallView.setVisibility(View.GONE);
        chargeBallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChargindJson!=null){
                    Gson gson = new Gson();
                    WhetherIsChargeInfo whetherIsChargeInfo = gson.fromJson(ChargindJson, WhetherIsChargeInfo.class);
                    String chargeStatus = whetherIsChargeInfo.chargeStatus;
                    if ((chargeStatus != null && !chargeStatus.equals("")) && whetherIsChargeInfo.chargeStatus.equals("Charging")){//跳转充电页面
                        Intent intent=new Intent(App.getInstance(), ChargeActivity.class);
                        // 使用intent对象传递控桩编码和枪编码数据
                        ArrayList<String> busId = new ArrayList<>();
                        ArrayList<String> pileno = new ArrayList<>();
                        ArrayList<String> gunno = new ArrayList<>();
                        for (WhetherIsChargeInfo.BillRunBindInfoS billRunBindInfoS : whetherIsChargeInfo.billlist){
                            String busid = billRunBindInfoS.busid;
                            String pilenoS = billRunBindInfoS.pileno;
                            String gunNo = billRunBindInfoS.gunno;
                            busId.add(busid);
                            pileno.add(pilenoS);
                            gunno.add(gunNo);
                        }
                        intent.putStringArrayListExtra("busId",busId);
                        intent.putStringArrayListExtra("pileno",pileno);
                        intent.putStringArrayListExtra("gunno",gunno);
                        startActivity(intent);
                    }}else {
                    showToast("连接失败,请稍后再试!");
                    }
                }
        });
        mSonnyJackDragView = new SonnyJackDragView.Builder()
                .setActivity(this)
                .setDefaultLeft(0)
                .setDefaultTop(800)
                .setNeedNearEdge(false)//靠近屏幕边缘rt
                .setSize(180)
                .setView(chargeBallView)
                .build();
    }
    //获取用户信息
    private void getMemberInfo() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket httpSocket = new HttpSocket();
        httpSocket
                .setInterfaceName(RequestURL.getMemberInfo)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {

                    @Override
                    public void onPostFailure() {
                        Utils.out("用户信息失败","");
                    }

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onPostResponse(String result) {
                        Utils.out("用户信息",result);
                        if (result!=null){
                            try {
                                JSONObject object=new JSONObject(result);
                                int  failReason=object.getInt("failReason");
                                if (failReason==0){
                                    Gson gson=new Gson();
                                    PersonInfo personInfo=    gson.fromJson(result,PersonInfo.class);
                                    personInfo.icon = "http://" + RequestURL.URL + personInfo.icon;
                                    App.getInstance().setPersonInfo(personInfo);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .star(httpSocket);
    }

    //获取充电之数据
    private void getIsCharging(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket httpSocket = new HttpSocket();
        httpSocket
                .setInterfaceName(RequestURL.xuanfuqiu)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("获取悬浮球失败","");
                    }
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onPostResponse(String result) {
                        Utils.out("获取悬浮球成功！",result);
                        // The raw body is saved before parsing, so the ball's click always sees
                        // the latest reply, even one carrying an error reason.
                        ChargindJson=result;
                        Gson gs=new Gson();
                        chargeInfo=    gs.fromJson(result,WhetherIsChargeInfo.class);
                        if (chargeInfo!=null&&chargeInfo.failReason==0){
                            if ("Free".equals(chargeInfo.chargeStatus)){//是否空闲
                                Utils.out("是否充电：","没有充电");
                                Message message=new Message();
                                message.what=2;
                                handlers.sendMessage(message);
                            }else  if ("Charging".equals(chargeInfo.chargeStatus) && chargeInfo.billNoList.size()<2){//是否在充电
                                Message message=new Message();
                                message.what=1;
                                handlers.sendMessage(message);
                            }
                        }
                    }
                })
                .star(httpSocket);
    }

    @Subscribe//充电事件
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onEventMainThread(IsCharing event){
        String item=event.getMsg();
        if (item.equals("0")){//不需要悬浮球
            chargeBallView.setVisibility(View.GONE);
         }
        if (item.equals("1")){//充电事件
            getIsCharging();
            appointBallView.setVisibility(View.GONE);
        }else  if (item.equals("2")){ //预约事件
            if(App.getInstance().getToken() == null){
                EventBus.getDefault().post(new RefreshMyEvent(true));
                appointBall();
            }else {
                appointBall();
            }
        }else if (item.equals("3")){//隐藏预约悬浮球

            appointBallView.setVisibility(View.GONE);
         }
        else if (item.equals("200")){//解密失败
            showToast("解密失败!");
        }

    }

    /**
     * 判断用户是否在充电 有没有正在充电的批发
     */
    private void isCharge() {
        LoadUtils.showWaitProgress(this, "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket httpSocket = new HttpSocket();
        httpSocket
                .setInterfaceName(RequestURL.querMemberStatus)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {

                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("获取用户状态失败","");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        Utils.out("获取会员充电状态成功",result);
                        LoadUtils.dissmissWaitProgress();
                        Gson gson = new Gson();
                        WhetherIsChargeInfo whetherIsChargeInfo = gson.fromJson(result, WhetherIsChargeInfo.class);
                        if (whetherIsChargeInfo.failReason == 0){
                            if (whetherIsChargeInfo.chargeStatus.equals("Free")){//启动充电接口
                                startActivity(new Intent(App.getInstance(),ScanActivity.class));
                            }else if (whetherIsChargeInfo.chargeStatus.equals("Charging")){//是否在充电
                                Intent intent=new Intent(App.getInstance(), ChargeActivity.class);
                                // 使用intent对象传递控桩编码和枪编码数据
                                ArrayList<String> busId = new ArrayList<>();
                                ArrayList<String> pileno = new ArrayList<>();
                                ArrayList<String> gunno = new ArrayList<>();
                                for (WhetherIsChargeInfo.BillRunBindInfoS billRunBindInfoS : whetherIsChargeInfo.billlist){
                                    String busid = billRunBindInfoS.busid;
                                    String pilenoS = billRunBindInfoS.pileno;
                                    String gunNo = billRunBindInfoS.gunno;
                                    busId.add(busid);
                                    pileno.add(pilenoS);
                                    gunno.add(gunNo);
                                }
                                intent.putStringArrayListExtra("busId",busId);
                                intent.putStringArrayListExtra("pileno",pileno);
                                intent.putStringArrayListExtra("gunno",gunno);
                                startActivity(intent);
                            }else if (whetherIsChargeInfo.chargeStatus.equals("Offline")){//不在做任何服务
                                startActivity(new Intent(App.getInstance(),ScanActivity.class));
                            }
                        }else if (whetherIsChargeInfo.failReason == 40102){//token失效或过期
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(getApplicationContext());
                        }else {
                            showToast("请求失败,请稍后再试!");
                        }
                    }
                })
                .star(httpSocket);
    }

    /**
     * 用户登录
     */
    private void login(String userName, String userPsd) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("clientFlag", "1");
        jsonObject.addProperty("password", Md5Security.getMD5(userPsd));
        jsonObject.addProperty("memberNo", userName);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket
                .setInterfaceName(RequestURL.login)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {

                    @Override
                    public void onPostFailure() {
                    }

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onPostResponse(String result) {
                        Utils.out("登录结果",result);
                        if (result!=null){
                            try {
                                JSONObject object=new JSONObject(result);
                                int  failReason=object.getInt("failReason");
                                if (failReason==0){
                                    Gson gson=new Gson();
                                    mLoginInfo=    gson.fromJson(result,LoginInfo.class);
                                    mLoginInfo.photoPath = "http://" + RequestURL.URL + mLoginInfo.photoPath;
                                    saveUserData(userName,userPsd);
                                    EventBus.getDefault().post(new LoginEvent(true));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .star(httpSocket);
    }
    /**
     * 保存登录用户信息
     */
    private void saveUserData(String userName, String loginPwd) {
        App.getInstance().setLoginInfo(mLoginInfo);
        App.getInstance().setToken(mLoginInfo.token);
        SPUtils.setSharedStringData(App.getInstance(), "userName", userName);
        SPUtils.setSharedStringData(App.getInstance(), "pasaccountsWord", loginPwd);
        SPUtils.setSharedStringData(App.getInstance(), "", userName);
    }
    //获取充电之数据
    private void IsCharging(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket httpSocket = new HttpSocket();
        httpSocket
                .setInterfaceName(RequestURL.xuanfuqiu)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("获取悬浮球失败","");
                    }
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onPostResponse(String result) {
                        Utils.out("获取悬浮球成功！",result);
                        ChargindJson=result;
                        Gson gs=new Gson();
                        chargeInfo=    gs.fromJson(result,WhetherIsChargeInfo.class);
                        if (chargeInfo!=null){
                        if (chargeInfo.failReason==0){
                            if ("Free".equals(chargeInfo.chargeStatus)){//是否空闲
                                Utils.out("是否充电：","没有充电");
                                Message message=new Message();
                                message.what=2;
                                handlers.sendMessage(message);
                            }else  if ("Charging".equals(chargeInfo.chargeStatus)){//是否在充电
                                Message message=new Message();
                                message.what=1;
                                handlers.sendMessage(message);
                            }
                        }
                        }else{
                            showToast("请求失败,请稍后再试!");
                        }
                    }
                })
                .star(httpSocket);
    }
    //返回键监听事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new IsCharing("100"));
            time[1] = time[0];
            time[0] = System.currentTimeMillis();
            if (time[0] - time[1] < 1000) {

                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                showToast("再按一次退出");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On Lollipop and later, layout flags let content draw behind a transparent status bar, and
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect. On
     * KitKat only the translucent flag is applied; older versions keep the default bar.
     */
    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //需要设置这个才能设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    @Override
    public void onDestroy() {
           super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
    /**
     * 统一管理Toast提示
     */
    public void showToast(String message) {
        Toast toast = Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
