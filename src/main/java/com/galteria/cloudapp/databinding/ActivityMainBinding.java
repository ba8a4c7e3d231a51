package com.galteria.cloudapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and set once, so the binding refers to the same view objects for its whole
 * life.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View base;

  @NonNull
  public final FrameLayout mainAdContainer;

  @NonNull
  public final AppCompatTextView mainConn;

  @NonNull
  public final AppCompatImageView mainConnBtn;

  @NonNull
  public final View mainServer;

  @NonNull
  public final View mainServerBg;

  @NonNull
  public final AppCompatImageView mainServerIcon;

  @NonNull
  public final AppCompatTextView mainServerName;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View base,
      @NonNull FrameLayout mainAdContainer, @NonNull AppCompatTextView mainConn,
      @NonNull AppCompatImageView mainConnBtn, @NonNull View mainServer,
      @NonNull View mainServerBg, @NonNull AppCompatImageView mainServerIcon,
      @NonNull AppCompatTextView mainServerName) {
    this.rootView = rootView;
    this.base = base;
    this.mainAdContainer = mainAdContainer;
    this.mainConn = mainConn;
    this.mainConnBtn = mainConnBtn;
    this.mainServer = mainServer;
    this.mainServerBg = mainServerBg;
    this.mainServerIcon = mainServerIcon;
    this.mainServerName = mainServerName;
  }

  /**
   * Returns the ConstraintLayout field itself, typed as View to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
