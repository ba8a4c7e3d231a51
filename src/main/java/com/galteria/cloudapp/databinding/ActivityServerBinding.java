package com.galteria.cloudapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Refers to one view hierarchy; seRecycler and seReturn stay fixed once built.
 */
public final class ActivityServerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View base;

  @NonNull
  public final RecyclerView seRecycler;

  @NonNull
  public final AppCompatImageView seReturn;

  public ActivityServerBinding(@NonNull ConstraintLayout rootView, @NonNull View base,
      @NonNull RecyclerView seRecycler, @NonNull AppCompatImageView seReturn) {
    this.rootView = rootView;
    this.base = base;
    this.seRecycler = seRecycler;
    this.seReturn = seReturn;
  }

  /**
   * Returns the rootView field rather than a new view, so repeated calls give the same object.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
