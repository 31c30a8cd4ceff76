package app.ui.ad;

import android.app.Activity;
import android.content.Context;

import app.device.DeviceInfo;
import app.net.api.AppApi;
import base.helper.RetrofitBuilder;
import core.common.callback.AnswerCallback;
import lib.ads.api.RewardResult;

import com.selrivia.black.occur.user.bean.AnswerData;
import com.welterio.intellect.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Starts the quiz and coin requests; results come back on the main thread.
 */
public class RequestHelper {

    /**
     * True while answer/index is in flight; AnswerRequest resets it.
     */
    public static boolean answerLoading;

    /**
     * answer/index: the current question.
     */
    public static void loadAnswer(Context context, AnswerCallback callback) {
        answerLoading = true;
        RetrofitBuilder.getInstance().create(AppApi.class).getAnswerIndex(String.valueOf(DeviceInfo.getAppVersionCode()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AnswerRequest(App.instance.getApplicationContext(), "answer/index", context, callback));
    }

    /**
     * answer/reward: submits a choice; the data holds the verdict, the reward and the next question.
     */
    public static void submitAnswer(String checkpointId, String answerIndex, AnswerCallback callback) {
        RetrofitBuilder.getInstance().create(AppApi.class)
                .submitAnswerReward(String.valueOf(DeviceInfo.getAppVersionCode()), checkpointId, "", answerIndex)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleAnswerRequest<AnswerData>(App.instance.getApplicationContext(), "answer/reward", callback));
    }

    /**
     * coin_video/receive_coin. result is the reward video's, or null for a coin bubble.
     */
    public static void receiveCoin(Activity activity, String transId, String videoCode, int btnIndex, RewardResult result,
                                   long previewTime, long clickTime, boolean suspension, String clickNote, AnswerCallback callback) {
        String cpm = result == null ? "0" : String.valueOf(result.cpm);
        String source = result == null ? "0" : String.valueOf(result.firmId);
        RetrofitBuilder.getInstance().create(AppApi.class)
                .receiveCoin(transId, videoCode, String.valueOf(btnIndex), cpm, source, videoCode, String.valueOf(previewTime),
                        String.valueOf(clickTime), suspension ? "1" : "0", clickNote, "0")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoldReceiveRequest(App.instance.getApplicationContext(), "coin_video/receive_coin", activity, callback));
    }
}
