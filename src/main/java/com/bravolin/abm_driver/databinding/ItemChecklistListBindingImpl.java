/*
 * Implements the list-row binding: views are taken from the array that mapBindings fills, and the
 * name is copied into checklistName on each rebind that finds bit 0x1 or 0x2 set. setName and
 * invalidateAll change mDirtyFlags under the object's lock and ask for a rebind. executeBindings
 * takes and clears the flags in one locked step before writing.
 */
package com.bravolin.abm_driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravolin.abm_driver.R;

public class ItemChecklistListBindingImpl extends ItemChecklistListBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Only imageView is looked up by id, into slot 2; slots 0 and 1 are the container and
    // checklistName.
    sViewsWithIds.put(R.id.imageView, 2);
  }

  // State tracker
  private long mDirtyFlags = -1L;
  public ItemChecklistListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots, matching the three views passed to the parent constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemChecklistListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        );
    this.checklistName.setTag(null);
    this.containerNotification.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass writes the current name, which is null if none was
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only variable id 3, the one setName reports; for any other id it changes nothing and
    // returns false.
    if (3 == variableId) {
      setName((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setName(@Nullable String Name) {
    this.mName = Name;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String name = mName;
    // Example: invalidateAll leaves the flags at 0x2, and 0x2 & 0x3 is 2, so the text is written
    // with whatever mName holds.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.checklistName, name);
    }
  }

}
