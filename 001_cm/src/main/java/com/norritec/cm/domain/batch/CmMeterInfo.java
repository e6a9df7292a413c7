/*
 * Finds rows in the CI_AUDIT table created since the last completed run for a fixed set of
 * account, premise, service point, meter, meter configuration and item fields, and turns each
 * distinct PK_VALUE1 into one work unit. Each worker resolves the audited key to an account. It
 * keeps only accounts whose first electric service agreement has a service point whose current
 * meter carries the AMRMETER value Y. For each kept account it appends one semicolon-separated
 * line per service point with a current meter to the configured output file. A worker writes two
 * header lines before its first data line and records any file error, which aborts the run when
 * its thread finishes. At the end, thread 1 inserts a CM_BATCH_RUN row whose time becomes the
 * lower bound of the next run's audit query.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.item.entity.Item;
import com.norritec.ccb.domain.meterread.item.entity.ItemCharacteristic;
import com.norritec.ccb.domain.meterread.item.entity.Item_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.MeterEquipment;
import com.norritec.ccb.domain.meterread.meter.entity.MeterEquipments;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.hql.internal.QueryExecutionRequestException;
import com.norritec.cm.domain.common.CommonUtils;

/**
 * Batch entry point: getJobWork builds the unit list once per run, and the nested
 * CmMeterInfoWorker processes each unit; both use the static logger declared here.
 */
public class CmMeterInfo extends CmMeterInfo_Gen {
	
	/**
	 * Static, so the nested worker class logs through the same logger as the outer class.
	 */
	public static Logger logger = LoggerFactory.getLogger(CmMeterInfo.class);
	
	DateFormat dateFormat	= new DateFormat("dd-MMM-yyyy");
	/**
	 * Runs the audit query once and returns one work unit per distinct PK_VALUE1. When no audit
	 * rows match, the list handed to the framework is empty and no unit is processed.
	 */
	@Override
	public JobWork getJobWork() {
		logger.info("Inside in getJobWork() method***");
		logger.info("version 2.0************");
		// Holds the key values already queued. String.valueOf turns a null column into the text
		// "null", so all rows with a null PK_VALUE1 collapse into a single unit.
		Set<String> checkDuplicate = new HashSet<String>();
		  
		List<SQLResultRow> sqlRowList	= null;
		String tableName = null;
		String fieldName = null;
		String primaryKey = null;
		String lastUpdatedDate = null;
		String auditActionFlag = null;
				
		// Rows come back sorted by action flag and then table name, and that order decides which
		// row survives the duplicate check below.
		sqlRowList	= fireAuditQuery();
		
		List<ThreadWorkUnit> threadWorkUnitList	= new ArrayList<ThreadWorkUnit>();
		ThreadWorkUnit threadWorkUnit	= null;
		
		if(!sqlRowList.isEmpty()){
			logger.info("Total no of Audited records********"+sqlRowList.size());
			for(SQLResultRow row: sqlRowList){
				// Each column is read by name; String.valueOf keeps a missing value from throwing
				// here, although the worker still receives it as the text "null".
				tableName = String.valueOf(row.get("AUDIT_TBL_NAME"));
				fieldName = String.valueOf(row.get("AUDIT_FLD_NAME"));
				primaryKey = String.valueOf(row.get("PK_VALUE1"));
				lastUpdatedDate = String.valueOf(row.get("CREATE_DTTM"));
				// Only the action flag is trimmed here; the worker trims table name, key, date and
				// flag again before it uses them.
				auditActionFlag = String.valueOf(row.get("AUDIT_ACTION_FLG")).trim();
				logger.info("Primary key********"+primaryKey);
				// Only the first audit row seen for each PK_VALUE1 becomes a work unit, whatever
				// its table, field or action, so later rows with the same key value are dropped
				// even when they come from a different table. The query orders rows by action flag
				// and then table name, so an add row on the main table is kept first.
				if(checkDuplicate.add(primaryKey)){
				threadWorkUnit = new ThreadWorkUnit();
				// The constructor takes table, field, key, date and flag in that order, which
				// differs from the order the columns are read above.
				CmMeterInfo_Id meterInfo_Id	= new CmMeterInfo_Id(tableName,fieldName,primaryKey,lastUpdatedDate,auditActionFlag);
				threadWorkUnit.setPrimaryId(meterInfo_Id);
				threadWorkUnitList.add(threadWorkUnit);
				threadWorkUnit = null;
				row = null;
				}
			}
		}else{
			logger.info("No Attributes/fields of AMR consumer's have been changed**********");
		}
		sqlRowList 		= null;
		logger.info("Ending in getJobWork() method********");
		// The unit list is passed to the helper inherited from the generated base class, which
		// builds the JobWork returned to the framework.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * Builds and runs the audit query bound to this batch's control code and returns its rows
	 * unchanged; the result is a list, possibly empty.
	 */
	@SuppressWarnings("unchecked")
	private List<SQLResultRow> fireAuditQuery() {
		
		StringBuilder query = new StringBuilder();
		query.append("  select PK_VALUE1,AUDIT_TBL_NAME,AUDIT_FLD_NAME,AUDIT_ACTION_FLG,to_char(CRE_DTTM,'dd-MON-yyyy') AS CREATE_DTTM from CI_AUDIT ");
		// SERIAL_NBR and MFG_CD appear twice in the IN list; a repeated value in IN does not
		// change the rows selected.
		query.append("  where AUDIT_FLD_NAME in ('CIS_DIVISION','ACCT_ID','PREM_ID','SP_ID','SERIAL_NBR','BADGE_NBR','MFG_CD','CHAR_VAL','ADHOC_CHAR_VAL','MODEL_CD','PROTOCOL_CD','INSTALL_CONST',"
				+ "'REG_CONST','REMOVAL_DTTM','SERIAL_NBR','MFG_CD','ITEM_STATUS_FLG','RECEIVE_DT') ");
		// Times are compared as text. The format runs from year down to second, so a later time
		// always produces a greater string and text order matches time order.
		query.append("  AND TO_CHAR(CRE_DTTM,'YYYYMMDD:HH24:MI:SS') >");
		// The lower bound is the BATCH_BUS_DT stored in CM_BATCH_RUN for the highest batch number
		// in CI_BATCH_RUN with RUN_STATUS 40. If that gives no value, NVL falls back to FROM_DT of
		// the batch_nbr 0 row, which supplies the bound before any completed run exists.
		query.append("  (SELECT NVL((SELECT TO_CHAR(BATCH_BUS_DT,'YYYYMMDD:HH24:MI:SS') FROM CM_BATCH_RUN ");
		query.append("  WHERE BATCH_CD =:batchCd");
		query.append("  AND BATCH_NBR = (SELECT MAX(BATCH_NBR) FROM CI_BATCH_RUN ");
		query.append("  WHERE BATCH_CD =:batchCd AND RUN_STATUS = 40))");
		query.append("  ,(SELECT TO_CHAR(FROM_DT,'YYYYMMDD HH24:MI:SS' ) FROM CM_BATCH_RUN ");
		query.append("  WHERE BATCH_CD=:batchCd and batch_nbr=0)) FROM DUAL)");
		// This ordering is what the duplicate check in getJobWork relies on to keep an add row on
		// the main table ahead of other rows with the same key.
		query.append("  ORDER BY AUDIT_ACTION_FLG, AUDIT_TBL_NAME");
		List<SQLResultRow> sqlRowList			= new ArrayList<SQLResultRow>();

		PreparedStatement ps					= createPreparedStatement(query.toString());
		// The one named parameter is used three times in the text and bound once here with the
		// batch control id value.
		ps.bindString("batchCd", String.valueOf(getBatchControlId().getIdValue()),"BATCH_CD");		
		sqlRowList		= (List<SQLResultRow>) ps.list();
		logger.info("SizeOfAuditQuery***********:"+sqlRowList.size());
		logger.info("Inside getJobWork End******:");

        return sqlRowList;
	}

	@Override
	public Class<CmMeterInfoWorker> getThreadWorkerClass() {
		return  CmMeterInfoWorker.class;
	}
	
	/**
	 * Worker that processes the audit units. Its append and fileWriteFailed fields carry state
	 * from one fileCreation call to the next and on to finalizeThreadWork on the same instance.
	 */
	public static class CmMeterInfoWorker extends
		CmMeterInfo_Gen.CmMeterInfoWorker_Gen {

		/**
		 * Used for meter install dates and modem received dates; the results are uppercased, so
		 * the month abbreviation is written in capitals.
		 */
		DateFormat dateFormat	= new DateFormat("dd-MMM-yyyy");
		
		/**
		 * Stays false until this worker instance has written the two header lines, then stays
		 * true.
		 */
		boolean append	= false;
		/**
		 * Set by fileCreation when opening or closing the output file throws IOException;
		 * finalizeThreadWork turns it into a run abort.
		 */
		boolean fileWriteFailed	= false;
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Dispatches on the audited table, resolves the key to an account and calls getMeterInfo.
		 * Every path returns true, so problems surface only as thrown exceptions, such as a write
		 * error rethrown from writeInToFile.
		 */
		@SuppressWarnings("unchecked")
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			
			logger.info("Start Inside executeWorkUnit(ThreadWorkUnit unit) method************");
			
			
			// The primary id is always the CmMeterInfo_Id built in getJobWork, so this cast
			// matches the units this job creates.
			CmMeterInfo_Id cmMeterInfo_Id = (CmMeterInfo_Id) unit.getPrimaryId();
			
			// Trimmed so that padded values still match the table names below and form usable ids.
			String tableName 			= cmMeterInfo_Id.getTableName().trim();
			logger.info("tableName****************>>>>>>>>>>>>>>>>>"+tableName);
			String primaryKey 			= cmMeterInfo_Id.getPrimaryKey().trim();
			logger.info("primaryKey****************>>>>>>>>>>>>>>>>"+primaryKey);
			String lastUpdatedDate = cmMeterInfo_Id.getLastUpdateDate().trim();
			logger.info("lastUpdatedDate****************>>>>>>>>>>>"+lastUpdatedDate);
			
			String auditActionFlag = cmMeterInfo_Id.getAuditActionFlag().trim();
			logger.info("auditActionFlag****************>>>>>>>>>>>"+auditActionFlag);
			
						
			// All table names are compared with equalsIgnoreCase, so a lower-case name in the
			// audit row still selects its branch.
			String acctTable = "CI_ACCT";
			String spTable = "CI_SP";
			String spChar = "CI_SP_CHAR";
			String primTable = "CI_PREM";			
			String spmtrHist = "CI_SP_MTR_HIST";
			String mtr = "CI_MTR";
			String mtrCharTable = "CI_MTR_CHAR";
			String mtrConfig = "CI_MTR_CONFIG";
			String item = "CI_ITEM";
			String itemChar = "CI_ITEM_CHAR";
			
			if(acctTable.equalsIgnoreCase(tableName)){
				
				// For account audits the audited key is the account id itself, so no lookup is
				// needed before getMeterInfo.
				Account_Id account_Id = new Account_Id(primaryKey);
				String acctId = account_Id.getIdValue();
				getMeterInfo(acctId,lastUpdatedDate,tableName,auditActionFlag);
			}
							
			else if(spTable.equalsIgnoreCase(tableName) || spChar.equalsIgnoreCase(tableName)){
				
				// For service point and service point characteristic audits, the key is the
				// service point id.
				ServicePoint_Id servicePoint_Id = new ServicePoint_Id(primaryKey.trim());
				
				Query q 	= createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");				
				q.bindId("spId", servicePoint_Id);
				
				List<ServiceAgreementServicePoint> saspList	= q.list();
				
				ServiceAgreement sa = null;
				
				// When several links point to active agreements, the last active one in list order
				// decides the account. If none is active, sa stays null and nothing is written.
				for(ServiceAgreementServicePoint sasp :saspList){
					if(sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive())
						sa = sasp.getDTO().getServiceAgreementId().getEntity();				
				}
				if(sa!= null){
					Account account	= sa.getAccount();
					getMeterInfo(account.getId().getIdValue(),lastUpdatedDate,tableName,auditActionFlag);
				}
				// Returns here whether or not an account was found.
				return true;
			}
				
			else if(spmtrHist.equalsIgnoreCase(tableName)){
				String meterId = null;
				PreparedStatement pstmt = null;
				// For meter history audits, the key is a service point meter history id. The meter
				// comes from that history's meter configuration.
				ServicePointMeterHistory_Id spMtrHistId = new ServicePointMeterHistory_Id(primaryKey.trim());
				
				meterId	= spMtrHistId.getEntity().getDTO().fetchMeterConfiguration().getDTO().getMeterId().getEntity().getId().getIdValue();
				logger.info("*meterid*****************"+meterId);
				
				// Finds the SP_ID on the history row that uses the meter's configuration with the
				// latest EFF_DTTM, so the service point comes from the meter's newest
				// configuration rather than from the audited history row.
				pstmt = createPreparedStatement("select SP_ID  from ci_sp_mtr_hist WHERE MTR_CONFIG_ID=(select A.MTR_CONFIG_ID from ci_mtr_config A  WHERE A.MTR_ID='" + meterId + "'" + "and A.EFF_DTTM =(SELECT MAX(EFF_DTTM) FROM ci_mtr_config B WHERE A.MTR_ID=B.MTR_ID))");
				List<SQLResultRow> rows1 = pstmt.list();
				logger.info("ROWS1******************"+rows1.size());
				String spid1 = null;
				// Only the first returned row is used; further rows are ignored.
				if (rows1.size()>0) {
				Iterator iterator = rows1.iterator();
				if(iterator.hasNext()){
				SQLResultRow row1 = (SQLResultRow) iterator.next();
				spid1 = row1.getString("SP_ID").toString().trim();
				logger.info("spid******************"+ spid1);
				}
				ServicePoint_Id sp_Id = new ServicePoint_Id(spid1);
				// Continues only when the service point id loads an entity; otherwise the branch
				// logs and falls through to the final return.
				if(!isNull(new ServicePoint_Id(spid1).getEntity())){
			   Query q 	= createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");				
				q.bindId("spId", sp_Id);
				
				List<ServiceAgreementServicePoint> saspList	= q.list();
				
				ServiceAgreement sa = null;
				
				// As in the service point branch, the last active agreement in list order wins.
				for(ServiceAgreementServicePoint sasp :saspList){
					if(sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()){
						sa = sasp.getDTO().getServiceAgreementId().getEntity();
						logger.info("*saId*****************"+sa.getId());
					}
				}
				if(sa!= null){
					Account account	= sa.getAccount();
					getMeterInfo(account.getId().getIdValue(),lastUpdatedDate,tableName,auditActionFlag);
				}
				return true;
				}else {
					logger.info("*sp_ID is not Present****");
				}
				
				}
				else {
					// Reached when the SP_ID query returns no rows.
					logger.info("*meterid*****************"+meterId);
				}
			}
			
			else if(primTable.equalsIgnoreCase(tableName)){
				
				// For premise audits, every service point on the premise is checked. Each one with
				// an active agreement triggers its own getMeterInfo call. Example: two service
				// points on the premise, both linked to active agreements of one account, make two
				// calls, so that account's lines are appended twice.
				Premise_Id premise_Id = new Premise_Id(primaryKey.trim());
				
				Query q 	= createQuery(" from ServicePoint sp where sp.premise=:premise ");				
				q.bindId("premise", premise_Id);
				
				List<ServicePoint> spList	= q.list();
				// A premise with no service points skips this block and ends at the final return
				// true.
				if (spList.size()>0) {
				for(ServicePoint sp : spList){
				
				ServicePoint_Id sp_Id = sp.getId();
				
				Query qu 	= createQuery(" from ServiceAgreementServicePoint sasp where  sasp.servicePoint=:spId ");
				qu.bindId("spId", sp_Id);
				
				List<ServiceAgreementServicePoint> saspList	= qu.list();
				
				ServiceAgreement sa = null;
				ServiceAgreement_Id sa_Id = null;
				for(ServiceAgreementServicePoint sasp :saspList){
					if(sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive())
						sa = sasp.getDTO().getServiceAgreementId().getEntity();
				}
				if(sa!= null){
					Account account	= sa.getAccount();
					getMeterInfo(account.getId().getIdValue(),lastUpdatedDate,tableName,auditActionFlag);
				}
				
				}
				
				return true;
				}
			}
			
			else if(mtr.equalsIgnoreCase(tableName) || mtrCharTable.equalsIgnoreCase(tableName)){
				PreparedStatement pstmt = null;
				// For meter and meter characteristic audits, the key is the meter id. The service
				// point is then found by the same latest-configuration query used for meter
				// history audits.
				Meter_Id meter_Id	= new Meter_Id(primaryKey.trim());
				String mtrId = meter_Id.getIdValue();
				logger.info("*meterid*****************"+meter_Id);
				pstmt = createPreparedStatement("select SP_ID  from ci_sp_mtr_hist WHERE MTR_CONFIG_ID=(select A.MTR_CONFIG_ID from ci_mtr_config A  WHERE A.MTR_ID='" + mtrId + "'" + "and A.EFF_DTTM =(SELECT MAX(EFF_DTTM) FROM ci_mtr_config B WHERE A.MTR_ID=B.MTR_ID))");
				List<SQLResultRow> rows1 = pstmt.list();
				logger.info("ROWS1******************"+rows1.size());
				String spid1 = null;
				// Only the first SP_ID row is used, as in the meter history branch.
				if (rows1.size()>0) {
				Iterator iterator = rows1.iterator();
				if(iterator.hasNext()){
				SQLResultRow row1 = (SQLResultRow) iterator.next();
				spid1 = row1.getString("SP_ID").toString().trim();
				logger.info("spid******************"+ spid1);
				}
				ServicePoint_Id sp_Id = new ServicePoint_Id(spid1);
				if(!isNull(new ServicePoint_Id(spid1).getEntity())){
			   Query q 	= createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");				
				q.bindId("spId", sp_Id);
				
				List<ServiceAgreementServicePoint> saspList	= q.list();
				
				ServiceAgreement sa = null;
				
				for(ServiceAgreementServicePoint sasp :saspList){
					if(sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()){
						sa = sasp.getDTO().getServiceAgreementId().getEntity();
						logger.info("*saId*****************"+sa.getId());
					}
				}
				if(sa!= null){
					Account account	= sa.getAccount();
					getMeterInfo(account.getId().getIdValue(),lastUpdatedDate,tableName,auditActionFlag);
				}
				return true;
				}else {
					logger.info("*sp_ID is not Present****");
				}
				
				}
				else {
					logger.info("*meterid*****************"+meter_Id);
				}
			}
			
			else if(item.equalsIgnoreCase(tableName) || itemChar.equalsIgnoreCase(tableName) ){
				// For item and item characteristic audits, the meter is found through the
				// MeterEquipment rows that link the item to a meter.
				Item_Id item_Id	= new Item_Id(primaryKey.trim());
				String mtrId = null;
				PreparedStatement pstmt = null;
				Query qu 	= createQuery(" from MeterEquipment mtrEq where mtrEq.id.equipment=:itemId ");
				qu.bindId("itemId", item_Id);
				// Selects only the meter column of each MeterEquipment row, so the result list
				// holds meters.
				qu.addResult("meterId", "mtrEq.id.meter");
				List<Meter> mtrList	= qu.list();
				if (mtrList.size()>0) {
					// If the item is linked to several meters, the last one in the list is used.
					for(Meter meter : mtrList){
						mtrId = meter.getId().getIdValue();
					}
				} 
				
				pstmt = createPreparedStatement("select SP_ID  from ci_sp_mtr_hist WHERE MTR_CONFIG_ID=(select A.MTR_CONFIG_ID from ci_mtr_config A  WHERE A.MTR_ID='" + mtrId + "'" + "and A.EFF_DTTM =(SELECT MAX(EFF_DTTM) FROM ci_mtr_config B WHERE A.MTR_ID=B.MTR_ID))");
				List<SQLResultRow> rows1 = pstmt.list();
				logger.info("ROWS1******************"+rows1.size());
				String spid1 = null;
				// From here the handling matches the meter branch: first SP_ID row, existence
				// check, last active agreement.
				if (rows1.size()>0) {
				Iterator iterator = rows1.iterator();
				if(iterator.hasNext()){
				SQLResultRow row1 = (SQLResultRow) iterator.next();
				spid1 = row1.getString("SP_ID").toString().trim();
				logger.info("spid******************"+ spid1);
				}
				ServicePoint_Id sp_Id = new ServicePoint_Id(spid1);
				if(!isNull(new ServicePoint_Id(spid1).getEntity())){
			   Query q 	= createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");				
				q.bindId("spId", sp_Id);
				
				List<ServiceAgreementServicePoint> saspList	= q.list();
				
				ServiceAgreement sa = null;
				
				for(ServiceAgreementServicePoint sasp :saspList){
					if(sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()){
						sa = sasp.getDTO().getServiceAgreementId().getEntity();
						logger.info("*saId*****************"+sa.getId());
					}
				}
				if(sa!= null){
					Account account	= sa.getAccount();
					getMeterInfo(account.getId().getIdValue(),lastUpdatedDate,tableName,auditActionFlag);
				}
				return true;
				}else {
					logger.info("*sp_ID is not Present****");
				}
				
				}
				
			}
			
			else if(mtrConfig.equalsIgnoreCase(tableName)){
				String meterId = null;
				PreparedStatement pstmt = null;
				// For meter configuration audits, the key is the configuration id and only its
				// meter is taken. The service point then comes from that meter's newest
				// configuration, which need not be the audited one.
				MeterConfiguration_Id meterConfgId = new MeterConfiguration_Id(primaryKey.trim());
				meterId	= meterConfgId.getEntity().getDTO().getMeterId().getEntity().getId().getIdValue();
				pstmt = createPreparedStatement("select SP_ID  from ci_sp_mtr_hist WHERE MTR_CONFIG_ID=(select A.MTR_CONFIG_ID from ci_mtr_config A  WHERE A.MTR_ID='" + meterId + "'" + "and A.EFF_DTTM =(SELECT MAX(EFF_DTTM) FROM ci_mtr_config B WHERE A.MTR_ID=B.MTR_ID))");
				List<SQLResultRow> rows2 = pstmt.list();
				logger.info("ROWS2******************"+rows2.size());
				String spid2 = null;
				if (rows2.size()>0) {
				Iterator iterator = rows2.iterator();
				if(iterator.hasNext()){
				SQLResultRow row2 = (SQLResultRow) iterator.next();
				spid2 = row2.getString("SP_ID").toString().trim();
				logger.info("spid******************"+ spid2);
				}
				ServicePoint_Id sp_Id = new ServicePoint_Id(spid2);
				if(!isNull(new ServicePoint_Id(spid2).getEntity())){
			   Query q 	= createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");				
				q.bindId("spId", sp_Id);
				
				List<ServiceAgreementServicePoint> saspList	= q.list();
				
				ServiceAgreement sa = null;
				
				for(ServiceAgreementServicePoint sasp :saspList){
					if(sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()){
						sa = sasp.getDTO().getServiceAgreementId().getEntity();
						logger.info("*saId*****************"+sa.getId());
					}
				}
				if(sa!= null){
					Account account	= sa.getAccount();
					getMeterInfo(account.getId().getIdValue(),lastUpdatedDate,tableName,auditActionFlag);
				}
				return true;
				}else {
					logger.info("*sp_ID is not Present****");
				}
				
				}
				else {
					logger.info("*meterid*****************"+meterId);
				}
				
			}
			
			else{
				// Tables outside the list above are logged and the unit still completes.
				logger.info("not valid table name");
			}
			
			// Reached by the account branch, unknown tables, and branches whose lookups found no
			// service point or no SP_ID row.
			return true;
		}

		// Returns the adhoc value of the given characteristic type on the item, or NA if it is not set
		private String getItemCharVal(Item it, String charType) {
			String itemCharVal	= "NA";
			Iterator i				= it.getId().getEntity().getCharacteristics().asSet().iterator();

			ItemCharacteristic itemChar = null;
			while (i.hasNext()) {
				itemChar = (ItemCharacteristic) i.next();
				if (itemChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType))
				{
					itemCharVal = itemChar.getAdhocCharacteristicValue();
				}
			}
			logger.info("itemCharVal*****"+itemCharVal);
			return itemCharVal;
		}

		// For an AMR account, collects the meter details of the electric service agreement's service points
		// and writes them to the output file
		private void getMeterInfo(String primaryKey, String updatedDate, String tableName,String auditActionFlag){
			
			logger.info("Inside getmeterIfo method*****");
			boolean amr = isAMR(primaryKey);
			if(amr){
				Account account	=  getAccountDetails(primaryKey);
				logger.info("getting account*****"+account);
				ServiceAgreement sa	= getServiceAgreement(account);
				logger.info("getting sa****"+sa);
				String supplyType	="";
				String charType = "LTHT";
				// Iterate through Meter Information and obtain meter details
				if(sa != null){
				List<ServicePoint> spList	= getSPsOnSA(sa);			
				for(ServicePoint point : spList){
					logger.info("getting service point****"+point);					
				}
				
				// Service points with no current meter are left out of this map, so they get no
				// output line.
				HashMap<String, List<String>> spMtrMap	= getMtrInfo(spList);
				
				// This loop only logs the collected meter values; it does not change the map.
				Iterator it = spMtrMap.entrySet().iterator();
			    while (it.hasNext()) {
			        Map.Entry pairs = (Map.Entry)it.next();
			        List<String> mtrList = (List<String>)pairs.getValue();
			        for(String mtr : mtrList){
			        	logger.info("getting Metr info*****"+mtr);
			        }
			    }
				
				String accountId= account.getId().getIdValue().trim();
				CisDivision_Id cisDivision_Id=account.getDivisionId();
				// The division code is read through the division entity and trimmed before it is
				// written as the second field.
				String cisDivision= cisDivision_Id.getEntity().getId().getIdValue().trim();	
				
				// Opens the output file and appends this account's lines. The audit date, table
				// and flag go through unchanged for the last two fields.
				fileCreation(accountId,cisDivision,spMtrMap,updatedDate,tableName,auditActionFlag);
				
				}
				
			}
			else{
				logger.info("Not AMR consumer******&&&&");
			}
			
			
			
		}

		/**
		 * Returns false when the account has no electric agreement; otherwise it is true only when
		 * checkAmr reports Y, ignoring case, for one of its service points.
		 */
		private boolean isAMR(String primaryKey) {
			logger.info("Inside isAMR method*************");
			boolean amr	= false;
			Account account	=  getAccountDetails(primaryKey);
			ServiceAgreement sa	= getServiceAgreement(account);
			if(sa != null){
			List<ServicePoint> spList	= getSPsOnSA(sa);

			String isAMR	= checkAmr(spList);

			// Compared after trimming and ignoring case, so "y" and "Y " both count as AMR.
			if("Y".equalsIgnoreCase(isAMR.trim()))
				amr	= true;
			}
			logger.info("End of isAMR method*************");
			return amr;
		}

		/**
		 * Below method is used to get Meter details
		 */
		private HashMap<String,List<String>> getMtrInfo(List<ServicePoint> spList) {
			
			logger.info("Start in getMtrInfo **********");
			HashMap<String,List<String>> map = new HashMap<String,List<String>>(); 
			
			for(ServicePoint sp : spList){
				Query q		= null;

				try{
					q 	= createQuery(" from ServicePointMeterHistory spMtr where  spMtr.servicePoint=:servicePointId ");				
					q.bindId("servicePointId",sp.getId());

					ServicePointMeterHistory_Id spMeterHistory_Id	= null;
					// The currently installed meter has no removal date time
					List<ServicePointMeterHistory> spMtrHistList	= q.list();
					// A QueryExecutionRequestException during this lookup is logged in the catch
					// below and only that service point is skipped.
					logger.info("spMtrHistList.size()**********"+spMtrHistList.size());
					for(ServicePointMeterHistory spMtrHist	: spMtrHistList){
						// The first history row in query order with no removal time is taken as
						// the current one; later rows without removal time are ignored.
						if(spMtrHist.getRemovalDateTime() == null){
							spMeterHistory_Id	= spMtrHist.getId();
							break;
						}
					}
					q	= null;

					if(spMeterHistory_Id != null){
						List<String> mtrInfo_List = new ArrayList<String>();
						ServicePointMeterHistory_Id meterHistory_Id = new ServicePointMeterHistory_Id(spMeterHistory_Id.getIdValue());
						String serial_nbr	= meterHistory_Id.getEntity().getMeterConfiguration().getMeter().getSerialNumber();
						String badge_nbr	= meterHistory_Id.getEntity().getMeterConfiguration().getMeter().getBadgeNumber();
						String manufacturer	= meterHistory_Id.getEntity().getMeterConfiguration().getMeter().getModel().fetchIdManufacturer().getId().getIdValue();
						String modelCode = meterHistory_Id.getEntity().getMeterConfiguration().getMeter().getModel().getDTO().getId().getModel();
						logger.info("getting mtr serial No***"+serial_nbr);
						// Positions 0 to 3 must stay in this order; writeInToFile writes the model
						// code from position 3 after the measurement type.
						mtrInfo_List.add(0,serial_nbr);
						mtrInfo_List.add(1,badge_nbr);
						mtrInfo_List.add(2,manufacturer);
						mtrInfo_List.add(3,modelCode);
						// The key is trimmed, and writeInToFile builds the ServicePoint_Id from
						// this trimmed value.
						map.put(sp.getId().getIdValue().toString().trim(), mtrInfo_List);
					}
				}catch(QueryExecutionRequestException qe){
					logger.info("Error in executing sp meter history query"+qe.getMessage());
				}

			}
			logger.info("End in getMtrInfo **********");
			return map;
		}

		/**
		 * Returns "Y" as soon as one service point's current meter has AMRMETER equal to Y,
		 * ignoring case. Otherwise it returns the value read for the last meter checked, or "N" if
		 * no service point had a current meter. Example: first meter "N" and second meter "y"
		 * returns "y", which isAMR accepts.
		 */
		private String checkAmr(List<ServicePoint> spList) {
			
			String isAMR	= "N";
			String charType = "AMRMETER";
			for(ServicePoint sp : spList){
				Query q		= null;
				try{
					q 	= createQuery(" from ServicePointMeterHistory spMtr where  spMtr.servicePoint=:servicePointId ");				
					q.bindId("servicePointId",sp.getId());

					ServicePointMeterHistory_Id spMeterHistory_Id	= null;

					List<ServicePointMeterHistory> spMtrHistList	= q.list();
					logger.info("spMtrHistList.size() ****"+spMtrHistList.size());

					for(ServicePointMeterHistory spMtrHist	: spMtrHistList){
						if(spMtrHist.getRemovalDateTime() == null){
							spMeterHistory_Id	= spMtrHist.getId();
							break;
						}
					}
					q	= null;

					if(spMeterHistory_Id != null){
						ServicePointMeterHistory_Id meterHistory_Id = new ServicePointMeterHistory_Id(spMeterHistory_Id.getIdValue());
						
						Meter_Id mtr_id = meterHistory_Id.getEntity().getMeterConfiguration().getMeter().getId();
						logger.info("meter_id in CheckAMR method()**********"+mtr_id);
						// Uses getMtrVal, which reads the predefined characteristic value, not the
						// adhoc value.
						isAMR = getMtrVal(mtr_id,charType);
						if("Y".equalsIgnoreCase(isAMR)){
							return isAMR;
						}
						else{
							logger.info("NOt AMR consumer**where mtr_id is**"+mtr_id.getIdValue());
						}
					}
				}catch(QueryExecutionRequestException qe){
					logger.info("Error in executing sp meter history query"+qe.getMessage());
				}
			}
			return isAMR;
		}

		/**
		 * Collects the service point of each of the agreement's service point links, in the
		 * iteration order of the links set.
		 */
		private List<ServicePoint> getSPsOnSA(ServiceAgreement sa) {
			List<ServicePoint> spList	= new ArrayList<ServicePoint>();

			Iterator it		= sa.getServicePoints().asSet().iterator();
			ServicePoint sp = null;
			ServiceAgreementServicePoint agreementServicePoint = null;
			while(it.hasNext()){
				agreementServicePoint = (ServiceAgreementServicePoint)it.next();
				sp 	= agreementServicePoint.getServicePoint();
				spList.add(sp);
				sp = null;
				agreementServicePoint = null;
			}
			return spList;
		}
		
		
		/**
		 * Writes one line per map entry; the entry's service point gives the premise, and its
		 * current meter gives the characteristic and modem values. Lines for one account are
		 * written in the map's iteration order.
		 */
		private void writeInToFile(BufferedWriter buffWriter, String accountId, String cisDivision, 
				HashMap<String,List<String>> map, String updatedDate,String tableName,String auditActionFlag) {
			logger.info("In side WriteIntoFile***************");
			
			for (Map.Entry<String, List<String>> entry : map.entrySet()) {
				String sp_id = entry.getKey();
				List mtrList = entry.getValue();
				ServicePoint_Id spId = new ServicePoint_Id(sp_id);
				String prem_id =	spId.getEntity().getPremise().getId().getIdValue().trim();
				
				Query q		= null;
				String installDate="";
				String removalDate="";
				Meter_Id mtr_id = null;
				try{
					// Repeats getMtrInfo's query and its first-without-removal-time selection,
					// this time to get the meter id and install date.
					q 	= createQuery(" from ServicePointMeterHistory spMtr where  spMtr.servicePoint=:servicePointId ");				
					q.bindId("servicePointId",spId);

					ServicePointMeterHistory_Id spMeterHistory_Id	= null;
					// The currently installed meter has no removal date time
					List<ServicePointMeterHistory> spMtrHistList	= q.list();
					logger.info("spMtrHistList.size() ****"+spMtrHistList.size());
					for(ServicePointMeterHistory spMtrHist	: spMtrHistList){
						if(isNull(spMtrHist.getRemovalDateTime())){
							spMeterHistory_Id	= spMtrHist.getId();
							logger.info("spMeterHistory_Id**********>>>>>>>"+spMeterHistory_Id); 
							break;
						}
					}
					q	= null;

					// If no current history is found, mtr_id stays null and installDate and
					// removalDate stay empty.
					if(notNull(spMeterHistory_Id)){
						logger.info("meterHistory_Id**********>>>>>>>"+spMeterHistory_Id);

						mtr_id = spMeterHistory_Id.getEntity().getMeterConfiguration().getMeter().getId();
						logger.info("mtr_id**********>>>>>>>"+mtr_id); 

						// The install date is the meter configuration's effective date in
						// dd-MMM-yyyy, uppercased. The removal date is always NA for a current
						// meter.
						installDate =	 spMeterHistory_Id.getEntity().getMeterConfiguration().getEffectiveDateTime().getDate().toString(dateFormat).toUpperCase();
						removalDate = "NA";
					}
				}catch(QueryExecutionRequestException qe){
					logger.info("Error in executing sp meter history query"+qe.getMessage());
				}
						 
				String mtrCharType ="MSRMTP";
				String mtrCharType1 ="PRT_TYPE";
				String mtrCharType2 ="ICTR";
				String mtrCharType3 ="IPTR";
				String mtrCharType4 ="LCTR";
				String mtrCharType5 ="LPTR";
				String mtrCharType6 ="BAUDRT";
				
				// Each value is the trimmed adhoc characteristic of the meter, or an empty string
				// when the meter has no characteristic of that type.
				String MeasurementType =  getMtrCharVal(mtr_id,mtrCharType);
				String ProtocolDescription =  getMtrCharVal(mtr_id,mtrCharType1);
				String InternalCTRatio  = getMtrCharVal(mtr_id,mtrCharType2);
				String InternalPTRatio =  getMtrCharVal(mtr_id,mtrCharType3);
				String ExternalCTRatio  = getMtrCharVal(mtr_id,mtrCharType4);
				String ExternalPTRatio  = getMtrCharVal(mtr_id,mtrCharType5);
				String BaudRate =  getMtrCharVal(mtr_id,mtrCharType6);
				
				String itemCharType1="SIMCSNO";
				String itemCharType2="MSNO";
				String itemCharType3="MCMPT";
				String itemCharType4="SIMIP";
	
				// All modem values start empty and stay empty when the meter has no MODEM item, so
				// the NA checks below replace them.
				String simSerialNo= "";
				String modemSerialNo= ""; 
				String mtrComPort = "";
				String simIp = ""; 
				String imeiNbr ="";
				String modemStatusFlag ="";
				String modemInstallDate = "";
				String modemManufacturerCode = "";
				// Walks the meter's equipment items and takes values only from the first item
				// whose type id is MODEM, ignoring case; the break stops at that item.
				MeterEquipments equipment	= mtr_id.getEntity().getEquipments();
				Iterator<MeterEquipment> i			= equipment.iterator();
				while (i.hasNext()) {
					MeterEquipment equi	=  i.next();
					Item_Id item_Id		=  equi.fetchIdEquipment().getId();
					logger.info("item_Id.getEntity()*****"+item_Id);
					logger.info("item_Id.getEntity().getItemType().toString()(itemTypeCode )*****"+item_Id.getEntity().getItemType().toString());
					logger.info("item_Id.getEntity().getItemType().getDTO().getEntity().getId().getIdValue()(itemTypeCode)*****"+item_Id.getEntity().getItemType().getDTO().getEntity().getId().getIdValue().trim());
					if ("MODEM".equalsIgnoreCase(item_Id.getEntity().getItemType().getDTO().getEntity().getId().getIdValue().trim())) {
						logger.info("Enter in IF Condition *****");
						logger.info("item_Id.getEntity()*****"+item_Id);
						// The modem item's badge number is written in the column named BadgeNumber
						// in the second header group.
						imeiNbr = item_Id.getEntity().getBadgeNumber();
						logger.info("imeiNbr(MODEM BADGE NO)*******>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+imeiNbr);
						modemStatusFlag = item_Id.getEntity().getItemStatus().getLookupValue().fetchIdFieldValue();
						logger.info("modemStatusFlag(MODEM STATUS)*******>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+modemStatusFlag);
						modemManufacturerCode= item_Id.getEntity().getModel().fetchIdManufacturer().getId().getIdValue();
						logger.info("modemManufacturerCode(MODEM MANUFACTURE CODE)*******>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+modemManufacturerCode);
						// The modem installation date written out is the item's received date,
						// formatted like the meter install date.
						modemInstallDate= item_Id.getEntity().getReceivedDate().toString(dateFormat).toUpperCase();
						logger.info("modemInstallDate(MODEM INSTALLTION DATE)*******>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+modemInstallDate);							
						// getItemCharVal returns NA when the characteristic is missing, so these
						// four values are never empty from a missing characteristic alone.
						simSerialNo =	getItemCharVal(item_Id.getEntity(),itemCharType1);
						logger.info("simSerialNo(SIM SERIAL NO))*******>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+simSerialNo);
						modemSerialNo =	getItemCharVal(item_Id.getEntity(),itemCharType2);
						logger.info("modemSerialNo(Modem Serail No)*******>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+modemSerialNo);
						mtrComPort =	getItemCharVal(item_Id.getEntity(),itemCharType3);
						logger.info("mtrComPort(Meter Communication Port)*******>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+mtrComPort);
						simIp	= getItemCharVal(item_Id.getEntity(),itemCharType4);
						logger.info("simIp(SIM IP ADDRESS)*******>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+simIp);
						break;
					}
				}
				
				// Uses case-sensitive equals on the trimmed values. Example: an add row ("A") on
				// CI_PREM or CI_SP gives 1; an add on CI_SP_CHAR, or any other flag on CI_PREM,
				// gives 2.
				String recordType = "";
				if("CI_PREM".equals(tableName) && "A".equals(auditActionFlag)){
					recordType = "1";
				}
				else if("CI_SP".equals(tableName) && "A".equals(auditActionFlag)){
					recordType = "1";
				}
				else{
					recordType = "2";
				}	
				try {
				
					// Empty meter characteristic and modem values are written as NA
					logger.info("Start Writing the file *****");	
					logger.info("buffWriter object *****"+buffWriter);
					// The field order must match the second header line in appendColumName: 28
					// fields joined by semicolons, with the last date followed by the line end
					// instead of a semicolon.
					buffWriter.write("syncConsumerMeterModemData"); 
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(cisDivision));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(accountId));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(prem_id));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(sp_id));
					buffWriter.append(';');
 					buffWriter.write(CommonUtils.CheckNull(mtrList.get(0).toString().trim()));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(mtrList.get(1).toString().trim()));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(mtrList.get(2).toString().trim()));
					buffWriter.append(';');
					// Counts as empty only when null, "" or exactly one space; a value of two
					// spaces is written as it is.
					if (MeasurementType!= null && !MeasurementType.equals("") && !MeasurementType.equals(" ")) {
						buffWriter.write(CommonUtils.CheckNull(MeasurementType));
						buffWriter.append(';');
					}
					else
					{
						buffWriter.append(CommonUtils.CheckNull("NA"));
						buffWriter.append(';');
					}
					buffWriter.write(CommonUtils.CheckNull(mtrList.get(3).toString().trim()));
					buffWriter.append(';');
					if (ProtocolDescription!= null && !ProtocolDescription.equals("") && !ProtocolDescription.equals(" ")) {
						buffWriter.write(CommonUtils.CheckNull(ProtocolDescription));
						buffWriter.append(';');
					}
					else
					{
						buffWriter.append(CommonUtils.CheckNull("NA"));
						buffWriter.append(';');
					}
					// The CT and PT ratios and the baud rate have no NA substitution; they pass
					// through CommonUtils.CheckNull as read, possibly as empty strings.
					buffWriter.write(CommonUtils.CheckNull(InternalCTRatio));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(InternalPTRatio));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(ExternalCTRatio));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(ExternalPTRatio));
					buffWriter.append(';');
					if (mtrComPort!= null && !mtrComPort.equals("") && !mtrComPort.equals(" ")) {
						buffWriter.write(CommonUtils.CheckNull(mtrComPort));
						buffWriter.append(';');
					}
					else
					{
						buffWriter.append(CommonUtils.CheckNull("NA"));
						buffWriter.append(';');
					}
					buffWriter.write(CommonUtils.CheckNull(BaudRate));
					buffWriter.append(';');
					// Install and removal dates are empty when no current meter history was found,
					// and otherwise the formatted date and NA.
					buffWriter.write(CommonUtils.CheckNull(installDate));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(removalDate));
					buffWriter.append(';');
					if (modemSerialNo!= null && !modemSerialNo.equals("") && !modemSerialNo.equals(" ")) {
						buffWriter.write(CommonUtils.CheckNull(modemSerialNo));
						buffWriter.append(';');
					}
					else
					{
						buffWriter.append(CommonUtils.CheckNull("NA"));
						buffWriter.append(';');
					}
					if (modemManufacturerCode!= null && !modemManufacturerCode.equals("") && !modemManufacturerCode.equals(" ")) {
						buffWriter.write(CommonUtils.CheckNull(modemManufacturerCode));
						buffWriter.append(';');
					}
					else
					{
						buffWriter.append(CommonUtils.CheckNull("NA"));
						buffWriter.append(';');
					}
					if (imeiNbr!= null && !imeiNbr.equals("") && !imeiNbr.equals(" ")) {
						buffWriter.write(CommonUtils.CheckNull(imeiNbr));
						buffWriter.append(';');
					}
					else
					{
						buffWriter.append(CommonUtils.CheckNull("NA"));
						buffWriter.append(';');
					}
					if (modemStatusFlag!= null && !modemStatusFlag.equals("") && !modemStatusFlag.equals(" ")) {
						buffWriter.write(CommonUtils.CheckNull(modemStatusFlag));
						buffWriter.append(';');
					}
					else
					{
						buffWriter.append(CommonUtils.CheckNull("NA"));
						buffWriter.append(';');
					}
					if (modemInstallDate!= null && !modemInstallDate.equals("") && !modemInstallDate.equals(" ")) {
						buffWriter.write(CommonUtils.CheckNull(modemInstallDate));
						buffWriter.append(';');
					}
					else
					{
						buffWriter.append(CommonUtils.CheckNull("NA"));
						buffWriter.append(';');
					}
					if (simSerialNo != null && !simSerialNo.equals("") && !simSerialNo.equals(" ")) {
						buffWriter.write(CommonUtils.CheckNull(simSerialNo));
						buffWriter.append(';');
					}
					else
					{
						buffWriter.append(CommonUtils.CheckNull("NA"));
						buffWriter.append(';');
					}
					if (simIp != null && !simIp.equals("") && !simIp.equals(" ")) {
						buffWriter.write(CommonUtils.CheckNull(simIp));
						buffWriter.append(';');
					}
					else
					{
						buffWriter.append(CommonUtils.CheckNull("NA"));
						buffWriter.append(';');
					}
					// The record type is followed by the audit creation date from the CREATE_DTTM
					// column, formatted in the query as dd-MON-yyyy.
					buffWriter.write(CommonUtils.CheckNull(recordType));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(updatedDate));
					
					// newLine writes the platform line separator, so the line ending depends on
					// the system running the batch.
					buffWriter.newLine();
					
					
				} catch (Exception e) {
					e.printStackTrace();
					if (e instanceof RuntimeException) throw (RuntimeException) e;
					throw new RuntimeException(e);
				}
			}
			
	}
		/**
		 * Opens the output file for this call, writes the headers if this instance has not yet
		 * done so, appends the account's lines and closes the file again. Each unit's lines
		 * therefore reach the file before the next unit starts.
		 */
		private void fileCreation(String accountId,	String cisDivision,HashMap<String, List<String>> map,
				String updatedDate,String tableName,String auditActionFlag){
			logger.info("In side FILE Creation method");
			FileWriter fileWriter = null;
			BufferedWriter buffWriter = null;
			
			String filepath = getParameters().getOutputFilePath();
			String filename = getParameters().getOutputFileName();
			logger.info("FILE VERSION*******2.0");
			logger.info("filepath*******"+filepath);
			logger.info("filename*******"+filename);
			// The path and name batch parameters are joined with a forward slash.
			File fileConsumer = new File(filepath+"/"+filename); 
			try {
				// The second argument opens the file for appending, so existing content, including
				// headers and lines from earlier runs or other threads, is kept.
				fileWriter = new FileWriter(fileConsumer, true);
				
				buffWriter = new BufferedWriter(fileWriter);
				
				// Header lines are written once per thread
				if(append == false){
					appendColumName(buffWriter);
					append	= true;
				}
				
				writeInToFile(buffWriter,accountId,cisDivision,map,updatedDate,tableName,auditActionFlag);
				
				// Closing the buffered writer flushes it and closes the underlying FileWriter.
				buffWriter.close();
				
			} catch (IOException e) {
				logger.info("error message*****"+e.getMessage());
				e.printStackTrace();
				fileWriteFailed = true;
			}
			
						
		}
		/**
		 * Returns the trimmed adhoc value of the meter characteristic with the given type, or an
		 * empty string if none. When several match, the last in set iteration order wins.
		 */
		private String getMtrCharVal(Meter_Id mtr_id, String charType) {
			String mtrCharVal ="";
			Iterator i				= mtr_id.getEntity().getCharacteristics().asSet().iterator();
			MeterCharacteristic mtrChar = null;
			while (i.hasNext()) {
				mtrChar = (MeterCharacteristic) i.next();
				if (mtrChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType))
				{
					mtrCharVal = mtrChar.getAdhocCharacteristicValue().trim();
				}
			}
			logger.info("meter Charterstics adhoc char value*****"+mtrCharVal);
			return mtrCharVal;
		}
		
		
		/**
		 * Same search as getMtrCharVal but reads the predefined characteristic value; checkAmr
		 * uses it for the AMRMETER type.
		 */
		private String getMtrVal(Meter_Id mtr_id, String charType) {
			String mtrCharVal ="";
			Iterator i				= mtr_id.getEntity().getCharacteristics().asSet().iterator();
			MeterCharacteristic mtrChar = null;
			while (i.hasNext()) {
				mtrChar = (MeterCharacteristic) i.next();
				if (mtrChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType))
				{
					mtrCharVal = mtrChar.getCharacteristicValue().trim();
				}
			}
			logger.info("meter Charterstics char value*****"+mtrCharVal);
			return mtrCharVal;
		}

		
		
		/**
		 * Returns the first agreement of the account, in query result order, whose service type id
		 * is E ignoring case, or null if there is none. Agreement status is not looked at here.
		 */
		private ServiceAgreement getServiceAgreement(Account account) {
			Query saQuery = createQuery("from  ServiceAgreement as sa where sa.account=:acid ");
			saQuery.bindId("acid",account.getId());
			List<ServiceAgreement> saList = saQuery.list();
			ServiceAgreement sAgreement = null;
			String electricSvc="E";
			for(ServiceAgreement sa :saList)
			{
				if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase(electricSvc))
				{
					sAgreement = sa;
					break;
				}
			}
			logger.info("SA_ID %%%%%%%%%"+sAgreement);
			return sAgreement;
		}
		
		/**
		 * Loads the account entity from its id value.
		 */
		private Account getAccountDetails(String primaryKey) {
			Account_Id account_Id = new Account_Id(primaryKey);
			return account_Id.getEntity();
		}
		
		/**
		 * Writes two lines: a short marker line of three fields, then the 28 column names in the
		 * same order as writeInToFile's fields.
		 */
		private void appendColumName(BufferedWriter buffWriter){
			try {
				buffWriter.append("syncConsumerMeterModemData");
				buffWriter.append(';');
				buffWriter.append("");
				buffWriter.append(';');
				buffWriter.append("");
				buffWriter.newLine();
				
				buffWriter.append("syncConsumerMeterModemData"); 
				buffWriter.append(';');
				buffWriter.append("CISDivision");
				buffWriter.append(';');
				buffWriter.append("AccountId");
				buffWriter.append(';');
				buffWriter.append("PremisesID");
				buffWriter.append(';');
				buffWriter.append("ServicePointID");
				buffWriter.append(';');
				buffWriter.append("SerialNumber");
				buffWriter.append(';');
				buffWriter.append("BadgeNumber");
				buffWriter.append(';');
				buffWriter.append("Manufacturer");
				buffWriter.append(';');
				buffWriter.append("MeasurementType");
				buffWriter.append(';');
				buffWriter.append("Model");
				buffWriter.append(';');
				buffWriter.append("ProtocolDescription");
				buffWriter.append(';');
				buffWriter.append("InternalCTRatio");
				buffWriter.append(';');
				buffWriter.append("InternalPTRatio");
				buffWriter.append(';');
				buffWriter.append("ExternalCTRatio");
				buffWriter.append(';');
				buffWriter.append("ExternalPTRatio");
				buffWriter.append(';');
				buffWriter.append("MeterCommuPort");
				buffWriter.append(';');
				buffWriter.append("BaudRate");
				buffWriter.append(';');	
				buffWriter.append("InstallDate");
				buffWriter.append(';');		
				buffWriter.append("RemovalDateTime");
				buffWriter.append(';');		
				buffWriter.append("SerailNo");
				buffWriter.append(';');	
				buffWriter.append("ManufacturerName");
				buffWriter.append(';');
				buffWriter.append("BadgeNumber");
				buffWriter.append(';');
				buffWriter.append("Status");
				buffWriter.append(';');
				buffWriter.append("InstallationDate");
				buffWriter.append(';');
				buffWriter.append("SIMCardSerialNo");
				buffWriter.append(';');
				buffWriter.append("SIMIPAddress");
				buffWriter.append(';');
				buffWriter.append("RecordType");
				buffWriter.append(';');	
				buffWriter.append("LastUpdatedDate");
				buffWriter.newLine();
				
				
			} catch (IOException e) {
				// A header write error stops only at this point; fileWriteFailed is set only by
				// fileCreation's own IOException handler.
				e.getStackTrace();
			}
		}
		
		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
			try {
					if(fileWriteFailed){
						// Thrown to reach the shared catch below, which turns every failure into a
						// RunAbortedException carrying the message.
						throw new IOException("Output file could not be written");
					}
					// Limiting the insert to thread 1 gives one CM_BATCH_RUN row per run, however
					// many threads there are.
					if (getBatchThreadNumber().intValue() == 1) {
						insertBatchRunInformation();
						saveChanges();
					}
			} catch (Exception e) {
				e.printStackTrace();
				logger.debug("Exception in finalizeThreadWork: "+e);
				throw new RunAbortedException(MessageRepository.exceptionInExecution(e.getMessage()));
			}
			super.finalizeThreadWork();
		}
		/**
		 * Stores the batch code, batch number and process time text in CM_BATCH_RUN. The next
		 * run's audit query matches this row by batch number to get its lower time bound.
		 */
		private void insertBatchRunInformation() {
			String insertQuery=" INSERT INTO CM_BATCH_RUN VALUES(:batchCd,:batchNbr,TO_CHAR(:batchDateTime,'YYYYMMDD:HH24:MI:SS'),'')";
			PreparedStatement insertPreparedStatement = createPreparedStatement(insertQuery);
			insertPreparedStatement.bindString("batchCd", String.valueOf(getBatchControlId().getIdValue()),"BATCH_CD");
			insertPreparedStatement.bindString("batchNbr", String.valueOf(getBatchNumber()),"BATCH_NBR");
			// The process date time becomes the third column through TO_CHAR in the same
			// YYYYMMDD:HH24:MI:SS pattern the audit query compares against.
			insertPreparedStatement.bindDateTime("batchDateTime", getProcessDateTime());
			insertPreparedStatement.executeUpdate();
			if(insertPreparedStatement != null)
			{
				insertPreparedStatement.close();
			}
			insertPreparedStatement = null;
			logger.info("Inserted data in CM_BATCH_RUN for this batch***********");
		}
				
	}	

	/**
	 * Work unit key carrying one audit row's table, key value, creation date text and action flag
	 * from getJobWork to the worker. isNull always reports false.
	 */
	private static final class CmMeterInfo_Id implements Id {
		String primaryKey	= null;
		String lastUpdateDate = null;
		String tableName = null;
		String fieldName = null;
		String auditActionFlag = null;
		
		/**
		 * Stores key, date, table and flag; the fieldName argument is not stored.
		 */
		public CmMeterInfo_Id(String tableName, String fieldName, String primaryKey, String lastUpdateDate, String auditActionFlag){
			setPrimaryKey(primaryKey);
			setLastUpdateDate(lastUpdateDate);
			setTableName(tableName);
			setAuditActionFlag(auditActionFlag);
		}
		@Override
		public boolean isNull() {
			return false;
		}

		public String getPrimaryKey() {
			return primaryKey;
		}

		public void setPrimaryKey(String primaryKey) {
			this.primaryKey = primaryKey;
		}

		public String getLastUpdateDate() {
			return lastUpdateDate;
		}

		public void setLastUpdateDate(String lastUpdateDate) {
			this.lastUpdateDate = lastUpdateDate;
		}
		/**
		 * Only the key value goes into the id's text form; table, date and flag are left out.
		 */
		public void appendContents(StringBuilder builder) {
			builder.append(primaryKey);
		}
		public String getFieldName() {
			return fieldName;
		}
		public void setFieldName(String fieldName) {
			this.fieldName = fieldName;
		}
		public String getTableName() {
			return tableName;
		}
		public void setTableName(String tableName) {
			this.tableName = tableName;
		}
		public String getAuditActionFlag() {
			return auditActionFlag;
		}
		public void setAuditActionFlag(String auditActionFlag) {
			this.auditActionFlag = auditActionFlag;
		}
	}
}
