package org.dalvonia.utilslibrary.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import com.youth.banner.Banner;

/**
 * Binding for banner_head. Each public field is a view with an id in that layout.
 */
public abstract class BannerHeadBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  protected BannerHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }
}
