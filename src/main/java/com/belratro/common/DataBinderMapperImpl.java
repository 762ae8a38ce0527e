/*
 * Maps this module's six data binding layouts to their binding classes and back. A layout resource
 * id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 6.
 * getDataBinder switches on that number, checks the root view's tag, and builds the matching Impl.
 * getLayoutId goes the other way, from tag string to resource id, through a separate map.
 * collectDependencies adds the library's base adapters mapper so that its bindings resolve
 * alongside these.
 */
package com.belratro.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.databinding.IncludeLoadRefreshBindingImpl;
import com.belratro.common.databinding.IncludeRefreshFooterBindingImpl;
import com.belratro.common.databinding.IncludeRefreshHeadBindingImpl;
import com.belratro.common.databinding.IncludeRefreshRecyclerBindingImpl;
import com.belratro.common.databinding.IncludeTitleBarBindingImpl;
import com.belratro.common.databinding.WidgetNonetworkPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for unknown keys, so 0 can mean
   * "not one of ours".
   */
  private static final int LAYOUT_INCLUDELOADREFRESH = 1;

  private static final int LAYOUT_INCLUDEREFRESHFOOTER = 2;

  private static final int LAYOUT_INCLUDEREFRESHHEAD = 3;

  private static final int LAYOUT_INCLUDEREFRESHRECYCLER = 4;

  private static final int LAYOUT_INCLUDETITLEBAR = 5;

  private static final int LAYOUT_WIDGETNONETWORKPAGE = 6;

  /**
   * Capacity 6 matches the six entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_load_refresh, LAYOUT_INCLUDELOADREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_refresh_footer, LAYOUT_INCLUDEREFRESHFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_refresh_head, LAYOUT_INCLUDEREFRESHHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_refresh_recycler, LAYOUT_INCLUDEREFRESHRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar, LAYOUT_INCLUDETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_nonetwork_page, LAYOUT_WIDGETNONETWORKPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.include_title_bar yields 5, while any other layout id yields 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root must carry a tag such as layout/include_title_bar_0; a view with no tag fails
      // here with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDELOADREFRESH: {
          // A tag naming a different layout, or a variant other than _0, throws rather than
          // building a binding over the wrong views.
          if ("layout/include_load_refresh_0".equals(tag)) {
            return new IncludeLoadRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_load_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEREFRESHFOOTER: {
          if ("layout/include_refresh_footer_0".equals(tag)) {
            return new IncludeRefreshFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_refresh_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEREFRESHHEAD: {
          if ("layout/include_refresh_head_0".equals(tag)) {
            return new IncludeRefreshHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_refresh_head is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEREFRESHRECYCLER: {
          if ("layout/include_refresh_recycler_0".equals(tag)) {
            return new IncludeRefreshRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_refresh_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLEBAR: {
          if ("layout/include_title_bar_0".equals(tag)) {
            return new IncludeTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETNONETWORKPAGE: {
          if ("layout/widget_nonetwork_page_0".equals(tag)) {
            return new WidgetNonetworkPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_nonetwork_page is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always returns null, so inflation that binds several root views is never served by this
    // mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checks for null before unboxing, because auto-unboxing a missing entry would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to _all; any other id returns null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because it shares the simple name DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes load their tables only on first access, through Java's lazy class
   * initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the root tags checked in getDataBinder; values are the same R.layout ids used in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/include_load_refresh_0", R.layout.include_load_refresh);
      sKeys.put("layout/include_refresh_footer_0", R.layout.include_refresh_footer);
      sKeys.put("layout/include_refresh_head_0", R.layout.include_refresh_head);
      sKeys.put("layout/include_refresh_recycler_0", R.layout.include_refresh_recycler);
      sKeys.put("layout/include_title_bar_0", R.layout.include_title_bar);
      sKeys.put("layout/widget_nonetwork_page_0", R.layout.widget_nonetwork_page);
    }
  }
}
