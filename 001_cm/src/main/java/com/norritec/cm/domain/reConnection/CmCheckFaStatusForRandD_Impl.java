/*
 * Exit-status check that adds an error unless the field activity named in a case characteristic
 * has status C. invoke creates a CCBUtils and calls checkFaStatus. checkFaStatus reads the
 * characteristic type soft parameter, stores the case's value for it in faId and tests that
 * activity's status. A FALSE result adds an error naming faId. A TRUE result looks up the
 * configured next status within the case's own case type and stores it in nextCaseStatus, adding
 * an error when no such status exists.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmCheckFaStatusForRandD_Impl extends CmCheckFaStatusForRandD_Gen
		implements ExitStatusAlgorithmSpot {

	ToDoCase todocase;
	FieldActivity_Id faId = null;
	ToDoCaseCharacteristics casechar;
	/**
	 * Starts as FALSE and is not reassigned when checkFaStatus finds no id, so that path returns
	 * the previous value.
	 */
	Bool autoTransCondition = Bool.FALSE;
	CaseStatus nextCaseStatus;
	/**
	 * Set in invoke; checkFaStatus uses it, so invoke must run first.
	 */
	CCBUtils ccbUtils = null;

	private static final Logger logger = LoggerFactory
			.getLogger(CmCheckFaStatus_Impl.class);

	public void setCase(ToDoCase paramToDoCase) {
		this.todocase = paramToDoCase;
	}

	/**
	 * The host's next status is stored here, but invoke replaces it when the field activity is
	 * complete.
	 */
	public void setNextCaseStatus(CaseStatus caseNextStatus) {

		this.nextCaseStatus = caseNextStatus;

	}

	public void invoke() {
		ccbUtils = new CCBUtils();
		logger.info(todocase + "FA status checking");
		autoTransCondition = checkFaStatus(todocase);
		logger.info("Case AutoTransition Conition Status"+ autoTransCondition);
		if (autoTransCondition.equals(Bool.FALSE)) {
			logger.info(todocase + "'s FieldActivity" + faId
					+ "not completed");
			addError(MessageRepository.ncRccaseRequired("Field Activity "
					+ faId.getIdValue() + " is "));

		} else {

			String nextStatus = getCaseNextStatus().trim();

			// The status id pairs the case's current case type with the trimmed parameter, so the
			// target status must belong to that same case type.
			nextCaseStatus = new CaseStatus_Id(todocase.getCaseStatus().fetchIdCaseType().getId(), nextStatus).getEntity();

			if (nextCaseStatus == null) {
				addError(MessageRepository
						.invalidCaseInitialStatus(getCaseNextStatus() + "-"
								+ todocase.getCaseStatus().fetchIdCaseType().getId().getIdValue()));
				System.out.println("ERROR in status");
			}
			logger.info(todocase + "Next Status"
					+ nextCaseStatus);
		}

	}

	public Bool checkFaStatus(ToDoCase todocase) {

		// Take the Case Characteristic Type FieldActivity ID from the algorithm
		// soft parameter configuration.
		CharacteristicType faIdChartype = getFaIdChartype();

		String faIdStr = ccbUtils.getCaseCharVal(faIdChartype, todocase);
		faId = new FieldActivity_Id(faIdStr);

		logger.info("Fa Id from ccbUtils >>>>>>>> " + faId);
		logger.info("FieldActivity Id from Case:"+ faId);
		// When the id has no value, an error is added and autoTransCondition is returned
		// unchanged.
		if (faId != null && !faId.isNull()) {
			logger.info("FieldActivityId for case"
					+ todocase + "is:" + faId);
			logger.info(faId
					+ "status:"
					+ faId.getEntity().getFieldActivityStatus()
							.getLookupValue().fetchIdFieldValue());
			logger.info("caseAutoTransition status:"+ autoTransCondition);

			// Only the trimmed status value "C" counts as complete; any other value, including
			// "c", gives FALSE.
			if (faId.getEntity().getFieldActivityStatus().getLookupValue()
					.fetchIdFieldValue().trim().equals("C")) {

				autoTransCondition = Bool.TRUE;

			} else {
				autoTransCondition = Bool.FALSE;
			}
		} else {
			logger.info(""+ todocase + "does not contain FAID");
			addError(MessageRepository
					.caseCharsRequired("FAID is Invalid"));

		}
		return autoTransCondition;
	}

}
