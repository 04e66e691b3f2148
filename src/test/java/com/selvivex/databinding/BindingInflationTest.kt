/*
 * Inflates app layouts under Robolectric and checks how their generated bindings behave.
 * Data-binding layouts give Impl subclasses that DataBindingUtil finds again from their root view.
 * View-binding layouts expose their views and an included data-bound toolbar. The fact-box module
 * takes its data through setVariable. Feed rows and article screens keep their stacking and scroll
 * behaviour. Every binding comes from one inflater whose context carries a Material Components
 * theme.
 */
package com.selvivex.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.appbar.AppBarLayout
import com.selvivex.BR
import com.selvivex.R
import com.selvivex.data.model.remote.patron.ArticleElementFactBoxDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {
    /**
     * Material views check their context for a Material Components theme when they are created, so
     * the inflater wraps the application context in one.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    )

    @Test
    fun dataBindingLayoutWithIncludeBindsThroughInflateAndDataBindingUtil() {
        val binding = FragmentSingleRessortBinding.inflate(inflater)
        // The generated binding type is abstract; inflate returns its Impl subclass.
        assertTrue(binding is FragmentSingleRessortBindingImpl)
        // the included toolbar is a binding of its own, found under the root's include
        assertSame(binding.appbar, DataBindingUtil.getBinding(binding.appbar.root))
        assertSame(binding.coordinatorLayout, binding.root)
        assertEquals(R.id.recyclerview, binding.recyclerview.id)

        // Inflating through DataBindingUtil must register the new binding on its root, so
        // getBinding returns that same object.
        val viaUtil = DataBindingUtil.inflate<FragmentSingleRessortBinding>(inflater, R.layout.fragment_single_ressort, null, false)
        assertSame(viaUtil, DataBindingUtil.getBinding(viaUtil.root))
        assertEquals(R.id.toolbar_title, viaUtil.appbar.toolbarTitle.id)
    }

    @Test
    fun viewBindingLayoutFindsItsViewsAndItsDataBoundInclude() {
        val binding = FragmentNewsBinding.inflate(inflater)
        assertSame(binding.coordinator, binding.root)
        assertEquals(R.id.vpNews, binding.vpNews.id)
        // The view-binding class still holds a data binding for its include, registered on the
        // include's root view.
        assertSame(binding.appbar, DataBindingUtil.getBinding(binding.appbar.root))
    }

    @Test
    fun factBoxModuleBindsItsDataVariableThroughDataBindingUtil() {
        // as the article's fact box module binds it: inflate, DataBindingUtil.bind, setVariable(BR.data, ...)
        val view = inflater.inflate(R.layout.module_article_factbox, null, false)
        // bind picks the binding class from the layout's own tag, so a view inflated without
        // DataBindingUtil still yields the Impl.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)!!
        assertTrue(binding is ModuleArticleFactboxBindingImpl)
        // setVariable returns true only when the layout declares a variable with that id, so this
        // also proves that BR.data belongs to the fact box.
        assertTrue(binding.setVariable(BR.data, ArticleElementFactBoxDto("f1", "Zahlen und Fakten", "accordeon", emptyList())))
        // Bindings apply lazily; this pushes the title into its TextView before it is read.
        binding.executePendingBindings()
        assertEquals("Zahlen und Fakten", (binding as ModuleArticleFactboxBinding).title.text.toString())
        assertSame(view.findViewById<View>(R.id.factbox_content), binding.factboxContent)
    }

    @Test
    fun aFeedRowStacksItsTextsAndTheArticleScrollsBelowItsAppBar() {
        val row = ItemRessortArticleBinding.inflate(inflater)
        row.tvKicker.text = "Nationalrat"
        row.tvTitle.text = "Budget beschlossen"
        row.tvAdditionalInfo.text = "von Redaktion"
        // The width is fixed at 320 px and the height left unspecified, so the row measures to fit
        // its three texts.
        row.root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        // Laying out at the measured height gives each child real top and bottom values for the
        // order check.
        row.root.layout(0, 0, 320, row.root.measuredHeight)
        // Each text must end at or above where the next begins: kicker, then title, then
        // additional info.
        assertTrue(row.tvKicker.bottom <= row.tvTitle.top && row.tvTitle.bottom <= row.tvAdditionalInfo.top)

        val article = FragmentArticleBinding.inflate(inflater)
        // so do My App's pager and the Club list: none starts under its toolbar
        for (content in listOf(article.scrollview, FragmentMyAppBinding.inflate(inflater).vpMyApp, FragmentClubBinding.inflate(inflater).swr))
            // ScrollingViewBehavior places the view below the AppBarLayout inside the
            // CoordinatorLayout instead of under it.
            assertTrue((content.layoutParams as CoordinatorLayout.LayoutParams).behavior is AppBarLayout.ScrollingViewBehavior)
        // the read-more teaser lies in its layout, which the article shows only with the teaser
        assertTrue(generateSequence(article.tvReadMore.parent) { it.parent }.any { it === article.layoutReadMore })
    }
}
