/*
 * Stand-in for the host framework: the conditions of the field type FieldCICTWST8 (codes are the stand-in's).
 */
package com.norritec.ccb.domain.admin.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICTWST8 extends StringField {
	@StringFieldTester(values = "01")
	public boolean isExtSysTypC1ft();

	@StringFieldSetter("01")
	public void setExtSysTypC1ft();
}
