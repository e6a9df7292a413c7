/*
 * Copies the status of WAM service requests into CCB field activities. getJobWork selects pending
 * activities of type NCWAM whose external id is not a single space, and makes one unit per
 * activity id. For each unit, the worker reads the WAM status row for that activity and service
 * request number, and maps the status text to an intermediate status code. The activity is also
 * set to COMPLETED when the status is CLOSED. When the activity's instructions contain "Payment",
 * approved work-order tasks of that request are moved to the PAYMENT RECEIVED phase.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : To update the status of SR from WAM to CCB
 */
public class CmUpdateWAMSRStatusOnCCB extends CmUpdateWAMSRStatusOnCCB_Gen {
	/**
	 * The local query declared in getJobWork shadows this field, so the field stays null.
	 */
	Query query = null;
	/**
	 * Static scratch slot shared by every instance; it holds one unit at a time and is nulled
	 * after each add.
	 */
	static ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
	static List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();

	public JobWork getJobWork() {

		// Replaced with a new list on each call, so units from an earlier call are not carried
		// over.
		threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		try {
			Query<FieldActivity> query = createQuery(
					"from FieldActivity fa  where fa.fieldActivityType in ('NCWAM')  and fa.fieldActivityStatus=:fieldActivityStatus and fa.externalId!=:srId ");
			query.bindLookup("fieldActivityStatus", FieldActivityStatusLookup.constants.PENDING);
			// The excluded value is a single space, so only activities whose external id is
			// exactly one space are filtered out by this condition.
			query.bindStringProperty("srId", FieldActivity.properties.externalId, " ");

			// The list is loaded only when the count is positive; with zero matches the job
			// returns an empty unit list.
			if (query.listSize() > 0l) {
				List<FieldActivity> faList = query.list();

				for (FieldActivity fa : faList) {
					FieldActivity_Id faId = fa.getId();
					if (faList.size() > 0) {

						threadWorkUnit = new ThreadWorkUnit();
						threadWorkUnit.setPrimaryId(faId);
						threadWorkUnitList.add(threadWorkUnit);
						threadWorkUnit = null;
					}
				}

			}
		} catch (Exception e) {
			// The exception is printed and swallowed, so the job still returns whatever units were
			// added before the failure.
			e.printStackTrace();
		}

		return this.createJobWorkForThreadWorkUnitList(threadWorkUnitList);

	}// END: Get JOB Work

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	public static class Worker extends CmUpdateWAMSRStatusOnCCB_Gen.CmUpdateWAMSRStatusOnCCBWorker_Gen {

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Reads the activity named by the unit, fetches its WAM status, updates the activity's
		 * DTO, and may update the work-order task table, all within one unit.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			FieldActivity_Id fa_Id = (FieldActivity_Id) unit.getPrimaryId();

			// Units whose activity can no longer be loaded are skipped and still count as
			// successful.
			if (notNull(fa_Id.getEntity())) {
				String srStatus = null;
				try {

					// START: Query to pull SR status from WAM
					PreparedStatement srStatuspreparedStatement = createPreparedStatement(
							" SELECT SASR.SERVICE_REQUEST_STATUS FROM IN_WAM_SA_SERVICE SASR WHERE SASR.FA_ID=:faId and SASR.SERVICE_REQUEST_NO=:srId ");
					// The activity id is bound directly as a string id for the FA_ID column.
					srStatuspreparedStatement.bindId("faId", (StringId) fa_Id);
					srStatuspreparedStatement.bindString("srId", fa_Id.getEntity().getExternalId().trim(), "SERVICE_REQUEST_NO");
					// The query is run to test for rows and read again through firstRow; when
					// several rows match, only the first status is used.
					if (srStatuspreparedStatement.list().size() > 0) {
						srStatus = srStatuspreparedStatement.firstRow().get("SERVICE_REQUEST_STATUS").toString().trim();

						// START: Updating latest status from WAM to CCB Intermediate status
						if (!isEmptyOrNull(srStatus)) {
							try {
								FieldActivity_DTO fa_Dto = fa_Id.getEntity().getDTO();

								/*
								 * Status details from WAM
								 * ACTIVE,CREATED,HELD,PENDING APPROVAL,CLOSED,CANCELLED,ON
								 * HOLD,IN PROGRESS,ASSIGNED,WORK ORDER
								 */
								/*
								 * XAI_INTERMEDIATE_STATUS details from CCB ACTV -
								 * Active,CANC - Cancel,COMP - Completed,CREA - Created,DRFT -
								 * Draft, HELD,PEND - Pending Approval
								 */

								if (srStatus.equalsIgnoreCase("ACTIVE")) {
									// Matching ignores case, so "Work Order" and "active" both
									// give ACTV; statuses with no branch, such as ON HOLD, IN
									// PROGRESS or ASSIGNED, leave the intermediate status as it
									// was, but the DTO is still written back.
									fa_Dto.setIntermediateStatus("ACTV");
								} else if (srStatus.equalsIgnoreCase("WORK ORDER")) {
									fa_Dto.setIntermediateStatus("ACTV");
								} else if (srStatus.equalsIgnoreCase("CREATED")) {
									fa_Dto.setIntermediateStatus("CREA");
								} else if (srStatus.equalsIgnoreCase("HELD")) {
									fa_Dto.setIntermediateStatus("HELD");
								} else if (srStatus.equalsIgnoreCase("PENDING APPROVAL")) {
									fa_Dto.setIntermediateStatus("PEND");
								} else if (srStatus.equalsIgnoreCase("CANCELLED")) {
									fa_Dto.setIntermediateStatus("CANC");
								} else if (srStatus.equalsIgnoreCase("CLOSED")) {
									fa_Dto.setIntermediateStatus("COMP");
									// CLOSED also moves the activity out of PENDING, so later runs
									// of getJobWork no longer select it.
									fa_Dto.setFieldActivityStatus(FieldActivityStatusLookup.constants.COMPLETED);
								}
								// The DTO is applied even when no branch matched, so the
								// write-back happens for every non-empty status.
								fa_Id.getEntity().setDTO((DataTransferObject) fa_Dto);

								if (!isBlankOrNull(fa_Dto.getInstructions())) {
									System.out.println("Test");
									// The check is case-sensitive, so instructions containing only
									// "payment" in lower case skip the task update.
									if (fa_Dto.getInstructions().contains("Payment")) {
										System.out.println("Test");
										// Every task of the request with status APPROVED is
										// updated; zero matching tasks is not an error.
										PreparedStatement updateServiceRequest = createPreparedStatement(
												" update IN_SA_WORK_ORDER_TASK set TASK_PHASE='PAYMENT RECEIVED'  where SERVICE_REQUEST_NO=:srId  and TASK_STATUS=:status ");
										updateServiceRequest.bindString("srId", fa_Id.getEntity().getExternalId().trim(), "SERVICE_REQUEST_NO");
										updateServiceRequest.bindString("status", "APPROVED", "TASK_STATUS");
										updateServiceRequest.executeUpdate();
									}
								}
							} catch (Exception e) {
								// Printed, and the unit is reported as failed so its changes are
								// not committed.
								e.printStackTrace();
								return false;
							}

							// END: Updating latest status from WAM to CCB Intermediate
							// status
						}
					}
				} catch (Exception e) {
					// An exception from the lookup or binding is printed and control falls through
					// to return true, so the unit counts as successful.
					e.printStackTrace();
				}
			}
			// True, including when the activity is gone or no status row was found.
			return true;
		}

		private void updatePaymentDetail(String srNumber) {
		}

	}
}
