/*
 * Stand-in for the host framework: INSPECT field TALLYING counter FOR CHARACTERS BEFORE/AFTER
 * INITIAL value. inspect() adds to the counter the characters before (or after) the first
 * occurrence of the value, the whole field when it does not occur (none after it).
 */
package com.norritec.base.api.program.types;

import java.util.ArrayList;
import java.util.List;

import com.norritec.base.support.program.types.ProgramValues;

public class Inspector {

	public enum PositionCondition {
		BEFORE, AFTER
	}

	private final StringField field;
	private final List<Object[]> tallies = new ArrayList<Object[]>();

	public Inspector(StringField field) {
		this.field = field;
	}

	public void setTallyingForCharacters(NumberField counter, PositionCondition condition, Object initial) {
		tallies.add(new Object[] { counter, condition, ProgramValues.text(initial) });
	}

	public void inspect() {
		String value = field.getValue();
		for (Object[] tally : tallies) {
			int at = value.indexOf((String) tally[2]);
			int count;
			if (tally[1] == PositionCondition.BEFORE) {
				count = at < 0 ? value.length() : at;
			} else {
				count = at < 0 ? 0 : value.length() - at - ((String) tally[2]).length();
			}
			((NumberField) tally[0]).incrementBy(count);
		}
	}
}
