/*
 * Inflates a data-binding layout for its subclasses and drives their setup. onCreateView is final,
 * so subclasses cannot override it. It stores the binding, then calls initViewModel, initEvents
 * and loadData in that order, so every hook can use binding and later hooks can rely on what
 * earlier ones set. Two helpers check login state and open the login route through the host
 * activity.
 */
package com.calvera.oa.hainan.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import lib.core.base.account.LoginChecker;

import router.FragmentRouter;

/**
 * 使用DataBinding的BaseFragment，layout id注意使用oa_hainan_
 */
public abstract class BaseBindFragment<T extends ViewDataBinding> extends Fragment {

    /**
     * Assigned on each onCreateView and null until the first view is created, so hooks must not
     * run before that.
     */
    public T binding;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initViewModel();
        initEvents();
        loadData();
        return binding.getRoot();
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化ViewModel等数据
     */
    public abstract void initViewModel();

    /**
     * 初始化事件监听
     */
    public abstract void initEvents();

    /**
     * 加载数据
     */
    public abstract void loadData();

    public boolean isLoggedIn() {
        // getActivity() returns null while the fragment is detached, so call this only while
        // attached.
        return LoginChecker.isLoggedIn(getActivity());
    }

    public void navigateToLogin() {
        // Routes through the host activity, which must be non-null at the time of the call.
        FragmentRouter.build("calvera://biz/user/login").navigate(getActivity());
    }
}
