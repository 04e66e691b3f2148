/*
 * Implements the provider by sending session and role reads to the local repository and network
 * calls to the API. Every user or role read goes back to the repository, and nothing is cached
 * here. The remote role fetch turns the API result into a Flowable so that a retry operator can be
 * applied, then attaches a fallback and a step that stores the roles.
 */
package com.selvivex.data.provider

import com.selvivex.data.local.EcRepo
import com.selvivex.data.model.local.user.UserData
import com.selvivex.data.model.remote.ec.PurchaseData
import com.selvivex.data.model.remote.ec.RemoteEcRole
import com.selvivex.data.model.remote.ec.RemoteEcRoles
import com.selvivex.data.remote.EcApi
import com.selvivex.injection.scope.PerApplication

import io.reactivex.internal.operators.flowable.FlowableRetryPredicate
import io.reactivex.internal.operators.single.SingleToFlowable

import l.a.a0.a.a
import l.a.d0.c.b
import l.a.d0.e.b.k_2
import l.a.d0.e.d.i_2
import l.a.u_2

@PerApplication
class EcProviderImpl(
    private val repo: EcRepo,
    private val api: EcApi
) : EcProvider {

    override fun setUserData(userData: UserData) = repo.login(userData)

    override fun logout() = repo.logout()

    override fun getLoggedInUserData() = repo.getLoggedInUserData()

    /**
     * A user counts as logged in exactly when a stored user record exists and parses, so a corrupt
     * record reads as logged out.
     */
    override fun isLoggedIn() = repo.getLoggedInUserData() != null

    /**
     * Stored roles that are missing or unparseable give an empty list, so callers never receive
     * null.
     */
    override fun getRoles() = repo.getRoles()?.roles ?: emptyList()

    /**
     * Reports false when no role set is stored or when it cannot be parsed.
     */
    override fun hasRolesOrMshUnavailable() =
        repo.getRoles()?.hasAccess ?: false

    override fun purchase(purchaseData: PurchaseData): l.a.a =
        api.postPurchase(purchaseData).k(a.a())

    override fun getAndStoreRemoteRoles(): u_2<RemoteEcRoles> {
        // Converted to a Flowable below, either through the source's own conversion or by wrapping
        // it, because the retry operator used here takes a Flowable.
        val single: u_2<RemoteEcRoles> = api.getRoles()
            .s(l.a.f0.a.b_3)
            .o(a.a())
        // Resubscribe once on any error, then fall back to empty roles
        val flowable: l.a.g_2<RemoteEcRoles> =
            if (single is b<*>) (single as b<RemoteEcRoles>).b() else SingleToFlowable(single)
        val retried = FlowableRetryPredicate(flowable, 1L, l.a.d0.b.a.f)
        // RemoteRolesFallback stands in a default RemoteEcRoles for an error, and the trailing
        // lambda passes the roles on to the repository for storage.
        return i_2(k_2(retried, null).o(a.a()), RemoteRolesFallback, null)
            .g { roles ->
                repo.storeRoles(roles)
            }
    }
}
