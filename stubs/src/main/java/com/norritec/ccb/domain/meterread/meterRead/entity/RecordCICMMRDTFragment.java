/*
 * Stand-in for the host framework: the fields of the program record CICMMRDT that the programs use.
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.YesNoStringField;

public interface RecordCICMMRDTFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "READ-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
	public StringField refReadDttm();

	@StringFieldRef(seq = 2, primaryName = "USE-ON-BILL-SW", length = 1)
	public YesNoStringField refUseOnBillSw();

	@StringFieldRef(seq = 3, primaryName = "MTR-CONFIG-ID", length = 12)
	public StringField refMtrConfigId();

	@StringFieldRef(seq = 4, primaryName = "MR-SOURCE-CD", length = 12)
	public StringField refMrSourceCd();

	@StringFieldRef(seq = 5, primaryName = "MTR-READER-ID", length = 12)
	public StringField refMtrReaderId();

	@StringFieldRef(seq = 6, primaryName = "MR-ID", length = 12)
	public StringField refMrId();
}
