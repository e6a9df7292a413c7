/*
 * Stand-in for the host framework: what a row maintenance program found (OK, NF not found, DP the row to add exists).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICZRMS8 extends StringField {
	@StringFieldTester(values = "OK")
	public boolean isRowMaintStatOk();

	@StringFieldSetter("OK")
	public void setRowMaintStatOk();

	@StringFieldTester(values = "NF")
	public boolean isRowMaintStatNotFound();

	@StringFieldSetter("NF")
	public void setRowMaintStatNotFound();

	@StringFieldTester(values = "DP")
	public boolean isRowMaintStatDuplicate();

	@StringFieldSetter("DP")
	public void setRowMaintStatDuplicate();
}
