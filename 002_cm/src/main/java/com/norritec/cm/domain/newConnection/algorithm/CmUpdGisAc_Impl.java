/*
 * Gathers new-connection details from a to-do case, its account, person and premise, and the
 * account's eligible service agreement, then sends them to an external GIS service as a SOAP
 * request and records the outcome on the case. invoke runs the collectors in a fixed order that
 * fills shared instance fields, and cmCallWS then reads those fields to build the message. Case
 * characteristics are read before the service agreement's service points, so GIS identifiers found
 * on the case win over those on service point locations. After the call, case characteristics are
 * added through the CMUPDCASEBS business service, each inside its own startChanges/saveChanges
 * pair.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.context.HostSettings;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristics;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonIds;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristics;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocations;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.util.CmCallWS;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmUpdGisAc_Impl extends CmUpdGisAc_Gen implements EnterStatusAlgorithmSpot {
	Logger logger = LoggerFactory.getLogger(CmUpdGisAc_Impl.class);
	ToDoCase tdCase;
	CmCommonBusinessComp_Impl commomBusinessComp;
	/**
	 * Starts as the case's account id; a NACCTID case characteristic replaces it, and the earlier
	 * value moves to oldAccountNo.
	 */
	private String accountNo = null;
	private String discom = "";
	private String configChangeDate = null;
	private String tarrifCat = "";
	/**
	 * Credentials come from host settings gis.ws.user and gis.ws.password, defaulting to empty,
	 * and go into the WS-Security UsernameToken header as password text.
	 */
	private final String userName = HostSettings.get("gis.ws.user", "");
	private final String password = HostSettings.get("gis.ws.password", "");
	private Person person = null;
	private PersonIds personIds = null;
	private String personId = null;
	private String customerName = "", custPanNo = "", fatherName = "", husbandName = "";
	private PersonCharacteristics personChar = null;
	private ToDoCase_Id caseId = null;
	private String address1 = "";
	private String address2 = "";
	private String kno = "";
	PremiseCharacteristics premChar = null;
	private String supplyPhase = "", premiseId = "";
	private String contractDemand = "";
	private String sanctionLoadKw = "";
	private String dtNo = "";
	private String poleNo = "";
	private String augment = "";
	private String outmsgId = "";
	private String oldAccountNo = "";
	private String adjAccount = "";
	private String division = "";
	private String connectionStatus = "";
	private Bool newHeirType;
	/**
	 * Values written to augment by caseCharacteristic.
	 */
	private String YES = "Y", NO = "N";
	private boolean flag = false;
	private String feeder = "";
	private String substation;
	

	/**
	 * Must be called before invoke, because every collector reads tdCase.
	 */
	public void setCase(ToDoCase toDoCase) {
		this.tdCase = toDoCase;
	}

	public void setNextCaseStatus(CaseStatus caseStatus) {

	}

	/**
	 * The status and transition methods of the spot return null or do nothing, so this algorithm
	 * names no next status and only sends data and updates characteristics.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {
		logger.info("*** Start TimeStamp- " + "invoke()" + " ***" + getSystemDateTime().getTime());

		commomBusinessComp = new CmCommonBusinessComp_Impl();

		// account must run before caseCharacteristic: NACCTID overwrites accountNo after copying
		// the case's account into oldAccountNo, so reversing them would lose the case's account.
		account();
		person();
		premiseAdd();
		caseCharacteristic();
		// Runs after caseCharacteristic because the service point step only fills GIS ids that are
		// still blank.
		fromMasterSA();
		// Uses only the fields set by the calls above.
		cmCallWS();
		logger.info("*** Een TimeStamp- " + "invoke()" + " ***" + getSystemDateTime().getTime());
	}

	protected void account() {
		accountNo = tdCase.getAccountId().getIdValue().trim();
		// discom is the id of the account's division, and configChangeDate is the process date as
		// text.
		discom = tdCase.getAccountId().getEntity().getDivisionId().getIdValue().trim();
		configChangeDate = getProcessDateTime().getDate().toString();
	}

	protected void person() {
		// Sent later as CaseId, so person must run before cmCallWS.
		caseId = tdCase.getId();

		person = tdCase.getPersonId().getEntity();
		personId = person.getId().getIdValue();

		personIds = person.getIds();
		System.out.println(personIds);
		// Scans every person identifier; if several have type KNO, the last one in iteration order
		// wins.
		for (PersonId perId : personIds) {
			if (perId.getId().getIdType().getId().getIdValue().trim().equalsIgnoreCase("KNO")) {
				kno = perId.getPersonIdNumber();
			}

		}

		customerName = person.getPersonPrimaryName();
		personChar = person.getCharacteristics();

		// Only characteristics whose owning person id equals this person's id are used; FATHERNM
		// and HUSBANNM supply the father and husband names, with the last match winning.
		for (PersonCharacteristic pChar : personChar) {
			if (!isNull(pChar)
					&& person.getId().getIdValue().equals(pChar.getId().getPerson().getId().getIdValue())) {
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

	protected void premiseAdd() {
		Premise premise = tdCase.getPremiseId().getEntity();
		premiseId = premise.getId().getIdValue();
		address1 = premise.getAddress1();
		address2 = premise.getAddress2();

		premChar = premise.getCharacteristics();
		// Stops at the first TPHSE characteristic and keeps only the first character after
		// trimming, e.g. " AB " gives "A".
		for (PremiseCharacteristic premchar : premChar) {
			if (premchar.getId().getCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase("TPHSE")) {
				supplyPhase = premchar.getCharacteristicValue().trim().substring(0, 1);
				break;
			}
		}

	}

	/**
	 * Each characteristic type sets one field, and for a repeated type the last one seen wins.
	 */
	protected void caseCharacteristic() {
		boolean isBoQ = false;
		for (CaseCharacteristic characteristic : tdCase.getCharacteristics()) {
			String characteristicType = characteristic.getId().getCharacteristicType().getId().getIdValue().trim();
			// INDF value NC gives NEW, while AC, ACLC and LC give UPDATE, and AC also sets augment
			// to N. Any other value leaves connectionStatus blank, which later stops the call.
			if (characteristicType.equalsIgnoreCase("INDF")) {

				if (characteristic.getSearchCharacteristicValue().equalsIgnoreCase("NC")) {
					connectionStatus = "NEW";
				} else if (characteristic.getSearchCharacteristicValue().equalsIgnoreCase("AC")
						|| characteristic.getSearchCharacteristicValue().equalsIgnoreCase("ACLC")
						|| characteristic.getSearchCharacteristicValue().equalsIgnoreCase("LC"))

				{
					connectionStatus = "UPDATE";
					if(characteristic.getSearchCharacteristicValue().equalsIgnoreCase("AC"))
				{
						augment=NO;
					}
				}
				
			}
			// BOQOMTSG forces augment to Y and keeps later AUGRQD characteristics from overriding
			// it. An AUGRQD seen earlier is overwritten by the Y anyway, and an INDF of AC seen
			// later still sets N.
			if (characteristicType.equalsIgnoreCase("BOQOMTSG")) {
				augment = YES;
				isBoQ = true;
			}
			if (characteristicType.equalsIgnoreCase("AUGRQD") && !isBoQ){
					augment = characteristic.getSearchCharacteristicValue();
				}
			
			// The case's own account becomes oldAccountNo, and the NACCTID value becomes the
			// AcctNo sent.
			if (characteristicType.equalsIgnoreCase("NACCTID")) {
				oldAccountNo = accountNo;
				 accountNo = characteristic.getSearchCharacteristicValue();
			}
			if (characteristicType.equalsIgnoreCase("OUTMSGID")) {

				outmsgId = characteristic.getSearchCharacteristicValue();
			}

			if (characteristicType.equalsIgnoreCase("ADJKNO")) {

				adjAccount = characteristic.getSearchCharacteristicValue();
			}
			if (characteristicType.equalsIgnoreCase("LTHT")) {

				tarrifCat = characteristic.getSearchCharacteristicValue();
			}
			if (characteristicType.equalsIgnoreCase("DTGIS")) {

				dtNo = characteristic.getSearchCharacteristicValue();
			}
			if (characteristicType.equalsIgnoreCase("POLEGIS")) {

				poleNo = characteristic.getSearchCharacteristicValue();
			}
			if (characteristicType.equalsIgnoreCase("FDRGIS")) {

				feeder = characteristic.getSearchCharacteristicValue();
			}
			// substation starts null rather than empty; if nothing sets it, escapeXml renders it
			// as the text null.
			if (characteristicType.equalsIgnoreCase("SSGIS")) {

				substation = characteristic.getSearchCharacteristicValue().toString().trim();
			}
			

		}

	}

	/**
	 * If getEligibleSA returns null, contract terms, division and service point GIS values stay
	 * unset, and the blank division then stops the web service call.
	 */
	protected void fromMasterSA() {
		logger.info("*** Start TimeStamp- " + "fromMasterSA()" + " ***" + getSystemDateTime().getTime());
		ServiceAgreement_Id saId = new CmCommonUtilsPreAdt().getEligibleSA(tdCase.getAccountId());

		if (!isNull(saId)) {
			Query bfQuery = null;

			// Loads every contract term of the agreement; bill factor CD sets contractDemand and
			// KW sets sanctionLoadKw, with the last match winning.
			bfQuery = createQuery("from ServiceAgreementContractTerm sac where sac.id.serviceAgreement=:saId");

			bfQuery.bindId("saId", (StringId) saId);

			List<ServiceAgreementContractTerm> serviceOBJ = bfQuery.list();
			for (ServiceAgreementContractTerm sacq : serviceOBJ) {

				if (sacq.getId().getBillFactor().getId().getIdValue().trim().equalsIgnoreCase("CD")) {
					contractDemand = sacq.getValue().toString();

				}
				if (sacq.getId().getBillFactor().getId().getIdValue().trim().equalsIgnoreCase("KW")) {
					sanctionLoadKw = sacq.getValue().toString();

				}

			}
			fromMasterSAGetSP(saId);
		}
	}

	/**
	 * Walks every service point of the agreement and takes division from the foreign-key value of
	 * the DIV characteristic; with several points, the last one wins.
	 */
	protected void fromMasterSAGetSP(ServiceAgreement_Id ServiceAgreementID) {
		// get the service points of the SA
		ServiceAgreementServicePoints saSPs = ServiceAgreementID.getEntity().getServicePoints();
		for (ServiceAgreementServicePoint saSP : saSPs) {
			ServicePoint sp = saSP.getServicePoint();

			ServicePointCharacteristics spChar = sp.getCharacteristics();
			for (ServicePointCharacteristic spchar : spChar) {
				if (spchar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("DIV")) {
					division = spchar.getCharacteristicValueForeignKey1().trim();

				}

			}

			ServicePointGeographicLocations locations = sp.getGeographicLocations();
			// Location values only fill GIS ids that are still blank or null. Values taken from
			// case characteristics are kept, and among the locations the first non-blank match
			// wins.
			for (ServicePointGeographicLocation location : locations) {
				if (location.getId().getGeographicType().getId().getIdValue().trim().equalsIgnoreCase("DTGIS")) {
					if (isBlankOrNull(dtNo)) {
						dtNo = location.getGeographicValue();

					}
				}
				if (location.getId().getGeographicType().getId().getIdValue().trim().equalsIgnoreCase("POLEGIS")) {
					if (isBlankOrNull(poleNo)) {
						poleNo = location.getGeographicValue();

					}
				}
				if (location.getId().getGeographicType().getId().getIdValue().trim().equalsIgnoreCase("FDRGIS")) {
					if (isBlankOrNull(feeder)) {
						feeder = location.getGeographicValue();

					}
				}
				if (location.getId().getGeographicType().getId().getIdValue().trim().equalsIgnoreCase("SSGIS")) {
					if (isBlankOrNull(substation)) {
						substation = location.getGeographicValue();

					}
				}
			}
			
		}
	}

	/**
	 * Replaces the five predefined XML entity characters one at a time, so an existing "&amp;"
	 * becomes "&amp;amp;". For example, "A<B&C" becomes "A&lt;B&amp;C". A null value becomes the
	 * text null through String.valueOf.
	 */
	private static String escapeXml(String value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&apos;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Splits any "]]>" so the CDATA section closes before ">" and a new one opens; "a]]>b" becomes
	 * "a]]]]><![CDATA[>b", which a parser reads back as "a]]>b".
	 */
	private static String escapeCdata(String value) {
		return String.valueOf(value).replace("]]>", "]]]]><![CDATA[>");
	}

	public void cmCallWS() {

		Document responseDoc = null;
		String missingCaseChar = "Null";
		CmCallWS callWs = new CmCallWS();

		// A new outbound message id is made for every call; it is sent as OUTMSGID and stored on
		// the case afterwards.
		String outMessageId = callWs.createOutMessageId();
		// isRealtime Y becomes F1RT and N becomes XAI; any other value passes to callWebservice
		// unchanged.
		String processing = getIsRealtime();
		if (processing.trim().equalsIgnoreCase("Y")) {
			processing = "F1RT";
		}
		if (processing.trim().equalsIgnoreCase("N")) {
			processing = "XAI";
		}
		// The envelope is built as text: plain values pass through escapeXml, while names and the
		// address sit in CDATA sections through escapeCdata.
		StringBuffer xmlMsg = new StringBuffer();
		xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");

		xmlMsg.append(
				"xmlns:com=\"http://xmlns.rapdrp.org/Schema/Common/1.0/Common.xsd\"");
		xmlMsg.append(
				"\n xmlns:con=\"http://xmlns.rapdrp.org/Schema/Connection/1.0/Connections.xsd\">");

		xmlMsg.append("<soapenv:Header>");
		xmlMsg.append(
				"<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">\n");
		xmlMsg.append(
				"<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">\n");
		xmlMsg.append("<wsse:Username>" + userName + "</wsse:Username>");
		xmlMsg.append(
				"<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">"
						+ password + "</wsse:Password>");
		xmlMsg.append("</wsse:UsernameToken>");
		xmlMsg.append("</wsse:Security>");
		xmlMsg.append("<com:TransactionReference>");
		xmlMsg.append("<com:SourceSystemId>CCB</com:SourceSystemId>");
		// TxID and BusinessID are the same fixed values on every request.
		xmlMsg.append("<com:TxID>234535</com:TxID>");
		xmlMsg.append("<com:BusinessID>4353</com:BusinessID>");
		xmlMsg.append("</com:TransactionReference>");
		xmlMsg.append("</soapenv:Header>");
		xmlMsg.append("<soapenv:Body>");
		xmlMsg.append("<con:newConnectionReq>");
		xmlMsg.append("<con:AcctNo>" + escapeXml(accountNo) + "</con:AcctNo>");
		xmlMsg.append("<con:Discom>" + escapeXml(discom) + "</con:Discom>");
		xmlMsg.append("<con:ConnectionStatus>" + escapeXml(connectionStatus) + "</con:ConnectionStatus>");
		xmlMsg.append("<con:ConfigurationChangeDate>" + escapeXml(configChangeDate) + "</con:ConfigurationChangeDate>");
		xmlMsg.append("<con:Cust_Name><![CDATA[" + escapeCdata(customerName) + "]]></con:Cust_Name>");
		xmlMsg.append("<con:Cust_Pan_No>" + escapeXml(custPanNo) + "</con:Cust_Pan_No>");
		xmlMsg.append("<con:Cust_Father_Name><![CDATA[" + escapeCdata(fatherName) + "]]></con:Cust_Father_Name>");
		xmlMsg.append("<con:Cust_Husband_Name><![CDATA[" + escapeCdata(husbandName) + "]]></con:Cust_Husband_Name>");
		// address1 and address2 are joined with a hyphen, and Java string concatenation turns a
		// null part into the text null.
		xmlMsg.append("<con:Address><![CDATA[" + escapeCdata(address1 + "-" + address2) + "]]></con:Address>");
		xmlMsg.append("<con:Tarrific_Cat>" + escapeXml(tarrifCat) + "</con:Tarrific_Cat>");
		xmlMsg.append("<con:Sanctioned_Load_KW>" + escapeXml(sanctionLoadKw) + "</con:Sanctioned_Load_KW>");
		xmlMsg.append("<con:KNo>" + escapeXml(kno) + "</con:KNo>");
		xmlMsg.append("<con:DTRGISID>" + escapeXml(dtNo) + "</con:DTRGISID>");
		xmlMsg.append("<con:POLEGISID>" + escapeXml(poleNo) + "</con:POLEGISID>");
		xmlMsg.append("<con:SubstationGISID>"+ escapeXml(substation) +"</con:SubstationGISID>");
		xmlMsg.append("<con:FeederGISID>" + escapeXml(feeder) + "</con:FeederGISID>");
		xmlMsg.append("<con:Augment>" + escapeXml(augment) + "</con:Augment>");
		xmlMsg.append("<con:SupplyPhase>" + escapeXml(supplyPhase) + "</con:SupplyPhase>");
		xmlMsg.append("<con:BuildingID></con:BuildingID>");
		xmlMsg.append("<con:AdjacentAcctID>" + escapeXml(adjAccount) + "</con:AdjacentAcctID>");
		xmlMsg.append(" <con:Division>" + escapeXml(division) + "</con:Division>");
		xmlMsg.append(" <con:PremiseId>" + escapeXml(premiseId) + "</con:PremiseId>");
		xmlMsg.append("<con:CaseId>" + escapeXml(caseId.getIdValue().trim()) + "</con:CaseId>");
		xmlMsg.append("<con:OUTMSGID>" + escapeXml(outMessageId) + "</con:OUTMSGID>");
		xmlMsg.append("<con:oldAcctNo>" + escapeXml(oldAccountNo) + "</con:oldAcctNo>");
		xmlMsg.append("</con:newConnectionReq>");
		xmlMsg.append("</soapenv:Body>");
		xmlMsg.append("</soapenv:Envelope>");

		// Picks the first blank required item in this order for the error message; for example, a
		// blank discom and a blank dtNo report discom. If all six are set, missingCaseChar keeps
		// "Null".
		if (isBlankOrNull(connectionStatus)) {
			missingCaseChar = "INDF CHAR";
		} else if (isBlankOrNull(discom)) {
			missingCaseChar = "discom";
		} else if (isBlankOrNull(dtNo)) {
			missingCaseChar = "dtNo";
		} else if (isBlankOrNull(poleNo)) {
			missingCaseChar = "poleNo";
		} else if (isBlankOrNull(division)) {
			missingCaseChar = "division";
		} else if (isBlankOrNull(outMessageId)) {
			missingCaseChar = "outMessageId";
		}
		// The service is called only when all six items checked above are non-blank; otherwise
		// addError reports the item chosen above.
		if (!isBlankOrNull(connectionStatus) && !isBlankOrNull(discom) && !isBlankOrNull(dtNo) && !isBlankOrNull(poleNo) && !isBlankOrNull(division)
				&& !isBlankOrNull(outMessageId)) {
			responseDoc = callWs.callWebservice(getOutMessagBO().trim(), outMessageId, getOutMessageType().trim(),
					getExternalSystem().trim(), xmlMsg, processing);

			// After the call and before the response is examined, the outbound message id is saved
			// on the case in its own change unit, under the characteristic type named by the
			// CharTypeReq parameter.
			startChanges();
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("CMUPDCASEBS");
			root.addElement("toDoCaseId").addText(tdCase.getId().getIdValue());
	
			Element listElement = root.addElement("caseCharacteristic");
	
			listElement.addElement("characteristicType").addText(getCharTypeReq());
			listElement.addElement("characteristicValue").addText(outMessageId);
	
			BusinessServiceDispatcher.execute(request);
			saveChanges();
			Document doc = null;
			// The service's reply is the text of the xmlResponse element, parsed again as XML; a
			// parse error is only logged and leaves doc null.
			String response = responseDoc.getRootElement().element("xmlResponse").getText();

			try {
				doc = DocumentHelper.parseText(response);
			} catch (DocumentException e) {
				logger.error(e.getMessage());
			}
			// When the reply text is null or blank, no GISACACK characteristic is written.
			if (notNull(response) && notBlank(response)) {

				if (doc != null && !isBlankOrNull(doc.selectSingleNode("//Result").getText())) {
					logger.info(" Result  " + doc.selectSingleNode("//Result").getText());
				}
				// A null doc gives an empty result, which takes the else branch and records
				// GISACACK N; only a Result of SUCCESS, in any letter case, records Y.
				String result = (doc == null) ? "" : doc.selectSingleNode("//Result").getText();
				if (!isBlankOrNull(result) && result.equalsIgnoreCase("SUCCESS")) {
					
					startChanges();
					Document requestNew = DocumentHelper.createDocument();
					Element rootNew = requestNew.addElement("CMUPDCASEBS");
					rootNew.addElement("toDoCaseId").addText(tdCase.getId().getIdValue());
			
					Element listElementNew = rootNew.addElement("caseCharacteristic");
			
					listElementNew.addElement("characteristicType").addText("GISACACK");
					listElementNew.addElement("characteristicValue").addText("Y");
			
					BusinessServiceDispatcher.execute(requestNew);
					saveChanges();
					
				} else{
					
					startChanges();
					Document requestDoc = DocumentHelper.createDocument();
					Element rootDoc = requestDoc.addElement("CMUPDCASEBS");
					rootDoc.addElement("toDoCaseId").addText(tdCase.getId().getIdValue());
			
					Element listElementDoc = rootDoc.addElement("caseCharacteristic");
			
					listElementDoc.addElement("characteristicType").addText("GISACACK");
					listElementDoc.addElement("characteristicValue").addText("N");
			
					BusinessServiceDispatcher.execute(requestDoc);
					saveChanges();
				}

			}

		} else {
			addError(MessageRepository.missingCaseChar(missingCaseChar));

		}

	}

}
