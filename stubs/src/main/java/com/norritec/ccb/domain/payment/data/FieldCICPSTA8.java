/*
 * Stand-in for the host framework: the conditions of the field type FieldCICPSTA8, the status of a payment (codes are the stand-in's).
 */
package com.norritec.ccb.domain.payment.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICPSTA8 extends StringField {
	@StringFieldTester(values = "10")
	public boolean isPayStatusIncomplete();

	@StringFieldSetter("10")
	public void setPayStatusIncomplete();

	@StringFieldTester(values = "20")
	public boolean isPayStatusFreezable();

	@StringFieldSetter("20")
	public void setPayStatusFreezable();

	@StringFieldTester(values = "50")
	public boolean isPayStatusFrozen();

	@StringFieldSetter("50")
	public void setPayStatusFrozen();
}
