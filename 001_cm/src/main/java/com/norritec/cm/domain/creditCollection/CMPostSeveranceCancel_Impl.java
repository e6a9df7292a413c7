/*
 * Decides whether a to-do case should move on because its linked severance process has gone
 * inactive. The caller hands in the case through setCase, then invoke runs checkSeveranceStatus,
 * which finds the severance process id among the case's characteristics, loads that process and
 * checks its status. When the process is inactive, it builds the target status from the case's own
 * case type plus the next-status parameter, and sets the transition flag. getNextCaseStatus and
 * getShouldAutoTransition only give meaningful values after invoke has run.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_DTO;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * 
 *         This algorithm checks whether the severance process linked to the
 *         case is inactive and, if so, sends the case to the defined status.
 * 
 */
public class CMPostSeveranceCancel_Impl extends CMPostSeveranceCancel_Gen
		implements AutoTransitionAlgorithmSpot {

	Logger logger = LoggerFactory.getLogger(CMPostSeveranceCancel_Impl.class);

	String spcharid;
	SeveranceProcess_Id spid;
	Bool spSatatus = Bool.FALSE;
	ToDoCase tdCase;
	ToDoCase_Id tdCaseId;
	String spCharId;
	/**
	 * Starts FALSE so no transition is reported unless the inactive branch in checkSeveranceStatus
	 * runs; nothing in this class sets it back to FALSE.
	 */
	Bool severanceStat = Bool.FALSE;
	SeveranceProcess_Id severanceId;
	SeveranceProcess severanceProc;
	/**
	 * Stays null unless the severance process was found inactive.
	 */
	CaseStatus caseStatus;
	CaseType_Id caseTypeId;

	@Override
	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		// No transition condition is given; the move is driven only by the returned status.
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return severanceStat;
	}

	@Override
	public void setCase(ToDoCase arg0) {
		// Must be called before invoke, because checkSeveranceStatus dereferences tdCase straight
		// away.
		tdCase = arg0;
	}

	@Override
	public void setIsReconnectAllowed(Bool arg0) {

	}

	@Override
	public void setServiceAgreement(ServiceAgreement arg0) {

	}

	@Override
	public void setSeveranceProcess(SeveranceProcess arg0) {
		severanceProc = arg0;
	}

	@Override
	public void invoke() {
		checkSeveranceStatus();
	}

	@Override
	public void checkSeveranceStatus() {
		// get severance ID from case char
		tdCaseId = tdCase.getId();
		// Reloads the case entity from its id to read its characteristics.
		ToDoCaseCharacteristics caseChars = tdCaseId.getEntity()
				.getCharacteristics();
		for (CaseCharacteristic caseChar : caseChars) {
			// The stored type code is trimmed and compared case-insensitively with the sevproid
			// parameter. The loop does not stop at a match, so with several matching
			// characteristics the last one read wins.
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue()
					.trim().equalsIgnoreCase(getSevproid())) {
				String sevId = caseChar.getCharacteristicValueForeignKey1();
				severanceId = new SeveranceProcess_Id(sevId);
			}
		}

		// When no characteristic matched, severanceId is still unset, so only a log line is
		// written and both result fields keep their values.
		if (severanceId != null && !severanceId.isNull()) {
			SeveranceProcess_DTO spDto;
			severanceProc = severanceId.getEntity();
			spDto = severanceProc.getDTO();

			// check severance status
			caseTypeId = tdCase.getCaseStatus().fetchIdCaseType().getId();
			if (spDto.getSeveranceStatus().isInactive()) {
				CaseStatus_Id caseStatusId = new CaseStatus_Id(
						new CaseType_Id(caseTypeId.getIdValue()),
						getNextstatus());
				caseStatus = caseStatusId.getEntity();

				severanceStat = Bool.TRUE;
			}
		} else {
			logger.info("Data Error given CaseType in soft Param not existing...");
		}
	}
}
