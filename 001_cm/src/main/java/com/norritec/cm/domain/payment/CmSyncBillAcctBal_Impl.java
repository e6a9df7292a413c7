/*
 * On bill completion, checks whether the bill's account is a prepaid smart-meter account with a
 * regular bill. If so, it reads the service agreement, its latest bill segment and the account's
 * outstanding balance. It then records a sync row, sends a SOAP balance request through CmCallWS
 * and sets the row's status from the reply. invoke depends on billData being set first through
 * setBillData, and isSmartMtr must fill isPrePaidSmartMtr before the sync test. The account and
 * balance are kept in fields so the later status updates can use them.
 */
package com.norritec.cm.domain.payment;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.support.context.HostSettings;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.newConnection.CmCallWS;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * MDM syncs the Prepaid Consumer when an event out occurs on Bill Complete as it impacts the Acct Balance.
 * Algorithm Spot :  Customer Class Bill Complete
 *
 */
public class CmSyncBillAcctBal_Impl extends CmSyncBillAcctBal_Gen  implements CustomerClassBillCompletionAlgorithmSpot {
	
    private static final Logger logger = LoggerFactory.getLogger(CmSyncBillAcctBal_Impl.class);
	
	/**
	 * Recreated on each sync inside invoke, so its value outside a call carries nothing.
	 */
	CmCallWS callWs = null;
	CCBUtils ccbUtils = null;
	Account account = null;
	
    String bo = "CMSMPREPAYSYNC";
    String outboundMessageTyp = "CMPREPAYSYNC";
    String externalSystem = "CM_PRPAID_SM_PAYSYNC";
    
    /**
     * Set in invoke and reused as part of the match key when the sync row's status is updated.
     */
    BigDecimal accountCurrentBalance = null;
    /**
     * Filled by isSmartMtr from the business service reply; only a trimmed, case-insensitive "S"
     * starts the sync.
     */
    String isPrePaidSmartMtr = null;
    String utilitySaId = null;
    /**
     * Passed to ccbUtils.getSAId as an extra condition so that only service agreements with these
     * status codes are picked.
     */
    String sqQueryCon = " AND CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
    /**
     * Supplied by the framework through setBillData before invoke runs; invoke dereferences it at
     * once, so it must not be null then.
     */
    BillData billData = null;
   
	@Override
	public Bool getAllowBillReopen() {
		return Bool.TRUE;
	}

	@Override
	public BillData getBillData() {
		return this.billData;
	}
	
	/**
	 * The accounting date, bill date and currency given by the framework are ignored; invoke takes
	 * the date from the bill's creation time instead.
	 */
	@Override
	public void setAccountingDate(Date accountingDate) {
	}

	@Override
	public void setBillData(BillData billData) {
		this.billData = billData;
	}

	@Override
	public void setBillDate(Date billDate) {
	}

	@Override
	public void setCurrency(Currency currency) {
	}
	
    @Override
    public void invoke() {
    	
    	logger.info("***--Startof Invoke Function ---***");
    	ccbUtils = new CCBUtils();
		Bill_Id billId = billData.getBillDTO().getId();
		logger.info(new StringBuilder().append("***--- Bill_Id Fetched ---***").append(billId.getIdValue().trim()).toString());
		// The account is read from the bill entity, not from billData, and kept in a field for the
		// status updates.
		account = billId.getEntity().getAccount();
		logger.info(new StringBuilder().append("***--- account Fetched ---***").append(account.getId().getIdValue()).toString());
		// Only the date part of the bill's creation timestamp is kept; it becomes FT_DTTM in the
		// inserted row.
		Date billDate = billId.getEntity().getCreationDateTime().getDate();
		logger.info(new StringBuilder().append("***--- billDate ---***").append(billDate).toString());
		// Runs before the sync test because that test reads the isPrePaidSmartMtr field set here.
		isSmartMtr(account.getId().getIdValue());
		logger.info(new StringBuilder().append("***--- isPrePaidSmartMtr ---***").append(isPrePaidSmartMtr).toString());
		
		// Only regular (not off-cycle) bills of prepaid smart meter accounts are synced
		if(isOnlineConnection() && notNull(isPrePaidSmartMtr) && "S".equalsIgnoreCase(isPrePaidSmartMtr.trim()) && StringUtilities.isBlankOrNull(billId.getEntity().getOffCycleBillGeneratorId()) ) {
				
			// Any exception in here is only logged, so a failed sync never stops bill completion;
			// a row already inserted with status P stays P.
			try {
				callWs = new CmCallWS();
				String saId =  ccbUtils.getSAId(account, sqQueryCon);
				logger.info(new StringBuilder().append("***--- saId Fetched ---***").append(saId).toString());
				// Returns null when the service agreement has no bill segment in the listed
				// statuses; the next line then throws and the outer catch logs it.
				BillSegment_Id bsegId = fetchLastBsegEndDt(saId);
				logger.info(new StringBuilder().append("***--- bsegId Fetched ---***").append(bsegId.getIdValue().trim()).toString());
				Date  bsegEndDate = bsegId.getEntity().getEndDate();
				logger.info(new StringBuilder().append("***--- bsegEndDate Fetched ---***").append(bsegEndDate).toString());
				accountCurrentBalance = ccbUtils.getOutstngAmnt(account.getId().getIdValue());
				logger.info(new StringBuilder().append("***--- Account Current Balance Fetched ---***").append(accountCurrentBalance).toString());
							
				String processing="F1RT"; 
				// The row is inserted with status P before the call so that updateInsRecord has a
				// row to change to C or E afterwards.
				updateRecord(account.getId().getIdValue(), accountCurrentBalance.toString(), saId,bsegEndDate, "P",billDate);
				Document responseDoc = null;
			
				String outMessageId = callWs.createOutMessageId();
				StringBuilder  stringBuilder = new StringBuilder("");
				logger.info(new StringBuilder().append("***--- outMessageId Generated ---***").append(outMessageId).toString());
				// The process timestamp is sent as dd-MM-yyyy HH:mm:ss and the segment end date as
				// dd-MM-yyyy.
				stringBuilder=buildXML(accountCurrentBalance.toString(), saId, getProcessDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")), bsegEndDate.toString(new DateFormat("dd-MM-yyyy")));
				logger.info(new StringBuilder().append("***--- buildXML Fetched ---***").append(stringBuilder.length()).toString());
				responseDoc = callWs.callWebservice(bo, outMessageId, outboundMessageTyp,  externalSystem,  stringBuilder, processing);
				String response="";
				
				Element responseRootElement = responseDoc.getRootElement();
				if (notNull(responseRootElement)) {
					logger.info("***-- Response Acquired---***");
					// The reply carries the real answer as text in xmlResponse, which is parsed
					// again as its own XML document below.
					Element responseElement = responseRootElement.element("xmlResponse");
					if(notNull(responseElement)) {
						response = responseElement.getText();
						logger.info(new StringBuilder().append("***---Response Object :  ---***").append(response).toString());
							Document doc = null;
							try {
								// A parse failure, or a reply without a Status node (getText on
								// null throws), lands in the catch and sets status E.
								doc = DocumentHelper.parseText(response);
								if(notNull(doc)) {
									logger.info(new StringBuilder().append("***---Doc Not Null ---***").append(doc).toString());
									logger.info(new StringBuilder().append("***---Doc Not Null ---***").append(doc.selectSingleNode("//Status").getText()).toString());
									// The Status value is only logged, not compared, so any
									// parseable reply that has a Status node sets status C.
									updateInsRecord("C", account.getId().getIdValue(), accountCurrentBalance.toString());
								}
					} catch (Exception e) {
						updateInsRecord("E", account.getId().getIdValue(), accountCurrentBalance.toString());
						logger.info(new StringBuilder().append("***---exception Message ---***").append(e.getMessage()).toString());
					}
									
							}
				}//End of Outer If 
				} catch (Exception e) {
					logger.info(new StringBuilder().append("***---exception in Bigger Try Message ---***").append(e.getMessage()).toString());
				}
		}
	}
    
    
   
    /**
     * Builds the SOAP request carrying the prepaid balance of the service agreement.
     */
    private StringBuilder buildXML(String amount, String saId, String credttm, String bsegEndDate) {
  	  	  	
  	    // Credentials are read from host settings on each call; an unset setting yields an empty
  	    // element rather than an error.
  	    StringBuilder xmlMsg = new StringBuilder(); 
		    
		xmlMsg.append ("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append ("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		xmlMsg.append ("xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\" ");
		xmlMsg.append ("xmlns:prep=\"http://xmlns.utility.example/Schema/PrepaidBalance/1.0/PrepaidBalance.xsd\">");
        
		xmlMsg.append("\n<soapenv:Header>");
        xmlMsg.append("\n<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");						
        xmlMsg.append("\n<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
        xmlMsg.append("\n<wsse:Username>").append(HostSettings.get("prepaid.ws.user", "")).append("</wsse:Username>");
        xmlMsg.append("\n<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">").append(HostSettings.get("prepaid.ws.password", "")).append("</wsse:Password>");
        xmlMsg.append("\n</wsse:UsernameToken>");
        xmlMsg.append("\n</wsse:Security>");
        xmlMsg.append("\n<com:TransactionReference>");
        xmlMsg.append("\n<com:SourceSystemId>SRCPREPAID</com:SourceSystemId>");
        xmlMsg.append("\n<com:TxID>SMS</com:TxID>");
        xmlMsg.append("\n<com:BusinessID>PREPAID</com:BusinessID>");
        xmlMsg.append("\n</com:TransactionReference>");
        xmlMsg.append("\n</soapenv:Header>");
        
		xmlMsg.append( "\n<soapenv:Body>");
        xmlMsg.append("\n<prep:PrepaidBalanceReq>");
        xmlMsg.append("\n<prep:BalanceAmt>").append(amount).append("</prep:BalanceAmt>");
        xmlMsg.append("\n<prep:LastSegmentDt>").append(bsegEndDate).append("</prep:LastSegmentDt>");
        // Sent empty on every request.
        xmlMsg.append("\n<prep:UsageSubBalSyncId></prep:UsageSubBalSyncId>");
        xmlMsg.append("\n<prep:SA>").append(saId).append("</prep:SA>");
        xmlMsg.append("\n<prep:CREDTTM>").append(credttm).append("</prep:CREDTTM>");
        xmlMsg.append("\n</prep:PrepaidBalanceReq> ");
        xmlMsg.append("\n</soapenv:Body> ");
        xmlMsg.append("\n</soapenv:Envelope>");
        
        return xmlMsg;
          
    }
    
   // Calls the business service that tells whether the account is prepaid with a smart meter
   private void isSmartMtr(String accountIdParam)
   {
   	// The request root is named after the business service to run, with the account id as its only
   	// input.
   	Document request = DocumentHelper.createDocument();
       Element root = request.addElement("CMCHKSMTPRE-BS");
       root.addElement("acctId").addText(accountIdParam);
       logger.info("Invoking Business service to check meter is smart meter ");
       Document result = BusinessServiceDispatcher.execute(request);
       logger.info("Business Service Invoked  >>>>>>  ");
       root = result.getRootElement();
       // valueOf returns an empty string when the reply lacks the element, so the flag is then
       // non-null but fails the "S" test.
       isPrePaidSmartMtr = root.valueOf("isPrepaidandSMT");
       utilitySaId = root.valueOf("saId");
       logger.info("utilitySaId>>>>>>>>>>>> "+utilitySaId);
   }
        
    @Override
    public  BillSegment_Id fetchLastBsegEndDt(String saId) {
		logger.info("***--- Start of fetchLastBsegEndDt Function ---***");
		StringBuilder queryText = new StringBuilder("");
		BillSegment_Id bsegStr = null;

		queryText.append(
				"from BillSegment bseg where bseg.serviceAgreement.id = :saId and bseg.billSegmentStatus IN ('30','40','50','70')");

		Query<QueryResultRow> query = createQuery(queryText.toString());
		query.bindId("saId", new ServiceAgreement_Id(saId));
		query.addResult("bsegEndDate", "bseg.endDate");
		query.addResult("bsegId", "bseg.id");
		// Descending order puts the latest end date first, so firstRow gives the newest segment.
		query.orderBy("bsegEndDate", -1);

		if (!isNull(query.firstRow())) {

			BillSegment_Id bsegId = query.firstRow().getId("bsegId", BillSegment.class);
			bsegStr = bsegId;
			
		}

		return bsegStr;

	}

    @Override
    public BusinessObjectInstance callWebserviceWithBo(String businessObjectName, String outboundMessageType,
    		String externalSystem, String processing, String amount, String sa, String bsegId) {

    	DocumentHelper.createDocument();
    	BusinessObjectInstance boInstance = BusinessObjectInstance.create(bo);
    	Document responseDoc =null;
        boInstance.getFieldAndMD("notificationExternalId").setXMLValue(externalSystem);
        boInstance.getFieldAndMD("type").setXMLValue(outboundMessageType);
        boInstance.getFieldAndMD("processingMethod").setXMLValue(processing);

        COTSInstanceNode xmlSrc = boInstance.getGroup("xmlSource");
        
        xmlSrc.getFieldAndMD("LastSegmentDt").setXMLValue(bsegId);
        xmlSrc.getFieldAndMD("SA").setXMLValue(sa);
        xmlSrc.getFieldAndMD("BalanceAmt").setXMLValue(amount);
        xmlSrc.getFieldAndMD("CREDTTM").setXMLValue(getProcessDateTime().toString());
        
       // add stores the instance, and the stored instance it returns is what the caller gets.
       boInstance =  BusinessObjectDispatcher.add(boInstance);
	return boInstance;	
    }

 
    /**
     * The INSERT text is built by concatenation: the amount goes in unquoted as a number, and both
     * dates are written with Date.toString and read back with the YYYY-MM-DD mask. REMARK,
     * PAY_MODE and FT_TYPE_FLG are fixed, and the other text columns get a single space. For
     * example, account 1234567890 with balance 150.25 gives VALUES ('1234567890' ,150.25,
     * TO_DATE(...).
     */
    private void updateRecord(String acctId, String amount, String saId,  Date lastBsegDate, String status,Date billDate) {
		logger.info("***---Into updateRecord Method---***");
		
		StringBuilder sql = new StringBuilder(
				new StringBuilder().append("INSERT INTO  CM_PREPAY_SM_SYNC_CCB_MDM(ACCOUNTID, ACCT_BAL_AMT, FT_DTTM, SYNC_STATUS, REMARK, PAY_EVENT_ID, EXT_REFERENCE_ID, PAY_MODE, PREPAY_SYNC_ID, SA_ID, FT_TYPE_FLG, SIBLING_ID, LAST_BSEG_DT, EXTERNAL_BATCH_ID) VALUES (").
				append("'").append(acctId).append("' ,").
				append(amount).append(", TO_DATE('").append(billDate.toString()).append("','YYYY-MM-DD')").
				append(",'").append(status).append("','OK',' ',' ','OFFLINE',' ','").
				append(saId).append("','BS',' ',").append(" TO_DATE('").append(lastBsegDate.toString()).append("','YYYY-MM-DD')").
				append(",' ' )").toString());
		PreparedStatement prepStatement = createPreparedStatement(sql.toString());
		prepStatement.executeUpdate();

	} 
    
    /**
     * Rows are matched by account id and exact balance amount, so every row with that same pair,
     * earlier ones included, gets the new status.
     */
    private void updateInsRecord(String status, String acctId, String amount) {
		logger.info("***---Into updateRecord Method---***");
		
		StringBuilder sql = new StringBuilder(
				new StringBuilder().append("UPDATE CM_PREPAY_SM_SYNC_CCB_MDM SET SYNC_STATUS = '").
				append(status).append("' Where ACCOUNTID = '").
				append(acctId).append("' and ACCT_BAL_AMT = ").
				append(amount).toString());
		PreparedStatement prepStatement = createPreparedStatement(sql.toString());
		prepStatement.executeUpdate();

	} 
    
}
