/*
 * Batch job that moves staged meter-read upload details into meter read upload records. getJobWork
 * turns the RETRY_ERROR, UPLOAD_ID and OUTMSG_ID parameters into one SQL selection and makes a
 * thread work unit for each upload-id and meter-id pair it returns. Worker.executeWorkUnit takes
 * one pair through these steps: business-component validation, a digit check of each reading
 * against the meter's registers, and a lookup of the latest meter configuration's registers. It
 * then either creates a MeterReadUpload with its remark and per-register rows and marks the detail
 * 'C', or marks the detail 'E'. After every unit it recounts the completed details against the
 * header's expected total and sets the header status to 'C' or 'E'.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.MeterReadUploadStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.businesscomp.CmBusinessComponentMrUpldBatch;
import com.norritec.cm.domain.metering.meterReads.businesscomp.CmBusinessComponentMrUpldBatch_Impl;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrUpDtl;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrUpDtl_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrUpHdr_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * The batch runs in two phases: getJobWork runs once to build the work list, then Worker processes
 * each unit in that list.
 */
public class CmMrUpldBatch extends CmMrUpldBatch_Gen {
	
	/**
	 * Static and shared, so messages from both getJobWork and Worker go under this class's logger.
	 */
	public static Logger logger = LoggerFactory
			.getLogger(CmMrUpldBatch.class);

	/**
	 * Builds the selection from the parameters, binds whichever ID the chosen branch needs, and
	 * wraps each result row's composite key in a ThreadWorkUnit.
	 */
	public JobWork getJobWork() {
		// Start-of-run seconds value; used only in the timing log line at the end of this method.
		Integer Isec = getSystemDateTime().getTime().getSeconds();
		logger.info("Main Started      " + getSystemDateTime().getTime());
		//Checking on Parameters
		CmMrUpHdr_Id uploadId = isBlankOrNull(getParameters().getUPLOAD_ID()) ? null : new CmMrUpHdr_Id(getParameters().getUPLOAD_ID());
		// A blank or null OUTMSG_ID gives a null id, so the out-message filter further down is
		// skipped.
		Cmchkpradt_Id outMessageId = isBlankOrNull(getParameters().getOUTMSG_ID()) ? null : new Cmchkpradt_Id(getParameters().getOUTMSG_ID());
		// Instantiate work unit list.
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();;

			// Stays a single space unless a branch below assigns it, and both bind holders stay
			// null unless a branch picks one specific ID. This decides which bindId calls run
			// later.
			String queryString = " ";
			CmMrUpHdr_Id uploadIdBind = null;
			Cmchkpradt_Id outMessageIdBind = null;
			// RETRY_ERROR is required: when it is null the outer else records a batch error, and
			// only "Y" or "N" (in any case) select a query branch.
			String retryError = getParameters().getRETRY_ERROR();
         if (notNull(retryError)){

			// Base selection. The upload and download headers must report equal totals, the bill
			// cycle code must match across download, upload and pre-audit check, and the check's
			// PRE_CHK_ID must equal the upload's OUTMSG_ID. It also requires BINDER_STATUS 'INIT',
			// and it returns one row for each detail.
			StringBuffer querySelect=new StringBuffer(" select DTL.UPLOAD_ID, DTL.MTR_ID from  CM_MR_UP_HDR UP, CM_MR_DWN_HDR DWN, CM_MR_UP_DTL DTL, CM_CHK_PRADT ADT ")
					.append(" where UP.TOT_REC_UP= DWN.TOT_REC_DW and ADT.BILL_CYC_CD=DWN.BILL_CYC_CD  and ADT.BILL_CYC_CD=UP.BILL_CYC_CD ")
					.append(" and UP.UPLOAD_ID = DTL.UPLOAD_ID and UP.OUTMSG_ID = DWN.OUTMSG_ID  and ADT.PRE_CHK_ID=UP.OUTMSG_ID ")
					.append(" and BINDER_STATUS='INIT' ");
			// Retry mode picks details still pending or already in error, so details that failed
			// on an earlier run are processed again.
			if(retryError.equalsIgnoreCase("Y")){
				// StringBuffer.append changes querySelect itself and returns it, so querySelectY
				// is the same buffer; concatenating it with a String uses its toString.
				StringBuffer querySelectY =querySelect.append(" and DTL.upd_Status IN ('P','E') ");
				if (notNull(uploadId)) {

					// An upload id whose entity cannot be loaded is reported as a batch error
					// rather than used as a filter.
					if(notNull(uploadId.getEntity())){
					queryString = querySelectY+	 " and up.UPLOAD_ID = :uploadId ";
					uploadIdBind = uploadId;
					}else{
						logger.error("The Upload Id Entered is Invalid");
						addError(MessageRepository.BatchError("Value Entered in Upload_iD feild"));
					}
				} else {
					// Without an upload id, retry covers every header whose upload status is 'E'.
					queryString = querySelectY+ " and up.upld_Status = 'E' ";
					logger.info("Moving forward with records where upload status in E");
				}


			}else if(retryError.equalsIgnoreCase("N")){

				// Normal mode takes only 'P' details. The filters are tried in order: upload id
				// first, then out-message id, then all headers with upload status 'U'.
				StringBuffer querySelectN =querySelect.append(" and DTL.upd_Status ='P' ");
				if (notNull(uploadId)) {
					if(notNull(uploadId.getEntity())){
					queryString = querySelectN+ " and up.UPLOAD_ID = :uploadId";
					uploadIdBind = uploadId;

					}else{
						logger.error("The Upload Id Entered is Invalid");
						addError(MessageRepository.BatchError("Value Entered in Upload_iD feild"));
					}
				} else if (notNull(outMessageId)){
					// Same check as for the upload id: the out-message id must resolve to an
					// entity before it is bound.
					if(notNull(outMessageId.getEntity())){
					queryString = querySelectN+ " and up.OUTMSG_ID = :outMessageId";
					outMessageIdBind = outMessageId;

					}else{
						logger.error("The OutMessage_Id Entered is Invalid");
						addError(MessageRepository.BatchError("Value Entered in OutMessage_Id feild"));
					}
				}else {
					queryString = querySelectN+ "  and up.upld_Status = 'U'  ";
					logger.info("Moving forward with records where upload status in U");
				}
			}else
			{
				// Any value other than Y or N, for example "X", reaches this branch.
				logger.error("Value Entered in Retry Error feild is invalid only (Y/N) values are accepted");
				addError(MessageRepository.BatchError("Value Entered in Retry Error feild is invalid only (Y/N) values are accepted"));
			}
         }
         else
         {
        	 // Reached when RETRY_ERROR is null; no query branch runs.
        	 logger.error("Retry_Error value is MANDATORY");
        	 addError(MessageRepository.BatchError("Value Entered in Retry Error feild is MANDATORY"));
         }

		logger.info("Query to fetch records is : "+queryString);

		try {
			// Only the bind holder set by the chosen branch is bound, and its name matches the
			// placeholder that branch appended.
			PreparedStatement preparedStatement = createPreparedStatement(queryString);
			if (notNull(uploadIdBind)) {
				preparedStatement.bindId("uploadId", uploadIdBind);
			}
			if (notNull(outMessageIdBind)) {
				preparedStatement.bindId("outMessageId", outMessageIdBind);
			}
			// Each row becomes one work unit, so a meter appears once for each matching detail
			// row.
			List<SQLResultRow> list_ = preparedStatement.list();
			for (SQLResultRow row : list_) {
				String uplId = null;
				String mtrId = null;
				// Both values are trimmed, so trailing blanks in the column values do not end up
				// in the IDs.
				uplId = String.valueOf(row.get("UPLOAD_ID")).trim();
				mtrId = String.valueOf(row.get("MTR_ID")).trim();
				//Building Complex Entity Key and Adding in Work Unit.
				CmMrUpDtl_Id cmMeterUploadDetailId = new CmMrUpDtl_Id(new CmMrUpHdr_Id(uplId), new Meter_Id(mtrId));
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(cmMeterUploadDetailId);
				threadWorkUnitList.add(threadWorkUnit);
				logger.info("resultId:"+cmMeterUploadDetailId);
			}
		} catch (Exception e) {
			logger.info("catching Exception ======================");
			logger.error(e.getMessage());
			// After logging, the exception is rethrown, so no job work is returned for this run.
			throw e;

		}

		// End-of-run seconds value, compared with Isec only for the log line below.
		Integer fsec = getSystemDateTime().getTime().getSeconds();


			logger.info("Main Ended      " + getSystemDateTime().getTime());
			logger.info("Time Difference      " + fsec.compareTo(Isec));




		// An empty list still produces job work, just with no units to run.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * Tells the batch framework which class runs each work unit.
	 */
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * Processes one staged detail per call. Its statement fields and row list are reassigned
	 * inside each call rather than carried between units.
	 */
	public static class Worker
	extends
	CmMrUpldBatch_Gen.CmMrUpldBatchWorker_Gen {

		/**
		 * Each statement field is reassigned with createPreparedStatement right before use.
		 * preparedStatement12 serves both the 'E' updates and populateDetailStatus.
		 */
		private PreparedStatement preparedStatement = null;
		private PreparedStatement preparedStatement12 = null;
		private PreparedStatement preparedStatement13 = null;
		private PreparedStatement preparedStatement14 = null;
		private PreparedStatement preparedStatement15 = null;

		/**
		 * Replaced in each unit by the register read-sequence and UOM query result.
		 */
		private List<SQLResultRow> sqlRowList = new ArrayList<SQLResultRow>();

		/**
		 * Uses CommitEveryUnitStrategy, which commits per work unit rather than in larger groups.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Order of work: validate, digit-check and rescale the readings, find the latest
		 * configuration and its registers, then create the upload rows or mark the detail 'E',
		 * then recount the header. It returns true whenever it reaches the end; a failure inside
		 * the try shows up as an 'E' status and warnings, not as a false result.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit ) throws ThreadAbortedException, RunAbortedException{
			Integer Isec = getSystemDateTime().getTime().getSeconds();
			StringBuilder query = new StringBuilder();
			long countOfRecords = 0;
			String UOM_Cd = null;

			logger.info("Thread Started      " + getSystemDateTime().getTime());
			// Overwritten by the business component's result; afterwards only the digit check
			// below can lower it.
			boolean validateFlg = true;
			boolean headerStatusFlg = true;
			/********************************************************************************
			 * Query starts for selecting details from CM_MR_UP_DTL table.
			 *******************************************************************************/

			CmMrUpDtl_Id cmMeterUploadDetailId = (CmMrUpDtl_Id) unit.getPrimaryId();

			
			// Loaded once; supplies the readings, badge, remark and the bind values for every
			// status update in this unit.
			CmMrUpDtl cmMeterUploadDetailEntity = cmMeterUploadDetailId.getEntity();

			logger.info("Business Component CmBussinessComponentMrUpldBatch Started    " + getSystemDateTime().getTime());
			CmBusinessComponentMrUpldBatch bcobject=new CmBusinessComponentMrUpldBatch_Impl();
			// Its result decides whether the meter read upload is created.
			validateFlg = bcobject.Validating_MR_UP_DTL(cmMeterUploadDetailId);
			logger.info( " Business Component CmBussinessComponentMrUpldBatch Ended " + getSystemDateTime().getTime());



			// The detail's read source code wrapped as an id for the upload DTO.
			MeterReadSource_Id meterReadSourceId 	=new MeterReadSource_Id(cmMeterUploadDetailEntity.getMeterReadSource());
    		// The four readings may each be null; a null reading skips its check and stays null.
    		BigDecimal kva = cmMeterUploadDetailEntity.getRegReadKva();
    		BigDecimal kvah=cmMeterUploadDetailEntity.getRegReadKvah();
    		BigDecimal kw = cmMeterUploadDetailEntity.getRegReadKw();
    		BigDecimal kwh = cmMeterUploadDetailEntity.getRegReadKWH();

			logger.info("Read Digit Validation Started    " + getSystemDateTime().getTime());
			// digitFlg accumulates across the four readings: the first assignment sets it directly
			// and each later one is ANDed with the earlier result. One failed unit of measure
			// therefore fails the whole detail.
			boolean digitFlg=true;
    		// A non-zero reading is checked against the register's left-digit count and, if all
    		// checks so far passed, rescaled to the register's right-digit count. A zero reading
    		// only gets scale 1, so 0 or 0.00 becomes 0.0.
    		if(notNull(kva)){
    			if(kva.floatValue()!=0.0){
    			UnitOfMeasure_Id UOM_Id=new UnitOfMeasure_Id("KVA");
    			digitFlg = ValidatingUOMRegisterReadDigits( cmMeterUploadDetailEntity.getId().getMeterId(),UOM_Id,kva);
    			if(digitFlg){
    				kva=ConvertingRegisterRead( cmMeterUploadDetailEntity.getId().getMeterId(),UOM_Id,kva);
    			}
    			}
    			else
    				kva=kva.setScale(1, BigDecimal.ROUND_CEILING);
    		}
    		if(notNull(kvah)){
    			if(kvah.floatValue()!=0.0){
	    			UnitOfMeasure_Id UOM_Id=new UnitOfMeasure_Id("KVAH");
	    			digitFlg = ValidatingUOMRegisterReadDigits( cmMeterUploadDetailEntity.getId().getMeterId(),UOM_Id,kvah) && digitFlg;
	    			// Because digitFlg includes earlier results, a failed KVA check also skips
	    			// rescaling KVAH, KW and KWH.
	    			if(digitFlg){
	    				kvah=ConvertingRegisterRead( cmMeterUploadDetailEntity.getId().getMeterId(),UOM_Id,kvah);
	    			}
    			}
    			else
    				kvah=kvah.setScale(1, BigDecimal.ROUND_CEILING);
    		}
    		if(notNull(kw)){
    			if(kw.floatValue()!=0.0){
	    			UnitOfMeasure_Id UOM_Id=new UnitOfMeasure_Id("KW");
	    			digitFlg = ValidatingUOMRegisterReadDigits( cmMeterUploadDetailEntity.getId().getMeterId(),UOM_Id,kw) && digitFlg;
	    			if(digitFlg){
	    				kw=ConvertingRegisterRead( cmMeterUploadDetailEntity.getId().getMeterId(),UOM_Id,kw);
	    			}
    			}
    			else
    				kw=kw.setScale(1, BigDecimal.ROUND_CEILING);
    		}
    		if(notNull(kwh)){
    			if(kwh.floatValue()!=0.0){
	    			UnitOfMeasure_Id UOM_Id=new UnitOfMeasure_Id("KWH");
	    			digitFlg = ValidatingUOMRegisterReadDigits( cmMeterUploadDetailEntity.getId().getMeterId(),UOM_Id,kwh) && digitFlg;
	    			if(digitFlg){
	    				kwh=ConvertingRegisterRead( cmMeterUploadDetailEntity.getId().getMeterId(),UOM_Id,kwh);
	    			}
    			}
    			else
    				kwh=kwh.setScale(1, BigDecimal.ROUND_CEILING);
    		}
    		// Any failed digit check forces the 'E' path below, even if the business component
    		// validated the row.
    		if(digitFlg==false)
    		{
    			validateFlg=false;
    			logger.error("*****Register Full Scale limit exceeded for MeterId" +cmMeterUploadDetailEntity.fetchIdMeter() );
    		}

    		query = new StringBuilder();
    		// Newest configuration first by effective date-time, so firstRow returns the current
    		// configuration for the meter.
    		query.append("select mtr_config_id from ci_mtr_config where mtr_id =:meterid order by eff_dttm desc");

    		preparedStatement15 = createPreparedStatement(query.toString());
    		preparedStatement15.bindEntity("meterid", cmMeterUploadDetailEntity.fetchIdMeter());


    		SQLResultRow meter_Config_Row = preparedStatement15.firstRow();

    		// The configuration id is trimmed before being wrapped, the same way the job keys are.
    		MeterConfiguration_Id mtr_Config_Id = new MeterConfiguration_Id(String.valueOf(meter_Config_Row.get("MTR_CONFIG_ID")).trim());

    		logger.info("Read Digit Validation Ended    " + getSystemDateTime().getTime());
    		logger.info("UOM and Sequence Query Started    " + getSystemDateTime().getTime());
    		query = new StringBuilder();
    		// Registers are matched to the chosen configuration through equal effective
    		// date-times. Each row gives a read sequence and a UOM code used to build one register
    		// reading row.
    		query.append("select reg.read_seq,reg.uom_cd from ci_reg reg,ci_mtr_config mtrConf");
    		query.append(" where reg.mtr_id =:meterid AND mtrConf.eff_dttm = reg.eff_dttm and  mtrConf.mtr_Config_ID =:mtr_Config_Id");

    		preparedStatement = createPreparedStatement(query.toString());
    		preparedStatement.bindEntity("meterid", cmMeterUploadDetailEntity.fetchIdMeter());
    		preparedStatement.bindId("mtr_Config_Id", mtr_Config_Id);

			//Instantiate a list
    		sqlRowList = preparedStatement.list();
    		logger.info("UOM and Sequence Query Ended    " + getSystemDateTime().getTime());


    		/********************************************************************************
			 * PUll the details from cm_mr_up_dtl and creating new Meter read in
			 * to isu. Begins here..
			 *******************************************************************************/
        try{
        	// Creation path: runs only when both the business-component and digit checks passed.
        	if(validateFlg){

    		logger.info("Meter Read Upload Started    " + getSystemDateTime().getTime());
			// Instantiate meter read upload dto.
			MeterReadUpload_Id meterReadUpload_Id = null;

			// Badge and read date-time come from the detail. The upload is created as PENDING and
			// usable on bill, and newEntity returns the MeterReadUpload whose id keys the remark
			// and register rows.
			MeterReadUpload_DTO meterReadUpload_dto = new MeterReadUpload_DTO();
			
			meterReadUpload_dto.setBadgeNumber(cmMeterUploadDetailEntity.getBadgeNumber());
			meterReadUpload_dto.setReadDateTime(cmMeterUploadDetailEntity.getReadDateTime());

			


			meterReadUpload_dto.setMeterReadSourceId(meterReadSourceId);
			meterReadUpload_dto.setCanUseOnBill(Bool.valueOf(true));
			meterReadUpload_dto
			.setMeterReadUploadStatus(MeterReadUploadStatusLookup.constants.PENDING);
			MeterReadUpload meterReadUpload = meterReadUpload_dto
			.newEntity();

			// The remark row is keyed by the trimmed remark code's entity plus the new upload. A
			// null remark makes trim throw, which lands in the catch below and marks the detail
			// 'E'.
			MeterReadRemarkUpload_DTO meterReadRemarkUpload_dto = new MeterReadRemarkUpload_DTO();
			// set the value for MeterReadRemarkUpload_DTO header entity
			meterReadRemarkUpload_dto
			.setId(new MeterReadRemarkUpload_Id(
					new MeterReaderRemark_Id(cmMeterUploadDetailEntity.getMeterReaderRemark().trim()).getEntity(),
					meterReadUpload));

			// create the new entity
			meterReadRemarkUpload_dto
			.newEntity();

			// The upload id links each register row below to this upload.
			meterReadUpload_Id = meterReadUpload.getId();
			logger.info("Meter Read Upload Id : " + meterReadUpload_Id);
			logger.info("<<<Upload in readerRemarkUpload staging started>>>.");

			// One register row per configured register, keyed by the upload and its read sequence.
			for (SQLResultRow row : sqlRowList) {
				
				String readSeq 	= null;
				UOM_Cd	= null;

				// The read sequence is parsed as a BigInteger; a non-numeric value throws into the
				// catch below.
				readSeq	= String.valueOf(row.get("READ_SEQ")).trim();
				UOM_Cd	= String.valueOf(row.get("UOM_CD")).trim();

				// The UOM code from the register row is used both to pick the reading and as the
				// row's unit.
				UnitOfMeasure_Id uomCd=new UnitOfMeasure_Id(UOM_Cd);
				BigInteger read_seq
				= new BigInteger(readSeq);

				ReaderRemarkUpload_DTO readerRemarkUpload_dto = new ReaderRemarkUpload_DTO();


				ReaderRemarkUpload_Id readerRemarkUpload_Id = new ReaderRemarkUpload_Id(
						meterReadUpload_Id.getEntity(), read_seq);


				readerRemarkUpload_dto.setId(readerRemarkUpload_Id);
				readerRemarkUpload_dto
				.setIsHighLowReviewed(Bool.TRUE);

				ReaderRemarkUpload readerRemarkUpload = null;

				readerRemarkUpload_dto
				.setReadType(ReadTypeLookup.constants.REGULAR);


				// Picks the reading that matches the register's UOM, ignoring case. A UOM outside
				// these four leaves the reading and unit unset, but the row is still created.
				if (UOM_Cd.equalsIgnoreCase("KWH"))
				{
					// The reading may be null when the detail had no value for this UOM.
					readerRemarkUpload_dto.setRegisterReading(kwh);
					readerRemarkUpload_dto.setUnitOfMeasureId(uomCd);
				}
				else if (UOM_Cd.equalsIgnoreCase("KW"))
				{
					readerRemarkUpload_dto.setRegisterReading(kw);
					readerRemarkUpload_dto.setUnitOfMeasureId(uomCd);
				}
				else if (UOM_Cd.equalsIgnoreCase("KVA"))
				{
					readerRemarkUpload_dto.setRegisterReading(kva);
					readerRemarkUpload_dto.setUnitOfMeasureId(uomCd);
				}
				else if (UOM_Cd.equalsIgnoreCase("KVAH"))
				{
					readerRemarkUpload_dto.setRegisterReading(kvah);
					readerRemarkUpload_dto.setUnitOfMeasureId(uomCd);
				}
				// Create the new entity
				readerRemarkUpload = readerRemarkUpload_dto
				.newEntity();

				logger.info("Register Read Upload :" + readerRemarkUpload);

			}



			logger.info("Meter Read Upload Ended    " + getSystemDateTime().getTime());
			/********************************************************************************
			 * Transaction ends here. Updating the upload status is
			 * Completed against the Upload Id and Meter Id in
			 * cm_mr_up_dtl table.
			 ******************************************************************************/

			// call the method to change the initial status to Completed
			logger.info("populateDetailStatus Started    " + getSystemDateTime().getTime());
			// Runs only after every register row was created without an exception; sets this
			// detail to 'C'.
			populateDetailStatus(cmMeterUploadDetailId);
			logger.info("populateDetailStatus Ended    " + getSystemDateTime().getTime());

        	}
        	else
			{
				// Validation failed: the detail is set to 'E' by direct SQL, and warnings name
				// both the upload and the meter.
				headerStatusFlg=false;
				logger.info("populateDetailStatus Started    " + getSystemDateTime().getTime());
				StringBuilder update = new StringBuilder();
				update.append("update cm_mr_up_dtl dtl ");
				update.append(" set dtl.upd_status = 'E'");
				update.append(" where dtl.upload_id =:uploadid ");
				update.append(" and dtl.mtr_id =:mtrid ");
				preparedStatement12 = createPreparedStatement(update.toString());
				preparedStatement12.bindEntity("uploadid",cmMeterUploadDetailEntity.fetchIdUpload() );
				preparedStatement12.bindEntity("mtrid", cmMeterUploadDetailEntity.fetchIdMeter() );
				preparedStatement12.executeUpdate();
				logger.error("Error for MeterId: "+ cmMeterUploadDetailEntity.fetchIdMeter() );
				addWarning(MessageRepository.BatchError("Error for UploadId "+cmMeterUploadDetailEntity.fetchIdUpload()));
				addWarning(MessageRepository.BatchError("Error for MeterId "+cmMeterUploadDetailEntity.fetchIdMeter()));
				startChanges();

				logger.info("populateDetailStatus Ended    " + getSystemDateTime().getTime());
				saveChanges();
			}
		} catch (Exception e) {
			// Any exception from the creation path ends here and takes the same 'E' update and
			// warnings as a validation failure.
			headerStatusFlg=false;
			StringBuilder update = new StringBuilder();
			update.append("update cm_mr_up_dtl dtl ");
			update.append(" set dtl.upd_status = 'E'");
			update.append(" where dtl.upload_id =:uploadid ");
			update.append(" and dtl.mtr_id =:mtrid ");
			preparedStatement12 = createPreparedStatement(update.toString());
			preparedStatement12.bindEntity("uploadid",cmMeterUploadDetailEntity.fetchIdUpload() );
			preparedStatement12.bindEntity("mtrid", cmMeterUploadDetailEntity.fetchIdMeter() );
			preparedStatement12.executeUpdate();
			logger.error("Error "+e +" for MeterId: "+ cmMeterUploadDetailEntity.fetchIdMeter() );
			logger.error("Error for MeterId: "+ cmMeterUploadDetailEntity.fetchIdMeter() );
			addWarning(MessageRepository.BatchError("Error for UploadId "+cmMeterUploadDetailEntity.fetchIdUpload()));
			addWarning(MessageRepository.BatchError("Error for MeterId "+cmMeterUploadDetailEntity.fetchIdMeter()));
			startChanges();
			saveChanges();
		}
			logger.info("populateHeaderStatus Started    " + getSystemDateTime().getTime());
			// Completed details minus total records expected for the upload; zero means all details are done
			StringBuilder getCount = new StringBuilder();
			// Example: a header expecting 10 records with 10 'C' details gives 0; with 9 it gives
			// -1.
			getCount.append("SELECT (SELECT COUNT(1) COUNT FROM CM_MR_UP_DTL DTL WHERE DTL.UPD_STATUS = 'C' AND DTL.UPLOAD_ID  = :dtlUploadId")
			.append(") - (SELECT TOT_REC_UP COUNT FROM CM_MR_UP_HDR HDR WHERE HDR.UPLOAD_ID = :hdrUploadId")
			.append(") COUNT_RECORDS FROM DUAL");

			preparedStatement13 = createPreparedStatement(getCount.toString());
			preparedStatement13.bindId("dtlUploadId", cmMeterUploadDetailId.getUploadId());
			preparedStatement13.bindId("hdrUploadId", cmMeterUploadDetailId.getUploadId());
			SQLResultRow row10 = preparedStatement13.firstRow();
			// The count is read through toString into a long before the zero test.
			countOfRecords = Long.valueOf(row10.get("COUNT_RECORDS").toString());


			// Only an exact match between completed details and the expected total marks the
			// header 'C'.
			if(0==countOfRecords)
			{
				StringBuilder updHeader = new StringBuilder();
				updHeader.append("update cm_mr_up_hdr hdr ");
				updHeader.append(" set hdr.upld_status = 'C'");
				updHeader.append(" where hdr.upload_id =:uploadid");
				preparedStatement14 = createPreparedStatement(updHeader.toString());
				preparedStatement14.bindEntity("uploadid", cmMeterUploadDetailEntity.fetchIdUpload());
				preparedStatement14.executeUpdate();

				logger.info("populateHeaderStatus Ended    " +
						getSystemDateTime().getTime());
				logger.info("Uplaod to Staging Completed for Upload Id : "+cmMeterUploadDetailEntity.fetchIdUpload().getId().getIdValue());
			}
			else
			{
				logger.info("populateHeaderStatus Started    " +
						getSystemDateTime().getTime());
				StringBuilder updHeader = new StringBuilder();
				updHeader.append("update cm_mr_up_hdr hdr ");
				updHeader.append(" set hdr.upld_status = 'E'");
				updHeader.append(" where hdr.upload_id =:uploadid");
				preparedStatement14 = createPreparedStatement(updHeader.toString());
				preparedStatement14.bindEntity("uploadid", cmMeterUploadDetailEntity.fetchIdUpload());
				preparedStatement14.executeUpdate();
				logger.info("populateHeaderStatus Ended    " +
						getSystemDateTime().getTime());
				logger.info("Uplaod to Staging in Error for Upload Id : "+cmMeterUploadDetailEntity.fetchIdUpload().getId().getIdValue());

			}

			// End-of-unit seconds value, used only in the timing log line.
			Integer fsec = getSystemDateTime().getTime().getSeconds();
			logger.info("Time Difference      " + fsec.compareTo(Isec));
			logger.info("Thread Ended      " + getSystemDateTime().getTime());


			// Also reached after the 'E' paths, since errors are recorded as status and warnings.
			return true;
		}

    	/**
    	 * Loads the first Register for this meter and UOM and compares the length of the reading's
    	 * integer part with that register's left-digit count. Example: 12345.6 has a
    	 * five-character integer part, so it passes with 5 left digits and fails with 4.
    	 */
    	boolean ValidatingUOMRegisterReadDigits(Meter_Id meter_Id , UnitOfMeasure_Id UOM_Id, BigDecimal RegisterRead)

    	{
    		String queryString3 = " ";
    		queryString3 = "from Register reg where reg.meterConfiguration.meter =:meter and reg.unitOfMeasure.id =:unitofmeasure";


    		Query<Register> RegisterDetails = this.createQuery(queryString3);

    		RegisterDetails.bindId("meter", meter_Id);
    		RegisterDetails.bindId("unitofmeasure", UOM_Id);
    		boolean digitFlg;
    		Register row = RegisterDetails.firstRow();
    		int left=(row.getNumberOfDigitsLeft()).intValue();
    		String Read = RegisterRead.toString();
    		// Splits on a literal dot, so "98.25" gives "98"; a reading with no dot keeps its
    		// whole string.
    		String RegisterLeft = Read.split("\\.")[0];
    		int Ldgt = RegisterLeft.length();
    		if(Ldgt<=left)
    			digitFlg=true;
    		else
    			digitFlg=false;
    		return digitFlg;
    	}
    	/**
    	 * Uses the same register lookup as the digit check and sets the reading's scale to the
    	 * register's right-digit count. Example: 12.5 with 3 right digits becomes 12.500.
    	 */
    	BigDecimal ConvertingRegisterRead(Meter_Id meter_Id , UnitOfMeasure_Id UOM_Id, BigDecimal RegisterRead){
    		String queryString = " ";
    		queryString = "from Register reg where reg.meterConfiguration.meter =:meter and reg.unitOfMeasure.id =:unitofmeasure";


    		Query<Register> RegisterDetails = this.createQuery(queryString);

    		RegisterDetails.bindId("meter", meter_Id);
    		RegisterDetails.bindId("unitofmeasure", UOM_Id);
    		Register row = RegisterDetails.firstRow();

    		int right=(row.getNumberOfDigitsRight()).intValue();
    		BigDecimal ConvertedRegisterRead = RegisterRead.setScale(right);
    		return ConvertedRegisterRead;
    	}

		/**
		 * Marks one detail, identified by upload id and meter id, as completed ('C') through
		 * direct SQL. It is called only after the upload and its register rows were created.
		 */
		private void populateDetailStatus(
				CmMrUpDtl_Id cmMeterUploadDetailId) {

			//Entity Object.
			CmMrUpDtl cmMeterDetailEntity = cmMeterUploadDetailId.getEntity();

			StringBuilder query = new StringBuilder();
			query.append(" update cm_mr_up_dtl dtl ");
			query.append(" set dtl.upd_status = 'C'");
			query.append(" where dtl.upload_id =:uploadid");
			query.append(" and dtl.mtr_id =:mtrid");

			String updateStatus = query.toString();

			preparedStatement12 = createPreparedStatement(updateStatus);
			preparedStatement12.bindEntity("uploadid", cmMeterDetailEntity.fetchIdUpload());
			preparedStatement12.bindEntity("mtrid", cmMeterDetailEntity.fetchIdMeter());

			preparedStatement12.executeUpdate();

			logger.info("The Upload Status changed to "+cmMeterDetailEntity.getUploadStatus());
			logger.info("MeterRead Upload for Meter Id  : " + cmMeterDetailEntity.fetchIdMeter());
		}
	
		}

}
