/*
 * When a bill is cancelled, this code checks the account through a business service. If the
 * account is flagged "S", the inherited isOnlineConnection check passes and the bill has no
 * off-cycle generator, it inserts a sync row with status P holding the account's outstanding
 * balance and the end date of the latest bill segment. It then sends that balance in a SOAP
 * request through CmCallWS and sets the row to C or E from the reply. State passes between steps
 * in instance fields, so setBill must run before invoke.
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
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.support.context.HostSettings;
import com.norritec.ccb.api.lookup.BillModeLookup;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCancel.CustomerClassCancelBillAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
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

public class CmSyncBillActBalCancel_Impl extends
		CmSyncBillActBalCancel_Gen implements CustomerClassCancelBillAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmSyncBillActBalCancel_Impl.class);

	CmCallWS	callWs	= null;
	CCBUtils	ccbUtils	= null;
	Account		account		= null;
	/**
	 * These three values are passed to callWebservice; callWebserviceWithBo also creates its
	 * instance from bo.
	 */
	String		bo								= "CMSMPREPAYSYNC";
	String		outboundMessageTyp				= "CMPREPAYSYNC";
	String		externalSystem					= "CM_PRPAID_SM_PAYSYNC";
	/**
	 * Set in invoke; its toString text is both the inserted ACCT_BAL_AMT and the value
	 * updateInsRecord matches on.
	 */
	BigDecimal		accountCurrentBalance			= null;
	/**
	 * Filled by isSmartMtr; invoke trims it and compares it to "S" ignoring case.
	 */
	String		isPrePaidSmartMtr				= null;
	/**
	 * Filled from the service's saId output; invoke gets the SA it reports from ccbUtils.getSAId
	 * instead.
	 */
	String		utilitySaId						= null;
	/**
	 * Appended by CCBUtils.getSAId so only agreements in these five status values are considered.
	 */
	String		sqQueryCon						= " AND CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	/**
	 * invoke dereferences this at once, so it throws if setBill has not been called.
	 */
	Bill		bill							= null;

	@Override
	public Bool getDisplayCancelBill() {
		//Display CancelBill
		return Bool.TRUE;
	}

	@Override
	public void setBill(Bill paramBill) {
		this.bill = paramBill;
	}

	/**
	 * The bill mode is not kept, so invoke behaves the same in every mode.
	 */
	@Override
	public void setBillMode(BillModeLookup paramBillModeLookup) {

	}

	@Override
	public void invoke() {

		// Invoke Function
		logger.info("***--Startof Invoke Function ---***");
		ccbUtils = new CCBUtils();
		// Fetch Bill_Id data
		Bill_Id billId = bill.getId();
		logger.info("***--- Bill_Id Fetched ---***"+billId.getIdValue().trim());
		// Fetch Account data
		account = billId.getEntity().getAccount();
		logger.info("***--- account Fetched ---***"+account.getId().getIdValue());
		// The bill's creation date becomes FT_DTTM of the inserted row.
		Date billDate = billId.getEntity().getCreationDateTime().getDate();
		logger.info("***--- billDate ---***"+billDate);
		// Must run before the test below because it is what fills isPrePaidSmartMtr; the notNull
		// check guards the trim.
		isSmartMtr(account.getId().getIdValue());
		logger.info("***--- isPrePaidSmartMtr ---***"+isPrePaidSmartMtr);
		// With no braces, this condition governs only the try block, so on any false test invoke
		// just returns.
		if (isOnlineConnection() && notNull(isPrePaidSmartMtr) && "S".equalsIgnoreCase(isPrePaidSmartMtr.trim()) 
				&& StringUtilities.isBlankOrNull(billId.getEntity().getOffCycleBillGeneratorId()))
			try {
				callWs = new CmCallWS();
				// Fetch SaId
				String saId = ccbUtils.getSAId(account, sqQueryCon);
				logger.info("***--- saId Fetched ---***"+saId);
				// Fetch Last_Bseg_Dt
	
				BillSegment_Id bsegId = fetchLastBsegEndDt(saId);
				logger.info("***--- bsegId Fetched ---***"+bsegId.getIdValue().trim());
				Date bsegEndDate = bsegId.getEntity()
						.getEndDate();
				logger.info("***--- bsegEndDate Fetched ---***"+bsegEndDate);
				accountCurrentBalance = ccbUtils.getOutstngAmnt(account.getId().getIdValue());
				logger.info("***--- Account Current Balance Fetched ---***"+accountCurrentBalance);
				
				// Passed unchanged to callWebservice as its processing argument.
				String processing = "F1RT";
				
				// The row is written with status P before the call, so a failed call leaves a P
				// row; the later update finds it by account id and this same balance text.
				updateRecord(account.getId().getIdValue(), accountCurrentBalance.toString(), saId, bsegEndDate,"P", billDate);
				
				// Create Notification
				Document responseDoc = null;
				String outMessageId = callWs.createOutMessageId();
				StringBuilder stringBuilder=new StringBuilder("");
				logger.info("***--- outMessageId Generated ---***"+outMessageId);
				// The timestamp is formatted as dd-MM-yyyy HH:mm:ss and the segment end date as
				// dd-MM-yyyy.
				stringBuilder = buildXML(accountCurrentBalance.toString(),saId, getProcessDateTime()
						.toString(new DateFormat("dd-MM-yyyy HH:mm:ss")), bsegEndDate
						.toString(new DateFormat("dd-MM-yyyy")));
				
					// The request carries credentials, so it is not written to the log
					logger.info("***--- buildXML Fetched ---***");
					responseDoc = callWs.callWebservice(bo, outMessageId,
							outboundMessageTyp, externalSystem, stringBuilder,processing);
					String response="";
					// A null responseDoc throws here and is caught by the outer catch, leaving the
					// row at P.
					Element responseRootElement = responseDoc.getRootElement();
					if (notNull(responseRootElement)) {
							logger.info("***-- Response Acquired---***");
						
							// The text of xmlResponse is itself an XML string, so it is parsed a
							// second time below.
							Element responseElement = responseRootElement.element("xmlResponse");
							if (notNull(responseElement)) {
								response = responseElement.getText();
								logger.info("***---Response Object :  ---***"+response);
								Document doc = null;
								try {
									doc = DocumentHelper.parseText(response);
									if(notNull(doc)) {
										logger.info("***---Doc Not Null ---***"+doc);
										// If no Status node exists, selectSingleNode returns null
										// and getText throws, which lands in the inner catch and
										// sets E; the Status value itself is only logged, so any
										// reply that parses and has a Status node gives C.
										logger.info("***---Doc Not Null ---***"+doc.selectSingleNode("//Status").getText());
										updateInsRecord("C",account.getId().getIdValue(),accountCurrentBalance.toString());
									}
								}
								catch (Exception e) {
									// Reached on a parse failure or a missing Status node; the row
									// is set to E.
									updateInsRecord("E",account.getId().getIdValue(),accountCurrentBalance.toString());
									logger.info("***---exception Message ---***"+e.getMessage());
								}
							}
					}
			}catch (Exception e) {
				// Any other failure is only logged and not rethrown, so the cancellation
				// continues.
				logger.info("***---exception in Bigger Catch Message ---***"+e.getMessage());
			}
	}

	/**
	 * Builds a SOAP envelope whose header holds a WS-Security username token read from host
	 * settings (empty when unset) and a fixed transaction reference. The body carries the balance,
	 * last segment date, SA and creation timestamp, with an empty UsageSubBalSyncId.
	 */
	private StringBuilder buildXML(String amount, String saId, String credttm, String  bsegEndDate) {

		StringBuilder xmlMsg = new StringBuilder();

		xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		xmlMsg.append("xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\" ");
		xmlMsg.append("xmlns:prep=\"http://xmlns.utility.example/Schema/PrepaidBalance/1.0/PrepaidBalance.xsd\">");
		xmlMsg.append("\n<soapenv:Header>");
		xmlMsg.append("\n<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		xmlMsg.append("\n<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">") ;
		xmlMsg.append("\n<wsse:Username>").append(HostSettings.get("prepaid.ws.user", "")).append("</wsse:Username>");
		xmlMsg.append("\n<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">").append(HostSettings.get("prepaid.ws.password", "")).append("</wsse:Password>") ;
		xmlMsg.append("\n</wsse:UsernameToken>") ;
		xmlMsg.append("\n</wsse:Security>") ;
		xmlMsg.append("\n<com:TransactionReference>") ;
		xmlMsg.append("\n<com:SourceSystemId>SRCPREPAID</com:SourceSystemId>") ;
		xmlMsg.append("\n<com:TxID>SMS</com:TxID>") ;
		xmlMsg.append("\n<com:BusinessID>PREPAID</com:BusinessID>") ;
		xmlMsg.append("\n</com:TransactionReference>") ;
		xmlMsg.append("\n</soapenv:Header>") ;
		xmlMsg.append("\n<soapenv:Body>") ;

		xmlMsg.append("\n<prep:PrepaidBalanceReq>");
		xmlMsg.append("\n<prep:BalanceAmt>").append(amount).append("</prep:BalanceAmt>");	
		xmlMsg.append("\n<prep:LastSegmentDt>").append(bsegEndDate).append("</prep:LastSegmentDt>");
		xmlMsg.append("\n<prep:UsageSubBalSyncId></prep:UsageSubBalSyncId>");
		xmlMsg.append("\n<prep:SA>").append(saId).append("</prep:SA>");
		xmlMsg.append("\n<prep:CREDTTM>").append(credttm).append("</prep:CREDTTM>");
		xmlMsg.append("\n</prep:PrepaidBalanceReq> ");
		xmlMsg.append("\n</soapenv:Body> ") ;
        xmlMsg.append("\n</soapenv:Envelope>") ;
 
		return xmlMsg;

	}
	
	/**
	 * Sends a CMCHKSMTPRE-BS request holding acctId and stores the isPrepaidandSMT and saId
	 * outputs in fields; dom4j valueOf gives an empty string for a missing element, so invoke's
	 * "S" test then fails.
	 */
	private void isSmartMtr(String accountIdParam){
	    Document req = DocumentHelper.createDocument();
	    Element e = req.addElement("CMCHKSMTPRE-BS");
	    e.addElement("acctId").addText(accountIdParam);
	    logger.info("Invoking Business service to check meter is smart meter ");
	    Document result = BusinessServiceDispatcher.execute(req);
	    logger.info("Business Service Invoked  >>>>>>  ");
	    e = result.getRootElement();
	    isPrePaidSmartMtr = e.valueOf("isPrepaidandSMT");
	    utilitySaId = e.valueOf("saId");
	    logger.info("utilitySaId>>>>>>>>>>>> "+utilitySaId);
	  }

	/**
	 * Selects the SA's segments in the four listed statuses and orders them by end date descending
	 * (-1), so the first row has the latest end date; returns null when no row exists.
	 */
	@Override
	public BillSegment_Id fetchLastBsegEndDt(String saId) {

		logger.info("***--- Start of fetchLastBsegEndDt Function ---***");
		StringBuilder str = new StringBuilder("");
		BillSegment_Id bsegStr = null;
		str.append("from BillSegment bseg where bseg.serviceAgreement.id = :saId and bseg.billSegmentStatus IN ('30','40','50','70')");
		Query<QueryResultRow> query = createQuery(str.toString());
		query.bindId("saId", new ServiceAgreement_Id(saId));
		query.addResult("bsegEndDate", "bseg.endDate");
		query.addResult("bsegId", "bseg.id");
		query.orderBy("bsegEndDate", -1);
		if (!isNull(query.firstRow())) { 
		   BillSegment_Id bsegId = query.firstRow() 
		    .getId("bsegId", BillSegment.class); 
		   
		   bsegStr = bsegId;
		  } 
		return bsegStr;
	}

	/**
	 * Builds a BO instance with the notification id, type, processing method and an xmlSource
	 * group, then adds it through BusinessObjectDispatcher and returns the added instance. invoke
	 * does not call it.
	 */
	@Override
	public BusinessObjectInstance callWebserviceWithBo(
			String businessObjectName, String outboundMessageType,
			String externalSystem, String processing, String amount,
			String sa, String bsegId) {
		DocumentHelper.createDocument();
		BusinessObjectInstance boInstance = BusinessObjectInstance
				.create(bo);
		Document responseDoc = null;
		boInstance.getFieldAndMD("notificationExternalId").setXMLValue(externalSystem);
		boInstance.getFieldAndMD("type").setXMLValue(outboundMessageType);
		boInstance.getFieldAndMD("processingMethod").setXMLValue(processing);
		COTSInstanceNode xmlSrc = boInstance.getGroup("xmlSource");
		xmlSrc.getFieldAndMD("LastSegmentDt").setXMLValue(bsegId);
		xmlSrc.getFieldAndMD("SA").setXMLValue(sa);
		xmlSrc.getFieldAndMD("BalanceAmt").setXMLValue(amount);
		// Uses the default toString of the process date-time, unlike the formatted timestamp in
		// buildXML.
		xmlSrc.getFieldAndMD("CREDTTM").setXMLValue(getProcessDateTime().toString());
		boInstance = BusinessObjectDispatcher.add(boInstance);
		return boInstance;
	}
	
	/**
	 * Inserts one row. Account, status and SA are bound, while the amount and both dates are put
	 * straight into the SQL text. TO_DATE expects Date.toString to give YYYY-MM-DD. REMARK,
	 * PAY_MODE and FT_TYPE_FLG are fixed, and the other text columns get a single space.
	 */
	private void updateRecord(String acctId, String amount, String saId, Date lastBsegDate, String status, Date billDate){
		logger.info("***---Into updateRecord Method---***");
		StringBuilder str = new StringBuilder("INSERT INTO  CM_PREPAY_SM_SYNC_CCB_MDM(ACCOUNTID, ACCT_BAL_AMT, FT_DTTM, SYNC_STATUS, REMARK, PAY_EVENT_ID, EXT_REFERENCE_ID, PAY_MODE, PREPAY_SYNC_ID, SA_ID, FT_TYPE_FLG, SIBLING_ID, LAST_BSEG_DT, EXTERNAL_BATCH_ID) VALUES ( ");
		str.append(":acctId ,").append(amount).append(", TO_DATE('").append(billDate.toString()).append("','YYYY-MM-DD'),").append(":status").append(",'OK',' ',' ','OFFLINE',' ',").append(":saId").append(",'BX',' ', TO_DATE('").append(lastBsegDate.toString()).append("','YYYY-MM-DD'),' ' )");
		PreparedStatement prepStatement = createPreparedStatement(
				str.toString());
		prepStatement.bindString("acctId", acctId, null);
		prepStatement.bindString("status", status, null);
		prepStatement.bindString("saId", saId, null);
		prepStatement.executeUpdate();
	}
	
	/**
	 * Sets the status on every row with this account id and balance, so earlier rows with the same
	 * pair change too.
	 */
	private void updateInsRecord(String status, String acctId, String amount){
		logger.info("***---Into updateRecord Method---***");
		StringBuilder str = new StringBuilder("UPDATE CM_PREPAY_SM_SYNC_CCB_MDM SET SYNC_STATUS = ");
		str.append(":status").append(" Where ACCOUNTID = ").append(":acctId").append(" and ACCT_BAL_AMT = ").append(amount);
		PreparedStatement prepStatement = createPreparedStatement(
				str.toString());
		prepStatement.bindString("status", status, null);
		prepStatement.bindString("acctId", acctId, null);
		prepStatement.executeUpdate();
	}

}
