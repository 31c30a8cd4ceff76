/*
 * Builds the app's Retrofit clients and wraps Glide image loading. getInstance lazily creates one
 * shared client for the configured API base url. forHost builds a fresh client for any host, with
 * an OkHttp interceptor that adds headers to each request, Gson parsing and RxJava 2 call
 * adapters. loginWithCode and the image helpers are built on top of these.
 */
package base.helper;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import app.ui.ad.SimpleAnswerRequest;
import app.device.DeviceInfo;
import app.net.api.ApiConfig;
import app.net.api.AppApi;
import app.user.UserInfo2;
import app.user.ui.CircleTransform;
import core.common.callback.AnswerCallback;
import util.text.StringUtil;

import com.bumptech.glide.Glide;
import com.selrivia.black.occur.user.bean.WxBindInfo;

import java.io.IOException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求与图片加载
 */
public class RetrofitBuilder {

    public static Retrofit retrofit;

    /**
     * synchronized, so concurrent first calls build only one client; later calls reuse the cached
     * field.
     */
    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            retrofit = forHost(ApiConfig.apiBaseUrl);
        }
        return retrofit;
    }

    /**
     * Every request carries the stored login token and the device id.
     */
    public static Retrofit forHost(String host) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Both header values are read at request time, so a token changed in UserInfo2
                // after the client was built is still sent.
                return chain.proceed(chain.request().newBuilder().header("token", UserInfo2.getInstance().loginToken)
                        .header("device_id", DeviceInfo.getDeviceId()).build());
            }
        }).build();
        // The host is joined with a slash because Retrofit requires a base url that ends in one.
        return new Retrofit.Builder().baseUrl(StringUtil.joinPath(host, "/")).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    /**
     * 用微信授权 code 绑定微信，callback 收到 WxBindInfo
     */
    public static void loginWithCode(String code, Context context, String source, AnswerCallback callback) {
        // Runs on the io scheduler and delivers the WxBindInfo result to callback on the main
        // thread.
        getInstance().create(AppApi.class).bindWeixinPay(code, "1", source).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleAnswerRequest<WxBindInfo>(context, "user/bind_weixinpay_nonephone", callback));
    }

    public static void loadAvatar(ImageView view, String url, int placeholder) {
        // The placeholder also appears when loading fails, and the image is cropped by
        // CircleTransform.
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).transform(new CircleTransform()).into(view);
    }

    public static void loadImage(Context context, ImageView view, Uri uri, int placeholder) {
        Glide.with(context).load(uri).placeholder(placeholder).into(view);
    }
}
