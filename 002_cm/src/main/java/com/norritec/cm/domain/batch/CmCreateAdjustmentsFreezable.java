package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_DTO;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Batch process that creates incomplete adjustments for service agreements
 * from the pending rows of CM_CRT_ADJ.
 */
public class CmCreateAdjustmentsFreezable extends CmCreateAdjustmentsFreezable_Gen {
	private final static Logger logger = LoggerFactory.getLogger(CmCreateAdjustmentsFreezable.class);
	/**
	 * Static, so one statement and one result list are shared by every instance of this job class.
	 * closePreparedStmt resets both.
	 */
	private static PreparedStatement preparedStatement = null;
	private static List<SQLResultRow> sqlResultList = null;

	/**
	 * Releases the statement left by an earlier getJobWork call and drops its rows. It does
	 * nothing harmful when no statement is open.
	 */
	static void closePreparedStmt() {
		sqlResultList = null;
		if (preparedStatement != null) {
			preparedStatement.close();
			preparedStatement = null;
		}
	}

	/**
	 * This method will build a list of all the entities that will ultimately be
	 * sent to the work method, executeWorkUnit
	 * 
	 */
	@Override
	public JobWork getJobWork() {
		logger.info("-----@Start getJobWork of Create Adjustment Batch: " + this.getSystemDateTime().getTime());
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
		StringBuilder strQuery = new StringBuilder();
		strQuery.append(" SELECT CRT_ADJ_ID,SA_ID,ADJ_AMT,ADJ_TYPE_CD,ADJ_COMMENTS FROM CM_CRT_ADJ");
		// Only pending rows are picked up. Rows the worker has set to C or E are skipped on later
		// runs.
		strQuery.append(" WHERE ADJ_STATUS='P'");
		logger.info("Query:::::" + strQuery.toString());
		// The statement from an earlier run must be closed before the static field is overwritten,
		// or it would never be closed.
		closePreparedStmt();
		preparedStatement = createPreparedStatement(strQuery.toString());
		sqlResultList = preparedStatement.list();
		String crtAdjId = "";
		String saId = "";
		String adjAmt = "";
		String adjType = "";
		String adjComment = "";
		if (!sqlResultList.isEmpty()) {
			logger.info("Total no of Records for creating Adjustment..........:" + sqlResultList.size());
			for (SQLResultRow row : sqlResultList) {
				crtAdjId = row.getString("CRT_ADJ_ID");
				saId = row.getString("SA_ID");
				adjAmt = row.getString("ADJ_AMT");
				adjType = row.getString("ADJ_TYPE_CD");
				adjComment = row.getString("ADJ_COMMENTS");
				if (adjComment == null) {
					adjComment = "";
				}
				// All five columns travel to the worker as one comma-joined key, e.g.
				// "101,5000123,250.00,TYPE1,late fee, waived". Only the comment may hold commas,
				// because the worker splits into at most five fields. A null comment is joined as
				// empty text; any other null column is joined as the text "null".
				CreateAdjustment_Id createAdj_id = new CreateAdjustment_Id(
						crtAdjId + "," + saId + "," + adjAmt + "," + adjType + "," + adjComment);
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(createAdj_id);
				threadWorkUnitList.add(threadWorkUnit);
				threadWorkUnit = null;
				row = null;
			}
		} else {
			logger.info("No record found to create Adjustment...............");
		}
		logger.info("-----@End getJobWork of Create Adjustment Batch: " + this.getSystemDateTime().getTime());
		// An empty list still gives a job, just one with no work units.
		return this.createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * Work-unit key that carries a whole CM_CRT_ADJ row as one string, not a database id.
	 */
	public static final class CreateAdjustment_Id implements Id {

		String primaryKey = null;

		CreateAdjustment_Id(String id) {
			this.primaryKey = id;
		}

		@Override
		public boolean isNull() {
			// Every key counts as present, even one built from null columns.
			return false;
		}

		@Override
		public void appendContents(StringBuilder builder) {
			builder.append(this.primaryKey);
		}

		public String getPrimaryKey() {
			return primaryKey;
		}

		public void setPrimaryKey(String primaryKey) {
			this.primaryKey = primaryKey;
		}

	}

	@Override
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * This is a Work class which does all the work of creating an adjustment.<br>
	 */

	public static class Worker extends CmCreateAdjustmentsFreezable_Gen.CmCreateAdjustmentsFreezableWorker_Gen {

		/**
		 * The default constructor is required by the framework so an instance of the
		 * worker can be created using reflection.<br>
		 */
		public Worker() {
		}

		/**
		 * This method is called by the framework to determine the execution and
		 * commit strategy; every unit of work is committed on its own.<br>
		 * 
		 * @see com.norritec.base.api.batch.JobWorker#createExecutionStrategy()
		 */
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Each unit commits on its own, so a failing row does not undo adjustments already
			// made for other rows.
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * This method is called by the framework for each unit of work. Failure
		 * rollbacks one unit of work, success commits it.<br>
		 * 
		 * @see com.norritec.base.api.batch.JobWorker#executeWorkUnit(com.norritec.base.api.batch.ThreadWorkUnit)
		 */

		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("Start Inside  CmCreateAdjustments executeWorkUnit(ThreadWorkUnit unit) method..........:"
					+ this.getSystemDateTime().getTime());

			// Units of this job always carry the key built in getJobWork, so this cast holds.
			final CreateAdjustment_Id acctAdjustment = (CreateAdjustment_Id) unit.getPrimaryId();
			Money adjAmt = Money.ZERO;
			// key layout: crtAdjId,saId,adjAmt,adjType,adjComment (comment may contain commas)
			String[] parts = acctAdjustment.getPrimaryKey().split(",", 5);
			// Field order must match getJobWork. With fewer than five fields, indexing parts
			// throws before any status is written.
			String crtAdjId = parts[0].trim();
			String saId = parts[1].trim();
			// Every amount is taken in currency INR, whatever the service agreement. ADJ_AMT must
			// be text the Money constructor accepts.
			adjAmt = new Money(parts[2].trim(), new Currency_Id("INR"));
			String adjType = parts[3].trim();
			String adjComment = parts[4].trim();
			Adjustment newAdj = null;
			CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();

			ServiceAgreement_Id sa_Id = new ServiceAgreement_Id(saId);
			// An unknown SA id sets the row to E instead of failing the unit. The run goes on, and
			// the row is not selected again.
			if (notNull(sa_Id.getEntity())) {
				AdjustmentType_Id adjustmentType_Id = new AdjustmentType_Id(adjType);
				// An unknown adjustment type is handled the same way as an unknown SA id.
				if (notNull(adjustmentType_Id.getEntity())) {

					// The adjustment is built straight from a DTO in INCOMPLETE status, holding
					// only the SA, type and amount.
					Adjustment_DTO adjdto = new Adjustment_DTO();
					adjdto.setServiceAgreementId(sa_Id);
					adjdto.setAdjustmentStatus(AdjustmentStatusLookup.constants.INCOMPLETE);
					adjdto.setAdjustmentTypeId(adjustmentType_Id);
					adjdto.setCurrentAmount(adjAmt);
				    // newEntity creates the adjustment. Its id is then used to attach the comment,
				    // and the row is set to C in the same committed unit.
				    newAdj = adjdto.newEntity();
					Adjustment_Id adj_Id = newAdj.getId();
					
					logger.info("-------------Created Adjustment Id : " + adj_Id.getIdValue().trim());

					// code to setComment to Adjustment
					setAdjComment(adj_Id, adjComment);
					// Update the Create Adj Status to Complete
					updateCreateAdjStatus("C", crtAdjId);

				} else {
					logger.info("-------------Invalid Adjustment Type:" + adjType);
					// Update the Create Adj Status to Error
					updateCreateAdjStatus("E", crtAdjId);
				}

			} else {
				logger.info("-----------Invalid Entity for SA Id :" + saId);
				// Update the Create Adj Status to Error
				updateCreateAdjStatus("E", crtAdjId);
			}

			logger.info("End Inside  CmCreateAdjustments executeWorkUnit(ThreadWorkUnit unit) method...........:"
					+ this.getSystemDateTime().getTime());

			// Always true: bad rows are reported through the E status, not through the return
			// value.
			return true;
		}

		/**
		 * Sets ADJ_STATUS on one CM_CRT_ADJ row. Status and id are bound by name, not spliced into
		 * the SQL. The statement is closed right after the update.
		 */
		private void updateCreateAdjStatus(String crtAdjStatus, String crtAdjId) {
			logger.info("Start CmCreateAdjustments updateCreateAdjStatus(String crtAdjStatus,String crtAdjId) method............");
			StringBuilder strQuery = new StringBuilder();

			strQuery.append(" UPDATE CM_CRT_ADJ SET ADJ_STATUS=:crtAdjStatus");
			strQuery.append(" WHERE CRT_ADJ_ID=:crtAdjId");
			PreparedStatement updateAdjStatus = createPreparedStatement(strQuery.toString());
			logger.info("---------UpdateAdjStatus Query:" + updateAdjStatus);
			updateAdjStatus.bindString("crtAdjStatus", crtAdjStatus, "ADJ_STATUS");
			updateAdjStatus.bindString("crtAdjId", crtAdjId, "CRT_ADJ_ID");
			updateAdjStatus.executeUpdate();

			if (updateAdjStatus != null) {
				updateAdjStatus.close();
			}
			updateAdjStatus = null;
			logger.info("End CmCreateAdjustments updateCreateAdjStatus(String crtAdjStatus,String crtAdjId) method............");
		}

		/**
		 * Reads the adjustment's DTO, sets its comment and writes it back with setDTO. The comment
		 * reaches the adjustment only through that setDTO call.
		 */
		private void setAdjComment(Adjustment_Id adjustment_Id, String comments) {
			logger.info("Start CmCreateAdjustments setAdjComment(Adjustment_Id adjustment_Id,String comments) method............");
			Adjustment_DTO adjustment_DTO = adjustment_Id.getEntity().getDTO();

			adjustment_DTO.setComments(comments);
			adjustment_Id.getEntity().setDTO(adjustment_DTO);

			logger.info("End CmCreateAdjustments setAdjComment(Adjustment_Id adjustment_Id,String comments) method............");
		}

	}
}
