/*
 * Stand-in for the host framework: the conditions of the field type FieldCICOENF8 (codes are the stand-in's).
 */
package com.norritec.ccb.domain.fieldorder.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICOENF8 extends StringField {
	@StringFieldTester(values = "01")
	public boolean isSpMtrEvtInstall();

	@StringFieldSetter("01")
	public void setSpMtrEvtInstall();
}
