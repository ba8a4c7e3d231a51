/*
 * Turns the activity_main layout into a typed holder of its root and eight child views, each found
 * by id once so callers reach them as final fields. Both inflate methods lead into bind, which
 * performs every lookup and the root cast. The one-argument inflate passes a null parent and does
 * not attach.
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

  /**
   * Stores the references exactly as given. The binding keeps no other state, so an instance
   * reflects only the inflated views it points at.
   */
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build root's layout params from
    // parent, while the addView call below does any attaching. With a null parent, attachToParent
    // must be false.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup searches the tree under rootView, so an id shared by two views resolves to the
    // first match found. Each result is stored as returned.
    View base = rootView.findViewById(R.id.base);
    FrameLayout mainAdContainer = rootView.findViewById(R.id.main_ad_container);
    AppCompatTextView mainConn = rootView.findViewById(R.id.main_conn);
    AppCompatImageView mainConnBtn = rootView.findViewById(R.id.main_conn_btn);
    View mainServer = rootView.findViewById(R.id.main_server);
    View mainServerBg = rootView.findViewById(R.id.main_server_bg);
    AppCompatImageView mainServerIcon = rootView.findViewById(R.id.main_server_icon);
    AppCompatTextView mainServerName = rootView.findViewById(R.id.main_server_name);
    // The cast requires the layout's root element to be a ConstraintLayout.
    return new ActivityMainBinding((ConstraintLayout) rootView, base, mainAdContainer, mainConn,
        mainConnBtn, mainServer, mainServerBg, mainServerIcon, mainServerName);
  }
}
