/*
 * Holds the anonymous id, optional user id and optional traits object that form one State value,
 * and compares instances by all three fields. The companion function a builds an instance from a
 * Storage. The nested StateAction b_2 produces a new UserInfo with its own user id and traits
 * while carrying over the current anonymous id, so a reduction never changes the incoming state
 * object.
 */
package com.segment.analytics.kotlin.core

import java.util.UUID
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import state.State
import state.StateAction

class UserInfo(anonymousId: String, userId: String?, traits: JsonObject?) : State {
    private var anonymousId: String
    private var userId: String?
    private var traits: JsonObject? = null
        private set


    init {
        this.anonymousId = anonymousId
        this.userId = userId
        this.traits = traits
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo) return false
        if (anonymousId != other.anonymousId) return false
        if (userId != other.userId) return false
        if (traits != other.traits) return false
        return true
    }

    /**
     * Mixes the fields in the same order equals compares them, and a null userId or traits
     * contributes 0, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = anonymousId.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (traits?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserInfo(anonymousId=$anonymousId, userId=$userId, traits=$traits)"
    }

    companion object {
        fun a(storage: Storage): UserInfo {
            val userId: String? = storage.b(Storage.b_2.UserId)
            // When storage.b yields null for Traits, the string "{}" is decoded instead, so the
            // result is an empty JsonObject rather than null.
            val traits: JsonObject? = Json.decodeFromString<JsonObject?>(
                storage.b(Storage.b_2.Traits) ?: "{}"
            )
            // a fresh anonymous id is generated when none has been stored yet
            val anonymousId: String = storage.b(Storage.b_2.AnonymousId) ?: UUID.randomUUID().toString()
            return UserInfo(anonymousId, userId, traits)
        }
    }

    fun getAnonymousId(): String {
        return anonymousId
    }

    fun setAnonymousId(anonymousId: String) {
        this.anonymousId = anonymousId
    }

    fun getUserId(): String? {
        return userId
    }

    fun getTraits(): JsonObject? {
        return traits
    }

    fun setTraits(traits: JsonObject?) {
        this.traits = traits
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    class b_2(private val userId: String, private val traits: JsonObject) :
        StateAction {
        override fun reduce(state: State): State {
            // The cast throws ClassCastException if this action is reduced against any State that
            // is not a UserInfo.
            return this.b(state as UserInfo)
        }

        fun b(state: UserInfo): UserInfo {
            return UserInfo(state.getAnonymousId(), userId, traits)
        }
    }

}
