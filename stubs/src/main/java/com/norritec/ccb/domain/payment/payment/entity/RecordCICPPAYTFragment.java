/*
 * Stand-in for the host framework: the fields of the program record CICPPAYT (a payment, CI_PAY)
 * that the programs use.
 */
package com.norritec.ccb.domain.payment.payment.entity;

import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.MaxAmountStore;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.ccb.domain.payment.data.FieldCICPSTA8;

public interface RecordCICPPAYTFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "PAY-ID", length = 12)
	public StringField refPayId();

	@StringFieldRef(seq = 2, primaryName = "PAY-EVENT-ID", length = 12)
	public StringField refPayEventId();

	@StringFieldRef(seq = 3, primaryName = "ACCT-ID", length = 10)
	public StringField refAcctId();

	@NumberFieldRef(seq = 4, primaryName = "PAY-AMT", numberDescription = MaxAmountStore.class)
	public NumberField refPayAmt();

	@StringFieldRef(seq = 5, primaryName = "PAY-STATUS-FLG", length = 2)
	public FieldCICPSTA8 refPayStatusFlg();

	@StringFieldRef(seq = 6, primaryName = "MATCH-TYPE-CD", length = 8)
	public StringField refMatchTypeCd();

	@StringFieldRef(seq = 7, primaryName = "MATCH-VAL", length = 30)
	public StringField refMatchVal();

	@StringFieldRef(seq = 8, primaryName = "CURRENCY-CD", length = 3)
	public StringField refCurrencyCd();
}
