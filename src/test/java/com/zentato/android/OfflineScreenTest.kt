package com.zentato.android

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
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
import com.zentato.android.model.OfflineData
import com.zentato.android.model.Resource
import com.zentato.android.model.Sex
import com.zentato.android.offline.OfflineFixtures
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
import java.time.Instant
import java.util.Date

/**
 * A pack listed on the offline screen is downloaded from the server, extracted and put in use; the next start,
 * with the server stopped, confirms the account from the pack's stored record (the start asks the app's authenticator, as
 * the system does: AppTestUtil.SystemAccountManager), goes on as an online start does, and the pack answers alone (the
 * differential, Home's diagnosis lookup, the builder's first page) and is listed as in use.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppTestUtil.SystemAccountManager::class])
class OfflineScreenTest {
    private val app = RuntimeEnvironment.getApplication() as Application

    /** A pack of the stand-in (stubs/server/data/offline.json) and the key it is encrypted under: what a licensed account's
     *  getStatus.do would carry (never served). */
    private fun item(index: Int) = JSONObject(File("stubs/server/data/offline.json").readText()).getJSONArray("items").getJSONObject(index)

    /** Signed in online, the user downloads the stand-in's pack [index] on the Offline mode screen and taps "Use this data". */
    private fun usePack(index: Int): OfflineData {
        val item = item(index)
        val pack = OfflineData(item.getInt("addonLicenseId"), Date.from(Instant.parse(item.getString("version"))), item.getString("name"))
        AppTestUtil.signedInDemo()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = AppTestUtil.home(null)
        AppTestUtil.waitFor("account loaded") { activity.currentAccount != null } // the start has fetched the stand-in's account
        // The stand-in's account has no add-on licence; here (test code only) it owns the pack as a licensed one does.
        @Suppress("UNCHECKED_CAST")
        (activity.zentaToApi.accountResource as MutableLiveData<Resource<Account>>).value =
            Resource(OfflineFixtures.account(pack, key = item.getString("encryptionKey")))
        activity.onMenuAction(MainNavigator.NavigationTarget.OFFLINE_SETTINGS)
        val rows = { activity.findViewById<RecyclerView>(R.id.data_list) }
        AppTestUtil.waitFor("pack listed") { rows()?.childCount == 1 }
        assertEquals(listOf<String>(), AppTestUtil.unreadable(rows().parent as View))

        rows().getChildAt(0).findViewById<View>(R.id.download).performClick()
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(pack.tagFor()).get() }
        AppTestUtil.waitFor("download queued") { work().isNotEmpty() }
        work().forEach { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id) } // on Wi-Fi
        AppTestUtil.waitFor("downloaded and extracted") { work().size == 2 && work().all { it.state == WorkInfo.State.SUCCEEDED } }
        AppTestUtil.waitFor("installed pack offered") { rows().getChildAt(0)?.findViewById<View>(R.id.use_data)?.isEnabled == true }
        assertEquals(listOf<String>(), AppTestUtil.unreadable(rows().parent as View))
        rows().getChildAt(0).findViewById<View>(R.id.use_data).performClick()
        AppTestUtil.waitFor("pack active") { AppPreferences2(app).offlineDataKey == pack.id }
        return pack
    }

    @Test
    fun ownedPackIsDownloadedActivatedAndAnswersWithTheServerStopped() {
        usePack(0)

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

    @Test
    fun lookupAndComplaintSearchAnswerFromThePack() {
        usePack(1) // Measles is only in pack 42, Pruritus too
        TestServer.stop()
        app.initServices()
        OfflineFixtures.useSqliteWithFts5()

        // Home's diagnosis lookup: "meas" lists Measles, whose page a tap opens
        val lookup = AppTestUtil.home(null)
        lookup.findViewById<View>(R.id.button_search_diagnosis).performClick()
        AppTestUtil.waitFor("lookup") { AppTestUtil.destination(lookup) == R.id.searchFragment }
        lookup.findViewById<EditText>(R.id.search_mode_edit_text).setText("meas")
        val matches = lookup.findViewById<RecyclerView>(R.id.search_list_view)
        AppTestUtil.waitFor("Measles listed") { AppTestUtil.find(matches, View::class.java, "Measles") != null }
        matches.findContainingItemView(AppTestUtil.find(matches, View::class.java, "Measles")!!)!!.performClick()
        AppTestUtil.waitFor("Measles' page") { AppTestUtil.destination(lookup) == R.id.diagnosisDetailsFragment
            && AppTestUtil.text(AppTestUtil.root(lookup)).contains("Rash starts at the hairline") }

        // the builder's first page: "prur" lists Pruritus, and a tap goes on (past the patient dialog) to its questions
        val builder = AppTestUtil.home(null)
        val questions = AppTestUtil.keyQuestions(builder, "prur", "Pruritus")
        AppTestUtil.waitFor("its questions") { AppTestUtil.find(questions, View::class.java, "Lesion type") != null }
    }
}
