/*
 * Stand-in for the host framework: STRING ... DELIMITED BY ... INTO a field. The inputs are
 * joined and written into the target by string().
 */
package com.norritec.base.api.program.types;

import com.norritec.base.support.program.types.ProgramValues;

public class Stringer {

	private final StringField target;
	private final StringBuilder text = new StringBuilder();

	public Stringer(StringField target) {
		this.target = target;
	}

	public void addInputDelimitedBySpace(Object input) {
		String value = ProgramValues.text(input);
		int space = value.indexOf(' ');
		text.append(space < 0 ? value : value.substring(0, space));
	}

	public void addInputDelimitedBySize(Object input) {
		text.append(ProgramValues.text(input));
	}

	public void string() {
		target.setValue(text.toString());
	}
}
