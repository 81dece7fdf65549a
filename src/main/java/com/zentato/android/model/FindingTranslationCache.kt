/*
 * Builds a map from finding id to a Finding named by the string resource finding_<id> and caches
 * one map per locale. getFindingMap builds the map only on the first request for a locale, and
 * later calls for that locale return the same SparseArray instance.
 */
package com.zentato.android.model

import android.content.Context
import android.util.SparseArray
import app.ui.LocaleHelper
import java.util.Locale

object FindingTranslationCache {
    private val translationCache = mutableMapOf<Locale, SparseArray<Finding>>()

    private fun getFindingName(id: Int, context: Context) : String {
        // getIdentifier returns 0 when no such resource exists, and getString then throws
        // Resources.NotFoundException, so every listed id needs a matching string.
        return context.getString(context.resources.getIdentifier("finding_$id", "string", context.packageName))
    }

    private fun buildFindingMap(context: Context): SparseArray<Finding> {
        val ids = listOf(
        24364, 24363, 25942, 24366, 24157, 24156, 24158, 24160, 
        24159, 1101, 1102, 1103, 1202, 23523, 23524, 23525, 
        23526, 23527, 23528, 1203, 1204, 1270, 23535, 1208, 
        1205, 1268, 1206, 1207, 1209, 1256, 1212, 1213, 
        1275, 23532, 1272, 1276, 1214, 1216, 23536, 1215, 
        1218, 1217, 23533, 23534, 1219, 1220, 1222, 1221, 
        1224, 1225, 1223, 1226, 1227, 23530, 1231, 1233, 
        1234, 24430, 1245, 1241, 1238, 1237, 1239, 1244, 
        1249, 1271, 1248, 1247, 1246, 1250, 1252, 24513, 
        1251, 1253, 1254, 1255, 20192, 20198, 20203, 20200, 
        20195, 20197, 20196, 20202, 20207)

        // fold starts from an empty SparseArray and puts each finding under its id, so a repeated
        // id would keep the last entry.
        return ids.map {
            Finding(it, getFindingName(it, context))
        }.fold(SparseArray()) {
            map: SparseArray<Finding>, finding: Finding ->
            map.apply { put(finding.id, finding) }
        }
    }

    fun getFindingMap(context: Context): SparseArray<Finding> {
        val locale = LocaleHelper.getLocale(context)
        var map = translationCache[locale]
        // A locale not yet cached is built once and stored, so switching locales builds a separate
        // map and does not alter an existing one.
        if (map == null) {
            map = buildFindingMap(context)
            translationCache[locale] = map
        }
        return map
    }
}
