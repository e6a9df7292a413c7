/*
 * Exports meter details for non-SBM consumers whose account, service point, premise, meter, item
 * or configuration records were audited since the last completed run of this batch. getJobWork
 * reads those CI_AUDIT rows and makes one work unit for each distinct audited key. Each worker
 * unit resolves the audited record to an account, keeps it only when its bill cycle is in a fixed
 * list, finds that account's first service agreement of service type "E", and appends one
 * ';'-separated line per service point with an installed meter to the output .csv. Thread 1's
 * finalizeThreadWork writes a CM_BATCH_RUN row for this run, and the next run's audit query reads
 * that table for its cutoff. Each unit is committed on its own.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.item.entity.Item_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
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

public class CmMeterInfoNonSBM extends CmMeterInfoNonSBM_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmMeterInfoNonSBM.class);
	DateFormat dateFormat = new DateFormat("dd-MMM-yyyy");
	
	
	@Override
	public JobWork getJobWork() {
		logger.info("Inside in getJobWork() method***");
		logger.info("version 2.0************");
		// Raw set of PK_VALUE1 strings already turned into work units. It is keyed on the key
		// value alone, so audit rows for several fields of one record become a single unit. Keys
		// from different tables that share the same text also collapse into one unit.
		Set checkDuplicate = new HashSet();
		List<SQLResultRow> sqlRowList = fireAuditQuery();
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();

		if(!sqlRowList.isEmpty()){
			logger.info("Total no of Audited records********"+sqlRowList.size());
			for(SQLResultRow row:sqlRowList) {
				// String.valueOf turns a null column into the text "null" instead of failing. A
				// unit can therefore carry "null" as its table name or key.
				String tableName = String.valueOf(row.get("AUDIT_TBL_NAME"));
				String fieldName = String.valueOf(row.get("AUDIT_FLD_NAME"));
				String primaryKey = String.valueOf((row.get("PK_VALUE1")));
				String lastUpdatedDate = String.valueOf(row.get("CREATE_DTTM"));
				String auditActionFlag = String.valueOf(row.get("AUDIT_ACTION_FLG")).trim();
				logger.info("Primary key********"+primaryKey);
				// Set.add returns false for a repeated key, so only the first audit row seen for
				// each key sets the table name and flag of the unit. The query has no ORDER BY, so
				// which row comes first is not fixed.
				if(checkDuplicate.add(primaryKey)) {
					ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
					CmMeterInfoNonSBM_Id meterInfo_Id = new CmMeterInfoNonSBM_Id(tableName,fieldName,primaryKey,lastUpdatedDate,auditActionFlag);
					threadWorkUnit.setPrimaryId(meterInfo_Id);
					threadWorkUnitList.add(threadWorkUnit);
					threadWorkUnit = null;
					row = null;
				}
			}
		}else{
			logger.info("No Attributes/fields of NonSBM consumer's have been changed**********");
		}
		sqlRowList = null;
		logger.info("Ending in getJobWork() method********");
        // An empty list yields a job with no units, but finalizeThreadWork can still record the
        // run.
        return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * Builds and runs the audit query for the configured batch code and returns its rows
	 * unfiltered.
	 */
	private List<SQLResultRow> fireAuditQuery() {
		StringBuilder query = new StringBuilder();
		// CREATE_DTTM is the audit time cut to the day as text. It travels in the unit id down to
		// the file-writing methods.
		query.append("  select PK_VALUE1,AUDIT_TBL_NAME,AUDIT_FLD_NAME,AUDIT_ACTION_FLG,to_char(CRE_DTTM,'dd-MON-yyyy') AS CREATE_DTTM from CI_AUDIT ");
		query.append("  where AUDIT_FLD_NAME in('CIS_DIVISION','PREM_CHAR_VAL','ACCT_ID','ENTITY_NAME','SERIAL_NBR','MFG_CD','MTR_ID','BADGE_NBR' ) ");
		// The times are compared as formatted strings. Because the year comes first, then month,
		// day and time, string order matches time order.
		query.append("  AND TO_CHAR(CRE_DTTM,'YYYYMMDD:HH24:MI:SS') >");
		// The cutoff is BATCH_BUS_DT of the CM_BATCH_RUN row for the highest batch number in
		// CI_BATCH_RUN with RUN_STATUS 40. When no such row exists, NVL falls back to FROM_DT of
		// the batch_nbr 0 row.
		query.append("  (SELECT NVL((SELECT TO_CHAR(BATCH_BUS_DT,'YYYYMMDD:HH24:MI:SS') FROM CM_BATCH_RUN ");
		query.append("  WHERE BATCH_CD =:batchCd");
		query.append("  AND BATCH_NBR = (SELECT MAX(BATCH_NBR) FROM CI_BATCH_RUN ");
		query.append("  WHERE BATCH_CD =:batchCd AND RUN_STATUS = 40))");
		query.append("  ,(SELECT TO_CHAR(FROM_DT,'YYYYMMDD HH24:MI:SS' ) FROM CM_BATCH_RUN ");
		query.append("  WHERE BATCH_CD=:batchCd and batch_nbr=0)) FROM DUAL)");
		
		List<SQLResultRow> sqlRowList = new ArrayList<SQLResultRow>();
		PreparedStatement preparedStatement = createPreparedStatement(query.toString());
		// The named parameter batchCd appears three times in the query and is bound once here by
		// name.
		preparedStatement.bindString("batchCd", String.valueOf(getBatchControlId().getIdValue()), "BATCH_CD");
		
		sqlRowList = preparedStatement.list();
		logger.info("SizeOfAuditQuery***********:"+sqlRowList.size());
		logger.info("Inside getJobWork End******:");
		return sqlRowList;
	}

	@Override
	public Class<CmMeterInfoNonSBMWorker> getThreadWorkerClass() {
		return CmMeterInfoNonSBMWorker.class;
	}

	/**
	 * Worker run for each unit. It keeps its own append flag, so header writing is tracked per
	 * worker instance and not per run.
	 */
	public static class CmMeterInfoNonSBMWorker extends
			CmMeterInfoNonSBM_Gen.CmMeterInfoNonSBMWorker_Gen {

		DateFormat dateFormat = new DateFormat("dd-MMM-yyyy");
		/**
		 * False until this worker has written the two header lines into the output file.
		 * fileCreation sets it on the first write.
		 */
		boolean append = false;
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Commits after every unit, so lines already appended and data already saved stay in
			// place even if a later unit fails.
			return new CommitEveryUnitStrategy(this);
		}

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			logger.info("Start Inside executeWorkUnit(ThreadWorkUnit unit) method************");
			// The unit id is always the CmMeterInfoNonSBM_Id built in getJobWork. Its values are
			// trimmed here before they select a branch.
			CmMeterInfoNonSBM_Id cmMeterInfo_Id = (CmMeterInfoNonSBM_Id) unit.getPrimaryId();
			String tableName= cmMeterInfo_Id.getTableName().trim();
			logger.info("tableName****************>>>>>>>>>>>>>>>>>"+tableName);
			String primaryKey = cmMeterInfo_Id.getPrimaryKey().trim();
			logger.info("primaryKey****************>>>>>>>>>>>>>>>>"+primaryKey);
			String lastUpdatedDate = cmMeterInfo_Id.getLastUpdateDate().trim();
			logger.info("lastUpdatedDate****************>>>>>>>>>>>"+lastUpdatedDate);
			String auditActionFlag = cmMeterInfo_Id.getAuditActionFlag().trim();
			logger.info("auditActionFlag****************>>>>>>>>>>>"+auditActionFlag);
			String acctTable = "CI_ACCT";
			String spTable = "CI_SP";
			String spChar = "CI_SP_CHAR";
			String primTable = "CI_PREM";
			String spmtrHist="CI_SP_MTR_HIST";
			String mtr="CI_MTR";
			String mtrCharTable = "CI_MTR_CHAR";
			String mtrConfig = "CI_MTR_CONFIG";
			String item = "CI_ITEM";
			String itemChar = "CI_ITEM_CHAR";
			
			// Table names are matched without regard to case. Each branch maps its kind of key to
			// an account id and hands that id to getMeterInfo.
			if(acctTable.equalsIgnoreCase(tableName)){
				// The audited key is already an account id, so it is passed on unchanged.
				Account_Id account_Id = new Account_Id(primaryKey);
				String acctId = account_Id.getIdValue();
				getMeterInfo(acctId,lastUpdatedDate,tableName,auditActionFlag);
			}
			else if( spTable.equalsIgnoreCase(tableName) || spChar.equalsIgnoreCase(tableName) ){
				ServiceAgreement sa = null;
				Boolean flag=false; 
				ServicePoint_Id servicePoint_Id = new ServicePoint_Id(primaryKey.trim());
				Query q = this.createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");
				q.bindId("spId", servicePoint_Id);
				List<ServiceAgreementServicePoint> saspList =  q.list();
				logger.info("size of saspList "+saspList.size());
				// sa is overwritten on every pass, so after the loop it holds the last listed
				// agreement whether or not that agreement is active. flag only records whether any
				// active one was seen.
				for(ServiceAgreementServicePoint sasp: saspList){
					sa =  sasp.getDTO().getServiceAgreementId().getEntity();
					if ((sasp.getDTO().getServiceAgreementId()
							.getEntity()).getStatus().isActive()) {
						flag = true;
						sa = 	sasp.getDTO().getServiceAgreementId().getEntity();
					}		
				}	
				// Runs whenever the service point has at least one agreement, even when none of
				// them is active.
				if(!isNull(sa)) {
					Account account = sa.getAccount();
					getMeterInfo(account.getId().getIdValue(),lastUpdatedDate,tableName,auditActionFlag);
				}
				if(!flag){
					logger.info("Active SA of E type is not found for this SP ");
				}
				return true;
			}
			else if (spmtrHist.equalsIgnoreCase(tableName)){
				String meterId = null;
				PreparedStatement pstmt = null;
				String spid1 = null;
				ServicePointMeterHistory_Id spMtrHistId = new ServicePointMeterHistory_Id(primaryKey.trim());
				// A history key that no longer resolves to a record is only logged, and the unit
				// still ends with true.
				if (isNull(spMtrHistId.getEntity())) {
					logger.info("meter is not there for this ServicePointMeterHistory_Id");
				}else{
					meterId = spMtrHistId.getEntity().getMeterConfiguration()
						.getMeter().getId().getIdValue().trim();
					logger.info("*meterid*****************"+meterId);
					
					// Returns the service points in SP meter history that use the meter's
					// configuration with the greatest EFF_DTTM, i.e. where the meter's newest
					// configuration is installed.
					pstmt = createPreparedStatement("select SP_ID  from ci_sp_mtr_hist WHERE MTR_CONFIG_ID=(select A.MTR_CONFIG_ID from ci_mtr_config A  WHERE A.MTR_ID=:mtrId "
									  + "and A.EFF_DTTM =(SELECT MAX(EFF_DTTM) FROM ci_mtr_config B WHERE A.MTR_ID=B.MTR_ID))");
					pstmt.bindString("mtrId", meterId, "MTR_ID");
					List<SQLResultRow> rows1 = pstmt.list();
					logger.info("No of  meters..."+rows1.size());
					if(rows1.size()>0){
						// only the first service point found is used
						for (Iterator iterator = rows1.iterator(); iterator.hasNext();) {
							SQLResultRow row1 = (SQLResultRow) iterator.next();
							spid1 = row1.getString("SP_ID").toString().trim();
							logger.info("spid******************"+spid1);
							break;
						}
						
						ServicePoint_Id sp_Id = new ServicePoint_Id(spid1);
						// Looks up the service point again through a fresh id. The agreement
						// search below runs only when that service point exists.
						if (!isNull(new ServicePoint_Id(spid1).getEntity())) {
							Query q = this.createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");
							q.bindId("spId", sp_Id);
							List<ServiceAgreementServicePoint> saspList =  q.list();
							
							ServiceAgreement sa = null;
							// Keeps the last active agreement in query order. When none is active,
							// sa stays null and no line is written.
							for(ServiceAgreementServicePoint sasp: saspList){
								if(sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()){
									sa=sasp.getDTO().getServiceAgreementId().getEntity();
									logger.info("*saId*****************"+sa.getId());
								}
							}
							if (!isNull(sa)) {
								Account account = sa.getAccount();
								getMeterInfo(account.getId().getIdValue(),lastUpdatedDate,tableName,auditActionFlag);
							}
							// Every path through executeWorkUnit returns true, so this early
							// return ends the unit the same way as the fall-through at the end.
							return true;
						}else{
							logger.info("*sp_ID is null...............****");
						}
					}else{
						logger.info("*meterid*****************"+meterId);
					}
				}
			}
			else if (primTable.equalsIgnoreCase(tableName)){
				// flag is set once for the whole premise and never reset per service point. After
				// any service point has an active agreement, the "not found" message is skipped
				// for later ones.
				Boolean flag = false;
				Premise_Id premise_Id = new Premise_Id(primaryKey.trim());
				Query q = this.createQuery(" from ServicePoint sp where sp.premise=:premise ");
				q.bindId("premise", premise_Id);
				List<ServicePoint> spList =  q.list();			
				if(spList.size()>0){
					// Each service point of the premise is handled on its own, so an account
					// linked through several of them gets its lines written once per service
					// point.
					for(ServicePoint sp : spList){
						ServicePoint_Id sp_Id =sp.getId();
						Query qu = this.createQuery(" from ServiceAgreementServicePoint sasp where  sasp.servicePoint=:spId ");
						qu.bindId("spId", sp_Id);
						List<ServiceAgreementServicePoint> saspList =  qu.list();
						ServiceAgreement sa = null;
						ServiceAgreement_Id sa_Id = null;
						for(ServiceAgreementServicePoint sasp: saspList){
							if(sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()){
								flag=true;
								sa = 	sasp.getDTO().getServiceAgreementId().getEntity();
							}		
						}	
						if(!flag){
							logger.info("Active Sa is not found for "+sp_Id);
						}
						if(!isNull(sa)){
							Account_Id account =sa.getId().getEntity().getAccount().getId();
							if(!isNull(account))
								getMeterInfo(account.getIdValue(),lastUpdatedDate,tableName,auditActionFlag);
						}
					}
					return true;
				}		
			}
			else if(mtr.equalsIgnoreCase(tableName) || mtrCharTable.equalsIgnoreCase(tableName)){
				PreparedStatement pstmt = null;
				// Here the audited key is the meter id itself, which then goes through the same
				// newest-configuration service-point lookup as the history branch.
				Meter_Id meter_Id = new Meter_Id(primaryKey.trim());
				String mtrId = meter_Id.getIdValue();
				logger.info("*meterid*****************"+meter_Id);
				
					pstmt = createPreparedStatement("select SP_ID  from ci_sp_mtr_hist WHERE MTR_CONFIG_ID=(select A.MTR_CONFIG_ID from ci_mtr_config A  WHERE A.MTR_ID=:mtrId "
									  + "and A.EFF_DTTM =(SELECT MAX(EFF_DTTM) FROM ci_mtr_config B WHERE A.MTR_ID=B.MTR_ID))");
					pstmt.bindString("mtrId", mtrId, "MTR_ID");
					List<SQLResultRow> rows1 = pstmt.list();
					logger.info("ROWS1******************"+rows1.size());
					String spid1=null;
					if(rows1.size()>0){
							// only the first service point found is used
							for (Iterator iterator = rows1.iterator(); iterator.hasNext();) {
									SQLResultRow row1 = (SQLResultRow) iterator.next();
									 spid1 = row1.getString("SP_ID").toString().trim();
									logger.info("spid******************"+spid1);
									break;
								}
						
							ServicePoint_Id sp_Id = new ServicePoint_Id(spid1);
							if (!isNull(new ServicePoint_Id(spid1).getEntity())) {
							Query q = this.createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");
							q.bindId("spId", sp_Id);
							List<ServiceAgreementServicePoint> saspList =  q.list();
							
							ServiceAgreement sa = null;
							for(ServiceAgreementServicePoint sasp: saspList){
								if(sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()){
									sa=sasp.getDTO().getServiceAgreementId().getEntity();
									logger.info("*saId*****************"+sa.getId());
									}
								  }
							if (!isNull(sa)) {
								  Account account = sa.getAccount();
								  getMeterInfo(account.getId().getIdValue(),lastUpdatedDate,tableName,auditActionFlag);
								
								}
							}else{
								logger.info("*sp_ID is not Present****");
							}
						}else{
							logger.info("*meterid*****************"+meter_Id);
						}
			}
			else if(item.equalsIgnoreCase(tableName) || itemChar.equalsIgnoreCase(tableName)){
				Item_Id item_Id = new Item_Id(primaryKey.trim());
				String mtrId = null;
				PreparedStatement pstmt =null;
				// Finds the meters linked to the audited item through MeterEquipment. The meter
				// column is selected as the result.
				Query qu = this.createQuery(" from MeterEquipment mtrEq where mtrEq.id.equipment=:itemId ");
				qu.bindId("itemId", item_Id);
				qu.addResult("meterId","mtrEq.id.meter");

				List<Meter> mtrList = qu.list();
				if(mtrList.size() > 0){
					// Each pass overwrites mtrId, so only the last meter returned is used.
					for (Meter meter : mtrList) {
						 mtrId = meter.getId().getIdValue();
					}
				}
				pstmt = createPreparedStatement("select SP_ID  from ci_sp_mtr_hist WHERE MTR_CONFIG_ID=(select A.MTR_CONFIG_ID from ci_mtr_config A  WHERE A.MTR_ID=:mtrId "
						  + "and A.EFF_DTTM =(SELECT MAX(EFF_DTTM) FROM ci_mtr_config B WHERE A.MTR_ID=B.MTR_ID))");
				// With no linked meter, mtrId is null and String.valueOf binds the text "null".
				// The query then normally finds no service point.
				pstmt.bindString("mtrId", String.valueOf(mtrId), "MTR_ID");
				List<SQLResultRow> rows1 = pstmt.list();
				logger.info("ROWS1******************"+rows1.size());
				String spid1=null;
				if(rows1.size()>0){
						// only the first service point found is used
						for (Iterator iterator = rows1.iterator(); iterator.hasNext();) {
								SQLResultRow row1 = (SQLResultRow) iterator.next();
								 spid1 = row1.getString("SP_ID").toString().trim();
								logger.info("spid******************"+spid1);
								break;
							}
					
						ServicePoint_Id sp_Id = new ServicePoint_Id(spid1);
						if (!isNull(new ServicePoint_Id(spid1).getEntity())) {
						Query q = this.createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");
						q.bindId("spId", sp_Id);
						List<ServiceAgreementServicePoint> saspList =  q.list();
						
						ServiceAgreement sa = null;
						for(ServiceAgreementServicePoint sasp: saspList){
							if(sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()){
								sa=sasp.getDTO().getServiceAgreementId().getEntity();
								logger.info("*saId*****************"+sa.getId());
								}
							  }
						if (!isNull(sa)) {
							  Account account = sa.getAccount();
							  getMeterInfo(account.getId().getIdValue(),lastUpdatedDate,tableName,auditActionFlag);
							
							}
						}else{
							logger.info("*sp_ID is not Present****");
						}
					}
			}
			
			else if(mtrConfig.equalsIgnoreCase(tableName)){
				String meterId = null;
				PreparedStatement pstmt =null;
				MeterConfiguration_Id meterConfgId = new MeterConfiguration_Id(primaryKey.trim());
				// The audited key is a configuration id. Its meter goes through the same
				// newest-configuration lookup, so an older configuration still leads to where the
				// meter is installed now.
				meterId =meterConfgId.getEntity().getMeter().getId().getIdValue().trim();
				pstmt = createPreparedStatement("select SP_ID  from ci_sp_mtr_hist WHERE MTR_CONFIG_ID=(select A.MTR_CONFIG_ID from ci_mtr_config A  WHERE A.MTR_ID=:mtrId "
						  + "and A.EFF_DTTM =(SELECT MAX(EFF_DTTM) FROM ci_mtr_config B WHERE A.MTR_ID=B.MTR_ID))");
				pstmt.bindString("mtrId", meterId, "MTR_ID");
				List<SQLResultRow> rows2 = pstmt.list();
				logger.info("ROWS2******************"+rows2.size());
				String spid2=null;
				if(rows2.size()>0){
					// only the first service point found is used
					for (Iterator iterator = rows2.iterator(); iterator.hasNext();) {
							SQLResultRow row2 = (SQLResultRow) iterator.next();
							 spid2 = row2.getString("SP_ID").toString().trim();
							logger.info("spid******************"+spid2);
							break;
						}
				
					ServicePoint_Id sp_Id = new ServicePoint_Id(spid2);
					if (!isNull(new ServicePoint_Id(spid2).getEntity())) {
					Query q = this.createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");
					q.bindId("spId", sp_Id);
					List<ServiceAgreementServicePoint> saspList =  q.list();
					
					ServiceAgreement sa = null;
					for(ServiceAgreementServicePoint sasp: saspList){
						if(sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()){
							sa=sasp.getDTO().getServiceAgreementId().getEntity();
							logger.info("*saId*****************"+sa.getId());
							}
						  }
					if (!isNull(sa)) {
						  Account account = sa.getAccount();
						  getMeterInfo(account.getId().getIdValue(),lastUpdatedDate,tableName,auditActionFlag);
						
						}
					}else{
						logger.info("*sp_ID is not Present****");
					}
				}else{
					logger.info("*meterid*****************"+meterId);
				}
			}
			else{
				logger.info("not valid table name");
			}
			
			// Reached by every branch without an early return, including unknown tables. Failures
			// surface only as exceptions.
			return true;
		}

		/**
		 * Despite the parameter name, primaryKey is an account id. The method writes output only
		 * when the account passes the bill-cycle check and has a service agreement of type "E".
		 */
		private void getMeterInfo(String primaryKey,String updatedDate,String tableName ,String auditActionFlag) {

			ServiceAgreement sa = null;
			String accountId =null;
			String cisDivision = null;
			HashMap<String, List<String>> spMtrMap;
			logger.info("Inside getmeterIfo method*****");
			// isNonSBM loads the account on its own, and it is loaded again just below.
			boolean nonSBM = isNonSBM(primaryKey);
			if(nonSBM){
				Account account = getAccountDetails(primaryKey);
				logger.info("getting account*****"+ account);
				if (!isNull(account)) {
					 sa = getServiceAgreement(account.getId());
					logger.info("getting sa****"+ sa);
				}
				// Everything that follows, including the file write, sits inside this check. An
				// account without an "E" agreement produces no output at all.
				if (!isNull(sa)) {
					List<ServicePoint> spList = getSPsOnSA(sa);
					// The map holds one entry per service point of the agreement that has an
					// installed meter. A service point without one adds no entry and no output
					// line.
					spMtrMap = getMtrInfo(spList);
					// Only logs the meter lists and changes nothing.
					Iterator it = spMtrMap.entrySet().iterator();
						while (it.hasNext()) {
						Map.Entry pairs = (Map.Entry) it.next();
						List<String> mtrList = (List<String>) pairs.getValue();
						for (String mtr : mtrList) {
							logger.info("getting Metr info*****"+ mtr);
						}
					}
				if (!isNull(account)) {
					accountId = account.getId().getIdValue().trim();
					// The division id is read through its entity and written as the DiscomId
					// column.
					CisDivision_Id cisDivision_Id = account.getDivisionId();
					 cisDivision = cisDivision_Id.getEntity().getId().getIdValue().trim();
					 }
				Person person = null;
				// The main customer's primary name fills the Name column.
				person = getPersonId(account);
				String name="";
				name = getPersonName(person);
				logger.info("**getting Person name:*******"+name);
				fileCreation(accountId,cisDivision,name,spMtrMap,updatedDate,tableName,auditActionFlag);
				
			}
				
		}
			else{
				logger.info("Not NonSBM consumer******&&&&");
				
			}
		}

		/**
		 * Returns true only when the account's bill cycle is one of the listed codes. Counting
		 * matches avoids loading the row a second time.
		 */
		private boolean isNonSBM(String primaryKey) {
			logger.info("Inside isNonSBM method*************");
			boolean nonSBM = false;
			Account account = getAccountDetails(primaryKey);
			Query billCycleQuery =	this.createQuery("from  Account as ac where ac.id=:acid and ac.billCycleId in ('PVMN','PUMN','DVMN','MVMN')");
				billCycleQuery.bindId("acid", account.getId());
				// Non-SBM accounts are those on one of the listed bill cycles.
				long resultBillCycle = billCycleQuery.listSize();
			// Any match (at most one, since the account id is fixed) marks the account as non-SBM.
			if(resultBillCycle >0){
				nonSBM =true;
			}logger.info("End of isNonSBM method*************");
			return nonSBM;
		}

		/**
		 * Builds a map from each trimmed service point id to a five-item list describing its
		 * installed meter. A service point with no history row lacking a removal date is left out.
		 */
		private HashMap<String,List<String>> getMtrInfo(List<ServicePoint> spList) {
			logger.info("Start in getMtrInfo **********");
			HashMap<String, List<String>> map = new HashMap<String,List<String>>();
			for(ServicePoint sp: spList){
				List<String> mtrInfo_List = new ArrayList<String>();
				Query q = null; 
				try {
					 q = this.createQuery(" from ServicePointMeterHistory spMtr where" +
					" spMtr.servicePoint=:servicePointId ");
					q.bindId("servicePointId", sp.getId());
					ServicePointMeterHistory_Id  spMeterHistory_Id = null;
					List<ServicePointMeterHistory> spMtrHistList = q.list();
					logger.info("spMtrHistList.size()**********"+spMtrHistList.size());
					for(ServicePointMeterHistory spMtrHist : spMtrHistList){
						// A history row with no removal time is taken as the meter installed now.
						// The first such row in query order wins.
						if(isNull(spMtrHist.getRemovalDateTime())){
							spMeterHistory_Id = spMtrHist.getId();
							break;
						} 
					}
					q = null;
					if (!isNull(spMeterHistory_Id)) {

							 ServicePointMeterHistory_Id meterHistory_Id = new ServicePointMeterHistory_Id( spMeterHistory_Id.getIdValue());
							// Serial number, badge number, manufacturer and meter id all come from
							// the meter behind the history row's configuration. The multiplier
							// comes from the history row's installation constant.
							String serial_nbr = meterHistory_Id.getEntity()
							.getMeterConfiguration().getMeter().getSerialNumber();
							logger.info("serial_nbr is ********  "+serial_nbr);
							
							String badge_nbr = meterHistory_Id.getEntity()
							.getMeterConfiguration().getMeter().getBadgeNumber();
							logger.info("badge_nbr *********"+badge_nbr);
							
							String manufacturer = meterHistory_Id.getEntity()
							.getMeterConfiguration().getMeter().getModel().fetchIdManufacturer()
							.getId().getIdValue();
							logger.info("manufacturer"+manufacturer);
							
							String multiplier = meterHistory_Id.getEntity()
							.getInstallationConstant().toString().trim();
							logger.info("multiplier"+multiplier);
							
							Meter_Id mtr_id = meterHistory_Id.getEntity()
									.getMeterConfiguration().getMeter().getId();
							String strMeterId = mtr_id.getIdValue();
							// Fixed positions: 0 serial number, 1 manufacturer, 2 multiplier, 3
							// meter id, 4 badge number. writeInToFile reads them by these indexes.
							mtrInfo_List.add(0, serial_nbr);					
							mtrInfo_List.add(1, manufacturer);
							mtrInfo_List.add(2, multiplier);
							mtrInfo_List.add(3, strMeterId);
							mtrInfo_List.add(4, badge_nbr);					
							// The key is the trimmed service point id, which writeInToFile uses to
							// reload the service point.
							map.put(sp.getId().getIdValue().toString().trim(), mtrInfo_List);

					}
				} 
				catch (QueryExecutionRequestException qe) {
					logger.info("Error in executing sp meter history query"+qe.getMessage());
				}	
			}
			logger.info("End in getMtrInfo **********");
			return map;
		}

		/**
		 * Collects the service points linked to the agreement, in the order its link set yields
		 * them.
		 */
		private List<ServicePoint> getSPsOnSA(ServiceAgreement sa) {
			List<ServicePoint> spList = new ArrayList<ServicePoint>();
			Iterator it = sa.getServicePoints().asSet().iterator();
			while (it.hasNext()) {
				ServiceAgreementServicePoint agreementServicePoint = (ServiceAgreementServicePoint)(it.next());
				ServicePoint sp = agreementServicePoint.getServicePoint();
				spList.add(sp);
				sp = null;
				agreementServicePoint = null;
			}
			return spList;
		}

		/**
		 * Writes one line per map entry in this column order: the literal tag, division,
		 * SubDivisionId, account id, name, serial number, manufacturer, meter id and badge number.
		 * The multiplier at index 2 is not written.
		 */
		private void writeInToFile(BufferedWriter buffWriter, String accountId, String cisDivision, String name, HashMap<String, List<String>> map,String updatedDate, String tableName ,String auditActionFlag ) {
			
			logger.info("In side WriteIntoFile***************");
			for(Map.Entry<String, List<String>> entry: map.entrySet()){
				String sp_id = entry.getKey();
				List mtrList = entry.getValue();
				ServicePoint_Id spId = new ServicePoint_Id(sp_id);
				spId.getEntity().getPremise().getId().getIdValue().trim();
				// SubDivisionId is the value of the premise characteristic of this type on the
				// service point's premise, or "" when the premise has none.
				String premCharType = "SDOFICE";
				String SubDivisionId = getPremCharVal(spId.getEntity(),premCharType);
				try {
					logger.info("Start Writing the file *****");
					logger.info("buffWriter object *****"+buffWriter);
					
					buffWriter.write("syncConsumerMeterModemData");
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(cisDivision));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(SubDivisionId));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(accountId));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(name));
					buffWriter.append(';');
					// Each field passes through CommonUtils.CheckNull, and fields are separated by
					// ';' with no quoting. A value that contains ';' would shift the later
					// columns.
					buffWriter.write(CommonUtils.CheckNull(mtrList.get(0).toString().trim()));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(mtrList.get(1).toString().trim()));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(mtrList.get(3).toString().trim()));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(mtrList.get(4).toString().trim()));				
					buffWriter.newLine();
					
				} catch (Exception e) {
					e.printStackTrace();
					if (e instanceof RuntimeException) throw (RuntimeException) e;
					throw new RuntimeException(e);
				}
			}
			
		
		}

		/**
		 * Opens the output file for one account, writes the header the first time this worker
		 * writes, then writes the account's lines and closes the file.
		 */
		private void fileCreation(String accountId,String cisDivision, String name, HashMap<String, List<String>> map,String updatedDate, String tableName ,String auditActionFlag) {
			logger.info("In side FILE Creation method");
			FileWriter fileWriter = null;
			BufferedWriter buffWriter = null;
			String filepath  = this.getParameters().getOutputFilePath();
			String filename  = this.getParameters().getOutputFileName();
			logger.info("FILE VERSION*******2.0");
			logger.info("filepath*******"+filepath);
			logger.info("filename*******"+filename);
			
			// For example, path "/out" and name "meters" give "/out/meters.csv". The extension is
			// always added here.
			File fileConsumer =new File(filepath+"/"+filename+".csv");
            try {
				// true opens the file for appending, so every unit and every run adds to the
				// existing file and never replaces it.
				fileWriter = new FileWriter(fileConsumer, true);
				buffWriter = new BufferedWriter(fileWriter);
				// The header is written once per worker instance. Each worker that writes
				// anything, or a later run on an existing file, appends another header block.
				if(!append){
					 appendColumName(buffWriter);
	                  append = true;
				}
				
				 writeInToFile(buffWriter, accountId, cisDivision, name, map,  updatedDate,  tableName ,  auditActionFlag );
				  // Closing the buffered writer flushes the lines to disk before the unit commits.
				  buffWriter.close();
			} catch (IOException e) {
				logger.info("error message*****"+e.getMessage());
				e.printStackTrace();
				throw new RuntimeException(e);
			}
			
		
		}

		/**
		 * Returns the first of the account's agreements whose service type id, trimmed and
		 * compared without regard to case, is "E". Status is not checked, and null comes back when
		 * there is none.
		 */
		private ServiceAgreement getServiceAgreement(Account_Id accountId) {
			Boolean flag = false;
			Query saQuery = this.createQuery("from  ServiceAgreement  sa where sa.account=:acid ");
			saQuery.bindId("acid",accountId);
			List<ServiceAgreement> saList =  saQuery.list();
			if(saList.size()<0){
				logger.info("sa list is not present for this account");
				}
				ServiceAgreement sAgreement =null;
			if(saList.size()>0){
				for(ServiceAgreement sa :saList ){
					if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")){
						flag= true;
						sAgreement = sa;
						break;
					}
				}
			}
			if(!flag){
				logger.info("active utility SA is not found for this account");
				}
				
				logger.info("SA_ID %%%%%%%%%"+sAgreement);
				
				return sAgreement;
				
	}

		/**
		 * Resolves an account id to its entity. Callers check the result with isNull before using
		 * it.
		 */
		private Account getAccountDetails(String primaryKey) {

			Account_Id account_Id = new Account_Id(primaryKey);
			return account_Id.getEntity();
		}

		/**
		 * Writes two lines: "syncConsumerMeterModemData;;" and then the nine column names, in the
		 * same order writeInToFile writes the data fields.
		 */
		private void appendColumName(BufferedWriter buffWriter) {
			try {
				buffWriter.append("syncConsumerMeterModemData");
				buffWriter.append(';');

				buffWriter.append("");
				buffWriter.append(';');
				buffWriter.append("");
				buffWriter.newLine();
				
				
				buffWriter.append("syncConsumerMeterModemData");
				buffWriter.append(';');
				buffWriter.append("DiscomId");
				buffWriter.append(';');
				buffWriter.append("SubDivisionId");
				buffWriter.append(';');
				buffWriter.append("ConsumerNumber");
				buffWriter.append(';');
				buffWriter.append("Name");
				buffWriter.append(';');
				buffWriter.append("SerialNumber");
				buffWriter.append(';');
				buffWriter.append("Manufacturer");
				buffWriter.append(';');
				buffWriter.append("MeterId");
				buffWriter.append(';');
				buffWriter.append("MeterNumber");
				buffWriter.newLine();
				
				
			} catch (IOException e) {
				e.getStackTrace();
			}
			
		}
		
		
		/**
		 * Runs when each thread finishes. Only thread 1 records the run, so CM_BATCH_RUN gets a
		 * single row per run no matter how many threads ran.
		 */
		@Override
		public void finalizeThreadWork() throws ThreadAbortedException,RunAbortedException {
			try {

				   if (getBatchThreadNumber().intValue() == 1) {
				   insertBatchRunInformation();

				   // Saves the insert before the parent class finishes the thread.
				   saveChanges();
				   }
				  } 
			catch (Exception e) {
					e.printStackTrace();
					logger.debug("Exception in finalizeThreadWork: " + e);
					// Any failure while recording the run aborts the whole run and carries the
					// exception's message.
					throw new RunAbortedException(
							MessageRepository.exceptionInExecution(e.getMessage()));
				   }
		  	  super.finalizeThreadWork();
			}
		
		
		
		
		/**
		 * Inserts batch code, batch number, the process date-time formatted as
		 * 'YYYYMMDD:HH24:MI:SS' and an empty fourth value, in table column order. fireAuditQuery
		 * later reads CM_BATCH_RUN by batch code and batch number to find its cutoff.
		 */
		private void insertBatchRunInformation()
		  {
			
		    String insertQuery = " INSERT INTO CM_BATCH_RUN VALUES(:batchCd,:batchNbr,TO_CHAR(:batchDateTime,'YYYYMMDD:HH24:MI:SS'),'')";
		    
		    PreparedStatement insertPreparedStatement = createPreparedStatement(insertQuery);
		    insertPreparedStatement.bindString("batchCd", String.valueOf(this.getBatchControlId().getIdValue()), "BATCH_CD");
		    insertPreparedStatement.bindString("batchNbr", String.valueOf(this.getBatchNumber()), "BATCH_NBR");
		    insertPreparedStatement.bindDateTime("batchDateTime", this.getProcessDateTime());
		    insertPreparedStatement.executeUpdate();
		    if (insertPreparedStatement != null) {
		      insertPreparedStatement.close();
		    }
		    insertPreparedStatement = null;
		    logger.info("Inserted data in CM_BATCH_RUN for this batch***********");
		  }
		
		/**
		 * Returns the entity of the first account-person link marked as main customer, in set
		 * iteration order, or null when no link is marked.
		 */
		private Person getPersonId(Account account) {

			Person person = null;
			Person_Id personId = null;
			Iterator i = account.getPersons().asSet().iterator();
			while(i.hasNext()){
				AccountPerson accountPerson = (AccountPerson)i.next();
				if(accountPerson.getIsMainCustomer().equals(Bool.TRUE)){
					personId = accountPerson.getId().getPersonId();
					person = personId.getEntity();
					break;
				}
			}
			logger.info(account +"main  person Id:*****"+ personId);
			return person;
		}
		/**
		 * Returns the person's primary name with each comma replaced by a space, so "ABC,XYZ"
		 * becomes "ABC XYZ". When no name is primary, the result is "".
		 */
		private String getPersonName(Person person) {
			String name="";
			Iterator i = person.getId().getEntity().getNames().asSet().iterator();
			while(i.hasNext()){
				PersonName personname = (PersonName)i.next();
				if(personname.getIsPrimaryName().equals(Bool.TRUE)){
					name =personname.getEntityName();
					break;
				}
			}
			name = name.replace(',',' ');
			return name;
		}
	
		
		/**
		 * Scans every characteristic of the service point's premise without stopping. If the type
		 * occurs more than once, the last match wins, and "" is returned when it does not occur.
		 */
		private String getPremCharVal(ServicePoint sp, String charType) {
			String premCharVal = "";
			Iterator i = sp.getId().getEntity().getPremise().getCharacteristics().asSet().iterator();
			while(i.hasNext()){
				PremiseCharacteristic premChar = (PremiseCharacteristic)i.next();
				// The type id is trimmed before an exact, case-sensitive comparison with charType.
				if(premChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType)){
					premCharVal = premChar.getCharacteristicValueForeignKey1().trim();
				}
			}
			logger.info("premCharVal*****"+premCharVal);
			return premCharVal;
		}

	}


	/**
	 * Work-unit key carrying the audited table, key, day and action flag from getJobWork to
	 * executeWorkUnit.
	 */
	private final static class CmMeterInfoNonSBM_Id implements Id {
		String primaryKey = null;
		String lastUpdateDate = null;
		String tableName = null;
		String fieldName = null;
		String auditActionFlag = null;

		public CmMeterInfoNonSBM_Id (String tableName, String fieldName, String primaryKey, String lastUpdateDate, String auditActionFlag){
			this.setPrimaryKey(primaryKey);
			this.setLastUpdateDate(lastUpdateDate);
			this.setTableName(tableName);
			this.setAuditActionFlag(auditActionFlag);

		}

		/**
		 * Always reports a real value, so the framework never treats a unit's id as empty.
		 */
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
		 * Only the primary key is appended, so units from different tables with the same key look
		 * the same in the framework's text form of the id.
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
