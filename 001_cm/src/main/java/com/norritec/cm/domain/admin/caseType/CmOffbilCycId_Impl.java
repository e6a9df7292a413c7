package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Enter-status algorithm. If the case's account has a deposit SA, it generates and completes an
 * off-cycle bill for that SA and stores the bill number and date on the account's CM_ASD_REVIEW
 * rows. Without a deposit SA it adds the security-deposit-required error and bills nothing.
 */
public class CmOffbilCycId_Impl extends CmOffbilCycId_Gen implements EnterStatusAlgorithmSpot
{
	 public static Logger logger = LoggerFactory.getLogger(CmOffbilCycId_Impl.class);
	 /**
	  * Set by setCase before invoke runs; invoke reads the account from it.
	  */
	 ToDoCase toDoCase = null;
	 Account_Id accountId = null;
	 String billId = null;

	//This method returns no next case status.
	@Override
	public String getNextCaseStatus() {
		// Returns null here and in the next two methods, so this algorithm never moves the case on
		// by itself.
		return null;
	}
	//This method returns no next transition condition.
	@Override
	public String getNextTransCondition() {
		return null;
	}
	//This method returns no auto transition flag.
	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}
	//This method sets the case
	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}
	//This method sets the case original status
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}
	//This method will implement the logic for the algorithm spot
	@Override
	public void invoke() {
		// The case must carry an account; the id is trimmed before it is used in lookups and in
		// the SQL binds.
		String acctid = toDoCase.getAccountId().getIdValue().trim();
		logger.info("AcctId-----*****"+acctid);
		CCBUtils ccbutil = new CCBUtils();
		ServiceAgreement_Id depsa = ccbutil.getDepositSA(acctid);
		String depSA = depsa != null ? depsa.getIdValue() : null;
		logger.info("Deposite SA-----*****"+depSA);
		if(depsa!=null){
			// The order matters: the generator is added as PENDING, then moved to COMPLETE under
			// the same id, and only after that is the bill looked up by that generator id.
			String offcyclebillid = generateOffCycleBill(acctid,depSA.trim());//Generate Off Cycle Bill.
			completeOffCycleBill(acctid,offcyclebillid);//Complete off Cycle Bill
			logger.info(" Fetching billId wrt offcyclebillid ----************");
			// getBILLID returns an empty string, not null, when no CI_BILL row has this generator
			// id.
			billId = getBILLID(offcyclebillid);//Fetch the generated bill Id
			logger.info(" billId----************"+billId);
			Bill_Id BillId = new Bill_Id (billId.trim());
			// The stored date is the bill's own bill date, read from the Bill entity, not the
			// system date sent in the request.
			Date billdate=BillId.getEntity().getBillDate();
			logger.info("billdate------********"+billdate);
			logger.info("updating UPDATEOFFCYCBILLNO , UPDATEOFFCYCBILLNO");
			UpdateOffCycBillNo(acctid,billId,billdate);
			logger.info("updated UPDATEOFFCYCBILLNO and UPDATEOFFCYCBILLNO ");
		}
		else {
			logger.info("Desposite SA not found");
			addError(MessageRepository.securityDepositReqd());
		}
	}

	//This method generate off Cycle Bill for the account
	private String generateOffCycleBill(String acctId, String depSA)
	{
		// Adds a C1-OffCycleBillGenerator in PENDING status for the one deposit SA. The cutoff,
		// accounting and bill dates are all today's system date. Returns the new generator id read
		// from the response.
		logger.info("***---Into generateOffCycleBill Method---***");
		String offCycleGeneratorId = null;
		try{
			DateFormat date = new DateFormat("yyyy-mm-dd");

			Document offCycleBillDocReq = DocumentHelper.createDocument();
			Document offCycleBillDocRes = DocumentHelper.createDocument();        
			//Elements in offCycleBillDocReq
			Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
			Element bo = reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			Element acctidElmt = reqRoot.addElement("accountId").addText(acctId);
			Element boStatus = reqRoot.addElement("boStatus").addText("PENDING");
			Element datetime = reqRoot.addElement("statateTime").addText(getSystemDateTime().toString());

			Element saInfo = reqRoot.addElement("saInfo");//<saInfo>
			Element saList = saInfo.addElement("saList");//<saList>
			Element saId = saList.addElement("saId").addText(depSA);
			Element generateInfo = reqRoot.addElement("generateInfo");//<generateInfo>
			Element cutoffDate = generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
			Element accountingDate = generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
			// Estimates are not allowed, and billingOption is sent as true.
			Element allowEstimat = generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
			Element useMaintenInfo = generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
			Element billDate = generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());
			//Calling add method for to create new OffCycleBill via api.
			offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);

			Element updaterequestRoot = offCycleBillDocRes.getRootElement();
			offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
			logger.info("***---offCycle bill id ---***"+offCycleGeneratorId);


		}catch(Exception e){
			logger.info("***---Into Exception of Generating Offcycle ---***"+e.getMessage());
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
		}
		// Any exception caught above is logged and thrown again, so this is reached only after the add call returned.
		return offCycleGeneratorId;
	}
	
	//below methid used to complete the offcycle billl generated for the account.
	private void completeOffCycleBill(String acctId, String offCycleGeneratorId)
	{
		// Updates the generator added above to COMPLETE. Exceptions are printed and thrown again, so
		// invoke carries on only if this succeeds.
		logger.info("***---Into completeOffCycleBill Method---***");
		try{
			// Initialize C1-OffCycleBillGenerator Request document and response docoment.
			Document completeOffCycBillreq = DocumentHelper.createDocument();
			Document completeOffCycBillres = DocumentHelper.createDocument();    
			
			//Basic C1-OffCycleBillGenerator outer level elements 
			Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");
			Element offCycleBillGeneratorId = updateRequestRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
			Element bo = updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			Element acctidElmt = updateRequestRoot.addElement("accountId").addText(acctId);
			Element boStatus = updateRequestRoot.addElement("boStatus").addText("COMPLETE");
			Element statusDateTime = updateRequestRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
			
			//Method to update C1-OffCycleBillGenerator Document
			completeOffCycBillres = BusinessObjectDispatcher.update(completeOffCycBillreq);
			System.out.println("Response Element -->"+completeOffCycBillres.asXML());
		}catch(Exception e){
			e.printStackTrace();
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
		}
		logger.info("offCycle bill Completed");
	}
	
	//This method fetches the bill Id created by the given off cycle bill generator.
	@Override
	public String getBILLID(String offCycleGeneratorId){
		// When several bills share the generator id, firstRow means only one of them is returned.
		String billID = "";
		StringBuilder queryString = new StringBuilder();
		queryString.append("Select BILL_ID from CI_BILL ");
		queryString.append( " where OFFCYC_BGEN_ID=:offCycleGenId");
		PreparedStatement spStatusPreStmt =  createPreparedStatement(queryString.toString()); 
		spStatusPreStmt.bindString("offCycleGenId", offCycleGeneratorId, null);
		SQLResultRow sqlResultRow = spStatusPreStmt.firstRow();
		if(notNull(sqlResultRow)){
			billID = sqlResultRow.getString("BILL_ID").trim();
			logger.info(" billId----************"+billID);
		}
		return billID;
	}
	
	//this method is use to update Off Cycle Bill number in CM_ASD_REVIEW table.
	private void UpdateOffCycBillNo(String acctid,String billId,Date billIddate){
		// Updates every CM_ASD_REVIEW row for the account. If the account has none, nothing
		// changes and no error is raised.
		logger.info("updatating OFF_CYC_BILL_NO");
		StringBuilder querystring = new StringBuilder();
		querystring.append("Update CM_ASD_REVIEW ");
		querystring.append(" SET OFF_CYC_BILL_NO=:billId " );
		querystring.append( " ,OFF_CYC_BILL_DTTM=:billDate " );
		querystring.append( " WHERE ACCT_ID=:acctId");
		PreparedStatement spStatusPreStmt =  createPreparedStatement(querystring.toString()); 
		spStatusPreStmt.bindString("billId", billId, null);
		// The bill date is bound as its string form, not as a date type.
		spStatusPreStmt.bindString("billDate", String.valueOf(billIddate), null);
		spStatusPreStmt.bindString("acctId", acctid, null);
		spStatusPreStmt.executeUpdate();
		logger.info("updated OFF_CYC_BILL_NO");
	}
}
