package com.zentato.android.remote.articles

import app.reflect.g_2
import app.reflect.i_2

@i_2(generateAdapter = true)
data class ArticleTextBlock(
    @g_2(name = "acf_fc_layout") val acf_fc_layout: String = "",
    @g_2(name = "text") val text: String = ""
)
