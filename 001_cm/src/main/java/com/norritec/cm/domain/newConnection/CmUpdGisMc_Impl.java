/*
 * Sends a to-do case's account, connection and meter details to an external system as a SOAP
 * request and records the outcome on the case. invoke() calls account(), meterInfo() and
 * CmCallWS() in that order. The three share state only through instance fields, so setCase() must
 * run before invoke(), and the web service call reads whatever the first two steps left in those
 * fields. After a call is sent, the outbound message id is written to the case, and then a
 * GISMTRAK flag is written according to the Result element of the reply. Both updates go through
 * the CMUPDCASEBS business service.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.HostSettings;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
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
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;

/**
 * Instance fields carry values from account() and meterInfo() into the request built by
 * CmCallWS(), so one instance holds the state of one case run. A field that no step sets goes into
 * the request as its initial value, such as an empty string.
 */
public class CmUpdGisMc_Impl extends CmUpdGisMc_Gen implements
		EnterStatusAlgorithmSpot {

	Logger logger = LoggerFactory.getLogger(CmUpdGisMc_Impl.class);
	CmCommonBusinessComp_Impl commomBusinessComp;
	private ToDoCase tdCase;
	/**
	 * Both values are read from host settings when the instance is created and default to empty.
	 * CmCallWS() concatenates them as text into the UsernameToken header.
	 */
	private String userName = HostSettings.get("gis.ws.user", "");
	private String password = HostSettings.get("gis.ws.password", "");
	private String accountNo = null;
	private String caseid = "";
	private String discom = "";
	private String connectionStatus = "";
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
	private String NO = "N";
	private String meterRemark = "";
	/**
	 * These fixed literals are sent as the contents of the KVA, KWH, KW, KVAH and PF request
	 * elements; no case or meter data changes them.
	 */
	private final String kva = "KVA";
	private final String kwh = "KWH";
	private final String kw = "KW";
	private final String kvah = "KVAH";
	private final String pf = "PF";
	private String voltage = "";
	private String outmsgid = "";
	private String sealType = "";

	@Override
	public void setCase(ToDoCase toDoCase) {
		// Every later step dereferences tdCase, so this must be called before invoke().
		tdCase = toDoCase;

	}

	/**
	 * This algorithm does not steer the case lifecycle: the next status, transition condition and
	 * auto-transition getters return null, and both status setters ignore their argument.
	 */
	@Override
	public void setNextCaseStatus(CaseStatus caseStatus) {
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
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	@Override
	public void invoke() {
		logger.info("*** Start TimeStamp- invoke() ***"
				+ getSystemDateTime().getTime());
		// account() uses this component for the heir check, so it has to be created before
		// account() runs.
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		account();
		meterInfo();
		CmCallWS();
		logger.info("*** Een TimeStamp- invoke() ***"
				+ getSystemDateTime().getTime());
	}

	/**
	 * Derives the account number, case id, division and connection status from the case. It walks
	 * the case characteristics in iteration order and stops at the first INDF characteristic.
	 */
	protected void account() {
		// This is only the starting value: an NACCTID characteristic met before the first INDF one
		// replaces it with that characteristic's value.
		accountNo = tdCase.getAccountId().getIdValue().trim();
		caseid = tdCase.getId().getIdValue();
		discom = tdCase.getAccountId().getEntity().getDivisionId()
				.getIdValue();
		configChangeDate = getProcessDateTime().getDate();
		for (CaseCharacteristic characteristic : tdCase.getCharacteristics()) {
			String characteristicType = characteristic.getId()
					.getCharacteristicType().getId().getIdValue().trim();
			// NC maps to NEW, and AC, ACLC or LC map to UPDATE. Any other INDF value leaves
			// connectionStatus at its empty initial value, which is then checked before the web
			// service call.
			if (characteristicType.equalsIgnoreCase("INDF")) {
				if (characteristic.getSearchCharacteristicValue()
						.equalsIgnoreCase("NC")) {
					connectionStatus = "NEW";
				} else if (characteristic.getSearchCharacteristicValue()
						.equalsIgnoreCase("AC")
						|| characteristic.getSearchCharacteristicValue()
								.equalsIgnoreCase("ACLC")
						|| characteristic.getSearchCharacteristicValue()
								.equalsIgnoreCase("LC")) {
					connectionStatus = "UPDATE";
					// A true heir flag turns an UPDATE back into NEW. For example, INDF=LC with
					// the flag true sends NEW.
					newHeirType = commomBusinessComp.checkCharOnCaseType(
							getNewHeirType(), tdCase);
					if (newHeirType.isTrue()) {
						connectionStatus = "NEW";
					}
				}
				// Leaving the loop here means any NACCTID characteristic after the INDF one is
				// never read.
				break;
			} else if (characteristicType.equalsIgnoreCase("NACCTID")) {
				accountNo = characteristic.getSearchCharacteristicValue();
			}
		}

	}

	protected void meterInfo() {
		// When no eligible service agreement is found, every meter field, the voltage and the
		// remark keep their initial empty values.
		ServiceAgreement_Id saId = new CmCommonUtilsPreAdt()
				.getEligibleSA(tdCase.getAccountId());
		if (!isNull(saId)) {
			ServiceAgreementServicePoints saSPs = (saId
					.getEntity()).getServicePoints();
			Meter meter = null;

			// Each pass overwrites meter, install date and voltage, so with several service points
			// the last one in iteration order with an installed meter supplies them.
			for (ServiceAgreementServicePoint saSP : saSPs) {
				ServicePoint sp = saSP.getServicePoint();
				MeterConfiguration_Id config = getMeterConfigurationId(sp
						.getId());
				// A service point with no meter history row lacking a removal date has no
				// installed meter and is skipped without touching any field.
				if (isNull(config)) {
					continue;
				}
				meter = config.getEntity().getMeter();
				energyMeterInstlDate = saSP.getStartDateTime().toString();

				// Voltage changes only when this point has a VOLTAGE characteristic, so an earlier
				// point's value survives a later point that has none.
				getSerVicePointChar(sp);
				getRegisterByMeterId(meter);
			}
			// The meter fields are filled only if at least one service point had an installed
			// meter. The serial number fills both the serial and lab number. The badge number is
			// the default seal type until an MSET1 or MSET2 characteristic replaces it, and the
			// status is always A.
			if (meter != null) {
			energyMeterNo = meter.getId().getIdValue();
			energyMeterType = meter.getMeterType().getId().getIdValue();
			energyMeterMake = meter.getModel().getId().getManufacturer()
					.getId().getIdValue();
			energyMeterSerialNo = meter.getSerialNumber();
			energyMeterLabNo = meter.getSerialNumber();
			energyMeterSealType = meter.getBadgeNumber();
			energyMeterStatus = "A";
			MeterCharacteristics meterChar = meter.getCharacteristics();

			// Each match overwrites the field, so if both MSEAL1 and MSEAL2 exist, whichever comes
			// later in iteration order supplies the seal.
			for (MeterCharacteristic mChar : meterChar) {
				String mtrChar = null;
				mtrChar = mChar.getId().getCharacteristicType().getId()
						.getIdValue().trim();
				if (mtrChar.equalsIgnoreCase("MSEAL1")
						|| mtrChar.equalsIgnoreCase("MSEAL2")) {
					energyMeterSeal = mChar.getAdhocCharacteristicValue();
				}
				if (mtrChar.equalsIgnoreCase("MSET1")
						|| mtrChar.equalsIgnoreCase("MSET2")) {
					energyMeterSealType = mChar.getAdhocCharacteristicValue();
				}
				if (mtrChar.equalsIgnoreCase("MCTR")) {
					meterctratio = mChar.getAdhocCharacteristicValue();
				}
				if(mtrChar.equalsIgnoreCase("MTRSLTP")){
					logger.info("Step 14******");
					sealType =mChar.getCharacteristicValue().trim();
				}
			}
			}
			MeterRead_Id meterReadId = null;
			ServicePoint servicePoint = null;
			// This second pass keeps the start meter read of the last service point in set order
			// whose start read exists and resolves to an entity.
			Iterator mtrIter = saId.getEntity()
					.getServicePoints().asSet().iterator();
			while (mtrIter.hasNext()) {
				logger.info("Step 4******");
				ServiceAgreementServicePoint saSp = (ServiceAgreementServicePoint) mtrIter
						.next();
				servicePoint = saSp.getServicePoint();
				logger.info("servicePoint:" + servicePoint);
				logger.info("sp start meter read date:"
						+ saSp.getStartMeterReadId());
				if (saSp.getStartMeterReadId() != null
						&& saSp.getStartMeterReadId().getEntity() != null) {
					logger.info("Step 5******");
					meterReadId = saSp.getStartMeterReadId();
				}
			}

			if (meterReadId != null) {
			meter = meterReadId.getEntity().getMeterConfiguration()
					.getMeter();
				// Every remark with a meter reader remark overwrites meterRemark, so the last one
				// iterated gives the language description sent as ENERGY_MERTER_TAMPER.
				Iterator remarkIter = meterReadId.getEntity()
						.getRemarks().asSet().iterator();
				while (remarkIter.hasNext()) {
					MeterReadRemark remark = (MeterReadRemark) remarkIter.next();
					if (remark.fetchIdMeterReaderRemark() != null
							&& !isNull(remark.fetchIdMeterReaderRemark()))
						meterRemark = remark.fetchIdMeterReaderRemark()
								.fetchLanguageDescription();
				}
			}
		}
	}

	/**
	 * Takes the value of the first characteristic whose trimmed type equals VOLTAGE, ignoring
	 * case, and stops there. It leaves voltage unchanged when there is no match.
	 */
	protected void getSerVicePointChar(ServicePoint sp) {
		ServicePointCharacteristics charPoint = sp.getCharacteristics();

		for (ServicePointCharacteristic characteristic : charPoint) {

			if (characteristic.getId().getCharacteristicType().getId()
					.getIdValue().trim().equalsIgnoreCase("VOLTAGE")) {
				voltage = characteristic.getCharacteristicValue();
				break;

			}
		}
	}

	/**
	 * Lists the CI_REG rows whose mtr_id equals the given meter's id and reads the trimmed UOM_CD
	 * and REG_ID of each row.
	 */
	protected void getRegisterByMeterId(Meter meter) {
		PreparedStatement query = createPreparedStatement("select * from CI_REG reg where reg.mtr_id =:meterId");
		query.bindId("meterId", (StringId) meter.getId());
		List<SQLResultRow> register = query.list();
		for (SQLResultRow reg : register) {
			reg.get("UOM_CD").toString().trim();
			reg.get("REG_ID").toString().trim();
		}

	}

	/**
	 * Finds the meter configuration of the service point's meter history rows whose removal date
	 * is null. Only the first row returned is used, and null is returned when there is none.
	 */
	protected MeterConfiguration_Id getMeterConfigurationId(
			ServicePoint_Id servicePoint_Id) {
		MeterConfiguration_Id meterconfiguration_id = null;
		Query query = createQuery("FROM ServicePointMeterHistory spmh WHERE spmh.removalDateTime IS null AND spmh.servicePoint =:spId");
		query.bindId("spId", (StringId) servicePoint_Id);
		query.addResult("meterConfiguration", "spmh.meterConfiguration");
		MeterConfiguration meterconfiguration = (MeterConfiguration) query
				.firstRow();
		if (meterconfiguration != null) {
			meterconfiguration_id = meterconfiguration.getId();
		}

		return meterconfiguration_id;
	}

	@Override
	public void CmCallWS() {
		String processing = "";
		Document responsedoc = null;
		String missingCaseChar = "Null";
		CmCallWS callws = new CmCallWS();
		String outMessageId = callws.createOutMessageId();
		// The processing mode is F1RT for Y and XAI for N, compared after trimming and ignoring
		// case; any other value is passed on unchanged.
		processing = getIsRealtime();
		if (processing.trim().equalsIgnoreCase("Y")) {
			processing = "F1RT";
		}
		if (processing.trim().equalsIgnoreCase("N")) {
			processing = "XAI";
		}
		// The envelope is assembled by plain concatenation, so each field value is placed between
		// its tags exactly as held. The transaction reference carries fixed values.
		StringBuffer xmlMsg = new StringBuffer();
		xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		xmlMsg.append("xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\"");
		xmlMsg.append("\n xmlns:con=\"http://xmlns.connections.example/Schema/Connection/1.0/Connections.xsd\">");
		xmlMsg.append("<soapenv:Header");
		xmlMsg.append(" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n");
		xmlMsg.append("<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">\n");
		xmlMsg.append("<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">\n");
		xmlMsg.append("<wsse:Username>" + userName + "</wsse:Username>\n");
		xmlMsg.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">"
				+ password + "</wsse:Password>\n");
		xmlMsg.append("</wsse:UsernameToken>\n");
		xmlMsg.append("</wsse:Security>\n");
		xmlMsg.append("<com:TransactionReference xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\"");
		xmlMsg.append(">\n");
		xmlMsg.append("<com:SourceSystemId>CCB</com:SourceSystemId>\n");
		xmlMsg.append("<com:TxID>234535</com:TxID>\n");
		xmlMsg.append("<com:BusinessID>4353</com:BusinessID>\n");
		xmlMsg.append("</com:TransactionReference>\n");
		xmlMsg.append("</soapenv:Header>\n");
		xmlMsg.append("<soapenv:Body>");
		xmlMsg.append("<con:newConnectionMeterDetailsReq>");
		xmlMsg.append("<con:AcctNo>" + accountNo + "</con:AcctNo>");
		xmlMsg.append("<con:Discom>" + discom + "</con:Discom>");
		xmlMsg.append("<con:ConnectionStatus>" + connectionStatus
				+ "</con:ConnectionStatus>");
		xmlMsg.append("<con:ConfigurationChangeDate>" + configChangeDate
				+ "</con:ConfigurationChangeDate>");
		xmlMsg.append("<con:Energy_Meter_No>" + energyMeterNo
				+ "</con:Energy_Meter_No>");
		xmlMsg.append("<con:Energy_Meter_Type>" + energyMeterType
				+ "</con:Energy_Meter_Type>");
		xmlMsg.append("<con:Energy_Meter_Make>" + energyMeterMake
				+ "</con:Energy_Meter_Make>");
		xmlMsg.append("<con:Energy_Meter_Install_Date>" + energyMeterInstlDate
				+ "</con:Energy_Meter_Install_Date>");
		xmlMsg.append("<con:Energy_Meter_Seal>" + energyMeterSeal
				+ "</con:Energy_Meter_Seal>");
		xmlMsg.append("<con:Energy_Meter_Loc>" + energyMeterLoc
				+ "</con:Energy_Meter_Loc>");
		xmlMsg.append("<con:Energy_Meter_Serial_No>" + energyMeterSerialNo
				+ "</con:Energy_Meter_Serial_No>");
		xmlMsg.append("<con:Energy_Meter_Lab_No>" + energyMeterLabNo
				+ "</con:Energy_Meter_Lab_No>");
		xmlMsg.append("<con:Energy_Meter_Seal_Type>" + energyMeterSealType
				+ "</con:Energy_Meter_Seal_Type>");
		xmlMsg.append("<con:Energy_Meter_Status>" + energyMeterStatus
				+ "</con:Energy_Meter_Status>");
		xmlMsg.append("<con:MeterCTRatio>" + meterctratio
				+ "</con:MeterCTRatio>");
		xmlMsg.append("<con:KVA>" + kva + "</con:KVA>");
		xmlMsg.append("<con:KWH>" + kwh + "</con:KWH>");
		xmlMsg.append("<con:KW>" + kw + "</con:KW>");
		xmlMsg.append("<con:KVAH>" + kvah + "</con:KVAH>");
		xmlMsg.append("<con:PF>" + pf + "</con:PF>");
		xmlMsg.append("<con:Metering_Voltage>" + voltage
				+ "</con:Metering_Voltage>");
		xmlMsg.append("<con:CaseId>" + caseid.trim() + "</con:CaseId>");
		xmlMsg.append("<con:OutMsgId>" + outMessageId + "</con:OutMsgId>");
		xmlMsg.append("<con:ENERGY_MERTER_TAMPER>" + meterRemark
				+ "</con:ENERGY_MERTER_TAMPER>");
		xmlMsg.append("<con:ENERGY_METER_SEAL_COND>" + sealType
				+ "</con:ENERGY_METER_SEAL_COND>");
		xmlMsg.append("</con:newConnectionMeterDetailsReq>");
		xmlMsg.append("</soapenv:Body>");
		xmlMsg.append("</soapenv:Envelope>");
		if (notNull(connectionStatus)) {
			missingCaseChar = "INDF CHAR";
		} else if (notNull(discom)) {
			missingCaseChar = "discom";
		} else if (notNull(outMessageId)) {
			missingCaseChar = "outMessageId";
		}

		// The web service is called only when connectionStatus, discom and outMessageId all pass
		// notNull. Otherwise nothing is sent and the case is left unchanged.
		if (notNull(connectionStatus) && notNull(discom) && notNull(outMessageId)) {
			responsedoc = callws.callWebservice(getOutMessageBO().trim(),
					outMessageId, getOutMessageType().trim(),
					getExternalSystem().trim(), xmlMsg, processing);
			// store the outbound message id on the case
			startChanges();
			// The CMUPDCASEBS request holds the case id and a single characteristic whose type
			// comes from getCharTypeReq() and whose value is the outbound message id. It is
			// dispatched between startChanges() and saveChanges().
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("CMUPDCASEBS");
			root.addElement("toDoCaseId").addText(
					tdCase.getId().getIdValue());
			Element listElement = root
					.addElement("caseCharacteristic");
			listElement.addElement("characteristicType").addText(
					getCharTypeReq());
			listElement.addElement("characteristicValue").addText(
					outMessageId);	
			BusinessServiceDispatcher.execute(request);
			saveChanges();
			Document doc = null;
			// The reply's payload is the text of its xmlResponse element. A parse failure is only
			// logged and leaves doc null, so no Result node is found.
			String response = responsedoc.getRootElement()
					.element("xmlResponse").getText();
			try {
				doc = DocumentHelper.parseText(response);
			} catch (DocumentException e) {
				logger.error(e.getMessage());
			}

			// When the response text is blank, no GISMTRAK characteristic is written at all.
			if (notNull(response) && notBlank(response)) {
				Node resultNode = isNull(doc) ? null : doc.selectSingleNode("//Result");
				if (resultNode != null && !isBlankOrNull(resultNode.getText())) {
					logger.info(" Result  "
							+ resultNode.getText());

				}
				String result = resultNode != null ? resultNode.getText() : null;
				// flag the case with the acknowledgement outcome
				if (!isBlankOrNull(result) && result.equalsIgnoreCase("SUCCESS")) {
					// GISMTRAK is set to Y only when the Result text equals SUCCESS, ignoring
					// case.
					startChanges();
						Document requestDoc = DocumentHelper.createDocument();
						Element rootDoc = requestDoc.addElement("CMUPDCASEBS");
						rootDoc.addElement("toDoCaseId").addText(
								tdCase.getId().getIdValue());
						Element listElementDoc = rootDoc
								.addElement("caseCharacteristic");
						listElementDoc.addElement("characteristicType").addText(
								"GISMTRAK");
						listElementDoc.addElement("characteristicValue").addText("Y");
						BusinessServiceDispatcher.execute(requestDoc);
						saveChanges();
							}
						else{
							// Any other outcome writes GISMTRAK as N, including a missing Result
							// node, a blank Result or an unparsable reply.
							startChanges();
								Document requestDoc = DocumentHelper.createDocument();
								Element rootDoc = requestDoc.addElement("CMUPDCASEBS");
								rootDoc.addElement("toDoCaseId").addText(
										tdCase.getId().getIdValue());
								Element listElementDoc = rootDoc
										.addElement("caseCharacteristic");
								listElementDoc.addElement("characteristicType").addText(
										"GISMTRAK");
								listElementDoc.addElement("characteristicValue").addText("N");
								BusinessServiceDispatcher.execute(requestDoc);
								saveChanges();    
						}
						
				}
			}
			}
}
