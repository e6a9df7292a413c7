/*
 * Runs as an enter-status algorithm on a to-do case. It collects connection data from the case,
 * its person, account and premise, and its eligible service agreement, then sends a new-connection
 * request to an external system as a SOAP message. setCase must be called before invoke, because
 * invoke reads the stored case throughout. person, fromMasterSA and fromMasterSAGetSP fill the
 * instance fields that invoke then writes into the request XML. After the call, the response
 * result is written back to the case as characteristics through the CMUPDCASEBS business service,
 * and a refer-back case log is added when one applies.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.context.HostSettings;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristics;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonIds;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristics;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocations;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseLogs;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;

/**
 * The soft parameter isRealtime should be set to Y to send the request through F1RT and N to send it through XAI.
 * @AlgorithmComponent ()
 */
public class CmNcLcNa_Impl extends CmNcLcNa_Gen implements EnterStatusAlgorithmSpot{

	/**
	 * Case under processing, stored by setCase and read by invoke and the helper methods; it stays
	 * null until setCase runs.
	 */
	private ToDoCase toDoCase;

	private final static  Logger logger = LoggerFactory.getLogger(CmNcLcNa_Impl.class);

	/**
	 * The variables below hold the values collected for the request
	 * sent to the external system.
	 */
	Account_Id accountNo = null;
	/**
	 * Division id of the case's account, trimmed, and sent in the request as Discom.
	 */
	private  String discom  = "";
	private  String customerName   = "";
	private  String address  = "";
	private  String totalWipLoad = "";
	/**
	 * For an NC case this comes from the TOTLOAD case characteristic; for LC and ACLC it comes
	 * from the KW contract term of the eligible service agreement in fromMasterSA.
	 */
	private  String sanctionedLoadKw  = "";
	private  String sanctionedWipLoadKva = "";
	/**
	 * Filled in fromMasterSAGetSP from the WIP load of the service point's DTGIS transformer, and
	 * sent as Sum_of_Sanction_WIP_Load_KWA.
	 */
	private  String sanctionedWipKw  = "";
	private  String tcon = "";
	private  String adjacentKNO = "";
	private  String dtNo = "";
	private  String poleNo = "";
	/**
	 * Starts as "N" and is replaced by the AUGMENT case characteristic; it is forced to "Y"
	 * whenever the out message type is CMBOQOMTSGOT.
	 */
	private String augment = "N";
	private  String supplyPhase = "";
	ToDoCase_Id caseId = null;
	private  String sdoOffice = "";
	private  String conType = "";
	/**
	 * Set to "NEW" for an NC case and "UPDATE" for LC or ACLC; while it stays empty, invoke sends
	 * no request.
	 */
	private String connectionStatus = "";
	private  String reqLoadKva = "";
	private  String division = "";
	private String premiseId = "";
	private String oldAccountNo = "";

	Person person = null;
	PersonIds personIds = null;
	private  String personId = "";
	private  String fatherName = "";
	private  String husbandName = "";
	private  String kno = "";
	PersonCharacteristics personChar = null;
	private String configChangeDate = "";
	private String custPanNo = "";
	private String reqLoadKw = "";
	/**
	 * A request is sent only when this is true as well. NC always sets it; LC and ACLC set it only
	 * when the TOTLOAD characteristic is non-blank.
	 */
	Boolean loadFlag = false;
	/**
	 * Id returned by callWs.createOutMessageId. It is embedded in the XML, passed to
	 * callWebservice, stored in the configured case characteristic and added to the refer-back
	 * log.
	 */
	private  String outMessageIdNa ="";
	/**
	 * Becomes "Y" only for out message type CMRFROTMSGOT and is sent as RFRBCK.
	 */
	private String rfrBack = "";
	private String comment1 = "";
	private String comment2 = "";
	private String comment3 = "";
	private String charval = "";
	private String caseType = "";
	private String customecategory = "";
	/**
	 * Request body, built by appending to this buffer in invoke and then handed to callWebservice.
	 */
	private StringBuffer xmlMsg = new StringBuffer();
	/**
	 * Credentials are read from host settings, with empty defaults, and placed in the WS-Security
	 * UsernameToken of the SOAP header.
	 */
	final String userName= HostSettings.get("gis.ws.user", "");
	final String password=HostSettings.get("gis.ws.password", "");
	/**
	 * Trimmed soft parameter. "Y" selects the F1RT channel and "N" selects XAI, compared without
	 * regard to case; any other value only logs an error.
	 */
	private String isRealtime = "";
	CmCommonBusinessComp_Impl commonObj = new CmCommonBusinessComp_Impl();
	/**
	 * Characteristic type ids looked up on the account (ADJKNO, TCON) and on the premise (TPHSE,
	 * SDO).
	 */
	CharacteristicType_Id adjKnoChar = new CharacteristicType_Id("ADJKNO");
	CharacteristicType_Id tconChar = new CharacteristicType_Id("TCON");
	CharacteristicType_Id tphaseChar = new CharacteristicType_Id("TPHSE");
	CharacteristicType_Id sdoChar = new CharacteristicType_Id("SDO");
	/**
	 * Set TRUE at the start of invoke for the refer-back out message type; it controls the RFRBCK
	 * characteristic update after the response.
	 */
	Bool commentReqfalg =Bool.FALSE;
	private String outmsgType = "";
	/**
	 * GIS substation and feeder ids, taken from the service point's geographic locations and
	 * overridden by SSGIS and FDRGIS case characteristics for NC.
	 */
	String substation = "";
	String feeder = "";
	
	/**
	 * Creates out message ids and sends the built XML over the selected channel.
	 */
	CmCallWS callWs = new CmCallWS(); 

	/**
	 * Returns null; the algorithm supplies no next case status.
	 */
	@Override
	public String getNextCaseStatus() {
		return null;
	}

	/**
	 * Returns null; no transition condition is supplied.
	 */
	@Override
	public String getNextTransCondition() {
		return null;
	}

	/**
	 * Returns null rather than TRUE or FALSE for auto-transition.
	 */
	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	/**
	 * Must run before invoke, since invoke dereferences the stored case at once.
	 */
	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;

	}

	/**
	 * The original status is ignored; nothing in this algorithm depends on it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	/**
	 * Gathers the values, decides from the INDF case characteristic whether to build and send a
	 * request, and then records the response on the case.
	 */
	@Override
	public void invoke() {

		// toString and trim are applied so that later comparisons against "Y" and "N" ignore
		// surrounding spaces.
		isRealtime =getIsRealtime().toString().trim();
		new ToDoCase_DTO();
		premiseId = toDoCase.getPremiseId().getIdValue().trim();
		accountNo = toDoCase.getAccountId();
		// Must run before the XML is built, since it supplies customerName.
		person();
		// The four address lines are joined with no separator, so "12 Main" and "Road" become "12
		// MainRoad".
		address= (toDoCase.fetchPerson().getAddress1()).concat(toDoCase.fetchPerson().getAddress2()).concat(toDoCase.fetchPerson().getAddress3()).concat(toDoCase.fetchPerson().getAddress4());
		discom = toDoCase.fetchAccount().getDivisionId().getIdValue().toString().trim();
		configChangeDate = getProcessDateTime().getDate().toString();
		caseId = toDoCase.getId();
		// The refer-back type sets RFRBCK to "Y" and marks the refer-back follow-up for after the
		// response.
		if (getOutMessageType().trim().equalsIgnoreCase("CMRFROTMSGOT")){
			rfrBack = "Y";
			commentReqfalg = Bool.TRUE;
		}


		/*
		 * Fetch the INDF value from the case characteristics.
		 */
		Iterator<CaseCharacteristic> itr = caseId.getEntity()
				.getCharacteristics().iterator();
		while (itr.hasNext()) {
			CaseCharacteristic caseChar = itr.next();
			if (!caseChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("INDF")){
				continue;
			}

			// Adjacent KNO is the foreign key 1 value of the account's effective ADJKNO
			// characteristic, when there is one.
			if(notNull(accountNo.getEntity().getEffectiveCharacteristic(adjKnoChar.getEntity()))){
				adjacentKNO = accountNo.getEntity().getEffectiveCharacteristic(adjKnoChar.getEntity()).getCharacteristicValueForeignKey1();
			}
			charval = caseChar.getSearchCharacteristicValue();
			//When request comes, value of INDF is fetched
			fromMasterSA(accountNo, charval);
			if((!notBlank(charval)) && (!notNull(charval))){
				logger.error("Value of Char Type INDF cannot be Null. * ");
			}
			// Only the first INDF characteristic found is used.
			break;
		}
		// With no INDF characteristic, charval stays "" and connectionStatus stays empty, so
		// nothing is sent.
		if(!isBlankOrNull(charval)){

			if(charval.equalsIgnoreCase("NC")){
				caseType = charval;
				connectionStatus = "NEW";
				loadFlag = true;
				/*
				 * All the variables for NC are fetched in this iterator from the
				 * case characteristics.
				 */
				Iterator<CaseCharacteristic> itr2 = (caseId
						.getEntity()).getCharacteristics().iterator();
				// Every case characteristic is visited; when a type repeats, the last value read
				// wins.
				while (itr2.hasNext()) {

					CaseCharacteristic caseChar2 = itr2.next();

					if (caseChar2.getId().getCharacteristicType().getId()
							.getIdValue().trim().equalsIgnoreCase("TOTLOAD")) {
						sanctionedLoadKw = caseChar2.getSearchCharacteristicValue().toString().trim();
					} 
					else if (caseChar2.getId().getCharacteristicType().getId()
							.getIdValue().trim().equalsIgnoreCase("TCON")) {
						tcon = caseChar2.getSearchCharacteristicValue().toString().trim();
					} 
					else if  (caseChar2.getId().getCharacteristicType().getId()
							.getIdValue().trim().equalsIgnoreCase("FDRGIS")) {
						feeder = caseChar2.getSearchCharacteristicValue().toString().trim();
					} 
					else if  (caseChar2.getId().getCharacteristicType().getId()
							.getIdValue().trim().equalsIgnoreCase("SSGIS")) {
						substation = caseChar2.getSearchCharacteristicValue().toString().trim();
					}
					else if (caseChar2.getId().getCharacteristicType().getId()
							.getIdValue().trim().equalsIgnoreCase("OLDACTOC")) {
						oldAccountNo = caseChar2.getSearchCharacteristicValue();
					} 
					else if  (caseChar2.getId().getCharacteristicType().getId()
							.getIdValue().trim().equalsIgnoreCase("AUGMENT")) {
						augment = caseChar2.getSearchCharacteristicValue().toString().trim();
						// The BOQ out message type forces augmentation to "Y" whatever the
						// characteristic says.
						if (getOutMessageType().trim().equalsIgnoreCase("CMBOQOMTSGOT")){
							augment = "Y";
						}
					}
					else if (caseChar2.getId().getCharacteristicType().getId()
							.getIdValue().trim().equalsIgnoreCase("TPHSE")) {
						supplyPhase = caseChar2.getSearchCharacteristicValue()
								.toString().trim();
					} 
					else if  (caseChar2.getId().getCharacteristicType().getId()
							.getIdValue().trim().equalsIgnoreCase("SDO")) {
						sdoOffice = caseChar2.getSearchCharacteristicValue()
								.toString().trim();
						// The SDO value is used as a service point id. That point's effective DIV
						// characteristic, foreign key 1, replaces the division found in
						// fromMasterSA; if either is missing, only a log line is written and the
						// earlier division stays.
						ServicePoint_Id sdoSP = new ServicePoint_Id(sdoOffice);
						CharacteristicType charType = new CharacteristicType_Id("DIV").getEntity();
						if(notNull(sdoSP.getEntity())){
							logger.info("SDO FOUND ========================  "+sdoOffice);
							ServicePointCharacteristic sdoCharDiv = sdoSP.getEntity().getEffectiveCharacteristic(charType);
							if(notNull(sdoCharDiv) && ! isBlankOrNull(sdoCharDiv.getCharacteristicValueForeignKey1().trim())){
								logger.info("DIVISION FOUND ========================  "+sdoCharDiv.getCharacteristicValueForeignKey1().trim());
								division = sdoCharDiv.getCharacteristicValueForeignKey1().trim();
							}
							else{
								logger.info("DIVISION NOT FOUND ======================== ");	
							}
						}
						else{
							logger.info("SDO NOT FOUND ========================  "+sdoOffice);	
						}

					} 
					else if (caseChar2.getId().getCharacteristicType().getId()
							.getIdValue().trim().equalsIgnoreCase("LTHT")) {
						conType = caseChar2.getSearchCharacteristicValue().toString().trim();
					} 
					else if  (caseChar2.getId().getCharacteristicType().getId()
							.getIdValue().trim().equalsIgnoreCase("COMMENTS")) {
						comment1 = caseChar2.getSearchCharacteristicValue().toString().trim();
					}
					else if  (caseChar2.getId().getCharacteristicType().getId()
							.getIdValue().trim().equalsIgnoreCase("POLEGIS")) {
						poleNo = caseChar2.getSearchCharacteristicValue().toString().trim();
					}
					else if (caseChar2.getId().getCharacteristicType().getId()
							.getIdValue().trim().equalsIgnoreCase("DTGIS")){
						dtNo = caseChar2.getSearchCharacteristicValue().toString().trim();
					} 
					else if  (caseChar2.getId().getCharacteristicType().getId()
							.getIdValue().trim().equalsIgnoreCase("TOTLOAD")) {
						sanctionedWipKw = caseChar2.getAdhocCharacteristicValue().toString().trim();
					}
				}
				if(isBlankOrNull(sanctionedLoadKw)) {
				} 

				if(isBlankOrNull(tcon)) {
				}

				if(isBlankOrNull(dtNo)){
				}

				if(isBlankOrNull(poleNo)){
				}

				if(isBlankOrNull(conType)){
				}

				if(isBlankOrNull(supplyPhase)){
				}

				if(isBlankOrNull(augment)){
				}
				if (commentReqfalg == Bool.TRUE){
					if(isNull(comment1)){
					}
				}



				if(isBlankOrNull(feeder)){

				}

				if(isBlankOrNull(substation)){

				}
			}
			else if (charval.equalsIgnoreCase("LC")||charval.equalsIgnoreCase("ACLC")){
				caseType = charval;
				connectionStatus = "UPDATE";
				/*
				 * All the variables for LC are fetched from the account, the premise
				 * and the case characteristics.
				 */
				//to fetch the tcon value from the Account
				if(notNull(accountNo.getEntity().getEffectiveCharacteristic(tconChar.getEntity()))){
					tcon = accountNo.getEntity().getEffectiveCharacteristic(tconChar.getEntity()).getCharacteristicValue();
				}

				//to fetch the supplyPhase value from the premise
				PremiseCharacteristic tphasePremChar = toDoCase.fetchPremise().getEffectiveCharacteristic(tphaseChar.getEntity());
				if(notNull(tphasePremChar)){
					supplyPhase =tphasePremChar.fetchCharacteristicValue().fetchIdCharacteristicValue().toString().trim();
				}
				//to fetch the SDO value from the premise
				PremiseCharacteristic sdoPremChar = toDoCase.fetchPremise().getEffectiveCharacteristic(sdoChar.getEntity());
				if(notNull(sdoPremChar)){
					sdoOffice = sdoPremChar.getSearchCharacteristicValue().toString().trim();
				}

				Iterator<CaseCharacteristic> itr3 = (caseId
						.getEntity()).getCharacteristics().iterator();
				while (itr3.hasNext()) {

					CaseCharacteristic caseChar3 = itr3.next();
					if (caseChar3.getId().getCharacteristicType().getId()
							.getIdValue().trim().equalsIgnoreCase("AUGMENT")) {
						augment = caseChar3.getSearchCharacteristicValue().toString().trim();
						if (getOutMessageType().trim().equalsIgnoreCase("CMBOQOMTSGOT")){
							augment = "Y";
						}
					} 
					else if (caseChar3.getId().getCharacteristicType().getId()
							.getIdValue().trim().equalsIgnoreCase("LTHT")) {
						conType = caseChar3.getSearchCharacteristicValue().toString().trim();
					} 
					else if (caseChar3.getId().getCharacteristicType().getId()
							.getIdValue().trim().equalsIgnoreCase("TOTLOAD")) {
						// A blank TOTLOAD ends the loop and leaves loadFlag false, so no request
						// is sent. A non-blank one sets caseType to "LC" even for ACLC; for
						// example, INDF "ACLC" with TOTLOAD "5" sends Case_Type "LC".
						reqLoadKw = caseChar3.getSearchCharacteristicValue().toString().trim();
						if(isBlankOrNull(reqLoadKw)) {
							break;
						} 
						else {
							loadFlag = true;
							caseType = "LC";
						}
					} 
					else if  (caseChar3.getId().getCharacteristicType().getId()
							.getIdValue().trim().equalsIgnoreCase("COMMENTS")) {
						comment1 = caseChar3.getSearchCharacteristicValue().toString().trim();
					}
					//stop reading once all required values are found
					if (notBlank(conType) && notBlank(sdoOffice) && notBlank(supplyPhase) && notBlank(augment) && notBlank(tcon) && notBlank(reqLoadKw)){
						break;
					}
				}
				if(isBlankOrNull(tcon)) {
				}

				if(charval.equalsIgnoreCase("LC")){
					if(isBlankOrNull(reqLoadKw)) {			
					}

					if(isBlankOrNull(feeder)){

					}

					if(isBlankOrNull(substation)){

					}
				}

				if(commentReqfalg == Bool.TRUE){
					if(isNull(comment1)){
					}
				}
			}
			else{
				// For any other INDF value, connectionStatus stays empty and the send step below
				// is skipped.
				logger.error("Value of INDF not valid");

			}

		}
		// Both a known connection status and loadFlag are required; otherwise only an error is
		// logged.
		if(connectionStatus.equalsIgnoreCase("NEW")||connectionStatus.equalsIgnoreCase("UPDATE")){
			if(loadFlag){
				//Call Web Service to create Out Message ID
				outMessageIdNa = callWs.createOutMessageId();

				//Adapter Code Starts here
				xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
				xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
				xmlMsg.append("xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\"");
				xmlMsg.append("\n xmlns:con=\"http://xmlns.connections.example/Schema/Connection/1.0/Connections.xsd\">");
				xmlMsg.append("<soapenv:Header");
				xmlMsg.append(" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n");
				// Username and password go in a WS-Security UsernameToken using the PasswordText
				// type.
				xmlMsg.append("<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">\n");
				xmlMsg.append("<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">\n");
				xmlMsg.append("<wsse:Username>"+userName+"</wsse:Username>\n");
				xmlMsg.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">"+password+"</wsse:Password>\n");
				xmlMsg.append("</wsse:UsernameToken>\n");
				xmlMsg.append("</wsse:Security>\n");
				xmlMsg.append("<com:TransactionReference xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\"");
				xmlMsg.append(">\n");
				xmlMsg.append("<com:SourceSystemId>CCB</com:SourceSystemId>\n");
				// TxID and BusinessID are fixed literals and are not derived from the case.
				xmlMsg.append("<com:TxID>234535</com:TxID>\n");
				xmlMsg.append("<com:BusinessID>4353</com:BusinessID>\n");
				xmlMsg.append("</com:TransactionReference>\n");
				xmlMsg.append("</soapenv:Header>\n");
				xmlMsg.append("<soapenv:Body>\n");
				xmlMsg.append("<con:newConnectionNAReq>");
				xmlMsg.append("<con:AcctNo>" + escapeXml(accountNo.getIdValue().trim())
						+ "</con:AcctNo>");
				xmlMsg.append("<con:Discom>" + escapeXml(discom) + "</con:Discom>");
				xmlMsg.append("<con:Cust_name>" + escapeXml(customerName) + "</con:Cust_name>");
				xmlMsg.append("<con:Address>" + escapeXml(address) + "</con:Address>");
				//WIP load in KVA is not sent
				xmlMsg.append("<con:Sum_of_Sanction_WIP_Load_KVA>"
						+ "</con:Sum_of_Sanction_WIP_Load_KVA>");
				xmlMsg.append(" <con:Sum_of_Sanction_WIP_Load_KWA>"
						+ escapeXml(sanctionedWipKw)
						+ "</con:Sum_of_Sanction_WIP_Load_KWA>");
				//Sanctioned load in KVA is not sent
				xmlMsg.append("<con:Sanct_LOAD_KVA>"
						+ "</con:Sanct_LOAD_KVA>");
				xmlMsg.append("<con:Sanct_LOAD_KW>" + escapeXml(sanctionedLoadKw)
						+ "</con:Sanct_LOAD_KW>");
				// The TCON value goes into the Customer_Category element.
				xmlMsg.append("<con:Customer_Category>" + escapeXml(tcon) + "</con:Customer_Category>");
				xmlMsg.append("<con:Adj_AccountNo>" + escapeXml(adjacentKNO) + "</con:Adj_AccountNo>");
				xmlMsg.append("<con:DTRGISId>" + escapeXml(dtNo) + "</con:DTRGISId>");
				xmlMsg.append("<con:POLEGISId>" + escapeXml(poleNo) + "</con:POLEGISId>");
				//SP FEEDER
				xmlMsg.append("<con:SubstationGISID>" + escapeXml(substation) + "</con:SubstationGISID>");
				xmlMsg.append("<con:FeederGISID>" + escapeXml(feeder) + "</con:FeederGISID>");
				xmlMsg.append("<con:Augment>" + escapeXml(augment) + "</con:Augment>");
				xmlMsg.append("<con:SupplyPhase>" + escapeXml(supplyPhase) + "</con:SupplyPhase>");
				xmlMsg.append("<con:CCB_CaseId>" + escapeXml(caseId.getIdValue().trim())+ "</con:CCB_CaseId>");
				xmlMsg.append(" <con:DivisionCode>" + escapeXml(division) + "</con:DivisionCode>");
				xmlMsg.append(" <con:Case_Type>" + escapeXml(caseType) + "</con:Case_Type>");
				xmlMsg.append(" <con:Connection_Type>" + escapeXml(conType) + "</con:Connection_Type>");
				xmlMsg.append(" <con:Req_Sanct_Load_KVA>0</con:Req_Sanct_Load_KVA>");
				// reqLoadKw is set only on the LC/ACLC path, so an NC request sends this element
				// empty.
				xmlMsg.append(" <con:Req_Sanct_Load_KW>" + escapeXml(reqLoadKw) + "</con:Req_Sanct_Load_KW>");
				xmlMsg.append(" <con:OutMessageID>"+ escapeXml(outMessageIdNa) +"</con:OutMessageID>");
				xmlMsg.append(" <con:RFRBCK>" +escapeXml(rfrBack) +"</con:RFRBCK>");
				xmlMsg.append(" <con:COMMENT1>" + escapeXml(comment1) +"</con:COMMENT1>");
				xmlMsg.append(" <con:COMMENT2>" + escapeXml(comment2) +"</con:COMMENT2>");
				xmlMsg.append(" <con:COMMENT3>" + escapeXml(comment3) +"</con:COMMENT3>");
				xmlMsg.append("</con:newConnectionNAReq>\n");
				xmlMsg.append("</soapenv:Body>");
				xmlMsg.append("</soapenv:Envelope>");


				//Adapter Code Ends here

				//if real time soft parameter is set to Y
				if(isRealtime.equalsIgnoreCase("Y")){
					/**
					 * Sends the request to the external system using F1RT and gets the response back.
					 */
					Document responseDoc = callWs.callWebservice(getOutMessageBO().trim(), outMessageIdNa,getOutMessageType().trim(),getExternalSystem().trim(),xmlMsg,"F1RT");
					
					/**
					 * Updates the case characteristics according to the response received.
					 */
					if (getOutMessageType().trim().equalsIgnoreCase("CMLFCOTMSGOT")){
						String response = responseDoc.getRootElement().element("xmlResponse").getText();
						Document doc= null;
						try {
							// A parse failure only prints the message, which leaves doc null.
							doc = DocumentHelper.parseText(response);
						} catch (DocumentException e) {System.out.println(e.getMessage());}

						// The guard tests the raw response string, not whether parsing produced a
						// document.
						if (notNull(response) && notBlank(response)){
							logger.info(" Result  " +doc.selectSingleNode("//Result").getText());
							if(notNull(doc.selectSingleNode("//DTRLoading")) && !isBlankOrNull(doc.selectSingleNode("//DTRLoading").getText())){
								logger.info(" DTR Loading  " +doc.selectSingleNode("//DTRLoading").getText());
							}
							String result = doc.selectSingleNode("//Result").getText();
							String dtrLoad = notNull(doc.selectSingleNode("//DTRLoading")) ? doc.selectSingleNode("//DTRLoading").getText() : "";
							// A Result of "SUCCESS", compared without regard to case, sets ACKLFC
							// to "Y" and also stores DTLOAD when DTRLoading is non-blank; any
							// other result sets ACKLFC to "N".
							if (!isBlankOrNull(result) && result.equalsIgnoreCase("SUCCESS")){
								startChanges();
								Document request= DocumentHelper.createDocument();
								Element root = request.addElement("CMUPDCASEBS");
								//If Response received == success for ackLfc, Case Characteristic values will be updated accordingly
								root.addElement("toDoCaseId").addText(toDoCase.getId().getIdValue());
								Element listElement = root.addElement("caseCharacteristic");
								listElement.addElement("characteristicType").addText("ACKLFC");
								listElement.addElement("characteristicValue").addText("Y");
								BusinessServiceDispatcher.execute(request);
								saveChanges();
								if (!isBlankOrNull(dtrLoad)){
									startChanges();
									Document request1= DocumentHelper.createDocument();
									Element root1 = request1.addElement("CMUPDCASEBS");
									root1.addElement("toDoCaseId").addText(toDoCase.getId().getIdValue());
									Element listElement1 = root1.addElement("caseCharacteristic");
									listElement1.addElement("characteristicType").addText("DTLOAD");
									listElement1.addElement("characteristicValue").addText(dtrLoad);
									BusinessServiceDispatcher.execute(request1);
									saveChanges();
								}
							}else{
								startChanges();
								Document request= DocumentHelper.createDocument();
								Element root = request.addElement("CMUPDCASEBS");
								root.addElement("toDoCaseId").addText(toDoCase.getId().getIdValue());
								Element listElement = root.addElement("caseCharacteristic");
								listElement.addElement("characteristicType").addText("ACKLFC");
								listElement.addElement("characteristicValue").addText("N");
								BusinessServiceDispatcher.execute(request);
								saveChanges();
							}
						}

					}

					// Refer-back path: records RFRBCK, then ACKRFR from the Result, then adds a
					// case log.
					if (getOutMessageType().trim().equalsIgnoreCase("CMRFROTMSGOT")){
						String response = responseDoc.getRootElement().element("xmlResponse").getText();
						Document doc= null;
						try {
							doc = DocumentHelper.parseText(response);
						} catch (DocumentException e) {logger.info(e.getMessage());}
						
						try {
							// The flag was set at the start of invoke under this same out message
							// type test.
							if (commentReqfalg.isTrue()){
								startChanges();
								Document request= DocumentHelper.createDocument();
								Element root = request.addElement("CMUPDCASEBS");
								root.addElement("toDoCaseId").addText(toDoCase.getId().getIdValue());
								Element listElement = root.addElement("caseCharacteristic");
								listElement.addElement("characteristicType").addText("RFRBCK");
								listElement.addElement("characteristicValue").addText("Y");
								BusinessServiceDispatcher.execute(request);
								saveChanges();
							}
						} catch (Exception e) {
							logger.info(e.getMessage());
							logger.info(e);
						}

						if (notNull(response) && notBlank(response)){
							logger.info(" Result  " +doc.selectSingleNode("//Result").getText());
							String result = doc.selectSingleNode("//Result").getText();
							if (!isBlankOrNull(result) && result.equalsIgnoreCase("SUCCESS")){
								startChanges();
								Document request= DocumentHelper.createDocument();
								Element root = request.addElement("CMUPDCASEBS");
								//If Response received == success for ackRfr, Case Characteristic values will be updated accordingly
								root.addElement("toDoCaseId").addText(toDoCase.getId().getIdValue());
								Element listElement = root.addElement("caseCharacteristic");
								listElement.addElement("characteristicType").addText("ACKRFR");
								listElement.addElement("characteristicValue").addText("Y");
								BusinessServiceDispatcher.execute(request);
								saveChanges();
							} else {
								startChanges();
								Document request= DocumentHelper.createDocument();
								Element root = request.addElement("CMUPDCASEBS");
								root.addElement("toDoCaseId").addText(toDoCase.getId().getIdValue());
								Element listElement = root.addElement("caseCharacteristic");
								listElement.addElement("characteristicType").addText("ACKRFR");
								listElement.addElement("characteristicValue").addText("N");
								BusinessServiceDispatcher.execute(request);
								saveChanges();
							}
						}
						//Storing the comments as a Case Log
						createCaseLog(toDoCase, comment1.concat(" OUTMESSAGE ID : "+ outMessageIdNa));
					}
					// Commits whatever is pending after the F1RT handling, for every out message
					// type.
					saveChanges();
					logger.info("Changes Saved "+ outMessageIdNa +" : Out_Message_Id Created for Type : "+getOutMessageType().trim()  + "Using FIRT");

				}
				else if(isRealtime.equalsIgnoreCase("N")){
					/**
					 * Sends the request to the external system using XAI and gets the response back.
					 */
					Document responseDoc = callWs.callWebservice(getOutMessageBO().trim(), outMessageIdNa,getOutMessageType().trim(),getExternalSystem().trim(),xmlMsg,"XAI");
					
					if (getOutMessageType().trim().equalsIgnoreCase("CMLFCOTMSGOT")){
						String response = responseDoc.getRootElement().element("xmlResponse").getText();
						Document doc= null;
						try {
							doc = DocumentHelper.parseText(response);
						} catch (DocumentException e) {logger.error(e.getMessage());}
						if (notNull(response) && notBlank(response)){
							logger.info(" Result  " +doc.selectSingleNode("//Result").getText());
							if(notNull(doc.selectSingleNode("//DTRLoading")) && !isBlankOrNull(doc.selectSingleNode("//DTRLoading").getText())){
								logger.info(" DTR Loading  " +doc.selectSingleNode("//DTRLoading").getText());
							}
						}

					}
					saveChanges();
					logger.info("Changes Saved "+ outMessageIdNa +" : Out_Message_Id Created for Type : "+getOutMessageType().trim()  + " Using MPL");
				}else{
					logger.error("Only Y or N values to be entered in Soft Parameter isRealtime.");
				}
				
				//Store the out message id in the requested case characteristic
				if(notNull(getCharTypeReq())){
					if(notNull(outMessageIdNa)){
						startChanges();
						Document request= DocumentHelper.createDocument();
						Element root = request.addElement("CMUPDCASEBS");
						root.addElement("toDoCaseId").addText(toDoCase.getId().getIdValue());
						Element listElement = root.addElement("caseCharacteristic");
						listElement.addElement("characteristicType").addText(getCharTypeReq());
						listElement.addElement("characteristicValue").addText(outMessageIdNa);
						BusinessServiceDispatcher.execute(request);
						saveChanges();
					}else{
						logger.error("Unable to create outmessage Id using CallWs");
					}
				}

			}else{
				logger.error(" CC&B will not send any request to external system for this case.");
			}
		}else{
			logger.error(" CC&B will not send any request to external system for this case.");
		}
	}
	
	/**
	 * Appends a USER_DETAILS log to the case and commits it.
	 */
	private void createCaseLog(ToDoCase toDoCase, String comment1) {
		ToDoCaseLogs toDoCaseLogs =toDoCase.getLogs();
		// Walks to the last log in iteration order so the new entry can take the next sequence.
		Iterator caseIt = toDoCaseLogs.iterator();
		CaseLog caseLogs = null;
		while(caseIt.hasNext()){

			 caseLogs =  (CaseLog) caseIt.next();

		}
		CaseLog_DTO caseLogDto =   toDoCase.getLogs().newChildDTO();

		//the new log takes the sequence after the last existing log
		BigInteger sequence =caseLogs.getId().getSequence().add(BigInteger.ONE);
		CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, sequence);
		caseLogDto.setId(caseLogId);
		caseLogDto.setLogDateTime(getSystemDateTime());
		caseLogDto.setUserId(getActiveContextUser().getId());
		caseLogDto.setCaseStatusId(toDoCase.getCaseStatus().getId());
		caseLogDto.setLogType(CaseLogTypeLookup.constants.USER_DETAILS);
		// The description is prefixed with "REFER-BACK: " before the comment text.
		caseLogDto.setLongDescription("REFER-BACK: "+comment1); 
		toDoCase.getLogs().add(caseLogDto,sequence);

		saveChanges();
	
	}

	/*Reads the contract terms and the service point values of the eligible service agreement*/
	protected void fromMasterSA(Account_Id accounNo, String charval) {
		// Finds the eligible service agreement of the account through CmCommonUtilsPreAdt; when
		// there is none, nothing is loaded. For LC and ACLC it takes the KW contract term as
		// sanctionedLoadKw, with the last matching term winning, and then reads the agreement's
		// service points.
		logger.info("*** Start TimeStamp- fromMasterSA() ***" +getSystemDateTime().getTime());
		String contractDemand = null;
		ServiceAgreement_Id saId = new CmCommonUtilsPreAdt().getEligibleSA(accounNo);

		if (!isNull(saId)) {

			Query bfQuery = null;
			// Fetches all contract terms of the agreement through a query with the id bound as a
			// parameter.
			bfQuery = createQuery("from ServiceAgreementContractTerm sac where sac.id.serviceAgreement=:saId");
			bfQuery.bindId("saId", saId);
			List<ServiceAgreementContractTerm> serviceOBJ = bfQuery.list();
			for (ServiceAgreementContractTerm sacq : serviceOBJ) {
				if (sacq.getId().getBillFactor().getId().getIdValue().trim().equalsIgnoreCase("CD")) {
					contractDemand = sacq.getValue().toString();
				}
				if (sacq.getId().getBillFactor().getId().getIdValue().trim().equalsIgnoreCase("KW") && (charval.equalsIgnoreCase("LC")||charval.equalsIgnoreCase("ACLC"))){
					sanctionedLoadKw = sacq.getValue().toString();	    			
				}
			}
			fromMasterSAGetSP(saId);
		}
	}

	/*Reads the NA values from the Person object*/
	protected void person() {

		// Loads the case's person and reads the KNO identifier, the primary name, and the FATHERNM
		// and HUSBANNM ad hoc characteristics; if a type repeats, the last value wins.
		caseId = toDoCase.getId();
		person = toDoCase.getPersonId().getEntity();
		personId = person.getId().getIdValue();
		personIds = person.getIds();
		for (PersonId perId : personIds) {
			if (perId.getId().getIdType().getId().getIdValue().trim()
					.equalsIgnoreCase("KNO")) {
				kno = perId.getPersonIdNumber();//kno
			}
		}
		customerName = person.getPersonPrimaryName();
		personChar = person.getCharacteristics();
		for (PersonCharacteristic pChar : personChar) {
			// Only characteristics whose person id matches the loaded person are used.
			if (!isNull(pChar)
					&& person.getId().getIdValue().equals(pChar.getId().getPerson()
					.getId().getIdValue())) {

				if (pChar.fetchIdCharacteristicType().getId().getIdValue().trim()
						.equalsIgnoreCase("FATHERNM")) {
					fatherName = pChar.getAdhocCharacteristicValue();
				}
				if (pChar.fetchIdCharacteristicType().getId().getIdValue().trim()
						.equalsIgnoreCase("HUSBANNM")) {
					husbandName = pChar.getAdhocCharacteristicValue();
				}
			}
		}

	}

	/**
	 * Visits every service point of the agreement. The DIV characteristic sets division, and the
	 * DTGIS, POLEGIS, FDRGIS and SSGIS locations set dtNo, poleNo, feeder and substation. With
	 * several service points, the last one read wins.
	 */
	protected void fromMasterSAGetSP(ServiceAgreement_Id agreement_Id){
		ServiceAgreementServicePoints saSPs = agreement_Id.getEntity().getServicePoints();
		for (ServiceAgreementServicePoint saSP : saSPs){
			ServicePoint sp = saSP.getServicePoint();
			ServicePointCharacteristics spChar = sp.getCharacteristics();
			for (ServicePointCharacteristic spchar : spChar){
				if (spchar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("DIV")){
					division = spchar.getCharacteristicValueForeignKey1().trim();
				}
			}
			ServicePointGeographicLocations locations = sp.getGeographicLocations();

			for (ServicePointGeographicLocation location : locations){

				if (location.getId().getGeographicType().getId().getIdValue().trim().equalsIgnoreCase("DTGIS")){
					dtNo = location.getGeographicValue();
					// Each DTGIS location also refreshes the WIP load for that transformer through
					// commonObj.getWIPLoad.
					sanctionedWipKw = commonObj.getWIPLoad(dtNo).toString().trim();
				}
				if (location.getId().getGeographicType().getId().getIdValue().trim().equalsIgnoreCase("POLEGIS")){
					poleNo = location.getGeographicValue();
				}
				if (location.getId().getGeographicType().getId().getIdValue().trim().equalsIgnoreCase("FDRGIS")){
					feeder = location.getGeographicValue();
				}
				if (location.getId().getGeographicType().getId().getIdValue().trim().equalsIgnoreCase("SSGIS")){
					substation = location.getGeographicValue();
				}
			}
		}
	}

	/*Escapes free text before it is placed in the request XML*/
	private static String escapeXml(String value) {
		// A null input is returned as null. & is replaced first so the entities added by the later
		// replacements are not escaped again; for example, "A<B & C" becomes "A&lt;B &amp; C".
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
