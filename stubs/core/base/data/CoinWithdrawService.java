// Stand-in for WeChat sign-in (the WeChat SDK auth request): answers on the main looper with a code built from its input.
package core.base.data;

import android.os.Handler;
import android.os.Looper;

import core.common.callback.AnswerCallback;

public class CoinWithdrawService {
    public static final CoinWithdrawService instance = new CoinWithdrawService();

    public static CoinWithdrawService getInstance() { return instance; }

    public void requestAuthCode(final String scope, final String state, final AnswerCallback cb) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess("code-" + scope + "-" + state);
            }
        });
    }
}
