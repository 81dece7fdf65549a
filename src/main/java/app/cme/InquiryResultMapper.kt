/*
 * Maps a Resource of inquiries to a Resource of InquiryHolder; null data stays null, and the error
 * is carried over unchanged.
 */
package app.cme

import com.zentato.android.model.Inquiry
import com.zentato.android.model.InquiryHolder
import com.zentato.android.model.Resource

/**
 * Wraps the inquiry list of a response in an [InquiryHolder], keeping the response's error
 */
fun Resource<List<Inquiry>>.mapInquiryList(): Resource<InquiryHolder> {
  val result = data?.let { InquiryHolder(it) }
  return Resource(result, error)
}
