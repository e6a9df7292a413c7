/*
 * Stand-in for the host framework: the fields of the program record CICMMRCT that the programs use.
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICMMRCTFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "MR-ID", length = 12)
	public StringField refMrId();

	@StringFieldRef(seq = 2, primaryName = "CHAR-TYPE-CD", length = 12)
	public StringField refCharTypeCd();

	@NumberFieldRef(seq = 3, primaryName = "SEQ-NUM", precision = 5)
	public NumberField refSeqNum();

	@StringFieldRef(seq = 4, primaryName = "CHAR-VAL", length = 254)
	public StringField refCharVal();

	@StringFieldRef(seq = 5, primaryName = "ADHOC-CHAR-VAL", length = 254)
	public StringField refAdhocCharVal();

	@NumberFieldRef(seq = 6, primaryName = "VERSION", precision = 15, signed = Signed.TRUE)
	public NumberField refVersion();

	@StringFieldRef(seq = 7, primaryName = "CHAR-VAL-FK1", length = 30)
	public StringField refCharValFk1();

	@StringFieldRef(seq = 8, primaryName = "CHAR-VAL-FK2", length = 30)
	public StringField refCharValFk2();

	@StringFieldRef(seq = 9, primaryName = "CHAR-VAL-FK3", length = 30)
	public StringField refCharValFk3();

	@StringFieldRef(seq = 10, primaryName = "CHAR-VAL-FK4", length = 30)
	public StringField refCharValFk4();

	@StringFieldRef(seq = 11, primaryName = "CHAR-VAL-FK5", length = 30)
	public StringField refCharValFk5();

	@StringFieldRef(seq = 12, primaryName = "SRCH-CHAR-VAL", length = 254)
	public StringField refSrchCharVal();
}
