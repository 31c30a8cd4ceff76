package shared.client.app.module.home.logic;

import android.widget.Toast;

import app.ui.ad.ToastUtil;

import com.welterio.intellect.App;

/**
 * Called when a reward video grants its reward (AdvSimple): tells the user and refreshes the Mine page.
 */
public class RewardHelper {

    public static void grantReward() {
        ToastUtil.show("奖励已到账", Toast.LENGTH_SHORT);
        App.instance.update("money_changed");
    }
}
