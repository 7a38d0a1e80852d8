/*
 * Sets up process-wide services once per process, then serves as a shared holder of session and
 * screen state. onCreate first applies the server address, port and seller code saved in
 * preferences. It then starts logging, the KF5 support SDK, Bugly crash reporting, the image
 * loader, the greenDAO session, the default pull-to-refresh header and footer, the X5 web core and
 * AutoSize. getInstance and the static getContext expose the instance and context. Its public
 * fields and getter/setter pairs hold login, person, token, reservation, location and invoice data
 * for reading and writing.
 */
package com.example.nzkjcdz.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;

import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.db.DaoMaster;
import com.example.nzkjcdz.db.DaoSession;
import com.example.nzkjcdz.ui.home.bean.LoginInfo;
import com.example.nzkjcdz.ui.home.bean.PersonInfo;
import com.example.nzkjcdz.ui.scan.bean.BillSendInfo;
import com.example.nzkjcdz.ui.site.bean.JsonReservation;
import com.example.nzkjcdz.utils.CustomHeader;
import com.example.nzkjcdz.utils.FooterHeader;
import com.example.nzkjcdz.utils.LogUtils;
import com.example.nzkjcdz.utils.SPUtils;
import com.kf5.sdk.system.init.KF5SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.util.Locale;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

public class App extends Application {
    /**
     * Set in onCreate from the application context, so getContext returns null until onCreate has
     * run.
     */
    private static Context context;
    private PersonInfo personInfo;
    private LoginInfo loginInfo;
    public boolean switchPort=false;
    /***地址**/
    public NaviLatLng userLocation ;//用户位置
    public String cityName ;//城市名称
    public NaviLatLng whereLocation ;//地址
    public String whereCityName ;//城市名称
    /***地址end**/
    public boolean isFirstLoc = true; // 是否首次定位
    public BillSendInfo billSendInfo;//线上发票
    public boolean isVersion=false;//是否从发票进去
    public boolean isHard=true;//是否有硬件
    public JsonReservation jsonReservation;//预约

    private String token;
    /**
     * Assigned in onCreate and returned by getInstance.
     */
    private static App mInstance;//单例
    public static Context getContext() {
        return context;
    }
    /**
     * Built by setupDatabase during onCreate and null before that; it is public, so callers use it
     * directly to reach the DAOs.
     */
    public DaoSession daoSession;
    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }
    public PersonInfo getPersonInfo() {
        return personInfo;
    }

    public void setPersonInfo(PersonInfo personInfo) {
        this.personInfo = personInfo;
    }
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public JsonReservation getAppointment() {
        return jsonReservation;
    }

    public void setAppointment(JsonReservation jsonReservation) {
        this.jsonReservation = jsonReservation;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else so that getContext and the initializers below have a
        // context.
        context = getApplicationContext();
        mInstance = this;
        // Runs before the SDKs and any UI, so saved server values replace the compiled defaults in
        // RequestURL and Constants before any screen can build a request.
        applyServerSettings();//隐藏页(SetIP)保存的设置,重启后生效
        LogUtils.logInit(true);//日志
        KF5SDKInitializer.init(context);//KF5客服
        // The third argument turns on Bugly's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", true);//腾讯崩溃上报
        initImageLoader();//异步加载图片
        setupDatabase();

        //设置全局下拉刷新样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Used for any SmartRefreshLayout that sets no header of its own, giving each one
                // a new CustomHeader bound to that layout's context.
                return new CustomHeader(context);
            }
        });
        //设置全局上拉加载样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new FooterHeader(context);
            }
        });

        //添加x5内核
        // 在调用TBS初始化、创建WebView之前进行如下配置
        QbSdk.setDownloadWithoutWifi(true);
        // Both callbacks are empty, so this code takes no action on whether the X5 core or the
        // system WebView core ends up loaded.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {

            }       // 内核初始化完成，可能为X5内核，也可能为系统内核

            /**
             * 预初始化结束
             * @param isX5 是否使用X5内核
             */
            @Override
            public void onViewInitFinished(boolean isX5) {

            }
        };
        // setDownloadWithoutWifi must be called before this so the core may also download over
        // mobile data.
        QbSdk.initX5Environment(getApplicationContext(), cb);
        // 多进程 初始化 第一步
        AutoSize.initCompatMultiProcess(this);

        // 第二步,初始化 AndroidAutoSize
        AutoSizeConfig.getInstance().setCustomFragment(true).setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                // Logs the class name of the object AutoSize is about to adapt; with
                // setCustomFragment(true) the target can be a Fragment as well as an Activity.
                LogUtils.loge(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
                LogUtils.loge(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
            }
        });
    }

    /**
     * Overrides each static default only when the value read for its key is non-null, so a missing
     * key keeps the compiled value. For example, a stored port of " 8093 " is trimmed and parsed
     * to 8093. A non-numeric port makes parseInt throw NumberFormatException out of onCreate.
     */
    private void applyServerSettings() {
        String url = SPUtils.getSharedStringData(this, "url");
        String port = SPUtils.getSharedStringData(this, "port");
        String sellerno = SPUtils.getSharedStringData(this, "sellerno");
        if (url != null) RequestURL.URL = url;
        if (port != null) RequestURL.PORT = Integer.parseInt(port.trim());
        if (sellerno != null) Constants.SELLERNO = sellerno;
    }

    /**
     * 配置greenDAO
     */
    private void setupDatabase() {
        // Opens or creates cdw.db synchronously on the main thread during startup; the single
        // DaoSession built from it is kept in daoSession.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "cdw.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
    }

    /***异步缓存，不需要在xml布局文件中设置显示图片，等数据返回，在控制器中异步加载图片*/
    private void initImageLoader() {
        String path_cache = "nzkj/cache";//getOwnCacheDirectory 自己加上存储卡根目录
        // Resolves nzkj/cache as the app's own cache folder; mkdirs creates any missing parent
        // folders, and its result is not checked.
        File cacheDir = StorageUtils.getOwnCacheDirectory(this, path_cache);
        if(!cacheDir.exists()){
            cacheDir.mkdirs();
        }
        // Worked values: thread priority 5 - 2 = 3, below normal; disk cache size 50 * 1024 =
        // 51200 with a 100-file cap; connect timeout 10000 ms and read timeout 30000 ms. LIFO
        // serves the most recently requested images before older queued ones.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)//加载线程的优先级
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheFileCount(100)
                .diskCacheSize(50 * 1024)//缓存文件大小
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())//设置缓存文件名字
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(getApplicationContext(), 10 * 1000, 30 * 1000))
                .tasksProcessingOrder(QueueProcessingType.LIFO)//设置加载顺序
                .build();
        // The loader is a singleton and must be initialized here, before any image is displayed,
        // or it throws on use.
        ImageLoader.getInstance().init(config);//全局初始化此配置
    }

    /**
     * If called before onCreate has set mInstance, this constructs a plain App whose onCreate
     * never ran, so its daoSession and other state stay null.
     */
    public static App getInstance() {
        if (mInstance == null) {
            mInstance = new App();
        }
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so that classes in secondary dex files can be loaded on
        // devices without native multidex support.
        MultiDex.install(this);
    }
}
