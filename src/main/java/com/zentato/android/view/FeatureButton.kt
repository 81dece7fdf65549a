/*
 * Frame layout that reads an icon resource and a label string from its XML attributes, inflates
 * its own child layout, and later copies both values into its text and image children.
 * applyAttributes runs in every constructor, so icon and label are already set when
 * onFinishInflate reads them. The label also becomes the image's content description.
 */
package com.zentato.android.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import app.ui2.StyleableAttributeIds
import com.zentato.android.R

class FeatureButton : FrameLayout {
    private var icon: Drawable? = null
    private var label: String? = null

    constructor(context: Context) : super(context) {
        applyAttributes(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyAttributes(context, attrs, defStyleAttr)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(
            attrs, StyleableAttributeIds.attrs2, defStyleAttr, 0
        ).apply {
            try {
                // Index 0 is the icon and index 1 the label, in the order of featureButtonAttrs;
                // -1 is the resource id when the icon attribute is absent.
                icon = getResourceId(0, -1).let { if (it != -1) AppCompatResources.getDrawable(context, it) else null }
                label = getString(1)
            } finally {
                // The finally block returns the TypedArray even if reading an attribute throws.
                recycle()
            }
        }

        // With this view as root, the layout's children attach directly to the button.
        inflate(context, R.layout.view_feature_button, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // A missing label attribute leaves label null, so the text stays empty.
        findViewById<TextView>(R.id.text).text = label

        findViewById<AppCompatImageView>(R.id.icon_drawable).apply {
            setImageDrawable(icon)
            contentDescription = label
        }
    }
}
