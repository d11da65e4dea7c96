/*
 * Connects the line-detail screen to a LinesViewModel and a LineDetailDTO. It shows the company
 * name, uses the state of the selected line's details to switch views between loading, success and
 * error, and shows the line's name plus the address and time of its first stop. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits, re-reads only the sources whose masks they hit, and writes the
 * results to the views. Both LiveData observers are registered inside executeBindings, so a new vm
 * takes effect on the next pass.
 */
package com.bravolin.abm_driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolin.abm_driver.R;

public class FragmentLineDetailBindingImpl extends FragmentLineDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids go into slots 9 to 12 of the bindings array. Slots 0 to 8 are
        // filled from the layout's binding tags, which is why the constructor clears the tags of
        // those views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnNavigateToStartPoint, 9);
        sViewsWithIds.put(R.id.infoText, 10);
        sViewsWithIds.put(R.id.btnStartLine, 11);
        sViewsWithIds.put(R.id.timelineList, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLineDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 13 must exceed the highest index used, which is 12. Otherwise
        // mapBindings has no room for timelineList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves one observer slot for each observed LiveData: slot 0 is the company
        // name and slot 1 is the line details. The array slots are handed over in the order the
        // superclass constructor expects, so slot 9 (btnNavigateToStartPoint) comes first.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        // Only views reached through a binding tag get their tag cleared. The buttons, infoText
        // and timelineList come from sViewsWithIds and keep their tags.
        this.companyName.setTag(null);
        this.containerInfos.setTag(null);
        this.containerTimeline.setTag(null);
        this.errorText.setTag(null);
        this.lineAddress.setTag(null);
        this.lineName.setTag(null);
        this.lineTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressLoader.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any earlier bits instead of adding to them. Bit 0x10
                // appears in every mask in executeBindings (0x15, 0x16 and 0x18), so each block
                // runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set after the last pass began. No
            // included layouts need checking because sIncludes is null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was not taken.
        boolean variableSet = true;
        // variable ids: 5 = vm, 2 = line
        if (5 == variableId) {
            setVm((com.bravolin.abm_driver.presentation.driver.lines.LinesViewModel) variable);
        }
        else if (2 == variableId) {
            setLine((com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bravolin.abm_driver.presentation.driver.lines.LinesViewModel Vm) {
        // Bit 0x4 is part of masks 0x15 and 0x16. A new vm therefore re-registers both LiveData
        // observers and refreshes the company name and the state views. It leaves the line texts
        // alone.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setLine(@Nullable com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO Line) {
        // Bit 0x8 appears only in mask 0x18. Changing the line refreshes only the name, address
        // and time texts.
        this.mLine = Line;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. An
        // unknown slot returns false, so no rebind is triggered.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedLineCompanyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSelectedLineDetails((androidx.lifecycle.LiveData<com.bravolin.abm_driver.platform.arq.ComponentState<com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedLineCompanyName(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedLineCompanyName, int fieldId) {
        // field id 0: the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedLineDetails(androidx.lifecycle.LiveData<com.bravolin.abm_driver.platform.arq.ComponentState<com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO>> VmSelectedLineDetails, int fieldId) {
        // A change to the details LiveData sets 0x2. Of the masks, only 0x16 contains that bit, so
        // only the four state-driven views update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and zeroed under the same lock. A change that arrives during the pass
        // then sets fresh bits and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedLineCompanyName = null;
        java.lang.String vmLineAddressPontosDeParadaGetE = null;
        java.lang.String vmLineTimePontosDeParadaGetHorario = null;
        java.util.List<com.bravolin.abm_driver.domain.lines.entity.StopPointDTO> vmLinePontosDeParada = null;
        androidx.lifecycle.LiveData<com.bravolin.abm_driver.platform.arq.ComponentState<com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO>> vmSelectedLineDetails = null;
        // vm and line are read once into locals, so one pass never mixes two different view models
        // or lines.
        com.bravolin.abm_driver.presentation.driver.lines.LinesViewModel vm = mVm;
        java.lang.String vmLineDescricao = null;
        com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO vmLine = mLine;
        com.bravolin.abm_driver.platform.arq.ComponentState<com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO> vmSelectedLineDetailsGetValue = null;
        java.lang.String vmSelectedLineCompanyNameValue = null;
        com.bravolin.abm_driver.domain.lines.entity.StopPointDTO vmLinePontosDeParada0 = null;

        // Example: the company name LiveData emits, and onChangeVmSelectedLineCompanyName sets
        // 0x1. 0x1 & 0x15 is not zero, but 0x1 & 0x16 and 0x1 & 0x18 are zero. Only this block and
        // the companyName write run.
        if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    vmSelectedLineCompanyName = vm.getSelectedLineCompanyName();
                }
                // The slot 0 observer is re-pointed at whatever LiveData the current vm returns.
                // If vm is null, nothing is observed and the value stays null, which blanks
                // companyName.
                updateLiveDataRegistration(0, vmSelectedLineCompanyName);


                if (vmSelectedLineCompanyName != null) {
                    // read vm.selectedLineCompanyName.getValue()
                    vmSelectedLineCompanyNameValue = vmSelectedLineCompanyName.getValue();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

                if (vm != null) {
                    vmSelectedLineDetails = vm.getSelectedLineDetails();
                }
                // Slot 1 matches case 1 in onFieldChange. Swapping the two slot numbers would send
                // each change to the other handler's dirty bit.
                updateLiveDataRegistration(1, vmSelectedLineDetails);


                if (vmSelectedLineDetails != null) {
                    // read vm.selectedLineDetails.getValue()
                    vmSelectedLineDetailsGetValue = vmSelectedLineDetails.getValue();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (vmLine != null) {
                    // read line.descricao
                    vmLineDescricao = vmLine.getDescricao();
                    // read line.pontosDeParada
                    vmLinePontosDeParada = vmLine.getPontosDeParada();
                }


                // Only the first stop is read. Later stops in pontosDeParada never affect these
                // texts.
                if (vmLinePontosDeParada != null) {
                    // read line.pontosDeParada.get(0)
                    vmLinePontosDeParada0 = getFromList(vmLinePontosDeParada, 0);
                }


                // A null line, a null or empty stop list or a null first stop leaves the address
                // and time as null, which clears those texts.
                if (vmLinePontosDeParada0 != null) {
                    // read line.pontosDeParada.get(0).horario
                    vmLineTimePontosDeParadaGetHorario = vmLinePontosDeParada0.getHorario();
                    // read line.pontosDeParada.get(0).endereco
                    vmLineAddressPontosDeParadaGetE = vmLinePontosDeParada0.getEndereco();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyName, vmSelectedLineCompanyNameValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // All four adapters receive the same ComponentState snapshot, so the containers, the
            // error text and the loader always reflect one value. A null vm or a null LiveData
            // value is passed on to them as null.
            com.bravolin.abm_driver.platform.arq.ViewBindingAdapterKt.showOnSuccess(this.containerInfos, vmSelectedLineDetailsGetValue);
            com.bravolin.abm_driver.platform.arq.ViewBindingAdapterKt.showOnSuccess(this.containerTimeline, vmSelectedLineDetailsGetValue);
            com.bravolin.abm_driver.platform.arq.ViewBindingAdapterKt.showOnError(this.errorText, vmSelectedLineDetailsGetValue);
            com.bravolin.abm_driver.platform.arq.ViewBindingAdapterKt.showOnLoadingOrInitializing(this.progressLoader, vmSelectedLineDetailsGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // lineName comes from descricao, while lineAddress and lineTime come from the first
            // stop, so they can be null independently of the name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineAddress, vmLineAddressPontosDeParadaGetE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineName, vmLineDescricao);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineTime, vmLineTimePontosDeParadaGetHorario);
        }
    }
    // dirty flags: 0x1 vm.selectedLineCompanyName, 0x2 vm.selectedLineDetails, 0x4 vm, 0x8 line, 0x10 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
