package com.calvera.setting.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import shared.common.util.text.PaginationHelper;

import com.calvera.baseresource.base.BaseActivity;
import com.calvera.setting.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 关于我们页面
 *
 */
public class AboutUsActivity extends BaseActivity {

    public TextView protocolView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_about);
        setBackIcon();
        setTitle("关于我们");
        protocolView = findViewById(R.id.tv_protocol);
        Spanned spannedMsgStr = Html.fromHtml(readAsset("about_us_intro.html"));
        protocolView.setText(spannedMsgStr);

        // 显示版权年份（显示范围）
        TextView copyrightDateView = findViewById(R.id.tv_copyright_date);
        // Each resource must be at least four characters long or substring throws. Only the first
        // four characters are compared, so "2020-05" and "2020-11" both give "2020" and take the
        // single-year branch.
        String startYear = getString(R.string.app_copyright_begin_date).substring(0, 4);
        String endYear = getString(R.string.app_copyright_end_date).substring(0, 4);
        if (TextUtils.equals(startYear,endYear)) {
            PaginationHelper.setCopyrightText("Copyright©", startYear, copyrightDateView);
        } else {
            copyrightDateView.setText("Copyright©" + startYear + "-" + endYear);
        }
    }

    public String readAsset(String name) {
        // Lines are joined with no separator, so the asset's line breaks are dropped.
        String resultS = "";
        try (InputStream is = getResources().getAssets().open(name);
             InputStreamReader reader =  new InputStreamReader(is);
             BufferedReader bf = new BufferedReader(reader)) {
            String line = null;
            while ((line = bf.readLine()) != null) {
                resultS += line;
            }
            return resultS;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
