/*
 * Stand-in for the host framework: the conditions of the field type FieldCICPPCH8, the entity of a payment characteristic (codes are the stand-in's).
 */
package com.norritec.ccb.domain.payment.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICPPCH8 extends StringField {
	@StringFieldTester(values = "PEVT")
	public boolean isPuplPevtChar();

	@StringFieldSetter("PEVT")
	public void setPuplPevtChar();

	@StringFieldTester(values = "PTDR")
	public boolean isPuplPtdrChar();

	@StringFieldSetter("PTDR")
	public void setPuplPtdrChar();

	@StringFieldTester(values = "PAY")
	public boolean isPuplPayChar();

	@StringFieldSetter("PAY")
	public void setPuplPayChar();
}
