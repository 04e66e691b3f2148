/*
 * Reloads the article named by the screen's argument id through loadArticle and returns its
 * mutations as a flow.
 */
package com.selvivex.ui.article

import at.florianschuster.control.EffectEmitter
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Effect
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Mutation
import kotlinx.coroutines.flow.Flow

internal fun ArticleFragmentControllerViewModel.loadCurrentArticle(effectController: EffectEmitter<Effect>): Flow<Mutation> = loadArticle(effectController, articleId = args.articleId)
