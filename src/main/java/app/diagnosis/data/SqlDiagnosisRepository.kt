/*
 * Answers the repository interface from one JDBC connection: it builds SQL, binds or embeds ids,
 * and hands each result set to a row-reader object that produces the returned value. The finding
 * tree is read eagerly when the object is built. The synonym manifest and four full-text indexes
 * (plain and stemmed, for findings and for diagnoses) are built lazily on first use. Most public
 * methods unwrap nullable ids with !! and delegate to a query* method. Several loaders run a main
 * query first, then follow-up queries that fill fields on the objects it returned. Every query
 * shares the connection and the constructor's locale, which selects term and text languages.
 */
/*
 * Turns JDBC ResultSet rows into diagnosis domain objects through small Function1 readers that are
 * handed to ResultSetUtils helpers. Each outer reader picks a helper (per-row callback, mapped
 * list, single row, map or grouped lists), and its nested reader builds one value from the current
 * row. DiagnosisSummariesReader first maps every row to a match, then indexes the matches'
 * diagnoses by id and passes that map to the repository's finding-link and hallmark loaders, so
 * that work starts only after all rows are read. The commonality and hallmark readers look up
 * caller-supplied Diagnosis2 objects by id and change them in place, and the findings reader
 * appends into lists owned by the caller.
 */
/*
 * Turns JDBC result rows into diagnosis objects through small function objects that are handed to
 * the database helpers toList, associate and forEach. Row mappers read one row each, while loaders
 * consume a whole result set, building either a list or a map whose keys come from one mapper and
 * values from another. The inner classes depend on the repository instance. FindingLinkLoader
 * changes images already collected in a map keyed by image id, so the images must be loaded before
 * the link rows are read.
 */
package app.diagnosis.data

import app.database.ManifestLoader
import app.database.associate
import app.database.executeQueryAutoClose
import app.database.firstRowOrNull
import app.database.forEach
import app.database.forEachRow
import app.database.groupRows
import app.database.logger
import app.database.mapRows
import app.database.singleRow
import app.database.toMap
import app.database.toList
import app.database.withParams
import app.diagnosis.AccuDxManifest
import app.diagnosis.AutocompleteMatch
import app.diagnosis.Contributors
import app.diagnosis.Diagnosis2
import app.diagnosis.DiagnosisFinding
import app.diagnosis.DiagnosisMatch
import app.diagnosis.DiagnosisModule
import app.diagnosis.DiagnosisModuleMetadata
import app.diagnosis.DiagnosisText
import app.diagnosis.Finding2
import app.diagnosis.FindingKqLink
import app.diagnosis.Hallmark
import app.diagnosis.IconImage2
import app.diagnosis.Image
import app.diagnosis.ImageMatch
import app.diagnosis.KeyQuestion
import app.diagnosis.Sympticon
import app.diagnosis.ProductVersion
import app.diagnosis.data.SearchIndex.IndexConfig
import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.util.Comparator
import java.util.Locale
import z8.DiagnosisRepository

/**
 * Building an instance runs queries at once, because findingTree is not lazy. The connection must
 * therefore be open, with the finding tables present, before construction.
 */
class SqlDiagnosisRepository(
    private val connection: Connection,
    internal val locale: Locale = Locale.US,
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
        SearchIndex(connection, IndexConfig.forFinding(locale))
    }
    /**
     * Reuses the plain findings config but points at the table with the "_stemmed" suffix and uses
     * SQLite's porter tokenizer over unicode61. Word forms are reduced to stems, so "rashes" can
     * match "rash". For an index table named X, this reads X_stemmed.
     */
    private val stemmedFindingIndex by lazy {
        val base = IndexConfig.forFinding(locale)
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
        SearchIndex(connection, IndexConfig.forDiagnosis(locale))
    }
    /**
     * Same derivation as the stemmed findings index, but built from the diagnosis config.
     */
    private val stemmedDiagnosisIndex by lazy {
        val base = IndexConfig.forDiagnosis(locale)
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
        val moduleIds: Set<Int>?,
        val fullTextAccuDxModuleIds: Set<Int>?,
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
                    setFindingId(this@toList.getInt("id"))
                    setParentFindingId(this@toList.getInt("parentId"))
                    setName(this@toList.getString("name"))
                    setFullName(this@toList.getString("fullName"))
                    setFindingTypeId(this@toList.getInt("findingTypeId"))
                    setFindingTypeName(this@toList.getString("findingTypeName"))
                    setLeaf(this@toList.getBoolean("isLeaf"))
                    setMedicalHistoryFinding(this@toList.getBoolean("isMedicalHistory"))
                    setTranslations(mapOf(locale.toString() to this@toList.getString("preferredTerm")))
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
                    findings[child.parentFindingId]?.addChildId(child.findingId)
                    findings[child.findingId] = child
                }
                // The next level is queried with the ids just read. The loop stops on the first
                // empty level, so it never builds an empty IN list.
                rootChildren = prepareChildFindingsQuery(
                    connection,
                    rootChildren.map { child -> child.findingId },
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
                ModuleIdQuery(findings, 1, 2),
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
            .withParams(diagnosisId, findingId).executeQueryAutoClose(SingleContentReader)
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
        return statement.executeQueryAutoClose("SELECT * FROM image_contributors", SingleContributorsReader)
    }

    /**
     * Ids are embedded as comma-separated literals, so diagnoses [1, 2] give "diagnosisId IN (1,
     * 2)". CitationCountReader builds the returned map from the count column of each (diagnosisId,
     * findingId) pair.
     */
    override fun countMedCitations(
        diagnosisIds: List<Int>,
        findingIds: List<Int>,
    ): Map<DiagnosisFinding, Int> {
        val statement = connection.createStatement()
        return statement.executeQueryAutoClose(
            """
                SELECT diagnosisId, findingId, count
                FROM med_citation
                WHERE diagnosisId IN (${diagnosisIds.joinToString()})
                    AND findingId IN (${findingIds.joinToString()})
            """.trimIndent(),
            DiagnosisFindingLoader,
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
        citationCounts: Map<Int, Int>?,
        certainties: Map<Int, Double>?,
        priorScores: Map<Int, Any>?,
        commonalities: Map<Int, Double>?,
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
                toList(ImageRowMapper())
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
            .executeQueryAutoClose(FindingLinkLoader(imagesById))

        return images
    }

    /**
     * Same literal-IN pattern as countMedCitations, but reads the certainty column through
     * CertaintyMapReader.
     */
    override fun loadFindingCertainties(
        diagnosisIds: List<Int>,
        findingIds: List<Int>,
    ): Map<DiagnosisFinding, Int> {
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
    override fun loadVdxVersion(): ProductVersion? {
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
                toList(DiagnosisMapper(this@SqlDiagnosisRepository, diagnosisId))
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
        return connection.prepareStatement(sql).withParams(moduleId).executeQueryAutoClose(NameQuery)!!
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

            icon.setRelatedImages(relevantIcons)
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
        citationCounts: Map<Int, Int>?,
        certainties: Map<Int, Double>?,
        priorScores: Map<Int, Any>?,
        commonalities: Map<Int, Double>?,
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
            DiagnosisSummariesReader(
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
            CommonalityReader(diagnosisMap),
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
            firstRowOrNull(ResultRecordReader(this@SqlDiagnosisRepository))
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

        val keyQuestions = statement.withParams(findingId).executeQueryAutoClose(QuestionQuery)
        return keyQuestions.attachKeyQuestions(connection).toMutableList()
    }

    /**
     * Four queries in a fixed order. The header row comes first because the later steps write onto
     * it, and the sympticon query uses its id. The LEFT JOIN filters terms in its ON clause, so a
     * diagnosis that has no matching term row still matches.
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
                AND dt.type = ? AND dt.language = ?
        WHERE d.id = ?
            AND dm.moduleId = ?
    """.trimIndent(),
        ).withParams("PT", locale.toString(), diagnosisId, moduleId).executeQueryAutoClose(SingleDiagnosisReader)

        // Non-consumer texts in the locale only, stored as a one-entry map keyed by the locale
        // string.
        diagnosis.setTextsByLang(mapOf(locale.toString() to connection.prepareStatement(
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
        val findingKeyQuestions = mutableMapOf<Int, MutableList<FindingKqLink>>()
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
            keyQuestion.setTitleTermMap(keyQuestionTextMap[keyQuestion.kqId])
            // Resetting the inner list before filling it keeps a question that is processed twice
            // from collecting duplicate children.
            keyQuestion.setFindingKqLinks(
                findingKeyQuestions[keyQuestion.kqId] ?: emptyList(),
            )
            keyQuestion.findingKqLinks.forEach { findingKq ->
                findingKq.setInnerKeyQuestions(ArrayList())
                findingKq.finding?.let {
                    // The child is looked up by parent id and finding id. Its finding term is set
                    // from the link's finding in the locale before it is added.
                    findingKeyQuestionsMap[keyQuestion.kqId to it.findingId]?.let { innerKeyQuestion ->
                        innerKeyQuestion.setFindingTerm(it.getTranslation(locale.toString()))
                        findingKq.innerKeyQuestions.add(innerKeyQuestion)
                    }
                }
            }
        }

        // Repeats the wiring for every child question, so a child's own links can lead to further
        // children.
        findingKeyQuestionsMap.values.forEach { keyQuestion ->
            keyQuestion.setTitleTermMap(keyQuestionTextMap[keyQuestion.kqId])
            keyQuestion.setFindingKqLinks(
                findingKeyQuestions[keyQuestion.kqId] ?: emptyList(),
            )
            keyQuestion.findingKqLinks.forEach { findingKq ->
                findingKq.setInnerKeyQuestions(ArrayList())
                findingKq.finding?.let {
                    findingKeyQuestionsMap[keyQuestion.kqId to it.findingId]?.let { innerKeyQuestion ->
                        innerKeyQuestion.setFindingTerm(it.getTranslation(locale.toString()))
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
    private fun loadFindingLinks(map: Map<Int, Diagnosis2>) {
        val query = """
            SELECT diagnosisId, findingId
            FROM diagnosis_finding
            WHERE diagnosisId IN (${map.keys.joinToString()})
        """.trimIndent()

        connection.createStatement().executeQueryAutoClose(query, DiagnosisFindingQuery(map))
    }

    /**
     * GROUP_CONCAT joins each sympticon's concept ids with commas, such as "3,8", which is the
     * format readSympticon splits. HallmarkAttacher gets the map and this repository to attach the
     * results.
     */
    private fun loadHallmarks(map: Map<Int, Diagnosis2>) {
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
        val diagnosisMap = mutableMapOf<Int, MutableMap<Int, Int>>()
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

    /**
     * Orders matches ascending by getScore using the standard compareValues, which puts null
     * before any non-null value if getScore can return null.
     */
    private class BySortKeyComparator : Comparator<AutocompleteMatch> {
        override fun compare(m1: AutocompleteMatch, m2: AutocompleteMatch): Int {
            return compareValues(m1.score, m2.score)
        }
    }
    /**
     * Gives the same ascending getScore order as BySortKeyComparator, e.g. scores 5 and 2 compare
     * positive, so the match with score 2 sorts first.
     */
    private class ByDiagnosisSortKeyComparator : Comparator<AutocompleteMatch> {
        override fun compare(m1: AutocompleteMatch, m2: AutocompleteMatch): Int {
            return compareValues(m1.score, m2.score)
        }
    }
    // Maps every value to a "?" placeholder.
    private object PlaceholderFormatter : Function1<Int, CharSequence> {
        override fun invoke(p1: Int): CharSequence {
            return "?"
        }
    }
    /**
     * Writes per-region commonality images onto diagnoses already held in diagnosesById; the map
     * itself is only read, while the Diagnosis2 values in it are changed.
     */
    private class CommonalityReader(private val diagnosesById: Map<Int, Diagnosis2>) : Function1<ResultSet, Unit> {
        override fun invoke(rs: ResultSet): Unit {
            return readCommonalities(rs)
        }
        fun readCommonalities(rs: ResultSet): Unit {
            // Every row goes to a RegionCommonalityAdder that shares the same id map, so rows for
            // one diagnosis accumulate on one object.
            rs.forEachRow(CommonalityReader.RegionCommonalityAdder(diagnosesById))
        }
        private class RegionCommonalityAdder(private val diagnosesById: Map<Int, Diagnosis2>) : Function1<ResultSet, Unit> {
            override fun invoke(rs: ResultSet): Unit {
                return addRegionCommonality(rs)
            }
            fun addRegionCommonality(rs: ResultSet): Unit {
                val diagnosisId: Int = rs.getInt("diagnosisId")
                val regionId: Int = rs.getInt("regionId")
                // getBytes yields null for SQL NULL, and that null is stored in the icon map as
                // is.
                val imagePng: ByteArray? = rs.getBytes("commonality")
                val diagnosis: Diagnosis2? = diagnosesById.get(diagnosisId)
                // Rows whose diagnosisId has no entry in the map are dropped without error.
                if (diagnosis != null) {
                    // The icon map is created lazily on the first row for a diagnosis;
                    // LinkedHashMap keeps region insertion order, and a repeated regionId replaces
                    // the earlier image.
                    if (diagnosis.getIconMap() == null) {
                        diagnosis.setIconMap(LinkedHashMap<Int?, ByteArray?>())
                    }
                    diagnosis.getIconMap()!!.put(regionId, imagePng)
                }
            }
        }
    }
    /**
     * The age id, weight, scalar and confidence maps and sub sort order come from the caller and
     * are set on every match, so all matches from one result set share the same map instances.
     */
    private class DiagnosisSummariesReader internal constructor(private val ageId: Int, private val certaintyWeightMap: Map<Int, Int>?, private val commonalityScalarMap: Map<Int, Double>?, private val findingConfidenceMap: Map<Int, Double>?, private val subSortOrder: Int, private val repo: SqlDiagnosisRepository) : Function1<ResultSet, List<DiagnosisMatch>> {
        override fun invoke(rs: ResultSet): List<DiagnosisMatch> {
            return readDiagnosisSummaries(rs)
        }
        fun readDiagnosisSummaries(rs: ResultSet): List<DiagnosisMatch> {
            val result: List<DiagnosisMatch> = rs.mapRows(DiagnosisSummariesReader.DiagnosisSummaryReader(ageId, certaintyWeightMap, commonalityScalarMap, findingConfidenceMap, subSortOrder)) as List<DiagnosisMatch>
            // associate keeps the last entry for a repeated key, so if one diagnosis id appears in
            // two rows, only the later Diagnosis2 is in the map passed to the loaders below.
            val diagnosesById: Map<Int, Diagnosis2> = result.associate { match -> match.getDiagnosis().getId() to match.getDiagnosis() }
            // Both loaders get the map built from the finished list, so they see only diagnoses
            // from this result set and must run after mapRows has consumed every row.
            repo.loadFindingLinks(diagnosesById)
            repo.loadHallmarks(diagnosesById)
            return result
        }
        private class DiagnosisSummaryReader internal constructor(private val ageId: Int, private val certaintyWeightMap: Map<Int, Int>?, private val commonalityScalarMap: Map<Int, Double>?, private val findingConfidenceMap: Map<Int, Double>?, private val subSortOrder: Int) : Function1<ResultSet, DiagnosisMatch> {
            override fun invoke(rs: ResultSet): DiagnosisMatch {
                return readDiagnosisSummary(rs)
            }
            fun readDiagnosisSummary(rs: ResultSet): DiagnosisMatch {
                val match: DiagnosisMatch = DiagnosisMatch()
                val diagnosis: Diagnosis2 = Diagnosis2()
                // term wins over name; when term is SQL NULL the name column is used, e.g. term
                // null and name "X" gives "X".
                val term: String? = rs.getString("term")
                diagnosis.setName((if (term != null) term else rs.getString("name")))
                diagnosis.setCode(rs.getString("fullName"))
                diagnosis.setId(rs.getInt("diagnosisId"))
                // subSortOrder comes from the reader, not from the row, so every diagnosis in one
                // batch gets the same value.
                diagnosis.setSubSortOrder(subSortOrder)
                diagnosis.setSeverityLevel(rs.getInt("severityLevel"))
                diagnosis.setDescription(rs.getString("severityAlertText"))
                diagnosis.setImportant(rs.getBoolean("isImportant"))
                diagnosis.setHeadline(rs.getString("defaultView"))
                // getInt returns 0 for SQL NULL, so a missing totalImageCount becomes a score of
                // 0; the same holds for severityLevel above.
                diagnosis.setScore(rs.getInt("totalImageCount"))
                diagnosis.setImageNote(rs.getString("gender"))
                diagnosis.setReferenceText(rs.getString("immunoCompromised"))
                diagnosis.setGroup(rs.getString("reviewSetIds"))
                // The three byte columns are stored as raw arrays without decoding, and each is
                // null when the column is SQL NULL.
                diagnosis.setComScores(rs.getBytes("comScores"))
                diagnosis.setSexCodeBytes(rs.getBytes("specialtyIds"))
                diagnosis.setAgeCodeBytes(rs.getBytes("dxGroupIds"))
                match.setDiagnosis(diagnosis)
                match.setAgeId(ageId)
                match.setCertaintyWeightMap(certaintyWeightMap)
                match.setCommonalityScalarMap(commonalityScalarMap)
                match.setFindingConfidenceMap(findingConfidenceMap)
                match.setSummary(rs.getString("summaryText"))
                return match
            }
        }
    }
    /**
     * Hands each row to the repository's mapSymptomProfile, so its column handling lives in one
     * place.
     */
    private class DiagnosisItemReader internal constructor(private val repo: SqlDiagnosisRepository) : Function1<ResultSet, Sympticon> {
        override fun invoke(rs: ResultSet): Sympticon {
            return readDiagnosisItem(rs)
        }
        fun readDiagnosisItem(rs: ResultSet): Sympticon {
            return repo.readSympticon(rs)
        }
    }
    /**
     * Splits finding rows into top-level icons and child icons paired with their parent finding
     * id; nothing here looks up parents, so a child row may come before its parent, and joining
     * the two lists is left to whoever reads them.
     */
    class FindingsReader internal constructor(private val roots: MutableList<IconImage2>, private val children: MutableList<Pair<Int, IconImage2>>, private val iconId: Int) : Function1<ResultSet, Unit> {
        override fun invoke(rs: ResultSet): Unit {
            return readFindings(rs)
        }
        fun readFindings(rs: ResultSet): Unit {
            rs.forEachRow(FindingsReader.FindingRowAdder(roots, children, iconId))
        }
        private class FindingRowAdder(private val roots: MutableList<IconImage2>, private val children: MutableList<Pair<Int, IconImage2>>, private val iconId: Int) : Function1<ResultSet, Unit> {
            override fun invoke(rs: ResultSet): Unit {
                return addFindingRow(rs)
            }
            fun addFindingRow(rs: ResultSet): Unit {
                val findingId: Int = rs.getInt("findingId")
                val icon: IconImage2 = IconImage2()
                // The iconId given to the reader is set on every icon it builds, whatever the row
                // holds.
                icon.setIconId(iconId)
                icon.setFindingId(findingId)
                icon.setName(rs.getString("findingName"))
                icon.setSizeId(rs.getInt("imageId"))
                icon.setImageName(rs.getString("imageName"))
                icon.setSizeCode(rs.getInt("encodedImageId"))
                icon.setMouseoverSizeId(rs.getInt("mouseOverImageId"))
                icon.setMouseoverImageName(rs.getString("mouseOverImageName"))
                icon.setMouseoverSizeCode(rs.getInt("encodedMouseOverImageId"))
                icon.setDisplayOrder(rs.getInt("displayOrder"))
                val parentFindingId: Int = rs.getInt("parentFindingId")
                // A parentFindingId of 0, which getInt also returns for SQL NULL, marks a root;
                // e.g. parent 0 adds the icon to roots, while parent 17 adds the pair (17, icon)
                // to children.
                if (parentFindingId == 0) roots.add(icon) else children.add(parentFindingId to icon)
            }
        }
    }
    /**
     * Hands each row to the repository's readImage.
     */
    private class ResultRecordReader internal constructor(private val repo: SqlDiagnosisRepository) : Function1<ResultSet, Image> {
        override fun invoke(rs: ResultSet): Image {
            return readResultRecord(rs)
        }
        fun readResultRecord(rs: ResultSet): Image {
            return repo.readImage(rs)
        }
    }
    /**
     * Appends hallmark symptom profiles, read from the hallmarkConcepts column through the
     * repository, to the findings lists of diagnoses found in diagnosesById.
     */
    private class HallmarkAttacher(private val diagnosesById: Map<Int, Diagnosis2>, private val repo: SqlDiagnosisRepository) : Function1<ResultSet, Unit> {
        override fun invoke(rs: ResultSet): Unit {
            return attachHallmarks(rs)
        }
        fun attachHallmarks(rs: ResultSet): Unit {
            rs.forEachRow(HallmarkAttacher.HallmarkConceptAttacher(diagnosesById, repo))
        }
        private class HallmarkConceptAttacher(private val diagnosesById: Map<Int, Diagnosis2>, private val repo: SqlDiagnosisRepository) : Function1<ResultSet, Unit> {
            override fun invoke(rs: ResultSet): Unit {
                return attachHallmarkConcept(rs)
            }
            fun attachHallmarkConcept(rs: ResultSet): Unit {
                val diagnosis: Diagnosis2? = diagnosesById.get(rs.getInt("diagnosisId"))
                if (diagnosis != null) {
                    // A diagnosis whose findings list is null gets no hallmark, because no list is
                    // created here, unlike the icon map in RegionCommonalityAdder.
                    val list: MutableList<Sympticon?>? = diagnosis.getFindings() as MutableList<Sympticon?>?
                    if (list != null) list.add(repo.readSympticon(rs, "hallmarkConcepts"))
                }
            }
        }
    }
    /**
     * Reads one diagnosis from a single-row result; if singleRow yields null, the cast to the
     * non-null Diagnosis2 throws.
     */
    private object SingleDiagnosisReader : Function1<ResultSet, Diagnosis2> {
        override fun invoke(rs: ResultSet): Diagnosis2 {
            return readSingleDiagnosis(rs)
        }
        fun readSingleDiagnosis(rs: ResultSet): Diagnosis2 {
            return rs.singleRow(SqlDiagnosisRepository.SingleDiagnosisReader.DiagnosisReader) as Diagnosis2
        }
        private object DiagnosisReader : Function1<ResultSet, Diagnosis2> {
            override fun invoke(rs: ResultSet): Diagnosis2 {
                return readDiagnosis(rs)
            }
            fun readDiagnosis(rs: ResultSet): Diagnosis2 {
                val diagnosis: Diagnosis2 = Diagnosis2()
                diagnosis.setId(rs.getInt("id"))
                // Here the sub sort order comes from the moduleId column, whereas
                // DiagnosisSummaryReader takes it from its caller.
                diagnosis.setSubSortOrder(rs.getInt("moduleId"))
                val term: String? = rs.getString("term")
                // Same fallback as the summary reader: term when present, otherwise name.
                val code: String = (if (term != null) term else rs.getString("name"))
                diagnosis.setName(code)
                diagnosis.setSeverityLevel(rs.getInt("severityLevel"))
                diagnosis.setSummary(rs.getString("textAuthor"))
                diagnosis.setDetail(rs.getString("consumerTextContributors"))
                return diagnosis
            }
        }
    }
    /**
     * Reads the content column of a single-row result; a null from singleRow fails the cast to
     * String.
     */
    private object SingleContentReader : Function1<ResultSet, String> {
        override fun invoke(rs: ResultSet): String {
            return readSingleContent(rs)
        }
        fun readSingleContent(rs: ResultSet): String {
            return rs.singleRow(SqlDiagnosisRepository.SingleContentReader.ContentReader) as String
        }
        private object ContentReader : Function1<ResultSet, String> {
            override fun invoke(rs: ResultSet): String {
                return readContent(rs)
            }
            fun readContent(rs: ResultSet): String {
                // getString returns null for SQL NULL, and returning that from a function declared
                // String makes Kotlin throw a NullPointerException.
                return rs.getString("content")
            }
        }
    }
    /**
     * Builds one Contributors value from a single-row result, with the same null cast rule as the
     * other single readers.
     */
    private object SingleContributorsReader : Function1<ResultSet, Contributors> {
        override fun invoke(rs: ResultSet): Contributors {
            return readSingleContributors(rs)
        }
        fun readSingleContributors(rs: ResultSet): Contributors {
            return rs.singleRow(SqlDiagnosisRepository.SingleContributorsReader.ContributorsReader) as Contributors
        }
        private object ContributorsReader : Function1<ResultSet, Contributors> {
            override fun invoke(rs: ResultSet): Contributors {
                return readContributors(rs)
            }
            fun readContributors(rs: ResultSet): Contributors {
                // Constructor arguments are passed in the order individuals, organizations,
                // version.
                return Contributors(rs.getString("individuals"), rs.getString("organizations"), rs.getString("version"))
            }
        }
    }
    /**
     * Keys each certainty by its (diagnosisId, findingId) pair, using a key reader and a value
     * reader on the same row.
     */
    private object CertaintyMapReader : Function1<ResultSet, Map<DiagnosisFinding, Int>> {
        override fun invoke(rs: ResultSet): Map<DiagnosisFinding, Int> {
            return readCertaintyMap(rs)
        }
        fun readCertaintyMap(rs: ResultSet): Map<DiagnosisFinding, Int> {
            return rs.toMap(CertaintyMapReader.DiagnosisFindingLinkReader, CertaintyMapReader.CertaintyReader) as Map<DiagnosisFinding, Int>
        }
        private object DiagnosisFindingLinkReader : Function1<ResultSet, DiagnosisFinding> {
            override fun invoke(rs: ResultSet): DiagnosisFinding {
                return readDiagnosisFindingLink(rs)
            }
            fun readDiagnosisFindingLink(rs: ResultSet): DiagnosisFinding {
                // A DiagnosisFinding holds both ids, so a diagnosis linked to several findings
                // gets one key per finding.
                return DiagnosisFinding(rs.getInt("diagnosisId"), rs.getInt("findingId"))
            }
        }
        private object CertaintyReader : Function1<ResultSet, Int> {
            override fun invoke(rs: ResultSet): Int {
                return readCertainty(rs)
            }
            fun readCertainty(rs: ResultSet): Int {
                return rs.getInt("certainty")
            }
        }
    }
    /**
     * Groups text records into lists keyed by the row's language code, using one reader for the
     * key and one for the list element.
     */
    private object GroupedTextsReader : Function1<ResultSet, Map<String, List<DiagnosisText>>> {
        override fun invoke(rs: ResultSet): Map<String, List<DiagnosisText>> {
            return readTextGroups(rs)
        }
        fun readTextGroups(rs: ResultSet): Map<String, List<DiagnosisText>> {
            return rs.groupRows(GroupedTextsReader.LanguageCodeReader, GroupedTextsReader.TextRecordReader) as Map<String, List<DiagnosisText>>
        }
        private object LanguageCodeReader : Function1<ResultSet, String> {
            override fun invoke(rs: ResultSet): String {
                return readLanguageCode(rs)
            }
            fun readLanguageCode(rs: ResultSet): String {
                return rs.getString("languageCode")
            }
        }
        private object TextRecordReader : Function1<ResultSet, DiagnosisText> {
            override fun invoke(rs: ResultSet): DiagnosisText {
                return readTextRecord(rs)
            }
            fun readTextRecord(rs: ResultSet): DiagnosisText {
                // Arguments are passed in the order textType, fullName, content; a text type that
                // is SQL NULL becomes 0.
                return DiagnosisText(rs.getInt("textType"), rs.getString("fullName"), rs.getString("content"))
            }
        }
    }

    /**
     * Every question built here is marked for adult, child and neonate and has no gender
     * restriction, whatever the row contains.
     */
    private object ModuleRowMapper : (ResultSet) -> KeyQuestion {
        override fun invoke(rs: ResultSet): KeyQuestion = KeyQuestion().apply {
            kqId = rs.getInt("id")
            name = rs.getString("name")
            title = rs.getString("title")
            type = KeyQuestion.WidgetType.fromValue(rs.getString("type"))
            isInAdult = true
            isInChild = true
            isInNeonate = true
            gender = null
        }
    }

    private object DiagnosisFindingRowMapper : (ResultSet) -> DiagnosisFinding {
        override fun invoke(rs: ResultSet): DiagnosisFinding = DiagnosisFinding(
            rs.getInt("diagnosisId"),
            rs.getInt("findingId")
        )
    }

    private object CountRowMapper : (ResultSet) -> Int {
        override fun invoke(rs: ResultSet): Int = rs.getInt("count")
    }

    private object DiagnosisFindingLoader : (ResultSet) -> Map<DiagnosisFinding, Int> {
        /**
         * Each key is the diagnosisId and findingId pair from a row, and its value is that row's
         * count column.
         */
        override fun invoke(rs: ResultSet): Map<DiagnosisFinding, Int> = rs.associate(DiagnosisFindingRowMapper, CountRowMapper)
    }

    private object IdRowKey : (ResultSet) -> Int {
        override fun invoke(rs: ResultSet): Int = rs.getInt("id")
    }

    private object ModuleSetMapLoader : (ResultSet) -> Map<Int, DiagnosisModuleIds> {
        override fun invoke(rs: ResultSet): Map<Int, DiagnosisModuleIds> = rs.associate(IdRowKey, ModuleSetRowMapper)
    }

    // Parses the comma-separated module id lists; "accuDxModuleIds" may be null.
    private object ModuleSetRowMapper : (ResultSet) -> DiagnosisModuleIds {
        override fun invoke(rs: ResultSet): DiagnosisModuleIds {
            val id = rs.getInt("id")
            // A null moduleIds column stays null. Blank or non-numeric pieces are dropped,
            // so "3,,x,5" gives {3, 5}.
            val moduleIds = rs.getString("moduleIds")
                ?.split(",")
                ?.mapNotNull { it.toIntOrNull() }
                ?.toSet()
            // A null column stays null rather than becoming an empty set, so a missing list can be
            // told apart from an empty one.
            val accuDxModuleIds = rs.getString("accuDxModuleIds")
                ?.split(",")
                ?.mapNotNull { it.toIntOrNull() }
                ?.toSet()
            return DiagnosisModuleIds(id, moduleIds, accuDxModuleIds)
        }
    }

    private object ModuleListLoader : (ResultSet) -> List<KeyQuestion> {
        override fun invoke(rs: ResultSet): List<KeyQuestion> = rs.toList(ModuleRowMapper)
    }

    private object AgeCategoryRowMapper : (ResultSet) -> DiagnosisModule {
        override fun invoke(rs: ResultSet): DiagnosisModule = DiagnosisModule().apply {
            id = rs.getInt("id")
            name = rs.getString("name")
            ageCategoryId = rs.getInt("ageCategoryId")
        }
    }

    private object AgeCategoryListLoader : (ResultSet) -> List<DiagnosisModule> {
        override fun invoke(rs: ResultSet): List<DiagnosisModule> = rs
            .toList(AgeCategoryRowMapper)
            .toMutableList()
    }

    inner class ImageRowMapper : (ResultSet) -> ImageMatch {
        override fun invoke(rs: ResultSet): ImageMatch {
            val match = ImageMatch(readImage(rs))
            // The stored preferredOrder becomes the match's naturalIndex.
            match.naturalIndex = rs.getInt("preferredOrder")
            return match
        }
    }

    // Adds each row's finding id to the image registered under the row's image id.
    inner class FindingLinkLoader(private val map: Map<Int, ImageMatch>) : (ResultSet) -> Unit {
        override fun invoke(rs: ResultSet) {
            rs.forEach {
                // A row is skipped when its imageId is not in the map or that match has no image.
                val image = map[getInt("imageId")]?.image
                image?.addFindingId(getInt("findingId"))
            }
        }
    }

}
