/*
 * Launch screen that lets the user into the app only after three steps finish: an optional splash
 * ad, a config download and an auto-login. Each step sets its flag and calls navigateNext.
 * initView decides from a stored privacy flag whether this is the first launch, and
 * checkPermissions may ask for phone-state and storage access. initSdk is reached directly or from
 * the permission result; it sets up analytics, ads and storage, then starts the splash ad and the
 * two network calls, on newer systems once an OAID is known. Failures show a retry dialog.
 */
package com.selrivia.black.occur.index.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.ad.AdPlatform;
import shared.base.core.storage.ApiConfig;
import core.common.AppConfig;
import core.common.callback.AnswerCallback;
import shared.base.core.view.BaseActivity;
import shared.base.core.view.account.ConfigSubscriber;
import shared.base.core.view.account.LoginSubscriber;
import app.user.UserInfo2;
import app.ui.ad.AdManager;
import shared.client.app.module.home.ui.DismissListener;
import shared.client.app.module.home.ui.RetryClickListener;
import shared.client.app.module.home.ui.SplashAdListener;
import app.net.api.AppApi;
import shared.client.app.module.util.AdState;
import app.device.DeviceInfo;
import shared.client.app.module.util.InitThread;
import base.helper.RetrofitBuilder;

import com.belmetor.platform.view.SplashView;
import com.welterio.eights.undirected.R;
import com.welterio.intellect.App;
import com.selrivia.black.occur.index.MainActivity;
import com.selrivia.black.occur.user.bean.AppConfigBean;
import com.selrivia.black.occur.user.view.LoginActivity;
import com.strawberrys.laggard.Answer;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SplashActivity extends BaseActivity {

    /**
     * splashFinished, configLoaded and loginChecked turn true as the three startup steps complete;
     * launched stays false until navigateNext has started the next screen.
     */
    public boolean splashFinished;
    public boolean configLoaded;
    public boolean loginChecked;
    public boolean launched;

    public static void showErrorDialog(SplashActivity activity, int code, String error, final int type) {
        // A finishing activity cannot host a dialog, so failures that arrive after finish are
        // dropped.
        if (activity.isFinishing()) {
            return;
        }
        Context context = activity.getContext();
        // type selects the wording: 0 gives the init-failure text and any other value the
        // login-failure text. For code 500, error "timeout" and type 0 the message reads
        // 初始化失败，code：500，error：timeout.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context).setTitle("失败").setMessage((type == 0 ? "初始化" : "登录") + "失败，code：" + code + "，error：" + error).setPositiveButton("重试", new RetryClickListener(activity)).setNegativeButton(null, null);

        AlertDialog alertDialog = dialog.create();
        // Back presses and outside touches cannot close the dialog, so it ends through the retry
        // button, and DismissListener is given the same type value.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnDismissListener(new DismissListener(activity, type));
        alertDialog.show();
    }

    @Override
    public void initView() {
        ImageView imageView = findViewById(R.id.bg_img);
        Uri uri = Uri.parse("file:///android_asset/bg_splash_img.png");
        RetrofitBuilder.loadImage(imageView != null ? imageView.getContext() : App.instance.getContext(), imageView, uri, R.mipmap.ic_default_cover);

        Glide.with(getContext()).asBitmap().load(Uri.parse("file:///android_asset/ic_splash_logo.png"))
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NotNull Bitmap res, @Nullable Transition<? super Bitmap> transition) {
                ImageView logoImg = findViewById(R.id.logo_img);
                logoImg.setImageBitmap(res);
            }
        });

        // The key is written at the start of the first launch, so only that launch passes true to
        // checkPermissions, even if the app is closed before setup ends.
        boolean isPrivacyShow = ApiConfig.getInstance().prefs.getBoolean("privacy", false);
        if (!isPrivacyShow) {
            ApiConfig apiConfig = ApiConfig.getInstance();
            apiConfig.editor.putBoolean("privacy", true);
            apiConfig.editor.commit();
            checkPermissions(true);
        } else {
            checkPermissions(false);
        }
    }

    public final void loadConfig() {
        // Success only sets configLoaded and leaves the decision to navigateNext; failure reports
        // with type 0.
        AnswerCallback callback = new AnswerCallback() {
            @Override
            public void onSuccess(Object data) {
                configLoaded = true;
                navigateNext();
            }

            @Override
            public void onFailure(int code, String msg) {
                showErrorDialog(SplashActivity.this, code, msg, 0);
            }
        };
        AppApi webApi = RetrofitBuilder.getInstance().create(AppApi.class);
        webApi.getConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConfigSubscriber(App.instance.getApplicationContext(), callback));
    }

    public final void checkPermissions(boolean isFirstInstall) {
        // Answer setup and InitThread start on every launch, before the permission decision and
        // whatever its outcome.
        Answer.init(App.instance);
        new InitThread().start();
        // Asks only on first install, on API 23–28, and only when READ_PHONE_STATE is not granted.
        // Otherwise the SDK setup starts at once.
        if (isFirstInstall && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && this.getContext().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // The answer to request 1102 arrives in onRequestPermissionsResult.
            this.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1102);
        } else {
            initSdk();
        }
    }

    public final void navigateNext() {
        if (!launched) {
            // Config and login run at the same time. Whichever callback finishes last, with the
            // other flags already true, performs the navigation; earlier calls return without
            // effect.
            if (splashFinished && configLoaded && loginChecked) {
                // Set before startActivity so a later callback cannot launch a second screen.
                launched = true;
                UserInfo2 userInfo = UserInfo2.getInstance();
                AppConfigBean config = AppConfig.config;
                boolean wechatLoginOpen = config != null && config.getWechat_login() != null && config.getWechat_login().isOpen();
                // The login screen is chosen only when the config enables WeChat login, a profile
                // is loaded and the user is not a guest. A null config, a missing wechat_login
                // entry or a closed flag all lead to MainActivity.
                boolean needShowWxLogin = wechatLoginOpen && userInfo.userProfile != null && !userInfo.guest;

                Intent intent = new Intent(this, needShowWxLogin ? LoginActivity.class : MainActivity.class);
                this.startActivity(intent);
                this.finish();
            }

        }
    }

    public final void autoLogin() {
        String userId = UserInfo2.getInstance().userId;

        Context context = App.instance.getApplicationContext();
        AnswerCallback callback = new AnswerCallback() {
            @Override
            public void onSuccess(Object data) {
                loginChecked = true;
                navigateNext();
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed auto-login wipes the in-memory user and the stored id, nickname, avatar
                // and token, so no stale credentials remain in memory or preferences.
                UserInfo2 userInfo = UserInfo2.getInstance();
                userInfo.userId = "";
                userInfo.nickname = "";
                userInfo.avatar = "";
                userInfo.loginToken = "";
                userInfo.phone = "";
                userInfo.loginInfo = null;
                userInfo.userProfile = null;
                ApiConfig apiConfig = ApiConfig.getInstance();
                apiConfig.editor.putString("user_id", "");
                apiConfig.editor.putString("nickname", "");
                apiConfig.editor.putString("avatar", "");
                apiConfig.editor.putString("login_token", "");
                apiConfig.editor.commit();
                SplashActivity.showErrorDialog(SplashActivity.this, code, msg, 1);
            }
        };

        // The login request sends "1" when the given package is installed on the device and "0"
        // otherwise.
        String alipayFlag = AppConfig.isInstalled("com.eg.android.AlipayGphone") ? "1" : "0";

        AppApi webApi = RetrofitBuilder.getInstance().create(AppApi.class);
        webApi.login(alipayFlag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginSubscriber(context, callback));
    }

    public final void initSdk() {
        String channel = DeviceInfo.getChannel().getName();
        UMConfigure.init(App.instance, AdManager.umKey, channel, 1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        AdManager.init(getApplicationContext());
        MMKV.initialize(this.getApplicationContext());

        String splashAdCode;
        // A splash ad is shown only when AdState's first flag is false and a splash code is stored
        // under "splash"; in every other case the splash step counts as done at once.
        if (!AdState.getState().first && !TextUtils.isEmpty(splashAdCode = ApiConfig.getInstance().prefs.getString("splash", null))) {
            SplashView splashView = findViewById(R.id.container);
            AdPlatform platform = AdPlatform.TopOn;
            splashView.loadAd(splashAdCode, platform, new SplashAdListener(this));
        } else {
            // Only this branch sets splashFinished here. On the ad path, navigation waits until
            // splashFinished becomes true and navigateNext runs again.
            splashFinished = true;
            navigateNext();
        }

        // On Android 10 and above with no OAID yet, the config and login requests wait for the
        // OAID callback, so they start only after the value is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && TextUtils.isEmpty(DeviceInfo.getOaid())) {
            UMConfigure.getOaid(getApplicationContext(), new OnGetOaidListener() {
                @Override
                public void onGetOaid(String oaid) {
                    if (TextUtils.isEmpty(oaid)) {
                        // An empty result is stored as "0" rather than left empty.
                        oaid = "0";
                    }
                    DeviceInfo.oaid = oaid;
                    ApiConfig apiConfig = ApiConfig.getInstance();
                    apiConfig.editor.putString("oid", oaid);
                    apiConfig.editor.commit();
                    loadConfig();
                    autoLogin();
                }
            });
        } else {
            loadConfig();
            autoLogin();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        immersive = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode and grantResults are not checked, so any permission result, granted or
        // denied, continues startup.
        this.initSdk();
    }

}
