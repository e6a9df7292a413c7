/*
 * Runs after a bill completes and, for accounts that a business service marks as prepaid smart
 * meter accounts (flag "S"), pushes the account's current balance and service agreement to an
 * external system through an outbound-message business object. invoke drives the flow. It reads
 * the bill's segments for a master segment, checks and writes a tracking row in
 * CM_PREPAY_SM_SYNC_CCB_MDM, builds a SOAP envelope with buildXML and sends it with
 * callWebservice. It then rewrites the row's status from the parsed response. Instance fields
 * carry state between these steps, so setBill must be called before invoke.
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
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.context.HostSettings;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.collection.businessComp.CmDispAmtForPaymentHr_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmSyncAcctBalPostBill_Impl extends
		CmSyncAcctBalPostBill_Gen implements
		CustomerClassPostBillCompletionAlgorithmSpot {
	private final static Logger logger = LoggerFactory
			.getLogger(CmSyncAcctBalPostBill_Impl.class);
	/**
	 * Holds the helper that generates the outbound message id; invoke creates a new one on each
	 * eligible run.
	 */
	CmCallWS callWs = null;
	Account account = null;
	// Bo Details
	String bo = "CMSMPREPAYSYNC";
	String outboundMessageTyp = "CMPREPAYSYNC";
	String externalSystem = "CM_PRPAID_SM_PAYSYNC";
	/**
	 * Balance reused as a string key: the insert, the duplicate check and every status update
	 * match the row on this exact text.
	 */
	BigDecimal accountCurrentBalance = null;
	/**
	 * Set by isSmartMtr; invoke syncs only when this trims to "S", compared case-insensitively.
	 */
	String isPrePaidSmartMtr = null;
	/**
	 * SA id returned by the smart meter business service, used when no bill segment of the bill
	 * has a master segment.
	 */
	String utilitySaId = null;

	/**
	 * Extra WHERE clause meant to be appended by getSAId to limit the SA status flags.
	 */
	String sqQueryCon = " AND CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";

	Bill bill = null;
	/**
	 * Last non-null master segment found in invoke's loop; decides whether an end date and the
	 * master's SA are sent.
	 */
	BillSegment_Id masterBsegId = null;
	/**
	 * Credentials come from host settings, with an empty string when unset, and are written as
	 * plain text into the WS-Security header by buildXML.
	 */
	final String userName = HostSettings.get("prepaid.ws.user", "");
	final String password = HostSettings.get("prepaid.ws.password", "");
	CmCommonBusinessComp_Impl commomBusinessComp;
	/**
	 * Response status shared between the parsing inside invoke and the error decision at its end;
	 * it stays null when no Status node was read.
	 */
	String status = null;
	
	/**
	 * @param bill1
	 *            the bill to set
	 */
	public void setBill(Bill bill1) {
		// Must run before invoke, which dereferences this bill immediately.
		bill = bill1;
	}

	/*
	 * Sends the account balance and SA details to MDM.
	 */
	public void invoke() {

		logger.info("***--Startof Invoke Function ---***");

		Bill_Id billId = bill.getId();
		logger.info("***--- Bill_Id Fetched ---***"
				+ billId.getIdValue().trim());

		account = billId.getEntity().getAccount();
		logger.info("***--- account Fetched ---***" + account.getId().getIdValue());

		// Creation date of the bill is stored as the row's bill date in YYYY-MM-DD form.
		Date billDate = billId.getEntity().getCreationDateTime()
				.getDate();
		logger.info("***--- billDate ---***" + billDate);

		// Check if Account is Prepaid SMart meter.
		isSmartMtr(account.getId().getIdValue());
		logger.info("***--- isPrePaidSmartMtr ---***" + isPrePaidSmartMtr);
		/*
		 * Prepaid Smart Meter is checked and also checking off cycle bill.
		 */
		if (notNull(isPrePaidSmartMtr)
				&& "S".equalsIgnoreCase(isPrePaidSmartMtr.trim())
				&& StringUtilities.isBlankOrNull((billId.getEntity()
						.getOffCycleBillGeneratorId()))) {
			// Tells the outer catch whether a pending row exists to mark as failed; a failure
			// before the insert leaves the table untouched.
			boolean pendingRowInserted = false;
			try {
				Date bsegEndDate = null;
				callWs = new CmCallWS();

				Query<BillSegment> getBillSegments = null;
				getBillSegments = createQuery(" from BillSegment bseg WHERE  bseg.billId = :bilId");
				getBillSegments.bindId("bilId", (StringId) bill.getId());
				int count = 0;
				if (getBillSegments.listSize() > 0) {

					List<BillSegment> billSeg = getBillSegments.list();

					// Each segment overwrites masterBsegId when it has a master, so with several
					// masters the last one in list order wins.
					for (BillSegment bseg : billSeg) {

						count++;
						// get maseter details
						if (notNull(bseg.getMasterBillSegmentId())) {
							masterBsegId = bseg.getMasterBillSegmentId();
							logger.info("***masterBsegId***"+masterBsegId);
						}
						
					}

				}
				
				// checking for master Segment Id.
					if (!isNull(masterBsegId)) {
					bsegEndDate = masterBsegId.getEntity()
							.getEndDate();
					logger.info("***--- bsegId Fetched ---***"
							+ masterBsegId.getIdValue().trim());
					logger.info("***--- bsegEndDate Fetched ---***"
							+ bsegEndDate);
				}

				// Falls back to the business service's SA when no master segment was found,
				// otherwise sends the master segment's own SA.
				String saId = isNull(masterBsegId) ? utilitySaId
						: masterBsegId.getEntity()
						.getServiceAgreement().getId().getIdValue();

				logger.info("***--- saId Fetched ---***" + saId);
				// get account Curr Balance
				 CmDispAmtForPaymentHr_Impl accdue = new CmDispAmtForPaymentHr_Impl();
				 accountCurrentBalance =  accdue.getAccountCurrentBalanceMDM(account.getId());
				 
				logger.info("***--- Account Current Balance Fetched ---***" + accountCurrentBalance);
				String processing = "F1RT";
				// Guards against resending: a row for this account, bill, "BS" type and identical
				// balance blocks the sync unless that row is in error. For example, a prior row
				// with status "C" returns false and the method exits here without raising any
				// error.
				Boolean rowChk = checkInsRecord(account.getId().getIdValue(),
						accountCurrentBalance.toString(),"BS",billId.getIdValue());
				if (!rowChk) {
					return;
				}

				// Both inserts write status "P" (pending); the only difference is whether the last
				// segment date column gets a date or null.
				if (!isNull(bsegEndDate)) {
					updateRecord(account.getId().getIdValue(),
							accountCurrentBalance.toString(),
							saId, bsegEndDate, "P", billDate, billId.getIdValue());
				} else {

					updateRecordWithNullBseg(account.getId().getIdValue(),
							accountCurrentBalance.toString(), saId, "P",
							billDate, billId.getIdValue());

				}
				pendingRowInserted = true;

				Document responseDoc = null;
				String outMessageId = callWs.createOutMessageId();
				StringBuilder xmlMessage = new StringBuilder("");
				logger.info("***--- outMessageId Generated ---***"
						+ outMessageId);

				// With no end date an empty string is passed, which makes buildXML omit the
				// LastSegmentDt tag; the timestamp uses dd-MM-yyyy HH:mm:ss and the end date
				// dd-MM-yyyy.
				if (!isNull(bsegEndDate)) {
					xmlMessage = buildXML(accountCurrentBalance.toString(),
							saId, getProcessDateTime().toString(new DateFormat(
									"dd-MM-yyyy HH:mm:ss")), bsegEndDate
									.toString(new DateFormat("dd-MM-yyyy")));
				} else {
					xmlMessage = buildXML(accountCurrentBalance.toString(),
							saId, getProcessDateTime().toString(new DateFormat(
									"dd-MM-yyyy HH:mm:ss")), "");
				}

				logger.info("***--- buildXML Fetched ---***");
				responseDoc = callWebservice(bo, outMessageId,
						outboundMessageTyp, externalSystem, xmlMessage,
						processing);

				String response = "";
				Element responseRootElement = responseDoc.getRootElement();

				// If the response has no root element, no update is made and the row keeps status
				// "P".
				if (notNull(responseRootElement)) {

					logger.info("***-- Response Acquired---***"
							+ responseRootElement.getName());

					Element responseElement = responseRootElement
							.element("xmlResponse");

					if (notNull(responseElement)) {

						response = responseElement.getText();
						// Stripping the prefix lets the unqualified XPath expressions //Status and
						// //BoDataArea match the response elements.
						response = response.replace("prep:", "");

						logger.info("***---Response Object :  ---***" + response);
						Document doc = null;
						try {
							doc = DocumentHelper.parseText(response);

							if (notNull(doc)) {

								logger.info("***---Doc Not Null ---***" + doc);
								status = doc.selectSingleNode("//Status")
										.getText().trim();

								logger.info("***---Status ---***" + status);

								// Only "COMPLETED", in any letter case, marks the row "C" with
								// remark "OK". Any other status marks it "E" and stores the
								// BoDataArea text as the remark.
								if ("COMPLETED".equalsIgnoreCase(status)) {

									updateInsRecord("C",
											account.getId().getIdValue(),
											accountCurrentBalance.toString(),
											"BS", "OK", billId.getIdValue(),
											outMessageId);

								} else {

									logger.info("***---In Error Status ---***"
											+ status);
									updateInsRecord("E", account.getId().getIdValue(),
											accountCurrentBalance.toString(),"BS",
											doc.selectSingleNode("//BoDataArea")
											.getText(),billId.getIdValue(),
											outMessageId);
								}
							}
						} catch (Exception e) {
							// A parse failure or a missing Status node lands here, marking the row
							// as error with an empty remark.
							updateInsRecord("E", account.getId().getIdValue(),
									accountCurrentBalance.toString(),"BS","",
									billId.getIdValue(),outMessageId);
							logger.info("***---exception Message ---***"
									+ e.getMessage());
						}
					} else {
						// The response came back without an xmlResponse element, so the row is
						// marked as error with a fixed remark.
						updateInsRecord("E", account.getId().getIdValue(),
								accountCurrentBalance.toString(),"BS","Faulty Request",
								billId.getIdValue(),outMessageId);
					}

				}
			} catch (Exception e) {
				logger.info("***---exception in Bigger Try Message ---***"
						+ e.getMessage());
				if (pendingRowInserted) {
					// Failures after the insert mark the row as error with a blank external
					// reference, because the message id may not exist yet.
					updateInsRecord("E", account.getId().getIdValue(),
							accountCurrentBalance.toString(),"BS","",
							billId.getIdValue()," ");
				}
			}
			
			
			
			// A non-completed status raises the error when the error flag is "Y" or "NR". When no
			// status was read, only "Y" raises it, because "NR" is excluded first.
			if (notNull(status)) {
				if (!(status.equalsIgnoreCase("COMPLETED")) &&
						((getErrorFlag().trim().equalsIgnoreCase("Y")) || (getErrorFlag().trim()
						.equalsIgnoreCase("NR")))) {
					addError(MessageRepository.customMessage(
							"There seems to be ", "an issue ",
							"at MDM end. Please ", "try after sometime. ", ""));
				}
			} else if(!getErrorFlag().trim()
					.equalsIgnoreCase("NR")) {
				if ((getErrorFlag().trim().equalsIgnoreCase("Y"))) {

					addError(MessageRepository.customMessage(
							"There seems to be ", "an issue ",
							"at MDM end. Please ", "try after sometime. ", ""));
				}
			}

		}
	}

	/**
	 * Building XML Message.
	 * @param amount
	 * @param saId
	 * @param credttm
	 * @param bsegEndDate
	 * @return
	 */
	private StringBuilder buildXML(String amount, String saId, String credttm,
			String bsegEndDate) {

		// Envelope text is built by plain concatenation, so amount, SA and dates appear exactly as
		// passed, with no escaping.
		StringBuilder xmlMsg = new StringBuilder();
		xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		xmlMsg.append("\n xmlns:com=\"http://xmlns.rapdrp.org/Schema/Common/1.0/Common.xsd\"");
		xmlMsg.append("\n xmlns:prep=\"http://xmlns.rapdrp.org/Schema/PrepaidBalance/1.0/PrepaidBalance.xsd\">");
		xmlMsg.append("\n<soapenv:Header>");
		xmlMsg.append("\n<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		xmlMsg.append("\n<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		xmlMsg.append("\n<wsse:Username>" + userName + "</wsse:Username>");

		xmlMsg.append("\n<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">" + password + "</wsse:Password>");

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

		xmlMsg.append("\n<prep:BalanceAmt>" + amount
				+ "</prep:BalanceAmt>");

		// xml tag included only if the bill segment end date is present.

		if (!StringUtilities.isBlankOrNull(bsegEndDate)) {
			xmlMsg.append("\n<prep:LastSegmentDt>" + bsegEndDate
					+ "</prep:LastSegmentDt>");
		}
		xmlMsg.append("\n<prep:SA>" + saId + "</prep:SA>");

		xmlMsg.append("\n</prep:PrepaidBalanceReq> ");
		xmlMsg.append("\n</soapenv:Body> ");
		xmlMsg.append("\n</soapenv:Envelope>");

		return xmlMsg;

	}

	

	/**
	 * To check Smart meter Flag at account.
	 * 
	 * @param accountIdParam
	 */
	private void isSmartMtr(String accountIdParam) {

		// Request root CMCHKSMTPRE-BS is the business service name; the result's isPrepaidandSMT
		// and saId elements become fields read later by invoke.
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
	 * Fetching the bill segment with the latest end date.
	 * 
	 * @param saId
	 */
	public BillSegment_Id fetchLastBsegEndDt(String saId) {

		logger.info("***--- Start of fetchLastBsegEndDt Function ---***");

		StringBuilder str = new StringBuilder("");
		BillSegment_Id bsegStr = null;
		// Restricts to segments of the SA with status 50, 60 or 70, then sorts by end date
		// descending so the first row is the latest segment; the method returns null when nothing
		// matches.
		str.append("from BillSegment bseg where bseg.serviceAgreement.id = :saId and bseg.billSegmentStatus IN ('50','60','70')");

		Query<QueryResultRow> query = createQuery(str.toString());

		query.bindId("saId", (StringId) new ServiceAgreement_Id(saId));
		query.addResult("bsegEndDate", "bseg.endDate");
		query.addResult("bsegId", "bseg.id");
		query.orderBy("bsegEndDate", -1);

		if (!isNull((query.firstRow()))) {

			BillSegment_Id bsegId = (BillSegment_Id) (query.firstRow()).getId("bsegId",
					BillSegment.class);
			bsegStr = bsegId;

		}

		return bsegStr;
	}

	/*
	 * Account Synchronizaton to MDM.
	 */
	public BusinessObjectInstance callWebserviceWithBo(
			String businessObjectName, String outboundMessageType,
			String externalSystem, String processing, String amount,
			String sa, String bsegId) {

		Document doc = DocumentHelper.createDocument();
		// The instance is created from the bo field, so the businessObjectName argument does not
		// choose the object.
		BusinessObjectInstance boInstance = BusinessObjectInstance
				.create(bo);

		Document responseDoc = null;
		boInstance.getFieldAndMD("notificationExternalId").setXMLValue(
				externalSystem);

		boInstance.getFieldAndMD("type").setXMLValue(outboundMessageType);
		boInstance.getFieldAndMD("processingMethod").setXMLValue(processing);

		COTSInstanceNode xmlSrc = boInstance.getGroup("xmlSource");
		// Field names in xmlSource mirror the tags of buildXML's request body, with CREDTTM taking
		// the default string form of the process date-time.
		xmlSrc.getFieldAndMD("LastSegmentDt").setXMLValue(bsegId);
		xmlSrc.getFieldAndMD("SA").setXMLValue(sa);
		xmlSrc.getFieldAndMD("BalanceAmt").setXMLValue(amount);
		xmlSrc.getFieldAndMD("CREDTTM").setXMLValue(
				getProcessDateTime().toString());

		// Adding the instance through the dispatcher persists it, and the returned instance
		// reflects what was added.
		boInstance = BusinessObjectDispatcher.add(boInstance);
		return boInstance;

	}

	/**
	 * 
	 * @param status
	 * @param acctId
	 * @param amount
	 */
	private void updateRecordWithNullBseg(String acctId, String amount,
			String saId, String status, Date billDate, String billId) {
		logger.info("***---Into updateRecord Method---***");

		// Values are listed by position, so their order must match the table's column order. The
		// null in the thirteenth position is where updateRecord writes the last segment date.
		StringBuilder str = new StringBuilder(
				"INSERT INTO  CM_PREPAY_SM_SYNC_CCB_MDM VALUES ( '" + acctId + "' ,"
						+ amount + ", TO_DATE('" + billDate.toString()
						+ "','YYYY-MM-DD'),'" + status
						+ "','OK',' ',' ','OFFLINE',' ','" + saId + "','BS','"+billId+"',null,' ',' ',CURRENT_TIMESTAMP)");

		PreparedStatement prepStatement = createPreparedStatement(str
				.toString());
		prepStatement.executeUpdate();

	}

	/**
	 * 
	 * @param status
	 * @param acctId
	 * @param amount
	 */
	private void updateRecord(String acctId, String amount, String saId,
			Date lastBsegDate, String status, Date billDate, String billId) {
		logger.info("***---Into updateRecord Method---***");

		// Same row layout as updateRecordWithNullBseg, except the thirteenth value is the segment
		// end date converted with TO_DATE.
		StringBuilder str = new StringBuilder(
				"INSERT INTO  CM_PREPAY_SM_SYNC_CCB_MDM VALUES ( '" + acctId + "' ,"
						+ amount + ", TO_DATE('" + billDate.toString()
						+ "','YYYY-MM-DD'),'" + status
						+ "','OK',' ',' ','OFFLINE',' ','" + saId + "','BS','"+billId+"', TO_DATE('"
						+ lastBsegDate.toString()
						+ "','YYYY-MM-DD'),' ',' ',CURRENT_TIMESTAMP)");

		PreparedStatement prepStatement = createPreparedStatement(str
				.toString());
		prepStatement.executeUpdate();

	}

	/**
	 * Update flag based on Reponse Validation..
	 * @param status
	 * @param acctId
	 * @param amount
	 * @param ftType
	 */
	private void updateInsRecord(String status, String acctId, String amount,
			String ftType, String error,String billId,String outMsgId) {
		logger.info("***---Into updateRecord Method---***");

		// Matches the row by account, balance, fee type and bill id (SIBLING_ID), so the amount
		// string must equal what was inserted. The row's CRE_DTTM is also reset to the update
		// time.
		StringBuilder str = new StringBuilder(
				"UPDATE CM_PREPAY_SM_SYNC_CCB_MDM SET SYNC_STATUS = '" + status
						+ "' , REMARK = :remark ,EXT_REFERENCE_ID = '"+outMsgId+"' , CRE_DTTM = CURRENT_TIMESTAMP"
						+ " Where ACCOUNTID = '" + acctId +
						"' and ACCT_BAL_AMT = "+ amount +" and FT_TYPE_FLG= '"
						+ ftType + "' and SIBLING_ID = '"+billId+"'");

		PreparedStatement prepStatement = createPreparedStatement(str
				.toString());
		// remark text comes from the external response, so it is bound
		prepStatement.bindString("remark", error, "REMARK");
		prepStatement.executeUpdate();

	}

	/**
	 * To check record is present is Table and checks its status.
	 * 
	 * @param acctId
	 * @param amount
	 * @param ftType
	 * @return
	 */
	private Boolean checkInsRecord(String acctId, String amount, String ftType,String billId) {
		logger.info("***---Into checkInsRecord Method---***");

		StringBuilder str = new StringBuilder(
				"SELECT  SYNC_STATUS FROM CM_PREPAY_SM_SYNC_CCB_MDM"
						+ " WHERE ACCOUNTID = '" + acctId +  "' AND SIBLING_ID = '"+billId+"' "+" AND FT_TYPE_FLG = '"
						+ ftType + "'"
						+ "  AND ACCT_BAL_AMT = '" + amount + "' ");

		String statusCode = "";
		// Defaults to true, so with no matching row the caller goes ahead and inserts.
		Boolean flag = true;
		PreparedStatement prepStatement = createPreparedStatement(str
				.toString());
		Iterator<SQLResultRow> checkRow = prepStatement.list().iterator();

		if (!isNull(checkRow) && checkRow.hasNext()) {

			logger.info("***---Into Checking Status---***");
			// Only the first matching row's status is read; any further rows are ignored.
			statusCode = checkRow.next().getString("SYNC_STATUS");
			logger.info("***---Status Fetched---***" + statusCode);
			flag = false;
		}

		// A row in error ("E") re-enables the sync, while "P", "C" or any other status keeps the
		// flag false. With no row, statusCode stays "" and the flag stays true.
		if (statusCode.equalsIgnoreCase("E")) {
			flag = true;
		}

		return flag;

	}
	
	/**
	 * To calc Bill Amount(Current Bill Amount)
	 * @param bill
	 * @return
	 */
	private BigDecimal calcBillAmount(Bill bill){
		logger.info("***---Into calcBillAmount Method---***");
		StringBuilder queryString = new StringBuilder();
		PreparedStatement preparedStatement = null;
		BigDecimal totalAmnt = null;
		
			// NVL turns an empty sum into 0, and an aggregate without GROUP BY yields one row, so
			// the loop below sets totalAmnt once.
			preparedStatement = createPreparedStatement(queryString
					.append("select nvl(sum(cur_amt),0) cur_amt from ci_ft ft where ft.bill_id = '"
							+ bill.getId().getIdValue() + "' ").append(
									"and ( ft.ft_type_flg in ('BS') and trim(ft.bill_id) is not null) ")
					.toString());
		
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		for (SQLResultRow row : sqlRowList) {
			totalAmnt = row.getBigDecimal("CUR_AMT");

		}

		return totalAmnt;
		
	}

	/*
	 * Fetches the current bill charges through a business service.
	 */

	public BigDecimal getAmountVal(Account_Id accId, Bill_Id billId) {

		logger.info("***---Into getAmountVal Method---***");
		
		
		
		String totalBillAmt = "";
		Document requestForBillAmt = DocumentHelper.createDocument();
		Document responseForBillAmt = DocumentHelper.createDocument();
		// Request root CMGetCurrBillAmt names the business service; the billId and accountId
		// values are trimmed before sending.
		Element root = requestForBillAmt.addElement("CMGetCurrBillAmt");
		
		root.addElement("canPageRead").addText("true");
		root.addElement("billId").addText(
				billId.getIdValue().trim());
		root.addElement("accountId").addText(
				accId.getIdValue().trim());

		logger.info("document schema--->" + requestForBillAmt.asXML());
		try {
			responseForBillAmt = BusinessServiceDispatcher
					.execute(requestForBillAmt);
		} catch (Exception e) {
			logger.info("***--- Exception in Bill Case ---***"
					+ e.getMessage());
		}

		Element rootFromRes = responseForBillAmt.getRootElement();
		
		totalBillAmt = rootFromRes.valueOf("totalCurrCharges");

		// The totalCurrCharges text is parsed as money in the INR currency, and only its numeric
		// amount is returned.
		BigDecimal billedAmt = new Money(totalBillAmt, new Currency_Id("INR")).getAmount();

		logger.info("***--- billed amount is ---***"
				+ billedAmt);
		
		return billedAmt;
	}

	/**
	 * Get Latest SA.
	 * 
	 * @param account
	 *            Account
	 * @param queryCondition
	 *            Query condition to select SA
	 * @return SA id.
	 */

	private String getSAId(Account account, String queryCondition) {
		String serviceAgreementId = "";
		StringBuilder queryString = new StringBuilder();
		// Takes electric (service type 'E') SAs of the account plus the caller's extra condition,
		// sorted by start date descending. The newest SA's id is returned, or "" if none match.
		queryString
				.append(" select SA_ID, start_dt from CI_SA CSA, CI_SA_TYPE CST where CSA.SA_TYPE_CD=CST.SA_TYPE_CD and svc_type_cd='E' and csa.ACCT_ID=:accId  ");
		queryString.append(queryCondition);
		queryString.append(" order by 2 desc ");
		PreparedStatement preparedStatement = createPreparedStatement(queryString
				.toString());
		preparedStatement.bindId("accId", (StringId) account.getId());
		SQLResultRow serviceQueryFirstRow = preparedStatement.firstRow();
		if (notNull(serviceQueryFirstRow)) {
			serviceAgreementId = serviceQueryFirstRow.getString("SA_ID");

		}
		return serviceAgreementId;

	}

	/**
	 * 
	 * @param accId
	 * @param masterSA
	 * @return
	 */
	private ServiceAgreement_Id getMasterSA(Account_Id accId,
			CharacteristicType masterSA) {
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSAId = null;

		int count = 0;
		String serviceType = null;
		// SAs are scanned newest start date first. Each eligible electric SA overwrites the
		// result, and the scan stops at the first active one.
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", (StringId) accId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", -1);

		if (saQuery.listSize() > 0) {

			List<QueryResultRow> rows = saQuery.list();
			for (QueryResultRow row : rows) {
				saId = (ServiceAgreement_Id) row.get("sa_id");
				serviceType = saId.getEntity()
						.getServiceAgreementType().getServiceType().getId()
						.getIdValue().trim();
				// With a newer inactive eligible SA and an older active eligible one, the older
				// active one is returned. If none are active, the oldest eligible SA remains.
				if ("E".equalsIgnoreCase(serviceType)) {
					if (isValidSAType(saId, masterSA)) {
						eligibleSAId = saId;
						if (saId.getEntity().getStatus()
								.isActive()) {
							count++;
							break;
						}
					}
				}
			}
		}
		return eligibleSAId;
	}

	private Boolean isValidSAType(ServiceAgreement_Id saId,
			CharacteristicType charType) {

		// Returns true as soon as any characteristic of the SA's type matches the given type id
		// (trimmed, case-insensitive) and has value "Y"; otherwise it returns false.
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = (saId
				.getEntity()).getServiceAgreementType().getCharacteristics()
				.asSet().iterator();
		ServiceAgreementTypeCharacteristic saTypeChar;
		while (saTypeCharItr.hasNext()) {
			saTypeChar = saTypeCharItr.next();

			if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue()
					.trim()
					.equalsIgnoreCase(charType.getId().getIdValue().trim())) {

				if (saTypeChar.getCharacteristicValue().trim()
						.equalsIgnoreCase("Y")) {
					return true;
				}

			}

		}
		return false;
	}

	private Document callWebservice(String businessObjectName,
			String outMessageId, String outboundMessageType,
			String externalSystem, StringBuilder xmlMessage, String processing) {

		Document requestDoc = DocumentHelper.createDocument();
		Document responseDoc = null;
		// The request root is the business object name, with the SOAP envelope text placed whole
		// into xmlSource; executing an ADD on it returns the response document that invoke parses.
		Element root = requestDoc.addElement(businessObjectName);
		root.addElement("outboundMessageId").addText(outMessageId);
		root.addElement("notificationExternalId").addText(externalSystem);
		root.addElement("type").addText(outboundMessageType);
		root.addElement("processingMethod").addText(processing);
		root.addElement("xmlSource").addText(xmlMessage.toString());

		responseDoc = BusinessObjectDispatcher.execute(requestDoc,
				BusinessObjectActionLookup.constants.ADD);
		return responseDoc;
	}

}
