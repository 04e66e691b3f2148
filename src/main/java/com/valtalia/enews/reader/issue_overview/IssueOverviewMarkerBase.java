/*
 * An empty abstract base class that declares no members or behaviour.
 */
package com.valtalia.enews.reader.issue_overview;

public abstract class IssueOverviewMarkerBase {
}
