/*
 * When a case enters a status, reads two case characteristics, CM_INOSA and CM_LPWF. The CM_INOSA
 * value is the service agreement that receives an adjustment of type LPSCWVOF. The negated CM_LPWF
 * amount is the adjustment amount. An off-cycle bill is then generated on the case's account from
 * that adjustment and completed. The steps must run in this order, because the adjustment ID feeds
 * bill generation and the bill ID feeds completion.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.util.List;

public class Cm_stopPaSaAlgo_Impl extends Cm_stopPaSaAlgo_Gen implements EnterStatusAlgorithmSpot {
	ToDoCase toDoCase;
	Account_Id acctId;
	List<ServiceAgreement> saList = null;
	CCBUtils ccbUtils = new CCBUtils();
	private static final Logger logger = LoggerFactory.getLogger(Cm_stopPaSaAlgo_Impl.class);

	@Override
	public String getNextCaseStatus() {

		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {

		Account_Id account = toDoCase.getAccountId();
		logger.info("Lpsa wave off is created, now create negetive adjustment andd offcycle bill on inoperstive sa");
		String inoSaId = ccbUtils
				.getCaseCharVal(new CharacteristicType_Id("CM_INOSA").getEntity(),
						toDoCase);
		String LPWF = ccbUtils.getCaseCharVal(
				new CharacteristicType_Id("CM_LPWF").getEntity(), toDoCase);
		logger.info("Inoperative SA Id is >>>>>>>>>>>>>>>>>" + inoSaId);
		// The amount is negated before the call: "150.25" becomes "-150.25". A CM_LPWF value that
		// is not a decimal number makes new BigDecimal throw NumberFormatException before any
		// adjustment is created.
		String adjId = ccbUtils.createAdjustment(inoSaId, "LPSCWVOF", new BigDecimal(LPWF).negate().toString());
		logger.info("***Adjustment id is***" + adjId);
		// Wraps the adjustment ID returned above, so the off-cycle bill is built from that
		// adjustment on the case's account.
		String offCycleBillId = ccbUtils.generateOffCycleBill(account, new Adjustment_Id(adjId));
		// Completes the bill using the ID returned by generateOffCycleBill, on the same account.
		ccbUtils.completeOffCycleBill(account, offCycleBillId);

		logger.info("End of the code>>>>>>>>>>>>>>>>>>>>>>>");
	}

}
