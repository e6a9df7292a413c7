/*
 * Stand-in for the host framework: the row action asked of a row maintenance program (RD read, EX exists, AD add, AO add only, CH change, CO change only, DL delete, VL validate).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICZRMA8 extends StringField {
	@StringFieldTester(values = "RD")
	public boolean isRowActionRead();

	@StringFieldSetter("RD")
	public void setRowActionRead();

	@StringFieldTester(values = "EX")
	public boolean isRowActionExists();

	@StringFieldSetter("EX")
	public void setRowActionExists();

	@StringFieldTester(values = "AD")
	public boolean isRowActionAdd();

	@StringFieldSetter("AD")
	public void setRowActionAdd();

	@StringFieldTester(values = "AO")
	public boolean isRowActionAddOnly();

	@StringFieldSetter("AO")
	public void setRowActionAddOnly();

	@StringFieldTester(values = "CH")
	public boolean isRowActionChange();

	@StringFieldSetter("CH")
	public void setRowActionChange();

	@StringFieldTester(values = "CO")
	public boolean isRowActionChangeOnly();

	@StringFieldSetter("CO")
	public void setRowActionChangeOnly();

	@StringFieldTester(values = "DL")
	public boolean isRowActionDelete();

	@StringFieldSetter("DL")
	public void setRowActionDelete();

	@StringFieldTester(values = "VL")
	public boolean isRowActionValidate();

	@StringFieldSetter("VL")
	public void setRowActionValidate();
}
