/*
 * Stand-in for the host framework: what every field of a program record shares (its text in the
 * record's storage).
 */
package com.norritec.base.api.program.types;

public interface ProgramField {

	/** The field's storage as text (numbers as their digits). */
	public String getRawValue();

	public int getLength();

	public void initialize();

	public void setRaw(Object value);

	public boolean rawIsSpaces();

	/** Fills the storage with spaces (a number field too). */
	public void rawSetSpaces();

	/** True when the storage holds only the digit zero. */
	public boolean rawIsZeros();

	/** The storage compared as text with another value's text. */
	public boolean rawEqualTo(Object value);

	public boolean rawLessThan(Object value);
}
