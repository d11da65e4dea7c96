/*
 * Connects the lines screen to a LinesViewModel. It observes the view model's driverLinesList
 * LiveData and hands each ComponentState value to four visibility adapters: the error text, the
 * list, the heading and the progress bar. Setting vm or a LiveData emission sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits, re-registers the
 * observer for the current vm, and pushes the current state to all four views.
 */
package com.bravolin.abm_driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLinesBindingImpl extends FragmentLinesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every view is reached through its binding tag. All five slots therefore
        // have their tags cleared in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLinesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root in slot 0 and the four child views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLinesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field holds the single observer, for driverLinesList.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.errorText.setTag(null);
        this.linesList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myLinesText.setTag(null);
        this.progressLoader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside mask 0x7, so the first pass registers the observer and sets
                // every view.
                mDirtyFlags = 0x4L;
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
        // variable id 5 = vm
        if (5 == variableId) {
            setVm((com.bravolin.abm_driver.presentation.driver.lines.LinesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bravolin.abm_driver.presentation.driver.lines.LinesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Setting vm adds 0x2. Mask 0x7 covers it, so the observer moves to the new vm's
            // LiveData on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one passed to updateLiveDataRegistration, so only that id marks
                // the binding dirty.
                return onChangeVmDriverLinesList((androidx.lifecycle.LiveData<com.bravolin.abm_driver.platform.arq.ComponentState<java.util.List<com.bravolin.abm_driver.domain.lines.entity.LineDTO>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDriverLinesList(androidx.lifecycle.LiveData<com.bravolin.abm_driver.platform.arq.ComponentState<java.util.List<com.bravolin.abm_driver.domain.lines.entity.LineDTO>>> VmDriverLinesList, int fieldId) {
        // field id 0: the whole value changed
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means that an emission during the pass sets 0x1 again and
            // leads to another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.bravolin.abm_driver.platform.arq.ComponentState<java.util.List<com.bravolin.abm_driver.domain.lines.entity.LineDTO>>> vmDriverLinesList = null;
        com.bravolin.abm_driver.presentation.driver.lines.LinesViewModel vm = mVm;
        com.bravolin.abm_driver.platform.arq.ComponentState<java.util.List<com.bravolin.abm_driver.domain.lines.entity.LineDTO>> vmDriverLinesListGetValue = null;

        // Mask 0x7 contains every dirty bit, so any change re-reads the LiveData and updates all
        // four views. If vm is null, the observer is dropped and every adapter receives null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    vmDriverLinesList = vm.getDriverLinesList();
                }
                updateLiveDataRegistration(0, vmDriverLinesList);


                if (vmDriverLinesList != null) {
                    // read vm.driverLinesList.getValue()
                    vmDriverLinesListGetValue = vmDriverLinesList.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // All four adapters get the same state snapshot, so the error text, list, heading and
            // loader switch together.
            com.bravolin.abm_driver.platform.arq.ViewBindingAdapterKt.showOnError(this.errorText, vmDriverLinesListGetValue);
            com.bravolin.abm_driver.platform.arq.ViewBindingAdapterKt.showOnSuccess(this.linesList, vmDriverLinesListGetValue);
            com.bravolin.abm_driver.platform.arq.ViewBindingAdapterKt.showOnSuccess(this.myLinesText, vmDriverLinesListGetValue);
            com.bravolin.abm_driver.platform.arq.ViewBindingAdapterKt.showOnLoadingOrInitializing(this.progressLoader, vmDriverLinesListGetValue);
        }
    }
    // dirty flags: 0x1 vm.driverLinesList, 0x2 vm, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
