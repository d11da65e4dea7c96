/*
 * Implements the checklist row binding: it locates the row's views, keeps dirty bits and, when the
 * base class runs a rebind, copies the current name into checklistName. setName stores the value,
 * sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2 and does the same.
 * executeBindings later reads and clears the bits under the same lock and writes the text if
 * either bit was set.
 */
package com.bravolin.abm_driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bravolin.abm_driver.R;

public class ItemChecklistBindingImpl extends ItemChecklistBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.radioGroup, 2);
    sViewsWithIds.put(R.id.checklistItemSelect, 3);
    sViewsWithIds.put(R.id.textInputLayout, 4);
    sViewsWithIds.put(R.id.textInput, 5);
    sViewsWithIds.put(R.id.separator, 6);
  }

  // State tracker
  private long mDirtyFlags = -1L;
  public ItemChecklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, the highest index used being 6; bindings[0] becomes containerNotification and
    // bindings[1] becomes checklistName.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemChecklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.RadioGroup) bindings[2]
        , (android.view.View) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        );
    this.checklistName.setTag(null);
    this.containerNotification.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit so the first rebind writes the name even if setName is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because bit 0x2 means refresh everything and so covers a
        // pending 0x1.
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
    // Id 3 is the id setName reports to notifyPropertyChanged; any other id is ignored and false
    // is returned.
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
    // Mask 0x3 covers both bits, so either a new name (0x1) or a full invalidate (0x2) rewrites
    // the text. For example, after setName("A") the flags are 0x1, 0x1 & 0x3 is nonzero, and
    // checklistName shows A.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.checklistName, name);
    }
  }

}
