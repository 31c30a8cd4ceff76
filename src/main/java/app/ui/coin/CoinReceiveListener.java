package app.ui.coin;

import android.app.Activity;
import android.widget.Toast;

import app.ui.ad.CountdownManager;
import app.ui.ad.RequestHelper;
import app.ui.ad.ToastUtil;
import app.user.UserInfo2;
import core.common.callback.AnswerCallback;

import com.selrivia.black.occur.index.view.CoinCountdownView;
import com.selrivia.black.occur.user.bean.GoldReceive;
import com.welterio.intellect.App;

/**
 * Claims the coins of a bubble whose countdown has ended; the bubble then counts down again.
 */
public class CoinReceiveListener implements CoinCountdownView.OnReceiveCoinListener {

    public final Activity activity;
    public String transId = "";
    public String videoCode = "";

    public final CoinCountdownView[] coinViews;
    // the bubbles' countdowns, by index, as the server gave them last (answer/index, answer/reward)
    public final String[] countdowns = new String[2];

    public CoinReceiveListener(Activity activity, CoinCountdownView... coinViews) {
        this.activity = activity;
        this.coinViews = coinViews;
    }

    /**
     * fromVideo is false for a plain tap (DebounceClickListener). The taps made during this
     * bubble's countdown go along as the click note (absent when there were none).
     */
    public void startReceive(boolean fromVideo, final int index, String transId, String videoCode) {
        String note = CountdownManager.getInstance().codes.get(index);
        RequestHelper.receiveCoin(activity, transId, videoCode, index, null, 0, 0, false, note, new AnswerCallback() {
            @Override
            public void onSuccess(Object data) {
                GoldReceive gold = (GoldReceive) data;
                if (gold != null) {
                    UserInfo2.getInstance().coinMoney = gold.getCoin_money();
                    ToastUtil.show("+" + gold.getCoin() + " 金币", Toast.LENGTH_SHORT);
                }
                App.instance.update("money_changed");
                coinViews[index].startCountdown(index, countdowns[index]);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(msg, Toast.LENGTH_SHORT);
            }
        });
    }
}
