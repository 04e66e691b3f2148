/*
 * Reports, as readable text, whether the app holds the external storage read and write
 * permissions, along with the external storage state and whether that storage is removable. Each
 * string is built fresh from live platform calls, so it reflects permission changes made while the
 * app is running.
 */
package com.valtalia.enews.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.content.ContextCompat

object StorageUtil {

  fun hasStorageReadPermission(context: Context): Boolean {
    // checkSelfPermission returns either GRANTED or DENIED, so any result other than GRANTED reads
    // as false.
    return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
        PackageManager.PERMISSION_GRANTED
  }

  fun hasStorageWritePermission(context: Context): Boolean {
    return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
        PackageManager.PERMISSION_GRANTED
  }

  fun storagePermissionInfo(context: Context): String {
    // Produces text such as "Has read permission : true, Has write permission : false".
    return "${storageReadPermissionInfo(context)}, ${storageWritePermissionInfo(context)}"
  }

  fun storageReadPermissionInfo(context: Context): String {
    return "Has read permission : ${hasStorageReadPermission(context)}"
  }

  fun storageWritePermissionInfo(context: Context): String {
    return "Has write permission : ${hasStorageWritePermission(context)}"
  }

  fun externalStorageInfo(): String {
    // The two facts are joined with the platform line separator, so the result spans two lines.
    return "Storage state : ${Environment.getExternalStorageState()}" +
        "${System.lineSeparator()}" +
        "Is removeable : ${Environment.isExternalStorageRemovable()}"
  }
}
