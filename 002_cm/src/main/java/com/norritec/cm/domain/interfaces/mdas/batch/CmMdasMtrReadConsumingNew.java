package com.norritec.cm.domain.interfaces.mdas.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.sql.PreparedStatement;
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
import java.util.Iterator;
import java.util.List;

/*
 * Batch job for consuming the meter reading data from the pre staging tables into the CCB staging tables for MDAS AMR.
 * The "MtrConfigType" soft parameter decides whether the reading is sent as a BILL TOD or a VALIDATION TOD.
 */
public class CmMdasMtrReadConsumingNew extends CmMdasMtrReadConsumingNew_Gen {
	
	public static final Logger logger = LoggerFactory.getLogger(CmMdasMtrReadConsumingNew.class);
	
	public JobWork getJobWork() {
		logger.info("*** Start TimeStamp- getJobWork() ***" + new Timestamp(System.currentTimeMillis()));
		logger.info("------Start getJobWork() method--@version 1.1--------");
	
		//Get the pending Upload Header Ids from the pre staging header table.
		CmAmrCommonUtil amrCommonUtil1 = new CmAmrCommonUtil();
		// One work unit is created per pending header, so each upload header is processed by
		// exactly one thread.
		List<CmAmrUpHdr_Id> uploadHdrIdList = amrCommonUtil1.getPendingRecordsFrmPreUpldStgHdr("P");
		
		//Create worker threads for the returned Upload Header Ids and parallel process them.
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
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
			// An error is recorded when nothing is pending, but a job work is still built from the
			// list the util returns.
			addError(MessageRepository.noMtrReadingDataInPreUpldStg()); //There are no pending Meter reading data in CCB upload pre staging table
			threadWorkUnitList=amrCommonUtil1.setReturnOfGetJobWork(threadWorkUnitList);
			logger.info("*** End TimeStamp- getJobWork() ***" + new Timestamp(System.currentTimeMillis()));
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
		}
	}

	public Class<CmMdasMtrReadConsumingWorker> getThreadWorkerClass() {
		return CmMdasMtrReadConsumingWorker.class;
	}

	public static class CmMdasMtrReadConsumingWorker extends CmMdasMtrReadConsumingNew_Gen.CmMdasMtrReadConsumingNewWorker_Gen{

		public ThreadExecutionStrategy createExecutionStrategy() {
			// A commit happens after each work unit, so all staging inserts and status updates for
			// one upload header commit together.
			return new CommitEveryUnitStrategy(this);
		}

		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {		
			logger.info("*** Start TimeStamp- executeWorkUnit() ***" + new Timestamp(System.currentTimeMillis()));
			logger.info("-----Start in executeWorkUnit()--@version 1.1 ***" );		
			String mtrConfigType = null;
			mtrConfigType= 	getParameters().getMtrConfigType().trim();
			// The string is trimmed only at its ends, so list entries must have no spaces around
			// the commas. Each entry is compared exactly with the trimmed configuration type id.
			String[] mtrCofigList = mtrConfigType.split(",");
			logger.info("-----mtrConfigType Fetched from soft Parameter ***" + mtrConfigType);
			
			//From the Upload Header Id get all the reads from the Upload pre Staging Table DTL.
			//Get register data using the Badge Number for a reading.
			//Populate the CCB staging tables.
			int counter = 0;
			List <String > pendAcctId = null;
			pendAcctId = new ArrayList <>();
			CmAmrUpHdr_Id upHdr_Id = (CmAmrUpHdr_Id) unit.getPrimaryId();
			CmAmrCommonUtil amrCommonUtil2 = new CmAmrCommonUtil();
			List<CmAmrUpDtl> uploadDtlList = amrCommonUtil2.getAllReadsFrmPreUpldStgDtl(upHdr_Id, "P");
			if (uploadDtlList.size() > 0) {
				for (CmAmrUpDtl upDtlObj : uploadDtlList) {
					Boolean mtrConfigChk = false;
					List<CmAmrCommonUtil.RegisterDetail> registerDtlList = amrCommonUtil2.getRegisterDetails(upDtlObj.getBadgeNumber().trim());
					if (registerDtlList.size() > 0) {
						//populate the Meter reading upload staging table.
						MeterReadUpload_Id mtrReadUploadId = amrCommonUtil2.populateMtrReadStageUp(upDtlObj);
						logger.info("*** mtrReadUploadId ***" + mtrReadUploadId);
						// Meters whose configuration type is in the soft parameter list use the
						// eight-TOD register population. All other meters use the standard one.
						mtrConfigChk = mtrConfigChk(mtrCofigList, upDtlObj);  //Check whether the meter is configured as Bill TOD.
						// A null id means the meter read staging row was not created, so register
						// and remark staging are skipped for this read.
						if (!isNull(mtrReadUploadId)) {
							boolean populatedRegReadStag = false;
							if(mtrConfigChk){
								populatedRegReadStag = amrCommonUtil2.populateRegReadingStageUpEightTod(upDtlObj, mtrReadUploadId, registerDtlList);
							}else{
								populatedRegReadStag = amrCommonUtil2.populateRegReadingStageUp(upDtlObj, mtrReadUploadId, registerDtlList);
							}
							logger.info("*** populatedRegReadStag ***" + populatedRegReadStag);
							if (populatedRegReadStag) {
								boolean populatedReadRemStag = amrCommonUtil2.populateMtrReadRemarkStageUp(upDtlObj, mtrReadUploadId);
								logger.info("*** populatedReadRemStag ***" + populatedReadRemStag);
								// This counts reads whose register readings were staged, whether
								// or not the remark staging succeeded. The total is stored on the
								// header below.
								counter = counter +1;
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
						// The read's own request id, so another read of the same account that was
						// staged is not set back to pending with it.
						pendAcctId.add(upDtlObj.getId().getAmrReqId()); //Add the request ids of the reads which are not having SEQ etc								

						logger.info("---------------------------------------------------------------------");
						logger.info("*** No SEQ ,UOM, TOU existing for this Badge number ***" + upDtlObj.getBadgeNumber().trim());
						logger.info("*** Binder code is ***" + upHdr_Id.getEntity().getBillCycle());
						logger.info("---------------------------------------------------------------------");
					}

				}				
				logger.info("*** Start TimeStamp- populateUpldChildStatus() ***");			
				try{
					// Every detail row of this upload is set to 'C', including rows not fetched as
					// 'P'. This must run before the reset to 'P' below, or reads with no register
					// details would be left complete and never retried.
					PreparedStatement prep = createPreparedStatement("update CM_AMRUP_DTL set UPD_STATUS='C' where UPLD_ID=:upldId");
					prep.bindId("upldId", upHdr_Id);  
					prep.executeUpdate();										
				}catch(RuntimeException e){
					logger.info("*** Error during populating status to complete in to upload child obj ***");
					logger.info("*** Error ***"+e.getStackTrace());
				}
				logger.info("*** End TimeStamp- populateUpldChildStatus() ***");
				
			} else {
				logger.info("---------------------------------------------------------------------");
				logger.info("*** NO records in CCB upload dtls pre staging against uploadId with P status***" + upHdr_Id.getIdValue().trim());				
				logger.info("---------------------------------------------------------------------");
			}
			//Set the status back to P for the reads for which there is no SEQ, TOU and UOM existing, so they get processed on a later run.
			StringBuilder acctListStr = new StringBuilder(); 
			if (!isNull(pendAcctId) && pendAcctId.size() > 0) {
				Iterator < String > acctIdIterate = pendAcctId.iterator();
				int count = 0;
				String acctId = null;
				List<String> bindAcctIds = new ArrayList<>();
				while (acctIdIterate.hasNext()) {
					acctId = acctIdIterate.next().trim(); 					
					if (notNull(acctId)){						
						if (count != 0) {
							acctListStr.append(",");
						}
						// The placeholders are numbered the same way as bindAcctIds, because count
						// only grows when an id is added. For example, ids A1 and A2 give "(
						// :acctId0,:acctId1)", bound as acctId0=A1 and acctId1=A2.
						acctListStr.append(":acctId");
						acctListStr.append(count);
						bindAcctIds.add(acctId);
						count++;																
					}
				}				
				// Only reads with no register details go back to 'P', by their request id. Reads whose
				// MR or RR staging failed stay 'C' and are not picked up again.
				PreparedStatement prep = createPreparedStatement("update CM_AMRUP_DTL set UPD_STATUS='P' where UPLD_ID=:upldId and REQ_ID IN ( " + acctListStr.toString() + ")");
				prep.bindId("upldId", upHdr_Id);
				for (int i = 0; i < bindAcctIds.size(); i++) {
					prep.bindString("acctId" + i, bindAcctIds.get(i), "REQ_ID");
				}
				prep.executeUpdate();
			}
			//Update the no of lineitems uploaded
			amrCommonUtil2.populateNoOfRecordUploaded(upHdr_Id, counter);
			
			logger.info("*** End TimeStamp- executeWorkUnit() ***" + new Timestamp(System.currentTimeMillis()));			
			// This always returns true, so a read that cannot be staged never aborts the thread.
			// Such failures appear only in the log.
			return true;
		}

		//Tells whether the meter being checked has one of the configured meter configuration types (Bill TOD meter).
		private Boolean mtrConfigChk(String[] mtrCofigList, CmAmrUpDtl upDtlObj) {
			
			Boolean mtrConfigChk = false;			
			List<String> mtrConfiglist = Arrays.asList(mtrCofigList);			
			String mtrIdStr = upDtlObj.getMeter().trim();
			logger.info("***---Meter Id fetched from the Detail table ---***" + mtrIdStr);		
			Meter_Id mtrId = new Meter_Id(mtrIdStr);
			StringBuilder str = new StringBuilder();
		    str.append("From MeterConfiguration mtrConfig ");
		    str.append("where mtrConfig.meter.id = :meterId ");
		    Query < MeterConfiguration> query = createQuery(str.toString());
		    query.bindId("meterId", mtrId);
			// Only the first configuration row for the meter is checked, and the query sets no
			// ordering.
			MeterConfiguration mtrConfig = query.firstRow();
			// A meter with no configuration row returns false and takes the standard population
			// path.
			if (!isNull(mtrConfig) && mtrConfiglist.contains(mtrConfig.getMeterConfigurationType().getId().getIdValue().trim())) {
				mtrConfigChk = true;			
		}	
		return mtrConfigChk;
		}
	}
}
