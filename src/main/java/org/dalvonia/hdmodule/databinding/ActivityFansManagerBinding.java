/*
 * Exposes the rules button, the toolbar and the copy, fans-count and invite-code TextViews of the
 * fans manager layout as non-null public final fields, filled once by the subclass through the
 * constructor.
 */
package org.dalvonia.hdmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ActivityFansManagerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRules;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvInviteCode;

  /**
   * Arguments are ordered alphabetically by field name, so a subclass must pass the three
   * TextViews as copy, fans count and invite code.
   */
  protected ActivityFansManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRules, Toolbar toolbar, TextView tvCopy, TextView tvFansCount,
      TextView tvInviteCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRules = btnRules;
    this.toolbar = toolbar;
    this.tvCopy = tvCopy;
    this.tvFansCount = tvFansCount;
    this.tvInviteCode = tvInviteCode;
  }
}
