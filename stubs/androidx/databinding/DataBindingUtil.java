/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no
 * registry serves here. Like the real runtime it asks the app's mapper, me.daltavia.DataBinderMapperImpl
 * (with the module mappers it lists in collectDependencies), for the binding of an inflated layout.
 * The sources name each data-bound layout both by its short key (the mapper's) and by its file
 * name; when the mapper does not know the id it was asked for, the layout is looked up again under
 * the key that resolves to the same layout file as the root's "layout/<name>_0" tag.
 */
package androidx.databinding;

import android.app.Activity;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataBindingUtil {
    private static final String APP_MAPPER = "me.daltavia.DataBinderMapperImpl";
    private static List<DataBinderMapper> sMappers;
    private static Map<String, Integer> sKeysByFile;
    private static DataBindingComponent sDefaultBindingComponent;

    private DataBindingUtil() {
    }

    public static void setDefaultComponent(DataBindingComponent bindingComponent) {
        sDefaultBindingComponent = bindingComponent;
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultBindingComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultBindingComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, sDefaultBindingComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tagObj = root.getTag();
        if (!(tagObj instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = 0;
        for (DataBinderMapper mapper : mappers()) {
            layoutId = mapper.getLayoutId((String) tagObj);
            if (layoutId != 0) {
                break;
            }
        }
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tagObj);
        }
        return bind(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        // Unlike the real runtime, which returns the mapper's answer directly, even null, this
        // stub retries under the key matched to the root tag's file name; the key != layoutId
        // check keeps that retry from repeating the same id.
        int key = keyOfTaggedLayout(root);
        if (key != 0 && key != layoutId) {
            return bind(bindingComponent, root, key);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots,
            int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, roots, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component,
            ViewGroup parent, int startChildren, int layoutId) {
        int endChildren = parent.getChildCount();
        int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            return bind(component, parent.getChildAt(endChildren - 1), layoutId);
        }
        View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        return bind(component, children, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, sDefaultBindingComponent);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
            DataBindingComponent bindingComponent) {
        activity.setContentView(layoutId);
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        return bindToAddedViews(bindingComponent, contentView, 0, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    /** The binding of the layout that holds view: the nearest bound ancestor, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T findBinding(View view) {
        while (view != null) {
            ViewDataBinding binding = ViewDataBinding.getBinding(view);
            if (binding != null) {
                return (T) binding;
            }
            // Unlike the real runtime, which stops and returns null at a view tagged as an unbound
            // layout root, this loop keeps climbing, so such a view can yield an outer layout's
            // binding.
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    public static String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> mappers() {
        if (sMappers == null) {
            List<DataBinderMapper> mappers = new ArrayList<>();
            try {
                addMapper(mappers, new HashSet<Class<?>>(),
                        (DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No data binding mapper " + APP_MAPPER, e);
            }
            sMappers = mappers;
        }
        return sMappers;
    }

    private static void addMapper(List<DataBinderMapper> mappers, Set<Class<?>> seen,
            DataBinderMapper mapper) {
        if (!seen.add(mapper.getClass())) {
            return;
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(mappers, seen, dependency);
        }
    }

    /** The app mapper's key for the layout file named by the root's tag, or 0. */
    private static int keyOfTaggedLayout(View root) {
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            return 0;
        }
        String name = ((String) tag).substring(7, ((String) tag).lastIndexOf('_'));
        Integer key = keysByFile(root.getResources()).get(name);
        return key == null ? 0 : key;
    }

    private static synchronized Map<String, Integer> keysByFile(Resources resources) {
        if (sKeysByFile == null) {
            Map<String, Integer> keys = new HashMap<>();
            try {
                Field field = Class.forName(APP_MAPPER).getField("layoutBindingIds");
                SparseIntArray ids = (SparseIntArray) field.get(null);
                TypedValue value = new TypedValue();
                for (int i = 0; i < ids.size(); i++) {
                    int id = ids.keyAt(i);
                    resources.getValue(id, value, true);
                    String file = String.valueOf(value.string);
                    String base = file.substring(file.lastIndexOf('/') + 1);
                    keys.put(base.endsWith(".xml") ? base.substring(0, base.length() - 4) : base, id);
                }
            } catch (ReflectiveOperationException | Resources.NotFoundException e) {
                // no table of keys: ids are taken as given
            }
            sKeysByFile = keys;
        }
        return sKeysByFile;
    }
}
