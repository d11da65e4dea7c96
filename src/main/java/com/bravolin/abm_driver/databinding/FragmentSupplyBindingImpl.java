/*
 * Binds the supply form's views to the fields of FragmentSupplyBinding. mapBindings fills a
 * twelve-slot array using the id table, and the private constructor hands slots 1 to 11 to the
 * base class in order. invalidateAll then marks the binding dirty and schedules a pass.
 * executeBindings only clears the flags, since no view has an expression.
 */
package com.bravolin.abm_driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolin.abm_driver.R;

/**
 * The layout has no expressions: every view is found by id and SupplyFragment fills the form
 * itself. Only vm is stored.
 */
public class FragmentSupplyBindingImpl extends FragmentSupplyBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Slots 1 to 11 follow the order of the base constructor's view parameters, so a change to
    // this table must match the casts below.
    sViewsWithIds.put(R.id.btnFinish, 1);
    sViewsWithIds.put(R.id.inputFuelType, 2);
    sViewsWithIds.put(R.id.inputOdometro, 3);
    sViewsWithIds.put(R.id.inputPayment, 4);
    sViewsWithIds.put(R.id.inputQuantity, 5);
    sViewsWithIds.put(R.id.inputValueSupply, 6);
    sViewsWithIds.put(R.id.inputVehicle, 7);
    sViewsWithIds.put(R.id.tanqueAntesSlider, 8);
    sViewsWithIds.put(R.id.tanqueAposSlider, 9);
    sViewsWithIds.put(R.id.tanqueAposSliderValue, 10);
    sViewsWithIds.put(R.id.tanqueSliderValue, 11);
  }

  // State tracker
  private long mDirtyFlags = -1L;
  public FragmentSupplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root at 0 and the eleven id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentSupplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot i becomes the i-th view argument. The zero local fields mean nothing is observed.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.google.android.material.slider.Slider) bindings[8]
        , (com.google.android.material.slider.Slider) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    ((android.view.View) bindings[0]).setTag(null);
    // Stores this binding on the root, then marks it dirty so the first pass is scheduled.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit from the flag mapping below. Any non-zero value reads as
      // pending.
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
      setVm((com.bravolin.abm_driver.presentation.driver.supply.SupplyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.bravolin.abm_driver.presentation.driver.supply.SupplyViewModel Vm) {
    // Nothing reads vm, so no dirty flag is set and no rebind is requested.
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so there is never a change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to bind, a pass only clears the flags, which makes hasPendingBindings false.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
  flag mapping end*/
}
