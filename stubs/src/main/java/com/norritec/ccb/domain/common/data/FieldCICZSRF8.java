/*
 * Stand-in for the host framework: the conditions of the field type FieldCICZSRF8 (codes are the stand-in's).
 */
package com.norritec.ccb.domain.common.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICZSRF8 extends StringField {
	@StringFieldTester(values = "01")
	public boolean isSpecialRoleCashDeposit();

	@StringFieldSetter("01")
	public void setSpecialRoleCashDeposit();
}
