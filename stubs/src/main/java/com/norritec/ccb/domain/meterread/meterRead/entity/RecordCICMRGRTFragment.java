/*
 * Stand-in for the host framework: the fields of the program record CICMRGRT that the programs use.
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.meterread.data.FieldCICMRTF8;

public interface RecordCICMRGRTFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "MR-ID", length = 12)
	public StringField refMrId();

	@NumberFieldRef(seq = 2, primaryName = "READ-SEQ", precision = 5)
	public NumberField refReadSeq();

	@StringFieldRef(seq = 3, primaryName = "REG-ID", length = 12)
	public StringField refRegId();

	@NumberFieldRef(seq = 4, primaryName = "HI-LIMIT", precision = 15, scale = 6, signed = Signed.TRUE)
	public NumberField refHiLimit();

	@NumberFieldRef(seq = 5, primaryName = "LO-LIMIT", precision = 15, scale = 6, signed = Signed.TRUE)
	public NumberField refLoLimit();

	@StringFieldRef(seq = 6, primaryName = "READ-TYPE-FLG", length = 4)
	public FieldCICMRTF8 refReadTypeFlg();

	@NumberFieldRef(seq = 7, primaryName = "REG-READING", precision = 15, scale = 6, signed = Signed.TRUE)
	public NumberField refRegReading();

	@StringFieldRef(seq = 8, primaryName = "REVIEW-HILO-SW", length = 1)
	public YesNoStringField refReviewHiloSw();

	@StringFieldRef(seq = 9, primaryName = "TRENDED-SW", length = 1)
	public YesNoStringField refTrendedSw();

	@StringFieldRef(seq = 10, primaryName = "REG-READ-ID", length = 12)
	public StringField refRegReadId();
}
