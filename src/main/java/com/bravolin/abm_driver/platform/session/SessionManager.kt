/*
 * Persists one Session as a JSON string under a single key in private SharedPreferences.
 * createSession serialises it with Gson, getSession parses it back, sessionExists only checks the
 * key, and destroySession removes it.
 */
package com.bravolin.abm_driver.platform.session

import android.content.Context
import android.content.SharedPreferences
import com.bravolin.abm_driver.domain.session.entity.Session
import com.google.gson.Gson

class SessionManager(
    private val context: Context,
) {

    fun createSession(
        session: Session,
    ) {
        // Errors are printed and swallowed, and apply() writes asynchronously, so callers get no
        // success signal.
        try {
            getSessionPreferences().edit().run {
                putString(SESSION_KEY, Gson().toJson(session))
                apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getSession(): Session? {
        var session: Session? = null
        try {
            val sharedPreferences = getSessionPreferences()
            // No stored value makes getString return null, which fromJson turns into a null
            // Session.
            session = Gson().fromJson(
                sharedPreferences.getString(SESSION_KEY, null),
                Session::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return session
    }

    fun sessionExists(): Boolean {
        return getSessionPreferences().getString(SESSION_KEY, null) != null
    }

    fun destroySession() {
        val sharedPreferences = getSessionPreferences()
        // commit() writes synchronously, so the key is gone before this returns.
        sharedPreferences.edit().remove(SESSION_KEY)
            .commit()
    }

    private fun getSessionPreferences(): SharedPreferences {
        return context.getSharedPreferences(SESSION_KEY_PREFERENCES, Context.MODE_PRIVATE)
    }

    companion object {
        const val SESSION_KEY = "ABM_DRIVER_USER_SESSION"
        const val SESSION_KEY_PREFERENCES = "ABM_DRIVER_USER_SESSION_PREFERENCES"
    }
}
