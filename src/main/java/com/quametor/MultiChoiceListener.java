/*
 * Mirrors each tick in a multi-choice dialog into the list's checkedItems array, indexed by the
 * clicked item's position.
 */
package com.quametor;

import android.content.DialogInterface;

final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
	final CustomMultiSelectList list;
	
	MultiChoiceListener( CustomMultiSelectList list) {
		this.list = list;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
		list.checkedItems[which] = isChecked;
	}
}
