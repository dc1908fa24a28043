/*
 * Holds per-activity login state and shared broadcast handling. onCreate loads the logged-in user
 * and fills userId from it, then registers an update receiver and a point receiver, each at
 * priority 100. onDestroy unregisters both and sets the destroyed flag that isDestroyed reports.
 * Helpers read login state through LoginChecker and route to login or exit through FragmentRouter
 * and the application object.
 */
package com.calvera.baseresource.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import lib.core.base.account.LoginChecker;
import app.oa.common.util.ScreenMetrics;
import app.core.res.account.status.AccountStatusPrompt;
import app.core.res.account.status.AccountStatusStore;
import app.core.res.support.PointReceiver;
import app.core.res.support.UpdateReceiver;

import com.calvera.baselibrary.base.BaseApplicationLib;
import com.calvera.baselibrary.base.CommonActivity;
import com.calvera.baselibrary.model.user.entity.User;

import router.FragmentRouter;

/**
 * 包含一些基本的共用逻辑的Activity
 *
 */
public class BaseLogicActivity extends CommonActivity {

    /**
     * 当前用户信息
     */
    public User currentUser;

    /**
     * 用户id
     */
    public String userId;

    /**
     * 本Activity是否销毁
     */
    public boolean destroyed = false;

    /**
     * 广播接收器
     */
    public BroadcastReceiver updateReceiver;

    /**
     * 广播过滤器
     */
    public IntentFilter updateFilter;

    /**
     * 账号状态提示
     */
    public AccountStatusPrompt progressHelper;

    /**
     * 积分改变的广播接收器
     */
    public BroadcastReceiver pointReceiver;

    public boolean isLoggedIn() {
        return LoginChecker.isLoggedIn(this);
    }

    /**
     * 检查用户状态
     */
    public void checkUserStatus() {
        // Nothing is checked until ScreenMetrics.current is set.
        if (ScreenMetrics.current == null) {
            return;
        }
        AccountStatusStore psp = AccountStatusStore.getInstance(this);
        int count = psp.getStatus(false);
        // Only positive statuses act: 666 shows the prompt with true, 665 with false, and any
        // other positive value does nothing. The prompt is created once and reused.
        if (count > 0) {
            if (progressHelper == null) {
                progressHelper = new AccountStatusPrompt(this);
            }
            if (count == 666) {
                progressHelper.show(true);
            } else if (count == 665) {
                progressHelper.show(false);
            }
        }
    }

    /**
     * 退出应用
     */
    public void exitApp() {
        finish();
        BaseApplicationLib.getInstance().exit();
    }

    /**
     * 获取使用者信息
     *
     * @return 使用者
     */
    public <T extends User> T getCurrentUser() {
        // The user is reloaded and cached on every call. Because the cast is unchecked, a caller
        // asking for the wrong subtype gets a ClassCastException where the result is used.
        currentUser = LoginChecker.getLoginUser(this);
        return (T) currentUser;
    }

    public boolean isDoctorUser() {
        String userType = null;
        // If the lookup or getUserType throws, for example when no user is returned, userType
        // stays null and the result is false; only the two listed types count.
        try {
            userType = getCurrentUser().getUserType();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TextUtils.equals(userType, "doctor") || TextUtils.equals(userType, "medical_worker");
    }

    /**
     * 跳到登录界面
     */
    public void navigateToLogin() {
        FragmentRouter.build("calvera://biz/user/login").navigate((Context) this);
    }

    /**
     * 添加该Activity到Application中以便于关闭所有界面
     *
     * @param activity 当前Activity
     */
    public void addActivity(Activity activity) {
        BaseApplicationLib.getInstance().addActivity(activity);
    }

    /**
     * Reports this class's own flag instead of the platform state; it turns true only after
     * onDestroy has run its receiver cleanup.
     */
    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUser = getCurrentUser();
        // A userId already assigned before onCreate is kept; otherwise it comes from the loaded
        // user.
        if (!TextUtils.isEmpty(userId)) {
        } else if (currentUser != null) { // nobody logged in: no userId
            userId = currentUser.getId();
        }
        updateReceiver = new UpdateReceiver(this);
        updateFilter = new IntentFilter();
        updateFilter.addAction(".ACTION_UPDATE");
        updateFilter.setPriority(100);
        registerReceiver(updateReceiver, updateFilter);
        pointReceiver = new PointReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(".action_point");
        filter.setPriority(100);
        registerReceiver(pointReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both receivers are registered in every onCreate, so each is unregistered here to keep
        // them from outliving the activity.
        unregisterReceiver(updateReceiver);
        unregisterReceiver(pointReceiver);
        destroyed = true;
    }

}
