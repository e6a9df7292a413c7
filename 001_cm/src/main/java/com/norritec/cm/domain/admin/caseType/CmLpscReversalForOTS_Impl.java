/*
 * Enter-status algorithm that reads the CM_LPAMT ad hoc characteristic from the case. If that
 * amount exists, it creates an LPSCREV adjustment for it on the account's agreement of the
 * division's LPSC type. The next-status, transition-condition and auto-transition getters all
 * return null. setCase must run before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmLpscReversalForOTS_Impl extends CmLpscReversalForOTS_Gen implements EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory.getLogger(CmLpscReversalForOTS_Impl.class);
	/**
	 * Adjustment type code passed to createAdjustment.
	 */
	private static final String LPSCREV = "LPSCREV";
	ToDoCase toDoCase;
	Account account;
	CCBUtils ccbUtils = null;
	String lpscAmt = null;
	CisDivision_Id divId = null;
	ServiceAgreement saLpsc = null;

	public CmLpscReversalForOTS_Impl() {
		super();
	}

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
	
		ccbUtils = new CCBUtils();
		account = this.toDoCase.getAccountId().getEntity();
		divId = account.getDivisionId();
		lpscAmt = ccbUtils.getAdhocCharactersticValue(new CharacteristicType_Id("CM_LPAMT"), this.toDoCase);
		// call adjustment for reverse LPSC for OTS
		if (notNull(lpscAmt)) {
			// The type code is the first two characters of the division id plus "-LPSC": "PVVNL"
			// gives "PV-LPSC". A division id shorter than two characters makes substring throw.
			String saType = divId.getIdValue().substring(0, 2).concat("-LPSC");
			Query<ServiceAgreement> saQuery = this
					.createQuery("from ServiceAgreement sa where sa.account=:account1 and sa.serviceAgreementType.id=:satId");
			saQuery.bindEntity("account1", (SimpleKeyedBusinessEntity) account);
			// The agreement type id combines the account's division with the derived type code.
			saQuery.bindId("satId", (EntityId) new ServiceAgreementType_Id(divId, saType));
			// With no matching agreement, saLpsc keeps its prior value, null on a new instance,
			// and no adjustment is made.
			if (!isNull(saQuery.firstRow()))
				saLpsc = saQuery.firstRow();
			// The adjustment gets the agreement id string and the characteristic's amount text
			// unchanged.
			if (notNull(saLpsc))
				ccbUtils.createAdjustment(saLpsc.getId().getIdValue(), LPSCREV, lpscAmt);
		}
	}

}
