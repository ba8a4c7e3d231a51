package com.galteria.cloudapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Final fields are fixed at construction, so a new view hierarchy needs a new binding instance.
 */
public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View base;

  @NonNull
  public final FrameLayout reAdContainer;

  @NonNull
  public final AppCompatImageView reImg;

  @NonNull
  public final AppCompatImageView reReturn;

  @NonNull
  public final AppCompatTextView reText;

  public ActivityResultBinding(@NonNull ConstraintLayout rootView, @NonNull View base,
      @NonNull FrameLayout reAdContainer, @NonNull AppCompatImageView reImg,
      @NonNull AppCompatImageView reReturn, @NonNull AppCompatTextView reText) {
    this.rootView = rootView;
    this.base = base;
    this.reAdContainer = reAdContainer;
    this.reImg = reImg;
    this.reReturn = reReturn;
    this.reText = reText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
