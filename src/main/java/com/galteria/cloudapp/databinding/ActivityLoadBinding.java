package com.galteria.cloudapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout; the fields are final, so each new view hierarchy needs
 * its own binding.
 */
public final class ActivityLoadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar loadProgress;

  public ActivityLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar loadProgress) {
    this.rootView = rootView;
    this.loadProgress = loadProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
