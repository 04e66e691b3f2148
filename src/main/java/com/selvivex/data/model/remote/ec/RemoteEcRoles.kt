/*
 * A role list, plus unavailable role ids and an unreachable flag.
 */
package com.selvivex.data.model.remote.ec

class RemoteEcRoles(
    val roles: List<RemoteEcRole>,
    val unavailableRoleIds: List<String>,
    val mshUnreachable: Boolean
) {

    /**
     * True if any role exists or mshUnreachable is set, so empty roles can still give true.
     */
    val hasAccess: Boolean
        get() = roles.isNotEmpty() or mshUnreachable

    @SuppressWarnings("unused")
    constructor() : this(emptyList(), emptyList(), false)
}
