/*
 * Sends a prepaid balance update to an external service after a payment on an account that a
 * business service marks as prepaid smart-metered. invoke drives the path: getBsegEndDateAndSaId
 * fills shared fields with an SA id and a last segment end date, checkInsRecord consults a
 * tracking table to skip repeats, an insert records the sync as pending, callWebservice sends the
 * SOAP text from buildXML through an outbound-message business object, and updateInsRecord records
 * the outcome. The tracking row key (account, balance text, type PS, payment event and payment)
 * must be passed identically to every table call.
 */
package com.norritec.cm.domain.util;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.context.HostSettings;
import com.norritec.ccb.domain.admin.customerClass.algorithm.payFreeze.CustomerClassPayFreezeAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.cm.domain.collection.businessComp.CmDispAmtForPaymentHr_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Runs as a customer class pay freeze algorithm; invoke reads the payment field straight away, so
 * setPayment must be called before invoke.
 */
public class CmSyncPaymentWithSecure_Impl extends CmSyncPaymentWithSecure_Gen
 implements CustomerClassPayFreezeAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmSyncPaymentWithSecure_Impl.class);
	/**
	 * Working state shared between invoke and the helpers it calls. invoke never resets these
	 * fields, so on a new instance they start null or false and otherwise keep what an earlier
	 * call left.
	 */
	Payment payment = null;
	Account account = null;
	BigDecimal payAmt = null;
	PaymentEvent payEvent = null;
	Boolean isOnlineConn = false;
	CmCallWS callWs = null;
	/**
	 * Business object name, outbound message type and external system id that invoke passes to
	 * callWebservice for every request.
	 */
	String bo = "CMSMPREPAYSYNC";
	String outboundMessageTyp = "CMPREPAYSYNC";
	String externalSystem = "CM_PRPAID_SM_PAYSYNC";
	BigDecimal accountCurrentBalance = null;
	String isPrePaidSmartMtr = null;
	String utilitySaId =null;
	/**
	 * Credentials for the SOAP security header, read from host settings when the instance is
	 * created; each is empty when its setting is absent.
	 */
	final String userName = HostSettings.get("prepaid.ws.user", "");
	final String password = HostSettings.get("prepaid.ws.password", "");
	/**
	 * Status filter in the form getSAId appends to its query: it begins with AND so it extends
	 * that query's WHERE clause.
	 */
	String sqQueryCon = " AND CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	/**
	 * Filled by getBsegEndDateAndSaId. bsegEndDate chooses the insert variant and decides whether
	 * the request carries LastSegmentDt, and saId is the SA sent in the request and stored on the
	 * tracking row.
	 */
	Date bsegEndDate = null;
	String saId = null;
	/**
	 * Set when any tender of the payment has source PR002; once true, invoke returns before
	 * touching the tracking table.
	 */
	Boolean tenderSourceCheck = false;
	/**
	 * Status text from the last parsed response. It stays null when no response was parsed, which
	 * changes which error-flag rule applies at the end of invoke.
	 */
	String status = null;

	/**
	 * @param payment
	 *            the payment to set
	 */
	public void setPayment(Payment payment) {
		this.payment = payment;
	}

	/**
	 * @see com.norritec.ccb.domain.admin.customerClass.CustomerClassPayFreezeAlgorithmSpot#invoke()
	 */
	public void invoke() {

		// All work sits inside the online-connection and smart-meter checks; an account that fails
		// either gets no sync and never raises an error.
		logger.info("***--Startof Invoke Function ---***");

		account = payment.getAccount(); // Get Account Information from Payment

		logger.info(new StringBuilder("***--Account Id Fetched ---***").append(account).toString());

		if (isOnlineConnection()) {

			// Sets isPrePaidSmartMtr and utilitySaId from the business service; invoke reads only
			// the first.
			isSmartMtr(account.getId().getIdValue());

			logger.info(new StringBuilder("***--- isPrePaidSmartMtr ---***").append(isPrePaidSmartMtr).toString());
									
			if (notNull(isPrePaidSmartMtr) && "S".equalsIgnoreCase(isPrePaidSmartMtr.trim())) {

				try {
					callWs = new CmCallWS();

					// Must run before the table and request steps, because it fills saId and
					// bsegEndDate, which they use. It also reads the account field, so account
					// must already be set.
					getBsegEndDateAndSaId(account.getId());
					
					CmDispAmtForPaymentHr_Impl accdue = new CmDispAmtForPaymentHr_Impl();
					// Fetch account balance from MDM
					accountCurrentBalance = accdue.getAccountCurrentBalanceMDM(account.getId());
					
					logger.info(new StringBuilder("***--- Account Current Balance Fetched ---***").
							append(accountCurrentBalance).toString());

					payAmt = payment.getPaymentAmount().getAmount();
					logger.info(new StringBuilder("***--- Pay Amt ---***").
							append(payAmt).toString());
					
					logger.info(new StringBuilder("***--- payAmt Fetched ---***").
							append(payAmt).toString());

						logger.info(new StringBuilder("***--- Amount to Sync Fetched---*** ").
								append(accountCurrentBalance).toString());


					Date payDate = payment.getPaymentEvent().getPaymentDate();

					// GET PAYEVENT
					payEvent = payment.getPaymentEvent();

					// PAY TENDER
					Set<PaymentTender> itrPayEvent = payEvent.getPaymentTenders().asSet();
					Iterator<PaymentTender> itr = itrPayEvent.iterator();
					// Every tender is checked, not just the first; one PR002 source among several
					// is enough to skip the sync.
					while (itr.hasNext()) {
							PaymentTender payTender = itr.next();
							String tenderSource = 
							payTender.getTenderControlId().getEntity().getTenderSource()
								.getId().getIdValue().trim();
						if(tenderSource.equalsIgnoreCase("PR002")){
								tenderSourceCheck = true;
						}
					}
						if(tenderSourceCheck)
						{
							// Returning here inside the try also skips the error-flag check after
							// the catch, so skipped payments never raise an error.
							return;
						}
					logger.info(new StringBuilder("***--- Payment Event Id ---***").
							append(payEvent.getId()).toString());
					
					// checkInsRecord returns true when there is no matching tracking row or the
					// matching row has status E. For example, a row left at C or P means the
					// payment was already handled, and the method returns at once.
					Boolean rowChk = checkInsRecord(account.getId().getIdValue(), accountCurrentBalance.toString(), "PS", payEvent.getId().getIdValue(), payment.getId().getIdValue());//Checking a table for record

					if (!rowChk) {
						return;
					}

					// A found bill segment end date is written to the row; otherwise the variant
					// stores null in that column. Both variants insert the row with status P
					// before the request is sent, so if the request fails before a response is
					// handled, the row stays at P.
					if (!isNull(bsegEndDate)) {
						updateRecord(account.getId().getIdValue(), accountCurrentBalance.toString(), saId, bsegEndDate, "P",
								payDate,payEvent.getId().getIdValue(),payment.getId().getIdValue());
					} else {
						updateRecordWithNullBseg(account.getId().getIdValue(), accountCurrentBalance.toString(), saId, "P",
								payDate,payEvent.getId().getIdValue(),payment.getId().getIdValue());
					}

					// Passed unchanged as the processing method of the outbound message.
					String processing = "F1RT";

					Document responseDoc = null;
					
					// The id is generated before sending so that updateInsRecord can store it as
					// the external reference on the tracking row.
					String outMessageId = callWs.createOutMessageId();

					StringBuilder stringBuilder = new StringBuilder("");
					
					logger.info(new StringBuilder("***--- outMessageId Generated ---***").
							append(outMessageId).toString());				
					
					// The end date is formatted day first. Passing an empty string instead makes
					// buildXML leave out the LastSegmentDt element.
					if (!isNull(bsegEndDate)) {						
							   stringBuilder = buildXML(accountCurrentBalance.toString(), saId, getProcessDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")),
								bsegEndDate.toString(new DateFormat("dd-MM-yyyy")));
						
					}else{
								stringBuilder = buildXML(accountCurrentBalance.toString(), saId,
										getProcessDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")), "");
							
					}
					 logger.info("***--- buildXML Fetched ---***");
					 
					responseDoc = callWebservice(bo, outMessageId, outboundMessageTyp, externalSystem, stringBuilder,
							processing);
				
					String response="";
					// The business object response is a wrapper whose xmlResponse child holds the
					// service reply as text, which is parsed again below.
					Element responseRootElement = responseDoc.getRootElement();
					
					if (notNull(responseRootElement)) {
						
						logger.info(new StringBuilder("***-- Response Acquired---***").
								append(responseRootElement.getName()).toString());
						
						Element responseElement = responseRootElement.element("xmlResponse");
						
						if (notNull(responseElement)) {
							
							response = responseElement.getText();  
							// Stripping the prefix turns elements such as prep:Status into plain
							// Status, so the unqualified //Status and //BoDataArea paths can match
							// them.
							response  = response.replace("prep:", "");
							logger.info(new StringBuilder("***---Response Object :  ---***").
									append(response).toString());		
							Document doc = null;
								
									 try {
										doc = DocumentHelper.parseText(response);
										if(notNull(doc))
										{
											logger.info(new StringBuilder("***---Doc Not Null ---***").
													append(doc).toString());
											
											// selectSingleNode returns null when there is no
											// Status element; the resulting exception is caught
											// below, which marks the row E with an empty remark.
											status = doc.selectSingleNode("//Status").getText().trim();
											
											logger.info(new StringBuilder("***---Status ---***").
													append(status).toString());
											
											// Only COMPLETED, in any letter case, marks the row C
											// with remark OK. Every other status marks it E and
											// stores the BoDataArea text as the remark.
											if("COMPLETED".equalsIgnoreCase(status)){
												
												updateInsRecord("C", account.getId().getIdValue(), accountCurrentBalance.toString(), "PS", "OK", payEvent.getId().getIdValue(), payment.getId().getIdValue(), outMessageId);
											
											}
											else{
												logger.info(new StringBuilder("***---In Error Status ---***").
														append(status).toString());
												updateInsRecord("E", account.getId().getIdValue(), accountCurrentBalance.toString(), "PS", doc.selectSingleNode("//BoDataArea").getText(), payEvent.getId().getIdValue(), payment.getId().getIdValue(), outMessageId);
											}
										}
									}
									catch (Exception e)
									{
										// A parse failure records E with an empty remark. The
										// status field keeps whatever it held before the failure,
										// possibly null.
										updateInsRecord("E", account.getId().getIdValue(), accountCurrentBalance.toString(), "PS", "", payEvent.getId().getIdValue(), payment.getId().getIdValue(), outMessageId);
										logger.info(new StringBuilder("***---exception Message ---***").
												append(e.getMessage()).toString());
									}
							
						}else{
							// A wrapper without xmlResponse is recorded as E with remark Faulty
							// Request. status is not set on this path, so the null-status rule
							// below usually applies.
							updateInsRecord("E", account.getId().getIdValue(), accountCurrentBalance.toString(), "PS", "Faulty Request", payEvent.getId().getIdValue(), payment.getId().getIdValue(), outMessageId);
						}
					}										
	 				}
					
				catch (Exception e)
				{
					// Any other failure, including one in the insert or in the call itself, is
					// only logged; a tracking row that was already inserted keeps status P.
					logger.info(new StringBuilder("***---exception in bigger try Message ---***").
							append(e.getMessage()).toString());
					}
				
				// The error outcome depends on getErrorFlag(). With a parsed non-COMPLETED status,
				// a flag of Y or NR raises the error; with no status, only Y does. For example, a
				// flag of NR with a Faulty Request response raises nothing.
				if(notNull(status)){
					if (!status.equalsIgnoreCase("COMPLETED") && (getErrorFlag().trim().equalsIgnoreCase("Y") || getErrorFlag().trim().equalsIgnoreCase("NR")))
					{
					addError(MessageRepository.customMessage("There seems to be ", "issue in Recharge ", "at MDM end. Please ", "try after sometime. ", ""));
					}
				}else{
					if (!getErrorFlag().trim().equalsIgnoreCase("NR") && (getErrorFlag().trim().equalsIgnoreCase("Y")))
					{
					addError(MessageRepository.customMessage("There seems to be ", "issue in Recharge ", "at MDM end. Please ", "try after sometime. ", ""));
					}
				}
			  }
			}
		}


	/**
	 * Builds the outbound SOAP request xml.
	 */
	private StringBuilder buildXML(String amount, String saId, String credttm, String bsegEndDate) {

		// Assembles the SOAP envelope as text. It holds a WS-Security username token built from
		// the configured credentials, a fixed transaction reference header, and a
		// PrepaidBalanceReq body carrying the amount and the SA.
		StringBuilder xmlMsg = new StringBuilder();

		xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		xmlMsg.append("xmlns:com=\"http://xmlns.rapdrp.org/Schema/Common/1.0/Common.xsd\"");
		xmlMsg.append(
				"\n xmlns:prep=\"http://xmlns.rapdrp.org/Schema/PrepaidBalance/1.0/PrepaidBalance.xsd\">");
		xmlMsg.append("\n<soapenv:Header>");
		xmlMsg.append(
				"\n<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		xmlMsg.append(
				"\n<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		xmlMsg.append("\n<wsse:Username>" + userName + "</wsse:Username>");
		xmlMsg.append(
				"\n<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">" + password
						+ "</wsse:Password>");
		xmlMsg.append("\n</wsse:UsernameToken>");
		xmlMsg.append("\n</wsse:Security>");
		xmlMsg.append("\n<com:TransactionReference>");
		xmlMsg.append("\n<com:SourceSystemId>LNTPREPAID</com:SourceSystemId>");
		xmlMsg.append("\n<com:TxID>SMS</com:TxID>");
		xmlMsg.append("\n<com:BusinessID>PREPAID</com:BusinessID>");
		xmlMsg.append("\n</com:TransactionReference>");
		xmlMsg.append("\n</soapenv:Header>");
		xmlMsg.append("\n<soapenv:Body>");
		xmlMsg.append("\n<prep:PrepaidBalanceReq>");
		xmlMsg.append("\n<prep:BalanceAmt>" + amount + "</prep:BalanceAmt>");

		// Blank and null both leave the element out, which is why invoke passes an empty string
		// when no segment end date was found.
		if (!StringUtilities.isBlankOrNull(bsegEndDate)) {
			xmlMsg.append("\n<prep:LastSegmentDt>" + bsegEndDate + "</prep:LastSegmentDt>");
		}

		xmlMsg.append("\n<prep:SA>" + saId + "</prep:SA>");
		xmlMsg.append("\n</prep:PrepaidBalanceReq> ");

		xmlMsg.append("\n</soapenv:Body> ");
		xmlMsg.append("\n</soapenv:Envelope>");
		
		return xmlMsg;
	}

	/**
	 * Calls the CMCHKSMTPRE-BS business service with the account id and stores its isPrepaidandSMT
	 * and saId outputs in fields instead of returning them. dom4j valueOf yields an empty string
	 * when an output is absent.
	 */
	private void isSmartMtr(String accountIdParam) {
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("CMCHKSMTPRE-BS");
		root.addElement("acctId").addText(accountIdParam);
		
		logger.info("Invoking Business service to check meter is smart meter ");
		Document result = BusinessServiceDispatcher.execute(request);
		logger.info("Business Service Invoked  >>>>>>  ");
		root = result.getRootElement();
		isPrePaidSmartMtr = root.valueOf("isPrepaidandSMT");
		utilitySaId = root.valueOf("saId");
		
		logger.info("utilitySaId>>>>>>>>>>>> " + utilitySaId);
	}
	
	/**
	 * Returns the id, not the end date, of the SA's bill segment with the latest end date among
	 * segments in status 50, 60 or 70. The first row is read after the descending sort, and null
	 * is returned when the SA has no such segment.
	 */
	public BillSegment_Id fetchLastBsegEndDt(String saId) {

		logger.info("***--- Start of fetchLastBsegEndDt Function ---***");
		StringBuilder str = new StringBuilder("");
		BillSegment_Id bsegStr = null;
		str.append("from BillSegment bseg where bseg.serviceAgreement.id = :saId "
				+ "and bseg.billSegmentStatus IN ('50','60','70')");
		Query<QueryResultRow> query = createQuery(str.toString());
		query.bindId("saId", new ServiceAgreement_Id(saId));
		query.addResult("bsegEndDate", "bseg.endDate");
		query.addResult("bsegId", "bseg.id");
		// descending
		query.orderBy("bsegEndDate", -1);

		if (!isNull(query.firstRow())) {
			BillSegment_Id bsegId = query.firstRow().getId("bsegId", BillSegment.class);
			bsegStr = bsegId;
		}
		return bsegStr;
	}	
	

	/**
	 * Creates an outbound message through the business object API instead of a raw document. The
	 * instance type comes from the bo field, and the amount, SA, segment value and process date go
	 * into the xmlSource group as separate fields. The instance returned is the one
	 * BusinessObjectDispatcher.add hands back.
	 */
	public BusinessObjectInstance callWebserviceWithBo(String businessObjectName, String outboundMessageType,
			String externalSystem, String processing, String amount, String sa, String bsegId) {

		Document requestDoc = DocumentHelper.createDocument();
		BusinessObjectInstance boInstance = BusinessObjectInstance.create(bo);
		Document responseDoc = null;

		boInstance.getFieldAndMD("notificationExternalId").setXMLValue(externalSystem);
		boInstance.getFieldAndMD("type").setXMLValue(outboundMessageType);
		boInstance.getFieldAndMD("processingMethod").setXMLValue(processing);

		COTSInstanceNode xmlSrc = boInstance.getGroup("xmlSource");
		xmlSrc.getFieldAndMD("LastSegmentDt").setXMLValue(bsegId);
		xmlSrc.getFieldAndMD("SA").setXMLValue(sa);
		xmlSrc.getFieldAndMD("BalanceAmt").setXMLValue(amount);
		xmlSrc.getFieldAndMD("CREDTTM").setXMLValue(getProcessDateTime().toString());

		boInstance = BusinessObjectDispatcher.add(boInstance);
		return boInstance;
	}

	/**
	 * Inserts the tracking row by column position, because the statement lists no column names, so
	 * the values must stay in the table's column order. Fixed values fill the other columns,
	 * including remark OK, OFFLINE, transaction type PS and the current timestamp.
	 */
	private void updateRecord(String acctId, String amount, String saId, Date lastBsegDate, String status,
								Date billDate,String payEventId, String payId) {

		logger.info("***---Into updateRecord Method---***");		
 		StringBuilder str = new StringBuilder("INSERT INTO  CM_PREPAY_SM_SYNC_CCB_MDM VALUES ( "
				+ ":acctId , :amount , TO_DATE(:billDate,'YYYY-MM-DD')," + " :status ,'OK', :payEventId ," + " ' ','OFFLINE',' ',"
				+ " :saId ,'PS', :payId , TO_DATE(:lastBsegDate,'YYYY-MM-DD') ,' ',' ',CURRENT_TIMESTAMP)");

		PreparedStatement prepStatement = createPreparedStatement(str.toString());
		prepStatement.bindString("acctId", acctId, null);
		prepStatement.bindString("amount", amount, null);
		// Dates are bound as text from Date.toString() and parsed with the YYYY-MM-DD mask, so the
		// two formats must agree. billDate receives the payment date from invoke.
		prepStatement.bindString("billDate", billDate.toString(), null);
		prepStatement.bindString("status", status, null);
		prepStatement.bindString("payEventId", payEventId, null);
		prepStatement.bindString("saId", saId, null);
		prepStatement.bindString("payId", payId, null);
		prepStatement.bindString("lastBsegDate", lastBsegDate.toString(), null);

		prepStatement.executeUpdate();
	}
	
	/**
	 * Same positional insert as updateRecord, with the last segment date column set to null for
	 * accounts where no bill segment end date was found.
	 */
	private void updateRecordWithNullBseg(String acctId, String amount, String saId, String status,
			Date billDate,String payEventId, String payId) {
				logger.info("***---Into updateRecordWithNullBseg Method---***");		
				
				StringBuilder str = new StringBuilder("INSERT INTO  CM_PREPAY_SM_SYNC_CCB_MDM VALUES ( "
								+ ":acctId , :amount , TO_DATE(:billDate,'YYYY-MM-DD')," + " :status ,'OK', :payEventId ," + " ' ','OFFLINE',' ',"
								+ " :saId ,'PS', :payId ,null,' ',' ',CURRENT_TIMESTAMP)");
				
				PreparedStatement prepStatement = createPreparedStatement(str.toString());
				prepStatement.bindString("acctId", acctId, null);
				prepStatement.bindString("amount", amount, null);
				prepStatement.bindString("billDate", billDate.toString(), null);
				prepStatement.bindString("status", status, null);
				prepStatement.bindString("payEventId", payEventId, null);
				prepStatement.bindString("saId", saId, null);
				prepStatement.bindString("payId", payId, null);
				
				prepStatement.executeUpdate();
			}
	

	/**
	 * Settles the row inserted by updateRecord or updateRecordWithNullBseg, matching on account,
	 * balance text, transaction type, payment event and payment, and overwrites CRE_DTTM with the
	 * update time. If the amount text differs from the text that was inserted, no row matches and
	 * nothing changes.
	 */
	private void updateInsRecord(String status, String acctId, String amount, String ftType, String error,
			String payEvent, String pay, String outMsgId) {
		logger.info("***---Into updateRecord Method---***");

		StringBuilder str = new StringBuilder(
				"UPDATE CM_PREPAY_SM_SYNC_CCB_MDM SET SYNC_STATUS = :status , REMARK = :remark"
						+ " ,EXT_REFERENCE_ID = :outMsgId , CRE_DTTM = CURRENT_TIMESTAMP Where ACCOUNTID = "
						+ ":acctId " + "and ACCT_BAL_AMT = :amount and FT_TYPE_FLG= :ftType and "
						+ "PAY_EVENT_ID = :payEvent " + " and SIBLING_ID = :pay");

		PreparedStatement prepStatement = createPreparedStatement(str.toString());
		prepStatement.bindString("status", status, null);
		prepStatement.bindString("outMsgId", outMsgId, null);
		prepStatement.bindString("acctId", acctId, null);
		prepStatement.bindString("amount", amount, null);
		prepStatement.bindString("ftType", ftType, null);
		prepStatement.bindString("payEvent", payEvent, null);
		prepStatement.bindString("pay", pay, null);
		// remark text may come from the external response
		prepStatement.bindString("remark", error, null);
		prepStatement.executeUpdate();
	}

	/**
	 * Decides whether to sync by reading the status of an existing tracking row with the same key;
	 * only the first returned row is read. No row gives true. A row with status E gives true, so
	 * failed syncs are tried again. Any other status, such as P or C, gives false.
	 */
	private Boolean checkInsRecord(String acctId, String amount, String ftType, String payEvent, String pay) {
		logger.info("***---Into checkInsRecord Method---***");

		StringBuilder str = new StringBuilder(
				"SELECT  SYNC_STATUS FROM CM_PREPAY_SM_SYNC_CCB_MDM WHERE ACCOUNTID = :acctId "
						+ "AND PAY_EVENT_ID = :payEvent AND SIBLING_ID = :pay "
						+ " AND FT_TYPE_FLG = :ftType  AND ACCT_BAL_AMT = :amount ");
		
		String statusCode = "";
		Boolean flag = true;

		PreparedStatement prepStatement = createPreparedStatement(str.toString());
		prepStatement.bindString("acctId", acctId, null);
		prepStatement.bindString("payEvent", payEvent, null);
		prepStatement.bindString("pay", pay, null);
		prepStatement.bindString("ftType", ftType, null);
		prepStatement.bindString("amount", amount, null);
		Iterator<SQLResultRow> checkRow = prepStatement.list().iterator();

		if (!isNull(checkRow) && checkRow.hasNext()) {
			logger.info("***---Into Checking Status---***");
			statusCode = checkRow.next().getString("SYNC_STATUS");
			logger.info(new StringBuilder("***---Status Fetched---***").
					append(statusCode).toString());
			flag = false;
		}

		// statusCode stays empty when no row exists, so this check can only override the false set
		// above.
		if (statusCode.equalsIgnoreCase("E")) {
			flag = true;
		}
		return flag;
	}
	

	// Method to fetch SA ID using Account
	private String getSAId(Account account, String queryCondition) {

		// Returns the SA_ID of the account's SA with service type E and the latest start date
		// (order by 2 sorts on start_dt) that also meets queryCondition, or an empty string if
		// there is none. queryCondition is appended to the SQL text as it is, so it must be a
		// complete fragment beginning with AND, like sqQueryCon.
		String serviceAgreementId = "";
		StringBuilder queryString = new StringBuilder();
		queryString.append(
				" select SA_ID, start_dt from CI_SA CSA, CI_SA_TYPE CST where CSA.SA_TYPE_CD=CST.SA_TYPE_CD and svc_type_cd='E' and csa.ACCT_ID=:accId  ");
		queryString.append(queryCondition);
		queryString.append(" order by 2 desc ");
		PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
		preparedStatement.bindId("accId", account.getId());
		SQLResultRow serviceQueryFirstRow = preparedStatement.firstRow();
		if (notNull(serviceQueryFirstRow)) { // If SA ID returned
			serviceAgreementId = serviceQueryFirstRow.getString("SA_ID");

		}
		return serviceAgreementId;
	}

	
	/**
	 * Walks the account's SAs from the latest start date down. It returns the first SA whose
	 * service type is E, whose SA type has the given characteristic set to Y, and which is not
	 * canceled, or null when none qualifies.
	 */
	private ServiceAgreement_Id getMasterSA(Account_Id accId, CharacteristicType masterSA) {

		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSAId = null;

		int count = 0;
		String serviceType = null;

		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", accId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		// descending
		saQuery.orderBy("start_date", -1);

		if (saQuery.listSize() > 0) {
			for (Iterator iterator = saQuery.list().iterator(); iterator.hasNext();) {
				QueryResultRow row = (QueryResultRow) iterator.next();
				saId = (ServiceAgreement_Id) row.get("sa_id");
				serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();
				if ("E".equalsIgnoreCase(serviceType)) {

					if (isValidSAType(saId, masterSA)) {
						if (!saId.getEntity().getStatus().isCanceled()) {
							eligibleSAId = saId;
							count++;
							break;
						}

					}
				}
			}

		}
		return eligibleSAId;
	}

	/**
	 * Returns true as soon as a characteristic of the SA's type matches the given type (compared
	 * trimmed and ignoring case) and has value Y. A type without such a characteristic gives
	 * false.
	 */
	private Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType) {
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity().getServiceAgreementType()
				.getCharacteristics().asSet().iterator();
		ServiceAgreementTypeCharacteristic saTypeChar;
		while (saTypeCharItr.hasNext()) {
			saTypeChar = saTypeCharItr.next();
			if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(charType.getId().getIdValue().trim())) {
				if (saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y")) {
					return true;
				}
			}
		}
		return false;
	}	
	
	/**
	 * Fills saId and bsegEndDate from the first source that yields a bill, tried in order. First
	 * is the bill of the account's latest cm_brev record of type BR3 or BR4 in status 30. Next is
	 * the most recently completed bill with a segment in status 50 and a blank off-cycle
	 * generation id. Last is the master SA, whose start date is then used as bsegEndDate.
	 */
	private void getBsegEndDateAndSaId(Account_Id acctId)
	{		
		String billId = null;
		Bill_Id bill = null;
		BillSegment_Id masterBsegId = null;
					
		PreparedStatement brCheck = createPreparedStatement(
				"SELECT BR_ID,BILL_ID,END_DT FROM (SELECT ACCT_ID, BR.BR_ID, BILL_ID, END_DT, ROW_NUMBER() OVER (PARTITION BY BR_BILL.BR_ID ORDER BY END_DT DESC) RNUM FROM cm_brev BR INNER JOIN CM_BREV_BILLS BR_BILL  ON BR.BR_ID       =BR_BILL.BR_ID AND acct_id       =:acctId AND br_type_flg  IN('BR3','BR4') AND br_status_flg ='30') WHERE RNUM=1");
		brCheck.bindId("acctId",acctId);			
		// The row number keeps one row per record, the one with the latest bill end date. firstRow
		// then takes whichever of these rows the database returns first, since the outer query has
		// no ordering.
		if (notNull(brCheck.firstRow()))
		{
						
			billId = brCheck.firstRow().getString("BILL_ID");
			bill = new Bill_Id(billId);
				Query<BillSegment> getBillSegments = null;
				getBillSegments = createQuery(" from BillSegment bseg WHERE  bseg.billId = :bilId");
				getBillSegments.bindId("bilId", bill); 

						int count = 0;
						if (getBillSegments.listSize() > 0) {
							List<BillSegment> billSeg = getBillSegments.list();
							// Every segment is visited, and the last one with a master bill
							// segment id wins. The date and SA then come from that master segment,
							// not from the segment itself.
							for (BillSegment bseg : billSeg) {
								count++;
								if(notNull(bseg.getMasterBillSegmentId())){
									masterBsegId = bseg.getMasterBillSegmentId();
									logger.info(new StringBuilder("***masterBsegId***")
											.append(masterBsegId).toString());
								}
							}
						}

						// When the bill has no segment with a master id, both fields keep their
						// previous values and the master-SA fallback is not tried.
						if(!isNull(masterBsegId)){
							bsegEndDate = masterBsegId.getEntity().getEndDate();
							logger.info(new StringBuilder("***--- bsegEndDate Fetched ---***").
									append(bsegEndDate).toString());
								saId = masterBsegId.getEntity().getServiceAgreement().getId().getIdValue();
						}
										
								logger.info(new StringBuilder("***--- saId Fetched ---***").
										append(saId).toString());
		}
		else
		{
				// The bill with the latest completion time comes first. The join can repeat a bill
				// once per qualifying segment, which does not change the result because only
				// BILL_ID is read.
				PreparedStatement fetchBill = createPreparedStatement("select BILL.BILL_ID,bseg.END_DT from ci_bill bill,ci_bseg bseg where bill.BILL_ID=bseg.BILL_ID  and bseg.BSEG_STAT_FLG='50' and bill.ACCT_ID=:acctId and bill.OFFCYC_BGEN_ID =' '  order by bill.COMPLETE_DTTM desc");
				fetchBill.bindId("acctId", acctId);							
				if (notNull(fetchBill.firstRow()))
				{
											  	
					   	billId = fetchBill.firstRow().getString("BILL_ID").trim();  
						bill = new Bill_Id(billId);
						Query<BillSegment> getBillSegments = null;
						getBillSegments = createQuery(" from BillSegment bseg WHERE  bseg.billId = :bilId");
						getBillSegments.bindId("bilId", bill); 
										
									int count = 0;
									if (getBillSegments.listSize() > 0) {
										List<BillSegment> billSeg = getBillSegments.list();
										for (BillSegment bseg : billSeg) {
											count++;
											if(notNull(bseg.getMasterBillSegmentId())){
												masterBsegId = bseg.getMasterBillSegmentId();
												logger.info(new StringBuilder("***masterBsegId***")
														.append(masterBsegId).toString());
											}
										}
									}
									if(!isNull(masterBsegId)){
										bsegEndDate = masterBsegId.getEntity().getEndDate();
										logger.info(new StringBuilder("***--- bsegEndDate Fetched ---***").
												append(bsegEndDate).toString());
											saId = masterBsegId.getEntity().getServiceAgreement().getId().getIdValue();
									}
													
											logger.info(new StringBuilder("***--- saId Fetched ---***").
													append(saId).toString());					
				}
				else
				{
					// Reached only when neither query found a bill. getMasterSA is given the
					// account field rather than acctId, so invoke must have set account first.
					CharacteristicType_Id  masterSA = new CharacteristicType_Id("MASTERSA");
					ServiceAgreement_Id masterSaId = getMasterSA(account.getId(),masterSA.getEntity());
					if (notNull(masterSaId)) {
						saId = masterSaId.getIdValue();
						bsegEndDate = masterSaId.getEntity().getStartDate();
					}
				}
				}
				
	}
	
	
	 /**
	  * Wraps the SOAP text in a request for the named outbound-message business object and runs an
	  * ADD on it. The SOAP text goes in as the text content of xmlSource, not as child elements.
	  * The dispatcher's response document is returned, and invoke reads its xmlResponse child.
	  */
	 private Document callWebservice(String businessObjectName, String outMessageId, String outboundMessageType,
	            String externalSystem, StringBuilder xmlMessage, String processing) {

	        Document requestDoc = DocumentHelper.createDocument();
	        Document responseDoc = null;

	        // Document object for Business Object
	        Element root = requestDoc.addElement(businessObjectName);
	        root.addElement("outboundMessageId").addText(outMessageId);
	        root.addElement("notificationExternalId").addText(externalSystem);
	        root.addElement("type").addText(outboundMessageType);
	        root.addElement("processingMethod").addText(processing);

	        Element xmlSrc = root.addElement("xmlSource");
	        xmlSrc.addText(xmlMessage.toString());

	        // Here we hit Business Object
			responseDoc = BusinessObjectDispatcher.execute(requestDoc,
					BusinessObjectActionLookup.constants.ADD);
	        return responseDoc;
	    }
}
