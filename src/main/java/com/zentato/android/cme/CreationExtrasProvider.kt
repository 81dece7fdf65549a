/*
 * Returns computeAction's extras when one is given, otherwise the activity's default creation
 * extras; the pager passes null and so always gets the defaults.
 */
package com.zentato.android.cme

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the creation extras from [computeAction], falling back to the default creation
 * extras of the fragment's activity.
 */
internal class CreationExtrasProvider(private val computeAction: (() -> CreationExtras)?, private val fragment: Fragment) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return computeAction?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
