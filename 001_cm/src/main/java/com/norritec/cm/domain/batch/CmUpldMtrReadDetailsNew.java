/*
 * Moves pending meter readings from the CM_MTR_RD_STG staging table into the meter read upload
 * tables, one staging row per unit of work. getJobWork loads every row whose MR_STATUS_FLG is 'P'
 * and packs its columns into a CmUploadToStg_Id, which becomes the unit's primary id. For each
 * unit, Worker looks up the meter's registers and creates a meter read upload, then a remark
 * upload, then one reader-remark upload per matched register. Three flags on the worker record
 * which of these steps succeeded. Together they decide whether pending uploads are deleted and
 * whether the staging row is set to 'E' or 'C', after which the row is copied to
 * CM_MTR_RD_STG_HIST and removed from staging. finalizeThreadWork records the batch run in
 * CM_BATCH_RUN.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.MeterReadUploadStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import com.norritec.cm.domain.common.CommonUtils;

/**
 * Batch program class; the generated superclass supplies createPreparedStatement and
 * createJobWorkForThreadWorkUnitList used here.
 */
public class CmUpldMtrReadDetailsNew extends CmUpldMtrReadDetailsNew_Gen {
	private final static Logger	logger	= LoggerFactory.getLogger(CmUpldMtrReadDetailsNew.class);

	/**
	 * Builds one thread work unit per pending staging row, so the list of units is fixed when the
	 * job starts and holds every pending row in memory.
	 */
	@Override
	public JobWork getJobWork() {
		logger.info("***--- Into get Job Work ---***");
		List<SQLResultRow> sqlRowList = null;

		PreparedStatement preparedStatement = null;
		StringBuilder query = new StringBuilder();
		// Only status 'P' rows are picked up; a row left at 'E' or 'C' by the worker is not
		// selected again.
		query.append(" SELECT * FROM CM_MTR_RD_STG  ");
		query.append(" WHERE MR_STATUS_FLG='P'  ");

		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
		

		preparedStatement = createPreparedStatement(query.toString());
		query = null;
		// The whole result is read at once; an empty table gives an empty unit list.
		sqlRowList = preparedStatement.list();
		
		logger.info("no of records coming from pre staging table************" + sqlRowList.size());


		for (SQLResultRow row : sqlRowList) {		

			// Area where we get the value from pre staging table and set to the CmUploadToStgObj

			String badgeNbr = String.valueOf(row.get("BADGE_NBR"));
			// String.valueOf turns a null column into the four-letter text "null", so no field of
			// the id is ever null; later code such as setMRRStageUp tests for that text.
			String mtrSerialNbr = String.valueOf(row.get("SERIAL_NBR"));
			String manufacturer = String.valueOf(row.get("MFG_CD"));
			String readingDate = String.valueOf(row.get("READING_DTTM"));
			String mr_source_cd = String.valueOf(row.get("MR_SOURCE_CD"));
			String reading_type = String.valueOf(row.get("READING_TYPE"));
			String reading_rem = String.valueOf(row.get("READING_REM"));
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
			String mr_status_flg = String.valueOf(row.get("MR_STATUS_FLG"));
			String cre_dttm = String.valueOf(row.get("CRE_DTTM"));

			ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
			// All 29 arguments are Strings, so the order is checked only by position and must
			// follow the constructor's parameter order exactly.
			CmUploadToStg_Id resultId = new CmUploadToStg_Id(badgeNbr,mtrSerialNbr,manufacturer,readingDate,mr_source_cd,reading_type,reading_rem,ce_kwh,ce_kwh_tz1,ce_kwh_tz2,ce_kwh_tz3,ce_kwh_tz4,ce_kwh_tz5,ce_kwh_tz6,ce_kwh_tz7,ce_kwh_tz8,ce_kvah,ce_kvah_tz1,ce_kvah_tz2,ce_kvah_tz3,ce_kvah_tz4,ce_kvah_tz5,ce_kvah_tz6,ce_kvah_tz7,ce_kvah_tz8,md_kw,md_kva,mr_status_flg,cre_dttm);
			// The whole staging row travels inside the primary id; the worker reads every value
			// back from it rather than querying the staging table again.
			threadWorkUnit.setPrimaryId(resultId);
			threadWorkUnitList.add(threadWorkUnit);
			threadWorkUnit = null;
			
			logger.info("resultId:" + resultId);
			row = null;
		}

		logger.info("***--- End of get Job Work ---*** ");
		// Hands the units to the framework, which passes each one to
		// Worker.executeWorkUnitDetailedResult.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	@Override
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * Processes one staging row per call; the fields below carry state between
	 * executeWorkUnitDetailedResult and its helper methods for the current unit.
	 */
	public static class Worker extends CmUpldMtrReadDetailsNewWorker_Gen {

		public ThreadExecutionStrategy createExecutionStrategy() {
			// The framework is given CommitEveryUnitStrategy for this worker.
			return new CommitEveryUnitStrategy(this);
		}

		Account account = null;
		ServiceAgreement serviceAgreement = null;
		BillSegment billSegment = null;
		/**
		 * The unit being processed, set at the start of each call; the SQL builders below read its
		 * badge, serial and manufacturer, so they work only after that assignment.
		 */
		CmUploadToStg_Id CmUploadToStgObj = null;
		String lastUpdatedDate = null;
		/**
		 * Success flags for the meter read upload, the remark upload and the reader-remark
		 * uploads; they are instance fields so the helper methods can set them.
		 */
		Boolean mrStageFlag = false;
		Boolean mrrStageFlag = false;
		Boolean rrStageFlag = false;
		
		/**
		 * Runs the lookup and the three uploads, then uses the flags to clean up and set the
		 * staging status, writes history and deletes the staging row. Any exception goes to the
		 * catch block, which marks the row 'E' and still writes history.
		 */
		public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("***--- Start of get executeWorkUnit ---***");
			try {
				// The flags are reset for each unit so a success from an earlier unit cannot mark
				// this one complete.
				mrStageFlag = false;
				mrrStageFlag = false;
				rrStageFlag = false;
				List<SQLResultRow> sqlRowList = null;
				
				PreparedStatement preparedStatement = null;
				
				// Source codes compared against the staging value; comparisons trim and ignore
				// case, so " mdas" also matches.
				String MDAS = "MDAS"; 
				String HVMRI = "HVMRI"; 
				String MRI = "MRI";
				
				// The cast holds because getJobWork sets only CmUploadToStg_Id objects as primary
				// ids.
				CmUploadToStgObj = (CmUploadToStg_Id) unit.getPrimaryId();
				
				// Starts empty because the query generators append to it rather than creating
				// their own builder.
				StringBuilder query = new StringBuilder();

				MeterReadUpload_Id meterReadUpload_Id = null;
				// The sources in this branch find the meter by badge number alone, while MRI also
				// needs the manufacturer code.
				logger.info("Meter read source coming from MDAS is****" + CmUploadToStgObj.getMr_source_cd());
				/** If meter read source is MDAS, HVMRI, PREPAID, SM, RF or TRUST */
			if (CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase(MDAS) || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase(HVMRI) || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("PREPAID")
						|| CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("SM") || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("RF")
						|| CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("TRUST")) {
						logger.info(" Under MDAS/HVMRI if condition ********");
						logger.info("BadgeNbr*********" + CmUploadToStgObj.getBadgeNbr());
						

						// Returns one row per register of the meter with the given trimmed badge.
						queryGenerationMdas(query);
						preparedStatement = createPreparedStatement(query.toString());
						logger.info("Query in case of MDAS/HVMRI*********" + query);
						preparedStatement.bindString("badgeNumber", String.valueOf(CmUploadToStgObj.getBadgeNbr()), "BADGE_NBR");
						sqlRowList = preparedStatement.list();
						logger.info("sqlRowList Size********for MDAS/HVMRI****************" + sqlRowList.size());

						// With no register rows, no upload is created; all flags stay false, so
						// the row later ends in status 'E'.
						if (!sqlRowList.isEmpty()) {
							logger.info("Start---setting values in set values in  CI_MR_STAGE_UP****************");
							// Passed as null because setMRStageUp takes the badge from the staging
							// row for these sources and ignores this argument.
							String badgeNbr = null;
							/** *Setting values in CI_MR_STAGE_UP */
							meterReadUpload_Id = setMRStageUp(CmUploadToStgObj,badgeNbr);
							logger.info("END---setting values in set values in  CI_MR_STAGE_UP****************");

						/** Setting values in CI_MRR_STGE_UP */
							logger.info("Start---setting values in CI_MRR_STGE_UP:>>>>>>>>>>>>>");

							// For these sources the remark upload is attempted even if
							// setMRStageUp reported failure, unlike the MRI branch below.
							setMRRStageUp(meterReadUpload_Id);
							logger.info("End---setting values in CI_MRR_STGE_UP:>>>>>>>>>>>>>");

						} else {
							logger.info("This meter badge number(AMR/MDAS/HVMRI) does't exist in CCB****" + CmUploadToStgObj.getBadgeNbr());

						}

					}

					/** If meter read source is coming from MRI */
				
					else if (CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase(MRI)) {// Meter read source coming is mri
						logger.info(" Under CMRI Read source if condition ********");

						// Returns the meter's badge number along with each register row, matched
						// on both manufacturer and badge.
						queryGenerationMri(query);
						preparedStatement = createPreparedStatement(query.toString());
						logger.info("Query in case of MRI*********" + query);
						logger.info("Manufacturer*********" + CmUploadToStgObj.getManufacturer());
						logger.info("MtrSerialNbr******" + CmUploadToStgObj.getBadgeNbr());

						// Both values are trimmed here, and the query trims both sides again.
						preparedStatement.bindString("manufactureCode", CmUploadToStgObj.getManufacturer().trim(),"MFG_CD");
						preparedStatement.bindString("badgeNbr", CmUploadToStgObj.getBadgeNbr().trim(),"BADGE_NBR");

						/** For getting the Badge Nbr based on the Manufacturer code and Badge Number */
						String badgeNbr = null;
						sqlRowList = preparedStatement.list();
						logger.info("sqlRowList Size*********for MRI***************" + sqlRowList.size());
						// Every row matched the same trimmed badge, so whichever row comes last
						// gives the badge passed to setMRStageUp.
						for (SQLResultRow row : sqlRowList) {
							logger.info("BadgeNbr***(in MRI) getting via query******" + CmUploadToStgObj.getBadgeNbr());
							badgeNbr = String.valueOf(row.get("BADGE_NBR").toString().trim());

						}

						if (!sqlRowList.isEmpty()) {

							logger.info("Start---setting values in set values in  CI_MR_STAGE_UP****************");
							/** *Setting values in CI_MR_STAGE_UP */
							meterReadUpload_Id = setMRStageUp(CmUploadToStgObj,badgeNbr);
							logger.info("END---setting values in set values in  CI_MR_STAGE_UP****************");

						/** * Setting values in CI_MRR_STGE_UP */
							logger.info("Start---setting values in CI_MRR_STGE_UP:>>>>>>>>>>>>>");
							// The remark upload needs the meter read upload id, so it is created
							// only when setMRStageUp succeeded.
							if(mrStageFlag){
							setMRRStageUp(meterReadUpload_Id);}
							logger.info("End---setting values in CI_MRR_STGE_UP:>>>>>>>>>>>>>");

							logger.info("sqlRowList Size************************" + sqlRowList.size());

						} else {
							logger.info("This meter serial number(MRI case) does not exist in CCB****" + CmUploadToStgObj.getMtrSerialNbr());

						}

					} else {
						// No lookup or upload is attempted for any other source code.
						logger.info("Unexpected meter read source is coming******");
					}
					

				// One pass per register row from the lookup, each producing at most one
				// reader-remark upload through setReading.
				if (!sqlRowList.isEmpty()) {
					for (SQLResultRow row : sqlRowList) {
						logger.info("Start for loop************************");
						String readSeq = null, uomCd = null, touCd = null,badgeNbr = null;
						
						// Register columns are read the same way for both source groups; the badge
						// from the row is read only for MRI and is used only in the log.
						if (CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase(MDAS) || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase(HVMRI) || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("PREPAID")
								|| CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("SM") || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("RF")
								|| CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("TRUST")) {
							readSeq = String.valueOf(row.get("READ_SEQ")).trim();
							uomCd = String.valueOf(row.get("UOM_CD")).trim();
							touCd = String.valueOf(row.get("TOU_CD")).trim();
							
						} else if (CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase(MRI)) {
							readSeq = String.valueOf(row.get("READ_SEQ")).trim();
							uomCd = String.valueOf(row.get("UOM_CD")).trim();
							touCd = String.valueOf(row.get("TOU_CD")).trim();
							badgeNbr = String.valueOf(row.get("BADGE_NBR")).trim();
							

						} else {
							logger.info("Unexpected meter read source is coming---so can not be consumed******");

						}
						logger.info("readSeq::::::" + readSeq);
						logger.info("uomCd::::::" + uomCd);
						logger.info("touCd:::::::" + touCd);
						logger.info("BADGE_NBR:::::::" + badgeNbr);
						
						
						String kwh = "KWH";
						String kvah = "KVAH";
						String kva="KVA";
						String kw="KW";
						
						
						logger.info("Start---setting values in set values in  CI_RR_STAGE_UP:>>>>>>>>>>>>>");
						ReaderRemarkUpload_DTO readerRemarkUpload_DTO = new ReaderRemarkUpload_DTO();
						
						// READ_SEQ must be integer text; a non-numeric value throws here and sends
						// the unit to the catch block, which marks it 'E'.
						BigInteger read_seq = new BigInteger(readSeq);
						logger.info("read_seq:>>>>>>>>>>>>>>>>" + read_seq);
						// Each reader-remark upload is keyed by the parent meter read upload and
						// the register's read sequence, so two registers with the same sequence
						// would share a key.
						ReaderRemarkUpload_Id readerRemarkUpload_Id = new ReaderRemarkUpload_Id(meterReadUpload_Id.getEntity(),read_seq);
						readerRemarkUpload_DTO.setId(readerRemarkUpload_Id);
						logger.info("readerRemarkUpload_Id:>>>>>>>>>>>>>" + readerRemarkUpload_DTO.getId());

						UnitOfMeasure_Id unitOfMeasure_Id = new UnitOfMeasure_Id(uomCd);
						readerRemarkUpload_DTO.setUnitOfMeasureId(unitOfMeasure_Id);
						logger.info("UnitOfMeasureId>>>>>>>>>>>>>" + readerRemarkUpload_DTO.getUnitOfMeasureId());

						// The empty string serves as the marker for a register without time of use
						// in the matching below.
						String tou_cd = "";
						if(tou_cd.equals(touCd)){
							logger.info("toucd is null");
							touCd="";
						}
						TimeOfUse_Id timeOfUse_Id = new TimeOfUse_Id(touCd);
						readerRemarkUpload_DTO.setTimeOfUseId(timeOfUse_Id);
						logger.info("TimeOfUse_Id>>>>>>>>>>>>>" + readerRemarkUpload_DTO.getTimeOfUseId());
						
						// The comparison is exact and untrimmed: "60" gives REGULAR, "80" gives
						// BILLING_FORCE, and anything else, including " 60" or "null", gives
						// NO_READ.
						if (CmUploadToStgObj.getReading_type().equals("60")) {
							readerRemarkUpload_DTO.setReadType(ReadTypeLookup.constants.REGULAR);
						} else if (CmUploadToStgObj.getReading_type().equals("80")){
								readerRemarkUpload_DTO.setReadType(ReadTypeLookup.constants.BILLING_FORCE);
						}else {
							readerRemarkUpload_DTO.setReadType(ReadTypeLookup.constants.NO_READ);
						}

						logger.info("ReadType:>>>>>>>>>>>>>" + readerRemarkUpload_DTO.getReadType());
						// Every upload is created with high/low review set and version 1.
						readerRemarkUpload_DTO.setIsHighLowReviewed(Bool.TRUE);
						logger.info("IsHighLowReviewed:>>>>>>>>>>>>>" + readerRemarkUpload_DTO.getIsHighLowReviewed());
						readerRemarkUpload_DTO.setVersion(1L);
						logger.info("Version:>>>>>>>>>>>>>" + readerRemarkUpload_DTO.getVersion());

						// The matching below reads only the total kWh, the total kVAh, kVAh zones
						// 1 to 4 and the two maximum-demand values.
						String tou_Kwh = CmUploadToStgObj.getCe_kwh();
						String tou_kvah=CmUploadToStgObj.getCe_kvah();
						String tou_Kvah_Tz1=CmUploadToStgObj.getCe_kvah_tz1();
						String tou_Kvah_Tz2=CmUploadToStgObj.getCe_kvah_tz2();
						String tou_Kvah_Tz3=CmUploadToStgObj.getCe_kvah_tz3();
						String tou_Kvah_Tz4=CmUploadToStgObj.getCe_kvah_tz4();
						
						String tou_Kva=CmUploadToStgObj.getMd_kva();
						String tou_Kw=CmUploadToStgObj.getMd_kw();
						
						// Two sets of time-of-use codes are accepted; codes in the same position
						// of each set feed the same staging zone column.
						String tz1="22-06";
						String tz2="06-17";
						String tz3="17-22";
						
						String tzNew1="05-11";
						String tzNew2="11-17";
						String tzNew3="17-23";
						String tzNew4="23-05";
						
						

						// Reader-remark uploads are created only when both the meter read upload
						// and the remark upload succeeded; otherwise rrStageFlag stays false.
						if ((mrStageFlag == true) && (mrrStageFlag == true)) {
							
							// for TOU for KWH UOM
							if ((kwh.trim().equalsIgnoreCase(uomCd.trim()) && (tou_cd.equals(touCd)))) {
								setReading(readerRemarkUpload_DTO, tou_Kwh);
							 } else if ((kvah.trim().equalsIgnoreCase(uomCd.trim()))&& (tou_cd.equals(touCd))) {
								 setReading(readerRemarkUpload_DTO, tou_kvah);
								 
							 } else if ((kvah.trim().equalsIgnoreCase(uomCd.trim()))&& ((tz1.equals(touCd))||(tzNew1.equals(touCd)))) {
								setReading(readerRemarkUpload_DTO, tou_Kvah_Tz1);
							 } else if ((kvah.trim().equalsIgnoreCase(uomCd.trim()))&& ((tz2.equals(touCd))||(tzNew2.equals(touCd)))) {
								 setReading(readerRemarkUpload_DTO, tou_Kvah_Tz2);
								 
							 }  else if ((kvah.trim().equalsIgnoreCase(uomCd.trim()))&& ((tz3.equals(touCd))||(tzNew3.equals(touCd)))) {
									 setReading(readerRemarkUpload_DTO, tou_Kvah_Tz3);
							 }  else if ((kvah.trim().equalsIgnoreCase(uomCd.trim()))&& ((tzNew4.equals(touCd)))) {
									 setReading(readerRemarkUpload_DTO, tou_Kvah_Tz4);
									 
							 }else if ((kva.trim().equalsIgnoreCase(uomCd.trim())) && (tou_cd.equals(touCd))) {
									 setReading(readerRemarkUpload_DTO, tou_Kva);
									 
							 }
							 else if ((kw.trim().equalsIgnoreCase(uomCd.trim())) && (tou_cd.equals(touCd))) {
								 setReading(readerRemarkUpload_DTO, tou_Kw);
								 
						 }
						}
						
						logger.info("End for loop************************");
					}
				}
				// rrStageFlag holds the result of the last setReading call, so one failure on the
				// final register leaves it false even if earlier registers succeeded.
				logger.info("***--- mrStageFlag tables---***" + mrStageFlag);
				logger.info("***--- mrrStageFlag Value ---***" + mrrStageFlag);
				logger.info("***--- rrStageFlag Value---***" + rrStageFlag);
			
					// Without reader-remark uploads, this removes every CI_MR_STAGE_UP row for the
					// badge whose MR_UP_STATUS_FLG is 'P'.
					if (!rrStageFlag) {
						logger.info("***--- Deleting first 2 tables---***");
						query = new StringBuilder();
						query.append("DELETE FROM CI_MR_STAGE_UP STAGEUP WHERE STAGEUP.BADGE_NBR = '" + escapeSql(CmUploadToStgObj.getBadgeNbr().trim()) + "' AND " + 
						"STAGEUP.MR_UP_STATUS_FLG = 'P' ");
						
						PreparedStatement preparedStatementEx = null;
						preparedStatementEx = createPreparedStatement(query.toString());
						preparedStatementEx.execute();
						
					}
			
				// Runs the same delete when the remark upload is missing; if both flags are false
				// the delete runs twice and the second finds nothing.
				if (!mrrStageFlag) {
					
					query = new StringBuilder();
					query.append("DELETE FROM CI_MR_STAGE_UP STAGEUP WHERE STAGEUP.BADGE_NBR = '" + escapeSql(CmUploadToStgObj.getBadgeNbr().trim()) + "' AND " + 
								"STAGEUP.MR_UP_STATUS_FLG = 'P' ");
					
					PreparedStatement preparedStatementEx = null;
					preparedStatementEx = createPreparedStatement(query.toString());
					preparedStatementEx.execute();
					
					if(preparedStatementEx != null) {
				        preparedStatementEx.close();
				    }
					
					logger.info("***--- Deleting first  tables---***");


				}

			// Status 'E' unless all three steps succeeded; the update matches trimmed badge,
			// serial and manufacturer.
			if (!((mrStageFlag) && (mrrStageFlag) && (rrStageFlag))) {
						logger.info("***--- Records in Error Status---***");
						query = null;
						query =quGenForStsE();
						updateAmrPreStg(query);
					}

					  else if ((mrStageFlag) && (mrrStageFlag) && (rrStageFlag)) {
						if ((mrStageFlag) && (mrrStageFlag) && (rrStageFlag)) {
							logger.info("***--- Records in Complete Status---***");
						 
				      		// Status 'C' is matched on badge and serial only, so staging rows with
				      		// a different manufacturer but the same badge and serial are also
				      		// completed.
				      		query = null;		     		
				      		query = quGenForStsC();
				    		/** Updating records with Complete Status in case all three tables get updated*/
				    		updateAmrPreStg(query);
				    		
				        	/** Marking the matching TRUST staging records complete as well */
				    		query = null;
				    		// Applies to every source, but only rows in CM_TRUST_READ_STG whose
				    		// MR_SOURCE_CD is 'TRUST' are changed.
				    		query = qryGenForUpdateMrStatusC();
				    		updateAmrPreStg(query);
				    		
				    		} 
					}
				
				// History is copied after the status update, so the history row carries the new
				// 'E' or 'C' flag; updateInsertQuery then deletes the staging row if the copy
				// worked.
				StringBuilder queryHistInst = new StringBuilder("");
				queryHistInst = quGenForStsInsert();
				updateInsertQuery(queryHistInst);
				// Closes the register lookup statement opened in whichever source branch ran.
				preparedStatement.close();
				preparedStatement=null;
				sqlRowList=null;
				
			}catch(Exception e){
				// Reached by any exception from the lookup, uploads, deletes or status updates;
				// the rest of the normal path is skipped.
				logger.info("***---Exception in Execute Work Unit ---***"+e);
				e.printStackTrace();
				// Only when a meter read upload was created, the pending uploads for the badge are
				// removed, this time with a bound parameter.
				if (mrStageFlag) {
					PreparedStatement cleanupStatement = createPreparedStatement("DELETE FROM CI_MR_STAGE_UP STAGEUP WHERE STAGEUP.BADGE_NBR = :badgeNbr AND "
							+ "STAGEUP.MR_UP_STATUS_FLG = 'P' ");
					cleanupStatement.bindString("badgeNbr", CmUploadToStgObj.getBadgeNbr().trim(), null);
					cleanupStatement.execute();
					cleanupStatement.close();
				}
				// Marks the row 'E' without counting updated rows, then copies it to history and
				// deletes it like the normal path; an exception thrown from here leaves the
				// method.
				StringBuilder query = quGenForStsE();
				updateAmrPreStgt(query);	
				query = null;
				query = quGenForStsInsert();
				updateInsertQuery(query);
			}			
			// The result comes from the generated superclass; the flags only change table contents
			// and do not change what is returned.
			return super.executeWorkUnitDetailedResult(unit);
		}
		
		/** Doubles single quotes so the value can be embedded in a SQL string literal. */
		private static String escapeSql(String value) {
			// Example: A'B becomes A''B; a null argument comes back as null.
			return value == null ? null : value.replace("'", "''");
		}
		
		/**
		 * The caller binds :manufactureCode and :badgeNbr; the join gives one row per register of
		 * each matching meter.
		 */
		private void queryGenerationMri(StringBuilder query) {
			query.append(" select mtr.badge_nbr, reg.read_seq,reg.uom_cd,reg.tou_cd ");
			query.append(" from ci_reg reg,ci_mtr mtr ");
			query.append(" where mtr.mtr_id=reg.mtr_id  ");

			query.append(" and TRIM(mtr.mfg_cd)=TRIM(:manufactureCode) ");
			query.append(" and TRIM(mtr.badge_nbr)=TRIM(:badgeNbr) ");
		}

		/**
		 * The caller binds :badgeNumber; the join gives one row per register of each meter with
		 * that trimmed badge.
		 */
		private void queryGenerationMdas(StringBuilder query) {
			query.append(" select reg.read_seq,reg.uom_cd,reg.tou_cd");
			query.append(" from ci_reg reg,ci_mtr mtr");
			query.append(" where mtr.mtr_id=reg.mtr_id ");
			query.append(" and TRIM(mtr.badge_nbr)=TRIM(:badgeNumber) ");
		}

		/**
		 * Creates the remark upload, keyed by the staging remark code and the new upload. The flag
		 * is set only after newEntity returns; an exception from it is not caught here. A null
		 * remark column arrives as the text "null" and needs no remark upload.
		 */
		private void setMRRStageUp(MeterReadUpload_Id meterReadUpload_Id) {
		
			MeterReadRemarkUpload_DTO meterReadRemarkUpload_DTO = new MeterReadRemarkUpload_DTO();
			String remark = CmUploadToStgObj.getReading_rem();
			if ("null".equals(remark)) {
				mrrStageFlag = true;
				return;
			}
			MeterReaderRemark_Id meterReaderRemark_Id = new MeterReaderRemark_Id(remark);
			// The key pairs the remark code from staging with the meter read upload id returned by
			// setMRStageUp.
			MeterReadRemarkUpload_Id meterReadRemarkUpload_Id = new MeterReadRemarkUpload_Id(meterReaderRemark_Id, meterReadUpload_Id);
			meterReadRemarkUpload_DTO.setId(meterReadRemarkUpload_Id);
			meterReadRemarkUpload_DTO.newEntity();
			mrrStageFlag = true;
			
		}

		/**
		 * Parses the staging value and, if it is numeric, sets it as the register reading. The
		 * reader-remark row is created either way. Example: "1234.5" is set as 1234.5 and "2" as
		 * 2, while "null", "" and "abc" all leave the reading unset.
		 */
		private void setReading(ReaderRemarkUpload_DTO readerRemarkUpload_DTO, String tou_reading) {
		
			/** Non-numeric readings fall back to the default value and are not set */

			double def=Double.NaN;

			// NaN is the default, so a string that does not parse, and the literal "NaN", both
			// leave the reading unset.
			double RegReading = parseWithDefault(tou_reading, def);
			
				if (!Double.isNaN(RegReading)) {
					
				readerRemarkUpload_DTO.setRegisterReading(BigDecimal.valueOf(RegReading));
					
				logger.info("kwhReading"+ readerRemarkUpload_DTO.getRegisterReading());

				} else {
					logger.info("kwhReading Is empty--------");
				}
				
				// Each call overwrites rrStageFlag, so after the loop it reflects only the last
				// register processed.
				try{
				readerRemarkUpload_DTO.newEntity();
				rrStageFlag = true;
				}catch(RuntimeException e){
					e.printStackTrace();
					rrStageFlag = false;
				}
				
			
			logger.info("success:setReading>>>>>>>>>>>>>");
			logger.info("End---setting values in set values in  CI_RR_STAGE_UP:>>>>>>>>>>>>>");
		}
		/**
		 * Double.parseDouble accepts surrounding whitespace and exponents, so " 12 " gives 12.0
		 * and "1e3" gives 1000.0; only NumberFormatException is caught, so a null string would
		 * throw NullPointerException.
		 */
		double parseWithDefault(String aString, double def) {
	        try {
	            return Double.parseDouble(aString);
	        } catch(NumberFormatException e) {
	        return def;
	        }
	    }

		/**
		 * Creates the meter read upload from the staging row and sets mrStageFlag from whether
		 * newEntity succeeded; the returned id is the parent key for the remark and reader-remark
		 * uploads.
		 */
		private MeterReadUpload_Id setMRStageUp(CmUploadToStg_Id CmUploadToStgObj, String badgeNbr) {
		
			MeterReadUpload_DTO meterReadUpload_DTO = new MeterReadUpload_DTO();
				// Badge source: the staging badge for the badge-only sources, the looked-up badge
				// for MRI; for any other source no badge is set.
				if (CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("MDAS") || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("HVMRI") || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("PREPAID")
						|| CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("SM") || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("RF") || CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("TRUST")) {
					
					meterReadUpload_DTO.setBadgeNumber(CmUploadToStgObj.getBadgeNbr());

				} else if (CmUploadToStgObj.getMr_source_cd().trim().equalsIgnoreCase("MRI")) {
					meterReadUpload_DTO.setBadgeNumber(badgeNbr);

				} else {
					logger.info("Unexpected meter read source is coming*********");
				}
				String readt=CmUploadToStgObj.getReadingDate();
				DateTime readDateTime = null;
				try {
					// The staging date text is converted from the "yyyy-MM-dd HH:mm:ss" pattern to
					// "yyyy-MM-dd-HH.mm.ss" before DateTime.parseIso reads it.
					readt= CommonUtils.formatBusinessDate(readt, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd-HH.mm.ss");
					readDateTime = DateTime.parseIso(readt);
					logger.info("After parsing readDateTime*******" + readDateTime);
				} catch (Exception ex) {
					logger.info("ex" + ex.getMessage());
				}
				
				// If conversion or parsing threw, readDateTime is still null here and is set as
				// null.
				meterReadUpload_DTO.setReadDateTime(readDateTime);
				meterReadUpload_DTO.setMeterReadUploadStatus(MeterReadUploadStatusLookup.constants.PENDING);
				String amr = CmUploadToStgObj.getMr_source_cd();
				logger.info("amr**********" + amr);
				// The source id uses the staging code as stored, without the trim applied in the
				// comparisons above.
				MeterReadSource_Id meterReadSource_Id = new MeterReadSource_Id(amr);
				meterReadUpload_DTO.setMeterReadSourceId(meterReadSource_Id);
				meterReadUpload_DTO.setCanUseOnBill(Bool.valueOf(true));
				MeterReadUpload meterReadUpload = null;
				// mrStageFlag becomes true only if newEntity returns without a RuntimeException.
				try{
				 meterReadUpload = meterReadUpload_DTO.newEntity();
				mrStageFlag  = true;
				}catch(RuntimeException e){
					logger.info("RuntimeException***********" + e.getMessage());
					e.printStackTrace();
					mrStageFlag  = false;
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
		 * Manufacturer is compared trimmed here, as in the history insert, and no column is trimmed. The status updates,
		 * by contrast, trim the columns.
		 */
		private StringBuilder quGenForStsDelete() {
			 // Deletes the staging row after it has been copied to history; the SQL is built by
			 // concatenation with quotes doubled by escapeSql.
			 StringBuilder query= new StringBuilder();
			 logger.info("delete data from CM_MTR_RD_STG*************");
			 query.append(" delete FROM cm_mtr_rd_stg rdstg where  rdstg.BADGE_NBR = '" + escapeSql(CmUploadToStgObj.getBadgeNbr().trim()) + "' AND " + 
					 "rdstg.SERIAL_NBR = '" + escapeSql(CmUploadToStgObj.getMtrSerialNbr().trim()) + "' AND rdstg.MFG_CD = '" + escapeSql(CmUploadToStgObj.getManufacturer().trim()) + "' ");
			 return query;
		 }
		 
		/**
		 * Runs an UPDATE and returns the number of rows changed; exceptions are not caught here
		 * and reach the caller's catch block.
		 */
		private int updateAmrPreStg(StringBuilder query) {
			logger.info(" inSide updateAmrPreStg method *************");
			PreparedStatement preparedStatement = null;
			int noOfRow=0;
			preparedStatement = createPreparedStatement(query.toString());
			noOfRow =preparedStatement.executeUpdate();
			logger.info("noOfRow effected by query  ******" + noOfRow);
			preparedStatement.close();
			return noOfRow;
		}
		/**
		 * Runs the history INSERT, then deletes the staging row only if the insert succeeded; a
		 * failed insert leaves the row in staging with its new status, and both failures are only
		 * logged.
		 */
		private void updateInsertQuery(StringBuilder query) {
			logger.info(" inSide updateInsertQuery method *************");
			int insertChk=0;
			
			try{
			PreparedStatement preparedStatement = null;
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.execute();
			preparedStatement.close();	
			insertChk=1;
			}catch(Exception e){
				insertChk=2;
				logger.info(" ***--- Exception in insertion---***"+CmUploadToStgObj.getBadgeNbr().trim());
			}
			
		// insertChk is 1 only after execute and close both returned, so a failed insert (2) never
		// deletes the staging row.
		try{if(insertChk==1){
			StringBuilder queryDel=new StringBuilder("");
			queryDel=quGenForStsDelete();
			logger.info("Delete from pre Staging***********");
			updateAmrPreStgt(queryDel);
			}
		}catch(Exception e){
			logger.info(" ***--- Exception in deletion---***"+CmUploadToStgObj.getBadgeNbr().trim());
		}
		}
		
  		/**
  		 * Same as updateAmrPreStg but uses execute and returns no row count; it is used on the
  		 * error path and for the staging delete.
  		 */
  		private void updateAmrPreStgt(StringBuilder query) {
			logger.info(" inSide updateAmrPreStg method *************");
			PreparedStatement preparedStatement = null;
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.execute();
			preparedStatement.close();	
		}

  		/**
  		 * Builds the UPDATE that sets 'E' on the staging rows matching the current unit's trimmed
  		 * badge, serial and manufacturer.
  		 */
  		private StringBuilder quGenForStsE() {
	 		StringBuilder query = new StringBuilder();
	 		getSystemDateTime().getMonthValue().getMonthAbbreviation().toUpperCase();
	 		getSystemDateTime().getYear();
			query.append("   UPDATE CM_MTR_RD_STG OUT_MTR_RD_STG SET MR_STATUS_FLG='E'  ");
			query.append("   where  ");
			query.append("    trim(OUT_MTR_RD_STG.BADGE_NBR) = '" + escapeSql(CmUploadToStgObj.getBadgeNbr().trim()) + "'  ");
			query.append("   AND trim(OUT_MTR_RD_STG.SERIAL_NBR) = '" + escapeSql(CmUploadToStgObj.getMtrSerialNbr().trim()) + "'  ");
					query.append("   AND trim(OUT_MTR_RD_STG.MFG_CD) = '" + escapeSql(CmUploadToStgObj.getManufacturer().trim()) + "'  ");
			
			logger.info("  Update query for Flag value 'E'**** " + query);	
			return query;
	 		}
  		
  		/**
  		 * Copies the current unit's staging rows to CM_MTR_RD_STG_HIST with INSERT ... SELECT.
  		 */
  		private StringBuilder quGenForStsInsert() {
			logger.info("######Inserting null value to new added columns BILL_ID and BILL_CRE_DTTM in table CM_MTR_RD_STG_HIST. ######################");
			StringBuilder query = new StringBuilder();
			logger.info("inserting data into table CM_MTR_RD_STG from table CM_MTR_RD_STG_HIST *************");
			// SELECT * fills the 33 listed columns by position, so CM_MTR_RD_STG must have exactly
			// these columns in this order; history columns not listed receive their defaults.
			query.append(" INSERT INTO CM_MTR_RD_STG_HIST(BADGE_NBR,SERIAL_NBR,MFG_CD,READING_DTTM,MR_SOURCE_CD,READING_TYPE,READING_REM,CE_KWH,CE_KWH_TZ1,CE_KWH_TZ2,CE_KWH_TZ3,CE_KWH_TZ4,CE_KWH_TZ5,CE_KWH_TZ6,CE_KWH_TZ7,CE_KWH_TZ8,CE_KVAH,CE_KVAH_TZ1,CE_KVAH_TZ2,CE_KVAH_TZ3,CE_KVAH_TZ4,CE_KVAH_TZ5,CE_KVAH_TZ6,CE_KVAH_TZ7,CE_KVAH_TZ8,MD_KW,MD_KVA,MR_STATUS_FLG,CRE_DTTM,ACCT_ID,BILL_STATUS_FLG,ACCT_DTTM, TOTAL_POWER_SUPPLY_AVAL) SELECT * FROM CM_MTR_RD_STG rdStg WHERE rdStg.BADGE_NBR = '" + escapeSql(CmUploadToStgObj.getBadgeNbr().trim()) + 
					"' " + "AND rdStg.SERIAL_NBR = '" + escapeSql(CmUploadToStgObj.getMtrSerialNbr().trim()) + "' AND rdStg.MFG_CD = '" + escapeSql(CmUploadToStgObj.getManufacturer().trim()) + "'");
			logger.info(" Updated Insert query *********" + query);
	 		return query;
	 		}

  		/**
  		 * Writes one CM_BATCH_RUN row per batch code and batch number, skipping the insert when
  		 * such a row already exists.
  		 */
  		private void insertBatchRunInformation(){
 			logger.info("***---Start of insertBatchRunInformation ---***");
 			boolean entityExist=false;
 			String sql="";
 			/** Check for data is in table or not. */
 			sql = " SELECT * FROM CM_BATCH_RUN  WHERE BATCH_CD=:batchCd  AND BATCH_NBR=:batchNbr  ORDER BY BATCH_BUS_DT desc ";			
 			PreparedStatement selectPreparedStatement = createPreparedStatement(sql);
 			selectPreparedStatement.bindString("batchCd", String.valueOf(getBatchControlId().getIdValue()),"BATCH_CD");
 			selectPreparedStatement.bindString("batchNbr", String.valueOf(getBatchNumber()),"BATCH_NBR");

 			// An existing row ends the method here, so the insert below runs only for the first
 			// thread of a run that finds none.
 			if (!isNull(selectPreparedStatement.firstRow())) {
 				entityExist=true;
 				logger.info(" Data already exist in the table CM_BATCH_RUN for the batch"+getBatchControlId().getIdValue()+ "and Batch Number"+getBatchNumber());
 				return;
 			}
 			if(selectPreparedStatement != null) {
 		        selectPreparedStatement.close();
 		    }
 			
 			/** inserting row,If not exist. */
 			if(!entityExist){
 				logger.info("***---Inserting Info in Cm batch run table ---***");
 				// The VALUES list has no column list, so CM_BATCH_RUN must have exactly four
 				// columns in this order: code, number, formatted process time and an empty string.
 				sql=" INSERT INTO CM_BATCH_RUN VALUES(:batchCd,:batchNbr,TO_CHAR(:batchDateTime,'YYYYMMDD:HH24:MI:SS'),'')";
 				PreparedStatement insertPreparedStatement = createPreparedStatement(sql);	
 				insertPreparedStatement.bindString("batchCd", String.valueOf(getBatchControlId().getIdValue()),"BATCH_CD");
 				insertPreparedStatement.bindString("batchNbr", String.valueOf(getBatchNumber()),"BATCH_NBR");
 				// The process date-time is formatted in SQL as YYYYMMDD:HH24:MI:SS.
 				insertPreparedStatement.bindDateTime("batchDateTime", getProcessDateTime());
 				insertPreparedStatement.executeUpdate();
 				if(insertPreparedStatement != null) {
 			        insertPreparedStatement.close();
 					}
 				insertPreparedStatement=null;
 				logger.info("Inserted data in CM_BATCH_RUN for CMCSMR***********");
 				}
 			}
  		
	
  		/**
  		 * Builds the UPDATE that sets 'C' on the staging rows matching the trimmed badge and
  		 * serial only.
  		 */
  		private StringBuilder quGenForStsC() {
    		StringBuilder query = new StringBuilder();
    		getSystemDateTime().getMonthValue().getMonthAbbreviation().toUpperCase();
    		getSystemDateTime().getYear();
    		query.append("   UPDATE CM_MTR_RD_STG OUT_MTR_RD_STG SET MR_STATUS_FLG = 'C'  ");
    		query.append("   where  ");
    		query.append("   trim(OUT_MTR_RD_STG.BADGE_NBR) = '" + escapeSql(CmUploadToStgObj.getBadgeNbr().trim()) + "'  ");
    		query.append("   AND trim(OUT_MTR_RD_STG.SERIAL_NBR) = '" + escapeSql(CmUploadToStgObj.getMtrSerialNbr().trim()) + "'  ");

    		logger.info("Update query for Flag value 'C'**** " + query);
    		return query;
    		}

		private void validationUpdate(){
	  			logger.info(" inSide ValidateUpdate method *************");
	    		int noOfRow = 0;
	    		StringBuilder query=null;
		}

  		/**
  		 * Builds the UPDATE that sets 'C' on TRUST rows in CM_TRUST_READ_STG with the current
  		 * unit's trimmed badge and serial.
  		 */
  		private StringBuilder qryGenForUpdateMrStatusC() {
  			
    		StringBuilder query = new StringBuilder();
    		getSystemDateTime().getMonthValue().getMonthAbbreviation().toUpperCase();
    		getSystemDateTime().getYear();
    		query.append("   UPDATE CM_TRUST_READ_STG  CM_TRUST_READ_STG SET MR_STATUS_FLG = 'C'  ");
    		query.append("   where ");
    		query.append("   CM_TRUST_READ_STG.MR_SOURCE_CD IN ('TRUST')   ");
    		query.append("   AND TRIM(CM_TRUST_READ_STG.BADGE_NBR) = '" + escapeSql(CmUploadToStgObj.getBadgeNbr().trim()) + "'   ");
    		query.append("   AND TRIM(CM_TRUST_READ_STG.SERIAL_NBR) = '" + escapeSql(CmUploadToStgObj.getMtrSerialNbr().trim()) + "'   ");

    		logger.info("Update query for Flag value 'C'**** " + query);
    		return query;
    	}


		/**
		 * Records the batch run and saves changes. Any exception is printed and logged at debug
		 * level, and super.finalizeThreadWork runs in either case.
		 */
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
			try {
				logger.info("Inside Finalize ThreadWork ");
				
				insertBatchRunInformation();
				saveChanges();
			} catch (Exception e) {
				e.printStackTrace();
				logger.debug("Exception in finalizeThreadWork: " + e.getMessage());

			}
			super.finalizeThreadWork();
		}
}

	/**
	 * Carries one staging row as the work unit's primary id, keeping every column as text; null
	 * columns hold "null".
	 */
	private static final class CmUploadToStg_Id implements Id {
	    String badgeNbr =null;
	    String mtrSerialNbr = null;
	    String manufacturer = null;
	    String readingDate = null;
	    String mr_source_cd = null;
	    String reading_type = null;
	    String reading_rem = null;
	    String ce_kwh=null;
	    String ce_kwh_tz1=null;
	    String ce_kwh_tz2=null;
	    String ce_kwh_tz3=null;
	    String ce_kwh_tz4=null;
	    String ce_kwh_tz5=null;
	    String ce_kwh_tz6=null;
	    String ce_kwh_tz7=null;
	    String ce_kwh_tz8=null;
	    String ce_kvah=null;
	    String ce_kvah_tz1=null;
	    String ce_kvah_tz2=null;
	    String ce_kvah_tz3=null;
	    String ce_kvah_tz4=null;
	    String ce_kvah_tz5=null;
	    String ce_kvah_tz6=null;
	    String ce_kvah_tz7=null;
	    String ce_kvah_tz8=null;
	    String md_kw=null;
	    String md_kva=null;
	    String mr_status_flg = null;
	    String cre_dttm=null;

	    /**
	     * Each parameter is stored unchanged through its setter; the order in which the setters
	     * are called has no effect.
	     */
	    public CmUploadToStg_Id(String badgeNbr, String mtrSerialNbr, String manufacturer, String readingDate, String mr_source_cd,String reading_type,String reading_rem,String ce_kwh,String ce_kwh_tz1,String ce_kwh_tz2,String ce_kwh_tz3,String ce_kwh_tz4,String ce_kwh_tz5,String ce_kwh_tz6,String ce_kwh_tz7,String ce_kwh_tz8,String ce_kvah,String ce_kvah_tz1,String ce_kvah_tz2,String ce_kvah_tz3,String ce_kvah_tz4,String ce_kvah_tz5,String ce_kvah_tz6,String ce_kvah_tz7,String ce_kvah_tz8,String md_kw,String md_kva, String mr_status_flg, String cre_dttm) {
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
	     * Always false, so the framework treats every unit id as present.
	     */
	    public boolean isNull() {
	        return false;
	    }

	    /**
	     * Only the badge number is written, so ids of two staging rows for the same badge render
	     * identically.
	     */
	    public void appendContents(StringBuilder builder) {
	        builder.append(badgeNbr);
	    }

		public String getBadgeNbr() {
			return badgeNbr;
		}

		public void setBadgeNbr(String badgeNbr) {
			this.badgeNbr = badgeNbr;
		}
		public String getCe_kvah() {
			return ce_kvah;
		}

		public void setCe_kvah(String ce_kvah) {
			this.ce_kvah = ce_kvah;
		}

		public String getCe_kvah_tz1() {
			return ce_kvah_tz1;
		}

		public void setCe_kvah_tz1(String ce_kvah_tz1) {
			this.ce_kvah_tz1 = ce_kvah_tz1;
		}

		public String getCe_kvah_tz2() {
			return ce_kvah_tz2;
		}

		public void setCe_kvah_tz2(String ce_kvah_tz2) {
			this.ce_kvah_tz2 = ce_kvah_tz2;
		}

		public String getCe_kvah_tz3() {
			return ce_kvah_tz3;
		}

		public void setCe_kvah_tz3(String ce_kvah_tz3) {
			this.ce_kvah_tz3 = ce_kvah_tz3;
		}

		public String getCe_kvah_tz4() {
			return ce_kvah_tz4;
		}

		public void setCe_kvah_tz4(String ce_kvah_tz4) {
			this.ce_kvah_tz4 = ce_kvah_tz4;
		}

		public String getCe_kvah_tz5() {
			return ce_kvah_tz5;
		}

		public void setCe_kvah_tz5(String ce_kvah_tz5) {
			this.ce_kvah_tz5 = ce_kvah_tz5;
		}

		public String getCe_kvah_tz6() {
			return ce_kvah_tz6;
		}

		public void setCe_kvah_tz6(String ce_kvah_tz6) {
			this.ce_kvah_tz6 = ce_kvah_tz6;
		}

		public String getCe_kvah_tz7() {
			return ce_kvah_tz7;
		}

		public void setCe_kvah_tz7(String ce_kvah_tz7) {
			this.ce_kvah_tz7 = ce_kvah_tz7;
		}

		public String getCe_kvah_tz8() {
			return ce_kvah_tz8;
		}

		public void setCe_kvah_tz8(String ce_kvah_tz8) {
			this.ce_kvah_tz8 = ce_kvah_tz8;
		}

		public String getCe_kwh() {
			return ce_kwh;
		}

		public void setCe_kwh(String ce_kwh) {
			this.ce_kwh = ce_kwh;
		}

		public String getCe_kwh_tz1() {
			return ce_kwh_tz1;
		}

		public void setCe_kwh_tz1(String ce_kwh_tz1) {
			this.ce_kwh_tz1 = ce_kwh_tz1;
		}

		public String getCe_kwh_tz2() {
			return ce_kwh_tz2;
		}

		public void setCe_kwh_tz2(String ce_kwh_tz2) {
			this.ce_kwh_tz2 = ce_kwh_tz2;
		}

		public String getCe_kwh_tz3() {
			return ce_kwh_tz3;
		}

		public void setCe_kwh_tz3(String ce_kwh_tz3) {
			this.ce_kwh_tz3 = ce_kwh_tz3;
		}

		public String getCe_kwh_tz4() {
			return ce_kwh_tz4;
		}

		public void setCe_kwh_tz4(String ce_kwh_tz4) {
			this.ce_kwh_tz4 = ce_kwh_tz4;
		}

		public String getCe_kwh_tz5() {
			return ce_kwh_tz5;
		}

		public void setCe_kwh_tz5(String ce_kwh_tz5) {
			this.ce_kwh_tz5 = ce_kwh_tz5;
		}

		public String getCe_kwh_tz6() {
			return ce_kwh_tz6;
		}

		public void setCe_kwh_tz6(String ce_kwh_tz6) {
			this.ce_kwh_tz6 = ce_kwh_tz6;
		}

		public String getCe_kwh_tz7() {
			return ce_kwh_tz7;
		}

		public void setCe_kwh_tz7(String ce_kwh_tz7) {
			this.ce_kwh_tz7 = ce_kwh_tz7;
		}

		public String getCe_kwh_tz8() {
			return ce_kwh_tz8;
		}

		public void setCe_kwh_tz8(String ce_kwh_tz8) {
			this.ce_kwh_tz8 = ce_kwh_tz8;
		}

		public String getManufacturer() {
			return manufacturer;
		}

		public void setManufacturer(String manufacturer) {
			this.manufacturer = manufacturer;
		}

		public String getMd_kva() {
			return md_kva;
		}

		public void setMd_kva(String md_kva) {
			this.md_kva = md_kva;
		}

		public String getMd_kw() {
			return md_kw;
		}

		public void setMd_kw(String md_kw) {
			this.md_kw = md_kw;
		}

		public String getMtrSerialNbr() {
			return mtrSerialNbr;
		}

		public void setMtrSerialNbr(String mtrSerialNbr) {
			this.mtrSerialNbr = mtrSerialNbr;
		}
		
		public String getReadingDate() {
			return readingDate;
		}

		public void setReadingDate(String readingDate) {
			this.readingDate = readingDate;
		}
		
		public String getCre_dttm() {
			return cre_dttm;
		}

		public void setCre_dttm(String cre_dttm) {
			this.cre_dttm = cre_dttm;
		}

		public String getMr_source_cd() {
			return mr_source_cd;
		}

		public void setMr_source_cd(String mr_source_cd) {
			this.mr_source_cd = mr_source_cd;
		}
		
		public String getMr_status_flg() {
			return mr_status_flg;
		}

		public void setMr_status_flg(String mr_status_flg) {
			this.mr_status_flg = mr_status_flg;
		}

		public String getReading_rem() {
			return reading_rem;
		}

		public void setReading_rem(String reading_rem) {
			this.reading_rem = reading_rem;
		}

		public String getReading_type() {
			return reading_type;
		}

		public void setReading_type(String reading_type) {
			this.reading_type = reading_type;
		}
	}
}
