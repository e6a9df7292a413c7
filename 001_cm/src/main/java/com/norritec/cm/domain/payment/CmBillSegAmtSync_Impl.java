/*
 * Runs as a bill segment freeze-or-cancel algorithm. When a canceled segment belongs to a prepaid
 * smart-meter account, it records the account's current balance in CM_PREPAY_SM_SYNC_CCB_MDM and
 * sends that balance to an external system as a SOAP outbound message. invoke reads the bill,
 * account and bill date, asks a business service for the prepaid smart-meter flag, and checks that
 * the segment's service agreement matches the account's. It then inserts a pending "P" row, builds
 * and sends the message through CmCallWS, and moves the row to "C" or "E" from the response
 * Status. The helpers share the instance fields, so setBillSegment must be called before invoke,
 * and invoke fills the smart-meter flag before testing it.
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
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.context.HostSettings;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billSegment.CustomerClassBillSegmentFreezeOrCancelAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.businesscomponent.CMAccountDue_Impl;
import com.norritec.cm.domain.newConnection.CmCallWS;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmBillSegAmtSync_Impl extends CmBillSegAmtSync_Gen
implements CustomerClassBillSegmentFreezeOrCancelAlgorithmSpot{

		
    private static final Logger logger = LoggerFactory
            .getLogger(CmBillSegAmtSync_Impl.class);
    CmCallWS callWs = null;
    CCBUtils ccbUtils = null;
    Account account = null;
    /**
     * These three values are passed to CmCallWS.callWebservice as the business object name, the
     * outbound message type and the external system.
     */
    String bo = "CMSMPREPAYSYNC";
    String outboundMessageTyp = "CMPREPAYSYNC";
    String externalSystem = "CM_PRPAID_SM_PAYSYNC";
    /**
     * Set inside invoke and reused later, in the response handling and in the outer catch, to find
     * the inserted row, because the balance is part of that row's match key.
     */
    BigDecimal accountCurrentBalance = null;
    /**
     * Filled by isSmartMtr from the business service response; invoke treats "S" (case and
     * surrounding spaces ignored) as prepaid smart-meter.
     */
    String isPrePaidSmartMtr = null;
    String utilitySaId = null;
    /**
     * SQL fragment appended to the service agreement lookup in CCBUtils.getSAId so that it only
     * considers agreements in the listed status flags.
     */
    String sqQueryCon = " AND CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
    Bill bill = null;
    BillSegment bseg = null;

	/**
	 * The accounting date is accepted but not used by this algorithm.
	 */
	@Override
	public void setAccountingDate(Date paramDate) {
		
	}
	
    @Override
    public void setBillSegment(BillSegment paramBillSegment) {
        // invoke reads the bill, account and service agreement from this segment.
        bseg = paramBillSegment;
      }

	@Override
	public void invoke() {
		
		logger.info("***--Startof Invoke Function ---***");
		ccbUtils = new CCBUtils();
		
		bill = bseg.getBillId().getEntity();
		
		bseg.getDTO().getBillSegmentStatus().compareTo(BillSegmentStatusLookup.constants.CANCELED);
		
		Bill_Id billId = bill.getId();
		logger.info("***--- Bill_Id Fetched ---***" + billId.getIdValue().trim());
		account = billId.getEntity().getAccount();
		logger.info("***--- account Fetched ---***"
				+ account.getId().getIdValue());
		// The bill's creation date is later written as FT_DTTM of the sync row.
		Date billDate = billId.getEntity().getCreationDateTime().getDate();
		logger.info("***--- billDate ---***"
				+ billDate);
		
		// Sets both isPrePaidSmartMtr and utilitySaId as side effects rather than returning them.
		isSmartMtr(account.getId().getIdValue());
		logger.info("***--- isPrePaidSmartMtr ---***" + isPrePaidSmartMtr);
		
		// The account's service agreement, found with the status filter, must equal the segment's
		// own agreement before any sync is attempted.
		String saIdUtilCheck =  ccbUtils.getSAId(account, sqQueryCon);
		logger.info("***--- SaiD fetched From bseg ---***" + bseg.getServiceAgreement().getId().getIdValue());
		

		// All five conditions must hold. The connection check must pass, the flag must be "S", the
		// bill must have no off-cycle bill generator, the segment must be canceled, and the
		// segment's agreement must equal the looked-up one. Otherwise invoke does nothing beyond
		// logging.
		if (isOnlineConnection() && notNull(isPrePaidSmartMtr) && "S".equalsIgnoreCase(isPrePaidSmartMtr.trim()) 
				&& StringUtilities.isBlankOrNull(billId.getEntity().getOffCycleBillGeneratorId())
				&& bseg.getDTO().getBillSegmentStatus().isCanceled() 
				&& saIdUtilCheck.trim().equalsIgnoreCase(bseg.getServiceAgreement().getId().getIdValue())) {
			// Tracks whether a pending row exists, so the outer catch only marks a row "E" when
			// one was actually inserted.
			boolean pendingRowInserted = false;
			try {
				Date bsegEndDate = null;
				callWs = new CmCallWS();
				String saId = ccbUtils.getSAId(account, sqQueryCon);
				logger.info("***--- saId Fetched ---***" + saId);
				// Returns null when the agreement has no segment in the queried statuses; the end
				// date then stays null and the row and message are built without it.
				BillSegment_Id bsegId = fetchLastBsegEndDt(saId);
				if (!isNull(bsegId)) {
					bsegEndDate = bsegId.getEntity().getEndDate();
					logger.info("***--- bsegId Fetched ---***" + bsegId.getIdValue()
							.trim());
					logger.info("***--- bsegEndDate Fetched ---***" + bsegEndDate);
				}
				
				CMAccountDue_Impl accdue = new CMAccountDue_Impl();
				accountCurrentBalance = accdue.getAccCurrBalance(account.getId());
				logger.info("***--- Account Current Balance Fetched ---***" + accountCurrentBalance);
				// Processing method code handed to the web service call along with the message.
				String processing = "F1RT";
				// Returns true when no row exists for this account, bill, "BX" type and balance,
				// or when the matching row is in status "E". For example, an earlier "C" row gives
				// false and nothing is inserted or sent, while an earlier "E" row lets the sync
				// run again.
				Boolean rowChk = checkInsRecord(account.getId().getIdValue(), accountCurrentBalance.toString(), "BX", billId.getIdValue());
				if(rowChk) {
					if (! isNull(bsegEndDate)){
						// Inserts the pending "P" row with LAST_BSEG_DT. The other branch inserts
						// it with LAST_BSEG_DT null.
						updateRecord(account.getId().getIdValue(), accountCurrentBalance.toString(), saId, bsegEndDate,"P", billDate, billId.getIdValue());
					} else {
						updateRecordWithNullBseg(account.getId().getIdValue(), accountCurrentBalance.toString(), saId, "P", billDate, billId.getIdValue());
					}
					pendingRowInserted = true;
				
				
				Document responseDoc = null;
				// Each attempt gets a fresh outbound message id from CmCallWS.
				String outMessageId = callWs.createOutMessageId();
				StringBuilder stringBuilder = new StringBuilder("");
				
				logger.info("***--- outMessageId Generated ---***" + outMessageId);
				if (! isNull(bsegEndDate)){
					// The end date is formatted as dd-MM-yyyy for the LastSegmentDt element.
					stringBuilder = buildXML(accountCurrentBalance.toString(), saId, getProcessDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss"))
							, bsegEndDate.toString(new DateFormat("dd-MM-yyyy")) );
				} else {
					// An empty end date makes buildXML leave out the LastSegmentDt element
					// entirely.
					stringBuilder = buildXML(accountCurrentBalance.toString(), saId, getProcessDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss"))
							, "" );
				}
				logger.info("***--- buildXML Fetched ---***" + stringBuilder);
					responseDoc = callWs.callWebservice(bo, outMessageId, outboundMessageTyp, externalSystem,
							stringBuilder, processing);

				String response = "";

				// If the web service call throws or returns no document, the outer catch logs it
				// and sets the inserted row to "E".
				Element responseRootElement = responseDoc.getRootElement();

						// With a null root, no update is made and the row stays in status "P".
						if (notNull(responseRootElement)) {
					logger.info("***-- Response Acquired---***"
							+ responseRootElement.getName());
					// The xmlResponse element's text is itself an XML document, so it is parsed a
					// second time to reach Status.
					Element responseElement = responseRootElement.element("xmlResponse");
					if (notNull(responseElement)) {
						response = responseElement.getText();
						logger.info("***---Response Object :  ---***" + response);
						Document doc = null ;
		        	 
		        	  try {
		        		  doc = DocumentHelper.parseText(response);
		        		  if (notNull(doc)) {
		        			  logger.info("***---Doc Not Null ---***" + doc);
		        			  // Status is taken from the first Status element anywhere in the
		        			  // parsed document. A missing element throws, and the inner catch
		        			  // below handles it.
		        			  String status = doc.selectSingleNode("//Status").getText().trim();
		        			  logger.info("***---Status ---***" + status);
		        			  // Only "COMPLETED", case ignored, marks the row "C" with remark OK.
		        			  // Any other status marks it "E" and copies the BoDataArea text into
		        			  // REMARK.
		        			  if ("COMPLETED".equalsIgnoreCase(status)) {
		        				  updateInsRecord("C", account.getId().getIdValue(), accountCurrentBalance.toString(), "BX","OK", billId.getIdValue());
		        			  } else {
		        				  updateInsRecord("E", account.getId().getIdValue(), accountCurrentBalance.toString(), "BX",doc.selectSingleNode("//BoDataArea").getText(), billId.getIdValue());
		        			  }
		        		  }
		        	  } catch (Exception e) {
		        		  	// Any parse or lookup failure marks the row "E" with a blank remark
		        		  	// and is only logged, not rethrown.
		        		  	updateInsRecord("E", account.getId().getIdValue(), accountCurrentBalance.toString(), "BX", "", billId.getIdValue());
		        		    logger.info("***---exception Message ---***" + e.getMessage());
		        	  }
					} else {
						// A response without an xmlResponse element marks the row "E" with the
						// remark "Faulty Request".
						updateInsRecord("E", account.getId().getIdValue(), accountCurrentBalance.toString(), "BX", "Faulty Request", billId.getIdValue());
					}
				}
				
				
				}
				
			} catch (Exception e)
			{
					// Exceptions inside this block are logged and an inserted pending row is set
					// to "E", so invoke returns normally after a failed sync.
					logger.info("***---exception in Bigger Try Message ---***" + e.getMessage());
					// Without this guard, a failure before the insert would try to update a row
					// that was never written.
					if (pendingRowInserted) {
						updateInsRecord("E", account.getId().getIdValue(), accountCurrentBalance.toString(), "BX", "", billId.getIdValue());
					}
			}
		}

	}
	
	/**
	 * Builds the SOAP request body. The username and password come from the HostSettings keys
	 * prepaid.ws.user and prepaid.ws.password, which default to empty strings. The values are
	 * placed into the XML exactly as given.
	 */
	private StringBuilder buildXML(String amount, String saId, String credttm, String bsegEndDate) {
		StringBuilder xmlMsg = new StringBuilder();
		
		xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		xmlMsg.append("xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\" ");
		xmlMsg.append("xmlns:prep=\"http://xmlns.utility.example/Schema/PrepaidBalance/1.0/PrepaidBalance.xsd\">");
		xmlMsg.append("\n<soapenv:Header>");
		xmlMsg.append("\n<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		xmlMsg.append("\n<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		xmlMsg.append("\n<wsse:Username>").append(HostSettings.get("prepaid.ws.user", "")).append("</wsse:Username>");
		xmlMsg.append("\n<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">").append(HostSettings.get("prepaid.ws.password", "")).append("</wsse:Password>");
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
		// A blank or null end date omits LastSegmentDt, so the request then carries only
		// BalanceAmt and SA in its body.
		if (!StringUtilities.isBlankOrNull(bsegEndDate))
			xmlMsg.append("\n<prep:LastSegmentDt>" + bsegEndDate + "</prep:LastSegmentDt>");
		xmlMsg.append("\n<prep:SA>" + saId + "</prep:SA>");
		xmlMsg.append("\n</prep:PrepaidBalanceReq> ");
		xmlMsg.append("\n</soapenv:Body> ");
		xmlMsg.append("\n</soapenv:Envelope>");
		
		return xmlMsg;
	}
	
	/**
	 * Calls the CMCHKSMTPRE-BS business service with the account id and stores isPrepaidandSMT and
	 * saId from its response. dom4j valueOf yields an empty string when an element is missing.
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
	 * Finds the segment with the latest end date on the given agreement, among segments in
	 * statuses '50', '60' and '70'. The query sorts descending by end date and takes the first
	 * row's id, so it returns null when no such segment exists.
	 */
	@Override
	public BillSegment_Id fetchLastBsegEndDt(String saId) {
		logger.info("***--- Start of fetchLastBsegEndDt Function ---***");
		StringBuilder str = new StringBuilder("");
		BillSegment_Id bsegStr = null;
		str.append("from BillSegment bseg where bseg.serviceAgreement.id = :saId and bseg.billSegmentStatus IN ('50','60','70')");
		Query<QueryResultRow> query = createQuery(str.toString());
		query.bindId("saId", new ServiceAgreement_Id(saId));
		query.addResult("bsegEndDate", "bseg.endDate");
		query.addResult("bsegId", "bseg.id");
		query.orderBy("bsegEndDate", -1);
		if (!isNull(query.firstRow())) {
			BillSegment_Id bsegId = (BillSegment_Id) (query.firstRow()).getId("bsegId", BillSegment.class);
			bsegStr = bsegId;
		}

		return bsegStr;
	}
	
	/**
	 * Builds an outbound message business object named by the bo field, fills its routing fields
	 * and xmlSource group, and adds it through BusinessObjectDispatcher. It returns the added
	 * instance. The bsegId argument fills LastSegmentDt, and CREDTTM is the process date-time.
	 */
	@Override
	public BusinessObjectInstance callWebserviceWithBo(String businessObjectName, String outboundMessageType,
			String externalSystem, String processing, String amount, String sa, String bsegId) {
		DocumentHelper.createDocument();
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
	 * Inserts a sync row without a last segment date. REMARK is 'OK', PAY_MODE is 'OFFLINE',
	 * FT_TYPE_FLG is 'BX' and SIBLING_ID holds the bill id. FT_DTTM is parsed from the bill date's
	 * string form with the YYYY-MM-DD mask.
	 */
	private void updateRecordWithNullBseg(String acctId, String amount, String saId, 
			String status, Date billDate, String billId) {
		logger.info("***---Into updateRecord Method---***");
		StringBuilder str = new StringBuilder("INSERT INTO  CM_PREPAY_SM_SYNC_CCB_MDM(ACCOUNTID, ACCT_BAL_AMT, FT_DTTM, SYNC_STATUS"
				+ ", REMARK, PAY_EVENT_ID, EXT_REFERENCE_ID, PAY_MODE, PREPAY_SYNC_ID, SA_ID, FT_TYPE_FLG, SIBLING_ID, LAST_BSEG_DT, EXTERNAL_BATCH_ID)"
				+ " VALUES ( '"+acctId+"' ," + amount + ", TO_DATE('" + billDate.toString() +"','YYYY-MM-DD'),'" + status +"','OK',' ',' ',"
				+ "'OFFLINE',' ','" + saId +"','BX','" + billId +"',null,' ')");
		PreparedStatement prepStatement = createPreparedStatement(str.toString());

		prepStatement.executeUpdate();
	}
	
	/**
	 * Same insert as updateRecordWithNullBseg, except that LAST_BSEG_DT is parsed from the segment
	 * end date's string form with the YYYY-MM-DD mask.
	 */
	private void updateRecord(String acctId, String amount, String saId, Date lastBsegDate,
								String status, Date billDate, String billId) {
		logger.info("***---Into updateRecord Method---***");
		StringBuilder str = new StringBuilder("INSERT INTO  CM_PREPAY_SM_SYNC_CCB_MDM(ACCOUNTID, ACCT_BAL_AMT, FT_DTTM, SYNC_STATUS"
				+ ", REMARK, PAY_EVENT_ID, EXT_REFERENCE_ID, PAY_MODE, PREPAY_SYNC_ID, SA_ID, FT_TYPE_FLG, SIBLING_ID, LAST_BSEG_DT, EXTERNAL_BATCH_ID)"
				+ " VALUES ( '"+acctId+"' ," + amount + ", TO_DATE('" + billDate.toString() +"','YYYY-MM-DD'),'" + status +"','OK',' ',' ',"
				+ "'OFFLINE',' ','" + saId +"','BX','" + billId +"', TO_DATE('" + lastBsegDate.toString() +"','YYYY-MM-DD'),' ')");
		PreparedStatement prepStatement = createPreparedStatement(str.toString());

		prepStatement.executeUpdate();
	}
	
	/**
	 * Updates every row matching account, balance, FT type and bill id to the given status. Only
	 * the remark is bound as a parameter.
	 */
	private void updateInsRecord(String status, String acctId, String amount, String ftType, String error, String billId) {
		logger.info("***---Into updateRecord Method---***");
		// the remark comes from the web service response, so it is bound instead of concatenated
		StringBuilder str = new StringBuilder("UPDATE CM_PREPAY_SM_SYNC_CCB_MDM SET SYNC_STATUS = '" + status +"' , REMARK = :remark"
				+ " Where ACCOUNTID = '" + acctId + "' and ACCT_BAL_AMT = " + amount + " and FT_TYPE_FLG= " + "'"  + ftType + "'" + " and SIBLING_ID = '" + billId + "'");
		
		PreparedStatement prepStatement = createPreparedStatement(str.toString());
		prepStatement.bindString("remark", error, null);

		prepStatement.executeUpdate();
	}
	
	/**
	 * A missing row keeps the flag true. A found row sets it false unless that first row's
	 * SYNC_STATUS is "E", which sets it back to true. Only the first returned row is inspected.
	 */
	private Boolean checkInsRecord(String acctId, String amount, String ftType, String billId) {
		logger.info("***---Into checkInsRecord Method---***");
	    StringBuilder	str = new StringBuilder("SELECT  SYNC_STATUS FROM CM_PREPAY_SM_SYNC_CCB_MDM WHERE ACCOUNTID = '" + acctId + "' AND SIBLING_ID = '" + billId + "' "
				+ " AND FT_TYPE_FLG = '" + ftType+ "'" + "  AND ACCT_BAL_AMT = '"+ amount + "'"
				+" ");
		String statusCode = "";
		Boolean flag = true;
		PreparedStatement prepStatement = createPreparedStatement(str.toString());
		Iterator<SQLResultRow> checkRow = prepStatement.list().iterator();
		if (! (isNull(checkRow)) && checkRow.hasNext() ) {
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
	
	private BigDecimal calcBillAmount(Bill bill) {
		logger.info("***---Into calcBillAmount Method---***");
		StringBuilder str = new StringBuilder();
		PreparedStatement preparedStatement = null;
		List<SQLResultRow> sqlRowList;
		BigDecimal totalAmnt = null;
		preparedStatement = createPreparedStatement("select nvl(sum(cur_amt),0) cur_amt from ci_ft ft where ft.bill_id = '"
				+ bill.getId().getIdValue() + "' " + "and ( ft.ft_type_flg in ('BS') and trim(ft.bill_id) is not null) ");
		sqlRowList = preparedStatement.list();
		for (SQLResultRow row: sqlRowList) {
			totalAmnt = row.getBigDecimal("CUR_AMT");
		}
		
		
		return totalAmnt;
		
	}


	
	/**
	 * Asks the CMGetCurrBillAmt business service for the bill's current charges and converts
	 * totalCurrCharges into an amount in INR. If the call throws, the exception is only logged and
	 * the code goes on with the empty document created before the call.
	 */
	@Override
	public BigDecimal getAmountVal(Account_Id acctId, Bill_Id billId) {
		logger.info("***---Into getAmountVal Method---***");
		String totalBillAmt = "";
		Document requestForBillAmt = DocumentHelper.createDocument();
		Document responseForBillAmt = DocumentHelper.createDocument();
		Element root = requestForBillAmt.addElement("CMGetCurrBillAmt");
		root.addElement("canPageRead").addText("true");
		root.addElement("billId").addText(billId.getIdValue().trim());
		root.addElement("accountId").addText(acctId.getIdValue().trim());
		logger.info("document schema--->" + requestForBillAmt.asXML());
		
		try {
		
			responseForBillAmt = BusinessServiceDispatcher.execute(requestForBillAmt);
		} catch (Exception e) {
			logger.info("***--- Exception in Bill Case ---***"+ e.getMessage());
		}
			
	Element rootFromRes = responseForBillAmt.getRootElement();
		totalBillAmt = rootFromRes.valueOf("totalCurrCharges");
		BigDecimal billedAmt = new Money(totalBillAmt, new Currency_Id("INR")).getAmount();
	
		logger.info("***--- billed amount is ---***" + billedAmt);
		  
		return billedAmt;
	}
	
}
