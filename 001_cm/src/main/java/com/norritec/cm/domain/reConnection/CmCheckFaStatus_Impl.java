/*
 * Auto-transition algorithm that moves a case to a configured status once the field activity
 * recorded in a case characteristic has status C. The host sets the case, calls invoke, then reads
 * getShouldAutoTransition and getNextCaseStatus. invoke reads the field activity id into faId from
 * the characteristic named by soft parameter 1. checkFaStatus then sets autoTransCondition from
 * that activity's status. On TRUE, the next status is looked up from soft parameter 0 within the
 * case's own case type. A null or empty id, an activity that is not complete, or an unknown next
 * status each add an error.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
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

public class CmCheckFaStatus_Impl extends CmCheckFaStatus_Gen implements
		AutoTransitionAlgorithmSpot {

	// BEGIN ENTITY CODE

	ToDoCase todocase;
	FieldActivity_Id faId = null;
	ToDoCaseCharacteristics casechar;
	/**
	 * Shared by invoke, checkFaStatus and getShouldAutoTransition. It starts as FALSE on a new
	 * instance, so the host reads FALSE when invoke finds no id.
	 */
	Bool autoTransCondition = Bool.FALSE;
	CaseStatus nextCaseStatus;
	CCBUtils ccbUtils = null;

	private static final Logger logger = LoggerFactory
			.getLogger(CmCheckFaStatus_Impl.class);

	/**
	 * Stays null until invoke finds a complete field activity and a matching status.
	 */
	public CaseStatus getNextCaseStatus() {

		return nextCaseStatus;
	}

	public String getNextTransCondition() {

		return null;
	}

	public Bool getShouldAutoTransition() {

		return autoTransCondition;
	}

	public void setCase(ToDoCase paramToDoCase) {
		this.todocase = paramToDoCase;

	}

	public void invoke() {
		ccbUtils = new CCBUtils();
		logger.info(todocase + "FA status checking");

		// Take the Case Characteristic Type FieldActivity ID from the algorithm
		// soft parameter configuration.

		CharacteristicType faIdChartype = getFaIdChartype();

		String faIdStr = ccbUtils.getCaseCharVal(faIdChartype, todocase);
		// A null or empty value adds an error and leaves faId, nextCaseStatus and
		// autoTransCondition as they were.
		if (notNull(faIdStr) && !faIdStr.equalsIgnoreCase("")) {

			faId = new FieldActivity_Id(faIdStr);

			logger.info("Fa Id from ccbUtils >>>>>>>> " + faId);

			// checkFaStatus reads faId from the field set just above, not from its argument.
			autoTransCondition = checkFaStatus(todocase);
			logger.info("Case AutoTransition Conition Status"+ autoTransCondition);
			if (autoTransCondition.equals(Bool.FALSE)) {
				logger.info(todocase + "'s FieldActivity" + faId
						+ "not completed");
				addError(MessageRepository.ncRccaseRequired("Field Activity "
						+ faId.getIdValue() + " is "));

			} else {

				String nextStatus = getCaseNextStatus().trim();

				// The status id is the case's current case type plus the trimmed parameter, so the
				// target status must belong to that case type.
				nextCaseStatus = new CaseStatus_Id(todocase.getCaseStatus().fetchIdCaseType().getId(), nextStatus).getEntity();

				if (nextCaseStatus == null) {
					addError(MessageRepository
							.invalidCaseInitialStatus(getCaseNextStatus() + "-"
									+ todocase.getCaseStatus().fetchIdCaseType().getId().getIdValue()));
				}
				logger.info(todocase + "Next Status"
						+ nextCaseStatus);
			}
		} else {
			logger.info(""+ todocase + "does not contain FAID");
			addError(MessageRepository
					.caseCharsRequired("FAID is Invalid"));

		}

	}

	// Returns TRUE when the case's field activity has status "C"
	public Bool checkFaStatus(ToDoCase todocase) {

		// Depends on faId having been set by invoke. Called on its own before that, it adds an
		// error and returns the last autoTransCondition.
		if (faId != null && !faId.isNull()) {
			logger.info("FieldActivityId for case"
					+ todocase + "is:" + faId);
			logger.info(faId
					+ "status:"
					+ faId.getEntity().getFieldActivityStatus()
							.getLookupValue().fetchIdFieldValue());

			// Only the trimmed status value "C" gives TRUE; any other value, including "c", gives
			// FALSE.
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
