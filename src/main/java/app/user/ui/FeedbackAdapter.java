package app.user.ui;

import b.d.a.a.a.c_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welterio.eights.undirected.R;

public class FeedbackAdapter extends c_2 {

    public FeedbackAdapter() {
        super(R.layout.item_feedback, null);
    }

    @Override
    public void a(BaseViewHolder baseViewHolder, Object o) {
        String reason = (String) o;
        if (reason != null) {
            baseViewHolder.itemView.setTag(reason);
            baseViewHolder.setText(R.id.item_content, reason);
        }
    }
}
