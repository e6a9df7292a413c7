package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.context.HostSettings;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseLogs;
import com.norritec.cm.domain.util.CmCallWS;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmDisConAc_Impl extends CmDisConAc_Gen implements
		EnterStatusAlgorithmSpot {
	Logger logger = LoggerFactory.getLogger(CmDisConAc_Impl.class);
	/**
	 * Set by setCase and dereferenced throughout invoke and CmCallWS, so it must be assigned
	 * before invoke runs.
	 */
	ToDoCase todoCase = null;
	// Ws Params
	String userName = HostSettings.get("gis.ws.user", "");
	String password = HostSettings.get("gis.ws.password", "");
	// Wsdata params
	String CASEID = "";
	String ACCOUNTNUMBER = "";
	String DISCOM = "";
	String CONNECTIONSTATUS = "";
	String CONFIGURATIONCHANGEDATE = "";
	ToDoCaseLogs caseLog = null;
	String OUTMSGID = "";
	ToDoCaseCharacteristics caseChars = null;

	public void setCase(ToDoCase aCase) {
		todoCase = aCase;
	}

	public void setNextCaseStatus(CaseStatus status) {
	}

	/**
	 * Always returns null. getNextTransCondition and getShouldAutoTransition do the same, and the
	 * two status setters discard their argument.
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

	public void setCaseOriginalStatus(CaseStatus status) {
	}

	/**
	 * Fills the request fields from the case, then hands off to CmCallWS, which does the sending
	 * and the case updates.
	 */
	public void invoke() {
		logger.info("*** Start TimeStamp- invoke() ***"
				+ getSystemDateTime().getTime());
		CASEID = todoCase.getId().getIdValue();
		ACCOUNTNUMBER = todoCase.getAccountId().getIdValue();
		// The discom value is the division id of the account entity linked to the case.
		DISCOM = todoCase.getAccountId().getEntity()
				.getDivisionId().getIdValue();
		caseLog = todoCase.getId().getEntity().getLogs();
		// The first log that passes the check supplies the date, and the loop then stops. With no
		// logs, CONFIGURATIONCHANGEDATE keeps its earlier value.
		for (CaseLog log : caseLog) {
			if (log.getLogDateTime().getDate().toString() != null
					|| log.getLogDateTime().getDate().toString() == "") {
				CONFIGURATIONCHANGEDATE = log.getLogDateTime().getDate()
						.toString();
				break;
			}
		}
		String caseType = todoCase.getCaseStatus().fetchIdCaseType().getId()
				.getIdValue().trim();

		// The checks map case types to statuses. For example CR_PDCO gives PDCO and UI_DISC gives
		// MOVETOPDCOBINDER. A type matching none of the checks leaves CONNECTIONSTATUS as it was.
		if (caseType.equalsIgnoreCase("CR_PDCO")) {
			CONNECTIONSTATUS = "PDCO";
		}

		if (caseType.equalsIgnoreCase("CR_TDCO")) {
			CONNECTIONSTATUS = "TDCO";
		}
		if (caseType.equalsIgnoreCase("UI_DISC")) {
			CONNECTIONSTATUS = "MOVETOPDCOBINDER";
		}

		if (caseType.equalsIgnoreCase("RECON")) {
			CONNECTIONSTATUS = "RECON";
		}

		if (caseType.equalsIgnoreCase("AUTORCO")) {
			CONNECTIONSTATUS = "AUTORCO";
		}

		CmCallWS();
		logger.info("*** Een TimeStamp- invoke() ***"
				+ getSystemDateTime().getTime());
	}

	public void CmCallWS() {
		Document responseDoc = null;
		CmCallWS callWs = new CmCallWS();
		// This one id appears in the request body, is passed to the web service call and is saved
		// as a case characteristic.
		String outMessageId = callWs.createOutMessageId();
		// Y becomes F1RT and N becomes XAI, compared case-insensitively after trimming. Any other
		// value is passed on unchanged.
		String processing = getIsRealtime();
		if (processing.trim().equalsIgnoreCase("Y")) {
			processing = "F1RT";
		}
		if (processing.trim().equalsIgnoreCase("N")) {
			processing = "XAI";
		}
		StringBuffer xmlMsg = new StringBuffer();

		xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		xmlMsg.append("xmlns:com=\"http://xmlns.rapdrp.org/Schema/Common/1.0/Common.xsd\"");
		xmlMsg.append(" xmlns:con=\"http://xmlns.rapdrp.org/Schema/Connection/1.0/Connections.xsd\">");
		xmlMsg.append("    \n<soapenv:Header>");
		xmlMsg.append("      <wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">\n");
		xmlMsg.append("         <wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">\n");
		xmlMsg.append("            <wsse:Username>" + userName + "</wsse:Username>");
		xmlMsg.append("            <wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">" + password + "</wsse:Password>");
		xmlMsg.append("         </wsse:UsernameToken>");
		xmlMsg.append("      </wsse:Security>");

		xmlMsg.append("<com:TransactionReference>");
		xmlMsg.append("<com:SourceSystemId>CCB</com:SourceSystemId>");
		xmlMsg.append("<com:TxID>234535</com:TxID>");
		xmlMsg.append("<com:BusinessID>4353</com:BusinessID>");
		xmlMsg.append("</com:TransactionReference>");

		xmlMsg.append("</soapenv:Header>");

		xmlMsg.append("<soapenv:Body>");
		xmlMsg.append("<con:DisConnectionReq>");

		// The body carries the values prepared by invoke. The case id is trimmed here.
		xmlMsg.append("<con:AcctNO>" + ACCOUNTNUMBER + "</con:AcctNO>");
		xmlMsg.append("<con:Discom>" + DISCOM + "</con:Discom>");
		xmlMsg.append("<con:ConnectionStatus>" + CONNECTIONSTATUS + "</con:ConnectionStatus>");
		xmlMsg.append("<con:ConfigurationChangeDate>"+ CONFIGURATIONCHANGEDATE+ "</con:ConfigurationChangeDate>");
		xmlMsg.append("<con:CaseId>" + CASEID.trim() + "</con:CaseId>");
		xmlMsg.append("<con:OutMsgId>" + outMessageId + "</con:OutMsgId>");
		xmlMsg.append(" </con:DisConnectionReq>");
		xmlMsg.append(" </soapenv:Body>");
		xmlMsg.append("</soapenv:Envelope>");
		// The outbound message BO, message type and external system come from the algorithm's
		// parameters and are trimmed before the call.
		responseDoc = callWs.callWebservice(getOutMessagBO().trim(),outMessageId, getOutMessageType().trim(), getExternalSystem().trim(), xmlMsg, processing);
		// The message id is stored under the getCharTypeReq characteristic type before the
		// response is examined, so it is recorded whatever the outcome.
		startChanges();
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("CMUPDCASEBS");
		root.addElement("toDoCaseId").addText(todoCase.getId().getIdValue());
		Element listElement = root.addElement("caseCharacteristic");
		listElement.addElement("characteristicType").addText(this.getCharTypeReq());
		listElement.addElement("characteristicValue").addText(outMessageId);
		BusinessServiceDispatcher.execute(request);
		saveChanges();
		Document doc = null;
		// The service result is the text of the xmlResponse element, which is itself parsed as
		// XML. A parse error is only logged.
		String response = responseDoc.getRootElement().element("xmlResponse").getText();
		try {
			doc = DocumentHelper.parseText(response);
		} catch (DocumentException e) {
			logger.error(e.getMessage());
		}
		if (notNull(response) && notBlank(response)) {
			// The XPath expression finds DisconnectionResponseStatus at any depth in the parsed
			// response.
			String result = doc.valueOf("//DisconnectionResponseStatus");
			if (!isBlankOrNull(result)) {
				logger.info(" Result  " + result);
			}
			// Only SUCCESS, in any letter case, sets GISDISCN to Y. Any other result, blank
			// included, sets it to N, each in its own change unit.
			if (!(isBlankOrNull(result)) && result.equalsIgnoreCase("SUCCESS")) {
				startChanges();
				Document requestDoc = DocumentHelper.createDocument();
				Element rootDoc = requestDoc.addElement("CMUPDCASEBS");
				rootDoc.addElement("toDoCaseId").addText(todoCase.getId().getIdValue());
				Element listElementDoc = rootDoc.addElement("caseCharacteristic");
				listElementDoc.addElement("characteristicType").addText("GISDISCN");
				listElementDoc.addElement("characteristicValue").addText("Y");
				BusinessServiceDispatcher.execute(requestDoc);
				saveChanges();
			} else {
				startChanges();
				Document requestDoc = DocumentHelper.createDocument();
				Element rootDoc = requestDoc.addElement("CMUPDCASEBS");
				rootDoc.addElement("toDoCaseId").addText(todoCase.getId().getIdValue());
				Element listElementDoc = rootDoc.addElement("caseCharacteristic");
				listElementDoc.addElement("characteristicType").addText("GISDISCN");
				listElementDoc.addElement("characteristicValue").addText("N");
				BusinessServiceDispatcher.execute(requestDoc);
				saveChanges();
			}
		}
	}
	}
