/*
 * Implements the customer-class pay-freeze algorithm spot: for an account that a business service
 * flags as prepaid smart meter, it sends the account's current balance to an external system and
 * records each attempt in CM_PREPAY_SM_SYNC_CCB_MDM. setPayment must be called before invoke,
 * which drives the whole flow. invoke finds the account's SA and the latest billed segment end
 * date, inserts a sync row with status P, sends a SOAP balance request through CmCallWS, and then
 * sets that row to C or E from the reply. Instance fields carry the payment, account, balance and
 * smart-meter flag between invoke and its helpers. Each row is matched by account, balance, the PS
 * type flag, payment event and payment id.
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
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.HostSettings;
import com.norritec.ccb.domain.admin.customerClass.algorithm.payFreeze.CustomerClassPayFreezeAlgorithmSpot;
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

import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Algorithm to Call Third Party WS.
 * 
 */
public class CmSyncPaymentWithSecure_Impl extends
		CmSyncPaymentWithSecure_Gen implements
		CustomerClassPayFreezeAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmSyncPaymentWithSecure_Impl.class);

	/**
	 * State for one invoke: payment comes from setPayment, and account, payAmt, payEvent, callWs,
	 * ccbUtils and accountCurrentBalance are assigned inside invoke before the helpers read them.
	 */
	Payment payment = null;
	Account account = null;
	BigDecimal payAmt = null;
	PaymentEvent payEvent = null;
	Boolean isOnlineConn = false;
	CmCallWS callWs = null;
	CCBUtils ccbUtils = null;
	/**
	 * Business object, outbound message type and external system passed to
	 * CmCallWS.callWebservice; callWebserviceWithBo also creates its instance from bo.
	 */
	String bo = "CMSMPREPAYSYNC";
	String outboundMessageTyp = "CMPREPAYSYNC";
	String externalSystem = "CM_PRPAID_SM_PAYSYNC";
	BigDecimal accountCurrentBalance = null;
	/**
	 * Set by isSmartMtr from the business service reply; invoke goes on only when it trims to S,
	 * compared case-insensitively.
	 */
	String isPrePaidSmartMtr = null;
	String utilitySaId = null;
	/**
	 * Extra condition handed to CCBUtils.getSAId, which limits the SA lookup to these status
	 * flags.
	 */
	String sqQueryCon = " AND CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";

	/**
	 * Must run before invoke, because invoke reads payment on its first data access, so a null
	 * here fails at payment.getAccount().
	 */
	@Override
	public void setPayment(Payment paramPayment) {
		this.payment = paramPayment;

	}

	/**
	 * Does nothing unless isOnlineConnection() is true and the smart-meter flag is S. Any
	 * exception in the main block is logged and swallowed, so the method returns normally, and a
	 * failure after the insert leaves the row in status P.
	 */
	@Override
	public void invoke() {
		logger.info("***--Startof Invoke Function ---***");
		ccbUtils = new CCBUtils();

		account = payment.getAccount();
		logger.info("***--Account Id Fetched ---***" + account);
		// Fills isPrePaidSmartMtr and utilitySaId, so it must run before the flag test below.
		isSmartMtr(account.getId().getIdValue());
		logger.info("***--- isPrePaidSmartMtr ---***" + isPrePaidSmartMtr);
		if (isOnlineConnection()
				&& notNull(isPrePaidSmartMtr)
				&& "S".equalsIgnoreCase(isPrePaidSmartMtr
						.trim())) {
			try {
				Date bsegEndDate = null;
				callWs = new CmCallWS();
				CMAccountDue_Impl accdue = new CMAccountDue_Impl();

				accountCurrentBalance = accdue.getAccCurrBalance(account.getId());
				logger.info("***--- Account Current Balance Fetched ---***"
						+ accountCurrentBalance);

				// The SA picked here drives both the bill segment lookup and the SA element of the
				// request.
				String saId = ccbUtils.getSAId(account, sqQueryCon);
				logger.info("***--- saId Fetched ---***" + saId);

				// Checking if Last BSEG Exists
				BillSegment_Id bsegId = fetchLastBsegEndDt(saId);

				// When the SA has no segment in the queried statuses, the SA start date is used
				// instead. bsegEndDate is therefore null only if that start date is null too, and
				// only then are the null-segment insert and the request without LastSegmentDt
				// used.
				if (!isNull(bsegId)) {
					bsegEndDate = bsegId.getEntity().getEndDate();
					logger.info("***--- bsegId Fetched ---***"
							+ bsegId.getIdValue().trim());
					logger.info("***--- bsegEndDate Fetched ---***"
							+ bsegEndDate);
				} else {
					bsegEndDate = new ServiceAgreement_Id(saId).getEntity()
							.getStartDate();
				}

				payAmt = payment.getPaymentAmount().getAmount();
				logger.info("***--- Pay Amt ---***" + payAmt);
				logger.info("***--- payAmt Fetched ---***" + payAmt);

				logger.info("***--- Amount to Sync Fetched---*** "
						+ accountCurrentBalance);

				// The payment event date becomes FT_DTTM of the inserted row.
				com.norritec.base.api.datatypes.Date payDate = payment
						.getPaymentEvent().getPaymentDate();
				payEvent = payment.getPaymentEvent();
				logger.info("***--- Payment Event Id ---***"
						+ payEvent.getId());

				// Prevents resending: it is true when no row exists for this account, balance, PS
				// flag, event and payment, or when the first such row has status E. False skips
				// both the insert and the call.
				Boolean rowChk = checkInsRecord(account.getId().getIdValue(),
						accountCurrentBalance.toString(),
						"PS", payEvent.getId()
								.getIdValue(), payment.getId().getIdValue());

				if (rowChk) {
					// insert the sync record
					if (!isNull(bsegEndDate)) {
						// Inserts the tracking row with status P before the call, so
						// updateInsRecord below has a row to move to C or E.
						updateRecord(account.getId().getIdValue(),
								accountCurrentBalance.toString(), saId,
								bsegEndDate,
								"P", payDate,
								payEvent.getId().getIdValue(), payment.getId()
										.getIdValue());
					} else {
						updateRecordWithNullBseg(account.getId().getIdValue(),
								accountCurrentBalance.toString(), saId,
								"P", payDate,
								payEvent.getId().getIdValue(), payment.getId()
										.getIdValue());
					}

					// Calling Web Services
					String processing = "F1RT";
					Document responseDoc = null;
					// A new outbound message id for this request, passed with it to
					// callWebservice.
					String outMessageId = callWs.createOutMessageId();
					StringBuilder stringBuilder = new StringBuilder("");
					logger.info("***--- outMessageId Generated ---***"
							+ outMessageId);
					if (!isNull(bsegEndDate)) {
						// The creation time is formatted dd-MM-yyyy HH:mm:ss and the segment end
						// date dd-MM-yyyy. The else branch passes an empty date, so buildXML
						// leaves out LastSegmentDt.
						stringBuilder = buildXML(accountCurrentBalance
								.toString(), saId, getProcessDateTime().toString(
								new DateFormat("dd-MM-yyyy HH:mm:ss")),
								bsegEndDate.toString(new DateFormat(
										"dd-MM-yyyy")));
					} else {
						stringBuilder = buildXML(accountCurrentBalance
								.toString(), saId, getProcessDateTime().toString(
								new DateFormat("dd-MM-yyyy HH:mm:ss")), "");
					}
					// The request carries credentials, so its content is not logged
					logger.info("***--- buildXML Fetched ---***");
					// If this returns null, getRootElement below throws into the outer catch and
					// the row stays P.
					responseDoc = callWs.callWebservice(bo, outMessageId,
							outboundMessageTyp, externalSystem, stringBuilder,
							processing);
					String response = "";

					Element responseRootElement = responseDoc.getRootElement();
					if (notNull(responseRootElement)) {
						logger.info("***-- Response Acquired---***"
								+ responseRootElement.getName());
						// The reply carries the actual answer as text inside xmlResponse, which is
						// parsed again as its own XML document.
						Element responseElement = responseRootElement
								.element("xmlResponse");

						if (notNull(responseElement)) {
							response = responseElement.getText();
							logger.info("***---Response Object :  ---***"
									+ response);
							Document doc = null;

							try {
								doc = DocumentHelper.parseText(response);
								if (notNull(doc)) {
									logger.info("***---Doc Not Null ---***"
											+ doc);

									// dom4j returns null when there is no Status node, so a reply
									// without Status throws here and the inner catch marks the row
									// E with an empty remark.
									String status = doc.selectSingleNode(
											"//Status").getText()
											.trim();
									logger.info("***---Status ---***" + status);

									// Only COMPLETED, ignoring case, counts as success and moves
									// the row to C with remark OK. Any other status sets E, with
									// the BoDataArea text as the remark.
									if ("COMPLETED"
											.equalsIgnoreCase(status)) {
										updateInsRecord(
												"C",
												account.getId().getIdValue(),
												accountCurrentBalance
														.toString(),
												"PS",
												"OK",
												payEvent.getId().getIdValue(),
												payment.getId().getIdValue());
										return;

									} else {
										logger.info("***---In Error Status ---***"
												+ status);
										updateInsRecord(
												"E",
												account.getId().getIdValue(),
												accountCurrentBalance
														.toString(),
												"PS",
												doc
														.selectSingleNode(
																"//BoDataArea")
														.getText(), payEvent
														.getId().getIdValue(),
												payment.getId().getIdValue());
									}
								}

							} catch (Exception e) {
								// A parse or lookup failure marks the row E with an empty remark.
								updateInsRecord(
										"E",
										account.getId().getIdValue(),
										accountCurrentBalance.toString(),
										"PS", "",
										payEvent.getId().getIdValue(), payment
												.getId().getIdValue());
								logger.info("***---exception Message ---***"
										+ e.getMessage());
								return;
							}
						} else {// response element missing
							// A missing xmlResponse sets E with remark Faulty Request. A null root
							// element skips every update and leaves the row in status P.
							updateInsRecord(
									"E", account
											.getId().getIdValue(),
									accountCurrentBalance.toString(),
									"PS",
									"Faulty Request",
									payEvent.getId().getIdValue(), payment
											.getId().getIdValue());
						}
					}
				}

			}
			
			catch (Exception e) {
				logger.info("***---exception in bigger try Message ---***"
						+ e.getMessage());
				return;
			}
		} // online connection
	}

	/**
	 * Method to build XML for Request
	 * 
	 * @param amount
	 */
	private StringBuilder buildXML(String amount, String saId, String credttm,
			String bsegEndDate) {

		// Builds a SOAP envelope. Its header holds a WS-Security UsernameToken and a fixed
		// transaction reference, and its body holds a PrepaidBalanceReq with BalanceAmt, an
		// optional LastSegmentDt and SA, in that order.
		StringBuilder xmlMsg = new StringBuilder();
		xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg
				.append("\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\" ");
		xmlMsg
				.append("xmlns:prep=\"http://xmlns.utility.example/Schema/PrepaidBalance/1.0/PrepaidBalance.xsd\">");

		xmlMsg.append("\n<soapenv:Header>");
		xmlMsg
				.append("\n<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		xmlMsg
				.append("\n<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		// The user name and password are read from the host settings prepaid.ws.user and
		// prepaid.ws.password on each call.
		xmlMsg.append("\n<wsse:Username>").append(HostSettings.get("prepaid.ws.user", "")).append("</wsse:Username>");
		xmlMsg
				.append("\n<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">").append(HostSettings.get("prepaid.ws.password", "")).append("</wsse:Password>");
		xmlMsg.append("\n</wsse:UsernameToken>");
		xmlMsg.append("\n</wsse:Security>");
		xmlMsg.append("\n<com:TransactionReference>");
		xmlMsg.append("\n<com:SourceSystemId>SRCPREPAID</com:SourceSystemId>");
		xmlMsg.append("\n<com:TxID>SMS</com:TxID>");
		xmlMsg.append("\n<com:BusinessID>PREPAID</com:BusinessID>");
		xmlMsg.append("\n</com:TransactionReference>");
		xmlMsg.append("\n</soapenv:Header>");
		xmlMsg.append("\n<soapenv:Body>");
		xmlMsg.append("\n<prep:PrepaidBalanceReq>");

		// Values are appended as given, so amount is exactly the balance's toString text that
		// invoke passes.
		xmlMsg.append("\n<prep:BalanceAmt>" + amount + "</prep:BalanceAmt>");

		// A blank or null date leaves the element out. For example, invoke's else branch passes an
		// empty string, so that request carries only BalanceAmt and SA.
		if (!StringUtilities.isBlankOrNull(bsegEndDate)) {
			xmlMsg
					.append("\n<prep:LastSegmentDt>" + bsegEndDate
							+ "</prep:LastSegmentDt>");
		}

		xmlMsg.append("\n<prep:SA>" + saId + "</prep:SA>");

		xmlMsg.append("\n</prep:PrepaidBalanceReq> ");
		xmlMsg.append("\n</soapenv:Body> ");
		xmlMsg.append("\n</soapenv:Envelope>");

		return xmlMsg;
	}

	/**
	 * Asks business service CMCHKSMTPRE-BS about the account and stores its isPrepaidandSMT and
	 * saId answers in fields instead of returning them.
	 */
	private void isSmartMtr(String accountIdParam) {
		// Create XML to call Business Service
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("CMCHKSMTPRE-BS");
		root.addElement("acctId").addText(accountIdParam);
		logger
				.info("Invoking Business service to check meter is smart meter ");
		// Call the BS, CMCHKSMTPRE-BS
		Document result = BusinessServiceDispatcher.execute(request);

		logger
				.info("Business Service Invoked  >>>>>>  ");

		root = result.getRootElement();
		isPrePaidSmartMtr = root.valueOf("isPrepaidandSMT");
		utilitySaId = root.valueOf("saId");
		logger.info("utilitySaId>>>>>>>>>>>> " + utilitySaId);
	}

	/**
	 * Method to fetch the Bill Segment with the latest End Date
	 * 
	 * @param saId
	 * @return
	 */
	@Override
	public BillSegment_Id fetchLastBsegEndDt(String saId) {
		logger.info("***--- Start of fetchLastBsegEndDt Function ---***");

		StringBuilder hql = new StringBuilder("");
		BillSegment_Id bsegStr = null;
		// Only segments of the given SA in statuses 50, 60 and 70 are considered.
		hql.append("from BillSegment bseg where bseg.serviceAgreement.id = :saId and bseg.billSegmentStatus IN ('50','60','70')"); 

		Query<QueryResultRow> query = createQuery(hql.toString());

		query.bindId("saId", new ServiceAgreement_Id(saId));

		query.addResult("bsegEndDate", "bseg.endDate");
		query.addResult("bsegId", "bseg.id");
		// Sorts descending on end date, so the first row is the segment with the latest end date.
		// A null return means the SA has no matching segment.
		query.orderBy("bsegEndDate", -1);

		if (!isNull(query.firstRow())) {

			BillSegment_Id bsegId = query.firstRow().getId("bsegId",
					BillSegment.class);
			bsegStr = bsegId;
			
		}

		return bsegStr;
	}

	/**
	 * Creates a business object instance of type bo. It puts the notification id, outbound message
	 * type and processing method in its top fields, and the balance, SA, segment value and
	 * creation time in its xmlSource group. It then adds the instance through
	 * BusinessObjectDispatcher and returns the added instance.
	 */
	@Override
	public BusinessObjectInstance callWebserviceWithBo(String businessObjectName, String outboundMessageType,
			String externalSystem, String processing, String amount,
			String sa, String bsegId) {
		
		DocumentHelper.createDocument();
		BusinessObjectInstance boInstance;
		boInstance = BusinessObjectInstance
				.create(bo);
		Document responseDoc = null ;
		boInstance.getFieldAndMD("notificationExternalId").setXMLValue(externalSystem);
		boInstance.getFieldAndMD("type").setXMLValue(outboundMessageType);
		boInstance.getFieldAndMD("processingMethod").setXMLValue(
				processing);

		COTSInstanceNode xmlSrc = boInstance.getGroup("xmlSource");
		xmlSrc.getFieldAndMD("LastSegmentDt").setXMLValue(bsegId);
		xmlSrc.getFieldAndMD("SA").setXMLValue(sa);
		xmlSrc.getFieldAndMD("BalanceAmt").setXMLValue(amount);
		// CREDTTM takes the default toString of the process date-time, not the dd-MM-yyyy HH:mm:ss
		// text that buildXML receives.
		xmlSrc.getFieldAndMD("CREDTTM").setXMLValue(getProcessDateTime().toString());
		boInstance = BusinessObjectDispatcher.add(boInstance);
		
		
		return boInstance;
	}

	/**
	 * Method to insert a record into CM_PREPAY_SM_SYNC_CCB_MDM table
	 * 
	 * @param acctId
	 * @param amount
	 * @param saId
	 * @param lastBsegDate
	 * @param status
	 * @param billDate
	 * @param payEventId
	 * @param payId
	 */
	private void updateRecord(String acctId, String amount, String saId,
			Date lastBsegDate, String status, Date billDate, String payEventId,
			String payId) {
		logger.info("***---Into updateRecord Method---***");

		StringBuilder sql = new StringBuilder();

		sql
				.append("INSERT INTO  CM_PREPAY_SM_SYNC_CCB_MDM(ACCOUNTID, ACCT_BAL_AMT, FT_DTTM, SYNC_STATUS, REMARK, PAY_EVENT_ID, EXT_REFERENCE_ID, PAY_MODE, PREPAY_SYNC_ID, SA_ID, FT_TYPE_FLG, SIBLING_ID, LAST_BSEG_DT, EXTERNAL_BATCH_ID) VALUES ( ");

		// Values in column order are: account, unquoted amount, FT_DTTM from billDate, status,
		// remark OK, event id, blank external reference, pay mode OFFLINE, blank sync id, SA, FT
		// type PS, payment id as SIBLING_ID, last segment date and blank batch id. The YYYY-MM-DD
		// mask requires Date.toString to produce that layout.
		sql.append("'" + acctId + "' ," + amount + ", TO_DATE('"
				+ billDate.toString() + "','YYYY-MM-DD')," + "'" + status
				+ "'" + "," + "'" + "OK" + "'" + "," + "'"
				+ payEventId + "'" + "," + "'" + " " + "'" + "," + "'"
				+ "OFFLINE" + "'" + "," + "'" + " " + "'" + ","
				+ "'" + saId + "'" + "," + "'" + "PS"
				+ "'" + "," + "'" + payId + "'" + ","
				+ " TO_DATE('" + lastBsegDate.toString() + "','YYYY-MM-DD')"
				+ " ," + "' '" + ")");

		// The statement text is complete here, so executeUpdate runs it with no bound parameters.
		PreparedStatement prepStatement = createPreparedStatement(sql
				.toString());
		prepStatement.executeUpdate();

	}
	/**
	 * This method is to handle null bill segments
	 * @param acctId
	 * @param amount
	 * @param saId
	 * @param status
	 * @param billDate
	 * @param payEventId
	 * @param payId
	 */
	private void updateRecordWithNullBseg(String acctId, String amount,
			String saId, String status, com.norritec.base.api.datatypes.Date billDate,
			String payEventId, String payId) {
		logger.info("***---Into updateRecordWithNullBseg Method---***");

		StringBuilder sql = new StringBuilder();

		sql
				.append("INSERT INTO  CM_PREPAY_SM_SYNC_CCB_MDM(ACCOUNTID, ACCT_BAL_AMT, FT_DTTM, SYNC_STATUS, REMARK, PAY_EVENT_ID, EXT_REFERENCE_ID, PAY_MODE, PREPAY_SYNC_ID, SA_ID, FT_TYPE_FLG, SIBLING_ID, LAST_BSEG_DT, EXTERNAL_BATCH_ID) VALUES ( ");

		// Writes the same column values as updateRecord, except LAST_BSEG_DT, which is written as
		// SQL null.
		sql
				.append("'"
						+ acctId
						+ "' "
						+ ","
						+ amount
						+ ", TO_DATE('"
						+ billDate.toString()
						+ "','YYYY-MM-DD'),"
						+ "'"
						+ status
						+ "'"
						+ ","
						+ "'"
						+ "OK"
						+ "'"
						+ ","
						+ "'"
						+ payEventId
						+ "'"
						+ ","
						+ "'"
						+ " "
						+ "'"
						+ ","
						+ "'"
						+ "OFFLINE"
						+ "'"
						+ ","
						+ "'"
						+ " "
						+ "'"
						+ ","
						+ "'"
						+ saId
						+ "'"
						+ ","
						+ "'"
						+ "PS"
						+ "'"
						+ ","
						+ "'"
						+ payId
						+ "'"
						+ ","
						+ "null"
						+ ","
						+ "' '"
						+ ")");

		PreparedStatement prepStatement = createPreparedStatement(sql
				.toString());
		prepStatement.executeUpdate();

	}

	/**
	 * Method to update the sync status of a record in CM_PREPAY_SM_SYNC_CCB_MDM table
	 * 
	 * @param status
	 * @param acctId
	 * @param amount
	 * @param ftType
	 * @param error
	 * @param payEvent
	 * @param pay
	 */
	private void updateInsRecord(String status, String acctId, String amount,
			String ftType, String error, String payEvent, String pay) {
		logger.info("***---Into updateRecord Method---***");
		// The remark comes from the remote response, so quotes are escaped
		String remark = error == null ? null : error.replace("'", "''");
		StringBuilder sql = new StringBuilder();

		// Rows are matched on the same five values that checkInsRecord and the inserts use, with
		// SIBLING_ID holding the payment id. If several rows match, all of them are changed.
		sql.append("UPDATE CM_PREPAY_SM_SYNC_CCB_MDM SET SYNC_STATUS = '"
				+ status + "' , REMARK = '" + remark + "' " + "Where "
				+ "ACCOUNTID = '" + acctId + "' and ACCT_BAL_AMT = " + amount
				+ " and " + "FT_TYPE_FLG= '" + ftType + "' and " + "PAY_EVENT_ID = '" + payEvent + "' " + " and " + "SIBLING_ID = '" + pay + "' ");

		PreparedStatement prepStatement = createPreparedStatement(sql
				.toString());
		prepStatement.executeUpdate();
	}

	/**
	 * This method is to check if record exist for failed
	 * 
	 * @param acctId
	 * @param amount
	 * @param ftType
	 * @param payEvent
	 * @param pay
	 * @return
	 */
	private Boolean checkInsRecord(String acctId, String amount,
			String ftType, String payEvent, String pay) {

		// Looks up rows for this payment's key and reads only the first row's SYNC_STATUS.
		logger.info("***---Into checkInsRecord Method---***");
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT  SYNC_STATUS FROM CM_PREPAY_SM_SYNC_CCB_MDM "
				+
				"WHERE ACCOUNTID = '" + acctId + "' AND " + "PAY_EVENT_ID = '"
				+ payEvent + "' AND " + "SIBLING_ID = '" + pay + "' "
				+ " AND FT_TYPE_FLG = '" + ftType + "' " + " AND "
				+ "ACCT_BAL_AMT = '" + amount + "' "
		);

		String statusCode = "";
		Boolean flag = true;
		PreparedStatement prepStatement = createPreparedStatement(sql.toString());
		Iterator<SQLResultRow> checkRow = prepStatement.list().iterator();

		// With no row, statusCode stays empty and flag stays true. A row with status E sets flag
		// back to true, so a failed sync is sent again. Any other status, such as C or P, returns
		// false.
		if (!isNull(checkRow) && checkRow.hasNext()) {
			logger.info("***---Into Checking Status---***");
			statusCode = checkRow.next().getString("SYNC_STATUS");
			logger.info("***---Status Fetched---***" + statusCode);
			flag = false;
		}
		if (statusCode.equalsIgnoreCase("E")) {
			flag = true;
		}
		return flag;
	}
}
