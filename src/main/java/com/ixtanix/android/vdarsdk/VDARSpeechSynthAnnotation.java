/*
 * Wraps Android TextToSpeech for a native annotation that speaks a fixed text. init creates the
 * engine with this object as its init listener. It also attaches a progress listener whose done
 * and error callbacks both lead to onUtteranceCompleted. onInit picks the language and then tells
 * the native side it is prepared on the rendering thread. play speaks the text from the start,
 * pause stops it, and stop shuts the engine down, so init must run again before speaking.
 */
package com.ixtanix.android.vdarsdk;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.ixtanix.android.vdarsdk.jni.VDARAnnotationInternal;
import com.ixtanix.android.vdarsdk.jni.VDARSpeechSynthAnnotationInternal;

import java.util.HashMap;
import java.util.Locale;

/**
 * Ixtanix implementation of synthesized speech annotations using the Android
 * SDK.
 * 
 */
@SuppressLint("NewApi")
public class VDARSpeechSynthAnnotation implements TextToSpeech.OnInitListener,
  TextToSpeech.OnUtteranceCompletedListener {
  public static final String TAG = "VDARSpeechSynthAnnotation";
  /**
   * Instance of the native annotation
   */
  public VDARSpeechSynthAnnotationInternal jniAnnotation = null;

  public String language = "en-US";
  public String text = null;
  public TextToSpeech textToSpeech = null;
  public boolean restartOnPlay = false;
  /**
   * Appended to each utterance id and incremented on every play, giving "tts_pixlivejs_1", then
   * "tts_pixlivejs_2", and so on.
   */
  public int speakID = 1;

  public boolean prepared = false;

  /**
   * Creates a speech synthesis annotation that speaks a text.
   * 
   * @param nativeAnnotation
   *          the native annotation it is part of
   */
  public VDARSpeechSynthAnnotation(
    final VDARSpeechSynthAnnotationInternal nativeAnnotation, String text,
    String language, boolean restartOnPlay) {
    this.restartOnPlay = restartOnPlay;
    this.jniAnnotation = nativeAnnotation;
    this.text = text;
    if (language != null && language.length() > 0) {
      this.language = language;
    }
  }

  /**
   * Forgets the native annotation.
   */
  public void clearJNIInstance() {
    synchronized (this) {
      stop();
      jniAnnotation = null;
    }
  }

  /**
   * Initializes the speech system
   */
  public boolean init() {
    // The engine initializes asynchronously and reports through onInit.
    textToSpeech = new TextToSpeech(VDARSDKController.getAndroidActivity(), this);
    final boolean done = true;
    textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {

      @Override
      public void onDone(String utteranceId) {
        // Both finished and failed utterances report completion, so the native annotation is
        // stopped either way; the id is not used.
        onUtteranceCompleted("");
      }

      @Override
      public void onError(String utteranceId) {
        onUtteranceCompleted("");
      }

      @Override
      public void onStart(String utteranceId) {

      }

    });
    return done;
  }

  /**
   * Android listener. Do not directly call for playing the speech. Use
   * {@link #play()} instead.
   */
  public void onInit(int status) {
    if (status == TextToSpeech.SUCCESS && textToSpeech != null) {
      // Fall back to US English if the requested language is unavailable.
      Locale toLoad = Locale.forLanguageTag(language.replace('_', '-'));
      int result = textToSpeech.setLanguage(toLoad);
      if (result == TextToSpeech.LANG_MISSING_DATA
        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
        VDARSDKController
          .log(Log.ERROR, TAG,
            "This Language is not supported for Speech annotation. Setting to english.");
        result = textToSpeech.setLanguage(Locale.US);
      }

      // prepared is signalled even when the US English fallback was used.
      VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
        public void run() {
          VDARSpeechSynthAnnotationInternal now = jniAnnotation;
          if (now != null) {
            now.prepared();
          }
        }
      });
    } else {
      VDARSDKController.log(Log.ERROR, TAG,
        "Initilization Failed of text to speech system.");
    }

  }

  @Override
  public void onUtteranceCompleted(String utteranceId) {
    // Each finished utterance ends the native annotation on the rendering thread.
    VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
      public void run() {
        VDARAnnotationInternal now = jniAnnotation;
        if (now != null) {
          now.stop();
        }
      }
    });
  }

  /**
   * Stops the speech.
   */
  public boolean pause() {
    // Returns false only when the engine was never created or has been shut down; unlike stop, it
    // keeps the engine for later play calls.
    if (textToSpeech == null) {
      return false;
    }
    textToSpeech.stop();
    return true;
  }

  /**
   * Speaks the text from the beginning.
   * 
   * @return always true
   */
  @SuppressWarnings("deprecation")
  public boolean play() {
    HashMap<String, String> map = new HashMap<String, String>();
    // Speech goes to the music stream, and QUEUE_FLUSH drops any pending speech so each play
    // restarts the text.
    map.put(TextToSpeech.Engine.KEY_PARAM_STREAM,
      String.valueOf(AudioManager.STREAM_MUSIC));
    map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "tts_pixlivejs_"
      + (speakID++));
    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, map);
    return true;
  }

  public void setText(String text) {
    this.text = text;
  }

  public boolean stop() {
    if (textToSpeech != null) {
      textToSpeech.stop();
      // shutdown releases the engine; nulling the field lets a second stop or a pause see that it
      // is gone.
      textToSpeech.shutdown();
      textToSpeech = null;
    }
    return true;
  }
}
