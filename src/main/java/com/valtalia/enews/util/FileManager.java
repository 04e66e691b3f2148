package com.valtalia.enews.util;

import android.content.Context;
import android.os.Environment;

import com.valtalia.enews.util.logger.TimberUtils;

import java.io.File;

import timber.log.Timber;

/**
 * Manages files for reading and writing
 */
public class FileManager {

	private static final String TAG = "FileManager";

	/**
	 * Lazily created process-wide instance. Only getInstance is synchronized; other methods are
	 * not.
	 */
	private static FileManager mFileManager;

	/**
	 * Removes the path under the app directory and also its twin under temp/.
	 */
	public void delete(String path) {
		delete(getFile(path));
		deleteTemp(path);
	}

	/**
	 * Deletes depth first, because File.delete fails on a directory that still has entries.
	 */
	public void delete(File path) {
		if (path.exists() && path.isDirectory()) {
			File[] files = path.listFiles();
			for (File child : files) {
				delete(child);
			}
		}
		if (path.exists()) {
			path.delete();
		}
	}

	/**
	 * The directory used for storage of the application
	 */
	private String appDir = null;

	private FileManager() {
	}

	private String getAppDirPath(Context currentActivity) {
		// The resolved directory is cached once found. While no external files directory exists it
		// stays null and is looked up again on the next call; meanwhile the internal files
		// directory is returned.
		if (appDir == null) {
			File externalFilesDir = currentActivity.getExternalFilesDir(null);
			if (externalFilesDir != null) {
				// The trailing slash lets callers append a relative path directly.
				appDir = externalFilesDir.getAbsolutePath() + "/";
			} else {
				// No external files directory available: log storage diagnostics
				Timber.d(TimberUtils.processTimberLogMessage("appDir is null"));
				StorageUtil storageUtil = StorageUtil.INSTANCE;
				Timber.d(TimberUtils.processTimberLogMessage(storageUtil.externalStorageInfo()));
				Timber.d(TimberUtils.processTimberLogMessage("Storage permission : " + storageUtil.storagePermissionInfo(currentActivity)));
			}
		}
		return appDir != null ? appDir : currentActivity.getFilesDir().getAbsolutePath() + "/";
	}

	/**
	 * Fetches the singleton.
	 */
	public static synchronized FileManager getInstance() {
		if (mFileManager == null) {
			mFileManager = new FileManager();
		}
		return mFileManager;
	}

	/**
	 * Delete a path in the current app temp directory
	 */
	public void deleteTemp(String path) {
		delete(new File(getTempPath(path)));
	}

	/**
	 * Retrieves a file, prefixed by the current app path
	 */
	public File getFile(String path) {
		return new File(getPath(path));
	}

	/**
	 * Retrieves a path in the current app path
	 */
	public String getPath(String path) {
		// Needs initialize to have stored a context, unless appDir is already cached.
		return getAppDirPath(this.pApplicationContext) + path;
	}

	/**
	 * Converts a given file to a temporary file, retaining its path
	 */
	public File getTempFile(File aFile) {
		// aFile must lie under the app directory; its prefix is swapped for the temp one. For
		// example, with appDir "/x/files/", "/x/files/a/b.json" becomes "/x/files/temp/a/b.json".
		return new File(getTempPath(aFile.getPath().substring(getAppDirPath(pApplicationContext).length())));
	}

	/**
	 * Retrieves a path in the current app temp directory
	 */
	public String getTempPath(String path) {
		// Temp files mirror the app layout inside the temp/ subdirectory of the app directory.
		return getPath("temp/" + path);
	}

	public boolean hasSDCard() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	private Context pApplicationContext = null;

	/**
	 * Initialize the filemanager with a context
	 */
	public void initialize(Context currentActivity) {
		// Keeps the application context rather than the activity, so the singleton does not hold
		// an activity.
		this.pApplicationContext = currentActivity.getApplicationContext();
		// The directory is resolved eagerly only when external storage is mounted. Otherwise
		// getPath resolves it on first use.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			getAppDirPath(pApplicationContext);
		} else {
			Timber.d(TimberUtils.processTimberLogMessage("During initialize : " + TimberUtils.processTimberLogMessage(StorageUtil.INSTANCE.externalStorageInfo())));
		}
	}
}
