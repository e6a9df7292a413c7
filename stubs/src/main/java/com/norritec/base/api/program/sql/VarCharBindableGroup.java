/*
 * Stand-in for the host framework: a length-and-text group (LENGTH, VALUE) that binds a
 * variable-length column; its storage is laid out by the record it sits in.
 */
package com.norritec.base.api.program.sql;

import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;

public interface VarCharBindableGroup extends Record {

	public NumberField refLength();

	public StringField refValue();
}
