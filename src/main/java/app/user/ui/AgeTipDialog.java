/*
 * Shows an age notice whose title and body text come from the app config, closed by its close
 * button.
 */
package app.user.ui;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.ui.BaseDialog;
import app.util.DensityUtil;
import core.common.AppConfig;

import com.welterio.eights.undirected.R;

public class AgeTipDialog extends BaseDialog implements View.OnClickListener {
    public AgeTipDialog(Context context) { super(context); }

    @Override public int getLayoutId() { return R.layout.dialog_age; }

    @Override
    public void initView() {
        // The 60 dp margin is converted to pixels for the current screen density.
        setWidthMargin(DensityUtil.dp2px(60.0F));

        findViewById(R.id.dialog_close).setOnClickListener(this);

        TextView tv = findViewById(R.id.dialog_content);
        String text = AppConfig.getConfig().getLogin_tips2();
        tv.setText(text);
        // LinkMovementMethod makes any link spans in the config text respond to taps; without it
        // they would render but not react.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        TextView titleTv = findViewById(R.id.dg_title);
        titleTv.setText(AppConfig.getConfig().getLogin_tips3());
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

}
