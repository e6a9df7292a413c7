/*
 * Computes balances from financial transactions. The service agreement balance sums the current
 * amounts of frozen, non-redundant transactions. The account balance repeats that sum for each
 * service agreement that CmSaUtil_Impl returns for the account and adds the results. Both start
 * from zero, so an account or agreement with nothing matching yields 0.
 */
package com.norritec.cm.domain.collection.businessComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmAccountDue_Impl extends GenericBusinessComponent implements CmAccountDue {
	private static final Logger logger = LoggerFactory.getLogger(CmAccountDue_Impl.class);

	public BigDecimal getAccCurrBalance(Account_Id accId) {
		logger.debug("In getAccCurrBalance(Account_Id accId) of Business Comp: CMAccountDue");
		BigDecimal accDue = new BigDecimal("0");
		BigDecimal saDueAmt = new BigDecimal("0");
		List<BigDecimal> saDue = new ArrayList<BigDecimal>();

		// Only the agreements this helper returns count toward the total, so its selection rules
		// decide what the account owes.
		List<ServiceAgreement_Id> newList = new CmSaUtil_Impl().getSAwithPendingPendingStopStopped(accId);
		for (ServiceAgreement_Id sac : newList) {
			ServiceAgreement saId = sac.getEntity();
			// Each agreement runs its own query, so one account total issues one query per
			// agreement.
			saDueAmt = getSACurrentBalance(saId.getId());
			accDue = accDue.add(saDueAmt);
			saDue.add(saDueAmt);
		}
		logger.debug("Total due amount on Account: " + accDue);
		return accDue;
	}

	public BigDecimal getSACurrentBalance(ServiceAgreement_Id said) {
		logger.debug("In getSACurrentBalance(ServiceAgreement_Id said) of Business Comp: CMAccountDue");
		BigDecimal amt = new BigDecimal("0");
		Query<FinancialTransaction> query = createQuery(
				"from FinancialTransaction finTran WHERE finTran.serviceAgreement = :saId and finTran.isFrozen = :yes and finTran.isRedundant = :redundantNo ");
		query.bindId("saId", said);
		query.bindBoolean("yes", Bool.TRUE);
		query.bindBoolean("redundantNo", Bool.FALSE);
		List<FinancialTransaction> quer = query.list();
		// ICU BigDecimal is immutable, so each sum must be reassigned; for example, transactions
		// of 120.50 and -20.50 give 100.00.
		for (FinancialTransaction ft : quer) {
			amt = amt.add(ft.getCurrentAmount().getAmount());
		}
		logger.debug("FT's swept on bills amt=" + amt);
		return amt;
	}

}
