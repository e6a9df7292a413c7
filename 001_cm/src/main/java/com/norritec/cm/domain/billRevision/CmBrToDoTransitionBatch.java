/*
 * Batch job that force-closes open bill revisions. getJobWork selects every CM_BILLREVISION fact
 * whose status is not APPROVE, COMPLETE, EXPIRED or REJECT and makes one work unit per fact id.
 * For each unit, the worker sets the fact status to EXPIRED. It then finds the CM_BR_AP and
 * CM_BR_RF to-do entries linked to that fact by drill key and not already in status 'C', and marks
 * them COMPLETED with a fixed comment.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.fact.fact.Fact;
import com.norritec.base.domain.fact.fact.Fact_DTO;
import com.norritec.base.domain.fact.fact.Fact_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmBrToDoTransitionBatch extends CmBrToDoTransitionBatch_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmBrToDoTransitionBatch.class);

	public CmBrToDoTransitionBatch() {
	}

	public JobWork getJobWork() {

		logger.info("CmBrToDoTransitionBatch@getJobWork inside Start Time :" + getSystemDateTime());
		String FaId = "";

		SQLResultRow row = null;

		PreparedStatement query = null;
		// Because EXPIRED is excluded, a fact expired by an earlier run is not selected again when
		// the job is rerun.
		query = createPreparedStatement(
				"select FACT_ID from f1_fact where BUS_OBJ_CD='CM_BILLREVISION' and BO_STATUS_CD NOT IN ('APPROVE','COMPLETE','EXPIRED','REJECT')");

		List<SQLResultRow> list = null;
		list = query.list();
		Fact_Id factId;

		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();

		// An empty result still returns a JobWork, built from an empty list, so the run has no
		// units to process.
		if (!list.isEmpty()) {
			logger.info("Total no of Records for BR STATUS CHANGE..........:" + list.size());
			for (SQLResultRow l : list) {
				row = l;
				FaId = row.getString("FACT_ID");
				// The fact id becomes the unit's primary id; executeWorkUnit casts it back to
				// Fact_Id.
				factId = new Fact_Id(FaId);
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(factId);
				threadWorkUnitList.add(threadWorkUnit);
				threadWorkUnit = null;
				row = null;
			}
		}

		else {
			logger.info("No record found to change BR Status getJobWork...............");
		}
		logger.info("-----@End getJobWork of Create CmBrToDoTransitionBatch Batch: " + getSystemDateTime().getTime());
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<CmBrToDoTransitionBatchWorker> getThreadWorkerClass() {
		return CmBrToDoTransitionBatchWorker.class;
	}

	public static class CmBrToDoTransitionBatchWorker extends CmBrToDoTransitionBatchWorker_Gen {

		/**
		 * Each fact, together with its to-do updates, is processed and committed as its own unit.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			String TdId = "";

			Fact_Id fact_Id = null;
			fact_Id = (Fact_Id) unit.getPrimaryId();

			Fact fact = fact_Id.getEntity();

			logger.info(
					" @executeWorkUnit Changing BR Status for Fact ID ..............." + fact.getId().getIdValue());

			Fact_DTO fact_Dto = fact.getDTO();
			// The status change reaches the fact only when the changed DTO is written back with
			// setDTO.
			fact_Dto.setStatus("EXPIRED");
			fact.setDTO(fact_Dto);

			PreparedStatement query = null;

			// The drill key's KEY_VALUE is matched to the fact id. Entries already in status 'C'
			// are left out, so closed to-dos are not touched again.
			query = createPreparedStatement(
					"SELECT TD.TD_ENTRY_ID TD_ID FROM CI_TD_DRLKEY KY, CI_TD_ENTRY TD WHERE KY.KEY_VALUE=:factId AND KY.TD_ENTRY_ID=TD.TD_ENTRY_ID AND TD.TD_TYPE_CD IN ('CM_BR_AP', 'CM_BR_RF') and TD.ENTRY_STATUS_FLG !='C'");

			query.bindId("factId", fact_Id);

			List<SQLResultRow> list = null;
			list = query.list();
			ToDoEntry_Id ToDoId;

			if (!list.isEmpty() && !isNull(list)) {
				logger.info("Total no of Records for TO_DO STATUS CHANGE..........:" + list.size());
				for (SQLResultRow l : list) {
					TdId = l.getString("TD_ID");
					logger.info("TTdId Fetche   d..........:" + TdId);
					ToDoId = new ToDoEntry_Id(TdId);
					// The DTO is read, its status and comments are changed, and then it is written
					// back through a second getEntity call on the same id.
					ToDoEntry_DTO ToDoId_Dto = ToDoId.getEntity().getDTO();
					ToDoId_Dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.COMPLETED);
					ToDoId_Dto.setComments("MONTH END BR FORCE CLOSER");
					ToDoId.getEntity().setDTO(ToDoId_Dto);
				}
				// Both branches return true, so a fact with no open linked to-dos still counts as
				// processed and keeps its EXPIRED status.
				return true;
			}

			else {
				logger.info("No record found to change TO_DO STATUS...............");
				return true;
			}

		}
	}
}
