/*
 * Strips the ACKBOQ characteristic from a to-do case and then moves the case on without checking
 * any characteristic value. invoke needs setCase called first. It deletes the case's ACKBOQ
 * characteristic rows directly in the database, then resolves the status named by getNextStatus
 * under the case's case type. The resolved status and the flag are kept in fields that
 * getNextCaseStatus and getShouldAutoTransition return afterwards.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;

import java.util.Iterator;
import java.util.Set;

public class CmAckBOQDuesNotFoundAutoTrans_Impl extends
		CmAckBOQDuesNotFoundAutoTrans_Gen implements
		AutoTransitionAlgorithmSpot {
	
	ToDoCase toDoCase = null;
	Bool returnStatus = Bool.FALSE;
	CaseStatus nextCaseStatus;
	String charValue = "";
	CaseStatus caseStatus;
	/**
	 * Set to Bool.TRUE only on success; stays null when invoke could not resolve the next status.
	 */
	Bool autoTransitFlg;
	ToDoCase_Id toDoCase_Id;

	public CmAckBOQDuesNotFoundAutoTrans_Impl() {
		super();
	}

	@Override
	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return autoTransitFlg;
	}

	@Override
	public void setCase(ToDoCase arg0) {		
		this.toDoCase = arg0;
	}

	@Override
	public void invoke() {
		String caseCharType = null;
		Set caseCharSet = toDoCase.getCharacteristics().asSet();
		toDoCase_Id = toDoCase.getId();
		Iterator caseIterator = caseCharSet.iterator();
		while (caseIterator.hasNext()) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseIterator
				.next();
			caseCharType = caseCharacteristic.fetchIdCharacteristicType()
				.getId().getIdValue().trim();
			// The match is exact and case-sensitive, unlike getCaseCharVal. The delete removes
			// every ACKBOQ row of this case at once, so with two such characteristics it runs
			// twice and the second run has nothing left to remove.
			if (caseCharType.equals("ACKBOQ")) 
			{
			    PreparedStatement pstFinQuery = createPreparedStatement("delete  from CI_CASE_CHAR C where C.CHAR_TYPE_CD=:caseCharType and C.CASE_ID=:caseId");
			    pstFinQuery.bindString("caseCharType", "ACKBOQ",
				    "CHAR_TYPE_CD");
			    pstFinQuery.bindId("caseId", toDoCase_Id);
			    pstFinQuery.execute();
			}
		}
		// Runs whether or not anything was deleted. An unknown status code leaves autoTransitFlg
		// null and adds an invalid-entity error naming the trimmed code.
		caseStatus = moveToNextCaseStatus(toDoCase, getNextStatus().trim());
		if (notNull(caseStatus))
			autoTransitFlg = Bool.TRUE;
		else
		    addError(MessageRepository.invalidEntity(("Case Status : " + getNextStatus().trim())));
	}
	
	/**
	 * invoke does not call this. It returns the value of the first characteristic whose type code
	 * matches ignoring case, chosen by the type's value kind, or "" when nothing matches.
	 */
	public String getCaseCharVal(CharacteristicType characteristicType,
			ToDoCase toDoCase) {
		String charValue = "";
		Set caseCharSet = toDoCase.getCharacteristics().asSet();
		Iterator caseCharItr = caseCharSet.iterator();
		while (caseCharItr.hasNext()) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseCharItr
					.next();
			String charType = caseCharacteristic.getId()
					.getCharacteristicType().getId().getIdValue().trim();
			if (charType.trim()
					.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					charValue = caseCharacteristic
							.getAdhocCharacteristicValue();
				} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					charValue = caseCharacteristic.getCharacteristicValue();
				} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					charValue = caseCharacteristic
							.getCharacteristicValueForeignKey1();
				}
				break;
			}
		}
		return charValue;
	}
	
	/**
	 * Looks up the status within the case's current case type without changing the case; returns
	 * null when that type has no such status code.
	 */
	public CaseStatus moveToNextCaseStatus(ToDoCase toDoCase,
			String nextCaseStatus) 
	{
		CaseStatus_Id caseStatusId = null;
		CaseStatus caseStatus = null;
		String caseTypeIdValue = toDoCase.getCaseStatus().fetchIdCaseType()
				.getId().getIdValue().trim();
		CaseType_Id caseType_Id = new CaseType_Id(caseTypeIdValue);
		caseStatusId = new CaseStatus_Id(caseType_Id, nextCaseStatus);
		
		if (notNull(caseStatusId.getEntity())) {
			caseStatus = caseStatusId.getEntity();
		}
		return caseStatus;
	}
	
}
