package shared.client.app.module.home.ui;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.ad.RequestHelper;
import app.ui.ad.ToastUtil;
import app.ui.coin.CoinReceiveListener;
import app.ui.widget.LoadingDialog;
import app.user.UserInfo2;
import core.app.quiz.main.ui.dialog.ReceiveDialog;
import core.base.BaseFragment;
import core.common.AppConfig;
import core.common.callback.AnswerCallback;

import com.selrivia.black.occur.index.view.CoinCountdownView;
import com.selrivia.black.occur.index.widget.AnswerButton;
import com.selrivia.black.occur.user.bean.AnswerData;
import com.welterio.eights.undirected.R;
import com.welterio.intellect.App;

/**
 * Quiz page: one question with a button per answer, and the two coin bubbles.
 */
public class HomeFragment extends BaseFragment implements AnswerButton.OnAnswerClickListener {

    public TextView questionView;
    public LinearLayout answerLayout;
    public CoinCountdownView coinView1, coinView2;
    public CoinReceiveListener receiveListener;
    public LoadingDialog loadingDialog;
    public AnswerData.CheckpointBean checkpoint;
    public boolean answering;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        questionView = (TextView) find(R.id.home_question);
        answerLayout = (LinearLayout) find(R.id.home_answers);
        loadingDialog = new LoadingDialog(getContext());
        coinView1 = (CoinCountdownView) find(R.id.home_coin1);
        coinView2 = (CoinCountdownView) find(R.id.home_coin2);
        receiveListener = new CoinReceiveListener(getActivity(), coinView1, coinView2);
        coinView1.setOnReceiveCoinListener(receiveListener);
        coinView2.setOnReceiveCoinListener(receiveListener);
        coinView2.setIndex(1);
    }

    @Override
    public void refreshData() {
        // 首次进入，或上次没取到题时再取
        if (checkpoint == null) {
            loadQuestion();
        }
    }

    public void loadQuestion() {
        if (RequestHelper.answerLoading) {
            return;
        }
        loadingDialog.show();
        RequestHelper.loadAnswer(getContext(), new AnswerCallback() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                AnswerData answerData = (AnswerData) data;
                coinView1.startCountdown(0, answerData.getReward_countdown_time());
                coinView2.startCountdown(1, answerData.getTips_countdown_time());
                onAnswerData(answerData);
                showQuestion(answerData.getCheckpoint());
            }

            @Override
            public void onFailure(int code, String msg) {
                loadingDialog.dismiss();
                answerLayout.removeAllViews();
                questionView.setText(TextUtils.isEmpty(msg) ? AppConfig.getConfig().getAnswer_empty() : msg);
            }
        });
    }

    /**
     * answer/index 和 answer/reward 都带着两个气泡的倒计时与分享开关
     */
    public void onAnswerData(AnswerData data) {
        receiveListener.countdowns[0] = data.getReward_countdown_time();
        receiveListener.countdowns[1] = data.getTips_countdown_time();
        UserInfo2.getInstance().shareEnabled = "1".equals(data.getOpen_share());
        App.instance.update("update_share");
    }

    public void showQuestion(AnswerData.CheckpointBean next) {
        answering = false;
        answerLayout.removeAllViews();
        if (next == null || next.getAnswer() == null || next.getAnswer().isEmpty()) {
            checkpoint = null;
            questionView.setText(AppConfig.getConfig().getAnswer_empty());
            return;
        }
        checkpoint = next;
        questionView.setText(next.getQuestion());
        for (AnswerData.CheckpointBean.AnswerBean answer : next.getAnswer()) {
            AnswerButton button = new AnswerButton(getContext(), null);
            button.setData(answer);
            button.setOnBtnClickListener(this);
            answerLayout.addView(button);
        }
    }

    @Override
    public void onAnswerSelected(String index) {
        if (answering || checkpoint == null) {
            return;
        }
        answering = true;
        RequestHelper.submitAnswer(checkpoint.getId(), index, new AnswerCallback() {
            @Override
            public void onSuccess(Object data) {
                final AnswerData result = (AnswerData) data;
                if (result != null) {
                    onAnswerData(result);
                }
                if (result != null && !TextUtils.isEmpty(result.getRed_envelope_money())) {
                    UserInfo2.getInstance().redMoney = result.getRed_envelope_money();
                    App.instance.update("money_changed");
                }
                if (result != null && !TextUtils.isEmpty(result.getReward_video_coin())) {
                    new ReceiveDialog(getActivity(), result.getReward_video_coin()).show();
                }
                // 对错标记留一秒，再换下一题
                answerLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null && result.getCheckpoint() != null) {
                            showQuestion(result.getCheckpoint());
                        } else {
                            checkpoint = null;
                            loadQuestion();
                        }
                    }
                }, 1000L);
            }

            @Override
            public void onFailure(int code, String msg) {
                answering = false;
                ToastUtil.show(msg, Toast.LENGTH_SHORT);
            }
        });
    }
}
