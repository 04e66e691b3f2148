package com.valtalia.enews.reader

import com.artifex.mupdf.fitz.Link
import com.artifex.mupdf.fitz.Rect
import com.artifex.mupdf.util.PDFUtil
import com.artifex.mupdf.viewer.MuPDFCore
import com.valtalia.enews.model.Article
import java.io.File

object ArticleReaderHelper {

    fun getArticleCutoutFromPage(pagePdfFile: File, cciArticleModel: Article, outputFilePath : String) : File? {

        val muPdfCore = MuPDFCore(pagePdfFile.absolutePath)
        try {
            muPdfCore.gotoPage(0)

            // Only the first page is read.
            val pageLinks = muPdfCore.getPageLinks(0)

            // Bounds of the page links that point to this article
            val pageArticleLinks = pageLinks?.toList()?.filter { it.uri.contains(cciArticleModel.id) }?.map { it.bounds } as ArrayList<Rect>?

            val outputFile = if (pageArticleLinks != null) {
                PDFUtil.getAreasCutoutFromPage(muPdfCore, pageArticleLinks, outputFilePath)
            } else {
                // Null page links give null, but an empty match list still goes to the cutout call.
                null
            }

            return outputFile
        } finally {
            // Release the core only after the cutout has been made from it, also when that throws.
            muPdfCore.onDestroy()
        }
    }

}
