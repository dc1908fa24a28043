/*
 * Runs the launch screen: on first launch it shows a popup about the service agreement and privacy
 * policy, and otherwise it asks for storage permission right away. It then opens the home route
 * once two conditions hold. The isConfigReady flag is set by the ApiClient configReady observer.
 * The isPermissionDone flag is set by either result of the storage permission request.
 * tryStartMain checks both flags each time one is set, and again when a config arrives. While no
 * navigation entries are cached, the configResource observer shows a loading dialog, stores the
 * config, or offers a retry popup.
 */
package com.calvera;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import app.cache.LocalConfigCache;
import app.dialog.popup.AlertPopup;

import app.main.AgreeAndContinueListener;
import app.main.AgreeListener;
import app.main.ConfirmListener;
import app.main.DisagreeListener;
import app.main.ExitAppListener;
import app.main.PrivacyPolicyLinkSpan;
import app.main.PrivacyPolicyOnCreateSpan;
import app.main.RetryExitListener;
import app.main.ServiceAgreementLinkSpan;
import app.shared.base.net.ApiClient;
import app.main.base.data.EntryRepository;
import app.shared.base.data.model.Resource;
import base.util.ActivityStateHelper;
import shared.base.core.utils.AppUtils;
import app.core.lib.widget.LoadingDialog;

import router.FragmentRequest;
import router.FragmentRouter;

import blockslot.lib.R;

import com.calvera.baselibrary.model.base.entity.CommonConfig;
import com.calvera.baselibrary.model.entry.MainEntry;
import com.calvera.baselibrary.tools.permission.PermissionActivity;

import java.util.List;
import java.util.Locale;

/**
 * 启动页面
 */
public class StartActivity extends AppCompatActivity {


    static {
        // Calls ApiClient.getInstance() once when the class loads, ahead of onCreate subscribing
        // to its configReady and configResource data.
        ApiClient.getInstance();
    }

    /**
     * The %s is filled in onCreate with the client key minus "-android", so a key "demo-android"
     * gives the path segment appAgreement/demo/.
     */
    public String privacyUrlFormat = "http://www.vendor.example/appAgreement/%s/隐私政策.html";
    public String agreementUrlFormat = "http://www.vendor.example/appAgreement/%s/服务协议.html";
    /**
     * Stays 0 until onCreate reads base_link_blue; the link spans built afterwards take their
     * colour from it.
     */
    public int linkColor = 0;

    /**
     * Loaded in onCreate; while it is non-empty the config observer does nothing and tryStartMain
     * needs no commonConfig.
     */
    public List<MainEntry> entries = null; // 主页入口
    public CommonConfig commonConfig;

    /**
     * Does nothing until both flags are true. It then navigates if entries is non-empty, or
     * failing that if commonConfig has been set; with neither, it waits for a later call. It is
     * called from the configReady observer, from a successful config load and from both permission
     * callbacks, so whichever of these comes last triggers navigation.
     */
    public static void tryStartMain(StartActivity activity) {
        if (activity.isConfigReady && activity.isPermissionDone) {
            if (activity.entries != null && activity.entries.size() > 0) {
                activity.navigateToHome();
            } else if (activity.commonConfig != null) {
                activity.navigateToHome();
            }
        }
    }

    /**
     * Each flag is only ever set to true here and never reset.
     */
    public boolean isConfigReady = false;
    public boolean isPermissionDone = false;

    /**
     * Static route into requestStoragePermission, which also raises the stored use count.
     */
    public static void checkPermissionThenStart(StartActivity activity) {
        activity.requestStoragePermission();
    }

    /**
     * Returns the field itself, which may be null or empty.
     */
    public static List getEntries(StartActivity activity) {
        return activity.entries;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStateHelper.setup(this, null);
        ActivityStateHelper.apply(this);
        setContentView(com.calvera.hebys.R.layout.app_activity_start);
        String clientId = getResources().getString(com.calvera.hebys.R.string.app_client_key);
        // replace removes every occurrence of "-android", not only a trailing one.
        clientId = clientId.replace("-android", "");
        // Once formatted, the fields hold no %s, so they are left unchanged if they are formatted
        // again.
        privacyUrlFormat = String.format(Locale.getDefault(), privacyUrlFormat, clientId);
        agreementUrlFormat = String.format(Locale.getDefault(), agreementUrlFormat, clientId);
        linkColor = getResources().getColor(com.calvera.hebys.R.color.base_link_blue);

        entries = EntryRepository.INSTANCE.getEntries(this, EntryRepository.EntryPosition.POSITION_NAVIGATION);

        // Stores the current version name whenever the cached one differs. configPrefs is static
        // and may not be set yet, so it is opened first.
        if (!TextUtils.equals(LocalConfigCache.getVersionName(this), AppUtils.getAppVersionName(this))) {
            String versionName = AppUtils.getAppVersionName(this);
            if (LocalConfigCache.configPrefs == null) {
                LocalConfigCache.configPrefs = getSharedPreferences("config_base", Context.MODE_PRIVATE);
            }
            LocalConfigCache.configPrefs.edit().putString("version_name", versionName).apply();
        }

        // The use count is raised by requestStoragePermission, so a count above 0 means the
        // permission step has run on an earlier launch.
        if (LocalConfigCache.getUseCount(this) > 0) {
            // 老用户
            this.requestStoragePermission();
        } else {
            // 初次进来弹出服务协议/隐私政策
            String appName = getResources().getString(R.string.app_name);
            String agreementText = String.format(Locale.getDefault(), "《%s服务协议》", appName);
            String privacyText = String.format(Locale.getDefault(), "《%s隐私政策》", appName);

            String title = String.format(Locale.getDefault(), "感谢您下载%s", appName);
            String text = String.format(Locale.getDefault(), "请您了解，您需要注册成为%s用户方可使用本软件的部分功能，在您注册前您仍然可以浏览本软件的部分内容（关于注册），您可以参考%s。请您充分了解在使用本软件过程中我们可能收集您个人信息的情形，希望您着重关注。\n关于您个人信息的相关问题，详见%s全文，请您认真阅读并充分理解，如您同意我们的政策内容，请同意并继续使用本软件。我们会不断完善技术和安全管理，保护您的个人信息。", appName, agreementText, privacyText);
            // indexOf gives the first position of each bracketed title. For an app name "Demo",
            // agreementText is 10 chars and its span covers [agreementStart, agreementStart + 10).
            int agreementStart = text.indexOf(agreementText);
            int privacyStart = text.indexOf(privacyText);

            SpannableString span = new SpannableString(text);
            int textColorWhite = this.getResources().getColor(com.calvera.hebys.R.color.white);
            // EXCLUSIVE_EXCLUSIVE keeps the clickable area from growing if text is inserted at
            // either edge.
            span.setSpan(new ServiceAgreementLinkSpan(StartActivity.this, linkColor), agreementStart, agreementStart + agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new PrivacyPolicyOnCreateSpan(StartActivity.this, linkColor), privacyStart, privacyStart + privacyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Taps outside are ignored, so the popup can only be left through the agree or
            // disagree listener.
            AlertPopup popup = new AlertPopup.Builder(StartActivity.this)
                    .setTitle(title)
                    .setMessageSpans(span)
                    .setOutsideTouchableFlag(false)
                    .setPositiveButton("同意", com.calvera.hebys.R.drawable.bg_corner_4dp_primary, textColorWhite, new AgreeListener(StartActivity.this))
                    .setNegativeButton("不同意", com.calvera.hebys.R.drawable.bg_corner_4dp_grey_unable, textColorWhite, new DisagreeListener(StartActivity.this))
                    .create();
            popup.showAsync();
        }

        // The observer is tied to this activity's lifecycle. Only a true value counts; null or
        // false leaves isConfigReady as it was.
        ApiClient.getInstance().configReady.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    isConfigReady = true;
                    tryStartMain(StartActivity.this);
                }
            }
        });

        ApiClient.getInstance().configResource.observe(this, new Observer<Resource<CommonConfig>>() {
            // Kept in the observer object so that the same dialog can be dismissed by a later
            // success or error emission.
            public LoadingDialog loadingDialog;

            @Override
            public void onChanged(Resource<CommonConfig> configResource) {
                if (configResource != null) {
                    // Once navigation entries are cached, every config state is ignored, so no
                    // loading or error UI appears.
                    if (StartActivity.getEntries(StartActivity.this) == null || getEntries(StartActivity.this).size() <= 0) {
                        if (configResource.isLoading()) {
                            dismissErrorPopup(StartActivity.this);
                            // Creates a new dialog only when none is showing, so repeated loading
                            // emissions do not stack dialogs.
                            if (loadingDialog == null || !loadingDialog.isShowing()) {
                                loadingDialog = new LoadingDialog(StartActivity.this);
                                loadingDialog.show();
                            }
                        } else if (configResource.isSucceed()) {
                            dismissErrorPopup(StartActivity.this);
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            // A successful result with null data counts as fatal: a short toast is
                            // shown and the activity finishes, with no retry.
                            if (configResource.getData() != null) {
                                commonConfig = configResource.getData();
                                tryStartMain(StartActivity.this);
                            } else {
                                Toast.makeText(StartActivity.this, "未获取到配置信息！", Toast.LENGTH_SHORT).show();
                                StartActivity.this.finish();
                            }
                        } else {
                            // The error popup is built once and then shown again on each later
                            // failure if it is hidden. The loading and success branches dismiss it
                            // through dismissErrorPopup.
                            if (errorPopup != null) {
                                if (!errorPopup.isShowing()) {
                                    errorPopup.showAsync();
                                }
                            } else {
                                int textColorWhite = StartActivity.this.getResources().getColor(com.calvera.hebys.R.color.white);
                                errorPopup = new AlertPopup.Builder(StartActivity.this)
                                        .setTitle("温馨提示")
                                        .setMessage("基础数据获取失败，请检查网络连接是否正常。\n点击\"继续\"按钮重新获取数据或者退出应用稍后再试")
                                        .setOutsideTouchableFlag(false)
                                        .setNegativeButton("退出应用", com.calvera.hebys.R.drawable.bg_corner_4dp_grey_unable, textColorWhite, new RetryExitListener(StartActivity.this))
                                        .setPositiveButton("确定", new ConfirmListener(StartActivity.this))
                                        .create();
                                errorPopup.showAsync();
                            }
                            // The loading dialog is closed after the error popup is shown, so the
                            // screen never sits without one of them during a failure.
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Base for link spans that sets a fixed text colour and turns off the default underline.
     * Subclasses supply onClick.
     */
    public abstract static class ColoredLinkSpan extends ClickableSpan {
        public int color;

        public ColoredLinkSpan(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Created lazily by the config observer on its first failure and shared with
     * dismissErrorPopup.
     */
    public AlertPopup errorPopup = null;

    public static void dismissErrorPopup(StartActivity activity) {
        if (activity.errorPopup != null && activity.errorPopup.isShowing()) {
            activity.errorPopup.dismiss();
        }
    }


    /**
     * Builds a popup with only the privacy policy title as a link, with "agree and continue" and
     * "exit app" buttons. Like the first-launch popup, it ignores outside taps. It reads
     * activity.linkColor, so onCreate must have run first.
     */
    public static void showPrivacyDialog(StartActivity activity) {
        String appName = activity.getResources().getString(R.string.app_name);
        String privacy = String.format(Locale.getDefault(), "《%s隐私政策》", appName);
        String title = String.format(Locale.getDefault(), "您需要同意本隐私政策，才能继续使用%s", appName);
        String text = String.format(Locale.getDefault(), "我们将充分尊重并保护您的隐私，请您放心。您可再次查看%s全文。如果您同意我们的政策内容后，您可以继续使%s。", privacy, appName);
        // Locates the bracketed title, which occurs once in text, so the PrivacyPolicyLinkSpan
        // covers exactly that title.
        int privacyStart = text.indexOf(privacy);
        int textColorWhite = activity.getResources().getColor(com.calvera.hebys.R.color.white);
        SpannableString span = new SpannableString(text);
        span.setSpan(new PrivacyPolicyLinkSpan(activity, activity.linkColor), privacyStart, privacyStart + privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AlertPopup popup = new AlertPopup.Builder(activity)
                .setTitle(title)
                .setMessageSpans(span)
                .setOutsideTouchableFlag(false)
                .setPositiveButton("同意并继续", com.calvera.hebys.R.drawable.bg_corner_4dp_primary, textColorWhite, new AgreeAndContinueListener(activity))
                .setNegativeButton("退出应用", com.calvera.hebys.R.drawable.bg_corner_4dp_grey_unable, textColorWhite, new ExitAppListener(activity))
                .create();
        popup.showAsync();
    }

    /**
     * configPrefs is opened here too, because this can run before onCreate's version check has set
     * it.
     */
    public final void requestStoragePermission() {
        if (LocalConfigCache.configPrefs == null) {
            LocalConfigCache.configPrefs = getSharedPreferences("config_base", Context.MODE_PRIVATE);
        }
        // The count is saved before the permission result comes back. A launch that reaches this
        // point makes the next start take the returning-user path, whatever the user answers.
        int useCount = LocalConfigCache.getUseCount(this) + 1;
        LocalConfigCache.configPrefs.edit().putInt("use_count_v2", useCount).apply();
        AppUtils.requestPermissions(StartActivity.this,
                new PermissionActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Denial is handled the same way as a grant: both mark the step done,
                        // record privacy agreement on ApiClient, and retry navigation.
                        isPermissionDone = true;
                        ApiClient.getInstance().setPrivacyAgreed(true);
                        tryStartMain(StartActivity.this);
                    }

                    @Override
                    public void onDenied() {
                        isPermissionDone = true;
                        ApiClient.getInstance().setPrivacyAgreed(true);
                        tryStartMain(StartActivity.this);
                    }
                }, "需要缓存文件信息",
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public final void navigateToHome() {
        // Posting to the decor view puts the route start on the main thread queue, after the
        // current callback returns.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                FragmentRequest request = FragmentRouter.navigate("calvera://biz/home/main");
                // OR-ing keeps any flags the router already set and adds FLAG_ACTIVITY_CLEAR_TASK.
                request.flags |= Intent.FLAG_ACTIVITY_CLEAR_TASK;
                request.start((Context) StartActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Calls finish() explicitly after the default back handling.
        super.onBackPressed();
        this.finish();
    }
}
