/*
 * Runs when a to-do case enters a status, and sends the case's connection and meter details to an
 * external web service as a SOAP request. invoke first has account read the case characteristics,
 * then meterInfo collect meter, service point and voltage data from the account's eligible service
 * agreement, and finally CmCallWS build the envelope from the instance fields those steps filled.
 * setCase must run before invoke, since every step reads the case held in tdCase. After the call,
 * the outgoing message id and a Y or N flag of type GISMTRAK are written to the case through the
 * CMUPDCASEBS business service.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.HostSettings;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristics;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristics;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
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
import org.dom4j.Node;

public class CmUpdGisMc_Impl extends CmUpdGisMc_Gen implements EnterStatusAlgorithmSpot {
	Logger logger = LoggerFactory.getLogger(CmUpdGisMc_Impl.class);
	CmCommonBusinessComp_Impl commomBusinessComp;
	/**
	 * The case being processed; setCase sets it and every step of invoke reads it.
	 */
	private ToDoCase tdCase;
	/**
	 * The web service credentials come from host settings and fall back to an empty string when
	 * the setting is absent.
	 */
	private String userName = HostSettings.get("gis.ws.user", "");
	private String password = HostSettings.get("gis.ws.password", "");
	private String accountNo = null;
	private String caseid = "";
	private String discom = "";
	private String connectionStatus = "";
	/**
	 * account fills this from the process date, and it is sent as the configuration change date.
	 */
	private Date configChangeDate = null;
	private Bool newHeirType;
	private String energyMeterNo = "";
	private String energyMeterType = "";
	private String energyMeterMake = "";
	private String energyMeterLoc = "";
	private String energyMeterSerialNo = "";
	private String energyMeterLabNo = "";
	private String energyMeterStatus = "";
	private String energyMeterInstlDate = "";
	private String energyMeterSeal = "";
	private String energyMeterSealType = "";
	private String meterctratio = "";
	/**
	 * The GISMTRAK value written when the reply is not a success.
	 */
	private String NO = "N";
	/**
	 * These fixed texts are sent as they are in the KVA, KWH, KW, KVAH and PF elements; they skip
	 * escapeXml because they hold no XML special characters.
	 */
	private final String kva = "KVA";
	private final String kwh = "KWH";
	private final String kw = "KW";
	private final String kvah = "KVAH";
	private final String pf = "PF";

	private String voltage = "";
	private String outmsgid = "";
	@Override
	public void setCase(ToDoCase caseObject) {
		this.tdCase = caseObject;
	}

	@Override
	public void setNextCaseStatus(CaseStatus arg0) {
	}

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
	public void setCaseOriginalStatus(CaseStatus arg0) {
	}

	@Override
	public void invoke() {

		logger.info("*** Start TimeStamp- invoke() ***" + getSystemDateTime().getTime());
		commomBusinessComp = new CmCommonBusinessComp_Impl();

		// The order matters: account and meterInfo fill the fields that CmCallWS puts in the
		// request, so the call must come last.
		account();
		meterInfo();

		CmCallWS();
		logger.info("*** Een TimeStamp- invoke() ***" + getSystemDateTime().getTime());
	}

	protected void account() {

		System.out.println();
		// The case's account id is trimmed; an NACCTID characteristic read below replaces it.
		accountNo = tdCase.getAccountId().getIdValue().trim();
		caseid = tdCase.getId().getIdValue();
		// The division of the case's account is sent as the discom.
		discom = tdCase.getAccountId().getEntity().getDivisionId().getIdValue();
		configChangeDate = getProcessDateTime().getDate();

		for (CaseCharacteristic characteristic : tdCase.getCharacteristics()) {

			String characteristicType = characteristic.getId().getCharacteristicType().getId().getIdValue().trim();

			// The INDF value picks the connection status: NC gives NEW, and AC, ACLC or LC give
			// UPDATE; any other value leaves the status as it was.
			if (characteristicType.equalsIgnoreCase("INDF")) {

				if (characteristic.getSearchCharacteristicValue().equalsIgnoreCase("NC")) {
					connectionStatus = "NEW";
				} else if (characteristic.getSearchCharacteristicValue().equalsIgnoreCase("AC")
						|| characteristic.getSearchCharacteristicValue().equalsIgnoreCase("ACLC")
						|| characteristic.getSearchCharacteristicValue().equalsIgnoreCase("LC")) {
					connectionStatus = "UPDATE";
				}
			}

			// If there are several NACCTID characteristics, the last one read wins, and its value
			// is not trimmed, unlike the case's account id.
			if (characteristicType.equalsIgnoreCase("NACCTID")) {
				accountNo = characteristic.getSearchCharacteristicValue();
			}
		}
	}

	protected void meterInfo() {

		Meter meter = null;
		// When no eligible agreement is found, every meter field keeps its initial value and the
		// request is still built with those values.
		ServiceAgreement_Id saId = new CmCommonUtilsPreAdt().getEligibleSA(tdCase.getAccountId());
		if (!isNull(saId)) {

			ServiceAgreementServicePoints saSPs = saId.getEntity().getServicePoints();

			// Each pass overwrites the install date, location, voltage and meter. With several
			// service points, the values from the last one with an installed meter are sent.
			for (ServiceAgreementServicePoint saSP : saSPs) {

				ServicePoint sp = saSP.getServicePoint();

				MeterConfiguration_Id config = getMeterConfigurationId(sp.getId());
				// A service point without a currently installed meter adds nothing.
				if (isNull(config)) {
					continue;
				}

				meter = config.getEntity().getMeter();

				// The install date is the start date-time of the agreement's service point link,
				// in text form.
				energyMeterInstlDate = saSP.getStartDateTime().toString();
				energyMeterLoc = sp.getMeterLocationId().getIdValue();
				getSerVicePointChar(sp);
				getRegisterByMeterId(meter);
			}

			// Meter details come only from the last meter found in the loop; if no meter was found
			// they stay empty.
			if (meter != null) {
			energyMeterNo = meter.getId().getIdValue();
			energyMeterType = meter.getMeterType().getId().getIdValue();
			energyMeterMake = meter.getModel().getId().getManufacturer().getId().getIdValue();
			energyMeterSerialNo = meter.getSerialNumber();
			energyMeterLabNo = meter.getSerialNumber();
			// The badge number is the default seal type; an MSET1 or MSET2 characteristic below
			// replaces it.
			energyMeterSealType = meter.getBadgeNumber();
			// Any meter that was found is reported with status A.
			energyMeterStatus = "A";

			MeterCharacteristics meterChar = meter.getCharacteristics();
			for (MeterCharacteristic mChar : meterChar) {
				String mtrChar = null;
				mtrChar = mChar.getId().getCharacteristicType().getId().getIdValue().trim();

				// MSEAL1 and MSEAL2 feed the same field, so when both exist the one read later is
				// sent; MSET1 and MSET2 behave the same way.
				if (mtrChar.equalsIgnoreCase("MSEAL1") || mtrChar.equalsIgnoreCase("MSEAL2"))
					energyMeterSeal = mChar.getAdhocCharacteristicValue();

				if (mtrChar.equalsIgnoreCase("MSET1") || mtrChar.equalsIgnoreCase("MSET2"))
					energyMeterSealType = mChar.getAdhocCharacteristicValue();

				if (mtrChar.equalsIgnoreCase("MCTR"))
					meterctratio = mChar.getAdhocCharacteristicValue();
			}
			}
		}
	}

	/**
	 * Takes the value of the first VOLTAGE characteristic and stops there; if the service point
	 * has none, voltage keeps the value from an earlier service point or its initial empty text.
	 */
	protected void getSerVicePointChar(ServicePoint sp) {

		ServicePointCharacteristics charPoint = sp.getCharacteristics();
		for (ServicePointCharacteristic characteristic : charPoint) {
			if (characteristic.getId().getCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase("VOLTAGE")) {
				voltage = characteristic.getCharacteristicValue();

				break;
			}
		}
	}

	protected void getRegisterByMeterId(Meter meter) {
		// The meter id is bound as a named parameter, not joined into the SQL text.
		PreparedStatement query = createPreparedStatement("select * from CI_REG reg where reg.mtr_id =:meterId");
		query.bindId("meterId", meter.getId());

		List<SQLResultRow> register = query.list();

		for (SQLResultRow reg : register) {
			String unitOfMeasure = reg.get("UOM_CD").toString().trim();
			String registerId = reg.get("REG_ID").toString().trim();

			if (isNull(unitOfMeasure) || isNull(pf) || isNull(registerId))
				continue;

			new CmRegisterDTO(unitOfMeasure, pf, registerId);
		}
	}

	/**
	 * Finds the meter configuration currently installed at the service point, that is, the meter
	 * history row whose removal date-time is null. It returns that configuration's id, or null
	 * when no such row exists; because firstRow is used, only one configuration is taken if
	 * several rows match.
	 */
	protected MeterConfiguration_Id getMeterConfigurationId(ServicePoint_Id servicePoint_Id) {
		MeterConfiguration_Id meterconfiguration_id = null;
		MeterConfiguration meterconfiguration;
		Query query = createQuery(
				"FROM ServicePointMeterHistory spmh " + "WHERE spmh.removalDateTime IS null " + "AND spmh.servicePoint =:spId");
		query.bindId("spId", servicePoint_Id);
		query.addResult("meterConfiguration", "spmh.meterConfiguration");

		meterconfiguration = (MeterConfiguration) query.firstRow();
		if (meterconfiguration != null) {
			meterconfiguration_id = meterconfiguration.getId();
		}

		return meterconfiguration_id;
	}

	public void CmCallWS() {
		Document responseDoc = null;

		String missingCaseChar = "Null";

		CmCallWS callWs = new CmCallWS();
		// The message id is created before the body is built because it is sent in OutMsgId and
		// also stored on the case afterwards.
		String outMessageId = callWs.createOutMessageId();
		// Real-time flag: Y is sent through F1RT, N through XAI
		String processing = this.getIsRealtime();
		// The comparison trims and ignores case, so y or N with spaces around it also match; any
		// other value is passed on unchanged as the processing mode.
		if (processing.trim().equalsIgnoreCase("Y")) {
			processing = "F1RT";
		}
		if (processing.trim().equalsIgnoreCase("N")) {
			processing = "XAI";
		}

		final StringBuffer newConnectionMeterDetails = new StringBuffer();

		newConnectionMeterDetails.append("<soapenv:Envelope xmlns:soapenv=");
		newConnectionMeterDetails.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		newConnectionMeterDetails.append("xmlns:com=\"http://xmlns.connections.example/Schema/Common/1.0/Common.xsd\"");
		newConnectionMeterDetails.append(" xmlns:con=\"http://xmlns.connections.example/Schema/Connection/1.0/Connections.xsd\">");
		// The header carries a WS-Security UsernameToken built from the host-setting credentials,
		// followed by a fixed transaction reference.
		newConnectionMeterDetails.append("\n    <soapenv:Header>");
		newConnectionMeterDetails.append(
				"      <wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">\n");
		newConnectionMeterDetails.append(
				"         <wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">\n");
		newConnectionMeterDetails.append("            <wsse:Username>" + userName + "</wsse:Username>");
		newConnectionMeterDetails.append(
				"            <wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">"
				+ password + "</wsse:Password>");
		newConnectionMeterDetails.append("         </wsse:UsernameToken>");
		newConnectionMeterDetails.append("      </wsse:Security>");

		newConnectionMeterDetails.append("<com:TransactionReference>");
		newConnectionMeterDetails.append("<com:SourceSystemId>CCB</com:SourceSystemId>");
		newConnectionMeterDetails.append("<com:TxID>234535</com:TxID>");
		newConnectionMeterDetails.append("<com:BusinessID>4353</com:BusinessID>");
		newConnectionMeterDetails.append("</com:TransactionReference>");
		newConnectionMeterDetails.append("</soapenv:Header>");

		newConnectionMeterDetails.append("<soapenv:Body>");
		newConnectionMeterDetails.append("<con:newConnectionMeterDetailsReq>"); 

		// Every value taken from the case or the meter goes through escapeXml, so characters such
		// as & or < cannot break the envelope.
		newConnectionMeterDetails.append("<con:AcctNo>" + escapeXml(accountNo) + "</con:AcctNo>");
		newConnectionMeterDetails.append("<con:Discom>" + escapeXml(discom) + "</con:Discom>");
		newConnectionMeterDetails.append("<con:ConnectionStatus>" + escapeXml(connectionStatus) + "</con:ConnectionStatus>");
		newConnectionMeterDetails
				.append("<con:ConfigurationChangeDate>" + escapeXml(configChangeDate) + "</con:ConfigurationChangeDate>");
		newConnectionMeterDetails.append("<con:Energy_Meter_No>" + escapeXml(energyMeterNo) + "</con:Energy_Meter_No>");
		newConnectionMeterDetails.append("<con:Energy_Meter_Type>" + escapeXml(energyMeterType) + "</con:Energy_Meter_Type>");
		newConnectionMeterDetails.append("<con:Energy_Meter_Make>" + escapeXml(energyMeterMake) + "</con:Energy_Meter_Make>");
		newConnectionMeterDetails
				.append("<con:Energy_Meter_Install_Date>" + escapeXml(energyMeterInstlDate) + "</con:Energy_Meter_Install_Date>");
		newConnectionMeterDetails.append("<con:Energy_Meter_Seal>" + escapeXml(energyMeterSeal) + "</con:Energy_Meter_Seal>");
		newConnectionMeterDetails.append("<con:Energy_Meter_Loc>" + escapeXml(energyMeterLoc) + "</con:Energy_Meter_Loc>");
		newConnectionMeterDetails
				.append("<con:Energy_Meter_Serial_No>" + escapeXml(energyMeterSerialNo) + "</con:Energy_Meter_Serial_No>");
		newConnectionMeterDetails.append("<con:Energy_Meter_Lab_No>" + escapeXml(energyMeterLabNo) + "</con:Energy_Meter_Lab_No>");
		newConnectionMeterDetails
				.append("<con:Energy_Meter_Seal_Type>" + escapeXml(energyMeterSealType) + "</con:Energy_Meter_Seal_Type>");
		newConnectionMeterDetails.append("<con:Energy_Meter_Status>" + escapeXml(energyMeterStatus) + "</con:Energy_Meter_Status>");

		newConnectionMeterDetails.append("<con:MeterCTRatio>" + escapeXml(meterctratio) + "</con:MeterCTRatio>");
		newConnectionMeterDetails.append("<con:KVA>" + kva + "</con:KVA>");
		newConnectionMeterDetails.append("<con:KWH>" + kwh + "</con:KWH>");
		newConnectionMeterDetails.append("<con:KW>" + kw + "</con:KW>");
		newConnectionMeterDetails.append("<con:KVAH>" + kvah + "</con:KVAH>");
		newConnectionMeterDetails.append("<con:PF>" + pf + "</con:PF>");
		newConnectionMeterDetails.append("<con:Metering_Voltage>" + escapeXml(voltage) + "</con:Metering_Voltage>");
		newConnectionMeterDetails.append("<con:CaseId>" + escapeXml(caseid.trim()) + "</con:CaseId>");
		newConnectionMeterDetails.append("<con:OutMsgId>" + escapeXml(outMessageId) + "</con:OutMsgId>");
		newConnectionMeterDetails.append("</con:newConnectionMeterDetailsReq>"); 
		newConnectionMeterDetails.append("</soapenv:Body>");
		newConnectionMeterDetails.append("</soapenv:Envelope>");
		if (notNull(connectionStatus)) {
			missingCaseChar = "INDF CHAR";
		} else if (notNull(discom)) {
			missingCaseChar = "discom";
		} else if (notNull(outMessageId)) {
			missingCaseChar = "outMessageId";
		}

		// The service is called only when connection status, discom and message id are all
		// present; otherwise the case gets a missing-characteristic error and nothing is sent or
		// stored.
		if (notNull(connectionStatus)
				&& notNull(discom) && notNull(outMessageId)) {
			// callWebservice receives the request buffer and the processing mode chosen above, and
			// it returns a document whose xmlResponse element holds the reply.
			responseDoc = callWs.callWebservice(getOutMessageBO().trim(), outMessageId, getOutMessageType().trim(),
					getExternalSystem().trim(), newConnectionMeterDetails, processing);
			
			// The message id is saved on the case as a characteristic of the type from
			// getCharTypeReq, in its own startChanges and saveChanges pair, before the reply is
			// examined.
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
			// The reply arrives as XML text inside xmlResponse and is parsed a second time; a
			// parse error is only logged and leaves doc null.
			String response = responseDoc.getRootElement().element("xmlResponse").getText();
			try {
				doc = DocumentHelper.parseText(response);

			} catch (DocumentException e) {
				logger.error(e.getMessage());
			}
			if (notNull(response) && notBlank(response)) {
				Node resultNode = isNull(doc) ? null : doc.selectSingleNode("//Result");
				if (resultNode != null && !isBlankOrNull(resultNode.getText())) {
					logger.info(" Result  " + resultNode.getText());
				}

				String result = resultNode != null ? resultNode.getText() : null;
				
				// A Result of SUCCESS in any letter case sets GISMTRAK to Y. Anything else sets it
				// to N, including a missing Result or a reply that could not be parsed; for
				// example, a Result of FAILED gives N. An empty reply text skips both updates.
				if (!isBlankOrNull(result) && result.equalsIgnoreCase("SUCCESS") ) {
					startChanges();
					Document requestDoc = DocumentHelper.createDocument();
					Element rootDoc = requestDoc.addElement("CMUPDCASEBS");
					rootDoc.addElement("toDoCaseId").addText(tdCase.getId().getIdValue());
					Element listElementDoc = rootDoc.addElement("caseCharacteristic");
					listElementDoc.addElement("characteristicType").addText("GISMTRAK");
					listElementDoc.addElement("characteristicValue").addText("Y");
					BusinessServiceDispatcher.execute(requestDoc);
					saveChanges();
				}else {
					startChanges();
					Document requestDoc = DocumentHelper.createDocument();
					Element rootDoc = requestDoc.addElement("CMUPDCASEBS");
					rootDoc.addElement("toDoCaseId").addText(tdCase.getId().getIdValue());
					Element listElementDoc = rootDoc.addElement("caseCharacteristic");
					listElementDoc.addElement("characteristicType").addText("GISMTRAK");
					listElementDoc.addElement("characteristicValue").addText(NO);
					BusinessServiceDispatcher.execute(requestDoc);
					saveChanges();
				}
			}
		} else {
			// The error names the characteristic chosen in missingCaseChar above.
			addError(MessageRepository.missingCaseChar(missingCaseChar));
		}
	}

	private static String escapeXml(Object value) {
		// String.valueOf sends a Date or any other object through its toString, and it turns null
		// into the text null.
		String text = String.valueOf(value);
		// The ampersand is replaced first so that the entities added by later replacements are not
		// escaped again; for example, a<b&c becomes a&lt;b&amp;c.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

}
