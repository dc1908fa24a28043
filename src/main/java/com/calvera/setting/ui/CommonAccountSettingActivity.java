/*
 * Drives the account settings screen. onCreate fills in the agreement and privacy URLs and the
 * share address, then inflates the layout and calls initViews, which binds the rows, shows the
 * cache size and draws a QR code of the share address. onClick dispatches on the clicked view id
 * to a version dialog, the about page, router targets, logout or login, sharing, WeChat binding
 * and cache clearing. Login state sets which rows are visible in initViews and onResume, and
 * onStart refreshes the WeChat bind label through updateBindState.
 */
package com.calvera.setting.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import shared.common.util.text.PaginationHelper;
import app.oa.common.util.ScreenMetrics;
import app.shared.base.net.ApiClient;
import shared.base.core.utils.AppUtils;
import shared.base.setting.listener.BindCancelListener;
import shared.base.setting.listener.CancelListener;
import shared.base.setting.listener.CheckUpdateListener;
import shared.base.setting.listener.LogoutListener;
import shared.base.setting.listener.UnbindListener;
import com.google.zxing.WriterException;

import app.dialog.popup.AlertPopup;

import com.calvera.baseresource.base.BaseActivity;
import com.calvera.baseresource.view.ItemView;
import com.calvera.setting.R;

import router.FragmentRequest;
import router.FragmentRouter;

import java.util.Locale;

/**
 * 设置-账户信息 页面
 *
 */
public class CommonAccountSettingActivity extends BaseActivity implements View.OnClickListener {

    public ItemView versionInfoItem;

    /**
     * 用户指南
     */
    public ItemView guideItem;

    /**
     * 关于我们
     */
    public ItemView aboutItem;
    /**
     * 修改密码
     */
    public ItemView modifySecretItem;
    /**
     * 退出登录
     */
    public ItemView logOutItem;

    /**
     * 二维码图片
     */
    public ImageView qrImage;

    /**
     * 隐私 URL
     */
    public String privacyUrl = "http://www.vendor-site.example/appAgreement/%s/隐私政策.html";

    /**
     * 服务协议 URL
     */
    public String agreementUrl = "http://www.vendor-site.example/appAgreement/%s/服务协议.html";

    /**
     * App 分享地址
     */
    public String shareUrl = "";
    /**
     * Clicking this row opens ShareAppActivity with the share address.
     */
    public RelativeLayout shareLayout;
    public RelativeLayout bindWxLayout;
    /**
     * The label's text doubles as state, because onClick compares it with "未绑定" to choose between
     * binding and unbinding.
     */
    public TextView bindStateText;
    public RelativeLayout cleanLayout;
    /**
     * Shows the cache size as "(共" + size + ")", recomputed after the cache is cleared.
     */
    public TextView cleanSizeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //格式化协议 URL
        String appName = this.getResources().getString(R.string.app_client_key).replace("-android", "");
        // Overwrites the template field with the formatted result, so the placeholder is filled
        // only once.
        privacyUrl = String.format(Locale.getDefault(), privacyUrl, appName);
        agreementUrl = String.format(Locale.getDefault(), agreementUrl, appName);

        // The default share address is a fixed prefix followed by this app's package name.
        shareUrl = PaginationHelper.startBuilder("http://a.app.qq.com/o/simple.jsp?pkgname=").append(getPackageName()).toString();
        setContentView(R.layout.activity_account_setting);
        setTitle("设置");
        setBackIcon();
        //判断鉴权app 是否有应用下载地址
        if (ScreenMetrics.config!= null && ScreenMetrics.config.getAppShareAddress() != null) {
            shareUrl = ScreenMetrics.config.getAppShareAddress();
        }
        // Runs after setContentView so findViewById can find the rows, and after shareUrl is
        // settled because initViews draws its QR code.
        initViews();
    }

    @Override
    public void onResume() {
        // Re-applies the login-dependent titles and visibility each time the screen resumes.
        super.onResume();
        // 处理登陆按钮显示逻辑
        if (isLoggedIn()) {
            modifySecretItem.setVisibility(View.VISIBLE);
            logOutItem.setTitle("退出当前账号");
            bindWxLayout.setVisibility(View.VISIBLE);
        } else {
            logOutItem.setTitle("登录");
            modifySecretItem.setVisibility(View.GONE);
            bindWxLayout.setVisibility(View.GONE);
        }
        bindWxLayout.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        // updateBindState follows, so the bind label is re-read each time the screen starts.
        super.onStart();
        //查看是否绑定了微信
        updateBindState();

    }

    /**
     * Binds the rows and makes this activity their click listener. A subclass that overrides it
     * must call super before touching these fields.
     */
    public void initViews() {
        //生成二维码图片
        qrImage = findViewById(R.id.qr);

        versionInfoItem = findViewById(R.id.llSettingVersionInfo);
        versionInfoItem.setOnClickListener(this);

        guideItem = findViewById(R.id.llSettingGuide);
        guideItem.setOnClickListener(this);

        aboutItem = findViewById(R.id.llSettingAbout);
        aboutItem.setOnClickListener(this);
        //服务协议
        View view = findViewById(R.id.llSettingProtocol);
        view.setOnClickListener(this);
        //隐私政策
        view = findViewById(R.id.llSettingProtocolPersonal);
        // The privacy row is forced visible whatever its layout default is.
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(this);
        /*修改密码*/
        modifySecretItem = findViewById(R.id.llSettingModifySecret);
        modifySecretItem.setOnClickListener(this);

        logOutItem = findViewById(R.id.llSettingLogOut);
        logOutItem.setOnClickListener(this);

        shareLayout = findViewById(R.id.llSettingShare);
        shareLayout.setOnClickListener(this);

        bindWxLayout = findViewById(R.id.bindWX);
        bindWxLayout.setOnClickListener(this);

        bindStateText = findViewById(R.id.tv_state);

        //清除缓存
        cleanLayout = findViewById(R.id.llSettingClean);
        cleanLayout.setOnClickListener(this);
        cleanSizeText = findViewById(R.id.tv_clean_size);
        // Reads the size of the cache manager's cacheDir and wraps it, for example as (共2.3MB).
        cleanSizeText.setText(PaginationHelper.startBuilder("(共").append(ApiClient.getInstance().cacheManager.getCacheSize(
                ApiClient.getInstance().cacheManager.cacheDir)).append(")").toString());

        //加载二维码图片
        loadQrCode(shareUrl);

        //根据登录状态显示
        if (isLoggedIn()) {
            bindWxLayout.setVisibility(View.VISIBLE);
            modifySecretItem.setVisibility(View.VISIBLE);
            logOutItem.setTitle("退出当前账号");
            updateBindState();
        } else {
            logOutItem.setTitle("登录");
            modifySecretItem.setVisibility(View.GONE);
            bindWxLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Colour for the version dialog's buttons. A value of 0 means it has not been read yet, so the
     * resource is read on the first click and then reused.
     */
    public int dialogColor = 0;

    @Override
    public void onClick(View view) {
        int viewID = view.getId();
        if (viewID == R.id.llSettingVersionInfo) {
            if (dialogColor == 0) {
                dialogColor = getResources().getColor(R.color.text_global_light);
            }
            new AlertPopup.Builder(this)
                    .setTitle("版本信息")
                    .setMessage(PaginationHelper.startBuilder("版本名称:").append(AppUtils.getAppVersionName(this)).toString())
                    .setPositiveButton("检测新版本", new CheckUpdateListener(this))
                    .setNegativeText("关闭")
                    .setNegativeColors(R.drawable.bg_corner_4dp_grey_unable, dialogColor)
                    .setPositiveColors(R.drawable.bg_corner_4dp_primary_clicked, dialogColor)
                    .create().showPopup();
        } else if (viewID == R.id.llSettingGuide) {
            // 无操作
        } else if (viewID == R.id.llSettingAbout) {
            Intent intent = new Intent(this, AboutUsActivity.class);
            startActivity(intent);
        }  else if (viewID == R.id.llSettingModifySecret) {
            FragmentRouter.route("calvera://biz/user/password/modify")
                    .navigate((Context) this);
        } else if (viewID == R.id.llSettingLogOut) {
            // The same row logs out when signed in and opens login otherwise, matching the title
            // set from login state.
            if (isLoggedIn()) {
                // Stores the current user on the activity before the confirm dialog is shown.
                currentUser = getCurrentUser();
                new AlertDialog.Builder(this).setMessage("确定退出当前账号吗？").setPositiveButton("确定",
                        new LogoutListener(this)).setNegativeButton("取消", new CancelListener(this)).create().show();
            } else {
                navigateToLogin();
            }
        } else if (viewID == R.id.llSettingShare) {
            Intent intent = new Intent();
            // ShareAppActivity reads this "url" extra to draw its code.
            intent.putExtra("url", shareUrl);
            intent.setClass(this, ShareAppActivity.class);
            startActivity(intent);
        } else if (viewID == R.id.llSettingProtocol) {
            // Both agreement rows open the same HTML route and differ only in the "uri" value they
            // pass.
            FragmentRequest request = FragmentRouter.route("calvera://biz/base/common/html");
            request.bundle.putString("uri", agreementUrl);
            request.navigate((Context) this);
        } else if (viewID == R.id.llSettingProtocolPersonal) {
            FragmentRequest request = FragmentRouter.route("calvera://biz/base/common/html");
            request.bundle.putString("uri", privacyUrl);
            request.navigate((Context) this);
        } else if (viewID == R.id.bindWX) {
            CharSequence charSequence = bindStateText.getText();
            // Depends on the exact text written by updateBindState. Any other text, "已绑定 解绑"
            // included, leads to the unbind dialog.
            if ("未绑定".equals(charSequence.toString())) {
                FragmentRouter.route("calvera://biz/user/wx/bind").navigate((Context) this);
            } else {
                //做一个解绑操作
                new AlertDialog.Builder(this).setTitle("提示").setMessage("是否解绑微信").setPositiveButton("确定",
                        new UnbindListener(this)).setNegativeButton("取消", new BindCancelListener(this)).create().show();
            }
        } else if (viewID == R.id.llSettingClean) {
            // Clears the cache first and then recomputes the size, so the label shows what remains
            // after clearing.
            ApiClient.getInstance().cacheManager.clearCache(ApiClient.getInstance().cacheManager.cacheDir);
            showInfo("清除缓存成功");
            cleanSizeText.setText(PaginationHelper.startBuilder("(共").append(ApiClient.getInstance().cacheManager.getCacheSize(
                    ApiClient.getInstance().cacheManager.cacheDir)).append(")").toString());
        }
    }

    public final void updateBindState() {
        // Returns early when the label has not been bound yet.
        if (bindStateText == null) {
            return;
        }
        //查看是否绑定微信
        boolean wxBound = AppUtils.isWxBound((Context) this);
        // The unbound case uses the primary colour and the exact text that onClick treats as not
        // bound.
        if (!wxBound) {
            bindStateText.setTextColor(getResources().getColor(R.color.colorPrimary));
            bindStateText.setText("未绑定");
        } else {
            bindStateText.setTextColor(getResources().getColor(R.color.text_global_hint));
            bindStateText.setText("已绑定 解绑");
        }
    }



    public void loadQrCode(String shareUrl) {

        // Stays null if encoding throws, and setImageBitmap(null) then leaves the image empty.
        Bitmap qrImg = null;
        try {
            // The 100 is the size passed to the encoder, smaller than the 500 used on the share
            // page.
            qrImg = AppUtils.createQrCode(shareUrl, 100);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        qrImage.setImageBitmap(qrImg);
    }

    /**
     * Forwards to showInfo, so it behaves the same as showToast.
     */
    public static void showMessage(CommonAccountSettingActivity activity, CharSequence message) {
        activity.showInfo(message);
    }

    public static void showToast(CommonAccountSettingActivity activity, CharSequence message) {
        activity.showInfo(message);
    }

    /**
     * Forwards to checkUserStatus on the given activity.
     */
    public static void refresh(CommonAccountSettingActivity activity) {
        activity.checkUserStatus();
    }




}
