/*
 * Abstract binding exposing the toolbar, an image view msg and an inner LinearLayout named root,
 * which is not the binding's outer root view.
 */
package org.dalvonia.activityentrancemodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Binding for activity_group_detail.
 */
public abstract class ActivityGroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView msg;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The implementation passes slots 2, 3 and 1 into these field-name-ordered parameters.
   */
  protected ActivityGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView msg, LinearLayout root, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msg = msg;
    this.root = root;
    this.toolbar = toolbar;
  }
}
