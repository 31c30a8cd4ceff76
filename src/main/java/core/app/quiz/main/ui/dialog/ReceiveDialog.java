package core.app.quiz.main.ui.dialog;

import android.app.Activity;
import android.widget.TextView;

import app.ui.BaseDialog;
import app.ui.widget.ReceiveCountdownTimer;

import com.selrivia.black.occur.index.widget.ClickGroupView;
import com.selrivia.black.occur.index.widget.ReceiveCountdown;
import com.welterio.eights.undirected.R;

/**
 * Reward dialog after an answer: a tap on its ClickGroupView plays a reward video for the coins;
 * it can be closed once its ReceiveCountdown has run out.
 */
public class ReceiveDialog extends BaseDialog {

    public ReceiveDialog(Activity activity, String coin) {
        super(activity);
        setOwnerActivity(activity);
        ((TextView) findViewById(R.id.dialog_receive)).setText("看视频再得 " + coin + " 金币");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_receive;
    }

    @Override
    public void initView() {
        setMarginWidth();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((ClickGroupView) findViewById(R.id.dialog_click)).setViewClickListener(new ClickListener(this));
        ReceiveCountdown countdown = findViewById(R.id.dialog_close);
        countdown.setCountdownListener(new CloseListener(this));
        // ReceiveCountdownTimer makes it clickable again when it finishes.
        countdown.setClickable(false);
        (countdown.countDownTimer = new ReceiveCountdownTimer(countdown, 3000L, 1000L)).start();
    }

    public static class ClickListener implements ClickGroupView.ViewClickListener {
        public final ReceiveDialog dialog;

        public ClickListener(ReceiveDialog dialog) {
            this.dialog = dialog;
        }
    }

    public static class CloseListener implements ReceiveCountdown.CountdownListener {
        public final ReceiveDialog dialog;

        public CloseListener(ReceiveDialog dialog) {
            this.dialog = dialog;
        }
    }
}
