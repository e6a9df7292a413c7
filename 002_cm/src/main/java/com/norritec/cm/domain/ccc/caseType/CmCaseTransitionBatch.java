/*
 * Moves every open case of one case type from an initial status, one step at a time, through each
 * later status up to a target status. getJobWork checks the parameters, reads the statuses whose
 * sort sequence lies after the initial status and up to the target, and numbers them 1..n. It then
 * creates one work unit for each open case in the initial status, carrying that ordered path as
 * supplemental data. Each worker walks the path, calling the CM_CASE_UPDATE business service once
 * per step. Problems at either stage are reported through addError.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class CmCaseTransitionBatch extends CmCaseTransitionBatch_Gen {
	/**
	 * The job and its nested worker class share this logger.
	 */
	private static Logger logger = LoggerFactory.getLogger(CmCaseTransitionBatch.class);

	// Returns the given slice of a message, cut to the part that exists
	private static String messagePart(String text, int begin, int end) {
		// A null text, or a begin past the end, yields "" and the end is clamped to the length, so
		// messagePart("abcdef", 4, 10) gives "ef" and messagePart("abc", 5, 9) gives "".
		if (text == null || begin >= text.length())
			return "";
		return text.substring(begin, Math.min(end, text.length()));
	}

	@Override
	public JobWork getJobWork() {

		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		ThreadWorkUnit threadworkunit = null;
		PreparedStatement preparedStatement = null;
		QueryIterator<SQLResultRow> iterator = null;
		StringBuffer query = new StringBuffer();

		CaseType_Id caseTypeId = getParameters().getCaseType().getId();
		String caseType = getParameters().getCaseType().getId().getIdValue().trim();
		String initCaseStatusCd = getParameters().getInitCaseStatusCd().trim();
		String targetCaseStatusCd = getParameters().getTargetCaseStatusCd().trim();

		// The comparison ignores case, so "open" and "OPEN" count as the same status here.
		if (initCaseStatusCd.equalsIgnoreCase(targetCaseStatusCd))

			addError(
					MessageRepository.customMessage("Initial and Target Case Status Cd cannot be same.", "", "", "", ""));
		CaseStatus_Id initCaseStatusId = null;
		CaseStatus_Id targetCaseStatusId = null;
		String errMsg = null;
		// Each code is looked up together with the case type, and the id becomes null when no
		// status entity exists for that pair.
		initCaseStatusId = new CaseStatus_Id(caseTypeId, initCaseStatusCd).getEntity() != null
				? new CaseStatus_Id(caseTypeId, initCaseStatusCd).getEntity().getId()
				: null;
		targetCaseStatusId = new CaseStatus_Id(caseTypeId, targetCaseStatusCd).getEntity() != null
				? new CaseStatus_Id(caseTypeId, targetCaseStatusCd).getEntity().getId()
				: null;
		if (isNull(initCaseStatusId)) {
			errMsg = new StringBuilder("Not a valid Initial Case Status Cd:").append(initCaseStatusCd)
					.append(" for Case Type: ").append(caseTypeId.getIdValue().toString()).toString();
			// The message is split into five pieces for the five custom message arguments: 0-29
			// (29 chars), then 29-59, 59-89, 89-119 and 119-149 (30 chars each). Only the first
			// 149 characters appear, and empty slices become "".
			addError(MessageRepository.customMessage(messagePart(errMsg, 0, 29), messagePart(errMsg, 29, 59),
					messagePart(errMsg, 59, 89), messagePart(errMsg, 89, 119), messagePart(errMsg, 119, 149)));
		}
		if (isNull(targetCaseStatusId)) {
			errMsg = new StringBuilder("Not a valid Target Case Status Cd:").append(targetCaseStatusCd)
					.append(" for Case Type: ").append(caseTypeId.getIdValue().toString()).toString();
			addError(MessageRepository.customMessage(messagePart(errMsg, 0, 29), messagePart(errMsg, 29, 59),
					messagePart(errMsg, 59, 89), messagePart(errMsg, 89, 119), messagePart(errMsg, 119, 149)));
		}

		// The initial status must not sort after the target status, judged by the sort sequence
		// stored on each status entity.
		if (initCaseStatusId.getEntity().getSortSequence().intValue() > (targetCaseStatusId
				.getEntity()).getSortSequence().intValue()) {
			addError(MessageRepository.customMessage(
					new StringBuilder("Initial Case Status Cd: ").append(initCaseStatusCd)
							.append(" cannot be greater than ").toString(),
					new StringBuilder("Target Case Status Cd: ").append(targetCaseStatusCd).toString(), "", "", ""));
		}

		query.delete(0, query.toString().length());
		query.append(" Select case_status_cd from CI_CASE_STATUS where 1=1 ");
		query.append(" and case_type_cd=:caseType ");
		// The strict > leaves out the initial status and the <= keeps the target. For example,
		// with initial sequence 10 and target 30, statuses at 20 and 30 are selected in ascending
		// order.
		query.append(new StringBuilder(" and sort_seq5>'")
				.append(initCaseStatusId.getEntity().getSortSequence().intValue()).append("'")
				.toString());
		query.append(new StringBuilder(" and sort_seq5<='")
				.append(targetCaseStatusId.getEntity().getSortSequence().intValue()).append("'")
				.toString());
		query.append(" order by sort_seq5 asc");
		logger.info(new StringBuilder("Query::").append(query).toString());

		// Maps step number to status code: keys start at 1 and are assigned in the query's
		// ascending sort order, so key 1 is the first status after the initial one.
		WeakHashMap<Integer, String> caseTypeCdSeq = new WeakHashMap<Integer, String>();
		Integer sorSequnce = 0;
		try {

			preparedStatement = null;
			iterator = null;
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindString("caseType",
					getParameters().getCaseType().getId().getIdValue().toString().trim(), null);
			iterator = preparedStatement.iterate();

			while (iterator.hasNext()) {
				SQLResultRow caseStatus = iterator.next();
				sorSequnce += 1;
				caseTypeCdSeq.put(sorSequnce, caseStatus.get("CASE_STATUS_CD").toString().trim());
			}
		} catch (Exception e) {
			addError(MessageRepository.customMessage(e.getMessage(), " ", " ", " ", " "));
		} finally {
			if (notNull(preparedStatement)) {
				iterator.close();
				preparedStatement.close();

			}
		}
		// The buffer still holds the status query, so it must be emptied before the case query is
		// built.
		query.delete(0, query.toString().length());
		query.append(" Select case_id from ci_case where case_type_cd =:caseType ");

		query.append(" and case_cond_flg='OPEN' ");
		// Only cases flagged OPEN and currently in the initial status are selected.
		query.append(" and case_status_cd=:caseStatus ");

		logger.info(query);

		try {
			preparedStatement = null;
			iterator = null;
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindString("caseType", caseType, null);
			preparedStatement.bindString("caseStatus", initCaseStatusCd, null);
			iterator = preparedStatement.iterate();

			while (iterator.hasNext()) {
				SQLResultRow caseId = iterator.next();
				threadworkunit = new ThreadWorkUnit();
				threadworkunit.setPrimaryId(new ToDoCase_Id(caseId.get("CASE_ID").toString()));

				// Every work unit gets the same full status path copied into it.
				for (Map.Entry<Integer, String> entity : caseTypeCdSeq.entrySet()) {
					threadworkunit.addSupplementalData(entity.getKey(), entity.getValue());
				}
				threadWorkUnitList.add(threadworkunit);
				logger.info(threadworkunit);
			}
		} catch (Exception e) {
			addError(MessageRepository.customMessage("Exception while executing prepared statement: ", query.toString(),
					" Exception is: ", e.getLocalizedMessage(), ""));
			// When the case query fails, the job returns null instead of a JobWork.
			return null;
		} finally {

			if (notNull(preparedStatement)) {
				iterator.close();
				preparedStatement.close();
			}
		}
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<CmCaseTransitionBatchWorker> getThreadWorkerClass() {
		return CmCaseTransitionBatchWorker.class;
	}

	public static class CmCaseTransitionBatchWorker extends CmCaseTransitionBatch_Gen.CmCaseTransitionBatchWorker_Gen {

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new StandardCommitStrategy(this);
		}

		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			logger.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
			String errMsg = null;
			try {
				ToDoCase_Id caseID = (ToDoCase_Id) unit.getPrimaryId();
				Integer sorSequence = 1;

				String currentCaseStatus = getParameters().getInitCaseStatusCd().trim();
				String nextCaseStatus = null;
				// The walk starts at key 1 and stops at the first missing key. For the path {1:B,
				// 2:C} starting from A, it calls the service for A to B and then for B to C.
				while (unit.getSupplementallData(sorSequence.intValue()) != null) {
					nextCaseStatus = (String) unit.getSupplementallData(sorSequence.intValue());

					BusinessServiceInstance bsInstance = null;
					BusinessServiceDispatcher bsDispatcher = null;
					bsInstance = BusinessServiceInstance.create("CM_CASE_UPDATE");
					bsInstance.getFieldAndMDForPath("caseID").setValue(caseID.getIdValue());
					bsInstance.getFieldAndMDForPath("caseStatusCd").setValue(currentCaseStatus);
					bsInstance.getFieldAndMDForPath("nextStatusCd").setValue(nextCaseStatus);
					bsInstance = BusinessServiceDispatcher.execute(bsInstance);

					// A non-null autoTransExcMsg ends the walk for this case before any later step
					// runs, and the message is prefixed with the case id.
					if (notNull(bsInstance.getFieldAndMDForPath("autoTransExcMsg").getValue())) {
						errMsg = caseID.getIdValue() + ":"
								+ bsInstance.getFieldAndMDForPath("autoTransExcMsg").getValue().toString();
						throw new Exception();
					}
					sorSequence += 1;
					currentCaseStatus = nextCaseStatus;
				}

			} catch (Exception e) {
				e.printStackTrace();
				if (errMsg != null)
					addError(MessageRepository.customMessage(messagePart(errMsg, 0, 29), messagePart(errMsg, 29, 59),
							messagePart(errMsg, 59, 89), messagePart(errMsg, 89, 119), messagePart(errMsg, 119, 149)));
				else {
					errMsg = e.getMessage();
					addError(MessageRepository.customMessage(messagePart(errMsg, 0, 29), messagePart(errMsg, 29, 59),
							messagePart(errMsg, 59, 89), messagePart(errMsg, 89, 119), messagePart(errMsg, 119, 149)));
				}
			}

			// The method returns true even when an error has been added for this unit.
			return true;

		}

	}

}
