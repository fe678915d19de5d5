/*
 * Resolves views inflated from the splash advert layout to their binding class for the data
 * binding framework. A layout resource id is first turned into a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked before
 * ActivitySplashDaltaviaAdvBindingImpl is built. getLayoutId runs the other way, from tag string to
 * resource id, through SplashLayoutIds. collectDependencies lists the other mappers the framework
 * also consults, and every table is static and filled once in a static initialiser.
 */
package com.daltavia.feature.splash.page;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.feature.splash.page.databinding.ActivitySplashDaltaviaAdvBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import splashresources.SplashPageLayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get answers 0 for a missing key, so 0 means
     * the layout is not handled here.
     */
    private static final int LAYOUT_ACTIVITYSPLASHYIDUIADV = 1;

    // Maps layout resource ids to this module's local layout numbers
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(SplashPageLayoutIds.activitySplashDaltaviaAdvLayoutId, LAYOUT_ACTIVITYSPLASHYIDUIADV);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id that is not in the table yields 0, so the method skips to return null and
        // another mapper can answer instead.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYSPLASHYIDUIADV: {
                    // The tag must equal this exact string. A known layout id with any other tag
                    // throws instead of returning null.
                    if ("layout/activity_splash_daltavia_adv_0".equals(tag)) {
                        return new ActivitySplashDaltaviaAdvBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash_daltavia_adv is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // No case builds a binding from several root views. A known id with a tagged first view
        // therefore still returns null, and an untagged first view throws.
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
        // For example, "layout/activity_splash_daltavia_adv_0" gives
        // SplashPageLayoutIds.activitySplashDaltaviaAdvLayoutId, and any other string gives 0.
        Integer tmpVal = SplashLayoutIds.idByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so every other id gives null from the SparseArray.
        String tmpVal = SplashBrIds.brNames.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obrovan.core.common.DataBinderMapperImpl());
        return result;
    }

    public static class SplashBrIds {
        public static final SparseArray<String> brNames = new SparseArray<String>(1);

        static {
            brNames.put(0, "_all");
        }
    }

    public static class SplashLayoutIds {
        public static final HashMap<String, Integer> idByTag = new HashMap<String, Integer>(1);

        static {
            // This tag string must match the one compared in getDataBinder, or a tag could resolve
            // to an id whose binder then rejects it.
            idByTag.put("layout/activity_splash_daltavia_adv_0", SplashPageLayoutIds.activitySplashDaltaviaAdvLayoutId);
        }
    }
}
