/*
 * Turns the activity_load layout into a typed holder of its root ConstraintLayout and its progress
 * bar. Both inflate methods end in bind, which does the id lookup and the cast, so bind can also
 * wrap a view tree inflated elsewhere.
 */
package com.galteria.cloudapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import com.galteria.cloudapp.R;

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

  @NonNull
  public static ActivityLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for root. Attaching is
    // left to the branch below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadBinding bind(@NonNull View rootView) {
    ContentLoadingProgressBar loadProgress = rootView.findViewById(R.id.load_progress);
    return new ActivityLoadBinding((ConstraintLayout) rootView, loadProgress);
  }
}
