/*
 * One custom share action passed from JavaScript; omitted fields stay empty strings.
 */
package com.zentato.expo.swissarmy.sharesheet

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

class CustomActionRecord : Record {
    @Field
    val id: String = ""

    @Field
    val label: String = ""

    @Field
    val icon: String = ""
}
