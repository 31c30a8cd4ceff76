/*
 * Builds a settings row from XML attributes. The constructor reads the title, subtitle, title
 * colour, title size, icon and a show-more flag from a styled-attribute array and applies them to
 * the row's views. The setters let code change the icon, title and subtitle later, looking the
 * views up on each call because initViews caches nothing.
 */
package com.selrivia.black.occur.index.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import app.ui.BaseLayout;
import app.util.DensityUtil;
import core.config.app.StyleableAttrs;

import com.welterio.eights.undirected.R;

public class ItemSetting extends BaseLayout {

    public ItemSetting(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Without attrs, for example when the row is created in code, no attribute is read or
        // applied.
        if (null != attrs) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.attrs);
            TextView titleView = findViewById(R.id.view_title);
            TextView subtitleView = findViewById(R.id.view_subtitle);
            // Indexes follow the order of StyleableAttrs.attrs as read here: 0 icon, 1 show-more,
            // 2 subtitle, 3 title, 4 title colour, 5 text size.
            String title = ta.getString(3);
            String subtitle = ta.getString(2);
            // Falls back to the black colour resource when no colour attribute is given.
            int titleColor = ta.getColor(4, ContextCompat.getColor(getContext(), R.color.black));
            // getDimension returns pixels and the fallback is 16dp converted to pixels, so the
            // size is applied with COMPLEX_UNIT_PX to avoid scaling it twice.
            float textSize = ta.getDimension(5, DensityUtil.dp2px(16));
            // A null or empty title becomes "" so the text view is never given null here.
            titleView.setText(TextUtils.isEmpty(title) ? "" : title);
            titleView.setTextColor(titleColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            subtitleView.setText(TextUtils.isEmpty(subtitle) ? "" : subtitle);
            // The more-arrow is shown by default when the attribute is absent.
            boolean showMore = ta.getBoolean(1, true);
            Drawable iconDrawable = ta.getDrawable(0);
            setTitle(title);
            // Without an icon attribute setIcon is skipped, so the icon view keeps its inflated
            // visibility.
            if (iconDrawable != null) {
                setIcon(iconDrawable);
            }
            findViewById(R.id.view_more).setVisibility(showMore ? VISIBLE : GONE);
            // Recycling returns the TypedArray to the system; ta must not be read after this.
            ta.recycle();
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_setting;
    }

    public void setIcon(@DrawableRes int res) {
        setIcon(ContextCompat.getDrawable(getContext(), res));
    }

    public void setIcon(Drawable drawable) {
        ImageView imageView = findViewById(R.id.view_icon);
        // Setting any icon, whether from XML or from code, forces the icon view to be visible.
        imageView.setVisibility(VISIBLE);
        imageView.setImageDrawable(drawable);
    }

    public void setSubTitle(String subTitle) {
        TextView textView = findViewById(R.id.view_subtitle);
        textView.setText(subTitle);
    }

    public void setTitle(String title) {
        TextView textView = findViewById(R.id.view_title);
        textView.setText(title);
    }
}
