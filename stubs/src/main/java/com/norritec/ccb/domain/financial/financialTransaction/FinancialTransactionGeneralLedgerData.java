/*
 * Stand-in for the host framework: FinancialTransactionGeneralLedgerData, a holder of values handed between the code and the
 * host (made by FinancialTransactionGeneralLedgerData.Factory.newInstance() or new FinancialTransactionGeneralLedgerData_Impl()).
 */
package com.norritec.ccb.domain.financial.financialTransaction;

import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransactionGeneralLedger_DTO;

public interface FinancialTransactionGeneralLedgerData {

	public FinancialTransactionGeneralLedger_DTO getFinancialTransactionGeneralLedgerDTO();

	public void setFinancialTransactionGeneralLedgerDTO(FinancialTransactionGeneralLedger_DTO value);

	public static class Factory {

		public static FinancialTransactionGeneralLedgerData newInstance() {
			return new FinancialTransactionGeneralLedgerData_Impl();
		}
	}
}
