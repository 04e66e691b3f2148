/*
 * Maps each remote ressort item to a local Ressort with the same id, name and color, leaving the
 * fourth field null.
 */
package com.selvivex.util.converter

import com.selvivex.data.model.local.ressort.Ressort
import com.selvivex.data.model.remote.ressort.RemoteRessorts

object RemoteToLocalRessortConverter {
    fun convertToLocal(remoteRessorts: RemoteRessorts): List<Ressort> {
        return remoteRessorts.items.map {
            Ressort(it.id, it.name, it.color, null)
        }
    }
}
