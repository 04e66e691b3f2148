/*
 * Abstract type that declares no members or behavior of its own.
 */
package com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.replica;

public abstract class ReplicaMarker {
}
