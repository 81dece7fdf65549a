/*
 * One module switcher entry: the module and its label (a string resource id, or -1 to show the
 * module's translated context).
 */
package app.diagnosis2

import com.zentato.android.model.Module

typealias ModuleAndTitle = Pair<Module, Int>
