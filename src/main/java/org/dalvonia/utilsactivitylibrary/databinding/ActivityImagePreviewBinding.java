/*
 * Typed binding for the activity_image_preview layout used by PreviewImageActivity, exposing its
 * ViewPager, save and back ImageViews and the page-counter TextView. All inflate and bind
 * overloads pass this layout id to ViewDataBinding's inflateInternal or bind, defaulting the
 * binding component to DataBindingUtil.getDefaultComponent(), and cast the result to this type.
 * ActivityImagePreviewBindingImpl supplies the views through the protected constructor.
 */
package org.dalvonia.utilsactivitylibrary.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.dalvonia.utilsactivitylibrary.R;

public abstract class ActivityImagePreviewBinding extends ViewDataBinding {

  @NonNull
  public final ViewPager imagePreview;

  @NonNull
  public final ImageView ivSave;

  /**
   * Declared as an ImageView; PreviewImageActivity gives it a click listener that closes the
   * screen.
   */
  @NonNull
  public final ImageView toolbar;

  @NonNull
  public final TextView tvImgPostion;

  /**
   * The four views arrive already located in the inflated tree and stay fixed for the binding's
   * lifetime.
   */
  protected ActivityImagePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager imagePreview, ImageView ivSave, ImageView toolbar,
      TextView tvImgPostion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePreview = imagePreview;
    this.ivSave = ivSave;
    this.toolbar = toolbar;
    this.tvImgPostion = tvImgPostion;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root.
   */
  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityImagePreviewBinding)inflateInternal(inflater, R.layout.activity_image_preview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with a null parent.
    return (ActivityImagePreviewBinding)inflateInternal(inflater, R.layout.activity_image_preview, null, false, bindingComponent);
  }

  /**
   * The view passed in must be the root of an inflated activity_image_preview layout, or the cast
   * fails.
   */
  public static ActivityImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagePreviewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityImagePreviewBinding)bind(bindingComponent, view, R.layout.activity_image_preview);
  }
}
