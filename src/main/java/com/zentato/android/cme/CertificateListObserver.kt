/*
 * Receives each certificate list, passes it to the pager adapter and then moves the pager to the
 * fragment's currentPage; invoke forwards to updateCertificates so FunctionObserver can wrap it.
 */
package com.zentato.android.cme

import com.zentato.android.model.CmeCertificate
import app.ui.binding.CmeCertificatesPagerBinding

/**
 * Updates the [CertificatePagerFragment.CertificateAdapter].
 */
internal class CertificateListObserver(
    private val adapter: CertificatePagerFragment.CertificateAdapter,
    private val binding: CmeCertificatesPagerBinding,
    private val fragment: CertificatePagerFragment
) : (List<CmeCertificate>) -> Unit {
    fun updateCertificates(certificates: List<CmeCertificate>) {
        adapter.setCertificates(certificates)
        // This runs after setCertificates so that the restored page exists in the adapter.
        binding.viewPager.setCurrentItem(fragment.currentPage)
    }

    // imitate updateCertificates function with () operator overload
    override fun invoke(p1: List<CmeCertificate>) {
        updateCertificates(p1)
    }
}
