/*
 * Binds feedback reason strings into item_feedback rows, showing each in item_content and keeping
 * it as the row's tag; null items are skipped.
 */
package app.user.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welterio.eights.undirected.R;

public class FeedbackAdapter extends BaseQuickAdapter {

    public FeedbackAdapter() {
        super(R.layout.item_feedback, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        String reason = (String) o;
        if (reason != null) {
            baseViewHolder.itemView.setTag(reason);
            baseViewHolder.setText(R.id.item_content, reason);
        }
    }
}
