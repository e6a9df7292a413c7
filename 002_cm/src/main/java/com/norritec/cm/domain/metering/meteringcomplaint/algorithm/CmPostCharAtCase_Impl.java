package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * This algorithm is used to fetch customer owned meter characteristic from premise and post the
 * same on current case.
 */

public class CmPostCharAtCase_Impl extends CmPostCharAtCase_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Set through setCase. invoke reads the premise id from this case.
	 */
	ToDoCase toDoCase = null;
	Premise_Id premise_Id = null;
	CmCommonBusinessComp_Impl commomBusinessComp;
	private static final Logger logger = LoggerFactory.getLogger(CmPostCharAtCase_Impl.class);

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
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	@Override
	public void invoke() {
		logger.info("----invoke method@Start : " + getSystemDateTime().getTime());
		// The consumer owned meter value is read from the premise, then written trimmed onto this
		// case under the old meter characteristic type.
		commomBusinessComp = new CmCommonBusinessComp_Impl();

		// Fetching premise Id from Case.
		premise_Id = toDoCase.getPremiseId();

		// calling business component to fetch customer own meter characteristic.
		String consumerOwnedMtr = commomBusinessComp.getPremiseCharVal(getConsumerOwnedMeterChar(), premise_Id);

		// A blank or missing premise value adds an error that names the consumer owned meter
		// characteristic.
		if (isBlankOrNull(consumerOwnedMtr)) {
			addError(MessageRepository.missingPremiseChar("Consumer Owned Meter"));
		}

		// calling business component to set current old meter characteristics on case.
		commomBusinessComp.setDataToCaseChar(consumerOwnedMtr.trim(), getOldMeterChar() , toDoCase);

		logger.info("----invoke method@End : " + getSystemDateTime().getTime());

	}
}
