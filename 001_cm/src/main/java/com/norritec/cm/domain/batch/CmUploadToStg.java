/*
 * Turns pre-staged meter readings in CM_MTR_RD_STG into meter read uploads, remark uploads and
 * register reading uploads, then settles and archives the staged rows. getJobWork reads every row
 * flagged 'P' into one work unit each and records the unit count in the static pendingUnits, which
 * the job and every worker share. CmUploadToStgWorker.executeWorkUnit finds the meter's registers,
 * creates one upload through setMRStageUp, an optional remark and one reading per register, then
 * flags its own staged row 'C'. When pendingUnits.finishedBy reports the run's units done, that
 * thread records the run, flags rows 'C' or 'E' against this month's pending uploads, copies them
 * to CM_MTR_RD_STG_HIST and deletes them from staging.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.MeterReadUploadStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import com.norritec.cm.domain.common.CommonUtils;

/**
 * The job side builds the run's work units once, and the nested worker class executes them on
 * threads. logger and pendingUnits are static, so both sides share them. setMRStageUp is static so
 * the worker can call it without a job instance.
 */
public class CmUploadToStg extends CmUploadToStg_Gen {

	public static final Logger logger = LoggerFactory.getLogger(CmUploadToStg.class);
	// Units of the run that no thread has finished yet.
	private static final PendingRunUnits pendingUnits = new PendingRunUnits();

	/**
	 * Builds one ThreadWorkUnit per staged row flagged 'P'. Each unit carries the row's values in
	 * a CmUploadToStg_Id. An empty table gives an empty list, so pendingUnits is started with zero
	 * and no unit is handed out.
	 */
	@Override
	public JobWork getJobWork() {
		logger.info("File Version 1.6 ********");
		logger.info("Inside in getJobWork() method ********");
		List<SQLResultRow> sqlRowList = null;
		PreparedStatement preparedStatement = null;
		StringBuilder query1 = new StringBuilder();
		  // Only rows still flagged 'P' become work units. finalizeThreadWork moves and deletes
		  // every row but those still 'P', staged since this read or of a unit in error.
		  query1.append(" SELECT * FROM CM_MTR_RD_STG  ");
		  query1.append(" WHERE MR_STATUS_FLG='P'  ");
		  List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		  preparedStatement = createPreparedStatement(query1.toString());
		  query1 = null;
		  // The whole result is held in memory at once, and its size is the number of units the
		  // run will have.
		  sqlRowList = preparedStatement.list();
		  logger.info("no of records coming from pre staging table************" + sqlRowList.size());
		 
		  if (!sqlRowList.isEmpty()) {
			  for (SQLResultRow row : sqlRowList) {

					// String.valueOf turns a null column into the text "null", so no field of the
					// unit is ever null. Later code relies on this: setMRRStageUp compares against
					// "null", and the final staging update maps null columns to 'null'.
					String badgeNbr   =  String.valueOf(row.get("BADGE_NBR"));
					String mtrSerialNbr = String.valueOf( row.get("SERIAL_NBR"));
					String manufacturer = String.valueOf(row.get("MFG_CD"));
					String readingDate = String.valueOf(row.get("READING_DTTM"));
					String mr_source_cd = String.valueOf(row.get("MR_SOURCE_CD"));
					String reading_type = String.valueOf(row.get("READING_TYPE"));
					String reading_rem = String.valueOf(row.get("READING_REM"));
					// Readings stay as text here. setReading parses one only when a register with
					// the matching unit of measure and zone is found.
					String ce_kwh = String.valueOf(row.get("CE_KWH"));
					String ce_kwh_tz1 = String.valueOf(row.get("CE_KWH_TZ1"));
					String ce_kwh_tz2 = String.valueOf(row.get("CE_KWH_TZ2"));
					String ce_kwh_tz3 = String.valueOf(row.get("CE_KWH_TZ3"));
					String ce_kwh_tz4 = String.valueOf(row.get("CE_KWH_TZ4"));
					String ce_kwh_tz5 = String.valueOf(row.get("CE_KWH_TZ5"));
					String ce_kwh_tz6 = String.valueOf(row.get("CE_KWH_TZ6"));
					String ce_kwh_tz7 = String.valueOf(row.get("CE_KWH_TZ7"));
					String ce_kwh_tz8 = String.valueOf(row.get("CE_KWH_TZ8"));
					String ce_kvah = String.valueOf(row.get("CE_KVAH"));
					String ce_kvah_tz1 = String.valueOf(row.get("CE_KVAH_TZ1"));
					String ce_kvah_tz2 = String.valueOf(row.get("CE_KVAH_TZ2"));
					String ce_kvah_tz3 = String.valueOf(row.get("CE_KVAH_TZ3"));
					String ce_kvah_tz4 = String.valueOf(row.get("CE_KVAH_TZ4"));
					String ce_kvah_tz5 = String.valueOf(row.get("CE_KVAH_TZ5"));
					String ce_kvah_tz6 = String.valueOf(row.get("CE_KVAH_TZ6"));
					String ce_kvah_tz7 = String.valueOf(row.get("CE_KVAH_TZ7"));
					String ce_kvah_tz8 = String.valueOf(row.get("CE_KVAH_TZ8"));
					String md_kw = String.valueOf(row.get("MD_KW"));
					String md_kva = String.valueOf(row.get("MD_KVA"));
					// The unit keeps 29 of the row's columns. ACCT_ID, BILL_STATUS_FLG, ACCT_DTTM
					// and TOTAL_POWER_SUPPLY_AVAL, which the history copy lists, are not read into
					// the unit.
					String mr_status_flg = String.valueOf(row.get("MR_STATUS_FLG"));
					String cre_dttm = String.valueOf(row.get("CRE_DTTM"));

					ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
					// Argument order must follow the constructor's parameters exactly. All 29 are
					// Strings, so a swap would still compile but store values in the wrong fields.
					CmUploadToStg_Id resultId = new CmUploadToStg_Id(badgeNbr, mtrSerialNbr, manufacturer,
							readingDate, mr_source_cd, reading_type, reading_rem,
							ce_kwh, ce_kwh_tz1, ce_kwh_tz2, ce_kwh_tz3, ce_kwh_tz4,
							ce_kwh_tz5, ce_kwh_tz6, ce_kwh_tz7, ce_kwh_tz8,
							ce_kvah,ce_kvah_tz1, ce_kvah_tz2, ce_kvah_tz3, ce_kvah_tz4,
							ce_kvah_tz5, ce_kvah_tz6, ce_kvah_tz7, ce_kvah_tz8,
							md_kw, md_kva,mr_status_flg, cre_dttm);
					threadWorkUnit.setPrimaryId(resultId);
					threadWorkUnitList.add(threadWorkUnit);
					threadWorkUnit = null;
					logger.info("resultId:" + resultId);
					row=null;

				}
		  }
		 
		  preparedStatement.close();  
		  preparedStatement = null;
		  sqlRowList = null;
		  logger.info("Ending in getJobWork() method");
		// The count is recorded after the list is complete and before the units are handed out, so
		// it matches the list returned below.
		pendingUnits.start(threadWorkUnitList.size());
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	@Override
	public Class<CmUploadToStgWorker> getThreadWorkerClass() {
		return CmUploadToStgWorker.class;
	}

	public static class CmUploadToStgWorker extends CmUploadToStg_Gen.CmUploadToStgWorker_Gen {
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Holds the unit being executed. executeWorkUnit sets it first and setMRRStageUp reads it,
		 * so that method sees the current unit only after this assignment. A worker instance keeps
		 * the value from one unit to the next.
		 */
		CmUploadToStg_Id CmUploadToStgObj = null;
		String lastUpdatedDate = null;
		/**
		 * Counts the units this worker has started. finalizeThreadWork passes it to
		 * pendingUnits.finishedBy to decide whether this thread does the run's end work.
		 */
		int unitsDone = 0;

		/**
		 * Processes one staged row: find the meter's registers, create the upload, its remark and
		 * one register reading per register, then flag the staged row 'C'. A source outside the
		 * seven known codes, or a meter with no registers, only logs and still has its row flagged
		 * 'C'. Every path that does not throw returns true.
		 */
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			logger.info("Starting Inside executeWorkUnit() method****");
			// The count is taken before any work, so a unit that later throws still counts toward
			// unitsDone.
			unitsDone++;
			List<SQLResultRow> sqlRowList = null;
			PreparedStatement preparedStatement = null;
			// These are the source codes tested below. Only MRI takes the manufacturer-and-badge
			// path.
			String MDAS = "MDAS";
			String HVMRI = "HVMRI";
			String MRI = "MRI";
			CmUploadToStgObj = (CmUploadToStg_Id) unit.getPrimaryId();
			StringBuilder query = new StringBuilder();
			logger.info("Meter read source coming from MDAS is****" + CmUploadToStgObj.getMr_source_cd());
			MeterReadUpload_Id meterReadUpload_Id = null;
			// Source codes are compared trimmed and ignoring case, so " mdas" matches MDAS. These
			// six sources find the meter by badge number alone.
			if (CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase(MDAS) || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase(HVMRI) || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("PREPAID") || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("SM") || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("RF") || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("TRUST")) {

				logger.info(" Under MDAS/HVMRI if condition ********");
				logger.info("BadgeNbr*********" + CmUploadToStgObj.getBadgeNbr());
				queryGenerationMdas(query);
				preparedStatement  = createPreparedStatement(query.toString());
				logger.info("Query in case of MDAS/HVMRI*********"+query);
				// The bind name must match :badgeNumber in queryGenerationMdas.
				preparedStatement.bindString("badgeNumber",String.valueOf(CmUploadToStgObj.getBadgeNbr()), "BADGE_NBR");
		 		sqlRowList = preparedStatement.list();
		 		logger.info("sqlRowList Size********for MDAS/HVMRI****************" + sqlRowList.size());
				if (!sqlRowList.isEmpty()) {
					logger.info("Start---setting values in set values in  CI_MR_STAGE_UP****************");
					String badgeNbr;
					badgeNbr = null;
					// A null badge is passed because setMRStageUp takes the badge from the unit
					// for these sources.
					meterReadUpload_Id = setMRStageUp(CmUploadToStgObj,badgeNbr);
					logger.info("END---setting values in set values in  CI_MR_STAGE_UP****************");
					logger.info("Start---setting values in CI_MRR_STGE_UP:>>>>>>>>>>>>>");
					setMRRStageUp(meterReadUpload_Id);
					logger.info("End---setting values in CI_MRR_STGE_UP:>>>>>>>>>>>>>");
				
				} else{
					logger.info("This meter badge number(AMR/MDAS/HVMRI) does't exist in CCB****" + CmUploadToStgObj.getBadgeNbr());
				}
			} 
			else if (CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase(MRI)) {
				logger.info(" Under CMRI Read source if condition ********");
		 		queryGenerationMri(query);
		 		preparedStatement = createPreparedStatement(query.toString());
				logger.info("Query in case of MRI*********"+query);
				logger.info("Manufacturer*********"+CmUploadToStgObj.getManufacturer());
				logger.info("MtrSerialNbr******"+CmUploadToStgObj.getBadgeNbr());
				preparedStatement.bindString("manufactureCode",CmUploadToStgObj.getManufacturer().trim(), "MFG_CD");
				preparedStatement.bindString("badgeNbr",CmUploadToStgObj.getBadgeNbr().trim(), "BADGE_NBR");
				String badgeNbr;
				badgeNbr = null;
				sqlRowList = preparedStatement.list();
 				logger.info("sqlRowList Size*********for MRI***************" + sqlRowList.size());
				// All rows share the bound badge value, so after the loop badgeNbr holds the
				// meter's stored badge, trimmed, taken from the last row.
				for (SQLResultRow row : sqlRowList) {
					logger.info("BadgeNbr***(in MRI) getting via query******" + CmUploadToStgObj.getBadgeNbr());
					badgeNbr = String.valueOf(row.get("BADGE_NBR").toString().trim());
									
				}
				
				// The upload is created only when at least one register was found. An empty list
				// leaves meterReadUpload_Id null, and the register loop below is then skipped.
				if(!sqlRowList.isEmpty())
				{
					logger.info("Start---setting values in set values in  CI_MR_STAGE_UP****************");
					meterReadUpload_Id= setMRStageUp(CmUploadToStgObj,badgeNbr);
					logger.info("END---setting values in set values in  CI_MR_STAGE_UP****************");
					logger.info("Start---setting values in CI_MRR_STGE_UP:>>>>>>>>>>>>>");
					setMRRStageUp(meterReadUpload_Id);
					logger.info("End---setting values in CI_MRR_STGE_UP:>>>>>>>>>>>>>");
					logger.info("sqlRowList Size************************" + sqlRowList.size());
				
				} else{
					logger.info("This meter serial number(MRI case) does not exist in CCB****" + CmUploadToStgObj.getMtrSerialNbr());
				}
				
			} else {
				logger.info("Unexpected meter read source is coming******");
			}
			// insertion of a register reading for each register of the meter
			if (sqlRowList != null && !sqlRowList.isEmpty()) {
				for (SQLResultRow row : sqlRowList) {
					logger.info("Start for loop************************");
		 			
		 			
		 			// These are reset for each register, so one row's values never carry into the
		 			// next.
		 			String readSeq=null;
		 			String uomCd=null;
		 			String touCd=null;
		 			String badgeNbr=null;
		 			 
		 			 // Both known-source branches read the same three register columns. The MRI
		 			 // branch also reads BADGE_NBR, which is only logged.
		 			 if ( CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase(MDAS) || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase(HVMRI) || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("PREPAID") || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("SM") || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("RF") || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("TRUST")) {
		 			 readSeq =String.valueOf (row.get("READ_SEQ")).trim();
		 			 
		 			uomCd =String.valueOf(row.get("UOM_CD")).trim();
		 			touCd =String.valueOf(row.get("TOU_CD")).trim();
		 			 
		 			 }else if (CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("MRI")) {
		 				readSeq =String.valueOf (row.get("READ_SEQ")).trim();
			 			uomCd =String.valueOf(row.get("UOM_CD")).trim();
			 			touCd =String.valueOf(row.get("TOU_CD")).trim();
			 			badgeNbr =String.valueOf(row.get("BADGE_NBR")).trim();
		 			 }
		 			 else {
							
							logger.info("Unexpected meter read source is coming---so can not be consumed******");
						}
		 			 
		 			logger.info("readSeq::::::" + readSeq);
		 			logger.info("uomCd::::::"+uomCd);
		 			logger.info("touCd:::::::"+touCd);
		 			logger.info("BADGE_NBR:::::::"+badgeNbr);
		 			 
		 			 // The register's trimmed UOM_CD is compared with these codes ignoring case.
		 			 String kwh = "KWH";
		 			 String kvah = "KVAH";
		 			 String kva = "KVA";
		 			 String kw = "KW";
		 			logger.info("Start---setting values in set values in  CI_RR_STAGE_UP:>>>>>>>>>>>>>");
		 			ReaderRemarkUpload_DTO readerRemarkUpload_DTO = new ReaderRemarkUpload_DTO();
		 			// READ_SEQ must be integer text. Anything else makes BigInteger throw
		 			// NumberFormatException, and the unit fails.
		 			BigInteger read_seq = new BigInteger(readSeq);
					logger.info("read_seq:>>>>>>>>>>>>>>>>" + read_seq);
		 			// Each register reading is keyed by the upload and its read sequence.
		 			// Registers with distinct sequences therefore give distinct rows under the
		 			// same upload.
		 			ReaderRemarkUpload_Id readerRemarkUpload_Id = new ReaderRemarkUpload_Id(meterReadUpload_Id.getEntity(), read_seq);
		 			readerRemarkUpload_DTO.setId(readerRemarkUpload_Id);
		 			logger.info("readerRemarkUpload_Id:>>>>>>>>>>>>>"+readerRemarkUpload_DTO.getId());
		 			UnitOfMeasure_Id unitOfMeasure_Id = new UnitOfMeasure_Id(uomCd);
		 			readerRemarkUpload_DTO.setUnitOfMeasureId(unitOfMeasure_Id);
		 			logger.info("UnitOfMeasureId>>>>>>>>>>>>>"+readerRemarkUpload_DTO.getUnitOfMeasureId());
					// tou_cd is the empty text used below to recognise registers that have no
					// time-of-use code.
					String tou_cd = "";
					if (tou_cd.equals(touCd)) {
						logger.info("toucd is null");
						touCd = "";
					}

					// The register's time-of-use code becomes its TimeOfUse_Id unchanged.
					TimeOfUse_Id timeOfUse_Id = new TimeOfUse_Id(touCd);
		    		readerRemarkUpload_DTO.setTimeOfUseId(timeOfUse_Id );
		    		logger.info("TimeOfUse_Id>>>>>>>>>>>>>"+readerRemarkUpload_DTO.getTimeOfUseId());
		    		// READING_TYPE "60" gives REGULAR and "80" gives BILLING_FORCE. Anything else
		    		// gives NO_READ, including the text "null" from a null column. The comparison
		    		// is exact, so " 60" also falls to NO_READ.
		    		if (CmUploadToStgObj.getReading_type().equals("60")){
		    			readerRemarkUpload_DTO.setReadType(ReadTypeLookup.constants.REGULAR);
		    			
		    		}else if(CmUploadToStgObj.getReading_type().equals("80")) {
		    			readerRemarkUpload_DTO.setReadType(ReadTypeLookup.constants.BILLING_FORCE);
		    		}else {
		    			readerRemarkUpload_DTO.setReadType(ReadTypeLookup.constants.NO_READ);
		    		}
		    		logger.info("ReadType:>>>>>>>>>>>>>"+readerRemarkUpload_DTO.getReadType());
		    		// Every register reading is marked as high/low reviewed and given version 1.
		    		readerRemarkUpload_DTO.setIsHighLowReviewed(Bool.TRUE);
		    		logger.info("IsHighLowReviewed:>>>>>>>>>>>>>"+readerRemarkUpload_DTO.getIsHighLowReviewed());
		    		readerRemarkUpload_DTO.setVersion(1L);
		    		logger.info("Version:>>>>>>>>>>>>>"+readerRemarkUpload_DTO.getVersion());

		 			// Set values in CI_RR_STAGE_UP
		 			// cumulative kWh and kVAh values
		 			String tou_Kwh =CmUploadToStgObj.getCe_kwh();
		    		String tou_kvah =CmUploadToStgObj.getCe_kvah();
		    		//TOU for kvah tz1-tz4
		    		String tou_Kvah_Tz1 =CmUploadToStgObj.getCe_kvah_tz1();
		    		String tou_Kvah_Tz2 =CmUploadToStgObj.getCe_kvah_tz2();
		    		String tou_Kvah_Tz3 =CmUploadToStgObj.getCe_kvah_tz3();
		    		String tou_Kvah_Tz4 =CmUploadToStgObj.getCe_kvah_tz4();
		    		// maximum demand kVA
		    		String tou_Kva =CmUploadToStgObj.getMd_kva();
		    		// maximum demand kW
		    		String tou_Kw =CmUploadToStgObj.getMd_kw();
		    		
		    		// Two labellings of time zones are accepted. The three older labels map to
		    		// zones 1 to 3 and the four newer ones to zones 1 to 4, so a KVAH register
		    		// with TOU code "22-06" or "05-11" takes CE_KVAH_TZ1 either way.
		    		String tz1 = "22-06";
		    		String tz2 = "06-17";
		    		String tz3 = "17-22";
		    		
		    		String tzNew1 = "05-11";
		    		String tzNew2 = "11-17";
		    		String tzNew3 = "17-23";
		    		String tzNew4 = "23-05";
		    		
		    		// The first matching branch sets the reading. Example: UOM_CD "kvah" with
		    		// TOU_CD "17-23" skips the empty-code branches and takes CE_KVAH_TZ3, while
		    		// UOM_CD "KW" with an empty code takes MD_KW. A register that matches no
		    		// branch, such as KWH with a zone code, gets no row at all, because setReading
		    		// is what creates it.
		    		if (kwh.trim().equalsIgnoreCase(uomCd.trim()) && tou_cd.equals(touCd)) {
		    			
		    			setReading(readerRemarkUpload_DTO,tou_Kwh);
		    		}else if (kvah.trim().equalsIgnoreCase(uomCd.trim()) && tou_cd.equals(touCd)) {
		    			setReading(readerRemarkUpload_DTO,tou_kvah);
		    		
		    		}else
		    		if (kvah.trim().equalsIgnoreCase(uomCd.trim()) && (tz1.equals(touCd) || tzNew1.equals(touCd))) {
		    			setReading(readerRemarkUpload_DTO,tou_Kvah_Tz1);
		    		}else if(kvah.trim().equalsIgnoreCase(uomCd.trim()) && (tz2.equals(touCd) || tzNew2.equals(touCd))) {
		    			setReading(readerRemarkUpload_DTO,tou_Kvah_Tz2);
		    		}else if(kvah.trim().equalsIgnoreCase(uomCd.trim()) && (tz3.equals(touCd)|| tzNew3.equals(touCd))) {
		    			setReading(readerRemarkUpload_DTO,tou_Kvah_Tz3);
		    		}else if(kvah.trim().equalsIgnoreCase(uomCd.trim()) && tzNew4.equals(touCd)) {
		    			setReading(readerRemarkUpload_DTO,tou_Kvah_Tz4);
		    		}else if(kva.trim().equalsIgnoreCase(uomCd.trim()) && tou_cd.equals(touCd)) {
		    			setReading(readerRemarkUpload_DTO,tou_Kva);
		    		}else if(kw.trim().equalsIgnoreCase(uomCd.trim()) && tou_cd.equals(touCd)) {
		    			setReading(readerRemarkUpload_DTO,tou_Kw);
		    		}
					logger.info("End for loop************************");
				}
			}
		

 			if (preparedStatement != null) {
 				preparedStatement.close();
 			}
 			preparedStatement = null;
 			sqlRowList = null;
 			// The unit's own staged row is marked as taken ('C' until finalizeThreadWork sets its C
 			// or E), so the run's end work leaves the rows staged since getJobWork, still 'P', to
 			// the next run. A null column came in the unit as the text "null".
 			preparedStatement = createPreparedStatement(" UPDATE CM_MTR_RD_STG SET MR_STATUS_FLG = 'C' WHERE MR_STATUS_FLG = 'P' AND NVL(BADGE_NBR, 'null') = :badgeNbr"
 					+ " AND NVL(SERIAL_NBR, 'null') = :serialNbr AND NVL(MFG_CD, 'null') = :mfgCd AND NVL(READING_DTTM, 'null') = :readingDttm ");
 			// A staged row is flagged only if it is still 'P' and has the same badge, serial
 			// number, manufacturer and reading time. Two staged rows that share those four values
 			// are therefore both flagged by whichever unit runs first.
 			preparedStatement.bindString("badgeNbr", CmUploadToStgObj.getBadgeNbr(), "BADGE_NBR");
 			preparedStatement.bindString("serialNbr", CmUploadToStgObj.getMtrSerialNbr(), "SERIAL_NBR");
 			preparedStatement.bindString("mfgCd", CmUploadToStgObj.getManufacturer(), "MFG_CD");
 			preparedStatement.bindString("readingDttm", CmUploadToStgObj.getReadingDate(), "READING_DTTM");
 			preparedStatement.executeUpdate();
 			preparedStatement.close();
 			preparedStatement = null;
 			return true;
		}

		/**
		 * The staged READING_REM is used as the meter reader remark code for the upload. A null
		 * column arrives as the text "null" and creates no remark upload.
		 */
		private void setMRRStageUp(MeterReadUpload_Id meterReadUpload_Id) {

			MeterReadRemarkUpload_DTO meterReadRemarkUpload_DTO = new MeterReadRemarkUpload_DTO();
	    	String remark = CmUploadToStgObj.getReading_rem();
	    	if ("null".equals(remark)) {
	    		return;
	    	}
	    	// The remark key joins the remark code to the upload that setMRStageUp just created,
	    	// so the remark belongs to that upload. The code is used as staged, without trimming.
	    	MeterReaderRemark_Id meterReaderRemark_Id = new MeterReaderRemark_Id(remark);
	    	MeterReadRemarkUpload_Id meterReadRemarkUpload_Id = new MeterReadRemarkUpload_Id(meterReaderRemark_Id,
	    			meterReadUpload_Id);
	    	meterReadRemarkUpload_DTO.setId(meterReadRemarkUpload_Id);
 			// newEntity adds the remark upload, and the DTO is not kept afterwards.
 			meterReadRemarkUpload_DTO.newEntity();
		}


		/**
		 * Returns def when the text is not a number. Example: "12.5" gives 12.5 and "null" gives
		 * def. "NaN" parses to NaN, which setReading also treats as no reading.
		 */
		double parseWithDefault(String aString, double def) {
		  try {
		     return Double.parseDouble(aString);
		  } catch (NumberFormatException e) {
		     return def;
		  }
		}

		private void setReading(ReaderRemarkUpload_DTO readerRemarkUpload_DTO ,String tou_reading) {

			// Text that does not parse leaves the register reading unset. Only text that
			// Double.parseDouble accepts as a number becomes the register reading.
			double def = Double.NaN;
			double RegReading = parseWithDefault(tou_reading, def);
			if (!Double.isNaN(RegReading)) {
				// The DTO takes the ICU BigDecimal imported here, not java.math's. For example,
				// "1e3" parses to 1000.0 and is stored as the value one thousand.
				readerRemarkUpload_DTO.setRegisterReading(BigDecimal.valueOf(RegReading));
				logger.info("kwhReading" + readerRemarkUpload_DTO.getRegisterReading());
			} else {
				logger.info("kwhReading Is empty--------");

			}
			// The register row is created even when no reading was set. A RuntimeException is
			// printed and rethrown, so the work unit fails instead of committing a partial upload.
			try {
				readerRemarkUpload_DTO.newEntity();
			} catch (RuntimeException e) {
				e.printStackTrace();
				throw e;
			}
			
			logger.info("success:setReading>>>>>>>>>>>>>");

	    	logger.info("End---setting values in set values in  CI_RR_STAGE_UP:>>>>>>>>>>>>>");
		}


		/**
		 * Lists every register of the meter with the given badge, one row per register. The bind
		 * name badgeNumber must match the one used in executeWorkUnit.
		 */
		private void queryGenerationMdas(StringBuilder query) {
			query.append(" select reg.read_seq,reg.uom_cd,reg.tou_cd");
			query.append(" from ci_reg reg,ci_mtr mtr");
			query.append(" where mtr.mtr_id=reg.mtr_id ");
			query.append(" and mtr.badge_nbr=:badgeNumber ");
		}

		/**
		 * Works like queryGenerationMdas, but also returns the meter's badge and narrows the match
		 * by manufacturer code. The bind names manufactureCode and badgeNbr must match the binds
		 * in executeWorkUnit.
		 */
		private void queryGenerationMri(StringBuilder query) {
			query.append(" select mtr.badge_nbr, reg.read_seq,reg.uom_cd,reg.tou_cd ");
			query.append(" from ci_reg reg,ci_mtr mtr ");
			query.append(" where mtr.mtr_id=reg.mtr_id  ");
			query.append(" and mtr.mfg_cd=:manufactureCode ");
			query.append(" and mtr.badge_nbr=:badgeNbr ");
		}

		/**
		 * Records the batch run, updates the staging status flags and moves the
		 * pre staging rows to the history table. These are the run's, not a thread's: only
		 * the thread that finishes the run's last units does them, once all units are done.
		 */
		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
			// Every thread saves its own changes. Any exception from the end work or from the save
			// becomes a RunAbortedException carrying its message, and super.finalizeThreadWork is
			// then not reached.
			try {
				if (pendingUnits.finishedBy(unitsDone)) {
					// Both steps run before saveChanges, so their statements are saved together
					// with this thread's other changes.
					insertBatchRunInformation();
					validationUpdate();
				}
				saveChanges();
			} catch (Exception e) {
				e.printStackTrace();
				logger.debug("Exception in finalizeThreadWork: " + e);
				throw new RunAbortedException(MessageRepository.exceptionInExecution(e.getMessage()));
			}
			super.finalizeThreadWork();
		}

		/**
		 * The order matters. Rows are marked 'C' first, then every row still without a matching
		 * pending upload is marked 'E'. Next, these rows are copied to history, and only after
		 * that are they deleted. Swapping the last two steps would lose the rows. Rows still 'P',
		 * staged since getJobWork or of a unit in error, are left for the next run.
		 */
		private void validationUpdate() {
			logger.info(" inSide ValidateUpdate method *************");
			int noOfRow = 0;
			StringBuilder query =null;
			// A staged row is flagged 'C' when the current system month has a pending upload from
			// one of the seven sources for a meter with the same serial number and manufacturer.
			query = quGenForStsC();
			logger.info(" flag as 'C' Query****" + query);
			logger.info("Updating Amr PreStaging flag as 'C' ************");
			noOfRow = updateAmrPreStg(query);

			query =null;
			noOfRow = 0;
			// This step works on CM_TRUST_READ_STG, not the main staging table, and ignores that
			// table's current flag.
			query = qryGenForUpdateMrStatusC();
			logger.info(" flag as 'C' Query****" + query);
			logger.info("Updating MR_STATUS_FLG in CM_TRUST_READ_STG  flag as 'C' ************");
			noOfRow = updateAmrPreStg(query);

		
			query = null;
			noOfRow = 0;
			// This runs after the 'C' step with the same match test reversed. Afterwards, each row
			// not 'P' is either 'C' or 'E'.
			query = quGenForStsE();
			logger.info("Updating Amr PreStaging flag as 'E' ************");
			noOfRow = updateAmrPreStg(query);

		
			query = null;
			// The copy takes every row not 'P' with the flag just set, so the history keeps the
			// 'C' or 'E' outcome.
			query = quGenForStsInsert();
			logger.info("Moving data from pre staging table to history table***********");
			updateAmrPreStgt(query);

			query = null;
			query = quGenForStsDelete();
			logger.info("Delete from pre Staging***********");
			updateAmrPreStgt(query);

		}

		/**
		 * Runs a statement that has no bind variables and returns executeUpdate's affected row
		 * count after logging it.
		 */
		private int updateAmrPreStg(StringBuilder query) {
			logger.info(" inSide updateAmrPreStg method *************");
			PreparedStatement preparedStatement = null;
			preparedStatement = createPreparedStatement(query.toString());
			int noOfRow = preparedStatement.executeUpdate();
			logger.info("noOfRow effected by query  ******" + noOfRow);
			preparedStatement.close();
			return noOfRow;
		}

		/**
		 * Works like updateAmrPreStg but uses execute, so no row count is read. It is used for the
		 * history copy and the delete.
		 */
		private void updateAmrPreStgt(StringBuilder query) {
			logger.info(" inSide updateAmrPreStg method *************");
			PreparedStatement preparedStatement = null;
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.execute();
			preparedStatement.close();
		}

		/**
		 * The month filter is built from the system date as text: the month abbreviation in upper
		 * case, a hyphen and the year, compared with TO_CHAR(READ_DTTM, 'MON-YYYY'). Only uploads
		 * read in the current system month count as a match. Serial number and manufacturer are
		 * trimmed on both sides, so " 123" in staging matches "123".
		 */
		private StringBuilder quGenForStsC() {
			StringBuilder query = new StringBuilder();
			String month = getSystemDateTime().getMonthValue().getMonthAbbreviation().toUpperCase();
			int year = getSystemDateTime().getYear();
			query.append("   UPDATE CM_MTR_RD_STG OUT_MTR_RD_STG SET MR_STATUS_FLG = 'C'  ");
			query.append("   where NVL(OUT_MTR_RD_STG.MR_STATUS_FLG, ' ') <> 'P' AND exists ( SELECT  1  ");
			query.append("\t FROM CI_MR_STAGE_UP MR_STAG_UP,CI_MTR MTR\t ");
			query.append("   WHERE MR_STAG_UP.MR_SOURCE_CD IN ('MRI','HVMRI','MDAS', 'PREPAID', 'RF','TRUST' , 'SM')  ");
			query.append("   AND TO_char(READ_DTTM, 'MON-YYYY') = '" + month + "-" + year + "'  ");
			query.append("   AND MR_STAG_UP.BADGE_NBR = MTR.BADGE_NBR  ");
			query.append("   AND trim(OUT_MTR_RD_STG.SERIAL_NBR) = TRIM(SERIAL_NBR)  ");
			query.append("   AND trim(OUT_MTR_RD_STG.MFG_CD) = TRIM(MFG_CD)  ");
			query.append("   AND MR_STAG_UP.MR_UP_STATUS_FLG = 'P' )  ");
			logger.info("Update query for Flag value 'C'**** " + query);
			return (query);
		}

		/**
		 * Mirrors quGenForStsC with NOT EXISTS and flag 'E'. The two match tests must stay
		 * identical, or a row could end in neither state or flip from 'C' to 'E'.
		 */
		private StringBuilder quGenForStsE() {

			StringBuilder query = new StringBuilder();
			String month = getSystemDateTime().getMonthValue().getMonthAbbreviation().toUpperCase();
			int year = getSystemDateTime().getYear();
			query.append("   UPDATE CM_MTR_RD_STG OUT_MTR_RD_STG SET MR_STATUS_FLG='E'  ");
			query.append("   where NVL(OUT_MTR_RD_STG.MR_STATUS_FLG, ' ') <> 'P' AND Not exists (   SELECT  1  ");
			query.append("\t FROM CI_MR_STAGE_UP MR_STAG_UP , CI_MTR MTR\t ");
			query.append("   WHERE MR_STAG_UP.MR_SOURCE_CD IN ('MRI','HVMRI','MDAS', 'PREPAID' , 'RF','TRUST' ,'SM')  ");
			query.append("   AND TO_char(READ_DTTM, 'MON-YYYY') = '" + month + "-" + year + "'  ");
			query.append("   AND MR_STAG_UP.BADGE_NBR = MTR.BADGE_NBR  ");
			query.append("   AND trim(OUT_MTR_RD_STG.SERIAL_NBR) = TRIM(SERIAL_NBR)  ");
			query.append("   AND trim(OUT_MTR_RD_STG.MFG_CD) = TRIM(MFG_CD)  ");
			query.append("   AND MR_STAG_UP.MR_UP_STATUS_FLG = 'P' ) ");
			logger.info("  Update query for Flag value 'E'**** " + query);
			return query;
		}
		
		/**
		 * Trust variant of quGenForStsC on CM_TRUST_READ_STG. Only TRUST uploads count, and there
		 * is no 'P' exclusion, so any matching row there is set to 'C' whatever its flag.
		 */
		private StringBuilder qryGenForUpdateMrStatusC() {
			StringBuilder query = new StringBuilder();
			String month = getSystemDateTime().getMonthValue().getMonthAbbreviation().toUpperCase();
			int year = getSystemDateTime().getYear();
			query.append("   UPDATE CM_TRUST_READ_STG  CM_TRUST_READ_STG SET MR_STATUS_FLG = 'C'  ");
			query.append("   where exists ( SELECT  1  ");
			query.append("   FROM CI_MR_STAGE_UP MR_STAG_UP,CI_MTR MTR   ");
			query.append("   WHERE MR_STAG_UP.MR_SOURCE_CD IN ('TRUST')  ");
			query.append("   AND TO_char(READ_DTTM, 'MON-YYYY') = '" + month + "-" + year + "'  ");
			query.append("   AND MR_STAG_UP.BADGE_NBR = MTR.BADGE_NBR  ");
			query.append("   AND trim(CM_TRUST_READ_STG.SERIAL_NBR) = TRIM(SERIAL_NBR)  ");
			query.append("   AND trim(CM_TRUST_READ_STG.MFG_CD) = TRIM(MFG_CD)  ");
			query.append("   AND MR_STAG_UP.MR_UP_STATUS_FLG = 'P' )  ");
			logger.info("Update query for Flag value 'C'**** " + query);
			return (query);
		}

		private StringBuilder qryGenForUpdateMrStatusE() {

			StringBuilder query = new StringBuilder();
			String month = getSystemDateTime().getMonthValue().getMonthAbbreviation().toUpperCase();
			int year = getSystemDateTime().getYear();
			query.append("   UPDATE CM_TRUST_READ_STG  CM_TRUST_READ_STG SET MR_STATUS_FLG='E'  ");
			query.append("   where  Not exists (   SELECT  1  ");
			query.append("   FROM CI_MR_STAGE_UP MR_STAG_UP , CI_MTR MTR     ");
			query.append("   WHERE MR_STAG_UP.MR_SOURCE_CD IN ('TRUST')  ");
			query.append("   AND TO_char(READ_DTTM, 'MON-YYYY') = '" + month + "-" + year + "'  ");
			query.append("   AND MR_STAG_UP.BADGE_NBR = MTR.BADGE_NBR  ");
			query.append("   AND trim(CM_TRUST_READ_STG.SERIAL_NBR) = TRIM(SERIAL_NBR)  ");
			query.append("   AND trim(CM_TRUST_READ_STG.MFG_CD) = TRIM(MFG_CD)  ");
			query.append("   AND MR_STAG_UP.MR_UP_STATUS_FLG = 'P' ) ");
			logger.info("  Update query for Flag value 'E'**** " + query);
			return query;
		}

		/**
		 * Builds the statement that copies settled rows into CM_MTR_RD_STG_HIST. It has no bind
		 * variables.
		 */
		private StringBuilder quGenForStsInsert() {

			logger.info(
					"######Inserting null value to new added columns BILL_ID and BILL_CRE_DTTM in table CM_MTR_RD_STG_HIST. ######################");
			StringBuilder query = new StringBuilder();

			logger.info("inserting data into table CM_MTR_RD_STG from table CM_MTR_RD_STG_HIST *************");
			// SELECT * maps by position, so the column order of CM_MTR_RD_STG must match these 33
			// listed columns exactly. Every row but those still 'P' is copied: the rows this run's
			// units took and those of any other status.
			query.append(" INSERT INTO CM_MTR_RD_STG_HIST(BADGE_NBR,SERIAL_NBR,MFG_CD,READING_DTTM,MR_SOURCE_CD,READING_TYPE,READING_REM,CE_KWH,CE_KWH_TZ1,CE_KWH_TZ2,CE_KWH_TZ3,CE_KWH_TZ4,CE_KWH_TZ5,CE_KWH_TZ6,CE_KWH_TZ7,CE_KWH_TZ8,CE_KVAH,CE_KVAH_TZ1,CE_KVAH_TZ2,CE_KVAH_TZ3,CE_KVAH_TZ4,CE_KVAH_TZ5,CE_KVAH_TZ6,CE_KVAH_TZ7,CE_KVAH_TZ8,MD_KW,MD_KVA,MR_STATUS_FLG,CRE_DTTM,ACCT_ID,BILL_STATUS_FLG,ACCT_DTTM, TOTAL_POWER_SUPPLY_AVAL) SELECT * FROM CM_MTR_RD_STG WHERE NVL(MR_STATUS_FLG, ' ') <> 'P'");
			logger.info(" Updated Insert query *********" + query);
			return query;

		}

		private StringBuilder quGenForStsDelete() {
			StringBuilder query = new StringBuilder();
			logger.info("delete data from CM_MTR_RD_STG*************");
			// Every row but those still 'P' is removed. saveChanges in finalizeThreadWork runs after
			// this, and the statements before it copied the same rows to history.
			query.append(" delete FROM cm_mtr_rd_stg WHERE NVL(MR_STATUS_FLG, ' ') <> 'P' ");
			return query;
		}

		/**
		 * Records this run in CM_BATCH_RUN. The VALUES list is positional, so the table must have
		 * exactly four columns in this order: batch code, batch number, process date-time as text
		 * in the form YYYYMMDD:HH24:MI:SS, and an empty fourth value.
		 */
		private void insertBatchRunInformation() {
			String insertQuery = " INSERT INTO CM_BATCH_RUN VALUES(:batchCd,:batchNbr,TO_CHAR(:batchDateTime,'YYYYMMDD:HH24:MI:SS'),'')";
			PreparedStatement insertPreparedStatement = createPreparedStatement(insertQuery);
			insertPreparedStatement.bindString("batchCd", String.valueOf(getBatchControlId().getIdValue()), "BATCH_CD");
			insertPreparedStatement.bindString("batchNbr", String.valueOf(getBatchNumber()), "BATCH_NBR");
			// The recorded time is getProcessDateTime, not the system time.
			insertPreparedStatement.bindDateTime("batchDateTime", getProcessDateTime());
			insertPreparedStatement.executeUpdate();

			if (insertPreparedStatement != null) {
				insertPreparedStatement.close();
			}
			insertPreparedStatement = null;
			logger.info("Inserted data in CM_BATCH_RUN for CMCSMR***********");

		}

	}
	
	/**
	 * Creates the meter read upload for one unit and returns its id for the remark and register
	 * rows. For the six badge-only sources the badge comes from the unit and badgeNbr is ignored.
	 * For MRI it is the badge found by the register query, and any other source leaves the badge
	 * unset.
	 */
	static MeterReadUpload_Id setMRStageUp(CmUploadToStg_Id CmUploadToStgObj, String badgeNbr) {
		MeterReadUpload_DTO meterReadUpload_DTO =new MeterReadUpload_DTO();
		
		if (CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("MDAS") || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("HVMRI") || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("PREPAID") || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("SM") || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("RF") || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("TRUST")) {

				meterReadUpload_DTO.setBadgeNumber(CmUploadToStgObj.getBadgeNbr());
			 }
			
				
			 else if (CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("MRI") ) {
			
				
				 meterReadUpload_DTO.setBadgeNumber(badgeNbr);
			 }
			 else {
				logger.info("Unexpected meter read source is coming*********");
			}
			    	
					
					
					String readt = CmUploadToStgObj.getReadingDate();
					
					DateTime readDateTime = null;
				try {
							// CommonUtils reformats the staged READING_DTTM text between the two
							// patterns, and the result is then parsed as ISO. If either step
							// throws, only the message is logged, readDateTime stays null, and the
							// upload gets null.
							readt = CommonUtils.formatBusinessDate(readt, "yyyy-MM-dd HH:mm:ss","yyyy-MM-dd-HH.mm.ss");
							readDateTime = DateTime.parseIso(readt);
							logger.info("After parsing readDateTime*******" +readDateTime);
							
					 }
					catch(Exception ex) {
					logger.info("ex"+ex.getMessage());
					}
			
				meterReadUpload_DTO.setReadDateTime(readDateTime );
				// Every upload is created with status PENDING. The end-of-run queries match only
				// uploads whose MR_UP_STATUS_FLG is 'P'.
				meterReadUpload_DTO.setMeterReadUploadStatus(MeterReadUploadStatusLookup.constants.PENDING);
				
				String amr = CmUploadToStgObj.getMr_source_cd();
				logger.info("amr**********" +amr);
				// The source id uses the staged text as is, without the trim and case folding used
				// in the checks above.
				MeterReadSource_Id meterReadSource_Id = new MeterReadSource_Id(amr);
			
				meterReadUpload_DTO.setMeterReadSourceId(meterReadSource_Id);
				// Every upload is marked as usable on bill.
				meterReadUpload_DTO.setCanUseOnBill(Bool.valueOf(true));
				MeterReadUpload meterReadUpload = null;
				
				try {
					// newEntity adds the upload, and its generated id comes back through getId
					// below.
					meterReadUpload = meterReadUpload_DTO.newEntity();
				} catch (RuntimeException e) {
					logger.info("RuntimeException***********" + e.getMessage());
					e.printStackTrace();
				}

				MeterReadUpload_Id meterReadUpload_Id = meterReadUpload.getId();
				logger.info("Meter Read Upload Id ***********: " + meterReadUpload_Id);
				logger.info("BadgeNumber*********" + meterReadUpload.getBadgeNumber());
				logger.info("getReadDateTime" + meterReadUpload.getReadDateTime());
				logger.info("readt*******" + readt);
				logger.info("getMeterReadUploadStatus" + meterReadUpload.getMeterReadUploadStatus());
				logger.info("MeterReadSourceId" + meterReadUpload.getMeterReadSource().getId());
				logger.info("getCanUseOnBill()" + meterReadUpload.getCanUseOnBill());
				return meterReadUpload_Id;
	}

	/**
	 * Create a ThreadWorkUnit primaryKey
	 *
	 */
	private static final class CmUploadToStg_Id implements Id {

		// Variable Declaration
		String badgeNbr = null;
		/**
		 * All 29 fields hold the text form of one staging row's columns, with the text "null"
		 * where the column was null. None is parsed until the worker needs it.
		 */
		String mtrSerialNbr = null;
		String manufacturer = null;
		String readingDate = null;
		String mr_source_cd = null;
		String reading_type = null;
		String reading_rem = null;
		String ce_kwh = null;
		String ce_kwh_tz1 = null;
		String ce_kwh_tz2 = null;
		String ce_kwh_tz3 = null;
		String ce_kwh_tz4 = null;
		String ce_kwh_tz5 = null;
		String ce_kwh_tz6 = null;
		String ce_kwh_tz7 = null;
		String ce_kwh_tz8 = null;
		String ce_kvah = null;
		String ce_kvah_tz1 = null;
		String ce_kvah_tz2 = null;
		String ce_kvah_tz3 = null;
		String ce_kvah_tz4 = null;
		String ce_kvah_tz5 = null;
		String ce_kvah_tz6 = null;
		String ce_kvah_tz7 = null;
		String ce_kvah_tz8 = null;
		String md_kw = null;
		String md_kva = null;
		String mr_status_flg = null;
		String cre_dttm = null;

		/**
		 * @param badgeNbr
		 * @param mtrSerialNbr
		 * @param manufacturer
		 * @param readingDate
		 * @param cre_dttm
		 */

		public CmUploadToStg_Id(String badgeNbr, String mtrSerialNbr, String manufacturer, String readingDate,
				String mr_source_cd, String reading_type, String reading_rem, String ce_kwh, String ce_kwh_tz1,
				String ce_kwh_tz2, String ce_kwh_tz3, String ce_kwh_tz4, String ce_kwh_tz5, String ce_kwh_tz6,
				String ce_kwh_tz7, String ce_kwh_tz8, String ce_kvah,String ce_kvah_tz1, String ce_kvah_tz2, String ce_kvah_tz3, String ce_kvah_tz4,
				String ce_kvah_tz5, String ce_kvah_tz6, String ce_kvah_tz7, String ce_kvah_tz8, String md_kw
				,String md_kva, String mr_status_flg, String cre_dttm) {
			// Each parameter goes to the field of the same name. The setter calls follow a
			// different order than the parameters, which does not matter because every setter only
			// assigns.
			setBadgeNbr(badgeNbr);
			setMtrSerialNbr(mtrSerialNbr);
			setReadingDate(readingDate);
			setManufacturer(manufacturer);
			setMr_source_cd(mr_source_cd);
			setReading_type(reading_type);
			setReading_rem(reading_rem);
			setCe_kvah(ce_kvah);
			setCe_kvah_tz1(ce_kvah_tz1);
			setCe_kvah_tz2(ce_kvah_tz2);
			setCe_kvah_tz3(ce_kvah_tz3);
			setCe_kvah_tz4(ce_kvah_tz4);
			setCe_kvah_tz5(ce_kvah_tz5);
			setCe_kvah_tz6(ce_kvah_tz6);
			setCe_kvah_tz7(ce_kvah_tz7);
			setCe_kvah_tz8(ce_kvah_tz8);
			setCe_kwh(ce_kwh);
			setCe_kwh_tz1(ce_kwh_tz1);
			setCe_kwh_tz2(ce_kwh_tz2);
			setCe_kwh_tz3(ce_kwh_tz3);
			setCe_kwh_tz4(ce_kwh_tz4);
			setCe_kwh_tz5(ce_kwh_tz5);
			setCe_kwh_tz6(ce_kwh_tz6);
			setCe_kwh_tz7(ce_kwh_tz7);
			setCe_kwh_tz8(ce_kwh_tz8);
			setMd_kva(md_kva);
			setMd_kw(md_kw);
			setMr_status_flg(mr_status_flg);
			setCre_dttm(cre_dttm);
		}

		/**
		 * To check if entity is null
		 */
		@Override
		public boolean isNull() {
			// A unit key is never reported as null.
			return false;
		}

		/**
		 * To append the contents of the primary key to the string buffer
		 */
		public void appendContents(StringBuilder builder) {
			// Only the badge number is written out, so two units for the same badge show the same
			// contents.
			builder.append(badgeNbr);
		}

		/**
		 * @return the badgeNbr
		 */
		public String getBadgeNbr() {
			return badgeNbr;
		}

		/**
		 * @param badgeNbr the badgeNbr to set
		 */
		public void setBadgeNbr(String badgeNbr) {
			this.badgeNbr = badgeNbr;
		}

		/**
		 * @return the ce_kvah
		 */
		public String getCe_kvah() {
			return ce_kvah;
		}

		/**
		 * @param ce_kvah the ce_kvah to set
		 */
		public void setCe_kvah(String ce_kvah) {
			this.ce_kvah = ce_kvah;
		}

		/**
		 * @return the ce_kvah_tz1
		 */
		public String getCe_kvah_tz1() {
			return ce_kvah_tz1;
		}

		/**
		 * @param ce_kvah_tz1 the ce_kvah_tz1 to set
		 */
		public void setCe_kvah_tz1(String ce_kvah_tz1) {
			this.ce_kvah_tz1 = ce_kvah_tz1;
		}

		/**
		 * @return the ce_kvah_tz2
		 */
		public String getCe_kvah_tz2() {
			return ce_kvah_tz2;
		}

		/**
		 * @param ce_kvah_tz2 the ce_kvah_tz2 to set
		 */
		public void setCe_kvah_tz2(String ce_kvah_tz2) {
			this.ce_kvah_tz2 = ce_kvah_tz2;
		}

		/**
		 * @return the ce_kvah_tz3
		 */
		public String getCe_kvah_tz3() {
			return ce_kvah_tz3;
		}

		/**
		 * @param ce_kvah_tz3 the ce_kvah_tz3 to set
		 */
		public void setCe_kvah_tz3(String ce_kvah_tz3) {
			this.ce_kvah_tz3 = ce_kvah_tz3;
		}

		/**
		 * @return the ce_kvah_tz4
		 */
		public String getCe_kvah_tz4() {
			return ce_kvah_tz4;
		}

		/**
		 * @param ce_kvah_tz4 the ce_kvah_tz4 to set
		 */
		public void setCe_kvah_tz4(String ce_kvah_tz4) {
			this.ce_kvah_tz4 = ce_kvah_tz4;
		}

		/**
		 * @return the ce_kvah_tz5
		 */
		public String getCe_kvah_tz5() {
			return ce_kvah_tz5;
		}

		/**
		 * @param ce_kvah_tz5 the ce_kvah_tz5 to set
		 */
		public void setCe_kvah_tz5(String ce_kvah_tz5) {
			this.ce_kvah_tz5 = ce_kvah_tz5;
		}

		/**
		 * @return the ce_kvah_tz6
		 */
		public String getCe_kvah_tz6() {
			return ce_kvah_tz6;
		}

		/**
		 * @param ce_kvah_tz6 the ce_kvah_tz6 to set
		 */
		public void setCe_kvah_tz6(String ce_kvah_tz6) {
			this.ce_kvah_tz6 = ce_kvah_tz6;
		}

		/**
		 * @return the ce_kvah_tz7
		 */
		public String getCe_kvah_tz7() {
			return ce_kvah_tz7;
		}

		/**
		 * @param ce_kvah_tz7 the ce_kvah_tz7 to set
		 */
		public void setCe_kvah_tz7(String ce_kvah_tz7) {
			this.ce_kvah_tz7 = ce_kvah_tz7;
		}

		/**
		 * @return the ce_kvah_tz8
		 */
		public String getCe_kvah_tz8() {
			return ce_kvah_tz8;
		}

		/**
		 * @param ce_kvah_tz8 the ce_kvah_tz8 to set
		 */
		public void setCe_kvah_tz8(String ce_kvah_tz8) {
			this.ce_kvah_tz8 = ce_kvah_tz8;
		}

		/**
		 * @return the ce_kwh
		 */
		public String getCe_kwh() {
			return ce_kwh;
		}

		/**
		 * @param ce_kwh the ce_kwh to set
		 */
		public void setCe_kwh(String ce_kwh) {
			this.ce_kwh = ce_kwh;
		}

		/**
		 * @return the ce_kwh_tz1
		 */
		public String getCe_kwh_tz1() {
			return ce_kwh_tz1;
		}

		/**
		 * @param ce_kwh_tz1 the ce_kwh_tz1 to set
		 */
		public void setCe_kwh_tz1(String ce_kwh_tz1) {
			this.ce_kwh_tz1 = ce_kwh_tz1;
		}

		/**
		 * @return the ce_kwh_tz2
		 */
		public String getCe_kwh_tz2() {
			return ce_kwh_tz2;
		}

		/**
		 * @param ce_kwh_tz2 the ce_kwh_tz2 to set
		 */
		public void setCe_kwh_tz2(String ce_kwh_tz2) {
			this.ce_kwh_tz2 = ce_kwh_tz2;
		}

		/**
		 * @return the ce_kwh_tz3
		 */
		public String getCe_kwh_tz3() {
			return ce_kwh_tz3;
		}

		/**
		 * @param ce_kwh_tz3 the ce_kwh_tz3 to set
		 */
		public void setCe_kwh_tz3(String ce_kwh_tz3) {
			this.ce_kwh_tz3 = ce_kwh_tz3;
		}

		/**
		 * @return the ce_kwh_tz4
		 */
		public String getCe_kwh_tz4() {
			return ce_kwh_tz4;
		}

		/**
		 * @param ce_kwh_tz4 the ce_kwh_tz4 to set
		 */
		public void setCe_kwh_tz4(String ce_kwh_tz4) {
			this.ce_kwh_tz4 = ce_kwh_tz4;
		}

		/**
		 * @return the ce_kwh_tz5
		 */
		public String getCe_kwh_tz5() {
			return ce_kwh_tz5;
		}

		/**
		 * @param ce_kwh_tz5 the ce_kwh_tz5 to set
		 */
		public void setCe_kwh_tz5(String ce_kwh_tz5) {
			this.ce_kwh_tz5 = ce_kwh_tz5;
		}

		/**
		 * @return the ce_kwh_tz6
		 */
		public String getCe_kwh_tz6() {
			return ce_kwh_tz6;
		}

		/**
		 * @param ce_kwh_tz6 the ce_kwh_tz6 to set
		 */
		public void setCe_kwh_tz6(String ce_kwh_tz6) {
			this.ce_kwh_tz6 = ce_kwh_tz6;
		}

		/**
		 * @return the ce_kwh_tz7
		 */
		public String getCe_kwh_tz7() {
			return ce_kwh_tz7;
		}

		/**
		 * @param ce_kwh_tz7 the ce_kwh_tz7 to set
		 */
		public void setCe_kwh_tz7(String ce_kwh_tz7) {
			this.ce_kwh_tz7 = ce_kwh_tz7;
		}

		/**
		 * @return the ce_kwh_tz8
		 */
		public String getCe_kwh_tz8() {
			return ce_kwh_tz8;
		}

		/**
		 * @param ce_kwh_tz8 the ce_kwh_tz8 to set
		 */
		public void setCe_kwh_tz8(String ce_kwh_tz8) {
			this.ce_kwh_tz8 = ce_kwh_tz8;
		}

		/**
		 * @return the manufacturer
		 */
		public String getManufacturer() {
			// This value is trimmed and bound only on the MRI path. It is bound untrimmed when the
			// staged row is flagged.
			return manufacturer;
		}

		/**
		 * @param manufacturer the manufacturer to set
		 */
		public void setManufacturer(String manufacturer) {
			this.manufacturer = manufacturer;
		}

		/**
		 * @return the md_kva
		 */
		public String getMd_kva() {
			return md_kva;
		}

		/**
		 * @param md_kva the md_kva to set
		 */
		public void setMd_kva(String md_kva) {
			this.md_kva = md_kva;
		}

		/**
		 * @return the md_kw
		 */
		public String getMd_kw() {
			return md_kw;
		}

		/**
		 * @param md_kw the md_kw to set
		 */
		public void setMd_kw(String md_kw) {
			this.md_kw = md_kw;
		}

		/**
		 * @return the mtrSerialNbr
		 */
		public String getMtrSerialNbr() {
			// This value is used only to find the staged row again and in a log line. Registers
			// are found by badge, not by serial number.
			return mtrSerialNbr;
		}

		/**
		 * @param mtrSerialNbr the mtrSerialNbr to set
		 */
		public void setMtrSerialNbr(String mtrSerialNbr) {
			this.mtrSerialNbr = mtrSerialNbr;
		}

		/**
		 * @return the readingDate
		 */
		public String getReadingDate() {
			// This value is used twice: setMRStageUp reformats it into the upload's read
			// date-time, and executeWorkUnit binds it unchanged to find the staged row again.
			return readingDate;
		}

		/**
		 * @param readingDate the readingDate to set
		 */
		public void setReadingDate(String readingDate) {
			this.readingDate = readingDate;
		}

		/**
		 * @return the cre_dttm
		 */
		public String getCre_dttm() {
			return cre_dttm;
		}

		/**
		 * @param cre_dttm the Cre_dttm to set
		 */
		public void setCre_dttm(String cre_dttm) {
			this.cre_dttm = cre_dttm;
		}

		/**
		 * @return the mr_source_cd
		 */
		public String getMr_source_cd() {
			// Every branch decision in the worker and in setMRStageUp reads this value trimmed and
			// compares it ignoring case.
			return mr_source_cd;
		}

		/**
		 * @param mr_source_cd the mr_source_cd to set
		 */
		public void setMr_source_cd(String mr_source_cd) {
			this.mr_source_cd = mr_source_cd;
		}

		/**
		 * @return the mr_status_flg
		 */
		public String getMr_status_flg() {
			return mr_status_flg;
		}

		/**
		 * @param mr_status_flg the mr_status_flg to set
		 */
		public void setMr_status_flg(String mr_status_flg) {
			this.mr_status_flg = mr_status_flg;
		}

		/**
		 * @return the reading_rem
		 */
		public String getReading_rem() {
			// setMRRStageUp treats the text "null" as meaning no remark.
			return reading_rem;
		}

		/**
		 * @param reading_rem the reading_rem to set
		 */
		public void setReading_rem(String reading_rem) {
			this.reading_rem = reading_rem;
		}

		/**
		 * @return the reading_type
		 */
		public String getReading_type() {
			// This value is compared exactly with "60" and "80" when each register's read type is
			// set.
			return reading_type;
		}

		/**
		 * @param reading_type the reading_type to set
		 */
		public void setReading_type(String reading_type) {
			this.reading_type = reading_type;
		}

	}

}
