/*
 * Stand-in for the host framework: the conditions of the field type FieldCICMRTF8 (codes are the
 * stand-in's: a system estimate is 30 and a regular read 60, the codes the project's SQL names;
 * every read type the stand-in knows, these and those of FieldCICMRRT8, is valid).
 */
package com.norritec.ccb.domain.meterread.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICMRTF8 extends StringField {
	@StringFieldTester(values = "30")
	public boolean isReadTypeSysEstimate();

	@StringFieldSetter("30")
	public void setReadTypeSysEstimate();

	@StringFieldTester(values = { "01", "02", "03", "04", "05", "30", "60" })
	public boolean isReadTypeIsValid();
}
