/*
 * Batch job that turns pending CMRI upload detail records into CCB meter-read staging data.
 * getJobWork asks CmCmriCommonUtil for the ids of detail records with status "P" and wraps each id
 * in its own ThreadWorkUnit. The framework then passes each unit to a Worker. The Worker looks up
 * the meter's registers, fills the meter read, register read and remark staging, and then links
 * and marks the detail record. A record that cannot be staged is reported only through log lines
 * here, because every unit returns true.
 */
package com.norritec.cm.domain.cmri.upload.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_Id;
import com.norritec.cm.domain.cmri.upload.maintObj.CmCmrUpDtl;
import com.norritec.cm.domain.cmri.upload.maintObj.CmCmrUpDtl_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Version 			: 1.1
 */

public class CmCmriMtrUpload extends
		CmCmriMtrUpload_Gen {

	/**
	 * Static, so the nested Worker class writes to the same logger as the job.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CmCmriMtrUpload.class);

	public JobWork getJobWork() {

		logger.info("------Start getJobWork() method--@version 1.1--------");
		// declare variables
		CmCmriCommonUtil cmriCommonUtil = new CmCmriCommonUtil();
		// "P" selects the rows the log message below calls pending; the result must not be null,
		// since size() is called on it directly.
		List<CmCmrUpDtl_Id> uploadHdrIdList = cmriCommonUtil
				.getPendingRecordsFrmPreUpldStgHdr("P");
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		ThreadWorkUnit threadWorkUnit = null;

		// Process only if there is data to Upload

		if (uploadHdrIdList.size() > 0) {
			// Each detail id becomes a separate unit, so records are handed to workers one at a
			// time and a failure on one does not stop the others.
			for (CmCmrUpDtl_Id upHdr_Id : uploadHdrIdList) {
				threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(upHdr_Id);
				threadWorkUnitList.add(threadWorkUnit);
			}
			logger.info("------End getJobWork() method--@version 1.1--------");
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
		} else {
			logger
					.info("*** There are no data in CCB upload pre staging table with Pending status ***");
			logger.info("------End getJobWork() method--@version 1.1--------");

			// With nothing pending, an error is added through addError, and the empty list is
			// passed through setReturnOfGetJobWork; whatever that returns is what the job work is
			// built from.
			addError(MessageRepository.noMtrReadingDataInPreUpldStg());
			threadWorkUnitList = cmriCommonUtil
					.setReturnOfGetJobWork(threadWorkUnitList);
			logger.info("*** End TimeStamp- getJobWork() ***" + new Timestamp(System.currentTimeMillis()));
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
		}

	}

	/**
	 * Tells the framework which class to instantiate to run executeWorkUnit for each unit.
	 */
	public Class<CmCmriMtrUpload.Worker> getThreadWorkerClass() {
		return CmCmriMtrUpload.Worker.class;
	}

	public static class Worker extends
			CmCmriMtrUpload_Gen.CmCmriMtrUploadWorker_Gen {

		/**
		 * Returns a CommitEveryUnitStrategy built on this worker instance.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * The steps must run in this order: register details are needed for register read staging,
		 * and the meter read staging id from step two is needed by every later step, so each step
		 * runs only if the one before it succeeded.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {

			logger.info("*** Start TimeStamp- executeWorkUnit() ***" + new Timestamp(System.currentTimeMillis()));
			logger.info("-----Start in executeWorkUnit()--@version 1.1 ***");
			int counter = 0;
			// getJobWork stored a CmCmrUpDtl_Id as the primary id, so this cast holds for units
			// built by that method.
			CmCmrUpDtl_Id upHdr_Id = (CmCmrUpDtl_Id) unit.getPrimaryId();
			CmCmrUpDtl uploadDtlList = upHdr_Id.getEntity();

			CmCmriCommonUtil cmriCommonUtil = new CmCmriCommonUtil();
			// The badge number is trimmed before the lookup; an empty result ends the unit with
			// only a log entry.
			List<CmCmriCommonUtil.RegisterDetail> registerDtlList = 
				cmriCommonUtil.getRegisterDetails(uploadDtlList
					.getBadgeNumber().trim());
			if (registerDtlList.size() > 0) {
				
				MeterReadUpload_Id mtrReadUploadId = cmriCommonUtil
											.populateMtrReadStageUp(uploadDtlList);
				logger.info("*** mtrReadUploadId ***" + mtrReadUploadId);
				// A null id means no meter read staging row was created, so register and remark
				// staging are skipped.
				if (!(isNull(mtrReadUploadId))) {
					boolean populatedRegReadStag = cmriCommonUtil
							.populateRegReadingStageUp(uploadDtlList,
									mtrReadUploadId, registerDtlList);
					logger.info("*** populatedRegReadStag ***" + populatedRegReadStag);
					if (populatedRegReadStag) {
						// The remark result is only logged; linking and the status update below
						// run whether it is true or false.
						boolean populatedReadRemStag = cmriCommonUtil
								.populateMtrReadRemarkStageUp(uploadDtlList,
										mtrReadUploadId);
						logger.info("*** populatedReadRemStag ***" + populatedReadRemStag);
						// The detail record is first linked to the new meter read staging id, then
						// given status "C", but only on this success path.
						cmriCommonUtil.populateUpldChildMrStageUpId(
								uploadDtlList.getId(), mtrReadUploadId);
						cmriCommonUtil.populateUpldChildStatus(
								uploadDtlList.getId(), "C");
						// counter is local and starts at 0 on every call, so the logged value is 1
						// whenever this line is reached.
						counter++;
						logger
								.info("*** counter ***" + counter);
					} else {
						logger
								.info("---------------------------------------------------------------");
						logger
								.info("*** Reading data could not be populated in CCB RR stagings ***");
						logger
								.info("*** Details are as below ***");
						logger
								.info("*** Binder code is ***"
										+ upHdr_Id.getEntity().getBillCycle());
						logger
								.info("*** Badge number is ***"
										+ uploadDtlList.getBadgeNumber()
												.trim());
						logger
								.info("---------------------------------------------------------------");
					}

				} else {
					logger
							.info("---------------------------------------------------------------");
					logger
							.info("*** Reading data could not be populated in CCB MR stagings ***");
					logger
							.info("*** Details are as below ***");
					logger
							.info("*** Binder code is ***"
									+ upHdr_Id.getEntity().getBillCycle());
					logger
							.info("*** Badge number is ***"
									+ uploadDtlList.getBadgeNumber()
											.trim());
					logger
							.info("---------------------------------------------------------------");
				}
			} else {
				logger
						.info("---------------------------------------------------------------------");
				logger
						.info("*** No SEQ ,UOM, TOU existing for this Badge number ***"
								+ uploadDtlList.getBadgeNumber().trim());
				logger
						.info("*** Binder code is ***"
								+ upHdr_Id.getEntity().getBillCycle());
				logger
						.info("---------------------------------------------------------------------");
			}

			logger.info("*** End TimeStamp- executeWorkUnit() ***" + new Timestamp(System.currentTimeMillis()));
			// Returns true on every path, including the three failure branches above.
			return true;
		}
	}
}
