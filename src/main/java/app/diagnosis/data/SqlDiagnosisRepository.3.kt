/*
 * Answers the repository interface from one JDBC connection: it builds SQL, binds or embeds ids,
 * and hands each result set to a row-reader object that produces the returned value. The finding
 * tree is read eagerly when the object is built. The synonym manifest and four full-text indexes
 * (plain and stemmed, for findings and for diagnoses) are built lazily on first use. Most public
 * methods unwrap nullable ids with !! and delegate to a query* method. Several loaders run a main
 * query first, then follow-up queries that fill fields on the objects it returned. Every query
 * shares the connection and the constructor's locale, which selects term and text languages.
 */
package app.diagnosis.data

import app.diagnosis.AccuDxManifest
import app.diagnosis.AutocompleteMatch
import app.diagnosis.Contributors
import app.diagnosis.Diagnosis2
import app.diagnosis.DiagnosisModuleMetadata
import app.diagnosis.Finding2
import app.diagnosis.FindingKqLink
import app.diagnosis.Hallmark
import app.diagnosis.IconImage2
import app.diagnosis.Image
import app.diagnosis.ImageMatch
import app.diagnosis.KeyQuestion
import app.diagnosis.Sympticon
import app.diagnosis.ZentaToVersion
import app.diagnosis.data.SearchIndex.IndexConfig
import app.database.ManifestLoader
import app.database.executeQueryAutoClose
import app.database.firstRowOrNull
import app.database.forEachRow
import app.database.logger
import app.database.toList
import app.database.withParams
import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.util.Locale
import z8.DiagnosisRepository

/**
 * Building an instance runs queries at once, because findingTree is not lazy. The connection must
 * therefore be open, with the finding tables present, before construction.
 */
class SqlDiagnosisRepository(
    private val connection: Connection,
    private val locale: Locale = Locale.US,
) : DiagnosisRepository {
    /**
     * Loaded on the first getSynonymThesaurus call; every later call returns that same manifest
     * object.
     */
    private val thesaurus by lazy {
        ManifestLoader(connection).loadManifest()
    }
    /**
     * Keyed by finding id. Each Finding2 also carries the ids of its children, which are added
     * while the tree is walked.
     */
    private val findingTree: Map<Int?, Finding2> = FindingTreeLoader(connection, locale).buildFindingTree()
    private val findingIndex by lazy {
        SearchIndex(connection, IndexConfig.forFindings(locale))
    }
    /**
     * Reuses the plain findings config but points at the table with the "_stemmed" suffix and uses
     * SQLite's porter tokenizer over unicode61. Word forms are reduced to stems, so "rashes" can
     * match "rash". For an index table named X, this reads X_stemmed.
     */
    private val stemmedFindingIndex by lazy {
        val base = IndexConfig.forFindings(locale)
        SearchIndex(
            connection,
            base.copy(
                indexTable = "${base.indexTable}_stemmed",
                tokenize = "porter unicode61",
                weights = SearchIndex.Weights(2.0, 0.5),
            ),
        )
    }
    private val diagnosisIndex by lazy {
        SearchIndex(connection, IndexConfig.forDiagnoses(locale))
    }
    /**
     * Same derivation as the stemmed findings index, but built from the diagnosis config.
     */
    private val stemmedDiagnosisIndex by lazy {
        val base = IndexConfig.forDiagnoses(locale)
        SearchIndex(
            connection,
            base.copy(
                indexTable = "${base.indexTable}_stemmed",
                tokenize = "porter unicode61",
                weights = SearchIndex.Weights(2.0, 0.5),
            ),
        )
    }

    /**
     * Per-diagnosis module id sets read by loadModuleIds. The second set is null when the
     * diagnosis has no full-text module rows.
     */
    private data class DiagnosisModuleIds(
        val diagnosisId: Int,
        val moduleIds: Set<String>,
        val fullTextAccuDxModuleIds: Set<String>?,
    )

    /**
     * Used only during construction to fill findingTree. It holds its own copies of the connection
     * and locale.
     */
    private class FindingTreeLoader(
        private val connection: Connection,
        private val locale: Locale,
    ) {
        /**
         * Maps each row to a Finding2 and stores the preferred term under the locale string, for
         * example "en_US". JDBC getInt returns 0 for a SQL NULL, so a parentId with no value reads
         * as 0.
         */
        private fun readFindings(set: ResultSet): List<Finding2> {
            return set.toList {
                Finding2().apply {
                    setId(this@toList.getInt("id"))
                    setParentId(this@toList.getInt("parentId"))
                    setName(this@toList.getString("name"))
                    setFullName(this@toList.getString("fullName"))
                    setFindingTypeId(this@toList.getInt("findingTypeId"))
                    setFindingTypeName(this@toList.getString("findingTypeName"))
                    setLeaf(this@toList.getBoolean("isLeaf"))
                    setMedicalHistory(this@toList.getBoolean("isMedicalHistory"))
                    setPreferredTerms(mapOf(locale.toString() to this@toList.getString("preferredTerm")))
                }
            }
        }

        /**
         * Ids are embedded with joinToString's ", " separator, so [3, 7] gives "parentId IN (3,
         * 7)". The term type "PT" and the locale are bound as parameters. Because of the inner
         * join, only findings that have a PT term in that language are returned; the others, and
         * their subtrees, never enter the tree.
         */
        private fun prepareChildFindingsQuery(
            connection: Connection,
            parentFindingIds: List<Int>,
        ): PreparedStatement {
            val query = """
            SELECT finding.*, ft.term preferredTerm
            FROM finding
                JOIN finding_term ft ON finding.id = ft.findingId
            WHERE parentId IN (${parentFindingIds.joinToString()})
                AND ft.type = ?
                AND ft.language = ?
        """.trimIndent()
            return connection.prepareStatement(query).withParams("PT", locale.toString())
        }

        /**
         * Breadth-first walk. Each pass queries the children of every id found in the previous
         * pass, so one query runs per tree level, plus one for module links.
         */
        fun buildFindingTree(): Map<Int?, Finding2> {
            val findings = mutableMapOf<Int?, Finding2>()
            logger.info("Initializing finding tree")

            // The first level is every finding whose parentId is 0.
            var rootChildren = prepareChildFindingsQuery(connection, listOf(0))
                .executeQueryAutoClose { readFindings(this) }

            // Walk the tree level by level until a level has no children
            while (rootChildren.isNotEmpty()) {
                // A parent is always stored one pass earlier, so the lookup finds it for deeper
                // levels. For first-level findings there is no entry for id 0, and nothing is
                // added.
                rootChildren.forEach { child ->
                    findings[child.parentId]?.addChildId(child.id)
                    findings[child.id] = child
                }
                // The next level is queried with the ids just read. The loop stops on the first
                // empty level, so it never builds an empty IN list.
                rootChildren = prepareChildFindingsQuery(
                    connection,
                    rootChildren.map { child -> child.id },
                ).executeQueryAutoClose { readFindings(this) }
            }

            logger.info("Tree processed. Initializing module relationships")
            // Runs after the tree is complete, so every finding id in finding_module can be looked
            // up. FindingModuleLinker receives the map and the 1-based column positions of
            // findingId and moduleId in this SELECT.
            connection.createStatement().executeQueryAutoClose(
                """
        SELECT findingId, moduleId
        FROM finding_module
    """.trimIndent(),
                FindingModuleLinker(findings, 1, 2),
            )
            logger.info("Finding tree hydrated")
            return findings
        }
    }

    override fun getSynonymThesaurus(): AccuDxManifest = thesaurus

    /**
     * Both ids are bound as parameters. CitationReader turns the content column into the returned
     * String.
     */
    override fun findCitation(
        diagnosisId: Int,
        findingId: Int,
    ): String {
        val sql = """
            SELECT content
            FROM med_citation
            WHERE diagnosisId = ? AND findingId = ?
        """.trimIndent()
        return connection.prepareStatement(sql)
            .withParams(diagnosisId, findingId).executeQueryAutoClose(CitationReader)
    }

    /**
     * A null moduleId throws NullPointerException before any query runs.
     */
    override fun loadModuleKeyQuestions(moduleId: Int?): List<KeyQuestion> {
        return queryModuleKeyQuestions(moduleId!!)
    }

    override fun getFindingTreeValue(): Map<Int?, Finding2> = findingTree
    /**
     * Both ids are unwrapped with !!; a null in either throws before querying.
     */
    override fun loadDiagnosis(
        moduleId: Int?,
        diagnosisId: Int?,
    ): Diagnosis2 {
        return queryDiagnosisDetail(moduleId!!, diagnosisId!!)
    }

    override fun loadImageContributors(): Contributors {
        val statement = connection.createStatement()
        return statement.executeQueryAutoClose("SELECT * FROM image_contributors", ContributorsReader)
    }

    /**
     * Ids are embedded as comma-separated literals, so diagnoses [1, 2] give "diagnosisId IN (1,
     * 2)". CitationCountReader builds the returned map from the count column of each (diagnosisId,
     * findingId) pair.
     */
    override fun countMedCitations(
        diagnosisIds: List<Int>,
        findingIds: List<Int>,
    ): MutableMap<Any, Any> {
        val statement = connection.createStatement()
        return statement.executeQueryAutoClose(
            """
                SELECT diagnosisId, findingId, count
                FROM med_citation
                WHERE diagnosisId IN (${diagnosisIds.joinToString()})
                    AND findingId IN (${findingIds.joinToString()})
            """.trimIndent(),
            CitationCountReader,
        )
    }

    /**
     * Only moduleId is unwrapped; the other arguments pass through unchanged to queryFindingList.
     */
    override fun loadFindingList(
        moduleId: Int?,
        findingList: List<Any>,
        requiredFindingIdList: List<Int>,
        ageSexFlags: Int,
        sex: String?,
        ageGroup: String?,
        optionalFindingIds: Set<Int>?,
        citationCounts: Map<Int, Any>?,
        certainties: Map<Int, Any>?,
        priorScores: Map<Int, Any>?,
        commonalities: Map<Int, Any>?,
    ): List<Any> {
        return queryFindingList(
            moduleId!!,
            findingList,
            requiredFindingIdList,
            ageSexFlags,
            sex,
            ageGroup,
            optionalFindingIds,
            citationCounts,
            certainties,
            priorScores,
            commonalities,
        )
    }

    override fun loadModules(): List<Any> {
        val statement = connection.createStatement()
        return statement.executeQueryAutoClose(
            "SELECT id, name, ageCategoryId FROM module m",
            AgeCategoryListLoader,
        )
    }

    /**
     * Two steps. First, the images linked to the module and diagnosis are read with their
     * preferredOrder. Then a second query links each image to its findings.
     */
    override fun loadDiagnosisImages(
        moduleId: Int?,
        diagnosisId: Int?,
        findings: List<Any>,
        findingMap: Map<Int, Any>,
    ): List<ImageMatch> {
        val query = """
            SELECT image.*, di.preferredOrder
            FROM image JOIN diagnosis_image di ON image.encodedId = di.imageId
            WHERE di.moduleId = ? AND di.diagnosisId = ?
        """.trimIndent()

        val statement = connection.prepareStatement(query)

        val images =
            statement.withParams(moduleId, diagnosisId).executeQueryAutoClose {
                toList(ImageRowMapper(this@SqlDiagnosisRepository))
            }

        // Keyed by encodedId, which is also what diagnosis_image.imageId joins on. The map holds
        // the same objects as the list, so changes made through the map show in the returned list.
        val imagesById = images.associateBy { it.image.encodedId }

        val imageFindingsQuery = """
                SELECT imageId, findingId
                FROM image_finding
                WHERE imageId IN (${imagesById.keys.joinToString { "?" }})
            """.trimIndent()

        // One "?" is generated per key and the same keys are spread as parameters, so placeholder
        // and value counts always match. For keys 10 and 11 the clause is "IN (?, ?)".
        connection.prepareStatement(imageFindingsQuery)
            .withParams(*imagesById.keys.toTypedArray())
            .executeQueryAutoClose(ImageFindingLoader(imagesById))

        return images
    }

    /**
     * Same literal-IN pattern as countMedCitations, but reads the certainty column through
     * CertaintyMapReader.
     */
    override fun loadFindingCertainties(
        diagnosisIds: List<Int>,
        findingIds: List<Int>,
    ): MutableMap<Any, Any> {
        val statement = connection.createStatement()
        return statement.executeQueryAutoClose(
            """
                SELECT diagnosisId, findingId, certainty
                FROM finding_certainty
                WHERE diagnosisId IN (${diagnosisIds.joinToString()})
                    AND findingId IN (${findingIds.joinToString()})
            """.trimIndent(),
            CertaintyMapReader,
        )
    }

    /**
     * Results of both indexes are joined and sorted by id, and distinctBy keeps the first match
     * per id. Because sortedBy is stable, a plain-index match wins over a stemmed one for the same
     * id. Example: plain [5, 2] and stemmed [2, 9] give [2, 2, 5, 9], then [2, 5, 9]. The final
     * order is by id, not by search rank.
     */
    override fun searchDiagnoses(query: String): List<AutocompleteMatch> {
        val ranked = diagnosisIndex.search(query).plus(stemmedDiagnosisIndex.search(query)).sortedBy { it.id }
        return ranked.distinctBy { it.id }
    }

    /**
     * Every requested id gets an entry. If an id has no module row or no text count, the matching
     * fields are null rather than the id being dropped.
     */
    override fun loadDiagnosisModuleIds(diagnosisIds: Set<Int>): Map<Int, DiagnosisModuleMetadata> {
        val counts = this.loadTextCounts(diagnosisIds)
        val data = loadModuleIds(diagnosisIds)
        return diagnosisIds.map { id ->
            DiagnosisModuleMetadata(
                id,
                data[id]?.moduleIds,
                data[id]?.fullTextAccuDxModuleIds,
                counts[id],
            )
        }.associateBy { it.diagnosisId }
    }

    override fun loadChiefComplaintKeyQuestions(findingId: Int?): List<KeyQuestion> {
        return this.queryChiefComplaintKeyQuestions(findingId!!)
    }

    /**
     * VersionQuery reads the version from all columns of vdx_version; the result type allows null.
     */
    override fun loadVdxVersion(): ZentaToVersion? {
        val statement = connection.createStatement()
        return statement.executeQueryAutoClose("SELECT * FROM vdx_version", VersionQuery)
    }

    /**
     * The module context is joined twice, once fixed to "en_US" and once to the current locale.
     * Both joins are LEFT joins, so a missing context yields null instead of dropping the module.
     * isFullText is true only when a diagnosis_accu_dx_module row exists for this diagnosis and
     * module. Parameters bind in order: en_US, locale, diagnosisId.
     */
    override fun loadDiagnosisModules(diagnosisId: Int): List<Any> {
        val query = """
            SELECT id, name, mc_en.context en_context, mc_dyn.context translated_context, ageCategoryId, preferredOrder, dadm.diagnosisId is not null isFullText
            FROM diagnosis_module dm
                     JOIN module m ON dm.moduleId = m.id
                     LEFT JOIN module_context mc_en ON dm.moduleId = mc_en.module_id AND mc_en.language = ?
                     LEFT JOIN module_context mc_dyn ON dm.moduleId = mc_dyn.module_id AND mc_dyn.language = ?
                     LEFT JOIN diagnosis_accu_dx_module dadm ON dm.moduleId = dadm.moduleId AND dadm.diagnosisId = dm.diagnosisId
            WHERE dm.diagnosisId = ?;
        """.trimIndent()

        return this.connection.prepareStatement(query)
            .withParams("en_US", locale.toString(), diagnosisId)
            .executeQueryAutoClose {
                toList(DiagnosisModuleLoader(this@SqlDiagnosisRepository, diagnosisId))
            }
    }

    /**
     * Same merge, sort and dedupe as searchDiagnoses, over the two finding indexes.
     */
    override fun searchFindings(query: String): List<AutocompleteMatch> {
        val ranked = findingIndex.search(query).plus(stemmedFindingIndex.search(query)).sortedBy { it.id }
        return ranked.distinctBy { it.id }
    }

    override fun loadVisualIcons(moduleId: Int?): List<IconImage2> {
        return queryVisualIcons(moduleId!!)
    }

    override fun loadDistributionIcons(moduleId: Int?): List<IconImage2> {
        return this.queryDistributionIcons(moduleId!!)
    }

    override fun getModuleName(moduleId: Int?): String {
        val sql = "SELECT name FROM module WHERE id = ?"
        return connection.prepareStatement(sql).withParams(moduleId).executeQueryAutoClose(ModuleNameQuery)
    }

    /**
     * Looks the image up by encodedId, as queryImage does.
     */
    override fun loadImage(imageId: Int?): Image? {
        return this.queryImage(imageId!!)
    }

    /**
     * The query uses inner joins to finding and to image twice, so an icon is returned only when
     * its finding, its image and its mouse-over image rows all exist. FindingsReader fills
     * iconImages and linkedIcons. linkedIcons holds (finding id, icon) pairs, which are then
     * attached below.
     */
    private fun loadIconImages(
        moduleId: Int,
        type: String,
    ): List<IconImage2> {
        val iconImages = mutableListOf<IconImage2>()
        val linkedIcons = mutableListOf<Pair<Int, IconImage2>>()
        val sql = """
        SELECT ii.imageId, i.encodedId as encodedImageId, i.webFileName as imageName,
        ii.mouseOverImageId, moi.encodedId as encodedMouseOverImageId, moi.webFileName as mouseOverImageName,
        ii.findingId, ii.parentFindingId, f.name as findingName, ii.displayOrder
        FROM icon_image ii
        JOIN finding f ON f.id = ii.findingId
        JOIN image i ON i.id = ii.imageId
        JOIN image moi ON moi.id = ii.mouseOverImageId
        WHERE ii.moduleId = ? AND ii.type = ?
        ORDER BY ii.displayOrder;
    """.trimIndent()

        val statement = connection.prepareStatement(sql)
        val findings = statement.withParams(moduleId, type)
        findings.executeQueryAutoClose(FindingsReader(iconImages, linkedIcons, moduleId))

        // Attach to each icon the icons linked to its finding
        iconImages.forEach { icon ->
            val relevantIcons = linkedIcons
                .filter { (findingId, _) -> findingId == icon.findingId }
                .map { (_, child) -> child }

            icon.setChildIcons(relevantIcons)
        }
        return iconImages
    }

    /**
     * Required ids are followed by optional ones. If both are empty, the query covers every
     * diagnosis that has a matching text, instead of only diagnoses linked to findings.
     */
    fun queryFindingList(
        moduleId: Int,
        findingList: List<Any>,
        requiredFindingIdList: List<Int>,
        ageSexFlags: Int,
        sex: String?,
        ageGroup: String?,
        optionalFindingIds: Set<Int>?,
        citationCounts: Map<Int, Any>?,
        certainties: Map<Int, Any>?,
        priorScores: Map<Int, Any>?,
        commonalities: Map<Int, Any>?,
    ): List<Any> {
        val finalFindingIds = requiredFindingIdList.plus(optionalFindingIds?.toList().orEmpty())
        val statement = connection.prepareStatement(buildDiagnosisQuery(finalFindingIds).trimIndent())
        // Bound in placeholder order: t.moduleId, t.textType (fixed at 4), dt.type "PT",
        // dt.language "en_US" and t.languageCode "en_US". Both query variants declare exactly
        // these five placeholders.
        val resultList = statement.withParams(
            moduleId,
            4,
            "PT",
            "en_US",
            "en_US",
        ).executeQueryAutoClose(
            DiagnosisFindingsReader(
                ageSexFlags,
                citationCounts,
                certainties,
                commonalities,
                moduleId,
                this,
            ),
        )
        // associate keeps the last entry for a repeated id. RegionalCommonalityLoader then fills
        // regional data into these same Diagnosis objects, so resultList sees it.
        val diagnosisMap = resultList.associate { it.diagnosis.id to it.diagnosis }
        val regionalQuery = """
                SELECT * FROM regional_commonality WHERE diagnosisId IN (${diagnosisMap.keys.joinToString()})
            """.trimIndent()
        connection.prepareStatement(regionalQuery).executeQueryAutoClose(
            RegionalCommonalityLoader(diagnosisMap),
        )
        return resultList
    }

    /**
     * The argument is bound as icon_image.moduleId, with type "distribution".
     */
    fun queryDistributionIcons(diagnosisId: Int): List<IconImage2> = loadIconImages(
        moduleId = diagnosisId,
        type = "distribution",
    )

    /**
     * Matches on encodedId, not the row id; returns null when no row matches.
     */
    fun queryImage(imageId: Int): Image? {
        val statement = connection.prepareStatement("""
    SELECT *
    FROM image
    WHERE encodedId = ?
""".trimIndent())

        return statement.withParams(imageId).executeQueryAutoClose {
            firstRowOrNull(ImageRowLoader(this@SqlDiagnosisRepository))
        }
    }

    /**
     * Key questions linked to the module, passed through attachKeyQuestions to receive titles,
     * finding links and nested questions.
     */
    fun queryModuleKeyQuestions(moduleId: Int): List<KeyQuestion> {
        val statement = connection.prepareStatement(
            """
        SELECT kq.*
        FROM key_question kq
        JOIN module_key_question mkq ON kq.id = mkq.keyQuestionId
        WHERE moduleId = ?
    """.trimIndent(),
        )

        val keyQuestions = statement.withParams(moduleId).executeQueryAutoClose(ModuleListLoader)
        return keyQuestions.attachKeyQuestions(connection).toMutableList()
    }

    /**
     * Both variants return one row per diagnosis because of GROUP BY. The first variant keeps only
     * diagnoses linked through diagnosis_finding to one of the ids. The second moves the same
     * filters into the JOIN ON clause, so the placeholders appear in the same order in both.
     */
    private fun buildDiagnosisQuery(findingIds: List<Int>): String {
        return if (findingIds.isNotEmpty()) {
            """
            SELECT term,
                   d.name,
                   d.fullName,
                   d.id diagnosisId,
                   d.severityLevel,
                   d.severityAlertText,
                   d.priorityCode,
                   d.isImportant,
                   d.defaultView,
                   d.totalImageCount,
                   d.sortOrder,
                   d.gender,
                   d.immunoCompromised,
                   d.reviewSetIds,
                   d.comScores,
                   d.specialtyIds,
                   d.dxGroupIds,
                   t.content summaryText
            FROM diagnosis_finding df
                JOIN diagnosis d on df.diagnosisId = d.id
                JOIN diagnosis_term dt on d.id = dt.diagnosisId
                JOIN diagnosis_text t on df.diagnosisId = t.diagnosisId
            WHERE df.findingId IN (${findingIds.joinToString()})
                AND t.moduleId = ? AND t.textType = ?
                AND dt.type = ? AND dt.language = ?
                AND t.languageCode = ?
            GROUP BY df.diagnosisId;
        """
        } else {
            """
            SELECT term,
                   d.name,
                   d.fullName,
                   d.id diagnosisId,
                   d.severityLevel,
                   d.severityAlertText,
                   d.priorityCode,
                   d.isImportant,
                   d.defaultView,
                   d.totalImageCount,
                   d.sortOrder,
                   d.gender,
                   d.immunoCompromised,
                   d.reviewSetIds,
                   d.comScores,
                   d.specialtyIds,
                   d.dxGroupIds,
                   t.content summaryText
            FROM diagnosis d
                JOIN diagnosis_term dt on d.id = dt.diagnosisId
                JOIN diagnosis_text t on d.id = t.diagnosisId
                AND t.moduleId = ? AND t.textType = ?
                AND dt.type = ? AND dt.language = ?
                AND t.languageCode = ?
            GROUP BY d.id;
            """
        }
    }

    /**
     * Same as queryDistributionIcons, but selects icons of type "visual".
     */
    fun queryVisualIcons(diagnosisId: Int): List<IconImage2> = loadIconImages(
        moduleId = diagnosisId,
        type = "visual",
    )

    /**
     * Ordered by cckq.displayOrder, and enriched with attachKeyQuestions like module key
     * questions.
     */
    fun queryChiefComplaintKeyQuestions(findingId: Int): List<KeyQuestion> {
        val statement = connection.prepareStatement(
            """
            SELECT kq.*, cckq.*
            FROM key_question kq
            JOIN chief_complaint_key_question cckq ON kq.id = cckq.keyQuestionId
            WHERE cckq.findingId = ?
            ORDER BY cckq.displayOrder
        """.trimIndent(),
        )

        val keyQuestions = statement.withParams(findingId).executeQueryAutoClose(KeyQuestionRowLoader)
        return keyQuestions.attachKeyQuestions(connection).toMutableList()
    }

    /**
     * Four queries in a fixed order. The header row comes first because the later steps write onto
     * it, and the sympticon query uses its id. The LEFT JOIN with "OR IS NULL" lets a diagnosis
     * that has no term row still match.
     */
    fun queryDiagnosisDetail(
        moduleId: Int,
        diagnosisId: Int,
    ): Diagnosis2 {
        val diagnosis = connection.prepareStatement(
            """
        SELECT id, moduleId, name, term, severityLevel, textAuthor, consumerTextContributors
        FROM diagnosis d
            JOIN diagnosis_module dm ON d.id = dm.diagnosisId
            LEFT JOIN diagnosis_term dt ON d.id = dt.diagnosisId
        WHERE d.id = ?
            AND dm.moduleId = ?
            AND (dt.type = ? OR dt.type IS NULL)
            AND (dt.language = ? OR dt.language IS NULL)
    """.trimIndent(),
        ).withParams(diagnosisId, moduleId, "PT", locale.toString()).executeQueryAutoClose(DiagnosisDetailRowLoader)

        // Non-consumer texts in the locale only, stored as a one-entry map keyed by the locale
        // string.
        diagnosis.setTexts(mapOf(locale.toString() to connection.prepareStatement(
            """
        SELECT textType, fullName, content, modTime
        FROM diagnosis_text
        WHERE NOT isConsumerText
            AND diagnosisId = ?
            AND moduleId = ?
            AND languageCode = ?
        ORDER BY displayOrder
    """.trimIndent(),
        ).withParams(diagnosisId, moduleId, locale.toString()).executeQueryAutoClose(TextQuery)))

        // Consumer texts are read for all languages; the query selects languageCode for
        // GroupedTextsReader.
        diagnosis.setConsumerTexts(
            connection.prepareStatement("""
        SELECT languageCode, textType, fullName, content
        FROM diagnosis_text
        WHERE isConsumerText
            AND diagnosisId = ?
            AND moduleId = ?
        ORDER BY displayOrder
    """.trimIndent(),
            ).withParams(diagnosisId, moduleId).executeQueryAutoClose(GroupedTextsReader),
        )

        // No hallmark column is selected here, so sympticons from this query carry no hallmarks.
        diagnosis.setSympticons(
            connection.prepareStatement(
                """
        SELECT id as sympticonId, ageSexFlags
        FROM sympticon
        WHERE diagnosisId = ?
    """.trimIndent(),
            ).withParams(diagnosis.id).executeQueryAutoClose {
                toList(DiagnosisItemReader(this@SqlDiagnosisRepository))
            },
        )

        return diagnosis
    }

    /**
     * Maps one image row. JDBC getBoolean returns false for SQL NULL, so missing flags read as
     * false.
     */
    private fun readImage(set: ResultSet): Image {
        return Image().apply {
            setEncodedId(set.getInt("encodedId"))
            setCaption(set.getString("caption"))
            setDescription(set.getString("description"))
            setAttribution(set.getString("attribution"))
            setWebFileName(set.getString("webFileName"))
            setPublisherConsentRequired(set.getBoolean("publisherConsentRequired"))
            setImageType(set.getString("imageType"))
            setSkinType(set.getString("skinType"))
            setRestrictedImage(set.getBoolean("restrictedImage"))
            setPatientSensitive(set.getBoolean("patientSensitive"))
            setCloseUp(set.getBoolean("closeUp"))
            setSubjectGender(set.getString("subjectGender"))
            setGenderedBodyLocation(set.getBoolean("genderedBodyLocation"))
        }
    }

    /**
     * With a hallmark column, the comma-separated text is split and trimmed, and parts that are
     * not integers are dropped: "12, 7,x" yields [12, 7]. The single Hallmark is always stored
     * under "en_US", whatever the repository locale.
     */
    internal fun readSympticon(set: ResultSet, hallmarkColumn: String? = null): Sympticon {
        val sympticon = Sympticon(set.getInt("sympticonId"), set.getInt("ageSexFlags"))
        if (hallmarkColumn != null) {
            val hallmark = Hallmark("")
            // The column holds a comma-separated list of concept ids
            hallmark.conceptIds.addAll(
                set.getString(hallmarkColumn).split(',').mapNotNull { it.trim().toIntOrNull() },
            )
            sympticon.hallmarkMap["en_US"] = listOf(hallmark)
        }
        return sympticon
    }

    /**
     * Three whole-table reads run on every call: finding links by key question id, child questions
     * keyed by (parent question id, finding id), and titles. The links are then wired onto both
     * the receiver list and every child question, so nested questions also get titles and links.
     * Returns the same list it was called on.
     */
    private fun List<KeyQuestion>.attachKeyQuestions(
        connection: Connection,
    ): List<KeyQuestion> {
        val findingKeyQuestions = mutableMapOf<Int?, MutableList<FindingKqLink>>()
        connection.createStatement().executeQueryAutoClose(
            """
            SELECT * FROM key_question_finding
            ORDER BY displayOrder
        """.trimIndent(),
        ) {
            forEachRow(FindingKqLinker(this@SqlDiagnosisRepository, findingKeyQuestions))
        }

        val findingKeyQuestionsMap = mutableMapOf<Pair<Int, Int>, KeyQuestion>()
        connection.createStatement().executeQueryAutoClose(
            """
            SELECT kq.*, fkq.*
            FROM key_question kq
            JOIN finding_key_question fkq ON kq.id = fkq.childKeyQuestionId
        """.trimIndent(),
            FindingQuery(findingKeyQuestionsMap),
        )

        val keyQuestionTextMap = mutableMapOf<Int, MutableMap<String, String?>>()
        connection.createStatement().executeQueryAutoClose(
            "SELECT * FROM key_question_title",
            TitleQuery(keyQuestionTextMap),
        )

        forEach { keyQuestion ->
            keyQuestion.setTitles(keyQuestionTextMap[keyQuestion.id])
            // Resetting the inner list before filling it keeps a question that is processed twice
            // from collecting duplicate children.
            keyQuestion.setFindingKqLinks(
                findingKeyQuestions[keyQuestion.id] ?: emptyList(),
            )
            keyQuestion.findingKqLinks.forEach { findingKq ->
                findingKq.setInnerKeyQuestions(ArrayList())
                findingKq.finding?.let {
                    // The child is looked up by parent id and finding id. Its finding term is set
                    // from the link's finding in the locale before it is added.
                    findingKeyQuestionsMap[keyQuestion.id to it.id]?.let { innerKeyQuestion ->
                        innerKeyQuestion.setFindingTerm(it.getPreferredTerm(locale.toString()))
                        findingKq.innerKeyQuestions.add(innerKeyQuestion)
                    }
                }
            }
        }

        // Repeats the wiring for every child question, so a child's own links can lead to further
        // children.
        findingKeyQuestionsMap.values.forEach { keyQuestion ->
            keyQuestion.setTitles(keyQuestionTextMap[keyQuestion.id])
            keyQuestion.setFindingKqLinks(
                findingKeyQuestions[keyQuestion.id] ?: emptyList(),
            )
            keyQuestion.findingKqLinks.forEach { findingKq ->
                findingKq.setInnerKeyQuestions(ArrayList())
                findingKq.finding?.let {
                    findingKeyQuestionsMap[keyQuestion.id to it.id]?.let { innerKeyQuestion ->
                        innerKeyQuestion.setFindingTerm(it.getPreferredTerm(locale.toString()))
                        findingKq.innerKeyQuestions.add(innerKeyQuestion)
                    }
                }
            }
        }

        // For each link, removes that link from its first inner question's links, so the child
        // does not list the link that leads to it.
        findingKeyQuestions.values.flatten()
            .forEach { findingKq ->
                findingKq.innerKeyQuestions.firstOrNull()?.findingKqLinks?.removeAll { it == findingKq }
            }

        return this
    }

    /**
     * Embeds the map's keys as an IN list and hands each (diagnosisId, findingId) row to
     * DiagnosisFindingLoader with the same map.
     */
    private fun loadFindingLinks(map: Map<Int, Any>) {
        val query = """
            SELECT diagnosisId, findingId
            FROM diagnosis_finding
            WHERE diagnosisId IN (${map.keys.joinToString()})
        """.trimIndent()

        connection.createStatement().executeQueryAutoClose(query, DiagnosisFindingLoader(map))
    }

    /**
     * GROUP_CONCAT joins each sympticon's concept ids with commas, such as "3,8", which is the
     * format readSympticon splits. HallmarkAttacher gets the map and this repository to attach the
     * results.
     */
    private fun loadHallmarks(map: Map<Int, Any>) {
        val query = """
            SELECT diagnosisId, id as sympticonId, ageSexFlags, GROUP_CONCAT(hc.conceptId) as hallmarkConcepts
            FROM sympticon
                JOIN sympticon_hallmark sh on sympticon.id = sh.sympticonId
                JOIN hallmark_concept hc on sh.hallmarkId = hc.hallmarkId
            WHERE diagnosisId IN (${map.keys.joinToString()})
            GROUP BY sympticonId;
        """.trimIndent()

        connection.prepareStatement(query).executeQueryAutoClose(
            HallmarkAttacher(
                map,
                this,
            ),
        )
    }

    /**
     * Both LEFT JOINs multiply rows: 2 modules and 3 full-text rows give 6 rows. DISTINCT keeps
     * each concatenated id list free of repeats. A diagnosis with no module rows still yields a
     * row, with NULL lists. Ids missing from diagnosis yield no row.
     */
    private fun loadModuleIds(diagnosisIds: Set<Int>): Map<Int, DiagnosisModuleIds> {
        val rows =
            connection.createStatement().executeQueryAutoClose(
                """
            SELECT d.id,
                   GROUP_CONCAT(DISTINCT dm.moduleId) AS moduleIds,
                   GROUP_CONCAT(DISTINCT dadm.moduleId) AS accuDxModuleIds
            FROM diagnosis d
                 LEFT JOIN diagnosis_module dm ON d.id = dm.diagnosisId
                 LEFT JOIN diagnosis_accu_dx_module dadm ON d.id = dadm.diagnosisId
            WHERE d.id IN (${diagnosisIds.joinToString()}) GROUP BY d.id
        """.trimIndent(),
                ModuleSetMapLoader,
            )
        return rows
    }

    /**
     * Counts text rows per (diagnosis, module) in the current locale, embedded as a literal such
     * as 'en_US'. TextCountQuery fills diagnosisMap so each diagnosis maps module ids to counts.
     */
    private fun loadTextCounts(diagnosisIds: Set<Int>): Map<Int, Map<Int, Int>> {
        val diagnosisMap = mutableMapOf<Int, Map<Int, Int>>()
        connection.createStatement().executeQueryAutoClose(
            """
            SELECT diagnosisId,
                   moduleId,
                   COUNT(textType) AS textCount
            FROM diagnosis_text WHERE languageCode = '${locale}' AND diagnosisId IN (${diagnosisIds.joinToString()})
            GROUP BY moduleId, diagnosisId

        """.trimIndent(),
            TextCountQuery(diagnosisMap),
        )

        return diagnosisMap
    }
}
