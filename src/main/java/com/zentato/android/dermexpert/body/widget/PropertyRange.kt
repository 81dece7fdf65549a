/*
 * Pairs a float view property with the range animateIntoRange keeps it within.
 */
package com.zentato.android.dermexpert.body.widget

import android.util.Property
import android.util.Range
import android.view.View

class PropertyRange(val property: Property<View, Float>, val range: Range<Float>)
