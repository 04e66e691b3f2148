/*
 * Common root type of the actions carried by the section action flow.
 */
package com.selvivex.ui.sections.manager

sealed class SectionItemAction
