/*
 * Stand-in for the host framework: the conditions of the field type FieldCICBMRS8 (codes are the stand-in's).
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICBMRS8 extends StringField {
	@StringFieldTester(values = "01")
	public boolean isMrSelOptLatest();

	@StringFieldSetter("01")
	public void setMrSelOptLatest();

	@StringFieldTester(values = { "01", "03" })
	public boolean isMrSelOptIsValid();

	@StringFieldTester(values = "03")
	public boolean isMrSelOptEachSchedMr();

	@StringFieldSetter("03")
	public void setMrSelOptEachSchedMr();
}
