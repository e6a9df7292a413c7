/*
 * Implements the three checks by comparing getLookup() with the shared constants in
 * PrevCurrFlgLookup.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class PrevCurrFlgLookup_Gen extends AbstractComponentLookup<PrevCurrFlgLookup> {

	public String fieldName() {
		// Padded with trailing spaces to 30 characters, the same width as the other lookup's field
		// name.
		return "PREV_CUR_FLG                  ";
	}

	public boolean isPrevious() {
		return getLookup().equals(PrevCurrFlgLookup.constants.PREVIOUS);
	}
	public boolean isCurrent() {
		return getLookup().equals(PrevCurrFlgLookup.constants.CURRENT);
	}
	public boolean isLast() {
		return getLookup().equals(PrevCurrFlgLookup.constants.LAST);
	}
}
