/*
 * Serves the app's remote-service contract from a locally installed SQLite data pack instead of a
 * network. A lazily built DifferentialApi, opened over JDBC on the active pack's file, answers
 * every query, and each result is converted from the data-layer types into the app's model objects
 * (Diagnosis, Tools, DiagnosisDetails, term suggestions). Account state lives in one LiveData:
 * signIn fills it from the stored account record, and signOut and clearAccount empty it. Events
 * are saved locally. Image requests read encrypted files from the pack while data is active and
 * otherwise defer to the superclass. The api is created on first use, so a data pack must be
 * selected and installed before any query.
 */
package com.zentato.android.remote

import android.content.Context
import android.util.SparseArray
import android.webkit.WebViewClient
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.database.latestDate
import app.database.TermType
import app.database.getCodeId
import app.database.getTermType
import app.database.pickViewSort
import app.database.takeScoringItems
import app.database.viewClasses
import app.diagnosis.AccuDxManifest
import app.diagnosis.AutocompleteMatch
import app.diagnosis.Diagnosis2
import app.diagnosis.DiagnosisText
import app.diagnosis.ExamCategory
import app.diagnosis.Finding2
import app.diagnosis.IconImage2
import app.diagnosis.Image
import app.diagnosis.ImageMatch
import app.diagnosis.KeyQuestion
import app.diagnosis.Sympticon
import app.diagnosis.data.DifferentialApiImpl
import app.diagnosis.data.SqlDiagnosisRepository
import app.diagnosis.model.DifferentialApi
import app.diagnosis.model.DifferentialParams
import app.diagnosis.model.KeyValue
import app.diagnosis.model.SelectedFinding
import app.health.MedicalConstants
import app.image.ImageRequest
import app.image.SponsorImageRequest
import app.image.SympticonRequest
import data.offline.OfflineDataRepository
import app.ui.AppPreferences
import app.ui.LocaleHelper
import app.web.OfflineWebViewClient
import com.zentato.android.R
import com.zentato.android.auth.AuthResponse
import com.zentato.android.dermexpert.CommonFinding
import com.zentato.android.model.Account
import com.zentato.android.model.CheckPasswordStrengthResult
import com.zentato.android.model.Diagnosis
import com.zentato.android.model.DiagnosisDetails
import com.zentato.android.model.DiagnosisRequestParams
import com.zentato.android.model.DiagnosisText as DxText
import com.zentato.android.model.DynamicLink
import com.zentato.android.model.Finding
import com.zentato.android.model.FindingTerm
import com.zentato.android.model.FindingTermSuggestions
import com.zentato.android.model.IconImage
import com.zentato.android.model.Module
import com.zentato.android.model.OfflineData
import com.zentato.android.model.Resource
import com.zentato.android.model.QuizViewModel
import com.zentato.android.model.SearchTerm
import com.zentato.android.model.SearchTermData
import com.zentato.android.model.SearchTermResponse
import com.zentato.android.model.DiagnosisTerm
import com.zentato.android.model.TermCollection
import com.zentato.android.model.Tools
import com.zentato.android.model.DifferentialCategory
import com.zentato.android.model.ElronoRequestParams
import com.zentato.android.model.ElronoToolLoader
import com.zentato.android.remote.articles.Article
import com.zentato.android.remote.articles.FullArticle
import com.zentato.android.subscription.AcknowledgeSubscriptionResponse
import com.zentato.android.subscription.ZentaToSubscriptionResponse
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.sql.DriverManager
import java.sql.SQLException
import java.time.Instant
import java.time.OffsetDateTime
import org.sqldroid.SQLDroidDriver

@Keep
class SQLiteService(
    private val context: Context,
    private val preferenceService: AppPreferences,
    private val offlineDataService: OfflineDataRepository,
    private val analytics: Analytics
) : RemoteServiceImpl(analytics, null, null, preferenceService) {
    /**
     * Null means signed out. signIn sets loading, then success or error. getAccount reads the data
     * of whatever resource is present, so it returns null while loading or after an error.
     */
    private val accountResource: MutableLiveData<Resource<Account>?> = MutableLiveData<Resource<Account>?>().apply { value = null }

    /**
     * Built once, on first access from any method. If the initializer throws, lazy stays
     * uninitialized and the next access runs the whole chain again. The checks run in order, so
     * the first missing piece decides the message. For example, a selected pack with a null
     * dataPath fails with "isn't installed" before any file is touched.
     */
    private val api: DifferentialApi by lazy {
        try {
            val dataPack = offlineDataService.activeDataLive.value ?:
                throw RemoteException("Cannot initialize API. No active data pack selected")
            val activeData = offlineDataService.findData(dataPack) ?:
                throw RemoteException("Cannot initialize API. No active data pack selected")
            val dataPath = activeData.dataPath ?:
                throw RemoteException("Cannot initialize API. Active data pack isn't installed")
            // dataPath is resolved relative to the app's private files directory. A path that does
            // not exist there counts as not installed.
            val dataFile = File(context.filesDir, dataPath).takeIf { it.exists() } ?:
                throw RemoteException("Cannot initialize API. Active data pack isn't installed")
            // Registers the SQLDroid driver so DriverManager can resolve the jdbc:sqlite URL on
            // the next line. Because of lazy, this runs once per successful initialization.
            DriverManager.registerDriver(SQLDroidDriver())
            // The connection is handed to the repository and stays open for the life of the api.
            val db = DriverManager.getConnection("jdbc:sqlite:${dataFile.absolutePath}")
            DifferentialApiImpl.builder(SqlDiagnosisRepository(db)).build()
        } catch (e: FileNotFoundException) {
            // Only FileNotFoundException is rewrapped here. The RemoteExceptions thrown above, and
            // any other exception, propagate unchanged.
            throw RemoteException("Error: A 'data.sqlite' must be placed under assets prior to running sqlite builds.", e)
        }
    }

    override fun getAccount(): Account? = accountResource.value?.data

    /**
     * Exposes the same LiveData that signIn and clearAccount write, so observers see every state
     * change.
     */
    override fun getAccountResource(): LiveData<Resource<Account>> = accountResource as LiveData<Resource<Account>>

    /**
     * Passes the current account, or null when signed out, to the license lookup and returns the
     * result as a mutable copy.
     */
    override fun listOfflineData(): List<OfflineData> =
        offlineDataService.getLicensesFor(accountResource.value?.data).toMutableList()

    override fun clearAccount() {
        accountResource.value = null
    }

    /**
     * There is no server to reach, so there is nothing to check.
     */
    override fun ping() {}

    /**
     * Events without a time are stamped with the current time, and the whole batch is saved in one
     * call. The default response is always returned.
     */
    override fun recordEvents(vararg events: Event): LogEventResponse {
        events.map {
            if (it.time == null) it.copy(time = OffsetDateTime.now()) else it
        }.also {
            offlineDataService.saveEvents(it)
        }

        return LogEventResponse.getDefaultResponse()
    }

    /**
     * Builds a single event stamped now, with the string params attached through putAll, and saves
     * it at once.
     */
    override fun reportEvent(eventCode: Int, vararg params: String) {
        val event = Event(eventCode, OffsetDateTime.now()).putAll(*params)

        offlineDataService.saveEvents(listOf(event))
    }

    /**
     * Nothing is fetched; this returns the account cached by signIn.
     */
    override fun fetchAccount(): Account? = getAccount()

    /**
     * Signs in from the stored account record through signIn, on the caller's background thread.
     * The token never expires and nothing offline checks it.
     */
    override fun fetchAuthToken(username: String?, password: String?): AuthResponse {
        signIn(username, password)
        return AuthResponse("offline", Instant.MAX)
    }

    override fun checkPasswordStrength(email: String?, password: String?): CheckPasswordStrengthResult =
        throw UnsupportedOperationException("can't check password strength in standalone")

    /**
     * Requests go to the pack, not a server, so the token is not kept.
     */
    override fun setAuthToken(authToken: String) {}

    fun getCsrfToken(): String = TODO("Not yet implemented")

    override fun setLanguageAndRegion(language: String?, region: String?, headerEnabled: Boolean) {}

    /**
     * Its database reads must run off the main thread, so each state is posted to the main thread.
     */
    @Synchronized
    fun signIn(username: String?, password: String?) {
        accountResource.postValue(Resource.loading())
        val accountRecord = (offlineDataService.getAccountRecord())

        if (accountRecord != null) {
            // The account combines the stored record with the licenses looked up from its addon
            // license list.
            Account(accountRecord, offlineDataService.queryLicenses(accountRecord.addonLicenses)).apply {
                // Reading api here forces its lazy initialization. A missing data pack therefore
                // throws RemoteException at this point, after the resource was already set to
                // loading.
                api.version.run {
                    setVersion(majorVersionNumber, minorVersionNumber, incrementedVersionNumber)
                }
                accountResource.postValue(Resource(this))
            }
        } else
            RemoteException("No account details are present").run {
                accountResource.postValue(Resource.fromError(this))
                analytics.recordException(this)
                throw this
            }
    }

    /**
     * Deactivates the data pack first, then empties the account resource.
     */
    fun signOut() {
        offlineDataService.activate(null, null)
        clearAccount()
    }

    /**
     * Term codes come from each match's qualified key ("d-7", "f-12") instead of the default id
     * used by asSearchSuggestions.
     */
    @Throws(RemoteException::class)
    fun autocomplete(query: String): TermCollection =
        try {
            api.autocomplete(query).asSearchSuggestions(AutocompleteMatch::key)
        } catch (e: SQLException) {
            throw RemoteException("Autocomplete failed", e)
        }

    @Throws(RemoteException::class)
    override fun autocompleteFindings(query: String, moduleId: Int, findingTypeId: Int): FindingTermSuggestions {
        // An empty query is rejected before any database access.
        if (query.isEmpty()) throw IllegalArgumentException()

        return try {
            // An id of 0 is passed to the api as null; any other value is passed as given.
            api.searchFindings(
                query,
                moduleId.takeIf { it != 0 },
                findingTypeId.takeIf { it != 0 },
            ).asFindingTermSuggestions()
        } catch (e: SQLException) {
            throw RemoteException("Autocomplete failed", e)
        }
    }

    override fun fetchLatestArticles(): List<Article> {
        throw UnsupportedOperationException("no articles in standalone")
    }

    override fun fetchArticle(id: String): FullArticle? {
        throw UnsupportedOperationException("no articles in standalone")
    }

    fun fetchAvailableSubscriptions(): ZentaToSubscriptionResponse =
        throw NotImplementedError("No implementation for offline use")

    override fun acknowledgeSubscriptionPurchase(
        packageName: String?,
        sku: String?,
        purchaseToken: String?,
        orderId: String?
    ): AcknowledgeSubscriptionResponse = throw NotImplementedError("No implementation for offline use")

    /**
     * Returns a new empty list, not a shared instance.
     */
    override fun fetchCommonFindings(): List<CommonFinding> = ArrayList()

    /**
     * The pack's term search, in the form of the online one: findings from the api's finding
     * search and diagnoses from autocomplete's DIAGNOSIS matches. A term's id is the match id, so
     * Home's lookup builds the "d-<id>" code fetchModuleForTerm reads.
     */
    @Throws(RemoteException::class)
    override fun fetchDiagnosisTerms(query: String): SearchTermResponse =
        try {
            SearchTermResponse(SearchTermData(
                api.searchFindings(query, null, null).asSearchTerms(),
                api.autocomplete(query).filter { it.type == AutocompleteMatch.MatchType.DIAGNOSIS }.asSearchTerms()
            ))
        } catch (e: SQLException) {
            throw RemoteException("Term search failed", e)
        }

    /**
     * The pack has one term search; the builder's first page reads the findings of its answer.
     */
    @Throws(RemoteException::class)
    override fun fetchChiefComplaints(query: String): SearchTermResponse = fetchDiagnosisTerms(query)

    /**
     * Converts the elrono params, adds the region from getRegionId, and asks the api for a
     * differential. Only the items kept by takeScoringItems become
     * Diagnosis objects.
     */
    override fun fetchMatchingDiagnoses(params: ElronoRequestParams): QuizViewModel =
        api.getDifferential(
            params.toDifferentialParams(),
            null,
            getRegionId()
        ).let { diffResult ->

            val matches = takeScoringItems(diffResult.differential).map {
                // Arguments are positional and must follow the order of Diagnosis.create. View
                // sort class ids are mapped through findById into a set, so repeated ids collapse
                // into one entry.
                Diagnosis.create(
                    it.diagnosis.subSortOrder,
                    it.diagnosis.id,
                    it.diagnosis.name,
                    it.diagnosis.headline,
                    it.sortPriority,
                    it.diagnosis.severityLevel,
                    it.diagnosis.description,
                    it.diagnosis.sexCodes,
                    it.viewSortClasses.map { DifferentialCategory.findById(it) }.toSet(),
                    it.summary,
                    it.diagnosis.summary,
                    it.matchCount,
                    it.matchStrength,
                    it.findingIdMatchList,
                    it.diagnosis.consumerTextLanguageCodes.isNotEmpty(),
                    it.diagnosis.consumerTextLanguageCodes
                ).also { d ->
                    d.addImageMatchData(
                        it.imageMatchList,
                        it.skinOfColorImageMatchList,
                        it.sympticonList
                    )
                }
            }

            // The count passed is the size of params.selectedFindings, not of the flattened
            // finding ids. The view sort comes from pickViewSort over the whole differential.
            QuizViewModel.create(
                params.selectedFindings.size,
                matches,
                DifferentialCategory.findById(pickViewSort(diffResult.differential)),
                diffResult.differential.viewClasses.map { DifferentialCategory.findById(it) }.toSet(),
                diffResult.statistics.isBestMatchInConsiderFirst,
                diffResult.statistics.isTooBroad
            )
        }

    /**
     * Builds the elrono tool for a module from the api's finding details, with the given required
     * and selected findings marked.
     */
    override fun fetchDiffDxTools(
        moduleId: Int,
        requiredFindings: List<Finding>?,
        selectedFindings: List<Finding>?
    ): Tools {
        // Null lists become empty arrays. The same requiredIds later decides which converted
        // findings are flagged as required.
        val requiredIds = requiredFindings?.map { it.id }?.toIntArray() ?: IntArray(0)
        val selectedIds = selectedFindings?.map { it.id }?.toIntArray() ?: IntArray(0)

        // SQL errors and IllegalArgumentException from the lookup are both wrapped in the same
        // localized message, with the cause kept.
        val toolData = try {
            api.getFindingDetails(moduleId, requiredIds, selectedIds)
        } catch (e: SQLException) {
            throw RemoteException(context.getString(R.string.error_loading_elrono_builder), e)
        } catch (e: IllegalArgumentException) {
            throw RemoteException(context.getString(R.string.error_loading_elrono_builder), e)
        }

        return Tools().apply {
            chiefComplaint = toolData.chiefComplaint
            this.moduleId = moduleId
            this.moduleName = toolData.moduleName

            // Converted key questions keep the api's order. The fallback branch below may insert
            // more key questions ahead of them.
            keyQuestions = toolData.keyQuestions.map { it.convertKeyQuestion(iconImageContainers = toolData.iconImages, requiredFindingIds = requiredIds) }

            // Keyed by finding id. If two tool findings share an id, the later one overwrites the
            // earlier.
            val findingMap = SparseArray<Finding>().apply {
                toolData.toolFindings.forEach {
                    put(it.findingId, it.convertFinding())
                }
            }

            // Filled only in the fallback branch below. Otherwise it stays empty and is not stored
            // on Tools.
            val iconImageMap = SparseArray<IconImage>()

            // Without icon image containers, the Light Skin key questions are built from the
            // visual and distribution finding icon images, rooted at finding 24341
            if (moduleId != toolData.accuDxManifest.master && toolData.lesionType == ExamCategory.LIGHT_SKIN && toolData.iconImages.isEmpty()) {
                iconImageMap.put(
                    24341,
                    IconImage(Finding(24341, null)).also {
                        it.childIcons.addAll(toolData.visualFindingIconImages.convertIconImages())
                    }
                )

                // The generated key questions are inserted at index 0, so they come before every
                // converted one. The visual icon images are converted again here, giving the
                // loader a list separate from the children attached to the root above.
                keyQuestions.addAll(
                    0,
                    ElronoToolLoader(
                        findingMap,
                        iconImageMap,
                        toolData.visualFindingIconImages.convertIconImages(),
                        toolData.distributionFindingIconImages.convertIconImages()
                    ).buildKeyQuestions(context, moduleId)
                )
            }

            // Every required finding is flagged isRequired. associateBy keeps the last finding for
            // a repeated id.
            this.requiredFindings = toolData.requiredFindings.map { it.convertFinding().apply { isRequired = true } }.associateBy { it.id }

            // A selected finding is flagged required only when its id is also among the request's
            // required ids.
            this.selectedFindings = toolData.selectedFindings.map { it.convertFinding().apply { isRequired = it.findingId in requiredIds } }.associateBy { it.id }

            // The same map the loader read above, holding every tool finding by id.
            this.findingMap = findingMap
        }
    }

    override fun fetchMedCitationPage(diagnosisId: Int, findingId: Int): String = api.getFindingCitations(diagnosisId, findingId)

    /**
     * Looks up the diagnosis under the request's findings and copies image ids, sympticon ids, the
     * texts in the requested language and the contributors into a new DiagnosisDetails.
     */
    override fun fetchConsumerText(
        requestParams: DiagnosisRequestParams,
        langCode: String?
    ): DiagnosisDetails = try {
        api.getDiagnosisDetails(
            requestParams.diagnosisId,
            requestParams.toDifferentialParams()
        ).let { diagnosisDetails ->
            val consumerText = DiagnosisDetails().apply {
                // Image ids come from each image's encodedId, in list order.
                imageIds = (diagnosisDetails.diagnosis.imageList as List<Image>).map { it.encodedId }.toIntArray()
                skinOfColorImageIds = (diagnosisDetails.diagnosis.distributionImages as List<Image>).map { it.encodedId }.toIntArray()
                sympticonIds = diagnosisDetails.diagnosis.sympticons.map { it.id }.toIntArray()
                // When there are no consumer texts in langCode, the RemoteException thrown here is
                // not an SQLException. It therefore leaves the method unwrapped and keeps its own
                // message.
                contents.addAll(
                    diagnosisDetails.diagnosis.consumerTexts[langCode]?.map { it.toAndroidDxText() }
                        ?: throw RemoteException("Diagnosis ${requestParams.diagnosisId} has no consumer text for language '$langCode'")
                )
                textContributors = diagnosisDetails.diagnosis.detail
            }

            consumerText
        }
    } catch (e: SQLException) {
        // Only SQLException is rewrapped, with the diagnosis and module ids added for context.
        throw RemoteException("Failed looking up consumer text for ${requestParams.diagnosisId} in module ${requestParams.moduleId}", e)
    }

    /**
     * Requires requestParams.moduleId to be non-null: it is asserted here and in
     * toDifferentialParams, and a null fails with NullPointerException before any lookup.
     */
    override fun fetchDiagnosis(requestParams: DiagnosisRequestParams): Diagnosis = try {
        api.getDiagnosisDetails(
            requestParams.diagnosisId,
            requestParams.toDifferentialParams()
        ).let { diagnosisDetails ->
            Diagnosis().apply {
                id = diagnosisDetails.diagnosis.id
                moduleId = requestParams.moduleId!!
                name = diagnosisDetails.diagnosis.name
                severity = diagnosisDetails.diagnosis.severityLevel
                setAuthor(diagnosisDetails.diagnosis.summary)

                // Copies the diagnosis's full image, skin-of-color image and sympticon lists.
                // These are not image matches, so nothing is filtered by the findings.
                addImageData(diagnosisDetails.diagnosis)

                contents.addAll(diagnosisDetails.processedTexts.map { it.toAndroidDxText() })
                modules.addAll(diagnosisDetails.diagnosisModules.map {
                    Module().apply {
                        id = it.id
                        name = it.name
                        context = it.defaultName
                        // The qualified reference is needed because inside Module.apply a bare
                        // `context` means the module's own context field set on the line above.
                        translatedContext = it.getLocalizedName(LocaleHelper.getLanguageTag(this@SQLiteService.context))
                        ageCategoryId = it.ageCategoryId
                    }
                })
                // The set removes repeats. Two modules with the same default name add a single
                // context.
                moduleContexts.addAll((modules as List<Module>).map { m -> m.context }.toSet())
                setHasConsumerTexts(diagnosisDetails.diagnosis.consumerTextLanguageCodes.isNotEmpty())
                supportedConsumerLanguages.addAll(diagnosisDetails.diagnosis.consumerTextLanguageCodes)
                lastUpdated = diagnosisDetails.latestDate()
            }
        }
    } catch (e: SQLException) {
        throw RemoteException("Failed looking up diagnosis ${requestParams.diagnosisId} in module ${requestParams.moduleId}", e)
    }

    /**
     * termIdCode must parse to a code id. A diagnosis code selects its module through
     * selectModule; any other term type uses the term's default module. A null termIdCode, or one
     * without a code id, reaches the outer throw as an invalid code. A valid code without a module
     * throws "No preferred module found" instead. The term argument is not read.
     */
    override fun fetchModuleForTerm(term: String?, termIdCode: String?): Int = termIdCode?.let {
        val termId = it.getCodeId()

        if (termId != null) {
            val termType = it.getTermType()
            val preferredModuleId = when (termType) {
                TermType.DIAGNOSIS -> api.selectModule(termId, null)
                else -> api.getDefaultModuleId(termId)
            }

            preferredModuleId ?: throw RemoteException("No preferred module found for '$it'")
        } else {
            null
        }
    } ?: throw RemoteException("Received invalid term code '$termIdCode'")

    /**
     * The two localized strings are passed to the api as the section headings for individuals and
     * organizations.
     */
    override fun fetchImageContributorsHtml(): String = api.getImageContributorListHtml(
        context.getString(R.string.individuals),
        context.getString(R.string.organizations)
    )

    override fun fetchDynamicLinks(diagnosisId: Int): List<DynamicLink> = emptyList()

    /**
     * The image is found by passing request.id to api.getImage, and its webFileName is opened
     * from the data pack. IO and SQL errors are sent to analytics, then wrapped. A lookup that
     * returns null leaves the stream null and ends in the "does not exist" exception.
     */
    override fun openImageConnection(request: ImageRequest): InputStream {
        if (offlineDataService.hasActiveData()) {
            val stream = try {
                api.getImage(request.id)?.let { image ->
                    offlineDataService.openWebStream(image.webFileName)
                }
            } catch (e: IOException) {
                analytics.recordException(e)
                throw RemoteException(e)
            } catch (e: SQLException) {
                analytics.recordException(e)
                throw RemoteException(e)
            }
            return stream
                ?: throw RemoteException("Image with ID ${request.id} does not exist in the data").also { analytics.recordException(it) }
        } else {
            return super.openImageConnection(request)
        }
    }

    /**
     * The path is "sympticons/", then the id, then the size value, then ".png.enc". For id 42 that
     * is "sympticons/42<size value>.png.enc".
     */
    override fun openImageConnection(request: SympticonRequest): InputStream {
        if (offlineDataService.hasActiveData()) {
            try {
                val imageUrl = "sympticons/${request.id}${request.size.value}.png.enc"
                return offlineDataService.openStream(imageUrl)
            } catch (e: IOException) {
                analytics.recordException(e)
                throw RemoteException(e)
            }
        } else {
            return super.openImageConnection(request)
        }
    }

    /**
     * Always reads from the data pack, with no fallback to the superclass, and ignores the
     * request, which may be null.
     */
    override fun openImageConnection(request: SponsorImageRequest?): InputStream {
        try {
            return offlineDataService.openStream("sponsor/sponsor_image.png.enc")
        } catch (e: IOException) {
            analytics.recordException(e)
            throw RemoteException(e)
        }
    }

    /**
     * The client receives this service, so web content can be served through the same offline
     * source.
     */
    fun getWebViewClient(): WebViewClient = OfflineWebViewClient(this)

    /**
     * Reading api forces its lazy initialization, so this throws RemoteException when no data pack
     * is installed.
     */
    fun getAccuDxManifest(): AccuDxManifest = api.accuDxManifest

    private fun Diagnosis.addImageData(diagnosis: Diagnosis2) {
        images.addAll((diagnosis.imageList as List<Image>).map { it.convertImage() })
        skinOfColorImages.addAll((diagnosis.distributionImages as List<Image>).map { it.convertImage() })
        sympticons.addAll(diagnosis.sympticons.map { Diagnosis.Sympticon(it.id) })
    }

    /**
     * Each ImageMatch is unwrapped to its image. The second list fills skinOfColorImages;
     * fetchMatchingDiagnoses passes the skin-of-color matches there.
     */
    private fun Diagnosis.addImageMatchData(
        imageMatches: List<ImageMatch>,
        distributionImageMatches: List<ImageMatch>,
        sympticons: List<Sympticon>
    ) {
        images.addAll(imageMatches.map { it.image.convertImage() })
        skinOfColorImages.addAll(distributionImageMatches.map { it.image.convertImage() })
        this.sympticons.addAll(sympticons.map { Diagnosis.Sympticon(it.id) })
    }

    /**
     * The term name is the text before the first colon, and the full text is kept as well. For
     * "Rash: generalized" the name is "Rash". split always returns at least one element, so a text
     * without a colon becomes its own name.
     */
    private fun List<AutocompleteMatch>.asFindingTermSuggestions(): FindingTermSuggestions {
        return map { FindingTerm(it.id, it.text.split(":").first(), it.text, it.highlightedText) }
            .let { FindingTermSuggestions(ArrayList(it)) }
    }

    /**
     * The name drops the <b> tags of the match, which hlName keeps.
     */
    private fun List<AutocompleteMatch>.asSearchTerms() =
        map { SearchTerm(it.id.toLong(), it.text.replace(Regex("</?b>"), ""), it.highlightedText) }

    /**
     * By default the term code is the match id as a string. autocomplete passes the key instead.
     */
    private fun List<AutocompleteMatch>.asSearchSuggestions(
        getTermCode: (AutocompleteMatch) -> String? = { it.id.toString() }
    ) = TermCollection().apply {
        terms.addAll(this@asSearchSuggestions.map {
            DiagnosisTerm(it.text, getTermCode(it), it.highlightedText)
        })
    }

    /**
     * preferredTerm is the translation for the device's language tag, and isLeaf copies
     * isSelected.
     */
    private fun Finding2.convertFinding(): Finding = Finding(findingId, name, description).apply {
        preferredTerm = getTranslation(LocaleHelper.getLanguageTag(context))
        isLeaf = isSelected
        parentId = parentFindingId
    }

    /**
     * Converts the kq and any linked key questions
     */
    private fun KeyQuestion.convertKeyQuestion(
        parentFinding: Finding? = null,
        requiredFindingIds: IntArray,
        iconImageContainers: List<IconImage2.IconGroup>
    ): Tools.KeyQuestion = Tools.KeyQuestion().apply {
        id = kqId
        // An inner question converted for a finding link takes its title from that finding's
        // preferred term. Only a top-level question uses its own translated title.
        title = parentFinding?.preferredTerm ?: translateTitle(LocaleHelper.getLanguageTag(context))
        isInAdult = this@convertKeyQuestion.isInAdult
        isInChild = this@convertKeyQuestion.isInChild
        isInNeonate = this@convertKeyQuestion.isInNeonate
        setSex(this@convertKeyQuestion.gender.convertSex())
        // Unknown widget types give a null keyQuestionType. Null is not ICON_IMAGE, so such
        // questions take the finding-link branch.
        keyQuestionType = when (this@convertKeyQuestion.type) {
            KeyQuestion.WidgetType.RADIO_GROUP -> Tools.KeyQuestionType.RADIO_GROUP
            KeyQuestion.WidgetType.CHECK_BOX -> Tools.KeyQuestionType.CHECK_BOX
            KeyQuestion.WidgetType.ICON_IMAGE -> Tools.KeyQuestionType.ICON_IMAGE
            KeyQuestion.WidgetType.TYPEAHEAD -> Tools.KeyQuestionType.TYPEAHEAD
            else -> null
        }

        // The first icon group whose target matches the exam category listed for this question id
        // becomes the root, and its order serves as the root finding id. An id not listed, or a
        // missing matching group, gives an empty IconImage for Finding.UNKNOWN rather than null.
        if (keyQuestionType == Tools.KeyQuestionType.ICON_IMAGE) {
            rootIconImage = iconImageContainers.firstOrNull { item ->
                when (this.id) {
                    185,
                    293
                        -> item.target == ExamCategory.LIGHT_SKIN
                    196 -> item.target == ExamCategory.DISTRIBUTION_LUNG
                    197 -> item.target == ExamCategory.DISTRIBUTION_ORAL
                    190 -> item.target == ExamCategory.EYE
                    191 -> item.target == ExamCategory.LUNG
                    192 -> item.target == ExamCategory.NAIL
                    193 -> item.target == ExamCategory.ORAL
                    else -> {
                        false
                    }
                }
            }?.let { container ->
                IconImage(Finding(container.order, null)).also {
                    it.childIcons.addAll(
                        container.items.convertIconImages()
                    )
                }
            } ?: IconImage(Finding.UNKNOWN, ArrayList())

        } else {
            // Each link becomes a FindingLink whose inner key questions are converted recursively,
            // passing the converted finding as parentFinding, so nested titles come from that
            // finding's preferred term.
            findingLinks = findingKqLinks.map { link ->
                Tools.FindingLink().apply {
                    finding = link.finding.convertFinding().apply { isRequired = link.finding.findingId in requiredFindingIds }
                    findingId = link.finding.findingId
                    keyQuestions = link.innerKeyQuestions.map {
                        it.convertKeyQuestion(
                            parentFinding = finding,
                            requiredFindingIds = requiredFindingIds,
                            iconImageContainers = iconImageContainers
                        )
                    }
                    // The link's isLinked, isPrimary and isConsiderFirst values are stored in the
                    // isInAdult, isInChild and isInNeonate fields, and the link's note goes
                    // through convertSex.
                    isInAdult = link.isLinked
                    isInChild = link.isPrimary
                    isInNeonate = link.isConsiderFirst
                    setSex(link.note.convertSex())
                }
            }
        }
    }

    /**
     * Recurses through relatedImages to build the icon tree. A null relatedImages gives a leaf
     * with no children.
     */
    private fun List<IconImage2>.convertIconImages(): List<IconImage> =
        map { root ->
            IconImage(Finding(root.findingId, root.name)).also {
                it.childIcons.addAll(root.relatedImages?.convertIconImages() ?: listOf())
            }
        }

    /**
     * The arguments are positional, so their order must match the Diagnosis.Image constructor
     * exactly.
     */
    private fun Image.convertImage() = Diagnosis.Image(
        encodedId,
        caption,
        description,
        attribution,
        isPublisherConsentRequired,
        imageType,
        skinType,
        isRestrictedImage,
        isPatientSensitive,
        isSingleLesion,
        isRash,
        bodyLocationFindingNames as List<String>
    )

    /**
     * Only the first character is compared, case-insensitively. "Male" gives MALE, "f" gives
     * FEMALE, and null or any other letter gives MALE_OR_FEMALE.
     */
    private fun String?.convertSex() = when (this?.take(1)) {
        "M", "m" -> Tools.Sex.MALE
        "F", "f" -> Tools.Sex.FEMALE
        else -> Tools.Sex.MALE_OR_FEMALE
    }

    /**
     * The region comes from the region preference parsed as an integer. A missing or non-numeric
     * value, for example "abc", gives null, and the differential then uses global commonality.
     */
    private fun getRegionId(): Int? = preferenceService.region?.toIntOrNull()

    /**
     * fullName becomes the DxText name, and the source's content its HTML content.
     */
    private fun DiagnosisText.toAndroidDxText() = DxText().apply {
        contentHtml = this@toAndroidDxText.content
        textTypeId = this@toAndroidDxText.textTypeId
        name = fullName
    }

    private fun ElronoRequestParams.toDifferentialParams(): DifferentialParams {
        // zip pairs ids with confidences and stops at the shorter list. toMap keeps the last
        // confidence for a repeated id.
        val selectedFindingsMap = flattenedParams.run { selectedFindings zip findingConfidences.map { it.toDouble() } }.toMap()

        // Required findings come first, so distinctBy, which keeps the first occurrence, lets a
        // required entry win over a selected one with the same id. For required 10 and selected
        // {10: 0.5, 20: 1.0}, the result is [10 required, 20 at 1.0].
        val selectedFindings = (requiredFindings.map {
            SelectedFinding(it.id, it.confidence.toDouble(), true)
        } + selectedFindingsMap.map { (id, confidence) ->
            SelectedFinding(id, confidence)
        }).distinctBy { it.id }

        // Selected diagnoses are paired the same way, truncated to the shorter list, with the last
        // confidence kept per id.
        val selectedDiagnoses = flattenedParams.run {
            diagnoses.zip(diagnosisConfidences.map { it.toDouble() }).toMap()
        }.map {
            KeyValue(it.key, it.value)
        }

        // Age is sent as its enum ordinal, and sex as the first character of its enum name.
        return DifferentialParams(
            moduleId = moduleId,
            selectedFindings = selectedFindings,
            ageIndex = age.ordinal,
            selectedDiagnoses = selectedDiagnoses,
            sex = sex.name.first()
        )
    }

    /**
     * moduleId is asserted non-null. Required ids are listed before selected ones and marked
     * required, and distinctBy keeps the first entry per id. A null sex stays null.
     */
    private fun DiagnosisRequestParams.toDifferentialParams(): DifferentialParams = DifferentialParams(
        moduleId!!,
        selectedFindings = (requiredFindingIds?.map { id ->
            SelectedFinding(id, required = true)
        }.orEmpty() + selectedFindings?.map { id ->
            SelectedFinding(id)
        }.orEmpty()).distinctBy { it.id },
        ageIndex = age,
        sex = sex?.first()
    )
}
