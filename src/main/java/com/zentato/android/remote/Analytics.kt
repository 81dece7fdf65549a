/*
 * Defines the analytics contract the app reports through and the closed set of events it can log.
 * Each event is a name plus a parameter map built once in its constructor, which turns inputs such
 * as enums, dates and durations into strings or numbers. Implementations receive the finished
 * event through logEvent and read only name and parameters. Exception reporting funnels into
 * recordExceptionWithContext, which every implementation must provide.
 */
package com.zentato.android.remote

import com.zentato.android.model.Age
import com.zentato.android.model.DifferentialCategory
import com.zentato.android.model.Sex
import androidx.work.WorkInfo
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

interface Analytics {
    fun log(message: String?)
    fun setCustomKey(key: String, value: Int)
    fun logEvent(event: AnalyticsEvent)
    /**
     * Delegates with an empty context list, so implementations need to handle only the
     * two-argument form.
     */
    fun recordException(e: Throwable) {
        recordExceptionWithContext(e, emptyList())
    }
    fun recordExceptionWithContext(e: Throwable, additionalContext: List<String>)


    /**
     * Events compare by name and parameters, not by subclass or identity, and parameters defaults
     * to an empty map. Constructor arguments are not kept as properties but only placed in the
     * map, which is why they carry unused-parameter suppressions.
     */
    sealed class AnalyticsEvent(val name: String, val parameters: Map<String, Any?> = mapOf()) {
        // Define specialized events here...
        class VdxRequestReauthRecoveryEvent : AnalyticsEvent("vdx_request_reauth_recovery")
        class VdxRequestReauthFailureEvent : AnalyticsEvent("vdx_request_reauth_failure")
        // Logs the retry count as an Int under vdx_request_okay_retries; two instances with the
        // same count are equal.
        class VdxRequestOkayEvent(
            @Suppress("unused_parameter") okay_retries: Int
        ) : AnalyticsEvent(
            "vdx_request_okay",
            mapOf("vdx_request_okay_retries" to okay_retries)
        )
        class VdxRequestRetriesExceededEvent(
            @Suppress("unused_parameter") outcome: String
        ) : AnalyticsEvent(
            "vdx_request_retries_exceeded",
            mapOf("vdx_request_retries_exceeded_outcome" to outcome)
        )

        // The event name is fixed whatever the status; only the checkSubscriptionStatus parameter
        // varies.
        class AuthenticationStatusEvent(
            @Suppress("unused_parameter") status: String
        ) : AnalyticsEvent(
            "Authentication_With_No_License",
            mapOf("checkSubscriptionStatus" to status)
        )

        // Maps the state code to a label: 2 becomes CONNECTED, null becomes the string null, and
        // an unlisted code such as 7 is logged as its digits.
        class BillingConnectionStateEvent(
            @Suppress("unused_parameter") connectionState: Int?
        ) : AnalyticsEvent(
            "Billing_Client_Connection_State",
            mapOf("connectionState" to when(connectionState) {
                null -> "null"
                3 -> "CLOSED"
                2 -> "CONNECTED"
                1 -> "CONNECTING"
                0 -> "DISCONNECTED"
                else -> connectionState.toString()
            }),
        )

        // responseCode stays an Int in the map while message stays a String; the Query and Verify
        // billing events below build the same two-key map.
        class BillingSetupFinishedEvent(
            @Suppress("unused_parameter") responseCode: Int,
            @Suppress("unused_parameter") message: String
        ) : AnalyticsEvent(
            "Billing_Setup_Finished",
            mapOf("responseCode" to responseCode, "message" to message)
        )

        // Uses the category's analyticsLabel, so changing that label changes what is logged under
        // Tab.
        class ResultsTabSelectedEvent(
            @Suppress("unused_parameter") name: DifferentialCategory
        ) : AnalyticsEvent(
            "Results_Tab_Selected",
            mapOf("Tab" to name.analyticsLabel)
        )
        class QueryPurchasesResponseEvent(
            @Suppress("unused_parameter") responseCode: Int,
            @Suppress("unused_parameter") message: String
        ) : AnalyticsEvent(
            "Query_Purchases_Response",
            mapOf("responseCode" to responseCode, "message" to message)
        )

        class VerifyBillingClientEvent(
            @Suppress("unused_parameter") responseCode: Int,
            @Suppress("unused_parameter") message: String
        ) : AnalyticsEvent(
            "Verify_Billing_Client",
            mapOf("responseCode" to responseCode, "message" to message)
        )

        class QuerySkuDetailsResponseEvent(
            @Suppress("unused_parameter") responseCode: Int,
            @Suppress("unused_parameter") message: String
        ) : AnalyticsEvent(
            "Query_Sku_Details_Response",
            mapOf("responseCode" to responseCode, "message" to message)
        )

        class LaunchBillingFlowEvent(
            @Suppress("unused_parameter") sku: String,
            @Suppress("unused_parameter") responseCode: Int,
            @Suppress("unused_parameter") message: String
        ) : AnalyticsEvent(
            "Launch_Billing_Flow",
            mapOf("sku" to sku, "responseCode" to responseCode, "message" to message)
        )

        class OfflineModeChangedEvent(
            @Suppress("unused_parameter") isActivated: Boolean
        ) : AnalyticsEvent(
            "Offline_Mode_Changed",
            mapOf("Is_Activated" to isActivated)
        )

        // Version keeps only the calendar day, in yyyy-MM-dd with Locale.US and the device's
        // default time zone. A new SimpleDateFormat is built for each event, so no formatter is
        // shared between threads.
        class OfflineDataDownloadStartedEvent(
            @Suppress("unused_parameter") dataName: String,
            @Suppress("unused_parameter") version: Date,
            @Suppress("unused_parameter") isResumed: Boolean,
        ) : AnalyticsEvent(
            "Offline_Data_Download_Started",
            mapOf(
                "Name" to dataName,
                "Version" to SimpleDateFormat("yyyy-MM-dd", Locale.US).format(version),
                "Is_Resumed" to isResumed,
            )
        )

        // Uses the same day-only Version format as the download-started event, so the two can be
        // matched by Name and Version.
        class OfflineDataDeletedEvent(
            @Suppress("unused_parameter") dataName: String,
            @Suppress("unused_parameter") version: Date,
        ) : AnalyticsEvent(
            "Offline_Data_Deleted",
            mapOf(
                "Name" to dataName,
                "Version" to SimpleDateFormat("yyyy-MM-dd", Locale.US).format(version),
            )
        )

        // The id is logged as a String, not an Int; for example, 42 becomes "42".
        class EnteredChiefComplaintEvent(
            @Suppress("unused_parameter") finding: String,
            @Suppress("unused_parameter") complaintId: Int,
        ) : AnalyticsEvent(
            "Entered_Chief_Complaint",
            mapOf(
                "Complaint" to finding,
                "Complaint_Id" to complaintId.toString(),
            )
        )

        // Diagnosis_Id is logged as a String; PatientHandoutViewedEvent uses the same keys, so
        // only the event name tells the two apart.
        class ViewDiagnosisEvent(
            @Suppress("unused_parameter") name: String,
            @Suppress("unused_parameter") diagnosisId: Int,
        ) : AnalyticsEvent(
            "View_Diagnosis",
            mapOf(
                "Diagnosis" to name,
                "Diagnosis_Id" to diagnosisId.toString(),
            )
        )

        class PatientHandoutViewedEvent(
            @Suppress("unused_parameter") name: String,
            @Suppress("unused_parameter") diagnosisId: Int,
        ) : AnalyticsEvent(
            "Patient_Handout_Viewed",
            mapOf(
                "Diagnosis" to name,
                "Diagnosis_Id" to diagnosisId.toString(),
            )
        )

        // Logs the enum's label rather than its name; for example, TEXT is logged as Text.
        class PerformSearchEvent(
            @Suppress("unused_parameter") type: SearchType
        ) : AnalyticsEvent(
            "Perform_Search",
            mapOf(
                "Type" to type.label,
            )
        ) {
            enum class SearchType(val label: String) {
                FINDING("Finding"),
                DIAGNOSIS("Diagnosis"),
                TEXT("Text"),
            }
        }

        // Age and Sex are logged through their own toString, so their text form decides the
        // values.
        class DePatientInfoEvent(
            @Suppress("unused_parameter") age: Age,
            @Suppress("unused_parameter") sex: Sex
        ) : AnalyticsEvent(
            "DE_Patient_Info",
            mapOf(
                "Age" to age.toString(),
                "Sex" to sex.toString()
            )
        )

        // Duration is logged as a Long; its unit is whatever the caller passes.
        class DeImageAnalysisStatsEvent(
            @Suppress("unused_parameter") duration: Long
        ) : AnalyticsEvent(
            "DE_ImageAnalysis_Stats",
            mapOf("Duration" to duration)
        )

        class DeNumOfLesionsEvent(
            @Suppress("unused_parameter") numLesions: Int
        ) : AnalyticsEvent(
            "DE_Num_Of_Lesions",
            mapOf("NumLesions" to numLesions.toString())
        )

        // BodyLocation stays an Int, while DeBodyDistributionEvent converts its value to a String.
        class DeBodyLocationsEvent(
            @Suppress("unused_parameter") bodyLocation: Int
        ) : AnalyticsEvent(
            "DE_Body_Locations",
            mapOf("BodyLocation" to bodyLocation)
        )

        class DeBodyDistributionEvent(
            @Suppress("unused_parameter") bodyDistribution: Int
        ) : AnalyticsEvent(
            "DE_Body_Distribution",
            mapOf("BodyDistribution" to bodyDistribution.toString())
        )

        class DeImageAnalysisSelectionEvent(
            @Suppress("unused_parameter") lesionId: Int
        ) : AnalyticsEvent(
            "DE_Image_Analysis_Selection",
            mapOf("Lesion_Id" to lesionId.toString())
        )

        class DeSelectDiffLesionEvent(
            @Suppress("unused_parameter") lesionId: Int
        ) : AnalyticsEvent(
            "DE_Select_Diff_Lesion",
            mapOf("Lesion_Id" to lesionId.toString())
        )

        // For the following, the event name encodes everything interesting
        object QuizViewedEvent : AnalyticsEvent("Quiz_Viewed")
        // Each object is a single shared instance, yet its equality with other events still goes
        // through name and empty parameters.
        object CmeClaimCreditsViewedEvent : AnalyticsEvent("CME_Claim_Credits_Viewed")
        object CmeCertificatesViewedEvent : AnalyticsEvent("CME_Certificates_Viewed")
        object CmePotentialCreditsViewedEvent : AnalyticsEvent("CME_Potential_Credits_Viewed")
        object ViewedDxResultsEvent : AnalyticsEvent("Viewed_Dx_Results")
        object ViewedElronoBuilderEvent : AnalyticsEvent("Viewed_Elrono_Builder")
        object BillingClientLifecycleStartEvent : AnalyticsEvent("Billing_Client_Lifecycle_Start")
        object BillingClientCreatedEvent : AnalyticsEvent("Billing_Client_Created")
        object BillingClientStartConnectionEvent : AnalyticsEvent("Billing_Client_Start_Connection")
        object BillingServiceDisconnectedEvent : AnalyticsEvent("Billing_Service_Disconnected")
        object QueryPurchasesStartedEvent : AnalyticsEvent("Query_Purchases_Started")
        object DeStartWorkflowEvent : AnalyticsEvent("DE_Start_Workflow")
        object DeTakePictureEvent : AnalyticsEvent("DE_Take_Picture")
        object DeSelectPictureFromLibraryEvent : AnalyticsEvent("DE_Select_Picture_From_Library")

        object QuerySkuDetailsEvent :
            AnalyticsEvent("Query_Sku_Details")

        object OfflineDownloadSucceededEvent : AnalyticsEvent("Offline_Download_Succeeded")

        // Duration_In_Seconds uses Duration.seconds, which drops the fraction, so 2500 ms is
        // logged as 2. Reason maps SUCCEEDED and CANCELLED to their labels and every other value
        // to Failed.
        class OfflineDownloadStoppedEvent(
            @Suppress("unused_parameter") duration: Duration,
            @Suppress("unused_parameter") bytesDownloaded: Long,
            @Suppress("unused_parameter") reason: WorkInfo.State
        ) : AnalyticsEvent(
            "Offline_Download_Stopped",
            mapOf(
                "Duration_In_Seconds" to duration.seconds,
                "Bytes_Downloaded" to bytesDownloaded,
                "Reason" to when(reason) {
                    WorkInfo.State.SUCCEEDED -> "Succeeded"
                    WorkInfo.State.CANCELLED -> "Cancelled"
                    else -> "Failed"
                },
            )
        )

        // A null sku is logged as an empty string, so the map never holds null for sku.
        class PurchasesUpdatedEvent(
            @Suppress("unused_parameter") sku: String?,
            @Suppress("unused_parameter") responseCode: Int,
            @Suppress("unused_parameter") message: String
        ) : AnalyticsEvent(
            "Purchases_Updated",
            mapOf("sku" to sku.orEmpty(), "responseCode" to responseCode, "message" to message)
        )

        // Value equality makes separately built events with the same name and parameters equal,
        // for example two OfflineModeChangedEvent(true) instances, even across subclasses.
        override fun equals(other: Any?): Boolean {
            return other is AnalyticsEvent &&
                    name == other.name &&
                    parameters == other.parameters
        }

        // Hashes the same two fields that equals compares, so equal events share a hash code and
        // work as map or set keys.
        override fun hashCode(): Int {
            return arrayOf(name, parameters).contentHashCode()
        }

        // Prints the name and parameters, for example Event {Offline_Mode_Changed:
        // {Is_Activated=true}}.
        override fun toString(): String {
            return "Event {$name: $parameters}"
        }
    }

}
