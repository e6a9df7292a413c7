/*
 * Stand-in for the host framework: a field's storage seen as repeated parts of a fixed length (an
 * occurs over a redefined field); entry i (1-based) shares the field's storage.
 */
package com.norritec.base.api.program.types;

import com.norritec.base.support.program.types.ProgramValues;

public class ByteOccursBuilder {

	private final StringField storage;
	private final int length;
	private final int count;

	public ByteOccursBuilder(StringField storage, Object length, Object count) {
		this.storage = storage;
		this.length = ProgramValues.number(length).intValue();
		this.count = ProgramValues.number(count).intValue();
	}

	public StringField getRepeatingByteValue(Object index) {
		int entry = ProgramValues.number(index).intValue();
		if (entry < 1 || entry > count) {
			throw new IndexOutOfBoundsException("entry " + entry + " outside 1.." + count);
		}
		return storage.subpart((entry - 1) * length + 1, length);
	}
}
