/*
 * Chooses the next status of a to-do case from the field activities at its premise. invoke lists
 * the premise's service points. For each point whose field activity of the configured type is
 * completed, it reads the meter-ownership and applied-load characteristics from the case. It then
 * asks the common business component to resolve one of three configured statuses. setCase must run
 * before invoke, which dereferences the case; getNextCaseStatus and getShouldAutoTransition then
 * return the caseStatus and statusTransition fields that invoke set.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/******************************************************************************* Description/Comments: Reading case characteristics to put Case Statuses *******************************************************************************/
public class CmCheckFAStatusSCOAutoTrans_Impl extends CmCheckFAStatusSCOAutoTrans_Gen implements AutoTransitionAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmUpdateFA_Impl.class);
	ToDoCase toDoCase;
	CaseStatus caseStatus;
	CaseType_Id caseTypeId;
	/**
	 * Starts FALSE and becomes TRUE only after a status lookup returns non-null; nothing sets it
	 * back to FALSE, so a later failed lookup leaves an earlier TRUE in place.
	 */
	Bool statusTransition = Bool.FALSE;
	CmCommonBusinessComp_Impl commomBusinessComp;
	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;
	Account_Id account_Id = null;

	@Override
	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		// Always null: this algorithm supplies only a target status, never a condition.
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return statusTransition;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void invoke() {

		String charAppliedLoad = null;
		String mtrOwnrshp = null;
		// Defaults used when the case lacks a characteristic. With no ownership value none of the
		// three branches below is taken, and with no applied load the load counts as 0.
		int appLoad = 0;
		CaseCharacteristic caseChar = null;
		CharacteristicType_Id caseCharId = null;
		String characteristicType = null;

		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		account_Id = toDoCase.getAccountId();
		logger.info("account_Id is :" + account_Id);
		List<ServicePoint_Id> spIdList = null;
		// Service points come from the case's premise; the case must have a premise, since its
		// entity is read here.
		spIdList = postDataToEntityChar.getServicePointIdList(toDoCase.getPremiseId().getEntity());

		if (notNull(spIdList)) {

			FieldActivityStatusLookup faStatusFlg = null;

			// Iterating the list of service point ids
			Iterator spListItr = spIdList.iterator();
			// Each completed service point repeats the decision and overwrites caseStatus, so the
			// last completed point in list order wins.
			while (spListItr.hasNext()) {
				ServicePoint_Id servicePoint_Id = (ServicePoint_Id) spListItr.next();
				commomBusinessComp = new CmCommonBusinessComp_Impl();
				// A fresh common component per service point; the same instance resolves the next
				// status for that point below.
				faStatusFlg = commomBusinessComp.getFieldActivityStatus(getFaType(), servicePoint_Id);

				// Only a completed field activity lets the service point affect the status; any
				// other state, or none, skips it.
				if (notNull(faStatusFlg) && faStatusFlg.isCompleted()) {

					// The characteristics belong to the case, not the service point, so every
					// completed point reads the same load and ownership.
					ToDoCaseCharacteristics casechar = toDoCase.getCharacteristics();
					Set casechars = casechar.asSet();
					Iterator charItr = casechars.iterator();
					while (charItr.hasNext()) {

						caseChar = (CaseCharacteristic) charItr.next();
						caseCharId = caseChar.getDTO().getId().getCharacteristicType().getId();
						characteristicType = caseCharId.getIdValue().trim();

						// Type codes are compared trimmed and ignoring case, so a configured value
						// with surrounding spaces or different case still matches.
						if ((getCharAppliedLoad() != null) && (getCharAppliedLoad().trim().equalsIgnoreCase(characteristicType))) {
							charAppliedLoad = caseChar.getAdhocCharacteristicValue().trim();
							// Applied load is a free-form value parsed as an int; text such as
							// '12.5' or an empty value throws NumberFormatException and ends
							// invoke.
							appLoad = Integer.parseInt(charAppliedLoad);
							logger.info("charAppliedLoad is :" + appLoad);
						}

						if ((getCharMtrOwnrshp() != null) && (getCharMtrOwnrshp().trim().equalsIgnoreCase(characteristicType))) {
							// Ownership uses the characteristic's predefined value, unlike applied
							// load, which is read from the ad hoc value.
							mtrOwnrshp = caseChar.getCharacteristicValue().trim();
							logger.info("mtrOwnrshp is :" + mtrOwnrshp);
						}
					}

					// Three-way decision. Y goes to the getCaseStatusMtrTstng status regardless of
					// load. N with a load of 25 goes to the getCaseStatusTstRep status, since 25 >
					// 20. N with a load of 20 or less, including the default 0, goes to the
					// getCaseStatusSCO status. Any other ownership value changes nothing.
					if ("Y".equalsIgnoreCase(mtrOwnrshp)) {

						// The parameter is trimmed before lookup, so this branch requires slot 3
						// to be configured.
						caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getCaseStatusMtrTstng().trim());

						// A null result means the configured code gave no status; an error naming
						// that code is added and statusTransition keeps its value.
						if (notNull(caseStatus)) {
							statusTransition = Bool.TRUE;
						} else {
							addError(MessageRepository.invalidEntity("Case Status : " + getCaseStatusMtrTstng().trim()));
						}

					} 
					else if ("N".equalsIgnoreCase(mtrOwnrshp) && (appLoad > 20)) {
						caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getCaseStatusTstRep().trim());

					if (notNull(caseStatus)) {
						statusTransition = Bool.TRUE;
					} else {

						addError(MessageRepository.invalidEntity("Case Status : " + getCaseStatusTstRep().trim()));
					}
					} 
					else if ("N".equalsIgnoreCase(mtrOwnrshp) && (appLoad <= 20)) {
						caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getCaseStatusSCO().trim());

					if (notNull(caseStatus)) {
						statusTransition = Bool.TRUE;
					} else {

						addError(MessageRepository.invalidEntity("Case Status : " + getCaseStatusSCO().trim()));
					}
					}

				}

			}

		}
	}

}
