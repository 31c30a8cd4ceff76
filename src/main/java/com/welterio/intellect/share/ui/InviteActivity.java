/*
 * Invite screen. initView sets up the toolbar, then requests share/index on the io thread and
 * fills the view on the main thread. The filled fields are the copywriting, the share code, and a
 * notes list with one nickname per line. A reply without data leaves the layout untouched.
 * Failures go to BaseRequest's own handling, because none is overridden here.
 */
package com.welterio.intellect.share.ui;

import android.widget.TextView;

import app.config.request.BaseRequest;
import app.net.api.AppApi;
import base.helper.RetrofitBuilder;
import core.common.AppConfig;
import shared.base.core.view.BaseActivity;

import com.selrivia.black.occur.index.widget.ToolBar;
import com.welterio.eights.undirected.R;
import com.welterio.intellect.share.bean.ShareIndexBean;
import com.welterio.intellect.utils.bean.BaseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// 邀请：文案、邀请码、奖励记录
public class InviteActivity extends BaseActivity implements ToolBar.ToolBarListener {

    @Override public int getLayoutId() { return R.layout.activity_invite; }

    @Override
    public void initView() {
        ToolBar toolBar = findViewById(R.id.tool_bar);
        toolBar.setToolBarListener(this);
        // The title comes from the bundled config, so AppConfig.init must have run before this.
        toolBar.setTitle(AppConfig.getConfig().getMine_share());
        RetrofitBuilder.getInstance().create(AppApi.class).getShareIndex().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequest<ShareIndexBean>(this, "share/index") {
                    @Override
                    public void onRequestSuccess(BaseBean<ShareIndexBean> baseBean) {
                        // Null data is skipped, so showShare can assume it is non-null.
                        if (baseBean.getData() != null) {
                            showShare(baseBean.getData());
                        }
                    }
                });
    }

    /**
     * Missing reward notes give empty notes text; two notes with nicknames A and B give "A\nB\n".
     */
    public void showShare(ShareIndexBean data) {
        ((TextView) findViewById(R.id.tv_copywriting)).setText(data.getCopywriting());
        ((TextView) findViewById(R.id.tv_share_code)).setText(data.getShare_code());
        StringBuilder text = new StringBuilder();
        if (data.getReward_note() != null) {
            for (ShareIndexBean.RewardNoteBean note : data.getReward_note()) {
                text.append(note.getNickname()).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_notes)).setText(text);
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
