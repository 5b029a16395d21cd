/*
 * Abstract binding for the news list fragment layout. It holds the list view and the refresh
 * wrapper as public final fields, and a subclass constructor fills them once.
 */
package org.dalvonia.appextramodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class FragmentFragmentInformationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RefreshLayout refresh;

  protected FragmentFragmentInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, RefreshLayout refresh) {
    // The subclass passes 0 as the local field count because it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refresh = refresh;
  }
}
