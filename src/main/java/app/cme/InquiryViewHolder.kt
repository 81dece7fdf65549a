/*
 * Row holder that binds an Inquiry into its layout and calls the injected resolver on every read
 * of inquiryPosition, so the position is never cached.
 */
package app.cme

import androidx.recyclerview.widget.RecyclerView
import com.zentato.android.model.CmeInquiryItemBinding
import com.zentato.android.model.Inquiry

class InquiryViewHolder(
    private val binding: CmeInquiryItemBinding,
    private val inquiryPositionResolver: (InquiryViewHolder) -> Int
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(inquiry: Inquiry) {
    binding.setInquiry(inquiry)
    binding.executePendingBindings()
  }

  val inquiryPosition: Int
    get() = inquiryPositionResolver(this)
}
