/*
 * Resolves data-binding objects for this module's layouts by turning a layout resource id into a
 * binding index and dispatching on that index to a group factory. The static layoutBindingIds
 * table is shared by all instances. It is filled by populateLayoutBindingIds, which must run
 * before getDataBinder can recognise those layouts. collectDependencies returns the mappers of
 * other modules, while convertBrIdToString and getLayoutId answer lookups from the
 * BindingVariables and LayoutIdLookup tables. A lookup that finds nothing yields null or 0 rather
 * than failing, except when a mapped view carries no tag.
 */
package me.daltavia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps a layout resource id to its 1-based binding index.
    public static final SparseIntArray layoutBindingIds = new SparseIntArray(573);

    /**
     * Registers indices 501 through 573 in ascending order with no gaps, and getDataBinder routes
     * them to groups 10 and 11: 501 gives (501 - 1) / 50 = 10, and 573 gives 572 / 50 = 11. Until
     * this runs, these layouts read back as 0 and getDataBinder returns null for them. Calling it
     * again is harmless, since each put writes the same value to the same key.
     */
    public static void populateLayoutBindingIds() {
        SparseIntArray layoutBindingIds = DataBinderMapperImpl.layoutBindingIds;
        layoutBindingIds.put(R.layout.h6, 501);
        layoutBindingIds.put(R.layout.i6, 502);
        layoutBindingIds.put(R.layout.l6, 503);
        layoutBindingIds.put(R.layout.r6, 504);
        layoutBindingIds.put(R.layout.s6, 505);
        layoutBindingIds.put(R.layout.t6, 506);
        layoutBindingIds.put(R.layout.u6, 507);
        layoutBindingIds.put(R.layout.A6, 508);
        layoutBindingIds.put(R.layout.B6, 509);
        layoutBindingIds.put(R.layout.C6, 510);
        layoutBindingIds.put(R.layout.J6, 511);
        layoutBindingIds.put(R.layout.K6, 512);
        layoutBindingIds.put(R.layout.L6, 513);
        layoutBindingIds.put(R.layout.P6, 514);
        layoutBindingIds.put(R.layout.R6, 515);
        layoutBindingIds.put(R.layout.S6, 516);
        layoutBindingIds.put(R.layout.T6, 517);
        layoutBindingIds.put(R.layout.U6, 518);
        layoutBindingIds.put(R.layout.V6, 519);
        layoutBindingIds.put(R.layout.X6, 520);
        layoutBindingIds.put(R.layout.Z6, 521);
        layoutBindingIds.put(R.layout.a7, 522);
        layoutBindingIds.put(R.layout.b7, 523);
        layoutBindingIds.put(R.layout.c7, 524);
        layoutBindingIds.put(R.layout.d7, 525);
        layoutBindingIds.put(R.layout.e7, 526);
        layoutBindingIds.put(R.layout.f7, 527);
        layoutBindingIds.put(R.layout.h7, 528);
        layoutBindingIds.put(R.layout.i7, 529);
        layoutBindingIds.put(R.layout.k7, 530);
        layoutBindingIds.put(R.layout.s7, 531);
        layoutBindingIds.put(R.layout.u7, 532);
        layoutBindingIds.put(R.layout.v7, 533);
        layoutBindingIds.put(R.layout.w7, 534);
        layoutBindingIds.put(R.layout.D7, 535);
        layoutBindingIds.put(R.layout.F7, 536);
        layoutBindingIds.put(R.layout.L7, 537);
        layoutBindingIds.put(R.layout.N7, 538);
        layoutBindingIds.put(R.layout.O7, 539);
        layoutBindingIds.put(R.layout.P7, 540);
        layoutBindingIds.put(R.layout.S7, 541);
        layoutBindingIds.put(R.layout.U7, 542);
        layoutBindingIds.put(R.layout.V7, 543);
        layoutBindingIds.put(R.layout.a8, 544);
        layoutBindingIds.put(R.layout.c8, 545);
        layoutBindingIds.put(R.layout.d8, 546);
        layoutBindingIds.put(R.layout.j8, 547);
        layoutBindingIds.put(R.layout.k8, 548);
        layoutBindingIds.put(R.layout.l8, 549);
        layoutBindingIds.put(R.layout.m8, 550);
        layoutBindingIds.put(R.layout.n8, 551);
        layoutBindingIds.put(R.layout.r8, 552);
        layoutBindingIds.put(R.layout.u8, 553);
        layoutBindingIds.put(R.layout.x8, 554);
        layoutBindingIds.put(R.layout.y8, 555);
        layoutBindingIds.put(R.layout.G8, 556);
        layoutBindingIds.put(R.layout.H8, 557);
        layoutBindingIds.put(R.layout.M8, 558);
        layoutBindingIds.put(R.layout.N8, 559);
        layoutBindingIds.put(R.layout.P8, 560);
        layoutBindingIds.put(R.layout.T8, 561);
        layoutBindingIds.put(R.layout.V8, 562);
        layoutBindingIds.put(R.layout.W8, 563);
        layoutBindingIds.put(R.layout.Y8, 564);
        layoutBindingIds.put(R.layout.c9, 565);
        layoutBindingIds.put(R.layout.g9, 566);
        layoutBindingIds.put(R.layout.i9, 567);
        layoutBindingIds.put(R.layout.k9, 568);
        layoutBindingIds.put(R.layout.p9, 569);
        layoutBindingIds.put(R.layout.r9, 570);
        layoutBindingIds.put(R.layout.u9, 571);
        layoutBindingIds.put(R.layout.v9, 572);
        // Indices must stay at or below 600, the top of group 11. A higher one would reach the
        // default branch of the dispatch and get no binding.
        layoutBindingIds.put(R.layout.w9, 573);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 59 matches the number of mappers added below, so the list never resizes. Each
        // call builds fresh mapper instances and returns them in the order written.
        ArrayList<DataBinderMapper> list = new ArrayList<>(59);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.feature.live.member.archivements.DataBinderMapperImpl());
        list.add(new com.obrovan.core.common.DataBinderMapperImpl());
        list.add(new com.obrovan.core.effect.file.DataBinderMapperImpl());
        list.add(new com.obrovan.core.effect.view.DataBinderMapperImpl());
        list.add(new com.obrovan.core.live.base.DataBinderMapperImpl());
        list.add(new com.obrovan.core.permission.DataBinderMapperImpl());
        list.add(new com.obrovan.core.share.common.DataBinderMapperImpl());
        list.add(new com.obrovan.core.share.share.DataBinderMapperImpl());
        list.add(new com.obrovan.core.uikit.DataBinderMapperImpl());
        list.add(new com.obrovan.data.account.DataBinderMapperImpl());
        list.add(new com.obrovan.data.live.DataBinderMapperImpl());
        list.add(new com.obrovan.data.message.DataBinderMapperImpl());
        list.add(new com.obrovan.message.base.DataBinderMapperImpl());
        list.add(new com.obrovan.setting.base.DataBinderMapperImpl());
        list.add(new com.daltavia.abtest.DataBinderMapperImpl());
        list.add(new com.daltavia.base.sensors.DataBinderMapperImpl());
        list.add(new com.daltavia.business.moment.DataBinderMapperImpl());
        list.add(new com.daltavia.business.moment.publish.DataBinderMapperImpl());
        list.add(new com.daltavia.core.rtc.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.auth.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.auth.auth.official.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.auth.common.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.auth.webank.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.home.common.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.home.guest.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.live.enterroomeffect.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.live.familyeffect.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.live.familymanage.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.live.pelvotro.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.live.familyroom.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.live.familyroom.base.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.live.familyroom.operation.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.live.familyroom.redpacket.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.live.familyroom.stage.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.live.familyroom.top.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.live.game.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.live.garvonor.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.live.matchroom.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.live.open.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.live.partyroom.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.live.rank.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.live.side.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.live.singleteam.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.live.wish.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.member.guest.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.member.tvplay.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.moment.common.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.moment.guest.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.privacy.welvomex.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.splash.page.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.vest.vest.tab.banner.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.vest.vest.tab.match.DataBinderMapperImpl());
        list.add(new com.daltavia.feature.vest.vestconfig.DataBinderMapperImpl());
        list.add(new com.daltavia.featurelive.galdeto.DataBinderMapperImpl());
        list.add(new com.daltavia.home_api.DataBinderMapperImpl());
        list.add(new com.daltavia.live.view.banner.DataBinderMapperImpl());
        list.add(new com.daltavia.live_link.DataBinderMapperImpl());
        list.add(new com.daltavia.live_match_task.DataBinderMapperImpl());
        return list;
    }

    @Override
    public String convertBrIdToString(int i) {
        // Delegates to the shared BindingVariables.variableNames table, so i is treated as a
        // binding variable id and the result is whatever that table holds for it.
        return BindingVariables.variableNames.get(i);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it lacks. An unregistered layout therefore fails
        // the index check, and the method returns null.
        int bindingIndex = layoutBindingIds.get(layoutId);
        if (bindingIndex > 0) {
            Object tag = view.getTag();
            // The tag is checked only after the layout is known to be mapped. An unmapped view
            // without a tag returns null, but a mapped view without one throws, because its group
            // factory is handed the tag.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Binding factories are split into groups of 50 indices each.
            switch ((bindingIndex - 1) / 50) {
                // Subtracting 1 puts indices 1 to 50 in group 0 and 51 to 100 in group 1. For
                // index 512, (512 - 1) / 50 = 10, so createBindingForGroup10 builds it.
                case 0:
                    return createBindingForGroup0(bindingComponent, view, bindingIndex, tag);
                case 1:
                    return createBindingForGroup1(bindingComponent, view, bindingIndex, tag);
                case 2:
                    return createBindingForGroup2(bindingComponent, view, bindingIndex, tag);
                case 3:
                    return createBindingForGroup3(bindingComponent, view, bindingIndex, tag);
                case 4:
                    return createBindingForGroup4(bindingComponent, view, bindingIndex, tag);
                case 5:
                    return createBindingForGroup5(bindingComponent, view, bindingIndex, tag);
                case 6:
                    return createBindingForGroup6(bindingComponent, view, bindingIndex, tag);
                case 7:
                    return createBindingForGroup7(bindingComponent, view, bindingIndex, tag);
                case 8:
                    return createBindingForGroup8(bindingComponent, view, bindingIndex, tag);
                case 9:
                    return createBindingForGroup9(bindingComponent, view, bindingIndex, tag);
                case 10:
                    return createBindingForGroup10(bindingComponent, view, bindingIndex, tag);
                case 11:
                    return createBindingForGroup11(bindingComponent, view, bindingIndex, tag);
                // Any index above 600 gives a group above 11 and lands here, leaving the method to
                // fall through to null.
                default:
                    break;
            }
        }
        // Reached both for unmapped layouts and for out-of-range groups. In either case the caller
        // gets null, not an exception.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        int defaultId = 0;
        // A null tag returns 0 at once, without consulting LayoutIdLookup.layoutIds.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LayoutIdLookup.layoutIds.get(tag);
        // The null check guards the unboxing. An unknown tag gets defaultId, which is 0, instead
        // of a NullPointerException from intValue.
        return layoutId != null ? layoutId.intValue() : defaultId;
    }
}
