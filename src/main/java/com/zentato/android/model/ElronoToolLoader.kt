/*
 * Loads findings and icon images from raw JSON resources into the constructor's shared maps and
 * builds the key questions for a module. The maps are changed in place. populateTools must load
 * findings, then icons, then attach the visual icons to one group icon, and finally prepend the
 * built key questions to the tool's list.
 */
package com.zentato.android.model

import android.content.Context
import android.util.JsonReader
import android.util.SparseArray
import com.zentato.android.Application
import com.zentato.android.R
import com.zentato.android.model.Tools.KeyQuestion
import java.io.InputStreamReader

class ElronoToolLoader(
        private val findingMap: SparseArray<Finding>,
        private val iconImageMap: SparseArray<IconImage>,
        private val visualFindingIconImageList: List<IconImage>,
        private val distributionFindingIconImageList: List<IconImage>
) {

    /**
     * For these module ids, buildKeyQuestions stops after the location question and skips the
     * distribution question.
     */
    private val LEGACY_SINGLE_LESION_MODULES = intArrayOf(11, 12, 13, 24, 29)

    private fun loadKeyQuestion(context: Context, fileId: Int): KeyQuestion? =
        JsonReader(InputStreamReader(context.resources.openRawResource(fileId))).use { KeyQuestion.fromJson4(it, findingMap, iconImageMap) }

    private fun loadFindings(fileId: Int) {
        JsonReader(InputStreamReader(Application.getAppContext().resources.openRawResource(fileId))).use { keyQuestionFindings ->
            keyQuestionFindings.beginArray()
            while (keyQuestionFindings.hasNext()) {
                val finding = Finding.fromJson(keyQuestionFindings)
                // An id already in the map keeps its existing Finding, so for a duplicate id the first
                // file loaded wins.
                if (findingMap.indexOfKey(finding.id) < 0)
                    findingMap.put(finding.id, finding)
            }
            keyQuestionFindings.endArray()
        }
    }

    private fun loadIconImages(fileId: Int) {
        JsonReader(InputStreamReader(Application.getAppContext().resources.openRawResource(fileId))).use { keyQuestionFindings ->
            keyQuestionFindings.beginArray()
            while (keyQuestionFindings.hasNext()) {
                val finding = Finding.fromJson(keyQuestionFindings)
                val iconImage = IconImage(finding)
                // Unlike loadFindings, put replaces any icon already stored under the same id.
                iconImageMap.put(finding.id, iconImage)
            }
            keyQuestionFindings.endArray()
        }
    }

    fun populateTools(tools: Tools) {
        loadFindings(R.raw.skin_lesion_finding)
        loadFindings(R.raw.skin_location_findings)
        loadFindings(R.raw.skin_distribution_findings)
        loadIconImages(R.raw.skin_lesion_finding)

        // This has to run after loadIconImages so the icon under this id has been loaded; if the
        // icon is absent, nothing is attached.
        val visualGroupIconImage = iconImageMap[24341]
        if (visualGroupIconImage != null && visualFindingIconImageList.isNotEmpty()) {
            visualGroupIconImage.childIcons.addAll(visualFindingIconImageList)
        }
        val context: Context = Application.getAppContext()
        // Inserting at index 0 puts the built questions, in their built order, ahead of any
        // already in the list.
        tools.keyQuestions.addAll(0, buildKeyQuestions(context, tools.moduleId))
    }

    fun buildKeyQuestions(context: Context, moduleId: Int): List<KeyQuestion> {
        val keyQuestions = mutableListOf<KeyQuestion>()
        if (visualFindingIconImageList.isNotEmpty()) {
            // The !! throws if the resource yields no KeyQuestion.
            keyQuestions += loadKeyQuestion(context, R.raw.skin_lesion_key_questions)!!
        }
        // With visual icons and no distribution icons, module 12 gets [lesion, location] and
        // module 5 gets [lesion, location, distribution]. If distribution icons exist, at most the
        // lesion question is added.
        if (distributionFindingIconImageList.isEmpty()) {
            keyQuestions += loadKeyQuestion(context, R.raw.skin_location_key_questions)!!

            if (LEGACY_SINGLE_LESION_MODULES.contains(moduleId)) {
                return keyQuestions
            }

            keyQuestions += loadKeyQuestion(context, R.raw.skin_distribution_key_questions)!!
        }
        return keyQuestions
    }
}
