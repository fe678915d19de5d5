/*
 * Data binding mapper holding a static int-to-int table, filled once when the class loads.
 */
package me.daltavia;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * 573 sets only the initial capacity; SparseIntArray grows if more keys are added.
     */
    public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(573);

    static {
        initLayoutIndexes();
        populateLayoutBindingIds();
    }
}
