/*
 * Stand-in for the host framework: the conditions of the field type FieldCICBSKR8 (codes are the stand-in's).
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICBSKR8 extends StringField {
	@StringFieldTester(values = "01")
	public boolean isSkipSaRsnBsegPerTooShort();

	@StringFieldSetter("01")
	public void setSkipSaRsnBsegPerTooShort();

	@StringFieldTester(values = "02")
	public boolean isSkipSaRsnNoMrSched();

	@StringFieldSetter("02")
	public void setSkipSaRsnNoMrSched();
}
