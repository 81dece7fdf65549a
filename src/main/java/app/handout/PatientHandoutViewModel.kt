/*
 * Holds the state behind a patient handout screen. It loads handout content for a diagnosis,
 * builds a selectable list of images, and emails the handout with an optional chosen image. On
 * creation it starts three collectors that turn entitlement, subscription and loading flows into
 * LiveData. loadDiagnosis must run first, because image building and sendEmail read the stored
 * diagnosis result. The view's local image choice lives in currentImage and becomes the published
 * selectedImage only through releaseSelectedImage; restoreSelectedImage copies it back.
 */
package app.handout

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.diagnosis.cache.DiagnosisCache
import app.display.subscription.PurchaseRepository
import app.display.subscription.SubscriptionRepository
import app.repository.UserInfoRepository
import com.zentato.android.R
import com.zentato.android.model.DiagnosisContent
import com.zentato.android.model.DiagnosisRequestParams
import com.zentato.android.model.Resource
import com.zentato.android.remote.Event
import com.zentato.android.remote.RemoteException
import com.zentato.android.remote.ZentaToApi
import com.zentato.android.remote.subscriptions.Entitlement
import com.zentato.android.subscription.CurrentSubscription
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.LocaleUtils
import result.Err
import result.Ok

/**
 * Manages state for getting and showing a latest patient handout
 */
class PatientHandoutViewModel(
  private val service: ZentaToApi,
  private val diagnosisRepository: DiagnosisCache,
  private val userInfoRepository: UserInfoRepository,
  private val subscriptionRepository: SubscriptionRepository,
  private val purchaseRepository: PurchaseRepository,
  private val dispatcher: CoroutineDispatcher
) : ViewModel() {


  /**
   * Starts visible; the subscription collector sets GONE when the first subscription's provider is
   * anything other than "play-store".
   */
  private val _subscriptionVisible = MutableLiveData(View.VISIBLE)
  val subscriptionVisibility = _subscriptionVisible

  /**
   * True when the patient handout entitlement is missing
   */
  private val _loading = MutableLiveData<Boolean>()
  val loading: LiveData<Boolean> = _loading

  /**
   * True while the CME paywall progress is visible
   */
  private val _cmeProgress = MutableLiveData(false)
  val cmeProgress: LiveData<Boolean> = _cmeProgress

  /**
   * Holds a string resource id picked from the first subscription's provider by
   * subscriptionManageTextId.
   */
  private val _manageSubscription = MutableLiveData(R.string.manage_my_subscription_text)
  val manageSubscriptionText: LiveData<Int> = _manageSubscription

  private val _diagnosisResult = MutableLiveData<Resource<PatientHandoutValues>>()
  val diagnosisResults: LiveData<Resource<PatientHandoutValues>> = _diagnosisResult

  private val _emailResult = MutableLiveData<Resource<String>>()
  val emailResults: LiveData<Resource<String>> = _emailResult

  /**
   * Published image choice, which sendEmail reads to decide whether an image goes in the email.
   */
  private val _selectedImage = MutableLiveData<ImageKey?>()

  val selectedImage: LiveData<ImageKey?> = _selectedImage

  /**
   * True if we should show the CME paywall because there are different sets of images between
   * the first set of images and the skin-of-color images
   */
  private val _cmePaywall = MutableLiveData<Boolean>()
  val cmePaywallProgress: LiveData<Boolean> = _cmePaywall

  private val _images = MutableLiveData<ImageListData>()
  val imageSelection: LiveData<ImageListData> = _images

  /**
   * Decides whether the skin-of-color ids or the standard image ids follow the sympticons in the
   * built list.
   */
  private var skinOfColor = false

  // image chosen in this view, marked as selected when the image list is built
  private var currentImage: ImageKey? = null

  /**
   * Together with languageCode, the key of the last load; loadDiagnosis skips a call that matches
   * both.
   */
  private var requestParams: DiagnosisRequestParams? = null

  private var languageCode: String? = null

  /**
   * Localized line passed to the email service; it stays empty until updatePatientInfo runs.
   */
  var patientInfoText: String = ""

    private set

  init {
    startObservers()
  }

  private fun startObservers() {
    // merge interleaves both flows, so whichever emits last decides loading; results that are not
    // Ok are ignored and leave the last value in place.
    viewModelScope.launch(context = dispatcher) {
      merge(
        userInfoRepository.entitlementsFlow(),
        subscriptionRepository.fetchFlow
      ).collect { result ->
        Log.d("PatientHandoutViewModel", "entitlements updated")
        when (result) {
          is Ok -> {
            // must have patient handout entitlement
            val canViewHandout =
              result.value.contains(Entitlement.VDX_FEATURE_PATIENT_HANDOUT)
            Log.d(
              "PatientHandoutViewModel",
              "patient handout is ${if (canViewHandout) "permitted" else "not permitted"}"
            )
            // Posted inverted, so an entitlement set without the handout feature posts true.
            _loading.postValue(!canViewHandout)
          }
          is Err -> {}
        }
      }
    }
    viewModelScope.launch(dispatcher) {
      // Only the first subscription of an Ok result is used; an empty list leaves the text and
      // visibility unchanged.
      subscriptionRepository.subscriptionStateFlow.collect { currentSubscription ->
        if (currentSubscription !is Ok) return@collect
        currentSubscription.value.firstOrNull()?.let { subscription ->
          _manageSubscription.postValue(subscriptionManageTextId(subscription))
          _subscriptionVisible.postValue(if (subscription.provider == "play-store") View.VISIBLE else View.GONE)
        }
      }
    }
    viewModelScope.launch(dispatcher) {
      subscriptionRepository.loadingFlow.collect {
        Log.d("PatientHandoutViewModel", "cme paywall progress visible: $it")
        _cmeProgress.postValue(it)
      }
    }
  }


  @StringRes
  private fun subscriptionManageTextId(
    currentSubscription: CurrentSubscription
  ): Int {
    // Any other provider, including "play-store", falls back to the default manage text.
    return when (currentSubscription.provider) {
      "app-store" -> R.string.manage_ios_subscription_text
      "web-store" -> R.string.manage_website_subscription_text
      "institution" -> R.string.subscription_managed_by_institution
      else -> R.string.manage_my_subscription_text
    }
  }


  private fun buildPatientInfoText(
    context: Context,
    languageCode: String,
    diagnosisName: String
  ): String {
    // Works on a copy so the context's own configuration is untouched; only the derived context
    // uses languageCode. LocaleUtils.toLocale accepts codes such as "es" or "en_US" and throws
    // IllegalArgumentException on a malformed code.
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocale(LocaleUtils.toLocale(languageCode))
    return context.createConfigurationContext(
      configuration
    ).getString(
      R.string.patient_info_for, diagnosisName
    )
  }

  /**
   * Builds the list of images that are available in the current view
   *
   * @param content the images to use; defaults to the current diagnosis result, nothing is built
   * when null
   */
  private fun buildImageItems(
    content: DiagnosisContent? = _diagnosisResult.value?.data?.patientHandoutData,
    onBuilt: (ImageListData) -> Unit
  ) {
    // onBuilt is not called here, so _images keeps its previous list.
    if (content == null) return
    var selectedIndex: Int? = null
    // Sympticons come first with the flag true, while photos below use false, so a sympticon and a
    // photo sharing an id are different keys.
    val list: MutableList<ImageData> =
      content.sympticonIds.mapIndexed { index, id ->
        ImageData(id = ImageKey(id, true), selected = false).also { selected ->
          selected.selected = selected.id == currentImage
          if (selected.id == currentImage) {
            selectedIndex = index
          }
        }
      }.toMutableList()
    // Only one of the two image sets is appended, chosen by skinOfColor.
    list += if (skinOfColor) {
      content.skinOfColorImageIds.mapIndexed { index, id ->
        ImageData(
          id = ImageKey(
            id,
            false
          ), selected = false
        ).also { selected ->
          selected.selected = selected.id == currentImage
          if (selected.id == currentImage) {
            selectedIndex = content.sympticonIds.size + index
          }
        }
      }
    } else {
      content.imageIds.mapIndexed { index, id ->
        ImageData(
          id = ImageKey(
            id,
            false
          ), selected = false
        ).also { selected ->
          selected.selected = selected.id == currentImage
          if (selected.id == currentImage) {
            selectedIndex = content.sympticonIds.size + index
          }
        }
      }
    }

    // selectedIndex stays null when currentImage is null or matches no item.
    onBuilt(ImageListData(list, selectedIndex))
  }


  fun clearImage() {
    currentImage = null
    // Uses setValue, so this must be called on the main thread; restoreSelectedImage and
    // setSkinOfColor post instead.
    buildImageItems { _images.value = it }
  }

  /**
   * Publishes the image chosen in this view as the selected image and clears the local choice
   */
  fun releaseSelectedImage() {
    _selectedImage.value = currentImage
    currentImage = null
    buildImageItems { _images.value = it }
  }

  fun restoreSelectedImage() {
    currentImage = _selectedImage.value
    buildImageItems { _images.postValue(it) }
  }

  /**
   * Update any relevant purchase data
   */
  fun refreshSubscriptions() {
    // Two separate launches staggered by their delays: product details are fetched after 200 ms
    // and the subscription after 250 ms. Their results reach the view through the repository flows
    // collected in startObservers.
    viewModelScope.launch {
      delay(200)
      purchaseRepository.fetchAvailableProductDetails()
    }
    viewModelScope.launch {
      delay(250)
      subscriptionRepository.fetchSubscription()
    }
  }

  fun sendEmail(recipient: String) {
    viewModelScope.launch {
      try {
        // Runs on the injected dispatcher; with no loaded data the IllegalStateException below is
        // caught and posted as an error result.
        val result = withContext(dispatcher) {
          val handoutValues =
            _diagnosisResult.value?.data ?: throw IllegalStateException("An internal error occurred")
          val languageCode = handoutValues.languageCode
          val diagnosisId = handoutValues.requestParameters.diagnosisId
          val moduleId = handoutValues.requestParameters.moduleId

          val pat = patientInfoText

          // The event is reported before either email call, so it goes out even when sending then
          // throws.
          val event = Event(172)
          event.putString("viewId", "171")
          if (moduleId != null) {
            event.putInt("moduleId", moduleId)
          }
          event.putInt("diagnosisId", diagnosisId)
          event.putString("controlId", "401")
          // Records whether a published image will be attached.
          event.putBoolean("imageCheck", _selectedImage.value != null)
          service.reportEvent(event.eventType, *event.toArray())

          // Reads the published selection, not currentImage, so a choice reaches the email only
          // after releaseSelectedImage.
          val shouldGoInEmail = _selectedImage.value
          if (shouldGoInEmail != null) {
            service.sendEmail(
              recipient, pat, diagnosisId, moduleId ?: throw IllegalStateException("An internal error occurred"),
              languageCode,
              shouldGoInEmail.imageOrSympticonId,
              shouldGoInEmail.isSympticon
            )
          } else {
            service.sendEmail(
              recipient, pat, diagnosisId, moduleId ?: throw IllegalStateException("An internal error occurred"),
              languageCode
            )
          }
        }
        // Wraps whatever the service's sendEmail returned; only IllegalStateException and
        // ServiceException are turned into error results.
        _emailResult.postValue(Resource(result))
      } catch (e: IllegalStateException) {
        _emailResult.postValue(Resource.fromError(e))
      } catch (e: RemoteException) {
        _emailResult.postValue(Resource.fromError(e))
      }
    }
  }

  /**
   * Should run before sendEmail, which otherwise sends the empty default text.
   */
  fun updatePatientInfo(context: Context, languageCode: String, diagnosisName: String) {
    patientInfoText = buildPatientInfoText(
      context, languageCode, diagnosisName
    )
  }

  fun loadDiagnosis(
    requestParameters: DiagnosisRequestParams,
    languageCode: String
  ) {
    // A repeat call with equal params and the same language changes nothing, so existing results
    // and images stay.
    if (requestParameters == requestParams && languageCode == this.languageCode) return
    requestParams = requestParameters
    this.languageCode = languageCode
    _diagnosisResult.postValue(Resource.loading())
    viewModelScope.launch {
      try {
        val content =
          withContext(dispatcher) {
            diagnosisRepository.getConsumerText(requestParameters, languageCode).also {
              // The name from the request parameters overwrites the one in the fetched content.
              it.name = requestParameters.diagnosisName
            }
          }
        // contentEquals compares element by element in order, so [1, 2] against [2, 1] sets the
        // flag true and equal arrays set it false.
        _cmePaywall.value = !content.imageIds.contentEquals(content.skinOfColorImageIds)
        // Keeps the request parameters and language beside the content, because sendEmail reads
        // diagnosisId, moduleId and languageCode from here.
        _diagnosisResult.postValue(Resource(PatientHandoutValues(content, requestParameters, languageCode)))
        buildImageItems(content) { _images.postValue(it) }
      } catch (e: RemoteException) {
        requestParams = null
        _diagnosisResult.postValue(Resource.fromError(e))
      }
    }
  }

  fun selectImage(image: ImageKey) {
    // Stores a copy, so later changes to the caller's key object do not change the selection.
    currentImage = image.copy(image.imageOrSympticonId, image.isSympticon)
    buildImageItems { _images.value = it }
  }

  fun setSkinOfColor(set: Boolean) {
    // Setting the same value again skips the rebuild.
    if (skinOfColor == set) return
    skinOfColor = set
    buildImageItems { _images.postValue(it) }
  }

  companion object
}
