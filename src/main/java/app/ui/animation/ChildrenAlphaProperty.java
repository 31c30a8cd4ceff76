package app.ui.animation;

import android.util.Property;
import android.view.ViewGroup;

import com.welterio.eights.undirected.R;

/**
 * Fades all children together through one animatable value. The value is kept in a view tag
 * because ViewGroup has no such field.
 */
public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final Property<ViewGroup, Float> childrenAlpha = new ChildrenAlphaProperty("childrenAlpha");

    public ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Float get(ViewGroup object) {
        Float alphaValue = (Float)object.getTag(R.id.mtrl_internal_children_alpha_tag);
        // Defaults to fully opaque (1.0) when no value has been set.
        return alphaValue == null ? 1.0F : alphaValue;
    }

    @Override
    public void set(ViewGroup object, Float value) {
        float alpha = value;
        object.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
        int i = 0;

        // Only the current direct children are updated. Children added later keep their own alpha.
        for(int count = object.getChildCount(); i < count; ++i) {
            object.getChildAt(i).setAlpha(alpha);
        }

    }

}
