/*
 * Sends a prepaid customer-profile request to an external web service when a case enters a status,
 * and records both request and response. invoke needs setCase to have run first; it continues only
 * for accounts whose connection-type characteristic is PREPAID. It then fills the instance fields
 * from account, premise, person, meter and service agreement lookups, and finally calls
 * callPrepaidWs. callPrepaidWs builds the SOAP request from those fields and stores the request id
 * as a case characteristic. It then inserts a row into CM_PREPAID_NC_ATTRCHG_SER_DTL and calls the
 * service. From the reply it writes the result code back to that row and to a new case
 * characteristic.
 */
package com.norritec.cm.domain.admin.caseType.prepaid;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.CmCallWS;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class CmPrepaidMeterAttributeChange_Impl
		extends CmPrepaidMeterAttributeChange_Gen implements EnterStatusAlgorithmSpot {
	
	/**
	 * Logger variable created to get information during lifecycle of the execution
	 */
	private static final Logger logger = LoggerFactory.getLogger(CmPrepaidMeterAttributeChange_Impl.class);
	
	/**
	 * Account characteristic type read in invoke; only the trimmed value PREPAID lets processing
	 * go on.
	 */
	private static final String CHAR_TYPE_OF_CONN = "TYPCON";
	private static final String PREPAID = "PREPAID";
	/**
	 * Case characteristic type that holds the generated request id; callPrepaidWs creates it with
	 * sequence 10 or updates the existing one.
	 */
	private static final String PRE_REQ_ID = "PREREQID";
	/**
	 * Case characteristic type that receives the ResultCode from the service reply, created with
	 * sequence 20.
	 */
	private static final String PRE_RES_CD = "PRERESCD";
	/**
	 * Case status whose log date becomes the third part of businessId in the installment branch of
	 * invoke.
	 */
	private static final String PAYPNDNG_NA = "PAYPNDNG_NA";
	
	
	/**
	 * Built in invoke and read in callPrepaidWs, so callPrepaidWs cannot run before invoke has set
	 * them.
	 */
	CharacteristicType_Id requestIdChar = null;	
	CharacteristicType_Id responseCodeChar = null;	
	
	
	/**
	 * Service point filter for cases that are not disconnections; disconnection cases pass a
	 * single space instead, so no status filter is added.
	 */
	String spQueryCondition = " and CSP.SP_STATUS_FLG in('C','R')";
	
	private String typeOfConnection = null;
	/**
	 * The case handed in by setCase; every lookup in invoke starts from its account, person and
	 * premise ids.
	 */
	ToDoCase todocase = null;
	String toDoCaseId = null;
	String accountId = null;
	String postal = "";
	String personId = null;
	String checkTypeOfOption = "";
	String phone1 = "";
	String phone2 = "";
	String landLine = "";
	String fax = "";
	String houseNo = "";
	String address1 = "";		
	String address2 = "";		
	String address3 = "";	
	String address4 = "";
	String mpan = "";
	String emailId = "";
	String meterNo = "";		
	/**
	 * Install date text in yyyy-mm-dd hh24:mi:ss form from getMeterInstallDate, or null when no
	 * meter row matched.
	 */
	String meterInstallDate =  null ;
	String title = "";		
	String firstName = "";		
	String lastName = "";	
	String cisDivsion = null;	
	String option = null;
	String requestId  = null;		
	String customerSMSMobileNo =  null ;
	String mfgCd = "";
	String caseType  = null ;
	String customerEntryDate =  null ;
	Integer initialPreviousCharge  = 0;
	Integer recoveryRate = 0;
	/**
	 * A null date leaves its element out of the request, and the insert receives the text null in
	 * its place.
	 */
	Date initialPreviousChargeDate =  null;
	Date recoveryStartDate =  null ;
	Date meterInstallationDate =  null ;
	String messageCode = "";
	String additionalInfo = "";
	String modemNo = "";
	String loadLimit = "";
	Integer emCreditLimit  = 0;
	String connectionNo = null; 
	/**
	 * Replaced by getSanctionLoad only when a service agreement id is found, and then copied into
	 * maxLoadLimit as well.
	 */
	BigDecimal  sanctionedLoad = new BigDecimal(0);
	/**
	 * Set to 1 when a service point id is found, otherwise 0, and sent as CustomerStatus.
	 */
	String customerStatus = "0";
	String tariffCode = null;
	Date setUpDate = null;
	String division = null;
	String divisionChar = null;
	BigDecimal maxLoadLimit = new BigDecimal(0); 
	CCBUtils ccbUtils = null;
	CmCallWS callWs = null;
	String subDivisionchar = null;
	String tempConEndDate = null;
	String tempConStartDate = null;
	String tempConExtensionDate = null;
	String dateConverted = null;
	/**
	 * Stays null unless the service point has a 1-PH or 3-PH phase value in the installment
	 * branch.
	 */
	BigDecimal installAmt = null;
	String installmentDate = null;
	BigInteger noOfIntall = null;
	/**
	 * Sent as BusinessID; it stays empty unless the installment branch of invoke builds it.
	 */
	String businessId = "";
	/**
	 * Maps each named placeholder of the insert to its string value. LinkedHashMap keeps insertion
	 * order, and the names must match the placeholders written by appendBoundValue and
	 * appendBoundDate. It is cleared at the start of every insert build.
	 */
	private final Map<String, String> insertBindValues = new LinkedHashMap<String, String>();


	/**
	 * Returns null: this algorithm only sends data and does not choose the next status, transition
	 * condition or auto-transition.
	 */
	@Override
	public String getNextCaseStatus() {
		return null;
	}


	@Override
	public String getNextTransCondition() {
		return null;
	}


	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}


	@Override
	public void setCase(ToDoCase toDoCase) {
		todocase = toDoCase;
	}


	/**
	 * The original status is not needed, so it is ignored.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}
	
	/**
	 * Gathers all request data into fields, then hands over to callPrepaidWs. Nothing is written
	 * or sent unless the account's connection type is PREPAID.
	 */
	@Override
	public void invoke() {
		ccbUtils = new CCBUtils();
		callWs = new CmCallWS();
		// Service agreement statuses accepted by getSAId when picking the agreement that supplies
		// load and tariff.
		String saQueryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '40', '50')";
		String personId =null ;
		String serviceAgreementId=null;
		String servicePointId=null;
		String premiseId = null;
		// The case must carry account, person and premise ids, because each one is dereferenced
		// here at once.
		accountId = todocase.getAccountId().getIdValue();
		personId =   todocase.getPersonId().getIdValue();
		toDoCaseId = todocase.getId().getIdValue();
		premiseId = todocase.getPremiseId().getIdValue();
		
		
		// Premise sub-division office code, sent as SubDivCode. getDivisionCode derives the
		// division from it, so this value must be present and non-empty.
		subDivisionchar = ccbUtils.retrievePremiseCharacteristicValues(todocase.getPremiseId().getEntity(),
				new CharacteristicType_Id("SDOFICE").getEntity());
		
		getDivisionCode(subDivisionchar); 
    	CharacteristicType_Id typeOfCon = new CharacteristicType_Id(CHAR_TYPE_OF_CONN);
    	requestIdChar = new CharacteristicType_Id(PRE_REQ_ID);
    	responseCodeChar = new CharacteristicType_Id(PRE_RES_CD);
    	
    	typeOfConnection =  ccbUtils.retrieveAccountCharacteristicValues(todocase.getAccountId().getEntity(),
    																	 typeOfCon.getEntity());
    															
    	
    	
    	CharacteristicType_Id conStartDt = new CharacteristicType_Id("DATESUPP");
		CharacteristicType_Id conStopDt = new CharacteristicType_Id("DATEUPTO");
		CharacteristicType_Id exDt = new CharacteristicType_Id("EXTDATE");
		
		
		// Each temporary-connection date is read twice, and only a non-empty value is kept.
		// Otherwise the field stays null and requestQuery leaves out its element.
		if (!StringUtilities.isEmptyOrNull(ccbUtils.getCaseCharVal(conStartDt.getEntity(), todocase))) {
			tempConStartDate = ccbUtils.getCaseCharVal(conStartDt.getEntity(), todocase);
		}
		if (!StringUtilities.isEmptyOrNull(ccbUtils.getCaseCharVal(conStopDt.getEntity(), todocase))) {
			tempConEndDate = ccbUtils.getCaseCharVal(conStopDt.getEntity(), todocase);
		}
		if (!StringUtilities.isEmptyOrNull(ccbUtils.getCaseCharVal(exDt.getEntity(), todocase))) {
			tempConExtensionDate = ccbUtils.getCaseCharVal(exDt.getEntity(), todocase);
		}
    	
    	
    	// Accounts that are not prepaid end here with no insert, characteristic change or web
    	// service call.
    	if (notNull(typeOfConnection) && typeOfConnection.trim().equals(PREPAID))
    	{
    		// caseType must be set before isDisconnectionCase is first called, since that method
    		// reads it.
    		caseType  = todocase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
    		serviceAgreementId = ccbUtils.getSAId(todocase.getAccountId().getEntity(), saQueryCondition);
    		// Disconnection cases look up the service point with no status filter. Other cases
    		// accept only statuses C and R.
    		if(isDisconnectionCase())
			{
    			 servicePointId = ccbUtils.getSPId(accountId,  " ");
			}
			else
			{
				 servicePointId = ccbUtils.getSPId(accountId, spQueryCondition);
			}
			setUpDate =  todocase.getAccountId().getEntity().getSetUpDate();
			// The setup date text with midnight appended, so it fits the yyyy-MM-dd HH24:MI:SS
			// mask used in the insert. replaceEmptyWithTinDateTime later turns it into the T form
			// for the request.
			customerEntryDate =  setUpDate.toString().concat(" 00:00:00");	
			requestId = ccbUtils.getCaseCharVal(requestIdChar.getEntity(), todocase);
			// The id that is sent, stored on the case and inserted is the fresh one from callWs,
			// not the value read on the line above.
			requestId = callWs.createRequestIdForPrepaidService();
            if (notNull(servicePointId) && !servicePointId.equals(""))
            {
            	customerStatus= "1";
            }else
            {
            customerStatus= "0";
            }
            // Each of four division ids maps to a fixed supplier code. Any other id leaves
            // divisionChar null, and StringBuilder then writes it as the text null in
            // UtilitySupplierCode.
            cisDivsion = todocase.getAccountId().getEntity().getDivisionId().getIdValue();
            if(notNull(cisDivsion))
			{
				if(cisDivsion.equalsIgnoreCase("PUVNL"))
				{
					divisionChar = "1313169101";
				}
				if(cisDivsion.equalsIgnoreCase("PVVNL"))
				{
					divisionChar = "1313170101";
				}
				if(cisDivsion.equalsIgnoreCase("MVVNL"))
				{
					divisionChar = "1313170301";
				}
				if(cisDivsion.equalsIgnoreCase("DVVNL"))
				{
					divisionChar = "1313170401";
				}
			}
            // The option comes from an algorithm parameter, and the connection number sent is
            // simply the account id.
            option = getIsNewConnection();
            connectionNo = accountId;
            // Fills meterNo, mfgCd and address4 (the badge number) from the meter found for the
            // service point.
            getMeterDetail(servicePointId);
            meterInstallDate = getMeterInstallDate(servicePointId);
            // Without a service agreement, load and tariff keep their current field values.
            if (notNull(serviceAgreementId) && !serviceAgreementId.equals(""))
            {
            	sanctionedLoad = getSanctionLoad(serviceAgreementId);
            	maxLoadLimit = sanctionedLoad;
            	tariffCode = getTariffCode(serviceAgreementId);
            	if(notNull(tariffCode))
            	{
	            	tariffCode = tariffCode.trim();
            	}
            	// Tariff 10 is split on sanctioned load: a load of 1.0 or less gives 10A, and a
            	// load of 1.5 gives 10B.
            	if(notNull(tariffCode) && tariffCode.equals("10"))
            	{
            		if(sanctionedLoad.compareTo(BigDecimal.ONE)<= 0)
            		{
            			tariffCode = "10A";
            		}else
            		{
            			tariffCode = "10B";
            		}
            	}
            }
            if (notNull(personId) && !personId.equals(""))
            {
                getPhoneDetail(personId);
                getPersonName(personId);
            }
            if (notNull(premiseId) && !premiseId.equals(""))
            {
                getPremiseDetail(premiseId);
            }
            // Installment data is added only when the option is 1, the MTRCSIN case characteristic
            // is Yes and the tariff is 10G. The phase value then picks the amount parameter.
            // businessId is still built when the phase is neither 1-PH nor 3-PH, with installAmt
            // left unchanged.
            CharacteristicType_Id charTypeId =	new CharacteristicType_Id("MTRCSIN");
            String noOfInstallCharValue = ccbUtils.getCaseCharVal(charTypeId.getEntity(), todocase);
            if(notNull(option) && option.equals("1") && notNull(noOfInstallCharValue) && noOfInstallCharValue.trim().equalsIgnoreCase("Yes") && notNull(tariffCode) && tariffCode.trim().equalsIgnoreCase("10G"))
            {
            	String typeOfPhaseValue =  ccbUtils.retrieveServicePointCharaValues(new ServicePoint_Id(servicePointId).getEntity(),
  				   new CharacteristicType_Id("1PH/3PH").getEntity());
            	if(notNull(typeOfPhaseValue))
            	{
	            	if(typeOfPhaseValue.trim().equalsIgnoreCase("1-PH"))
	            	{
	            		installAmt = new BigDecimal(getInstallAmtSinglePhase());
	            	}
	            	else if(typeOfPhaseValue.trim().equalsIgnoreCase("3-PH"))
	            	{
	            		 installAmt = new BigDecimal(getInstallAmtThreePhase());
	            	}
            		noOfIntall =  getNoOfIntallments();
            		installmentDate = getCaseLogStatuDate(PAYPNDNG_NA, toDoCaseId);
            		// The three parts are joined with commas. For example, an amount of 500, 6
            		// installments and a log date give "500,6," followed by the date in yyyy-mm-dd
            		// form.
            		businessId = installAmt+","+noOfIntall+","+installmentDate;
            		logger.info("businees id is ......"+businessId);
	            }
            }
        	// Runs last because it reads every field set above.
        	callPrepaidWs();
    	}
	}
	
	
	
	/**
	 * Works in a fixed order: build the request, store the request id on the case, insert the
	 * request row and save it, call the service, then parse the reply. The row exists before
	 * updateResponse looks it up by REQUEST_ID.
	 */
	private void callPrepaidWs() {
       	Document responseDoc = null;
       	String outMessageId = callWs.createOutMessageId();
       	// The realtime parameter must be set, since it is trimmed. Y becomes F1RT and N becomes
       	// XAI; any other value is passed through unchanged as the processing mode.
       	String processing =  getIsRealtime().trim();
       	
       	if(processing.equalsIgnoreCase("Y"))
       	{
       		processing = "F1RT";
       	}
       	if(processing.equalsIgnoreCase("N"))
       	{
       		processing = "XAI";
       	}
       	
       	// Built once and used both for the masked log line and for the actual call.
       	StringBuilder stringBuilder =  requestQuery() ;
       	// the password element is masked so the credential is not written to the log
       	logger.info(" Request  xml Format :    "+stringBuilder.toString()
       			.replaceAll("(<wsse:Password[^>]*>)[^<]*(</wsse:Password>)", "$1****$2"));
       	
		//storing request id into case characteristics
		if(StringUtilities.isEmptyOrNull(ccbUtils.getCaseCharVal(requestIdChar.getEntity(), todocase)))
		{
			// The characteristic is created with sequence 10 the first time. Later runs on the
			// same case overwrite the existing value through updateCaseCharwithNewRequestId.
			ccbUtils.createCaseChar(requestIdChar.getEntity(), todocase,  "10",  requestId);
			logger.info("case char added"+ccbUtils.getCaseCharVal(requestIdChar.getEntity(), todocase));
		}
		else
		{
			updateCaseCharwithNewRequestId(requestId,requestIdChar.getEntity());
			logger.info("case char updated");
		}
		
		/*
		 * Inserting into custom table the request parameters
		 */
		String insertStmt = insertStmtPrepaidService(requestId,accountId,caseType,xmlRequestDateFormat(new java.util.Date())
										,divisionChar,option,title,firstName,lastName,houseNo,address1,address2,address3,address4,postal,
							phone1,phone2,fax,emailId,meterInstallDate,tariffCode,meterNo,sanctionedLoad,initialPreviousChargeDate,initialPreviousCharge,
							recoveryRate,recoveryStartDate,messageCode,mpan,customerEntryDate,customerStatus,additionalInfo,getConnectionType()
			,modemNo,maxLoadLimit,emCreditLimit,customerSMSMobileNo,null,null);
		
        // The logged SQL shows only placeholders for string and date values; their values live in
        // insertBindValues and are bound below.
        logger.info("insertStmt  >>>>>>>>>>>>>> "+insertStmt);
		
       	// The insert runs between startChanges and saveChanges, ahead of the web service call.
       	startChanges();
		PreparedStatement insertinsertStmt = null;
		insertinsertStmt = createPreparedStatement(insertStmt);
		// Every placeholder is bound as a string. Date placeholders are converted by to_date in
		// the SQL text, and numeric columns were written into the text directly.
		for (Map.Entry<String, String> bindValue : insertBindValues.entrySet())
		{
			insertinsertStmt.bindString(bindValue.getKey(), bindValue.getValue(), null);
		}
		insertinsertStmt.executeUpdate();
       	saveChanges();
       	
	    // The service call returns a document whose root is dereferenced straight away on the next
	    // lines.
	    responseDoc = callWs.callWebservice(getOut_Messag_BO().trim(), outMessageId,  getOut_Message_Type().trim(), getExternal_System().trim(),stringBuilder,processing);
	    String response = "";
	    Element responseRootElement = responseDoc.getRootElement();
	    if(notNull(responseRootElement))
	    {
	    	logger.info("Root Element Not Null ");
	    	// The xmlResponse element carries the service reply as escaped text, so its text is
	    	// parsed again as a separate XML document.
	    	Element responseElement = responseRootElement.element("xmlResponse");
	    	if(notNull(responseElement))
	    	{
	    		response = responseElement.getText();
	    		logger.info("Response Object :  "+response);
	    		Document doc = null;
	    		try {
					doc =  DocumentHelper.parseText(response);
					String resRequestId = "";
					String responseTime = "";
					String resultCode = "";
					Node resTimeNode = null;
					Node resRequestIdNode = null;
					Node resCodeNode = null;
					if(notNull(doc)){
						
						// The // path matches the first element with that name at any depth. A
						// missing element leaves its value as an empty string.
						resRequestIdNode = doc.selectSingleNode("//RequestID");
						if(notNull(resRequestIdNode))
						{
							resRequestId = resRequestIdNode.getText();
						}
						
					    resTimeNode = doc.selectSingleNode("//ResponseTime");
					    if(notNull(resTimeNode))
					    {
					    	String responseTimeToReplaceT = resTimeNode.getText();
					    	if(notNull(responseTimeToReplaceT))
					    	{
					    		// Replaces the T separator with a space so the time fits the
					    		// to_date mask in updateResponse.
					    		responseTime = responseTimeToReplaceT.replace('T', ' ');
					    	}
					    }
					    
					    resCodeNode = doc.selectSingleNode("//ResultCode");
					    if(notNull(resCodeNode))
					    {
					    	resultCode = resCodeNode.getText();
					    }
					    logger.info("  resRequestId >>>>>   "+resRequestId);
					    logger.info("  responseTime  >>>>>   "+responseTime);
					    logger.info("  resultCode  >>>>>   "+resultCode);
					    // Creates a new characteristic with sequence 20 on each run, rather than
					    // updating an existing one.
					    ccbUtils.createCaseChar(responseCodeChar.getEntity(), todocase, "20", resultCode);
					    // The row is matched by the RequestID taken from the reply, not by the id
					    // that was sent.
					    updateResponse(resRequestId,resultCode,responseTime);
					}
				} catch (DocumentException e) {
					// A reply that cannot be parsed is only logged. Neither the response
					// characteristic nor the table row is updated.
					logger.error("Parse Exception >>>>>>>>>> "+e.getMessage());
				}
	    	}
	    }
	    
}

	/**
	 * Sets the response code and time on every row with this REQUEST_ID. responseTime must follow
	 * yyyy-MM-dd HH24:MI:SS, which callPrepaidWs produces by replacing the T.
	 */
	private void updateResponse(String requestId,String responseCode,String responseTime) {
		PreparedStatement preparedStatement = null;
		String updateQuery = new StringBuilder(" UPDATE CM_PREPAID_NC_ATTRCHG_SER_DTL SET ").	
		                     append(" RESPONSE_CODE =:responseCode").
		                     append(",").
		                     append(" RESPONSE_DTTM =to_date(:responseDttm,'yyyy-MM-dd HH24:MI:SS')").append("  ").
		                     append("where ").append(" REQUEST_ID=:requestId").toString();
		
		logger.info("Update Statement to update the response code  >>>>>>>>>"+updateQuery);
		preparedStatement = createPreparedStatement(updateQuery);
		preparedStatement.bindString("responseCode", responseCode, null);
		preparedStatement.bindString("responseDttm", responseTime, null);
		preparedStatement.bindString("requestId", requestId, null);
		preparedStatement.executeUpdate();
	}


	/**
	 * Builds the SOAP envelope from the fields filled by invoke, with a WS-Security username token
	 * in the header. Name and address values are XML-escaped, and all other values are appended as
	 * they are. Optional elements are dropped by a null check or an empty check, as each condition
	 * shows.
	 */
	private StringBuilder requestQuery()
	{
		StringBuilder xmlMsg = new StringBuilder();
		xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
        xmlMsg.append("xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\" ");
        xmlMsg.append("xmlns:prep=\"http://xmlns.utility.example/Schema/Prepaid/1.0/Prepaid.xsd\">");
        xmlMsg.append("\n<soapenv:Header>");
        xmlMsg.append("\n<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
        xmlMsg.append("\n<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
        xmlMsg.append("\n<wsse:Username>").append(getUserName()).append("</wsse:Username>");
        xmlMsg.append("\n<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">").
                                                        append(getPassword()).append("</wsse:Password>");
        xmlMsg.append("\n</wsse:UsernameToken>");
        xmlMsg.append("\n</wsse:Security>");
        xmlMsg.append("\n<com:TransactionReference>");
        // mfgCd stays empty when no meter row was found, and the SourceSystemId element is then
        // left out.
        if(!isEmptyOrNull(mfgCd))
        {
        	xmlMsg.append("\n<com:SourceSystemId>").append(mfgCd).append("</com:SourceSystemId>");
        }
        // TxID is a fixed value, not taken from the request id.
        xmlMsg.append("\n<com:TxID>234535</com:TxID>");
        xmlMsg.append("\n<com:BusinessID>").append(businessId).append("</com:BusinessID>");
        xmlMsg.append("\n</com:TransactionReference>");
        xmlMsg.append("\n</soapenv:Header>");
        xmlMsg.append("\n<soapenv:Body>");
        xmlMsg.append("\n<prep:ManageCustomerProfileRequest>");
        xmlMsg.append("\n<prep:ManageCustomerProfile>");
        xmlMsg.append("\n<prep:RequestID>").append(requestId).append("</prep:RequestID>");
        // The current time is formatted here separately from the time passed to the insert, so the
        // two values can differ.
        xmlMsg.append("\n<prep:RequestTime>").append(replaceEmptyWithTinDateTime(xmlRequestDateFormat(new java.util.Date()))).append("</prep:RequestTime>");
        xmlMsg.append("\n<prep:UtilitySupplierCode>").append(divisionChar).append("</prep:UtilitySupplierCode>");
        xmlMsg.append("\n<prep:Option>").append(option).append("</prep:Option>");
        xmlMsg.append("\n<prep:ConnectionNo>").append(connectionNo).append("</prep:ConnectionNo>");
        xmlMsg.append("\n<prep:Title>").append(title).append("</prep:Title> ");
        xmlMsg.append("\n<prep:FirstName>").append(escapeXmlText(firstName)).append("</prep:FirstName>");
        xmlMsg.append("\n<prep:LastName> ").append(escapeXmlText(lastName)).append("</prep:LastName>");
        xmlMsg.append("\n<prep:HouseNo> ").append(escapeXmlText(houseNo)).append("</prep:HouseNo>");
        xmlMsg.append("\n<prep:Addr1>").append(escapeXmlText(address1)).append("</prep:Addr1>");
        xmlMsg.append("\n<prep:Addr2> ").append(escapeXmlText(address2)).append(" </prep:Addr2> ");
        xmlMsg.append("\n<prep:Addr3>").append(escapeXmlText(address3)).append("</prep:Addr3> ");
        xmlMsg.append("\n<prep:Addr4>").append(escapeXmlText(address4)).append("</prep:Addr4>");
        // PostCode is written only when postal equals NA, ignoring case.
        if (notNull(postal) && postal.equalsIgnoreCase("NA"))
        {
        	xmlMsg.append("\n<prep:PostCode>").append(postal).append("</prep:PostCode>");
        }
        xmlMsg.append("\n<prep:Phone1>").append(phone1).append("</prep:Phone1> ");
        // notNull lets an empty string through, so an empty Phone2, Fax or ModemNo element is
        // still written. Elements guarded by isEmptyOrNull are dropped when empty.
        if(notNull(phone2))
        {
        	xmlMsg.append("\n<prep:Phone2>").append(phone2).append("</prep:Phone2> ");
        }
        if(notNull((fax)))
        {
        	xmlMsg.append("\n<prep:Fax>").append(fax).append("</prep:Fax> ");
        }
        if(!isEmptyOrNull((emailId)))
        {
        	xmlMsg.append("\n<prep:Email>").append(emailId).append("</prep:Email> ");
        }
        if(notNull(meterInstallDate))
        {
        	// Turns the 'yyyy-mm-dd hh24:mi:ss' text into the 'T' form.
        	xmlMsg.append("\n<prep:MeterInstallDate>").append(replaceEmptyWithTinDateTime(meterInstallDate)).append("</prep:MeterInstallDate>");
        }
        xmlMsg.append("\n<prep:TariffCode>").append(tariffCode).append("</prep:TariffCode>");
        if(!isEmptyOrNull((meterNo)))
        {
        	xmlMsg.append("\n<prep:MeterNo>").append(meterNo).append("</prep:MeterNo>");
        }
        // The BigDecimal text from getSanctionLoad has one decimal place, for example 3.3.
        xmlMsg.append("\n<prep:SanctionLoad>").append(sanctionedLoad).append("</prep:SanctionLoad>");
        if(notNull(initialPreviousChargeDate))
        {
        	// Date values are written using their toString text.
        	xmlMsg.append("\n<prep:InitialPreviousChargeDate>").append(initialPreviousChargeDate).append(" </prep:InitialPreviousChargeDate>");	
        }
       	xmlMsg.append("\n<prep:InitialPreviousCharge>").append(initialPreviousCharge).append("</prep:InitialPreviousCharge>");
       	if(notNull(recoveryStartDate))
        {
       		xmlMsg.append("\n<prep:RecoveryStartDate>").append(recoveryStartDate).append("</prep:RecoveryStartDate>");
        }
        if(!isEmptyOrNull((messageCode)))
        {
        	xmlMsg.append("\n<prep:MessageCode>").append(messageCode).append(" </prep:MessageCode>");
        }
        if(!isEmptyOrNull(mpan))
        {
        	xmlMsg.append("\n<prep:MPAN>").append(mpan).append("</prep:MPAN> "); 
        }
        xmlMsg.append("\n<prep:CustomerEntryDate>").append(replaceEmptyWithTinDateTime(customerEntryDate)).append("</prep:CustomerEntryDate> ");
        xmlMsg.append("\n<prep:CustomerStatus>").append(customerStatus).append("</prep:CustomerStatus> ");
        xmlMsg.append("\n<prep:AdditionalInfo>").append(additionalInfo).append("</prep:AdditionalInfo> ");
        xmlMsg.append("\n<prep:ConnectionType>").append(getConnectionType()).append("</prep:ConnectionType> ");
        if(notNull(modemNo))
        {
        	xmlMsg.append("\n<prep:ModemNo>").append(modemNo).append("</prep:ModemNo> ");
        }
        xmlMsg.append("\n<prep:MaxLoadLimit>").append(maxLoadLimit).append("</prep:MaxLoadLimit> ");	
        xmlMsg.append("\n<prep:EmCreditLimit>").append(emCreditLimit).append("</prep:EmCreditLimit> ");	
        if(!isEmptyOrNull((customerSMSMobileNo)))
        {
        	xmlMsg.append("\n<prep:CustomerSMSMobileNo>").append(customerSMSMobileNo).append("</prep:CustomerSMSMobileNo> ");
        }
        // Derived from the sub-division code in getDivisionCode.
        xmlMsg.append("\n<prep:DivisionCode>").append(division).append("</prep:DivisionCode> ");
        xmlMsg.append("\n<prep:SubDivCode>").append(subDivisionchar).append("</prep:SubDivCode> ");
        // Meter rent values are always sent as zero.
        xmlMsg.append("\n<prep:TotalMeterRent>0</prep:TotalMeterRent> ");
       	xmlMsg.append("\n<prep:RentPerMonth>0</prep:RentPerMonth> ");
       	// Case characteristic dates in dd-MM-yyyy form are converted to the date followed by
       	// T00:00:00.
       	if(notNull(tempConEndDate))
        {
            xmlMsg.append("\n<prep:ConnEndDate>").append(dateFormateFromCaseChar(tempConEndDate)).append("</prep:ConnEndDate> ");
        }
       	if(notNull(tempConStartDate))
        {
            xmlMsg.append("\n<prep:ConnStartDate>").append(dateFormateFromCaseChar(tempConStartDate)).append("</prep:ConnStartDate> ");
        }
       	if(notNull(tempConExtensionDate))
        {
            xmlMsg.append("\n<prep:ExtensionDate>").append(dateFormateFromCaseChar(tempConExtensionDate)).append("</prep:ExtensionDate> ");
        }
       
        xmlMsg.append("\n</prep:ManageCustomerProfile> ");
        xmlMsg.append("\n</prep:ManageCustomerProfileRequest> ");
        xmlMsg.append("\n</soapenv:Body> ");
        xmlMsg.append("\n</soapenv:Envelope>");
        
        return xmlMsg;
	}
	
	/**
	 * Replaces each SDO in the code with DIV and drops the last character; for example SDO1234
	 * becomes DIV123. A null value fails in replaceAll, and an empty one fails in substring.
	 */
	private void getDivisionCode(String sdoCode)
	{
		division  = sdoCode.replaceAll("SDO","DIV");
		division = division.substring(0, division.length() - 1);
	    logger.info("Division Code >>>>>>"+division);
	}
	
	/**
	 * Returns the install time as yyyy-mm-dd hh24:mi:ss text, or null when no row matches.
	 * Disconnection cases look only at removed meters and sort by that text in descending order.
	 * Its fixed-width form sorts chronologically, so the latest install comes first. Other cases
	 * read the meter that is still installed.
	 */
	private String getMeterInstallDate(String servicePointId)
	{	
		String meterInstallDtm = null;
		PreparedStatement preparedStatement = null;
		String queryPerson  = "";
		if(isDisconnectionCase())
		{
		 queryPerson =  "SELECT TO_CHAR(INSTALL_DTTM , 'yyyy-mm-dd hh24:mi:ss') as INSTALL_DTTM FROM CI_CFG_SPMR_VW WHERE SP_ID =:spId and REMOVAL_DTTM IS NOT NULL ORDER BY 1 DESC ";
		}
		else
		{
			queryPerson =  " SELECT TO_CHAR(INSTALL_DTTM , 'yyyy-mm-dd hh24:mi:ss') as INSTALL_DTTM FROM CI_CFG_SPMR_VW " +
			       		   " WHERE REMOVAL_DTTM IS NULL AND SP_ID =:spId ";
		}
	     preparedStatement = createPreparedStatement(queryPerson);
	     preparedStatement.bindString("spId", servicePointId, "SP_ID");
	     // Only the first row is used when several meters match.
	     SQLResultRow sqlResultRow = preparedStatement.firstRow();
	     if(notNull(sqlResultRow))
	     {
	    	meterInstallDtm = sqlResultRow.getString("INSTALL_DTTM"); 
	    	
	     }
	     logger.info("  getMeterInstallDate>>>>>>>>>        "+meterInstallDtm);
	     return meterInstallDtm;
	}
	
	/**
	 * Joins service point meter history to meter configuration and meter. Disconnection cases take
	 * the most recently removed meter; other cases take the one still installed. The badge number
	 * goes into address4, which requestQuery sends as Addr4.
	 */
	private void getMeterDetail(String servicePointId)
	{
		PreparedStatement preparedStatement = null;
		StringBuilder queryPerson = new StringBuilder();
		queryPerson.append(" SELECT  MTR.BADGE_NBR  BADGE_NBR , MTR.SERIAL_NBR  SERIAL_NBR , MTR.MFG_CD MFG_CD FROM CI_SP_MTR_HIST MTRHIST "
	                       + " , CI_MTR_CONFIG MTRCONFIG , CI_MTR MTR  ");
		queryPerson.append(" WHERE   MTRHIST.MTR_CONFIG_ID = MTRCONFIG.MTR_CONFIG_ID AND MTR.MTR_ID = MTRCONFIG.MTR_ID AND MTRHIST.SP_ID =:spId ");
		if(isDisconnectionCase())
		{
			queryPerson.append(" AND REMOVAL_DTTM is not null order by REMOVAL_DTTM desc");
		}
		else
		{
			queryPerson.append("  AND REMOVAL_DTTM IS NULL ");
		}
		preparedStatement = createPreparedStatement(queryPerson.toString());
		preparedStatement.bindString("spId", servicePointId, "SP_ID");
		SQLResultRow sqlResultRow = preparedStatement.firstRow();
		String badgeNbr = null;
		String meterNumber =null;
		String manufactureCode = null;
		if(notNull(sqlResultRow))
		{
			badgeNbr  = sqlResultRow.getString("BADGE_NBR");
			if(notNull(badgeNbr))
			{
				address4 = badgeNbr.trim();
			}
			 meterNumber = sqlResultRow.getString("SERIAL_NBR");
			 if(notNull(meterNumber))
			 {
				 meterNo = meterNumber.trim();
			 }
			 manufactureCode = sqlResultRow.getString("MFG_CD");
			 logger.info("Manufacture Code >>>>>>>>>>"+manufactureCode);
			 if(notNull(manufactureCode))
			 {
				 mfgCd = manufactureCode.trim();
			 }
			
		}
	}
	
	/**
	 * Walks every phone row of the person, and a later row of the same type overwrites an earlier
	 * one. Mobile numbers count only with sequence 1. A row with a null phone type or sequence
	 * number would fail on dereference.
	 */
	private void getPhoneDetail(String personId)
	{
		PreparedStatement preparedStatement = null;
		StringBuilder queryPhone = new StringBuilder();
		queryPhone.append("SELECT perphone.PHONE_TYPE_CD PHONE_TYPE_CD , perphone.PHONE  PHONE , perphone.SEQ_NUM SEQ_NUM , per.PER_ID PER_ID from CI_PER per "
						+ " , CI_PER_PHONE perphone ");
		queryPhone.append(" WHERE per.PER_ID = perphone.PER_ID AND per.PER_ID =:perId ");
		preparedStatement = createPreparedStatement(queryPhone.toString());
		preparedStatement.bindString("perId", personId, "PER_ID");
		List<SQLResultRow> mobileList =  preparedStatement.list();
		Iterator<SQLResultRow> mobileItr =  mobileList.iterator();
		while(mobileItr.hasNext())
		{
			SQLResultRow result =  mobileItr.next();
			String phoneType =  result.getString("PHONE_TYPE_CD");
			BigInteger seqNum =  result.getInteger("SEQ_NUM");
			if(phoneType.trim().equalsIgnoreCase("LANDLINE"))
			{
				landLine =  result.getString("PHONE");
			}
			if(phoneType.trim().equalsIgnoreCase("MOB") && seqNum.compareTo(BigInteger.ONE) == 0)
			{
				phone1 =  result.getString("PHONE");
			}
			if(phoneType.trim().equalsIgnoreCase("FAX"))
			{
				fax =  result.getString("PHONE");
			}
		}
	}
	
	/**
	 * The whole entity name goes into firstName and lastName is left unchanged. A name longer than
	 * 35 characters is cut to its first 34; a 40-character name, for example, keeps 34.
	 */
	private void getPersonName(String personId)
	{
		PreparedStatement preparedStatement = null;
		String queryPerson = " SELECT ENTITY_NAME FROM CI_PER_NAME PER_NAME , CI_PER PER WHERE PER_NAME.PER_ID = PER.PER_ID AND PER.PER_ID =:perId ";
		preparedStatement = createPreparedStatement(queryPerson);
		preparedStatement.bindString("perId", personId, "PER_ID");
		SQLResultRow sqlResultRow = preparedStatement.firstRow();
		if(notNull(sqlResultRow))
		{
			firstName =  sqlResultRow.getString("ENTITY_NAME");
			if(notNull(firstName) && firstName.length() > 35)
			{
			  firstName = firstName.substring(0, 34);	
			} 
		}
	}
	
	/**
	 * Each address line longer than 49 characters is cut to its first 48; a 60-character line
	 * keeps 48, and a 49-character line is kept whole.
	 */
	private void getPremiseDetail(String premiseId)
	{
		PreparedStatement preparedStatement = null;
		String queryPerson = " SELECT ADDRESS1 , ADDRESS2 , ADDRESS3 , PREM_ID FROM CI_PREM where PREM_ID=:premId";
		preparedStatement = createPreparedStatement(queryPerson);
		preparedStatement.bindString("premId", premiseId, "PREM_ID");
		SQLResultRow sqlResultRow = preparedStatement.firstRow();
		if(notNull(sqlResultRow))
		{
			address1 =  sqlResultRow.getString("ADDRESS1");			
			if(notNull(address1) && address1.length() > 49)
			{
				address1 = address1.substring(0, 48);
			}
			address2 = sqlResultRow.getString("ADDRESS2");
			if(notNull(address2) && address2.length() > 49)
			{
				address2 = address2.substring(0, 48);
			}
			address3 = sqlResultRow.getString("ADDRESS3");
			if(notNull(address3) && address3.length() > 49)
			{
				address3 = address3.substring(0, 48);
			}
		}
	}
	
	/**
	 * Reads the CMSTCD characteristic of the agreement from the first matching row, or returns
	 * null when there is none.
	 */
	private String getTariffCode(String serviceAgreeId)
	{
		String tariffCode = null;
		PreparedStatement preparedStatement = null;
		StringBuilder tariffQuery = new StringBuilder();
		tariffQuery.append("SELECT CHAR_TYPE_CD , CHAR_VAL FROM CI_SA SA , CI_SA_CHAR SACHAR ");
		tariffQuery.append(" WHERE SA.SA_ID = SACHAR.SA_ID AND ");
		tariffQuery.append(" SACHAR.CHAR_TYPE_CD = 'CMSTCD'");
		tariffQuery.append(" AND  SA.SA_ID=:saId");
		preparedStatement = createPreparedStatement(tariffQuery.toString());
		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");
		SQLResultRow sqlResultRow = preparedStatement.firstRow();
		if(notNull(sqlResultRow))
		{
			tariffCode = sqlResultRow.getString("CHAR_VAL");
		}
		return tariffCode;
	}
	
	/**
	 * Adds up every positive contract quantity whose type is SANCKW or SANCKVA; other types count
	 * as 0.0 and are skipped. The running total is rounded half-up to one decimal after each
	 * addition. For example, 2.25 and then 1 give 2.3 and then 3.3. A null type code would fail in
	 * trim.
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId)
	{
		BigDecimal load = BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;
		String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";
		preparedStatement = createPreparedStatement(sanctionLoadQuery.toString());
		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");
		List<SQLResultRow> contQtyList = preparedStatement.list();
		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		SQLResultRow sqlResult = null;
		BigDecimal contQty = null;
		String constQtyType = null;
		while(iterator.hasNext())
		{
			sqlResult =  iterator.next();
			contQty  = sqlResult.getBigDecimal("CONT_QTY");
			constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();
			if (notNull(constQtyType)) {
				contQty = setValToKVAOrKW(constQtyType, contQty);
				if (notNull(contQty) && contQty.compareTo(BigDecimal.ZERO) > 0) {
					load = load.add(contQty).setScale(1, BigDecimal.ROUND_HALF_UP);
				}
			}
		}
		return load;
	}
	
	
	   /**
	    * Replaces every space with T, so yyyy-MM-dd HH:mm:ss becomes yyyy-MM-ddTHH:mm:ss. Null
	    * stays null.
	    */
	   private String replaceEmptyWithTinDateTime(String requestDateTime)
	    {
	       String replaceWithT = null;
	       if (notNull(requestDateTime))
	       {
	        replaceWithT =   requestDateTime.replace(' ', 'T');
	       }
	        return replaceWithT;
	    }
	   
	   /**
	    * Escapes the characters that are special in XML element text. Null passes through as null.
	    */
	   private String escapeXmlText(String value)
	    {
	       if (value == null)
	       {
	        return null;
	       }
	       // The ampersand is replaced first, so the ampersands of the entities added after it are
	       // not escaped a second time.
	       return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	    }
	 
	   
	    /**
	     * Formats in the JVM's default time zone with a 24-hour clock, matching the yyyy-MM-dd
	     * HH24:MI:SS mask used in SQL.
	     */
	    private String xmlRequestDateFormat(java.util.Date date)
		{
				SimpleDateFormat formatter = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				String requestDateTime = formatter.format(date);
				return requestDateTime;
		}
		
		/**
		 * Wraps the text in a to_date literal with the yyyy-MM-dd HH24:MI:SS mask, or returns null
		 * for null input.
		 */
		private static String toDate(String date) {
			String toDate = null;
			if (date != null) {
				toDate = new StringBuilder("to_date(").append("'").append(date)
						.append("'").append(",").append("'")
						.append("yyyy-MM-dd HH24:MI:SS").append("'").append(")")
						.toString();
			}
			return toDate;
	}
		

		
		   /**
		    * Returns the load unchanged for SANCKW or SANCKVA, ignoring case, with no conversion
		    * between the two units. Any other type gives 0.0.
		    */
		   private BigDecimal setValToKVAOrKW(String UType, BigDecimal load) {
				BigDecimal totLoadKW = new BigDecimal("0.0");
				if (UType.equalsIgnoreCase("SANCKW")) {
					totLoadKW = load;
				}
				if (UType.equalsIgnoreCase("SANCKVA")) {
					totLoadKW = load;
				}
				return totLoadKW;
			}
		   
		   
		   /**
		    * Builds a positional insert with no column list, so the order of the appended values
		    * must match the table's column order. String values become named placeholders and date
		    * strings become to_date placeholders. The two loads, both charges, the recovery values
		    * and responseDttm are written into the text directly, and a null among them appears as
		    * null.
		    */
		   private String insertStmtPrepaidService(String requestId,String accountId,String caseType,String requestDttm,String cisDivision,
					String isNewConnection,String title,String firstName,String lastName,String houseNo,String addr1,String addr2,
					String addr3,String addr4,String postCode,String phoneNo1,String phoneNo2,String fax,String emailId,String meterInstallDate,
					String tariffCode, String meterNo,BigDecimal sanctinedLoad,Date initialPreviousChargeDttm,Integer initialPreviousCharge,
					Integer recoveryRate,Date recoveryStartDate,String messageCode,String mpan,String customerEntryDate,String customerStatus,
					String additionalInfo,String connectionType,String modemNo,BigDecimal maxLoadLimit,Integer emCreditLimit,String customerSms,
					String responseCode,String responseDttm) {
				CommonUtils commonUtils = new CommonUtils();
				// Clearing first ensures that names bound from an earlier build are not reused
				// against this statement.
				insertBindValues.clear();
				StringBuilder insertStmt = new StringBuilder("");
				insertStmt.append("insert into CM_PREPAID_NC_ATTRCHG_SER_DTL values (");
				appendBoundValue(insertStmt, "requestId", commonUtils.CheckNull(requestId));
				appendBoundValue(insertStmt, "accountId", commonUtils.CheckNull(accountId));
				appendBoundValue(insertStmt, "caseType", commonUtils.CheckNull(caseType));
				appendBoundDate(insertStmt, "requestDttm", requestDttm);
				appendBoundValue(insertStmt, "cisDivision", commonUtils.CheckNull(cisDivision));
				appendBoundValue(insertStmt, "isNewConnection", commonUtils.CheckNull(isNewConnection));
				appendBoundValue(insertStmt, "title", commonUtils.CheckNull(title));
				appendBoundValue(insertStmt, "firstName", commonUtils.CheckNull(firstName));
				appendBoundValue(insertStmt, "lastName", commonUtils.CheckNull(lastName));
				appendBoundValue(insertStmt, "houseNo", commonUtils.CheckNull(houseNo));
				appendBoundValue(insertStmt, "addr1", commonUtils.CheckNull(addr1));
				appendBoundValue(insertStmt, "addr2", commonUtils.CheckNull(addr2));
				appendBoundValue(insertStmt, "addr3", commonUtils.CheckNull(addr3));
				appendBoundValue(insertStmt, "addr4", commonUtils.CheckNull(addr4));
				appendBoundValue(insertStmt, "postCode", commonUtils.CheckNull(postCode));
				appendBoundValue(insertStmt, "phoneNo1", commonUtils.CheckNull(phoneNo1));
				appendBoundValue(insertStmt, "phoneNo2", commonUtils.CheckNull(phoneNo2));
				appendBoundValue(insertStmt, "fax", commonUtils.CheckNull(fax));
				appendBoundValue(insertStmt, "emailId", commonUtils.CheckNull(emailId));
				appendBoundDate(insertStmt, "meterInstallDate", meterInstallDate);
				appendBoundValue(insertStmt, "tariffCode", commonUtils.CheckNull(tariffCode));
				appendBoundValue(insertStmt, "meterNo", commonUtils.CheckNull(meterNo));
		    	insertStmt.append(sanctinedLoad).append(",");
		    	insertStmt.append(initialPreviousChargeDttm).append(",");
		    	insertStmt.append(initialPreviousCharge).append(",");
		    	insertStmt.append(recoveryRate).append(",");
		    	insertStmt.append(recoveryStartDate).append(",");
				appendBoundValue(insertStmt, "messageCode", commonUtils.CheckNull(messageCode));
				appendBoundValue(insertStmt, "mpan", commonUtils.CheckNull(mpan));
				appendBoundDate(insertStmt, "customerEntryDate", customerEntryDate);
				appendBoundValue(insertStmt, "customerStatus", commonUtils.CheckNull(customerStatus));
				appendBoundValue(insertStmt, "additionalInfo", commonUtils.CheckNull(additionalInfo));
				appendBoundValue(insertStmt, "connectionType", commonUtils.CheckNull(connectionType));
				appendBoundValue(insertStmt, "modemNo", commonUtils.CheckNull(modemNo));
		    	insertStmt.append(maxLoadLimit).append(",");
		    	insertStmt.append(emCreditLimit).append(",");
				appendBoundValue(insertStmt, "customerSms", commonUtils.CheckNull(customerSms));
				appendBoundValue(insertStmt, "responseCode", commonUtils.CheckNull(responseCode));
					// The last value carries no trailing comma, because every helper above adds
					// one after its own value.
					insertStmt.append(responseDttm);
					insertStmt.append(")");
				
				
				return insertStmt.toString();
			}
		   
		   /**
		    * Writes the placeholder and a comma, and records the value. String.valueOf stores a
		    * null value as the text null.
		    */
		   private void appendBoundValue(StringBuilder sql, String name, Object value) {
			   sql.append(" :").append(name).append(",");
			   insertBindValues.put(name, String.valueOf(value));
		   }
		   
		   /**
		    * A null date becomes a literal null with no bind entry. Any other value must match
		    * yyyy-MM-dd HH24:MI:SS for to_date to accept it.
		    */
		   private void appendBoundDate(StringBuilder sql, String name, String value) {
			   if (value != null) {
				   sql.append("to_date(:").append(name).append(",'yyyy-MM-dd HH24:MI:SS'),");
				   insertBindValues.put(name, value);
			   } else {
				   sql.append("null,");
			   }
		   }
		   
		   
		   /**
		    * True only for case types UTILFORCEPD and CUSTREDISC, ignoring case. It switches the
		    * service point, meter and install-date queries to removed meters.
		    */
		   private boolean isDisconnectionCase()
		   {
			   boolean isDisConCase = false;
			   if(caseType.equalsIgnoreCase("UTILFORCEPD") || caseType.equalsIgnoreCase("CUSTREDISC"))
			   {
				   isDisConCase =  true;
			   }
			   return isDisConCase;
		   }
		   
			/**
			 * Returns the log date, as yyyy-mm-dd text, of the first log row found for this case
			 * and status, or null when there is none. No order is applied when several rows match.
			 */
			private String getCaseLogStatuDate(String caseStatus, String caseId ) {
				PreparedStatement preparedStatement = null;
				String logDate = null;
				StringBuilder caseLogDtSB = new StringBuilder("SELECT TO_CHAR(LOG_DTTM , 'yyyy-mm-dd') as LOG_DTTM FROM CI_CASE_LOG WHERE CASE_STATUS_CD =:caseStatus");
				caseLogDtSB.append(" AND CASE_ID=:caseId");
				preparedStatement = createPreparedStatement(caseLogDtSB.toString());
				preparedStatement.bindString("caseStatus", caseStatus, "CASE_STATUS_CD");
				preparedStatement.bindString("caseId", caseId, "CASE_ID");
				SQLResultRow logDateResultRow = preparedStatement.firstRow();
				if(notNull(logDateResultRow)){
					logDate = logDateResultRow.getString("LOG_DTTM");
				}
			return logDate;
		}
			
			   /**
			    * Parses a dd-MM-yyyy value and combines it with midnight. It keeps the first ten
			    * characters of the DateTime text, the date part, and appends T00:00:00. A parse
			    * failure is only printed.
			    */
			   private String dateFormateFromCaseChar(String dateParam)
			   {
				   logger.info(" fetched date is >>>>"+dateParam);
				   Date date = null;
		    	   DateFormat formatter = new DateFormat("dd-MM-yyyy");
		    	  
		           try {
					date= formatter.parseDate(dateParam);
					
		           } catch (DateFormatParseException e) {
					e.printStackTrace();
		           }
		           Time time = new Time(0, 0, 0);
		           String dttm = new DateTime(date, time).toString();
		           logger.info("final datetime without T is"+dttm);
		           String finalDateStr = dttm.substring(0,10).concat("T").concat("00:00:00");
		           logger.info("final datetime with T is"+finalDateStr);
		           return finalDateStr;
		}
		   
		   /**
		    * Sets the ad hoc value of the first characteristic whose type id is PREREQID, found by
		    * that literal id, and stops there. If the case has no such characteristic, nothing
		    * changes.
		    */
		   private void updateCaseCharwithNewRequestId(String caseChar,CharacteristicType charType)
		   {
			   Set<CaseCharacteristic> caseSet = todocase.getCharacteristics().asSet();
			   Iterator<CaseCharacteristic> caseIterator = caseSet.iterator();
			   while(caseIterator.hasNext())
			   {
				   CaseCharacteristic casenext = caseIterator.next();
				   if(casenext.fetchIdCharacteristicType().getId().getIdValue().equalsIgnoreCase("PREREQID"))
				   {
					   CaseCharacteristic_DTO caseDto  = casenext.getDTO();
					   caseDto.setAdhocCharacteristicValue(caseChar);
					   casenext.setDTO(caseDto);
					   logger.info("char updated >>>>>>");
					   break;
				   }
				   
			   }
		   }
		
	
}
