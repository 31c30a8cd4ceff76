/*
 * Holds up to two countdown slots and a map of codes by slot index, all shared through a single
 * instance. CountdownSlot is an inner class, so each slot can reach the manager that created it;
 * CoinTimer uses this to clear its own entry when it ends.
 */
package app.ui.ad;

import android.os.CountDownTimer;

import java.util.HashMap;

/**
 * 倒计时管理
 */
public class CountdownManager {

    /**
     * Codes keyed by slot index; clearSlot sets an entry to null but keeps its key.
     */
    public HashMap<Integer, String> codes = new HashMap<>();
    /**
     * Fixed to two entries, so slot indexes must be 0 or 1.
     */
    public CountdownSlot timers[] = new CountdownSlot[2];

    public static CountdownManager instance;

    public static CountdownManager getInstance() {
        if (instance == null) {
            synchronized (CountdownManager.class) {
                instance = new CountdownManager();
            }
        }
        return instance;
    }

    /**
     * Keys with no entry or a null value are left as they are.
     */
    public synchronized void clearSlot(int slotIndex) {
        // It stores null rather than removing the key.
        if (codes.get(slotIndex) != null)
            codes.put(slotIndex, null);
    }




    /**
     * 倒计时回调
     */
    public interface CountdownListener {

    }

    /**
     * 单个倒计时的状态
     */
    public class CountdownSlot {
        /**
         * Computed by CoinTimer as totalSeconds minus whole seconds remaining.
         */
        public int elapsedSeconds;
        public long remainingMillis;
        public CountDownTimer timer;
        public int slotIndex;
        /**
         * CoinTimer casts this to CoinCountdownView when updating the display.
         */
        public CountdownListener listener;
        public int totalSeconds;

        CountdownManager owner() {
            return CountdownManager.this;
        }
    }
}
