/*
 * Acts on the reward video's result. It asks RequestHelper to credit coins, passing the timing,
 * press data, filter flag and countdown codes it was built with. On success it switches the dialog
 * text to the configured claimed text, stores any returned coin balance and posts money_changed;
 * on failure it toasts the message. The flag array comes from the creator, so callbacks sharing it
 * share one flag.
 */
package core.app.quiz.main.ui.dialog;

import android.widget.TextView;
import android.widget.Toast;

import app.ad.AdEventListener;
import app.ui.ad.CountdownManager;
import app.ui.ad.RequestHelper;
import app.ui.ad.ToastUtil;
import app.user.UserInfo2;
import core.common.AppConfig;
import core.common.callback.AnswerCallback;
import lib.ads.api.RewardResult;

import com.selrivia.black.occur.user.bean.GoldReceive;
import com.welterio.eights.undirected.R;
import com.welterio.intellect.App;

/**
 * Claims the dialog's coins once the reward video closes with a reward. handled[0] makes sure this
 * happens at most once per tap.
 */
public class ReceiveCallback implements AdEventListener {

    public final ReceiveDialog dialog;
    /**
     * Start time in milliseconds; the credit request gets the current time minus this. For
     * example, a stored 1000 and a reward at 16000 send 15000.
     */
    public final long nowMillis;
    public final long pressDuration;
    public final boolean securityFiltered;
    /**
     * A one-element array, so the flag can be shared and changed by reference; only index 0 is
     * used.
     */
    public final boolean[] handled;

    public ReceiveCallback(ReceiveDialog dialog, long nowMillis, long pressDuration, boolean securityFiltered, boolean[] handled) {
        this.dialog = dialog;
        this.nowMillis = nowMillis;
        this.pressDuration = pressDuration;
        this.securityFiltered = securityFiltered;
        this.handled = handled;
    }

    @Override
    public void onReward(RewardResult result) {
        // A repeated reward event for the same flag returns here without sending a request.
        if (handled[0]) {
            return;
        }
        // Set before the request starts, so even a failed request counts as handled and cannot be
        // retried through this flag.
        handled[0] = true;
        // preview_time is how long the video took from the tap to its close.
        RequestHelper.receiveCoin(dialog.getOwnerActivity(), result.showId, "", 0, result, System.currentTimeMillis() - nowMillis,
                pressDuration, securityFiltered, String.valueOf(CountdownManager.getInstance().codes), new AnswerCallback() {
            @Override
            public void onSuccess(Object data) {
                ((TextView) dialog.findViewById(R.id.dialog_receive)).setText(AppConfig.getConfig().getCoin_receive());
                // Null data keeps the old coin balance; non-null data must be a GoldReceive.
                if (data != null) {
                    UserInfo2.getInstance().coinMoney = ((GoldReceive) data).getCoin_money();
                }
                // Posted even when data is null.
                App.instance.update("money_changed");
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(msg, Toast.LENGTH_SHORT);
            }
        });
    }
}
