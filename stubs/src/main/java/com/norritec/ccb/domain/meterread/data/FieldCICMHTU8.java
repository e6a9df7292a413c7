/*
 * Stand-in for the host framework: the conditions of the field type FieldCICMHTU8 (codes are the stand-in's).
 */
package com.norritec.ccb.domain.meterread.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICMHTU8 extends StringField {
	@StringFieldTester(values = "01")
	public boolean isHowToUseAdditive();

	@StringFieldSetter("01")
	public void setHowToUseAdditive();

	@StringFieldTester(values = "02")
	public boolean isHowToUseCheck();

	@StringFieldSetter("02")
	public void setHowToUseCheck();
}
