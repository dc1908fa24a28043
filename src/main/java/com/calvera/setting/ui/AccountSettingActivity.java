/*
 * Adds a usage-help row to the shared account settings screen. The row is shown only when the help
 * text resource is non-empty, and clicking it opens that text through AppUtils.showHelp.
 */
package com.calvera.setting.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import shared.base.core.utils.AppUtils;

import com.calvera.baseresource.view.ItemView;
import com.calvera.setting.R;

/**
 * 设置-账户信息 页面
 *
 */
public class AccountSettingActivity extends CommonAccountSettingActivity {

    /**
     * 帮助说明
     */
    public ItemView helperItem;

    /**
     * 帮助说明文字
     */
    public String helpGuideText;

    @Override
    public void initViews() {
        // The parent's initViews binds the shared rows and their listeners first, and the help row
        // is wired after them.
        super.initViews();
        helperItem = findViewById(R.id.llSettingHelper);
        helperItem.setOnClickListener(this);
        helperItem.setTitle("使用说明");
    }

    @Override
    public void onClick(View view) {
        // Lets the parent handle its own rows before checking for the help row.
        super.onClick(view);
        if (view.getId() == R.id.llSettingHelper) {
            AppUtils.showHelp(this, helpGuideText, "使用说明");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate calls initViews, so helperItem is already bound when its
        // visibility is set below.
        super.onCreate(savedInstanceState);
        //从资源文件中获取使用帮助文本信息
        helpGuideText = getResources().getString(R.string.setting_help_guide);
        if (!TextUtils.isEmpty(helpGuideText)) {
            helperItem.setVisibility(View.VISIBLE);
        } else {
            helperItem.setVisibility(View.GONE);
        }
    }

}
