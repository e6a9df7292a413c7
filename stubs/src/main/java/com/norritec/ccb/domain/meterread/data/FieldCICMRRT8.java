/*
 * Stand-in for the host framework: the conditions of the field type FieldCICMRRT8 (codes are the stand-in's; every read type is valid).
 */
package com.norritec.ccb.domain.meterread.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICMRRT8 extends StringField {
	@StringFieldTester(values = { "01", "02", "03", "04", "05" })
	public boolean isReadTypeIsValid();

	@StringFieldSetter("01")
	public void setReadTypeIsValid();

	@StringFieldTester(values = "02")
	public boolean isReadTypeNoRead();

	@StringFieldSetter("02")
	public void setReadTypeNoRead();

	@StringFieldTester(values = "03")
	public boolean isReadTypeCustRead();

	@StringFieldSetter("03")
	public void setReadTypeCustRead();

	@StringFieldTester(values = "04")
	public boolean isReadTypeRegular();

	@StringFieldSetter("04")
	public void setReadTypeRegular();

	@StringFieldTester(values = "05")
	public boolean isReadTypeVerified();

	@StringFieldSetter("05")
	public void setReadTypeVerified();
}
