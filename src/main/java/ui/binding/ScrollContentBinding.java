/*
 * Binds R.layout.slm, whose root is a ScrollView holding four images, an action layout, left and
 * right layouts, a scroll view subclass and two included items. bind finds each required child in
 * order. For each included item it finds the item's root view by ID and hands it to
 * ScrollContentItemBinding.bind, storing the nested binding rather than the raw view. The first
 * absent ID ends the search with an exception naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.ui.base.view.ScrollViewWithRecycleView;

import me.daltavia.R;

public final class ScrollContentBinding implements ViewBinding {
    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final LinearLayout actionLayout;

    /**
     * Holds a nested binding for the view found under R.id.gA, not the view itself. That item's
     * own views are reached through this object.
     */
    public final ScrollContentItemBinding firstItem;

    public final ScrollContentItemBinding secondItem;

    public final RelativeLayout leftLayout;

    public final RelativeLayout rightLayout;

    public final ScrollViewWithRecycleView recycleScrollView;

    public final ScrollView root;

    /**
     * Only assigns. Going through bind is what guarantees every reference, including both nested
     * bindings, is non-null.
     */
    public ScrollContentBinding(ScrollView root, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage, ImageView fourthImage, LinearLayout actionLayout,
            ScrollContentItemBinding firstItem, ScrollContentItemBinding secondItem, RelativeLayout leftLayout,
            RelativeLayout rightLayout, ScrollViewWithRecycleView recycleScrollView) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.actionLayout = actionLayout;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.recycleScrollView = recycleScrollView;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Adds the root to parent only when attachToParent is true. parent must then be non-null.
     */
    public static ScrollContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.slm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ScrollView, and it is cast only in the final constructor call. All ten
     * children must exist below it.
     */
    public static ScrollContentBinding bind(View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        missingId: {
            id = R.id.Th;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.Uh;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.Vh;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.Wh;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.qu;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.gA;
            // Looked up as a plain View because only its presence is checked here. Its own
            // children are resolved by the nested bind.
            View firstItem = ViewBindings.findChildViewById(rootView, id);
            if (firstItem == null) {
                break missingId;
            }
            // Runs as soon as the item is found. If the nested bind fails, it does so before
            // leftLayout and the later views are searched.
            ScrollContentItemBinding binding_firstItem = ScrollContentItemBinding.bind(firstItem);

            id = R.id.nA;
            View secondItem = ViewBindings.findChildViewById(rootView, id);
            if (secondItem == null) {
                break missingId;
            }
            // Same pattern as the first item, under a different ID. Each item gets its own binding
            // instance.
            ScrollContentItemBinding binding_secondItem = ScrollContentItemBinding.bind(secondItem);

            id = R.id.JH;
            RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.KH;
            RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.CJ;
            ScrollViewWithRecycleView recycleScrollView = ViewBindings.findChildViewById(rootView, id);
            if (recycleScrollView == null) {
                break missingId;
            }

            // Every argument is non-null here. The ScrollView cast happens only now, so a wrong
            // root class fails after all child lookups have succeeded.
            return new ScrollContentBinding((ScrollView) rootView, firstImage, secondImage,
                    thirdImage, fourthImage, actionLayout, binding_firstItem, binding_secondItem,
                    leftLayout, rightLayout, recycleScrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
