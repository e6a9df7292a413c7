/*
 * Enter-status algorithm that reads a field activity id from a case characteristic and cancels
 * that field activity. The host sets the case through setCase before invoke runs. invoke reads the
 * characteristic type from the soft parameter configuration and looks up the case's value for it.
 * It then loads the field activity and passes it to cancel, with processor data built from the
 * configured cancel reason. The next-status, transition-condition and auto-transition getters all
 * return null, so this algorithm does not move the case to another status itself.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.StartStopEventTypeLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity.FieldActivityCancelReason_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.fieldorder.data.FieldActivityCancelProcessorData;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmCancleFaDueToCaseRejection_Impl
		extends CmCancleFaDueToCaseRejection_Gen implements EnterStatusAlgorithmSpot {

	// BEGIN ENTITY CODE

	ToDoCase toDoCase;
	String charType;
	String sevProc_Id;
	FieldActivityType fieldActivityType;
	/**
	 * Replaced by a new instance on each invoke.
	 */
	CCBUtils ccbUtils = null;

	private static final Logger logger = LoggerFactory
			.getLogger(CmCancleFaDueToCaseRejection_Impl.class);

	public String getNextCaseStatus() {

		return null;
	}

	public String getNextTransCondition() {

		return null;
	}

	public Bool getShouldAutoTransition() {

		return null;
	}

	/**
	 * Must be called before invoke, which reads the case only from this field.
	 */
	public void setCase(ToDoCase paramToDoCase) {

		this.toDoCase = paramToDoCase;
	}

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	public void invoke() {

		// Create a new CCBUtils object.
		ccbUtils = new CCBUtils();

		// Take the Case Characteristic Type Field Activity Type from the
		// algorithm
		// soft parameter configuration.
		CharacteristicType_Id fieldActCharTypeId = new CharacteristicType_Id(
				getFieldActivityCharType());

		// Get the Characteristic Value assigned to the above Char Type
		String fieldAcivityTypeStr = ccbUtils.getCaseCharVal(
				fieldActCharTypeId.getEntity(), toDoCase);
		logger.info("fieldAcivityTypeStr >>>>>>>>>>>> " + fieldAcivityTypeStr);
		// A null or empty characteristic value means the case names no field activity, so nothing
		// is cancelled and no error is added.
		if (notNull(fieldAcivityTypeStr) && !fieldAcivityTypeStr.equals("")) {

			FieldActivity_Id fAId = new FieldActivity_Id(fieldAcivityTypeStr);
			FieldActivity fieldActivity = fAId.getEntity();
			// An id that matches no stored field activity is skipped without an error.
			if (notNull(fieldActivity)) {
				fieldActivity.cancel(retrieveFieldActivityCancelProcessorData(fieldActivity));
			}
		}
	}

	/**
	 * Builds cancel data from the trimmed faCancelReason soft parameter. Dispatched activities are
	 * cancelled too, the external system check is skipped, and the start/stop event type is set to
	 * change the start-stop date. When the reason id matches no entity, the data is returned with
	 * neither a reason nor a field activity set.
	 */
	private FieldActivityCancelProcessorData retrieveFieldActivityCancelProcessorData(
			FieldActivity fieldActivity) {
		FieldActivityCancelProcessorData cancelData = FieldActivityCancelProcessorData.Factory
				.newInstance();

		FieldActivityCancelReason_Id reason_Id = new FieldActivityCancelReason_Id(
				getFaCancelReason().trim());
		if (notNull(reason_Id.getEntity())) {

			cancelData.setCancelReason(reason_Id.getEntity());
			cancelData.setMustCancelDispatchedFa(Bool.TRUE);
			cancelData.setMustIgnoreExternalSystemCheck(Bool.TRUE);
			cancelData
					.setStartStopEventType(StartStopEventTypeLookup.constants.CHANGE_START_STOP_DATE);
			cancelData.setFieldActivity(fieldActivity);

		}
		return cancelData;
	}

}
