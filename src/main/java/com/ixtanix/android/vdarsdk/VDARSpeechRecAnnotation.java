/*
 * Connects the Android speech recognizer to a native annotation object. init creates the
 * recognizer on the UI thread, then tells the native side it is prepared on the rendering thread.
 * play, pause and stop post recognizer calls to the UI thread. The recognizer callbacks send
 * results, errors and audio level back to the native annotation on the rendering thread. The
 * playing flag is shared across these threads and gates play and pause. Each forwarded call reads
 * jniAnnotation once into a local and skips when it is null, so clearJNIInstance can detach the
 * native side at any time.
 */
package com.ixtanix.android.vdarsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;

import com.ixtanix.android.vdarsdk.jni.VDARSpeechRecAnnotationInternal;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Ixtanix implementation of Speech Rec annotations using the Android SDK.
 * 
 */
public class VDARSpeechRecAnnotation implements RecognitionListener {
	public static final String TAG = "VDARSpeechRecAnnotation";
	/**
	 * Instance of the native annotation
	 */
	public VDARSpeechRecAnnotationInternal jniAnnotation = null;
	/**
	 * Created on the UI thread by createRecognizer and set back to null by stop; while it is null,
	 * play and pause return false and init will build a new one.
	 */
	public SpeechRecognizer mSpeechRecognizer = null;
	public Intent mSpeechRecognizerIntent = null;
	/**
	 * Reset to empty on every onResults; the rendering-thread runnable reads this field when it
	 * runs, not when it was posted.
	 */
	public String recognizedText = "";

	/**
	 * Sent to the recognizer as EXTRA_LANGUAGE when the recognizer is created.
	 */
	public String language = "en-US";

	/**
	 * Atomic because the UI thread sets it while play and pause read it from the calling thread.
	 */
	public AtomicBoolean playing = new AtomicBoolean(false);

	/**
	 * Creates a speech recognition annotation.
	 * 
	 * @param jniAnnotation
	 *            the native annotation it is part of
	 * @param language
	 *            the recognition language; the default is kept if null or empty
	 */
	public VDARSpeechRecAnnotation(
			final VDARSpeechRecAnnotationInternal jniAnnotation, String language) {
		this.jniAnnotation = jniAnnotation;
		// An empty string such as "" keeps the "en-US" default.
		if (language != null && language.length() > 0) {
			this.language = language;
		}
	}

	/**
	 * Runs on the UI thread from init's runnable. It builds a free-form recognition intent for the
	 * chosen language and registers this object as listener so the callbacks below fire. When
	 * recognition is unavailable it only logs and still creates the recognizer.
	 */
	private void createRecognizer() {
		Context context = VDARSDKController.getAndroidActivity();
		if (!SpeechRecognizer.isRecognitionAvailable(context)) {
			VDARSDKController
					.log(Log.ERROR, TAG,
							"Speech recognition is not available on this device.");
		}

		mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);

		mSpeechRecognizerIntent = new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

		mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

		mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
				context.getPackageName());

		mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
				language);

		mSpeechRecognizer.setRecognitionListener(this);
	}

	/**
	 * Forgets the native annotation.
	 */
	public void clearJNIInstance() {
		// stop returns early once jniAnnotation is null, so it must run before the field is
		// cleared for the recognizer to be torn down.
		synchronized (this) {
			stop();
			jniAnnotation = null;
		}
	}

	/**
	 * Initializes the speech system
	 */
	public boolean init() {
		// Nothing is scheduled when a recognizer already exists or the native side is detached;
		// the method returns true either way.
		if (mSpeechRecognizer == null && jniAnnotation != null) {
			VDARSDKController.runOnUiThread(new Runnable() {
				public void run() {
					createRecognizer();
					// prepared is signalled only after createRecognizer has run, so the native
					// side can call play without finding a null recognizer.
					VDARSDKController.getInstance().runInRenderingThread(
							new Runnable() {
								public void run() {
									VDARSpeechRecAnnotationInternal now = jniAnnotation;
									if (now != null) {
										now.prepared();
									}
								}
							});
				}
			});
		}
		return true;
	}

	@Override
	public void onBeginningOfSpeech() {
	}

	@Override
	public void onBufferReceived(byte[] buffer) {
	}

	@Override
	public void onEndOfSpeech() {
	}

	@Override
	public void onError(int error) {
		VDARSDKController.log(Log.ERROR, TAG,
				"Error in Speech recognition: " + intErrorToString(error)
						+ " (" + error + ")");
		// Any recognizer error ends the session on the native side.
		VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
			public void run() {
				VDARSpeechRecAnnotationInternal now = jniAnnotation;
				if (now != null) {
					now.stop();
				}
			}
		});
	}

	@Override
	public void onEvent(int eventType, Bundle params) {
	}

	@Override
	public void onPartialResults(Bundle partialResults) {
	}

	@Override
	public void onReadyForSpeech(Bundle params) {
	}

	@Override
	public void onResults(Bundle results) {
		ArrayList<String> list = results
				.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

		// The first list entry is the top hypothesis; an empty list leaves the text as "".
		recognizedText = "";
		if (list.size() > 0) {
			recognizedText = list.get(0);
		}

		VDARSDKController.log(Log.ERROR, TAG, "Recognized: " + recognizedText);
		// Clearing the flag lets a later play start a new session.
		playing.set(false);
		VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
			public void run() {
				VDARSpeechRecAnnotationInternal now = jniAnnotation;
				if (now != null) {
					// The text is delivered before stop, so the native side has it when the
					// session ends.
					now.recognizedText(recognizedText);
					now.stop();
				}
			}
		});
	}

	@Override
	public void onRmsChanged(final float rms) {
		VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
			public void run() {
				VDARSpeechRecAnnotationInternal now = jniAnnotation;
				if (now != null) {
					now.rmsChanged(rms);
				}
			}
		});
	}

	/**
	 * Stops listening.
	 */
	public boolean pause() {
		// Returns false when there is no recognizer, it is not listening, or the native side is
		// detached.
		if (mSpeechRecognizer == null || !playing.get() || jniAnnotation == null) {
			return false;
		}

		VDARSDKController.runOnUiThread(new Runnable() {
			public void run() {
				if (mSpeechRecognizer != null) {
					mSpeechRecognizer.stopListening();
				}
				playing.set(false);
			}
		});

		return true;
	}

	/**
	 * Starts listening.
	 * 
	 * @return true if listening was requested, and false if the recognizer is
	 *         not ready or already listening
	 */
	public boolean play() {
		// A local copy keeps the runnable on the recognizer seen at check time, even if stop nulls
		// the field before the runnable runs.
		final SpeechRecognizer rec = mSpeechRecognizer;
		if (rec == null || playing.get() || jniAnnotation == null) {
			return false;
		}

		VDARSDKController.runOnUiThread(new Runnable() {
			public void run() {
				rec.startListening(mSpeechRecognizerIntent);
				// The flag is set on the UI thread only after startListening has been called.
				playing.set(true);
			}
		});
		return true;
	}

	/**
	 * Always returns true. It releases the recognizer, so init must run again before play can
	 * succeed.
	 */
	public boolean stop() {
		final SpeechRecognizer rec = mSpeechRecognizer;
		if (rec == null || jniAnnotation == null) {
			return true;
		}
		VDARSDKController.runOnUiThread(new Runnable() {
			public void run() {
				rec.stopListening();
				rec.setRecognitionListener(null);
				playing.set(false);
				rec.destroy();
			}
		});
		// The field is cleared at once on the calling thread, while destroy runs later on the UI
		// thread through the local copy.
		mSpeechRecognizer = null;
		return true;
	}

	/**
	 * Maps codes 1 to 9 to log messages; any other code gives "Unknown".
	 */
	private String intErrorToString(int error) {
		switch (error) {
		case 1:
			return "Network operation timed out.";
		case 2:
			return "Other network related errors.";
		case 3:
			return "Audio recording error.";
		case 4:
			return "Server sends error status.";
		case 5:
			return "Other client side errors.";
		case 6:
			return "No speech input";
		case 7:
			return "No recognition result matched.";
		case 8:
			return "RecognitionService busy.";
		case 9:
			return "Insufficient permissions";
		default:
			return "Unknown";
		}
	}
}
