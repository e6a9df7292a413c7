/*
 * Stand-in for the host framework: the values of a financial transaction general ledger
 * (CI_FT_GL), kept by property name.
 */
package com.norritec.ccb.domain.financial.financialTransaction.entity;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode_Id;

public class FinancialTransactionGeneralLedger_DTO extends AbstractDataTransferObject<FinancialTransactionGeneralLedger> {

	public FinancialTransactionGeneralLedger_Id getId() {
		return (FinancialTransactionGeneralLedger_Id) getAbstractId();
	}

	public Bool getIsTotalAmount() {
		return (Bool) get("isTotalAmount");
	}

	public void setIsTotalAmount(Bool value) {
		set("isTotalAmount", value);
	}

	public GeneralLedgerDistributionCode_Id getDistributionCodeId() {
		return (GeneralLedgerDistributionCode_Id) get("distributionCodeId");
	}

	public void setDistributionCodeId(GeneralLedgerDistributionCode_Id value) {
		set("distributionCodeId", value);
	}

	public GeneralLedgerDistributionCode fetchDistributionCode() {
		GeneralLedgerDistributionCode_Id id = getDistributionCodeId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Money getAmount() {
		return getMoney("amount");
	}

	public void setAmount(Money value) {
		set("amount", value);
	}

	public BigDecimal getStatisticAmount() {
		return (BigDecimal) get("statisticAmount");
	}

	public void setStatisticAmount(BigDecimal value) {
		set("statisticAmount", value);
	}

	public CharacteristicValue_Id getCharacteristicValueId() {
		return (CharacteristicValue_Id) get("characteristicValueId");
	}

	public void setCharacteristicValueId(CharacteristicValue_Id value) {
		set("characteristicValueId", value);
	}
}
