package app.databinding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds a counter that starts at zero and a fixed limit of five.
 */
class CountViewModel : ViewModel() {

    val limit = 5
    val counter = MutableLiveData<Int>(0)

    companion object

}
