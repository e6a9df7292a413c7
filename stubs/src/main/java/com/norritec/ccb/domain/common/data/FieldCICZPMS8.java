/*
 * Stand-in for the host framework: the status a page program returns to its page maintenance.
 */
package com.norritec.ccb.domain.common.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICZPMS8 extends StringField {
	@StringFieldTester(values = "OK")
	public boolean isPageMaintStatOk();

	@StringFieldSetter("OK")
	public void setPageMaintStatOk();

	@StringFieldTester(values = "ER")
	public boolean isPageMaintStatError();

	@StringFieldSetter("ER")
	public void setPageMaintStatError();
}
