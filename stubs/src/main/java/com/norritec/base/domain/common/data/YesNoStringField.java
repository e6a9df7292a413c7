/*
 * Stand-in for the host framework: a Y/N switch field.
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface YesNoStringField extends StringField {
	@StringFieldTester(values = "Y")
	public boolean isSwYes();

	@StringFieldSetter("Y")
	public void setSwYes();

	@StringFieldTester(values = "N")
	public boolean isSwNo();

	@StringFieldSetter("N")
	public void setSwNo();

	@StringFieldTester(values = { "Y", "N" })
	public boolean isSwIsValid();
}
