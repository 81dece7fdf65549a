package com.zentato.android

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.ToggleButton
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.offline.tagFor
import app.ui.AppPreferences2
import com.zentato.android.model.Account
import com.zentato.android.model.Age
import com.zentato.android.model.Diagnosis
import com.zentato.android.model.ElronoRequestParams
import com.zentato.android.model.Finding
import com.zentato.android.model.Resource
import com.zentato.android.model.Sex
import com.zentato.android.offline.OfflineFixtures
import com.zentato.android.offline.OfflineFixtures.PACK
import com.zentato.android.differential.DifferentialViewModel
import navigator.MainNavigator
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * N1 + N4: a pack listed on the offline screen is downloaded from the server, extracted and put in use; the next start,
 * with the server stopped, confirms the account from the pack's stored record (the start asks the app's authenticator, as
 * the system does: AppTestUtil.SystemAccountManager), goes on as an online start does, and the pack answers alone and is
 * listed as in use.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppTestUtil.SystemAccountManager::class])
class OfflineScreenTest {
    private val app = RuntimeEnvironment.getApplication() as Application

    /** The key the stand-in encrypts pack 41 under: what a licensed account's getStatus.do would carry (never served). */
    private val packKey = JSONObject(File("stubs/server/data/offline.json").readText()).getJSONArray("items")
        .getJSONObject(0).getString("encryptionKey")

    @Test
    fun ownedPackIsDownloadedActivatedAndAnswersWithTheServerStopped() {
        AppTestUtil.signedInDemo()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = AppTestUtil.home(null)
        AppTestUtil.waitFor("account loaded") { activity.currentAccount != null } // the start has fetched the stand-in's account
        // The stand-in's account has no add-on licence; here (test code only) it owns pack 41 as a licensed one does.
        @Suppress("UNCHECKED_CAST")
        (activity.userRepository.accountResource as MutableLiveData<Resource<Account>>).value = Resource(OfflineFixtures.account(PACK, key = packKey))
        activity.onMenuAction(MainNavigator.NavigationTarget.OFFLINE_SETTINGS)
        val rows = { activity.findViewById<RecyclerView>(R.id.data_list) }
        AppTestUtil.waitFor("pack listed") { rows()?.childCount == 1 }
        assertEquals(listOf<String>(), AppTestUtil.unreadable(rows().parent as View))

        rows().getChildAt(0).findViewById<View>(R.id.download).performClick()
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(PACK.tagFor()).get() }
        AppTestUtil.waitFor("download queued") { work().isNotEmpty() }
        work().forEach { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id) } // on Wi-Fi
        AppTestUtil.waitFor("downloaded and extracted") { work().size == 2 && work().all { it.state == WorkInfo.State.SUCCEEDED } }
        AppTestUtil.waitFor("installed pack offered") { rows().getChildAt(0)?.findViewById<View>(R.id.use_data)?.isEnabled == true }
        assertEquals(listOf<String>(), AppTestUtil.unreadable(rows().parent as View))
        rows().getChildAt(0).findViewById<View>(R.id.use_data).performClick()
        AppTestUtil.waitFor("pack active") { AppPreferences2(app).offlineDataKey == PACK.id }

        // the app's next start, with no server: the authenticator signs the offline service in from the account record that
        // "Use this data" stored (the user info it cannot answer ends as a failed fetch does, not in a crash); the account is
        // licensed, so the start goes on past the licence check to the welcome tour, which this user has not taken
        TestServer.stop()
        app.initServices()
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        val next = try {
            Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
                .also { AppTestUtil.waitFor("welcome tour") { crashes.isNotEmpty() || AppTestUtil.shown(it) is WelcomeFragment && AppTestUtil.shown(it).view != null } }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(listOf<Throwable>(), crashes)
        assertTrue(AppTestUtil.text(AppTestUtil.root(next)).contains(next.getString(R.string.welcome_region_pref_title)))
        AppTestUtil.root(next).findViewById<View>(R.id.skipButton).performClick()
        AppTestUtil.waitFor("home") { AppTestUtil.shown(next) is MainFragment }
        // the app's differential is answered from the pack, and the Offline mode screen shows the pack in use
        val differential = next.viewModelFactory.create(DifferentialViewModel::class.java)
        val rash = Finding(3, null)
        differential.requestElrono(ElronoRequestParams(100, listOf(rash), listOf(rash, Finding(1, null), Finding(4, null)),
            Age.AGE_2_TO_12_YEARS, Sex.FEMALE, listOf(), false))
        AppTestUtil.waitFor("differential") { differential.results.value?.isLoading == false }
        assertEquals("Varicella", (differential.results.value!!.data!!.diagnoses.first() as Diagnosis).name)
        next.onMenuAction(MainNavigator.NavigationTarget.OFFLINE_SETTINGS)
        val inUse = { next.findViewById<RecyclerView>(R.id.data_list)?.getChildAt(0)?.findViewById<ToggleButton>(R.id.use_data) }
        AppTestUtil.waitFor("pack listed in use") { inUse()?.text == next.getString(R.string.offline_use_data_on) }
    }
}
