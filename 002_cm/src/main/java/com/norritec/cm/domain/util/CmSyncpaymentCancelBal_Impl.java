/*
 * Runs as a payment-cancellation algorithm that sends the account's current balance to an external
 * system for prepaid smart-meter accounts and records each attempt in CM_PREPAY_SM_SYNC_CCB_MDM.
 * invoke drives the whole flow. It asks a business service whether the account qualifies and
 * resolves a service agreement and a last bill segment end date into instance fields. It skips the
 * send when a non-error row already exists for the same payment, and otherwise inserts a row in
 * status P. It then sends the balance in a SOAP envelope as an outbound message and updates the
 * row to C or E from the reply.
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
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.context.HostSettings;
import com.norritec.ccb.domain.admin.customerClass.algorithm.payCancel.CustomerClassPaymentCancellationAlgorithmSpot;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason;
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
import com.norritec.cm.domain.collection.businessComp.CmDispAmtForPaymentHr_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * The working values live in instance fields: isSmartMtr fills isPrePaidSmartMtr and utilitySaId,
 * getBsegEndDateAndSaId fills bsegEndDate and saId, and invoke fills status from the reply, so the
 * helpers depend on the order in which invoke calls them.
 */
public class CmSyncpaymentCancelBal_Impl extends CmSyncpaymentCancelBal_Gen implements CustomerClassPaymentCancellationAlgorithmSpot{

	private static final Logger logger = LoggerFactory.getLogger(CmSyncpaymentCancelBal_Impl.class);

	
	Payment payment = null;
	Account account = null;
	BigDecimal payAmt = null;
	PaymentEvent payEvent = null;	
	Boolean isOnlineConn = false;	
	CmCallWS callWs = null;
	/**
	 * Business object name, outbound message type and external system id, passed unchanged to
	 * callWebservice by invoke.
	 */
	String bo="CMSMPREPAYSYNC";
	String outboundMessageTyp = "CMPREPAYSYNC";
	String externalSystem ="CM_PRPAID_SM_PAYSYNC";
	BigDecimal accountCurrentBalance =null;
	String isPrePaidSmartMtr = null;
	String utilitySaId = null;
	String sqQueryCon = " AND CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	

	/**
	 * Read from host settings and written into the WS-Security UsernameToken by buildXML.
	 */
	final String userName = HostSettings.get("prepaid.ws.user", "");
	final String password = HostSettings.get("prepaid.ws.password", "");



	/**
	 * Set by getBsegEndDateAndSaId and left null when none of its lookups finds a value; invoke
	 * then sends no LastSegmentDt and inserts null for that date.
	 */
	Date bsegEndDate = null;
	String saId = null;
	/**
	 * Holds the Status text of a parsed reply; invoke's error check tells a reply with a
	 * non-COMPLETED status apart from no status at all.
	 */
	String status = null;


	public void setAccount(Account account) {


	}

	/**
	 * invoke reads the account, amount and payment event from this payment, so it must be set
	 * before invoke runs.
	 */
	public void setPayment(Payment payment) {
		this.payment = payment;
	}

	public void setPaymentAmount(Money amount) {
	}

	public void setPaymentCancelReason(PaymentCancelReason reason) {
	}

	/**
	 * The sync runs only when isOnlineConnection() is true and the smart-meter flag is S. Failures
	 * inside the sync are logged, and afterwards getErrorFlag() decides whether an error message
	 * is added.
	 */
	@Override
	public void invoke() {
		logger.info("***--Startof Invoke Function ---***");
		
		account = payment.getAccount();
		logger.info("***--Account Id Fetched ---***"+account);
		// Fills isPrePaidSmartMtr; only the value S, ignoring case and surrounding spaces, lets
		// the sync below run.
		isSmartMtr(account.getId().getIdValue());
		logger.info("***--- isPrePaidSmartMtr ---***"+isPrePaidSmartMtr);
		

		//Trigger Outbound Message only if account is SMART Meter Prepaid 
		if(isOnlineConnection() && notNull(isPrePaidSmartMtr) && "S".equalsIgnoreCase(isPrePaidSmartMtr.trim())){

				CmDispAmtForPaymentHr_Impl accdue = null;
				try{
					callWs = new CmCallWS();
					// Fills saId and bsegEndDate before anything is inserted or sent, since both
					// go into the table row and the request.
					getBsegEndDateAndSaId(account.getId());
					accdue = new CmDispAmtForPaymentHr_Impl();
					// This balance, not the payment amount, is what gets sent and is part of the
					// key used to find the table row later.
					accountCurrentBalance = accdue.getAccountCurrentBalanceMDM(account.getId());
					logger.info("***--- Account Current Balance Fetched ---***"+accountCurrentBalance);

					// payAmt is only logged; nothing below uses it.
					payAmt = payment.getPaymentAmount().getAmount();
					logger.info("***--- Pay Amt ---***"+payAmt);

					logger.info("***--- payAmt Fetched ---***"+payAmt);

					logger.info("***--- Amount to Sync Fetched---*** "+accountCurrentBalance);					


					Date payDate = payment.getPaymentEvent().getPaymentDate();
					payEvent = payment.getPaymentEvent();
					logger.info("***--- Payment Event Id ---***"+payEvent.getId());

					//Check for existing record of the current event
					Boolean rowChk = checkInsRecord(account.getId().getIdValue(),accountCurrentBalance.toString(),"PX",payEvent.getId().getIdValue(),payment.getId().getIdValue());

					// checkInsRecord gives false when a row for this account, balance, payment
					// event and payment exists with a status other than E. Returning here also
					// skips the error check after the try, so no error is added.
					if(!rowChk){
						return ;
					}	

					//Insert record into custom table with status P
					if(!isNull(bsegEndDate)){
						// The row starts in status P and is later found by updateInsRecord through
						// the same account, balance string, PX type, payment event id and payment
						// id.
						updateRecord(account.getId().getIdValue(),accountCurrentBalance.toString(),saId,bsegEndDate,"P",payDate,payEvent.getId().getIdValue(),payment.getId().getIdValue());
					}
					else{
						updateRecordWithNullBseg(account.getId().getIdValue(),accountCurrentBalance.toString(),saId,"P",payDate,payEvent.getId().getIdValue(),payment.getId().getIdValue());

					}

					String processing = "F1RT";
					Document responseDoc =null;

					String outMessageId= callWs.createOutMessageId();
					StringBuilder stringBuilder= new StringBuilder("");
					logger.info("***--- outMessageId Generated ---***"+outMessageId);
					// The process time goes out as dd-MM-yyyy HH:mm:ss and the end date as
					// dd-MM-yyyy; an empty end date makes buildXML leave out LastSegmentDt.
					if(!isNull(bsegEndDate)){
							stringBuilder = buildXML(accountCurrentBalance.toString(),saId,getProcessDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")),bsegEndDate.toString(new DateFormat("dd-MM-yyyy")));
					}
					else{
							stringBuilder = buildXML(accountCurrentBalance.toString(),saId,getProcessDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")),"");

					}
					logger.info("***--- buildXML Fetched ---***"+stringBuilder);
					// The returned document's xmlResponse element carries the reply as text, which
					// is parsed again below.
					responseDoc = callWebservice(bo,outMessageId,outboundMessageTyp,externalSystem,stringBuilder,processing);

					String response ="";
					Element responseRootElement = responseDoc.getRootElement();
					if(notNull(responseRootElement)){

						logger.info("***-- Response Acquired---***");
						Element responseElement = responseRootElement.element("xmlResponse");
						if(notNull(responseElement)){
							response = responseElement.getText();
							// Dropping the prep: prefix lets the //Status and //BoDataArea lookups
							// find the elements without namespace prefixes, e.g. prep:Status
							// becomes Status.
							response= response.replace("prep:", "");

							logger.info("***---Response Object :  ---***" +response);  
							Document doc = null;	

							//Processing of response

							try{
								doc = DocumentHelper.parseText(response);

								if(notNull(doc)){
									logger.info("***---Doc Not Null ---***" +doc);
									// A reply without a Status node throws here, so the catch
									// below marks the row E with an empty remark and status is not
									// assigned.
									status = doc.selectSingleNode("//Status").getText().trim();
									logger.info("***---Status ---***" +status);
									// Only COMPLETED, ignoring case, marks the row C with remark
									// OK; any other value marks it E and stores the BoDataArea
									// text as the remark.
									if("COMPLETED".equalsIgnoreCase(status)){
										//update to complete
										updateInsRecord("C",account.getId().getIdValue(),accountCurrentBalance.toString(),"PX","OK",payEvent.getId().getIdValue(),payment.getId().getIdValue(),outMessageId);
									}
									else{
										logger.info("***---In Error Status ---***" +status);
										//update to Error with error reason
										updateInsRecord("E",account.getId().getIdValue(),accountCurrentBalance.toString(),"PX",doc.selectSingleNode("//BoDataArea").getText(),payEvent.getId().getIdValue(),payment.getId().getIdValue(),outMessageId);
									}
								}
							}
							catch(Exception e){

								//update to E with empty remark as the response could not be processed

								updateInsRecord("E",account.getId().getIdValue(),accountCurrentBalance.toString(),"PX","",payEvent.getId().getIdValue(),payment.getId().getIdValue(),outMessageId);
								logger.info("***---exception Message ---***" +e.getMessage());							
							}
						}
						else{
							//update to E with Faulty reason as response is not coming
							updateInsRecord("E",account.getId().getIdValue(),accountCurrentBalance.toString(),"PX","Faulty Request",payEvent.getId().getIdValue(),payment.getId().getIdValue(),outMessageId);
						}
					}
			
				} catch(Exception e){
					// Failures above, such as the lookups, the insert or the outbound call, are
					// only logged; a row already inserted then keeps status P.
					logger.info("***---exception in bigger try Message ---***" +e.getMessage());	
				}
				// With a status other than COMPLETED, an error is added when getErrorFlag() is Y
				// or NR. With no status, only Y adds one. For example, flag NR with no reply adds
				// nothing, while flag NR with status FAILED adds the error.
				if(notNull(status)){
					if(!status.equalsIgnoreCase("COMPLETED")){
						if((getErrorFlag().trim()).equalsIgnoreCase("Y") || (getErrorFlag().trim()).equalsIgnoreCase("NR")){
									addError(MessageRepository.customMessage("There seems to be ",
										"an issue ", "at MDM end. Please ", "try after sometime. ", ""));
						}

					}
					
				}
				else{
					if(!(getErrorFlag().trim()).equalsIgnoreCase("NR")){
						if((getErrorFlag().trim()).equalsIgnoreCase("Y")){
									addError(MessageRepository.customMessage("There seems to be ",
										"an issue ", "at MDM end. Please ", "try after sometime. ", ""));
						}
					}	
				}
		}			
	}

	/**
	 * Builds the SOAP request as text: a UsernameToken header, a fixed TransactionReference, and a
	 * PrepaidBalanceReq body holding the balance, the optional last segment date and the SA.
	 * Values go in as given, e.g. amount 150.00 yields <prep:BalanceAmt>150.00</prep:BalanceAmt>.
	 */
	private StringBuilder buildXML(String amount, String saId, String credttm,String bsegEndDate){

		StringBuilder xmlMsg = new StringBuilder();

		xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");

		xmlMsg.append("xmlns:com=\"http://xmlns.rapdrp.org/Schema/Common/1.0/Common.xsd\"");
		xmlMsg.append("\n xmlns:prep=\"http://xmlns.rapdrp.org/Schema/PrepaidBalance/1.0/PrepaidBalance.xsd\">");

		xmlMsg.append("\n<soapenv:Header>");
		xmlMsg.append("\n<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		xmlMsg.append("\n<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		xmlMsg.append("\n<wsse:Username>");
		xmlMsg.append(userName);
		xmlMsg.append("</wsse:Username>");
		xmlMsg.append("\n<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
		xmlMsg.append(password);
		xmlMsg.append("</wsse:Password>");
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
		xmlMsg.append("\n<prep:BalanceAmt>");
		xmlMsg.append(amount);
		xmlMsg.append("</prep:BalanceAmt>");

		// invoke passes an empty string when no end date was found, and that case omits the whole
		// LastSegmentDt element.
		if(!StringUtilities.isBlankOrNull(bsegEndDate)){
			xmlMsg.append("\n<prep:LastSegmentDt>");
			xmlMsg.append(bsegEndDate);
			xmlMsg.append("</prep:LastSegmentDt>");

		}


		xmlMsg.append("\n<prep:SA>");
		xmlMsg.append(saId);
		xmlMsg.append("</prep:SA>");
		xmlMsg.append("\n</prep:PrepaidBalanceReq> ");
		xmlMsg.append("\n</soapenv:Body> ");
		xmlMsg.append("\n</soapenv:Envelope>");

		return xmlMsg;

	}


	/**
	 * Returns nothing. It sets isPrePaidSmartMtr and utilitySaId from the isPrepaidandSMT and saId
	 * fields of the CMCHKSMTPRE-BS business service reply, given the account id as acctId. A field
	 * absent from the reply gives an empty string, which invoke's S test rejects.
	 */
	private void isSmartMtr(String accountIdParam){

		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("CMCHKSMTPRE-BS");
		root.addElement("acctId").addText(accountIdParam);
		logger.info("Invoking Business service to check meter is smart meter ");
		Document result = BusinessServiceDispatcher.execute(request);
		logger.info("Business Service Invoked  >>>>>>  ");
		root = result.getRootElement();
		isPrePaidSmartMtr = root.valueOf("isPrepaidandSMT");
		utilitySaId = root.valueOf("saId");
		logger.info("utilitySaId>>>>>>>>>>>> "+utilitySaId);

	}


	/**
	 * Returns the id, not the end date, of the agreement's bill segment that has the latest end
	 * date among statuses 50, 60 and 70. It returns null when no segment matches.
	 */
	public BillSegment_Id fetchLastBsegEndDt(String saId){
		logger.info("***--- Start of fetchLastBsegEndDt Function ---***");
		StringBuilder str = new StringBuilder("");
		BillSegment_Id bsegStr = null;
		str.append("from BillSegment bseg where bseg.serviceAgreement.id = :saId and bseg.billSegmentStatus IN ('50','60','70')");

		Query<QueryResultRow> query = createQuery(str.toString());
		ServiceAgreement_Id serviceAgreement_Id = new ServiceAgreement_Id(saId);
		query.bindId("saId", (StringId)serviceAgreement_Id);
		query.addResult("bsegEndDate", "bseg.endDate");
		query.addResult("bsegId", "bseg.id");
		query.orderBy("bsegEndDate",-1);
		if(!isNull(query.firstRow())){
			BillSegment_Id bsegId = query.firstRow().getId("bsegId",BillSegment.class);
			bsegStr = bsegId;

		}

		return bsegStr;

	}



	/**
	 * Creates an instance of the business object named by the bo field and fills the outbound
	 * message fields and the xmlSource group. bsegId goes into LastSegmentDt and the process time
	 * into CREDTTM. It then adds the instance through the dispatcher and returns the added
	 * instance.
	 */
	public BusinessObjectInstance callWebserviceWithBo(String businessObjectName,String outboundMessageType, String externalSystem, String processing,
			String amount, String sa, String bsegId){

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
	 * Inserts by position, so the values must follow the table's column order. The order is
	 * account id, balance, payment date, status, OK, payment event id, blank and OFFLINE literals,
	 * saId, PX, payment id, last bill segment date, two blanks and CURRENT_TIMESTAMP. Both dates
	 * are parsed by TO_DATE as YYYY-MM-DD.
	 */
	private void updateRecord(String acctId,String amount,String saId, Date lastBsegDate,String status, Date billDate, String payEventId, String payId){
		logger.info("***---Into updateRecord Method---***");
		StringBuilder str = new StringBuilder("INSERT INTO  CM_PREPAY_SM_SYNC_CCB_MDM VALUES ( '");
		str.append(acctId).append("' ,").append(amount).append(", TO_DATE('").append(billDate.toString()).append("','YYYY-MM-DD')");
		str.append(",'").append(status).append("','OK','").append(payEventId).append("',' ','OFFLINE',' ','").append(saId).append("','PX','").append(payId).append("', TO_DATE('").append(lastBsegDate.toString()).append("','YYYY-MM-DD') ,' ',' ',CURRENT_TIMESTAMP)");

		PreparedStatement prepStatement = createPreparedStatement(str.toString());
		prepStatement.executeUpdate();


	}



	/**
	 * Same positional insert as updateRecord, with null in the last bill segment date position;
	 * invoke uses it when bsegEndDate is null.
	 */
	private void updateRecordWithNullBseg(String acctId,String amount,String saId, String status, Date billDate, String payEventId, String payId){
		logger.info("***---Into updateRecordWithNullBseg Method---***");
		StringBuilder str = new StringBuilder("INSERT INTO  CM_PREPAY_SM_SYNC_CCB_MDM VALUES ( '");
		str.append(acctId).append("' ,").append(amount).append(", TO_DATE('").append(billDate.toString()).append("','YYYY-MM-DD')");
		str.append(",'").append(status).append("','OK','").append(payEventId).append("',' ','OFFLINE',' ','").append(saId).append("','PX','").append(payId).append("',null,' ',' ',CURRENT_TIMESTAMP)");

		PreparedStatement prepStatement = createPreparedStatement(str.toString());
		prepStatement.executeUpdate();


	}



	/**
	 * Moves the row inserted by updateRecord to its final status, storing the remark and outbound
	 * message id and resetting CRE_DTTM. The WHERE clause must receive the same account, balance,
	 * type, event and payment values used at insert, or no row is updated.
	 */
	private void updateInsRecord(String status, String acctId, String amount, String ftType,String error, String payEvent, String pay, String outMsgId){


		logger.info("***---Into updateRecord Method---***");
		StringBuilder str = new StringBuilder("UPDATE CM_PREPAY_SM_SYNC_CCB_MDM SET ");
		str.append("SYNC_STATUS = '").append(status).append("'").append(" , REMARK = :remark").append(" ,EXT_REFERENCE_ID = '").append(outMsgId).append("'").append(", CRE_DTTM = CURRENT_TIMESTAMP").append(" Where ACCOUNTID = '").append(acctId).append("'").append(" and ACCT_BAL_AMT = ").append(amount);
		str.append(" and FT_TYPE_FLG= '").append(ftType).append("' and PAY_EVENT_ID = '").append(payEvent).append("'");
		str.append(" and SIBLING_ID = '").append(pay).append("' ");


		PreparedStatement prepStatement = createPreparedStatement(str.toString());
		//Remark may hold text from the external response, so it is bound rather than concatenated
		prepStatement.bindString("remark", error, "REMARK");
		prepStatement.executeUpdate();


	}







	/**
	 * Returns true when the sync should go ahead: either no matching row exists, or the first row
	 * returned has status E in any case. For example, no row gives true, a row in P or C gives
	 * false, and a row in e gives true.
	 */
	private Boolean checkInsRecord(String acctId,String amount,String ftType, String payEvent, String pay){



		logger.info("***---Into checkInsRecord Method---***");
		StringBuilder str = new StringBuilder("SELECT  SYNC_STATUS FROM CM_PREPAY_SM_SYNC_CCB_MDM WHERE ACCOUNTID = '");
		str.append(acctId).append("' AND PAY_EVENT_ID = '").append(payEvent).append("'").append(" AND SIBLING_ID = '").append(pay).append("' ");
		str.append(" AND FT_TYPE_FLG = '").append(ftType).append("' ").append(" AND ACCT_BAL_AMT = '").append(amount).append("' ");

		String statusCode ="";
		Boolean flag = true;
		PreparedStatement prepStatement = createPreparedStatement(str.toString());
		Iterator<SQLResultRow> checkRow = prepStatement.list().iterator();
		if(!isNull(checkRow) && checkRow.hasNext()){
			logger.info("***---Into Checking Status---***");
			statusCode = checkRow.next().getString("SYNC_STATUS");
			logger.info("***---Status Fetched---***" +statusCode );
			flag = false;
		}

		//A previous attempt in error may be retried
		if(statusCode.equalsIgnoreCase("E")){
			flag = true;
		}
		return flag;


	}

	private String getSAId(Account account, String queryCondition) {
		String serviceAgreementId = "";
		StringBuilder queryString = new StringBuilder();
		queryString.append(" select SA_ID, start_dt from CI_SA CSA, CI_SA_TYPE CST where CSA.SA_TYPE_CD=CST.SA_TYPE_CD and svc_type_cd='E' and csa.ACCT_ID=:accId  ");
		queryString.append(queryCondition);
		queryString.append(" order by 2 desc ");

		PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());

		preparedStatement.bindId("accId", (StringId) account.getId());

		SQLResultRow serviceQueryFirstRow = preparedStatement.firstRow();
		if (notNull(serviceQueryFirstRow))
		{
			serviceAgreementId = serviceQueryFirstRow.getString("SA_ID");
		}
		return serviceAgreementId;

	}

	/**
	 * Walks the account's service agreements from the latest start date down. It returns the first
	 * with service type E whose agreement type has the given characteristic set to Y and which is
	 * not canceled, or null when none qualifies.
	 */
	private ServiceAgreement_Id getMasterSA(Account_Id accId, CharacteristicType masterSA) {
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSAId = null;
		int count = 0;
		String serviceType = null;

		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");	
		saQuery.bindId("accountID", (StringId)accId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", -1);

		if(saQuery.listSize()>0){
			List<QueryResultRow> rows = saQuery.list();
			for (QueryResultRow row: rows){

				saId= (ServiceAgreement_Id)row.get("sa_id");

				// Each row loads the agreement entity and its type to read the service type,
				// compared after trimming.
				serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim(); 

				if ("E".equalsIgnoreCase(serviceType)){
					if(isValidSAType(saId,masterSA) && saId.getEntity().getStatus().isCanceled()==false){
						eligibleSAId = saId;
						count++;
						break;
					}
				}
			}
		}
		return eligibleSAId;
	}

	/**
	 * Matches the characteristic type by trimmed id, ignoring case, and requires the value Y. For
	 * example, MASTERSA=Y gives true, while MASTERSA=N or no MASTERSA entry gives false.
	 */
	private Boolean isValidSAType(ServiceAgreement_Id saId,CharacteristicType charType)
	{

		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator();
		ServiceAgreementTypeCharacteristic saTypeChar;
		while(saTypeCharItr.hasNext()){
			saTypeChar = saTypeCharItr.next();

			if(saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim())&&(saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y"))){
				return true;
			}
		} 
		return false;
	}


	/**
	 * Sets saId and bsegEndDate from the first source that returns a row: a BR3/BR4 adjustment's
	 * bill, else the latest completed regular bill, else the master SA. When the chosen path finds
	 * no master bill segment the fields keep their prior values. The last path reads the account
	 * field rather than acctId, so invoke must set account first.
	 */
	private void getBsegEndDateAndSaId(Account_Id acctId){

		String billId = null;
		Bill_Id bill = null;
		BillSegment_Id masterBsegId  = null;

		//Latest bill of a BR3/BR4 adjustment record of the account in status 30

		PreparedStatement brCheck = createPreparedStatement("SELECT BR_ID,BILL_ID,END_DT FROM (SELECT ACCT_ID, BR.BR_ID, BILL_ID, END_DT, ROW_NUMBER() OVER (PARTITION BY BR_BILL.BR_ID ORDER BY END_DT DESC) "
				+ "RNUM FROM cm_brev BR INNER JOIN CM_BREV_BILLS BR_BILL  ON BR.BR_ID       =BR_BILL.BR_ID AND acct_id       =:acctId AND br_type_flg  IN('BR3','BR4') "
				+ "AND br_status_flg ='30') WHERE RNUM=1");

		// ROW_NUMBER keeps one row per adjustment, the one with the latest END_DT, and firstRow
		// below uses only the first of those rows.
		brCheck.bindId("acctId", (StringId)acctId);
		if(notNull(brCheck.firstRow())){
			billId = (brCheck.firstRow().getString("BILL_ID")).trim();
			bill = new Bill_Id(billId);

			Query<BillSegment> getBillSegments = null;
			getBillSegments = createQuery(" from BillSegment bseg WHERE  bseg.billId = :bilId");
			getBillSegments.bindId("bilId", (StringId) bill);
			int count = 0;


			if (getBillSegments.listSize() > 0)
			{
				List <BillSegment> billSeg = getBillSegments.list();

				for (BillSegment bseg : billSeg)
				{
					count++;
					// Every segment with a master segment overwrites masterBsegId, so the last one
					// in list order wins.
					if (notNull(bseg.getMasterBillSegmentId())){
						masterBsegId = bseg.getMasterBillSegmentId();

						logger.info("***masterBsegId***"+masterBsegId);

					}
				}

			} 
			if(!isNull(masterBsegId)){
				// Both the end date and the SA come from the master segment's entity, not from the
				// segment found on the bill.
				bsegEndDate = masterBsegId.getEntity().getEndDate();

				logger.info("***--- bsegEndDate Fetched ---***"+bsegEndDate);
				saId = (masterBsegId.getEntity().getServiceAgreement().getId().getIdValue());
				logger.info("***--- saId Fetched ---***" +saId);
			}	


		}

		else{ // No adjustment found: use the latest completed regular bill and the end date of its master bill segment


			// Orders the account's bills with a segment in status 50 and an OFFCYC_BGEN_ID of a
			// single space by completion time, latest first. A bill with several such segments
			// appears more than once, but only the first row is used.
			PreparedStatement fetchBill = createPreparedStatement("select BILL.BILL_ID,bseg.END_DT from ci_bill bill,ci_bseg bseg where "
					+ "bill.BILL_ID=bseg.BILL_ID  and bseg.BSEG_STAT_FLG='50' and bill.ACCT_ID=:acctId and bill.OFFCYC_BGEN_ID =' ' "
					+ " order by bill.COMPLETE_DTTM desc");			

			fetchBill.bindId("acctId", (StringId)acctId);

			if(notNull(fetchBill.firstRow())){

				billId = (fetchBill.firstRow().getString("BILL_ID")).trim();
				bill = new Bill_Id(billId);


				Query<BillSegment> getBillSegments = null;
				getBillSegments = createQuery(" from BillSegment bseg WHERE  bseg.billId = :bilId");
				getBillSegments.bindId("bilId", (StringId) bill);
				int count = 0;
				if (getBillSegments.listSize() > 0)
				{
					List <BillSegment> billSeg = getBillSegments.list();

					for (BillSegment bseg : billSeg)
					{
						count++;
						// Same rule as the adjustment path: the last segment in list order that
						// has a master segment decides the result.
						if (notNull(bseg.getMasterBillSegmentId())){
							masterBsegId = bseg.getMasterBillSegmentId();

							logger.info("***masterBsegId***"+masterBsegId);

						}
					}

				} 
				if(!isNull(masterBsegId)){
					bsegEndDate = masterBsegId.getEntity().getEndDate();

					logger.info("***--- bsegEndDate Fetched ---***"+bsegEndDate);
					saId = (masterBsegId.getEntity().getServiceAgreement().getId().getIdValue());
					logger.info("***--- saId Fetched ---***" +saId);
				}	

			}

			else{

				//Account not billed: use the master service agreement and its start date
				CharacteristicType_Id masterSA = new CharacteristicType_Id("MASTERSA");
				// MASTERSA names the characteristic that getMasterSA requires with value Y on the
				// agreement type.
				ServiceAgreement_Id masterSaId = getMasterSA(account.getId(), masterSA.getEntity());
				if(notNull(masterSaId)){
					saId = masterSaId.getIdValue().trim(); 
					// For an account with no bill, the master SA's start date is stored in
					// bsegEndDate, so invoke sends and stores it as the last segment date.
					bsegEndDate = (new ServiceAgreement_Id(saId)).getEntity().getStartDate();		
				}

			}
		}

	}


	/**
	 * Builds a request rooted at the business object name with the outbound message id, external
	 * system, type, processing method and the SOAP text as xmlSource. It adds it with the ADD
	 * action and returns the dispatcher's document, from which invoke reads xmlResponse.
	 */
	private Document callWebservice(String businessObjectName,String outMessageId,String outboundMessageType, String externalSystem,StringBuilder xmlMessage, String processing){

		Document requestDoc = DocumentHelper.createDocument();
		Document responseDoc = null;
		Element root = requestDoc.addElement(businessObjectName);
		root.addElement("outboundMessageId").addText(outMessageId);
		root.addElement("notificationExternalId").addText(externalSystem);
		root.addElement("type").addText(outboundMessageType);
		root.addElement("processingMethod").addText(processing);
		root.addElement("xmlSource").addText(xmlMessage.toString());

		responseDoc = BusinessObjectDispatcher.execute(requestDoc,BusinessObjectActionLookup.constants.ADD);
		return responseDoc;			

	}



}
