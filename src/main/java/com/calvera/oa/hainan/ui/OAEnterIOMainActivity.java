package com.calvera.oa.hainan.ui;

import android.app.Activity;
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
import com.calvera.oa.hainan.ui.main.OAOfficialBussinessMainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Entry gate that checks OA access on every start and then always finishes. It opens the business
 * main screen only when the server answers true.
 */
public class OAEnterIOMainActivity extends BaseLogicActivity {

    @Override
    public boolean needLoginCheck() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Android 8.0上透明或浮动的Activity重置屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            boolean result = true;
            boolean translucentOrFloating = false;
            try {
                // If this lookup throws, translucentOrFloating stays false and the orientation is
                // left alone.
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
                    // -1 is SCREEN_ORIENTATION_UNSPECIFIED. It is written before super.onCreate
                    // runs, so the base class starts with no fixed orientation. A failed write
                    // only sets result to false, and creation goes on.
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
        // On API 26 every request is dropped, for opaque windows as well as translucent ones.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Android 8.0上忽略屏幕方向请求
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    public class DataOb extends BaseDataObserver{

        @Override
        public void onDataError(DataException dataException) {
            OAEnterIOMainActivity.this.showToast(dataException.getMessage());
            OAEnterIOMainActivity.this.finish();
        }

        @Override
        public void onNext(Object o) {
            // A null or false answer shows the no-permission toast; either way the screen closes.
            Boolean isAuth = (Boolean) o;
            if (isAuth != null && isAuth){
                OAOfficialBussinessMainActivity.start(OAEnterIOMainActivity.this);
            }else{
                showToast("抱歉，您非OA模块使用人员，无此权限!");
            }
            finish();
        }
    }

}
