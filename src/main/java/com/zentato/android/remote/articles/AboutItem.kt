package com.zentato.android.remote.articles

import app.reflect.g_2
import app.reflect.i_2

@i_2(generateAdapter = true)
data class AboutItem(@g_2(name = "href") val href: String = "")
