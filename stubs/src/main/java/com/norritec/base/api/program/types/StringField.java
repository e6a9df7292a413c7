/*
 * Stand-in for the host framework: a fixed-length text field of a program record. Values are
 * padded with spaces or cut to the length; comparisons are on the padded text.
 */
package com.norritec.base.api.program.types;

public interface StringField extends ProgramField {

	public String getValue();

	public void setValue(Object value);

	public String getTrimmedValue();

	public String getRightTrimmedStringValue();

	public boolean isSpaces();

	public void setToSpaces();

	public boolean equalTo(Object value);

	public boolean greaterThan(Object value);

	public boolean greaterThanOrEqualTo(Object value);

	public boolean lessThan(Object value);

	public boolean lessThanOrEqualTo(Object value);

	/** The part from position start (1-based) of the given length, sharing this field's storage. */
	public StringField subpart(Object start, Object length);

	public Stringer createStringer();

	public Inspector createInspector();
}
