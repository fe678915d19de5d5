/*
 * Maps the two layouts of this module, the vest card and the tab match page, to their binding
 * classes. getDataBinder turns a resource id into a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag to equal the matching
 * "layout/..._0" string and builds DaltaviaFragmentVestCardBindingImpl or
 * DaltaviaFragmentsVestTabMatchBindingImpl. getLayoutId reverses the mapping through MatchLayoutIds.
 * collectDependencies gives the framework six further mappers to consult for layouts not found
 * here.
 */
package com.daltavia.feature.vest.vest.tab.match;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.feature.vest.vest.tab.match.databinding.DaltaviaFragmentVestCardBindingImpl;
import com.daltavia.feature.vest.vest.tab.match.databinding.DaltaviaFragmentsVestTabMatchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vestresources.VestLayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local numbers are 1 and 2, never 0, because SparseIntArray.get answers 0 for a missing
     * key.
     */
    private static final int LAYOUT_YIDUIFRAGMENTVESTCARD = 1;

    private static final int LAYOUT_YIDUIFRAGMENTSVESTTABMATCH = 2;

    // Maps layout resource ids to this module's local layout numbers
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        // The two VestLayoutIds values must differ. If they were equal, the second put would
        // replace the first, and binding a vest card view would reach the tab match case and throw
        // on its tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(VestLayoutIds.vestCardLayoutId, LAYOUT_YIDUIFRAGMENTVESTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(VestLayoutIds.vestTabMatchLayoutId, LAYOUT_YIDUIFRAGMENTSVESTTABMATCH);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, layoutId = VestLayoutIds.vestTabMatchLayoutId gives 2, so the second case
        // runs. An id from another module gives 0, and null is returned.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // A layout id found here combined with another layout's tag throws
            // IllegalArgumentException rather than returning null, so a mismatched view is
            // reported at once.
            switch(localizedLayoutId) {
                case  LAYOUT_YIDUIFRAGMENTVESTCARD: {
                    if ("layout/daltavia_fragment_vest_card_0".equals(tag)) {
                        return new DaltaviaFragmentVestCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for daltavia_fragment_vest_card is invalid. Received: " + tag);
                }
                case  LAYOUT_YIDUIFRAGMENTSVESTTABMATCH: {
                    if ("layout/daltavia_fragments_vest_tab_match_0".equals(tag)) {
                        return new DaltaviaFragmentsVestTabMatchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for daltavia_fragments_vest_tab_match is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Neither layout is built from several root views. This overload therefore returns null
        // for every input once the tag check passes, while an untagged first view still throws.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Tag to resource id: "layout/daltavia_fragment_vest_card_0" gives
        // VestLayoutIds.vestCardLayoutId, and a null or unknown tag gives 0.
        Integer tmpVal = MatchLayoutIds.idByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = MatchBrIds.brNames.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added, and the framework receives them in this order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obrovan.core.common.DataBinderMapperImpl());
        result.add(new com.obrovan.core.uikit.DataBinderMapperImpl());
        result.add(new com.daltavia.feature.home.common.DataBinderMapperImpl());
        result.add(new com.daltavia.feature.home.guest.DataBinderMapperImpl());
        result.add(new com.daltavia.home_api.DataBinderMapperImpl());
        return result;
    }

    public static class MatchBrIds {
        public static final SparseArray<String> brNames = new SparseArray<String>(1);

        static {
            brNames.put(0, "_all");
        }
    }

    public static class MatchLayoutIds {
        public static final HashMap<String, Integer> idByTag = new HashMap<String, Integer>(2);

        static {
            // These tag strings must stay identical to those compared in getDataBinder, or a tag
            // could resolve to an id whose binder then rejects it.
            idByTag.put("layout/daltavia_fragment_vest_card_0", VestLayoutIds.vestCardLayoutId);
            idByTag.put("layout/daltavia_fragments_vest_tab_match_0", VestLayoutIds.vestTabMatchLayoutId);
        }
    }
}
