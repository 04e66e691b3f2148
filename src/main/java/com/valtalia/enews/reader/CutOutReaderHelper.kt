/*
 * Cuts an article's regions out of a one-page PDF with MuPDF: the article id is matched against
 * the page's link URIs, and the bounds of every matching link go to PDFUtil, which writes the
 * cutout to outputFilePath.
 */
package com.valtalia.enews.reader

import com.artifex.mupdf.fitz.Rect
import com.artifex.mupdf.util.PDFUtil
import com.artifex.mupdf.viewer.MuPDFCore
import com.valtalia.enews.model.Article

import java.io.File

object CutOutReaderHelper {
    fun getArticleCutoutFromPage(
        pagePdfFile: File,
        cciArticleModel: Article,
        outputFilePath: String
    ): File? {
        return getCutOutFromPage(pagePdfFile, outputFilePath, cciArticleModel.id)
    }

    fun getCutOutFromPage(
        pagePdfFile: File,
        outputFilePath: String,
        linkKey: String
    ): File? {
        // A core is opened for each call and destroyed in finally, even if the cutout throws.
        val muPDFCore = MuPDFCore(pagePdfFile.absolutePath)
        try {
            muPDFCore.gotoPage(0)
            val pageLinks = muPDFCore.getPageLinks(0)
            // Substring match: key "12" also picks links whose URI contains "123". No page links
            // gives a null result.
            val cutoutArea = pageLinks?.toList()
                ?.filter { link -> link.uri.contains(linkKey) }
                ?.map { link -> link.bounds } as ArrayList<Rect>?
            val resultFile = cutoutArea?.let { PDFUtil.getAreasCutoutFromPage(muPDFCore, it, outputFilePath) }
            return resultFile
        } finally {
            muPDFCore.onDestroy()
        }
    }

}
