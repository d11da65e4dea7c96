/*
 * Abstract binding for the supply form. It holds final references to the eleven views, and its
 * static inflate and bind factories delegate to ViewDataBinding, with DataBindingUtil's default
 * component where none is passed. Only a subclass can build it, passing the views found in the
 * layout.
 */
package com.bravolin.abm_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravolin.abm_driver.R;
import com.bravolin.abm_driver.presentation.driver.supply.SupplyViewModel;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for R.layout.fragment_supply: the supply form's fields, sliders and button, and the vm
 * variable.
 */
public abstract class FragmentSupplyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFinish;

  @NonNull
  public final TextInputEditText inputFuelType;

  @NonNull
  public final TextInputEditText inputOdometro;

  @NonNull
  public final TextInputEditText inputPayment;

  @NonNull
  public final TextInputEditText inputQuantity;

  @NonNull
  public final TextInputEditText inputValueSupply;

  @NonNull
  public final TextInputEditText inputVehicle;

  @NonNull
  public final Slider tanqueAntesSlider;

  @NonNull
  public final Slider tanqueAposSlider;

  @NonNull
  public final TextView tanqueAposSliderValue;

  @NonNull
  public final TextView tanqueSliderValue;

  /**
   * Set only through a subclass's setVm. It stays null until setVm is called.
   */
  @Bindable
  protected SupplyViewModel mVm;

  /**
   * Subclasses pass the views positionally, in this order.
   */
  protected FragmentSupplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFinish,
      TextInputEditText inputFuelType,
      TextInputEditText inputOdometro,
      TextInputEditText inputPayment,
      TextInputEditText inputQuantity,
      TextInputEditText inputValueSupply,
      TextInputEditText inputVehicle,
      Slider tanqueAntesSlider,
      Slider tanqueAposSlider,
      TextView tanqueAposSliderValue,
      TextView tanqueSliderValue) {
    // _localFieldCount is the number of observable fields the subclass watches for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.inputFuelType = inputFuelType;
    this.inputOdometro = inputOdometro;
    this.inputPayment = inputPayment;
    this.inputQuantity = inputQuantity;
    this.inputValueSupply = inputValueSupply;
    this.inputVehicle = inputVehicle;
    this.tanqueAntesSlider = tanqueAntesSlider;
    this.tanqueAposSlider = tanqueAposSlider;
    this.tanqueAposSliderValue = tanqueAposSliderValue;
    this.tanqueSliderValue = tanqueSliderValue;
  }

  /**
   * The implementation decides whether setting vm marks the binding dirty.
   */
  public abstract void setVm(@Nullable SupplyViewModel vm);

  @Nullable
  public SupplyViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as they do for LayoutInflater. With attachToRoot true, the
    // inflated layout is added to root.
    return ViewDataBinding.<FragmentSupplyBinding>inflateInternal(inflater, R.layout.fragment_supply, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_* attributes on the layout's root view have no parent layout to
    // be resolved against.
    return ViewDataBinding.<FragmentSupplyBinding>inflateInternal(inflater, R.layout.fragment_supply, null, false, component);
  }

  public static FragmentSupplyBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a FragmentSupplyBinding for the fragment_supply
    // layout id.
    return (FragmentSupplyBinding)bind(component, view, R.layout.fragment_supply);
  }
}
