/*
 * Settings screen that wires the toolbar's back action to finish and takes its title from the
 * bundled config. It then shows the installed version name as the subtitle of the version item.
 */
package com.selrivia.black.occur.user.view;

import core.common.AppConfig;
import shared.base.core.view.BaseActivity;

import com.selrivia.black.occur.index.widget.ItemSetting;
import com.selrivia.black.occur.index.widget.ToolBar;
import com.welterio.eights.undirected.R;

// 设置：版本号
public class SettingActivity extends BaseActivity implements ToolBar.ToolBarListener {

    @Override public int getLayoutId() { return R.layout.activity_setting; }

    @Override
    public void initView() {
        ToolBar toolBar = findViewById(R.id.tool_bar);
        toolBar.setToolBarListener(this);
        toolBar.setTitle(AppConfig.getConfig().getMine_setting());
        // Any failure while reading package info is swallowed, which leaves the subtitle as the
        // layout defines it.
        try {
            ((ItemSetting) findViewById(R.id.item_version)).setSubTitle(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
