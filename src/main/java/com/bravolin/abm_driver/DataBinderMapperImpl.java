/*
 * Maps the app's layout resource ids to generated binding classes and back. A static table turns
 * each of 13 layout ids into a local code from 1 to 13. getDataBinder looks up that code, checks
 * that the inflated root view carries the matching "layout/<name>_0" tag, and builds the matching
 * binding object. getLayoutId goes the other way, from tag string to layout id, and
 * convertBrIdToString names the variable ids declared in BR. All tables are filled in static
 * initializers and only read afterwards.
 */
package com.bravolin.abm_driver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravolin.abm_driver.databinding.FragmentChecklistBindingImpl;
import com.bravolin.abm_driver.databinding.FragmentChecklistListBindingImpl;
import com.bravolin.abm_driver.databinding.FragmentLineDetailBindingImpl;
import com.bravolin.abm_driver.databinding.FragmentLineMapBindingImpl;
import com.bravolin.abm_driver.databinding.FragmentLinesBindingImpl;
import com.bravolin.abm_driver.databinding.FragmentMainHeaderBindingImpl;
import com.bravolin.abm_driver.databinding.FragmentNotificationsListBindingImpl;
import com.bravolin.abm_driver.databinding.FragmentSupplyBindingImpl;
import com.bravolin.abm_driver.databinding.ItemChecklistBindingImpl;
import com.bravolin.abm_driver.databinding.ItemChecklistListBindingImpl;
import com.bravolin.abm_driver.databinding.ItemLineBindingImpl;
import com.bravolin.abm_driver.databinding.ItemNotificationListBindingImpl;
import com.bravolin.abm_driver.databinding.ItemTimelineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Local codes start at 1 because SparseIntArray.get yields 0 for an absent key, so 0 means the
 * layout is not one this mapper handles.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTCHECKLIST = 1;

  private static final int LAYOUT_FRAGMENTCHECKLISTLIST = 2;

  private static final int LAYOUT_FRAGMENTLINEDETAIL = 3;

  private static final int LAYOUT_FRAGMENTLINEMAP = 4;

  private static final int LAYOUT_FRAGMENTLINES = 5;

  private static final int LAYOUT_FRAGMENTMAINHEADER = 6;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSLIST = 7;

  private static final int LAYOUT_FRAGMENTSUPPLY = 8;

  private static final int LAYOUT_ITEMCHECKLIST = 9;

  private static final int LAYOUT_ITEMCHECKLISTLIST = 10;

  private static final int LAYOUT_ITEMLINE = 11;

  private static final int LAYOUT_ITEMNOTIFICATIONLIST = 12;

  private static final int LAYOUT_ITEMTIMELINE = 13;

  /**
   * Keyed by R.layout id and valued by local code; the capacity of 13 matches the 13 entries put
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checklist, LAYOUT_FRAGMENTCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checklist_list, LAYOUT_FRAGMENTCHECKLISTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_line_detail, LAYOUT_FRAGMENTLINEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_line_map, LAYOUT_FRAGMENTLINEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lines, LAYOUT_FRAGMENTLINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_header, LAYOUT_FRAGMENTMAINHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications_list, LAYOUT_FRAGMENTNOTIFICATIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_supply, LAYOUT_FRAGMENTSUPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checklist, LAYOUT_ITEMCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checklist_list, LAYOUT_ITEMCHECKLISTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_line, LAYOUT_ITEMLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_list, LAYOUT_ITEMNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timeline, LAYOUT_ITEMTIMELINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not in the table this yields 0, which skips the switch and reaches the null
    // return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so untagged views of
      // other layouts never throw.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.item_line gives code 11, so the tag must equal
      // "layout/item_line_0" and an ItemLineBindingImpl is returned; any other tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCHECKLIST: {
          // The comparison is against the exact string with the _0 suffix, so a tag of any other
          // form for this layout fails.
          if ("layout/fragment_checklist_0".equals(tag)) {
            return new FragmentChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKLISTLIST: {
          if ("layout/fragment_checklist_list_0".equals(tag)) {
            return new FragmentChecklistListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checklist_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINEDETAIL: {
          if ("layout/fragment_line_detail_0".equals(tag)) {
            return new FragmentLineDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINEMAP: {
          if ("layout/fragment_line_map_0".equals(tag)) {
            return new FragmentLineMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINES: {
          if ("layout/fragment_lines_0".equals(tag)) {
            return new FragmentLinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lines is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINHEADER: {
          if ("layout/fragment_main_header_0".equals(tag)) {
            return new FragmentMainHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSLIST: {
          if ("layout/fragment_notifications_list_0".equals(tag)) {
            return new FragmentNotificationsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPLY: {
          if ("layout/fragment_supply_0".equals(tag)) {
            return new FragmentSupplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_supply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKLIST: {
          if ("layout/item_checklist_0".equals(tag)) {
            return new ItemChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKLISTLIST: {
          if ("layout/item_checklist_list_0".equals(tag)) {
            return new ItemChecklistListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_checklist_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINE: {
          if ("layout/item_line_0".equals(tag)) {
            return new ItemLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONLIST: {
          if ("layout/item_notification_list_0".equals(tag)) {
            return new ItemNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMELINE: {
          if ("layout/item_timeline_0".equals(tag)) {
            return new ItemTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timeline is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because each of the 13
    // known codes either returns a binding or throws above.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views; only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view is tagged falls through to
      // return null. A known layout whose first view is untagged still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Inverse of the tag check in getDataBinder: a tag such as "layout/fragment_lines_0" gives
    // R.layout.fragment_lines, while a null tag or one not in the table gives 0.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup runs its static initializer, so the map is built only when
    // a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry; ids 0 to 5 match the BR constants, so
    // 5 gives "vm" and 6 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Every call creates a new list and new mapper instances: the data binding base adapters
    // mapper and the signature pad library's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the tag-to-layout map is filled when first read rather than when
   * DataBinderMapperImpl loads; its keys are the same tag strings checked in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/fragment_checklist_0", R.layout.fragment_checklist);
      sKeys.put("layout/fragment_checklist_list_0", R.layout.fragment_checklist_list);
      sKeys.put("layout/fragment_line_detail_0", R.layout.fragment_line_detail);
      sKeys.put("layout/fragment_line_map_0", R.layout.fragment_line_map);
      sKeys.put("layout/fragment_lines_0", R.layout.fragment_lines);
      sKeys.put("layout/fragment_main_header_0", R.layout.fragment_main_header);
      sKeys.put("layout/fragment_notifications_list_0", R.layout.fragment_notifications_list);
      sKeys.put("layout/fragment_supply_0", R.layout.fragment_supply);
      sKeys.put("layout/item_checklist_0", R.layout.item_checklist);
      sKeys.put("layout/item_checklist_list_0", R.layout.item_checklist_list);
      sKeys.put("layout/item_line_0", R.layout.item_line);
      sKeys.put("layout/item_notification_list_0", R.layout.item_notification_list);
      sKeys.put("layout/item_timeline_0", R.layout.item_timeline);
    }
  }

  /**
   * Keys and names mirror the BR fields one for one, so a BR id without an entry here makes
   * convertBrIdToString return null for it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "line");
      sKeys.put(3, "name");
      sKeys.put(4, "notification");
      sKeys.put(5, "vm");
    }
  }
}
