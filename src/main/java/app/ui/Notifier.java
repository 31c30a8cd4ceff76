/*
 * Observable wrapper that broadcasts a value to all registered observers in one call.
 */
package app.ui;

import java.util.Observable;

/**
 * Notifier 类的功能
 * 广播订阅通知
 */
public class Notifier extends Observable {
    public void update(Object arg) {
        // notifyObservers does nothing unless the changed flag is set first.
        setChanged();
        notifyObservers(arg);
    }
}
