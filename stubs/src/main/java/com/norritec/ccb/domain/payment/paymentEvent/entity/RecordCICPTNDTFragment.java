/*
 * Stand-in for the host framework: the fields of the program record CICPTNDT (a tender, CI_PAY_TNDR)
 * that the programs use.
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.MaxAmountStore;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.YesNoStringField;
import com.norritec.ccb.domain.payment.data.FieldCICPTST8;

public interface RecordCICPTNDTFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "PAY-TENDER-ID", length = 12)
	public StringField refPayTenderId();

	@StringFieldRef(seq = 2, primaryName = "PAY-EVENT-ID", length = 12)
	public StringField refPayEventId();

	@StringFieldRef(seq = 3, primaryName = "PAYOR-ACCT-ID", length = 10)
	public StringField refPayorAcctId();

	@StringFieldRef(seq = 4, primaryName = "TENDER-TYPE-CD", length = 4)
	public StringField refTenderTypeCd();

	@NumberFieldRef(seq = 5, primaryName = "TENDER-AMT", numberDescription = MaxAmountStore.class)
	public NumberField refTenderAmt();

	@StringFieldRef(seq = 6, primaryName = "CHECK-NBR", length = 10)
	public StringField refCheckNbr();

	@StringFieldRef(seq = 7, primaryName = "MICR-ID", length = 30)
	public StringField refMicrId();

	@StringFieldRef(seq = 8, primaryName = "ENCR-MICR-ID", length = 64)
	public StringField refEncrMicrId();

	@StringFieldRef(seq = 9, primaryName = "HASH-MICR-ID", length = 64)
	public StringField refHashMicrId();

	@StringFieldRef(seq = 10, primaryName = "NAME1", length = 64)
	public StringField refName1();

	@StringFieldRef(seq = 11, primaryName = "CUST-ID", length = 36)
	public StringField refCustId();

	@StringFieldRef(seq = 12, primaryName = "EXT-REFERENCE-ID", length = 36)
	public StringField refExtReferenceId();

	@StringFieldRef(seq = 13, primaryName = "TNDR-CTL-ID", length = 10)
	public StringField refTndrCtlId();

	@StringFieldRef(seq = 14, primaryName = "TNDR-STATUS-FLG", length = 2)
	public FieldCICPTST8 refTndrStatusFlg();

	@StringFieldRef(seq = 15, primaryName = "IN-TNDR-CTL-BAL-SW", length = 1)
	public YesNoStringField refInTndrCtlBalSw();

	@StringFieldRef(seq = 16, primaryName = "CURRENCY-CD", length = 3)
	public StringField refCurrencyCd();
}
