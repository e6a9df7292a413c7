/*
 * Stand-in for the host framework: the user exit type of a page program's call (two letters each).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICZUXT8 extends StringField {
	@StringFieldTester(values = "SP")
	public boolean isUserExitTypeStartProgram();

	@StringFieldSetter("SP")
	public void setUserExitTypeStartProgram();

	@StringFieldTester(values = "EP")
	public boolean isUserExitTypeExitProgram();

	@StringFieldSetter("EP")
	public void setUserExitTypeExitProgram();

	@StringFieldTester(values = "BR")
	public boolean isUserExitTypeBeforeRead();

	@StringFieldSetter("BR")
	public void setUserExitTypeBeforeRead();

	@StringFieldTester(values = "BA")
	public boolean isUserExitTypeBeforeAdd();

	@StringFieldSetter("BA")
	public void setUserExitTypeBeforeAdd();

	@StringFieldTester(values = "BC")
	public boolean isUserExitTypeBeforeChange();

	@StringFieldSetter("BC")
	public void setUserExitTypeBeforeChange();

	@StringFieldTester(values = "BD")
	public boolean isUserExitTypeBeforeDelete();

	@StringFieldSetter("BD")
	public void setUserExitTypeBeforeDelete();

	@StringFieldTester(values = "RB")
	public boolean isUserExitTypeCheckRowBasic();

	@StringFieldSetter("RB")
	public void setUserExitTypeCheckRowBasic();

	@StringFieldTester(values = "RF")
	public boolean isUserExitTypeCheckRowFk();

	@StringFieldSetter("RF")
	public void setUserExitTypeCheckRowFk();

	@StringFieldTester(values = "RR")
	public boolean isUserExitTypeCheckRowBr();

	@StringFieldSetter("RR")
	public void setUserExitTypeCheckRowBr();

	@StringFieldTester(values = "CR")
	public boolean isUserExitTypeCheckRead();

	@StringFieldSetter("CR")
	public void setUserExitTypeCheckRead();

	@StringFieldTester(values = "CA")
	public boolean isUserExitTypeCheckAdd();

	@StringFieldSetter("CA")
	public void setUserExitTypeCheckAdd();

	@StringFieldTester(values = "CC")
	public boolean isUserExitTypeCheckChange();

	@StringFieldSetter("CC")
	public void setUserExitTypeCheckChange();

	@StringFieldTester(values = "CD")
	public boolean isUserExitTypeCheckDelete();

	@StringFieldSetter("CD")
	public void setUserExitTypeCheckDelete();

	@StringFieldTester(values = "AL")
	public boolean isUserExitTypeBeforeAddL();

	@StringFieldSetter("AL")
	public void setUserExitTypeBeforeAddL();

	@StringFieldTester(values = "DL")
	public boolean isUserExitTypeBeforeDeleteL();

	@StringFieldSetter("DL")
	public void setUserExitTypeBeforeDeleteL();

	@StringFieldTester(values = "CL")
	public boolean isUserExitTypeBeforeChangeL();

	@StringFieldSetter("CL")
	public void setUserExitTypeBeforeChangeL();

	@StringFieldTester(values = "SA")
	public boolean isUserExitTypeStartAdd();

	@StringFieldSetter("SA")
	public void setUserExitTypeStartAdd();

	@StringFieldTester(values = "SC")
	public boolean isUserExitTypeStartChange();

	@StringFieldSetter("SC")
	public void setUserExitTypeStartChange();

	@StringFieldTester(values = "SD")
	public boolean isUserExitTypeStartDelete();

	@StringFieldSetter("SD")
	public void setUserExitTypeStartDelete();
}
