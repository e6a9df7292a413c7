/*
 * Batch job that turns one day's staged meter readings from the RF, PREPAID and MRI sources into
 * meter read upload staging records, skipping readings that do not exceed the account's last
 * trusted read. getJobWork selects rows of CM_MTR_RD_STG_HIST created on the process date (the
 * system date when none is given), optionally filtered by bill status, and wraps each row's
 * columns as strings in a CmUploadToStg_Id work unit. Each Worker call resolves the account's
 * service point, meter configuration and unit of measure through CCBUtils, compares the current
 * KWH or KVAH total with the trusted read, then looks up the meter's registers by manufacturer and
 * badge number. When registers exist it writes one upload header with its remark and one register
 * read per register row; otherwise it only logs, and a failed trust check adds a warning.
 */
package com.norritec.cm.domain.batch.hv;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.MeterReadUploadStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CmReadMeterHvMri extends CmReadMeterHvMri_Gen {

	public final static Logger logger = LoggerFactory
			.getLogger(CmReadMeterHvMri.class);
	
	/**
	 * Raw SQL fragment handed to getSPId, limiting the service point lookup to status flags R or
	 * C; it is passed as text, so it must stay valid SQL for whatever query receives it.
	 */
	private static final String saQueryCondition =  " and CSP.SP_STATUS_FLG in ('R','C')  ";
	
	/**
	 * These three source codes are repeated as literals in the selection query of getJobWork, so a
	 * change here has to be made there as well or the worker will never see the new value.
	 */
	public final static String RF ="RF";
	public final static String PREPAID ="PREPAID";
	public final static String MRI ="MRI";
	/**
	 * Unit codes compared case-insensitively against each register's UOM_CD, and KWH also exactly
	 * against the configuration's unit to choose which total is checked against the trust read.
	 */
	public static final String kwhUom = "KWH";
	public static final String kvahUom = "KVAH";
	public static final String kvaUom = "KVA";
	public static final String kwUom = "KW";

	public JobWork getJobWork() {		
		logger.info("Inside in getJobWork() method ********");
		List<SQLResultRow> sqlRowList = null;
		PreparedStatement preparedStatement =null;
		
		
		// A comma-separated list whose parts may be quoted; when it is null no bill status filter
		// is added at all.
		String billStatusFlg =getParameters().getBillStatusFlg();
		
		getParameters().getMeterStatusFlg();
		
		// A missing process date falls back to today's system date, so a run without parameters
		// picks up rows created today.
		Date billDate = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate()
				: getParameters().getProcessDate();
		
		DateTime fromBillDateTime =new DateTime(billDate, new Time(0, 0, 0));
		DateTime toBillDateTime = new DateTime(billDate, new Time(23, 59, 59));
		
		StringBuilder query = new StringBuilder();
		query.append(" SELECT * FROM CM_MTR_RD_STG_HIST   ");
		query.append(" WHERE MR_SOURCE_CD in ('RF' , 'PREPAID' , 'MRI') ");
		List<String> billStatusValues = new ArrayList<String>();
		if (notNull(billStatusFlg)) {
			// Each part is trimmed and one pair of surrounding single quotes is stripped, so "'B',
			// 'C'" becomes B and C and the clause reads BILL_STATUS_FLG in
			// (:billStatusFlg0,:billStatusFlg1). An empty middle part such as in "B,,C" is still
			// bound as an empty value, while a lone quote of length 1 is kept as it is.
			for (String part : billStatusFlg.split(",")) {
				String value = part.trim();
				if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
					value = value.substring(1, value.length() - 1);
				}
				billStatusValues.add(value);
			}
			query.append(" AND BILL_STATUS_FLG in (");
			for (int i = 0; i < billStatusValues.size(); i++) {
				if (i > 0) {
					query.append(",");
				}
				query.append(":billStatusFlg").append(i);
			}
			query.append(")");
		}
		
		
		// Both bounds are strict and compare the database's formatted creation time as text with
		// the string form of each DateTime, so the window is correct only while the two use the
		// same layout and order.
		query.append(" AND TO_CHAR(CRE_DTTM ,'YYYY-MM-DD-hh.mm.ss') > '").append(fromBillDateTime).append("'");
		query.append(" AND TO_CHAR(CRE_DTTM ,'YYYY-MM-DD-hh.mm.ss') < '").append(toBillDateTime).append("'");
		
		logger.info(new StringBuilder()
				.append("getJob Query >>>>>>>> ").append(query).toString());
	
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		
		// The named parameters must be bound after the statement is created and before list()
		// runs; the index i ties each value to the placeholder built in the same order above.
		preparedStatement = createPreparedStatement(query.toString());
		for (int i = 0; i < billStatusValues.size(); i++) {
			preparedStatement.bindString("billStatusFlg" + i, billStatusValues.get(i), "BILL_STATUS_FLG");
		}
		query = null;
		sqlRowList = preparedStatement.list();
		logger.info(new StringBuilder()
		               .append("no of records coming from pre staging table************")
		               .append(sqlRowList.size()).toString());
	
		if(!sqlRowList.isEmpty()){
			// String.valueOf turns a null column into the text "null", so later checks never see a
			// Java null for these fields, and numeric parsing of such text fails instead.
			for (SQLResultRow row : sqlRowList) {
				
				String badgeNbr = String.valueOf(row.get("BADGE_NBR"));		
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
				String ce_kvah =  String.valueOf(row.get("CE_KVAH"));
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
				String acctId = String.valueOf(row.get("ACCT_ID"));
				
				
				
					// One work unit per staging row with no merging, so two rows for the same
					// meter become two independent units that each run the trust check and upload.
					ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
					
					CmUploadToStg_Id resultId = new CmUploadToStg_Id(badgeNbr, mtrSerialNbr, manufacturer,
							readingDate, mr_source_cd, reading_type, reading_rem,
							ce_kwh, ce_kwh_tz1, ce_kwh_tz2, ce_kwh_tz3, ce_kwh_tz4, ce_kwh_tz5,
							ce_kwh_tz6,ce_kwh_tz7, ce_kwh_tz8, ce_kvah, ce_kvah_tz1, ce_kvah_tz2,
							ce_kvah_tz3, ce_kvah_tz4, ce_kvah_tz5, ce_kvah_tz6, ce_kvah_tz7,
							ce_kvah_tz8, md_kw, md_kva, mr_status_flg, cre_dttm, acctId);
					
					threadWorkUnit.setPrimaryId(resultId);
					threadWorkUnitList.add(threadWorkUnit);
					threadWorkUnit = null;
					row = null;
			}
			
		}
		
		preparedStatement.close();
		preparedStatement = null;
		sqlRowList = null;
		// An empty result still yields a job, just one with no work units.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * The framework builds a Worker from this class to run each unit produced by getJobWork.
	 */
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * Each instance keeps the current unit and its CCBUtils in fields that executeWorkUnit
	 * reassigns at the start of every call.
	 */
	public static class Worker extends
			CmReadMeterHvMri_Gen.CmReadMeterHvMriWorker_Gen {

		CmUploadToStg_Id CmUploadToStgObj = null;
		
		String lastUpdatedDate = null;
		
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Uses the framework's commit-every-unit strategy, so each staging row's header and
			// register records form one unit of commit for this worker.
			return new CommitEveryUnitStrategy(this);
		}

		CCBUtils ccbUtils =null; 
	
		/**
		 * Every path that completes returns true; a rejected trust check is reported only as a
		 * warning, so later units keep running. Exceptions from parsing or lookups leave the
		 * method without a return value.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			logger.info("Starting Inside executeWorkUnit() method****");
			
			List<SQLResultRow> sqlRowList = null;
			PreparedStatement preparedStatement = null;
			ccbUtils = new CCBUtils();
			String lastTrustRead = null;
			String meterSource ;
			String accountId;
			MeterReadUpload_Id meterReadUpload_Id = null;
			StringBuilder query = null;
			String servicePointId;
			String checkUom;
			String meterConfigurationId;

			CmUploadToStgObj = (CmUploadToStg_Id) unit.getPrimaryId();
			query = new StringBuilder();
			meterSource = CmUploadToStgObj.getMr_source_cd().trim();
			accountId =CmUploadToStgObj.getAcctId();

			logger.info(new StringBuilder().append("accountId  ****").append(accountId).toString());
			logger.info(new StringBuilder().append("Meter read source coming from ****")
					.append(meterSource).toString());
			
			// The service point id feeds the configuration lookup, whose result in turn selects
			// the unit used for both the trust read and the comparison below.
			servicePointId = ccbUtils.getSPId(accountId,saQueryCondition);
			
			logger.info(new StringBuilder()
					.append("Service Point >>>>>>>>>>> ")
					.append(servicePointId).toString());
			
			meterConfigurationId = ccbUtils
					.getMeterConfigurationDetail(servicePointId);
			logger.info(new StringBuilder()
					.append("meterConfigurationId >>>>>>>>>>>>> ")
					.append(meterConfigurationId).toString());
			
			checkUom = ccbUtils.getUomType(meterConfigurationId);
			logger.info(new StringBuilder().append("checkUom >>>>>>>>>>")
					.append(checkUom).toString());
			BigDecimal trustReadToCompare = null;
			// A null result means no trusted read exists for the account, which takes the warning
			// branch at the end instead of any upload.
			lastTrustRead = ccbUtils.getReadFromTrust(accountId, checkUom);
			
			if (notNull(lastTrustRead)) {
				trustReadToCompare = new BigDecimal(lastTrustRead);
				boolean isProceedForUpload = false;
				if(notNull(trustReadToCompare)){
					// When the unit is KWH the current CE_KWH total is compared, for any other
					// unit CE_KVAH. The current value must be strictly greater: with a trust read
					// of 1000, a reading of 1000.0 compares equal and is rejected, while 1000.1
					// passes.
					if(checkUom.equals(kwhUom)){
					// The staged text must be a number after trimming; text such as "null", stored
					// for an empty column, makes the BigDecimal constructor throw
					// NumberFormatException.
					if(new BigDecimal(CmUploadToStgObj.getCe_kwh().trim()).compareTo(trustReadToCompare) > 0){
						isProceedForUpload =true;
					}
				  }else{
					  if(new BigDecimal(CmUploadToStgObj.getCe_kvah().trim()).compareTo(trustReadToCompare) > 0){
							isProceedForUpload =true;
						}
					  } 
				   
				}if (isProceedForUpload) {

					// Matched without case, although the selection query already limits sources to
					// these three codes.
					if (meterSource.equalsIgnoreCase(MRI)
							|| meterSource.equalsIgnoreCase(PREPAID)
							|| meterSource.equalsIgnoreCase(RF)) {// for MRI, Prepaid and RF
																			// reading
						String badgeNbr = CmUploadToStgObj.getBadgeNbr().trim();
						String readDttm = CmUploadToStgObj.getReadingDate();
						String readRemark = CmUploadToStgObj.getReading_rem();
						String manufacturer =CmUploadToStgObj.getManufacturer().trim();
						logger.info(new StringBuilder().append("badgeNbr  **********").append(badgeNbr).toString());
						logger.info(new StringBuilder().append("readDttm  **********").append(readDttm).toString());
						logger.info(new StringBuilder().append("readRemark  **********").append(readRemark).toString());
						logger.info(new StringBuilder().append("Manufacturer*********").append(manufacturer).toString());				
						
						logger.info(" Under CMRI Read source if condition ********");

						
						// The query builder is fresh for this call, so the register query is the
						// only text in it when the statement is prepared.
						queryGenerationMri(query);
						preparedStatement = createPreparedStatement(query
								.toString());
						preparedStatement.bindString("manufactureCode",
								manufacturer, "MFG_CD");
						preparedStatement.bindString("badgeNbr", badgeNbr,
								"BADGE_NBR");
						logger.info(new StringBuilder().append("Query in case of MRI*********").append(query).toString());	
						
						sqlRowList = preparedStatement.list();
						
						logger.info(new StringBuilder().append("sqlRowList Size*********for MRI***************")
										.append(sqlRowList.size()).toString());
						
						// The header row is written only when the meter has at least one register;
						// its id is then used by every register read in the loop below, which runs
						// under the same condition.
						if (!sqlRowList.isEmpty()) {
							
							logger.info("Start---setting values in set values in  CI_MR_STAGE_UP****************");
							// setting values in set values in  CI_MR_STAGE_UP********
								meterReadUpload_Id = ccbUtils.meterReadUploadToStageUp(badgeNbr, Bool.TRUE, new MeterReadSource_Id(
												meterSource),MeterReadUploadStatusLookup.constants.PENDING,convertStringToDateTime(readDttm));
								
								logger.info("END---setting values in set values in  CI_MR_STAGE_UP****************");
								
							logger.info(new StringBuilder().append("Start---setting values in CI_MRR_STGE_UP:>>>>>>>>>>>>> Read Remark ::::::::::::: ").append(readRemark).toString());
								
								//setting values in CI_MRR_STGE_UP 
								ccbUtils.setMRRStageUp(meterReadUpload_Id,	readRemark);
								logger.info("End---setting values in CI_MRR_STGE_UP:>>>>>>>>>>>>>");
						} else {
							logger.info(new StringBuilder().append("This meter serial number(MRI case) does not exist in CCB****")
											.append(CmUploadToStgObj.getMtrSerialNbr()).toString());
						}
					}else{
						logger.info("Unexpected meter read source is coming******");
					}

					if (!sqlRowList.isEmpty()) {
						// One register read is written per register row of the meter, whether or
						// not a matching reading value was found.
						for (SQLResultRow row : sqlRowList) {
							logger.info("Start for loop************************");
							String readSeq = null;
							String uomCd = null;
							String touCd = null;
							String badgeNbr = null;
							String readingType = null;
							String tou_cd = "";
							String Kwh = null;
							String kvah = null;
							String md_Kva = null;
							String md_Kw = null;
							double readingDouble = Double.NaN;
							ReadTypeLookup readLookUpType = null;
							BigDecimal registerReadingDecimal = null;
							
							if (meterSource.equalsIgnoreCase(MRI) || meterSource.equalsIgnoreCase(PREPAID) || meterSource.equalsIgnoreCase(RF)) {
								
								 readSeq= String.valueOf(row.get("READ_SEQ")).trim();
								 uomCd = String.valueOf(row.get("UOM_CD")).trim();
								 touCd = String.valueOf(row.get("TOU_CD")).trim();
								 badgeNbr =String.valueOf(row.get("BADGE_NBR")).trim();
								
							}else{
								logger.info("Unexpected meter read source is coming---so can not be consumed******");
							}
							// READ_SEQ must hold an integer in text form; any other text makes the
							// BigInteger constructor throw.
							BigInteger read_seq = new BigInteger(readSeq);
							
							readingType = CmUploadToStgObj.getReading_type().trim();
							
							Kwh = CmUploadToStgObj.getCe_kwh();
							kvah =CmUploadToStgObj.getCe_kvah();
							md_Kva = CmUploadToStgObj.getMd_kva();
							md_Kw = CmUploadToStgObj.getMd_kw();
							
							logger.info(new StringBuilder().append("readSeq::::::").append(readSeq).toString());
							logger.info(new StringBuilder().append("uomCd::::::").append(uomCd).toString());
							logger.info(new StringBuilder().append("touCd:::::::").append(touCd).toString());
							logger.info(new StringBuilder().append("BADGE_NBR:::::::").append(badgeNbr).toString());
							logger.info(new StringBuilder().append("read_seq:::::::::::::: ").append(read_seq).toString());
							logger.info(new StringBuilder().append("readingType ::::::::::::::::::: ").append(readingType).toString());
							logger.info(new StringBuilder().append("Kwh  ::::::::::::::::::: ").append(Kwh).toString());
							logger.info(new StringBuilder().append("kvah  ::::::::::::::::::: ").append(kvah).toString());
							logger.info(new StringBuilder().append("md_Kva  ::::::::::::::::::: ").append(md_Kva).toString());
							logger.info(new StringBuilder().append("md_Kw  ::::::::::::::::::: ").append(md_Kw).toString());
							
							// Staged reading type 60 maps to REGULAR and 80 to BILLING_FORCE;
							// anything else, including "null" for an empty column, becomes
							// NO_READ.
							if(readingType.equals("60")){
								readLookUpType = ReadTypeLookup.constants.REGULAR;
							}else if(readingType.equals("80")){
								readLookUpType =ReadTypeLookup.constants.BILLING_FORCE;
							}else{
								readLookUpType =ReadTypeLookup.constants.NO_READ;
							}
							
							// tou_cd is an empty string, so only a register whose TOU_CD trims to
							// empty gets a value. Any other register keeps NaN.
							if (kwhUom.trim().equalsIgnoreCase(uomCd.trim())&& tou_cd.equals(touCd)) {
								readingDouble = parseWithDouble(Kwh, Double.NaN);
							} else if (kvahUom.trim().equalsIgnoreCase(uomCd.trim()) && tou_cd.equals(touCd)) {
								readingDouble = parseWithDouble(kvah, Double.NaN);
							} else if(kvaUom.trim().equalsIgnoreCase(uomCd.trim()) && tou_cd.equals(touCd)){
								readingDouble = parseWithDouble(md_Kva, Double.NaN);
							} else if (kwUom.trim().equalsIgnoreCase(uomCd.trim())&& tou_cd.equals(touCd)){
								readingDouble = parseWithDouble(md_Kw, Double.NaN);
							}
							
							// parseWithDouble is called with a default of NaN, so NaN marks text
							// that did not parse, or no unit branch above matched, and the register
							// reading then stays null.
							if (!Double.isNaN(readingDouble)) {
								// For example, uomCd "KWH", an empty TOU code and CE_KWH "1234.5"
								// give readingDouble 1234.5, which becomes the register reading
								// 1234.5; an MD_KVA text of "abc" leaves it null.
								registerReadingDecimal = BigDecimal.valueOf(readingDouble);
							}
							logger.info("Start---setting values in set values in  CI_RR_STAGE_UP:>>>>>>>>>>>>>");
					     // Called for each register row with the header created above, so a
					     // register without a matched value is still staged, only with a null
					     // reading.
					     ccbUtils.readRemarkUpload(read_seq, uomCd,
								meterReadUpload_Id
										.getEntity(), Bool.TRUE, readLookUpType,
								registerReadingDecimal, 1L);
					     logger.info("END---setting values in set values in  CI_RR_STAGE_UP:>>>>>>>>>>>>>");
						}
					}
					logger.info("execute work unit exist >>>>>>>> ");
					// The statement exists only when the source branch above ran, and it is closed
					// after the register loop has used its rows.
					preparedStatement.close();
					preparedStatement = null;
					sqlRowList = null;
					return true;
				}else{
					logger.info("Current Read  is less than Trust Read or No read came from trust read for current month on this account ");
					// The same warning is used for both rejection paths, so the message alone does
					// not tell a low reading apart from a missing trust read.
					addWarning(MessageRepository.invalidTrustAccount());
					return true;
				}
				
			}else{
				logger.info(new StringBuilder().append(" Read has not been uploaded form trust read source in current month for account Id : ").append(accountId).toString());
				addWarning(MessageRepository.invalidTrustAccount());
				return true;
			}
		}
		
		/**
		 * Returns def when the text is not a valid number, as with "" or "null". Callers here pass
		 * strings built by String.valueOf, which are never null.
		 */
		double parseWithDouble(final String aString, final double def) {

		    try {
		        return Double.parseDouble(aString);
		    } catch (final NumberFormatException e) {
		        return def;
		    }
		}
		
	/**
	 * Appends rather than replaces, so the builder passed in has to be empty. The placeholders
	 * manufactureCode and badgeNbr must be bound before the statement is listed, and each result
	 * row carries the meter's badge number with one register's sequence, unit and TOU code.
	 */
	private void queryGenerationMri(StringBuilder query) {
		
		query.append(" select mtr.badge_nbr, reg.read_seq,reg.uom_cd,reg.tou_cd ");
		query.append(" from ci_reg reg,ci_mtr mtr ");
		query.append(" where mtr.mtr_id=reg.mtr_id  ");
		query.append(" and mtr.mfg_cd=:manufactureCode ");
		query.append(" and mtr.badge_nbr=:badgeNbr ");
		
		}
	}
	/**
	 * Work unit key that carries every staged column of one CM_MTR_RD_STG_HIST row as text to the
	 * worker; only CE_KWH, CE_KVAH, MD_KW, MD_KVA and the identifying fields are read there.
	 */
	private static final class CmUploadToStg_Id implements Id {

		String badgeNbr = null;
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
		String ce_kvah =null;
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
		String acctId = null;


		/**
		 * All parameters are Strings, so a swapped argument compiles silently; the order in the
		 * call in getJobWork must match this list exactly.
		 */
		public CmUploadToStg_Id(String badgeNbr, String mtrSerialNbr,
				String manufacturer, String readingDate, String mr_source_cd,
				String reading_type, String reading_rem, String ce_kwh,
				String ce_kwh_tz1, String ce_kwh_tz2, String ce_kwh_tz3,
				String ce_kwh_tz4, String ce_kwh_tz5, String ce_kwh_tz6,
				String ce_kwh_tz7, String ce_kwh_tz8, String ce_kvah,
				String ce_kvah_tz1, String ce_kvah_tz2, String ce_kvah_tz3,
				String ce_kvah_tz4, String ce_kvah_tz5, String ce_kvah_tz6,
				String ce_kvah_tz7, String ce_kvah_tz8, String md_kw,
				String md_kva, String mr_status_flg, String cre_dttm, String acctId) {
			
			super();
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
			setAcctId(acctId);
			
		}

		@Override
		public boolean isNull() {
			// Always reports a real value, since every unit is built from an existing staging row.
			return false;
		}

		/**
		 * Renders only the badge number, so units for the same meter produce the same text here.
		 */
		public void appendContents(StringBuilder changed) {
			changed.append(badgeNbr);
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

		public void setAcctId(String acctId) {
			this.acctId = acctId;
		}

		public String getAcctId() {
			return acctId;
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
	/**
	 * Reformats the staged reading time to the hyphen-and-dot layout with
	 * CommonUtils.formatBusinessDate and then parses it with DateTime.parseIso. Any exception is
	 * logged and null is returned, so callers receive either a parsed DateTime or null, never an
	 * exception.
	 */
	public static DateTime convertStringToDateTime(String readt) {

		DateTime readDateTime = null;
		try {
			readt = CommonUtils.formatBusinessDate(readt,"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd-HH.mm.ss");
			readDateTime = DateTime.parseIso(readt);
			logger.info(new StringBuilder().append("After parsing readDateTime*******").append(readDateTime).toString());
			
		} catch (Exception ex) {
			logger.info(new StringBuilder().append("ex").append(ex.getMessage()).toString());
		}
		return readDateTime;
	}
	
}
