/*
 * Offers the two elrono options and turns a chosen option into a Workflow. loadWorkflow returns
 * LiveData already in the loading state. On the injected dispatcher it then fetches a module for
 * the option's title, merges the option into the prior request, builds the questions and posts
 * either the result or an error.
 */
package com.zentato.android.dermexpert

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentato.android.model.Finding
import com.zentato.android.model.Resource
import com.zentato.android.model.ElronoRequestParams
import com.zentato.android.remote.RemoteException
import com.zentato.android.remote.ZentaToApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DermExpertViewModel(
    val context: Context,
    val service: ZentaToApi,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {
    val options: LiveData<List<ElronoOption>> = MutableLiveData(
        listOf(
            ElronoOption.SingleGrowthOption,
            ElronoOption.MultipleLesionsOption
        )
    )

    /**
     * Every call creates a new LiveData, so observers must watch the returned instance. The work
     * runs in viewModelScope and is cancelled when the view model is cleared.
     */
    fun loadWorkflow(option: ElronoOption, priorElrono: ElronoRequestParams): LiveData<Resource<Workflow>> {
        val result = MutableLiveData<Resource<Workflow>>(Resource.loading())

        viewModelScope.launch {
            // The dispatcher has to be a background one because createQuestions reads assets, and
            // postValue is used here because the code is not on the main thread.
            withContext(dispatcher) {
                try {
                    val optionFinding = listOf(Finding(option.id, null))
                    val moduleResponse = service.fetchModuleForTerm(
                        context.getString(option.titleRes),
                        "f-${option.id}"
                    )

                    // The option's finding comes first and the prior findings follow, with no
                    // duplicate removal. For example, prior [A, B] becomes [option, A, B].
                    val elrono = priorElrono.copy(
                        moduleId = moduleResponse,
                        requiredFindings = optionFinding,
                        selectedFindings = optionFinding + priorElrono.selectedFindings
                    )

                    result.postValue(
                        Resource(
                            Workflow(
                                elrono,
                                option.createQuestions(context)
                            )
                        )
                    )
                } catch (e: RemoteException) {
                    result.postValue(Resource.fromError(e))
                }
            }
        }

        return result
    }

    data class Workflow(val elrono: ElronoRequestParams, val questions: List<DermExpertQuestion>)
}
