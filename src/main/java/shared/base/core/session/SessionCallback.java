package shared.base.core.session;

import android.widget.Toast;

import app.device.DeviceInfo;
import app.ui.ad.ToastUtil;
import core.common.AppConfig;

import com.selrivia.black.occur.user.bean.UpgradeInfo;

/**
 * Result of user/version_compare: tells the user when the server offers a newer version.
 */
public class SessionCallback {

    public SessionCallback(SessionManager manager) {
    }

    public void onVersion(UpgradeInfo info) {
        if (info != null && AppConfig.toInt(info.getVersion_code(), 0) > DeviceInfo.getAppVersionCode()) {
            ToastUtil.show("发现新版本 " + info.getVersion_name(), Toast.LENGTH_LONG);
        }
    }
}
