/*
 * Stand-in for the host framework: the conditions of the field type FieldCICPPTS8, the status of a staged payment tender (codes are the stand-in's).
 */
package com.norritec.ccb.domain.payment.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICPPTS8 extends StringField {
	@StringFieldTester(values = "10")
	public boolean isPayTndStgStPending();

	@StringFieldSetter("10")
	public void setPayTndStgStPending();

	@StringFieldTester(values = "20")
	public boolean isPayTndStgStError();

	@StringFieldSetter("20")
	public void setPayTndStgStError();

	@StringFieldTester(values = "30")
	public boolean isPayTndStgStComplete();

	@StringFieldSetter("30")
	public void setPayTndStgStComplete();
}
