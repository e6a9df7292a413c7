/*
 * Stand-in for the host framework: the plain holder behind FinancialTransactionGeneralLedgerData.
 */
package com.norritec.ccb.domain.financial.financialTransaction;

import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransactionGeneralLedger_DTO;

public class FinancialTransactionGeneralLedgerData_Impl implements FinancialTransactionGeneralLedgerData {

	private FinancialTransactionGeneralLedger_DTO financialTransactionGeneralLedgerDTO;

	public FinancialTransactionGeneralLedger_DTO getFinancialTransactionGeneralLedgerDTO() {
		return financialTransactionGeneralLedgerDTO;
	}

	public void setFinancialTransactionGeneralLedgerDTO(FinancialTransactionGeneralLedger_DTO value) {
		this.financialTransactionGeneralLedgerDTO = value;
	}
}
