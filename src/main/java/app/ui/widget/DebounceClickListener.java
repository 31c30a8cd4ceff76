/*
 * Handles taps on a coin view and drops any tap that comes within 800 ms of the last accepted one.
 * An accepted tap either starts receiving the coin or, if a countdown is running for that view's
 * slot, records the elapsed seconds and shows the freeze toast. The CountdownManager singleton is
 * shared, so its timers array and codes map are read and written only while locked on it.
 */
package app.ui.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.ui.ad.CountdownManager;
import app.ui.ad.ToastUtil;
import app.ui.coin.CoinClickListener;
import app.ui.coin.CoinReceiveListener;
import core.common.AppConfig;

import com.selrivia.black.occur.index.view.CoinCountdownView;

import java.util.Calendar;

public abstract class DebounceClickListener implements View.OnClickListener {
    public long lastClickTime = 0;
    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // 800ms 内的重复点击忽略
        if (currentTime - lastClickTime > 800) {
            lastClickTime = currentTime;

            // The cast assumes every subclass is a CoinClickListener; any other subclass throws
            // ClassCastException on its first accepted tap.
            CoinClickListener listener = (CoinClickListener) this;

            CountdownManager manager = CountdownManager.getInstance();
            int position = listener.coinView.index;
            int freeze = 0;
            synchronized (manager) {
                CountdownManager.CountdownSlot slot = manager.timers[position];
                if (null != slot) {
                    // 倒计时进行中：记下点击时的秒数
                    int countdown = slot.elapsedSeconds;
                    if (!TextUtils.isEmpty(manager.codes.get(position))) {
                        // Builds a comma-separated list of seconds, e.g. taps at 3 and then 7
                        // seconds store "3,7".
                        manager.codes.put(position, manager.codes.get(position) + "," + countdown);
                    } else {
                        manager.codes.put(position, "" + countdown);
                    }
                    freeze = 1;
                }
            }
            // freeze is decided inside the lock but acted on outside it, so startReceive and the
            // toast run without holding the manager.
            if (0 == freeze) {
                if (null != listener.coinView.receiveListener) {
                    CoinReceiveListener receiveListener = (CoinReceiveListener) listener.coinView.receiveListener;
                    receiveListener.startReceive(false, listener.coinView.index, receiveListener.transId, receiveListener.videoCode);
                }
            } else {
                ToastUtil.show(AppConfig.getConfig().getCoin_freeze(), Toast.LENGTH_SHORT);
            }
        }
    }
}
