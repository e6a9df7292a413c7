/*
 * Stand-in for the host framework: the conditions of the field type FieldCICMRTF8 (codes are the stand-in's; every read type is valid).
 */
package com.norritec.ccb.domain.meterread.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICMRTF8 extends StringField {
	@StringFieldTester(values = "01")
	public boolean isReadTypeSysEstimate();

	@StringFieldSetter("01")
	public void setReadTypeSysEstimate();

	@StringFieldTester(values = { "01", "02" })
	public boolean isReadTypeIsValid();

	@StringFieldSetter("02")
	public void setReadTypeIsValid();
}
