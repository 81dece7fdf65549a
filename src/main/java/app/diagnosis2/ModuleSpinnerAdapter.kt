/*
 * Backs a spinner with a list of module and title pairs. Each call to updateModules replaces the
 * whole list and refreshes the view. Row views are reused when possible, and each row's text comes
 * from the pair's second value.
 */
package app.diagnosis2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.ui.binding.SingleTextBinding
import com.zentato.android.R

class ModuleSpinnerAdapter : BaseAdapter() {
    private var modules: List<ModuleAndTitle> = listOf()

    override fun getItem(position: Int): ModuleAndTitle {
        return modules[position]
    }

    fun updateModules(moduleData: List<ModuleAndTitle>) {
        modules = moduleData
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // Row ids are the module's id, so two entries for the same module report the same id.
        return modules[position].first.id.toLong()
    }

    override fun getCount(): Int {
        return modules.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row view is rebound as it is, so every branch below must set the text.
        val v = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.spinner_diagnosis, parent, false)
        val binding = SingleTextBinding.bind(v)

        val moduleTitle = modules[position]

        // the title is a string resource id; -2 clears the spinner and -1 shows the module's own title
        when (moduleTitle.second) {
            -2 -> binding.textView.text = "" // clear the spinner
            -1 -> binding.textView.text = moduleTitle.first.translatedContext
            else -> binding.textView.setText(moduleTitle.second)
        }
        return v
    }
}
