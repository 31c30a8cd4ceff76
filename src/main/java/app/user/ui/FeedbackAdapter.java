package app.user.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welterio.eights.undirected.R;

public class FeedbackAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FeedbackAdapter() {
        super(R.layout.item_feedback, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String o) {
        String reason = (String) o;
        if (reason != null) {
            baseViewHolder.itemView.setTag(reason);
            baseViewHolder.setText(R.id.item_content, reason);
        }
    }
}
