/*
 * Builds a semicolon-separated export of meter and modem details for accounts on four bill cycle
 * codes, driven by audit rows recorded since the last completed run. getJobWork reads CI_AUDIT and
 * forms one work unit per primary key value, and each unit carries that key with its table, date
 * and action flag. A worker dispatches on the table name, walks from the audited record to an
 * account through service points, meters, meter configurations or items, and then calls
 * getMeterInfo. getMeterInfo checks the bill cycle, picks an SA, gathers each service point's
 * current meter and passes the result to fileCreation, which appends rows to one CSV file. Thread
 * 1 stores the run's process time in CM_BATCH_RUN at the end, and the audit query of a later run
 * reads that value as its lower bound.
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
 * Batch job class; the inherited base supplies the batch control id, parameters such as the output
 * path and file name, and the helpers for queries and prepared statements.
 */
public class CmMeterInfoHV  extends CmMeterInfoHV_Gen {

	/**
	 * Static and public, so the nested worker and id classes log through the same logger.
	 */
	public static Logger logger = LoggerFactory.getLogger(CmMeterInfoHV.class);
	DateFormat dateFormat = new DateFormat("dd-MMM-yyyy");
        /**1 st Job System - This system will be invoked to form the  JobWork object
	 *  - This system will form one work unit per distinct audited primary key found in CI_AUDIT since the last run
	 *  - Also after forming this list it will create a JobWork for this list of work units and Return it
	 */

	public JobWork getJobWork() {
		logger.info("Inside in getJobWork() method***");
		logger.info("version 2.0************");

		// Holds the primary key values that already have a work unit in this run; Set.add returns
		// false for a repeat, which is what drops later rows.
		Set<String> checkDuplicate = new HashSet<String>();
		// One row per audit entry with a listed field name, created after the last completed run;
		// the rows are ordered by action flag and table.
		List<SQLResultRow> sqlRowList = this.fireAuditQuery();
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();

		// An empty result still reaches createJobWorkForThreadWorkUnitList below, with an empty
		// list, so the run has no units to process.
		if (!sqlRowList.isEmpty()) {
			logger.info("Total no of Audited records********" + sqlRowList.size());
			for (SQLResultRow row : sqlRowList) {

				ThreadWorkUnit threadWorkUnit;
				// String.valueOf turns a null column into the text "null" rather than null, so
				// these values are never null when they reach the id, though they may hold that
				// word.
				String tableName = String.valueOf(row.get("AUDIT_TBL_NAME"));
				String fieldName = String.valueOf(row.get("AUDIT_FLD_NAME"));
				String primaryKey = String.valueOf(row.get("PK_VALUE1"));
				String lastUpdatedDate = String.valueOf(row.get("CREATE_DTTM"));
				// Trimmed here because writeInToFile compares the flag to "A" with an exact equals
				// when it chooses the record type.
				String auditActionFlag = String.valueOf(row.get("AUDIT_ACTION_FLG")).trim();
				logger.info("Primary key********" + primaryKey);
				// Only the first audit row seen for a primary key value forms a work unit. Later
				// rows with the same value are dropped even when their table or field differs. The
				// query orders rows by action flag and then table name, so an add row on the main
				// table is kept first.
				if (checkDuplicate.add(primaryKey)) {

					threadWorkUnit = new ThreadWorkUnit();
					// The id carries everything the worker needs, so the worker never reads
					// CI_AUDIT again; CREATE_DTTM is already formatted as dd-MON-yyyy and is
					// written to the file as the business change date.
					CmMeterInfoHV_Id meterInfo_Id = new CmMeterInfoHV_Id(tableName, fieldName, primaryKey,
							lastUpdatedDate, auditActionFlag);

					threadWorkUnit.setPrimaryId(meterInfo_Id);
					threadWorkUnitList.add(threadWorkUnit);
					threadWorkUnit = null;
					row = null;
				}

			}
		} else {
			logger.info("No Attributes/fields of HV consumer's have been changed**********");
		}
		sqlRowList = null;
		logger.info("Ending in getJobWork() method********");
		// The inherited helper wraps the collected units into the JobWork that the framework
		// spreads over the worker threads.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * Runs the audit query and returns its rows unchanged; an empty list means no listed field
	 * changed since the lower bound.
	 */
	private List<SQLResultRow> fireAuditQuery() {

		StringBuilder query = new StringBuilder();
		query.append(
				"  select PK_VALUE1,AUDIT_TBL_NAME,AUDIT_FLD_NAME,AUDIT_ACTION_FLG,to_char(CRE_DTTM,'dd-MON-yyyy') AS CREATE_DTTM from CI_AUDIT ");
		query.append("  where AUDIT_FLD_NAME in ('CIS_DIVISION','ACCT_ID','PREM_ID','SP_ID','METER_SERIAL_NBR','BADGE_NBR','MFG_CD','MEASUREMENT_TYPE',");
		query.append("  'MODEL_CD','PROTOCOL_CD','INTERNAL_CT_RATIO','INTERNAL_PT_RATIO','EXTERNAL_CT_RATIO','EXTERNAL_PT_RATIO',");
		query.append("  'BAUD_RATE','INSTALL_DATE','REMOVAL_DATE','MODEM_SERIAL','MODEM_MFG_CD','IMEI_NO','MODEM_STATUS',");
		query.append("  'MODEM_INSTALL_DATE','SIM_SERIAL','RECORDTYPE','BUSINESSCHANGEDATE','SIMIP_ADDRESS','METERCOMMUPORT',");
		query.append("  'MULTIPLIER','METERUSAGETYPE','MTR_ID','SA_ID') ");
		// Dates are compared as text in the form YYYYMMDD:HH24:MI:SS. Fixed width with the most
		// significant part first makes text order match time order, and the test is strictly
		// greater, so an audit row stamped exactly at the stored time is not picked again.
		query.append("  AND TO_CHAR(CRE_DTTM,'YYYYMMDD:HH24:MI:SS') >");
		// The lower bound is BATCH_BUS_DT from the CM_BATCH_RUN row whose batch number is the
		// highest run of this batch code with RUN_STATUS 40; NVL falls back to FROM_DT of the row
		// with batch number 0 when no such value exists.
		query.append("  (SELECT NVL((SELECT TO_CHAR(BATCH_BUS_DT,'YYYYMMDD:HH24:MI:SS') FROM CM_BATCH_RUN ");
		query.append("  WHERE BATCH_CD =:batchCd");
		query.append("  AND BATCH_NBR = (SELECT MAX(BATCH_NBR) FROM CI_BATCH_RUN ");
		query.append("  WHERE BATCH_CD =:batchCd AND RUN_STATUS = 40))");
		query.append("  ,(SELECT TO_CHAR(FROM_DT,'YYYYMMDD HH24:MI:SS' ) FROM CM_BATCH_RUN ");
		query.append("  WHERE BATCH_CD=:batchCd and batch_nbr=0)) FROM DUAL)");
		query.append("  ORDER BY AUDIT_ACTION_FLG, AUDIT_TBL_NAME");

		List<SQLResultRow> sqlRowList = new ArrayList<SQLResultRow>();
		PreparedStatement preparedStatement = createPreparedStatement(query.toString());
		// The one named bind fills all three :batchCd placeholders in the statement with the batch
		// control id.
		preparedStatement.bindString("batchCd", String.valueOf(getBatchControlId().getIdValue()), "BATCH_CD");
		sqlRowList = preparedStatement.list();
		logger.info("SizeOfAuditQuery***********:" + sqlRowList.size());
		logger.info("Inside getJobWork End******:");
		return sqlRowList;

	}
	/**
	 * 3 rd System - Now a worker object will be invoked for each Thread work unit formed in the JobWork
	 * So this is a Worker class for whose each thread object an instance will get created
	 */
	public Class<CmMeterInfoHVWorker> getThreadWorkerClass() {
		// The framework creates instances of this class to run the work units; each instance has
		// its own append flag and date format.
		return CmMeterInfoHVWorker.class;
	}
	
	/**
	 * 4 th System - This is the real worker who will be performing the actual unit of work
	 */
	
	public static class CmMeterInfoHVWorker extends CmMeterInfoHV_Gen.CmMeterInfoHVWorker_Gen {
		
            /**
             * Used for the meter install date and the modem received date; the result is
             * upper-cased afterwards, so a month abbreviation such as Mar is written as MAR.
             */
            DateFormat dateFormat = new DateFormat("dd-MMM-yyyy");
            /**
             * False until this worker writes the header block in fileCreation. The flag lives on
             * the worker instance, so each worker that writes any row adds its own header block to
             * the shared file.
             */
            boolean append=false;
            
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this); // out of the box strategy which can be used
		}
		
		/**
		 * Maps the audited record to an account and, through getMeterInfo, may append rows to the
		 * file. Every path that completes returns true, including the early return for a missing
		 * meter configuration; a table name outside the list below is only logged.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			
			logger.info("Start Inside executeWorkUnit(ThreadWorkUnit unit) method************");
			CmMeterInfoHV_Id cmMeterInfo_Id = (CmMeterInfoHV_Id) unit.getPrimaryId();
			String tableName = cmMeterInfo_Id.getTableName().trim(); // audited table name from the work unit
			
			logger.info("tableName****************>>>>>>>>>>>>>>>>>" + tableName);
			
			String primaryKey = cmMeterInfo_Id.getPrimaryKey().trim(); // audited primary key from the work unit
			
			logger.info("primaryKey****************>>>>>>>>>>>>>>>>" + primaryKey);
			
			String lastUpdatedDate = cmMeterInfo_Id.getLastUpdateDate().trim(); // audit creation date from the work unit
			logger.info("lastUpdatedDate****************>>>>>>>>>>>" + lastUpdatedDate);
			String auditActionFlag = cmMeterInfo_Id.getAuditActionFlag().trim(); // audit action flag from the work unit
			logger.info("auditActionFlag****************>>>>>>>>>>>" + auditActionFlag);
			
			// Table names are matched with equalsIgnoreCase against the trimmed name from the work
			// unit.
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
                        
			// For CI_ACCT the audited primary key is the account id itself and goes straight to
			// getMeterInfo, which decides whether the account qualifies.
			if(acctTable.equalsIgnoreCase(tableName))
			{
				Account_Id account_Id = new Account_Id(primaryKey);
				String acctId = account_Id.getIdValue();
				logger.info("acctid in CI_ACCT***********************" + acctId);
				getMeterInfo( acctId, lastUpdatedDate,tableName, auditActionFlag);
			}
			else if(spTable.equalsIgnoreCase(tableName)|| spChar.equalsIgnoreCase(tableName))
			{
				ServiceAgreement sa = null;
				Boolean flag = false;
				ServicePoint_Id servicePoint_Id = new ServicePoint_Id(primaryKey.trim());
				Query q = createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");
				q.bindId("spId", servicePoint_Id);
				List< ServiceAgreementServicePoint> saspList = q.list();
				logger.info("size of saspList " + saspList.size());
				for(ServiceAgreementServicePoint sasp : saspList)
				{    sa = sasp.getDTO().getServiceAgreementId().getEntity();
				     if (sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()){
				    	 flag = true;
	 	                 sa= sasp.getDTO().getServiceAgreementId().getEntity();  		   					 
				     }				  
				}
				// No links for the service point leaves sa null, and nothing is written for this
				// unit.
				if(!isNull(sa)){
				 Account account = sa.getAccount();
				 logger.info("acctid in CI_SP***********************" + account.getId().getIdValue().trim());
				 // Only the account id is passed on; getMeterInfo picks its own SA for that
				 // account by service type, which need not be the SA found here.
				 getMeterInfo( account.getId().getIdValue(), lastUpdatedDate,tableName,auditActionFlag);
				}
                                if (flag != true){
				 logger.info("Active SA of E type is not found for this SP ");
				}
								
			}
			else if(spmtrHist.equalsIgnoreCase(tableName))
			{
                            String meterId = null;
                            PreparedStatement pstmt = null;
                            String spid1 = null;
                            ServicePointMeterHistory_Id spMtrHistId = new ServicePointMeterHistory_Id(primaryKey.trim());
                            // getEntity gives null when no history row exists for the id; that
                            // case is only logged.
                            if(isNull(spMtrHistId.getEntity())){
                              logger.info("meter is not there for this ServicePointMeterHistory_Id");   
                            }else{
                             meterId = spMtrHistId.getEntity().getMeterConfiguration().getMeter().getId().getIdValue().trim();
                             logger.info("*meterid*****************"+meterId);
                             // Selects the service points whose history rows point at the meter's
                             // configuration with the latest EFF_DTTM, that is, where the meter's
                             // current configuration is installed.
                             pstmt = createPreparedStatement("select SP_ID  from ci_sp_mtr_hist WHERE MTR_CONFIG_ID=(select A.MTR_CONFIG_ID from ci_mtr_config A  WHERE A.MTR_ID=:mtrId " +
			    	         "and A.EFF_DTTM =(SELECT MAX(EFF_DTTM) FROM ci_mtr_config B WHERE A.MTR_ID=B.MTR_ID))");
                             pstmt.bindString("mtrId", meterId, "MTR_ID");
			    	 List<SQLResultRow> rows1 = pstmt.list();
                                 logger.info("No of  meters..." +rows1.size());
			    	 if(rows1.size() > 0){
				     // The loop breaks after its first pass, so spid1 is the SP_ID of the first
				     // row; the query has no ORDER BY, so the database decides which row that is
				     // when there are several.
				     for (Iterator iterator = rows1.iterator(); iterator.hasNext();) {
					SQLResultRow row1 = (SQLResultRow) iterator.next();
					spid1 = row1.getString("SP_ID").toString().trim();
					logger.info("spid******************" +spid1);
					break;
				     }
                                     ServicePoint_Id sp_Id = new ServicePoint_Id(spid1);
                                     // Goes on only when the service point found exists as an
                                     // entity; otherwise only a message is logged.
                                     if(!isNull(new ServicePoint_Id(spid1).getEntity())){
                                     Query q= createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");
			    	     q.bindId("spId", sp_Id);
			    	     List< ServiceAgreementServicePoint> saspList = q.list();
                                     ServiceAgreement sa = null;
			    	     // Only active SAs are kept, and each later active one replaces the
			    	     // earlier, so the last active SA in the list wins; with none active,
			    	     // nothing is written.
			    	     for(ServiceAgreementServicePoint sasp : saspList)
				     {      if (sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()){
					    	   sa= sasp.getDTO().getServiceAgreementId().getEntity(); 
					    	   logger.info("*saId*****************"+sa.getId());
					    	    
				            }
				      }
				     if(!isNull(sa)){
				       Account account = sa.getAccount();
				       logger.info("acctid in CI_SP_MTR_HIST***********************" + account.getId().getIdValue().trim());
				       getMeterInfo( account.getId().getIdValue(), lastUpdatedDate,tableName,auditActionFlag);
			              }
				   }else{
				     logger.info("*sp_ID is null...............****");
				     }
			    	    }else{
				     logger.info("*meterid*****************"+meterId);
			            }
                        }
				
			}
			else if(primTable.equalsIgnoreCase(tableName))
			{
				// flag is declared outside the service point loop, so once one service point has
				// an active SA it stays true and the message below is not logged for later service
				// points.
				Boolean flag=false;
				Premise_Id premise_Id = new Premise_Id(primaryKey.trim());
				Query q=  createQuery(" from ServicePoint sp where sp.premise=:premise ");
			    q.bindId("premise", premise_Id);
			    List<ServicePoint> spList= q.list();
			    if(spList.size() > 0)
			    {
			      for(ServicePoint sp : spList)
			      {
					ServicePoint_Id sp_Id = sp.getId();
					Query qu= createQuery(" from ServiceAgreementServicePoint sasp where  sasp.servicePoint=:spId ");
				    qu.bindId("spId", sp_Id);
				    List< ServiceAgreementServicePoint> saspList = qu.list();
				    ServiceAgreement sa = null;
				    ServiceAgreement_Id sa_Id=null;
				    for(ServiceAgreementServicePoint sasp : saspList)
				    {
					    	if (sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()){
					    		flag=true;
						    	sa=sasp.getDTO().getServiceAgreementId().getEntity();
					    	}
					 }
				     if(flag!=true){
				    	logger.info("Active Sa is not found for " +sp_Id);
				     }
				     if(!isNull(sa)){
				    	 // The SA is reloaded through its id before its account is read.
				    	 Account_Id account = sa.getId().getEntity().getAccount().getId();
					     
					     if(!isNull(account)){
				               logger.info("acctid in CI_PREM***********************" + account.getIdValue().trim());
					     }
					     // Called once for each service point on the premise that has an active
					     // SA, so two such service points on the same account make getMeterInfo
					     // run twice and append the same account's rows twice.
					     getMeterInfo( account.getIdValue(), lastUpdatedDate,tableName,auditActionFlag);
				     }							
				  }
			    }
			}
                        else if(mtr.equalsIgnoreCase(tableName)||mtrCharTable.equalsIgnoreCase(tableName))
			{
                            PreparedStatement pstmt = null;
                            Meter_Id meter_Id = new Meter_Id(primaryKey.trim());
                            String mtrId = meter_Id.getIdValue();
                            logger.info("*meterid*****************"+meter_Id);
                            pstmt = createPreparedStatement("select SP_ID  from ci_sp_mtr_hist WHERE MTR_CONFIG_ID=(select A.MTR_CONFIG_ID from ci_mtr_config A  WHERE A.MTR_ID=:mtrId " +
			    	    "and A.EFF_DTTM =(SELECT MAX(EFF_DTTM) FROM ci_mtr_config B WHERE A.MTR_ID=B.MTR_ID))");
                            pstmt.bindString("mtrId", mtrId, "MTR_ID");
			    	List<SQLResultRow> rows1 = pstmt.list();
			    	logger.info("ROWS1******************"+rows1.size());
			    	String spid1 = null;
				// With no history row on the meter's latest configuration, only the meter id is
				// logged.
				if(rows1.size() > 0){
				    for (Iterator iterator = rows1.iterator(); iterator.hasNext();) {
					SQLResultRow row1 = (SQLResultRow) iterator.next();
					spid1 = row1.getString("SP_ID").toString().trim();
					logger.info("spid******************" +spid1);
					break;
				      }
				      ServicePoint_Id sp_Id = new ServicePoint_Id(spid1);
				      if(!isNull(new ServicePoint_Id(spid1).getEntity())){
			    	  Query q= createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");
			    	  q.bindId("spId", sp_Id);
			    	  List< ServiceAgreementServicePoint> saspList = q.list();
			    	  ServiceAgreement sa = null;
			    	  for(ServiceAgreementServicePoint sasp : saspList)
					  {      if (sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()){
						    	   sa= sasp.getDTO().getServiceAgreementId().getEntity(); 
						    	   logger.info("*saId*****************"+sa.getId());
						    	    
					            }
				      }
					  if(!isNull(sa)){
					  Account account = sa.getAccount();
					  logger.info("acctid in CI_MTR***********************" + account.getId().getIdValue().trim());
					  getMeterInfo( account.getId().getIdValue(), lastUpdatedDate,tableName,auditActionFlag);
			    	  }
					 
				    	     }else{
				    	    logger.info("*sp_ID is not Present****");
				    	  }
				}else{
				    logger.info("*meterid*****************"+meter_Id);
				}			
			}
                        else if(item.equalsIgnoreCase(tableName)||itemChar.equalsIgnoreCase(tableName))
			{
                            Item_Id item_Id = new Item_Id(primaryKey.trim());
                            String mtrId = null;
                            PreparedStatement pstmt = null;
                            Query qu= createQuery(" from MeterEquipment mtrEq where mtrEq.id.equipment=:itemId ");
							qu.bindId("itemId", item_Id);
							// addResult makes the query return the meter side of each
							// MeterEquipment row instead of the equipment entity.
							qu.addResult("meterId", "mtrEq.id.meter");
							List<Meter> mtrList  = qu.list();
							if(mtrList.size() > 0){
								// When several meters list the item, the id of the last one
								// returned is kept.
								for (Meter meter : mtrList) {
										mtrId=(meter.getId().getIdValue());
								}
							}
			    	pstmt = createPreparedStatement("select SP_ID  from ci_sp_mtr_hist WHERE MTR_CONFIG_ID=(select A.MTR_CONFIG_ID from ci_mtr_config A  WHERE A.MTR_ID=:mtrId " +
			    	    "and A.EFF_DTTM =(SELECT MAX(EFF_DTTM) FROM ci_mtr_config B WHERE A.MTR_ID=B.MTR_ID))");
			    	pstmt.bindString("mtrId", mtrId, "MTR_ID");
			    	List<SQLResultRow> rows1 = pstmt.list();
			    	logger.info("ROWS1******************"+rows1.size());
			    	String spid1 = null;
				if(rows1.size() > 0){
				    for (Iterator iterator = rows1.iterator(); iterator.hasNext();) {
					SQLResultRow row1 = (SQLResultRow) iterator.next();
					spid1 = row1.getString("SP_ID").toString().trim();
					logger.info("spid******************" +spid1);
					break;
				      }
				      ServicePoint_Id sp_Id = new ServicePoint_Id(spid1);
				      if(!isNull(new ServicePoint_Id(spid1).getEntity())){
			    	  Query q= createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");
			    	  q.bindId("spId", sp_Id);
			    	  List< ServiceAgreementServicePoint> saspList = q.list();
			    	  ServiceAgreement sa = null;
			    	  for(ServiceAgreementServicePoint sasp : saspList)
					  {      if (sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()){
						    	   sa= sasp.getDTO().getServiceAgreementId().getEntity(); 
						    	   logger.info("*saId*****************"+sa.getId());
						    	    
					            }
				      }
					  if(!isNull(sa)){
					  Account account = sa.getAccount();
					  logger.info("acctid in CI_ITEM***********************" + account.getId().getIdValue().trim());
					  getMeterInfo( account.getId().getIdValue(), lastUpdatedDate,tableName,auditActionFlag);
			    	  }
					 
				    	     }else{
				    	    logger.info("*sp_ID is not Present****");
				    	  }
		    	  }
			}
                        else if(mtrConfig.equalsIgnoreCase(tableName))
			{
                            String meterId = null;
                            PreparedStatement pstmt = null;
                            MeterConfiguration_Id meterConfgId = new MeterConfiguration_Id(primaryKey.trim());
                            // A missing configuration ends the unit at once, with true, and
                            // nothing is written.
                            if(isNull(meterConfgId.getEntity())){
                              logger.info("meter configuration is not there for this MeterConfiguration_Id");
                              return true;
                            }
                            meterId = meterConfgId.getEntity().getMeter().getId().getIdValue().trim();
                            pstmt = createPreparedStatement("select SP_ID  from ci_sp_mtr_hist WHERE MTR_CONFIG_ID=(select A.MTR_CONFIG_ID from ci_mtr_config A  WHERE A.MTR_ID=:mtrId " +
			    	    "and A.EFF_DTTM =(SELECT MAX(EFF_DTTM) FROM ci_mtr_config B WHERE A.MTR_ID=B.MTR_ID))");
                            pstmt.bindString("mtrId", meterId, "MTR_ID");
			    	List<SQLResultRow> rows2 = pstmt.list();
			    	logger.info("ROWS2******************"+rows2.size());
			    	String spid2 = null;
				if(rows2.size() > 0){
				    for (Iterator iterator = rows2.iterator(); iterator.hasNext();) {
					SQLResultRow row2 = (SQLResultRow) iterator.next();
					spid2 = row2.getString("SP_ID").toString().trim();
					logger.info("spid******************" +spid2);
					break;
				      }
				      ServicePoint_Id sp_Id = new ServicePoint_Id(spid2);
				      if(!isNull(new ServicePoint_Id(spid2).getEntity())){
			    	  Query q= createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");
			    	  q.bindId("spId", sp_Id);
			    	  List< ServiceAgreementServicePoint> saspList = q.list();
			    	  ServiceAgreement sa = null;
			    	  for(ServiceAgreementServicePoint sasp : saspList)
					  {      if (sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()){
						    	   sa= sasp.getDTO().getServiceAgreementId().getEntity(); 
						    	   logger.info("*saId*****************"+sa.getId());
						    	    
					            }
				      }
					  if(!isNull(sa)){
					  Account account = sa.getAccount();
					  logger.info("acctid in CI_MTR_CONFIG***********************" + account.getId().getIdValue().trim());
					  getMeterInfo( account.getId().getIdValue(), lastUpdatedDate,tableName,auditActionFlag);
			    	  }
					 
				    	     }else{
				    	    logger.info("*sp_ID is not Present****");
				    	  }
				}else{
				    logger.info("*meterid*****************"+meterId);
				}
			}
                        else {
                            logger.info("not valid table name");
                        }
			return true;
		}
		/**
		 * Scans every characteristic of the item and returns the ad hoc value of the last one
		 * whose trimmed type code equals charType. It returns "NA" when none matches; unlike
		 * getMtrCharVal, the value is not trimmed.
		 */
		private String getItemCharVal(Item it, String charType){
			String itemCharVal = "NA";
			Iterator i = it.getId().getEntity().getCharacteristics().asSet().iterator();
			while (i.hasNext())
			   {
				ItemCharacteristic itemChar= (ItemCharacteristic) i.next();
				if(itemChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType)){
					itemCharVal = itemChar.getAdhocCharacteristicValue();
				}
			   }
			logger.info("itemCharVal*****"+itemCharVal);
			return itemCharVal;
			
		}
		/**
		 * primaryKey is an account id here. The path is: bill cycle check in isHV, account reload,
		 * SA of service type E, the SA's service points, each service point's current meter, then
		 * one file append for the account. No E-type SA, or an account outside the bill cycles,
		 * means nothing is written.
		 */
		private void getMeterInfo( String primaryKey, String updatedDate, String tableName,String auditActionFlag)
		{
			   ServiceAgreement sa =null;
			   String accountId = null;
			   String cisDivision = null;	
			   String strSaId = null;
			   logger.info("Inside getmeterIfo method*****");
			   // isHV loads the account on its own, so the account is read twice for every
			   // qualifying unit.
			   boolean hv = isHV(primaryKey);
				
			   if(hv){
				  Account account = getAccountDetails(primaryKey);
				  logger.info("getting account*****" + account);
				  if(!isNull(account)){
					  sa = getServiceAgreement(account.getId());
					  if(sa != null){
					  strSaId = sa.getId().getIdValue().trim();
					  }
					  logger.info("getting sa****" + strSaId);
				  }
				  
				  if(!isNull(sa)){
				  List<ServicePoint> spList = getSPsOnSA(sa);
			          HashMap<String, List<String>> spMtrMap = getMtrInfo(spList);
			          // This loop only logs the collected meter details; the map is passed
			          // unchanged to fileCreation.
			          Iterator it = spMtrMap.entrySet().iterator();
			          while (it.hasNext()) {
			        	  Map.Entry pairs = (Map.Entry) it.next();
			        	  List<String> mtrList = (List<String>) pairs.getValue();
			        	  for (String mtr : mtrList) {
			        		  logger.info("getting Metr info*****" + mtr);
			        	  }
	                     }
			          
			          if(!isNull(account)){
				        accountId = account.getId().getIdValue().trim();  
					    
					    // The division is read through its id and entity, and the trimmed id value
					    // becomes the file's first data column after the record tag.
					    CisDivision_Id cisDivision_Id = account.getDivisionId();
						cisDivision = cisDivision_Id.getEntity().getId().getIdValue().trim();
				    }
					// Runs even when spMtrMap is empty; the file is then opened, and may get a
					// header block, but no data rows.
					fileCreation(accountId,cisDivision,spMtrMap,updatedDate,tableName,auditActionFlag,strSaId);
				  }
			    }else{
			    	logger.info("Not HV consumer******&&&&");
			    }
		}
		
		/**
		 * True only when the account exists and its billCycleId is one of the four codes in the
		 * query. For example, an account on cycle PVMH gives one matching row and true, while any
		 * other cycle gives zero rows and false.
		 */
		private boolean isHV(String primaryKey){
			
			logger.info("Inside isHV method*************");
			boolean hv = false;
			
		    Account account = getAccountDetails (primaryKey);    
		    if(isNull(account)){
		    	// A primary key with no account row returns false before the bill cycle query
		    	// runs.
		    	return false;
		    }
		    Query billCycleQuery = createQuery("from  Account as ac where ac.id=:acid and ac.billCycleId in ('PVMH','PUMH','DVMH','MVMH')");
		    billCycleQuery.bindId("acid", account.getId());
			if (billCycleQuery.listSize()>0) {
			hv = true;
			}
			logger.info("End of isHV method*************");
			return hv;
		}
		
		

	/**
	 * Returns a map from trimmed service point id to six meter details at fixed positions: serial
	 * number, badge number, manufacturer, model code, installation constant and meter id. A
	 * service point with no history lacking a removal date gets no entry, so it produces no row in
	 * the file.
	 */
	private HashMap<String, List<String>> getMtrInfo(List<ServicePoint> spList) {
		logger.info("Start in getMtrInfo **********");

		HashMap<String, List<String>> map = new HashMap<String, List<String>>();

	    
		Query q = null;

		// A QueryExecutionRequestException for one service point is logged and that service point
		// is skipped; the others are still processed.
		for (ServicePoint sp : spList) {
			try {
				q = createQuery(" from ServicePointMeterHistory spMtr where  spMtr.servicePoint=:servicePointId ");
				q.bindId("servicePointId", sp.getId());

				ServicePointMeterHistory_Id spMeterHistory_Id = null;
				List<ServicePointMeterHistory> spMtrHistList = q.list();

				logger.info("spMtrHistList.size()**********" + spMtrHistList.size());

				for (ServicePointMeterHistory spMtrHist : spMtrHistList) {
					// A history with no removal date is taken as the installed meter; only the
					// first such history in query order is used.
					if (isNull(spMtrHist.getRemovalDateTime())) {
						spMeterHistory_Id = spMtrHist.getId();
						break;
					}
				}
				q = null;
				if (!isNull(spMeterHistory_Id)) {
					ServicePointMeterHistory_Id meterHistory_Id = new ServicePointMeterHistory_Id(
							spMeterHistory_Id.getIdValue());

					String serial_nbr = meterHistory_Id.getEntity().getMeterConfiguration().getMeter()
							.getSerialNumber();
					logger.info("serial_nbr is ********  " + serial_nbr);

					String badge_nbr = meterHistory_Id.getEntity().getMeterConfiguration().getMeter()
							.getBadgeNumber();
					logger.info("badge_nbr *********" + badge_nbr);

					String manufacturer = meterHistory_Id.getEntity().getMeterConfiguration().getMeter().getModel()
							.fetchIdManufacturer().getId().getIdValue();
					logger.info("manufacturer" + manufacturer);

					String modelCode = meterHistory_Id.getEntity().getMeterConfiguration().getMeter().getModel()
							.getDTO().getId().getModel();
					logger.info("modelCode" + modelCode);

					// The history's installation constant is written as the EnergyMF column.
					String multiplier = meterHistory_Id.getEntity().getInstallationConstant().toString().trim();
					logger.info("multiplier" + multiplier);

					Meter_Id mtr_id = meterHistory_Id.getEntity().getMeterConfiguration().getMeter().getId();
					String strMeterId = mtr_id.getIdValue();

					// writeInToFile reads these by index, get(0) to get(5), so adding or
					// reordering entries moves the columns in the file.
					List<String> mtrInfo_List = new ArrayList<String>();
					mtrInfo_List.add(0, serial_nbr);
					mtrInfo_List.add(1, badge_nbr);
					mtrInfo_List.add(2, manufacturer);
					mtrInfo_List.add(3, modelCode);
					mtrInfo_List.add(4, multiplier);
					mtrInfo_List.add(5, strMeterId);
					// A HashMap keeps no order, so rows for an account's service points are
					// written in no fixed order.
					map.put(sp.getId().getIdValue().toString().trim(), mtrInfo_List);

				}

			} catch (QueryExecutionRequestException qe) {
				logger.info("Error in executing sp meter history query" + qe.getMessage());
			}
		}
		logger.info("End in getMtrInfo **********");
		return map;
	}
		
	
	
		
		/**
		 * Collects the service points through the SA's service point links, in the iteration order
		 * of the returned set.
		 */
		private List<ServicePoint> getSPsOnSA(ServiceAgreement sa){

			List< ServicePoint> spList = new ArrayList<ServicePoint>();
			ServicePoint sp;
			ServiceAgreementServicePoint agreementServicePoint;
			Iterator it = sa.getServicePoints().asSet().iterator();

					while (it.hasNext()) 
						{
						   agreementServicePoint = (ServiceAgreementServicePoint) it.next();
						   sp  = agreementServicePoint.getServicePoint();
						   spList.add(sp);
						   sp = null;
						   agreementServicePoint = null;
						}
			return spList;
		}
		
		/**
		 * Writes one line per map entry, which is one per service point with an installed meter.
		 * Each line has 32 values separated by semicolons, with no semicolon after the last value.
		 * Values are passed through CommonUtils.CheckNull before writing.
		 */
		private void writeInToFile(BufferedWriter buffWriter, String accountId,String cisDivision,HashMap<String, List<String>> map,String updatedDate,String tableName,String auditActionFlag,String strSaId) {

			logger.info("In side WriteIntoFile***************"); 
			for (Map.Entry<String, List<String>> entry : map.entrySet()) {  
			    String sp_id = entry.getKey();  
			    List mtrList = entry.getValue();
			    ServicePoint_Id spId = new ServicePoint_Id(sp_id);
			    // The premise is looked up from the service point for every row; it is not stored
			    // in the meter map.
			    String prem_id = spId.getEntity().getPremise().getId().getIdValue().trim();
			    
			    Query q = null;
			    
			    String installDate = "";
			    String removalDate = "";
			    Meter_Id mtr_id = null;

				try {
					// The meter history is queried again here to get the meter id and the
					// configuration's effective date; it repeats the lookup done in getMtrInfo.
					q = createQuery(" from ServicePointMeterHistory spMtr where  spMtr.servicePoint=:servicePointId ");
					q.bindId("servicePointId", spId);

					ServicePointMeterHistory_Id spMeterHistory_Id = null;
					List<ServicePointMeterHistory> spMtrHistList = q.list();

					logger.info("spMtrHistList.size() ****" +spMtrHistList.size());

					for (ServicePointMeterHistory spMtrHist : spMtrHistList) {
						if (isNull(spMtrHist.getRemovalDateTime())) {
							spMeterHistory_Id = spMtrHist.getId();
							logger.info("spMeterHistory_Id**********>>>>>>>" + spMeterHistory_Id);
							break;
						}
					}
					q = null;
					// With an open history, the install date comes from the meter configuration's
					// effective date and the removal date is always NA; without one, both stay
					// empty strings and mtr_id stays null.
					if (notNull(spMeterHistory_Id)) {

						logger.info("meterHistory_Id**********>>>>>>>" + spMeterHistory_Id);

						mtr_id = spMeterHistory_Id.getEntity().getMeterConfiguration().getMeter()
								.getId();
						logger.info("mtr_id**********>>>>>>>" + mtr_id);
						
						installDate = spMeterHistory_Id.getEntity().getMeterConfiguration().getEffectiveDateTime().getDate().toString(dateFormat).toUpperCase();
						removalDate = "NA";

					}

				} catch (QueryExecutionRequestException qe) {
					logger.info("Error in executing sp meter history query" + qe.getMessage());
				}
			    
			    

			  // Meter characteristic type codes read below; a meter without a given characteristic
			  // gives an empty string for it.
			  String  mtrCharType = "MSRMTP" ;
			  String  mtrCharType1 = "PRT_TYPE" ;
		  	  String  mtrCharType2 = "ICTR" ;
			  String  mtrCharType3 = "IPTR" ;
			  String  mtrCharType4 = "LCTR" ;
			  String  mtrCharType5 = "LPTR" ;
			  String  mtrCharType6 = "BAUDRT" ;
			  
			  String MeasurementType = getMtrCharVal (mtr_id,mtrCharType);
			  String ProtocolDescription = getMtrCharVal (mtr_id,mtrCharType1);
			  String InternalCTRatio = getMtrCharVal (mtr_id,mtrCharType2);
			  String InternalPTRatio = getMtrCharVal (mtr_id,mtrCharType3);
			  String ExternalCTRatio = getMtrCharVal (mtr_id,mtrCharType4);
			  String ExternalPTRatio = getMtrCharVal (mtr_id,mtrCharType5);
			  String BaudRate = getMtrCharVal (mtr_id,mtrCharType6);
			  
			  // Get the values from Equipment Start
			  
			  String itemCharType1 = "SIMCSNO";   // SIM_CHAR_SERIAL_NUMBER
			  String itemCharType2 = "MSNO";      // MODEM_SERIAL_NO
			  String itemCharType3 = "MCMPT";     // MTR_COMMU_PORT
			  String itemCharType4 = "SIMIP";     // IP_ADDRESS
			  
			  String simSerialNo = "";
			  String modemSerialNo = "";
			  String mtrComPort = "";
			  String simIp = "";
			  
			  String imeiNbr = "";
			  String modemStatusFlag = "";
			  String modemInstallDate = "";
			  String modemManufacturerCode = "";
			  
			  // Walks the meter's equipment and takes the modem fields from the first item whose
			  // item type id, trimmed, equals MODEM in any case; the break stops at that item.
			  // Without such an item every modem field stays empty and is later written as NA.
			  MeterEquipments equipment = mtr_id.getEntity().getEquipments();
			  
			  Iterator<MeterEquipment> i = equipment.iterator();
			    
			    while(i.hasNext()) 
			    {
			       MeterEquipment equi = i.next();
				   Item_Id item_Id = equi.fetchIdEquipment().getId();
					logger.info("item_Id.getEntity()*****" + item_Id);
					logger.info("item_Id.getEntity().getItemType().toString()(itemTypeCode )*****" + item_Id.getEntity().getItemType().toString());
					logger.info("item_Id.getEntity().getItemType().getDTO().getEntity().getId().getIdValue()(itemTypeCode)*****" + item_Id.getEntity().getItemType().getDTO().getEntity().getId().getIdValue().trim());
					if("MODEM".equalsIgnoreCase(item_Id.getEntity().getItemType().getDTO().getEntity().getId().getIdValue().trim()))
					{
						logger.info("Enter in IF Condition *****");
						logger.info("item_Id.getEntity()*****" + item_Id);
						imeiNbr = item_Id.getEntity().getBadgeNumber();  // MODEM BADGE NO
						logger.info("imeiNbr(MODEM BADGE NO)*******>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + imeiNbr);
						// The modem status is the lookup field value of the item's status.
						modemStatusFlag = item_Id.getEntity().getItemStatus().getLookupValue().fetchIdFieldValue();  // MODEM STATUS
						logger.info("modemStatusFlag(MODEM STATUS)*******>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + modemStatusFlag);
						modemManufacturerCode = item_Id.getEntity().getModel().fetchIdManufacturer().getId().getIdValue();    // MODEM_MANUFACTURE_CODE
						logger.info("modemManufacturerCode(MODEM MANUFACTURE CODE)*******>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + modemManufacturerCode);
						// The item's received date serves as the modem install date, in the same
						// upper-cased dd-MMM-yyyy form as the meter install date.
						modemInstallDate = item_Id.getEntity().getReceivedDate().toString(dateFormat).toUpperCase();
						logger.info("modemInstallDate(MODEM INSTALLTION DATE)*******>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + modemInstallDate);
						simSerialNo = getItemCharVal(item_Id.getEntity(),itemCharType1);  // SIM_SERIAL_NUMBER
					    logger.info("simSerialNo(SIM SERIAL NO))*******>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + simSerialNo);
					    modemSerialNo = getItemCharVal(item_Id.getEntity(),itemCharType2);  // MODEM_SERIAL_NUMBER
						logger.info("modemSerialNo(Modem Serail No)*******>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + modemSerialNo);
					    mtrComPort = getItemCharVal(item_Id.getEntity(),itemCharType3);     // METER COMMUNICATION PORT
					    logger.info("mtrComPort(Meter Communication Port)*******>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + mtrComPort);
						simIp = getItemCharVal(item_Id.getEntity(),itemCharType4);          // SIM IP ADDRESS
						logger.info("simIp(SIM IP ADDRESS)*******>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + simIp);
						break;
						
					}	    
			     }	// Get the values from Equipment END 	
			    
			    String recordType = "";
			    
			    // && binds tighter than ||, so the record type is 1 only for an add ("A") audited
			    // on CI_PREM or CI_SP, with the table name matched case-sensitively. CI_SP with
			    // flag A gives 1; CI_SP_CHAR with flag A, or CI_ACCT with any flag, gives 2.
			    if ( "CI_PREM".equals(tableName) && "A".equals(auditActionFlag) ||  "CI_SP".equals(tableName) && "A".equals(auditActionFlag) )
			    {
			    	recordType = "1";
			    }else
			    {
			    	recordType = "2";
			    }

			    try{

			        logger.info("Start Writing the file *****");
			    	logger.info("buffWriter object *****" + buffWriter);
			    	// The first value of every data line is this fixed tag, the same text that
			    	// starts both header lines.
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
					// Null, an empty string or a single space is written as NA; any other value,
					// including two spaces, is written as it is.
					if(MeasurementType!= null && !MeasurementType.equals("") && !MeasurementType.equals(" ")){
						
						buffWriter.write(CommonUtils.CheckNull(MeasurementType));
						buffWriter.append(';');
					}else{
						buffWriter.append(CommonUtils.CheckNull("NA"));
						buffWriter.append(';');
					}
					
					buffWriter.write(CommonUtils.CheckNull(mtrList.get(3).toString().trim()));    // MODEL_CODE
					
					buffWriter.append(';');
					if(ProtocolDescription != null && !ProtocolDescription.equals("") && !ProtocolDescription.equals(" ") ){
						
						buffWriter.write(CommonUtils.CheckNull(ProtocolDescription));
						buffWriter.append(';');
					}else{
						buffWriter.append(CommonUtils.CheckNull("NA"));
						buffWriter.append(';');
					}
					
					// These four ratios and the baud rate have no NA substitution, so a missing
					// meter characteristic leaves the field empty between two semicolons.
					buffWriter.write(CommonUtils.CheckNull(InternalCTRatio));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(InternalPTRatio));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(ExternalCTRatio));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(ExternalPTRatio));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(BaudRate));
					buffWriter.append(';');
					// Empty when the service point had no open history in the query above.
					buffWriter.write(CommonUtils.CheckNull(installDate));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(removalDate));        //REMOVALDATETIME
					buffWriter.append(';');
					
					if(modemSerialNo != null && !modemSerialNo.equals("") && !modemSerialNo.equals(" ")){
						
						buffWriter.write(CommonUtils.CheckNull(modemSerialNo));   
						buffWriter.append(';');
					}else{
						buffWriter.append(CommonUtils.CheckNull("NA"));
						buffWriter.append(';');
					}
					if(modemManufacturerCode != null && !modemManufacturerCode.equals("") && !modemManufacturerCode.equals(" ")){
						
						buffWriter.write(CommonUtils.CheckNull(modemManufacturerCode));   
						buffWriter.append(';');
					}else{
						buffWriter.append(CommonUtils.CheckNull("NA"));
						buffWriter.append(';');
					}
					if(imeiNbr != null && !imeiNbr.equals("") && !imeiNbr.equals(" ")){
						
						buffWriter.write(CommonUtils.CheckNull(imeiNbr));   
						buffWriter.append(';');
					}else{
						buffWriter.append(CommonUtils.CheckNull("NA"));
						buffWriter.append(';');
					}
					if(modemStatusFlag != null && !modemStatusFlag.equals("") && !modemStatusFlag.equals(" ")){
						
						buffWriter.write(CommonUtils.CheckNull(modemStatusFlag)); 
						buffWriter.append(';');
					}else{
						buffWriter.append(CommonUtils.CheckNull("NA"));
						buffWriter.append(';');
					}
					if(modemInstallDate != null && !modemInstallDate.equals("") && !modemInstallDate.equals(" ")){
						
						buffWriter.write(CommonUtils.CheckNull(modemInstallDate));   
						buffWriter.append(';');
					}else{
						buffWriter.append(CommonUtils.CheckNull("NA"));
						buffWriter.append(';');
					}
					if(simSerialNo != null && !simSerialNo.equals("") && !simSerialNo.equals(" ")){
						
						buffWriter.write(CommonUtils.CheckNull(simSerialNo)); 
						buffWriter.append(';');
					}else{
						buffWriter.append(CommonUtils.CheckNull("NA"));
						buffWriter.append(';');
					}
				
					// RecordType is followed by the audit creation date from the work unit, in
					// dd-MON-yyyy form.
					buffWriter.write(CommonUtils.CheckNull(recordType));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(updatedDate));
					buffWriter.append(';');
					if(simIp != null && !simIp.equals("") && !simIp.equals(" ")){
						
						buffWriter.write(CommonUtils.CheckNull(simIp));
						buffWriter.append(';');				    
					}else{
						buffWriter.append(CommonUtils.CheckNull("NA"));
						buffWriter.append(';');
					}				
					if(mtrComPort != null && !mtrComPort.equals("") && !mtrComPort.equals(" ")){
						
						buffWriter.write(CommonUtils.CheckNull(mtrComPort));
					    buffWriter.append(';');
						
					}else{
						buffWriter.append(CommonUtils.CheckNull("NA"));
						buffWriter.append(';');
					}
					
					// The last four values are the multiplier, the constant MAINMETER, the meter
					// id and the SA id. The header stops at METERUSAGETYPE, which lines up with
					// MAINMETER, so the meter id and SA id have no header name.
					buffWriter.write(CommonUtils.CheckNull(mtrList.get(4).toString().trim()));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull("MAINMETER"));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(mtrList.get(5).toString().trim()));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(strSaId));
					buffWriter.newLine();
			    }catch(Exception e){
			    	e.printStackTrace();
			    	if (e instanceof RuntimeException) throw (RuntimeException) e;
			    	throw new RuntimeException(e);
			    }
			}
		}
		/**
		 * The file is path, "/", name and ".csv" from the batch parameters. It is opened for every
		 * account written and closed again after writing, and the header block is written before
		 * the first rows of this worker only.
		 */
		private void fileCreation(String accountId,String cisDivision,HashMap<String, List<String>> map,String updatedDate,String tableName,String auditActionFlag,String strSaId){
				
		logger.info("In side FILE Creation method");
		FileWriter fileWriter = null;
		BufferedWriter buffWriter = null;
		String filepath = getParameters().getOutputFilePath();
		String filename = getParameters().getOutputFileName();
		logger.info("FILE VERSION*******2.0");
		logger.info("filepath*******" + filepath);
	 	logger.info("filename*******" + filename);
		File fileConsumer = new File(filepath +"/"+ filename+".csv");
		try {
			// The second argument opens the file in append mode, so rows from every unit, worker
			// and later run build up in the same file.
			fileWriter = new FileWriter(fileConsumer, true);
			buffWriter = new BufferedWriter(fileWriter);
			if(!append ){
				appendColumName(buffWriter);
				append = true;
			}
			writeInToFile(buffWriter, accountId,cisDivision, map,updatedDate,tableName,auditActionFlag,strSaId);
		    // Closing flushes the buffered rows to the file; writeInToFile never flushes on its
		    // own.
		    buffWriter.close();
			
		
	    } catch (IOException e) {
		   // An IOException on open or close is logged and rethrown unchecked, failing the unit.
		   logger.info("error message*****" + e.getMessage());
		   e.printStackTrace();
		   throw new RuntimeException(e);
	  }

	}
		/**
		 * Returns the trimmed ad hoc value of the last characteristic of the meter whose trimmed
		 * type code equals charType, or an empty string when none matches.
		 */
		private String getMtrCharVal( Meter_Id mtr_id, String charType){
			String mtrCharVal = ""; 
		    Iterator i = mtr_id.getEntity().getCharacteristics().asSet().iterator();
			while (i.hasNext())
			   {
		    	MeterCharacteristic mtrChar= (MeterCharacteristic) i.next();
				if(mtrChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType)){
					mtrCharVal =  mtrChar.getAdhocCharacteristicValue().trim();
				}
			   }
			logger.info("meter Charterstics adhoc char value*****"+mtrCharVal);
			return mtrCharVal;
			
		}
		
		/**
		 * Returns the first SA of the account whose service type id equals E in any case, or null.
		 * The choice rests on service type only; the SA's status is not consulted.
		 */
		private ServiceAgreement getServiceAgreement(Account_Id accountId){
			Boolean flag = false;
		    Query saQuery  = createQuery("from  ServiceAgreement  sa where sa.account=:acid ");
			saQuery.bindId("acid", accountId);
			List<ServiceAgreement> saList= saQuery.list();
			if(saList.size() < 0){
				logger.info("sa list is not present for this account");
			}
			ServiceAgreement sAgreement = null;
		    if(saList.size() > 0){
			    for(ServiceAgreement sa :saList){
				    
				    // The break keeps the first E-type SA in query order, and that SA's id is
				    // written as the last column.
				    if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")){
					flag = true;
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
		 * Returns the account entity for the id, or null when no account has that id; callers test
		 * the result with isNull.
		 */
		private Account getAccountDetails(String primaryKey){
			
			Account_Id account_Id = new Account_Id(primaryKey);
			return account_Id.getEntity();
		}
		
		/**
		 * Writes two lines: a short line with the tag and two separators, then the 30 column
		 * names, each followed by a semicolon. An IOException here is caught and not rethrown, so
		 * the call to writeInToFile that follows still runs.
		 */
		private void appendColumName(BufferedWriter buffWriter){
	        try{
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
				buffWriter.append("ConsumerNumber"); 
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
				buffWriter.append("MeasurementType");  // MEASUREMENT TYPE 
				buffWriter.append(';');
				buffWriter.append("MeterModel");
				buffWriter.append(';');
				buffWriter.append("ProtocolType");   // PROTOCOL_TYPE
				buffWriter.append(';');
				buffWriter.append("InternalCTRatio");
				buffWriter.append(';');
				buffWriter.append("InternalPTRatio");
				buffWriter.append(';');
				buffWriter.append("ExternalCTRatio");
				buffWriter.append(';');
				buffWriter.append("ExternalPTRatio");
				buffWriter.append(';');
				buffWriter.append("BaudRate");
				buffWriter.append(';');
				buffWriter.append("MeterInstallationDate");
				buffWriter.append(';');
				buffWriter.append("RemovalDateTime");
				buffWriter.append(';');
				buffWriter.append("ModemSerailNo");
				buffWriter.append(';');
				buffWriter.append("ManufacturerName");
				buffWriter.append(';');
				buffWriter.append("IMEINo");
				buffWriter.append(';');
				buffWriter.append("Status");
				buffWriter.append(';');
				buffWriter.append("ModemInstallationDate");
				buffWriter.append(';');
				buffWriter.append("SIMSerialNo");
				buffWriter.append(';');
								
				buffWriter.append("RecordType");
				buffWriter.append(';');
				buffWriter.append("BusinessChangeDate");
				buffWriter.append(';');
				buffWriter.append("SimStaticIPAddress");
				buffWriter.append(';');
				buffWriter.append("ConnectedMeterCommuPort");
				buffWriter.append(';');
				buffWriter.append("EnergyMF");
				buffWriter.append(';');
				buffWriter.append("METERUSAGETYPE");
				buffWriter.append(';');						
				buffWriter.newLine();
							
			}catch(IOException e){
				e.getStackTrace();
			}
		
		}

                @Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException
		{
			try
			{
				// Thread 1 inserts and saves the batch-run row before super.finalizeThreadWork runs;
				// any failure here aborts the whole run rather than one unit.
				if (getBatchThreadNumber().intValue() == 1) {
					insertBatchRunInformation();
					saveChanges();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				logger.debug("Exception in finalizeThreadWork: " +e);
				throw new RunAbortedException(MessageRepository.exceptionInExecution(e.getMessage()));
			}
			// Reached only when thread 1's insert and save succeeded, or for any other thread.
			super.finalizeThreadWork();
		}
		/**
		 * Inserts a CM_BATCH_RUN row for this batch code and run number. Its third value is the
		 * process date-time formatted as YYYYMMDD:HH24:MI:SS, the same form the audit query
		 * compares against. Values are given by position, so they must follow the table's column
		 * order.
		 */
		private void insertBatchRunInformation() {

			String insertQuery = " INSERT INTO CM_BATCH_RUN VALUES(:batchCd,:batchNbr,TO_CHAR(:batchDateTime,'YYYYMMDD:HH24:MI:SS'),'')";

			PreparedStatement insertPreparedStatement = createPreparedStatement(insertQuery);
			insertPreparedStatement.bindString("batchCd",
					String.valueOf(getBatchControlId().getIdValue()), "BATCH_CD");
			insertPreparedStatement.bindString("batchNbr",String.valueOf(getBatchNumber()), "BATCH_NBR");
			// The process date-time becomes the lower bound of a later run's audit query once this
			// run is the latest with status 40.
			insertPreparedStatement.bindDateTime("batchDateTime", getProcessDateTime());
			insertPreparedStatement.executeUpdate();
			if (insertPreparedStatement != null) {
				insertPreparedStatement.close();
			}
			insertPreparedStatement = null;
			logger.info("Inserted data in CM_BATCH_RUN for this batch***********");

		}
	}

	/**
	 * 2 nd System - Work unit id holding the audited table, field, primary key, audit date and action flag
	 */
	private final static class CmMeterInfoHV_Id implements Id {

		/**
		 * Work unit id fields, filled from one audit row in getJobWork and read back by the worker
		 * through the getters.
		 */
		String primaryKey = null;
		String lastUpdateDate = null;
		String tableName = null;
		String fieldName = null;
		String auditActionFlag = null;

		/**
		* Constructor, builds the work unit id from one audit row
		*/
		public CmMeterInfoHV_Id(String tableName, String fieldName, String primaryKey,
				String lastUpdateDate, String auditActionFlag) {
			
			this.setPrimaryKey(primaryKey);
			this.setLastUpdateDate(lastUpdateDate);
			this.setTableName(tableName);
			this.setAuditActionFlag(auditActionFlag);
		}

		/**
		 * Always false, so a work unit id is never treated as empty.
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
		 * Only the primary key goes into the id's text form, so log output and messages for a unit
		 * show the key alone.
		 */
		public void appendContents(StringBuilder builder) {
			
			builder.append(this.primaryKey);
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
