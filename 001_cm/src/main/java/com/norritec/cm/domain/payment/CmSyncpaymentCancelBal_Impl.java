/*
 * Runs as a customer-class payment cancellation algorithm that sends a prepaid smart-meter
 * account's current balance to an outside system after a payment is cancelled. The framework hands
 * in the payment through setPayment before invoke, and invoke takes everything else from it.
 * Invoke asks a business service whether the account is a prepaid smart meter, finds the SA and
 * its latest billing segment end date, and reads the current account balance. If no sync row
 * exists yet for that payment, or the existing one is marked E, it inserts a row in
 * CM_PREPAY_SM_SYNC_CCB_MDM with status P. It then sends a SOAP balance request through CmCallWS
 * and rewrites that row's status to C or E from the reply. Shared instance fields carry the
 * payment, account, balance and smart-meter flag between these steps.
 */
package com.norritec.cm.domain.payment;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.HostSettings;
import com.norritec.ccb.domain.admin.customerClass.algorithm.payCancel.CustomerClassPaymentCancellationAlgorithmSpot;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.cm.domain.businesscomponent.CMAccountDue_Impl;
import com.norritec.cm.domain.newConnection.CmCallWS;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * Plugs into the payment cancellation algorithm spot: the framework calls the setters and then
 * invoke, and of the setters only setPayment keeps its argument.
 */
public class CmSyncpaymentCancelBal_Impl extends CmSyncpaymentCancelBal_Gen implements CustomerClassPaymentCancellationAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmSyncpaymentCancelBal_Impl.class);
	/**
	 * Set by setPayment and read first thing in invoke, outside any try, so invoke fails with a
	 * NullPointerException if it runs before setPayment.
	 */
	Payment payment = null;	
	Account account = null;
	BigDecimal payAmt = null;
	PaymentEvent payEvent = null;
	Boolean isOnlineConn = false;
	CmCallWS callWs = null;
	CCBUtils ccbUtils = null;
	
	
	/**
	 * Business object name, outbound message type and external system passed unchanged to
	 * CmCallWS.callWebservice; callWebserviceWithBo also instantiates the business object named
	 * here.
	 */
	String bo = "CMSMPREPAYSYNC";
	String outboundMessageTyp = "CMPREPAYSYNC";
	String externalSystem = "CM_PRPAID_SM_PAYSYNC" ;
	
	/**
	 * Balance read in invoke; its toString form is both the BalanceAmt sent and one of the five
	 * keys that locate the sync row, so the lookup, the insert and every status update must use
	 * the same value.
	 */
	BigDecimal accountCurrentBalance = null;
	/**
	 * Flag returned by the smart-meter business service; invoke goes on only when it equals S,
	 * ignoring case and surrounding spaces.
	 */
	String isPrePaidSmartMtr = null;
	
	String utilitySaId = null;
	/**
	 * SQL condition restricting CSA.SA_STATUS_FLG to the listed codes, handed to CCBUtils.getSAId
	 * together with the account when invoke looks up the SA.
	 */
	String sqQueryCon = " AND CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";     
	
	/**
	 * Left empty, like the amount and cancel reason setters: invoke takes the account and amount
	 * from the payment given to setPayment.
	 */
	@Override
	public void setAccount(Account account) {		
		
	}

	@Override
	public void setPayment(Payment payment) {		
		this.payment = payment;
	}

	@Override
	public void setPaymentAmount(Money paymentAmount) {
		
	}

	@Override
	public void setPaymentCancelReason(PaymentCancelReason paymentCancelReason) {
		
	}
	

	/**
	 * Does nothing unless isOnlineConnection is true and the business service flags the account S.
	 * Work inside the outer try is caught and only logged, so failures there do not propagate to
	 * the cancellation.
	 */
	@Override
	public void invoke() {
		
		logger.info("***--Startof Invoke Function ---***");
		ccbUtils = new CCBUtils();	
		account = payment.getAccount();	
		
		 logger.info(new StringBuilder().append("***--Account Id Fetched ---***").append(account).toString());
	     // Fills isPrePaidSmartMtr and utilitySaId from a business service call; this runs outside
	     // the try, so a failure here reaches the caller.
	     isSmartMtr(account.getId().getIdValue());
		 
		 		 
		 logger.info(new StringBuilder().append("***--- isPrePaidSmartMtr ---***").append(isPrePaidSmartMtr).toString());
		
		 // If the Account Conditions are eligible 
		 if (isOnlineConnection() && notNull(isPrePaidSmartMtr) && ("S".equalsIgnoreCase(isPrePaidSmartMtr.trim())))
		 {
			 
			 try
			 {
				 Date bsegEndDate = null;
				 callWs = new CmCallWS();
				 
				 // SA chosen by CCBUtils.getSAId with the status filter in sqQueryCon; this id is
				 // the one that goes into the request and the sync row.
				 String saId = ccbUtils.getSAId(account, sqQueryCon);
				 logger.info(new StringBuilder().append("***--- saId Fetched ---***").append(saId).toString());
				 // Null when the SA has no billing segment in the accepted statuses; the else
				 // branch then falls back to the SA start date, so bsegEndDate stays null only
				 // when that start date is itself null.
				 BillSegment_Id bsegId = fetchLastBsegEndDt(saId);
				 
				  //Fetch Last Bill Segment End Date
				 if (!isNull(bsegId))
				 {
					// Fetch End Date 
					bsegEndDate = bsegId.getEntity().getEndDate();
					logger.info(new StringBuilder().append("***--- bsegId Fetched ---***").append(bsegId.getIdValue().trim()).toString());
					logger.info(new StringBuilder().append("***--- bsegEndDate Fetched ---***").append(bsegEndDate).toString());
	
				 }
				 else
				 {
					 bsegEndDate = (new ServiceAgreement_Id(saId)).getEntity().getStartDate(); // SA Start Date
				 }
				 
				 //Fetch Account Current Balance Amount
				 CMAccountDue_Impl  accdue = new CMAccountDue_Impl (); 	
				 // This balance, not the payment amount, is the value synced and stored.
				 accountCurrentBalance = accdue.getAccCurrBalance(account.getId());
				
				 logger.info(new StringBuilder().append("***--- Account Current Balance Fetched ---***").append(accountCurrentBalance).toString());
					
				 
				 // The payment amount is read only for logging.
				 payAmt = payment.getPaymentAmount().getAmount();
				 logger.info(new StringBuilder().append("***--- Pay Amt ---***").append(payAmt).toString());
					
				 logger.info(new StringBuilder().append("***--- payAmt Fetched ---***").append(payAmt).toString());
				 
				 logger.info(new StringBuilder().append("***--- Amount to Sync Fetched---*** ").append(accountCurrentBalance).toString());
					
				 // Payment date of the cancelled payment's event, stored as FT_DTTM in the sync
				 // row.
				 Date payDate = payment.getPaymentEvent().getPaymentDate();
				 payEvent = payment.getPaymentEvent();
			
				 logger.info(new StringBuilder().append("***--- Payment Event Id ---***").append(payEvent.getId()).toString());
					
				//Check if Record Exists or Not 
				 Boolean rowChk = checkInsRecord(account.getId().getIdValue(), accountCurrentBalance.toString(), "PX", payEvent.getId().getIdValue(), payment.getId().getIdValue());
				
				 // checkInsRecord returns true when no row matches the account, balance, PX,
				 // payment event and payment, or when the matching row is marked E. For example, a
				 // first run inserts and sends, a repeat after a C or P row does nothing, and a
				 // repeat after an E row sends again.
				 if(rowChk)
				{
					if(!isNull(bsegEndDate))
					{
						
						// Inserts the sync row with status P before calling out, so the status
						// updates below have a row to change; the null-date variant writes
						// LAST_BSEG_DT as SQL null.
						updateRecord(account.getId().getIdValue(), accountCurrentBalance.toString(), saId, bsegEndDate, "P", payDate, payEvent.getId().getIdValue(), payment.getId().getIdValue());
					}
					else
					{
						updateRecordWithNullBseg(account.getId().getIdValue(), accountCurrentBalance.toString(), saId, "P", payDate, payEvent.getId().getIdValue(), payment.getId().getIdValue());
					
					}
					// Creating an outbound message to be sent to the Third Party Interface
					 String processing = "F1RT";
					
					 Document responseDoc = null;
					 // Fresh message id generated by CmCallWS for this outbound call.
					 String outMessageId = callWs.createOutMessageId();
					StringBuilder stringBuilder = new StringBuilder("");
					
						 logger.info(new StringBuilder().append("***--- outMessageId Generated ---***").append(outMessageId).toString());
					
					//Building the request XML
					
						if(!isNull(bsegEndDate))
						{
							// The segment end date or SA start date goes out as dd-MM-yyyy; with
							// no date an empty string is passed, and buildXML then leaves out the
							// LastSegmentDt element.
							stringBuilder = buildXML(accountCurrentBalance.toString(),saId,getProcessDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")),bsegEndDate.toString(new DateFormat("dd-MM-yyyy")));
						}else
						{
							stringBuilder = buildXML(accountCurrentBalance.toString(),saId,getProcessDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")),"");
						}
						logger.info(new StringBuilder().append("***--- buildXML Fetched ---***").append(stringBuilder).toString());
					
					
					
					//call the web service
					responseDoc = callWs.callWebservice(bo, outMessageId, outboundMessageTyp,externalSystem, stringBuilder, processing);
				
					String response = "";
					// A null root element skips every status update, leaving the inserted row at
					// P; an exception here or in callWebservice reaches the outer catch with the
					// same result.
					Element responseRootElement = responseDoc.getRootElement();
					if(notNull(responseRootElement))
					{
						logger.info(new StringBuilder().append("***-- Response Acquired---***").toString());
						// The xmlResponse child carries the reply as XML text, which is parsed
						// again below; when the element is absent the row is marked E with remark
						// Faulty Request.
						Element responseElement = responseRootElement.element("xmlResponse");
						if (notNull(responseElement))
						{
							response = responseElement.getText() ;
							logger.info(new StringBuilder().append("***---Response Object :  ---***").append(response).toString());
		 
						
							Document doc = null;
							
							try 
						     {
								// Parse the response without allowing DOCTYPE declarations
								SAXReader reader = new SAXReader();
								// Rejects any DOCTYPE in the reply text, so such a reply fails the
								// parse and lands in the catch below, which marks the row E.
								reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
								doc = reader.read(new StringReader(response));
							
						     
						         if(notNull(doc))
						         {
						        	 logger.info(new StringBuilder().append("***---Doc Not Null ---***").append(doc).toString());
						        	
						        	// selectSingleNode returns null when no Status element exists,
						        	// and the exception that follows sends control to the catch,
						        	// marking the row E with an empty remark.
						        	String status=  doc.selectSingleNode("//Status").getText().trim(); 
						        	logger.info(new StringBuilder().append("***---Status ---***").append(status).toString());
								    
								    // Only COMPLETED, in any letter case, marks the row C; any
								    // other status marks it E and copies the BoDataArea text into
								    // REMARK.
								    if("COMPLETED".equalsIgnoreCase(status))
								    {
								    	updateInsRecord("C", account.getId().getIdValue(), accountCurrentBalance.toString(),"PX","",payEvent.getId().getIdValue(),payment.getId().getIdValue());
								    }
								    else
								    {
								    	logger.info(new StringBuilder().append("***---In Error Status ---***").append(status).toString());
								    	
								    	updateInsRecord("E", account.getId().getIdValue(), accountCurrentBalance.toString(), "PX", doc.selectSingleNode("//BoDataArea").getText(), payEvent.getId().getIdValue(),payment.getId().getIdValue());
								    }
						         }
							
						     }
							catch(Exception e)
							{
								// Parse failures and missing nodes end here: the row is marked E
								// with a blank remark, which lets a later run for the same keys
								// send again.
								updateInsRecord("E", account.getId().getIdValue(), accountCurrentBalance.toString(), "PX", "", payEvent.getId().getIdValue(),payment.getId().getIdValue());
								logger.info(new StringBuilder().append("***---exception Message ---***").append(e.getMessage()).toString());
							}
							
						}	
						else 
						{
							
								updateInsRecord("E", account.getId().getIdValue(), accountCurrentBalance.toString(),"PX", "Faulty Request", payEvent.getId().getIdValue(),payment.getId().getIdValue());
							
						}
						
					}
				}
						
			   } 
			   
			
				  catch(Exception e)
				 {
					 // Only logs; whatever was written before the failure, such as the P row, is
					 // not undone here.
					 logger.info(new StringBuilder().append("***---exception in bigger try Message ---***").append(e.getMessage()).toString());
				 }
			     
		 }
	}
	
	
	/**
	 * Builds the SOAP request as plain text: a WS-Security username token and a fixed transaction
	 * reference in the header, then BalanceAmt, an optional LastSegmentDt and SA in the body.
	 */
	private StringBuilder buildXML(String amount, String saId, String credttm, String bsegEndDate)
	{

		StringBuilder xmlMsg = new StringBuilder();

	    xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		xmlMsg.append("xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\" ");
		xmlMsg.append("xmlns:prep=\"http://xmlns.utility.example/Schema/PrepaidBalance/1.0/PrepaidBalance.xsd\">");
        xmlMsg.append("\n").append("<soapenv:Header>");
        xmlMsg.append("\n").append("<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
        xmlMsg.append("\n").append("<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
        // User name and password come from the host settings prepaid.ws.user and
        // prepaid.ws.password, defaulting to an empty string when unset, and are sent as a
        // PasswordText token.
        xmlMsg.append("\n").append("<wsse:Username>").append(HostSettings.get("prepaid.ws.user", "")).append("</wsse:Username>");
        xmlMsg.append("\n").append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">").append(HostSettings.get("prepaid.ws.password", "")).append("</wsse:Password>");
        xmlMsg.append("\n").append("</wsse:UsernameToken>");
        xmlMsg.append("\n").append("</wsse:Security>");
        xmlMsg.append("\n").append("<com:TransactionReference>");
        xmlMsg.append("\n").append("<com:SourceSystemId>SMPREPAID</com:SourceSystemId>");
        xmlMsg.append("\n").append("<com:TxID>SMS</com:TxID>");
        xmlMsg.append("\n").append("<com:BusinessID>PREPAID</com:BusinessID>");
        xmlMsg.append("\n").append("</com:TransactionReference>");
        xmlMsg.append("\n").append("</soapenv:Header>");
        xmlMsg.append("\n").append("<soapenv:Body>");
        xmlMsg.append("\n").append("<prep:PrepaidBalanceReq>");
        xmlMsg.append("\n").append("<prep:BalanceAmt>").append(amount).append("</prep:BalanceAmt>");
        
        
        // LastSegmentDt is written only for a non-blank date, which is why invoke passes an empty
        // string when it has none.
        if(!StringUtilities.isBlankOrNull(bsegEndDate))
        {
        	 xmlMsg.append("\n").append("<prep:LastSegmentDt>").append(bsegEndDate).append("</prep:LastSegmentDt>");
        }
        
        xmlMsg.append("\n").append("<prep:SA>").append(saId).append("</prep:SA>");
        	
        xmlMsg.append("\n").append("</prep:PrepaidBalanceReq> ");
        xmlMsg.append("\n").append("</soapenv:Body> ");
        xmlMsg.append("\n").append("</soapenv:Envelope>");
		
		return xmlMsg;
		
	}
	
	/**
	 * Calls the CMCHKSMTPRE-BS business service with the account id and stores its isPrepaidandSMT
	 * and saId outputs in isPrePaidSmartMtr and utilitySaId.
	 */
	private void isSmartMtr(String accountIdParam)
	{
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("CMCHKSMTPRE-BS");
		root.addElement("acctId").addText(accountIdParam);
		logger.info("Invoking Business service to check meter is smart meter ");
		Document result = BusinessServiceDispatcher.execute(request);
		logger.info("Business Service Invoked  >>>>>>  ");
		root = result.getRootElement();
		// dom4j valueOf yields an empty string, not null, when the element is missing, so a
		// missing flag simply fails the S test in invoke.
		isPrePaidSmartMtr =root.valueOf("isPrepaidandSMT");
		utilitySaId =root.valueOf("saId");
		logger.info(new StringBuilder().append("utilitySaId>>>>>>>>>>>> ").append(utilitySaId).toString());
		
	}
	
	/**
	 * Finds the billing segment with the latest end date among the SA's segments whose status is
	 * 50, 60 or 70, and returns its id, or null when there is none.
	 */
	@Override
	public BillSegment_Id  fetchLastBsegEndDt(String saId)
	{
		logger.info(new StringBuilder().append("***--- Start of fetchLastBsegEndDt Function ---***").toString());
		
		StringBuilder sql = new StringBuilder("");
		BillSegment_Id bsegStr=null;
		
		sql.append("from BillSegment bseg where bseg.serviceAgreement.id = :saId and bseg.billSegmentStatus IN ('50','60','70')");
		
		Query<QueryResultRow> query = createQuery(sql.toString());
		// The SA id string is wrapped as ServiceAgreement_Id so it binds as an entity id.
		query.bindId("saId", (StringId) new ServiceAgreement_Id(saId));
		query.addResult("bsegEndDate", "bseg.endDate");
		query.addResult("bsegId", "bseg.id");
		// Latest end date first
		query.orderBy("bsegEndDate", -1);
		
		// When the query has a first row, its bsegId result is cast to a billing segment id;
		// otherwise bsegStr stays null.
		if (!isNull(query.firstRow()))
		{

			BillSegment_Id bsegId  = (BillSegment_Id) query.firstRow().getId("bsegId", BillSegment.class);
			bsegStr = bsegId;			 		 					
		}
		return bsegStr;
	} 
	
	
	/**
	 * Creates an outbound message business object directly: it fills the notification external id,
	 * message type and processing method, then the xmlSource group, and adds the instance.
	 */
	@Override
	public BusinessObjectInstance callWebserviceWithBo(String businessObjectName, String outboundMessageType,
			String externalSystem, String processing, String amount , String sa , String bsegId) 
	{
		DocumentHelper.createDocument();
		BusinessObjectInstance boInstance = BusinessObjectInstance.create(bo);
		Document responseDoc = null;
		
		
		boInstance.getFieldAndMD("notificationExternalId").setXMLValue(externalSystem);
		boInstance.getFieldAndMD("type").setXMLValue(outboundMessageType);
		boInstance.getFieldAndMD("processingMethod").setXMLValue(processing);
		COTSInstanceNode xmlSrc = boInstance.getGroup("xmlSource");
		
		
		// The bsegId parameter goes into LastSegmentDt, and CREDTTM is the process date-time in
		// its default string form.
		xmlSrc.getFieldAndMD("LastSegmentDt").setXMLValue(bsegId);
		xmlSrc.getFieldAndMD("SA").setXMLValue(sa);
		xmlSrc.getFieldAndMD("BalanceAmt").setXMLValue(amount);
		xmlSrc.getFieldAndMD("CREDTTM").setXMLValue(getProcessDateTime().toString());
		
		
		// The instance returned by add, not the local one, is what the method hands back.
		boInstance = BusinessObjectDispatcher.add(boInstance);
		
		return boInstance;

	}

	/**
	 * Inserts the sync row for a payment cancellation. Besides the bound values it writes fixed
	 * columns: REMARK OK, PAY_MODE OFFLINE, FT_TYPE_FLG PX, and single blanks for
	 * EXT_REFERENCE_ID, PREPAY_SYNC_ID and EXTERNAL_BATCH_ID; SIBLING_ID holds the payment id and
	 * FT_DTTM the payment date.
	 */
	private void updateRecord(String acctId, String amount, String saId, Date lastBsegDate, String status, Date billDate, String payEventId, String payId) {
		logger.info("***---Into updateRecord Method---***");
		StringBuilder sql = new StringBuilder("INSERT INTO  CM_PREPAY_SM_SYNC_CCB_MDM(ACCOUNTID, ACCT_BAL_AMT, FT_DTTM, SYNC_STATUS, REMARK, PAY_EVENT_ID, EXT_REFERENCE_ID, PAY_MODE, PREPAY_SYNC_ID, SA_ID, FT_TYPE_FLG, SIBLING_ID, LAST_BSEG_DT, EXTERNAL_BATCH_ID) VALUES ( ");
		sql.append(":acctId , :amount, :billDate, :status, 'OK', :payEventId, ' ', 'OFFLINE', ' ', :saId, 'PX', :payId, :lastBsegDate, ' ')");
		PreparedStatement prepStatement = createPreparedStatement(sql.toString());
		prepStatement.bindString("acctId", acctId, "ACCOUNTID");
		// The amount arrives as the balance's text and is parsed back into java.math.BigDecimal,
		// so a non-numeric string throws NumberFormatException.
		prepStatement.bindBigDecimal("amount", new java.math.BigDecimal(amount));
		prepStatement.bindDate("billDate", billDate);
		prepStatement.bindString("status", status, "SYNC_STATUS");
		prepStatement.bindString("payEventId", payEventId, "PAY_EVENT_ID");
		prepStatement.bindString("saId", saId, "SA_ID");
		prepStatement.bindString("payId", payId, "SIBLING_ID");
		prepStatement.bindDate("lastBsegDate", lastBsegDate);
		prepStatement.executeUpdate();

	}
	
	/**
	 * Same insert as updateRecord but with LAST_BSEG_DT written as SQL null, used when neither a
	 * segment end date nor an SA start date is available.
	 */
	private void updateRecordWithNullBseg(String acctId, String amount, String saId, String status, Date billDate, String payEventId, String payId) {
		logger.info("***---Into updateRecordWithNullBseg Method---***");
		StringBuilder sql = new StringBuilder("INSERT INTO  CM_PREPAY_SM_SYNC_CCB_MDM(ACCOUNTID, ACCT_BAL_AMT, FT_DTTM, SYNC_STATUS, REMARK, PAY_EVENT_ID, EXT_REFERENCE_ID, PAY_MODE, PREPAY_SYNC_ID, SA_ID, FT_TYPE_FLG, SIBLING_ID, LAST_BSEG_DT, EXTERNAL_BATCH_ID) VALUES ( ");
		sql.append(":acctId , :amount, :billDate, :status, 'OK', :payEventId, ' ', 'OFFLINE', ' ', :saId, 'PX', :payId, null, ' ')");
		PreparedStatement prepStatement = createPreparedStatement(sql.toString());
		prepStatement.bindString("acctId", acctId, "ACCOUNTID");
		prepStatement.bindBigDecimal("amount", new java.math.BigDecimal(amount));
		prepStatement.bindDate("billDate", billDate);
		prepStatement.bindString("status", status, "SYNC_STATUS");
		prepStatement.bindString("payEventId", payEventId, "PAY_EVENT_ID");
		prepStatement.bindString("saId", saId, "SA_ID");
		prepStatement.bindString("payId", payId, "SIBLING_ID");
		prepStatement.executeUpdate();

	}

	/**
	 * Sets SYNC_STATUS and REMARK on every row matching the same five keys checkInsRecord uses; if
	 * the balance string differs from the one inserted, no row changes.
	 */
	private void updateInsRecord(String status, String acctId, String amount,String ftType, String error, String payEvent, String pay) {
		logger.info("***---Into updateRecord Method---***");
		StringBuilder sql = new StringBuilder("UPDATE CM_PREPAY_SM_SYNC_CCB_MDM SET SYNC_STATUS = ");
		sql.append(":status , REMARK = :remark Where ACCOUNTID = :acctId and ACCT_BAL_AMT = :amount and FT_TYPE_FLG= :ftType and PAY_EVENT_ID = :payEvent  and SIBLING_ID = :pay ");
		PreparedStatement prepStatement = createPreparedStatement(sql.toString());
		prepStatement.bindString("status", status, "SYNC_STATUS");
		prepStatement.bindString("remark", error, "REMARK");
		prepStatement.bindString("acctId", acctId, "ACCOUNTID");
		prepStatement.bindBigDecimal("amount", new java.math.BigDecimal(amount));
		prepStatement.bindString("ftType", ftType, "FT_TYPE_FLG");
		prepStatement.bindString("payEvent", payEvent, "PAY_EVENT_ID");
		prepStatement.bindString("pay", pay, "SIBLING_ID");
		prepStatement.executeUpdate();

	}
	
	/**
	 * Decides whether invoke should insert and send: true when no row matches the five keys, or
	 * when the first matching row's SYNC_STATUS is E in any letter case; false for any other
	 * status.
	 */
	private Boolean checkInsRecord(String acctId, String amount, String ftType, String payEvent, String pay) {
		logger.info("***---Into checkInsRecord Method---***");
		StringBuilder sql = new StringBuilder("SELECT  SYNC_STATUS FROM CM_PREPAY_SM_SYNC_CCB_MDM WHERE ACCOUNTID = ");
		sql.append(":acctId AND PAY_EVENT_ID = :payEvent AND SIBLING_ID = :pay  AND FT_TYPE_FLG = :ftType  AND ACCT_BAL_AMT = :amount ");
		String statusCode = "";
		Boolean flag = true;
		PreparedStatement prepStatement = createPreparedStatement(sql.toString());
		prepStatement.bindString("acctId", acctId, "ACCOUNTID");
		prepStatement.bindString("payEvent", payEvent, "PAY_EVENT_ID");
		prepStatement.bindString("pay", pay, "SIBLING_ID");
		prepStatement.bindString("ftType", ftType, "FT_TYPE_FLG");
		prepStatement.bindBigDecimal("amount", new java.math.BigDecimal(amount));
		// Only the first returned row's status is looked at, even if several rows match.
		Iterator<SQLResultRow> checkRow = prepStatement.list().iterator();
		if (!isNull(checkRow) && checkRow.hasNext()) {
			logger.info("***---Into Checking Status---***");
			statusCode = checkRow.next().getString("SYNC_STATUS");
			logger.info(new StringBuilder().append("***---Status Fetched---***").append(statusCode).toString());
			flag = false;
		}
		// For example: with no row, statusCode stays empty and flag stays true; with a C row, flag
		// is false; with an e or E row, flag goes back to true.
		if (statusCode.equalsIgnoreCase("E"))
			flag = true;
		return flag;
	}
}
