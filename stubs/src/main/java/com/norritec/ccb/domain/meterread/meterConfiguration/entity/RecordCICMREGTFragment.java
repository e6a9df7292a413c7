/*
 * Stand-in for the host framework: the fields of the program record CICMREGT (a register) that the
 * programs use.
 */
package com.norritec.ccb.domain.meterread.meterConfiguration.entity;

import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.ccb.domain.meterread.data.FieldCICMCSF8;
import com.norritec.ccb.domain.meterread.data.FieldCICMHTU8;

public interface RecordCICMREGTFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "REG-ID", length = 10)
	public StringField refRegId();

	@NumberFieldRef(seq = 2, primaryName = "READ-SEQ", precision = 2, signed = Signed.TRUE)
	public NumberField refReadSeq();

	@StringFieldRef(seq = 3, primaryName = "UOM-CD", length = 4)
	public StringField refUomCd();

	@StringFieldRef(seq = 4, primaryName = "TOU-CD", length = 8)
	public StringField refTouCd();

	@StringFieldRef(seq = 5, primaryName = "CONSUM-SUB-FLG", length = 2)
	public FieldCICMCSF8 refConsumSubFlg();

	@StringFieldRef(seq = 6, primaryName = "HOW-TO-USE-FLG", length = 2)
	public FieldCICMHTU8 refHowToUseFlg();

	@NumberFieldRef(seq = 7, primaryName = "NBR-OF-DGTS-LFT", precision = 2, signed = Signed.TRUE)
	public NumberField refNbrOfDgtsLft();

	@NumberFieldRef(seq = 8, primaryName = "NBR-OF-DGTS-RGT", precision = 2, signed = Signed.TRUE)
	public NumberField refNbrOfDgtsRgt();

	@NumberFieldRef(seq = 9, primaryName = "FULL-SCALE", precision = 18, scale = 7, signed = Signed.TRUE)
	public NumberField refFullScale();
}
