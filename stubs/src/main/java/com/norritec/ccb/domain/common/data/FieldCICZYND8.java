/*
 * Stand-in for the host framework: the conditions of the field type FieldCICZYND8 (codes are the stand-in's).
 */
package com.norritec.ccb.domain.common.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICZYND8 extends StringField {
	@StringFieldTester(values = "01")
	public boolean isFlgYes();

	@StringFieldSetter("01")
	public void setFlgYes();
}
