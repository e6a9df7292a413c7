/*
 * Runs when a case enters a status. It gathers connection data from the case and from the case's
 * person, account, premise and eligible service agreement, checks that the required values are
 * present, builds a SOAP request and sends it to an external system, then records the outcome on
 * the case as characteristics and a log entry. setCase must be called before invoke, because
 * invoke reads the case from the field that setCase fills. invoke first calls person and
 * fromMasterSA, which calls fromMasterSAGetSP, to fill instance fields with master-data values.
 * The case characteristic loops then overwrite some of those fields, and the request is built only
 * from the fields. Each case update is its own startChanges, business service call and saveChanges
 * sequence.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.context.HostSettings;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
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
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.util.CmCallWS;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * The parameter getters used in invoke (out message type, out message BO, external system,
 * realtime flag and the characteristic type for the out message ID) are inherited from the parent
 * class.
 */
public class CmNcLcNa_Impl extends CmNcLcNa_Gen implements
		EnterStatusAlgorithmSpot {

	/**
	 * Filled by setCase and read throughout invoke and by the update requests.
	 */
	private ToDoCase toDoCase;
	private static final com.norritec.shared.logging.Logger logger = com.norritec.shared.logging.LoggerFactory
			.getLogger(CmNcLcNa_Impl.class);
	/**
	 * Every request value is kept in an instance field that starts as an empty string, so a later
	 * isBlankOrNull check flags any value that no source supplied.
	 */
	Account_Id accountNo = null;
	private String discom = "";
	private String customerName = "";
	private String address = "";
	private String totalWipLoad = "";
	private String sanctionedLoadKw = "";
	private String sanctionedWipLoadKva = "";
	private String sanctionedWipKw = "";
	private String tcon = "";
	private String adjacentKNO = "";
	private String dtNo = "";
	private String poleNo = "";
	private String augment = "";
	private String supplyPhase = "";
	ToDoCase_Id caseId = null;
	private String sdoOffice = "";
	private String conType = "";
	private String connectionStatus = "";
	private String reqLoadKva = "";
	private String division = "";
	private String premiseId = "";
	private String oldAccountNo = "";
	Person person = null;
	PersonIds personIds = null;
	private String personId = "";
	private String fatherName = "";
	private String husbandName = "";
	private String kno = "";
	PersonCharacteristics personChar = null;
	private String configChangeDate = "";
	private String custPanNo = "";
	private String reqLoadKw = "";
	/**
	 * Set true for every NC case, and for LC or ACLC only when a non-blank APLOAD characteristic
	 * is read; while it is false, no request is built or sent.
	 */
	Boolean loadFlag = false;
	private String outMessageIdNa = "";
	private String rfrBack = "";
	private String comment1 = "";
	private String comment2 = "";
	private String comment3 = "";
	private String charval = "";
	private String caseType = "";
	private String customecategory = "";
	/**
	 * Collects the whole SOAP envelope in invoke, which then passes it to callWebservice.
	 */
	private StringBuffer xmlMsg = new StringBuffer();
	/**
	 * The web service credentials are read from host settings when the instance is created and
	 * default to empty strings.
	 */
	final String userName = HostSettings.get("gis.ws.user", "");
	final String password = HostSettings.get("gis.ws.password", "");

	private String isRealtime = "";
	/**
	 * Supplies getWIPLoad, which is looked up for whichever DTGIS value is found.
	 */
	CmCommonBusinessComp_Impl commonObj = new CmCommonBusinessComp_Impl();
	/**
	 * Characteristic type IDs for effective-characteristic lookups: ADJKNO and TCON on the
	 * account, TPHSE and SDO on the premise.
	 */
	CharacteristicType_Id adjKnoChar = new CharacteristicType_Id("ADJKNO");
	CharacteristicType_Id tconChar = new CharacteristicType_Id("TCON");
	CharacteristicType_Id tphaseChar = new CharacteristicType_Id("TPHSE");
	CharacteristicType_Id sdoChar = new CharacteristicType_Id("SDO");
	/**
	 * Becomes TRUE only when the out message type is CMRFROTMSGOT; it makes a COMMENTS value
	 * mandatory and triggers the RFRBCK update after the call.
	 */
	Bool commentReqfalg = Bool.FALSE;
	private String outmsgType = "";
	String substation = "";
	String feeder = "";
	/**
	 * Creates the out message ID and performs the web service call for either channel.
	 */
	CmCallWS callWs = new CmCallWS();



	/**
	 * Always returns null, because invoke never chooses a next case status.
	 */
	public java.lang.String getNextCaseStatus() {
		return null;
	}

	/**
	 * Always returns null, because invoke sets no transition condition.
	 */
	public java.lang.String getNextTransCondition() {
		return null;
	}

	/**
	 * Always returns null rather than TRUE or FALSE.
	 */
	public com.norritec.base.api.datatypes.Bool getShouldAutoTransition() {
		return null;
	}

	/**
	 * Stores the case that invoke reads, so it has to run before invoke.
	 */
	public void setCase(ToDoCase newCase) {
		toDoCase = newCase;
	}

	/**
	 * The original status is ignored, because nothing here depends on it.
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	public void invoke() {

		// Only "Y" and "N" are handled further on; any other value skips the web service call but
		// still runs the out message ID update at the end.
		isRealtime = this.getIsRealtime().toString().trim();
		com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO toDoCaseDto = new ToDoCase_DTO();
		premiseId = toDoCase.getPremiseId().getIdValue().trim();
		accountNo = toDoCase.getAccountId();
		person();
		// The four address lines are joined with no separator; for example, "12 Main St" and
		// "Block B" give "12 Main StBlock B".
		address = toDoCase.fetchPerson().getAddress1()
				.concat(toDoCase.fetchPerson().getAddress2())
				.concat(toDoCase.fetchPerson().getAddress3())
				.concat(toDoCase.fetchPerson().getAddress4());

		if (isNull(toDoCase.fetchAccount().getDivisionId())) {

			addError(MessageRepository.requiredValues("discom"));
		}

		// The account's division becomes the Discom value in the request.
		discom = toDoCase.fetchAccount().getDivisionId().getIdValue().trim();

		configChangeDate = this.getProcessDateTime().getDate().toString();

		// The case ID drives the characteristic loops and fills the case ID tag of the request.
		caseId = toDoCase.getId();
		// Out message type CMRFROTMSGOT sends RFRBCK as "Y" and makes the comment check below
		// apply.
		if (this.getOutMessageType().trim().equalsIgnoreCase("CMRFROTMSGOT")) {
			rfrBack = "Y";
			commentReqfalg = Bool.TRUE;
		}

		// Only the first INDF characteristic counts, because the loop breaks after handling it.
		// Its value chooses the branch below, and fromMasterSA runs here with that value so master
		// data is loaded before the case characteristics overwrite it.
		Iterator<CaseCharacteristic> itr = caseId.getEntity()
				.getCharacteristics().iterator();
		while (itr.hasNext()) {
			CaseCharacteristic caseChar = itr.next();

			if (caseChar.getId().getCharacteristicType().getId().getIdValue()
					.trim().equalsIgnoreCase("INDF")) {

				// The adjacent account number is the foreign-key value of the account's effective
				// ADJKNO characteristic, and stays empty when there is none.
				if (notNull(accountNo.getEntity()
						.getEffectiveCharacteristic(adjKnoChar
								.getEntity()))) {
					adjacentKNO = accountNo.getEntity()
							.getEffectiveCharacteristic(
									adjKnoChar.getEntity())
							.getCharacteristicValueForeignKey1();
				}

				charval = caseChar.getSearchCharacteristicValue();
				fromMasterSA(accountNo, charval);
				if (!notBlank(charval) && !(notNull(charval))) {
					logger.error("Value of Char Type INDF cannot be Null. * ");
				}
				break;
			}
		}
		// INDF "NC" is handled as a new connection, "LC" or "ACLC" as an update, and any other
		// value adds an error; a missing INDF adds its own error.
		if (!isBlankOrNull(charval)) {
			// For NC, loadFlag is always set, so a request goes out as long as the connection
			// status is also set.
			if (charval.equalsIgnoreCase("NC")) {
				caseType = charval;
				connectionStatus = "NEW";
				loadFlag = true;

				// Each matching type overwrites whatever fromMasterSA loaded, so for DTGIS,
				// POLEGIS, FDRGIS, SSGIS and the division taken from SDO the case value wins over
				// the service point value; if a type occurs twice, the last one read wins.
				Iterator<CaseCharacteristic> itr2 = (caseId
						.getEntity()).getCharacteristics().iterator();
				while (itr2.hasNext()) {
					CaseCharacteristic caseChar2 = itr2.next();

					if (caseChar2
							.getId()
							.getCharacteristicType()
							.getId()
							.getIdValue()
							.trim()
							.equalsIgnoreCase("APLOAD")) {
						sanctionedLoadKw = caseChar2
								.getSearchCharacteristicValue().toString()
								.trim();
					} else if (caseChar2.getId().getCharacteristicType()
							.getId().getIdValue().trim()
							.equalsIgnoreCase("TCON")) {
						tcon = caseChar2.getSearchCharacteristicValue()
								.toString().trim();
					} else if (caseChar2
							.getId()
							.getCharacteristicType()
							.getId()
							.getIdValue()
							.trim()
							.equalsIgnoreCase("FDRGIS")) {
						feeder = caseChar2.getSearchCharacteristicValue()
								.toString().trim();
					} else if (caseChar2
							.getId()
							.getCharacteristicType()
							.getId()
							.getIdValue()
							.trim()
							.equalsIgnoreCase("SSGIS")) {
						substation = caseChar2.getSearchCharacteristicValue()
								.toString().trim();
					} else if (caseChar2
							.getId()
							.getCharacteristicType()
							.getId()
							.getIdValue()
							.trim()
							.equalsIgnoreCase("OLDACTOC")) {
						oldAccountNo = caseChar2
								.getSearchCharacteristicValue();
					} else if (caseChar2
							.getId()
							.getCharacteristicType()
							.getId()
							.getIdValue()
							.trim()
							.equalsIgnoreCase("AUGRQD")) {
						augment = caseChar2.getSearchCharacteristicValue()
								.toString().trim();

						// With out message type CMBOQOMTSGOT, Augment becomes "Y" whatever the
						// characteristic holds, but only when an AUGRQD characteristic is present.
						if (this.getOutMessageType().trim()
								.equalsIgnoreCase("CMBOQOMTSGOT")) {
							augment = "Y";
						}

					} else if (caseChar2
							.getId()
							.getCharacteristicType()
							.getId()
							.getIdValue()
							.trim()
							.equalsIgnoreCase("TPHSE")) {
						supplyPhase = caseChar2.getSearchCharacteristicValue()
								.toString().trim();
					} else if (caseChar2
							.getId()
							.getCharacteristicType()
							.getId()
							.getIdValue()
							.trim()
							.equalsIgnoreCase("SDO")) {
						
						sdoOffice = caseChar2.getSearchCharacteristicValue()
								.toString().trim();
						// The SDO value is used as a service point ID, and that service point's
						// DIV characteristic gives the division. If the service point or its DIV
						// value is missing, division keeps the value fromMasterSAGetSP set.
						ServicePoint_Id sdoSP = new ServicePoint_Id(sdoOffice);
						CharacteristicType charType = new CharacteristicType_Id(
								"DIV")
								.getEntity();
						if (notNull(sdoSP.getEntity())) {

							logger.info("SDO FOUND ======================== "
											+ " " + sdoOffice);
							ServicePointCharacteristic sdoCharDiv = (sdoSP
									.getEntity()).getEffectiveCharacteristic(charType);
							if (notNull(sdoCharDiv) && !isBlankOrNull(sdoCharDiv
									.getCharacteristicValueForeignKey1().trim())) {

								logger.info("DIVISION FOUND ======================== "
												+ " "
												+ sdoCharDiv
														.getCharacteristicValueForeignKey1()
														.trim());
								division = sdoCharDiv
										.getCharacteristicValueForeignKey1()
										.trim();

							} else {

								logger.info("DIVISION NOT FOUND ======================== ");

							}

						} else {

							logger.info("SDO NOT FOUND ======================== "
											+ " " + sdoOffice);
						}

					} else if (caseChar2
							.getId()
							.getCharacteristicType()
							.getId()
							.getIdValue()
							.trim()
							.equalsIgnoreCase("LTHT")) {
						conType = caseChar2.getSearchCharacteristicValue()
								.toString().trim();
					} else if (caseChar2
							.getId()
							.getCharacteristicType()
							.getId()
							.getIdValue()
							.trim()
							.equalsIgnoreCase("COMMENTS")) {
						comment1 = caseChar2.getSearchCharacteristicValue()
								.toString().trim();
					} else if (caseChar2
							.getId()
							.getCharacteristicType()
							.getId()
							.getIdValue()
							.trim()
							.equalsIgnoreCase("POLEGIS")) {
						poleNo = caseChar2.getSearchCharacteristicValue()
								.toString().trim();
					} else if (caseChar2
							.getId()
							.getCharacteristicType()
							.getId()
							.getIdValue()
							.trim()
							.equalsIgnoreCase("DTGIS")) {
						dtNo = caseChar2.getSearchCharacteristicValue()
								.toString().trim();
						// The WIP load is looked up again for the case's own DT, replacing the
						// value computed from the service point's DT.
						sanctionedWipKw = commonObj.getWIPLoad(dtNo).toString()
								.trim();

					}

				}

				// After the loop, each required NC value is checked, and the error text names the
				// characteristic type that was missing.
				if (isBlankOrNull(sanctionedLoadKw)) {
					addError(MessageRepository
							.newConErrorInNA("Char Type - sanctionedLoadKw"));
				}
				if (isBlankOrNull(tcon)) {
					addError(MessageRepository.newConErrorInNA("Char Type - TCON"));
				}
				if (isBlankOrNull(dtNo)) {
					addError(MessageRepository
							.newConErrorInNA("Char Type - DTGIS"));
				}
				if (isBlankOrNull(poleNo)) {
					addError(MessageRepository
							.newConErrorInNA("Char Type - POLEGIS"));
				}
				if (isBlankOrNull(conType)) {
					addError(MessageRepository.newConErrorInNA("Char Type - LTHT"));
				}
				if (isBlankOrNull(supplyPhase)) {
					addError(MessageRepository
							.newConErrorInNA("Char Type - TPHSE"));
				}
				if (isBlankOrNull(augment)) {
					addError(MessageRepository
							.newConErrorInNA("Char Type - AUGUMENT"));
				}

				// A comment is required only when commentReqfalg is TRUE, which means message type
				// CMRFROTMSGOT.
				if (commentReqfalg == Bool.TRUE && isBlankOrNull(comment1)) {
					addError(MessageRepository
							.newConErrorInNA("Char Type - Comment Missing"));
				}
				// Feeder and substation pass this check if either the case characteristics or the
				// service point geographic locations supplied them.
				if (isBlankOrNull(feeder) )
					addError(MessageRepository
							.newConErrorInNA("Char Type - FDRGIS"));

				if (isBlankOrNull(substation) )
					addError(MessageRepository
							.newConErrorInNA("Char Type - SSGIS"));

			} else if (charval.equalsIgnoreCase("LC")||charval.equalsIgnoreCase("ACLC")) {
				caseType = charval;
				connectionStatus = "UPDATE";

				if (notNull(accountNo.getEntity()
						.getEffectiveCharacteristic(tconChar
								.getEntity()))) {
					// Unlike ADJKNO, TCON is read as a plain characteristic value, not as a
					// foreign key.
					tcon = accountNo.getEntity()
							.getEffectiveCharacteristic(
									tconChar.getEntity())
							.getCharacteristicValue();
				}

				PremiseCharacteristic tphasePremChar = toDoCase.fetchPremise().getEffectiveCharacteristic(tphaseChar.getEntity());
				if (notNull(tphasePremChar)) {
				supplyPhase = tphasePremChar.fetchCharacteristicValue().fetchIdCharacteristicValue().toString().trim();
				}

				PremiseCharacteristic sdoPremChar = toDoCase.fetchPremise().getEffectiveCharacteristic(sdoChar.getEntity());
				if (notNull(sdoPremChar)) {
				sdoOffice = sdoPremChar.getSearchCharacteristicValue().trim();
				}
	

				// The scan can stop early: a blank APLOAD ends it at once, and it also ends as
				// soon as conType, sdoOffice, supplyPhase, augment, tcon and reqLoadKw are all
				// non-blank.
				Iterator<CaseCharacteristic> itr3 = (caseId
						.getEntity()).getCharacteristics().iterator();
				while (itr3.hasNext()) {
					CaseCharacteristic caseChar3 = itr3.next();
					if (caseChar3
							.getId()
							.getCharacteristicType()
							.getId()
							.getIdValue()
							.trim()
							.equalsIgnoreCase("AUGRQD")) {
						augment = caseChar3.getSearchCharacteristicValue()
								.toString().trim();


						if (this.getOutMessageType().trim()
								.equalsIgnoreCase("CMBOQOMTSGOT")) {
							augment = "Y";
						}
						

					} else if (caseChar3
							.getId()
							.getCharacteristicType()
							.getId()
							.getIdValue()
							.trim()
							.equalsIgnoreCase("LTHT")) {
						conType = caseChar3.getSearchCharacteristicValue()
								.toString().trim();
					} else if (caseChar3
							.getId()
							.getCharacteristicType()
							.getId()
							.getIdValue()
							.trim()
							.equalsIgnoreCase("APLOAD")) {
						// A non-blank APLOAD sets caseType to "LC" even when INDF was "ACLC". For
						// example, INDF "ACLC" with APLOAD "5" sends Case_Type "LC" and
						// Req_Sanct_Load_KW "5".
						reqLoadKw = caseChar3.getSearchCharacteristicValue()
								.toString().trim();
						if (isBlankOrNull(reqLoadKw)) {
							break;
						} else {
							loadFlag = true;

							caseType = "LC";
						}

					}

					else if (caseChar3
							.getId()
							.getCharacteristicType()
							.getId()
							.getIdValue()
							.trim()
							.equalsIgnoreCase("COMMENTS")) {
						comment1 = caseChar3.getSearchCharacteristicValue()
								.toString().trim();
					}
					// This check runs after every characteristic, not only after the last one.
					if (notBlank(conType) && notBlank(sdoOffice)
							&& notBlank(supplyPhase) && notBlank(augment)
							&& notBlank(tcon) && notBlank(reqLoadKw)) {
						break;
					}
				}

				// tcon is required for both LC and ACLC.
				if (isBlankOrNull(tcon)) {
					addError(MessageRepository
							.newConErrorInNA("Char Type - tcon"));
				}

				// reqLoadKw, feeder and substation are required only for LC. For ACLC, a missing
				// APLOAD leaves loadFlag false, so nothing is sent.
				if (charval.equalsIgnoreCase("LC")) {

					if (isBlankOrNull(reqLoadKw)) {
						addError(MessageRepository
								.newConErrorInNA("Char type - reqLoadKw"));
					}
					if (isBlankOrNull(feeder) )
					addError(MessageRepository
						.newConErrorInNA("Char Type - FDRGIS"));

					if (isBlankOrNull(substation) )
						addError(MessageRepository
								.newConErrorInNA("Char Type - SSGIS"));
				}
				
				if (commentReqfalg == Bool.TRUE && isBlankOrNull(comment1)) {
					addError(MessageRepository
							.newConErrorInNA("Char Type - Comment Missing"));
				}

			} else {
				// An INDF value other than NC, LC or ACLC is both logged and reported as an error.
				logger.error("Value of INDF not valid");
				addError(MessageRepository
						.newConErrorInNA("Value of INDF not valid"));

			}
		} else {

			addError(MessageRepository.newConErrorInNA("Char Type - INDF"));

		}

		// Example: INDF "ACLC" with no APLOAD characteristic leaves loadFlag false, so this branch
		// is skipped and only the final message is logged.
		if ((connectionStatus.equalsIgnoreCase("NEW") || connectionStatus
				.equalsIgnoreCase("UPDATE")) && loadFlag) {
			// The ID is created before the XML, because the body carries it in OutMessageID and
			// the end of invoke stores it on the case.
			outMessageIdNa = callWs.createOutMessageId();

			// The envelope holds a WS-Security UsernameToken header with the host-setting
			// credentials, a transaction reference with fixed literal values, and the request
			// body.
			xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
			xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
			xmlMsg.append("xmlns:com=\"http://xmlns.rapdrp.org/Schema/Common/1.0/Common.xsd\"");
			xmlMsg.append("\n xmlns:con=\"http://xmlns.rapdrp.org/Schema/Connection/1.0/Connections.xsd\">");
			xmlMsg.append("<soapenv:Header");
			xmlMsg.append(" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n");

			xmlMsg.append("<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">\n");
			xmlMsg.append("<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">\n");
			xmlMsg.append("<wsse:Username>" + userName + "</wsse:Username>\n");
			xmlMsg.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">"
							+ password + "</wsse:Password>\n");
			xmlMsg.append("</wsse:UsernameToken>\n");
			xmlMsg.append("</wsse:Security>\n");
			xmlMsg.append("<com:TransactionReference xmlns:com=\"http://xmlns.rapdrp.org/Schema/Common/1.0/Common.xsd\"");
			xmlMsg.append(">\n");
			xmlMsg.append("<com:SourceSystemId>CCB</com:SourceSystemId>\n");
			xmlMsg.append("<com:TxID>234535</com:TxID>\n");
			xmlMsg.append("<com:BusinessID>4353</com:BusinessID>\n");
			xmlMsg.append("</com:TransactionReference>\n");
			xmlMsg.append("</soapenv:Header>\n");
			xmlMsg.append("<soapenv:Body>\n");

			xmlMsg.append("<con:newConnectionNAReq>");
			// Text values pass through escapeXml, except the customer name, which sits in a CDATA
			// section and passes through escapeCData instead.
			xmlMsg.append("<con:AcctNo>" + escapeXml(accountNo.getIdValue().trim())
					+ "</con:AcctNo>");
			xmlMsg.append("<con:Discom>" + escapeXml(discom) + "</con:Discom>");
			xmlMsg.append("<con:Cust_name><![CDATA[" + escapeCData(customerName)
					+ "]]></con:Cust_name>");
			xmlMsg.append("<con:Address>" + escapeXml(address) + "</con:Address>");
			// Both KVA sanction fields are sent empty, and Req_Sanct_Load_KVA is always sent as 0.
			xmlMsg.append("<con:Sum_of_Sanction_WIP_Load_KVA></con:Sum_of_Sanction_WIP_Load_KVA>");
			xmlMsg.append(" <con:Sum_of_Sanction_WIP_Load_KWA>" + escapeXml(sanctionedWipKw)
					+ "</con:Sum_of_Sanction_WIP_Load_KWA>");
			xmlMsg.append("<con:Sanct_LOAD_KVA></con:Sanct_LOAD_KVA>");
			xmlMsg.append("<con:Sanct_LOAD_KW>" + escapeXml(sanctionedLoadKw)
					+ "</con:Sanct_LOAD_KW>");
			// The Customer_Category element carries the TCON value.
			xmlMsg.append("<con:Customer_Category>" + escapeXml(tcon)
					+ "</con:Customer_Category>");
			xmlMsg.append("<con:Adj_AccountNo>" + escapeXml(adjacentKNO) + "</con:Adj_AccountNo>");
			xmlMsg.append("<con:DTRGISId>" + escapeXml(dtNo) + "</con:DTRGISId>");
			xmlMsg.append("<con:POLEGISId>" + escapeXml(poleNo) + "</con:POLEGISId>");
			xmlMsg.append("<con:SubstationGISID>" + escapeXml(substation) + "</con:SubstationGISID>");
			xmlMsg.append("<con:FeederGISID>" + escapeXml(feeder) + "</con:FeederGISID>");
			xmlMsg.append("<con:Augment>" + escapeXml(augment) + "</con:Augment>");
			xmlMsg.append("<con:SupplyPhase>" + escapeXml(supplyPhase)
					+ "</con:SupplyPhase>");
			xmlMsg.append("<con:CCB_CaseId>" + escapeXml(caseId.getIdValue().trim())
					+ "</con:CCB_CaseId>");
			xmlMsg.append(" <con:DivisionCode>" + escapeXml(division)
					+ "</con:DivisionCode>");
			xmlMsg.append(" <con:Case_Type>" + escapeXml(caseType) + "</con:Case_Type>");
			xmlMsg.append(" <con:Connection_Type>" + escapeXml(conType)
					+ "</con:Connection_Type>");
			xmlMsg.append(" <con:Req_Sanct_Load_KVA>0</con:Req_Sanct_Load_KVA>");

			xmlMsg.append(" <con:Req_Sanct_Load_KW>" + escapeXml(reqLoadKw)
					+ "</con:Req_Sanct_Load_KW>");
			xmlMsg.append(" <con:OutMessageID>" + escapeXml(outMessageIdNa)
					+ "</con:OutMessageID>");
			xmlMsg.append(" <con:RFRBCK>" + escapeXml(rfrBack) + "</con:RFRBCK>");
			xmlMsg.append(" <con:COMMENT1>" + escapeXml(comment1) + "</con:COMMENT1>");
			// comment2 and comment3 are never assigned in this code, so these elements stay empty.
			xmlMsg.append(" <con:COMMENT2>" + escapeXml(comment2) + "</con:COMMENT2>");
			xmlMsg.append(" <con:COMMENT3>" + escapeXml(comment3) + "</con:COMMENT3>");
			xmlMsg.append("</con:newConnectionNAReq>\n");

			xmlMsg.append("</soapenv:Body>");
			xmlMsg.append("</soapenv:Envelope>");

			// "Y" calls the service with channel "F1RT" and then writes acknowledgements to the
			// case according to the out message type.
			if (isRealtime.equalsIgnoreCase("Y")) {
				// The returned document's root has an xmlResponse element whose text is itself
				// XML, so it is parsed a second time to read Result and DTRLoading.
				Document responseDoc = callWs.callWebservice(this
						.getOutMessageBO().trim(), outMessageIdNa, this
						.getOutMessageType().trim(), this.getExternalSystem()
						.trim(), xmlMsg, "F1RT");
				// For CMLFCOTMSGOT, ACKLFC is set to "Y" when Result equals SUCCESS, ignoring
				// case, and to "N" otherwise; DTLOAD is also stored when DTRLoading is non-blank.
				if (this.getOutMessageType().trim()
						.equalsIgnoreCase("CMLFCOTMSGOT")) {
					String response = responseDoc.getRootElement()
							.element("xmlResponse").getText();
					Document doc = null;
					try {
						doc = DocumentHelper.parseText(response);
					} catch (DocumentException e) {
						System.out.println(e.getMessage());
					}

					if (notNull(response) && notBlank(response)) {
						logger.info(" Result  "
								+ doc.selectSingleNode("//Result").getText());
						if (notNull(doc.selectSingleNode("//DTRLoading")) && !isBlankOrNull(doc.selectSingleNode("//DTRLoading")
								.getText())) {
							logger.info(" DTR Loading  "
									+ doc.selectSingleNode("//DTRLoading")
											.getText());
						}

						String result = doc.selectSingleNode("//Result")
								.getText();
						// dtrLoad is empty when the node is absent, and in that case the DTLOAD
						// update is skipped.
						String dtrLoad = notNull(doc.selectSingleNode("//DTRLoading")) ? doc.selectSingleNode("//DTRLoading")
								.getText() : "";
						if (!isBlankOrNull(result)
								&& result.equalsIgnoreCase("SUCCESS")) {

							// Each characteristic update builds a CMUPDCASEBS request holding the
							// case ID and one characteristic type and value pair, dispatches it,
							// and saves it as its own unit.
							startChanges();
							Document request = DocumentHelper.createDocument();
							Element root = request.addElement("CMUPDCASEBS");
							root.addElement("toDoCaseId").addText(
									toDoCase.getId().getIdValue());
							Element listElement = root
									.addElement("caseCharacteristic");
							listElement.addElement("characteristicType").addText(
									"ACKLFC");
							listElement.addElement("characteristicValue")
									.addText("Y");
							BusinessServiceDispatcher.execute(request);
							saveChanges();

							if (!isBlankOrNull(dtrLoad)) {

								startChanges();
								Document request1 = DocumentHelper
										.createDocument();
								Element root1 = request1
										.addElement("CMUPDCASEBS");
								root1.addElement("toDoCaseId").addText(
										toDoCase.getId().getIdValue());
								Element listElement1 = root1
										.addElement("caseCharacteristic");
								listElement1
										.addElement("characteristicType")
										.addText("DTLOAD");
								listElement1.addElement("characteristicValue")
										.addText(dtrLoad);
								BusinessServiceDispatcher.execute(request1);
								saveChanges();
							}

						} else {

							startChanges();
							Document request = DocumentHelper.createDocument();
							Element root = request.addElement("CMUPDCASEBS");
							root.addElement("toDoCaseId").addText(
									toDoCase.getId().getIdValue());
							Element listElement = root
									.addElement("caseCharacteristic");
							listElement.addElement("characteristicType").addText(
									"ACKLFC");
							listElement.addElement("characteristicValue")
									.addText("N");
							BusinessServiceDispatcher.execute(request);
							saveChanges();

						}
					}

				}

				// This is a separate if rather than else-if, but it tests a different message
				// type, so at most one of the two blocks runs.
				if (this.getOutMessageType().trim()
						.equalsIgnoreCase("CMRFROTMSGOT")) {
					String response = responseDoc.getRootElement()
							.element("xmlResponse").getText();

					Document doc = null;
					try {
						doc = DocumentHelper.parseText(response);
					} catch (DocumentException e) {
						logger.info(e.getMessage());
					}

					// A failure while writing RFRBCK is only logged, so the ACKRFR update and the
					// case log still go ahead.
					try {
						
						// This is TRUE whenever this block runs, because both tests come from the
						// same out message type.
						if (commentReqfalg.isTrue()) {

							startChanges();
							Document request = DocumentHelper.createDocument();
							Element root = request.addElement("CMUPDCASEBS");
							root.addElement("toDoCaseId").addText(
									toDoCase.getId().getIdValue());
							Element listElement = root
									.addElement("caseCharacteristic");
							listElement.addElement("characteristicType").addText(
									"RFRBCK");
							listElement.addElement("characteristicValue")
									.addText("Y");
							BusinessServiceDispatcher.execute(request);
							saveChanges();
						}
					} catch (Exception e) {
						logger.info(e.getMessage());
						logger.info(e);
					}

					if (notNull(response) && notBlank(response)) {
						logger.info(" Result  "
								+ doc.selectSingleNode("//Result").getText());

						String result = doc.selectSingleNode("//Result")
								.getText();
						// ACKRFR is set to "Y" only for a SUCCESS result; any other result,
						// including a blank one, writes "N".
						if (!isBlankOrNull(result)
								&& result.equalsIgnoreCase("SUCCESS")) {

							startChanges();
							Document request = DocumentHelper.createDocument();
							Element root = request.addElement("CMUPDCASEBS");
							root.addElement("toDoCaseId").addText(
									toDoCase.getId().getIdValue());
							Element listElement = root
									.addElement("caseCharacteristic");
							listElement.addElement("characteristicType").addText(
									"ACKRFR");
							listElement.addElement("characteristicValue")
									.addText("Y");
							BusinessServiceDispatcher.execute(request);
							saveChanges();
						} else {

							startChanges();
							Document request = DocumentHelper.createDocument();
							Element root = request.addElement("CMUPDCASEBS");
							root.addElement("toDoCaseId").addText(
									toDoCase.getId().getIdValue());
							Element listElement = root
									.addElement("caseCharacteristic");
							listElement.addElement("characteristicType").addText(
									"ACKRFR");
							listElement.addElement("characteristicValue")
									.addText("N");
							BusinessServiceDispatcher.execute(request);
							saveChanges();

						}
					}

					// The log text combines the comment with the ID; for example, comment "Check
					// DT" and ID "123" produce "REFER-BACK: Check DT OUTMESSAGE ID : 123".
					createCaseLog(
							toDoCase,
							comment1.concat(" OUTMESSAGE ID : " + outMessageIdNa));

				}
				this.saveChanges();

				logger.info("Changes Saved " + outMessageIdNa
						+ " : Out_Message_Id Created for Type : "
						+ this.getOutMessageType().trim() + "Using FIRT");
			} else if (isRealtime.equalsIgnoreCase("N")) {

				// "N" sends through channel "XAI". Here the reply is only logged, and no
				// acknowledgement characteristic is written.
				Document responseDoc = callWs.callWebservice(this
						.getOutMessageBO().trim(), outMessageIdNa, this
						.getOutMessageType().trim(), this.getExternalSystem()
						.trim(), xmlMsg, "XAI");
				if (this.getOutMessageType().trim()
						.equalsIgnoreCase("CMLFCOTMSGOT")) {
					String response = responseDoc.getRootElement()
							.element("xmlResponse").getText();
					Document doc = null;
					try {
						doc = DocumentHelper.parseText(response);
					} catch (DocumentException e) {
						logger.error(e.getMessage());
					}

					if (notNull(response) && notBlank(response)) {

						logger.info(" Result  "
								+ doc.selectSingleNode("//Result").getText());
						if (notNull(doc.selectSingleNode("//DTRLoading")) && !isBlankOrNull(doc.selectSingleNode("//DTRLoading")
								.getText())) {
							logger.info(" DTR Loading  "
									+ doc.selectSingleNode("//DTRLoading")
											.getText());
						}

					}

				}

				this.saveChanges();

				logger.info("Changes Saved " + outMessageIdNa
						+ " : Out_Message_Id Created for Type : "
						+ this.getOutMessageType().trim() + " Using MPL");

			} else {

				logger.error("Only Y or N values to be entered in Soft Parameter isRealtime.");
			}

			// Whatever the realtime flag, the out message ID is stored under the characteristic
			// type named by the algorithm parameter, when that parameter is set.
			if (notNull(this.getCharTypeReq())) {
				if(notNull(outMessageIdNa)){

				startChanges();
				Document request = DocumentHelper.createDocument();
				Element root = request.addElement("CMUPDCASEBS");
				root.addElement("toDoCaseId").addText(
						toDoCase.getId().getIdValue());
				Element listElement = root.addElement("caseCharacteristic");
				listElement.addElement("characteristicType").addText(
						getCharTypeReq());
				listElement.addElement("characteristicValue").addText(
						outMessageIdNa);
				BusinessServiceDispatcher.execute(request);
				saveChanges();
			} else {
				
				logger.error("Unable to create outmessage Id using CallWs");
				
			}
				

			}

		}

		else

		{
			// Reached when no connection status was set, or when loadFlag stayed false.
			logger.error(" CC&B will not send any request to external system for this case.");
		}

	}

	/**
	 * Ampersand is replaced first so the entities added afterwards are not escaped again. For
	 * example, "a<b & c" becomes "a&lt;b &amp; c".
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

	/**
	 * A literal "]]>" would close the CDATA section early, so it is split across two sections. For
	 * example, "a]]>b" becomes "a]]]]><![CDATA[>b", which a parser reads back as "a]]>b".
	 */
	private static String escapeCData(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("]]>", "]]]]><![CDATA[>");
	}

	/**
	 * Appends a USER_DETAILS log entry with the current system time, the active user and the
	 * case's current status, then saves it.
	 */
	private void createCaseLog(ToDoCase toDoCase, String comment) {

		ToDoCaseLogs toDoCaseLogs = toDoCase.getLogs();
		Iterator caseLogIterator = toDoCaseLogs.iterator();
		CaseLog caseLogs = null;

		// the new log entry follows the last existing one
		while (caseLogIterator.hasNext()) {
			caseLogs = (CaseLog) caseLogIterator.next();
		}

		CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
		// The new sequence is the last iterated entry's sequence plus one; for example, 30 becomes
		// 31.
		BigInteger sequence = caseLogs.getId().getSequence()
				.add(BigInteger.ONE);
		CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, sequence);
		caseLogDto.setId(caseLogId);
		caseLogDto.setLogDateTime(this.getSystemDateTime());
		caseLogDto.setUserId(this.getActiveContextUser().getId());
		caseLogDto.setCaseStatusId(toDoCase.getCaseStatus().getId());
		caseLogDto.setLogType(CaseLogTypeLookup.constants.USER_DETAILS);
		caseLogDto.setLongDescription("REFER-BACK: " + comment);
		toDoCase.getLogs().add(caseLogDto, sequence);
		this.saveChanges();

	}

	/**
	 * Loads defaults from the account's eligible service agreement, found by CmCommonUtilsPreAdt,
	 * and does nothing when there is none. The contract term with bill factor KW sets
	 * sanctionedLoadKw only for LC and ACLC; NC takes that value from the APLOAD case
	 * characteristic. It then calls fromMasterSAGetSP for the service point values.
	 */
	protected void fromMasterSA(Account_Id accounNo, String charval) {
		logger.info("*** Start TimeStamp- fromMasterSA() ***"
				+ getSystemDateTime().getTime());
		String contractDemand = null;
		ServiceAgreement_Id saId = new CmCommonUtilsPreAdt()
				.getEligibleSA(accounNo);
		if (!isNull(saId)) {
			Query bfQuery = null;
			// Selects every contract term of this service agreement, with the ID bound as a
			// parameter.
			bfQuery = this
					.createQuery("from ServiceAgreementContractTerm sac where sac.id.serviceAgreement=:saId");
			bfQuery.bindId("saId", saId);
			List<ServiceAgreementContractTerm> serviceOBJ = bfQuery.list();
			for (ServiceAgreementContractTerm sacq : serviceOBJ) {
				if ((sacq.getId().getBillFactor().getId().getIdValue())
						.trim().equalsIgnoreCase("CD")) {
					contractDemand = sacq.getValue().toString();

				}
				if ((sacq.getId().getBillFactor().getId().getIdValue().trim()
						.equalsIgnoreCase("KW"))
						&& (charval.equalsIgnoreCase("LC")||charval.equalsIgnoreCase("ACLC"))) {
					sanctionedLoadKw = sacq.getValue().toString();

				}

			}

			fromMasterSAGetSP(saId);

		}
	}

	/**
	 * Fills caseId, the person fields, the KNO person ID and customerName, all before invoke
	 * builds the address.
	 */
	protected void person() {
		caseId = toDoCase.getId();
		person = toDoCase.getPersonId().getEntity();
		personId = person.getId().getIdValue();

		personIds = person.getIds();
		for (PersonId perId : personIds) {

			if (perId.getId().getIdType().getId().getIdValue().trim()
					.equalsIgnoreCase("KNO")) {
				kno = perId.getPersonIdNumber();

			}

		}

		customerName = person.getPersonPrimaryName();
		personChar = person.getCharacteristics();
		for (PersonCharacteristic pChar : personChar) {
			// Only characteristics that belong to this same person are read, for the FATHERNM and
			// HUSBANNM ad hoc values.
			if (!isNull(pChar)
					&& person.getId().getIdValue().equals(pChar.getId().getPerson()
							.getId().getIdValue())) {
				if (pChar.fetchIdCharacteristicType().getId().getIdValue()
						.trim().equalsIgnoreCase("FATHERNM")) {
					fatherName = pChar.getAdhocCharacteristicValue();
				}
				if (pChar.fetchIdCharacteristicType().getId().getIdValue()
						.trim().equalsIgnoreCase("HUSBANNM")) {
					husbandName = pChar.getAdhocCharacteristicValue();
				}
			}

		}

	}

	/**
	 * For each service point on the agreement, reads the DIV characteristic into division and the
	 * DTGIS, POLEGIS, FDRGIS and SSGIS geographic values into their fields. A later service point
	 * overwrites values from an earlier one, and each DTGIS found also refreshes the WIP load.
	 */
	protected void fromMasterSAGetSP(ServiceAgreement_Id agreement_Id) {

		ServiceAgreementServicePoints saSPs = (agreement_Id
				.getEntity()).getServicePoints();
		for (ServiceAgreementServicePoint saSP : saSPs) {
			ServicePoint sp = saSP.getServicePoint();
			ServicePointCharacteristics spChar = sp.getCharacteristics();
			for (ServicePointCharacteristic spchar : spChar) {

				if (spchar.getId().getCharacteristicType().getId()
						.getIdValue().trim().equalsIgnoreCase("DIV")) {

					division = spchar.getCharacteristicValueForeignKey1()
							.trim();

				}
			}
			ServicePointGeographicLocations locations = sp
					.getGeographicLocations();
			for (ServicePointGeographicLocation location : locations) {
				if (location.getId().getGeographicType().getId().getIdValue()
						.trim().equalsIgnoreCase("DTGIS")) {
					dtNo = location.getGeographicValue();
					sanctionedWipKw = commonObj.getWIPLoad(dtNo).toString()
							.trim();
				}

				if (location.getId().getGeographicType().getId().getIdValue()
						.trim().equalsIgnoreCase("POLEGIS")) {
					poleNo = location.getGeographicValue();

				}

				if (location.getId().getGeographicType().getId().getIdValue()
						.trim().equalsIgnoreCase("FDRGIS")) {
					feeder = location.getGeographicValue();

				}
				
				if (location.getId().getGeographicType().getId().getIdValue()
						.trim().equalsIgnoreCase("SSGIS")) {
					substation = location.getGeographicValue();

				}

			}

		}

	}

}
