/*
 * Maps inflated views to generated binding classes for twenty-five data-bound layouts. A layout
 * resource id is first reduced to a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The view's
 * tag is then checked against the one tag string expected for that code before the matching
 * BindingImpl is built around the view. getLayoutId runs the reverse path, from tag string to
 * resource id, and convertBrIdToString turns numeric property ids back into names. Both read
 * static tables held in nested holder classes. collectDependencies returns the base-adapters
 * mapper as this mapper's one dependency.
 */
package com.talvelix.alfin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvelix.alfin.databinding.FragmentConfigBindingImpl;
import com.talvelix.alfin.databinding.FragmentExitNightModeBindingImpl;
import com.talvelix.alfin.databinding.FragmentFtuLocationBindingImpl;
import com.talvelix.alfin.databinding.FragmentHeadbandInfoBindingImpl;
import com.talvelix.alfin.databinding.FragmentHomeBindingImpl;
import com.talvelix.alfin.databinding.FragmentIntroBindingImpl;
import com.talvelix.alfin.databinding.FragmentNightInsightBindingImpl;
import com.talvelix.alfin.databinding.FragmentNightModeBindingImpl;
import com.talvelix.alfin.databinding.FragmentRecordBindingImpl;
import com.talvelix.alfin.databinding.FragmentSessionsBindingImpl;
import com.talvelix.alfin.databinding.FragmentSettingsBindingImpl;
import com.talvelix.alfin.databinding.FragmentSignInBindingImpl;
import com.talvelix.alfin.databinding.FragmentSplashBindingImpl;
import com.talvelix.alfin.databinding.FragmentStatusBindingImpl;
import com.talvelix.alfin.databinding.FragmentStepBatteryLevelBindingImpl;
import com.talvelix.alfin.databinding.FragmentStepGenericBindingImpl;
import com.talvelix.alfin.databinding.FragmentStepPairingHeadbandBindingImpl;
import com.talvelix.alfin.databinding.FragmentStepPositionEegBindingImpl;
import com.talvelix.alfin.databinding.FragmentTutorialBindingImpl;
import com.talvelix.alfin.databinding.FragmentWifiStepConfigureBindingImpl;
import com.talvelix.alfin.databinding.FragmentWifiStepSelectionBindingImpl;
import com.talvelix.alfin.databinding.ItemNightMetricBindingImpl;
import com.talvelix.alfin.databinding.ItemRecordBindingImpl;
import com.talvelix.alfin.databinding.ItemWifiNetworkBindingImpl;
import com.talvelix.alfin.databinding.ViewRecordInstructionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here needs four matching pieces kept in step: a LAYOUT_ constant, an entry
 * in INTERNAL_LAYOUT_ID_LOOKUP, a case in the getDataBinder switch, and a tag entry in
 * InnerLayoutIdLookup. Leaving one out makes that layout return null, throw, or report 0 from one
 * of the lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes run from 1 to 25 with no gaps. 0 stays out of range because SparseIntArray.get
     * returns 0 for an absent key, and getDataBinder reads 0 as a layout this mapper does not
     * handle.
     */
    private static final int LAYOUT_FRAGMENTCONFIG = 1;
    private static final int LAYOUT_FRAGMENTEXITNIGHTMODE = 2;
    private static final int LAYOUT_FRAGMENTFTULOCATION = 3;
    private static final int LAYOUT_FRAGMENTHEADBANDINFO = 4;
    private static final int LAYOUT_FRAGMENTHOME = 5;
    private static final int LAYOUT_FRAGMENTINTRO = 6;
    private static final int LAYOUT_FRAGMENTNIGHTINSIGHT = 7;
    private static final int LAYOUT_FRAGMENTNIGHTMODE = 8;
    private static final int LAYOUT_FRAGMENTRECORD = 9;
    private static final int LAYOUT_FRAGMENTSESSIONS = 10;
    private static final int LAYOUT_FRAGMENTSETTINGS = 11;
    private static final int LAYOUT_FRAGMENTSIGNIN = 12;
    private static final int LAYOUT_FRAGMENTSPLASH = 13;
    private static final int LAYOUT_FRAGMENTSTATUS = 14;
    private static final int LAYOUT_FRAGMENTSTEPBATTERYLEVEL = 15;
    private static final int LAYOUT_FRAGMENTSTEPGENERIC = 16;
    private static final int LAYOUT_FRAGMENTSTEPPAIRINGHEADBAND = 17;
    private static final int LAYOUT_FRAGMENTSTEPPOSITIONEEG = 18;
    private static final int LAYOUT_FRAGMENTTUTORIAL = 19;
    private static final int LAYOUT_FRAGMENTWIFISTEPCONFIGURE = 20;
    private static final int LAYOUT_FRAGMENTWIFISTEPSELECTION = 21;
    private static final int LAYOUT_ITEMNIGHTMETRIC = 22;
    private static final int LAYOUT_ITEMRECORD = 23;
    private static final int LAYOUT_ITEMWIFINETWORK = 24;
    private static final int LAYOUT_VIEWRECORDINSTRUCTION = 25;
    /**
     * Maps an R.layout resource id to its local code; the initial capacity of 25 matches the
     * number of entries put in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

    static {
        // The first ten entries use literal codes and the rest use the named constants; both forms
        // store the same numbers, e.g. fragment_home maps to 5, which equals LAYOUT_FRAGMENTHOME.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exit_night_mode, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ftu_location, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_headband_info, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_night_insight, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_night_mode, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sessions, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_status, LAYOUT_FRAGMENTSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_battery_level, LAYOUT_FRAGMENTSTEPBATTERYLEVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_generic, LAYOUT_FRAGMENTSTEPGENERIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_pairing_headband, LAYOUT_FRAGMENTSTEPPAIRINGHEADBAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_position_eeg, LAYOUT_FRAGMENTSTEPPOSITIONEEG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_step_configure, LAYOUT_FRAGMENTWIFISTEPCONFIGURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_step_selection, LAYOUT_FRAGMENTWIFISTEPSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_night_metric, LAYOUT_ITEMNIGHTMETRIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record, LAYOUT_ITEMRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi_network, LAYOUT_ITEMWIFINETWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_record_instruction, LAYOUT_VIEWRECORDINSTRUCTION);
    }

    /**
     * Builds the binding for a single root view, with four outcomes. An unregistered layoutId
     * returns null. A registered layout whose view has no tag throws RuntimeException. A tag equal
     * to the expected string yields a new BindingImpl wrapping the view. Any other tag throws
     * IllegalArgumentException.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Resource ids missing from the table come back as 0, so this one lookup also serves as
        // the membership test.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag is an Object. equals on the expected String succeeds only when the tag is a
            // String with the same characters, so a tag of any other type also ends in the
            // IllegalArgumentException.
            if (tag != null) {
                // Example: layoutId = R.layout.fragment_home gives code 5. With tag
                // "layout/fragment_home_0" a FragmentHomeBindingImpl is returned, while tag
                // "layout/fragment_home_1" throws "The tag for fragment_home is invalid. Received:
                // layout/fragment_home_1".
                switch (localizedLayoutId) {
                    case LAYOUT_FRAGMENTCONFIG /* 1 */:
                        // Each case compares against one exact tag. That string must stay
                        // identical to the key for the same layout in InnerLayoutIdLookup, so that
                        // getLayoutId and this method agree.
                        if ("layout/fragment_config_0".equals(tag)) {
                            return new FragmentConfigBindingImpl(component, view);
                        }
                        // The message carries both the layout name and the received tag, so a view
                        // tagged for a different layout shows up directly in the exception text.
                        throw new IllegalArgumentException("The tag for fragment_config is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTEXITNIGHTMODE /* 2 */:
                        if ("layout/fragment_exit_night_mode_0".equals(tag)) {
                            return new FragmentExitNightModeBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_exit_night_mode is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTFTULOCATION /* 3 */:
                        if ("layout/fragment_ftu_location_0".equals(tag)) {
                            return new FragmentFtuLocationBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_ftu_location is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTHEADBANDINFO /* 4 */:
                        if ("layout/fragment_headband_info_0".equals(tag)) {
                            return new FragmentHeadbandInfoBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_headband_info is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTHOME /* 5 */:
                        if ("layout/fragment_home_0".equals(tag)) {
                            return new FragmentHomeBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTINTRO /* 6 */:
                        if ("layout/fragment_intro_0".equals(tag)) {
                            return new FragmentIntroBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTNIGHTINSIGHT /* 7 */:
                        if ("layout/fragment_night_insight_0".equals(tag)) {
                            return new FragmentNightInsightBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_night_insight is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTNIGHTMODE /* 8 */:
                        if ("layout/fragment_night_mode_0".equals(tag)) {
                            return new FragmentNightModeBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_night_mode is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTRECORD /* 9 */:
                        if ("layout/fragment_record_0".equals(tag)) {
                            return new FragmentRecordBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTSESSIONS /* 10 */:
                        if ("layout/fragment_sessions_0".equals(tag)) {
                            return new FragmentSessionsBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_sessions is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTSETTINGS /* 11 */:
                        if ("layout/fragment_settings_0".equals(tag)) {
                            return new FragmentSettingsBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTSIGNIN /* 12 */:
                        if ("layout/fragment_sign_in_0".equals(tag)) {
                            return new FragmentSignInBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTSPLASH /* 13 */:
                        if ("layout/fragment_splash_0".equals(tag)) {
                            return new FragmentSplashBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTSTATUS /* 14 */:
                        if ("layout/fragment_status_0".equals(tag)) {
                            return new FragmentStatusBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_status is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTSTEPBATTERYLEVEL /* 15 */:
                        if ("layout/fragment_step_battery_level_0".equals(tag)) {
                            return new FragmentStepBatteryLevelBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_step_battery_level is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTSTEPGENERIC /* 16 */:
                        if ("layout/fragment_step_generic_0".equals(tag)) {
                            return new FragmentStepGenericBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_step_generic is invalid. Received: " + tag);
                    // 17 is the value of LAYOUT_FRAGMENTSTEPPAIRINGHEADBAND, the code stored for
                    // fragment_step_pairing_headband in the lookup table.
                    case 17:
                        if ("layout/fragment_step_pairing_headband_0".equals(tag)) {
                            return new FragmentStepPairingHeadbandBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_step_pairing_headband is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTSTEPPOSITIONEEG /* 18 */:
                        if ("layout/fragment_step_position_eeg_0".equals(tag)) {
                            return new FragmentStepPositionEegBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_step_position_eeg is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTTUTORIAL /* 19 */:
                        if ("layout/fragment_tutorial_0".equals(tag)) {
                            return new FragmentTutorialBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTWIFISTEPCONFIGURE /* 20 */:
                        if ("layout/fragment_wifi_step_configure_0".equals(tag)) {
                            return new FragmentWifiStepConfigureBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_wifi_step_configure is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTWIFISTEPSELECTION /* 21 */:
                        if ("layout/fragment_wifi_step_selection_0".equals(tag)) {
                            return new FragmentWifiStepSelectionBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_wifi_step_selection is invalid. Received: " + tag);
                    case LAYOUT_ITEMNIGHTMETRIC /* 22 */:
                        if ("layout/item_night_metric_0".equals(tag)) {
                            return new ItemNightMetricBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_night_metric is invalid. Received: " + tag);
                    case LAYOUT_ITEMRECORD /* 23 */:
                        if ("layout/item_record_0".equals(tag)) {
                            return new ItemRecordBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_record is invalid. Received: " + tag);
                    case LAYOUT_ITEMWIFINETWORK /* 24 */:
                        if ("layout/item_wifi_network_0".equals(tag)) {
                            return new ItemWifiNetworkBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_wifi_network is invalid. Received: " + tag);
                    case LAYOUT_VIEWRECORDINSTRUCTION /* 25 */:
                        if ("layout/view_record_instruction_0".equals(tag)) {
                            return new ViewRecordInstructionBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for view_record_instruction is invalid. Received: " + tag);
                    // Each code the lookup table can return, 1 through 25, has its own case. This
                    // branch is therefore reached only if a code is added to the table without a
                    // matching case.
                    default:
                        return null;
                }
            }
            // Reached only for a registered layout whose root view carries no tag.
            throw new RuntimeException("view must have a tag");
        }
        // Layouts this mapper does not register give null rather than an error.
        return null;
    }

    /**
     * Multi-view variant; no path here builds a binding. It returns null when views is null or
     * empty, when the layout is not registered, or when views[0] has a tag. It throws only when a
     * registered layout's first view is untagged.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The checks short-circuit left to right, so views[0] is read only after the null and
        // length tests pass. This avoids a NullPointerException or ArrayIndexOutOfBoundsException
        // on empty input.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverse of the tag check in getDataBinder: turns a tag string back into its R.layout id,
     * e.g. "layout/item_record_0" gives R.layout.item_record.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag is rejected before the map is read, and an unknown tag gives a null Integer.
        // Both return 0, and unboxing happens only for a value that was found.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    /**
     * Looks up a property id in InnerBrLookup. Its keys equal the BR constants, so 3 gives
     * "viewModel" and 0 gives "_all".
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent key, so an id outside 0 to 3 yields null
        // rather than throwing.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Each call returns a new one-element list holding a new base-adapters mapper. No other
     * dependency is listed.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class: the JVM's class initialization fills its table on the first read of sKeys, not
     * when the outer mapper is loaded.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(4);

        static {
            // Keys mirror BR: _all 0, instruction 1, item 2, viewModel 3.
            sKeys.put(0, "_all");
            sKeys.put(1, "instruction");
            sKeys.put(2, "item");
            sKeys.put(3, "viewModel");
        }
    }

    /**
     * Same lazy holder pattern, here for the tag-to-layout table read by getLayoutId.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Tag strings are the keys, so each tag resolves to exactly one layout. A put with an
         * existing key would replace the earlier value.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(25);

        static {
            // Each key is the same literal that the matching case in getDataBinder compares
            // against.
            sKeys.put("layout/fragment_config_0", R.layout.fragment_config);
            sKeys.put("layout/fragment_exit_night_mode_0", R.layout.fragment_exit_night_mode);
            sKeys.put("layout/fragment_ftu_location_0", R.layout.fragment_ftu_location);
            sKeys.put("layout/fragment_headband_info_0", R.layout.fragment_headband_info);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_intro_0", R.layout.fragment_intro);
            sKeys.put("layout/fragment_night_insight_0", R.layout.fragment_night_insight);
            sKeys.put("layout/fragment_night_mode_0", R.layout.fragment_night_mode);
            sKeys.put("layout/fragment_record_0", R.layout.fragment_record);
            sKeys.put("layout/fragment_sessions_0", R.layout.fragment_sessions);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
            sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
            sKeys.put("layout/fragment_status_0", R.layout.fragment_status);
            sKeys.put("layout/fragment_step_battery_level_0", R.layout.fragment_step_battery_level);
            sKeys.put("layout/fragment_step_generic_0", R.layout.fragment_step_generic);
            sKeys.put("layout/fragment_step_pairing_headband_0", R.layout.fragment_step_pairing_headband);
            sKeys.put("layout/fragment_step_position_eeg_0", R.layout.fragment_step_position_eeg);
            sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
            sKeys.put("layout/fragment_wifi_step_configure_0", R.layout.fragment_wifi_step_configure);
            sKeys.put("layout/fragment_wifi_step_selection_0", R.layout.fragment_wifi_step_selection);
            sKeys.put("layout/item_night_metric_0", R.layout.item_night_metric);
            sKeys.put("layout/item_record_0", R.layout.item_record);
            sKeys.put("layout/item_wifi_network_0", R.layout.item_wifi_network);
            sKeys.put("layout/view_record_instruction_0", R.layout.view_record_instruction);
        }
    }
}
