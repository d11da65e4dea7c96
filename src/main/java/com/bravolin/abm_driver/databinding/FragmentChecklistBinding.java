/*
 * Holds typed references to the views of the fragment_checklist layout and the ChecklistViewModel
 * they are bound to. The static inflate and bind factories build an instance by handing
 * R.layout.fragment_checklist to the ViewDataBinding machinery, which returns the concrete
 * subclass. The constructor receives every view already resolved and stores each one in a public
 * final field, so callers never need findViewById. setVm is abstract: the subclass stores the
 * model in mVm and schedules a rebind, and getVm reads mVm back.
 */
package com.bravolin.abm_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolin.abm_driver.R;
import com.bravolin.abm_driver.presentation.driver.checklist.ChecklistViewModel;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The abstract base exposes the same fields and methods whichever concrete subclass the binding
 * machinery creates for this layout, so fragments can program against this type alone.
 */
public abstract class FragmentChecklistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAddPhoto;

  @NonNull
  public final Button btnAnswer;

  @NonNull
  public final Button btnClearSignature;

  @NonNull
  public final RecyclerView checklistQuestions;

  @NonNull
  public final TextView checklistType;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final ConstraintLayout containerComments;

  @NonNull
  public final ConstraintLayout containerEmail;

  @NonNull
  public final ConstraintLayout containerMaintenance;

  @NonNull
  public final ConstraintLayout containerPhotos;

  @NonNull
  public final ConstraintLayout containerQuestions;

  @NonNull
  public final ConstraintLayout containerSignature;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextInputEditText inputComments;

  @NonNull
  public final TextInputLayout inputCommentsLayout;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputLayout inputEmailLayout;

  @NonNull
  public final TextInputEditText inputMaintenance;

  @NonNull
  public final TextInputLayout inputMaintenanceLayout;

  @NonNull
  public final TextView maintenanceText;

  /**
   * The views placed into this layout are not managed by this binding; it only exposes the holder.
   */
  @NonNull
  public final LinearLayout photosContainer;

  @NonNull
  public final TextView photosText;

  @NonNull
  public final ProgressBar progressLoader;

  /**
   * Exposed so the fragment can read or clear the drawn signature; the binding itself never
   * touches it.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final TextView vehicleText;

  @Bindable
  protected ChecklistViewModel mVm;

  /**
   * Arguments must follow exactly the order the subclass casts them from its bindings array;
   * swapping two views of the same type would compile but wire the wrong widget.
   */
  protected FragmentChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAddPhoto, Button btnAnswer, Button btnClearSignature,
      RecyclerView checklistQuestions, TextView checklistType, TextView commentsText,
      ConstraintLayout containerComments, ConstraintLayout containerEmail,
      ConstraintLayout containerMaintenance, ConstraintLayout containerPhotos,
      ConstraintLayout containerQuestions, ConstraintLayout containerSignature,
      TextView emailText, FrameLayout frameLayout, TextInputEditText inputComments,
      TextInputLayout inputCommentsLayout, TextInputEditText inputEmail,
      TextInputLayout inputEmailLayout, TextInputEditText inputMaintenance,
      TextInputLayout inputMaintenanceLayout, TextView maintenanceText, LinearLayout photosContainer,
      TextView photosText, ProgressBar progressLoader, SignaturePad signaturePad,
      TextView signatureText, TextView vehicleText) {
    // The local field count is the number of observable sources the subclass can register. The
    // subclass passes 1 here: the driverVehicles LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPhoto = btnAddPhoto;
    this.btnAnswer = btnAnswer;
    this.btnClearSignature = btnClearSignature;
    this.checklistQuestions = checklistQuestions;
    this.checklistType = checklistType;
    this.commentsText = commentsText;
    this.containerComments = containerComments;
    this.containerEmail = containerEmail;
    this.containerMaintenance = containerMaintenance;
    this.containerPhotos = containerPhotos;
    this.containerQuestions = containerQuestions;
    this.containerSignature = containerSignature;
    this.emailText = emailText;
    this.frameLayout = frameLayout;
    this.inputComments = inputComments;
    this.inputCommentsLayout = inputCommentsLayout;
    this.inputEmail = inputEmail;
    this.inputEmailLayout = inputEmailLayout;
    this.inputMaintenance = inputMaintenance;
    this.inputMaintenanceLayout = inputMaintenanceLayout;
    this.maintenanceText = maintenanceText;
    this.photosContainer = photosContainer;
    this.photosText = photosText;
    this.progressLoader = progressLoader;
    this.signaturePad = signaturePad;
    this.signatureText = signatureText;
    this.vehicleText = vehicleText;
  }

  /**
   * Calling this with null is allowed; the subclass then binds every view against a null state.
   */
  public abstract void setVm(@Nullable ChecklistViewModel vm);

  @Nullable
  public ChecklistViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; both this overload and the no-parent overload funnel
    // into inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_checklist into root, attaching it only when
    // attachToRoot is true, and returns the binding typed to this class.
    return ViewDataBinding.<FragmentChecklistBinding>inflateInternal(inflater, R.layout.fragment_checklist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's own root layout parameters are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null root and false, which makes this the detached-inflation path used by the
    // one-argument overload.
    return ViewDataBinding.<FragmentChecklistBinding>inflateInternal(inflater, R.layout.fragment_checklist, null, false, component);
  }

  public static FragmentChecklistBinding bind(@NonNull View view) {
    // Binds an already inflated view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChecklistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from R.layout.fragment_checklist; the layout id is
    // passed so the binding machinery can check that.
    return (FragmentChecklistBinding)bind(component, view, R.layout.fragment_checklist);
  }
}
