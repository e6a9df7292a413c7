/*
 * Stand-in for the host framework: the conditions of the field type FieldCICPDCS8, the status of a staged deposit control (codes are the stand-in's).
 */
package com.norritec.ccb.domain.payment.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICPDCS8 extends StringField {
	@StringFieldTester(values = "20")
	public boolean isDepCtlStgStInprogress();

	@StringFieldSetter("20")
	public void setDepCtlStgStInprogress();
}
