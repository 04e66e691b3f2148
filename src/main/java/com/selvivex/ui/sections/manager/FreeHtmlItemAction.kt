/*
 * URL clicks, overridden URL loads and a privacy-manager request coming from free-HTML sections.
 */
package com.selvivex.ui.sections.manager

sealed class FreeHtmlItemAction : SectionItemAction() {

    data class OnClick(val url: String) : SectionItemAction()

    data class OnOverrideUrl(val url: String) : FreeHtmlItemAction()

    object ShowPrivacyManager : SectionItemAction()

}
