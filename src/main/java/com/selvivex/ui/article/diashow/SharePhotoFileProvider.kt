package com.selvivex.ui.article.diashow

import androidx.core.content.FileProvider

/**
 * FileProvider which gives other applications access to the shared photo file
 */
class SharePhotoFileProvider : FileProvider()
