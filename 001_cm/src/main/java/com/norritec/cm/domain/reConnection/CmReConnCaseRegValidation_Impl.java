/*
 * Checks, when a case enters a status, whether the case's account owes more than a configured
 * threshold, and adds an error if it does. setCase must run before invoke, because invoke reads
 * the account from the stored case. If no SA type codes are configured, invoke sums payoff amounts
 * across the account's agreements whose types are outside a fixed exclusion list. Otherwise it
 * sums only across agreements of the configured types. The sum is kept in the shared outStandAmt
 * field and compared with the threshold factor by integer part.
 */
package com.norritec.cm.domain.reConnection;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Description: Implement class of CmReConnCaseRegValidation
 */

public class CmReConnCaseRegValidation_Impl extends CmReConnCaseRegValidation_Gen implements EnterStatusValidationAlgorithmSpot {

	/**
	 * The logger fetching Logger factory values
	 */
	private static final Logger logger = LoggerFactory.getLogger(CmReConnCaseRegValidation_Impl.class);
	/**
	 * Declaring Case to do type variable
	 */
	ToDoCase todocase;

	/**
	 * Declaring and initializing BigDecimal type variable
	 */

	BigDecimal outStandAmt = new BigDecimal(0);

	/**
	 * Setting Case to do Entity
	 * 
	 * @param toDoCase
	 */
	@Override
	public void setCase(ToDoCase toDoCase) {
		// Stored for invoke, which reads the account id from this case, so invoke cannot run
		// before this is set.
		todocase = toDoCase;
	}

	/**
	 * Setting Original Case Status value
	 * 
	 * @param originalCaseStatus
	 */
	@Override
	public void setOriginalCaseStatus(CaseStatus originalCaseStatus) {

	}

	/**
	 * Invoking the CmReConnCaseRegValidation algorithm
	 */
	@Override
	public void invoke() {
		Account_Id acctId = todocase.getAccountId();
		logger.info(todocase + "account Id:" + acctId);

		// When all five SA type codes are blank after CheckNull and trim, the account-wide total
		// is used; if any one of them is set, only the configured types are summed.
		if (CommonUtils.CheckNull(getSA_TYPE_CD1()).trim().equals("") && CommonUtils.CheckNull(getSA_TYPE_CD2()).trim().equals("")
				&& CommonUtils.CheckNull(getSA_TYPE_CD3()).trim().equals("") && CommonUtils.CheckNull(getSA_TYPE_CD4()).trim().equals("")
				&& CommonUtils.CheckNull(getSA_TYPE_CD5()).trim().equals("")) {
			outStandAmt = getOutStandingAmount(acctId);
			logger.info(acctId + "'s OutStanding Balances:" + outStandAmt);
		}

		else {
			outStandAmt = getSAsOutStandAmt(acctId);
		}
		logger.info(acctId + "outstanding amount" + outStandAmt);
		// Both sides are truncated to int before comparing, so an amount of 150.75 against a
		// threshold of 150 gives 150 > 150, which is false, and no error is added.
		if (outStandAmt.intValue() > (getThreshold_factor()).intValue()) {

			// The message carries the truncated amount as text, for example "151" for 151.40.
			addError(MessageRepository.reconAccountDueCaseMonitor(outStandAmt.intValue() + ""));
		}
	}

	/**
	 * Calculating Outstanding amount for the given Account
	 * 
	 * @return Outstanding Amount
	 */
	@Override
	public BigDecimal getOutStandingAmount(Account_Id acctId) {

		BigDecimal amt = new BigDecimal(0);

		// Sums the transactions of the account's agreements whose type is not in the fixed list,
		// keeping only rows with the redundant, frozen and not-in-arrears flags bound below.
		Query q = createQuery(" from FinancialTransaction ft  where ft.serviceAgreement.id in (  select sa.id from ServiceAgreement sa ,ServiceAgreementType sat  where sa.account.id=:acctId  and ft.isRedundant=:isRedun  and ft.isFrozen=:isFreez  and ft.isNotInArrears=:isNotInArrear  and sa.serviceAgreementType.id.saType = sat.id.saType"
				+ "  and sat.id.saType not in ('DV-PA','MV-PA','PU-PA','PV-PA','DV-DIS','MV-DIS','PU-DIS','PV-DIS','MV-GSUB','PV-GSUB','DV-GSUB','PU-GSUB','MV-C-SUB','PV-C-SUB','DV-C-SUB','PU-C-SUB','PV-T-SUB','PU-T-SUB', 'MV-T-SUB','DV-T-SUB'))");

		// The cast needs Account_Id to be a StringId at runtime.
		q.bindId("acctId", (StringId) acctId);
		q.bindBoolean("isRedun", Bool.FALSE);
		q.bindBoolean("isFreez", Bool.TRUE);
		q.bindBoolean("isNotInArrear", Bool.FALSE);
		// Turns the query into a single aggregate, so firstRow yields the total rather than a
		// transaction.
		q.addResult("totalAmt", "sum(ft.payoffAmount)");
		Money money = (Money) q.firstRow();
		amt = money.getAmount();
		logger.info(acctId + "Outstanding Amount:" + amt);
		logger.info(acctId + "'s Outstanding balance:" + amt);
		return amt;
	}
	/**
	 * Calculating Service Agreement level Outstanding amount for the given Account
	 * 
	 * @return Outstanding Amount
	 */

	@Override
	public BigDecimal getSAsOutStandAmt(Account_Id acctId) {
		BigDecimal amt = new BigDecimal(0);
		// Uses the same flag filters as getOutStandingAmount, but the five trimmed configured
		// codes are written straight into an IN list, and a shorter exclusion list still applies.
		Query q = createQuery(" from FinancialTransaction ft " + " where ft.serviceAgreement.id in ( "
				+ " select sa.id from ServiceAgreement sa ,ServiceAgreementType sat " + " where sa.account.id=:acctId "
				+ " and ft.isRedundant=:isRedun " + " and ft.isFrozen=:isFreez " + " and ft.isNotInArrears=:isNotInArrear "
				+ " and sa.serviceAgreementType.id.saType = sat.id.saType " + " and sat.id.saType in ('" + CommonUtils.CheckNull(getSA_TYPE_CD1()).trim() + "'," + "'" + CommonUtils.CheckNull(getSA_TYPE_CD2()).trim() + "',"
				+ "'" + CommonUtils.CheckNull(getSA_TYPE_CD3()).trim() + " ','" + CommonUtils.CheckNull(getSA_TYPE_CD4()).trim() + "','" + CommonUtils.CheckNull(getSA_TYPE_CD5()).trim() + "')"
				+ " and sat.id.saType not in ('DV-PA','MV-PA','PU-PA','PV-PA','DV-DIS','MV-DIS','PU-DIS','PV-DIS','PV-DIS','DV-T-SUB','MV-T-SUB','PV-T-SUB','PU-T-SUB'))");
		q.bindId("acctId", (StringId) acctId);
		q.bindBoolean("isRedun", Bool.FALSE);
		q.bindBoolean("isFreez", Bool.TRUE);
		q.bindBoolean("isNotInArrear", Bool.FALSE);
		q.addResult("totalAmt", "sum(ft.payoffAmount)");
		// The aggregate comes back as Money, and only its amount is returned.
		Money m = (Money) q.firstRow();
		amt = m.getAmount();
		logger.info(acctId + "'s Outstanding balance:" + amt);
		return amt;
	}
}
