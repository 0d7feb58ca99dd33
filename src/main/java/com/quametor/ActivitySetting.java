/*
 * Builds the settings screen from the XML resource, then adds in code the preferences that need
 * special handling. These are a brightness list stored as an int, a background multi-select whose
 * type depends on the API level, and a local image switch that opens an image picker. The picked
 * image is scaled and saved into the app's files directory. The lifecycle methods pass resume,
 * pause and destroy on to the banner, and the change listener is removed on destroy.
 */
package com.quametor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.preference.ListPreference;
import android.preference.MultiSelectListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.zaldavia.eagle.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * The wallpaper's settings screen. Every change sets settingsChanged, which the renderer reads on
 * its next resume and clears after reloading the settings.
 */
public class ActivitySetting extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	public static boolean settingsChanged = false;
	public static boolean dreamStopped = false;

	/** Request code of the image picker opened when the local image is turned on. */
	public static final int PICK_IMAGE = 1;
	/** The local image, in getFilesDir(), where the renderer loads it from ("xxoo_p" + 0 + ".jpg"). */
	public static final String LOCAL_IMAGE = "xxoo_p0.jpg";
	/**
	 * The size argument given to saveScaledBitmap for the saved local image.
	 */
	private static final int LOCAL_IMAGE_SIZE = 1024;

	/**
	 * Created in onCreate and used by every lifecycle method after it, so those methods depend on
	 * onCreate having run.
	 */
	private AdManager adManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before the preferences are added; it holds the banner container looked
		// up further down.
		setContentView(R.layout.settings);
		addPreferencesFromResource(R.xml.settings);

		// The renderer reads the brightness with getInt, so the chosen value is stored as an int.
		ListPreference brightness = new ListPreference(this) {
			@Override
			protected boolean persistString(String value) {
				// Integer.parseInt throws on text that is not a number, so every entry of the
				// brightness values array must be an integer string.
				return persistInt(Integer.parseInt(value));
			}

			@Override
			protected String getPersistedString(String defaultReturnValue) {
				// With nothing stored this reads 10 and turns it back into "10", which matches the
				// default value.
				return String.valueOf(getPersistedInt(10));
			}
		};
		brightness.setKey("settings_Brightness_key");
		brightness.setTitle(R.string.settings_brightness_title);
		brightness.setSummary(R.string.settings_list_summary);
		brightness.setEntries(R.array.settings_brightness_entries);
		brightness.setEntryValues(R.array.settings_brightness_values);
		brightness.setDefaultValue("10");
		((PreferenceCategory) findPreference("settings_color")).addPreference(brightness);

		// A string set from API 11 on, the "_Orz3_"-joined string below it.
		String[] values = getResources().getStringArray(R.array.settings_bg_values);
		DialogPreference backgrounds;
		// Both branches start with every background selected, either as a set of all values or as
		// all values joined.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			MultiSelectListPreference list = new MultiSelectListPreference(this);
			list.setEntries(R.array.settings_bg_entries);
			list.setEntryValues(values);
			list.setDefaultValue(new HashSet<String>(Arrays.asList(values)));
			backgrounds = list;
		} else {
			CustomMultiSelectList list = new CustomMultiSelectList(this);
			list.setEntries(R.array.settings_bg_entries);
			list.setEntryValues(values);
			list.setDefaultValue(TextUtils.join("_Orz3_", values));
			backgrounds = list;
		}
		// Both kinds are saved under this same key: as a string set on newer APIs and as one
		// joined string on older ones.
		backgrounds.setKey("settings_bg_multiselect_key");
		backgrounds.setTitle(R.string.settings_bg_title);
		backgrounds.setSummary(R.string.settings_bg_summary);
		((PreferenceCategory) findPreference("settings_background")).addPreference(backgrounds);

		findPreference("settings_localimage_key").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				// Only turning the switch on opens the picker; turning it off just saves false.
				// Returning true always lets the change be stored, even before an image is picked.
				if (Boolean.TRUE.equals(newValue)) {
					startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
				}
				return true;
			}
		});

		AdManager.showAppListPreference(this, (PreferenceCategory) findPreference("settings_more_apps"), ListMode.MODE_SECOND);
		adManager = new AdManager(this);
		// The banner goes into the layout's container, which exists because setContentView ran
		// first.
		adManager.loadBanner((LinearLayout) findViewById(R.id.banner_container));

		// Registered after the defaults above are stored, so opening the screen changes nothing.
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Any key changing in these preferences sets the flag. It is never cleared here.
		settingsChanged = true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as a cancel or a missing URI, leaves the old image and the flag
		// as they were.
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
			Uri uri = data.getData();
			// The chosen content URI is turned into a file path, and the scaled image is saved as
			// LOCAL_IMAGE in the files directory.
			ImageUtils.saveScaledBitmap(ImageUtils.getImagePath(this, uri), new File(getFilesDir(), LOCAL_IMAGE), LOCAL_IMAGE_SIZE);
			// The flag is set by hand here because saving the file changes no preference, so the
			// listener never fires.
			settingsChanged = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		adManager.resumeBanner();
	}

	@Override
	protected void onPause() {
		// The banner is paused before the activity and destroyed before super.onDestroy, the
		// reverse of the order used on resume.
		adManager.pauseBanner();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Removing the listener undoes the registration made in onCreate, so changes made after
		// this screen is gone no longer set the flag.
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		adManager.destroyBanner();
		super.onDestroy();
	}
}
