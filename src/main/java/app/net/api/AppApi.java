/*
 * Declares the app's server endpoints as a Retrofit service interface. Each method maps to one
 * relative path, and Retrofit builds the HTTP request from the annotations when the method is
 * called. Most calls are form-encoded POSTs whose @Field parameters become body fields. They
 * return an RxJava Observable of BaseBean wrapping the typed payload, so the request is sent on
 * subscription rather than at the call. The three parameterless POSTs carry no @FormUrlEncoded,
 * since Retrofit rejects a form-encoded method without at least one @Field. reportLogs is the one
 * GET, returning a Retrofit Call that the caller must execute or enqueue itself.
 */
package app.net.api;

import com.welterio.intellect.utils.bean.BaseBean;
import com.selrivia.black.occur.user.bean.AnswerData;
import com.selrivia.black.occur.user.bean.AppConfigBean;
import com.selrivia.black.occur.user.bean.GoldReceive;
import com.selrivia.black.occur.user.bean.NotesBean;
import com.selrivia.black.occur.user.bean.UpgradeInfo;
import com.selrivia.black.occur.user.bean.UserInfo;
import com.selrivia.black.occur.user.bean.WithdrawalBean;
import com.selrivia.black.occur.user.bean.WxBindInfo;
import com.welterio.intellect.share.bean.RewardShareResult;
import com.welterio.intellect.share.bean.ShareIndexBean;

import io.reactivex.Observable;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing it. Every value is sent as a String, so callers convert numbers and flags before
 * calling. In reportLogs the data query is marked encoded, so Retrofit puts it into the URL as
 * given and the caller must URL-encode it first, while timestamp is encoded by Retrofit.
 * Call<Void> means any response body is discarded.
 */
public interface AppApi {
    // ---- 系统

    // 上报包信息
    @FormUrlEncoded
    @POST("user/report_package")
    Observable<BaseBean<JSONObject>> reportPackages(@Field("game_version") final String gameVersion, @Field("packages") final String packages);

    // 配置
    @POST("user/get_config")
    Observable<BaseBean<AppConfigBean>> getConfig();


    // ---- 用户

    // 用户登录
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseBean<UserInfo>> login(@Field("") final String c);


    // 上报风险权限
    @FormUrlEncoded
    @POST("user/report_risk_permissions")
    Observable<BaseBean<JSONObject>> reportRiskPermissions(@Field("game_version") final String gameVersion,
                                                           @Field("title") final String title, @Field("describe") final String describe);


    // --- 广告

    // 埋点
    @FormUrlEncoded
    @POST("statistics/report_visit")
    Observable<BaseBean<JSONObject>> reportVisit(@Field("position") final String position);

    // 金币视频上报
    @FormUrlEncoded
    @POST("coin_video/report")
    Observable<BaseBean<JSONObject>> reportCoinVideo(@Field("sensors") final String sensors, @Field("current_voltage") final String currentVoltage, @Field("reset_time") final String resetTime);


    // ---- 公共接口

    // 领取金币
    @FormUrlEncoded
    @POST("coin_video/receive_coin")
    Observable<BaseBean<GoldReceive>> receiveCoin(
            @Field("trans_id") final String transId, @Field("video_code") final String videoCode, @Field("btn_index") final String btnIndex,
            @Field("cpm") final String cpm, @Field("ad_source") final String adSource, @Field("prime_rit") final String primeRit,
            @Field("preview_time") final String previewTime, @Field("click_time") final String clickTime,
            @Field("suspension") final String suspension, @Field("reward_click_note") final String rewardClickNote, @Field("click_adv") final String clickAdv);

    // 金币提现
    @FormUrlEncoded
    @POST("coin_video/with_draw_coin")
    Observable<BaseBean<WithdrawalBean>> withdrawCoin(@Field("rs") final String rs, @Field("money_id") final String moneyId);

    // 券提现
    @FormUrlEncoded
    @POST("money/with_draw_coupon")
    Observable<BaseBean<WithdrawalBean>> withdrawCoupon(@Field("apply_amount") final String applyAmount, @Field("data_type") final String dataType);

    // 绑定微信支付
    @FormUrlEncoded
    @POST("user/bind_weixinpay_nonephone")
    Observable<BaseBean<WxBindInfo>> bindWeixinPay(@Field("auth_info") final String authInfo, @Field("rs") final String rs, @Field("source") final String source);

    // 提现记录
    @FormUrlEncoded
    @POST("coin_video/withdrawals_record")
    Observable<BaseBean<NotesBean>> getWithdrawalsRecord(@Field("data_type") final String dataType);

    // -- / 公共接口


    // --- 更新

    //版本更新
    @POST("user/version_compare")
    Observable<BaseBean<UpgradeInfo>> checkVersion();


    // --- 反馈

    //意见反馈
    @FormUrlEncoded
    @POST("user/feedback")
    Observable<BaseBean<JSONObject>> submitFeedback(@Field("content") final String content,
                                                    @Field("opinion") final String opinion);


    // --- 邀请

    // 邀请信息
    @POST("share/index")
    Observable<BaseBean<ShareIndexBean>> getShareIndex();

    // 绑定邀请码
    @FormUrlEncoded
    @POST("share/bind")
    Observable<BaseBean<RewardShareResult>> bindShare(@Field("share_code") final String code);


    // --- 答题

    // 获取题目
    @FormUrlEncoded
    @POST("answer/index")
    Observable<BaseBean<AnswerData>> getAnswerIndex(@Field("game_version") final String gameVersion);

    // 提交关卡结果
    @FormUrlEncoded
    @POST("answer/reward")
    Observable<BaseBean<AnswerData>> submitAnswerReward(@Field("game_version") final String gameVersion,
                                                        @Field("checkpoint_id") final String checkpointId,
                                                        @Field("rs") final String rs, @Field("answer_index") final String answerIndex);

    // 上报日志
    @GET("qhbupadlogs.json")
    Call<Void> reportLogs(@Query(value = "data", encoded = true) final String data, @Query("timestamp") final String timestamp);
}
