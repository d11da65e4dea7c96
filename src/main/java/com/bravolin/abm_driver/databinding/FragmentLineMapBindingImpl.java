/*
 * Connects the line-map screen to a LinesViewModel and a LineDetailDTO. It shows the company name,
 * the line's descricao, and the time of the line's first stop. Setters and the single LiveData
 * callback set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits, re-reads the sources whose masks they hit, and writes the three texts. The
 * company-name observer is registered in executeBindings, so replacing vm moves the observer on
 * the next pass.
 */
package com.bravolin.abm_driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolin.abm_driver.R;

public class FragmentLineMapBindingImpl extends FragmentLineMapBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only containerInfos is found by id and placed in slot 4. The other four views come from
        // their binding tags and fill slots 0 to 3.
        sViewsWithIds.put(R.id.containerInfos, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLineMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4, with 4 being the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLineMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is needed, because only the company name LiveData is observed.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // containerInfos is absent from this list because it was found by id rather than by tag.
        this.companyName.setTag(null);
        this.lineName.setTag(null);
        this.lineTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 appears in both masks, 0xb (0x8 | 0x2 | 0x1) and 0xc (0x8 | 0x4), so a
                // full invalidation refreshes all three texts.
                mDirtyFlags = 0x8L;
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
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0xb. A new vm re-registers the company name observer
            // and rewrites companyName, while the line texts stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setLine(@Nullable com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO Line) {
        this.mLine = Line;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0xc. A new line rewrites lineName and lineTime but does
            // not touch companyName.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered slot, so every other id returns false and causes no
            // rebind.
            case 0 :
                return onChangeVmSelectedLineCompanyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are zeroed inside the lock. A change that lands mid-pass sets new bits and
            // schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedLineCompanyName = null;
        java.lang.String vmLineTimePontosDeParadaGetHorario = null;
        java.lang.String vmLineDescricao = null;
        java.util.List<com.bravolin.abm_driver.domain.lines.entity.StopPointDTO> vmLinePontosDeParada = null;
        com.bravolin.abm_driver.presentation.driver.lines.LinesViewModel vm = mVm;
        com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO vmLine = mLine;
        com.bravolin.abm_driver.domain.lines.entity.StopPointDTO vmLinePontosDeParada0 = null;
        java.lang.String vmSelectedLineCompanyNameValue = null;

        // Example: a company name emission sets 0x1. 0x1 & 0xb is 1, so this block runs, while 0x1
        // & 0xc is 0 and the line texts are skipped.
        if ((dirtyFlags & 0xbL) != 0) {

                if (vm != null) {
                    vmSelectedLineCompanyName = vm.getSelectedLineCompanyName();
                }
                updateLiveDataRegistration(0, vmSelectedLineCompanyName);


                if (vmSelectedLineCompanyName != null) {
                    // read vm.selectedLineCompanyName.getValue()
                    vmSelectedLineCompanyNameValue = vmSelectedLineCompanyName.getValue();
                }
        }
        // Each step yields null if the previous one did. A null line, a null stop list, an empty
        // list (getFromList returns null when index 0 is out of range) or a null first stop ends
        // with a null time. Only the time of the first stop is read, not its address.
        if ((dirtyFlags & 0xcL) != 0) {

                // read line.descricao
                vmLineDescricao = (vmLine != null) ? vmLine.getDescricao() : null;
                // read line.pontosDeParada
                vmLinePontosDeParada = (vmLine != null) ? vmLine.getPontosDeParada() : null;


                // read line.pontosDeParada.get(0)
                vmLinePontosDeParada0 = (vmLinePontosDeParada != null) ? getFromList(vmLinePontosDeParada, 0) : null;


                // read line.pontosDeParada.get(0).horario
                vmLineTimePontosDeParadaGetHorario = (vmLinePontosDeParada0 != null) ? vmLinePontosDeParada0.getHorario() : null;
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyName, vmSelectedLineCompanyNameValue);
        }
        // Null values pass straight into setText, which leaves the name and time blank.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineName, vmLineDescricao);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineTime, vmLineTimePontosDeParadaGetHorario);
        }
    }
    // dirty flags: 0x1 vm.selectedLineCompanyName, 0x2 vm, 0x4 line, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
