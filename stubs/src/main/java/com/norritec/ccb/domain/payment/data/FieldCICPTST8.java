/*
 * Stand-in for the host framework: the conditions of the field type FieldCICPTST8, the status of a tender (codes are the stand-in's).
 */
package com.norritec.ccb.domain.payment.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICPTST8 extends StringField {
	@StringFieldTester(values = "25")
	public boolean isTndrStatusValid();

	@StringFieldSetter("25")
	public void setTndrStatusValid();
}
