/*
 * Stand-in for the host framework: the fields of the program record CICPSEGT (a payment segment,
 * CI_PAY_SEG) that the programs use.
 */
package com.norritec.ccb.domain.payment.payment.entity;

import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.MaxAmountStore;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICPSEGTFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "PAY-SEG-ID", length = 12)
	public StringField refPaySegId();

	@StringFieldRef(seq = 2, primaryName = "PAY-ID", length = 12)
	public StringField refPayId();

	@StringFieldRef(seq = 3, primaryName = "SA-ID", length = 10)
	public StringField refSaId();

	@NumberFieldRef(seq = 4, primaryName = "PAY-SEG-AMT", numberDescription = MaxAmountStore.class)
	public NumberField refPaySegAmt();

	@StringFieldRef(seq = 5, primaryName = "CURRENCY-CD", length = 3)
	public StringField refCurrencyCd();
}
