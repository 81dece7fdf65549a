package com.zentato.android

import android.Manifest
import android.accounts.AccountManager
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.elrono.PatientInfoDialogFragment
import app.offline.tagFor
import app.ui.AppPreferences2
import com.google.android.material.search.SearchView
import com.zentato.android.model.Account
import com.zentato.android.model.OfflineData
import com.zentato.android.model.Resource
import com.zentato.android.offline.OfflineFixtures
import navigator.MainNavigator
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Instant
import java.util.Date

/** Issue 26: with a pack in use and no server, Home's diagnosis lookup and the builder's first page search the pack. */
@RunWith(RobolectricTestRunner::class)
class OfflineSearchScreenTest {
    private val app = RuntimeEnvironment.getApplication() as Application

    /** Pack 42 of the stand-in (Measles is only there, Pruritus too) and the key a licensed account would carry. */
    private val item = JSONObject(File("stubs/server/data/offline.json").readText()).getJSONArray("items").getJSONObject(1)
    private val pack = OfflineData(item.getInt("addonLicenseId"), Date.from(Instant.parse(item.getString("version"))), item.getString("name"))

    @Test
    fun lookupAndComplaintSearchAnswerFromThePack() {
        // pack 42 downloaded and used as OfflineScreenTest does with pack 41, then the app's next start with no server
        AppTestUtil.signedInDemo()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = AppTestUtil.home(null)
        @Suppress("UNCHECKED_CAST")
        (activity.userRepository.accountResource as MutableLiveData<Resource<Account>>).value =
            Resource(OfflineFixtures.account(pack, key = item.getString("encryptionKey")))
        activity.onMenuAction(MainNavigator.NavigationTarget.OFFLINE_SETTINGS)
        val rows = { activity.findViewById<RecyclerView>(R.id.data_list) }
        AppTestUtil.waitFor("pack listed") { rows()?.childCount == 1 }
        rows().getChildAt(0).findViewById<View>(R.id.download).performClick()
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(pack.tagFor()).get() }
        AppTestUtil.waitFor("download queued") { work().isNotEmpty() }
        work().forEach { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id) }
        AppTestUtil.waitFor("installed pack offered") { rows().getChildAt(0)?.findViewById<View>(R.id.use_data)?.isEnabled == true }
        rows().getChildAt(0).findViewById<View>(R.id.use_data).performClick()
        AppTestUtil.waitFor("pack active") { AppPreferences2(app).offlineDataKey == pack.id }
        shadowOf(AccountManager.get(app)).addAuthenticator(AppTestUtil.ACCOUNT_TYPE)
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
        builder.findViewById<View>(R.id.button_build_differential).performClick()
        AppTestUtil.waitFor("complaint search") { AppTestUtil.destination(builder) == R.id.searchChiefComplaintFragment }
        builder.findViewById<SearchView>(R.id.search_view).editText.setText("prur")
        val complaints = builder.findViewById<RecyclerView>(R.id.search_list_view)
        AppTestUtil.waitFor("Pruritus listed") { AppTestUtil.find(complaints, View::class.java, "Pruritus") != null }
        complaints.findContainingItemView(AppTestUtil.find(complaints, View::class.java, "Pruritus")!!)!!.performClick()
        AppTestUtil.waitFor("differential home") { AppTestUtil.destination(builder) == R.id.differentialHomeFragment }
        val patient = builder.supportFragmentManager.findFragmentByTag(PatientInfoDialogFragment::class.java.simpleName) as DialogFragment
        AppTestUtil.waitFor("patient dialog") { patient.dialog?.isShowing == true }
        (patient.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val questions = AppTestUtil.root(builder).findViewById<RecyclerView>(R.id.recyclerView)
        AppTestUtil.waitFor("its questions") { AppTestUtil.find(questions, View::class.java, "Lesion type") != null }
    }
}
