/*
 * Implements the line row binding: it takes the twelve mapped views and keeps the root
 * ConstraintLayout in its own field. On each rebind it copies the line's description, company, and
 * starting point address and time into four TextViews. setItem and invalidateAll set dirty bits
 * under the lock and request a rebind, and executeBindings reads and clears those bits, walks the
 * item with null checks and writes all four texts together. The seven weekday views are located
 * but never written here.
 */
package com.bravolin.abm_driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolin.abm_driver.R;
import com.bravolin.abm_driver.domain.lines.entity.LineDTO;

public class ItemLineBindingImpl extends ItemLineBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Weekday views are found by id into slots 5 to 11; slots 0 to 4 are the root and the four
    // bound texts.
    sViewsWithIds.put(R.id.monday, 5);
    sViewsWithIds.put(R.id.tuesday, 6);
    sViewsWithIds.put(R.id.wednesday, 7);
    sViewsWithIds.put(R.id.thursday, 8);
    sViewsWithIds.put(R.id.friday, 9);
    sViewsWithIds.put(R.id.saturday, 10);
    sViewsWithIds.put(R.id.sunday, 11);
  }
  /**
   * Root ConstraintLayout from slot 0, kept here because the abstract class has no field for it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // State tracker
  private long mDirtyFlags = -1L;
  public ItemLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: index 0 for the root and 1 to 11 for the other views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the parent's alphabetical parameter order, so companyName comes from slot 3,
    // lineName from 1, lineTime from 2 and lineAddress from 4.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.companyName.setTag(null);
    this.lineAddress.setTag(null);
    this.lineName.setTag(null);
    this.lineTime.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Tags are cleared on the root and the four bound texts, the views that have no entry in
    // sViewsWithIds.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Variable id 1 is the id setItem reports; any other id leaves the binding unchanged and
    // returns false.
    if (1 == variableId) {
      setItem((LineDTO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable LineDTO Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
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
    // All four texts start as null, so a missing item or starting point clears the views rather
    // than leaving old values on screen.
    java.lang.String itemPontoInicialEndereco = null;
    com.bravolin.abm_driver.domain.lines.entity.InitialPointDTO item = null;
    java.lang.String itemEmpresa = null;
    java.lang.String itemPontoInicialHorario = null;
    java.lang.String itemDescricao = null;
    com.bravolin.abm_driver.domain.lines.entity.LineDTO item_ = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item skips every read, which also leaves item, the starting point, null.
        if (item_ != null) {
          // read item.descricao
          itemDescricao = item_.getDescricao();
          // read item.empresa
          itemEmpresa = item_.getEmpresa();
          // read item.PontoInicial
          item = item_.getPontoInicial();
        }


        // When the starting point is missing, address and time stay null while description and
        // company still show. For example, an item whose getPontoInicial returns null fills
        // lineName and companyName and clears lineAddress and lineTime.
        if (item != null) {
          // read item.PontoInicial.endereco
          itemPontoInicialEndereco = item.getEndereco();
          // read item.PontoInicial.horario
          itemPontoInicialHorario = item.getHorario();
        }
    }
    // Uses the same mask as above: bit 0x1 from setItem or 0x2 from invalidateAll makes all four
    // texts be rewritten at once.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyName, itemEmpresa);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineAddress, itemPontoInicialEndereco);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineName, itemDescricao);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineTime, itemPontoInicialHorario);
    }
  }

}
