/*
 * Activity base class. onCreate applies the status-bar setting when immersive is true, then sets
 * the content view, then calls initView, so views can already be found in initView. immersive only
 * matters if it is set before onCreate runs.
 */
package shared.base.core.view;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.util.DensityUtil;

/**
 * Activity基类：布局由 getLayoutId 给出，创建后调用 initView
 */
public abstract class BaseActivity extends AppCompatActivity {

    public boolean immersive;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (immersive) {
            DensityUtil.setStatusBar(true, this);
        }
        setContentView(getLayoutId());
        initView();
    }

    public Context getContext() {
        return this;
    }
}
