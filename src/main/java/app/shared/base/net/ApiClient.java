/*
 * Holds the app's single connection to its server. init builds an OkHttp client and a Retrofit
 * from the address and client key, and ServiceFactory creates API services from that Retrofit, so
 * init must run before any service is made. The logged-in user lives in memory and in private
 * preferences; the interceptor attaches its token and, on a 401 answer, logs that user out and
 * opens the login screen. setPrivacyAgreed loads the configuration and navigation entries together
 * and reports them through LiveData that screens observe.
 */
package app.shared.base.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.main.base.data.ClientService;
import app.main.base.data.EntryRepository;
import app.oa.common.util.ScreenMetrics;
import app.core.base.util.json.JsonUtils;
import app.platform.core.data.response.ApiResponse;
import app.shared.base.data.model.Resource;

import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.baselibrary.model.base.entity.CommonConfig;
import com.calvera.baselibrary.model.common.BaseCommand;
import com.calvera.baselibrary.model.entry.MainEntry;
import com.calvera.baselibrary.model.user.entity.User;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import router.FragmentRequest;
import router.FragmentRouter;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The app's one client of its server: the API address and services, the start's configuration
 * load, and the login and push states.
 */
public class ApiClient {

    private static ApiClient instance;

    /**
     * Lazily creates the one instance; synchronized so concurrent first calls share one object,
     * which stays unconfigured until init runs.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public static class Config {
        public String apiUrl;
        public String cachePath;
        public String clientKey;
        public String loginUrl;
        public boolean debug;
    }

    public final Config config = new Config();
    /** The app's cache folder (config.cachePath); set by init. */
    public CacheManager cacheManager;
    public final MutableLiveData<Boolean> configReady = new MutableLiveData<>();
    public final MutableLiveData<Resource<CommonConfig>> configResource = new MutableLiveData<>();
    public final MutableLiveData<Boolean> appStarted = new MutableLiveData<>();
    public final MutableLiveData<Resource<String>> pushTokenState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loginState = new MutableLiveData<>();
    private User loginUser;

    public Context context;
    private Retrofit retrofit;
    private final ServiceFactory serviceFactory = new ServiceFactory();

    public class ServiceFactory {
        /**
         * Throws NullPointerException before init, because retrofit is still null; isInitialized
         * reports whether it is set.
         */
        public <S> S create(Class<S> service) {
            return retrofit.create(service);
        }
    }

    public boolean isInitialized() {
        return retrofit != null;
    }

    public void init(Context context, String apiUrl, String cacheFileName, String clientKey, String loginUrl, boolean debug) {
        this.context = context.getApplicationContext();
        config.apiUrl = apiUrl;
        config.clientKey = clientKey;
        config.loginUrl = loginUrl;
        config.debug = debug;
        File cacheDir = new File(context.getCacheDir(), cacheFileName);
        cacheDir.mkdirs();
        config.cachePath = cacheDir.getAbsolutePath();
        cacheManager = new CacheManager(cacheDir);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Every request carries the client key; the token is added only while a
                    // logged-in user has one.
                    okhttp3.Request.Builder request = chain.request().newBuilder().header("client-key", clientKey);
                    // The user is read once, so the header and the 401 check below refer to the
                    // same session even if login or logout runs meanwhile.
                    User sender = loginUser;
                    if (sender != null && sender.token != null) {
                        request.header("token", sender.token);
                    }
                    okhttp3.Response response = chain.proceed(request.build());
                    // the server no longer knows the session: log out and open the login screen
                    if (sender != null && sender.token != null && response.peekBody(4096).string().contains("\"code\":401")) {
                        // The logout and the login screen are run from the main thread.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // Skips the logout when another user has logged in since the request
                            // left, or when an earlier 401 already logged this one out, so
                            // parallel failing requests open the login screen once.
                            if (loginUser == sender) {
                                logout();
                                FragmentRequest login = FragmentRouter.build(config.loginUrl);
                                login.newTask = true;
                                login.start(this.context);
                            }
                        });
                    }
                    return response;
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(apiUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // the user of the last session stays logged in
        User saved = JsonUtils.fromJson(userPrefs().getString("login_user", null), User.class);
        // A restored user counts as logged in without asking the server, and its stored token goes
        // on the next requests.
        if (saved != null) {
            loginUser = saved;
            setLoggedIn(true);
        }
    }

    private SharedPreferences userPrefs() {
        return context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public ServiceFactory getServiceFactory() {
        return serviceFactory;
    }

    public MutableLiveData<Boolean> getLoginState() {
        return loginState;
    }

    public void setLoggedIn(boolean loggedIn) {
        // postValue works from any thread but delivers later on the main thread; several posts
        // before delivery leave only the last value.
        loginState.postValue(loggedIn);
    }

    /** Null when nobody is logged in. */
    public User getLoginUser() {
        return loginUser;
    }

    /** The user that the server logged in; kept until logout. */
    public void login(User user) {
        // The in-memory user is set first, so requests from now on carry its token; the JSON copy
        // under login_user survives restarts.
        loginUser = user;
        userPrefs().edit().putString("login_user", JsonUtils.toJson(user)).apply();
        setLoggedIn(true);
    }

    public void logout() {
        loginUser = null;
        userPrefs().edit().remove("login_user").apply();
        setLoggedIn(false);
    }

    /**
     * Reads the logged-in user again from the server (e.g. once a face photo is registered); the
     * session's token stays.
     */
    public void refreshUser() {
        // The user at call time; the answer is applied only if this is still the logged-in user.
        final User sender = loginUser;
        if (sender == null) {
            return;
        }
        serviceFactory.create(lib.app.base.client.CommonService.class).request("user/info", new BaseCommand())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    User user = result.isSuccess() ? result.getObject(User.class) : null;
                    // The answer is dropped if the server refused, sent no user, or a logout or
                    // other login happened meanwhile; errors are swallowed.
                    if (user != null && loginUser == sender) {
                        // The session's token replaces whatever the answer holds, so later
                        // requests keep the same session.
                        user.token = sender.token;
                        login(user);
                    }
                }, error -> {
                });
    }

    public void setLoadingState(Resource<String> state) {
        pushTokenState.setValue(state);
    }

    /**
     * Once the user has agreed to the privacy policy, the configuration and the navigation entries
     * load; configReady turns true when both have arrived. Calling it again loads them again.
     */
    public void setPrivacyAgreed(boolean agreed) {
        if (!agreed) {
            return;
        }
        // Marks the load as running at once; setValue requires the caller to be on the main
        // thread.
        configResource.setValue(Resource.<CommonConfig>loading(null));
        ClientService service = serviceFactory.create(ClientService.class);
        // zip pairs the config answer with the entries answer, so a result comes only when both
        // have arrived; an error in either ends the whole load.
        Observable.zip(service.getClientConfig(new BaseCommand()), service.getNavigationEntries(new BaseCommand()),
                (configResponse, entriesResponse) -> {
                    // dataOf throws on a refused answer and the exception reaches onError; the
                    // entries are saved on the io thread before the config is passed on.
                    CommonConfig commonConfig = ApiClient.<CommonConfig>dataOf(configResponse);
                    EntryRepository.INSTANCE.saveEntries(context, EntryRepository.EntryPosition.POSITION_NAVIGATION,
                            ApiClient.<List<MainEntry>>dataOf(entriesResponse));
                    return commonConfig;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CommonConfig>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommonConfig commonConfig) {
                        ScreenMetrics.config = commonConfig;
                        configResource.postValue(Resource.success(commonConfig));
                        configReady.postValue(true);
                        appStarted.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure configReady and appStarted are not posted, so screens waiting
                        // on them keep waiting until a later call succeeds.
                        configResource.postValue(Resource.<CommonConfig>error(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** What the cache folder holds: its size on disk, and clearing it. */
    public static class CacheManager {
        public final File cacheDir;

        public CacheManager(File cacheDir) {
            this.cacheDir = cacheDir;
        }

        /** The size of every file under dir, e.g. "0B", "512B", "2.00KB", "1.50MB". */
        public String getCacheSize(File dir) {
            double size = sizeOf(dir);
            String[] units = {"B", "KB", "MB", "GB"};
            int unit = 0;
            // Divides down to KB, MB or GB, stopping at GB; e.g. 1536 bytes gives 1.5 in unit 1,
            // shown as 1.50KB, while 512 bytes stays 512B.
            while (size >= 1024 && unit < units.length - 1) {
                size /= 1024;
                unit++;
            }
            // Bytes print as a whole number; larger units get two decimals, with Locale.US so the
            // separator is always a dot.
            return unit == 0 ? (long) size + units[0] : String.format(Locale.US, "%.2f%s", size, units[unit]);
        }

        /** Deletes everything under dir; dir itself stays. */
        public void clearCache(File dir) {
            File[] children = dir.listFiles();
            if (children == null) {
                return;
            }
            for (File child : children) {
                if (child.isDirectory()) {
                    // A folder is emptied before it is deleted, since a folder with contents
                    // cannot be deleted; failed deletions are ignored.
                    clearCache(child);
                }
                child.delete();
            }
        }

        private static long sizeOf(File file) {
            if (file.isFile()) {
                return file.length();
            }
            long total = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    total += sizeOf(child);
                }
            }
            return total;
        }
    }

    /**
     * Turns a null or refused answer into a DataException with the server's message; a successful
     * answer with null data returns null.
     */
    private static <T> T dataOf(ApiResponse<T> response) throws DataException {
        if (response == null || !response.isSuccessful()) {
            throw new DataException(response == null ? "empty response" : response.getMessage());
        }
        return response.getData();
    }
}
