/*
 * Wraps each screen's content in a shared frame with an optional toolbar, a swipe-refresh layout
 * and a progress layout. Both setContentView overloads pick the frame layout by hasToolbar, wire
 * the toolbar and NormalTitleView when present, configure refresh from isRefreshEnabled, and then
 * put the real content inside refreshLayout. The title setters write into the TitleBar when
 * titleView exists and call updateToolbar, which forces the Toolbar visible and turns off the
 * action bar's own title.
 */
package com.calvera.baseresource.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.lib.widget.BaseViewStateListener;
import app.core.res.widget.title.TitleBar;

import com.calvera.baselibrary.view.ProgressLayout;
import com.calvera.baselibrary.view.RefreshLayout;
import com.calvera.baseresource.R;
import com.calvera.baseresource.view.toolbar.NormalTitleView;

public class BaseToolbarActivity extends BaseLogicActivity implements BaseViewStateListener {

    /**
     * 刷新布局
     */
    public RefreshLayout refreshLayout;

    /**
     * 进度显示布局
     */
    public ProgressLayout progressLayout;

    /**
     * 页面内容布局
     */
    public View contentView;

    /**
     * Toolbar
     */
    public Toolbar toolbar;

    public NormalTitleView titleView;

    /**
     * 获取layoutId
     *
     */
    @LayoutRes
    public int getLayoutResId() {
        return R.layout.base_activity;
    }

    /**
     * 是否有Toolbar
     */
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and any setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item goes to onTitleLeftClick and is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            onTitleLeftClick();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 获取是否需要刷新
     * 包含刷新逻辑应该重载该方法
     */
    public boolean isRefreshEnabled() {
        return false;
    }

    /**
     * 页面刷新
     */
    public void onRefresh2() {

    }

    @Override
    public void showToolBar() {
        // Setters may run before setContentView. In that case titleView is null and only
        // updateToolbar runs, which also returns early while toolbar is null.
        if (titleView != null) {
            titleView.getTitleBar().setVisible(true);
        }
        updateToolbar();
    }

    @Override
    public void hideToolBar() {
        setTitleVisible(false);
    }

    /**
     * 获取ContentView的背景色
     *
     * @return 颜色值
     */
    @DrawableRes
    public int getContentBackgroundColor() {
        return R.color.bg_global_light;
    }

    public void setTitleIcon(Drawable drawable) {
        if (titleView != null) {
            titleView.getTitleBar().setTitleIcon(drawable);
        }
        updateToolbar();
    }

    /**
     * 标题资源文件
     */
    public void setTitleResource(int resId) {
        if (titleView != null) {
            titleView.getTitleBar().setTitleRes(resId);
        }
        updateToolbar();
    }

    public void setTitleVisible(boolean visible) {
        if (titleView != null) {
            titleView.getTitleBar().setVisible(visible);
        }
        // Hiding changes only the title bar; only showing touches the Toolbar view, through
        // updateToolbar.
        if (visible) updateToolbar();
    }

    public void setBackIcon() {
        if (titleView != null) {
            titleView.getTitleBar().setLeftIcon(R.drawable.ic_action_back_unpressed);
        }
        updateToolbar();
    }

    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.getTitleBar().setTitle(title);
        }
        updateToolbar();
    }

    public void setTitle2(CharSequence title) {
        if (titleView != null) {
            titleView.getTitleBar().setSecondTitle(title.toString());
        }
        updateToolbar();
    }

    public void setRefreshing(boolean status) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(status);
        }
    }

    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        // titleView is dereferenced right away, so the toolbar layout needs a base_title_content
        // view.
        titleView = findViewById(R.id.base_title_content);
        titleView.getTitleBar().setTitleLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                BaseToolbarActivity.this.onTitleLeftClick();
            }
        });
        titleView.getTitleBar().setTitleRightClickListener(new TitleBar.OnRightClickListener() {
        });
    }

    public final void initRefreshLayout() {
        // isRefreshEnabled is read once, when the content is set, so pull-to-refresh stays off
        // unless a subclass returns true. A pull then calls onRefresh2.
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setEnabled(isRefreshEnabled());
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                BaseToolbarActivity.this.onRefresh2();
            }
        });
    }

    public void onSearchAction() {

    }

    public void setContentVisible(boolean contentVisible) {
        if (contentVisible) {
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }
    }

    public void onTitleLeftClick() {
        onBackPressed();
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView != null) {
            titleView.getTitleBar().setTitle(title.toString());
        }
    }

    public final void addContentView(View view) {
        // -1 is MATCH_PARENT for both sizes. The view replaces the contentView field that
        // setContentVisible toggles, and refreshLayout must already exist from setContentView.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1,
                -1);
        contentView = view;
        refreshLayout.addView(contentView, layoutParams);
    }

    /**
     * 更新Toolbar
     */
    public final void updateToolbar() {
        // A non-null toolbar was installed as the action bar in initToolbar, so
        // getSupportActionBar can be used here. Its built-in title is turned off because the
        // TitleBar shows the title.
        if (toolbar == null) {
            return;
        } else if (toolbar.getVisibility() != View.VISIBLE) {
            toolbar.setVisibility(View.VISIBLE);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void setContentView(View view) {
        // With a toolbar, the frame comes from getLayoutResId and the title bar is wired.
        // Otherwise base_content is used and titleView stays null, so the title setters leave it
        // alone.
        if (hasToolbar()) {
            super.setContentView(getLayoutResId());
            initToolbar();
        } else {
            super.setContentView(R.layout.base_content);
        }
        // Both frame layouts are expected to provide swipeRefresh and progress, since both are
        // dereferenced right away.
        refreshLayout = findViewById(R.id.swipeRefresh);
        initRefreshLayout();
        progressLayout = findViewById(R.id.progress);
        progressLayout.setBaseViewStateListener(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1,
                -1);
        contentView = view;
        refreshLayout.addView(contentView, layoutParams);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        if (hasToolbar()) {
            super.setContentView(getLayoutResId());
            initToolbar();
        } else {
            super.setContentView(R.layout.base_content);
        }
        refreshLayout = findViewById(R.id.swipeRefresh);
        initRefreshLayout();
        progressLayout = findViewById(R.id.progress);
        progressLayout.setBaseViewStateListener(this);
        // A frame without base_content_container makes this throw, and the background is simply
        // skipped; the View overload sets no background at all.
        try {
            findViewById(R.id.base_content_container).setBackgroundResource(getContentBackgroundColor());
        } catch (Exception ignored) {

        }
        // The layout is inflated with a null parent, so its root gets the MATCH_PARENT params from
        // addContentView instead of its own XML params.
        View contentView = getLayoutInflater().inflate(layoutResId, null);
        addContentView(contentView);
    }
}
