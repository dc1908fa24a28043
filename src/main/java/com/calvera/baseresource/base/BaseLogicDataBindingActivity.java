/*
 * Runs subclass setup in a fixed order right after BaseLogicActivity.onCreate: initViews, then
 * initData, then initListeners, so data and listener setup run only after views are initialized.
 */
package com.calvera.baseresource.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 依次初始化视图、数据和监听器的Activity
 */

public abstract class BaseLogicDataBindingActivity extends BaseLogicActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        initListeners();
    }

    public abstract void initViews();

    public abstract void initData();

    public abstract void initListeners();

    public Context getContext() {
        return this;
    }

}
