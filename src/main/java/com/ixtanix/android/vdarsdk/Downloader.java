/*
 * Downloads a URL to a file with builder-style setup. Set the output file and an optional
 * listener, then call load. load hands the work to VDARDownload and turns its observer status
 * codes into listener callbacks. cancel sets a flag and notifies the listener, and after that
 * every observer update is dropped.
 */
package com.ixtanix.android.vdarsdk;

import java.io.File;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;

public class Downloader {
	
	public interface DownloadListener {
		void onDownloadSuccess(File f);
		void onDownloadProgress(int progress);
		void onDownloadError(String error);
		void onDownloadCancel();
	}

	public final URL mUrl;
	public File mOutputFile;
	public DownloadListener mListener;
	/**
	 * This flag is only read inside the observer in load.
	 */
	public boolean mCanceled;
	
	public Downloader(URL url) {
		this.mUrl = url;
	}
	
	public static Downloader fromUrl(URL url) {
		return new Downloader(url);
	}
	
	public Downloader setListener(DownloadListener listener) {
		this.mListener = listener;
		return this;
	}
	
	public Downloader setOutputFile(File output) {
		this.mOutputFile = output;
		return this;
	}
	
	/**
	 * The listener is told about the cancel here. Any later status-3 update is suppressed by the
	 * flag.
	 */
	public void cancel() {
		mCanceled = true;
		if (mListener!=null) {
			mListener.onDownloadCancel();
		}
	}
	
	/**
	 * Throws IllegalStateException if no output file is set. The listener is read on each update,
	 * so it can still be set after this call.
	 */
	public void load() {
		if (mOutputFile == null) {
			throw new IllegalStateException("Output file is not set");
		}
		
		VDARDownload.createDownloader(mUrl, null, mOutputFile, new Observer() {
			
			@Override
			public void update(Observable obs, Object object) {
				VDARDownload downloader = (VDARDownload) obs;
				if (mCanceled) {
					return;
				}
				if (mListener == null) {
					return;
				}
				
				// Download status: 0 = in progress, 2 = complete, 3 = canceled, 4 = error
				switch (downloader.getStatus()) {
				case 0:
					// The cast truncates any fraction of the progress value.
					mListener.onDownloadProgress((int)downloader.getProgress());
					break;
				case 2:
					mListener.onDownloadSuccess(mOutputFile);
					break;
				case 4:
					mListener.onDownloadError(downloader.getErrorMessage());
					break;
				case 3:
					mListener.onDownloadCancel();
					break;
				}
				
			}
		});
	}

}
