/*
 * Concrete binding for the information-reply layout. The static table assigns each of 37 view ids
 * a slot from 1 to 37. mapBindings fills a 38-slot array with those views plus the root at slot 0,
 * and the private constructor casts each slot and passes it to the parent in field order. No
 * variables or observed fields exist, so the dirty flags only record whether a rebind is pending.
 */
package org.dalvonia.appextramodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.dalvonia.appextramodule.R;

public class ActivityInformationReplyBindingImpl extends ActivityInformationReplyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Slot numbers follow this table, not field order. R.id.avatar is slot 22, so bindings[22]
    // becomes the avatar argument, the first one after the field count.
    sViewsWithIds.put(R.id.top, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.del, 3);
    sViewsWithIds.put(R.id.refresh, 4);
    sViewsWithIds.put(R.id.scrollview, 5);
    sViewsWithIds.put(R.id.head, 6);
    sViewsWithIds.put(R.id.hasimg, 7);
    sViewsWithIds.put(R.id.img, 8);
    sViewsWithIds.put(R.id.name, 9);
    sViewsWithIds.put(R.id.news, 10);
    sViewsWithIds.put(R.id.rel_bottom, 11);
    sViewsWithIds.put(R.id.commentimg, 12);
    sViewsWithIds.put(R.id.commentnum, 13);
    sViewsWithIds.put(R.id.newtime, 14);
    sViewsWithIds.put(R.id.noimg, 15);
    sViewsWithIds.put(R.id.name_noimg, 16);
    sViewsWithIds.put(R.id.news_noimg, 17);
    sViewsWithIds.put(R.id.commentimg_noimg, 18);
    sViewsWithIds.put(R.id.commentnum_noimg, 19);
    sViewsWithIds.put(R.id.newtime_noimg, 20);
    sViewsWithIds.put(R.id.rel_comment, 21);
    sViewsWithIds.put(R.id.avatar, 22);
    sViewsWithIds.put(R.id.nick, 23);
    sViewsWithIds.put(R.id.item_text_field, 24);
    sViewsWithIds.put(R.id.create_time, 25);
    sViewsWithIds.put(R.id.delete, 26);
    sViewsWithIds.put(R.id.comment, 27);
    sViewsWithIds.put(R.id.comment_num, 28);
    sViewsWithIds.put(R.id.praise, 29);
    sViewsWithIds.put(R.id.praise_num, 30);
    sViewsWithIds.put(R.id.triangle, 31);
    sViewsWithIds.put(R.id.listview, 32);
    sViewsWithIds.put(R.id.rel, 33);
    sViewsWithIds.put(R.id.bottom, 34);
    sViewsWithIds.put(R.id.editText, 35);
    sViewsWithIds.put(R.id.send, 36);
    sViewsWithIds.put(R.id.choose_emoticon_view, 37);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityInformationReplyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 38 is the array size: slot 0 for the root RelativeLayout plus 37 ids. It must cover the
    // largest slot in the table, 37.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }
  private ActivityInformationReplyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the observable field count, matching onFieldChange returning false for every field.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[22]
        , (android.widget.LinearLayout) bindings[34]
        , (org.dalvonia.appextramodule.emoji.ChooseEmoticonView) bindings[37]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[25]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[26]
        , (android.widget.EditText) bindings[35]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (org.dalvonia.viewlibrary.ClickShowMoreLayout) bindings[24]
        , (org.dalvonia.viewlibrary.IlistView) bindings[32]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[23]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (org.dalvonia.viewlibrary.refresh.RefreshLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[33]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.ScrollView) bindings[5]
        , (android.widget.Button) bindings[36]
        , (android.support.v7.widget.Toolbar) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[31]
        );
    // Slot 0 is the root RelativeLayout. Its layout tag is cleared before setRootTag stores this
    // binding on the root.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the pending flag so that the first rebind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, since there are no variables to track.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // mDirtyFlags starts with every bit set, so this is true from construction until
      // executeBindings resets the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variable id without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Reports no change for any field, so field changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and resets the flags to 0 under the lock, after which hasPendingBindings returns
      // false.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
