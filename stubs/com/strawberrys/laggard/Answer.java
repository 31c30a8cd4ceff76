// Stand-in for the com.strawberrys.laggard.Answer SDK: init does nothing.
package com.strawberrys.laggard;

import android.app.Application;

public class Answer {
    public static void init(Application application) {}
}
