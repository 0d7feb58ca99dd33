/*
 * Drives ActivitySetting through its activity lifecycle and checks the default SharedPreferences
 * behind it. open clears the static settingsChanged flag before building the activity, and changed
 * clears it around each edit, so each assertion sees only the flag set by that edit. pick works
 * through the platform dialog: it opens it, toggles items, presses a button and lets the main
 * looper run the save.
 */
package com.quametor;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.*;

import com.google.android.gms.ads.AdView;
import com.zaldavia.eagle.R;

import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    ActivitySetting a;
    SharedPreferences p;

    @Before
    public void open() {
        ActivitySetting.settingsChanged = false;
        a = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        p = PreferenceManager.getDefaultSharedPreferences(a);
    }

    private void changed(Runnable change) {
        ActivitySetting.settingsChanged = false;
        change.run();
        assertTrue(ActivitySetting.settingsChanged);
    }

    /** Each read key is listed with its reader's default; changes are stored as read and marked. */
    @Test
    public void storesEachChangeAndMarksIt() {
        // The map must equal everything stored right after opening, so the screen writes exactly
        // these keys with these defaults.
        Map<String, Object> d = new HashMap<>();
        for (String k : "saving parallax invert_color auto_color effect localimage".split(" ")) d.put("settings_" + k + "_key", false);
        for (String k : "scroll fg ripple particle particle_touch".split(" ")) d.put("settings_" + k + "_key", true);
        d.put("daydream_key", true);
        d.put("settings_ripple_drag", true);
        // Brightness is stored as an int, while the other list values stay strings.
        d.put("settings_Brightness_key", 10);
        d.put("settings_bg_multiselect_key", new HashSet<>(Arrays.asList("0 1 2 3 4 5 6 7".split(" "))));
        d.put("settings_ripple_sound_select", "0");
        d.put("settings_ripple_size_key", "55");
        d.put("settings_color_select_key", "0");
        d.put("settings_particle_path_key", "0");
        d.put("settings_particle_quantity", "50");
        d.put("settings_particle_size", "1.0");
        d.put("settings_particle_speed", "5");
        assertEquals(d, p.getAll());
        // Writing the defaults on open must not count as a change.
        assertFalse(ActivitySetting.settingsChanged);

        changed(() -> ((CheckBoxPreference) a.findPreference("settings_saving_key")).setChecked(true));
        assertTrue(p.getBoolean("settings_saving_key", false));
        changed(() -> ((ListPreference) a.findPreference("settings_ripple_size_key")).setValue("70"));
        assertEquals("70", p.getString("settings_ripple_size_key", ""));
        // A string set on this ListPreference is still stored as the int 15.
        changed(() -> ((ListPreference) a.findPreference("settings_Brightness_key")).setValue("15"));
        assertEquals(15, p.getInt("settings_Brightness_key", 0));
        changed(() -> ((MultiSelectListPreference) a.findPreference("settings_bg_multiselect_key")).setValues(new HashSet<>(Arrays.asList("1", "3"))));
        assertEquals(new HashSet<>(Arrays.asList("1", "3")), p.getStringSet("settings_bg_multiselect_key", null));

        // The banner arrives through queued main-looper work, so it exists only after idling.
        ShadowLooper.idleMainLooper();
        assertTrue(((android.view.ViewGroup) a.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        PreferenceCategory more = (PreferenceCategory) a.findPreference("settings_more_apps");
        assertEquals(1, more.getPreferenceCount());
        assertEquals(ListMode.MODE_SECOND, ((AppListPreference) more.getPreference(0)).listType);
    }

    private void pick(CustomMultiSelectList l, int button, int... items) {
        l.performClick(a.getPreferenceScreen());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        for (int i : items) d.getListView().performItemClick(null, i, i);
        d.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** CustomMultiSelectList saves the checked values joined, keeps stored ones checked; cancel stores nothing. */
    @Test
    public void customMultiSelectSavesJoinedChoice() {
        CustomMultiSelectList l = new CustomMultiSelectList(a);
        l.setKey("multi");
        l.setEntries(R.array.settings_bg_entries);
        l.setEntryValues(R.array.settings_bg_values);
        a.getPreferenceScreen().addPreference(l);
        pick(l, DialogInterface.BUTTON_POSITIVE, 0, 2);
        // Items 0 and 2 are saved as their values joined by _Orz3_.
        assertEquals("0_Orz3_2", p.getString("multi", null));
        pick(l, DialogInterface.BUTTON_POSITIVE, 1);
        // On reopening, 0 and 2 are still checked and clicking 1 adds to them; the values are
        // stored in entry order, not click order.
        assertEquals("0_Orz3_1_Orz3_2", p.getString("multi", null));
        pick(l, DialogInterface.BUTTON_NEGATIVE, 0);
        // Cancel drops the toggle of item 0, and the stored string stays as it was.
        assertEquals("0_Orz3_1_Orz3_2", p.getString("multi", null));
    }
}
