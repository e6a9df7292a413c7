/*
 * Stand-in for the host framework: the fields of the program record CICTMCVT that the programs use.
 */
package com.norritec.ccb.domain.admin.meterConfigurationType.entity;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICTMCVTFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "MTR-CONFIG-TY-CD", length = 12)
	public StringField refMtrConfigTyCd();

	@StringFieldRef(seq = 2, primaryName = "UOM-CD", length = 12)
	public StringField refUomCd();

	@StringFieldRef(seq = 3, primaryName = "TOU-CD", length = 12)
	public StringField refTouCd();

	@StringFieldRef(seq = 4, primaryName = "INTV-REG-TYPE-CD", length = 12)
	public StringField refIntvRegTypeCd();

	@StringFieldRef(seq = 5, primaryName = "CONFIG-VAL-FLG", length = 4)
	public ConfigValFlgStringField refConfigValFlg();

	@FieldChoices
	public interface ConfigValFlgStringField extends StringField {
		@StringFieldTester(values = "R")
		public boolean isIsRequired();

		@StringFieldSetter("R")
		public void setIsRequired();
	}
}
