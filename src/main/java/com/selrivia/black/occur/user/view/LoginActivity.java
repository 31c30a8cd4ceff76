/*
 * Login screen whose two click targets share one handler. A tap on the age tip opens an
 * AgeTipDialog, and any other tap asks CoinWithdrawService for an auth code, passing a
 * LoginCallback bound to this activity to receive the result.
 */
package com.selrivia.black.occur.user.view;

import android.view.View;

import app.user.ui.AgeTipDialog;
import app.user.ui.LoginCallback;
import core.base.data.CoinWithdrawService;
import shared.base.core.view.BaseActivity;

import com.welterio.eights.undirected.R;

// 微信登录
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @Override public int getLayoutId() { return R.layout.activity_login; }

    @Override
    public void initView() {
        findViewById(R.id.btn_wx_login).setOnClickListener(this);
        findViewById(R.id.tv_age_tip).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_age_tip) {
            new AgeTipDialog(this).show();
        } else {
            // Every view other than the age tip lands here, so a clickable view added later in
            // initView would also start login.
            CoinWithdrawService.getInstance().requestAuthCode("snsapi_userinfo", "login", new LoginCallback(this));
        }
    }
}
