/*
 * Copies pending multipoint trust readings from CM_TRSUT_READ_MULTIPOINT_STG into
 * CM_MTR_RD_MULTIPOINT_STG as a batch job. getJobWork reads the distinct key of every row whose
 * BILL_STATUS_FLG is 'P'. That key is badge, serial, manufacturer and reading time as text, and
 * each key becomes one thread work unit carrying a CmTrustReadStg_Id. Worker.executeWorkUnit then
 * reloads the pending rows for that key, inserts each into the target table and sets the source
 * flag to 'I', so a later run no longer selects them. The key reaches the worker only as the Id's
 * four strings, and bindStagingKey binds the same four names to both the worker's select and its
 * update.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This is the planning half of the job: getJobWork builds the unit list once, and
 * getThreadWorkerClass names the class that runs each unit.
 */
public class CmTrustReadStgForMultipointNetMeterbatchJob extends CmTrustReadStgForMultipointNetMeterbatchJob_Gen {
	
	/**
	 * Static, so the job, its Worker threads and the static helpers all write to the same logger.
	 */
	public static final Logger logger = LoggerFactory.getLogger(CmTrustReadStgForMultipointNetMeterbatchJob.class);
	public CmTrustReadStgForMultipointNetMeterbatchJob() {
	}
	   @Override
	    public JobWork getJobWork() {
		   logger.info(">>>>>>>> Latest changes made on 09/08/21  V1>>>>>>>>");
		   logger.info("inside get Job Work >>>>>>>>");
		    List<SQLResultRow> sqlRowList = null;
			PreparedStatement preparedStatement = null;
			StringBuilder trustReadStg = new StringBuilder();
			trustReadStg.append(" SELECT DISTINCT BADGE_NBR , SERIAL_NBR , MFG_CD , ");
			trustReadStg.append(" TO_CHAR (WSS_MR_DTTM , 'yyyy-mm-dd hh24:mi:ss')  WSS_MR_DTTM ");
			trustReadStg.append("  FROM CM_TRSUT_READ_MULTIPOINT_STG WHERE BILL_STATUS_FLG='P'  ");
			// The list is created before the query, so the return below still has a valid
			// (possibly empty) list when no rows come back.
			List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
            preparedStatement = createPreparedStatement(trustReadStg.toString());
			sqlRowList = preparedStatement.list();
			logger.info(new StringBuilder("Number of records coming from CM_TRSUT_READ_MULTIPOINT_STG table ************").append(sqlRowList.size()).toString());
			if(sqlRowList.isEmpty() == false){
				String badgeNbr = null;
				String mtrSerialNbr = null;
				String manufacturer = null;
				String wss_mr_dttm = null;
				CmTrustReadStg_Id resultId = null;
				
				 for (SQLResultRow row : sqlRowList) {
					 
					 badgeNbr = row.getString("BADGE_NBR");
					 logger.info(new StringBuilder("************** BADGE_NBR ************").append(badgeNbr).toString());
					 mtrSerialNbr = row.getString("SERIAL_NBR");
					 logger.info(new StringBuilder("************** mtrSerialNbr ************").append(mtrSerialNbr).toString());
					 manufacturer = row.getString("MFG_CD");
					 wss_mr_dttm = row.getString("WSS_MR_DTTM");
					 logger.info(new StringBuilder(" wss_mr_dttm >>>>>>>>>> ").append(wss_mr_dttm).toString());
				
					 ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
					 // Values go into the Id untrimmed; the worker trims the three text parts
					 // before using them.
					 resultId = new CmTrustReadStg_Id(badgeNbr,mtrSerialNbr,manufacturer,wss_mr_dttm);
					 threadWorkUnit.setPrimaryId(resultId);
					 threadWorkUnitList.add(threadWorkUnit);
					 threadWorkUnit = null;
					 row = null;
					
				 }
				
			}
			// The statement is closed once the rows are in memory; only the plain Id objects are
			// passed on to the workers.
			preparedStatement.close();
			preparedStatement = null;
			sqlRowList = null;
		logger.info("Ending in getJobWork() method");
        return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	   }
   
   
   @Override
	public Class<Worker> getThreadWorkerClass() {
		// The framework gets the worker type from here; Worker is a static nested class with a
		// public no-argument constructor.
		return Worker.class;
	}
   public static class Worker extends CmTrustReadStgForMultipointNetMeterbatchJobWorker_Gen{
	   /**
	    * Holds the Id of the unit currently running. It is overwritten at the start of each
	    * executeWorkUnit call, so it means something only during that call.
	    */
	   CmTrustReadStg_Id cmTrustReadStgId = null;
	   public Worker() {
		}
		public ThreadExecutionStrategy createExecutionStrategy() {
	        // Uses the framework's commit-every-unit strategy; inside a unit, startChanges and
	        // saveChanges also bracket each copied row.
	        return new CommitEveryUnitStrategy(this);
	    }
		/**
		 * Returns true once every matching row has been copied. A unit whose key no longer matches
		 * any pending row loops zero times and still returns true.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			
			logger.info("******* Into in executeWorkUnit method********");
				cmTrustReadStgId = (CmTrustReadStg_Id) unit.getPrimaryId();

				PreparedStatement trustReadPreparedinsertStmt = null;
				// trim() throws NullPointerException if a key part came back null, which ends this
				// unit. The trimmed values are used for the select, the insert and the update
				// alike.
				String badgeNbr = cmTrustReadStgId.getBadgeNbr().trim();
		        logger.info(new StringBuilder(">>>>>>>>>> badgeNbr >>>>>>>>>").append(badgeNbr).toString());
		        String serialNbr = cmTrustReadStgId.getMtrSerialNbr().trim();
		        String mfgCd = cmTrustReadStgId.getManufacturer().trim();
		        // The time is not trimmed; it is already the fixed text produced by TO_CHAR in
		        // getJobWork.
		        String wssMrDttm  = cmTrustReadStgId.getWss_mr_dttm();
		        
		    	logger.info(new StringBuilder(" executeWorkUnit >>>>>>>>...  wssMrDttm ::::::: ").append(wssMrDttm).toString());
		    
		    	// The key is matched on TO_CHAR text to the second, the same pattern getJobWork
		    	// used to build it. If several pending staging rows share this key, this unit copies
		    	// all of them.
		    	String getCmTrustReadStg = "SELECT * FROM CM_TRSUT_READ_MULTIPOINT_STG WHERE BADGE_NBR = :badgeNbr AND SERIAL_NBR = :serialNbr"
		    	+ " AND MFG_CD = :mfgCd AND TO_CHAR (WSS_MR_DTTM , 'yyyy-MM-dd hh24:mi:ss' ) = :wssMrDttm AND BILL_STATUS_FLG='P'";
		    	logger.info(new StringBuilder ("Select Data >>>>>>>>>>>>>>>>> ").append(getCmTrustReadStg).toString());
		    	
		    	trustReadPreparedinsertStmt = createPreparedStatement(getCmTrustReadStg);
		    	bindStagingKey(trustReadPreparedinsertStmt, badgeNbr, serialNbr, mfgCd, wssMrDttm);
		    	List<SQLResultRow> rows = trustReadPreparedinsertStmt.list();
		    	logger.info(new StringBuilder ("  Total execute the no of record by single thread >>>>>>>>>>>>> ").append(rows.size()).toString());
		    	String mrSourceCd = null;
		    	String readingType = null;
		    	String readingRem = null;
		    	// These are ICU's com.ibm.icu.math.BigDecimal, not java.math.BigDecimal; each is
		    	// overwritten by every row read below.
		    	BigDecimal ceKwh = new BigDecimal("0");
		    	BigDecimal mdKw =  new BigDecimal("0");
		    	BigDecimal ceKvah = new BigDecimal("0");
		    	BigDecimal mdKva = new BigDecimal("0");
		    	String mrStatusFlg = null;
		    	String acctId = null;
		    	String billStatusFlg = null;
		    	String acctDttm = null;
		    	// Taken once per unit, so every row copied by this unit gets the same creation
		    	// time, in the text form the insert's TO_DATE pattern expects.
		    	String creDttm = getCurrentDate();
		    	String adjFlg  = null;
		    	BigDecimal commonEcCharge = BigDecimal.ZERO;
		    	
		    	// Each row is copied and flagged in its own change set, so a failure on a later
		    	// row does not undo rows already saved.
		    	for (SQLResultRow seqrow : rows) {
		    		mrSourceCd = seqrow.getString("MR_SOURCE_CD");
		    		readingType = seqrow.getString("READING_TYPE");
		    		readingRem = seqrow.getString("READING_REM");
		    		ceKwh = seqrow.getBigDecimal("CE_KWH");
		    		logger.info(new StringBuilder(">>>>>>>>>>>>>> ceKwh >>>>>>>>>>>>> ").append(ceKwh).toString());
		    		mdKw = seqrow.getBigDecimal("MD_KW");
		    		ceKvah = seqrow.getBigDecimal("CE_KVAH");
		    		mdKva = seqrow.getBigDecimal("MD_KVA");
		    		mrStatusFlg = seqrow.getString("MR_STATUS_FLG");
		    		logger.info(new StringBuilder(">>>>>>>>>>>>>> mrStatusFlg >>>>>>>>>>>>> ").append(mrStatusFlg).toString());
		    		acctId = seqrow.getString("ACCT_ID");
		    		logger.info(new StringBuilder(">>>>>>>>>>>>>> acctId >>>>>>>>>>>>> ").append(acctId).toString());
		    		billStatusFlg = seqrow.getString("BILL_STATUS_FLG");
		    		acctDttm = seqrow.getString("ACCT_DTTM");
		    		adjFlg = seqrow.getString("ADJ_FLAG");
		    		logger.info(new StringBuilder(">>>>>>>>>>>>>> adjFlg >>>>>>>>>>>>> ").append(adjFlg).toString());
		    		commonEcCharge = seqrow.getBigDecimal("COMMON_EC_CHARGES");
		    		logger.info(new StringBuilder(">>>>>>>>>>>>>> commonEcCharge >>>>>>>>>>>>> ").append(commonEcCharge).toString());
		    		
		                 //Insert into CM_MTR_RD_MULTIPOINT_STG table 
		    		String insertStmt  = INSERT_CM_MTR_RD_STG;
		    		logger.info(new StringBuilder("insertStmt >>>>>>>>>>>>  ").append(insertStmt).toString());
		    		    
		    		startChanges();
		    	   PreparedStatement insertinsertStmt = null;
				   insertinsertStmt = createPreparedStatement(insertStmt);
				   CommonUtils commonUtils = new CommonUtils();
				   insertinsertStmt.bindString("badgeNbr", commonUtils.CheckNull(badgeNbr), null);
				   insertinsertStmt.bindString("serialNbr", commonUtils.CheckNull(serialNbr), null);
				   insertinsertStmt.bindString("mfgCd", commonUtils.CheckNull(mfgCd), null);
				   // The reading time is bound as text, and TO_DATE in the insert turns it back
				   // into a DATE with the same field layout.
				   insertinsertStmt.bindString("readingDttm", wssMrDttm, null);
				   insertinsertStmt.bindString("mrSourceCd", commonUtils.CheckNull(mrSourceCd), null);
				   insertinsertStmt.bindString("readingType", commonUtils.CheckNull(readingType), null);
				   insertinsertStmt.bindString("readingRem", commonUtils.CheckNull(readingRem), null);
				   // Null reading values are stored as zero; commonEcCharge below is bound as
				   // read, with no such default.
				   insertinsertStmt.bindBigDecimal("ceKwh", ceKwh == null ? BigDecimal.ZERO : ceKwh);
				   insertinsertStmt.bindBigDecimal("ceKvah", ceKvah == null ? BigDecimal.ZERO : ceKvah);
				   insertinsertStmt.bindBigDecimal("mdKw", mdKw == null ? BigDecimal.ZERO : mdKw);
				   insertinsertStmt.bindBigDecimal("mdKva", mdKva == null ? BigDecimal.ZERO : mdKva);
				   insertinsertStmt.bindString("mrStatusFlg", commonUtils.CheckNull(mrStatusFlg), null);
				   insertinsertStmt.bindString("creDttm", creDttm, null);
				   insertinsertStmt.bindString("acctId", commonUtils.CheckNull(acctId), null);
				   insertinsertStmt.bindString("billStatusFlg", commonUtils.CheckNull(billStatusFlg), null);
				   // acctDttm and adjFlg are bound as read, without CheckNull, unlike the other
				   // text columns.
				   insertinsertStmt.bindString("acctDttm", acctDttm, null);
				   insertinsertStmt.bindString("adjFlg", adjFlg, null);
				   insertinsertStmt.bindBigDecimal("commonEcCharge", commonEcCharge);
				   insertinsertStmt.executeUpdate();
				    
				    //Update CM_TRSUT_READ_MULTIPOINT_STG table
                   String updateQuery = UPDATE_CM_TRUST_READ_STG;
				    logger.info(new StringBuilder("updateQuery >>>>>>>>>>>> ").append(updateQuery).toString());
				    PreparedStatement updatePrepareStmt = null;
		    		updatePrepareStmt = createPreparedStatement(updateQuery);
		    		// The update matches on the key only, not on the flag, so it sets 'I' on every
		    		// row with this key. When a key has several rows, the same update runs once
		    		// per copied row.
		    		bindStagingKey(updatePrepareStmt, badgeNbr, serialNbr, mfgCd, wssMrDttm);
		    		updatePrepareStmt.executeUpdate();
		    		
				    saveChanges();
		    	}
			return true;
			
		}
		
		/**
		 * The four names must match the placeholders in both the worker's select and
		 * UPDATE_CM_TRUST_READ_STG; because binding is by name, the order of the calls does not
		 * matter.
		 */
		private static void bindStagingKey(PreparedStatement stmt, String badgeNbr, String serialNbr,
				String mfgCd, String wssMrDttm) {
			stmt.bindString("badgeNbr", badgeNbr, null);
			stmt.bindString("serialNbr", serialNbr, null);
			stmt.bindString("mfgCd", mfgCd, null);
			stmt.bindString("wssMrDttm", wssMrDttm, null);
		}
		
	   }
	   
	   /**
	    * A positional insert with no column list: 35 values that must line up with the table's
	    * column order. The values are the key, the reading time, then source, type and remark.
	    * Next come ceKwh followed by eight nulls, ceKvah followed by eight nulls, mdKw and mdKva.
	    * Last are status, creation time, account, bill status, account time, a literal 0, the
	    * adjustment flag and the common charge.
	    */
	   private static final String INSERT_CM_MTR_RD_STG = "insert into CM_MTR_RD_MULTIPOINT_STG values ( :badgeNbr, :serialNbr, :mfgCd,"
			   + " TO_DATE(:readingDttm ,'yyyy-MM-dd HH24:MI:SS'), :mrSourceCd, :readingType, :readingRem,"
			   + " :ceKwh, null, null, null, null, null, null, null, null,"
			   + " :ceKvah, null, null, null, null, null, null, null, null,"
			   + " :mdKw, :mdKva, :mrStatusFlg, TO_DATE(:creDttm ,'yyyy-MM-dd HH24:MI:SS'), :acctId, :billStatusFlg,"
			   + " :acctDttm, 0, :adjFlg, :commonEcCharge)";
	   
	   /**
	    * Sets 'I' on the same key that getJobWork and the worker's select use, compared on TO_CHAR
	    * text to the second.
	    */
	   private static final String UPDATE_CM_TRUST_READ_STG = " Update CM_TRSUT_READ_MULTIPOINT_STG set BILL_STATUS_FLG='I'  WHERE BADGE_NBR = :badgeNbr"
			   + " AND SERIAL_NBR = :serialNbr AND MFG_CD = :mfgCd AND TO_CHAR (WSS_MR_DTTM , 'yyyy-MM-dd hh24:mi:ss' ) = :wssMrDttm";
	   /**
	    * Carries one work unit's key from getJobWork to the worker, as four plain strings.
	    */
	   private static final class CmTrustReadStg_Id implements Id {
			String badgeNbr = null;
			String mtrSerialNbr =null;
			String manufacturer = null;
			String wss_mr_dttm = null;
			/**
			 * The constructor stores each argument through its setter, in the same order the query
			 * columns are read.
			 */
			public CmTrustReadStg_Id(String badgeNbr,String mtrSerialNbr,String manufacturer,String wss_mr_dttm) {
				setBadgeNbr(badgeNbr);
				setMtrSerialNbr(mtrSerialNbr);
				setManufacturer(manufacturer);
				setWss_mr_dttm(wss_mr_dttm);
		}
			public String getBadgeNbr() {
				return badgeNbr;
			}
			public void setBadgeNbr(String badgeNbr) {
				this.badgeNbr = badgeNbr;
			}
			public String getManufacturer() {
				return manufacturer;
			}
			public void setManufacturer(String manufacturer) {
				this.manufacturer = manufacturer;
			}
			public String getMtrSerialNbr() {
				return mtrSerialNbr;
			}
			public void setMtrSerialNbr(String mtrSerialNbr) {
				this.mtrSerialNbr = mtrSerialNbr;
			}
			public String getWss_mr_dttm() {
				return wss_mr_dttm;
			}

			public void setWss_mr_dttm(String wss_mr_dttm) {
				this.wss_mr_dttm = wss_mr_dttm;
			}
			/**
			 * Always false, so every unit reports a key.
			 */
			@Override
			public boolean isNull() {
				return false;
			}
			/**
			 * Leaves the builder unchanged, so the Id adds no text when the framework asks for its
			 * contents.
			 */
			public void appendContents(StringBuilder param0) {
			}
	   }
	   
	   //Insert into CM_MTR_RD_MULTIPOINT_STG table
		public static String insertStmtCmMtrRdStg(String badgeNbr, String serialNbr,
				String mfgCd, String readingDttm, String mrSourceCd,
				String readingType, String readingRem, BigDecimal ceKwh,
				BigDecimal ceKvah, BigDecimal mdKw, BigDecimal mdKva,
				String mrStatusFlg, String creDttm, String acctId,
				String billStatusFlg, String acctDttm,String adjustmentFlgVal,BigDecimal commonChargeVal ) {
			// Builds the same 35-value insert as literal SQL text. Text values are wrapped in
			// single quotes. readingDttm and creDttm are appended bare, so they must already be
			// SQL expressions such as toDate's output. ceKwhTZ1 and ceKvahTZ1 are never assigned,
			// so each appends the word null, which fills the eight empty columns after each energy
			// value.
			logger.info(">>>>>>>>>>>>>> Into insertStmtCmMtrRdStg >>>>>>>>> ");
			BigInteger ceKwhTZ1 = null;
			BigInteger ceKvahTZ1 = null;
			CommonUtils commonUtils = new CommonUtils();
			StringBuilder insertStmt = new StringBuilder("");
			insertStmt.append("insert into CM_MTR_RD_MULTIPOINT_STG values ( '");
			insertStmt.append(commonUtils.CheckNull(badgeNbr));
			insertStmt.append("','");						
			insertStmt.append(commonUtils.CheckNull(serialNbr));
			insertStmt.append("','");		
			insertStmt.append(commonUtils.CheckNull(mfgCd));
			insertStmt.append("',");	
			insertStmt.append(readingDttm);
			insertStmt.append(",'");
			insertStmt.append(commonUtils.CheckNull(mrSourceCd));
			insertStmt.append("','");
			insertStmt.append(commonUtils.CheckNull(readingType));
			insertStmt.append("','");
			insertStmt.append(commonUtils.CheckNull(readingRem));
			insertStmt.append("',");
			// A null reading value becomes 0, matching the defaults used when binding the insert
			// constant.
			if(ceKwh == null) {
				insertStmt.append(new BigInteger("0"));
			}else {
				insertStmt.append(ceKwh);
			}
			insertStmt.append(",");							
			insertStmt.append(ceKwhTZ1);
			insertStmt.append(",");	
			insertStmt.append(ceKwhTZ1);
			insertStmt.append(",");	
			insertStmt.append(ceKwhTZ1);
			insertStmt.append(",");	
			insertStmt.append(ceKwhTZ1);
			insertStmt.append(",");	
			insertStmt.append(ceKwhTZ1);
			insertStmt.append(",");	
			insertStmt.append(ceKwhTZ1);
			insertStmt.append(",");	
			insertStmt.append(ceKwhTZ1);
			insertStmt.append(",");	
			insertStmt.append(ceKwhTZ1);
			insertStmt.append(","); 
			if(ceKvah == null) {
				insertStmt.append(new BigInteger("0"));
			}else {
				insertStmt.append(ceKvah);
			}
			insertStmt.append("," );
			insertStmt.append(ceKvahTZ1);
			insertStmt.append(",");	
			insertStmt.append(ceKvahTZ1);
			insertStmt.append(",");	
			insertStmt.append(ceKvahTZ1);
			insertStmt.append(",");	
			insertStmt.append(ceKvahTZ1);
			insertStmt.append(",");	
			insertStmt.append(ceKvahTZ1);
			insertStmt.append(",");	
			insertStmt.append(ceKvahTZ1);
			insertStmt.append(",");	
			insertStmt.append(ceKvahTZ1);
			insertStmt.append(",");	
			insertStmt.append(ceKvahTZ1);
			insertStmt.append(",");	
			if(mdKw == null) {
				insertStmt.append(new BigInteger("0"));
			}else {
				insertStmt.append(mdKw);
			}
			insertStmt.append(",");	
			if(mdKva == null) {
				insertStmt.append(new BigInteger("0"));
			}else {
			insertStmt.append(mdKva);
			}
			insertStmt.append(",'");	
			insertStmt.append(commonUtils.CheckNull(mrStatusFlg));		
			insertStmt.append("',");
			insertStmt.append(creDttm);
			insertStmt.append(",'");	
			insertStmt.append(commonUtils.CheckNull(acctId));
			insertStmt.append("','");	
			insertStmt.append(commonUtils.CheckNull(billStatusFlg));			
			insertStmt.append("','");
			insertStmt.append(acctDttm);
			insertStmt.append("',");	
			// Fills the same slot as the literal 0 in INSERT_CM_MTR_RD_STG.
			insertStmt.append(new BigInteger("0"));
			insertStmt.append(",'");
			insertStmt.append(adjustmentFlgVal);
			insertStmt.append("',");	
			insertStmt.append(commonChargeVal);			
			insertStmt.append(")");
			
		
			return insertStmt.toString();
		}
		//Date converter
			public static String toDate(String date) {
				// Wraps a date string in TO_DATE with the insert's pattern. A null date returns
				// null, and appending null to SQL text gives the word null.
				String converToDate = null;
				if(date != null) {
					converToDate = new StringBuilder(" TO_DATE('").append(date).append("' ,'yyyy-MM-dd HH24:MI:SS') ").toString();
				}
				logger.info(new StringBuilder("To Date Converter >>>>>>>>> ").append(converToDate).toString());
				return converToDate;
			   }
			/**
			 * Uses the JVM clock and default time zone.
			 */
			private static String getCurrentDate() {
				Date date = new Date();
				  return requestDateFormat(date);
			}
			 private static String requestDateFormat(Date date) {
			        // A new formatter per call, since SimpleDateFormat is not thread-safe and
			        // worker threads call this concurrently. The pattern matches the TO_DATE
			        // pattern used in the insert.
			        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			        return formatter.format(date);

			    }
			 
			//Update CM_TRSUT_READ_MULTIPOINT_STG table
				public static String updateCmMRStg(String badgeNbr, String serialNbr,
						String mfgCd, String wssMrDttm) {
					// The literal-text form of UPDATE_CM_TRUST_READ_STG, with the four key values
					// quoted inline instead of bound.
					String updateStmt = new StringBuilder(" Update CM_TRSUT_READ_MULTIPOINT_STG set BILL_STATUS_FLG='I'  WHERE BADGE_NBR = '").append(badgeNbr).append("' AND SERIAL_NBR = '")
					.append(serialNbr).append("' AND MFG_CD = '").append(mfgCd).append("' AND TO_CHAR (WSS_MR_DTTM , 'yyyy-MM-dd hh24:mi:ss' ) = '")
		        	.append(wssMrDttm).append("'").toString();
					return updateStmt;
				}
	
}
