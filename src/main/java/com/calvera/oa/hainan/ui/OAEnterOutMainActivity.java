package com.calvera.oa.hainan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import network.engine.PaginationHelper;
import oa.postdoc.flow.mapper.ResponseDataMapper;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.baseresource.base.BaseLogicActivity;
import com.calvera.oa.hainan.ui.listcontainer.OAListContainerActivity;

import router.FragmentRequest;
import router.FragmentRouter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Entry gate that checks OA access on every start and then always finishes, opening the same to-do
 * list as OAEnterInMainActivity.
 */
public class OAEnterOutMainActivity extends BaseLogicActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Android 8.0上透明或浮动的Activity重置屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            boolean result = true;
            boolean translucentOrFloating = false;
            try {
                // If this lookup throws, translucentOrFloating stays false and nothing is changed.
                TypedArray array = obtainStyledAttributes((int[]) Class.forName("com.android.internal.R$styleable")
                        .getField("Window").get(null));
                Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                method.setAccessible(true);
                translucentOrFloating = (Boolean) method.invoke(null, array);
                method.setAccessible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (translucentOrFloating) {
                try {
                    Field field = Activity.class.getDeclaredField("mActivityInfo");
                    field.setAccessible(true);
                    ActivityInfo o = (ActivityInfo) field.get(this);
                    // -1 is SCREEN_ORIENTATION_UNSPECIFIED, set before super.onCreate so the base
                    // class never starts with the fixed orientation. If the field write fails,
                    // only result becomes false.
                    o.screenOrientation = -1;
                    field.setAccessible(false);
                } catch (Exception e) {
                    result = false;
                    e.printStackTrace();
                }
                String message = "onCreate fixOrientation when Oreo, result =" + result;
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // needLoginCheck is not overridden here, so the base class default applies in addition to
        // this check.
        if (isLoggedIn()){
            DataOb r = new DataOb();
            PaginationHelper.request("/oa/newAudit/check")
                    .map(new ResponseDataMapper())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r);
        } else {
            // Finishing here means the check does not run again when the login screen closes.
            navigateToLogin();
            finish();
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Every orientation request is ignored on API 26, whatever the window style.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Android 8.0上忽略屏幕方向请求
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    public class DataOb extends BaseDataObserver{

        @Override
        public void onDataError(DataException dataException) {
            OAEnterOutMainActivity.this.showToast(dataException.getMessage());
            // Any data error shows the server message and closes the gate.
            OAEnterOutMainActivity.this.finish();
        }

        @Override
        public void onNext(Object o) {
            Boolean isAuth = (Boolean) o;
            if (isAuth != null && isAuth){
                // Same target and extras as OAEnterInMainActivity, so both entries land on the
                // first to-do tab.
                FragmentRequest router = FragmentRouter.build(OAListContainerActivity.class.getCanonicalName());
                router.extras.putString("intent_oa_querytype", "need_to_done");
                router.extras.putInt("intent_oa_list_index", 0);
                router.navigate((Context) OAEnterOutMainActivity.this);
            }else{
                showToast("抱歉，您非OA模块使用人员，无此权限!");
            }
            // The gate closes whether or not access was granted.
            finish();
        }
    }

}
