/*
 * Loads one ad from an issue, builds its cut-out PDF and turns that cut-out into a shareable
 * image, reporting progress through LiveData. loadAd fetches the issue on the IO dispatcher, finds
 * the ad, publishes its top-bar info and then builds the cut-out, ending in Ready or Error.
 * prepareShareImage reads the cut-out file stored by a successful load, so it only yields a URI
 * once loadAd has reached Ready.
 */
package com.valtalia.enews.activities.nadview

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.artifex.mupdf.util.PDFUtil
import com.valtalia.enews.model.Ad
import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.reader.CutOutReaderHelper
import com.valtalia.enews.util.ShareImageUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.AdUiState

class AdViewModel(application: Application) : AndroidViewModel(application) {

    private val _uiState = MutableLiveData<AdUiState>()
    val uiState: LiveData<AdUiState> = _uiState

    private val _shareImageUri = MutableLiveData<Uri>()
    val shareImageUri: LiveData<Uri> = _shareImageUri

    private val _adTopBarInfo = MutableLiveData<AdTopBarInfo>()
    val adTopBarInfo: LiveData<AdTopBarInfo> = _adTopBarInfo

    private var currentAd: Ad? = null
    private var currentIssue: Issue? = null
    /**
     * Set only when the cut-out file exists on disk; it stays null until a load succeeds, and
     * prepareShareImage reports an Error while it is null.
     */
    private var currentAdCutoutFile: File? = null

    init {
        // Starting at Idle gives observers a value before any load begins.
        _uiState.value = AdUiState.Idle
    }

    private fun createAdCutout(ad: Ad, pagePdfFile: File): File? {
        // Called on a background thread.
        return CutOutReaderHelper.getCutOutFromPage(pagePdfFile, ad.outputFilePath, ad.uID)
    }

    private suspend fun loadAdCutout(ad: Ad, issue: Issue) {
        try {
            // Generate the cutout PDF on a background thread
            val cutOutPdf = withContext(Dispatchers.IO) {
                val pagePdf = issue.getFile(ad.pdfFilePath)
                // A missing page PDF is thrown so the catch below turns it into an Error carrying
                // the exception message, the same path as a failure inside cut-out generation.
                if (pagePdf.exists()) {
                    createAdCutout(ad, pagePdf)
                } else {
                    // Handle case where page PDF doesn't exist
                    throw IllegalStateException("PDF File not found")
                }
            }

            // A null result and a file that was never written both end as "Ad not available".
            if (cutOutPdf?.exists() == true) {
                currentAdCutoutFile = cutOutPdf
                _uiState.value = AdUiState.Ready(ad, issue, cutOutPdf)
            } else {
                _uiState.value = AdUiState.Error("Ad not available")
            }
        } catch (e: Exception) {
            _uiState.value = AdUiState.Error("Error generating the ad cutout: ${e.message}")
        }
    }

    fun loadAd(urlCCICallback: String, issueId: String) {
        // The launch runs on the main dispatcher, so LiveData is set through value; only the issue
        // lookup moves to IO.
        viewModelScope.launch {
            try {
                // Load the issue on a background thread
                val issue = withContext(Dispatchers.IO) {
                    IssueManager.getInstance()[issueId]
                }

                // Find the ad
                val ad = issue.getAd(urlCCICallback)
                if (ad == null) {
                    _uiState.value = AdUiState.Error("Ad not found")
                    return@launch
                }

                currentIssue = issue
                currentAd = ad

                // ad.pageNumber indexes the pages list, and the shown number is that page's
                // logicalIndex; an out-of-range index throws and ends in the Error below.
                val pageNumber = issue.pages[ad.pageNumber].logicalIndex.toString()
                _adTopBarInfo.value = AdTopBarInfo(pageNumber, ad.groupName)

                // Top-bar info is published first, so the bar shows even while the cut-out is
                // pending or if it fails.
                loadAdCutout(ad, issue)
            } catch (e: Exception) {
                _uiState.value = AdUiState.Error("Error loading Ad: ${e.message}")
            }
        }
    }

    fun prepareShareImage() {
        // This work runs wholly on IO, so every LiveData update here uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val pdfFile = currentAdCutoutFile
            if (pdfFile != null && pdfFile.exists()) {
                // Convert PDF to bitmap on background thread
                val bitmap = PDFUtil.pdfToBitmap(pdfFile)

                if (bitmap != null) {
                    // Save the image and get its URI on background thread
                    val result = ShareImageUtil.saveImage(
                        getApplication(),
                        bitmap,
                        "ad_cutout_temp.png"
                    )
                    result.onSuccess { uri ->
                        _shareImageUri.postValue(uri)
                    }
                    // A save failure replaces the current uiState, including Ready, with an Error.
                    result.onFailure { error ->
                        // Notify UI about error
                        _uiState.postValue(AdUiState.Error("Failed to save share image: ${error.message}"))
                    }
                } else {
                    _uiState.postValue(AdUiState.Error("Failed to convert cutout PDF to image"))
                }
            } else {
                _uiState.postValue(AdUiState.Error("Ad cutout file not available"))
            }
        }
    }
}
