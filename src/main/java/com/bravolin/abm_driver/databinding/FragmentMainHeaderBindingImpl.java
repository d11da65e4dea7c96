/*
 * Binds the header layout's views to the fields of FragmentMainHeaderBinding. The public
 * constructor has mapBindings fill a six-slot array from the id table, and the private one passes
 * the five id slots to the base constructor and clears the root's tag. invalidateAll then sets a
 * dirty flag and requests a rebind. executeBindings only clears that flag, because nothing is
 * bound.
 */
package com.bravolin.abm_driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolin.abm_driver.R;

/**
 * The layout has no expressions: the five views are found by id and MainHeaderFragment sets the
 * name and the badge itself. Only vm is stored.
 */
public class FragmentMainHeaderBindingImpl extends FragmentMainHeaderBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Each number is a slot in the bindings array. Slot 0 is the root, and the casts in the
    // private constructor must use the same numbers.
    sViewsWithIds.put(R.id.welcomeText, 1);
    sViewsWithIds.put(R.id.userFullname, 2);
    sViewsWithIds.put(R.id.notificationIcon, 3);
    sViewsWithIds.put(R.id.notificationCountText, 4);
    sViewsWithIds.put(R.id.btnLogout, 5);
  }

  // State tracker
  private long mDirtyFlags = -1L;
  public FragmentMainHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentMainHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so nothing is observed and onFieldChange has no field to report. The
    // casts follow the base constructor's parameter order, which here runs from slot 5 down to
    // slot 1.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    ((android.view.View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the highest flag. Any non-zero value keeps hasPendingBindings true until
      // executeBindings runs.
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
    if (com.bravolin.abm_driver.BR.vm == variableId) {
      setVm((com.bravolin.abm_driver.platform.components.header.MainHeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.bravolin.abm_driver.platform.components.header.MainHeaderViewModel Vm) {
    // Only stores vm. It neither sets a dirty flag nor requests a rebind, because no expression
    // reads vm. setVariable routes BR.vm here.
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
  flag mapping end*/
}
