/*
 * Moves pending meter reads from pre-upload staging tables into the meter read upload staging.
 * getJobWork makes one work unit per header in status "P". Each worker then loads that header's
 * pending detail rows and, for each row, writes a meter read upload record, its register readings
 * and its remarks, then marks the detail "C". Register readings take the eight-TOU path when the
 * meter's configuration type is in the comma-separated list from the job parameters, and the
 * standard path otherwise. Each header finally gets the count of rows whose register readings were
 * staged.
 */
package com.norritec.cm.domain.interfaces.mdas.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.interfaces.mdas.commonUtil.CmAmrCommonUtil;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpDtl;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpHdr_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CmMdasMtrReadConsuming extends CmMdasMtrReadConsuming_Gen {

	public static final Logger logger = LoggerFactory.getLogger(CmMdasMtrReadConsuming.class);

	public JobWork getJobWork() {

		logger.info("*** Start TimeStamp- getJobWork() ***" + new Timestamp(System.currentTimeMillis()));
		logger.info("------Start getJobWork() method--@version 1.1--------");
		CmAmrCommonUtil amrCommonUtil1 = new CmAmrCommonUtil();
		List<CmAmrUpHdr_Id> uploadHdrIdList = amrCommonUtil1.getPendingRecordsFrmPreUpldStgHdr("P");

		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();

		// Each pending header id becomes its own work unit, so threads process headers
		// independently of one another.
		if (uploadHdrIdList.size() > 0) {
			for (CmAmrUpHdr_Id id : uploadHdrIdList) {
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(id);
				threadWorkUnitList.add(threadWorkUnit);
			}
			logger.info("------End getJobWork() method--@version 1.1--------");
			logger.info("*** End TimeStamp- getJobWork() ***" + new Timestamp(System.currentTimeMillis()));
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
		} else {
			logger.info("*** There are no data in CCB upload pre staging table with Pending status ***");
			logger.info("------End getJobWork() method--@version 1.1--------");
			// With no pending headers the run records an error, yet it still returns a job work
			// built from whatever setReturnOfGetJobWork gives back for the empty list.
			addError(MessageRepository.noMtrReadingDataInPreUpldStg());
			threadWorkUnitList = amrCommonUtil1.setReturnOfGetJobWork(threadWorkUnitList);
			logger.info("*** End TimeStamp- getJobWork() ***" + new Timestamp(System.currentTimeMillis()));
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
		}

	}

	public Class<CmMdasMtrReadConsumingWorker> getThreadWorkerClass() {
		return CmMdasMtrReadConsumingWorker.class;
	}

	public static class CmMdasMtrReadConsumingWorker extends CmMdasMtrReadConsuming_Gen.CmMdasMtrReadConsumingWorker_Gen {

		/**
		 * CommitEveryUnitStrategy is built around this worker and is chosen once per worker.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			logger.info("*** Start TimeStamp- executeWorkUnit() ***" + new Timestamp(System.currentTimeMillis()));
			logger.info("-----Start in executeWorkUnit()--@version 1.1 ***");
			String mtrConfigType = null;
			// The whole value is trimmed and then split on commas, but the pieces are not trimmed.
			// For example, "A,B" gives ["A","B"], while "A, B" gives " B", which never equals a
			// trimmed type id.
			mtrConfigType = getParameters().getMtrConfigType().trim();
			String mtrCofigList[] = mtrConfigType.split(",");
			logger.info("-----mtrConfigType Fetched from soft Parameter ***" + mtrConfigType);

			Boolean mtrConfigChk = false;

			// Counts detail rows whose register readings were staged; the total is written to the
			// header once all rows are done.
			int counter = 0;
			Boolean populatedRegReadStag = false;
			Boolean populatedReadRemStag = false;
			CmAmrUpHdr_Id upHdr_Id = (CmAmrUpHdr_Id) unit.getPrimaryId();
			CmAmrCommonUtil amrCommonUtil2 = new CmAmrCommonUtil();
			// Only this header's detail rows still in status "P" are loaded.
			List<CmAmrUpDtl> uploadDtlList = amrCommonUtil2.getAllReadsFrmPreUpldStgDtl(upHdr_Id, "P");
			List<CmAmrCommonUtil.RegisterDetail> registerDtlList;

			if (uploadDtlList.size() > 0) {
				for (CmAmrUpDtl upDtlObj : uploadDtlList) {
					mtrConfigChk = false;
					registerDtlList = amrCommonUtil2.getRegisterDetails(upDtlObj.getBadgeNumber().trim());
					// A badge number with no register details (sequence, unit of measure, TOU)
					// skips the row: nothing is staged and this code leaves the row's status
					// unchanged.
					if (registerDtlList.size() > 0) {
						MeterReadUpload_Id mtrReadUploadId = amrCommonUtil2.populateMtrReadStageUp(upDtlObj);
						logger.info("*** mtrReadUploadId ***" + mtrReadUploadId);
						mtrConfigChk = mtrConfigChk(mtrCofigList, upDtlObj);
						// A null upload id means no meter read record was written, so register
						// readings and remarks are not attempted for this row.
						if (!isNull(mtrReadUploadId)) {
							populatedRegReadStag = false;
							// Both staging methods take the same detail row, upload id and
							// register list; only the configuration-type match decides between
							// them.
							if (mtrConfigChk) {
								populatedRegReadStag = amrCommonUtil2.populateRegReadingStageUpEightTod(upDtlObj,
										mtrReadUploadId, registerDtlList);
							} else {
								populatedRegReadStag = amrCommonUtil2.populateRegReadingStageUp(upDtlObj,
										mtrReadUploadId, registerDtlList);
							}
							logger.info("*** populatedRegReadStag ***" + populatedRegReadStag);
							// Remarks, the link from detail to upload id, and status "C" follow
							// only when register readings were staged. The remark result is only
							// logged, so a row still counts even if its remark fails.
							if (populatedRegReadStag) {
								populatedReadRemStag = amrCommonUtil2.populateMtrReadRemarkStageUp(upDtlObj,
										mtrReadUploadId);
								logger.info("*** populatedReadRemStag ***" + populatedReadRemStag);
								amrCommonUtil2.populateUpldChildMrStageUpId(upDtlObj.getId(), mtrReadUploadId);
								amrCommonUtil2.populateUpldChildStatus(upDtlObj.getId(), "C");
								counter = counter + 1;
								logger.info("*** counter ***" + counter);
							} else {
								logger.info("---------------------------------------------------------------");
								logger.info("*** Reading data could not be populated in CCB RR stagings ***");
								logger.info("*** Details are as below ***");
								logger.info("*** Binder code is ***" + upHdr_Id.getEntity().getBillCycle());
								logger.info("*** Badge number is ***" + upDtlObj.getBadgeNumber().trim());
								logger.info("---------------------------------------------------------------");
							}
						} else {
							logger.info("---------------------------------------------------------------");
							logger.info("*** Reading data could not be populated in CCB MR stagings ***");
							logger.info("*** Details are as below ***");
							logger.info("*** Binder code is ***" + upHdr_Id.getEntity().getBillCycle());
							logger.info("*** Badge number is ***" + upDtlObj.getBadgeNumber().trim());
							logger.info("---------------------------------------------------------------");
						}
					} else {
						logger.info("---------------------------------------------------------------------");
						logger.info(
								"*** No SEQ ,UOM, TOU existing for this Badge number ***" + upDtlObj.getBadgeNumber().trim());
						logger.info("*** Binder code is ***" + upHdr_Id.getEntity().getBillCycle());
						logger.info("---------------------------------------------------------------------");
					}
				}
			} else {
				logger.info("---------------------------------------------------------------------");
				logger.info("*** NO records in CCB upload dtls pre staging against uploadId with P status***"
						+ upHdr_Id.getIdValue().trim());
				logger.info("---------------------------------------------------------------------");
			}
			// Updating the header table
			amrCommonUtil2.populateNoOfRecordUploaded(upHdr_Id, counter);
			logger.info("*** End TimeStamp- executeWorkUnit() ***" + new Timestamp(System.currentTimeMillis()));
			// Returns true whatever happened to single rows. Row failures are only logged, and the
			// header count written just above is updated for every unit, even with zero rows; for
			// example, 3 of 5 rows staged stores 3.
			return true;

		}

		// True when the meter's configuration type is one of the configured types
		private Boolean mtrConfigChk(String[] mtrCofigList, CmAmrUpDtl upDtlObj) {
			Boolean mtrConfigChk = false;
			MeterConfiguration mtrConfig;
			List<String> mtrConfiglist = Arrays.asList(mtrCofigList);
			Meter_Id mtrId;
			String mtrIdStr;
			// The configuration lookup uses the detail row's meter id, not the badge number used
			// earlier to find register details.
			mtrIdStr = upDtlObj.getMeter().trim();
			logger.info("***---Meter Id fetched from the Detail table ---***" + mtrIdStr);
			mtrId = new Meter_Id(mtrIdStr);

			StringBuilder hql = new StringBuilder();
			
			// The query has no ordering, so if a meter has several configurations, this code does
			// not decide which row firstRow picks.
			hql.append("From MeterConfiguration mtrConfig where mtrConfig.meter.id = :meterId ");
			Query<MeterConfiguration> query = createQuery(hql.toString());
			query.bindId("meterId", (StringId) mtrId);
			mtrConfig = query.firstRow();

			// When no configuration is found the result is false, so the row takes the standard
			// staging path. The configuration type id is trimmed before it is compared with the
			// list entries.
			if (!(isNull(mtrConfig)) && (mtrConfiglist.contains(mtrConfig.getMeterConfigurationType().getId().getIdValue().trim()))) {
				mtrConfigChk = true;
			}
			return mtrConfigChk;
		}
	}
}
