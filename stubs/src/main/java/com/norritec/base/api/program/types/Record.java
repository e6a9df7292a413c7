/*
 * Stand-in for the host framework: a program record (a group of fields laid out in one storage).
 * Records are interfaces whose ref methods name the fields; RecordFactory makes them.
 */
package com.norritec.base.api.program.types;

public interface Record extends RecordFragment {

	/** Spaces in text fields, zeros in number fields. */
	public void initialize();

	/** The record's storage as text. */
	public String getRawValue();

	public int getLength();

	/** Copies the text of a field, record or string into this record's storage (padded or cut). */
	public void setRaw(Object value);

	public void setValue(Object value);

	public boolean rawIsSpaces();

	/** Copies each field of this record to the field of the same name in the target. */
	public void moveCorresponding(Object options, Record target, Object renames);
}
