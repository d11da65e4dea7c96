/*
 * Concrete binding for the checklist screen that shows or hides its sections depending on the
 * state of the view model's driverVehicles LiveData. The constructor resolves all 28 views through
 * mapBindings, clears their tags and requests a first full rebind. setVm and LiveData changes
 * reported through onFieldChange both mark bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits under the lock, re-registers the LiveData
 * and applies the current ComponentState to ten views. Every read and write of mDirtyFlags is
 * synchronized on this, because observers and setters can race with the rebind.
 */
package com.bravolin.abm_driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravolin.abm_driver.R;
import com.bravolin.abm_driver.platform.arq.ViewBindingAdapterKt;

/**
 * Bit 0x1 marks a driverVehicles change, 0x2 a new view model and 0x4 a full invalidation. Any of
 * the three triggers the same single rebind path.
 */
public class FragmentChecklistBindingImpl extends FragmentChecklistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that only need lookup, not binding expressions, to slots 11–27 of
        // the bindings array. Slots 0–10 hold the root and the tagged views that receive adapters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checklistQuestions, 11);
        sViewsWithIds.put(R.id.photosText, 12);
        sViewsWithIds.put(R.id.btnAddPhoto, 13);
        sViewsWithIds.put(R.id.photosContainer, 14);
        sViewsWithIds.put(R.id.maintenanceText, 15);
        sViewsWithIds.put(R.id.inputMaintenanceLayout, 16);
        sViewsWithIds.put(R.id.inputMaintenance, 17);
        sViewsWithIds.put(R.id.commentsText, 18);
        sViewsWithIds.put(R.id.inputCommentsLayout, 19);
        sViewsWithIds.put(R.id.inputComments, 20);
        sViewsWithIds.put(R.id.emailText, 21);
        sViewsWithIds.put(R.id.inputEmailLayout, 22);
        sViewsWithIds.put(R.id.inputEmail, 23);
        sViewsWithIds.put(R.id.signatureText, 24);
        sViewsWithIds.put(R.id.signature_pad, 25);
        sViewsWithIds.put(R.id.frameLayout, 26);
        sViewsWithIds.put(R.id.btn_clear_signature, 27);
    }
    /**
     * The root ScrollView sits in slot 0; it takes no binding and is kept only so its tag can be
     * cleared.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentChecklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the bindings array, one slot for each index from 0 to 27 used below;
        // it must grow if a slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentChecklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the driverVehicles LiveData is the only observable this
        // binding registers, always at local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[3]
            , (com.github.gcacace.signaturepad.views.SignaturePad) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags of the bound views, including slot 0 just below, leaves them free for
        // other use once mapBindings has read them.
        this.btnAnswer.setTag(null);
        this.checklistType.setTag(null);
        this.containerComments.setTag(null);
        this.containerEmail.setTag(null);
        this.containerMaintenance.setTag(null);
        this.containerPhotos.setTag(null);
        this.containerQuestions.setTag(null);
        this.containerSignature.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressLoader.setTag(null);
        this.vehicleText.setTag(null);
        // Tags the root with this binding so a later bind call on the same view can find it
        // instead of creating another instance.
        setRootTag(root);
        // Without this first invalidation, the views would keep their layout XML visibility until
        // the view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full invalidation makes the finer bits redundant,
                // since every bit in mask 0x7 leads to the same work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones and the constructor lowers it to 0x4, so this stays
            // true until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id this binding uses for vm, the same id reported by
        // notifyPropertyChanged below. Any other id is rejected with false so callers can tell it
        // was ignored.
        if (5 == variableId) {
            setVm((com.bravolin.abm_driver.presentation.driver.checklist.ChecklistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bravolin.abm_driver.presentation.driver.checklist.ChecklistViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Example: with no pending work, the flags go from 0x0 to 0x2; then 0x2 & 0x7 is
            // nonzero, so the next executeBindings re-reads driverVehicles from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        // The rebind is deferred, so several setter calls before the next frame collapse into one
        // executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDriverVehicles((androidx.lifecycle.LiveData<com.bravolin.abm_driver.platform.arq.ComponentState<java.util.List<com.bravolin.abm_driver.domain.checklist.entity.VehicleDTO>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDriverVehicles(androidx.lifecycle.LiveData<com.bravolin.abm_driver.platform.arq.ComponentState<java.util.List<com.bravolin.abm_driver.domain.checklist.entity.VehicleDTO>>> VmDriverVehicles, int fieldId) {
        // fieldId 0 means the LiveData value as a whole changed; only that case marks the binding
        // dirty and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside one lock means a change arriving during the rebind
        // sets fresh bits and triggers a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.bravolin.abm_driver.platform.arq.ComponentState<java.util.List<com.bravolin.abm_driver.domain.checklist.entity.VehicleDTO>>> vmDriverVehicles = null;
        com.bravolin.abm_driver.platform.arq.ComponentState vmDriverVehiclesGetValue = null;
        // Reads mVm once, so the whole pass works with a single model even if setVm runs
        // concurrently.
        com.bravolin.abm_driver.presentation.driver.checklist.ChecklistViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null model, vmDriverVehicles stays null and every adapter below receives
                // a null state.
                if (vm != null) {
                    vmDriverVehicles = vm.getDriverVehicles();
                }
                // Registers the current LiveData at local field 0 and drops any earlier one, so
                // replacing or nulling the model stops updates from the old source.
                updateLiveDataRegistration(0, vmDriverVehicles);

                if (vmDriverVehicles != null) {
                    // Reads the value only once the LiveData has been registered, so an emission
                    // between the two steps still sets bit 0x1 and schedules another pass.
                    vmDriverVehiclesGetValue = vmDriverVehicles.getValue();
                }
        }
        // Same mask as above: the lookup and the view updates always run together.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapterKt.showOnSuccess(this.btnAnswer, vmDriverVehiclesGetValue);
            ViewBindingAdapterKt.showOnSuccess(this.checklistType, vmDriverVehiclesGetValue);
            ViewBindingAdapterKt.showOnSuccess(this.containerComments, vmDriverVehiclesGetValue);
            ViewBindingAdapterKt.showOnSuccess(this.containerEmail, vmDriverVehiclesGetValue);
            ViewBindingAdapterKt.showOnSuccess(this.containerMaintenance, vmDriverVehiclesGetValue);
            ViewBindingAdapterKt.showOnSuccess(this.containerPhotos, vmDriverVehiclesGetValue);
            ViewBindingAdapterKt.showOnSuccess(this.containerQuestions, vmDriverVehiclesGetValue);
            ViewBindingAdapterKt.showOnSuccess(this.containerSignature, vmDriverVehiclesGetValue);
            // The loader alone uses a different adapter, while the nine other views share
            // showOnSuccess with the same state.
            ViewBindingAdapterKt.showOnLoadingFromEmpty(this.progressLoader, vmDriverVehiclesGetValue);
            ViewBindingAdapterKt.showOnSuccess(this.vehicleText, vmDriverVehiclesGetValue);
        }
    }
    /**
     * The all-ones start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.driverVehicles
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
