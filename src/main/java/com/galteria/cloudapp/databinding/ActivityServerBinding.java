/*
 * Turns the activity_server layout into a typed holder of its root, a RecyclerView, an image view
 * and a view with the id base. inflate creates the tree and passes it to bind. Only bind does the
 * id lookups and the cast, so changes to the layout's ids must be matched there.
 */
package com.galteria.cloudapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.galteria.cloudapp.R;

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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is built against parent's layout params but is not attached by the inflater. It is
    // added at most once, by the branch below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerBinding bind(@NonNull View rootView) {
    View base = rootView.findViewById(R.id.base);
    RecyclerView seRecycler = rootView.findViewById(R.id.se_recycler);
    AppCompatImageView seReturn = rootView.findViewById(R.id.se_return);
    // The cast fails unless the layout's root element is a ConstraintLayout, and every child
    // reference is passed on as findViewById returned it.
    return new ActivityServerBinding((ConstraintLayout) rootView, base, seRecycler, seReturn);
  }
}
