/*
 * Stand-in for the host framework: whether a row maintenance read requires the row (Y/N).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICZXST8 extends StringField {
	@StringFieldTester(values = "Y")
	public boolean isMustExistYes();

	@StringFieldSetter("Y")
	public void setMustExistYes();

	@StringFieldTester(values = "N")
	public boolean isMustExistNo();

	@StringFieldSetter("N")
	public void setMustExistNo();
}
