/*
 * Builds an SQLite FTS5 full-text index over a term table and queries it for ranked autocomplete
 * matches. On construction, the index table is created and filled only if it does not exist yet.
 * It is filled from preferred terms in one locale, joined with their definitions and synonyms.
 * search scores hits in the preferred, definition and synonym columns separately, boosts
 * near-exact matches, and keeps the best-ranked row per id. IndexConfig supplies the table names,
 * tokenizer, weights and locale, and has factories for diagnosis and finding terms.
 */
package app.diagnosis.data

import app.database.bindArgs
import app.database.executeQueryAutoClose
import app.database.logger
import app.database.tableExists
import app.database.toList
import app.diagnosis.AutocompleteMatch
import java.sql.Connection
import java.sql.SQLException
import java.util.Locale

class SearchIndex(private val connection: Connection, private val config: IndexConfig) {

    init {
        logger.debug("Initializing search index: {}", config)

        // Build the FTS5 index from the source table when it does not exist yet
        if (!connection.tableExists(config.indexTable)) {
            // Column positions are id 0, preferred 1, definition 2, synonym 3, and search's
            // highlight and bm25 calls depend on them; id is stored but not tokenized.
            connection.createStatement().use { it.execute(
                """
                CREATE VIRTUAL TABLE ${config.indexTable}
                USING FTS5(id UNINDEXED, preferred, definition, synonym, tokenize = '${config.tokenize}');
                """.trimIndent()
            ) }

            connection.createStatement().use {
                // The first branch gives each preferred term a row with no extras. The second adds
                // one joined row per definition and synonym pairing, so a term with one definition
                // and two synonyms gets three rows in total. The resulting duplicate ids are
                // collapsed by search.
                it.execute(
                    """
                INSERT INTO ${config.indexTable}

                SELECT pt.${config.idField} id, pt.term preferred, NULL definition, NULL synonym
                FROM ${config.sourceTable} pt
                WHERE pt.type = 'PT'
                    AND pt.language = '${config.locale}'

                UNION ALL

                SELECT pt.${config.idField} id, pt.term preferred, df.term definition, sy.term synonym
                FROM ${config.sourceTable} pt
                LEFT JOIN ${config.sourceTable} df ON df.${config.idField} = pt.${config.idField}
                    AND df.type = 'DF'
                    AND df.language = '${config.locale}'
                LEFT JOIN ${config.sourceTable} sy ON sy.${config.idField} = pt.${config.idField}
                    AND sy.type IN ('SY', 'KW')
                    AND sy.language = '${config.locale}'
                WHERE pt.type = 'PT'
                    AND pt.language = '${config.locale}';
                """.trimIndent()
                )
            }
        }

        logger.debug("Index '{}' assembled", config.indexTable)
    }

    @Throws(SQLException::class)
    fun search(query: String): List<AutocompleteMatch> {
        // Each branch weights only its own column in bm25, which scores better matches lower. A
        // row whose column equals the raw query under LIKE has exact subtracted, so a bm25 of -3.2
        // becomes -13.2. In SQLite, bare columns in a MIN aggregate come from the row with the
        // smallest rank, so each id returns its best term.
        return connection.prepareStatement(
            """
        SELECT id, term, rank
        FROM (
                 SELECT id,
                        CASE
                            WHEN definition IS NULL THEN highlight(${config.indexTable}, 1, '<b>', '</b>')
                            ELSE highlight(${config.indexTable}, 1, '<b>', '</b>') ||
                                ' (' || highlight(${config.indexTable}, 2, '<b>', '</b>') || ')'
                         END term,
                         bm25(${config.indexTable}, 0, ${config.weights.preferred}, 0, 0) - (preferred LIKE @raw) * ${config.weights.exact} rank
                 FROM ${config.indexTable}
                 WHERE preferred MATCH @query

                 UNION ALL

                 SELECT id,
                        highlight(${config.indexTable}, 1, '<b>', '</b>') || ' (' || highlight(${config.indexTable}, 2, '<b>', '</b>') || ')' term,
                        bm25(${config.indexTable}, 0, 0, ${config.weights.alternate}, 0) - (definition LIKE @raw) * ${config.weights.exact} rank
                 FROM ${config.indexTable}
                 WHERE definition MATCH @query

                 UNION ALL

                 SELECT id,
                        highlight(${config.indexTable}, 1, '<b>', '</b>') ||
                        ' (' || highlight(${config.indexTable}, 3, '<b>', '</b>') || ')' term,
                        bm25(${config.indexTable}, 0, 0, 0, ${config.weights.alternate}) - (synonym LIKE @raw) * ${config.weights.exact} rank
                 FROM ${config.indexTable}
                 WHERE synonym MATCH @query

                 ORDER BY rank
             )
        GROUP BY id
        HAVING MIN(rank)
        ORDER BY rank
        """.trimIndent()
        ).bindArgs(
            query, "$query*"
        ).executeQueryAutoClose {
            this.toList {
                // Every row is tagged with the config's match type, whichever column matched.
                AutocompleteMatch(getInt("id"), getString("term"), config.matchType, score = getDouble("rank"))
            }
        }
    }

    /**
     * The fields are pasted directly into the SQL text. The default index table name for
     * diagnosis_term is diagnosis_term_search.
     */
    data class IndexConfig(
        val sourceTable: String,
        val idField: String,
        val matchType: AutocompleteMatch.MatchType,
        val indexTable: String = "${sourceTable}_search",
        val tokenize: String = "unicode61",
        val weights: Weights = Weights(preferred = 4.0, alternate = 1.0),
        val locale: Locale = Locale.US
    ) {
        companion object {
            fun forDiagnosis(locale: Locale): IndexConfig {
                return IndexConfig(
                    sourceTable = "diagnosis_term",
                    idField = "diagnosisId",
                    matchType = AutocompleteMatch.MatchType.DIAGNOSIS,
                    locale = locale
                )
            }

            fun forFinding(locale: Locale): IndexConfig {
                return IndexConfig(
                    sourceTable = "finding_term",
                    idField = "findingId",
                    matchType = AutocompleteMatch.MatchType.FINDING,
                    locale = locale
                )
            }
        }
    }

    /**
     * With the defaults, preferred-column bm25 scores count four times as much as alternate ones,
     * and an exact match lowers the rank by 10.
     */
    data class Weights(val preferred: Double, val alternate: Double, val exact: Double = 10.0)

}
