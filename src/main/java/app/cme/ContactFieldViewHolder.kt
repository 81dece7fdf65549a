/*
 * Row holder that sets a ContactField on its binding.
 */
package app.cme

import androidx.recyclerview.widget.RecyclerView
import com.zentato.android.model.ContactField
import com.zentato.android.model.ContactFieldItemBinding

class ContactFieldViewHolder(private val binding: ContactFieldItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

  fun bind(contact: ContactField) {
    binding.setContactField(contact)
    // Executes the binding now rather than at the next frame, so a recycled row shows the new
    // contact at once.
    binding.executePendingBindings()
  }
}
