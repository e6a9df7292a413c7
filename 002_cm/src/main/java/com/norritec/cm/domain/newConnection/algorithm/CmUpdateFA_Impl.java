/*
 * Exit status algorithm for a to-do case that sets TASK_PHASE on APPROVED rows of
 * IN_SA_WORK_ORDER_TASK. It targets rows whose SERVICE_REQUEST_NO equals the field activity id
 * staged for the case in EstStageUp. invoke reads the case's log entries, and if an entry's status
 * equals getCaseStatusForSelfExecution(), the phase becomes the getSelfExecution() value. If no
 * entry matched, the phase becomes the literal CUSTOMER PAYMENT RECEIVED. When no staged row
 * exists, no update runs: the case id is logged and a caseNotFoundWarning is added. setCase must
 * run before invoke, because invoke reads the case from its field.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.batch.EstStageUp;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

// Case type exit status algorithm: sets the task phase of the approved work order task
// linked to the case's staged field activity.

public class CmUpdateFA_Impl extends CmUpdateFA_Gen implements ExitStatusAlgorithmSpot {

	/**
	 * Logger is used to write the msg to log file
	 */

	private static final Logger logger = LoggerFactory.getLogger(CmUpdateFA_Impl.class);

	/**
	 * Set by setCase and read by invoke; calling invoke while this is still null throws a
	 * NullPointerException at the first getId().
	 */
	ToDoCase toDoCase;
	CaseStatus caseStatus;
	CaseType_Id caseTypeId;
	String toDoCase_Id;
	Bool statusTransition = Bool.FALSE;
	CmCommonBusinessComp_Impl commomBusinessComp;

	PreparedStatement pstFinQuery = null;

	@Override
	public void setCase(ToDoCase todoCase) {

		this.toDoCase = todoCase;
	}

	@Override
	public void setNextCaseStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {

		// The trimmed id is bound into the staged-row query and reused in the log line and the
		// warning text.
		toDoCase_Id = toDoCase.getId().getIdValue().trim();
		String comm = "";

		boolean flag = false;
		String queryFA = "from EstStageUp stg where stg.toDoCaseId=:caseId";
		Query queryFAUpd = createQuery(queryFA);
		queryFAUpd.bindStringProperty("caseId", EstStageUp.properties.toDoCaseId, toDoCase_Id.trim());
		// Only the field activity id is selected, so firstRow() below yields that single value,
		// which is cast to String and used as the service request number.
		queryFAUpd.addResult("FaId", "stg.fieldActivityId");

		String caseLog = "from CaseLog cl where cl.id.toDoCase=:caseId";
		Query queryCaseLog = createQuery(caseLog);
		// Log entries are matched on the case entity itself, not on the id string used for the
		// staged query.
		queryCaseLog.bindEntity("caseId", (SimpleKeyedBusinessEntity) this.toDoCase.getId().getEntity());

		List<CaseLog> listCaseData = queryCaseLog.list();

		for (CaseLog caseLogStatus : listCaseData) {

			String status = caseLogStatus.getCaseStatus().getId().getEntity().getId().getStatus()
					.trim();
			// Read for each log entry; the comparison below is exact and case-sensitive against
			// the trimmed log status.
			String selfExecution = getSelfExecution().trim();

			if (status.equals(getCaseStatusForSelfExecution())) {

				if (queryFAUpd.list().size() > 0) {

					// Records that a matching status with a staged row was found, which skips the
					// payment-received update after the loop.
					flag = true;
					comm = (String) queryFAUpd.firstRow();

					// Phase, request number and status are bound parameters, so only tasks already
					// in APPROVED status get the new phase.
					PreparedStatement updateServiceRequest = createPreparedStatement(new StringBuilder(
							" update IN_SA_WORK_ORDER_TASK set TASK_PHASE=:phase")
									.append(" where SERVICE_REQUEST_NO=:srId ").append(" and TASK_STATUS=:status ")
									.toString());

					updateServiceRequest.bindString("phase", selfExecution, "TASK_PHASE");
					updateServiceRequest.bindString("srId", comm.trim(), "SERVICE_REQUEST_NO");
					updateServiceRequest.bindString("status", "APPROVED", "TASK_STATUS");
					updateServiceRequest.executeUpdate();
				} else {
					logger.info(new StringBuilder(">>>>>>>>>>>>>>>>>>>No recond found for case id ").append(toDoCase_Id)
							.toString());
					addWarning(MessageRepository.caseNotFoundWarning(toDoCase_Id));
				}

			}

		}

		// No self-execution status in the case log: mark the payment as received
		if (!flag) {
			// The staged query runs again here, and its result decides between the fixed-phase
			// update and the warning.
			if (queryFAUpd.list().size() > 0) {

				comm = (String) queryFAUpd.firstRow();

				PreparedStatement updateServiceRequest = createPreparedStatement(
						" update IN_SA_WORK_ORDER_TASK set TASK_PHASE='CUSTOMER PAYMENT RECEIVED'  where SERVICE_REQUEST_NO=:srId  and TASK_STATUS=:status ");
				updateServiceRequest.bindString("srId", comm.trim(), "SERVICE_REQUEST_NO");
				updateServiceRequest.bindString("status", "APPROVED", "TASK_STATUS");
				updateServiceRequest.executeUpdate();
			} else {

				logger.info(new StringBuilder(">>>>>>>>>>>>>>>>>>>No recond found for case id ").append(toDoCase_Id)
						.toString());
				addWarning(MessageRepository.caseNotFoundWarning(toDoCase_Id));
			}
		}
		return;

	}
}
