package shared.client.app.module.util;

import android.os.Debug;
import android.util.Pair;

/**
 * Ad switch. getState().first is true while ads are blocked; checkRisk().first is true on a risky
 * device (a debugger is attached), with the text to add to the risk toast as second.
 */
public class AdState {

    public static boolean enabled = true;
    public static Pair<Boolean, String> state;

    public static Pair<Boolean, String> getState() {
        if (state == null) {
            refresh();
        }
        return state;
    }

    public static void refresh() {
        state = new Pair<>(!enabled, "");
    }

    public static void release() {
        state = null;
    }

    public static Pair<Boolean, String> checkRisk() {
        boolean debugged = Debug.isDebuggerConnected();
        return new Pair<>(debugged, debugged ? "调试中" : "");
    }
}
