/*
 * Finds rows in the CI_AUDIT change log that are newer than this batch's last recorded run. For
 * each changed record that leads to an account whose electric service agreement has a current
 * meter with AMRMETER set to "Y", it appends semicolon-separated consumer lines to one shared
 * output file. getJobWork runs the audit query and turns each distinct PK_VALUE1 into a work unit
 * carrying a CmPerInfo_Id. Each worker maps the audited table back to account ids and calls
 * getPerInfo, which gathers agreement, person, service point and meter details and hands them to
 * fileCreation, one line per service point with a current meter. At the end of thread 1,
 * finalizeThreadWork inserts a CM_BATCH_RUN row for this batch, and later runs' audit queries read
 * that table for their start point.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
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
* CM-PER-INF
* @BatchJob
* @Batch.SupportsRestart true
*/
public class CmPerInfo extends CmPerInfo_Gen {

	/**
	 * Static, so the outer job and the nested worker log through the same logger.
	 */
	public static Logger logger = LoggerFactory.getLogger(CmPerInfo.class);
	
	/**
	 * Runs once to split the work: each audit row becomes a unit unless its PK_VALUE1 was already
	 * seen. The check ignores the table, so rows (CI_PER, ENTITY_NAME, 123) and (CI_PER_PHONE,
	 * PHONE, 123) give one unit, carrying the table, field and date of whichever row the query
	 * returned first.
	 */
	@Override
	public JobWork getJobWork() {
		logger.info("Inside in getJobWork() method***");
		// Set.add returns false for a key already present, which is what lets the test below skip
		// repeats.
		Set checkDuplicate = new HashSet();
		List<ThreadWorkUnit>  threadWorkUnitList =null;
		List<SQLResultRow> sqlRowList = fireAuditQuery();
		// Created before the emptiness check so an empty audit result still yields a valid, empty
		// job.
		threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		if(!(sqlRowList.isEmpty())){	
			logger.info("Total no of Audited records********" + sqlRowList.size());
		for(SQLResultRow row :sqlRowList){
				// String.valueOf turns a null column into the text "null", so these values are
				// never null when the worker later trims them.
				String tableName=String.valueOf(row.get("AUDIT_TBL_NAME"));
				String fieldName=String.valueOf(row.get("AUDIT_FLD_NAME"));
				String primaryKey = String.valueOf(row.get("PK_VALUE1"));
				// Already formatted as dd-MON-yyyy by the query; it is passed through untouched
				// and ends up in the LastUpdatedDate column.
				String lastUpdatedDate = String.valueOf(row.get("CREATE_DTTM"));
				logger.info("Primary key********" + primaryKey);
				if (checkDuplicate.add(primaryKey)){
					ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
					CmPerInfo_Id perInfo_Id =new CmPerInfo_Id(tableName,fieldName,primaryKey,lastUpdatedDate);
					threadWorkUnit.setPrimaryId(perInfo_Id);
					threadWorkUnitList.add(threadWorkUnit);
					threadWorkUnit=null;
					row=null;
				}
				}
		}
			 else{
				logger.info("No Attributes/fields of AMR consumer's have been changed**********");
				 }
		sqlRowList =null;
		logger.info("Ending in getJobWork() method********");
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

		// firing audit query 
	private  List<SQLResultRow> fireAuditQuery() {
						// Returns every audit row for the listed field names created after this
						// batch's start point. The start point is the BATCH_BUS_DT of the
						// CM_BATCH_RUN row for this batch code whose number is the highest
						// CI_BATCH_RUN number with RUN_STATUS 40; when that lookup gives null, NVL
						// falls back to FROM_DT of the CM_BATCH_RUN row with batch number 0.
						StringBuilder query1 = new StringBuilder();
							query1.append(" select AUDIT_TBL_NAME,AUDIT_FLD_NAME,PK_VALUE1,AUDIT_ACTION_FLG,to_char(CRE_DTTM,'dd-MON-yyyy') AS CREATE_DTTM from CI_AUDIT where AUDIT_FLD_NAME ");
							query1.append(" in('CIS_DIVISION','CHAR_VAL','PREM_ID','SP_ID','ENTITY_NAME',");
							query1.append(" 'PHONE','SERIAL_NBR','MFG_CD','INSTALL_CONST','ADHOC_CHAR_VAL','CUST_CL_CD','CONT_QTY','START_DT',");
							query1.append(" 'ADDRESS1','ADDRESS2','ADDRESS3','ADDRESS4','STATE','CITY','POSTAL') "); 
							// Timestamps are compared as text; the YYYYMMDD:HH24:MI:SS form puts
							// the year first with fixed widths, so text order follows time order.
							query1.append(" AND TO_CHAR(CRE_DTTM,'YYYYMMDD:HH24:MI:SS') > ");
							query1.append(" (SELECT NVL((SELECT TO_CHAR(BATCH_BUS_DT,'YYYYMMDD:HH24:MI:SS') FROM CM_BATCH_RUN ");
							query1.append(" WHERE BATCH_CD =:batchCd");
							query1.append(" AND BATCH_NBR = (SELECT MAX(BATCH_NBR) FROM CI_BATCH_RUN ");
							query1.append(" WHERE BATCH_CD =:batchCd AND RUN_STATUS = 40))");
							query1.append(" ,(SELECT TO_CHAR(FROM_DT,'YYYYMMDD HH24:MI:SS' ) FROM CM_BATCH_RUN ");
							query1.append(" WHERE BATCH_CD=:batchCd and batch_nbr=0)) FROM DUAL)");
							PreparedStatement preparedStatement = createPreparedStatement(query1.toString());
							// The batchCd name appears three times in the query, and this one bind
							// supplies it with this job's batch control code.
							preparedStatement.bindString("batchCd",
									String.valueOf(getBatchControlId().getIdValue()), "BATCH_CD");
							query1 = null;
							// There is no ORDER BY, so the rows come back in the database's order,
							// and that order decides which duplicate getJobWork keeps.
							return preparedStatement.list();

						}
	
	@Override
	public Class<CmPerInfoWorker> getThreadWorkerClass() {
		// The framework creates instances of this class to run the units built by getJobWork.
		return CmPerInfoWorker.class;
		}

	/**
	 * Runs one unit per changed key. Each instance keeps its own dateFormat and fileError, while
	 * the output file is shared by every worker and guarded by a lock on this class.
	 */
	public static class CmPerInfoWorker extends CmPerInfo_Gen.CmPerInfoWorker_Gen {
		
		
		/**
		 * Used only for the EnergisationDate column, whose text is then upper-cased.
		 */
		DateFormat dateFormat = new DateFormat("dd-MMM-yyyy");

		/**
		 * Set when fileCreation hits an IOException; the unit still returns true, and
		 * finalizeThreadWork turns this into a RunAbortedException at the end of the thread.
		 */
		private IOException fileError = null;
		
		@Override
		public ThreadExecutionStrategy createExecutionStrategy(){
		return new CommitEveryUnitStrategy(this);

		}

		/**
		 * Dispatches on the audited table name: each branch turns the audited key into one or more
		 * account ids and calls getPerInfo, which writes output only for AMR accounts. Every path
		 * returns true, so a key that leads nowhere still counts as done.
		 */
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			logger.info("Start Inside executeWorkUnit(ThreadWorkUnit unit) method************");

			CmPerInfo_Id cmPerInfo_Id = (CmPerInfo_Id) unit.getPrimaryId();
			String tableName = (cmPerInfo_Id.getTableName()).trim();
			String primaryKey = (cmPerInfo_Id.getPrimaryKey()).trim();
			String lastUpdatedDate=(cmPerInfo_Id.getLastUpdateDate()).trim();
			logger.info("tableName****************" + tableName);
			
			//Table names
			String perTable = "CI_PER";
			String perName = "CI_PER_NAME";
			String perPhone = "CI_PER_PHONE";
			String acctTable="CI_ACCT";
			String saTable="CI_SA";
			String saChar="CI_SA_CHAR";
			String saContQty="CI_SA_CONT_QTY";
			String spTable="CI_SP";
			String spChar="CI_SP_CHAR";
			String primTable ="CI_PREM";
			String primCharTable="CI_PREM_CHAR";
			
			String mtr = "CI_MTR";
			String spMtrHist = "CI_SP_MTR_HIST";
			String regTable="CI_REG";
			
			// The key is a person id, and every account linked to that person is processed, so one
			// person on two accounts yields output for both.
			if(perTable.equalsIgnoreCase(tableName)||perName.equalsIgnoreCase(tableName)||perPhone.equalsIgnoreCase(tableName))
			{
				//primarykey is person_id 
				Person_Id person_Id = new Person_Id(primaryKey);
						Query q = createQuery("from AccountPerson ap where ap.id.person=:person");
						q.bindId("person", person_Id);
						//adding intermediate query result column
						q.addResult("account", "ap.id.account");
						// addResult makes the list hold the account side of each link instead of
						// the AccountPerson, which is why it is read as a list of Account.
						@SuppressWarnings("unchecked")
						List<Account> accountList = (List<Account>) q.list();
						// An empty list means the person has no account, and nothing is written.
						if(!(accountList.isEmpty())){
							for(Account acct : accountList){
							String acctId = acct.getId().getIdValue();
							getPerInfo(acctId,lastUpdatedDate);
							}
						} 
				logger.info("person_Id present  PerTable/PerName/PerPhone*****************************" + person_Id);
		
			}
		// Account table is changed go to sa, char , serv agree qty
			else if(acctTable.equalsIgnoreCase(tableName)){
				// get the Account Id
				Account_Id account_Id = new Account_Id(primaryKey);
				// For an account change the audited key is already the account id and goes
				// straight to getPerInfo.
				String acctId = account_Id.getIdValue();
				getPerInfo(acctId,lastUpdatedDate);
				
			}
			//got SA 
			else if(saTable.equalsIgnoreCase(tableName)||saChar.equalsIgnoreCase(tableName)||saContQty.equalsIgnoreCase(tableName)){
				//getting account from service agreement
				ServiceAgreement_Id saId = new ServiceAgreement_Id(primaryKey.trim());
				// For agreement, agreement characteristic and contract quantity changes the key is
				// an agreement id, and that agreement's own account is processed whatever the
				// agreement's status.
				Account account = (Account) (saId.getEntity()).getAccount();
				getPerInfo(account.getId().getIdValue(),lastUpdatedDate);
				
			}else if(spTable.equalsIgnoreCase(tableName) || spChar.equalsIgnoreCase(tableName)){
				// For a service point change, the links to agreements are scanned and the last
				// active agreement in list order is kept, so at most one account is processed even
				// when several agreements are active.
				ServicePoint_Id servicePoint_Id = new ServicePoint_Id(primaryKey.trim());
				Query q = createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");
				q.bindId("spId", servicePoint_Id);
				@SuppressWarnings("unchecked")
				List<ServiceAgreementServicePoint> saspList = (List<ServiceAgreementServicePoint>) q.list();
				ServiceAgreement sa=null;
						for (ServiceAgreementServicePoint sasp : saspList) {
							if(sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()){
								sa  = sasp.getDTO().getServiceAgreementId().getEntity();
							}
						}
						if(sa!=null)
						{
						Account account = sa.getAccount();
						 getPerInfo(account.getId().getIdValue(),lastUpdatedDate);
						}
						// Returns here instead of falling through; the result is the same true as
						// at the end.
						return true;
				}else if(primTable.equalsIgnoreCase(tableName) || primCharTable.equalsIgnoreCase(tableName)){
					//primarykey is Premise _Id 
							Premise_Id premise_Id = new Premise_Id(primaryKey.trim());
							// For a premise change every service point at the premise is handled
							// like the service point branch above, one lookup per point. An
							// account whose agreement covers two points at the premise is
							// therefore processed twice.
							Query q = createQuery(" from ServicePoint sp where sp.premise=:premise ");
							q.bindId("premise", premise_Id);
							@SuppressWarnings("unchecked")
							List<ServicePoint> spList = (List<ServicePoint>) q.list();
							// With no service points the branch ends and the method returns true
							// at the bottom.
							if (spList.size() > 0) {
								ServicePoint_Id sp_Id =null;
								for (ServicePoint sp : spList) {
									sp_Id = sp.getId();
									Query qu = createQuery(" from ServiceAgreementServicePoint sasp " +
											"where  sasp.servicePoint=:spId ");
									qu.bindId("spId", sp_Id);
									@SuppressWarnings("unchecked")
									List<ServiceAgreementServicePoint> saspList = (List<ServiceAgreementServicePoint>) qu.list();
									ServiceAgreement sa=null;
									ServiceAgreement_Id sa_Id=null;
									for (ServiceAgreementServicePoint sasp : saspList) {
										if(sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()){
											sa  = sasp.getDTO().getServiceAgreementId().getEntity();
										}
									}
									if(sa!=null)
									{
									Account account = sa.getAccount();
									 getPerInfo(account.getId().getIdValue(),lastUpdatedDate);
									}
									}
								return true;
						}} else if(regTable.equalsIgnoreCase(tableName)){
				     // register changes are not processed
					}
		else if(mtr.equalsIgnoreCase(tableName)){
					// For a meter change the service point comes from the meter's history rows,
					// not from an entity link.
					PreparedStatement pstmt = null;
					Meter_Id meter_Id = new Meter_Id(primaryKey.trim());
					String mtrId=meter_Id.getIdValue();
					logger.info("*meterid*****************" + meter_Id);
					//Check whether the meter is removed from the SP or not
					pstmt = createPreparedStatement("select SP_ID " +
							 " from ci_sp_mtr_hist WHERE MTR_CONFIG_ID=(select A.MTR_CONFIG_ID" +
							 " from ci_mtr_config A  "
							 		+ "WHERE A.MTR_ID=:mtrId "+"and A.EFF_DTTM =(SELECT MAX(EFF_DTTM) FROM ci_mtr_config B WHERE A.MTR_ID=B.MTR_ID))");
					// The subquery picks the meter's configuration with the latest EFF_DTTM, and
					// the outer query returns the SP_ID of each service point meter history row
					// for that configuration.
					pstmt.bindString("mtrId", mtrId, "MTR_ID");
														
					@SuppressWarnings("unchecked")
					List<SQLResultRow> rows1 = pstmt.list();
					logger.info("ROWS1******************" + rows1.size());
					String spid1 = null;
					
					// With no history row for that configuration the meter id is logged and
					// nothing is written.
					if (rows1.size() > 0) { 
						// only the first row is used
						Iterator iterator = rows1.iterator();
						if (iterator.hasNext()) {
							SQLResultRow row1 = (SQLResultRow) iterator.next();
							spid1 = row1.getString("SP_ID").toString().trim();
							logger.info("spid******************" + spid1);
						}
						
					// spid1 is set here because rows1 is non-empty, so the iterator had a first
					// row.
					ServicePoint_Id sp_Id = new ServicePoint_Id(spid1);
					
					//Check the SP which is not removed
					if(!(isNull((new ServicePoint_Id(spid1)).getEntity())))
					{
						// Same last-active-agreement rule as the service point branch.
						Query q = createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");
						q.bindId("spId", sp_Id);
						@SuppressWarnings("unchecked")
						List<ServiceAgreementServicePoint> saspList = (List<ServiceAgreementServicePoint>) q.list();
						ServiceAgreement sa=null;
						
						for (ServiceAgreementServicePoint sasp : saspList) {
							if(sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()){
								sa  = sasp.getDTO().getServiceAgreementId().getEntity();
								logger.info("*saId*****************" + sa.getId());
							}
						}
						if(sa!=null)
						{
						Account account = sa.getAccount();
						getPerInfo(account.getId().getIdValue(),lastUpdatedDate);
						}
				
	   					return true;
					}else{
						logger.info("*sp_ID is not Present****");
					}
					
				} else {
					logger.info("*meterid*****************" + meter_Id );
				}
			}
			else {
				logger.info("not valid table name");
			}
			
			return true;
		}//process unit of work from CmPerInfoWorker

		//Main method for retrieval the detail's of the Business spec 
		private void getPerInfo(String primaryKey,String updatedDate) {
			// The argument is an account id. The AMR test loads the account and its first electric
			// agreement, and the lines below load both again before reading anything else.
			boolean amr =isAMR(primaryKey);
			if(amr){
			Account account = getAccountDetails(primaryKey);
			logger.info("getting account*****" + account);
			ServiceAgreement sa = getServiceAgreement(account);
			logger.info("getting sa****" + sa);
			String supplyType ="";
			String charType = "LTHT"; 
			if(sa != null){
			// The agreement's "LTHT" characteristic, or "NA" when the agreement has none.
			supplyType = getSACharVal(sa,charType);
			logger.info("getting supplyType****" + supplyType);
			BigDecimal sanctionedLoad = new BigDecimal(0);
			
				// The contract quantity of type SANCKVA, or zero when there is none.
				sanctionedLoad = getSanctionLoad(sa);
				logger.info("Sanction Load****" + sanctionedLoad);
				
			Person person = null;
			// The account's main customer; its name and address fields feed the output line.
			person = getPersonId(account);
			logger.info("getting person" + person);
			String name = "";
			name = getPersonName(person);
			logger.info("**getting Person name:*******" + name);
			String phoneNum = "";
			phoneNum = getPhone(person);
			List<ServicePoint> spList = getSPsOnSA(sa);
			for (ServicePoint point : spList) {
				logger.info("getting service point****" + point);
			}
			// Keyed by service point id; points with no current meter are left out and get no
			// output line.
			HashMap<String, List<String>> spMtrMap = getMtrInfo(spList);
			 // This loop only logs the map contents.
			 Iterator it = spMtrMap.entrySet().iterator();
			    while(it.hasNext()) {
			    	Map.Entry pairs = (Map.Entry)it.next();
			    	logger.info("getting Sp_id****" + pairs.getKey());
			    	logger.info("getting pairs.getValue()****" + pairs.getValue());
			        List<String> mtrList = (List<String>) pairs.getValue();
			        logger.info("getting mtr list size****" + mtrList.size());
		        	for (String mtr : mtrList) {
		        		logger.info("getting Metr info*****" + mtr);
		        	}
			    }
			// Account id, division and class values repeat on every line written for this account.
			String accountId= account.getId().getIdValue().trim();
			CisDivision_Id cisDivision_Id= account.getDivisionId();
			String cisDivision =cisDivision_Id.getEntity().getId().getIdValue().trim();
			
			// The connection category is the customer class's language description, not its code.
			String connectionCategory =account.getCustomerClass().fetchLanguageDescription();
			// The agreement start date becomes the EnergisationDate column.
			com.norritec.base.api.datatypes.Date energisationDate = sa.getStartDate();
			
			String address1 = CommonUtils.CheckNull(person.getAddress1().trim());
			logger.info("address1" + address1);
			
			String address2 = CommonUtils.CheckNull(person.getAddress2().trim());
			logger.info("address2" + address2);
			
			String address3 = CommonUtils.CheckNull(person.getAddress3().trim());
			logger.info("address3" + address3);
			
			String address4 = CommonUtils.CheckNull(person.getAddress4().trim());
			logger.info("address4" + address4);
			
			// Parts are trimmed and joined with no separator, so "A" and "B" give "AB".
			String address = (address1.trim()).concat(address2.trim()).concat(address3.trim()).concat(address4.trim());
			logger.info("address" + address);
			
			String city =  CommonUtils.CheckNull(person.getCity().trim());
			logger.info("city" + city);
			
			String postal = CommonUtils.CheckNull(person.getPostal().trim());
			logger.info("postal" + postal);
			
			
			// Each call writes one line per entry of spMtrMap, all carrying the same account-level
			// values.
			fileCreation( accountId, cisDivision, connectionCategory, energisationDate, supplyType, sanctionedLoad,name,phoneNum,address,city,postal,spMtrMap,updatedDate);
			
			}
			
		}
		else{
			logger.info("Not AMR consumer******&&&&");
		}
		}
		
		//check is AMR or not 
		   private boolean isAMR(String primaryKey) {
			   // True only when the account has an electric agreement and checkAmr reports "Y",
			   // ignoring case and surrounding spaces; no agreement means false.
			   boolean amr = false;
			Account account = getAccountDetails(primaryKey);
			ServiceAgreement sa = getServiceAgreement(account);
			if(sa != null){
			List<ServicePoint> spList = getSPsOnSA(sa);
			String isAMR = checkAmr(spList);//check amr
			if("Y".equalsIgnoreCase(isAMR.trim())){
				amr = true;
			}
			}
			return amr;
		}

		//writing Meter and SP info in HashMap
		   private HashMap<String, List<String>> getMtrInfo(List<ServicePoint> spList) {
			// For each service point, the first meter history row with no removal time counts as
			// the current installation. Its meter serial number, manufacturer id and installation
			// constant go to list positions 0, 1 and 2, which writeInToFile reads by position.
			// HashMap order is unspecified, so one account's lines may come out in any order.
			HashMap<String, List<String> > map =new HashMap<String, List<String>>();
			for (ServicePoint sp : spList) {
				List<String> mtrInfo_List = new ArrayList<String>();
				Query q = null;
				// A QueryExecutionRequestException only skips this service point; the remaining
				// points are still read.
				try {
					q = createQuery(" from ServicePointMeterHistory spMtr where  spMtr.servicePoint=:servicePointId ");
					q.bindId("servicePointId", sp.getId());
					ServicePointMeterHistory_Id spMeterHistory_Id = null;
					@SuppressWarnings("unchecked")
					List<ServicePointMeterHistory> spMtrHistList = (List<ServicePointMeterHistory>) q.list();
					logger.info("spMtrHistList.size() ****" + spMtrHistList.size());
					for (ServicePointMeterHistory spMtrHist : spMtrHistList) {
						if (spMtrHist.getRemovalDateTime() == null) {
							spMeterHistory_Id = spMtrHist.getId();
							break;
						}
					}
					q =null;
					if (spMeterHistory_Id != null) {
						// The entity is re-read through a fresh id built from the same id value.
						ServicePointMeterHistory_Id meterHistory_Id =new ServicePointMeterHistory_Id(spMeterHistory_Id.getIdValue());
						String serial_nbr = meterHistory_Id.getEntity().getMeterConfiguration().getMeter().getSerialNumber();
						String manufacturer = meterHistory_Id.getEntity().getMeterConfiguration().getMeter().getModel().fetchIdManufacturer().getId().getIdValue();
						String multiplier = meterHistory_Id.getEntity().getInstallationConstant().toString();
						logger.info("getting mtr serial No***" + serial_nbr);
						mtrInfo_List.add(0,serial_nbr);//adding serial_nbr in List_index:0
						mtrInfo_List.add(1,manufacturer);//adding manufacturer in List_index:1
						mtrInfo_List.add(2,multiplier);//adding multiplier in List_index:2
						map.put(sp.getId().getIdValue().toString().trim(), mtrInfo_List);// pairs of spID and List (serial_no,Manufacturer,Multiplier) 
						}
				} catch (QueryExecutionRequestException qe) {
					logger.info("Error in executing sp meter history query" + qe.getMessage());
				}
				}
			return map;
		}

		   private String checkAmr(List<ServicePoint> spList) {
			  // Starts at "N" and, for each service point with a current meter, replaces the
			  // result with that meter's AMRMETER value, returning at once on "Y". The result is
			  // "Y" when any current meter says so; otherwise it is the last meter's value, ""
			  // when that meter lacks the characteristic, or "N" when no point has a current
			  // meter.
			  String isAMR = "N";
			String charType = "AMRMETER";
			for (ServicePoint sp : spList) {
				Query q = null;
				try {
					q = createQuery(" from ServicePointMeterHistory spMtr where  spMtr.servicePoint=:servicePointId ");
					q.bindId("servicePointId", sp.getId());
					ServicePointMeterHistory_Id spMeterHistory_Id = null;
					@SuppressWarnings("unchecked")
					List<ServicePointMeterHistory> spMtrHistList = (List<ServicePointMeterHistory>) q.list();
					logger.info("spMtrHistList.size() ****" + spMtrHistList.size());
					// if removalDate null
					for (ServicePointMeterHistory spMtrHist : spMtrHistList) {
						if (spMtrHist.getRemovalDateTime() == null) {
							spMeterHistory_Id = spMtrHist.getId();
							break;
						}
					}
					q =null;
					if (spMeterHistory_Id != null) {
						ServicePointMeterHistory_Id meterHistory_Id =new ServicePointMeterHistory_Id(spMeterHistory_Id.getIdValue());
						Meter_Id mtr_id =meterHistory_Id.getEntity().getMeterConfiguration().getMeter().getId();
						isAMR = getMtrCharVal(mtr_id,charType);
						if ("Y".equalsIgnoreCase(isAMR)) {
							return isAMR;
						}else{
							logger.info("NOt AMR consumer**where mtr_id is**"+mtr_id.getIdValue());
						}
					}
				} catch (QueryExecutionRequestException qe) {
					logger.info("Error in executing sp meter history query" + qe.getMessage());
				}
			}
			return isAMR;
		}

		private List<ServicePoint> getSPsOnSA(ServiceAgreement sa) {
			// Collects every service point linked to the agreement, with no check on the link's
			// dates, in the order the link set iterates.
			List<ServicePoint> spList = new ArrayList<ServicePoint>();
			Iterator it = sa.getServicePoints().asSet().iterator();
			while (it.hasNext()) {
				ServiceAgreementServicePoint agreementServicePoint = (ServiceAgreementServicePoint) it.next();
				ServicePoint sp = (ServicePoint) agreementServicePoint.getServicePoint();
				spList.add(sp);

				sp = null;
				agreementServicePoint = null;
			}
			return spList;
		}

		private void writeInToFile(BufferedWriter buffWriter,
				String accountId, String cisDivision,
				String connectionCategory,
				com.norritec.base.api.datatypes.Date energisationDate,
				String supplyType, BigDecimal sanctionedLoad, String name,
				String phoneNum,String address,String city,String postal,HashMap<String, List<String>> map,String updatedDate) {
			// Writes one line per map entry, that is per service point with a current meter. The
			// 23 fields follow the order of the second header line from appendColumName, so
			// changing one means changing the other.
			String sp_id =null;
			// loop for Map data
			for (Map.Entry<String, List<String>> entry : map.entrySet()) {
				sp_id = entry.getKey();
				List mtrList = entry.getValue();
			
				ServicePoint_Id spId = new ServicePoint_Id(sp_id);
				// The premise id comes from the service point's premise.
				String prem_id=spId.getEntity().getPremise().getId().getIdValue().trim();
				String addr1 = spId.getEntity().getPremise().getId().getEntity().getAddress1();
				logger.info("addr1" + addr1);
				String addr2 = spId.getEntity().getPremise().getId().getEntity().getAddress2();
				logger.info("addr2" + addr2);
				String addr3 = spId.getEntity().getPremise().getId().getEntity().getAddress3();
				logger.info("addr3" + addr3);
				
				String addr4 = spId.getEntity().getPremise().getId().getEntity().getAddress4();
				logger.info("addr4" + addr4);
				
				String addr = (addr1.trim()).concat(addr2.trim()).concat(addr3.trim()).concat(addr4.trim());
				logger.info("addr" + addr);
				
				String premCharType = "SDOFICE";
				// The premise's SDOFICE characteristic, read from its foreign-key value, becomes
				// SubDivisionId; "" when absent.
				String SubDivisionId = getPremCharVal(spId.getEntity(), premCharType);
				
				String spCharType = "VOLTAGE";
				// The service point's VOLTAGE characteristic, or "NA" when absent.
				String voltageLevel = getSpCharVal(spId.getEntity(), spCharType);
				String disconnectionStatus = getDisconnectionSTatus(spId.getEntity());

				// Any exception here is printed and the loop moves to the next service point; it
				// is not stored in fileError, so it does not abort the run.
				try {
					// writing the data for every ServicePoint
					logger.info("Start Writing the file *****");
					
					logger.info("buffWriter object *****" + buffWriter);
					buffWriter.write("syncAMRConsumerData");
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(cisDivision));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(SubDivisionId));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(accountId));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(prem_id));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(sp_id));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(name));
					buffWriter.append(';');
					buffWriter.write(("NA").trim());
					buffWriter.append(';');
					// Positions 0, 1 and 2 of the meter list hold serial number, manufacturer and
					// multiplier, as filled by getMtrInfo.
					buffWriter.write(CommonUtils.CheckNull(((mtrList.get(0)).toString()).trim()));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(((mtrList.get(1)).toString()).trim()));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(((mtrList.get(2)).toString()).trim()));
					buffWriter.append(';');
					buffWriter.write(("NA").trim());//TOD
					buffWriter.append(';');
					buffWriter.write(("NA").trim());//organisationType
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(supplyType));//CIS
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(voltageLevel));//CIS 
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(connectionCategory));//CIS
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(sanctionedLoad.toString()));//CIS
					buffWriter.append(';');
					// With dateFormat dd-MMM-yyyy and upper-casing, a month written as "Jan"
					// appears as "JAN".
					buffWriter.write(CommonUtils.CheckNull(energisationDate.toString(dateFormat).toUpperCase()));//CIS
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(address));
					buffWriter.append(';');
					
					buffWriter.write(CommonUtils.CheckNull(city));
					buffWriter.append(';');
					
					buffWriter.write(CommonUtils.CheckNull(postal));
					buffWriter.append(';');
					
					// The audit row's formatted creation date, carried from getJobWork through the
					// work unit.
					buffWriter.write(CommonUtils.CheckNull(updatedDate));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(disconnectionStatus));
					// Only the last field is followed by a line break instead of a semicolon.
					buffWriter.newLine();

				} catch (Exception e) {
					e.printStackTrace();
				}

		}}

		private void fileCreation(String accountId, String cisDivision,
				String connectionCategory,
				com.norritec.base.api.datatypes.Date energisationDate,
				String supplyType, BigDecimal sanctionedLoad, String name,
				String phoneNum,String address,String city,String postal,HashMap<String, List<String>> map,String updatedDate) {

			// Appends to the file named by the job's output path and file name parameters, joined
			// with "/". The lock on the worker class makes the length check, header and data for
			// one account a single step among this JVM's threads, so lines from two accounts do
			// not interleave and the header is written once.
			FileWriter fileWriter = null;
			BufferedWriter buffWriter = null;
			String filepath = getParameters().getOutputFilePath();
			String filename = getParameters().getOutputFileName();
			logger.info("*************************");
			logger.info("FILE VERSION*******2.0");
			logger.info("*************************");
			
			logger.info("filepath*******" + filepath);
			logger.info("filename*******" + filename);
			
			File fileConsumer = new File(filepath + "/" + filename);
			synchronized (CmPerInfoWorker.class) {
			try {
				// Append mode keeps lines from earlier accounts and earlier runs; nothing here
				// truncates the file.
				fileWriter = new FileWriter(fileConsumer, true);
				
				buffWriter = new BufferedWriter(fileWriter);
				// append the columnName only first time
				if (fileConsumer.length() == 0) {
					appendColumName(buffWriter);
				}
			writeInToFile(buffWriter, accountId, cisDivision,
						connectionCategory, energisationDate, supplyType,
						sanctionedLoad, name, phoneNum,address,city,postal,map,updatedDate);

				// Closing flushes the buffered lines to the file.
				buffWriter.close();
			} catch (IOException e) {
				logger.info("error message*****" + e.getMessage());
				e.printStackTrace();
				// Kept for finalizeThreadWork, which aborts the run; this unit itself still ends
				// normally.
				fileError = e;
			}
			}
		}

		private void appendColumName(BufferedWriter buffWriter) {
			// Writes two header lines: the first holds the record name followed by two empty
			// fields, and the second names the 23 columns in the order writeInToFile fills them.
			try {

				buffWriter.append("syncAMRConsumerData"); // Header.
				buffWriter.append(';');
				buffWriter.append("");// MessageId
				buffWriter.append(';');
				buffWriter.append(""); // Source
				buffWriter.newLine();

				buffWriter.append("syncAMRConsumerData"); // Header.
				buffWriter.append(';');
				buffWriter.append("CISDivision"); // CisDivision
				buffWriter.append(';');
				buffWriter.append("SubDivisionId");// SubDivisionId
				buffWriter.append(';');
				buffWriter.append("AccountId"); // AccountId
				buffWriter.append(';');
				buffWriter.append("PremisesID"); // PremisesID
				buffWriter.append(';');
				buffWriter.append("ServicePointID"); // ServicePointID
				buffWriter.append(';');
				buffWriter.append("Name");// Name
				buffWriter.append(';');

				buffWriter.append("PhoneNumber"); // Phone Number
				buffWriter.append(';');
				buffWriter.append("SerialNumber"); // SerialNumber
				buffWriter.append(';');
				buffWriter.append("Manufacturer"); // Manufacturer
				buffWriter.append(';');
				buffWriter.append("Multiplier"); // Multiplier
				buffWriter.append(';');
				buffWriter.append("TimeofUse");// TimeofUse
				buffWriter.append(';');
				buffWriter.append("OrganisationType"); // OrganisationType
				buffWriter.append(';');
				buffWriter.append("SupplyType");// Supply Type
				buffWriter.append(';');

				buffWriter.append("VoltageLevel"); // Voltage Level
				buffWriter.append(';');
				buffWriter.append("ConnectionCategory "); // Connection
															// Category
				buffWriter.append(';');
				buffWriter.append("SanctionedLoad"); // Sanctioned Load
				buffWriter.append(';');
				buffWriter.append("EnergisationDate");
				buffWriter.append(';');
				buffWriter.append("Address");// Address
				buffWriter.append(';');
				buffWriter.append("City");// City
				buffWriter.append(';');
				buffWriter.append("Postal");//Postal
				buffWriter.append(';');
				buffWriter.append("LastUpdatedDate");// Date
				buffWriter.append(';');
				
				buffWriter.append("DisconnectionStatus");// Disconnection status
				buffWriter.newLine();

			} catch (IOException e) {
				e.getStackTrace();
			}
		}

		private String getPhone(Person person) {
			// Returns the first phone of type "MOB" met while iterating the person's phone set,
			// trimmed; the match is exact and case-sensitive after trimming, and "NA" is returned
			// when none matches.
			String phoneNum = "NA";
			String mobPhone = "MOB";
			
			Iterator i = person.getId().getEntity().getPhones().asSet().iterator();
			while (i.hasNext()) {
				PersonPhone ph = (PersonPhone) i.next();

				if (((ph.getPhoneType().getId().getIdValue()).trim()).equals(mobPhone)) {

					phoneNum = ((ph.getPhone()).trim());
					break;
				}
			}
			logger.info("phone Number***" + phoneNum);
			return phoneNum;

		}

		// getting Consumer Name(Person name)
		private String getPersonName(Person person) {
			// Takes the first name flagged as primary and replaces each comma with a space;
			// returns "" when no name is primary.
			String name = "";
			PersonName personname = null;
			
			Iterator i= person.getId().getEntity().getNames().asSet().iterator();
			while (i.hasNext()) {
				personname = (PersonName) i.next();
				if (personname.getIsPrimaryName().equals(Bool.TRUE)) {
					name = personname.getEntityName();
					break;
				}
			}
			name = name.replace(',', ' ');
			return name;
		}

		// get the Person Id from accountPerson(main_customer no:ACCTPERS)
		private Person getPersonId(Account account) {
			// Returns the person on the first account link marked as main customer, or null when
			// no link is.
			Person person = null;
			Person_Id personId = null;
			Iterator i = account.getPersons().asSet().iterator();
			while (i.hasNext()) {
				AccountPerson accountPerson = (AccountPerson) i.next();
				if (accountPerson.getIsMainCustomer().equals(Bool.TRUE)) {
					
					personId = accountPerson.getId().getPersonId();
					person = personId.getEntity();
					break;
				}
			}
			logger.info(account + "main  person Id:*****" + personId);
			return person;
		}

		// Fetching Sanction Load from (contract quantity)
		private BigDecimal getSanctionLoad(ServiceAgreement sa) {
			// Every SANCKVA contract quantity is visited and the last one wins, so with two such
			// rows the result depends on set order; with none the result is zero.
			String sanInKVA = "SANCKVA";
			BigDecimal load = BigDecimal.ZERO;
			
			Iterator i= sa.getId().getEntity().getContractQuantities().asSet().iterator();
			while (i.hasNext()) {
				ServiceAgreementContractQuantity contractQuantity = (ServiceAgreementContractQuantity) i.next();
				if ((contractQuantity.fetchIdContractQuantityType().getId().getIdValue()).trim().equals(sanInKVA)) {
					load = contractQuantity.getContractQuantity();
				}
			}
			logger.info("Sanction load *****" + load);
			return load;
		}

		// getting saChar info
		private String getSACharVal(ServiceAgreement sa, String charType) {
			// Starts at "NA"; if several characteristics of charType exist, the last one iterated
			// is returned.
			String saCharVal = "NA";
			Iterator i= sa.getId().getEntity().getCharacteristics().asSet().iterator();
			while (i.hasNext()) {
				ServiceAgreementCharacteristic saChar = (ServiceAgreementCharacteristic) i.next();
				if (((saChar.fetchIdCharacteristicType().getId().getIdValue()).trim()).equals(charType)) {
					saCharVal = (saChar.getCharacteristicValue()).trim();
				}
			}
			logger.info("saCharVal*****" + saCharVal);
			return saCharVal;
		}

		// getting mtrchar info
		private String getMtrCharVal(Meter_Id mtr_id, String charType) {
			// Returns "" when the meter has no characteristic of that type, which checkAmr then
			// treats as not "Y".
			String mtrCharVal = "";
			Iterator i = mtr_id.getEntity().getCharacteristics().asSet().iterator();
			while (i.hasNext()) {
				MeterCharacteristic mtrChar = (MeterCharacteristic) i.next();
				if (((mtrChar.fetchIdCharacteristicType().getId().getIdValue()).trim()).equals(charType)) {
					mtrCharVal = (mtrChar.getCharacteristicValue()).trim();
				}
			}
			logger.info("mtrCharVal*****" + mtrCharVal);
			return mtrCharVal;
		}

		// getting premChar info
		private String getPremCharVal(ServicePoint sp, String charType) {
			// Reads the premise characteristic's foreign-key value rather than its plain value; ""
			// when none matches.
			String premCharVal = "";
			Iterator i = sp.getId().getEntity().getPremise().getCharacteristics().asSet().iterator();
			
			while (i.hasNext()) {
				PremiseCharacteristic premChar = (PremiseCharacteristic) i.next();

				if (((premChar.fetchIdCharacteristicType().getId().getIdValue()).trim()).equals(charType)) {
					premCharVal = (premChar.getCharacteristicValueForeignKey1()).trim();
				}
			}
			logger.info("premCharVal*****" + premCharVal);
			return premCharVal;
		}

		private String getSpCharVal(ServicePoint sp, String charType) {
			// Same last-match rule as getSACharVal, with "NA" as the default.
			String spCharVal = "NA";
			Iterator i = sp.getId().getEntity().getCharacteristics().asSet().iterator();
			while (i.hasNext()) {
				ServicePointCharacteristic spChar = (ServicePointCharacteristic) i.next();

				if (((spChar.fetchIdCharacteristicType().getId().getIdValue()).trim()).equals(charType)) {
					spCharVal = (spChar.getCharacteristicValue()).trim();
				}
			}
			logger.info("spCharVal*****" + spCharVal);
			return spCharVal;
		}
		// the flags are always blank here, so this yields "E"
		private String getDisconnectionSTatus(ServicePoint sp) {
			String disconnectionStatus = "";
			String sp_Status_flg="";
			String sp_Src_flg="";
			String temp_Disconn_Stat_flg="";

			// Process to get the Status of Disconnection
			// If sp_status flag is 'l' then it says that SP de energized
			if (sp_Status_flg == "l") {
				disconnectionStatus = "P";
			} else if (sp_Src_flg == "D") {
				disconnectionStatus = "P";
			} else if (temp_Disconn_Stat_flg == "Y") {
				disconnectionStatus = "T";
			} else {
				disconnectionStatus = "E";
			}
			return disconnectionStatus;
		}

		// get the SA detail for the Account ID
		private ServiceAgreement getServiceAgreement(Account account) {
			// Returns the first agreement on the account whose service type id is "E" ignoring
			// case, or null when none. The query has no ordering, so with several such agreements
			// the database's return order decides which one is chosen.
			Query saQuery = createQuery("from  ServiceAgreement as sa where sa.account=:acid ");
			saQuery.bindId("acid", account.getId());
			@SuppressWarnings("unchecked")
			List<ServiceAgreement> saList = (List<ServiceAgreement>) saQuery.list();
			ServiceAgreement sAgreement = null;
			String electricSvc ="E";
			for (ServiceAgreement sa : saList) {		
				if (((sa.getServiceAgreementType().getServiceType().getId().getIdValue()).trim()).equalsIgnoreCase(electricSvc)) {
					sAgreement = sa;
					break;
				}
			}
			logger.info("SA_ID %%%%%%%%%" + sAgreement);

			return sAgreement;
		}

		// get the AccountId for primary key
		private Account getAccountDetails(String primaryKey) {
			Account_Id account_Id = new Account_Id(primaryKey);
			return account_Id.getEntity();

		}

		@Override
		public void finalizeThreadWork() throws ThreadAbortedException,
				RunAbortedException {
			// A recorded file error aborts first, before thread 1's CM_BATCH_RUN insert and before
			// saveChanges.
			if (fileError != null) {
				throw new RunAbortedException(MessageRepository.exceptionInExecution(fileError.getMessage()));
			}
			try{
				// Only thread 1 records the run, so a multi-threaded run adds one CM_BATCH_RUN
				// row, not one per thread.
				if (getBatchThreadNumber().intValue() == 1) {
					insertBatchRunInformation();
				}
				saveChanges();
			}catch (Exception e) {
				e.printStackTrace();
				logger.debug("Exception in finalizeThreadWork: "+e);
				// Any failure in the insert or the save is rethrown as RunAbortedException
				// carrying its message.
				throw new RunAbortedException(MessageRepository.exceptionInExecution(e.getMessage()));	
			}
			super.finalizeThreadWork();
		}

		private void insertBatchRunInformation() {
		// Inserts four values by position: batch code, batch number, the process date-time as
		// YYYYMMDD:HH24:MI:SS text, and an empty string. Later runs' audit queries look this table
		// up by batch code and batch number, so this row feeds their start point once its number
		// is the highest in CI_BATCH_RUN with RUN_STATUS 40.
		String insertQuery = " INSERT INTO CM_BATCH_RUN VALUES(:batchCd,:batchNbr,TO_CHAR(:batchDateTime,'YYYYMMDD:HH24:MI:SS'),'')";

			PreparedStatement insertPreparedStatement = createPreparedStatement(insertQuery);
			insertPreparedStatement.bindString("batchCd",
					String.valueOf(getBatchControlId().getIdValue()), "BATCH_CD");
			insertPreparedStatement.bindString("batchNbr",
					String.valueOf(getBatchNumber()), "BATCH_NBR");
			insertPreparedStatement.bindDateTime("batchDateTime",getProcessDateTime());
			insertPreparedStatement.executeUpdate();
			if (insertPreparedStatement != null) {
				insertPreparedStatement.close();
			}
			insertPreparedStatement = null;
			logger.info("Inserted data in CM_BATCH_RUN for this batch***********");

}	}

	
	/**
	 * Carries one audit row's table, field, key and formatted date from getJobWork to
	 * executeWorkUnit. isNull is always false, and appendContents writes only the primary key, so
	 * two ids differing only by table show the same text.
	 */
	private static final class CmPerInfo_Id implements Id {
		
		String primaryKey = null;
		String lastUpdateDate = null;
		String tableName= null;
		String fieldName = null;

		public CmPerInfo_Id(String tableName,String fieldName,String primaryKey,String lastUpdateDate) {
			super();
			setPrimaryKey(primaryKey);
			setLastUpdateDate(lastUpdateDate);
			setTableName(tableName);
			setFieldName(fieldName);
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

		@Override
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

		
	}
}
