/*
 * A multi-select list for older APIs, built on ListPreference. When the dialog opens, the stored
 * joined value is split to tick the matching entries. On OK, the entries ticked in checkedItems
 * are joined back in entry order and saved.
 */
package com.quametor;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/** A ListPreference whose dialog picks several entries; their values are saved joined with "_Orz3_". */
public final class CustomMultiSelectList extends ListPreference {
	private static final String SEPARATOR = "_Orz3_";

	boolean[] checkedItems;

	public CustomMultiSelectList(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomMultiSelectList(Context context) {
		this(context, null);
	}

	@Override
	protected final void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		CharSequence[] entries = getEntries();
		CharSequence[] values = getEntryValues();
		checkedItems = new boolean[values.length];
		String stored = getValue();
		if (stored != null) {
			// Stored values that no longer match any entry are dropped without an error.
			for (String chosen : stored.split(SEPARATOR)) {
				int index = findIndexOfValue(chosen);
				if (index >= 0) {
					checkedItems[index] = true;
				}
			}
		}
		builder.setMultiChoiceItems(entries, checkedItems, new MultiChoiceListener(this));
	}

	@Override
	protected final void onDialogClosed(boolean positiveResult) {
		// Cancelling, or closing before any dialog was prepared, keeps the old value.
		if (!positiveResult || checkedItems == null) {
			return;
		}
		CharSequence[] values = getEntryValues();
		StringBuilder joined = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			// Values are joined in entry order, not in the order they were ticked.
			if (checkedItems[i]) {
				if (joined.length() > 0) {
					joined.append(SEPARATOR);
				}
				joined.append(values[i]);
			}
		}
		String value = joined.toString();
		// The change listener can refuse the new value, and then it is not saved.
		if (callChangeListener(value)) {
			setValue(value);
		}
	}
}
