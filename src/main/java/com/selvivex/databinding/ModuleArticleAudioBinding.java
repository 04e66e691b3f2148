/*
 * Abstract data binding for R.layout.module_article_audio that exposes five views of an audio row:
 * two images, a seek bar and two text views. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the result is
 * cast to this type. The non-deprecated overloads pass a null component. Subclasses supply the
 * views through the constructor.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

public abstract class ModuleArticleAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonPlayPauseToggle;

  @NonNull
  public final ImageView play;

  @NonNull
  public final AppCompatSeekBar seekProgressBar;

  @NonNull
  public final CustomFontTextView timer;

  @NonNull
  public final CustomFontTextView title;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged, and the view arguments are stored as
   * given.
   */
  public ModuleArticleAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonPlayPauseToggle, ImageView play, AppCompatSeekBar seekProgressBar,
      CustomFontTextView timer, CustomFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPlayPauseToggle = buttonPlayPauseToggle;
    this.play = play;
    this.seekProgressBar = seekProgressBar;
    this.timer = timer;
    this.title = title;
  }

  @NonNull
  public static ModuleArticleAudioBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Routes to the deprecated overload. That overload inflates with a null parent and
    // attachToRoot false, so the view comes back detached and has no parent-derived layout params.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ModuleArticleAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleArticleAudioBinding>inflateInternal(inflater, R.layout.module_article_audio, null, false, component);
  }

  @NonNull
  public static ModuleArticleAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The returned default component is discarded. root and attachToRoot reach inflateInternal
    // unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ModuleArticleAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleArticleAudioBinding>inflateInternal(inflater, R.layout.module_article_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleArticleAudioBinding bind(@NonNull View view) {
    // The default component is looked up, but no component is passed on.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ModuleArticleAudioBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding created for view's layout is a
    // ModuleArticleAudioBinding, so view should be the root of module_article_audio.
    return (ModuleArticleAudioBinding) ViewDataBinding.bind(component, view, R.layout.module_article_audio);
  }
}
