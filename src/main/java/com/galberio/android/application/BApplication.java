/*
 * Serves as the app's process-wide object. On start it stores itself as a static instance,
 * measures the screen, then sets up crash reporting, the OkGo HTTP client, the image loader and
 * the WeChat API handle. It also holds the login token, user info and last location. Each of these
 * is loaded lazily from SPUtil storage on the first get and written back on every set, so memory
 * and storage stay in step.
 */
package com.galberio.android.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.galberio.android.activity.login.bean.UserInfo;
import com.galberio.android.bean.AppToken;
import com.galberio.android.location.LocationBean;
import com.galberio.android.utils.LogUtil;
import com.galberio.android.utils.SPUtil;
import com.lzy.okgo.OkGo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.logging.Level;

public class BApplication extends BaseApplication {
    /**
     * Set in onCreate; getInstance hands out this reference.
     */
    private static BApplication instance;
    /**
     * Screen size in pixels as [width, height], filled once by initDisplayMetrics.
     */
    private int[] arrWindowsPix;

    // 登录相关信息
    private UserInfo userInfo;
    private AppToken appToken;

    /**
     * 微信通讯对象
     */
    public IWXAPI mWxApi;

    /**
     * 定位相关的数据
     */
    private LocationBean mLocationBean;

    @Override
    public void onCreate() {
        // super.onCreate runs BaseApplication.init first, which passes getApplicationContext
        // (overridden below to return this) to MTHSysUtil.
        super.onCreate();
        instance = this;
        // Measured before the libraries start, so getWindowsPixSize has values as soon as onCreate
        // returns.
        initDisplayMetrics();

        // 初始化崩溃日志上传工具
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", LogUtil.isShowLog());
        initOkGo(); // 初始化 OkGo
        initImageLoaderConfig();// 初始化图片加载框架ImagerLoader

        //注册微信
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mWxApi.registerApp("YOUR_WX_APP_ID");
    }

    public static BApplication getInstance() {
        if (instance == null)
            instance = new BApplication();
        return instance;
    }

    @Override
    public Context getApplicationContext() {
        // Returns the application itself, so Bugly, ImageLoader and MTHSysUtil all hold this
        // object as their context.
        return this;
    }


    /**
     * 初始化图片加载管理器
     */
    private void initImageLoaderConfig() {
        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, halving decoded bitmap
        // memory, and IN_SAMPLE_INT shrinks images by a whole-number sample factor while decoding.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)//缓存到内存
                .cacheOnDisk(true) //缓存到硬盘
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT) //设置图片以如何的编码方式显示
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
                .build();
        // Cached bitmaps are capped at 750 x 1070 pixels, three loader threads run at
        // NORM_PRIORITY - 2 = 3, and the disk cache holds 50 * 1024 * 1024 = 52,428,800 bytes.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .memoryCacheExtraOptions(750, 1070)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .diskCacheSize(50 * 1024 * 1024)
                .defaultDisplayImageOptions(options)
                .build();
        ImageLoader.getInstance().init(config);
    }


    public boolean isLogin() {
        // getAppToken may load the token from storage on this call; a token whose string is null
        // or empty counts as logged out.
        return getAppToken() != null && !TextUtils.isEmpty(getAppToken().getToken());
    }

    public UserInfo getUserInfo() {
        // Storage is read only while the field is null, so a failed read is tried again on the
        // next call; on an exception the error is logged and null is returned.
        if (userInfo == null) {
            try {
                userInfo = (UserInfo) SPUtil.readObject("USER_INFO_KEY", "USER_INFO_KEY");
            } catch (Exception e) {
                LogUtil.e("获取本地APPToken失败：" + e.getMessage());
            }
        }

        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // Writes through to storage even for null, which is how clearAllLoginInfo erases the saved
        // user.
        SPUtil.saveObject("USER_INFO_KEY", "USER_INFO_KEY", this.userInfo);
    }


    /**
     * 获取请求接口用的Token
     */
    public AppToken getAppToken() {
        // Same lazy load as getUserInfo; returns null when nothing could be read.
        if (appToken == null) {
            try {
                appToken = (AppToken) SPUtil.readObject("APP_TOKEN_KEY", "APP_TOKEN_KEY");
            } catch (Exception e) {
                LogUtil.e("获取本地APPToken失败：" + e.getMessage());
            }
        }

        return appToken;
    }

    public void setAppToken(AppToken appToken) {
        this.appToken = appToken;
        SPUtil.saveObject("APP_TOKEN_KEY", "APP_TOKEN_KEY", this.appToken);
    }

    /**
     * 获取本地缓存的坐标信息
     *
     * @return LocationBean
     */
    public LocationBean getLocationBean() {
        // Unlike the token getter, this never returns null: a failed or null read leaves an empty
        // LocationBean in the field, kept in memory only and not saved.
        if (mLocationBean == null) {
            try {
                mLocationBean = (LocationBean) SPUtil.readObject("KL", "KL");
            } catch (Exception e) {
                // 读取失败时使用空的定位信息
            } finally {
                if (mLocationBean == null) {
                    mLocationBean = new LocationBean();
                }
            }
        }
        return mLocationBean;
    }

    /**
     * 更新定位信息
     */
    public void setLocationBean(LocationBean locationBean) {
        mLocationBean = locationBean;
        SPUtil.saveObject("KL", "KL", mLocationBean);
    }

    /**
     * 清除所有登陆信息
     */
    public void clearAllLoginInfo() {
        // Both setters write null through to storage as well as clearing their fields.
        setAppToken(null);
        setUserInfo(null);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * 初始化屏幕尺寸
     */
    private void initDisplayMetrics() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        arrWindowsPix = new int[2];
        // Only screens whose long side is at least 1.97 times the short side take the real-size
        // path; the others use resource display metrics, which may leave out system bars.
        if (!isAllScreenDevice(wm)) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            arrWindowsPix[0] = dm.widthPixels;
            arrWindowsPix[1] = dm.heightPixels;
        } else {
            // Fills both entries of arrWindowsPix, not just the height.
            getScreenRealHeight(wm);
        }
    }

    public void getScreenRealHeight(WindowManager wm) {
        // With no window manager it falls back to resource metrics; otherwise getRealSize gives
        // the full physical display, system bars included.
        if (wm == null) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            arrWindowsPix[0] = dm.widthPixels;
            arrWindowsPix[1] = dm.heightPixels;
        } else {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            arrWindowsPix[0] = size.x;
            arrWindowsPix[1] = size.y;
        }
    }

    /**
     * 是否是全面屏设备
     */
    public boolean isAllScreenDevice(WindowManager wm) {
        // Below Lollipop the answer is false without measuring.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            float max, min;
            // The sides are ordered so portrait and landscape give the same ratio: 1080x2160 gives
            // 2160/1080 = 2.0 and counts as all-screen, while 1080x1920 gives about 1.78 and does
            // not.
            if (size.x < size.y) {
                max = size.y;
                min = size.x;
            } else {
                max = size.x;
                min = size.y;
            }
            if (max / min >= 1.97f) {
                return true;
            }
        }
        return false;
    }

    public int[] getWindowsPixSize() {
        // Returns the internal array itself, so a caller's writes change what every later caller
        // sees.
        return arrWindowsPix;
    }


    /**
     * 初始化 OkGo 网络框架
     */
    private void initOkGo() {
        //必须调用初始化
        OkGo.init(this);
        // Any exception while setting timeouts or debug logging is printed and swallowed, so app
        // startup continues.
        try {
            // Connect, read and write timeouts are 15,000 ms each.
            OkGo.getInstance().setConnectTimeout(15 * 1000).setReadTimeOut(15 * 1000).setWriteTimeOut(15 * 1000);
            if (LogUtil.isShowLog()) {
                // Request logging at INFO under the tag OkGo is on only when LogUtil allows logs,
                // the same switch that is passed to Bugly.
                OkGo.getInstance().debug("OkGo", Level.INFO, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
