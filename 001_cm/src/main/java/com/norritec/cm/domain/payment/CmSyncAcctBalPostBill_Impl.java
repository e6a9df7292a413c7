/*
 * Sends an account's current balance to an external prepaid system after a bill completes, and
 * records each attempt in the CM_PREPAY_SM_SYNC_CCB_MDM table. setBill must be called before
 * invoke, because invoke reads the stored bill to find the account, bill date and off-cycle
 * generator. invoke asks a business service for the account's flag, finds the SA, its latest bill
 * segment end date and the current balance, and then inserts a row with status "P". It then builds
 * and sends a SOAP request and moves the row to "C" or "E" from the reply. The per-call values are
 * kept in instance fields, which each invoke overwrites.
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
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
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

public class CmSyncAcctBalPostBill_Impl extends CmSyncAcctBalPostBill_Gen
implements CustomerClassPostBillCompletionAlgorithmSpot {
	private static final Logger logger = LoggerFactory.getLogger(CmSyncAcctBalPostBill_Impl.class);
	CmCallWS callWs = null;
	CCBUtils ccbUtils = null;
	Account account = null;
	/**
	 * These three values are passed unchanged to CmCallWS.callWebservice as the business object,
	 * outbound message type and external system.
	 */
	String bo = "CMSMPREPAYSYNC";
	String outboundMessageTyp = "CMPREPAYSYNC";
	String externalSystem = "CM_PRPAID_SM_PAYSYNC";
	/**
	 * Set in invoke from CMAccountDue_Impl. Its string form is both stored in ACCT_BAL_AMT and
	 * used as part of the key for later status updates.
	 */
	BigDecimal accountCurrentBalance = null;
	/**
	 * Both fields are filled by isSmartMtr from the business service response.
	 */
	String isPrePaidSmartMtr = null;
	String utilitySaId = null;
	/**
	 * Passed to CCBUtils.getSAId as an extra SQL condition that limits which SA status flags
	 * qualify.
	 */
	String sqQueryCon = " AND CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	/**
	 * Stays null until setBill runs, so invoke fails on its first line if setBill was never
	 * called.
	 */
	Bill bill = null;
	public CmSyncAcctBalPostBill_Impl() {
		super();
	}
	@Override
	public void setBill(Bill paramBill) {
		this.bill=paramBill;
	}
	@Override
	public void invoke() {
		logger.info("***--Startof Invoke Function ---***");
		ccbUtils = new CCBUtils();
		Bill_Id billId = bill.getId();
		logger.info("***--- Bill_Id Fetched ---***"+billId.getIdValue().trim());
		account = billId.getEntity().getAccount();
		logger.info("***--- account Fetched ---***"+account.getId().getIdValue());
		// The bill's creation date, not the process date, becomes FT_DTTM in the inserted sync
		// row.
		Date billDate = billId.getEntity().getCreationDateTime().getDate();
		logger.info("***--- billDate ---***"+billDate);
		// Returns nothing and sets isPrePaidSmartMtr and utilitySaId as a side effect.
		isSmartMtr(account.getId().getIdValue());
		logger.info("***--- isPrePaidSmartMtr ---***"+isPrePaidSmartMtr);
		// Goes on only when the flag, trimmed and compared without case, equals "S" and the bill's
		// off-cycle bill generator id is blank or null. Otherwise invoke returns without touching
		// the table.
		if(notNull(isPrePaidSmartMtr) && "S".equalsIgnoreCase(isPrePaidSmartMtr.trim()) && StringUtilities.isBlankOrNull(billId.getEntity().getOffCycleBillGeneratorId()) ) {				
			// Tells the outer catch whether a "P" row exists that it can move to "E".
			boolean pendingRowInserted = false;
			try {
				
				Date bsegEndDate = null;
				callWs = new CmCallWS();
				String saId = ccbUtils.getSAId(account, sqQueryCon);
				logger.info("***--- saId Fetched ---***"+saId);
				
				// Returns null when the SA has no qualifying segment. The date then stays null,
				// and the insert and the XML both take their no-date branches.
				BillSegment_Id bsegId = fetchLastBsegEndDt(saId);
				
				if (!isNull(bsegId)) {
					bsegEndDate = bsegId.getEntity().getEndDate();
					logger.info("***--- bsegId Fetched ---***"+bsegId.getIdValue().trim());
					logger.info("***--- bsegEndDate Fetched ---***"+bsegEndDate);
				}
				
				CMAccountDue_Impl accdue = new CMAccountDue_Impl();
				// If this throws, or the balance is null, the outer catch runs while
				// pendingRowInserted is still false, so no row is written or changed.
				accountCurrentBalance = accdue.getAccCurrBalance(account.getId()); 
				
				logger.info("***--- Account Current Balance Fetched ---***"+accountCurrentBalance);
				String processing = "F1RT";
			// False when a row for this account, bill, balance and "BS" already has any status
			// other than "E". In that case nothing is inserted or sent, so a "C" or "P" row blocks
			// a resend.
			Boolean rowChk =checkInsRecord(account.getId().getIdValue(),accountCurrentBalance.toString(),"BS", billId.getIdValue());
			
			if(rowChk) {
			
			// Inserts the row with status "P" before the call, so the reply handling below has a
			// row to update.
			if (! isNull(bsegEndDate)) {
				updateRecord(account.getId().getIdValue(),accountCurrentBalance.toString(), saId, bsegEndDate,"P", billDate, billId.getIdValue());
			} else {
				updateRecordWithNullBseg(account.getId().getIdValue(),accountCurrentBalance.toString(), saId,"P", billDate, billId.getIdValue());
			}
			pendingRowInserted = true;
		
				
				Document responseDoc = null;					
				String outMessageId  = callWs.createOutMessageId();
				StringBuilder stringBuilder =new StringBuilder("");
				logger.info("***--- outMessageId Generated ---***"+outMessageId);
				
				if (!isNull(bsegEndDate)) {
					// The process time goes in as day-month-year with a 24-hour time, and the
					// segment end date as day-month-year.
					stringBuilder = buildXML(accountCurrentBalance.toString(),saId,getProcessDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")),
							bsegEndDate.toString(new DateFormat("dd-MM-yyyy")));
				} else {
					// An empty end date makes buildXML leave out the LastSegmentDt element.
					stringBuilder = buildXML(accountCurrentBalance.toString(),saId,getProcessDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")),	
						"");					
				}
				logger.info("***--- buildXML Fetched ---***");
				
				// A null reply makes the next line throw. The outer catch then sets the row to
				// "E".
				responseDoc= callWs.callWebservice(bo, outMessageId,outboundMessageTyp,externalSystem,stringBuilder,processing);
				
				String response="";
				Element responseRootElement = responseDoc.getRootElement();

				// If the root element is null, no update runs and the row stays "P", which
				// checkInsRecord then treats as already handled.
				if (notNull(responseRootElement)) {
					logger.info("***-- Response Acquired---***"+responseRootElement.getName());
					
					// The reply's xmlResponse element carries the real answer as text, which is
					// parsed a second time as its own XML document.
					Element responseElement  = responseRootElement.element("xmlResponse");
					
					if (notNull(responseElement)) {
						response = responseElement.getText();
						logger.info("***---Response Object :  ---***"+response);
						Document doc = null;
						try {
							doc = DocumentHelper.parseText(response);
							if (notNull(doc)) {
								
								logger.info("***---Doc Not Null ---***"+doc);
								// Searches for a Status element at any depth. If none exists, the
								// null node throws, and the inner catch sets "E" with an empty
								// remark.
								String status =doc.selectSingleNode("//Status").getText().trim();
								logger.info("***---Status ---***"+status);
								if ("COMPLETED".equalsIgnoreCase(status)) {
									updateInsRecord("C",account.getId().getIdValue(),accountCurrentBalance.toString(),"BS", "OK", billId.getIdValue());
								} else {		
									logger.info("***---In Error Status ---***"+status);
									// Stores the text of the BoDataArea element as the remark, so
									// the reason for the error stays with the row.
									updateInsRecord("E",account.getId().getIdValue(),accountCurrentBalance.toString(),"BS", doc.selectSingleNode("//BoDataArea").getText(),billId.getIdValue());
								}
							} 
							} catch (Exception e) {
								updateInsRecord("E",account.getId().getIdValue(),accountCurrentBalance.toString(),"BS", "",billId.getIdValue());
								logger.info("***---exception Message ---***"+e.getMessage());
							}						
						
				
					} else {
						//Faulty Request
						
						updateInsRecord("E",account.getId().getIdValue(),accountCurrentBalance.toString(),"BS", "Faulty Request",billId.getIdValue());
					} 
				}
				
				}
			} catch (Exception e) {
				// Errors are logged and swallowed, so bill completion goes on. A failure after the
				// insert sets the row to "E", so that checkInsRecord lets a later run resend it.
				logger.info("***---exception in Bigger Try Message ---***"+e.getMessage());
				if (pendingRowInserted) {
					updateInsRecord("E",account.getId().getIdValue(),accountCurrentBalance.toString(),"BS", "",billId.getIdValue());
				}
				
			}
		 
		}

	}
	/**
	 * Returns a SOAP envelope whose header carries a WS-Security UsernameToken and a fixed
	 * transaction reference, and whose body holds the balance, the optional segment date and the
	 * SA. The credttm argument is accepted in the signature.
	 */
	private StringBuilder buildXML(String amount ,String saId,String credttm, String bsegEndDate) {
		StringBuilder xmlMsg =new StringBuilder();								
				
		xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		xmlMsg.append("xmlns:com=\"http://xmlns.powergrid.example/Schema/Common/1.0/Common.xsd\" ");
		xmlMsg.append("xmlns:prep=\"http://xmlns.powergrid.example/Schema/PrepaidBalance/1.0/PrepaidBalance.xsd\">");
		xmlMsg.append("\n<soapenv:Header>");	
		xmlMsg.append("\n<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"); 
		xmlMsg.append("\n<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		// The user name and password come from host settings and default to empty strings when the
		// keys are not set.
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
		xmlMsg.append("\n<prep:BalanceAmt>"+amount+"</prep:BalanceAmt>");
		// Example: an empty bsegEndDate gives a body of BalanceAmt followed by SA, with no
		// LastSegmentDt element.
		if ( !StringUtilities.isBlankOrNull(bsegEndDate)) {
			xmlMsg.append("\n<prep:LastSegmentDt>"+bsegEndDate+"</prep:LastSegmentDt>");
		}
		xmlMsg.append("\n<prep:SA>"+saId+"</prep:SA>");
		xmlMsg.append("\n</prep:PrepaidBalanceReq> ");
		xmlMsg.append("\n</soapenv:Body> ");
		xmlMsg.append("\n</soapenv:Envelope>");
		
		return xmlMsg;
	
	}
	
	// Reads the prepaid smart meter flag and SA of the account from a business service
	
	private void isSmartMtr(String accountIdParam){
		
		  // Builds a request whose root element is CMCHKSMTPRE-BS with an acctId child, runs the
		  // business service, and reads the isPrepaidandSMT and saId values from the root of the
		  // result.
		  Document request = DocumentHelper.createDocument();
		  Element root =request.addElement("CMCHKSMTPRE-BS");
		  root.addElement("acctId").addText(accountIdParam);
		  logger.info("Invoking Business service to check meter is smart meter ");
		  Document result = BusinessServiceDispatcher.execute(request);
		  logger.info("Business Service Invoked  >>>>>>  ");
		  root =result.getRootElement();

		     	isPrePaidSmartMtr = root.valueOf("isPrepaidandSMT");
		     	utilitySaId= root.valueOf("saId");
		    logger.info("utilitySaId>>>>>>>>>>>> "+utilitySaId);
		
		
	}
	
	//Fetch the bill segment with the last end date for the SA
	@Override
	public BillSegment_Id fetchLastBsegEndDt(String saId) {
		// Picks the segment with the latest end date: it filters the SA's segments by the listed
		// status flags, sorts by end date descending (-1), and takes the first row. Returns null
		// when no segment matches.
		logger.info("***--- Start of fetchLastBsegEndDt Function ---***");
		StringBuilder str = new StringBuilder("");
		BillSegment_Id bsegStr = null;
		
		str.append("from BillSegment bseg where bseg.serviceAgreement.id = :saId and bseg.billSegmentStatus IN ('50','60','70')");
		Query<QueryResultRow> query = createQuery(str.toString());
		query.bindId("saId", new ServiceAgreement_Id(saId));
		query.addResult("bsegEndDate","bseg.endDate");
		query.addResult("bsegId","bseg.id");
		query.orderBy("bsegEndDate", -1);
		if (!isNull(query.firstRow())) {
			BillSegment_Id bsegId = (BillSegment_Id) query.firstRow().getId("bsegId", BillSegment.class);
    		 bsegStr =bsegId;
		}
		return bsegStr;
	}
	
	
	@Override
	public BusinessObjectInstance callWebserviceWithBo(String businessObjectName, String outboundMessageType, String externalSystem, String processing,String amount , String sa, String bsegId) {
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
		
		boInstance = BusinessObjectDispatcher.add(boInstance);
	
		return boInstance;
		
	}
	
	/**
	 * Writes the sync row with LAST_BSEG_DT set to SQL null. It stores the bill id in SIBLING_ID,
	 * "BS" in FT_TYPE_FLG, "OK" as the remark and OFFLINE as the pay mode, and single blanks in
	 * the other text columns.
	 */
	private void updateRecordWithNullBseg(String acctId, String amount , String saId, String status, Date billDate, String billId) {
		logger.info("***---Into updateRecord Method---***");
		StringBuilder str = new StringBuilder("INSERT INTO "
				+ " CM_PREPAY_SM_SYNC_CCB_MDM(ACCOUNTID, ACCT_BAL_AMT, FT_DTTM, SYNC_STATUS, REMARK, PAY_EVENT_ID, EXT_REFERENCE_ID, PAY_MODE,"
				+ " PREPAY_SYNC_ID, SA_ID, FT_TYPE_FLG, SIBLING_ID, LAST_BSEG_DT, EXTERNAL_BATCH_ID)"
				+ " VALUES ( '")
		.append(acctId)
		
		.append("' ,")
		.append(amount)
		.append(", TO_DATE('")
		.append(billDate.toString())
		.append("','YYYY-MM-DD'),")
		.append("'")
	    .append(status).append("','OK',' ',' ','OFFLINE',")
	    .append("' ','")
	    .append(saId).append("','BS','")
	    .append(billId).append("',")
		.append("null,' ')");
		
		PreparedStatement prepStatement = createPreparedStatement(str.toString());
		prepStatement.executeUpdate();
	}
	/**
	 * Writes the same row as updateRecordWithNullBseg, except that LAST_BSEG_DT is read from
	 * lastBsegDate with the same YYYY-MM-DD mask.
	 */
	private void updateRecord(String acctId, String amount , String saId, Date lastBsegDate, String status, Date billDate, String billId) {
		logger.info("***---Into updateRecord Method---***");
		StringBuilder str = new StringBuilder("INSERT INTO "
				+ " CM_PREPAY_SM_SYNC_CCB_MDM(ACCOUNTID, ACCT_BAL_AMT, FT_DTTM, SYNC_STATUS, REMARK, PAY_EVENT_ID, EXT_REFERENCE_ID, PAY_MODE,"
				+ " PREPAY_SYNC_ID, SA_ID, FT_TYPE_FLG, SIBLING_ID, LAST_BSEG_DT, EXTERNAL_BATCH_ID)"
				+ " VALUES ( '")
		.append(acctId).append("' ,")
		.append(amount)
		.append(", TO_DATE('")
		.append(billDate.toString())
		.append("','YYYY-MM-DD'),")
		.append("'")
	    .append(status).append("','OK',' ',' ','OFFLINE',")
	    .append("' ','")
	    .append(saId).append("','BS','")
	    .append(billId).append("',")
	    .append(" TO_DATE('").append(lastBsegDate.toString()).append("','YYYY-MM-DD'),' ')");
		
		PreparedStatement prepStatement = createPreparedStatement(str.toString());
		prepStatement.executeUpdate();
	}	
	
	/*
	 * Method to Update the Sync Status Record
	 */
	
	private void updateInsRecord (String status, String acctId, String amount , String ftType, String error, String billId) {
		logger.info("***---Into updateRecord Method---***");
		// Finds the row through account, balance, FT type and bill id, the same values used at
		// insert. Every row matching all four gets the new status, and only the remark is bound as
		// a parameter.
		StringBuilder str = new StringBuilder("UPDATE CM_PREPAY_SM_SYNC_CCB_MDM"
				+" SET SYNC_STATUS = '").append(status)
				.append("' , REMARK = :error")
				.append(" Where ACCOUNTID = '").append(acctId)
				.append("' and ACCT_BAL_AMT = ").append(amount)
				.append(" and FT_TYPE_FLG= '").append(ftType)
				.append("' and SIBLING_ID = '").append(billId).append("'");
		
		
		PreparedStatement prepStatement = createPreparedStatement(str.toString());
		prepStatement.bindString("error", error, null);
		prepStatement.executeUpdate();
	}	
	
	// Returns true when no sync record exists yet or the existing one is in error
	private Boolean checkInsRecord(String acctId, String amount, String ftType, String billId) {
		logger.info("***---Into checkInsRecord Method---***");
		StringBuilder str = new StringBuilder ("SELECT  SYNC_STATUS FROM CM_PREPAY_SM_SYNC_CCB_MDM WHERE"
				+ " ACCOUNTID = '")
				.append(acctId)
				.append("' AND SIBLING_ID = '")
				.append(billId).append("' ")
				.append(" AND FT_TYPE_FLG = '")
				.append(ftType)
				.append("'  AND ACCT_BAL_AMT = '")
				.append(amount)
				.append("' ");
		String statusCode = "";
		Boolean flag = true;
		PreparedStatement prepStatement = createPreparedStatement(str.toString());
		Iterator <SQLResultRow> checkRow =	prepStatement.list().iterator();

		if(!isNull(checkRow) && checkRow.hasNext()) {
			logger.info("***---Into Checking Status---***");
			statusCode = checkRow.next().getString("SYNC_STATUS");
			logger.info("***---Status Fetched---***"+statusCode);
			flag =false;
		}
		// The comparison ignores case, so a stored "e" also allows a resend.
		if(statusCode.equalsIgnoreCase("E")) {
			flag =true;
		}
		return flag;
	}
	
	
	
	/**
	 * Sums cur_amt over the bill's financial transactions of type "BS" that have a non-blank
	 * bill_id. nvl makes the sum 0 when none match, and the aggregate gives one row, whose value
	 * the loop keeps.
	 */
	private BigDecimal calcBillAmount(Bill bill) {
		logger.info("***---Into calcBillAmount Method---***");
		StringBuilder str = new StringBuilder();
		PreparedStatement preparedStatement =null;
		BigDecimal totalAmnt=null;
		
		
		str.append("select nvl(sum(cur_amt),0) cur_amt from ci_ft ft where ft.bill_id = '")
				.append(bill.getId().getIdValue())
				.append("' ");
				str.append("and ( ft.ft_type_flg in ('BS') and trim(ft.bill_id) is not null) ");				
				preparedStatement = createPreparedStatement(str.toString());			
				
				List<SQLResultRow> sqlRowList = preparedStatement.list();
				for (SQLResultRow row : sqlRowList) {
					totalAmnt = row.getBigDecimal("CUR_AMT");
				}
		
		
		return totalAmnt;
		
	}
	
	@Override
	public BigDecimal getAmountVal(Account_Id acctId, Bill_Id billId) {
		logger.info("***---Into getAmountVal Method---***");
		String totalBillAmt = "";
		Document requestForBillAmt = DocumentHelper.createDocument();
		Document responseForBillAmt=DocumentHelper.createDocument();
		Element root=requestForBillAmt.addElement("CMGetCurrBillAmt");
		root.addElement("canPageRead").addText("true");
		root.addElement("billId").addText(billId.getIdValue().trim());
		root.addElement("accountId").addText(acctId.getIdValue().trim());
		logger.info("document schema--->" + requestForBillAmt.asXML());
		try {
		 // If the call throws, the error is only logged, and the empty document created above
		 // stays as the response.
		 responseForBillAmt = BusinessServiceDispatcher.execute(requestForBillAmt);
		}catch(Exception e) {
			logger.info("***--- Exception in Bill Case ---***"+e.getMessage());
		}
		Element rootFromRes=responseForBillAmt.getRootElement();
		totalBillAmt=rootFromRes.valueOf("totalCurrCharges");
		BigDecimal billedAmt =new Money(totalBillAmt,new Currency_Id("INR")).getAmount();
		logger.info("***--- billed amount is ---***"+billedAmt);
		return billedAmt;
		
	}	
}
