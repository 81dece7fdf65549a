/*
 * Provides JDBC helpers. Some run a query and close its statement through use, others walk the
 * result rows through forEachRow, and others read a single row, read a nullable int or check for a
 * table in SQLite. Every row helper moves the cursor forward from its current position, so a
 * result set can be consumed only once.
 */
package app.database

import java.sql.PreparedStatement
import java.sql.ResultSet
import java.sql.SQLException
import java.sql.Statement
import java.sql.Connection

/**
 * Collects all rows into a map using the given key and value selectors
 */
fun ResultSet.toMap(keySelector: (ResultSet) -> Any?, valueSelector: (ResultSet) -> Any?):
        Map<Any?, Any?> {
    val result = mutableMapOf<Any?, Any?>()
    forEachRow {
        // When keys repeat, the later row overwrites the earlier one.
        result[keySelector(it)] = valueSelector(it)
    }
    return result
}

/**
 * Executes a prepared SQL query and passes its result to [action], ensuring the statement is
 * closed afterwards
 */
@Throws(SQLException::class)
fun PreparedStatement.queryPreparedAndUse(action: ResultSet.() -> Any?): Any? =
    use {
        // Closing the statement also closes its ResultSet, so action must finish reading rows
        // before it returns.
        executeQuery().action()
    }

/**
 * Executes a direct SQL query and passes its result to [action], ensuring the statement is
 * closed afterwards
 */
@Throws(SQLException::class)
fun Statement.queryAndUse(statement: String, action: ResultSet.() -> Any?): Any? =
    use {
        executeQuery(statement).action()
    }

/**
 * Executes an action for each row of the result set
 */
fun ResultSet.forEachRow(action: (ResultSet) -> Unit) {
    while (next()) {
        action(this)
    }
}

/**
 * Like [ResultSet.getInt], but returns null if the value is null
 */
@Throws(SQLException::class)
fun ResultSet.getNullableInt(columnLabel: String): Int? {
    val value = getInt(columnLabel)
    // wasNull reports on the last column read, so it must follow getInt directly.
    return if (wasNull()) null else value
}

/**
 * Groups the values of all rows into lists keyed by [groupSelector], keeping the row order
 */
fun ResultSet.groupRows(groupSelector: (ResultSet) -> Any?, valueSelector: (ResultSet) -> Any?):
        Map<Any?, List<Any?>> {
    val result = mutableMapOf<Any?, MutableList<Any?>>()
    forEachRow {
        // mutableMapOf keeps insertion order, so groups appear in the order their keys are first
        // seen.
        result.getOrPut(groupSelector(it)) { ArrayList() }.add(valueSelector(it))
    }
    return result
}

/**
 * Reads exactly one row with [transform]; fails on an empty or a multi-row result
 */
fun ResultSet.singleRow(transform: ResultSet.() -> Any?): Any? =
    if (next()) {
        // If transform throws, the result is still checked for a second row so that the multi-row
        // error takes precedence.
        val result = try {
            transform()
        } catch (t: Throwable) {
            if (next()) throw SQLException("'single' called on a multi-row result")
            throw t
        }
        // Example: with two rows, the first next reads row one, this next finds row two and the
        // call throws.
        if (next()) throw SQLException("'single' called on a multi-row result")
        result
    } else throw SQLException("'single' called on an empty result")

/**
 * Checks if a table with the given name exists in the database using SQLite syntax
 */
fun Connection.tableExists(table: String): Boolean =
    prepareStatement(
        """
|SELECT count(*) created
|FROM sqlite_master
|WHERE type='table' AND name = ?;
""".trimMargin()
    ).bindArgs(table).queryPreparedAndUse(CreatedFlagQuery) as Boolean

/**
 * Maps every row of the result set with [transform]
 */
fun ResultSet.mapRows(transform: (ResultSet) -> Any?): List<Any?> {
    val result = mutableListOf<Any?>()
    forEachRow {
        result.add(transform(it))
    }
    return result
}

/**
 * Binds the given arguments to the prepared statement; unknown types are silently ignored
 */
@Throws(SQLException::class)
fun PreparedStatement.bindArgs(vararg args: Any): PreparedStatement = apply {
    // JDBC parameter indices start at 1, so the first argument binds to index 1.
    args.forEachIndexed { index, arg ->
        val sqlIndex = index + 1
        // An argument of any other type leaves its parameter unbound.
        when (arg) {
            is Int -> setInt(sqlIndex, arg)
            is String -> setString(sqlIndex, arg)
            is Boolean -> setBoolean(sqlIndex, arg)
        }
    }
}

/**
 * Runs [sql] and passes its result to [action], closing the statement afterwards
 */
@Throws(SQLException::class)
fun <T> Statement.executeQueryAutoClose(sql: String, action: ResultSet.() -> T): T =
    use { executeQuery(sql).action() }

/**
 * Executes the prepared query and passes its result to [action], closing the statement afterwards
 */
@Throws(SQLException::class)
fun <T> PreparedStatement.executeQueryAutoClose(action: ResultSet.() -> T): T =
    use { executeQuery().action() }

/**
 * Binds every parameter in order through setObject; JDBC parameter indices start at 1
 */
@Throws(SQLException::class)
fun PreparedStatement.withParams(vararg params: Any?): PreparedStatement = apply {
    params.forEachIndexed { index, param -> setObject(index + 1, param) }
}

/**
 * Reads the next row with [transform], or returns null when there is none
 */
fun <T> ResultSet.firstRowOrNull(transform: ResultSet.() -> T): T? =
    if (next()) transform() else null

/**
 * Maps every remaining row with [transform]
 */
fun <T> ResultSet.toList(transform: ResultSet.() -> T): List<T> {
    val result = mutableListOf<T>()
    forEachRow { result.add(it.transform()) }
    return result
}

/**
 * Runs [action] on every remaining row
 */
fun ResultSet.forEach(action: ResultSet.() -> Unit) = forEachRow { it.action() }

/**
 * Collects every remaining row into a map; a repeated key keeps the later row's value
 */
fun <K, V> ResultSet.associate(key: ResultSet.() -> K, value: ResultSet.() -> V): Map<K, V> {
    val result = mutableMapOf<K, V>()
    forEachRow { result[it.key()] = it.value() }
    return result
}

/**
 * Reads exactly one row with [transform]; fails on an empty or a multi-row result
 */
@Suppress("UNCHECKED_CAST")
fun <T> ResultSet.single(transform: ResultSet.() -> T): T = singleRow(transform) as T
