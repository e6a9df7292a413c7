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
 * Uploads pending net meter readings from the pre-staging table into the meter read upload staging tables.
 */
public class CmUploadToStgNetMtr extends CmUploadToStgNetMtr_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmUploadToStgNetMtr.class);
	// Units of the run that no thread has finished yet.
	private static final PendingRunUnits pendingUnits = new PendingRunUnits();

    /**
     * Returns a thread work unit for each pending pre-staging record.
     */
	public JobWork getJobWork() {
		logger.info("Inside in getJobWork() method ********");
		logger.info("Latest Changes made on 5/4/21 ********");
		// initialize variables
		List<SQLResultRow> sqlRowList = null;
		PreparedStatement preparedStatement = null;
	 	
		/*
		 * Query to get the data where the mr_status_flg(meter read status flag) value is "P" from the pre-staging table
		 */
		
		StringBuilder query1 = new StringBuilder();
		query1.append(" SELECT * FROM CM_MTR_RD_NET_STG ");
		query1.append(" WHERE MR_STATUS_FLG='P'  ");
		query1.append(" AND CRE_DTTM <= :processDateTime ");
		final List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		// Reads the whole pending set once. Rows added after this query are not processed in this
		// run.
		preparedStatement = createPreparedStatement(query1.toString());
		preparedStatement.bindDateTime("processDateTime", getProcessDateTime());
		query1 = null;
		 
		sqlRowList = preparedStatement.list();

		logger.info("no of records coming from pre staging table************" + sqlRowList.size());

		// One work unit per pending ('P') pre-staging row. Several rows for the same badge become
		// separate units and separate uploads.
		if (!sqlRowList.isEmpty()) {
			for (SQLResultRow row : sqlRowList) {
 
				/*
				 * Variables created according to the pre-staging table columns
				 */
				String badgeNbr = String.valueOf(row.get("BADGE_NBR"));	
				String mtrSerialNbr = String.valueOf(row.get("SERIAL_NBR"));	//SERIAL_NBR
				String manufacturer = String.valueOf(row.get("MFG_CD"));	//Manufacturer code
				String readingDate = String.valueOf(row.get("READING_DTTM"));		//reading date-time
				String mr_source_cd = String.valueOf(row.get("MR_SOURCE_CD"));	//Meter Read source
				String reading_type = String.valueOf(row.get("READING_TYPE"));	//reading type
				String reading_rem = String.valueOf(row.get("READING_REM"));	//reading remark
				String ce_kwh = String.valueOf(row.get("CE_KWH"));	//Cummulative energy kwh
				String ce_kwh_tz1 = String.valueOf(row.get("CE_KWH_TZ1"));	//CE KWH TIMEZONE1
				String ce_kwh_tz2 = String.valueOf(row.get("CE_KWH_TZ2"));	//CE KWH TIMEZONE2
				String ce_kwh_tz3 = String.valueOf(row.get("CE_KWH_TZ3"));	//CE KWH TIMEZONE3
				String ce_kwh_tz4 = String.valueOf(row.get("CE_KWH_TZ4"));	//CE KWH TIMEZONE4
				String ce_kwh_tz5 = String.valueOf(row.get("CE_KWH_TZ5"));	//CE KWH TIMEZONE5
				String ce_kwh_tz6 = String.valueOf(row.get("CE_KWH_TZ6"));	//CE KWH TIMEZONE6
				String ce_kwh_tz7 = String.valueOf(row.get("CE_KWH_TZ7"));	//CE KWH TIMEZONE7
				String ce_kwh_tz8 = String.valueOf(row.get("CE_KWH_TZ8"));	//CE KWH TIMEZONE8
				String ce_kvah = String.valueOf(row.get("CE_KVAH"));	//Cummulative energy KVAH
				String ce_kvah_tz1 = String.valueOf(row.get("CE_KVAH_TZ1"));	//CE KVAH TIMEZONE1
				String ce_kvah_tz2 = String.valueOf(row.get("CE_KVAH_TZ2"));	//CE KVAH TIMEZONE2
				String ce_kvah_tz3 = String.valueOf(row.get("CE_KVAH_TZ3"));	//CE KVAH TIMEZONE3
				String ce_kvah_tz4 = String.valueOf(row.get("CE_KVAH_TZ4"));	//CE KVAH TIMEZONE4
				String ce_kvah_tz5 = String.valueOf(row.get("CE_KVAH_TZ5"));	//CE KVAH TIMEZONE5
				String ce_kvah_tz6 = String.valueOf(row.get("CE_KVAH_TZ6"));	//CE KVAH TIMEZONE6
				String ce_kvah_tz7 = String.valueOf(row.get("CE_KVAH_TZ7"));	//CE KVAH TIMEZONE7
				String ce_kvah_tz8 = String.valueOf(row.get("CE_KVAH_TZ8"));	//CE KVAH TIMEZONE8
				String md_kw = String.valueOf(row.get("MD_KW"));	//Maximum demand kw
				String md_kva = String.valueOf(row.get("MD_KVA"));	//Maximum demand kva
				String mr_status_flg = String.valueOf(row.get("MR_STATUS_FLG"));	//Meter Read status flag
				String cre_dttm = String.valueOf(row.get("CRE_DTTM"));	//created datetime
				String ce_kwhe = String.valueOf(row.get("CE_KWHE"));	//Forward Total Rise	
				String ce_kve = String.valueOf(row.get("CE_KVE"));		//Reactive Energy-II

				// Every constructor parameter is a String, so a swapped argument still compiles.
				// The order must follow the constructor exactly. The whole staging row travels in
				// the id, so the worker never reads the pre-staging table again.
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();

				/*
				 * Passing the values to the constructor in the order in which it is present in
				 * the constructor
				 */

				CmUploadToStgNetMtr_Id resultId = new CmUploadToStgNetMtr_Id(badgeNbr, mtrSerialNbr, manufacturer,
						readingDate, mr_source_cd, reading_type, reading_rem, ce_kwh, ce_kwh_tz1, ce_kwh_tz2,
						ce_kwh_tz3, ce_kwh_tz4, ce_kwh_tz5, ce_kwh_tz6, ce_kwh_tz7, ce_kwh_tz8, ce_kvah, ce_kvah_tz1,
						ce_kvah_tz2, ce_kvah_tz3, ce_kvah_tz4, ce_kvah_tz5, ce_kvah_tz6, ce_kvah_tz7, ce_kvah_tz8,
						md_kw, md_kva, mr_status_flg, cre_dttm, ce_kwhe, ce_kve);

				threadWorkUnit.setPrimaryId(resultId);
				threadWorkUnitList.add(threadWorkUnit);
				threadWorkUnit = null;
				logger.info("resultId:" + resultId);
				row = null;
			}

		}
		preparedStatement.close();
		preparedStatement = null;
		sqlRowList = null;
		logger.info("Ending in getJobWork() method");
		pendingUnits.start(threadWorkUnitList.size());
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);

	}

	/**
	 * Returns the threadworker classname that would be instantiated by the
	 * framework for executing the units of Work/records returned in the JobWork.
	 * Controls whether multithreading needs to be achieved or not.
	 */
	public Class<CmUploadToStgNetMtrWorker> getThreadWorkerClass() {
		return CmUploadToStgNetMtrWorker.class;
	}

	/**
	 * The worker class which executes the unit of work identified by getJobWork()
	 * method of the Job Class
	 */
	public static class CmUploadToStgNetMtrWorker extends CmUploadToStgNetMtrWorker_Gen {

		CmUploadToStgNetMtr_Id CmUploadToStgNetMtrObj = null;
		String lastUpdatedDate = null;
		int unitsDone = 0;

		/**
		 * Setting the commit strategy for the work unit record
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Each work unit commits on its own, so the upload and its register rows of one meter
			// stay in place even if a later unit fails.
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Processes each unit of work
		 */

		@SuppressWarnings("null")
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("Starting Inside executeWorkUnit() method****");
			unitsDone++;

			List<SQLResultRow> sqlRowList = null;    //Store the value in rows
			PreparedStatement preparedStatement = null;
			// Kept in a field because setMRRStageUp reads the reading remark from it. It is
			// replaced at the start of each unit.
			CmUploadToStgNetMtrObj = (CmUploadToStgNetMtr_Id) unit.getPrimaryId();  //Getting the id of that unit which is added in the list
			StringBuilder query = new StringBuilder();
			logger.info("Meter read source coming from MDAS is****" + CmUploadToStgNetMtrObj.getMr_source_cd());

			/*
			 * Query the registers of the meter by badge number
			 */

			MeterReadUpload_Id meterReadUpload_Id = null;
			
			logger.info(" Under TRUST if condition ********");
			logger.info("BadgeNbr*********" + CmUploadToStgNetMtrObj.getBadgeNbr());
			// Selects the registers of every meter with this badge number, so several meters
			// sharing a badge all contribute registers to one upload.
			queryGenerationMdas(query);

			preparedStatement = createPreparedStatement(query.toString());
			logger.info("Query in case of TRUST*********" + query);
			preparedStatement.bindString("badgeNumber", String.valueOf(CmUploadToStgNetMtrObj.getBadgeNbr()), "BADGE_NBR");

			sqlRowList = preparedStatement.list();
			logger.info("sqlRowList Size********for TRUST****************" + sqlRowList.size());

			/*
			 * The meter read upload is created only if the meter exists in CCB
			 */

			if (! sqlRowList.isEmpty()) {
				logger.info("Start---setting values in set values in  CI_MR_STAGE_UP****************");

				String badgeNbr = null;
				meterReadUpload_Id = setMRStageUp(CmUploadToStgNetMtrObj, badgeNbr);
				logger.info("END---setting values in set values in  CI_MR_STAGE_UP****************");

				logger.info("Start---setting values in CI_MRR_STGE_UP:>>>>>>>>>>>>>");
				setMRRStageUp(meterReadUpload_Id);
				logger.info("End---setting values in CI_MRR_STGE_UP:>>>>>>>>>>>>>");
			} else {
				logger.info("This meter badge number(TRUST) does't exist in CCB****" + CmUploadToStgNetMtrObj.getBadgeNbr());
			}

			// This is the same test as above, so meterReadUpload_Id is always set when the loop
			// runs. Each register of the meter becomes one reader remark upload, keyed by that
			// upload and the register's read sequence.
			if (!sqlRowList.isEmpty()) {
				for (SQLResultRow row : sqlRowList) 
				{
					logger.info("Start for loop************************");
					/*
					 * Register values of the current row
					 */
					String readSeq = null;
					String uomCd = null;
					String touCd = null;
					String badgeNbr = null;

 
					
					// If row.get returns null, String.valueOf yields the text "null". That text
					// matches none of the unit or time-of-use codes below, and it makes new
					// BigInteger throw.
					readSeq = String.valueOf(row.get("READ_SEQ")).trim();	//;READ_SEQ
					uomCd = String.valueOf(row.get("UOM_CD")).trim();	//Unity of measurement code
					touCd = String.valueOf(row.get("TOU_CD")).trim();		//timezone
					logger.info("readSeq::::::" + readSeq);
					logger.info("uomCd::::::" + uomCd);
					logger.info("touCd:::::::" + touCd);
					logger.info("BADGE_NBR:::::::" + badgeNbr);
 
					
					String kwh = "KWH";		//Unit of Measurements(KWH)
					String kvah = "KVAH";		//Unit of Measurements(KVAH)
					String kva = "KVA";		//Unit of Measurements(kva)
					String kw = "KW";		//Unit of Measurements(KW)
					
					String kwhe="KWHE";
					String kve="KV-E";

					logger.info("Start---setting values in set values in  CI_RR_STAGE_UP:>>>>>>>>>>>>>");
					ReaderRemarkUpload_DTO readerRemarkUpload_DTO = new ReaderRemarkUpload_DTO();
					
					// READ_SEQ must be an integer text. Otherwise NumberFormatException ends this
					// work unit.
					BigInteger read_seq = new BigInteger(readSeq);	//converting String to BigInteger
					
					logger.info("read_seq:>>>>>>>>>>>>>>>>" + read_seq);

					//Create Readerremarkupload id object through two variables
					ReaderRemarkUpload_Id readerRemarkUpload_Id = new ReaderRemarkUpload_Id(meterReadUpload_Id.getEntity(),
							read_seq);
					readerRemarkUpload_DTO.setId(readerRemarkUpload_Id);
					logger.info("readerRemarkUpload_Id:>>>>>>>>>>>>>" + readerRemarkUpload_DTO.getId());

					UnitOfMeasure_Id unitOfMeasure_Id = new UnitOfMeasure_Id(uomCd);	//Creating the object
					readerRemarkUpload_DTO.setUnitOfMeasureId(unitOfMeasure_Id);
					logger.info("UnitOfMeasureId>>>>>>>>>>>>>" + readerRemarkUpload_DTO.getUnitOfMeasureId());

					/*
					 *Creating the object, if touCd is en empty string "" 
					 *setting the default value for TimeOfUse_Id.
					 */
					String tou_cd = "";
					// The empty time-of-use code is the marker for registers read from the overall
					// totals rather than a band column.
					if (tou_cd.equals(touCd)) {
						logger.info("toucd is null");
						touCd = "" ;
					}
					TimeOfUse_Id timeOfUse_Id = new TimeOfUse_Id(touCd);
					readerRemarkUpload_DTO.setTimeOfUseId(timeOfUse_Id);
					logger.info("TimeOfUse_Id>>>>>>>>>>>>>" + readerRemarkUpload_DTO.getTimeOfUseId());

					/*
					 *Setting the read type: 60 = regular, 80 = billing force, otherwise no read
					 */
					if (CmUploadToStgNetMtrObj.getReading_type().equals("60")) {
						readerRemarkUpload_DTO.setReadType(ReadTypeLookup.constants.REGULAR);
					} else if (CmUploadToStgNetMtrObj.getReading_type().equals("80")) {
						readerRemarkUpload_DTO.setReadType(ReadTypeLookup.constants.BILLING_FORCE);
					} else
						readerRemarkUpload_DTO.setReadType(ReadTypeLookup.constants.NO_READ);
					logger.info("ReadType:>>>>>>>>>>>>>" + readerRemarkUpload_DTO.getReadType());

					/*
					 * setting for Is high low reviewed
					 */
					readerRemarkUpload_DTO.setIsHighLowReviewed(Bool.TRUE);
					logger.info("IsHighLowReviewed:>>>>>>>>>>>>>" + readerRemarkUpload_DTO.getIsHighLowReviewed());

					/*
					 * setting for version
					 */
					readerRemarkUpload_DTO.setVersion(1l);
					logger.info("Version:>>>>>>>>>>>>>" + readerRemarkUpload_DTO.getVersion());

					String tou_Kwh = CmUploadToStgNetMtrObj.getCe_kwh();	// Cumulative Energy KWH
					String tou_kvah = CmUploadToStgNetMtrObj.getCe_kvah();	// Cumulative Energy KVAH
					String tou_Kvah_Tz1 = CmUploadToStgNetMtrObj.getCe_kvah_tz1();	// Cumulative Energy KVAH TZ1
					String tou_Kvah_Tz2 = CmUploadToStgNetMtrObj.getCe_kvah_tz2();	// Cumulative Energy KVAH TZ2
					String tou_Kvah_Tz3 = CmUploadToStgNetMtrObj.getCe_kvah_tz3();	// Cumulative Energy KVAH TZ3
					String tou_Kvah_Tz4 = CmUploadToStgNetMtrObj.getCe_kvah_tz4();	// Cumulative Energy KVAH TZ4
					
					String tou_Kva = CmUploadToStgNetMtrObj.getMd_kva();	// MDI Maximum Demand KVA
					String tou_Kw = CmUploadToStgNetMtrObj.getMd_kw();	// MDI Maximum Demand KW
					
					String tou_Kwhe= CmUploadToStgNetMtrObj.getCe_kwhe();	//Cumulative Energy KWHE
					String tou_Kve= CmUploadToStgNetMtrObj.getCe_kve();		//Cumulative Energy KVE
					
					
					String tz1= "22-06";	//22 hours - 06 hours
					String tz2= "06-17";	//06 hours - 17 hours
					String tz3= "17-22";	//17 hours - 22 hours
					String tzNew1= "05-11";	//05 hours - 11 hours
					String tzNew2= "11-17";		//11 hours - 17 hours
					String tzNew3= "17-23";		//17 hours - 23 hours
					String tzNew4= "23-05";		//23 hours - 05 hours

					/*
					 * Pick the reading that matches the register's unit of measure and time of use
					 */
					if (kwh.trim().equalsIgnoreCase(uomCd.trim()) && (tou_cd.equals(touCd)))
						setReading(readerRemarkUpload_DTO,tou_Kwh);
					
					else if (kvah.trim().equalsIgnoreCase(uomCd.trim()) && tou_cd.equals(touCd))
						setReading(readerRemarkUpload_DTO,tou_kvah);
					
					else if (kvah.trim().equalsIgnoreCase(uomCd.trim()) &&( tz1.equals(touCd) || tzNew1.equals (touCd)))
						setReading(readerRemarkUpload_DTO,tou_Kvah_Tz1);
					
					else if (kvah.trim().equalsIgnoreCase(uomCd.trim()) &&( tz2.equals(touCd) || tzNew2.equals (touCd)))
						setReading(readerRemarkUpload_DTO,tou_Kvah_Tz2);
					
					else if (kvah.trim().equalsIgnoreCase(uomCd.trim()) && (tz3.equals(touCd) || tzNew3.equals (touCd)))
						setReading(readerRemarkUpload_DTO,tou_Kvah_Tz3);
					else if (kvah.trim().equalsIgnoreCase(uomCd.trim()) && tzNew4.equals (touCd))
						setReading(readerRemarkUpload_DTO,tou_Kvah_Tz4);
						
					
					else if (kva.trim().equalsIgnoreCase(uomCd.trim()) && (tou_cd.equals(touCd)))
						setReading(readerRemarkUpload_DTO,tou_Kva);
					
					
					
					else if (kw.trim().equalsIgnoreCase(uomCd.trim()) && tou_cd.equals(touCd))
						setReading(readerRemarkUpload_DTO,tou_Kw);
					else if (kwhe.trim().equalsIgnoreCase(uomCd.trim()) && tou_cd.equals(touCd))
						setReading(readerRemarkUpload_DTO,tou_Kwhe);
					else if (kve.trim().equalsIgnoreCase(uomCd.trim()) && tou_cd.equals(touCd))
						setReading(readerRemarkUpload_DTO,tou_Kve);
					logger.info("End for loop************************");
				}

			}

			preparedStatement.close();
			preparedStatement = null;
			sqlRowList = null;
			return true;
		}

		/**
		 * Adds one remark row per meter read upload, keyed by the READING_REM code and the upload
		 * id. A null column arrives as the text "null" and creates no remark row.
		 */
		private void setMRRStageUp(MeterReadUpload_Id meterReadUpload_Id) {

			MeterReadRemarkUpload_DTO meterReadRemarkUpload_DTO = new MeterReadRemarkUpload_DTO();

            String remark = CmUploadToStgNetMtrObj.getReading_rem();
            if ("null".equals(remark)) {
                return;
            }
 
			MeterReaderRemark_Id meterReaderRemark_Id = new MeterReaderRemark_Id(remark);

			MeterReadRemarkUpload_Id meterReadRemarkUpload_Id = new MeterReadRemarkUpload_Id(meterReaderRemark_Id,
					meterReadUpload_Id);

			meterReadRemarkUpload_DTO.setId(meterReadRemarkUpload_Id);
			meterReadRemarkUpload_DTO.newEntity();

		}

		/**
		 * Returns def for any text that Double.parseDouble rejects, including "null" and blank
		 * values. A null reference would not be a NumberFormatException.
		 */
		double parseWithDefault(final String aString, final double def) 
		{
			try {
				return Double.parseDouble(aString);
			} catch (final NumberFormatException e) {
				return def;
			}
		}

		//Setting the value for the reading in the desired column
		private void setReading(ReaderRemarkUpload_DTO readerRemarkUpload_DTO, String tou_reading) {

			// NaN marks text that does not parse; it leaves the register reading unset, while
			// "2" or "2.5" is stored. The entity is still created either way.
			final double def = Double.NaN;

			double RegReading = parseWithDefault(tou_reading, def);
			
			if (!Double.isNaN(RegReading)) 
			{
				readerRemarkUpload_DTO.setRegisterReading(BigDecimal.valueOf(RegReading));
				logger.info("kwhReading" + readerRemarkUpload_DTO.getRegisterReading());
			}

			else
				logger.info("kwhReading Is empty--------");

			// A failure to create the register row is printed and rethrown, so the unit fails
			// instead of committing an upload without this row.
			try {
				readerRemarkUpload_DTO.newEntity();
			} catch (RuntimeException e) {
				e.printStackTrace();
				throw e;
			}
			logger.info("success:setReading>>>>>>>>>>>>>");
			logger.info("End---setting values in set values in  CI_RR_STAGE_UP:>>>>>>>>>>>>>");

		}

		/*
		 * The following query is generates the MDAS readSeq,uomCd,touCd
		 */
		private void queryGenerationMdas(StringBuilder query) {

			query.append(" select reg.read_seq,reg.uom_cd,reg.tou_cd");
			query.append(" from ci_reg reg,ci_mtr mtr");
			query.append(" where mtr.mtr_id=reg.mtr_id ");
			query.append(" and mtr.badge_nbr=:badgeNumber ");

		}

		/*
		 * The following query is generates the MRI BadgeNbr,readSeq,uomCd,touCd
		 */
		@SuppressWarnings("unused")
		private void queryGenerationMri(StringBuilder query) {

			query.append(" select mtr.badge_nbr, reg.read_seq,reg.uom_cd,reg.tou_cd ");
			query.append(" from ci_reg reg,ci_mtr mtr ");
			query.append(" where mtr.mtr_id=reg.mtr_id  ");
			query.append(" and mtr.mfg_cd=:manufactureCode ");
			query.append(" and mtr.badge_nbr=:badgeNbr ");

		}

		/**
		 * Perform any work that needs to get done after processing the WorkUnits
		 */
		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
			// Any exception from these three steps aborts the whole run. super.finalizeThreadWork
			// is reached only when they all succeed. The run record and the staging work are the
			// run's, not a thread's: only the thread that finishes the run's last units does them,
			// once all units are done.
			try {

				if (pendingUnits.finishedBy(unitsDone)) {
					insertBatchRunInformation();
					// The C update runs before the E update, and their conditions are exact opposites
					// (EXISTS versus NOT EXISTS on the same subquery). So every row in the pre-staging
					// table created up to the process date-time ends as C or E.
					validationUpdate();
				}
				saveChanges();
			}

			catch (Exception e) {
				e.printStackTrace();
				logger.debug("Exception in finalizeThreadWork: " + e);
				throw new RunAbortedException(MessageRepository
						.exceptionInExecution(e.getMessage()));

			}
			super.finalizeThreadWork();
		}

		private void validationUpdate() {

			logger.info(" inSide ValidateUpdate method *************");
			int noOfRow = 0;
			StringBuilder query = null;

			// updating the meter read status flag from pending to complete
			query = quGenForStsC();
			logger.info(" flag as 'C' Query****" + query);
			logger.info("Updating Amr PreStaging flag as 'C' ************");
			// The returned counts are only used for logging.
			noOfRow = updateAmrPreStgUpTo(query);

			query = null;
			noOfRow = 0;
			query = qryGenForUpdateMrStatusC();
			logger.info(" flag as 'C' Query****" + query);
			logger.info("Updating MR_STATUS_FLG in CM_TRUST_READ_NET_STG flag as 'C' ************");
			noOfRow = updateAmrPreStg(query);
			query = null;

			noOfRow = 0;
			query = quGenForStsE();
			logger.info("Updating Amr PreStaging flag as 'E' ************");
			noOfRow = updateAmrPreStgUpTo(query);
			query = null;

			query = quGenForStsInsert();
			logger.info("Moving data from pre staging table to history table***********");

			// The copy to history must run after both status updates so the history rows carry the
			// final C or E flag. The delete must come after the copy, or the rows are lost.
			updateAmrPreStgt(query);
			query = null;

			query = quGenForStsDelete();
			logger.info("Delete from pre Staging***********");

			// Deletes every C or E row of the pre-staging table; rows still pending stay for the
			// next run.
			updateAmrPreStgt(query);

		}

		/**
		 * Executes the given update query and returns the number of affected rows.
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

		private void updateAmrPreStgt(StringBuilder query) {

			logger.info(" inSide updateAmrPreStg method *************");
			PreparedStatement preparedStatement = null;
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.execute();
			preparedStatement.close();

		}

		private int updateAmrPreStgUpTo(StringBuilder query) {
			PreparedStatement preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindDateTime("processDateTime", getProcessDateTime());
			int noOfRow = preparedStatement.executeUpdate();
			logger.info("noOfRow effected by query  ******" + noOfRow);
			preparedStatement.close();
			return noOfRow;
		}

		/**
		 * The query is generated to update the mr_status_flg to C if a pending meter
		 * read upload of the current month exists in CCB for the meter
		 */

		private StringBuilder quGenForStsC() {

			StringBuilder query = new StringBuilder();
			String month = getSystemDateTime().getMonthValue().getMonthAbbreviation().toUpperCase();
			int year = getSystemDateTime().getYear();
			query.append("   UPDATE CM_MTR_RD_NET_STG OUT_MTR_RD_STG SET MR_STATUS_FLG = 'C'  ");
			query.append("   where exists ( SELECT  1  ");
			query.append("\t FROM CI_MR_STAGE_UP MR_STAG_UP,CI_MTR MTR\t ");
			// Compares the upload's read month as text, so it only matches if getMonthAbbreviation
			// and the database's MON format give the same upper-case abbreviation. The value is an
			// abbreviation, a hyphen, and a four-digit year. Only uploads still pending for the
			// current system month count.
			query.append("   WHERE TO_char(READ_DTTM, 'MON-YYYY') = '" + month + "-" + year + "'  ");
			query.append("   AND MR_STAG_UP.BADGE_NBR = MTR.BADGE_NBR  ");
			// SERIAL_NBR and MFG_CD are left unqualified, so SQL looks them up in the subquery's
			// tables before the outer row. The outer pre-staging row is matched to a meter by
			// serial and manufacturer, and that meter is joined to its uploads by badge number.
			query.append("   AND trim(OUT_MTR_RD_STG.SERIAL_NBR) = TRIM(SERIAL_NBR)  ");
			query.append("   AND trim(OUT_MTR_RD_STG.MFG_CD) = TRIM(MFG_CD)  ");
			query.append("   AND MR_STAG_UP.MR_UP_STATUS_FLG = 'P' )  ");
			query.append("   AND OUT_MTR_RD_STG.CRE_DTTM <= :processDateTime  ");

			logger.info("Update query for Flag value 'C'**** " + query);
			return query;
		}

		/**
		 * The query is generated to update the mr_status_flg to E if no pending meter
		 * read upload of the current month exists in CCB for the meter
		 */

		private StringBuilder quGenForStsE() {

			StringBuilder query = new StringBuilder();
			String month = getSystemDateTime().getMonthValue().getMonthAbbreviation().toUpperCase();
			int year = getSystemDateTime().getYear();
			query.append("   UPDATE CM_MTR_RD_NET_STG OUT_MTR_RD_STG SET MR_STATUS_FLG='E'  ");
			query.append("   where  Not exists (   SELECT  1  ");
			query.append("\t FROM CI_MR_STAGE_UP MR_STAG_UP , CI_MTR MTR\t ");
			query.append("   WHERE TO_char(READ_DTTM, 'MON-YYYY') = '" + month + "-" + year + "'  ");
			query.append("   AND MR_STAG_UP.BADGE_NBR = MTR.BADGE_NBR  ");
			query.append("   AND trim(OUT_MTR_RD_STG.SERIAL_NBR) = TRIM(SERIAL_NBR)  ");
			query.append("   AND trim(OUT_MTR_RD_STG.MFG_CD) = TRIM(MFG_CD)  ");
			query.append("   AND MR_STAG_UP.MR_UP_STATUS_FLG = 'P' ) ");
			query.append("   AND OUT_MTR_RD_STG.CRE_DTTM <= :processDateTime ");

			logger.info("  Update query for Flag value 'E'**** " + query);
			return query;
		}

		/*
		 * The query is generated to update the mr_status_flg of CM_TRUST_READ_NET_STG to C
		 */
		private StringBuilder qryGenForUpdateMrStatusC() {

			StringBuilder query = new StringBuilder();
			String month = getSystemDateTime().getMonthValue().getMonthAbbreviation().toUpperCase();
			int year = getSystemDateTime().getYear();
			// Applies the same C rule to CM_TRUST_READ_NET_STG, matched by its own serial number
			// and manufacturer code.
			query.append("   UPDATE CM_TRUST_READ_NET_STG  CM_TRUST_READ_NET_STG SET MR_STATUS_FLG = 'C'  ");
			query.append("   where exists ( SELECT  1  ");
			query.append("   FROM CI_MR_STAGE_UP MR_STAG_UP,CI_MTR MTR   ");
			query.append("   WHERE TO_char(READ_DTTM, 'MON-YYYY') = '" + month + "-" + year + "'  ");
			query.append("   AND MR_STAG_UP.BADGE_NBR = MTR.BADGE_NBR  ");
			query.append("   AND trim(CM_TRUST_READ_NET_STG.SERIAL_NBR) = TRIM(SERIAL_NBR)  ");
			query.append("   AND trim(CM_TRUST_READ_NET_STG.MFG_CD) = TRIM(MFG_CD)  ");
			query.append("   AND MR_STAG_UP.MR_UP_STATUS_FLG = 'P' )  ");

			logger.info("Update query for Flag value 'C'**** " + query);
			return query;
		}

		private StringBuilder qryGenForUpdateMrStatusE() {

			StringBuilder query = new StringBuilder();
		
			String month = getSystemDateTime().getMonthValue().getMonthAbbreviation().toUpperCase();
			int year = getSystemDateTime().getYear();
			query.append("   UPDATE CM_TRUST_READ_STG  CM_TRUST_READ_STG SET MR_STATUS_FLG='E'  ");
			query.append("   where  Not exists (   SELECT  1  ");
			query.append("   FROM CI_MR_STAGE_UP MR_STAG_UP , CI_MTR MTR     ");
			query.append("   WHERE TO_char(READ_DTTM, 'MON-YYYY') = '" + month + "-" + year + "'  ");
			query.append("   AND MR_STAG_UP.BADGE_NBR = MTR.BADGE_NBR  ");
			query.append("   AND trim(CM_TRUST_READ_STG.SERIAL_NBR) = TRIM(SERIAL_NBR)  ");
			query.append("   AND trim(CM_TRUST_READ_STG.MFG_CD) = TRIM(MFG_CD)  ");
			query.append("   AND MR_STAG_UP.MR_UP_STATUS_FLG = 'P' ) ");

			logger.info("  Update query for Flag value 'E'**** " + query);
			return query;
		}

		/**
		 * The following method builds the query copying the C and E records of
		 * CM_MTR_RD_NET_STG into CM_MTR_RD_NET_STG_HIST
		 */
		private StringBuilder quGenForStsInsert() {

			logger.info(
					"######Inserting null value to new added columns BILL_ID and BILL_CRE_DTTM in table CM_MTR_RD_NET_STG_HIST. ######################");
			StringBuilder query = new StringBuilder();
			logger.info(
					"inserting data into table CM_MTR_RD_NET_STG_HIST from table CM_MTR_RD_NET_STG *************");
			// The insert names 35 columns but selects with *, so CM_MTR_RD_NET_STG must have
			// exactly these 35 columns in this order. History columns not listed here, such as
			// BILL_ID and BILL_CRE_DTTM, get their defaults.
			query.append(
					" INSERT INTO CM_MTR_RD_NET_STG_HIST(BADGE_NBR,SERIAL_NBR,MFG_CD,READING_DTTM,MR_SOURCE_CD,READING_TYPE,READING_REM,CE_KWH,CE_KWH_TZ1,CE_KWH_TZ2,CE_KWH_TZ3,CE_KWH_TZ4,CE_KWH_TZ5,CE_KWH_TZ6,CE_KWH_TZ7,CE_KWH_TZ8,CE_KVAH,CE_KVAH_TZ1,CE_KVAH_TZ2,CE_KVAH_TZ3,CE_KVAH_TZ4,CE_KVAH_TZ5,CE_KVAH_TZ6,CE_KVAH_TZ7,CE_KVAH_TZ8,MD_KW,MD_KVA,MR_STATUS_FLG,CRE_DTTM,ACCT_ID,BILL_STATUS_FLG,ACCT_DTTM, TOTAL_POWER_SUPPLY_AVAL,CE_KWHE,CE_KVE) "
					+ "SELECT * FROM CM_MTR_RD_NET_STG WHERE MR_STATUS_FLG IN ('C','E')");
			logger.info(" Updated Insert query *********" + query);
			return query;
		}

		/**
		 * The following method builds the query deleting the C and E records from
		 * CM_MTR_RD_NET_STG
		 */
		private StringBuilder quGenForStsDelete() {

			StringBuilder query = new StringBuilder();
			logger.info("delete data from CM_MTR_RD_NET_STG*************");
			query.append(" delete FROM CM_MTR_RD_NET_STG WHERE MR_STATUS_FLG IN ('C','E') ");

			return query;
		}

		/**
		 * The following method inserts the batch code, batch number and process date into CM_BATCH_RUN
		 */
		@SuppressWarnings("deprecation")
		private void insertBatchRunInformation() {

			// Positional insert: CM_BATCH_RUN must have exactly four columns in this order. The
			// process date-time is stored as text in the form YYYYMMDD:HH24:MI:SS.
			String insertQuery = " INSERT INTO CM_BATCH_RUN VALUES(:batchCd,:batchNbr,TO_CHAR(:batchDateTime,'YYYYMMDD:HH24:MI:SS'),'')";

			PreparedStatement insertPreparedStatement = createPreparedStatement(insertQuery);
			insertPreparedStatement.bindString("batchCd", String.valueOf(getBatchControlId().getIdValue()), "BATCH_CD");
			insertPreparedStatement.bindString("batchNbr", String.valueOf(getBatchNumber()), "BATCH_NBR");

			insertPreparedStatement.bindDateTime("batchDateTime", getProcessDateTime());

			insertPreparedStatement.executeUpdate();
			if (insertPreparedStatement != null) {
				insertPreparedStatement.close();
			}
			insertPreparedStatement = null;
			logger.info("Inserted data in CM_BATCH_RUN for CMCSMR***********");
		}

	}

	/*
	 * The following method is used to set the values for the MeterReadUpload entity
	 */

	static MeterReadUpload_Id setMRStageUp(CmUploadToStgNetMtr_Id CmUploadToStgObj, String badgeNbr) {

		MeterReadUpload_DTO meterReadUpload_DTO = new MeterReadUpload_DTO();
		meterReadUpload_DTO.setBadgeNumber(CmUploadToStgObj.getBadgeNbr());	//Setting Badge number
		String readt = CmUploadToStgObj.getReadingDate();
		DateTime readDateTime = null;

		// If the date cannot be converted or parsed, the exception is only logged and readDateTime
		// stays null. The upload is then created with no read date.
		try {
			// The text is converted between the two patterns so that DateTime.parseIso can read
			// it.
			readt = CommonUtils.formatBusinessDate(readt, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd-HH.mm.ss");
			readDateTime = DateTime.parseIso(readt);
			logger.info("After parsing readDateTime*******" + readDateTime);
		} catch (Exception ex) {
			logger.info("ex" + ex.getMessage());
		}
		
	    meterReadUpload_DTO.setReadDateTime(readDateTime); //Set the readDateTime from the formatted date
		// Created as pending. This is the same MR_UP_STATUS_FLG = 'P' state that the C and E
		// updates in finalizeThreadWork look for.
		meterReadUpload_DTO.setMeterReadUploadStatus(MeterReadUploadStatusLookup.constants.PENDING);
		
		String amr = CmUploadToStgObj.getMr_source_cd();
		logger.info("amr**********"+amr);
		MeterReadSource_Id meterReadSource_Id = new MeterReadSource_Id(amr);
		meterReadUpload_DTO.setMeterReadSourceId(meterReadSource_Id);
		meterReadUpload_DTO.setCanUseOnBill(Bool.valueOf(true));
		MeterReadUpload meterReadUpload = null;
		// create meterReadUpload entity
		try {
			meterReadUpload = meterReadUpload_DTO.newEntity();
		} catch (RuntimeException e) {
			logger.info("RuntimeException***********"+e.getMessage());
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

	private static final class CmUploadToStgNetMtr_Id implements Id {
		String badgeNbr = null;
		String mtrSerialNbr = null;	//SERIAL_NBR
		String manufacturer = null;	//Manufacturer
		String readingDate = null;	//READING_DTTM 
		String mr_source_cd = null;	//Meter read source
		String reading_type = null;	//Reading type
		String reading_rem = null;	//Reading remark
		String ce_kwh = null;	//cummulative kwh
		String ce_kwh_tz1 = null;	//Ce Kwh Timezone1
		String ce_kwh_tz2 = null;	//Ce Kwh Timezone2
		String ce_kwh_tz3 = null;	//Ce Kwh Timezone3
		String ce_kwh_tz4 = null;	//Ce Kwh Timezone4
		String ce_kwh_tz5 = null;	//Ce Kwh Timezone5
		String ce_kwh_tz6 = null;	//Ce Kwh Timezone6
		String ce_kwh_tz7 = null;	//Ce Kwh Timezone7
		String ce_kwh_tz8 = null;	//Ce Kwh Timezone8
		String ce_kvah = null;	//Cummulative kvah
		String ce_kvah_tz1 = null;	//Ce Kvah Timezone1
		String ce_kvah_tz2 = null;	//Ce Kvah Timezone2
		String ce_kvah_tz3 = null;	//Ce Kvah Timezone3
		String ce_kvah_tz4 = null;	//Ce Kvah Timezone4
		String ce_kvah_tz5 = null;	//Ce Kvah Timezone5
		String ce_kvah_tz6 = null;	//Ce Kvah Timezone6
		String ce_kvah_tz7 = null;	//Ce Kvah Timezone7
		String ce_kvah_tz8 = null;	//Ce Kvah Timezone8
		String md_kw = null;	//Maximum Demand KW
		String md_kva = null;	//Maximum Demand KVA
		String mr_status_flg = null;	//Meter read status flag
		String cre_dttm = null;		//created datetime
		String ce_kwhe = null;	//CE KWHE
		String ce_kve = null;	//CE KVE

		public CmUploadToStgNetMtr_Id(final String badgeNbr, final String mtrSerialNbr, final String manufacturer,
				final String readingDate, final String mr_source_cd, final String reading_type,
				final String reading_rem, final String ce_kwh, final String ce_kwh_tz1, final String ce_kwh_tz2,
				final String ce_kwh_tz3, final String ce_kwh_tz4, final String ce_kwh_tz5, final String ce_kwh_tz6,
				final String ce_kwh_tz7, final String ce_kwh_tz8, final String ce_kvah, final String ce_kvah_tz1,
				final String ce_kvah_tz2, final String ce_kvah_tz3, final String ce_kvah_tz4, final String ce_kvah_tz5,
				final String ce_kvah_tz6, final String ce_kvah_tz7, final String ce_kvah_tz8, final String md_kw, final String md_kva,
				final String mr_status_flg, final String cre_dttm, final String ce_kwhe, final String ce_kve){
 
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
			setCe_kwhe(ce_kwhe);
			setCe_kve(ce_kve);

		}

		@Override
		public boolean isNull() {
			return false;
		}

		@Override
		public void appendContents(final StringBuilder builder) {
			builder.append(badgeNbr);
		}

		/**
		 * @return the badgeNbr
		 */
		public String getBadgeNbr() {
			return badgeNbr;
		}

		/**
		 * @param badgeNbr
		 *            the badgeNbr to set
		 */
		public void setBadgeNbr(final String badgeNbr) {
			this.badgeNbr = badgeNbr;
		}

		public String getCe_kvah() {
			return ce_kvah;
		}

		public void setCe_kvah(final String ce_kvah) {
			this.ce_kvah = ce_kvah;
		}

		public String getCe_kvah_tz1() {
			return ce_kvah_tz1;
		}

		public void setCe_kvah_tz1(final String ce_kvah_tz1) {
			this.ce_kvah_tz1 = ce_kvah_tz1;
		}

		public String getCe_kvah_tz2() {
			return ce_kvah_tz2;
		}

		public void setCe_kvah_tz2(final String ce_kvah_tz2) {
			this.ce_kvah_tz2 = ce_kvah_tz2;
		}

		public String getCe_kvah_tz3() {
			return ce_kvah_tz3;
		}

		public void setCe_kvah_tz3(final String ce_kvah_tz3) {
			this.ce_kvah_tz3 = ce_kvah_tz3;
		}

		public String getCe_kvah_tz4() {
			return ce_kvah_tz4;
		}

		public void setCe_kvah_tz4(final String ce_kvah_tz4) {
			this.ce_kvah_tz4 = ce_kvah_tz4;
		}

		public String getCe_kvah_tz5() {
			return ce_kvah_tz5;
		}

		public void setCe_kvah_tz5(final String ce_kvah_tz5) {
			this.ce_kvah_tz5 = ce_kvah_tz5;
		}

		public String getCe_kvah_tz6() {
			return ce_kvah_tz6;
		}

		public void setCe_kvah_tz6(final String ce_kvah_tz6) {
			this.ce_kvah_tz6 = ce_kvah_tz6;
		}

		public String getCe_kvah_tz7() {
			return ce_kvah_tz7;
		}

		public void setCe_kvah_tz7(final String ce_kvah_tz7) {
			this.ce_kvah_tz7 = ce_kvah_tz7;
		}

		public String getCe_kvah_tz8() {
			return ce_kvah_tz8;
		}

		public void setCe_kvah_tz8(final String ce_kvah_tz8) {
			this.ce_kvah_tz8 = ce_kvah_tz8;
		}

		public String getCe_kwh() {
			return ce_kwh;
		}

		public void setCe_kwh(final String ce_kwh) {
			this.ce_kwh = ce_kwh;
		}

		public String getCe_kwh_tz1() {
			return ce_kwh_tz1;
		}

		public void setCe_kwh_tz1(final String ce_kwh_tz1) {
			this.ce_kwh_tz1 = ce_kwh_tz1;
		}

		public String getCe_kwh_tz2() {
			return ce_kwh_tz2;
		}

		public void setCe_kwh_tz2(final String ce_kwh_tz2) {
			this.ce_kwh_tz2 = ce_kwh_tz2;
		}

		public String getCe_kwh_tz3() {
			return ce_kwh_tz3;
		}

		public void setCe_kwh_tz3(final String ce_kwh_tz3) {
			this.ce_kwh_tz3 = ce_kwh_tz3;
		}

		public String getCe_kwh_tz4() {
			return ce_kwh_tz4;
		}

		public void setCe_kwh_tz4(final String ce_kwh_tz4) {
			this.ce_kwh_tz4 = ce_kwh_tz4;
		}

		public String getCe_kwh_tz5() {
			return ce_kwh_tz5;
		}

		public void setCe_kwh_tz5(final String ce_kwh_tz5) {
			this.ce_kwh_tz5 = ce_kwh_tz5;
		}

		public String getCe_kwh_tz6() {
			return ce_kwh_tz6;
		}

		public void setCe_kwh_tz6(final String ce_kwh_tz6) {
			this.ce_kwh_tz6 = ce_kwh_tz6;
		}

		public String getCe_kwh_tz7() {
			return ce_kwh_tz7;
		}

		public void setCe_kwh_tz7(final String ce_kwh_tz7) {
			this.ce_kwh_tz7 = ce_kwh_tz7;
		}

		public String getCe_kwh_tz8() {
			return ce_kwh_tz8;
		}

		public void setCe_kwh_tz8(final String ce_kwh_tz8) {
			this.ce_kwh_tz8 = ce_kwh_tz8;
		}

		public String getManufacturer() {
			return manufacturer;
		}

		public void setManufacturer(final String manufacturer) {
			this.manufacturer = manufacturer;
		}

		public String getMd_kva() {
			return md_kva;
		}

		public void setMd_kva(final String md_kva) {
			this.md_kva = md_kva;
		}

		public String getMd_kw() {
			return md_kw;
		}

		public void setMd_kw(final String md_kw) {
			this.md_kw = md_kw;
		}

		public String getMtrSerialNbr() {
			return mtrSerialNbr;
		}

		public void setMtrSerialNbr(final String mtrSerialNbr) {
			this.mtrSerialNbr = mtrSerialNbr;
		}

		public String getReadingDate() {
			return readingDate;
		}

		public void setReadingDate(final String readingDate) {
			this.readingDate = readingDate;
		}

		public String getCre_dttm() {
			return cre_dttm;
		}

		public void setCre_dttm(final String cre_dttm) {
			this.cre_dttm = cre_dttm;
		}

		public String getCe_kwhe() {
			return ce_kwhe;
		}

		public void setCe_kwhe(final String ce_kwhe) {
			this.ce_kwhe = ce_kwhe;
		}

		public String getCe_kve() {
			return ce_kve;
		}

		public void setCe_kve(final String ce_kve) {
			this.ce_kve = ce_kve;
		}

		public String getMr_source_cd() {
			return mr_source_cd;
		}

		public void setMr_source_cd(final String mr_source_cd) {
			this.mr_source_cd = mr_source_cd;
		}

		public String getMr_status_flg() {
			return mr_status_flg;
		}

		public void setMr_status_flg(final String mr_status_flg) {
			this.mr_status_flg = mr_status_flg;
		}

		public String getReading_rem() {
			return reading_rem;
		}

		public void setReading_rem(final String reading_rem) {
			this.reading_rem = reading_rem;
		}

		public String getReading_type() {
			return reading_type;
		}

		public void setReading_type(final String reading_type) {
			this.reading_type = reading_type;
		}
	}

}
