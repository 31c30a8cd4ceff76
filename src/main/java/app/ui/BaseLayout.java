/*
 * Base FrameLayout that inflates a subclass-chosen layout into itself and then lets the subclass
 * bind its views, all inside the constructor.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseLayout  extends FrameLayout {

    public abstract int getLayoutId();

    public abstract void initViews();

    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        int layoutId = getLayoutId();
        // A layout id of 0 skips inflation, and initViews still runs.
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        }
        // Runs in the constructor, so subclass fields are not yet initialized here.
        initViews();
    }
}
