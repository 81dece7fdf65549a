/*
 * Animatable property that applies one alpha to every direct child of a ViewGroup and keeps it in
 * a view tag. get reads back the last value set, or 1 when none was set.
 */
package app.animation;

import android.util.Property;
import android.view.ViewGroup;

import com.google.android.material.R;

/**
 * Property that sets the alpha of all children of a view group.
 * The current value is kept in a tag of the view group.
 */
public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

    public static final Property<ViewGroup, Float> childrenAlpha
            = new ChildrenAlphaProperty("childrenAlpha");

    private ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Float get(ViewGroup object) {
        Float value = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
        return value != null ? value : 1f;
    }

    @Override
    public void set(ViewGroup object, Float value) {
        // The value is unboxed here, so it must not be null.
        float alpha = value;
        object.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
        int count = object.getChildCount();
        for (int i = 0; i < count; ++i) {
            // Only children present now are updated; children added later keep their own alpha
            // until the next set.
            object.getChildAt(i).setAlpha(alpha);
        }
    }
}
