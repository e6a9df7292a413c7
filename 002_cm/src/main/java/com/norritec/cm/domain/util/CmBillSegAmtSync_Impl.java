/*
 * Runs when a bill segment is frozen or canceled, and for a canceled segment on a regular bill of
 * an online account flagged "S" it pushes the account's current balance to an external system. The
 * segment stored by setBillSegment is the input, so it must be set before invoke. invoke first
 * fills shared fields through isSmartMtr and getBsegEndDateAndSaId. It then inserts a 'P' row into
 * CM_PREPAY_SM_SYNC_CCB_MDM, sends a SOAP request built by buildXML through an outbound-message
 * business object, and rewrites the row to 'C' or 'E' from the parsed reply. The error flag then
 * decides whether addError stops the save.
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
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.context.HostSettings;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billSegment.CustomerClassBillSegmentFreezeOrCancelAlgorithmSpot;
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
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Of the spot's setters only setBillSegment keeps its input; the accounting date is ignored.
 */
public class CmBillSegAmtSync_Impl extends CmBillSegAmtSync_Gen implements CustomerClassBillSegmentFreezeOrCancelAlgorithmSpot{

	private final static Logger logger = LoggerFactory.getLogger(CmBillSegAmtSync_Impl.class);
	
	CmCallWS callWs = null;
	Account account = null;
	/**
	 * The next three values feed callWebservice as the request's root element name, its type and
	 * its notification external id.
	 */
	String bo = "CMSMPREPAYSYNC";
	String outboundMessageTyp="CMPREPAYSYNC";
	String externalSystem = "CM_PRPAID_SM_PAYSYNC";
	/**
	 * Set in invoke; its toString form is both the inserted amount and part of the WHERE key in
	 * checkInsRecord and updateInsRecord, so both must see the same text.
	 */
	BigDecimal accountCurrentBalance  = null;
	/**
	 * Holds the isPrepaidandSMT value from the business service; invoke goes on only when it trims
	 * to "S", ignoring case.
	 */
	String isPrePaidSmartMtr = null;
	String utilitySaId = null;
	/**
	 * Status filter text meant for getSAId's queryCondition parameter; it limits rows to SA status
	 * flags 10 through 50.
	 */
	String sqQueryCon = " AND CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	Bill bill = null;
	BillSegment bseg = null;
	/**
	 * The two host settings default to empty strings; buildXML writes both into the SOAP security
	 * header, and the password is also used to mask the logged request.
	 */
	final String userName=HostSettings.get("prepaid.ws.user", "");
	final String password=HostSettings.get("prepaid.ws.password", "");
	BillSegment_Id masterBsegId = null;
	/**
	 * bsegEndDate and saId are written only by getBsegEndDateAndSaId and stay null when it finds
	 * no source.
	 */
	Date bsegEndDate = null;
	String saId = null;
	/**
	 * Set only when a reply parses and carries a Status node; the save check at the end of invoke
	 * reads it.
	 */
	String status = null;
	@Override
	public void setAccountingDate(Date accountingDate) {
		
	}
	@Override
	public void setBillSegment(BillSegment billSegment) {
		bseg = billSegment; 
	}
	
	public void invoke()
	{			
				logger.info("***--Startof Invoke Function ---***");
				
				// Depends on bseg having been set through setBillSegment; without it this line
				// throws.
				bill =bseg.getBillId().getEntity();
				bseg.getDTO().getBillSegmentStatus().compareTo(BillSegmentStatusLookup.constants.CANCELED);
				Bill_Id billId = bill.getId();
				logger.info("***--- Bill_Id Fetched ---***"+billId.getIdValue().trim());
				account = billId.getEntity().getAccount();
				logger.info("***--- account Fetched ---***"+account.getId().getIdValue());
				// The bill's creation date, inserted through TO_DATE with the YYYY-MM-DD pattern.
				final Date billDate = billId.getEntity().getCreationDateTime().getDate();
				logger.info("***--- billDate ---***"+billDate);				
				// Fills isPrePaidSmartMtr and utilitySaId from the business service reply.
				isSmartMtr(account.getId().getIdValue());
				logger.info("***--- isPrePaidSmartMtr ---***"+isPrePaidSmartMtr);		
				// Sets saId and bsegEndDate when a master segment or fallback SA is found. Both
				// feed the insert and the request.
				getBsegEndDateAndSaId(account.getId());
				// Logs the canceled segment's own SA, which may differ from the saId field used in
				// the request.
				logger.info("***--- SaiD fetched From bseg ---***"+bseg.getServiceAgreement().getId().getIdValue());
				
				// All four must hold: online connection, flag "S", no off-cycle generator on the
				// bill, and a canceled segment. A frozen segment, or a bill with an off-cycle
				// generator id, skips the whole sync.
				if (isOnlineConnection() && 
						notNull(isPrePaidSmartMtr) && "S".equalsIgnoreCase(isPrePaidSmartMtr.trim()) &&
						StringUtilities.isBlankOrNull(billId.getEntity().getOffCycleBillGeneratorId()) &&
						bseg.getDTO().getBillSegmentStatus().isCanceled()								
						)
				{
					// Lets the outer catch mark the row 'E' only when the insert has already run.
					boolean pendingRowInserted = false;
					try {
						
						callWs = new CmCallWS();
						CmDispAmtForPaymentHr_Impl accdue = new CmDispAmtForPaymentHr_Impl();
						accountCurrentBalance = accdue.getAccountCurrentBalance(account.getId());
						logger.info("***--- Account Current Balance Fetched ---***"+accountCurrentBalance );						
						// Passed as the outbound message's processing method.
						String processing = "F1RT";	
						// True when no row exists for this account, bill, type "BX" and balance,
						// or when the row found has status 'E'. Example: an earlier 'C' or 'P' row
						// returns false, so nothing is sent again.
						Boolean rowChk = checkInsRecord(account.getId().getIdValue(),accountCurrentBalance.toString(),"BX",billId.getIdValue());
						if(!rowChk)
							return;
						
						// The two inserts differ only in the last-segment date column, which is
						// null when no end date was found.
						if(!isNull(bsegEndDate)) {
							updateRecord(account.getId().getIdValue(),accountCurrentBalance.toString(),saId,bsegEndDate,"P",billDate,billId.getIdValue());
						}
						else {
							updateRecordWithNullBseg(account.getId().getIdValue(),accountCurrentBalance.toString(),saId,"P",billDate,billId.getIdValue());
						}
						// Set right after the insert so a later failure can turn the row to 'E'.
						pendingRowInserted = true;
						Document responseDoc = null;
						// This id is written to EXT_REFERENCE_ID when the row is updated from the
						// reply.
						String outMessageId = callWs.createOutMessageId();
						StringBuilder stringBuilder = new StringBuilder("");
						logger.info("***--- outMessageId Generated ---***"+outMessageId);
						if(!isNull(bsegEndDate)) {
							// When the end date is known it is formatted dd-MM-yyyy for
							// LastSegmentDt; an empty string makes buildXML leave that element
							// out.
							stringBuilder = buildXML(accountCurrentBalance.toString(), saId, getProcessDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")), bsegEndDate.toString(new DateFormat("dd-MM-yyyy")));
						}
						else {
							stringBuilder = buildXML(accountCurrentBalance.toString(), saId, getProcessDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")), "");
						}
						
						// mask the credentials before logging the request
						logger.info("***--- buildXML Fetched ---***"+(password.isEmpty() ? stringBuilder.toString() : stringBuilder.toString().replace(password, "****")));
						// Adds the outbound message business object and returns the dispatcher's
						// response document.
						responseDoc = callWebservice(bo, outMessageId,  outboundMessageTyp, externalSystem, stringBuilder, processing);
						
						String response = "";
						// Any exception from here on, such as a missing response document, falls
						// to the outer catch.
						Element responseRootElement = responseDoc.getRootElement();
						if(notNull(responseRootElement)){
							logger.info("***-- Response Acquired---***"+responseRootElement.getName());
							Element responseElement = responseRootElement.element("xmlResponse");	
							if(notNull(responseElement)){
								response = responseElement.getText();
								// Dropping the "prep:" prefix leaves unprefixed element names, so
								// the //Status and //BoDataArea paths below can match them.
								response = response.replace("prep:", "");																	
								logger.info("***---Response Object :  ---***"+response);
								Document doc=null;
								try{
									doc = DocumentHelper.parseText(response);	
									if(notNull(doc))
									{		
										logger.info("***---Doc Not Null ---***"+doc);
										// A missing Status node makes getText throw, which the
										// inner catch records as 'E' with an empty remark.
										status = doc.selectSingleNode("//Status").getText().trim();
										logger.info("***---Status ---***"+status);
										// COMPLETED sets the row to 'C' with remark "OK"; any
										// other status sets 'E' and stores the BoDataArea text as
										// the remark.
										if("COMPLETED".equalsIgnoreCase(status)){
											updateInsRecord("C", account.getId().getIdValue(), accountCurrentBalance.toString(),"BX","OK",billId.getIdValue(),outMessageId);
										}
										else {
											updateInsRecord("E", account.getId().getIdValue(),accountCurrentBalance.toString(),"BX",doc.selectSingleNode("//BoDataArea").getText(),billId.getIdValue(),outMessageId);
										}
									}
									
								}
								catch (Exception e) {
									// Covers parse failures and missing nodes; the row keeps the
									// message id but gets an empty remark.
									updateInsRecord("E",account.getId().getIdValue(),accountCurrentBalance.toString(),"BX","",billId.getIdValue(),outMessageId);
									logger.info("***---exception Message ---***"+e.getMessage());
									
								}
							}	
							else {
								// A reply without an xmlResponse element is stored as 'E' with
								// remark "Faulty Request".
								updateInsRecord("E",account.getId().getIdValue(),accountCurrentBalance.toString(),"BX","Faulty Request",billId.getIdValue(),outMessageId);
							}
						}
						
					}catch (Exception e) {		
						// Failures here are logged, and a 'P' row inserted above is set to 'E' so
						// that a later run sends it again.
						logger.info("***---exception in Bigger Try Message ---***"+e.getMessage());
						if (pendingRowInserted) {
							// The message id is local to the try block, so a single space is
							// written as the reference.
							updateInsRecord("E",account.getId().getIdValue(),accountCurrentBalance.toString(),"BX","",billId.getIdValue()," ");
						}
						
					}
					
					// This reads the status parsed from the response. A non-COMPLETED status blocks
					// the save when the error flag is "Y" or "NR".
					if ((notNull(this.status))) { //If status is returned from SOA
		                if(!this.status.equalsIgnoreCase("COMPLETED")) { //If status is other than COMPLETED
		                    if(getErrorFlag().equalsIgnoreCase("Y") || getErrorFlag().equalsIgnoreCase("NR")){//if error is raised
		                        addError(MessageRepository.customMessage("There seems to be ", "issue ", "at MDM end. Please ","try after sometime. ","")); //to stop save when records fails    
		                    }
		                }                
		            }
		            else{ //When there is no response from SOA
		                // Example: with no parsed status, flag "NR" lets the save go on and flag
		                // "Y" blocks it; with a non-COMPLETED status, both "Y" and "NR" block it.
		                if(!getErrorFlag().equalsIgnoreCase("NR")){ //If Error is raised
		                	if(getErrorFlag().equalsIgnoreCase("Y")) { //If Error is raised
		                		addError(MessageRepository.customMessage("There seems to be ", "issue ", "at MDM end. Please ","try after sometime. ","")); //to stop save when records fails
		                	}
		                }
		            }
				}

	}
	  

	/**
	 * Builds the SOAP envelope by plain string concatenation. The header holds a WS-Security
	 * UsernameToken with a PasswordText password and fixed transaction reference values, and the
	 * body holds the balance, an optional last segment date and the SA id.
	 */
	private StringBuilder buildXML(String amount,String saId,String credttm,String bsegEndDate){
    	StringBuilder xmlMsg = new StringBuilder();			
		xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		xmlMsg.append("xmlns:com=\"http://xmlns.rapdrp.org/Schema/Common/1.0/Common.xsd\"");
		xmlMsg.append("\n xmlns:prep=\"http://xmlns.rapdrp.org/Schema/PrepaidBalance/1.0/PrepaidBalance.xsd\">");
		xmlMsg.append("\n<soapenv:Header>");
		xmlMsg.append("\n<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		xmlMsg.append("\n<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		xmlMsg.append("\n<wsse:Username>"+userName+"</wsse:Username>");
		xmlMsg.append("\n<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">"+password+"</wsse:Password>");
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
    	
    	// LastSegmentDt appears only when the date string is neither blank nor null.
    	if(!com.norritec.shared.common.StringUtilities.isBlankOrNull(bsegEndDate)) {
    		xmlMsg.append("\n<prep:LastSegmentDt>"+bsegEndDate+"</prep:LastSegmentDt>");
    	}
    	 
    	xmlMsg.append("\n<prep:SA>"+saId+"</prep:SA>"); 
		xmlMsg.append("\n</prep:PrepaidBalanceReq> "); 
		xmlMsg.append("\n</soapenv:Body> ");
		xmlMsg.append("\n</soapenv:Envelope>");
		return xmlMsg;
    }
	
	/*
	 * Call BS to check service type and meter type for the account
	 * */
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
	/*Check latest segment end date */	
	public BillSegment_Id fetchLastBsegEndDt(String saId){
		logger.info("***--- Start of fetchLastBsegEndDt Function ---***");
		StringBuilder str =new StringBuilder("");
		BillSegment_Id bsegStr=null;
		str.append("from BillSegment bseg where bseg.serviceAgreement.id = :saId and bseg.billSegmentStatus IN ('50','60','70')");
		Query<QueryResultRow> query = createQuery(str.toString());
		query.bindId("saId", new ServiceAgreement_Id(saId));
		query.addResult("bsegEndDate","bseg.endDate");
		query.addResult("bsegId","bseg.id");
		query.orderBy("bsegEndDate", -1);
		
		if(!isNull(query.firstRow())){
			BillSegment_Id bsegId = query.firstRow().getId("bsegId",BillSegment.class);		
			bsegStr = bsegId;
		}
		return bsegStr;
	}
	/**
	 * Builds a business object instance from the bo field, fills its notification, type and
	 * processing fields and its xmlSource group, and adds it through the dispatcher. The bsegId
	 * argument goes into LastSegmentDt and the process date-time into CREDTTM.
	 */
	public BusinessObjectInstance callWebserviceWithBo(String businessObjectName,String outboundMessageType,String externalSystem,String processing,String amount,String sa, String bsegId){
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
	 * Inserts a positional row with the given status, remark "OK", "OFFLINE", type "BX", the bill
	 * id and a null last-segment date; the amount goes in as an unquoted numeric literal.
	 */
	private void updateRecordWithNullBseg(String acctId,String amount,String saId,String status,Date billDate,String billId){		
		logger.info("***---Into updateRecord Method---***");

		StringBuilder str = new StringBuilder("INSERT INTO  CM_PREPAY_SM_SYNC_CCB_MDM VALUES ( '"+acctId+"' ,"+amount+", TO_DATE('"+billDate.toString()+"','YYYY-MM-DD'),'"+status+"',"
				+"'OK',' ',' ','OFFLINE',' '"+",'"+saId+"','BX','"+billId+"',null,' ',' ',CURRENT_TIMESTAMP)");					
		PreparedStatement prepStatement;
		prepStatement = createPreparedStatement(str.toString());
		prepStatement.executeUpdate();
		
	}
	/**
	 * Same row as updateRecordWithNullBseg, except that the last-segment date column gets
	 * lastBsegDate through TO_DATE.
	 */
	private void updateRecord(String acctId,String amount,String saId,Date lastBsegDate,String status,Date billDate,String billId){		
		logger.info("***---Into updateRecord Method---***");

		StringBuilder str = new StringBuilder("INSERT INTO  CM_PREPAY_SM_SYNC_CCB_MDM VALUES ( '"+acctId+"' ,"+amount+", TO_DATE('"+billDate.toString()+"','YYYY-MM-DD'),'"+status+"',"
				+"'OK',' ',' ','OFFLINE',' '"+",'"+saId+"','BX','"+billId+"', TO_DATE('"+lastBsegDate.toString()+"','YYYY-MM-DD'),' ',' ',CURRENT_TIMESTAMP)");					
		PreparedStatement prepStatement;
		prepStatement = createPreparedStatement(str.toString());
		prepStatement.executeUpdate();
		
	}
	/**
	 * Finds the row by account, balance, type and bill, and sets the sync status, remark,
	 * reference id and a fresh CRE_DTTM. The amount must match the text used at insert time, or no
	 * row is updated.
	 */
	private void updateInsRecord(String status,String acctId,String amount,String ftType,String error,String billId,String outMsgId){
		logger.info("***---Into updateRecord Method---***");

		StringBuilder str = new StringBuilder("UPDATE CM_PREPAY_SM_SYNC_CCB_MDM SET SYNC_STATUS = '"+status+"' , "+
						"REMARK = :remark ,EXT_REFERENCE_ID = '"+outMsgId+"' , CRE_DTTM = CURRENT_TIMESTAMP " + "Where ACCOUNTID = '"+acctId+"' and ACCT_BAL_AMT = "+amount+ " "
						+ "and FT_TYPE_FLG= '"+ftType+"' and SIBLING_ID = '"+billId+"'" );
		PreparedStatement prepStatement;
		prepStatement = createPreparedStatement(str.toString());
		// remark may carry text from the external response, so it is bound
		prepStatement.bindString("remark", error, null);
		prepStatement.executeUpdate();
		}
	/**
	 * Reads only the first matching row; a balance that has changed since an earlier run does not
	 * match, so a new row can be inserted for the same bill.
	 */
	private Boolean checkInsRecord(String acctId,String amount,String ftType,String billId){		
		logger.info("***---Into checkInsRecord Method---***");
		StringBuilder str = new StringBuilder("SELECT  SYNC_STATUS FROM CM_PREPAY_SM_SYNC_CCB_MDM "+
								"WHERE ACCOUNTID = '"+acctId+"' AND SIBLING_ID = '"+billId+"' "
								+" AND FT_TYPE_FLG = '"+ftType+"'  AND ACCT_BAL_AMT = '"+amount+"' ");
		String statusCode = "";
		Boolean flag = true;
		PreparedStatement prepStatement = createPreparedStatement(str.toString());
		Iterator<SQLResultRow> checkRow = prepStatement.list().iterator();
		if(!isNull(checkRow) && checkRow.hasNext()){	
			logger.info("***---Into Checking Status---***");
			statusCode = checkRow.next().getString("SYNC_STATUS");
			logger.info("***---Status Fetched---***"+statusCode);
			flag = false;
		}
		// Example: no row gives true, a 'P' or 'C' row gives false, and an 'E' row gives true so
		// the send is retried.
		if(statusCode.equalsIgnoreCase("E"))
			flag = true;
		return flag;
		
	}	
	/**
	 * Sums cur_amt of the bill's "BS" financial transactions that have a non-blank bill id; nvl
	 * turns an empty sum into 0, and the aggregate yields a single row that the loop reads.
	 */
	private BigDecimal calcBillAmount(Bill bill){	 		
		logger.info("***---Into calcBillAmount Method---***");
		StringBuilder stringBuilder =new StringBuilder();
		PreparedStatement preparedStatement=null;
		BigDecimal totalAmnt = null;
		preparedStatement = createPreparedStatement("select nvl(sum(cur_amt),0) cur_amt from ci_ft ft where ft.bill_id = '"+bill.getId().getIdValue()+"' "+
				"and ( ft.ft_type_flg in ('BS') "
				+"and trim(ft.bill_id) is not null) ");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		for(SQLResultRow row:sqlRowList) {
			totalAmnt = (BigDecimal)row.getBigDecimal("CUR_AMT");
			}
		return totalAmnt;
		}
	/**
	 * Asks business service CMGetCurrBillAmt for the bill's current charges and turns the
	 * totalCurrCharges text into a Money amount. If the call throws, the response stays the empty
	 * document created above.
	 */
	public BigDecimal getAmountVal(Account_Id acctId ,Bill_Id billId){
		logger.info("***---Into getAmountVal Method---***");
		String totalBillAmt = "";	   
		Document requestForBillAmt = DocumentHelper.createDocument();  
		Document responseForBillAmt = DocumentHelper.createDocument();  
		Element root = requestForBillAmt.addElement("CMGetCurrBillAmt");
		root.addElement("canPageRead").addText("true");
		root.addElement("billId").addText(billId.getIdValue().trim());
		root.addElement("accountId").addText(acctId.getIdValue().trim());
		logger.info("document schema--->"+requestForBillAmt.asXML());

		try{
			responseForBillAmt = BusinessServiceDispatcher.execute(requestForBillAmt);			
		}catch(Exception e){
			logger.info("***--- Exception in Bill Case ---***"+e.getMessage());
		}


		Element rootFromRes = responseForBillAmt.getRootElement();
		totalBillAmt = rootFromRes.valueOf("totalCurrCharges");
		BigDecimal billedAmt = (new Money(totalBillAmt, new Currency_Id("INR"))).getAmount();
		logger.info("***--- billed amount is ---***"+billedAmt);
		return billedAmt;
		}
	/**
	 * Returns the account's newest SA of service type 'E' by start date, narrowed by the extra
	 * condition text, or an empty string when none matches.
	 */
	private String getSAId(Account account,String queryCondition){
		String serviceAgreementId = "";
		StringBuilder queryString =new StringBuilder();
		queryString.append(" select SA_ID, start_dt from CI_SA CSA, CI_SA_TYPE CST where CSA.SA_TYPE_CD=CST.SA_TYPE_CD and svc_type_cd='E' and csa.ACCT_ID=:accId  ");
		queryString.append(queryCondition);
		queryString.append(" order by 2 desc ");
		PreparedStatement preparedStatement=createPreparedStatement(queryString.toString()); 			
		preparedStatement.bindId("accId", account.getId()); 
		SQLResultRow serviceQueryFirstRow = preparedStatement.firstRow(); 
		if(notNull(serviceQueryFirstRow)) { 
			serviceAgreementId=serviceQueryFirstRow.getString("SA_ID"); 
		} 
		return serviceAgreementId;
	}
	/**
	 * Goes through the account's SAs, newest start date first. Each SA of service type E whose
	 * type has the given characteristic set to "Y" becomes the candidate, and the loop stops at
	 * the first active one. Example: newest eligible but inactive A, then eligible active B, gives
	 * B; with no active eligible SA, the last eligible SA seen is returned, or null if there is
	 * none.
	 */
	private ServiceAgreement_Id getMasterSA(Account_Id accId,CharacteristicType masterSA ){
			ServiceAgreement_Id saId = null;
			ServiceAgreement_Id eligibleSAId = null;
			int count=0;
			String serviceType = null;
			
			Query saQuery =createQuery("from ServiceAgreement sa where sa.account=:accountID");
			saQuery.bindId("accountID",  accId); 				
			saQuery.addResult("sa_id","sa.id");
			saQuery.addResult("start_date","sa.startDate");
			saQuery.orderBy("start_date",-1);
			if((saQuery.listSize()>0)){
									
				List<QueryResultRow> rows = saQuery.list();				
				for(QueryResultRow row:rows){
					saId=(ServiceAgreement_Id)row.get("sa_id"); 
					serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();
					if(("E".equalsIgnoreCase(serviceType)) && (isValidSAType(saId,masterSA))){
						eligibleSAId=saId;
						if(saId.getEntity().getStatus().isActive())
						{
							count++;	 
							break;
						}							 
					}
				}
			}
			
			return eligibleSAId;
	}	
	/**
	 * True when the SA type has a characteristic of the given type, with trimmed ids compared
	 * ignoring case, whose value is "Y".
	 */
	private Boolean isValidSAType(ServiceAgreement_Id saId,CharacteristicType charType) {
		Boolean result = false;	
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator();
		ServiceAgreementTypeCharacteristic saTypeChar;

		while(saTypeCharItr.hasNext())
		{
			saTypeChar = saTypeCharItr.next();
			if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim()) &&
					(saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y"))){
				result = true;
				break;
			}
		}
		return result;
	}
	/**
	 * Looks for saId and bsegEndDate in three places in turn. First, an account row from cm_brev
	 * with type BR3 or BR4 and status '30', keeping the latest end date per BR_ID. Next, the
	 * newest completed regular bill with a status '50' segment. Last, the master SA. If the first
	 * or second source finds a bill but none of its segments has a master segment, the fields stay
	 * unchanged and no later source is tried.
	 */
	private void getBsegEndDateAndSaId(Account_Id acctId)
	{ 
		String billId = null;
		Bill_Id bill = null;
		BillSegment_Id masterBsegId = null;
		PreparedStatement  brCheck = createPreparedStatement("SELECT BR_ID,BILL_ID,END_DT FROM "+
																"(SELECT ACCT_ID, BR.BR_ID, BILL_ID, END_DT, ROW_NUMBER() OVER ("+
																"PARTITION BY BR_BILL.BR_ID ORDER BY END_DT DESC) RNUM "+
																"FROM cm_brev BR "+
																"INNER JOIN CM_BREV_BILLS BR_BILL "+
																" ON BR.BR_ID       =BR_BILL.BR_ID "+
																"AND acct_id       =:acctId "+
																"AND br_type_flg  IN('BR3','BR4') "+
																"AND br_status_flg ='30') "+
																"WHERE RNUM=1");
		// Only the bill id of the first row is used.
		brCheck.bindId("acctId",acctId);
		if(notNull(brCheck.firstRow())) 
		{			  
			 billId = brCheck.firstRow().getString("BILL_ID");
			 bill = new Bill_Id(billId);
			 Query <BillSegment> getBillSegments = null;
			 getBillSegments =  createQuery(" from BillSegment bseg WHERE  bseg.billId = :bilId");
			 getBillSegments.bindId("bilId",bill); 
			 int count = 0;
			 if( (getBillSegments.listSize() > 0 ) ) {
		            List< BillSegment > billSeg = getBillSegments.list();
		            // Keeps the master segment id of the last segment that has one; its end date
		            // and SA fill the fields.
		            for (BillSegment bseg : billSeg) {					                			                	
			           			count++;
				                if(notNull(bseg.getMasterBillSegmentId())){
				                	masterBsegId =  bseg.getMasterBillSegmentId();
				                	logger.info("***masterBsegId***"+masterBsegId);
				                }
		            	}
			 }
			 if(!isNull(masterBsegId)){
			 	bsegEndDate =  masterBsegId.getEntity().getEndDate();
			 	logger.info("***--- bsegEndDate Fetched ---***"+bsegEndDate);
			 	saId = masterBsegId.getEntity().getServiceAgreement().getId().getIdValue();
			 	logger.info("***--- saId Fetched ---***"+saId);
			 }
		}
		else {
			// OFFCYC_BGEN_ID of a single space selects bills without an off-cycle generator, and
			// COMPLETE_DTTM descending puts the newest first.
			PreparedStatement  fetchBill = createPreparedStatement("select BILL.BILL_ID,bseg.END_DT from ci_bill bill,ci_bseg bseg where bill.BILL_ID=bseg.BILL_ID  and bseg.BSEG_STAT_FLG='50' and bill.ACCT_ID=:acctId and bill.OFFCYC_BGEN_ID =' '  order by bill.COMPLETE_DTTM desc");
			fetchBill.bindId("acctId",acctId);
			if(notNull(fetchBill.firstRow())) {
				 billId = fetchBill.firstRow().getString("BILL_ID").trim();
				 bill = new Bill_Id(billId);
				 Query <BillSegment> getBillSegments = null;
				 getBillSegments =  createQuery(" from BillSegment bseg WHERE  bseg.billId = :bilId");
				 getBillSegments.bindId("bilId",bill); 
				 int count = 0;
				 if( (getBillSegments.listSize() > 0 ) ) {
			            List< BillSegment > billSeg = getBillSegments.list();
			            for (BillSegment bseg : billSeg) {					                			                	
				           			count++;
					                if(notNull(bseg.getMasterBillSegmentId())){
					                	masterBsegId =  bseg.getMasterBillSegmentId();
					                	logger.info("***masterBsegId***"+masterBsegId);
					                }
			            	}
				 }
				 if(!isNull(masterBsegId)){
				 	bsegEndDate =  masterBsegId.getEntity().getEndDate();
				 	logger.info("***--- bsegEndDate Fetched ---***"+bsegEndDate);
				 	saId = masterBsegId.getEntity().getServiceAgreement().getId().getIdValue();
				 	logger.info("***--- saId Fetched ---***"+saId);
				 }
			}
			else {
				// This branch reads the account field, not acctId, so invoke must have set account
				// before the call.
				CharacteristicType_Id masterSA=new CharacteristicType_Id("MASTERSA");	 	 
			 	ServiceAgreement_Id masterSaId = getMasterSA(account.getId(),masterSA.getEntity());
			 	if(notNull(masterSaId)) {
			 		saId = masterSaId.getIdValue(); 
			 		// With no segment to use, the master SA's start date is used as the end date.
			 		bsegEndDate =  new ServiceAgreement_Id(saId).getEntity().getStartDate();
			 	}
				
			}
		}
	 }	  
	/**
	 * Wraps the SOAP text as the xmlSource element of a request rooted at the business object
	 * name, with the outbound message id, external system, type and processing method, and runs it
	 * as an ADD.
	 */
	private Document callWebservice(String businessObjectName,String outMessageId,String outboundMessageType,String externalSystem,StringBuilder xmlMessage,String processing){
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
