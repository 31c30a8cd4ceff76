package core.config.app;

import com.welterio.eights.undirected.R;

/**
 * ItemSetting 的属性：0 图标，1 显示更多，2 副标题，3 标题，4 标题颜色，5 标题字号
 */
public class StyleableAttrs {
    public static final int[] attrs = R.styleable.ItemSetting;
}
