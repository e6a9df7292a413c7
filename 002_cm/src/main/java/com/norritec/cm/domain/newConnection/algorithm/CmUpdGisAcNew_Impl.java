/*
 * Runs as a case enter-status algorithm. invoke first copies the account id, the division, the
 * connection status, the process date and the case id from the case given to setCase. cmCallWS
 * then builds a SOAP disconnection request from those fields, sends it through CmCallWS and writes
 * the results onto the case through the CMUPDCASEBS business service. The outgoing message id is
 * stored under the characteristic type taken from a parameter. A second characteristic, GISDISCN,
 * gets Y when the reply's DisconnectionResponseStatus reads SUCCESS and N otherwise. setCase must
 * be called before invoke, because account dereferences the stored case.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.context.HostSettings;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.util.CmCallWS;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/*
 * Case enter-status algorithm that sends a disconnection request to GIS
 * and records the outcome as case characteristics.
 */
public class CmUpdGisAcNew_Impl extends CmUpdGisAcNew_Gen implements EnterStatusAlgorithmSpot {

	Logger logger = LoggerFactory.getLogger(CmUpdGisAcNew_Impl.class);
	ToDoCase tdCase;

	private String accountNo = null;
	private String discom = "";
	private String configChangeDate = null;
	/**
	 * The web service credentials are read once per instance from host settings and default to
	 * empty when unset.
	 */
	private final String userName = HostSettings.get("gis.ws.user", "");
	private final String password = HostSettings.get("gis.ws.password", "");
	private String caseTypeCd = null;
	private String oldAccountNo = "";
	private String connectionStatus = "";
	private String YES = "Y";
	private String NO = "N";

	private boolean flag = false;
	String caseId = "";
	
	/**
	 * The three status hooks all return null, so this algorithm supplies no next status, no
	 * transition condition and no auto-transition flag.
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

	public void setCase(ToDoCase toDoCase) {
		this.tdCase = toDoCase;

	}

	/**
	 * The original status is accepted but not stored or used.
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	/**
	 * The order matters: account fills the fields that cmCallWS then copies into the request body.
	 */
	public void invoke() {

		logger.info("*** Start TimeStamp- invoke() ***" + getSystemDateTime().getTime());

		account();
		 cmCallWS();

		logger.info("*** Een TimeStamp- invoke() ***" + getSystemDateTime().getTime());

	}

	/*
	 * This method Sets(Gets) Account Details from table.
	 */
	protected void account() {

		// The account id is dereferenced without a check, so a case with no account throws here.
		accountNo = this.tdCase.getAccountId().getIdValue().trim();
		discom = this.tdCase.getAccountId().getEntity().getDivisionId().getIdValue().trim();
		connectionStatus=getConnectionStatus().trim();
		// Only the date part of the process date-time is sent as the configuration change date.
		configChangeDate=getProcessDateTime().getDate().toString();
		caseId = this.tdCase.getId().getIdValue().trim();
		
	}

	/*
	 * This method builds the disconnection request as a SOAP envelope, sends it
	 * through utility Class CmCallWS and stores the response status on the case.
	 */
	public void cmCallWS() {
		Document responseDoc = null;
		String missingCaseChar = "Null";
		CmCallWS callWs = new CmCallWS();
		String outMessageId = callWs.createOutMessageId();
		// Maps the real-time flag to a processing mode, comparing after trimming and ignoring
		// case. Y gives F1RT and N gives XAI, and any other value passes through unchanged.
		String processing = getIsRealTime();
		if (processing.trim().equalsIgnoreCase("Y")) {
			processing = "F1RT";
		}
		if(processing.trim().equalsIgnoreCase("N")) {
			processing = "XAI";
		}

		// The header carries username-token credentials and a fixed transaction reference. The
		// body carries the fields collected by account plus the newly generated out-message id.
		StringBuffer xmlMsg = new StringBuffer();

		xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		xmlMsg.append("xmlns:com=\"http://xmlns.rapdrp.org/Schema/Common/1.0/Common.xsd\"");
		xmlMsg.append("\n xmlns:con=\"http://xmlns.rapdrp.org/Schema/Connection/1.0/Connections.xsd\">");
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
		xmlMsg.append("<com:TxID>234535</com:TxID>");
		xmlMsg.append("<com:BusinessID>4353</com:BusinessID>");
		xmlMsg.append("</com:TransactionReference>");
		xmlMsg.append("</soapenv:Header>");
		xmlMsg.append("<soapenv:Body>");
		xmlMsg.append("<con:DisConnectionReq>");
		xmlMsg.append("<con:AcctNO>" + accountNo + "</con:AcctNO>");
		xmlMsg.append("<con:Discom>" + discom + "</con:Discom>");
		xmlMsg.append("<con:ConnectionStatus>" + connectionStatus + "</con:ConnectionStatus>");
		xmlMsg.append("<con:ConfigurationChangeDate>" + configChangeDate + "</con:ConfigurationChangeDate>");
		xmlMsg.append("<con:CaseId>" + caseId.trim() + "</con:CaseId>");
		xmlMsg.append("<con:OutMsgId>" + outMessageId + "</con:OutMsgId>");
		xmlMsg.append("</con:DisConnectionReq>");
		xmlMsg.append("</soapenv:Body>");
		xmlMsg.append("</soapenv:Envelope>");

		// the password is masked so it never reaches the log
		logger.info("<<<<<<<<<<<<<<REQUEST XML>>>>>>>>>>>>>>" + (password.isEmpty() ? xmlMsg.toString() : xmlMsg.toString().replace(password, "********")));

		if (notNull(discom)) {
			missingCaseChar = "discom";
		}else if(notNull(outMessageId)) {
			missingCaseChar = "outMessageId";
		}
		if ( notNull(connectionStatus) &&
				notNull(discom) && notNull(outMessageId)) {// the webservice is called only when the required values are present

			/*
			 * Calling of webservice and receiving its responseDoc
			 */
			responseDoc = callWs.callWebservice(getOutMessagBO().trim(), outMessageId,
					getOutMessageType().trim(), getExternalSystem().trim(), xmlMsg, processing);

			// The out-message id is written to the case before the reply is examined, so it is
			// stored whatever the reply contains.
			startChanges();

			Document request = DocumentHelper.createDocument();
			Element root2 = request.addElement("CMUPDCASEBS");
			root2.addElement("toDoCaseId").addText(tdCase.getId().getIdValue());
			Element listElement = root2.addElement("caseCharacteristic");

			listElement.addElement("characteristicType").addText(getCharTypeReq());
			listElement.addElement("characteristicValue").addText(outMessageId);

			BusinessServiceDispatcher.execute(request);
			saveChanges();
			
			Document doc = null;
			// The reply holds the real response as text inside an xmlResponse element, and that
			// text is parsed again as its own document. A parse failure is only logged and leaves
			// doc null, and then no GISDISCN value is written.
			String response = responseDoc.getRootElement().element("xmlResponse").getText();

			try {
				doc = DocumentHelper.parseText(response);
			} catch (DocumentException e) {
				logger.error(e.getMessage());
			}
			
			if(notNull(response) && (notBlank(response)) && doc != null) {
				Node statusNode = doc.selectSingleNode("//DisconnectionResponseStatus");
				if (statusNode != null && !isBlankOrNull(statusNode.getText())) {

					logger.info(" Result  " + statusNode.getText());
				}

				// A missing status node becomes an empty result, which falls through to the N
				// branch.
				String result = statusNode == null ? "" : statusNode.getText();

				// The match ignores case. For example, "success" records Y, while "FAILED" or an
				// empty status records N.
				if (!isBlankOrNull(result) && result.equalsIgnoreCase("SUCCESS")) {

					startChanges();

					Document request1 = DocumentHelper.createDocument();
					Element root1 = request1.addElement("CMUPDCASEBS");
					root1.addElement("toDoCaseId").addText(tdCase.getId().getIdValue());
					Element listElement1 = root1.addElement("caseCharacteristic");

					listElement1.addElement("characteristicType").addText("GISDISCN");
					listElement1.addElement("characteristicValue").addText("Y");

					BusinessServiceDispatcher.execute(request1);

					saveChanges();

				} else {
					// Every outcome other than SUCCESS, including a blank one, records GISDISCN as
					// N on the case.
					startChanges();
					Document request1 = DocumentHelper.createDocument();
					Element root1 = request1.addElement("CMUPDCASEBS");
					root1.addElement("toDoCaseId").addText(tdCase.getId().getIdValue());
					Element listElement1 = root1.addElement("caseCharacteristic");

					listElement1.addElement("characteristicType").addText("GISDISCN");
					listElement1.addElement("characteristicValue").addText("N");

					BusinessServiceDispatcher.execute(request1);

					saveChanges();
				}

			
			}
		}
		
		else {
			// The error message names the label held in missingCaseChar, which starts as Null and
			// may be replaced by the checks above.
			addError(MessageRepository.missingCaseChar(missingCaseChar));
		}
	}

}
