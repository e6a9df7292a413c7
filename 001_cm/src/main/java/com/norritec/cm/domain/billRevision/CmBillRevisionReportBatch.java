/*
 * Copies the facts of two bill-revision business objects into the CM_BILLREV reporting table and
 * the CM_BILLREV_MTR meter table, one fact per work unit. getJobWork selects the facts whose
 * status changed on the process date and turns each fact id into a thread work unit. The worker
 * then checks whether a CM_BILLREV row already uses that fact id as BR_ID. If one does,
 * updateMasterBo rewrites its adjustment ids, bill ids, status and dates; if not, readMasterBo
 * inserts a full row with amounts and credit limits, then meter rows for the registers. Both paths
 * read the business object through the dispatcher and scan the fact log for reject, approve and
 * load statuses, and an approvalDate in the data area replaces the approve date taken from the
 * log.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.fact.fact.Fact;
import com.norritec.base.domain.fact.fact.FactLog;
import com.norritec.base.domain.fact.fact.Fact_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Batch side that builds the work list and names the worker class; all reads of business objects
 * and all database writes happen in the nested worker.
 */
public class CmBillRevisionReportBatch extends CmBillRevisionReportBatch_Gen{

	/**
	 * Static, so the nested worker class writes to this same logger.
	 */
	private final static Logger logger = LoggerFactory.getLogger(CmBillRevisionReportBatch.class);
	

	/**
	 * Runs before the workers to build the list of units. Each unit holds only a fact id, so each
	 * worker reads the fact, its business object and its log again on its own.
	 */
	public JobWork getJobWork() {
		logger.info("***---Latest changes made on 23/3/21 ---***");
		logger.info("***---Into the GetJobWork Method ---***");
		StringBuilder queryBuilder = new StringBuilder("");
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		
		//Facts of the bill revision BOs whose status date is the process date
		queryBuilder.append("from Fact f where f.businessObject.id in ('CM_BILLREVISION','CM_NEWBILLREVISION') AND to_char(f.statusDateTime,'yyyy-MM-dd')  = :processDate ");
		//create a processDate 
		Date processDate = null;
		// A process date given as a batch parameter takes precedence, which lets any single day be
		// selected; without one, the date part of the run's process date-time is used.
		if(!isNull(getParameters().getProcessDate())){
			
			logger.info(new StringBuilder("***--- Process Date From Batch ---***").append(getParameters().getProcessDate()).toString());

			processDate = getParameters().getProcessDate();
		}
		else{
			
			processDate = getProcessDateTime().getDate();
		}
				
		//Create query 
		
		Query<Fact> query =  createQuery(queryBuilder.toString());
		
		logger.info(new StringBuilder("Query****").append(query).toString());
		
		// The HQL reduces statusDateTime to its day with to_char, so a fact matches whatever the
		// time of day of its status change, as long as the day equals the process date.
		query.bindDate("processDate", processDate);
		
		//run the query 
		
		List<Fact> factBrlist = query.list();
		
		logger.info(new StringBuilder("***--- query.list().size() ---***").append(query.list().size()).toString());

		
		//iterate over the records that are fetched as a result of query 
		for (Fact node : factBrlist) {
			
		//Create obj of thread work unit 	
			ThreadWorkUnit unit = new ThreadWorkUnit();
			
			logger.info(new StringBuilder("***--- Comaring with process Date ---***").append(node.getId()).toString());
			//set the Prim id with the Fact
			unit.setPrimaryId(node.getId());
			//add that obj to the list 
			threadWorkUnitList.add(unit);
				unit = null;
			}
	
		logger.info("***---End of the GetJobWork Method ---***");

		// Each unit carries the Fact id as its primary id, and executeWorkUnit casts it back to
		// Fact_Id.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);

	}
	
	/**
	 * Tells the batch framework which nested class runs each work unit.
	 */
	public Class<CmBillRevisionReportBatchWorker> getThreadWorkerClass() {


		return CmBillRevisionReportBatchWorker.class;
	}
	
	/**
	 * Declares no fields of its own, so every value it uses is local to a single executeWorkUnit
	 * call and units share no data.
	 */
	public static class CmBillRevisionReportBatchWorker extends CmBillRevisionReportBatchWorker_Gen {
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Per-unit commit strategy, so the CM_BILLREV row and the CM_BILLREV_MTR rows written
			// for one fact belong to that fact's own unit of work.
			return new CommitEveryUnitStrategy(this);
		}
		
		/**
		 * Each unit is one Fact. Any exception from either path is logged and false is returned,
		 * so the unit is reported failed while one failing fact never stops the thread.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			
			logger.info("***---Into the ExecuteWorkUnit Method ---***");

			Fact_Id fact_Id = null;
			
			// getJobWork sets a Fact_Id as the primary id of every unit it builds, so this cast
			// holds for those units.
			fact_Id = (Fact_Id) unit.getPrimaryId();
			
			logger.info(new StringBuilder("***---Fact Id Fetched ---***").append(fact_Id).toString());

		
			try{

			// The fact id is the BR_ID key, so a second run for the same day finds the row written
			// by the first run and takes the update path instead of inserting again.
			if(checkRecords(fact_Id))
			{
				updateMasterBo(fact_Id);
			}
			else
			{
				readMasterBo(fact_Id);
			}
			

			} catch(Exception ex) { 
				// Only the message is logged, at info level; the stack trace is not written, and
				// the false return marks the unit as failed.
				logger.info(new StringBuilder("***--- Exception in Read Master BO ---***").append(ex.getMessage()).toString());
				return false;

			} 
    		   

		return true;
				
		}

		 //Check the Same BR Id in the table
		
		public Boolean checkRecords(Fact_Id factId)	{
			
			// The fact id doubles as BR_ID, the key of CM_BILLREV, so this select tells whether
			// this fact was already copied.
			StringBuilder updateFaLogInsert = new StringBuilder("Select  BR_ID FROM CM_BILLREV WHERE BR_ID = :brId");
			
			Boolean checkRecords =false;
			logger.info(new StringBuilder("Inserting Entry into Br main table >>>>>>>> ").append(updateFaLogInsert).toString());
			
			 PreparedStatement updateFaLogStmt = createPreparedStatement(updateFaLogInsert.toString());
			 updateFaLogStmt.bindString("brId", factId.getIdValue(), null);

			 // A null result gives false and any returned row gives true; zero rows reach neither
			 // assignment and keep the initial false.
			 if(isNull(updateFaLogStmt.list())){
				 checkRecords =false;
				 return checkRecords;
			 }
			 else if(updateFaLogStmt.list().size() > 0){
				
				 checkRecords =  true;
			 	}

			return checkRecords;
			
			
				
	}
				//Update Statment if Br exists
		public void updateMasterBo(Fact_Id factId) {
			
			// Refreshes a CM_BILLREV row that checkRecords found. The UPDATE sets adjustment ids,
			// bill ids, status and the due, approval and reject dates only; the amount, account,
			// division, user and read columns keep the values from the earlier insert.
			logger.info("***---Into the updateMasterBo Method ---***");

			// The business object code comes from the fact itself, so the same method reads both
			// CM_BILLREVISION and CM_NEWBILLREVISION facts.
			String factBo = factId.getEntity().getBusinessObject().getId().getIdValue().trim();
			logger.info(new StringBuilder("Fetched business object name>>>>>>>>").append(factBo).toString());
		

			//Fetch the business object
			BusinessObjectInstance boInstance = BusinessObjectInstance.create(factBo);
			
			//Set the fact Id on the BO instance
			boInstance.getFieldAndMD("factId").setXMLValue(factId.getIdValue());
			//Read BO instance
			boInstance = BusinessObjectDispatcher.read(boInstance);
			//Fetch BO status
			String boStatus = boInstance.getFieldAndMD("boStatus").getXMLValue().trim();
			
			//Fetch Fact Data group
			COTSInstanceNode factDataGrp = boInstance.getGroup("factDataArea");
			
			//Fetch Account id
			String acctId = factDataGrp.getFieldAndMD("acctId").getXMLValue().trim();
			// The account and its division are loaded here as in readMasterBo, but the UPDATE
			// below writes neither of them.
			Account accountObj = new Account_Id(acctId).getEntity();
			String cisDivId = accountObj.fetchDivision().getId().getIdValue().trim();

			User user = getActiveContextUser();
			String readType = " ";
			
			//Fetch mtr reads grp
			COTSInstanceNode mtrReadsGrp = factDataGrp.getGroup("mtrReads");
	
			//Create a date field
			Date apprDate  = null;
			String apprDateStr =" ";
			
		//	Fetch the Fact log data
			StringBuilder queryBuilder = new StringBuilder("");

			// reject and apprDate stay null when the log holds no REJECT or APPROVE entry and the
			// data area gives no approvalDate; creDttm starts at the run's process date-time.
			Date reject =null;
			DateTime creDttm = getProcessDateTime();
			
					// The query has no ORDER BY, so the log entries come back in whatever order
					// the database returns them.
					queryBuilder.append("from FactLog factLog where factLog.id.fact.id = :id");
			Query<FactLog> queryFactLog = createQuery(queryBuilder.toString());

			queryFactLog.bindId("id", (StringId) factId);

					Iterator<FactLog> factLogItr = queryFactLog.list().iterator();
			
				// When a status appears more than once, the entry read last wins: two APPROVE
				// entries leave apprDate at the date of whichever the query returned second.
				while(factLogItr.hasNext())	{
					
					FactLog factLog = factLogItr.next();
					
					// Statuses are trimmed and compared without regard to case, so a stored value
					// of approve or APPROVE both match.
					String status = factLog.getStatus().trim();
					
					if("REJECT".equalsIgnoreCase(status)){
						reject = factLog.getLogDateTime().getDate();
					}
					if("RV1-LOAD1".equalsIgnoreCase(status) || "RV1-LOAD2".equalsIgnoreCase(status)){
						creDttm = factLog.getLogDateTime();
					}
					if("APPROVE".equalsIgnoreCase(status)){
						 apprDateStr = factLog.getLogDateTime().getDate().toString();
						 apprDate = factLog.getLogDateTime().getDate();
					}
					
					}

				// An approvalDate in the data area replaces the log's APPROVE date. It must read
				// as yyyy-MM-dd; if parsing fails the error is only logged and apprDate keeps the
				// log value or null, while apprDateStr already holds the unparsed text.
				if(!isNull(factDataGrp.getFieldAndMD("approvalDate").getXMLValue())){
					
					apprDateStr = factDataGrp.getFieldAndMD("approvalDate").getXMLValue().trim();
					try{
					DateFormat dformat = new DateFormat("yyyy-MM-dd");

					Date date1 = dformat.parseDate(apprDateStr);
					apprDate = date1;
					
					}
					catch(Exception e){
						logger.info(new StringBuilder("***---Error in Date Parsing ---***").append(e.getMessage()).toString());
						
					}
					
				}
			
			
			
			//Iterate over the reg List
			Iterator<COTSInstanceListNode> registerIterate = mtrReadsGrp.getList("registers").iterator();
			
			//Fetch Reading type
			if(registerIterate.hasNext()){
				// Only the first register's readType is taken; an empty register list leaves
				// readType as a single space.
				COTSInstanceNode regNode = registerIterate.next();
				
				// Fetch the value from COTS
				readType = regNode.getFieldAndMD("readType").getXMLValue().trim();
			
			}	
			
			
			//Adjustments
			COTSInstanceNode adjGrp = factDataGrp.getGroup("adjustments");
			
			// Each amount starts at zero and is replaced only when the adjustment group holds a
			// number for it.
			BigDecimal arrAmt = BigDecimal.ZERO;
			BigDecimal lpscAmt = BigDecimal.ZERO;
			BigDecimal miscAmt = BigDecimal.ZERO;
			BigDecimal tcsAmt = BigDecimal.ZERO;

			String tcsBrAmts =" ";
			BigDecimal tcsBrAmt =  BigDecimal.ZERO;

			BigDecimal edcAmt = BigDecimal.ZERO;
			BigDecimal fcAmt = BigDecimal.ZERO;
			BigDecimal mmcAmt = BigDecimal.ZERO;
			
			
			//Fetch arrear amount
			if(!isNull(adjGrp.getNumber("ArrearAdjustmentAmount"))){
				arrAmt = adjGrp.getNumber("ArrearAdjustmentAmount");
			}
			
			//Fetch lpsc amounts
			if(!isNull(adjGrp.getNumber("LPSCAdjustmentAmount"))){
				lpscAmt = adjGrp.getNumber("LPSCAdjustmentAmount");
			}
			//Fetch MiscAmount 
			if(!isNull(adjGrp.getNumber("MISCAdjustmentAmount"))){
				miscAmt = adjGrp.getNumber("MISCAdjustmentAmount");
			}
			
			
			//Fetch tcs amount
			if(!isNull(adjGrp.getNumber("TCSAdjustmentAmount"))){
				tcsAmt = adjGrp.getNumber("TCSAdjustmentAmount");
			}
				//TCS br max credit limit
			if(!isNull(adjGrp.getFieldAndMD("TCSMaxCreditLimit").getXMLValue())){
				tcsBrAmts = adjGrp.getFieldAndMD("TCSMaxCreditLimit").getXMLValue().trim();
				tcsBrAmt =  new BigDecimal(tcsBrAmts);
			}

		
			//intiatlize the strings of adjustment ids
			
			String arrAdjId = " ";
			String lpscAdjId =" ";
			String miscAdjId =" ";
			String tcsAdjId =" ";
			String fcAdjId =" ";
			String edcAdjId =" ";
			String mmcAdjId =" ";
			
			// Each id is copied only when present, otherwise it stays a single space. Two field
			// names differ from the variables they fill: edAdjId fills edcAdjId and mccAdjId fills
			// mmcAdjId.
			if(!isNull(adjGrp.getFieldAndMD("arrAdjId").getXMLValue())){
				
				 arrAdjId = adjGrp.getFieldAndMD("arrAdjId").getXMLValue().trim();
				
			}
			if(!isNull(adjGrp.getFieldAndMD("lpscAdjId").getXMLValue())){
				
				lpscAdjId = adjGrp.getFieldAndMD("lpscAdjId").getXMLValue().trim();
				
			}
			
			if(!isNull(adjGrp.getFieldAndMD("miscAdjId").getXMLValue())){
				
			      miscAdjId = adjGrp.getFieldAndMD("miscAdjId").getXMLValue().trim();
				
			}
			
			
			if(!isNull(adjGrp.getFieldAndMD("tcsAdjId").getXMLValue())){
				
				tcsAdjId = adjGrp.getFieldAndMD("tcsAdjId").getXMLValue().trim();
				
			}
			if(!isNull(adjGrp.getFieldAndMD("fcAdjId").getXMLValue())){
				
				fcAdjId = adjGrp.getFieldAndMD("fcAdjId").getXMLValue().trim();
				
			}
			if(!isNull(adjGrp.getFieldAndMD("edAdjId").getXMLValue())){
				edcAdjId = adjGrp.getFieldAndMD("edAdjId").getXMLValue().trim();
				
			}
			if(!isNull(adjGrp.getFieldAndMD("mccAdjId").getXMLValue())){
				
				mmcAdjId = adjGrp.getFieldAndMD("mccAdjId").getXMLValue().trim();
				
			}
			
			//Bill IDs 
			//fetch the previousBillId's list
			StringBuilder prevBillStr = new StringBuilder("");

			//Iterate over the lists of prevBill ids
			Iterator<COTSInstanceListNode> prevBillIterate =factDataGrp.getList("prevBillList").iterator();
			
			// Previous bill ids are joined with a comma after each one, so bills 111 and 222 give
			// "111,222," for REVISION_BILL_ID.
			while(prevBillIterate.hasNext()){
				
				COTSInstanceListNode prevBillNode = prevBillIterate.next();
				
				String prvBillId = prevBillNode.getFieldAndMD("billId").getXMLValue().trim();
				
				prevBillStr.append(prvBillId+",");
				
			}

			//fetch NewBillId
			String newBillId = "";
			Date billDueDate =null;
			// The due date is read from the Bill entity only when newBillId is present; otherwise
			// billDueDate stays null and newBillId keeps its initial value.
			if(!isNull(factDataGrp.getFieldAndMD("newBillId").getXMLValue())){
				newBillId = factDataGrp.getFieldAndMD("newBillId").getXMLValue().trim();
				logger.info(new StringBuilder("************* New Bill ID is >>>>>>>> ").append(newBillId).toString());
				Bill_Id billID = new Bill_Id(newBillId);
				Bill bill = billID.getEntity();
				billDueDate = bill.getDueDate();
				logger.info(new StringBuilder("************* New Bill ID Due Date is >>>>>>>> ").append(billDueDate).toString());
				}
		
	
				
		//Create Statment
			StringBuilder updateFaLogInsert = new StringBuilder(new StringBuilder("UPDATE CM_BILLREV SET ARR_ADJ_ID = :arrAdjId,LPSC_ADJ_ID = :lpscAdjId,  MISC_ADJ_ID = :miscAdjId")
				  					.append(",  REVISION_BILL_ID= :prevBillStr")
				  					.append(", REVISED_BILL_ID = :newBillId, BO_STATUS_CD = :boStatus")
				  					.append(", TCS_ADJ_ID = :tcsAdjId,FC_ADJ_ID = :fcAdjId")
				  				    .append(",EDC_ADJ_ID = :edcAdjId,MMC_ADJ_ID = :mmcAdjId")
				  					.append(",BILLDUE_DT = :billDueDate , APPROVED_DT = :approveDate , REJECT_DATE = :reject WHERE BR_ID = :brId")
				  					.toString());
			
			// BR_ID comes from the fact id, so the UPDATE targets the one row that checkRecords
			// found.
			logger.info(new StringBuilder("Updating  Entry into Br main table >>>>>>>> ").append(updateFaLogInsert).toString());
			
			  PreparedStatement updateFaLogStmt = createPreparedStatement(updateFaLogInsert.toString());
    		   
    		  updateFaLogStmt.bindString("arrAdjId", arrAdjId.trim(), null);
    		  // lpscAdjId is bound with a space appended after trimming, unlike the other ids,
    		  // which are bound trimmed.
    		  updateFaLogStmt.bindString("lpscAdjId", lpscAdjId.trim() + " ", null);
    		  updateFaLogStmt.bindString("miscAdjId", miscAdjId.trim(), null);
    		  updateFaLogStmt.bindString("prevBillStr", prevBillStr.toString(), null);
    		  updateFaLogStmt.bindString("tcsAdjId", tcsAdjId.trim(), null);
    		  updateFaLogStmt.bindString("fcAdjId", fcAdjId.trim(), null);
    		  updateFaLogStmt.bindString("edcAdjId", edcAdjId.trim(), null);
    		  updateFaLogStmt.bindString("mmcAdjId", mmcAdjId.trim(), null);
    		  updateFaLogStmt.bindDate("billDueDate", billDueDate);   
    		   updateFaLogStmt.bindDate("approveDate", apprDate);
    		   updateFaLogStmt.bindDate("reject", reject);
    		  updateFaLogStmt.bindString("newBillId", newBillId, null);
    		  updateFaLogStmt.bindString("boStatus", boStatus, null);
    		  updateFaLogStmt.bindString("brId", factId.getIdValue(), null);
    		   
				// Runs inside the unit's transaction; nothing in this method checks the count of
				// updated rows.
				updateFaLogStmt.executeUpdate();
    		   
				//Fetch badge num
				Iterator<COTSInstanceListNode> secTableRegItr =  mtrReadsGrp.getList("registers").iterator();
				String badgeNum =" ";
				if(!isNull(factDataGrp.getFieldAndMD("mtrBadgeNum").getXMLValue())){
					badgeNum = factDataGrp.getFieldAndMD("mtrBadgeNum").getXMLValue().trim();

				}
			String mrId = " ";
			String registerReadingId =" ";
			String registerId =" ";
			BigDecimal reading = BigDecimal.ZERO;
			String uomCode =" ";
	
				while(secTableRegItr.hasNext()){
					COTSInstanceListNode secTableRegNode = secTableRegItr.next();
				
					if(!isNull(secTableRegNode.getFieldAndMD("registerId").getXMLValue())){
						registerId = secTableRegNode.getFieldAndMD("registerId").getXMLValue().trim();

					}
				
					if(!isNull(secTableRegNode.getNumber("reading"))){
						reading = secTableRegNode.getNumber("reading");

					}
					
					if(!isNull(secTableRegNode.getFieldAndMD("uomCode").getXMLValue())){
						uomCode = secTableRegNode.getFieldAndMD("uomCode").getXMLValue().trim();

					}

				}
			
		}


		/**
		 * Returns every register of the meter from ci_reg with its id, read sequence, unit of
		 * measure and time-of-use code. readMasterBo matches READ_SEQ against the sequence numbers
		 * of a meter read's register reads. The select has no ORDER BY.
		 */
		public List<SQLResultRow> getRegisterDetails(Meter_Id meterID){
			
					PreparedStatement preparedStatement = createPreparedStatement(
							new StringBuilder(" select REG_ID,READ_SEQ,UOM_CD,TOU_CD from ci_reg where mtr_id= :mtrId")
							.toString());
					preparedStatement.bindString("mtrId", meterID.getIdValue().trim(), null);
					
					List<SQLResultRow> regDetails = preparedStatement.list();

					return regDetails;
					
				}

				//Insert Statment if Br does NOT exists

		public void readMasterBo(Fact_Id factId) {
					
					// Inserts a new CM_BILLREV row for a fact seen for the first time, then its
					// CM_BILLREV_MTR rows. Unlike updateMasterBo, it also writes account,
					// division, user, read type, read date and every amount and credit limit, and
					// it takes REVISION_BILL_ID from latestBillId rather than from prevBillList.
					logger.info("***---Into the readMasterBo Method ---***");

			String factBo = factId.getEntity().getBusinessObject().getId().getIdValue().trim();
			logger.info(new StringBuilder("Fetched business object name>>>>>>>>").append(factBo).toString());
		

			//Fetch the business object
			BusinessObjectInstance boInstance = BusinessObjectInstance.create(factBo);
			
			//Set the fact Id on the BO instance
			boInstance.getFieldAndMD("factId").setXMLValue(factId.getIdValue());
			//Read BO instance
			boInstance = BusinessObjectDispatcher.read(boInstance);
			//Fetch BO status
			String boStatus = boInstance.getFieldAndMD("boStatus").getXMLValue().trim();
			
			//Fetch Fact Data group
			COTSInstanceNode factDataGrp = boInstance.getGroup("factDataArea");
			
			//Fetch Account id
			String acctId = factDataGrp.getFieldAndMD("acctId").getXMLValue().trim();
			Account accountObj = new Account_Id(acctId).getEntity();
			// The account's division id is trimmed and goes to CIS_DIVISION.
			String cisDivId = accountObj.fetchDivision().getId().getIdValue().trim();

			// The context user's id becomes USER_ID, so the row records the user running the batch
			// thread.
			User user = getActiveContextUser();
			String readType = " ";
			
			//Fetch mtr reads grp
			COTSInstanceNode mtrReadsGrp = factDataGrp.getGroup("mtrReads");
	
			//Fetch MR date 
			Date readDateTime =  null;
			// Only the date part of the read date-time is kept, and it goes to CURR_MR_DTTM.
			if(!isNull(mtrReadsGrp.getDateTime("readDateTime"))){
				readDateTime=mtrReadsGrp.getDateTime("readDateTime").getDate();

			}
			Date apprDate  = null;
			// Here apprDateStr starts as the process date text, but the APPROVED_DT placeholder is
			// bound to apprDate, so with no APPROVE entry and no approvalDate that column receives
			// the null apprDate.
			String apprDateStr = getProcessDateTime().getDate().toString();
			
		//	Fetch the Fact log data
			StringBuilder queryBuilder = new StringBuilder("");

			Date reject =null;
			// creDttm becomes CREATED_DTTM: the run's process date-time unless a RV1-LOAD1 or
			// RV1-LOAD2 log entry gives its own time.
			DateTime creDttm = getProcessDateTime();
			
					queryBuilder.append("from FactLog factLog where factLog.id.fact.id = :id");
			Query<FactLog> queryFactLog = createQuery(queryBuilder.toString());

			queryFactLog.bindId("id", (StringId) factId);

					Iterator<FactLog> factLogItr = queryFactLog.list().iterator();
			
				// Same scan as in updateMasterBo: with repeated statuses, the entry the query
				// returns last decides each date.
				while(factLogItr.hasNext())	{
					
					FactLog factLog = factLogItr.next();
					
					String status = factLog.getStatus().trim();
					
					if("REJECT".equalsIgnoreCase(status)){
						reject = factLog.getLogDateTime().getDate();
					}
					if("RV1-LOAD1".equalsIgnoreCase(status) || "RV1-LOAD2".equalsIgnoreCase(status)){
						creDttm = factLog.getLogDateTime();
					}
					if("APPROVE".equalsIgnoreCase(status)){
						 apprDateStr = factLog.getLogDateTime().getDate().toString();
						apprDate = factLog.getLogDateTime().getDate();
					}
					
					}

				// Same override as in updateMasterBo: a parseable approvalDate replaces the log's
				// APPROVE date, and a parse error is only logged.
				if(!isNull(factDataGrp.getFieldAndMD("approvalDate").getXMLValue())){
					
					apprDateStr = factDataGrp.getFieldAndMD("approvalDate").getXMLValue().trim();
					try{
					DateFormat dformat = new DateFormat("yyyy-MM-dd");

					Date date1 = dformat.parseDate(apprDateStr);
					apprDate = date1;
					
					}
					catch(Exception e){
						logger.info(new StringBuilder("***---Error in Date Parsing ---***").append(e.getMessage()).toString());
						
					}
					
				}
			
			
			
			//Iterate over the reg List
			Iterator<COTSInstanceListNode> registerIterate = mtrReadsGrp.getList("registers").iterator();
			
			//Fetch Reading type
			if(registerIterate.hasNext()){
				COTSInstanceNode regNode = registerIterate.next();
				
				// Fetch the value from COTS
				readType = regNode.getFieldAndMD("readType").getXMLValue().trim();
			
			}	
			
			
			//Adjustments
			COTSInstanceNode adjGrp = factDataGrp.getGroup("adjustments");
			
			BigDecimal arrAmt = BigDecimal.ZERO;
			BigDecimal lpscAmt = BigDecimal.ZERO;
			BigDecimal miscAmt = BigDecimal.ZERO;
			BigDecimal tcsAmt = BigDecimal.ZERO;
			String tcsBrAmts =" ";
			BigDecimal tcsBrAmt =  BigDecimal.ZERO;

			BigDecimal edcAmt = BigDecimal.ZERO;
			BigDecimal fcAmt = BigDecimal.ZERO;
			BigDecimal mmcAmt = BigDecimal.ZERO;
			
			// The FC, ED and MCC credit limits and their amounts are read only on this insert
			// path; the update path writes none of them.
			BigDecimal fcBrAmt = BigDecimal.ZERO;
		    BigDecimal edcBrAmt = BigDecimal.ZERO;
			BigDecimal mmcBrAmt = BigDecimal.ZERO;
			
			String fcBrAmts =" ";
			String edcBrAmts =" ";
			String mmcBrAmts =" ";
			
			
			//Fetch arrear amount
			if(!isNull(adjGrp.getNumber("ArrearAdjustmentAmount"))){
				arrAmt = adjGrp.getNumber("ArrearAdjustmentAmount");
			}
			
			//Fetch lpsc amounts
			if(!isNull(adjGrp.getNumber("LPSCAdjustmentAmount"))){
				lpscAmt = adjGrp.getNumber("LPSCAdjustmentAmount");
			}
			//Fetch MiscAmount 
			if(!isNull(adjGrp.getNumber("MISCAdjustmentAmount"))){
				miscAmt = adjGrp.getNumber("MISCAdjustmentAmount");
			}
			
			
			//Fetch tcs amount
			if(!isNull(adjGrp.getNumber("TCSAdjustmentAmount"))){
				tcsAmt = adjGrp.getNumber("TCSAdjustmentAmount");
			}
			//Fetch edc amount
			if(!isNull(adjGrp.getNumber("ElectricityDutyAmount"))){
				edcAmt = adjGrp.getNumber("ElectricityDutyAmount");
			}
			
			//Fetch FC amount
			if(!isNull(adjGrp.getNumber("FixedChargesAmount"))){
				fcAmt = adjGrp.getNumber("FixedChargesAmount");
			}
			//Fetch minimum charges amount
			if(!isNull(adjGrp.getNumber("MinimumChargesAmount"))){
				mmcAmt = adjGrp.getNumber("MinimumChargesAmount");
			}
			
			//TCS br max credit limit
			if(!isNull(adjGrp.getFieldAndMD("TCSMaxCreditLimit").getXMLValue())){
				tcsBrAmts = adjGrp.getFieldAndMD("TCSMaxCreditLimit").getXMLValue().trim();
				tcsBrAmt =  new BigDecimal(tcsBrAmts);
			}
			
			//Fetch FC max credit limit
			if(!isNull(adjGrp.getFieldAndMD("FCMaxCreditLimit").getXMLValue())){
				fcBrAmts= adjGrp.getFieldAndMD("FCMaxCreditLimit").getXMLValue().trim();
				fcBrAmt =  new BigDecimal(fcBrAmts);
			}
			//Fetch ED max credit limit
			if(!isNull(adjGrp.getFieldAndMD("EDMaxCreditLimit").getXMLValue())){
				edcBrAmts= adjGrp.getFieldAndMD("EDMaxCreditLimit").getXMLValue().trim();
				edcBrAmt =  new BigDecimal(edcBrAmts);
			}
			
			//Fetch MMC max credit limit
			if(!isNull(adjGrp.getFieldAndMD("MCCMaxCreditLimit").getXMLValue())){
				mmcBrAmts= adjGrp.getFieldAndMD("MCCMaxCreditLimit").getXMLValue().trim();
				mmcBrAmt = new BigDecimal(mmcBrAmts);
			}

		
			//intiatlize the strings of adjustment ids
			
			String arrAdjId = " ";
			String lpscAdjId =" ";
			String miscAdjId =" ";
			String tcsAdjId =" ";
			String fcAdjId =" ";
			String edcAdjId =" ";
			String mmcAdjId =" ";
			
			if(!isNull(adjGrp.getFieldAndMD("arrAdjId").getXMLValue())){
				
				 arrAdjId = adjGrp.getFieldAndMD("arrAdjId").getXMLValue().trim();
				
			}
			if(!isNull(adjGrp.getFieldAndMD("lpscAdjId").getXMLValue())){
				
				lpscAdjId = adjGrp.getFieldAndMD("lpscAdjId").getXMLValue().trim();
				
			}
			
			if(!isNull(adjGrp.getFieldAndMD("miscAdjId").getXMLValue())){
				
			      miscAdjId = adjGrp.getFieldAndMD("miscAdjId").getXMLValue().trim();
				
			}
			
			
			if(!isNull(adjGrp.getFieldAndMD("tcsAdjId").getXMLValue())){
				
				tcsAdjId = adjGrp.getFieldAndMD("tcsAdjId").getXMLValue().trim();
				
			}
			
			if(!isNull(adjGrp.getFieldAndMD("fcAdjId").getXMLValue())){
				
				fcAdjId = adjGrp.getFieldAndMD("fcAdjId").getXMLValue().trim();
				
			}
			// As in updateMasterBo, edAdjId fills edcAdjId and mccAdjId fills mmcAdjId.
			if(!isNull(adjGrp.getFieldAndMD("edAdjId").getXMLValue())){
				edcAdjId = adjGrp.getFieldAndMD("edAdjId").getXMLValue().trim();
				
			}
			if(!isNull(adjGrp.getFieldAndMD("mccAdjId").getXMLValue())){
				
				mmcAdjId = adjGrp.getFieldAndMD("mccAdjId").getXMLValue().trim();
				
			}
			
			
			//Bill IDs 
			StringBuilder prevBillStr = new StringBuilder("");

			//Fetch the latest bill id
			String prvBillId = factDataGrp.getFieldAndMD("latestBillId").getXMLValue().trim();
				prevBillStr.append(prvBillId);

			//fetch NewBillId
			String newBillId = " ";
			Date billDueDate  =null;
			if(!isNull(factDataGrp.getFieldAndMD("newBillId").getXMLValue())){
				newBillId = factDataGrp.getFieldAndMD("newBillId").getXMLValue().trim();
				logger.info(new StringBuilder("************* New Bill ID is >>>>>>>> ").append(newBillId).toString());
			Bill_Id billID = new Bill_Id(newBillId);
			Bill bill = billID.getEntity();
			billDueDate = bill.getDueDate();
			logger.info(new StringBuilder("************* New Bill ID Due Date is >>>>>>>> ").append(billDueDate).toString());
			}
		
			// Logs the values that go into the INSERT, in the order account, division, read data,
			// dates and TCS figures, with the user id first.
			logger.info(new StringBuilder("***--- ---***").append(user.getId().getIdValue().trim()).toString());
			logger.info(new StringBuilder("***--- ---***").append(acctId).toString());
			logger.info(new StringBuilder("***--- ---***").append(cisDivId).toString());
			logger.info(new StringBuilder("***--- ---***").append(readType).toString());
			logger.info(new StringBuilder("***--- ---***").append(readDateTime).toString());
			logger.info(new StringBuilder("***--- ---***").append(creDttm.getDate().toString()).toString());
			logger.info(new StringBuilder("***--- ---***").append(reject).toString());
			logger.info(new StringBuilder("***--- ---***").append(billDueDate).toString());
			logger.info(new StringBuilder("***--- ---***").append(tcsAdjId).toString());
			logger.info(new StringBuilder("***--- ---***").append(tcsBrAmt).toString());
			logger.info(new StringBuilder("***--- ---***").append(tcsAmt).toString());
				
		//Create Statment
			StringBuilder updateFaLogInsert = new StringBuilder("Insert into CM_BILLREV (BR_ID,ACCT_ID,CIS_DIVISION,USER_ID,READ_TYPE_FLG,CURR_MR_DTTM,ARR_ADJ_AMT,LPSC_ADJ_AMT,MISC_ADJ_AMT, ARR_ADJ_ID,LPSC_ADJ_ID,MISC_ADJ_ID,REVISION_BILL_ID,REVISED_BILL_ID,BO_STATUS_CD,CREATED_DTTM,REJECT_DATE,APPROVED_DT,REFER_BACK,BILLDUE_DT,BR_NARRATION,VERSION,IS_BR_ADJ_ONLY,IS_DIAL_OVER,ARR_AMT_BR,LPSC_AMT_BR,TCS_AMT_BR,TCS_ADJ_ID,TCS_ADJ_AMT,FC_AMT_BR,FC_ADJ_ID,FC_ADJ_AMT,EDC_AMT_BR,EDC_ADJ_ID,EDC_ADJ_AMT,MMC_AMT_BR,MMC_ADJ_ID,MMC_ADJ_AMT) values ");
						// Fixed values fill REFER_BACK with '', BR_NARRATION, IS_BR_ADJ_ONLY and
						// IS_DIAL_OVER with a space, and VERSION with 1. ARR_AMT_BR and
						// LPSC_AMT_BR receive arrAmt and lpscAmt a second time, while TCS_AMT_BR,
						// FC_AMT_BR, EDC_AMT_BR and MMC_AMT_BR receive the max credit limits.
						updateFaLogInsert.append(new StringBuilder("(:brId,:acctId,:cisDivId,"
						+":userId,:readType,:readDateTime,"+arrAmt+""
					  +","+lpscAmt+","+miscAmt+",:arrAdjId,:lpscAdjId,:miscAdjId,:prevBillStr"
					  +",:newBillId,:boStatus,to_date('"+creDttm.getDate().toString()+"','yyyy-mm-dd'),:reject,:apprDateStr,'',:billDueDate,' ',1,' '," +
					  		"' ',"+arrAmt+","+lpscAmt+","+tcsBrAmt+",:tcsAdjId,"+tcsAmt+","+fcBrAmt+",:fcAdjId,"+fcAmt+"," +
					  				""+edcBrAmt+",:edcAdjId,"+edcAmt+","+mmcBrAmt+",:mmcAdjId,"+mmcAmt+")").toString());
		
			
			logger.info(new StringBuilder("Inserting Entry into Br main table >>>>>>>> ").append(updateFaLogInsert).toString());
			
			  PreparedStatement updateFaLogStmt = createPreparedStatement(updateFaLogInsert.toString());
    		   
    		  updateFaLogStmt.bindString("readType", readType, null);
    		  updateFaLogStmt.bindString("arrAdjId", arrAdjId, null);
    		  updateFaLogStmt.bindString("lpscAdjId", lpscAdjId, null);
    		  updateFaLogStmt.bindString("miscAdjId", miscAdjId, null);
    		  updateFaLogStmt.bindString("prevBillStr", prevBillStr.toString(), null);
    		  updateFaLogStmt.bindString("tcsAdjId", tcsAdjId, null);
    		  updateFaLogStmt.bindString("fcAdjId", fcAdjId, null);
    		  updateFaLogStmt.bindString("edcAdjId", edcAdjId, null);
    		  updateFaLogStmt.bindString("mmcAdjId", mmcAdjId, null);
    		  updateFaLogStmt.bindDate("readDateTime",readDateTime);   
    		  updateFaLogStmt.bindDate("reject",reject);   
    		  updateFaLogStmt.bindDate("billDueDate",billDueDate);  
    		  // The placeholder named apprDateStr is bound to the apprDate date, not to the
    		  // apprDateStr string.
    		  updateFaLogStmt.bindDate("apprDateStr",apprDate);
    		  updateFaLogStmt.bindString("brId", factId.getIdValue(), null);
    		  updateFaLogStmt.bindString("acctId", acctId, null);
    		  updateFaLogStmt.bindString("cisDivId", cisDivId, null);
    		  updateFaLogStmt.bindString("userId", user.getId().getIdValue().trim(), null);
    		  updateFaLogStmt.bindString("newBillId", newBillId, null);
    		  updateFaLogStmt.bindString("boStatus", boStatus, null);
    		  // Writes the one CM_BILLREV row for this fact; the meter rows below reuse factId as
    		  // their BR_ID.
    		  updateFaLogStmt.executeUpdate();
    		   
				//Fetch badge num
				Iterator<COTSInstanceListNode> secTableRegItr =  mtrReadsGrp.getList("registers").iterator();
				String badgeNum =" ";
				if(!isNull(factDataGrp.getFieldAndMD("mtrBadgeNum").getXMLValue())){
					badgeNum = factDataGrp.getFieldAndMD("mtrBadgeNum").getXMLValue().trim();

				}
			// mrId and registerReadingId stay a single space and are written as quoted literals
			// into MR_ID and REG_READ_ID of every meter row.
			String mrId = " ";
			String registerReadingId =" ";
			String registerId =" ";
			BigDecimal reading = BigDecimal.ZERO;
			String uomCode =" ";
			String touCode = " ";
			
			String usedMtrId = null ;
			Boolean flagMtrId = false;
			
			// usedMrId chooses where the meter rows come from: with it, registers come from ci_reg
			// for the meter of that meter read; without it, from the business object's register
			// list.
			if(!isNull(factDataGrp.getFieldAndMD("usedMrId").getXMLValue())){
				flagMtrId = true;
				usedMtrId = factDataGrp.getFieldAndMD("usedMrId").getXMLValue().trim();
			}
			
			if(flagMtrId && !isNull(usedMtrId))	{
			
				logger.info(new StringBuilder("***--- MeterRead Fetched ---***").append(usedMtrId).toString());

				// Loads the meter read and reaches its meter through the meter configuration,
				// whose id selects the registers in ci_reg.
				MeterRead_Id meterReadId = new MeterRead_Id(usedMtrId);
				MeterRead mr = meterReadId.getEntity();
				
				Meter_Id mtrId = mr.getMeterConfiguration().getMeter().getId();
				
				List<SQLResultRow> regDetailsList = getRegisterDetails(mtrId);

				// registerId, uomCode and touCode are reset from each ci_reg row, except that a
				// null TOU_CD leaves touCode at the previous row's value, or a single space for
				// the first row.
				for (SQLResultRow row : regDetailsList)
			{
				String uomCd = row.getString("UOM_CD").trim();
				BigInteger seqNo = row.getInteger("READ_SEQ");
				String regID = row.getString("REG_ID").trim();
				registerId = regID;
				if(!isNull(row.getString("TOU_CD")))
				touCode = row.getString("TOU_CD").trim();
				
				logger.info(new StringBuilder("***--- seqNo Fetched ---***").append(seqNo).toString());
				logger.info(new StringBuilder("***--- uomCd Fetched ---***").append(uomCd).toString());

			
				uomCode = uomCd;
			
					Iterator<RegisterRead> itrRegread = mr.getRegisterReads().iterator();
		
				// Each register read whose sequence equals the register's READ_SEQ gives one
				// CM_BILLREV_MTR row: a register with READ_SEQ 2 takes the reading of register
				// read 2, and a register with no matching read gets no row.
				while(itrRegread.hasNext()) {
					RegisterRead regReadNode = itrRegread.next();
				
				//Use the register read with the register's read sequence
				if(regReadNode.getSeq().intValue() == seqNo.intValue())
				{
					logger.info(new StringBuilder("***--- using Sequence Equally Now ---***").append(regReadNode.getRegisterReading()).append(" Seq no").append(regReadNode.getSeq()).toString());
				
					//SET registerReading
					reading = regReadNode.getRegisterReading();
					//make insert into billrev mtr table
					StringBuilder SectableBillRev = new StringBuilder("Insert into CM_BILLREV_MTR (BR_ID,REG_ID,MTR_BDG_NBR,UOM_CD,REG_READ,MR_ID,REG_READ_ID,TOU_CD,VERSION) values ");
							SectableBillRev.append(new StringBuilder("(:brId,:registerId,:badgeNum,"
										+ ":uomCode,"+reading+",'"+mrId+"','"+registerReadingId+"',:touCode,'1')").toString());
						
						
							logger.info(new StringBuilder("Inserting Entry into Br Second table >>>>>>>> ").append(SectableBillRev).toString());
							PreparedStatement SectableBillRevPs = createPreparedStatement(SectableBillRev.toString());
							SectableBillRevPs.bindString("registerId", registerId, null);
							SectableBillRevPs.bindString("badgeNum", badgeNum, null);
							SectableBillRevPs.bindString("uomCode", uomCode, null);
							SectableBillRevPs.bindString("touCode", touCode, null);
							SectableBillRevPs.bindString("brId", factId.getIdValue(), null);
							SectableBillRevPs.executeUpdate();
						
				}
				}
				
			}
			}
			
			// Fallback with no usedMrId: one meter row per entry of the business object's register
			// list, with TOU_CD written as ''. A field missing from an entry keeps the previous
			// entry's value, or its initial value for the first entry.
			if(!flagMtrId){
				while(secTableRegItr.hasNext()){
					COTSInstanceListNode secTableRegNode = secTableRegItr.next();
				
					if(!isNull(secTableRegNode.getFieldAndMD("registerId").getXMLValue())){
						registerId = secTableRegNode.getFieldAndMD("registerId").getXMLValue().trim();

					}
				
					if(!isNull(secTableRegNode.getNumber("reading"))){
						reading = secTableRegNode.getNumber("reading");

					}
					
					if(!isNull(secTableRegNode.getFieldAndMD("uomCode").getXMLValue())){
						uomCode = secTableRegNode.getFieldAndMD("uomCode").getXMLValue().trim();

					}
					//make insert into billrev other table
					
					StringBuilder SectableBillRev = new StringBuilder("Insert into CM_BILLREV_MTR (BR_ID,REG_ID,MTR_BDG_NBR,UOM_CD,REG_READ,MR_ID,REG_READ_ID,TOU_CD,VERSION) values ");
					SectableBillRev.append(new StringBuilder("(:brId,:registerId,:badgeNum,"
								+ ":uomCode,"+reading+",'"+mrId+"','"+registerReadingId+"','','1')").toString());
				
				
					logger.info(new StringBuilder("Inserting Entry into Br Second table >>>>>>>> ").append(SectableBillRev).toString());
					PreparedStatement SectableBillRevPs = createPreparedStatement(SectableBillRev.toString());
					SectableBillRevPs.bindString("registerId", registerId, null);
					SectableBillRevPs.bindString("badgeNum", badgeNum, null);
					SectableBillRevPs.bindString("uomCode", uomCode, null);
					SectableBillRevPs.bindString("brId", factId.getIdValue(), null);
					SectableBillRevPs.executeUpdate();

				}
			}
			
			
}
	}







}
