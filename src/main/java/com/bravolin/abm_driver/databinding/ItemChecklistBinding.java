/*
 * Gives typed access to the views of the item_checklist layout and holds one bindable name string
 * for the concrete subclass to push into those views. Callers get an instance through inflate,
 * which builds the view tree from R.layout.item_checklist, or through bind, which wraps a view
 * tree that already exists. Both paths end in the ViewDataBinding base class. The public view
 * fields are final and set once in the constructor, while mName changes only through setName,
 * whose body lives in the subclass.
 */
package com.bravolin.abm_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravolin.abm_driver.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemChecklistBinding extends ViewDataBinding {
  @NonNull
  public final TextView checklistItemSelect;

  @NonNull
  public final TextView checklistName;

  @NonNull
  public final ConstraintLayout containerNotification;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View separator;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Last value given to setName; it stays null until a name is set, and getName returns it as is.
   */
  @Bindable
  protected String mName;

  /**
   * _localFieldCount goes straight to the base class; the views arrive already located in the
   * inflated tree and are stored without checks.
   */
  protected ItemChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checklistItemSelect, TextView checklistName, ConstraintLayout containerNotification,
      RadioGroup radioGroup, View separator, TextInputEditText textInput,
      TextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checklistItemSelect = checklistItemSelect;
    this.checklistName = checklistName;
    this.containerNotification = containerNotification;
    this.radioGroup = radioGroup;
    this.separator = separator;
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
  }

  /**
   * Left abstract so the subclass can record the value, mark it changed and schedule the view
   * update.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemChecklistBinding>inflateInternal(inflater, R.layout.item_checklist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new view tree has no parent until the
    // caller adds it.
    return ViewDataBinding.<ItemChecklistBinding>inflateInternal(inflater, R.layout.item_checklist, null, false, component);
  }

  public static ItemChecklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChecklistBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class bind for R.layout.item_checklist; the cast assumes the view was
    // inflated from that layout.
    return (ItemChecklistBinding)bind(component, view, R.layout.item_checklist);
  }
}
