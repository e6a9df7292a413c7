/*
 * Enter-status algorithm that bills a security deposit off-cycle for the case's account. invoke
 * reads the requested amount from the case's REQ_SEC characteristic. setDepositFee then writes
 * that amount as the total amount to bill on the account's first cash-deposit service agreement of
 * service type M and keeps that agreement in depositSA. When an agreement is found, an off-cycle
 * bill generator is added in PENDING and updated to COMPLETE, and the resulting bill's id and date
 * go to CM_ASD_Review for the account. Otherwise securityDepositReqd is raised. A failing bill
 * step sets chkFlag false and stores a parsed error text in CM_ASD_Review instead.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmGenAsdOffCycBill_Impl extends CmGenAsdOffCycBill_Gen implements EnterStatusAlgorithmSpot {
	Logger logger = LoggerFactory.getLogger(CmGenAsdOffCycBill_Impl.class);
    /**
     * Set by setCase; invoke reads the account from it, so setCase must come first.
     */
    ToDoCase toDoCase=null;
    /**
     * Created fresh in each invoke and used only to read the case characteristic.
     */
    CCBUtils ccbUtils = null;
    Account acct = null;
    /**
     * Assigned only in setDepositFee; generateOffCycleBill reads its id for the saId element, and
     * invoke treats null as no deposit agreement found.
     */
    ServiceAgreement depositSA = null;
    /**
     * Starts true; only the catch blocks of generateOffCycleBill and completeOffCycleBill set it
     * false, and invoke uses it to choose how the bill is located and dated.
     */
    Boolean chkFlag = true;
	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase=paramToDoCase;
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
		
	}

	@Override
	public void invoke() {
		logger.info("***--- Start Of Invoke Method ---***");
		ccbUtils =  new CCBUtils();
		acct = toDoCase.getAccountId().getEntity();	
		// The amount arrives as a string from the case characteristic of type REQ_SEC and is
		// parsed later, in setDepositFee.
		String totAmount = ccbUtils.getCaseCharVal(new CharacteristicType_Id("REQ_SEC").getEntity(), toDoCase);
		logger.info("***--- totAmount Fetched ---***"+totAmount);
		// Has to run before the null check below, because it is the only place depositSA is
		// assigned.
		setDepositFee(totAmount, acct.getId().getIdValue());
		if(!isNull(depositSA)){
			logger.info("***---Deposit Sa Fetched ---***"+depositSA.getId().getIdValue());
			String offCyclBillId = generateOffCycleBill(acct.getId().getIdValue());
			logger.info("***---offCyclBillId Generated ---***"+offCyclBillId);
			// Completion is keyed by the generator id from the add step; the bill itself is found
			// afterwards through that same id.
			completeOffCycleBill(acct.getId().getIdValue(),offCyclBillId);
			logger.info("***---offCyclBillId Completed ---***"+offCyclBillId);
			StringBuilder str = new StringBuilder("");
			// When both steps succeeded, the bill is looked up by generator id and its bill date
			// is recorded.
			if (chkFlag){
				str.append("from Bill bill where bill.offCycleBillGeneratorId = '"+offCyclBillId.trim()+"'");
				@SuppressWarnings("unchecked")
				Query<Bill> query = createQuery(str.toString());
				// Takes the first bill with that generator id; the id is then reloaded as an
				// entity to read its bill date.
				String billId = query.firstRow().getId().getIdValue();
				updateRecord(billId,new Bill_Id(billId).getEntity().getBillDate().toString(),acct.getId().getIdValue());
			}else{
				// After a failure the bill may or may not exist: a bill is searched for only when
				// a generator id came back, and only a found bill is recorded, dated by the date
				// part of its creation time. Example: generation throws, the id is null, and
				// nothing is updated here; only the catch's error text remains.
				logger.info("***---Updating table when Error is In OffCycle ---***");
				String billId = "";
				if (!StringUtilities.isBlankOrNull(offCyclBillId)) {
				str.append("from Bill bill where bill.offCycleBillGeneratorId = '"+offCyclBillId.trim()+"'");
				@SuppressWarnings("unchecked")
				Query<Bill> query = createQuery(str.toString());
				if (!isNull(query.firstRow())) {
					 billId = query.firstRow().getId().getIdValue();
				}
				}
				if (!StringUtilities.isBlankOrNull(billId))
					updateRecord(billId,new Bill_Id(billId).getEntity().getCreationDateTime().getDate().toString(),acct.getId().getIdValue());
			}
		}else{
			logger.info("***---Deposit Sa not Found---***");
			// Raised when setDepositFee matched no service agreement on the account.
			addError(MessageRepository.securityDepositReqd());
		}
		
	}
	
	/**
	 * Writes the bill id and date into every CM_ASD_Review row whose ACCT_ID equals acctId; all
	 * three values are bound as strings, so the date keeps its toString text form.
	 */
	private void updateRecord(String s,String dt,String acctId){
		logger.info("***---Into updateRecord Method---***");
		StringBuilder str = new StringBuilder("UPDATE CM_ASD_Review SET  OFF_CYC_BILL_NO = :billId , OFF_CYC_BILL_DTTM = :billDate WHERE ACCT_ID = :acctId ");
		PreparedStatement prepStatement = createPreparedStatement(str.toString());
		prepStatement.bindString("billId", s, null);
		prepStatement.bindString("billDate", dt, null);
		prepStatement.bindString("acctId", acctId, "ACCT_ID");
		prepStatement.executeUpdate();
	}
	
	/**
	 * Builds a C1-OffCycleBillGenerator request and adds it through BusinessObjectDispatcher,
	 * returning the offCycleBillGeneratorId from the response, or null when the add throws.
	 */
	private String generateOffCycleBill(String acctId){
		logger.info("***---Into generateOffCycleBill Method---***");
		String offCycleGeneratorId = null;
		try{
			new DateFormat("yyyy-mm-dd");
			org.dom4j.Document offCycleBillDocReq = DocumentHelper.createDocument();
			org.dom4j.Document offCycleBillDocRes = DocumentHelper.createDocument();
			// The request root and the bo element both carry the business object name.
			Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
		//	bo  
			Element refinementStatus = reqRoot.addElement("bo");
			refinementStatus.addText("C1-OffCycleBillGenerator");
		//	accountId  	
			Element accountId = reqRoot.addElement("accountId");
			accountId.addText(acctId);
		//	boStatus    
			Element boStatus = reqRoot.addElement("boStatus");
			// Created in PENDING; completeOffCycleBill later moves the same generator to COMPLETE.
			boStatus.addText("PENDING");
		//	statateTime   
			Element statateTime = reqRoot.addElement("statateTime");
			statateTime.addText(getSystemDateTime().toString());
		//	saInfo 	    
			Element saInfo = reqRoot.addElement("saInfo");
		//	saList
			Element saList = saInfo.addElement("saList");
		//	saId  	                            
			Element saId = saList.addElement("saId");
			// The deposit agreement found by setDepositFee is the only saId entry, so depositSA
			// must be non-null by this point.
			saId.addText(depositSA.getId().getIdValue().toString());
		//	generateInfo                     
			Element generateInfo = reqRoot.addElement("generateInfo");
		//	cutoffDate 	                       
			Element cutoffDate = generateInfo.addElement("cutoffDate");
			// Cutoff, accounting and bill dates all use the date part of the current system time.
			cutoffDate.addText(getSystemDateTime().getDate().toString());
		//	accountingDate 	
			Element accountingDate = generateInfo.addElement("accountingDate");
			accountingDate.addText(getSystemDateTime().getDate().toString());
		//	allowEstimate 	
			Element allowEstimate = generateInfo.addElement("allowEstimate");
			allowEstimate.addText(Bool.FALSE.toString());
			
			Element billingOption = generateInfo.addElement("billingOption");
			billingOption.addText(Bool.TRUE.toString());
		//	billDate  
			Element billDate = generateInfo.addElement("billDate");
			billDate.addText(getSystemDateTime().getDate().toString());
		//	Generating Bill 
				offCycleBillDocRes   =  BusinessObjectDispatcher.add(offCycleBillDocReq );
				Element updaterequestRoot = offCycleBillDocRes.getRootElement();
				// Read from the response root; dom4j's elementText gives null when the element is
				// absent.
				offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
					logger.info("***---offCycle bill id ---***"+offCycleGeneratorId);
		}catch (Exception e) {
			// Tells invoke to take the error path.
			chkFlag = false;
			// Example: a message "X Description: Bad value Table: CI_BILL" splits into two parts;
			// the second, trimmed, splits on "Table:" and leaves "Bad value " as the stored text.
			// With no Description: marker, or nothing after it, split yields one part, which is
			// replaced by the fixed text.
			String[] msgParts =  e.getMessage().toString().trim().split("Description:");
			if (msgParts.length > 1 && !StringUtilities.isEmptyOrNull(msgParts[1])){
				msgParts = msgParts[1].trim().split("Table:");
			}else{
				msgParts[0] = "Error in Generating OffCycle";
			}
			logger.info("***---Into updateRecord Gen Error Method---***"+msgParts[0]);
			// Stores the error text against the account's CM_ASD_Review rows, leaving the bill
			// columns untouched.
			StringBuilder str = new StringBuilder("UPDATE CM_ASD_Review SET  CASE_BULK_ERROR_MSG = :errorMsg WHERE ACCT_ID = :acctId ");
			PreparedStatement prepStatement = createPreparedStatement(str.toString());
			prepStatement.bindString("errorMsg", msgParts[0], null);
			prepStatement.bindString("acctId", acctId, "ACCT_ID");
			prepStatement.executeUpdate();
		}return offCycleGeneratorId;
	}
	
	/**
	 * Moves the generator named by offCycleGeneratorId to COMPLETE through
	 * BusinessObjectDispatcher.update, resending bo and accountId with it.
	 */
	private void completeOffCycleBill(String acctId,String offCycleGeneratorId){
		logger.info("***---Into completeOffCycleBill Method---***");
		try{
			org.dom4j.Document completeOffCycBillreq = DocumentHelper.createDocument();
			org.dom4j.Document completeOffCycBillres = DocumentHelper.createDocument();
			
			Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");
		//	offCycleBillGeneratorId                          
			Element offCycleBillGeneratorId = updateRequestRoot.addElement("offCycleBillGeneratorId");
			offCycleBillGeneratorId.addText(offCycleGeneratorId);
	     //	bo                    
			Element bo = updateRequestRoot.addElement("bo");
			bo.addText("C1-OffCycleBillGenerator");
			//	accountId   
			Element accountId = updateRequestRoot.addElement("accountId");
			accountId.addText(acctId);
			//	boStatus   
			Element boStatus = updateRequestRoot.addElement("boStatus");
			boStatus.addText("COMPLETE");
			//	statusDateTime
			Element statusDateTime = updateRequestRoot.addElement("statusDateTime");
			statusDateTime.addText(getSystemDateTime().toString());
			//	completing Bill
			completeOffCycBillres = BusinessObjectDispatcher.update(completeOffCycBillreq);
			System.out.println("Response Element -->" + completeOffCycBillres.asXML());
		}catch (Exception e) {
			chkFlag = false;
			// Same message parsing as in generateOffCycleBill; only the fallback text differs.
			String[] msgParts =  e.getMessage().toString().trim().split("Description:");
			if (msgParts.length > 1 && !StringUtilities.isEmptyOrNull(msgParts[1])){
				msgParts = msgParts[1].trim().split("Table:");
			}else{
				msgParts[0] = "Error in Completing OffCycle";
			}
			logger.info("***---Into updateRecord Comp Error Method---***"+msgParts[0]);
			StringBuilder str = new StringBuilder("UPDATE CM_ASD_Review SET  CASE_BULK_ERROR_MSG = :errorMsg WHERE ACCT_ID = :acctId ");
			PreparedStatement prepStatement = createPreparedStatement(str.toString());
			prepStatement.bindString("errorMsg", msgParts[0], null);
			prepStatement.bindString("acctId", acctId, "ACCT_ID");
			prepStatement.executeUpdate();
		}
		// Logged after the catch as well, so it appears whether or not completion failed.
		logger.info("offCycle bill Completed");
	}
	
	/**
	 * Lists the account's service agreements and stops at the first whose service type id,
	 * trimmed, equals M ignoring case and whose type has the cash-deposit special role; with no
	 * match depositSA keeps its previous value.
	 */
	private void setDepositFee(String totalDepAmount,String acctId){
		logger.info("***--- Start Of setDepositFee Method ---***");
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account");
		saQuery.bindEntity("account",new Account_Id(acctId).getEntity());
		// first cash deposit SA of service type M gets the requested amount
		for(ServiceAgreement serviceAgreement:saQuery.list()){
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M")){
				if(serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()){
					depositSA = serviceAgreement;
					depositSA.getTotalAmountToBill().getAmount();
								// The agreement is reloaded by id, its DTO copied out, the total
								// amount to bill replaced, and the DTO written back with setDTO.
								ServiceAgreement_Id said = new ServiceAgreement_Id(depositSA.getId().getIdValue());
								ServiceAgreement_DTO sadto = said.getEntity().getDTO();
								// The amount string is parsed as an ICU BigDecimal and paired with
								// the fixed currency INR; for example a REQ_SEC value of 5000
								// gives 5000 INR. A non-numeric string makes the constructor
								// throw.
								Money depAmt1 = new Money(new BigDecimal(totalDepAmount),new Currency_Id("INR"));
								sadto.setTotalAmountToBill(depAmt1);
								said.getEntity().setDTO(sadto);						
							break;
				}
			}
		}
	}
	

}
