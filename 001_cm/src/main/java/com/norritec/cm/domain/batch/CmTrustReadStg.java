/*
 * Turns staging rows in CM_TRUST_READ_STG whose BILL_STATUS_FLG is 'P' into rows of CM_MTR_RD_STG,
 * then sets those staging rows to 'I'. getJobWork makes one work unit per distinct combination of
 * badge, serial, manufacturer and reading time, and carries the four values as text in a
 * CmTrustReadStg_Id. For each unit, Worker.executeWorkUnit reads the matching 'P' rows again. For
 * each row it runs an insert built by insertBindStmtCmMtrRdStg, then the status update, between
 * startChanges and saveChanges. The reading time goes from query to Id to worker as text in one
 * date format, and is matched back with TO_CHAR in the same format. The static helpers at the end
 * build SQL text and format the current time.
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
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CmTrustReadStg extends CmTrustReadStg_Gen {
	/**
	 * Static so that the static toDate helper logs through it as well as the batch and worker
	 * code.
	 */
	public final static Logger logger = LoggerFactory.getLogger(CmTrustReadStg.class);

	@Override
	public JobWork getJobWork() {
		logger.info("inside get Job Work >>>>>>>>");   
		List<SQLResultRow> sqlRowList = null;
		PreparedStatement preparedStatement = null;
		StringBuilder trustReadStg = new StringBuilder();
		
		// DISTINCT turns several staging rows that share all four key values into one work unit.
		// The worker fetches all of them again by that key.
		trustReadStg.append(" SELECT DISTINCT BADGE_NBR , SERIAL_NBR , MFG_CD , ");
		// The timestamp becomes text so it fits the string-only Id. Oracle format models ignore
		// case, so this matches the 'yyyy-MM-dd HH24:MI:SS' used by the worker's TO_CHAR
		// comparisons.
		trustReadStg.append(" TO_CHAR (WSS_MR_DTTM , 'yyyy-mm-dd hh24:mi:ss')  WSS_MR_DTTM ");
		trustReadStg.append("  FROM CM_TRUST_READ_STG WHERE BILL_STATUS_FLG='P'  ");
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		preparedStatement = createPreparedStatement(trustReadStg.toString());
		sqlRowList = preparedStatement.list();
		logger.info("Number of records coming from CM_TRUST_READ_STG table ************" + sqlRowList.size());
		// With no 'P' rows the list stays empty, and an empty list is passed to
		// createJobWorkForThreadWorkUnitList.
		if (!sqlRowList.isEmpty()) {
			String badgeNbr = null; 
			String mtrSerialNbr = null; 
			String manufacturer = null;  
			String wss_mr_dttm = null;
			CmTrustReadStg_Id resultId = null;
			
			for (SQLResultRow row : sqlRowList) {
				badgeNbr = row.getString("BADGE_NBR");
				mtrSerialNbr = row.getString("SERIAL_NBR");
				manufacturer = row.getString("MFG_CD");
				wss_mr_dttm = row.getString("WSS_MR_DTTM");
				logger.info(" wss_mr_dttm >>>>>>>>>> "+wss_mr_dttm);
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				// Values are stored untrimmed here. The worker trims badge, serial and
				// manufacturer but keeps the timestamp as is.
				resultId = new CmTrustReadStg_Id(badgeNbr, mtrSerialNbr,manufacturer, wss_mr_dttm);
				threadWorkUnit.setPrimaryId(resultId);
				threadWorkUnitList.add(threadWorkUnit);
				threadWorkUnit = null;
				row = null;				
			}
		}
		// Close preparedStatement usage
		preparedStatement.close();
		preparedStatement = null;
		sqlRowList = null;
		logger.info("Ending in getJobWork() method");
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * Tells the batch framework which class runs each ThreadWorkUnit made in getJobWork.
	 */
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	} 

	/**
	 * Its cmTrustReadStgId field is overwritten at the start of every executeWorkUnit call, so it
	 * only holds the current unit's key.
	 */
	public static class Worker extends CmTrustReadStgWorker_Gen {
		CmTrustReadStg_Id cmTrustReadStgId = null;
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Unpacks the key, loads every 'P' staging row for it, and for each row inserts a
		 * meter-read row and marks the key's staging rows 'I'. It returns true in every case, even
		 * when no rows matched.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {

			cmTrustReadStgId = (CmTrustReadStg_Id) unit.getPrimaryId();
			PreparedStatement trustReadPreparedinsertStmt = null;
			// Badge, serial and manufacturer must be non-null, because trim is called on each of
			// them.
			String badgeNbr = cmTrustReadStgId.getBadgeNbr().trim();
			String serialNbr = cmTrustReadStgId.getMtrSerialNbr().trim();
		    String mfgCd = cmTrustReadStgId.getManufacturer().trim();
		    String wssMrDttm = cmTrustReadStgId.getWss_mr_dttm();
		   
		    logger.info(" executeWorkUnit >>>>>>>>...  wssMrDttm ::::::: "	+ wssMrDttm);
			
			// The TO_CHAR format must match the one in getJobWork, or the text timestamp from the
			// Id will not match any row.
			String getCmTrustReadStg = "SELECT * FROM CM_TRUST_READ_STG WHERE BADGE_NBR = :badgeNbr "
					+ "AND SERIAL_NBR = :serialNbr AND MFG_CD = :mfgCd "
					+ "AND TO_CHAR (WSS_MR_DTTM , 'yyyy-MM-dd HH24:MI:SS' ) = :wssMrDttm AND BILL_STATUS_FLG='P'";
			logger.info("Select Data >>>>>>>>>>>>>>>>> " + getCmTrustReadStg);
			
			trustReadPreparedinsertStmt = createPreparedStatement(getCmTrustReadStg);
			trustReadPreparedinsertStmt.bindString("badgeNbr", badgeNbr, null);
			trustReadPreparedinsertStmt.bindString("serialNbr", serialNbr, null);
			trustReadPreparedinsertStmt.bindString("mfgCd", mfgCd, null);
			trustReadPreparedinsertStmt.bindString("wssMrDttm", wssMrDttm, null);
			
			// All matching rows are loaded before the loop, so the loop can close the statement
			// and update the same rows.
			List<SQLResultRow> rows = trustReadPreparedinsertStmt.list();
			trustReadPreparedinsertStmt.close();
			logger.info("  Total execute the no of record by single thread >>>>>>>>>>>>> "+rows.size());
			
			String mrSourceCd = null; 
		    String readingType = null; 
		    String readingRem = null; 
		    BigDecimal ceKwh = new BigDecimal("0");
		    BigDecimal mdKw = new BigDecimal("0"); 
		    BigDecimal ceKvah = new BigDecimal("0"); 
		    BigDecimal mdKva = new BigDecimal("0"); 
		    String mrStatusFlg = null; 
		    String acctId = null; 
		    String billStatusFlg = null; 
		    String acctDttm = null;
		    
		    // Worked out once per unit, so every row inserted for this key gets the same creation
		    // time. The value is a TO_DATE(...) SQL fragment built by toDate, and it is placed
		    // into the insert text rather than bound.
		    String creDttm = toDate(getCurrentDate());
		    
		    for(SQLResultRow seqrow : rows) {
		    	
		    	mrSourceCd = seqrow.getString("MR_SOURCE_CD"); 
			    readingType = seqrow.getString("READING_TYPE"); 
			    readingRem = seqrow.getString("READING_REM"); 
			    // A null numeric column is written as 0 by insertBindStmtCmMtrRdStg.
			    ceKwh = seqrow.getBigDecimal("CE_KWH");
			    mdKw = seqrow.getBigDecimal("MD_KW"); 
			    ceKvah = seqrow.getBigDecimal("CE_KVAH"); 
			    mdKva = seqrow.getBigDecimal("MD_KVA"); 
			    
			    mrStatusFlg = seqrow.getString("MR_STATUS_FLG"); 
			    acctId = seqrow.getString("ACCT_ID"); 
			    billStatusFlg = seqrow.getString("BILL_STATUS_FLG"); 
			    acctDttm = seqrow.getString("ACCT_DTTM");
			    
				// The statement text is rebuilt for each row because the four numeric values are
				// placed into it as literals. Only the text columns are bind variables.
				String insertStmt = insertBindStmtCmMtrRdStg(ceKwh, //ceKwh
				ceKvah, //ceKvah
				mdKw, //mdKw
				mdKva, //mdKva
				creDttm //creDttm
				);
				logger.info("insertStmt >>>>>>>>>>>>  " + insertStmt);
				// startChanges and saveChanges bracket the insert and the status update for each
				// row.
				startChanges();
				com.norritec.cm.domain.common.CommonUtils commonUtils = new com.norritec.cm.domain.common.CommonUtils();
				PreparedStatement insertinsertStmt = null;
				insertinsertStmt = createPreparedStatement(insertStmt);
				// Each text value passes through CommonUtils.CheckNull before binding, except
				// readingDttm and acctDttm.
				insertinsertStmt.bindString("badgeNbr", commonUtils.CheckNull(badgeNbr), null);
				insertinsertStmt.bindString("serialNbr", commonUtils.CheckNull(serialNbr), null);
				insertinsertStmt.bindString("mfgCd", commonUtils.CheckNull(mfgCd), null);
				// Bound as text and turned into a date by the TO_DATE in the statement, using the
				// same format in which it was read.
				insertinsertStmt.bindString("readingDttm", wssMrDttm, null);
				insertinsertStmt.bindString("mrSourceCd", commonUtils.CheckNull(mrSourceCd), null);
				insertinsertStmt.bindString("readingType", commonUtils.CheckNull(readingType), null);
				insertinsertStmt.bindString("readingRem", commonUtils.CheckNull(readingRem), null);
				insertinsertStmt.bindString("mrStatusFlg", commonUtils.CheckNull(mrStatusFlg), null);
				insertinsertStmt.bindString("acctId", commonUtils.CheckNull(acctId), null);
				insertinsertStmt.bindString("billStatusFlg", commonUtils.CheckNull(billStatusFlg), null);
				// A null ACCT_DTTM is bound as a null value.
				insertinsertStmt.bindString("acctDttm", acctDttm, null);
				insertinsertStmt.executeUpdate();
				insertinsertStmt.close();
				// The update matches the whole key, not just the current row. With several rows
				// per key it sets the same rows to 'I' on every pass, and every loaded row is
				// still inserted, because rows was already read.
				String updateQuery = " Update CM_TRUST_READ_STG set BILL_STATUS_FLG='I'"
						+ "  WHERE BADGE_NBR = :badgeNbr "
						+ "AND SERIAL_NBR = :serialNbr AND MFG_CD = :mfgCd "
						+ "AND TO_CHAR (WSS_MR_DTTM , 'yyyy-MM-dd HH24:MI:SS' ) = :wssMrDttm";
				logger.info("updateQuery >>>>>>>>>>>> "+updateQuery);
				PreparedStatement updatePrepareStmt = null;
				updatePrepareStmt = createPreparedStatement(updateQuery);
				updatePrepareStmt.bindString("badgeNbr", badgeNbr, null);
				updatePrepareStmt.bindString("serialNbr", serialNbr, null);
				updatePrepareStmt.bindString("mfgCd", mfgCd, null);
				updatePrepareStmt.bindString("wssMrDttm", wssMrDttm, null);
				updatePrepareStmt.executeUpdate();
				updatePrepareStmt.close();
				saveChanges();
		    }

			return true;
			
		}

	}  
	
	/**
	 * Carries the four key values from getJobWork to the worker as the unit's primary id. isNull
	 * always returns false and appendContents adds nothing.
	 */
	private static final class CmTrustReadStg_Id implements Id {

		String badgeNbr = null;
		String mtrSerialNbr = null; 
		String manufacturer = null;  
		String wss_mr_dttm = null;

		// Constructor
		public CmTrustReadStg_Id(String badgeNbr, String mtrSerialNbr,String manufacturer, String wss_mr_dttm2) {
			setBadgeNbr(badgeNbr);
			setMtrSerialNbr(mtrSerialNbr);
			setManufacturer(manufacturer);
			setWss_mr_dttm(wss_mr_dttm2);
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

		@Override
		public boolean isNull() {
			return false;
		}

		@Override
		public void appendContents(StringBuilder arg0) {
		}
	}
	
	
	// builds the insert statement for CM_MTR_RD_STG 
	public static String insertStmtCmMtrRdStg(String  badgeNbr, String serialNbr, 
			String mfgCd, 
			String readingDttm, String mrSourceCd, 
			String readingType, String readingRem, 
			BigDecimal ceKwh,  
			BigDecimal ceKvah, BigDecimal mdKw, 
			BigDecimal mdKva, String mrStatusFlg, 
			String creDttm, String acctId, String billStatusFlg, String acctDttm) {
		// Builds the full insert with values placed into the text. Text values are quoted, but
		// readingDttm and creDttm are placed unquoted, so they must already be SQL expressions
		// such as toDate output. The column layout is the same as in insertBindStmtCmMtrRdStg.
		BigInteger  ceKwhTZ1 = null;  BigInteger  ceKvahTZ1 = null;
		 com.norritec.cm.domain.common.CommonUtils commonUtils = new com.norritec.cm.domain.common.CommonUtils();
		 
		 StringBuilder insertStmt  =  new StringBuilder("");
		 insertStmt.append("insert into CM_MTR_RD_STG values ( '");
		 insertStmt.append(commonUtils.CheckNull(badgeNbr)); //1)BADGE_NBR,
		 insertStmt.append("','");  //  2) SERIAL_NBR, 
		 insertStmt.append(commonUtils.CheckNull(serialNbr));  
		 insertStmt.append("','");  //3)MFG_CD,
		 insertStmt.append(commonUtils.CheckNull(mfgCd));   //4)READING_DTTM,
		 insertStmt.append("',");  
		 insertStmt.append(readingDttm); 
		 insertStmt.append(",'");  //5)MR_SOURCE_CD,
		 insertStmt.append(commonUtils.CheckNull(mrSourceCd));   //6)READING_TYPE,
		 insertStmt.append("','"); 
		 insertStmt.append(commonUtils.CheckNull(readingType));  
		 insertStmt.append("','");  //7)READING_REM,
		 insertStmt.append(commonUtils.CheckNull(readingRem));   
		 insertStmt.append("',");  //8)CE_KWH,
		 
		// A null reading becomes the literal 0, not SQL NULL.
		if (ceKwh == null) {
			 insertStmt.append(new BigInteger("0")); 
		 }
		 else {
			  insertStmt.append(ceKwh);}
		 insertStmt.append(",");  //9)CE_KWH_TZ1,
		 // ceKwhTZ1 is null, and StringBuilder.append(Object) writes "null", so each of these
		 // eight positions becomes SQL NULL.
		 insertStmt.append(ceKwhTZ1); 
		 insertStmt.append(",");  //10)CE_KWH_TZ2,
		 insertStmt.append(ceKwhTZ1); 
		 insertStmt.append(",");   //11)CE_KWH_TZ3, 
		 insertStmt.append(ceKwhTZ1); 
		 insertStmt.append(",");   //12)CE_KWH_TZ4,
		 insertStmt.append(ceKwhTZ1); 
		 insertStmt.append(","); // 13) CE_KWH_TZ5,
		 insertStmt.append(ceKwhTZ1); 
		 insertStmt.append(","); // 14) CE_KWH_TZ6,
		 insertStmt.append(ceKwhTZ1); 
		 insertStmt.append(","); // 15) CE_KWH_TZ7,
		 insertStmt.append(ceKwhTZ1); 
		 insertStmt.append(","); // 16) CE_KWH_TZ8
		 insertStmt.append(ceKwhTZ1); 
		 insertStmt.append(","); 
		 if (ceKvah == null) {
			 insertStmt.append(new BigInteger("0")); 
		 }else {
			  insertStmt.append(ceKvah);}
		 insertStmt.append(",");  // 17) CE_KVAH,
		 // The same eight NULL positions follow CE_KVAH, using ceKvahTZ1.
		 insertStmt.append(ceKvahTZ1); 
		 insertStmt.append(",");  //18) CE_KVAH_TZ1,
		 insertStmt.append(ceKvahTZ1); 
		 insertStmt.append(",");  //19) CE_KVAH_TZ2,
		 insertStmt.append(ceKvahTZ1); 
		 insertStmt.append(",");  //20) CE_KVAH_TZ3,
		 insertStmt.append(ceKvahTZ1); 
		 insertStmt.append(",");  //21) CE_KVAH_TZ4,
		 insertStmt.append(ceKvahTZ1); 
		 insertStmt.append(","); //22) CE_KVAH_TZ5,
		 insertStmt.append(ceKvahTZ1); 
		 insertStmt.append(","); //23) CE_KVAH_TZ6,
		 insertStmt.append(ceKvahTZ1); 
		 insertStmt.append(","); //24) CE_KVAH_TZ7,
		 insertStmt.append(ceKvahTZ1); 
		 insertStmt.append(",");  //25) CE_KVAH_TZ8
		 if (mdKw == null) {
			 insertStmt.append(new BigInteger("0")); 
		 }else {		
			 insertStmt.append(mdKw);}
		 insertStmt.append(",");  //26) MD_KW
		 if (mdKva == null) {
			 insertStmt.append(new BigInteger("0")); 
		 }else {
			 insertStmt.append(mdKva);}
		 insertStmt.append(",'");  //27) MD_KVA,
		 insertStmt.append(commonUtils.CheckNull(mrStatusFlg));
		 insertStmt.append("',"); 
		 insertStmt.append(creDttm); //CREATION_DTTM,
		 insertStmt.append(",'"); 
		 insertStmt.append(commonUtils.CheckNull(acctId)); //ACCT_ID,
		 insertStmt.append("','"); 
		 insertStmt.append(commonUtils.CheckNull(billStatusFlg)); 
		 insertStmt.append("','"); 
		 // acctDttm is quoted as is. A null value therefore ends up as the text 'null'.
		 insertStmt.append(acctDttm);  
		 insertStmt.append("' ,0)");  //HMR_DEVICE_ID
		 return insertStmt.toString();
	}
	
	// builds the insert statement for CM_MTR_RD_STG with bind variables for the text columns
	private static String insertBindStmtCmMtrRdStg(BigDecimal ceKwh, BigDecimal ceKvah,
			BigDecimal mdKw, BigDecimal mdKva, String creDttm) {
		// The insert has no column list, so it relies on table column order: 7 text/date slots,
		// CE_KWH, 8 nulls, CE_KVAH, 8 nulls, MD_KW, MD_KVA, status, creation time, 3 text slots,
		// and a final 0, which makes 33 values. Example: ceKwh 12.5 and a null ceKvah give
		// ":readingRem, 12.5,null,…,null,0,null,…".
		StringBuilder insertStmt = new StringBuilder("insert into CM_MTR_RD_STG values ( :badgeNbr, :serialNbr, :mfgCd, ");
		insertStmt.append("TO_DATE(:readingDttm ,'yyyy-MM-dd HH24:MI:SS'), :mrSourceCd, :readingType, :readingRem, ");
		insertStmt.append(ceKwh == null ? "0" : ceKwh.toString());
		// Eight null slots follow each total reading, matching the eight appends in
		// insertStmtCmMtrRdStg.
		for (int i = 0; i < 8; i++) {
			insertStmt.append(",null");
		}
		insertStmt.append(",").append(ceKvah == null ? "0" : ceKvah.toString());
		for (int i = 0; i < 8; i++) {
			insertStmt.append(",null");
		}
		insertStmt.append(",").append(mdKw == null ? "0" : mdKw.toString());
		insertStmt.append(",").append(mdKva == null ? "0" : mdKva.toString());
		// creDttm is placed unquoted because it is already a TO_DATE(...) fragment from toDate.
		insertStmt.append(", :mrStatusFlg,").append(creDttm);
		insertStmt.append(", :acctId, :billStatusFlg, :acctDttm ,0)");
		return insertStmt.toString();
	}
	
	/**
	 * Wraps the text in an Oracle TO_DATE call, with a space at each end. Input X gives "
	 * TO_DATE('X' ,'yyyy-MM-dd HH24:MI:SS') ", and null input returns null.
	 */
	public static  String toDate(String date){  
		String converToDate = null;
		if(date != null){
			converToDate = new StringBuilder(" TO_DATE('").append(date).append("' ,'yyyy-MM-dd HH24:MI:SS') ").toString();
		}		
		logger.info("To Date Converter >>>>>>>>> "+converToDate);
		return converToDate;
	}		
	
	/**
	 * Current time in the JVM's default time zone, as text that toDate can turn back into a date.
	 */
	private static String getCurrentDate(){
		Date date = new Date();
		return requestDateFormat(date);
	}
	
	private static String requestDateFormat(Date date){
		 // A new formatter on each call means no SimpleDateFormat, which is not thread-safe, is
		 // shared across worker threads. The Java pattern HH:mm:ss matches the Oracle HH24:MI:SS
		 // used by toDate.
		 SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
		 return formatter.format(date);
	}
	
	public static String updateCmMRStg(String badgeNbr, String serialNbr, 
			String mfgCd,  String wssMrDttm){
		
		// Gives the same update as the worker's updateQuery, but with the four values quoted into
		// the text instead of bound.
		String updateStmt = new StringBuilder(" Update CM_TRUST_READ_STG set BILL_STATUS_FLG='I'")
				.append("  WHERE BADGE_NBR = '").append(badgeNbr).append("' ")
				.append("AND SERIAL_NBR = '").append(serialNbr).append("' AND MFG_CD = '").append(mfgCd).append("' ")
				.append("AND TO_CHAR (WSS_MR_DTTM , 'yyyy-MM-dd HH24:MI:SS' ) = '").append(wssMrDttm).append("'").toString();
		
		return updateStmt;		
	}

}
