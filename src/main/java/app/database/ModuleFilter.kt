/*
 * Decides which diagnosis modules are shown. The default filter first checks whether any module's
 * entry for the diagnosis lists excluded codes. It then drops modules by name or fixed ID and,
 * depending on that check, drops either the travel and skin modules or the Generic module.
 * filterNot keeps the surviving modules in their original order.
 */
package app.database

import app.diagnosis.DiagnosisModule

/**
 * Utility for filtering modules for display
 */
interface ModuleFilter {

    /**
     * Removes any modules that should not be visible
     *
     * @return the visible modules, in their original order
     */
    fun filterModules(
        diagnosisId: Int,
        allModules: List<DiagnosisModule>
    ): List<DiagnosisModule>

    companion object {

        /**
         * The default module filter implementation
         */
        val defaultFilter = object : ModuleFilter {

            /**
             * Removes any modules that should not be visible
             *
             * @return the visible modules, in their original order
             */
            override fun filterModules(
                diagnosisId: Int,
                allModules: List<DiagnosisModule>
            ): List<DiagnosisModule> {
                // A module with no entry for this diagnosis counts as having no excluded codes.
                val excluded = allModules.any { !it.getDiagnosis(diagnosisId)?.excludedCodes.isNullOrEmpty() }
                return allModules
                    .filterNot {
                        val travel = it.defaultName == "International Travel"
                        val dermatology = it.defaultName == "Skin" || it.id in listOf(14, 22, 37, 42)
                        // Example: when excluded is true, "Skin" is dropped and "Generic" kept,
                        // and when it is false, "Generic" is dropped and "Skin" kept. "Cellulitis"
                        // and ID 50 are dropped in both cases.
                        it.defaultName == "Cellulitis" ||
                                it.id in listOf(401, 40, 43, 44, 15, 16) ||
                                it.id == 50 ||
                                (excluded && (travel || dermatology)) ||
                                (!excluded && it.defaultName == "Generic")
                    }
            }
        }
    }
}
