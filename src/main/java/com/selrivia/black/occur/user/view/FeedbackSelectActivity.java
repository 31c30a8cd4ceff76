/*
 * Lists feedback reasons from the feed_items config string and returns the tapped one to the
 * caller. Pressing back finishes without setting a result, so the caller keeps its current reason.
 */
package com.selrivia.black.occur.user.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.SpaceItemDecoration;
import app.user.ui.FeedbackAdapter;
import app.user.ui.StringListTypeToken;
import app.util.DensityUtil;
import core.common.AppConfig;
import shared.base.core.view.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.selrivia.black.occur.index.widget.ToolBar;
import com.welterio.eights.undirected.R;

import java.util.List;

// 反馈原因列表，选中后以 extra "reason" 返回
public class FeedbackSelectActivity extends BaseActivity implements ToolBar.ToolBarListener, OnItemClickListener {

    @Override public int getLayoutId() { return R.layout.activity_feedback_select; }

    @Override
    public void initView() {
        ToolBar toolBar = findViewById(R.id.tool_bar);
        toolBar.setToolBarListener(this);
        toolBar.setTitle("反馈类型");
        // feed_items must be a JSON array of strings; the target type comes from
        // StringListTypeToken.
        List<String> items = new Gson().fromJson(AppConfig.getConfig().getFeed_items(), new StringListTypeToken(this).getType());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A 4dp gap between rows, converted with the system density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(4.0F)));
        FeedbackAdapter adapter = new FeedbackAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setList(items);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The reason is read from the clicked view's tag, not from the adapter's list at that
        // position, so FeedbackAdapter must set each row's tag to its text.
        setResult(RESULT_OK, new Intent().putExtra("reason", (String) view.getTag()));
        finish();
    }
}
