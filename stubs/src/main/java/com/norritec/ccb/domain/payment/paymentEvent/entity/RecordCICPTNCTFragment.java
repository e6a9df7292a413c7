/*
 * Stand-in for the host framework: the fields of the program record CICPTNCT (a tender characteristic,
 * CI_PAY_TNDR_CHAR) that the programs use.
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICPTNCTFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "PAY-TENDER-ID", length = 12)
	public StringField refPayTenderId();

	@StringFieldRef(seq = 2, primaryName = "CHAR-TYPE-CD", length = 8)
	public StringField refCharTypeCd();

	@NumberFieldRef(seq = 3, primaryName = "SEQ-NUM", precision = 3)
	public NumberField refSeqNum();

	@StringFieldRef(seq = 4, primaryName = "CHAR-VAL", length = 16)
	public StringField refCharVal();

	@StringFieldRef(seq = 5, primaryName = "ADHOC-CHAR-VAL", length = 254)
	public StringField refAdhocCharVal();

	@StringFieldRef(seq = 6, primaryName = "CHAR-VAL-FK1", length = 50)
	public StringField refCharValFk1();

	@StringFieldRef(seq = 7, primaryName = "CHAR-VAL-FK2", length = 50)
	public StringField refCharValFk2();

	@StringFieldRef(seq = 8, primaryName = "CHAR-VAL-FK3", length = 50)
	public StringField refCharValFk3();

	@StringFieldRef(seq = 9, primaryName = "CHAR-VAL-FK4", length = 50)
	public StringField refCharValFk4();

	@StringFieldRef(seq = 10, primaryName = "CHAR-VAL-FK5", length = 50)
	public StringField refCharValFk5();

	@StringFieldRef(seq = 11, primaryName = "SRCH-CHAR-VAL", length = 254)
	public StringField refSrchCharVal();
}
