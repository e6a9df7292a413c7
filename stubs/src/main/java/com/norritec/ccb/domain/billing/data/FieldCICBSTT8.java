/*
 * Stand-in for the host framework: the conditions of the field type FieldCICBSTT8 (codes are the stand-in's).
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICBSTT8 extends StringField {
	@StringFieldTester(values = "01")
	public boolean isBsegStatusFrozen();

	@StringFieldSetter("01")
	public void setBsegStatusFrozen();
}
