/*
 * Share request options from JavaScript: file URI, MIME type, title and custom actions. Omitted
 * fields stay empty.
 */
package com.zentato.expo.swissarmy.sharesheet

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

class ShareWithCustomActionOptions : Record {
    @Field
    val fileUri: String = ""

    @Field
    val mimeType: String = ""

    @Field
    val title: String = ""

    @Field
    val actions: List<CustomActionRecord> = emptyList()
}
