/*
 * Turns the layout_server_item layout into a typed holder of its root ConstraintLayout, an icon
 * image, a name text and a select image. The three-argument inflate gives the root layout params
 * from a parent while leaving attachment optional. bind can wrap a view of this layout that is
 * already inflated, without inflating it again.
 */
package com.galteria.cloudapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.galteria.cloudapp.R;

public final class LayoutServerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final AppCompatTextView itemName;

  @NonNull
  public final AppCompatImageView itemSelect;

  public LayoutServerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemIcon, @NonNull AppCompatTextView itemName,
      @NonNull AppCompatImageView itemSelect) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.itemSelect = itemSelect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create layout params for root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that one code path serves both values of
    // attachToParent. Parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.layout_server_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServerItemBinding bind(@NonNull View rootView) {
    AppCompatImageView itemIcon = rootView.findViewById(R.id.item_icon);
    AppCompatTextView itemName = rootView.findViewById(R.id.item_name);
    AppCompatImageView itemSelect = rootView.findViewById(R.id.item_select);
    return new LayoutServerItemBinding((ConstraintLayout) rootView, itemIcon, itemName, itemSelect);
  }
}
