/*
 * Turns the activity_result layout into a typed holder of its root ConstraintLayout and five
 * children reached by id. Callers can inflate it fresh with either inflate overload or wrap an
 * existing tree with bind. Both routes go through bind, so the list of lookups lives in one place.
 */
package com.galteria.cloudapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.galteria.cloudapp.R;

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

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the inflater creates no layout params for
    // root from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent. bind runs
    // only after any attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    View base = rootView.findViewById(R.id.base);
    FrameLayout reAdContainer = rootView.findViewById(R.id.re_ad_container);
    AppCompatImageView reImg = rootView.findViewById(R.id.re_img);
    AppCompatImageView reReturn = rootView.findViewById(R.id.re_return);
    AppCompatTextView reText = rootView.findViewById(R.id.re_text);
    // rootView must be the ConstraintLayout root of activity_result, since it is cast before the
    // children are handed to the constructor.
    return new ActivityResultBinding((ConstraintLayout) rootView, base, reAdContainer, reImg,
        reReturn, reText);
  }
}
