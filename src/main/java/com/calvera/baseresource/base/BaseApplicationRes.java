/*
 * Application class that runs different startup work depending on which process it is in.
 * attachBaseContext installs multidex and reads the API URL. onCreate then sets up the router in
 * every process; the ":update" process only initializes the API client, the ":channel" process
 * also starts analytics and push, and the main process registers activity lifecycle callbacks,
 * sets default refresh header and footer, and waits for login before initializing client,
 * analytics, push, the temp directory and the image loader. While logged in, the callbacks record
 * created activity names in activityNames, which relaunchApp reads to restart the launch activity,
 * and each foreground pass checks the clipboard for a VIP invite code and shows the server's
 * result in a dialog.
 */
package com.calvera.baseresource.base;

import app.cache.LocalConfigCache;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.multidex.MultiDex;

import app.shared.base.net.ApiClient;
import lib.app.base.client.CommonService;
import lib.app.base.config.ApiConfig;
import app.oa.common.util.ScreenMetrics;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import lib.app.base.engine.image.ImageLoader;
import app.platform.core.data.response.ApiResponse;
import app.shared.base.data.model.Resource;
import lib.app.base.env.AppEnvironment;
import lib.app.base.lifecycle.ActivityLifecycleListener;
import lib.core.base.utils.ToastUtils;
import app.core.base.util.json.JsonUtils;
import lib.app.res.AppLocationListener;
import lib.app.res.common.dialog.VipRecommendDialog;
import lib.app.res.common.push.PushMessageHelper;
import lib.app.res.common.vip.VipRecommendService;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.calvera.baselibrary.base.BaseApplicationLib;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.engine.net.progress.UploadImageManager;
import com.calvera.baselibrary.model.common.BaseCommand;
import com.calvera.baseresource.R;
import com.calvera.baseresource.common.activity.ContainerActivity;
import com.calvera.baseresource.common.dialog.DialogVipRecommendVM;
import com.calvera.baseresource.common.viprecommend.VipRecommendQO;
import com.calvera.baseresource.common.viprecommend.entry.VipRecommend;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import router.FragmentRequest;
import router.FragmentRouter;
import router.NavigationCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class BaseApplicationRes extends BaseApplicationLib {

    /**
     * Set in attachBaseContext from a string resource and passed to ApiClient by initClient, so it
     * is null until attachBaseContext has run.
     */
    public String apiUrl;

    /**
     * Location client and listener are created together by initLocation and stay null until it or
     * getLocationClient is called.
     */
    public LocationClient locationClient;
    public AppLocationListener locationListener;
    public OnLocationChangeListener locationChangeListener;

    /**
     * 用于存放已创建activity的类名，判断app退出与否
     */
    public final List<String> activityNames = new ArrayList<>();

    /**
     * MultiDex.install runs right after super so classes in secondary dex files can load; the
     * resource read follows because it needs the base context attached by super.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        apiUrl = getResources().getString(R.string.app_api);
    }

    /**
     * The login LiveData holds null before its first value is set; null is treated as logged out.
     */
    public final boolean isLoggedIn(){
        Boolean loggedIn = ApiClient.getInstance().getLoginState().getValue();
        return loggedIn != null && loggedIn;
    }

    /**
     * Guarded by isInitialized, so repeated calls from the process branches and from each login
     * event initialize the client once. apiUrl must already be set by attachBaseContext.
     */
    public final void initClient(){
        if (!ApiClient.getInstance().isInitialized()){
            AppEnvironment.getInstance().prepare();
            // 初始化ApiClient
            ApiClient.getInstance().init(getApplicationContext(),
                    apiUrl,
                    getResources().getString(R.string.app_cahche_file_name),
                    getResources().getString(R.string.app_client_key),
                    "calvera://biz/user/login",
                    isDebug);
        }
    }

    /**
     * Marker type with no methods; instances are handed straight to AppLocationListener.
     */
    public interface OnLocationChangeListener{

    }

    /**
     * 设置定位监听
     */
    public void setOnLocationChangeListener(OnLocationChangeListener locationListener){
        // locationListener is only created by initLocation, so this needs initLocation or
        // getLocationClient called first or it throws a NullPointerException.
        this.locationChangeListener = locationListener;
        this.locationListener.setOnLocationListener(locationChangeListener);
    }

    /**
     * The map SDK is initialized before the client is created. Each call builds a new client and
     * listener and replaces the previous ones.
     */
    public void initLocation() {
        // 初始化百度定位
        SDKInitializer.initialize(getApplicationContext());
        locationClient = new LocationClient(getApplicationContext());
        locationListener = new AppLocationListener();
        locationClient.registerLocationListener(locationListener);
    }

    /**
     * Lazily creates the client on first access; later calls return the same instance.
     */
    public LocationClient getLocationClient() {
        if(this.locationClient == null ){
            initLocation();
        }
        return locationClient;
    }

    /**
     * Called on the image-loader worker thread as the last step of initImageLoader.
     */
    public final void onReady(){

    }

    /**
     * Runs on a fresh cached thread pool, so the caller returns before the loader is ready. It
     * reads ApiClient's config cache path, so initClient must have run first, as it does in the
     * login observer.
     */
    public final void initImageLoader() {
        Executors.newCachedThreadPool().submit(new Runnable() {
            @Override
            public void run() {

                //图片临时缓存目录
                UploadImageManager.getInstance().initImageTempPath(ApiClient.getInstance().config.cachePath);

                //API地址
                ApiConfig.apiUrl = LocalConfigCache.getApiUrl(getApplicationContext());
                Context configContext = getApplicationContext();
                // Creates the shared preferences handle if LocalConfigCache has not yet done so;
                // the image API then falls back to an empty string when the key is absent.
                if (LocalConfigCache.configPrefs == null) {
                    LocalConfigCache.configPrefs = configContext.getSharedPreferences("config_base", Context.MODE_PRIVATE);
                }
                ApiConfig.imageApi = LocalConfigCache.configPrefs.getString("image_api", "");

                Context context = getApplicationContext();

                ImageLoaderConfiguration config;

                // The same cache path feeds the upload temp folder, ImageLoader.cacheDir and the
                // disk cache below.
                String imageDefaultCacheDir = ApiClient.getInstance().config.cachePath;

                ImageLoader.cacheDir = imageDefaultCacheDir;

                File cacheDir = new File(imageDefaultCacheDir);

                // Default display options: stub drawables for loading, empty URI and failure,
                // caching in memory and on disk, and a 300 ms fade-in used only for images loaded
                // from the network, not from disk or memory.
                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                builder.showImageOnLoading(com.calvera.baselibrary.R.drawable.ic_default_image)
                        .showImageForEmptyUri(com.calvera.baselibrary.R.drawable.ic_default_image_stub)
                        .showImageOnFail(com.calvera.baselibrary.R.drawable.ic_default_image_error)
                        .showImageOnLoading(com.calvera.baselibrary.R.drawable.ic_default_image)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .displayer(new FadeInBitmapDisplayer(300,true,false,false));

                DisplayImageOptions defaultImageOptions = builder.build();

                ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(context.getApplicationContext());

                // Disk cache with no size limit, no reserve directory and MD5-based file names.
                UnlimitedDiskCache diskCache = new UnlimitedDiskCache(cacheDir, null, new Md5FileNameGenerator());

                // Three loader threads, one cached size per image in memory, and a downloader with
                // a 5000 ms connect timeout and a 30000 ms read timeout.
                configBuilder
                        .diskCache(diskCache)
                        .defaultDisplayImageOptions(defaultImageOptions)
                        .threadPoolSize(3)
                        .denyCacheImageMultipleSizesInMemory()
                        .imageDownloader(new BaseImageDownloader(context.getApplicationContext(),5000, 30000))
                        .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                        .writeDebugLogs();


                config = configBuilder.build();

                // Initializes the library's global singleton, which all later image loads use.
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);

                onReady();


            }
        });
    }

    /**
     * Only called in the main process from onCreate. Almost every callback returns early while
     * logged out.
     */
    public final void registerLifecycleCallbacks(){
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener(){
            @Override
            public void onAppForeground(final Activity activity) {

                // Logged-out users skip the clipboard check, the first-login request and the temp
                // cache clearing.
                if(!isLoggedIn()) return;

                // Posting to the decor view delays the clipboard read until the activity's window
                // has finished its current setup pass.
                activity.getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        checkClipboardInvite(activity);
                    }
                });

                //检测当天首次登录
                ApiClient.getInstance().getServiceFactory().create(CommonService.class).request("common/checkTodayFirstLogin",new BaseCommand())
                .subscribeOn(Schedulers.io())
                .subscribe(new io.reactivex.Observer<JSONResultO>() {
                    // The response and any error are discarded; subscribing on the io scheduler is
                    // what sends the request.
                    @Override
                    public void onSubscribe(Disposable subscription) {

                    }

                    @Override
                    public void onNext(JSONResultO jsonResultO) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

                // 清除缓存
                ScreenMetrics.clearDirectory(activity,"tempCache");
            }

            @Override
            public void onAppBackground(Activity activity) {
                // Shows a toast only for logged-in users, and only when the app is truly not in
                // the foreground.
                if(!isLoggedIn()) return;
                try {
                    // Any exception from the foreground check or the keyguard service is
                    // swallowed, so backgrounding never crashes here.
                    if (!ScreenMetrics.isForeground(BaseApplicationRes.this)){

                        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                        // 通过Boolean值判断是否锁屏
                        boolean screenOn = km.inKeyguardRestrictedInputMode();
                        // screenOn holds true while the keyguard is showing, so the toast appears
                        // only when the device is not locked.
                        if(!screenOn){
                            String text = getResources().getString(R.string.app_name)+"已进入后台运行";
                            ToastUtils.show(BaseApplicationRes.this,text, Toast.LENGTH_LONG);
                        }

                    }

                } catch (Exception e){
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                // For any activity other than StartActivity, a non-null savedInstanceState means
                // it is being recreated, and the login flag is restored to true without a new
                // login.
                if (!TextUtils.equals(activity.getClass().getName(),"com.calvera.StartActivity")){
                    if (savedInstanceState != null){
                        ApiClient.getInstance().setLoggedIn(true);
                    }
                }

                //防止录屏/截屏
                switch (activity.getClass().getName()){
                    case "com.calvera.user.ui.common.LoginActivity":
                    case "com.calvera.user.ui.common.RegisterActivity":
                    case "com.calvera.user.ui.common.LoginGuideActivity":
                    case "com.calvera.user.ui.common.SponsorRegisterActivity":
                    case "com.calvera.user.ui.common.PasswordModifyActivity":
                    case "com.calvera.user.ui.common.ResetPWActivity":
                    case "com.calvera.doctor.ui.ApplyEditActivity":
                        // FLAG_SECURE blocks screenshots and screen recording on these login,
                        // registration and password screens. It is applied before the login check,
                        // so it also holds for logged-out users.
                        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                        break;
                    default:
                        break;
                }


                // Only activities created while logged in are added to activityNames, so
                // relaunchApp sees only those.
                if(!isLoggedIn()) return;

                activityNames.add(activity.getClass().getName());

                // A null appStarted value is treated as false, and push start is not reported.
                Boolean appStarted = ApiClient.getInstance().appStarted.getValue();
                if (appStarted != null && appStarted){
                    PushAgent.getInstance(getApplicationContext()).onAppStart();
                }

                // Analytics and push are set up again whenever no push registration id has been
                // obtained yet, except while StartActivity is being created.
                if (!TextUtils.equals(activity.getClass().getName(),"com.calvera.StartActivity")
                        && TextUtils.isEmpty(PushAgent.getInstance(getApplicationContext()).getRegistrationId())){
                    setupUmeng();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

                // Pause, stop and destroy all call relaunchApp. It acts only when the activity is
                // finishing, and its first run removes the name, so later calls for the same
                // activity do nothing.
                if(!isLoggedIn()) return;

                relaunchApp(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {

                if(!isLoggedIn()) return;
            }

            @Override
            public void onActivityStopped(Activity activity) {

                if(!isLoggedIn()) return;

                relaunchApp(activity);

                // When the count of active activities drops to zero or below, the app is treated
                // as backgrounded.
                activeCount--;
                if (activeCount <= 0){
                    onAppBackground(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

                if(!isLoggedIn()) return;

                relaunchApp(activity);

                // remove drops one matching entry, so with two live instances of the same class
                // the name stays listed until both are destroyed.
                if (activityNames.contains(activity.getClass().getName()))
                    activityNames.remove(activity.getClass().getName());
            }
        });

    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        // android 9.0: 各个进程使用独立的 data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On Android 9 and later, WebView does not allow several processes to share a data
            // directory, so each non-main process gets a suffix equal to its process name.
            String processName = ScreenMetrics.getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // 初始化路由
        initRouter();

        // The update process returns early, so it gets no lifecycle callbacks, push setup or
        // refresh defaults. The channel process does not return, but the main-process check below
        // is false for it.
        if (TextUtils.equals(ScreenMetrics.getProcessName(), getPackageName() + ":update")) {
            initClient();
            return;
        }
        if (TextUtils.equals(ScreenMetrics.getProcessName(), getPackageName() + ":channel")) {
            initClient();
            setupUmeng();
        }

        if (TextUtils.equals(ScreenMetrics.getProcessName(), getPackageName())) {
            //拦截界面生命周期
            registerLifecycleCallbacks();

            // observeForever is never removed, so it lives as long as the process. Every change to
            // true reruns client, analytics, push and image loader setup; only initClient guards
            // against repeats.
            ApiClient.getInstance().getLoginState().observeForever(new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean loggedIn) {

                    // Logout (false) and an unset value (null) are ignored; nothing set up here is
                    // torn down.
                    if (loggedIn == null || !loggedIn) return;

                    //初始化ApiClient
                    initClient();

                    //初始化友盟
                    setupUmeng();

                    getApplicationContext();
                    // Creates the tempCache folder under the cache root if missing; a directory of
                    // the same name is cleared on each foreground pass.
                    String packageUrl = ScreenMetrics.getCacheRoot() + "/tempCache";
                    File newDir = new File(packageUrl);
                    if (!newDir.exists()) {
                        newDir.mkdirs();
                    }

                    //初始化图片加载器
                    initImageLoader();
                }
            });

            // Every SmartRefreshLayout without its own header or footer gets the classic ones; the
            // footer's drawable is sized 20.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @NonNull
                @Override
                public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout refreshEvent) {
                    return new ClassicsHeader(context);
                }
            });
            SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
                @NonNull
                @Override
                public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout refreshEvent) {
                    return new ClassicsFooter(context).setDrawableSize(20.0F);
                }
            });
        }


    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Called in every process before the process-name checks. Each navigate overload turns a
     * target class and optional request into a ContainerActivity launch, using null args, newTask
     * false and requestCode 0 when the request or its fields are null.
     */
    public final void initRouter() {
        FragmentRouter.init(getApplicationContext(), new NavigationCallback() {

            @Override
            public void navigate(Context context, @NonNull Class<?> clazz, @Nullable FragmentRequest request) {
                // getCanonicalName returns null for anonymous and local classes, so targets should
                // be top-level or nested named classes.
                String clazzName = clazz.getCanonicalName();
                Bundle args = null;
                boolean newTask = false;
                if (null != request) {
                    args = request.bundle;
                    if (null != request.newTask) newTask = request.newTask;
                }
                ContainerActivity.start(context, clazzName, args, newTask);
            }

            @Override
            public void navigate(Activity activity, @NonNull Class<?> clazz, @Nullable FragmentRequest request) {
                String clazzName = clazz.getCanonicalName();
                Bundle args = null;
                boolean newTask = false;
                int requestCode = 0;
                if (null != request) {
                    args = request.bundle;
                    if (null != request.newTask) newTask = request.newTask;
                    if (null != request.requestCode) requestCode = request.requestCode;
                }
                ContainerActivity.start(activity, clazzName, args, requestCode, newTask);
            }

            @Override
            public void navigate(Fragment fragment, @NonNull Class<?> clazz, @Nullable FragmentRequest request) {
                String clazzName = clazz.getCanonicalName();
                Bundle args = null;
                boolean newTask = false;
                int requestCode = 0;
                if (null != request) {
                    args = request.bundle;
                    if (null != request.newTask) newTask = request.newTask;
                    if (null != request.requestCode) requestCode = request.requestCode;
                }
                ContainerActivity.start(fragment, clazzName, args, requestCode, newTask);
            }
        }, new FragmentRequest.Serializer() {
            // Objects placed in a FragmentRequest are turned into JSON strings through JsonUtils.
            @Override
            public String serialize(Object value) {
                return JsonUtils.toJson(value);
            }
        });
    }

    /**
     * 初始化友盟
     */
    public final void setupUmeng() {
        // 本地日志
        UMConfigure.setLogEnabled(isDebug);
        // 初始化友盟基础库
        UMConfigure.init(getApplicationContext(), getResources().getString(R.string.app_config_umengappkey), "flavor_tencent", UMConfigure.DEVICE_TYPE_PHONE, getResources().getString(R.string.app_config_umengappsecret));
        // 页面统计模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Push setup runs after the base SDK init above; the PushAgent calls depend on that init
        // having run.
        initPush();
    }

    /**
     * 配置推送
     */
    public final void initPush() {
        // Posts a loading state before registration so observers can tell a token request is
        // pending.
        ApiClient.getInstance().setLoadingState(Resource.<String>loading(null));
        PushAgent mPushAgent = PushAgent.getInstance(this);

        // Points the push library at this app's package to look up notification resources.
        mPushAgent.setResourcePackageName(getPackageName());

        // 声音
        mPushAgent.setNotificationPlaySound(1);
        // 消息处理
        configurePush(mPushAgent);
        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String s) {
                // Success posts the device token wrapped in Resource.success; postValue is used
                // because the callback may not run on the main thread.
                String deviceToken = s;
                String tokenLog = "device_token==" + deviceToken;

                // 通知注册结果
                Resource<String> resource = Resource.success(deviceToken);
                ApiClient.getInstance().pushTokenState.postValue(resource);

            }

            @Override
            public void onFailure(String s, String s1) {
                // Failure wraps only the first error string in a DataException; the second string
                // is not included.
                Resource<String> resource = Resource.error(new DataException(s));
                ApiClient.getInstance().pushTokenState.postValue(resource);
                String errorLog = "PushAgent.register error s==" + s + "\ns1==" + s1;

            }
        });
    }

    /**
     * Installs a message handler for incoming pushes and a click handler for notifications on the
     * given agent.
     */
    public final void configurePush(PushAgent mPushAgent) {
        mPushAgent.setNotificationChannelName("推送通知");
        // 自定义消息
        mPushAgent.setMessageHandler(new UmengMessageHandler() {

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
                // Flags a new message after the default handling has shown the notification.
                BaseApplicationRes.this.setHasNewMessage(true);
            }

            @Override
            public int getSmallIconId(Context context, UMessage msg) {
                int iconId = super.getSmallIconId(context, msg);
                // A negative id means no small icon was resolved, so the launcher icon is used.
                if(iconId < 0){
                    iconId = R.mipmap.ic_launcher;
                }
                return iconId;
            }

            @Override
            public void handleMessage(Context context, final UMessage msg) {
                String messageLog = "PushAgent umeng handleMessage msg:  "
                        + JsonUtils.toJson(msg);
                String textLog = "PushAgent umeng handleMessage text:  "
                        + msg.text + "\n umeng title:" + msg.title;
                String processLog = "PushAgent umeng getNotification process name" + "==" + ScreenMetrics.getProcessName();
                // PushMessageHelper decides whether a message gets the default handling; rejected
                // messages skip super.handleMessage and are not processed any further.
                if (PushMessageHelper.INSTANCE.shouldHandle(context, msg)) {
                    super.handleMessage(context, msg);
                }
            }
        });

        // 通知点击处理
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
            }
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                String actionLog = "PushAgent umeng dealWithCustomAction msg:  " + JsonUtils.toJson(uMessage);
                // Custom-action clicks go to PushMessageHelper instead of the default handler.
                PushMessageHelper.INSTANCE.handleClick(context, uMessage);
            }
        });
    }

    // 从剪贴板中解析vip推荐码
    public final void checkClipboardInvite(Activity activity){
        // Reads the first clip item and, when it carries a valid invite code, asks the server for
        // the recommendation.
        final ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        String validCode = null;

        if(clipboardManager.getPrimaryClip() !=null && clipboardManager.getPrimaryClip().getItemCount() >0){
            // A clip item with no text becomes the string "null", which does not start with
            // "calvera" and is rejected.
            String clipData = String.valueOf(clipboardManager.getPrimaryClip().getItemAt(0).getText());
            if(!TextUtils.isEmpty(clipData)){
                String appName = getString(R.string.app_name);
                if(!TextUtils.isEmpty(clipData)
                        && !TextUtils.isEmpty(appName)
                        && clipData.startsWith("calvera")){
                    String channel = "";
                    if (!TextUtils.isEmpty(clipData)) {
                        // Expected layout: "calvera" prefix, the app name between ☞ and ☜, a
                        // "#"-separated store field equal to "VlP", and the code after the first
                        // €. For example, with the app name "App", "calvera☞App☜#VlP#€ABC123€"
                        // gives channel "App", store "VlP" and code "ABC123". The ☞ marker must
                        // come before ☜.
                        int index1 = clipData.indexOf("☞"); // 用于标记是否属于该app的推荐码标记
                        int index2 = clipData.indexOf("☜");

                        // Both markers are required and ☜ must follow ☞. In
                        // "calvera☞App☜#VlP#€ABC123€", index1 is 7 and index2 is 11, so substring
                        // gives "☞App" and dropping the first character leaves "App".
                        if(index1 >=0 && index2>index1){
                            channel = clipData.substring(index1,index2);
                            channel = channel.substring(1);
                        }
                    }
                    // Element 1 of the split is the text between the first and second '#', which
                    // must be the store field.
                    String[] channelArr = clipData.split("#");
                    if (!TextUtils.isEmpty(channel) && appName.equals(channel)) {
                        if(channelArr.length >1 && !TextUtils.isEmpty(channelArr[1])){
                            String store = channelArr[1];
                            if ("VlP".equals(store)) { //判断是否属于vip商城
                                // Element 1 is the text between the first and second '€'. Codes of
                                // 20 or more characters are rejected, so "ABCDEFGHIJKLMNOPQRST"
                                // (20) fails and a 19-character code passes.
                                String[] codeArr = clipData.split("€");
                                if (codeArr.length > 1) {
                                    clipData = codeArr[1];
                                    if (!TextUtils.isEmpty(clipData)) {
                                        if (clipData.length() < 20) {
                                            validCode = clipData;
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }


        // The network request is made only when every check above has produced a code.
        if(!TextUtils.isEmpty(validCode)){
            VipRecommendQO vipRecommendQO = new VipRecommendQO();
            vipRecommendQO.setInviteCode(validCode);

            ApiClient.getInstance().getServiceFactory().create(VipRecommendService.class)
                    .getVipRecommend(vipRecommendQO)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<ApiResponse>() {
                        // Holds the data from the last onNext; it stays null if no item arrived or
                        // the response was null.
                        VipRecommend vipRecommend = null;

                        @Override
                        public void onSubscribe(Disposable subscription) {

                        }

                        @Override
                        public void onNext(ApiResponse apiResponse) {
                            if(apiResponse!=null){
                                // The response data is cast directly to VipRecommend.
                                vipRecommend = (VipRecommend) apiResponse.getData();
                            }
                        }

                        @Override
                        public void onComplete() {
                            // The clipboard is cleared on completion so the same code is not
                            // processed on the next foreground pass; on error it is left as is.
                            clipboardManager.setPrimaryClip(ClipData.newPlainText(null,""));
                            if(vipRecommend!=null){
                                showVipRecommend(activity,vipRecommend);
                            }else{
                                Toast.makeText(BaseApplicationRes.this,"该推荐码无效，请获取新的推荐码！",Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(BaseApplicationRes.this,"网络错误",Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * vip推荐对话框
     */
    public VipRecommendDialog vipRecommendDialog;

    /**
     * One dialog field is shared app-wide. A dialog still showing is dismissed and replaced, so
     * only the latest recommendation is visible.
     */
    public final void showVipRecommend(final Activity activity, VipRecommend vipRecommend){
        if(vipRecommendDialog!=null && vipRecommendDialog.isShowing()){
            vipRecommendDialog.dismiss();
            vipRecommendDialog = null;
        }

        vipRecommendDialog = new VipRecommendDialog(activity);
        vipRecommendDialog.setListener(new DialogVipRecommendVM.OnIntroClickListener(){

            @Override
            public void onIntroClick(DialogVipRecommendVM viewModel) {
                // The intro link routes to the recommendation intro page, passing the view model's
                // URL, then closes the dialog.
                FragmentRequest request = FragmentRouter.build("calvera://biz/vip/vip/recommendIntro");
                request.bundle.putString("vip_recommendUrl",viewModel.recommendUrl.getValue());
                request.start((Context) activity);
                if(vipRecommendDialog!=null){
                    vipRecommendDialog.dismiss();
                    vipRecommendDialog = null;
                }
            }
        });
        vipRecommendDialog.viewModel.setRecommend(vipRecommend);
        // The dialog is skipped if the activity is already finishing, so it is never attached to a
        // window that is going away.
        if(!activity.isFinishing() && !vipRecommendDialog.isShowing()){
            vipRecommendDialog.show();
        }
    }


    /**
     * 重进app
     */
    public final void relaunchApp(Activity activity){
        // Relaunches only when the finishing activity is neither start nor splash, HomeActivity is
        // not tracked, and exactly one name is tracked. For example, with activityNames holding
        // only "DetailActivity" and that activity finishing, the name is removed and the launch
        // intent starts with FLAG_ACTIVITY_CLEAR_TOP.
        if(!activity.getClass().getName().equals("com.calvera.StartActivity")
                && !activity.getClass().getName().equals("com.calvera.guide.ui.SplashActivity")
                && !activityNames.contains("com.calvera.home.ui.HomeActivity")
                && activityNames.size() == 1 && activity.isFinishing()){
            activityNames.remove(activity.getClass().getName());
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

}
