/*
 * Stand-in for the host framework: a null indicator of a host variable (-1 null, 0 a value).
 */
package com.norritec.base.api.program.types;

import com.norritec.base.api.program.annotations.NumberFieldSetter;
import com.norritec.base.api.program.annotations.NumberFieldTester;

public interface NullIndicator extends NumberField {

	@NumberFieldTester(values = { -1L })
	public boolean isIndNull();

	@NumberFieldSetter(-1L)
	public void setIndNull();

	@NumberFieldTester(values = { 0L })
	public boolean isIndOk();

	@NumberFieldSetter(0L)
	public void setIndOk();
}
