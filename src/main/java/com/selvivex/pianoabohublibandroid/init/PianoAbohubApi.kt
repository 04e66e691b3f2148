/*
 * Declares the client contract for Piano ID and Abohub: login flow and activity-result
 * registration, token state and refresh, access checks per resource id, the e-paper key and
 * purchases. Token refreshes are reported as TokenRefreshEvent values tagged with what started
 * them, and auth results and accesses are exposed as Flows.
 */
package com.selvivex.pianoabohublibandroid.init

import androidx.fragment.app.FragmentActivity
import com.selvivex.pianoabohublibandroid.interceptor.PianoTokenInterceptor
import com.selvivex.pianoabohublibandroid.local.PreferenceStorage
import com.selvivex.pianoabohublibandroid.model.abohub.PurchaseDetails
import com.selvivex.pianoabohublibandroid.model.piano.Access
import com.selvivex.pianoabohublibandroid.model.piano.AuthResult
import io.piano.android.id.PianoIdException
import kotlinx.coroutines.flow.Flow

interface PianoAbohubApi {
    /**
     * This is the lifecycle of one refresh. PianoTokenInterceptor sends Invoked before it asks
     * Piano ID, then Success once the new token is stored, or Error with the failure. It tags each
     * event Source.Interceptor.
     */
    sealed class TokenRefreshEvent(open val source: Source) {
        enum class Source { User, Interceptor }
        data class Invoked(override val source: Source) : TokenRefreshEvent(source)
        data class Success(override val source: Source) : TokenRefreshEvent(source)
        data class Error(override val source: Source, val exception: PianoIdException) : TokenRefreshEvent(source)
    }

    val storage: PreferenceStorage

    fun startPianoLoginFlow(activity: FragmentActivity, widgetID: String = "login", stage: String? = null)

    fun isUserLoggedIn(): Boolean

    val resultSubject: Flow<AuthResult>

    val accesses: Flow<Map<String, Access>>

    val accessToken: String?

    val tokenInterceptorWithoutBearer: PianoTokenInterceptor

    val tokenInterceptor: PianoTokenInterceptor

    fun observeTokenRefreshEvents(): Flow<TokenRefreshEvent>

    fun registerForActivityResult(activity: FragmentActivity)

    suspend fun refreshToken()

    suspend fun updateAccessData(resourceId: String): Boolean

    suspend fun hasAccess(resourceId: String): Boolean

    suspend fun logout()

    fun loginWithToken(accessToken: String, refreshToken: String)

    fun removeResultRegistration(activity: FragmentActivity)

    suspend fun updateAllAccessData(onError: (Exception) -> Unit): Map<String, Boolean>

    suspend fun forceLogout()

    suspend fun refreshAboStatus(onError: (Exception) -> Unit): Boolean

    suspend fun getEPaperKey(): Result<String>

    /**
     * The result type is nested in PianoAbohubApiImpl, so this interface depends on that
     * implementation class.
     */
    suspend fun updateEPaperKey(ePaperKey: String): PianoAbohubApiImpl.EpaperKeyUpdateResult

    suspend fun purchaseDayPass()

    suspend fun purchaseAbo(termId: String, purchaseDetails: PurchaseDetails)
}
