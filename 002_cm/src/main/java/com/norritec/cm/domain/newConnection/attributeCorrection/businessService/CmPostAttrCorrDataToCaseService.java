/*
 * Turns an attribute correction into an open to-do case whose body is an XML string of old and new
 * values, and stores that XML in an attribute-correction record keyed by the case id. change()
 * refuses temporary-connection accounts except for the EXDT and EXEX attributes, and dispatches by
 * attribute type to the personal, technical or commercial handler. Each handler serialises rows of
 * the request with XStream and calls createCase, which refuses duplicate open cases and writes the
 * case and its first log. Handlers and helpers share state through instance fields, and errors go
 * into tempRoot, which read() returns.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicTypeValues;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.StatusConditionLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseLogs;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.attributeCorrection.bussComp.CmAttrCorrBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.attributeCorrection.maintenanceObj.AttributeCorrectionData_DTO;
import com.norritec.cm.domain.newConnection.attributeCorrection.maintenanceObj.AttributeCorrectionData_Id;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.thoughtworks.xstream.XStream;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * STRUCTURE, createQuery, createPreparedStatement, addError and the null and blank checks are not
 * declared here, so they come from CmPostAttrCorrDataToCaseService_Gen or its ancestors. All
 * request state is kept in instance fields, so what one change call leaves in them is what the
 * following read returns.
 */
public class CmPostAttrCorrDataToCaseService extends CmPostAttrCorrDataToCaseService_Gen {

	private final static Logger logger = LoggerFactory.getLogger(CmPostAttrCorrDataToCaseService.class);
	DataElement returnValFromService = null;
	/**
	 * Filled by getDataForValidation from the first two correction rows and checked by ValidateUI.
	 * Each is set only when its row is present, so a value from an earlier call on the same
	 * instance can remain.
	 */
	String mtrSerialNoNew = null;
	String mtrSerialNoOld = null;
	String mtrMakeNew = null;
	String mtrMakeOld = null;
	String badgeNbrNew = null;
	String badgeNbrOld = null;
	/**
	 * flagDIgit starts true and is cleared by validateDigit when a new digit count is too small;
	 * flag is cleared by ValidateUI when a matching meter already exists. The technical handler
	 * returns the cleared flag, which is false, without creating a case. No method here sets
	 * either back to true.
	 */
	boolean flagDIgit = true;
	boolean flag = true;
	/**
	 * Response element built fresh by change with MTRL_FLG set to Y. It receives CASE_ID on
	 * success or CM_ERROR_CD from whichever check failed, and read() hands it back. It is null
	 * until change runs, and the helpers that write to it rely on change having created it.
	 */
	DataElement tempRoot = null;

	Map<String, String> regMap = new HashMap<String, String>();
	ItemList<DataElement> regList = null;
	ItemList<DataElement> regListXml = null;
	/**
	 * Re-pointed at rootElement's list_CM_ATT_CORR_LIST_XML list just before each serialisation,
	 * so it reflects whatever the list builders added during the same call.
	 */
	ItemList<DataElement> attCorrListXml = null;
	ItemList<DataElement> mtrCharList = null;
	ItemList<DataElement> spCharList = null;
	ItemList<DataElement> premCharList = null;
	ItemList<DataElement> equipmntList = null;
	ItemList<DataElement> dataList = null;
	/**
	 * Session captured when the instance is built; change wraps all handler work between its
	 * startChanges and saveChanges calls.
	 */
	private Session initialSession = SessionHolder.getSession();

	private Account_Id acctId = null;
	private String attributeType = null;
	private String attributeName = null;
	private String oldVal = null;
	/**
	 * oldVal and newVal hold the last correction row read by getDataFromList. newVal is also
	 * written by getDataFromEqpList and by the MRC and CORT handlers. The MTR_CONFIG branch
	 * compares newVal with the allowed configuration type, so getDataFromList must run before that
	 * comparison.
	 */
	private String newVal = null;
	/**
	 * Case created by the current request. Each handler sets it to null first, so an id left from
	 * an earlier call is not reported as CASE_ID when no case is made.
	 */
	private ToDoCase_Id caseId = null;
	/**
	 * XML body handed to createCase and copied into the attribute-correction record by
	 * saveAttrCorrDataInEntity.
	 */
	private String caseCLOB = null;
	private ServicePoint_Id spId = null;
	private Meter_Id meterId = null;
	private MeterConfiguration_Id meterConfigId = null;

	/**
	 * Holds the XML-bound lists list_CM_ATT_CORR_LIST_XML and list_CM_REG_LIST_XML; the list
	 * builders add rows to them and the handlers read them back by name before serialising.
	 */
	DataElement rootElement = new DataElement();
	DataElement getRegListElement = null;
	DataElement getEqpListElement = null;

	/**
	 * Attribute codes compared with the request's CM_ATTR_NAME and CM_ATTR_TYPE; getMapValues maps
	 * most of the name codes to the names written into the XML.
	 */
	private static String LD_PHS_VOL_USGTYP_BILOPT = "LPVU";
	private static String CT_EQUIPMENT = "CTE";
	private static String PT_EQUIPMENT = "PTE";
	private static String LTCT_EQUIPMENT = "LTCT";
	private static String INTERPOSING_CTR = "ICTR";
	private static String SUMMATION_CTR = "SCTR";
	private static String LINE_CT = "LCT";
	private static String LINE_PT = "LPT";
	private static String DIAL_CT = "DCT";
	private static String DIAL_PT = "DPT";
	private static String MF = "MF";
	private static String MTR_CONFIG = "MC";
	private static String MTR_SERIAL_NUM = "MSN";
	private static String MTR_MAKE = "MMM";
	private static String MTR_BADGE_NUM = "MBN";
	private static String MTR_PROTOCOL = "MPRO";
	private static String MTR_DGTS = "MD";
	private static String ATTR_TYP_PERSONAL = "PERSONAL";
	private static String ATTR_TYP_TECH = "TECHNICAL";
	private static String ATTR_TYP_COMM = "COMMERCIAL";
	private static String ADDRESS = "AD";
	private static String METER_VOLT = "MTV";
	private static String MTAX = "MT";
	private static String MTR_RNT_MTYPE = "MRC";
	private static String SOLAR_RBT = "SRD";
	private static String CAP_INST = "CI";
	private static String GOVT_CON = "GC";
	private static String NUM_PLUGS_AP = "NPA";
	private static String WOMEN_RBT = "WRD";
	private static String BUC_CON = "BLDC";
	private static String IND_FD = "INFD";
	private static String HSIIDC_CON = "HSIC";
	private static String EX_DATE = "EXDT";
	private static String EXTN_EXDT = "EXEX";
	private static String OPT_TOU = "OPTU";
	private static String COURT_CASE = "CORT";
	private static String GREEN_ENERGY = "GREN";
	private static String PROPERTY_ID = "PROP";

	private static String CHQUE_DISHNR = "CD";
	private static String PEAK_LD_EXC_CHRG = "PLE";
	private static String FORCE_AVG_KWH = "FAW";
	private static String FORCE_AVG_KVAH = "FAV";
	private static String CONT_DMD = "CDD";

	private static String MTR_SEC = "MS";
	private static String ADVANCE_CONS_SEC = "SD";

	/**
	 * comValue receives the new value of the first and third rows in the MRC and CORT builders;
	 * only those two builders write it.
	 */
	String mTypeValue = "";
	String comValue = "";
	boolean binderTransiFlg = false;
	/**
	 * Set to true by both duplicate-case checks and by validateBillSeg when a case must not be
	 * created. No method sets it back to false, and both duplicate checks return this field.
	 */
	boolean openCaseFlg = false;
	private static String DU = "DU";
	/**
	 * Static and shared by every instance. getMapValues refills it with the same pairs on each
	 * change call, and the builders look up attribute codes in it to get the names written as
	 * CM_ATTR_NAME and DESCR.
	 */
	private static Map<String, String> attCorrDataMap = new HashMap<String, String>();

	/**
	 * Created when the instance is built, under the same name that the handlers later read with
	 * rootElement.getList. getDataFromList, the address, validation, capacitor, MRC, CORT and
	 * load-phase builders add their rows to it.
	 */
	ItemList<DataElement> ItemListAttCorrXMl = rootElement.newList(
			STRUCTURE.list_CM_ATT_CORR_LIST_XML.name);
	String attNewVal = "";

	/**
	 * Returns the tempRoot built by the preceding change call, carrying CASE_ID or CM_ERROR_CD;
	 * before any change call it returns null.
	 */
	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {

		logger.info("****Read method ******");
		returnValFromService = tempRoot;
		return returnValFromService;
	}

	/**
	 * Entry point for one correction request. It reads the identifiers, decides whether the
	 * account may get a case, runs the handler for the attribute type and saves the session on the
	 * two paths that reach a handler.
	 */
	protected void change(DataElement item) throws ApplicationError {
		try {

			logger.info("**Start change ***");
			attributeType = item.get(STRUCTURE.CM_ATTR_TYPE);
			attributeName = item.get(STRUCTURE.CM_ATTR_NAME);

			logger.info("attributeType ***" + attributeType);
			logger.info("attributeName ***" + attributeName);

			// Each id is built from the request's string, and its entity is loaded only where a
			// branch calls getEntity, e.g. meterConfigId in the MTR_CONFIG and digit paths.
			acctId = new Account_Id(item.get(STRUCTURE.ACCT_ID));
			meterId = new Meter_Id(item.get(STRUCTURE.MTR_ID));
			spId = new ServicePoint_Id(item.get(STRUCTURE.SP_ID));
			meterConfigId = new MeterConfiguration_Id(
					item.get(STRUCTURE.MTR_CONFIG_ID));
			tempRoot = new DataElement();
			tempRoot.put(STRUCTURE.MTRL_FLG, "Y");
			// Fills the static name map before any handler runs, because every list builder reads
			// attCorrDataMap.
			getMapValues();
			initialSession.startChanges();
			// validataAccountTemp returns true only for a temporary-connection account whose
			// master agreement also has a temporary rate schedule. Other accounts go through all
			// three type checks below; at most one matches, since each compares the same
			// attributeType with a different string.
			if (!validataAccountTemp(acctId)) {
				if (notNull(attributeType)
						&& attributeType.equals(ATTR_TYP_PERSONAL)) {
					if (handlePersonalAttributeCorrection(attributeType,
							attributeName, item, acctId)) {
						// Only a handler that reports a created case passes its id back, trimmed,
						// through tempRoot.
						if (notNull(caseId))
							tempRoot.put(STRUCTURE.CASE_ID,
									caseId.getIdValue().trim());
					}
				}

				if (notNull(attributeType)
						&& attributeType.equals(ATTR_TYP_TECH)) {
					if (handleTechnicalAttributeCorrection(attributeType,
							attributeName, item, acctId)) {
						if (notNull(caseId))
							tempRoot.put(STRUCTURE.CASE_ID,
									caseId.getIdValue().trim());
					}
				}
				if (notNull(attributeType)
						&& attributeType.equals(ATTR_TYP_COMM)) {

					if (handleCommercialAttributeCorrection(attributeType,
							attributeName, item, acctId)) {
						if (notNull(caseId))
							tempRoot.put(STRUCTURE.CASE_ID,
									caseId.getIdValue().trim());
					}
				}

				logger.info("****End change ****");
				// Saved on this branch and on the temporary-account branch; the rejection branch
				// below and any exception leave without calling saveChanges.
				initialSession.saveChanges();
			} else if (attributeName.equals(EX_DATE)
					|| attributeName.equals(EXTN_EXDT)) {
				// A temporary account may only correct EXDT or EXEX, and only through the
				// commercial handler.
				logger.info("Temp acct with attributeName= " + attributeName);
				if (notNull(attributeType)
						&& attributeType.equals(ATTR_TYP_COMM)) {

					if (handleCommercialAttributeCorrection(attributeType,
							attributeName, item, acctId)) {
						if (notNull(caseId))
							tempRoot.put(STRUCTURE.CASE_ID,
									caseId.getIdValue().trim());
					}
				}

				logger.info("****End change ****");
				initialSession.saveChanges();
			} else {
				// Any other attribute on a temporary account is refused: the message goes both to
				// tempRoot and to the framework as an error.
				tempRoot.put(STRUCTURE.CM_ERROR_CD,
						"Account is Temporary,case can't be initiated.");
				addError(MessageRepository.invalid(" Account is Temporary,case can't be initiated."));
			}

		} catch (ApplicationError e) {
			// Application errors are rethrown unchanged; any other exception is printed and turned
			// into an invalid-value error carrying its message.
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			addError(MessageRepository.invalid(" " + e.getMessage()));
		}

	}

	/**
	 * Builds the XML for NM, AD, IDTP or PROP changes, adds the main customer's person id to the
	 * body and creates an ATTR_CORR case. Returns true only when a case id came back, after also
	 * writing the correction record.
	 */
	private boolean handlePersonalAttributeCorrection(String attributeType,
			String attributeName, DataElement uiData, Account_Id accountId) {
		logger.info("****Start Personal Att *******");
		boolean isCaseCreated = false;

		caseId = null;

		// A binder in transit stops the request here; checkBinderStatus has already written the
		// error into tempRoot.
		if (!checkBinderStatus(acctId)) {
			return false;
		}

		// The main customer is the account person flagged isMainCustomer; its id goes into the
		// personId element of the body.
		ListFilter<AccountPerson> personsList = (acctId.getEntity()
				.getPersons()).createFilter("WHERE this.isMainCustomer =:true");
		personsList.bindBoolean("true", Bool.TRUE);
		AccountPerson accountPerson = personsList.firstRow();
		String personId = accountPerson.fetchIdPerson().getId().getIdValue();

		caseCLOB = null;

		// Each builder reads the request's correction list in its own row layout; NM and PROP use
		// list builders keyed by row position, AD maps rows to address parts and IDTP reads
		// top-level fields.
		if (attributeName.equals("NM")) {
			getDataPerAttList(uiData, attributeName);
		}
		if (attributeName.equals("AD")) {
			getDataFromAddressList(uiData, attributeName);
		}
		if (attributeName.equals("IDTP")) {
			getDataIDTypeList(uiData, attributeName);
		}
		if (attributeName.equals(PROPERTY_ID)) {
			getDataFromEqpList(uiData, attributeName);
		}

		attCorrListXml = rootElement.getList(
				STRUCTURE.list_CM_ATT_CORR_LIST_XML.name);
		
		String attCorrListAsXML = getAttrCorrValListXML(attCorrListXml);
		// For account 123 and person 456 the body is an attributeCorrData element holding
		// accountId 123, personId 456 and then the serialised rows.
		caseCLOB = "<attributeCorrData> \n  <accountId>"
				+ accountId.getIdValue()
				+ "</accountId>\n" + "  <personId>" + personId
				+ "</personId>\n" 
				+ attCorrListAsXML
				+ "\n </attributeCorrData>";

		// createCase returns null when an open ATTR_CORR case already exists for the account; then
		// no correction record is written and the method returns false.
		caseId = createCase(accountId,caseCLOB, "ATTR_CORR");
		if (!isNull(caseId)) {
			isCaseCreated = true;
			saveAttrCorrDataInEntity(caseId, attributeName, attributeType, caseCLOB);
		}
		logger.info("****End Personal Att ****");
		return isCaseCreated;
	}

	/**
	 * Handles meter and connection attributes. Each branch builds its rows, serialises them and
	 * creates an ATTR_CORR, MTRL_REP, MTR_REP or CATEGORY_COR case depending on the attribute; the
	 * MTR_CONFIG branch first derives the allowed configuration from the account's load, phase,
	 * voltage, KVAHOPT and USGTYP values. Returns true only when a case was created.
	 */
	private boolean handleTechnicalAttributeCorrection(String attributeType,
			String attributeName, DataElement uiData, Account_Id accountId) {
		logger.info("******Start Technuical Att **********************");
		boolean isCaseCreated = false;
		String regListAsXML = null;
		String attCorrListAsXML = null;

		caseId = null;

		if (!checkBinderStatus(acctId)) {
			return false;
		}

		// Serial number, badge number and make changes are written as one row, then checked for
		// clashes with existing meters before any case is made.
		if (attributeName.equals(MTR_SERIAL_NUM)
				|| attributeName.equals(MTR_BADGE_NUM)
				|| attributeName.equals(MTR_MAKE)) {

			getDataFromList(uiData, attributeName);
			// getDataForValidation ends by calling ValidateUI, which clears flag and writes an
			// error when a matching meter already exists; the handler then returns false.
			getDataForValidation(uiData, attributeName);
			if (!flag)
				return flag;

			attCorrListXml = rootElement.getList(
					STRUCTURE.list_CM_ATT_CORR_LIST_XML.name);
			attCorrListAsXML = getAttrCorrValListXML(attCorrListXml);
			caseCLOB = null;
			caseCLOB = "<attributeCorrData> \n  <accountId>"
					+ accountId.getIdValue() + "</accountId>\n" + "  <meterId>" + uiData.get(STRUCTURE.MTR_ID)
					+ "</meterId>\n" + attCorrListAsXML
					+ " \n</attributeCorrData>";

			caseId = createCase(accountId, caseCLOB, "ATTR_CORR");
			if (!isNull(caseId)) {
				isCaseCreated = true;
				saveAttrCorrDataInEntity(caseId, attributeName, attributeType, caseCLOB);
			}
		
		} else if (attributeName.equals(LD_PHS_VOL_USGTYP_BILOPT)) {
			// The case type for the load, phase, voltage, billing option and usage type change is
			// chosen inside checkAllowedEntitiesAndCreateCase. The methods it calls build their
			// bodies in local variables, so the correction record written below receives the null
			// set here as its XML.
			caseCLOB = null;
			caseId = checkAllowedEntitiesAndCreateCase(accountId, uiData);
			if (notNull(caseId)) {
				isCaseCreated = true;
				saveAttrCorrDataInEntity(caseId, attributeName, attributeType, caseCLOB);
			}
		} else if (attributeName.equals(MTR_PROTOCOL)
				|| attributeName.equals(MTR_DGTS)) {
			// Protocol and digit changes are serialised as register rows, one per register, with
			// REG_ID taken by position from the request's register list.
			caseCLOB = null;
			regMap.put("REG_ID", "METER_PROTOCOL");
			// Digit rows are validated against past readings while they are built; a failed check
			// clears flagDIgit and the handler returns false before any XML is made.
			if (attributeName.equals(MTR_DGTS)) {
				getDataFromRegList(uiData);
			}
			if (!flagDIgit)
				return flagDIgit;
			if (attributeName.equals(MTR_PROTOCOL)) {
				getDataFromMtrProtocolList(uiData);
			}
			regListXml = rootElement.getList(STRUCTURE.list_CM_REG_LIST_XML.name);
			regListAsXML = getRegisterListXML(regListXml);
			// When no register XML results, a required-values error is raised and no case is
			// created.
			if (isNull(regListAsXML)) {
				addError(MessageRepository.requiredValues(" Reg Data "));
			} else {
				
				caseCLOB = "<attributeCorrData> \n  <accountId>"
						+ accountId.getIdValue() + "</accountId>\n" + "  <meterId>" + uiData.get(STRUCTURE.MTR_ID)
						+ "</meterId>\n" + regListAsXML
						+ " \n</attributeCorrData>";
				// A duplicate open ATTR_CORR case makes createCase return null, leaving
				// isCaseCreated false.
				caseId = createCase(accountId, caseCLOB, "ATTR_CORR");
				if (notNull(caseId)) {
					isCaseCreated = true;
					saveAttrCorrDataInEntity(caseId, attributeName, attributeType, caseCLOB);
				}
			}
		} else if (attributeName.equals(METER_VOLT)) {
			// MTV takes only the first correction row and creates an ATTR_CORR case.
			getDataFromList(uiData, attributeName);

			attCorrListXml = rootElement.getList(STRUCTURE.list_CM_ATT_CORR_LIST_XML.name);
			attCorrListAsXML = getAttrCorrValListXML(attCorrListXml);
			caseCLOB = null;
			caseCLOB = "<attributeCorrData> \n  <accountId>"
					+ accountId.getIdValue() + "</accountId>\n" + "  <meterId>" + uiData.get(STRUCTURE.MTR_ID)
					+ "</meterId>\n" + attCorrListAsXML
					+ "\n</attributeCorrData>";

			caseId = createCase(accountId, caseCLOB, "ATTR_CORR");
			if (!isNull(caseId)) {
				isCaseCreated = true;
				saveAttrCorrDataInEntity(caseId, attributeName, attributeType, caseCLOB);
			}
		} else if (attributeName.equals(MF)) {
			// MF uses the same one-row XML as MTV but opens an MTRL_REP case.
			getDataFromList(uiData, attributeName);

			attCorrListXml = rootElement.getList(STRUCTURE.list_CM_ATT_CORR_LIST_XML.name);
			attCorrListAsXML = getAttrCorrValListXML(attCorrListXml);
			caseCLOB = null;
			caseCLOB = "<attributeCorrData> \n  <accountId>"
					+ accountId.getIdValue() + "</accountId>\n" + "  <meterId>" + uiData.get(STRUCTURE.MTR_ID)
					+ "</meterId>\n" + attCorrListAsXML
					+ "\n</attributeCorrData>";

			caseId = createCase(accountId, caseCLOB, "MTRL_REP");
			if (!isNull(caseId)) {
				isCaseCreated = true;
				saveAttrCorrDataInEntity(caseId, attributeName, attributeType, caseCLOB);
			}

		} else if (attributeName.equals(CT_EQUIPMENT)
				|| attributeName.equals(PT_EQUIPMENT)
				|| attributeName.equals(LTCT_EQUIPMENT)) {

			// CTE, PTE and LTCT read the attribute-correction list through regListXml and
			// serialise it as attribute-correction rows, with one row from the first correction
			// entry.
			getDataFromList(uiData, attributeName);

			regListXml = rootElement.getList(STRUCTURE.list_CM_ATT_CORR_LIST_XML.name);
			regListAsXML = getAttrCorrValListXML(regListXml);
			caseCLOB = null;
			caseCLOB = "<attributeCorrData>\n  <accountId>" + accountId.getIdValue() + "</accountId>\n" + "  <meterId>"
							+ uiData.get(STRUCTURE.MTR_ID) + "</meterId>\n" + regListAsXML
							+ "\n</attributeCorrData>";
			caseId = createCase(accountId, caseCLOB, "ATTR_CORR");
			if (!isNull(caseId)) {
				isCaseCreated = true;
				saveAttrCorrDataInEntity(caseId, attributeName, attributeType, caseCLOB);
			}
		} else if (attributeName.equals(DIAL_CT)) {
			// DIAL_CT sends only the account and meter ids, with no value rows, to an MTRL_REP
			// case, and writes no attribute-correction record.
			caseCLOB = "<attributeCorrData>\n  <accountId>"
					+ accountId.getIdValue() + "</accountId>\n" + "  <meterId>" + uiData.get(STRUCTURE.MTR_ID)
					+ "</meterId>\n" + "</attributeCorrData>";
			caseId = createCase(accountId, caseCLOB, "MTRL_REP");
			if (!isNull(caseId)) {
				isCaseCreated = true;
			}

			
		}
		else if (attributeName.equals(MTR_CONFIG)) {

			CharacteristicType_Id comCharTypeId = new CharacteristicType_Id(
					"COM");
			CharacteristicType comCharType = comCharTypeId
					.getEntity();
			getPremiseCharValue(acctId.getEntity()
					.getMailingPremiseId(), comCharType);
			CharacteristicType_Id mTypeCharTypeId = new CharacteristicType_Id(
					"MTYPE");
			CharacteristicType mTypeCharType = mTypeCharTypeId
					.getEntity();
			CmAttrCorrBusinessComp_Impl getMtrTypMtrConfigTyp = null;

			String ccbSaType = null;
			String ccbMterConfigType = null;
			
			// Reads the requested configuration type into newVal and serialises that single row
			// before the allowed combination is worked out.
			getDataFromList(uiData, attributeName);
			attCorrListXml = rootElement.getList(STRUCTURE.list_CM_ATT_CORR_LIST_XML.name);
			regListAsXML = getAttrCorrValListXML(attCorrListXml);

			// Current configuration type of the configuration named in the request; it is reported
			// later as ccbMtrConfigTyp.
			ccbMterConfigType = meterConfigId.getEntity().getMeterConfigurationType()
					.getId().getIdValue().trim();

			getAccountCharVal(accountId, "TCON");
			BigDecimal acctSanctLoad = new BigDecimal(0);
			String acctLoadUnit = null;
			String acctVoltage = null;
			String acctKvahBillOpt = null;
			String acctUsgTyp = null;

			// Voltage comes from the service point's VOLTAGE characteristic as a description,
			// while the load unit and sanctioned load come from the account's master agreement.
			acctVoltage = getVoltageCharValDescr(spId, "VOLTAGE");
			ServiceAgreement_Id masterSaId = getMasterSaForAccount(accountId);
			CharacteristicType_Id loadUnitcharTypeId = new CharacteristicType_Id(
					"LOADUNIT");
			CharacteristicType loadUnitCharType = loadUnitcharTypeId
					.getEntity();
			// The LOADUNIT characteristic value names the bill factor whose contract value is the
			// sanctioned load; getSanctionedLoad returns null when no such term exists.
			acctLoadUnit = getSACharValue(masterSaId, loadUnitCharType);
			acctSanctLoad =getSanctionedLoad(masterSaId, acctLoadUnit);

			CharacteristicType_Id phaseCharTypeId = new CharacteristicType_Id(
					"TPHSE");
			CharacteristicType phaseCharType = phaseCharTypeId
					.getEntity();
			// Phase, KVAHOPT and USGTYP come from the mailing premise's effective characteristics;
			// a blank KVAHOPT is sent as N.
			String acctPhase = getPremiseCharValue(accountId.getEntity()
					.getMailingPremiseId(), phaseCharType);

			CharacteristicType_Id kvahBillOptCharTypeId = new CharacteristicType_Id(
					"KVAHOPT");
			CharacteristicType kvahBillOptCharType = kvahBillOptCharTypeId
					.getEntity();
			 acctKvahBillOpt = getPremiseCharValue(accountId.getEntity()
					.getMailingPremiseId(), kvahBillOptCharType);
			if(StringUtilities.isBlankOrNull(acctKvahBillOpt))
				acctKvahBillOpt ="N";
			
			CharacteristicType_Id usgTypCharTypeId = new CharacteristicType_Id(
					"USGTYP");
			CharacteristicType usgTypCharType = usgTypCharTypeId
					.getEntity();
			 acctUsgTyp = getPremiseCharValue(accountId.getEntity()
					.getMailingPremiseId(), usgTypCharType);
			
			// VALIDATE USAGE TYPE TYPE
			if (isBlankOrNull(acctUsgTyp) ||
					(!acctUsgTyp.equals("ASFRM") && !acctUsgTyp.equals("DMRCTL") && !acctUsgTyp.equals("TOWER")
					&& !acctUsgTyp.equals("ELECTOPLT")
					&& !acctUsgTyp.equals("HEATTRTPLNT")
					&& !acctUsgTyp.equals("ICEFACT")
					&& !acctUsgTyp.equals("INSULSLEV")
					&& !acctUsgTyp.equals("MUNCORP") && !acctUsgTyp.equals("OILEXP")
					&& !acctUsgTyp.equals("PLSTICIND")
					&& !acctUsgTyp.equals("POWDERCT") && !acctUsgTyp.equals("RUBRIND") 
					&& !acctUsgTyp.equals("SAWM") && !acctUsgTyp.equals("STLAM")
					&& !acctUsgTyp.equals("STRTHUDA")
					&& !acctUsgTyp.equals("STRTLGH") && !acctUsgTyp.equals("P/CO") && !acctUsgTyp.equals("EI") 
					&& !acctUsgTyp.equals("GHOSP")
					&& !acctUsgTyp.equals("HDGLCEMS") && !acctUsgTyp.equals("FISH")
					&& !acctUsgTyp.equals("HORT") && !acctUsgTyp.equals("BSDS"))){
				// A blank usage type, or any code outside the listed set, is replaced by NA before
				// the allowed combination is looked up; e.g. a premise value ABC is sent as NA.
				acctUsgTyp = "NA";
			}

			// Phase 1P is passed as SINGLE and any other value, including 3P, as THREE. Unlike
			// checkAllowedEntitiesAndCreateCase, no new category is passed, so the component works
			// from the current values only.
			getMtrTypMtrConfigTyp = new CmAttrCorrBusinessComp_Impl(accountId,
					acctSanctLoad.toString(), acctLoadUnit,
					acctPhase.equals("1P") ? "SINGLE" : "THREE", acctVoltage,
					acctKvahBillOpt, acctUsgTyp, false, null);
			// A blank allowed configuration type means no combination matched; that is reported
			// through tempRoot at the end of this branch without a case.
			if (!StringUtilities.isBlankOrNull(getMtrTypMtrConfigTyp.getAllowableMeterConfigType())){
					String mtrConfTypStr = getMtrTypMtrConfigTyp.getAllowableMeterConfigType();
					boolean isCommaSepMtrTypeEqual = false;
					// When the allowed types come as a comma-separated string, isStringMatching
					// decides whether the requested value is among them.
					if (mtrConfTypStr.contains(",")) {
						isCommaSepMtrTypeEqual = getMtrTypMtrConfigTyp.isStringMatching(mtrConfTypStr, newVal);
					}
					// The requested type is accepted when it equals the allowed string exactly or
					// is matched inside the comma-separated list.
					if(getMtrTypMtrConfigTyp.getAllowableMeterConfigType().equals(newVal) || 
						isCommaSepMtrTypeEqual){
						
						caseCLOB = "<attributeCorrData>\n  <accountId>"
								+ accountId.getIdValue() + "</accountId>\n" + "  <meterId>"
								+ uiData.get(STRUCTURE.MTR_ID) + "</meterId>\n" + "  <meterConfigId>" + meterConfigId
								+ "</meterConfigId>\n" + regListAsXML
								+ "\n</attributeCorrData>";

						// An accepted type opens an MTR_REP case carrying the meter configuration
						// id and the serialised row.
						caseId = createCase(accountId, caseCLOB, "MTR_REP");

						if (notNull(caseId)) {
							// MTYPE on the case is set to the type of the meter attached to the
							// configuration, not to the requested value.
							String newMeterVal = meterConfigId.getEntity().getMeter().getMeterType().getId().getIdValue();
							setDataToCaseChar(newMeterVal,mTypeCharType, caseId.getEntity());
							saveAttrCorrDataInEntity(caseId, attributeName, attributeType, caseCLOB);
							isCaseCreated = true;
						}
					}else{
				
						// A requested type outside the allowed set opens a CATEGORY_COR case
						// instead, recording the current and allowed SA type, configuration type
						// and meter type side by side.
						ccbSaType = masterSaId.getEntity()
								.getServiceAgreementType().getId().getSaType();
						
						CharacteristicType_Id proposedMtrTypCharTypeId = new CharacteristicType_Id(
								"MTYPE");

						// This local caseCLOB is separate from the field, and this branch calls no
						// saveAttrCorrDataInEntity; only the PROPSATY and MTYPE case
						// characteristics keep the proposals.
						String caseCLOB = "<attributeCorrData>"
								+ "  <accountId>"
								+ accountId.getIdValue()
								+ "</accountId>\n"
								+ "  <ccbSAType>"
								+ ccbSaType
								+ "</ccbSAType>\n"
								+ "  <proposedSAType>"
								+ getMtrTypMtrConfigTyp.getAllowableSaType()
										.trim()
								+ "</proposedSAType>\n"
								+ "  <ccbMtrConfigTyp>"
								+ ccbMterConfigType
								+ "</ccbMtrConfigTyp>\n"
								+ "  <proposedMtrConfigTyp>"
								+ getMtrTypMtrConfigTyp.getAllowableMeterConfigType().trim()
								+ "</proposedMtrConfigTyp>\n"
								+ "  <ccbMtrType>"
								+ meterConfigId.getEntity().getMeter().getMeterType().getId().getIdValue().trim()
								+ "</ccbMtrType>\n"
								+ "  <proposedMtrType>"
								+ getMtrTypMtrConfigTyp.getAllowableMeterType()
										.trim()
								+ "</proposedMtrType>\n"
								+ "  <attributeType>"
								+ attributeType.trim()
								+ "</attributeType>\n"
								+ "  <attributeName>"
								+ attributeName.trim()
								+ "</attributeName>\n"
								+ "  "
								+ regListAsXML
								+ "\n</attributeCorrData>";
						// createCatgory-type cases go through the stricter checks in createCase:
						// any open case on the account, or a failed bill segment check, returns
						// null.
						caseId = createCase(accountId, caseCLOB,
								"CATEGORY_COR");

						if (notNull(caseId)) {
							// PROPSATY gets the allowed SA type and MTYPE the allowed meter type,
							// both trimmed.
							String newSAType = getMtrTypMtrConfigTyp
									.getAllowableSaType().trim();
							setDataToCaseChar(newSAType,
									(new CharacteristicType_Id(
											"PROPSATY").getEntity()),
									caseId.getEntity());
							String newMeterVal = getMtrTypMtrConfigTyp
									.getAllowableMeterType().trim();
							setDataToCaseChar(newMeterVal,
									proposedMtrTypCharTypeId.getEntity(),
									caseId.getEntity());
							isCaseCreated = true;
						}
					}
			
			} else {
				tempRoot.put(STRUCTURE.CM_ERROR_CD,
						"There are no valid configuration found for the combination(load/phase/voltage/kvahOpt/usagetype) values, please provide valid values and re-try your request.");
			}
		}

		logger.info("****End Technical Att ****");

		return isCaseCreated;
	}

	/**
	 * Handles commercial attributes in two groups: MRC and CORT each have their own row layout,
	 * while the listed group is built by the capacitor, single-row or value-and-date builders and
	 * gets one ATTR_CORR case. A name in neither group creates nothing and returns false.
	 */
	private boolean handleCommercialAttributeCorrection(String attributeType,
			String attributeName, DataElement uiData, Account_Id accountId) {
		logger.info("**Start Com Att ***");
		logger.info("attributeType= " + attributeType);
		logger.info("attributeName= " + attributeName);

		boolean isCaseCreated = false;
		String effDate = "";

		caseId = null;

		if (!checkBinderStatus(acctId)) {
			return false;
		} else {

			// Names in this list go to the else branch below; names outside it reach only the MRC
			// and CORT checks.
			if (!attributeName.equals(MTAX)
					&& !attributeName.equals(WOMEN_RBT)
					&& !attributeName.equals(BUC_CON)
					&& !attributeName.equals(IND_FD)
					&& !attributeName.equals(HSIIDC_CON)
					&& !attributeName.equals(EX_DATE)
					&& !attributeName.equals(EXTN_EXDT)
					&& !attributeName.equals(OPT_TOU)
					&& !attributeName.equals(GREEN_ENERGY)
					&& !attributeName.equals(CAP_INST)
					&& !attributeName.equals(GOVT_CON)
					&& !attributeName.equals(NUM_PLUGS_AP)
					&& !attributeName.equals(CHQUE_DISHNR)
					&& !attributeName.equals(SOLAR_RBT)
					&& !attributeName.equals(FORCE_AVG_KWH)
					&& !attributeName.equals(FORCE_AVG_KVAH)
					&& !attributeName.equals(CONT_DMD)
					&& !attributeName.equals(PEAK_LD_EXC_CHRG)
					&& !attributeName.equals(MTR_SEC)
					&& !attributeName.equals(ADVANCE_CONS_SEC)
					&& !attributeName.equals(DU)) {

				if (attributeName.equals(MTR_RNT_MTYPE)) {
					caseCLOB = null;
					// The MRC builder returns the new value of the third row read and it is kept
					// in newVal.
					newVal = getDataMeterRentcodetList(uiData, attributeName);
					attCorrListXml = rootElement.getList(STRUCTURE.list_CM_ATT_CORR_LIST_XML.name);
					String regListAsXML = getAttrCorrValListXML(attCorrListXml);
					caseCLOB = null;
					caseCLOB = "<attributeCorrData>\n  <accountId>"
							+ accountId.getIdValue() + "</accountId>\n" + "  <meterId>"
							+ uiData.get(STRUCTURE.MTR_ID) + "</meterId>\n" + regListAsXML
							+ "\n</attributeCorrData>";
					// Only an open ATTR_CORR case on the account blocks this one.
					caseId = createCase(accountId, caseCLOB, "ATTR_CORR");
					if (!isNull(caseId)) {
						isCaseCreated = true;
						saveAttrCorrDataInEntity(caseId, attributeName, attributeType, caseCLOB);
					}
				} else if (attributeName.equals(COURT_CASE)) {
					caseCLOB = null;
					// The CORT builder returns the new value of the third row, which is stored as
					// the COURTNO characteristic once the case exists.
					newVal = getDataCourtCaseList(uiData, attributeName);

					logger.info("*** COURT_CASE newVal= " + newVal);

					attCorrListXml = rootElement.getList(
							STRUCTURE.list_CM_ATT_CORR_LIST_XML.name);
					String regListAsXML = getAttrCorrValListXML(attCorrListXml);
					caseCLOB = null;
					caseCLOB = "<attributeCorrData>\n  <accountId>"
							+ accountId.getIdValue() + "</accountId>\n" + "  <meterId>"
							+ uiData.get(STRUCTURE.MTR_ID) + "</meterId>\n" + regListAsXML
							+ "\n</attributeCorrData>";
					caseId = createCase(accountId, caseCLOB, "ATTR_CORR");
					if (!isNull(caseId)) {
						isCaseCreated = true;
						saveAttrCorrDataInEntity(caseId, attributeName, attributeType, caseCLOB);
						// COURTNO is set only when that value is non-empty, after the correction
						// record has been written.
						if(!isEmptyOrNull(newVal))
							setDataToCaseChar(newVal
								,(new CharacteristicType_Id(
										"COURTNO").getEntity())
										,caseId.getEntity());
					}

				}
			} else {
				// Capacitor rows need a default old effective date: the end date of the latest
				// frozen bill segment, formatted as day/month/year digits; it stays empty when the
				// account has no such segment.
				if (attributeName.equals(CAP_INST)) {
					Date bsegEndDate = getLastFrozenBsegEndDate(accountId);
					if (notNull(bsegEndDate))
						effDate = bsegEndDate.toString(new DateFormat(
								"dd/MM/yyyy"));
					getDataCapInstList(uiData, attributeName, effDate);

				}
				// MT, MS, SD and DU read just the first correction row.
				if (attributeName.equals(MTAX)
						|| attributeName.equals(MTR_SEC)
						|| attributeName.equals(ADVANCE_CONS_SEC) 
						|| attributeName.equals(DU)) {
					getDataFromList(uiData, attributeName);
				}

				// These attributes are read as value and effective-date pairs by
				// getDataFromEqpList.
				if (attributeName.equals(GOVT_CON)
						|| attributeName.equals(NUM_PLUGS_AP)
						|| attributeName.equals(CHQUE_DISHNR)
						|| attributeName.equals(CONT_DMD)
						|| attributeName.equals(FORCE_AVG_KWH)
						|| attributeName.equals(FORCE_AVG_KVAH)
						|| attributeName.equals(BUC_CON)
						|| attributeName.equals(IND_FD)
						|| attributeName.equals(HSIIDC_CON)
						|| attributeName.equals(EX_DATE)
						|| attributeName.equals(EXTN_EXDT)
						|| attributeName.equals(OPT_TOU)
						|| attributeName.equals(GREEN_ENERGY)
						|| attributeName.equals(PEAK_LD_EXC_CHRG)
						|| attributeName.equals(WOMEN_RBT)
						|| attributeName.equals(SOLAR_RBT)

				) {
					getDataFromEqpList(uiData, attributeName);
				}

				attCorrListXml = rootElement.getList(
						STRUCTURE.list_CM_ATT_CORR_LIST_XML.name);
				// Serialises whatever the builder above added; CI falls in neither of the two
				// lists above and relies on getDataCapInstList alone.
				String regListAsXML = getAttrCorrValListXML(attCorrListXml);
				caseCLOB = null;

				// INFD cases carry the account's mailing premise id in premId instead of the meter
				// id.
				if (attributeName.equals(IND_FD)) {
					caseCLOB = "<attributeCorrData>\n  <accountId>"
							+ accountId.getIdValue() + "</accountId>\n" + "  <premId>"
							+ accountId.getEntity().fetchMailingPremise().getId().getIdValue() + "</premId>\n"
							+ regListAsXML + "\n</attributeCorrData>";
				} else {
					caseCLOB = "<attributeCorrData>\n  <accountId>"
							+ accountId.getIdValue() + "</accountId>\n" + "  <meterId>"
							+ uiData.get(STRUCTURE.MTR_ID) + "</meterId>\n" + regListAsXML
							+ "\n</attributeCorrData>";
				}

				// One ATTR_CORR case covers every attribute of this group; an open ATTR_CORR case
				// for the account stops it.
				caseId = createCase(accountId, caseCLOB, "ATTR_CORR");
				if (notNull(caseId)) {
					isCaseCreated = true;
					saveAttrCorrDataInEntity(caseId, attributeName, attributeType, caseCLOB);
				}

			}
		}
		logger.info("****End Com Att ****");

		return isCaseCreated;

	}

	/**
	 * Returns the end date of the most recent bill segment of the account that has register reads,
	 * a status of 50 or 70 and a blank master segment id; null when no row matches.
	 */
	private Date getLastFrozenBsegEndDate(Account_Id actId) {
		Bill_Id billId = null;
		Date bsegEndDate = null;

		StringBuilder lastFrozenBillSegmentAtAccountQuery = new StringBuilder();
		lastFrozenBillSegmentAtAccountQuery
				.append(" FROM  Bill B, BillSegment BSEG , BillSegmentRegisterRead BSR");
		lastFrozenBillSegmentAtAccountQuery.append(" WHERE B.id = BSEG.billId");
		lastFrozenBillSegmentAtAccountQuery
				.append(" AND   BSEG.id = BSR.id.billSegment");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   B.account =:acctId");
		lastFrozenBillSegmentAtAccountQuery
				.append(" AND   BSEG.billSegmentStatus in('50','70')");
		lastFrozenBillSegmentAtAccountQuery
				.append(" AND   BSEG.masterBillSegmentId = ' '");

		Query<QueryResultRow> getLastFrozenBillSegmentAtAccount = createQuery(lastFrozenBillSegmentAtAccountQuery
				.toString());
		getLastFrozenBillSegmentAtAccount.bindEntity("acctId",
				(SimpleKeyedBusinessEntity) actId.getEntity());
		getLastFrozenBillSegmentAtAccount.addResult("accountId",
				"B.account");
		getLastFrozenBillSegmentAtAccount.addResult("billId", "B.id");
		getLastFrozenBillSegmentAtAccount.addResult("endRegisterReadingId",
				"BSR.endRegisterReadingId");
		getLastFrozenBillSegmentAtAccount.addResult("endDate",
				"BSEG.endDate");
		// Ordering by endDate descending makes the first row the latest segment, which is the only
		// row read.
		getLastFrozenBillSegmentAtAccount.orderBy("endDate", -1);

		if (getLastFrozenBillSegmentAtAccount.listSize() > 0) {
			QueryResultRow queryResultRow = getLastFrozenBillSegmentAtAccount
					.firstRow();
			bsegEndDate = (Date) queryResultRow.get("endDate");

			return bsegEndDate;
		}

		return bsegEndDate;
	}

	/**
	 * Decides which case a load, phase, voltage, billing option and usage type change needs. It
	 * records the five old/new pairs, asks CmAttrCorrBusinessComp_Impl for the allowed category,
	 * SA type, meter type and configuration type, and compares them with the account's TCON value,
	 * master SA type and current meter and configuration types. Mismatches lead to a CATEGORY_COR
	 * or MTR_REP case and a full match to an ATTR_CORR case; returns the caseId field.
	 */
	private ToDoCase_Id checkAllowedEntitiesAndCreateCase(Account_Id actId,
			DataElement uiData) {
		System.out.println("ffgjjg");
		// get account category
		String ccbCategory = getAccountCharVal(acctId, "TCON");
		String loadNew = uiData.get(STRUCTURE.LOAD_NEW);
		String loadOld = uiData.get(STRUCTURE.LOAD_OLD);
		String newCategory = uiData.get(STRUCTURE.CM_CAT_NEW);
		System.out.println("");

		// insert load new change ref to case
		getDataFromLoadPhaseVoltUsageList(uiData, "LOAD",
				"LD_PH_VOLT_BILLOPT_USGTYP", loadOld, loadNew);

		// insert phase new change ref to case
		String phaseNew = uiData.get(STRUCTURE.PHASE_NEW);
		String phaseOld = uiData.get(STRUCTURE.PHASE_OLD);
		getDataFromLoadPhaseVoltUsageList(uiData, "PHASE",
				"LD_PH_VOLT_BILLOPT_USGTYP", phaseOld, phaseNew);

		// insert voltage new change ref to case
		String voltNew = uiData.get(STRUCTURE.VOLTAGE_NEW);
		String voltOld = uiData.get(STRUCTURE.VOLTAGE_OLD);
		getDataFromLoadPhaseVoltUsageList(uiData, "VOLTAGE",
				"LD_PH_VOLT_BILLOPT_USGTYP", voltOld, voltNew);

		// get kvah bill opt
		String kvahBillOptNew = uiData.get(STRUCTURE.KVAH_BILL_OPT_NEW);
		String kvahBillOptOld = uiData.get(STRUCTURE.KVAH_BILL_OPT_OLD);
		// A blank new billing option is recorded as N. Only the exact value kvah later becomes Y
		// for the business component, so N and any other value are both passed as N.
		if(StringUtilities.isBlankOrNull(kvahBillOptNew))
				kvahBillOptNew="N";
		getDataFromLoadPhaseVoltUsageList(uiData, "KVAH_BILL_OPT",
				"LD_PH_VOLT_BILLOPT_USGTYP", kvahBillOptOld, kvahBillOptNew);

		// get Usage Type
		String usageTypeNew = uiData.get(STRUCTURE.USAGE_TYPE_NEW);
		// A blank new usage type becomes NA for the business component, but the XML row below is
		// given the raw request value.
		if(StringUtilities.isBlankOrNull(usageTypeNew))
		usageTypeNew = "NA";
		String usageTypeOld = uiData.get(STRUCTURE.USAGE_TYPE_OLD);

		getDataFromLoadPhaseVoltUsageList(
				uiData,
				"USAGE_TYPE",
				"LD_PH_VOLT_BILLOPT_USGTYP",
				usageTypeOld,
				uiData.get(STRUCTURE.USAGE_TYPE_NEW));

		// The five rows added above are serialised together under the group name
		// LD_PH_VOLT_BILLOPT_USGTYP.
		attCorrListXml = rootElement.getList(STRUCTURE.list_CM_ATT_CORR_LIST_XML.name);
		String regListAsXML = getAttrCorrValListXML(attCorrListXml);
		String loadUnit = uiData.get(STRUCTURE.LOAD_UNIT);
		String attributesToCorrect = null;
		// Master SA type of the account; getMasterSaForAccount returns null when no electric
		// master agreement exists, and this chain dereferences its result.
		String accoutMasterSaType = (getMasterSaForAccount(
				acctId).getEntity()).getServiceAgreementType().getId()
				.getSaType().trim();
		
		// Current meter type and configuration type; the configuration id is rebuilt from
		// MTR_CONFIG_ID, the same request field that filled the meterConfigId field.
		String ccbMeterType = meterId.getEntity().getMeterType().getId().getIdValue().trim();
		MeterConfiguration_Id mtrConfigId = new MeterConfiguration_Id(uiData.get(STRUCTURE.MTR_CONFIG_ID));
		String ccbMterConfigType = mtrConfigId.getEntity().getMeterConfigurationType().getId().getIdValue().trim();

		if(isBlankOrNull(usageTypeNew) ||
				(!usageTypeNew.equals("ASFRM") && !usageTypeNew.equals("DMRCTL") && !usageTypeNew.equals("TOWER")
				&& !usageTypeNew.equals("ELECTOPLT")
				&& !usageTypeNew.equals("HEATTRTPLNT")
				&& !usageTypeNew.equals("ICEFACT")
				&& !usageTypeNew.equals("INSULSLEV")
				&& !usageTypeNew.equals("MUNCORP") && !usageTypeNew.equals("OILEXP")
				&& !usageTypeNew.equals("PLSTICIND")
				&& !usageTypeNew.equals("POWDERCT") && !usageTypeNew.equals("RUBRIND") 
				&& !usageTypeNew.equals("SAWM") && !usageTypeNew.equals("STLAM")
				&& !usageTypeNew.equals("STRTHUDA")
				&& !usageTypeNew.equals("STRTLGH") && !usageTypeNew.equals("P/CO") && !usageTypeNew.equals("EI") 
				&& !usageTypeNew.equals("GHOSP")
				&& !usageTypeNew.equals("HDGLCEMS") && !usageTypeNew.equals("FISH")
				&& !usageTypeNew.equals("HORT") && !usageTypeNew.equals("BSDS"))){
			// Same usage type rule as in the MTR_CONFIG branch: blank or unlisted values become
			// NA.
			usageTypeNew = "NA";
		}
		
		CmAttrCorrBusinessComp_Impl busComp = null;
		// A new category that is neither blank nor a single space is passed with true; otherwise
		// the component gets false and null.
		if (!StringUtilities.isBlankOrNull(newCategory)&& !newCategory.equals(" ")){
			busComp = new CmAttrCorrBusinessComp_Impl(
					acctId,
					loadNew,
					loadUnit,
					phaseNew,
					voltNew,
					kvahBillOptNew.equals("kvah")?"Y":"N",
					usageTypeNew, 
					true , 
					newCategory);
		} else {
			busComp = new CmAttrCorrBusinessComp_Impl(
					acctId,
					loadNew,
					loadUnit,
					phaseNew,
					voltNew,
					kvahBillOptNew.equals("kvah")?"Y":"N",
					usageTypeNew, 
					false , 
					null);
		}
			

		// A blank allowed category means no configuration fits the five values; that is reported
		// at the end without a case.
		if (!StringUtilities.isBlankOrNull(busComp.getAllowableCategory())) {
			// With the category unchanged the SA type is compared next; a different category goes
			// straight to a CATEGORY_COR case.
			if (busComp.getAllowableCategory().trim().equals(ccbCategory)) {

				// When either the allowed SA type or the allowed meter type is blank, no case is
				// created and caseId stays null.
				if (!StringUtilities.isBlankOrNull(busComp
						.getAllowableSaType())
						&& !StringUtilities.isBlankOrNull(busComp
								.getAllowableMeterType())) {
					if (busComp.getAllowableSaType().trim()
							.equals(accoutMasterSaType)) {
						
						// The allowed meter type and configuration type may each be one value or a
						// comma-separated list.
						String mtrTypStr = busComp.getAllowableMeterType();
						
						String mtrConfigTypStr = busComp.getAllowableMeterConfigType();
						
						boolean isCommaSepMtrTypeEqual = false;
						boolean isCommaSepMtrConfigTypeEqual = false;
						if ( mtrTypStr.contains(",") ) {
							isCommaSepMtrTypeEqual = busComp.isStringMatching(mtrTypStr, ccbMeterType);
						}
						
						if ( mtrConfigTypStr.contains(",") ) {
							isCommaSepMtrConfigTypeEqual = busComp.isStringMatching(mtrConfigTypStr, ccbMterConfigType);
						}
						
						// Because && binds tighter than ||, this reads: (meter type differs and is
						// not in the allowed list) or (configuration type differs and is not in
						// the allowed list). For example, meter type X with allowed X but
						// configuration C1 with allowed C2 enters the block.
						if (!ccbMeterType
								.equals(busComp
										.getAllowableMeterType()) && !isCommaSepMtrTypeEqual 
							|| !ccbMterConfigType
								.equals(busComp
												.getAllowableMeterConfigType()) && !isCommaSepMtrConfigTypeEqual 
							
							) {
							// This test holds exactly when the configuration type differs from the
							// allowed string, since its first part already requires that; such
							// changes get an MTR_REP case with the allowed phase and meter type.
							if (!ccbMeterType
									.equals(busComp.getAllowableMeterType()) && !ccbMterConfigType
									.equals(busComp
									.getAllowableMeterConfigType())
									|| !ccbMterConfigType
									.equals(busComp
									.getAllowableMeterConfigType())) {
								createMeterChangeCaseWithCaseChars(
										busComp.getAllowablePhase(),
										busComp.getAllowableMeterType(),
										ccbMeterType, 
										ccbMeterType,
										mtrConfigId.getIdValue(), null, null,
										regListAsXML, actId);
							} else if (!ccbMeterType
									.equals(busComp.getAllowableMeterType()) || !isCommaSepMtrTypeEqual) {
								// With the configuration matching, a meter type mismatch on a PWW
								// account opens a category correction instead of a meter change; a
								// null result is reported through tempRoot.
								if("PWW".equals(ccbCategory)){
									ToDoCase_Id casId = createCategoryCorrOrChangeCase(busComp, actId, accoutMasterSaType, ccbMterConfigType, ccbMeterType, regListAsXML, loadNew, phaseNew, voltNew, 
											kvahBillOptNew.equals("kvah")?"Y":"N",
													usageTypeNew, 
													uiData);
									if(casId==null){
										tempRoot.put(STRUCTURE.CM_ERROR_CD,
												"Category Correction Case could not be created");
									}
								}else{
									// Other categories get an MTR_REP case; the current meter type
									// fills both type arguments and both configuration types are
									// null.
									createMeterChangeCaseWithCaseChars(
										busComp.getAllowablePhase(),
										busComp.getAllowableMeterType(),
										ccbMeterType, 
										ccbMeterType,
										mtrConfigId.getIdValue(), 
										null, 
										null,
										regListAsXML, 
										actId);
								}
							}
						} else {
							// All allowed values match, so a plain ATTR_CORR case records the
							// requested values.
							String caseCLOB = "<attributeCorrData>\n  <accountId>"
									+ actId.getIdValue() + "</accountId>\n" + "  <meterId>"
									+ meterId + "</meterId>\n" + "  <meterConfigId>" + mtrConfigId
									+ "</meterConfigId>\n" + regListAsXML
									+ "\n</attributeCorrData>";
							caseId = createCase(actId, caseCLOB, "ATTR_CORR");
						}
					} else {

						// The allowed SA type differs from the master agreement's, so a category
						// correction case is proposed.
						caseId = createCategoryCorrOrChangeCase(busComp, actId,
								accoutMasterSaType, ccbMterConfigType, ccbMeterType, regListAsXML, loadNew, phaseNew, voltNew, 
								kvahBillOptNew.equals("kvah")?"Y":"N",
										usageTypeNew, 
										uiData);
					}

				}

			} else {
				caseId = createCategoryCorrOrChangeCase(busComp, actId,
						accoutMasterSaType, ccbMterConfigType, ccbMeterType, regListAsXML, loadNew, phaseNew, voltNew, 
						kvahBillOptNew.equals("kvah")?"Y":"N",
								usageTypeNew, 
								uiData);
			}

		} else {
			// No allowed category: the message goes to tempRoot and caseId stays null from the
			// handler's reset.
			tempRoot.put(STRUCTURE.CM_ERROR_CD,
					"There are no valid configuration found for the combination(load/phase/voltage/kvahOpt/usagetype) values, please provide valid values and re-try your request.");
		}
		// Every path that creates a case leaves its id in the caseId field, including the PWW
		// path, whose local result is only used for the error check.
		return caseId;
	}

	/**
	 * Creates a CATEGORY_COR case whose body lists the current and allowed SA type, configuration
	 * type and meter type plus the attribute type and name fields, then stores the proposals as
	 * case characteristics. Sets and returns the caseId field, which is null when createCase
	 * refused.
	 */
	private ToDoCase_Id createCategoryCorrOrChangeCase(
			CmAttrCorrBusinessComp_Impl busComp, Account_Id actId,
			String accoutMasterSaType, String ccbMterConfigType,
			String ccbMeterType, String regListAsXML, String loadNew,
			String phaseNew, String voltNew, String kvahBillOptNew,String usageTypeNew,
			DataElement uiData) {
		
		CharacteristicType_Id proposedSATypCharTypeId = new CharacteristicType_Id(
				"PROPSATY");
		CharacteristicType_Id proposedSingleMtrTypCharTypeId = new CharacteristicType_Id(
				"MTYPE");
		// MTRTYP1 receives an allowed meter type string containing a comma, MTYPE a single type.
		CharacteristicType_Id proposedMultipleMtrTypCharTypeId = new CharacteristicType_Id(
		"MTRTYP1");
		
		String caseCLOB = "<attributeCorrData>" + "  <accountId>" + actId.getIdValue()
						+ "</accountId>\n" + "  <ccbSAType>" + accoutMasterSaType
						+ "</ccbSAType>\n" + "  <proposedSAType>"
						+ busComp.getAllowableSaType().trim()
						+ "</proposedSAType>\n"
						+ "  <ccbMtrConfigTyp>"
						+ ccbMterConfigType
						+ "</ccbMtrConfigTyp>\n"
						+ "  <proposedMtrConfigTyp>"
						+ busComp.getAllowableMeterConfigType().trim() + "</proposedMtrConfigTyp>\n"
						+ "  <ccbMtrType>" + ccbMeterType
						+ "</ccbMtrType>\n" + "  <proposedMtrType>"
						+ busComp.getAllowableMeterType().trim()
						+ "</proposedMtrType>\n" + "  <attributeType>"
						+ attributeType.trim() + "</attributeType>\n"
						+ "  <attributeName>" + attributeName.trim()
						+ "</attributeName>\n" + "  " + regListAsXML
						+ "\n</attributeCorrData>";

				// Goes through createCase's category checks: any open case on the account, or a
				// failed validateBillSeg, yields null.
				caseId = createCase(actId, caseCLOB, "CATEGORY_COR");
				
				if (notNull(caseId)) {
					if (!StringUtilities.isBlankOrNull(busComp
							.getAllowableSaType()))
						setDataToCaseChar(busComp.getAllowableSaType().trim()
								,(proposedSATypCharTypeId
										.getEntity())
										, caseId.getEntity());

					if (!StringUtilities.isBlankOrNull(busComp
							.getAllowableMeterType())){
						
						if(busComp.getAllowableMeterType().trim().contains(",")){
							setDataToCaseChar(busComp.getAllowableMeterType().trim().trim()
									,(proposedMultipleMtrTypCharTypeId
											.getEntity())
											, caseId.getEntity());
							
						}else {
							setDataToCaseChar(busComp.getAllowableMeterType().trim()
									,(proposedSingleMtrTypCharTypeId
											.getEntity())
											, caseId.getEntity());
						}
					}
					// Category, load, phase, voltage and billing option are each stored only when
					// non-blank. Phase SINGLE becomes 1P and any other value 3P; the voltage
					// description is turned into its value code by getCharVal, which gives an
					// empty string when no description matches.
					if (!StringUtilities.isBlankOrNull(busComp
							.getAllowableCategory()))
						setDataToCaseChar(busComp.getAllowableCategory().trim()
								,(new CharacteristicType_Id(
										"TCON").getEntity())
										, caseId.getEntity());

					// LOAD
					if (!StringUtilities.isBlankOrNull(loadNew))
						setDataToCaseChar(loadNew.trim()
								,(new CharacteristicType_Id(
										"APLOAD").getEntity())
										, caseId.getEntity());
					// PHASE
					if (!StringUtilities.isBlankOrNull(phaseNew))
						setDataToCaseChar(phaseNew.trim().equals("SINGLE") ? "1P"
								: "3P"
								,(new CharacteristicType_Id(
										"TPHSE").getEntity())
										, caseId.getEntity());
					// VOLTAGE
					if (!StringUtilities.isBlankOrNull(voltNew))
						setDataToCaseChar(
								getCharVal("VOLTAGE",voltNew.trim()
										)
										,(new CharacteristicType_Id(
								 "VOLTAGE").getEntity())
								 , caseId.getEntity());
					// KVAH BILL OPT
					if (!StringUtilities.isBlankOrNull(kvahBillOptNew))
						setDataToCaseChar(kvahBillOptNew.trim()
								,(new CharacteristicType_Id(
										"KVAHOPT").getEntity())
										, caseId.getEntity());

					// USAGE TYPE
					String uiUsageTypeNew = uiData.get(STRUCTURE.USAGE_TYPE_NEW);
					// Usage type is taken from the request as entered, not from the NA-normalised
					// argument, so a blank request value stores no USGTYP.
					if (!StringUtilities.isBlankOrNull(uiUsageTypeNew))
						setDataToCaseChar(uiUsageTypeNew.trim()
								,(new CharacteristicType_Id(
										"USGTYP").getEntity())
										, caseId.getEntity());

				}
				return caseId;
	}

	/**
	 * Returns the newest electric master agreement of the account: agreements in active, pending
	 * stop or stopped status are ordered by start date, newest first, and the first whose service
	 * type is E and whose type carries MASTERSA with value Y is chosen. Returns null when none
	 * qualifies.
	 */
	private ServiceAgreement_Id getMasterSaForAccount(Account_Id acctId) {
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		qryBuff.append(" and sa.status in (:statusFlg1, :statusFlg2,:statusFlg3)");
		Query<QueryResultRow> qry = null;
		qry = createQuery(qryBuff.toString());
		qry.bindId("act_Id", (StringId) acctId);
		qry.bindLookup("statusFlg1",
				ServiceAgreementStatusLookup.constants.ACTIVE);
		qry.bindLookup("statusFlg2",
				ServiceAgreementStatusLookup.constants.PENDING_STOP);
		qry.bindLookup("statusFlg3",
				ServiceAgreementStatusLookup.constants.STOPPED);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm", "sa.startDate");
		qry.orderBy("startDttm", -1);

		List<QueryResultRow> saList = qry.list();

		logger.info("*** sa List size ***" + saList.size());

		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id masterSaId = null;
		QueryResultRow qRow = null;

		if (saList.size() > 0) {
			Iterator<QueryResultRow> saIterater = saList.iterator();

			while (saIterater.hasNext()) {

				qRow = saIterater.next();
				saId = (ServiceAgreement_Id) qRow.get("saId");
				// Service type E is tested before the master check, so non-E agreements are
				// skipped without reading their type characteristics.
				if ("E"
						.equals(saId.getEntity()
								.getServiceAgreementType().getServiceType()
								.getId().getIdValue().trim())) {

					if (isMasterServiceAgreementType(saId)) {
						masterSaId = saId;
						break;
					}
				}
			}
		}
		return masterSaId;
	}

	/**
	 * True when the SA type has a MASTERSA characteristic whose trimmed value is Y; the first such
	 * entry ends the scan.
	 */
	private boolean isMasterServiceAgreementType(ServiceAgreement_Id saId) {
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharIterator = (saId
				.getEntity()).getServiceAgreementType().getCharacteristics()
				.asSet().iterator();
		while (saTypeCharIterator.hasNext()) {
			ServiceAgreementTypeCharacteristic saTypeCharistic = saTypeCharIterator
					.next();
			if ("MASTERSA".equals(saTypeCharistic.fetchIdCharacteristicType()
					.getId().getIdValue())
					&& "Y".equals(saTypeCharistic.getCharacteristicValue()
							.trim())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the trimmed value of the first account characteristic of the given type, read from
	 * the foreign-key, predefined or ad hoc field according to the type's kind; null when the
	 * account has none.
	 */
	private String getAccountCharVal(Account_Id acctId, String charType) {
		AccountCharacteristic acctChar = null;
		String charVal = null;
		CharacteristicType categoryCharType = new CharacteristicType_Id(
				charType).getEntity();
		ListFilter<AccountCharacteristic> acctCharFilter = (acctId
				.getEntity()).getCharacteristics().createFilter(
				"WHERE this.id.characteristicType = :charType");
		acctCharFilter.bindEntity("charType",
				(SimpleKeyedBusinessEntity) categoryCharType);

		if (acctCharFilter.listSize() > 0) {
			acctChar = acctCharFilter.firstRow();

			if (acctChar.fetchIdCharacteristicType().getCharacteristicType()
					.isForeignKeyValue()) {
				charVal = acctChar.getCharacteristicValueForeignKey1().trim();
			}

			else if (acctChar.fetchIdCharacteristicType()
					.getCharacteristicType().isPredefinedValue()) {
				charVal = acctChar.getCharacteristicValue().trim();
			} else if (acctChar.fetchIdCharacteristicType()
					.getCharacteristicType().isFileLocationValue()
					|| acctChar.fetchIdCharacteristicType()
							.getCharacteristicType().isAdhocValue()) {
				charVal = acctChar.getAdhocCharacteristicValue().trim();
			}
		}
		return charVal;
	}

	/**
	 * Like getAccountCharVal but for the service point, and for predefined, file-location and ad
	 * hoc kinds it returns the value's language description rather than its code; foreign-key
	 * kinds return the key.
	 */
	private String getVoltageCharValDescr(ServicePoint_Id spId,
			String charType) {
		ServicePointCharacteristic spChar = null;
		String charValDescription = null;
		CharacteristicType voltageCharType = new CharacteristicType_Id(
				charType).getEntity();

		ListFilter<ServicePointCharacteristic> spCharFilter = (spId
				.getEntity()).getCharacteristics().createFilter(
				"WHERE this.id.characteristicType = :charType");
		spCharFilter.bindEntity("charType",
				(SimpleKeyedBusinessEntity) voltageCharType);

		if (spCharFilter.listSize() > 0) {
			spChar = spCharFilter.firstRow();

			if (spChar.fetchIdCharacteristicType().getCharacteristicType()
					.isForeignKeyValue()) {
				charValDescription = spChar
						.getCharacteristicValueForeignKey1().trim();
			}

			else if (spChar.fetchIdCharacteristicType().getCharacteristicType()
					.isPredefinedValue()) {
				charValDescription = spChar.fetchCharacteristicValue()
						.fetchLanguageDescription().trim();
			} else if (spChar.fetchIdCharacteristicType()
					.getCharacteristicType().isFileLocationValue()
					|| spChar.fetchIdCharacteristicType()
							.getCharacteristicType().isAdhocValue()) {
				charValDescription = spChar.fetchCharacteristicValue()
						.fetchLanguageDescription().trim();
			}
		}
		return charValDescription;
	}

	/**
	 * Value of the agreement's effective characteristic of the given type, taken from the field
	 * that matches the type's kind, as in the other readers.
	 */
	private String getSACharValue(ServiceAgreement_Id serviceAgreementId,
			CharacteristicType characteristicType) {
		ServiceAgreementCharacteristic serviceAgreementCharacteristic = null;
		String charVal = null;
		serviceAgreementCharacteristic = (serviceAgreementId
				.getEntity()).getEffectiveCharacteristic(characteristicType);

		if (serviceAgreementCharacteristic
				.fetchIdCharacteristicType().getCharacteristicType()
				.isForeignKeyValue()) {
			charVal = serviceAgreementCharacteristic
					.getCharacteristicValueForeignKey1().trim();
		} else if (serviceAgreementCharacteristic
				.fetchIdCharacteristicType().getCharacteristicType()
				.isPredefinedValue()) {
			charVal = serviceAgreementCharacteristic
					.getCharacteristicValue().trim();
		} else if (serviceAgreementCharacteristic
				.fetchIdCharacteristicType().getCharacteristicType()
				.isFileLocationValue()
				|| serviceAgreementCharacteristic
						.fetchIdCharacteristicType()
						.getCharacteristicType().isAdhocValue()) {
			charVal = serviceAgreementCharacteristic
					.getAdhocCharacteristicValue().trim();
		}

		return charVal;
	}

	/**
	 * Effective premise characteristic value by kind; returns null when the premise has no
	 * effective characteristic of that type.
	 */
	private String getPremiseCharValue(Premise_Id premId,  CharacteristicType characteristicType){
		PremiseCharacteristic premChar = null;
		String charVal = null;

		premChar = premId.getEntity().getEffectiveCharacteristic(characteristicType);
		if (premChar == null)
			return charVal;

		
		if (premChar.fetchIdCharacteristicType().getCharacteristicType()
						.isForeignKeyValue()) {
			charVal = premChar.getCharacteristicValueForeignKey1().trim();
		} else if (premChar.fetchIdCharacteristicType().getCharacteristicType()
						.isPredefinedValue()) {
			charVal = premChar.getCharacteristicValue().trim();
		} else if (premChar.fetchIdCharacteristicType().getCharacteristicType()
						.isFileLocationValue()
						|| premChar.fetchIdCharacteristicType().getCharacteristicType()
						.isAdhocValue()) {
			charVal = premChar.getAdhocCharacteristicValue().trim();
		}
		
		return charVal;
	}

	/**
	 * Reads the CONTRACT_VALUE contract terms of the agreement for the bill factor named by
	 * loadUnitCharValue, newest start date first, and returns the value of the first; null when
	 * there is none. The value is ICU's BigDecimal, as imported.
	 */
	private  BigDecimal getSanctionedLoad(ServiceAgreement_Id masterSaId, String loadUnitCharValue){

		BigDecimal sanctLoad = null;
		BillFactor_Id billFactorId = new BillFactor_Id(loadUnitCharValue.trim());
		Query bfQuery = createQuery("from ServiceAgreementContractTerm sac where sac.id.serviceAgreement=:saId and sac.id.billFactor=:billFactor and sac.id.contractTermType=:contFlag");
		bfQuery.bindId("saId", (StringId) masterSaId);
		bfQuery.bindId("billFactor", (StringId) billFactorId);
		bfQuery.bindLookup("contFlag", ContractTermTypeLookup.constants.CONTRACT_VALUE);
		bfQuery.addResult("val", "sac.value");
		bfQuery.addResult("start_date", "sac.id.startDate");
		bfQuery.orderBy("start_date", -1);

		if (bfQuery.firstRow() != null) {
			QueryResultRow resultRow = (QueryResultRow) bfQuery.firstRow();
			sanctLoad = ((BigDecimal) resultRow.get("val"));
		}
	 return sanctLoad;
	}
	
	/**
	 * Creates an open case of the given type for the account in the type's initial status and
	 * returns its id, or null when a duplicate check or the bill segment check refuses.
	 */
	private ToDoCase_Id createCase(Account_Id acctId, String caseCLOB,
			String caseType) {

		// if an open case already exists, do not create a new case
		if(caseType.equals("CATEGORY_COR")){
			// A category correction is refused when the account has any open case at all, or when
			// the master agreement fails validateBillSeg; other types are refused only by an open
			// case of the same type.
			if(checkCaseDuplicityAllCaseType(acctId,caseType))
				return null;
			if(validateBillSeg())
				return null;
		} else if (checkCaseDuplicity(acctId, caseType))
			return null;

		ToDoCase_DTO caseDto = null;
		CaseType_Id attrCorrCaseTypeId = new CaseType_Id(caseType);
		CaseType attrCorrCaseType = attrCorrCaseTypeId.getEntity();
		// The initial status is the case type's status whose condition is INITIAL; the first one
		// found is used.
		ListFilter<CaseStatus> getInitialStatus = attrCorrCaseType
				.getCaseStatues().createFilter(
						"WHERE this.statusCondition = :initial");
		getInitialStatus.bindLookup("initial",
				StatusConditionLookup.constants.INITIAL);
		String initialStatus = getInitialStatus.firstRow()
				.fetchIdStatus();

		// The main customer becomes both the case person and the contact person, and the account's
		// mailing premise becomes the case premise.
		ListFilter<AccountPerson> personsList = (acctId.getEntity()
				.getPersons()).createFilter("WHERE this.isMainCustomer =:true");
		personsList.bindBoolean("true", Bool.TRUE);
		AccountPerson accountPerson = personsList.firstRow();

		caseDto = new ToDoCase_DTO();
		caseDto.setAccountId(acctId);
		caseDto.setPersonId(accountPerson.fetchIdPerson().getId());
		caseDto.setPremiseId(((acctId
				.getEntity()).fetchMailingPremise()).getId());
		caseDto.setCaseCondition(CaseConditionLookup.constants.OPEN);
		CaseStatus_Id caseStatusId = new CaseStatus_Id(attrCorrCaseType,
				initialStatus);
		caseDto.setCaseStatusId(caseStatusId);
		caseDto.setUserId(getActiveContextUser().getId());
		caseDto.setContactPersonId(accountPerson.fetchIdPerson().getId());

		caseDto.setBoDefinitionArea(caseCLOB);
		caseDto.setPreferredContactMethod(ContactMethodLookup.constants.PHONE);
		// Each phone of the main customer overwrites the previous one, so the case keeps the last
		// phone the iterator returns; with no phones none is set.
		PersonPhones personPhones = (accountPerson.fetchIdPerson()
				.getId().getEntity()).getPhones();
		Iterator<PersonPhone> personPhoneIterator = personPhones.iterator();
		while (personPhoneIterator.hasNext()) {
			PersonPhone personPhone = personPhoneIterator.next();
			caseDto.setPhone(personPhone.getPhone());
			caseDto.setPhoneTypeId(personPhone.getPhoneType().getId());
		}

		// The case entity is created first so that its id exists for the CREATED log written next.
		ToDoCase_Id caseId = caseDto.newEntity().getId();
		createCaseLog(caseId.getEntity(), attrCorrCaseType.getId(),
				caseStatusId);
		return caseId;
	}

	
	
	/**
	 * Adds a CREATED log entry with sequence 1, the current time, the active user and the initial
	 * status.
	 */
	private void createCaseLog(ToDoCase toDoCase, CaseType_Id caseTypeId,
			CaseStatus_Id caseStatusId) {

		ToDoCaseLogs toDoCaseLogs = toDoCase.getLogs();
		Iterator caseLogIterator = toDoCaseLogs.iterator();
		while (caseLogIterator.hasNext()) {
			CaseLog log = (CaseLog) caseLogIterator.next();

		}
		CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
		CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, new BigInteger("1"));
		caseLogDto.setId((EntityId) caseLogId);
		caseLogDto.setLogDateTime(getSystemDateTime());// get current date &
														// time stamp
		caseLogDto.setUserId(getActiveContextUser().getId());
		caseLogDto.setCaseStatusId(caseStatusId);
		caseLogDto.setLogType(CaseLogTypeLookup.constants.CREATED);
		caseLogDto.newEntity();
	}

	/**
	 * Fills the element created at the start from the first correction row when attName is one of
	 * the single-row codes or MTV, then stops, so later rows are ignored. CM_ATTR_NAME and DESCR
	 * both get the mapped name, e.g. MSN gives MTR_SERIAL_NUM. Sets the oldVal and newVal fields
	 * as a side effect.
	 */
	private void getDataFromList(DataElement uiData, String attName) {

		String attDesc = null;
		String attType = null;

		getEqpListElement = ItemListAttCorrXMl.newDataElement();
		dataList = uiData
				.getList(STRUCTURE.list_CM_ATT_CORR_LIST.name);
		Iterator dataListItr = dataList.iterator();
		while (dataListItr.hasNext()) {

			DataElement listBody = (DataElement) dataListItr.next();
			if (attName
					.equalsIgnoreCase(MTR_SERIAL_NUM)
					|| attName
							.equalsIgnoreCase(MTR_BADGE_NUM)
					|| attName.equalsIgnoreCase(MF)
					|| attName.equalsIgnoreCase(MTR_MAKE)
					|| attName
							.equalsIgnoreCase(MTR_CONFIG)
					|| attName
							.equalsIgnoreCase(ADDRESS)
					|| attName.equalsIgnoreCase(MTAX)
					|| attName.equalsIgnoreCase(MTR_SEC)
					|| attName
							.equalsIgnoreCase(ADVANCE_CONS_SEC)
					|| attName
							.equalsIgnoreCase(CT_EQUIPMENT)
					|| attName
							.equalsIgnoreCase(PT_EQUIPMENT)
					|| attName
							.equalsIgnoreCase(LTCT_EQUIPMENT)
					|| attName
							.equalsIgnoreCase(DU)) {

				oldVal = listBody
						.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_OLD_VAL);

				newVal = listBody
						.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_NEW_VAL);
				attDesc = listBody
						.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_ATTR_NAME);

				attType = listBody
						.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_ATTR_TYPE);

				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_TYPE,
								attType);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_NAME,
								attCorrDataMap.get(attName));
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_OLD_VAL,
								oldVal);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_NEW_VAL,
								newVal);
				getEqpListElement.put(
						STRUCTURE.list_CM_ATT_CORR_LIST_XML.DESCR,
						attCorrDataMap.get(attName));
				break;

			} else if (attName.equalsIgnoreCase(METER_VOLT)) {
				// MTV takes the same fields as the branch above.
				oldVal = listBody
						.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_OLD_VAL);
				newVal = listBody
						.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_NEW_VAL);
				attDesc = listBody
						.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_ATTR_NAME);
				attType = listBody
						.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_ATTR_TYPE);

				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_TYPE,
								attType);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_NAME,
								attCorrDataMap.get(attName));
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_OLD_VAL,
								oldVal);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_NEW_VAL,
								newVal);
				getEqpListElement.put(
						STRUCTURE.list_CM_ATT_CORR_LIST_XML.DESCR,
						attCorrDataMap.get(attName));
				break;
			}

		}

	}

	/**
	 * Maps the first five correction rows, in order, to HOUSENUMBER, BUILDINGNAME, AREA, DISTRICT
	 * and CITY and stops after the fifth; fewer rows give fewer parts. Each part keeps the mapped
	 * name ADDRESS as its CM_ATTR_NAME.
	 */
	private void getDataFromAddressList(DataElement uiData, String attName) {

		String attDesc = null;
		String attType = null;
		int count = 1;

		dataList = uiData
				.getList(STRUCTURE.list_CM_ATT_CORR_LIST.name);
		Iterator dataListItr = dataList.iterator();
		while (dataListItr.hasNext()) {

			DataElement listBody = (DataElement) dataListItr.next();
			if (attName
					.equalsIgnoreCase(ADDRESS)) {
				
				getEqpListElement = ItemListAttCorrXMl.newDataElement();
				oldVal = listBody
						.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_OLD_VAL);
				newVal = listBody
						.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_NEW_VAL);
				attDesc = listBody
						.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_ATTR_NAME);
				attType = listBody
						.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_ATTR_TYPE);
				if(count == 1)
					getAddressAttCorrList(attType, attCorrDataMap.get(attName), oldVal, newVal, "HOUSENUMBER");
				if(count == 2)
					getAddressAttCorrList(attType, attCorrDataMap.get(attName), oldVal, newVal, "BUILDINGNAME");
				if(count == 3)
					getAddressAttCorrList(attType, attCorrDataMap.get(attName), oldVal, newVal, "AREA");
				if(count == 4)
					getAddressAttCorrList(attType, attCorrDataMap.get(attName), oldVal, newVal, "DISTRICT");
				if(count == 5){
					getAddressAttCorrList(attType, attCorrDataMap.get(attName), oldVal, newVal, "CITY");
					break;
				}
			 count++;
			} 

		}

	}

	/**
	 * Adds one address part with its own element, which also becomes the current
	 * getEqpListElement.
	 */
	private void getAddressAttCorrList(String attType, String attName, String oldVal, String newVal, String desc){
		getEqpListElement = ItemListAttCorrXMl.newDataElement();

		getEqpListElement
				.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_TYPE, attType);
		getEqpListElement
				.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_NAME, attName);
		getEqpListElement
				.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_OLD_VAL, oldVal);
		getEqpListElement
				.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_NEW_VAL, newVal);
		getEqpListElement.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.DESCR, desc);

	}

	/**
	 * Builds MTR_DIGITS register rows from correction rows taken two at a time: the odd row holds
	 * the left digit count and the even row the right. For rows (old 5, new 6) then (old 2, new
	 * 3), one element gets CM_NEW_VAL 6,3 and CM_OLD_VAL 5,2 with the REG_ID of the first
	 * register. Each new value is also checked against past readings, and the first failure stops
	 * the loop.
	 */
	private void getDataFromRegList(DataElement uiData) {

		String oldDigit = "";
		String newDigit = "";
		int count = 1;
		int regCount = 1;
		String commonVal = null;
		String newDigitVal = null;
		String mtrconfigId = null;
		ItemList<DataElement> ItemListRegXml = rootElement
				.newList(STRUCTURE.list_CM_REG_LIST_XML.name);

		dataList = uiData
				.getList(STRUCTURE.list_CM_ATT_CORR_LIST.name);
		Iterator dataListItr = dataList.iterator();
		while (dataListItr.hasNext()) {

			DataElement listBody = (DataElement) dataListItr.next();
			// Values gather as comma-terminated text; the trailing comma is cut when a pair closes
			// and the buffers are then reset for the next register.
			oldDigit = oldDigit
					+ listBody
							.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_OLD_VAL)
					+ ",";
			newDigit = newDigit
					+ listBody
							.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_NEW_VAL)
					+ ",";

			mtrconfigId = (meterConfigId
					.getEntity()).getId().getIdValue();
			// regCount advances once per pair, so pair n takes the REG_ID of the nth row of the
			// register list.
			if (count % 2 == 0) {
				getRegListElement = ItemListRegXml.newDataElement();
				getRegListElement
						.put(STRUCTURE.list_CM_REG_LIST_XML.CM_ATTR_NAME,
								"MTR_DIGITS");
				getRegListElement
						.put(STRUCTURE.list_CM_REG_LIST_XML.CM_ATTR_TYPE,
								uiData.get(STRUCTURE.CM_ATTR_TYPE));
				getRegListElement.put(STRUCTURE.list_CM_REG_LIST_XML.CM_NEW_VAL,
						newDigit.substring(0, newDigit.length() - 1));
				getRegListElement.put(STRUCTURE.list_CM_REG_LIST_XML.CM_OLD_VAL,
						oldDigit.substring(0, oldDigit.length() - 1));
				getRegListElement.put(STRUCTURE.list_CM_REG_LIST_XML.DESCR,
						"MTR_DIGITS");
				getRegListElement.put(STRUCTURE.list_CM_REG_LIST_XML.REG_ID,
						getRegId(uiData, regCount));
				oldDigit = "";
				newDigit = "";
				regCount++;
			}
			// odd rows hold the left digits, even rows the right digits
			if (count % 2 == 0) {
				commonVal = "RIGHT";
				newDigitVal = listBody.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_NEW_VAL).trim();
			}
			if (count % 2 != 0) {
				commonVal = "LEFT";
				newDigitVal = listBody.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_NEW_VAL).trim();
			}
			// Validation runs only when the configuration id and the new digit count are both
			// present.
			if (!isNullOrBlank(mtrconfigId) && !isNullOrBlank(newDigitVal)) {
				validateDigit(mtrconfigId, newDigitVal, commonVal);
			}
			count++;
			if(!flagDIgit){
				return;
			}

		}
	}

	/**
	 * Checks a new digit count against the largest reading recorded for the meter configuration.
	 * The reading is split at the decimal point, leading zeros are dropped by parsing, and a side
	 * with more digits than the new count fails; e.g. a maximum of 123456.78 with a new LEFT count
	 * of 5 fails (6 > 5). Failure clears flagDIgit and writes the message into tempRoot.
	 */
	private void validateDigit(String mtrconfigId, String newDigitVal,
			String commonVal) {
		List getRegRead = null;
		PreparedStatement getRegID = null;
		String regRead = null;
		String leftDIgit = null;
		String rightDIgit = null;
		int digitCount = 0;

		getRegID = createPreparedStatement("select max (reg_reading) as REGRED from ci_reg_read where mr_Id in (select mr_id from ci_mr where mtr_config_id='"+mtrconfigId+"')");
		getRegRead = getRegID.list();

		// The last row read supplies regRead; with no rows both sides stay null and neither check
		// can fail.
		if (!getRegRead.isEmpty()) {
			for (Iterator it = getRegRead.iterator(); it.hasNext();) {
				SQLResultRow getAccountCharsResult = (SQLResultRow) it.next();
				regRead = getAccountCharsResult.getString("REGRED").trim();
			}
			String parts[] = regRead.split("\\.");
			leftDIgit = parts[0].trim();
			if(parts.length == 2){
				rightDIgit = parts[1].trim();
			}
		}
		
		// digitCount stays 0 when newDigitVal is null. A non-numeric count throws
		// NumberFormatException, which change turns into an invalid-value error.
		if (!isNull(newDigitVal)) {
			digitCount = Integer.parseInt(newDigitVal);

			if(!isNull(leftDIgit)){
			if ((String.valueOf(Integer.parseInt(leftDIgit)).length() > digitCount)
					&& (commonVal.equals("LEFT"))) {
				flagDIgit = false;
				tempRoot
						.put(STRUCTURE.CM_ERROR_CD,
								"Number of digits left value should be greater than existing(old) value");

				return;
			}
		  }
		}
		
		// With a right-count of 2 and an existing fractional part 78, the check passes (2 is not
		// greater than 2).
		if(!isNull(rightDIgit)){
		if ((String.valueOf(Integer.parseInt(rightDIgit)).length() > digitCount)
				&& (commonVal.equals("RIGHT"))) {
			flagDIgit = false;
			tempRoot
					.put(STRUCTURE.CM_ERROR_CD,
							"Number of digits right value should be greater than existing(old) value");
			return;
		}
		}
		

	}

	/**
	 * Reads correction rows as value/date pairs: rows 1 and 3 give the type, old value and new
	 * value, rows 2 and 4 give old and new effective dates, and each even row emits one element
	 * combining its pair. Rows after the fourth are read but emit nothing. Writes the newVal
	 * field, while oldVal here is local.
	 */
	private void getDataFromEqpList(DataElement uiData, String attName) {

		String attType = null;
		String oldVal = null;
		String oldEffDate = null;
		String newEffDate = null;
		int count = 1;
		ItemList<DataElement> ItemListEqpXml = rootElement
				.newList(STRUCTURE.list_CM_ATT_CORR_LIST_XML.name);
		String attDesc = null;

		dataList = uiData
				.getList(STRUCTURE.list_CM_ATT_CORR_LIST.name);
		Iterator dataListItr = dataList.iterator();
		while (dataListItr.hasNext()) {

			DataElement listBody = (DataElement) dataListItr.next();
			if (count == 1 || count == 3) {
				attType = listBody
						.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_ATTR_TYPE);
				oldVal = listBody
						.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_OLD_VAL);

				newVal = listBody
						.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_NEW_VAL);

			}

			if (count == 2 || count == 4) {
				oldEffDate = listBody
						.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_OLD_VAL);
				newEffDate = listBody
						.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_NEW_VAL);

				attDesc = attCorrDataMap.get(attName);
				// The second SRD pair is labelled SOLAR_REBATE_WHCP; every other pair takes the
				// mapped name as DESCR.
				if (count == 4 && attName.equals(SOLAR_RBT)) {
					attDesc = "SOLAR_REBATE_WHCP";
				}
				getEqpListElement = ItemListEqpXml.newDataElement();
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_TYPE,
								attType);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_NAME,
								attCorrDataMap.get(attName));

				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_OLD_VAL,
								oldVal);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_NEW_VAL,
								newVal);
				// PROP rows get no DESCR, so getAttrCorrValListXML leaves subAttrDescr unset for
				// them.
				if (!attName.equals(PROPERTY_ID)) {
					getEqpListElement.put(
							STRUCTURE.list_CM_ATT_CORR_LIST_XML.DESCR,
							attDesc);
				}
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_EFFDT_OLD,
								oldEffDate);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_EFFDT_NEW,
								newEffDate);
				// GREN overrides DESCR per pair: CM_GREEN_ENERGY for the first and
				// CM_GREEN_ENERGY_TYPE for the second.
				if(count == 2 && attName.equals(GREEN_ENERGY)){
					getEqpListElement.put(
							STRUCTURE.list_CM_ATT_CORR_LIST_XML.DESCR,
							"CM_GREEN_ENERGY");	
				}else if(count == 4 && attName.equals(GREEN_ENERGY)){
					getEqpListElement.put(
							STRUCTURE.list_CM_ATT_CORR_LIST_XML.DESCR,
							"CM_GREEN_ENERGY_TYPE");	
				}
			}

			count++;

		}

	}

	/**
	 * Adds one row for a single part of the load/phase change; the callers pass
	 * LD_PH_VOLT_BILLOPT_USGTYP as CM_ATTR_NAME and the part as DESCR, e.g. DESCR LOAD with old 10
	 * and new 15.
	 */
	private void getDataFromLoadPhaseVoltUsageList(DataElement uiData,
			String attName, String subAttDesc, String OldVal, String newVal) {

		getEqpListElement = ItemListAttCorrXMl.newDataElement();
		getEqpListElement
				.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_TYPE,
						uiData.get(STRUCTURE.CM_ATTR_TYPE));
		getEqpListElement.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_NAME,
				subAttDesc);
		getEqpListElement.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_OLD_VAL,
				OldVal);
		getEqpListElement.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_NEW_VAL,
				newVal);
		getEqpListElement.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.DESCR, attName);
	}

	/**
	 * Writes one MTR_PROTOCOL register row per correction row, paired by position with the
	 * request's register list; e.g. the second correction row takes the REG_ID of the second
	 * register. Extra correction rows get a null REG_ID.
	 */
	private void getDataFromMtrProtocolList(DataElement uiData) {

		ItemList<DataElement> ItemListRegXml = rootElement
				.newList(STRUCTURE.list_CM_REG_LIST_XML.name);

		dataList = uiData
				.getList(STRUCTURE.list_CM_ATT_CORR_LIST.name);
		Iterator dataListItr = dataList.iterator();
		int regCount = 1;
		while (dataListItr.hasNext()) {
			getRegListElement = ItemListRegXml.newDataElement();
			DataElement listBody = (DataElement) dataListItr.next();
			getRegListElement
					.put(STRUCTURE.list_CM_REG_LIST_XML.CM_ATTR_NAME,
							"MTR_PROTOCOL");
			getRegListElement
					.put(STRUCTURE.list_CM_REG_LIST_XML.CM_ATTR_TYPE,
							uiData.get(STRUCTURE.CM_ATTR_TYPE));

			getRegListElement
					.put(STRUCTURE.list_CM_REG_LIST_XML.CM_NEW_VAL,
							listBody
									.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_NEW_VAL));

			getRegListElement
					.put(STRUCTURE.list_CM_REG_LIST_XML.CM_OLD_VAL,
							listBody
									.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_OLD_VAL));
			getRegListElement.put(STRUCTURE.list_CM_REG_LIST_XML.DESCR,
					"MTR_PROTOCOL");
			getRegListElement.put(STRUCTURE.list_CM_REG_LIST_XML.REG_ID,
					getRegId(uiData, regCount));
			regCount++;
		}

	}

	/**
	 * The first row is written with DESCR NAME and every following row with FATHER_NAME, all under
	 * CM_ATTR_NAME NAME.
	 */
	private void getDataPerAttList(DataElement uiData, String attName) {
		String attType = null;
		String oldVal = null;
		String newVal = null;
		int count = 1;
		ItemList<DataElement> ItemListPerXml = rootElement
				.newList(STRUCTURE.list_CM_ATT_CORR_LIST_XML.name);

		dataList = uiData
				.getList(STRUCTURE.list_CM_ATT_CORR_LIST.name);
		Iterator dataListItr = dataList.iterator();
		while (dataListItr.hasNext()) {

			DataElement listBody = (DataElement) dataListItr.next();

			attType = listBody
					.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_ATTR_TYPE);
			oldVal = listBody
					.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_OLD_VAL);
			newVal = listBody
					.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_NEW_VAL);

			if (count == 1) {
				getEqpListElement = ItemListPerXml.newDataElement();
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_TYPE,
								attType);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_NAME,
								"NAME");
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_OLD_VAL,
								oldVal);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_NEW_VAL,
								newVal);
				getEqpListElement.put(
						STRUCTURE.list_CM_ATT_CORR_LIST_XML.DESCR,
						"NAME");
			}
			if (count > 1) {
				getEqpListElement = ItemListPerXml.newDataElement();
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_TYPE,
								attType);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_NAME,
								"NAME");
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_OLD_VAL,
								oldVal);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_NEW_VAL,
								newVal);
				getEqpListElement.put(
						STRUCTURE.list_CM_ATT_CORR_LIST_XML.DESCR,
						"FATHER_NAME");
			}
			count++;
		}
	}

	/**
	 * ID type corrections take their old and new values from the request's top-level
	 * CM_ID_TYPE_OLD and CM_ID_TYPE_NEW fields rather than from the correction list.
	 */
	private void getDataIDTypeList(DataElement uiData, String attName) {

		ItemList<DataElement> ItemListPerXml = rootElement
				.newList(STRUCTURE.list_CM_ATT_CORR_LIST_XML.name);

		getEqpListElement = ItemListPerXml.newDataElement();
		getEqpListElement
				.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_TYPE,
						uiData.get(STRUCTURE.CM_ATTR_TYPE));
		getEqpListElement
				.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_NAME,
						"IDTYPE");
		getEqpListElement.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_OLD_VAL,
				uiData.get(STRUCTURE.CM_ID_TYPE_OLD));
		getEqpListElement.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_NEW_VAL,
				uiData.get(STRUCTURE.CM_ID_TYPE_NEW));
		getEqpListElement.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.DESCR, "IDTYPE");

	}
	
	private void getPropertyIDList(DataElement uiData, String attName) {

		logger.info("START getPropertyIDList BY TMW******************");
		logger.info("CHECK attName BY TMW******************" + attName);
		
		ItemList<DataElement> ItemListPerXml = rootElement
				.newList(STRUCTURE.list_CM_ATT_CORR_LIST_XML.name);

		getEqpListElement = ItemListPerXml.newDataElement();
		getEqpListElement
				.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_TYPE,
						uiData.get(STRUCTURE.CM_ATTR_TYPE));
		getEqpListElement
				.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_NAME,
						"PROPERTY_ID");
		getEqpListElement.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_OLD_VAL,
				uiData.get(STRUCTURE.CM_ID_TYPE_OLD));
		getEqpListElement.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_NEW_VAL,
				uiData.get(STRUCTURE.CM_ID_TYPE_NEW));
		getEqpListElement.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.DESCR,
				"PROPERTY_ID");

		logger.info("END getPropertyIDList BY TMW******************" );
	}

	/**
	 * Returns REG_ID of the regCount-th register row, counting from 1, or null when the list is
	 * shorter.
	 */
	private String getRegId(DataElement uiData, int regCount) {

		ItemList<DataElement> dataListReg = null;
		String regId = null;
		int count = 1;
		dataListReg = uiData
				.getList(STRUCTURE.list_CM_REG_LIST.name);

		Iterator dataListItr = dataListReg.iterator();
		while (dataListItr.hasNext()) {
			DataElement listBody = (DataElement) dataListItr.next();
			if (count == regCount) {
				regId = listBody
						.get(STRUCTURE.list_CM_REG_LIST.REG_ID);
				break;
			}
			count++;
		}
		return regId;

	}

	/**
	 * Picks the fields ValidateUI needs from the first two rows, then runs it. For MSN, row 1's
	 * new value is the new serial and row 2's old value goes into mtrMakeOld; for MMM, row 1's new
	 * value is the new make and row 2's old value goes into mtrSerialNoOld; for MBN, row 1's new
	 * value is the new badge.
	 */
	private void getDataForValidation(DataElement uiData, String attName) {

		int count = 1;
		getEqpListElement = ItemListAttCorrXMl.newDataElement();
		dataList = uiData
				.getList(STRUCTURE.list_CM_ATT_CORR_LIST.name);
		Iterator dataListItr = dataList.iterator();
		while (dataListItr.hasNext()) {

			DataElement listBody = (DataElement) dataListItr.next();
			if (attName.equalsIgnoreCase(MTR_SERIAL_NUM)
					|| attName.equalsIgnoreCase(MTR_BADGE_NUM)
					|| attName.equalsIgnoreCase(MTR_MAKE)
					|| attName.equalsIgnoreCase(MTR_CONFIG)
					|| attName.equalsIgnoreCase(ADDRESS)
					|| attName.equalsIgnoreCase(MTAX)) {

				if (attName.equalsIgnoreCase(MTR_SERIAL_NUM)) {
					if (count == 1) {
						mtrSerialNoNew = listBody
								.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_NEW_VAL)
								.trim();
					}
					if (count == 2) {
						mtrMakeOld = listBody
								.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_OLD_VAL)
								.trim();
					}
				} else if (attName.equalsIgnoreCase(MTR_MAKE)) {
					if (count == 1) {
						mtrMakeNew = listBody
								.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_NEW_VAL)
								.trim();
					}
					if (count == 2) {
						mtrSerialNoOld = listBody
								.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_OLD_VAL)
								.trim();
					}
				}

				if (attName.equalsIgnoreCase(MTR_BADGE_NUM)) {
					if (count == 1) {
						badgeNbrNew = listBody
								.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_NEW_VAL)
								.trim();
					}
				}
			}
			count++;
		}
		ValidateUI();
	}

	/**
	 * Counts existing meters for each requested identity and stops at the first conflict, checking
	 * new serial with old make, then old serial with new make, then new badge alone. A non-zero
	 * count clears flag and writes a uniqueness message into tempRoot.
	 */
	private void ValidateUI() {
		List getBInderType = null;
		PreparedStatement getMtrSerialNo = null;
		String rowCountForSerialNo = null;
		String rowCountSrlNbr = null;
		String rowCountForBadge = null;

		if (!isNull(mtrSerialNoNew) && !isNull(mtrMakeOld)) {

			getMtrSerialNo = createPreparedStatement("select count(*) as ROWCOUNT from ci_mtr where serial_nbr = :serialNbr and mfg_cd = :mfgCd ");
			getMtrSerialNo.bindString("serialNbr", mtrSerialNoNew, "SERIAL_NBR");
			getMtrSerialNo.bindString("mfgCd", mtrMakeOld, "MFG_CD");

			getBInderType = getMtrSerialNo.list();

			if (!getBInderType.isEmpty()) {
				for (Iterator it = getBInderType.iterator(); it.hasNext();) {
					SQLResultRow getAccountCharsResult = (SQLResultRow) it
							.next();
					rowCountSrlNbr = getAccountCharsResult
							.getString("ROWCOUNT").trim();
				}

			}
			// count(*) yields one row, so the string compared here is that row's count.
			if (!rowCountSrlNbr.equalsIgnoreCase("0")) {
				flag = false;
				tempRoot
						.put(STRUCTURE.CM_ERROR_CD,
								"Meter serial number and meter make must be unique");
				return;
			}
		}
		if (!isNull(mtrMakeNew) && !isNull(mtrSerialNoOld)) {
			getMtrSerialNo = createPreparedStatement("select count(*) as ROWCOUNT from ci_mtr where serial_nbr = :serialNbr and mfg_cd = :mfgCd ");
			getMtrSerialNo.bindString("serialNbr", mtrSerialNoOld, "SERIAL_NBR");
			getMtrSerialNo.bindString("mfgCd", mtrMakeNew, "MFG_CD");

			getBInderType = getMtrSerialNo.list();

			if (!getBInderType.isEmpty()) {
				for (Iterator it = getBInderType.iterator(); it.hasNext();) {
					SQLResultRow getAccountCharsResult = (SQLResultRow) it
							.next();
					rowCountSrlNbr = getAccountCharsResult
							.getString("ROWCOUNT").trim();
				}

			}
			if (!rowCountSrlNbr.equalsIgnoreCase("0")) {
				flag = false;
				tempRoot
						.put(STRUCTURE.CM_ERROR_CD,
								"Meter serial number and meter make must be unique");
				return;
			}
		}
		// Badge numbers are compared without the make, so any existing meter with the new badge
		// counts as a clash.
		if (!isNull(badgeNbrNew)) {
			getMtrSerialNo = createPreparedStatement("select count(*) as ROWCOUNT from ci_mtr where badge_nbr = :badgeNbr");
			getMtrSerialNo.bindString("badgeNbr", badgeNbrNew, "BADGE_NBR");
			getBInderType = getMtrSerialNo.list();

			if (!getBInderType.isEmpty()) {
				for (Iterator it = getBInderType.iterator(); it.hasNext();) {
					SQLResultRow getAccountCharsResult = (SQLResultRow) it
							.next();
					rowCountForBadge = getAccountCharsResult
							.getString("ROWCOUNT").trim();
				}

			}
			if (!rowCountForBadge.equalsIgnoreCase("0")) {
				flag = false;
				tempRoot.put(STRUCTURE.CM_ERROR_CD,
						"Meter badge number must be unique");
				return;
			}
		}

	}

	/**
	 * Lays out capacitor rows in a fixed order: row 1 CAPINST value, row 2 its dates, row 3 COC
	 * value, row 4 its dates, row 5 a rating row whose DESCR is CAPRTAG when the old value is
	 * CAPRTAG and CAPRTIND otherwise. Reading stops after row 5.
	 */
	private void getDataCapInstList(DataElement uiData, String attName,
			String effDate) {

		String attType = null;
		String oldVal = null;
		String newVal = null;
		int count = 1;
		String capBlank = "";
		dataList = uiData
				.getList(STRUCTURE.list_CM_ATT_CORR_LIST.name);
		Iterator dataListItr = dataList.iterator();
		while (dataListItr.hasNext()) {

			DataElement listBody = (DataElement) dataListItr.next();

			attType = listBody
					.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_ATTR_TYPE);
			oldVal = listBody
					.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_OLD_VAL);
			newVal = listBody
					.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_NEW_VAL);
			if (count == 1) {
				getEqpListElement = ItemListAttCorrXMl.newDataElement();
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_TYPE,
								attType);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_NAME,
								attCorrDataMap.get(attName));
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_OLD_VAL,
								oldVal);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_NEW_VAL,
								newVal);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.DESCR,
								"CAPINST");
				capBlank = oldVal;

			}
			// When the preceding value row had an empty old value, the old effective date becomes
			// the bill segment date passed in; otherwise row 2's own old date is kept.
			if (count == 2) {
				getEqpListElement.put(
						STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_EFFDT_OLD,
						"".equals(capBlank) ? effDate : oldVal);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_EFFDT_NEW,
								newVal);
			}

			if (count == 3) {
				getEqpListElement = ItemListAttCorrXMl.newDataElement();
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_TYPE,
								attType);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_NAME,
								attCorrDataMap.get(attName));
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_OLD_VAL,
								oldVal);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_NEW_VAL,
								newVal);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.DESCR, "COC");
				capBlank = oldVal;

			}
			if (count == 4) {
				getEqpListElement.put(
						STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_EFFDT_OLD,
						"".equals(capBlank) ? effDate : oldVal);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_EFFDT_NEW,
								newVal);
			}
			if (count == 5) {
				getEqpListElement = ItemListAttCorrXMl.newDataElement();
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_TYPE,
								attType);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_NAME,
								attCorrDataMap.get(attName));
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_OLD_VAL,
								oldVal);
				getEqpListElement
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_NEW_VAL,
								newVal);
				getEqpListElement.put(
						STRUCTURE.list_CM_ATT_CORR_LIST_XML.DESCR,
						"CAPRTAG".equals(oldVal) ? "CAPRTAG" : "CAPRTIND");

				break;

			}

			count++;

		}

	}

	/**
	 * Rows 1 and 2 form the COM value and its dates; row 3 forms the MTRRNT value, whose old
	 * effective date is empty and whose new effective date is copied from row 2. Returns the new
	 * value of the last row read, which is row 3 when present.
	 */
	private String getDataMeterRentcodetList(DataElement uiData, String attName) {

		String attType = null;
		String oldVal = null;
		String newVal = null;
		int count = 1;

		String newEffDate = null;

		dataList = uiData
				.getList(STRUCTURE.list_CM_ATT_CORR_LIST.name);
		Iterator dataListItr = dataList.iterator();
		DataElement getEqpListElementMCom = null;
		DataElement getEqpListElementMRent = null;
		while (dataListItr.hasNext()) {

			DataElement listBody = (DataElement) dataListItr.next();

			attType = listBody
					.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_ATTR_TYPE);
			oldVal = listBody
					.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_OLD_VAL);
			newVal = listBody
					.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_NEW_VAL);

			if (count == 1) {
				getEqpListElementMCom = ItemListAttCorrXMl.newDataElement();
				comValue = newVal;
				getEqpListElementMCom
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_TYPE,
								attType);
				getEqpListElementMCom
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_NAME,
								attCorrDataMap.get(attName));
				getEqpListElementMCom
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_OLD_VAL,
								oldVal);
				getEqpListElementMCom
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_NEW_VAL,
								newVal);
				getEqpListElementMCom
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.DESCR, "COM");
			}
			if (count == 2) {
				newEffDate = newVal;
				getEqpListElementMCom
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_EFFDT_OLD,
								oldVal);
				getEqpListElementMCom
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_EFFDT_NEW,
								newVal);
			}
			if (count == 3) {
				getEqpListElementMRent = ItemListAttCorrXMl.newDataElement();
				comValue = newVal;
				getEqpListElementMRent
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_TYPE,
								attType);
				getEqpListElementMRent
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_NAME,
								attCorrDataMap.get(attName));
				getEqpListElementMRent
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_OLD_VAL,
								oldVal);
				getEqpListElementMRent
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_NEW_VAL,
								newVal);
				getEqpListElementMRent.put(
						STRUCTURE.list_CM_ATT_CORR_LIST_XML.DESCR,
						"MTRRNT");
				getEqpListElementMRent.put(
						STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_EFFDT_OLD,
						"");
				getEqpListElementMRent.put(
						STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_EFFDT_NEW,
						newEffDate);
				break;
			}
			count++;

		}

		return newVal;
	}

	/**
	 * Copies each register row into a RegisterListRow, lets XStream write the list with each row
	 * aliased as registerList, then strips the wrapper. XStream writes the ArrayList as a list
	 * element with indented children: the +8 skips the six characters of the opening tag and the
	 * two that follow, and cutting eight from the end drops the newline and closing tag.
	 */
	private String getRegisterListXML(ItemList<DataElement> listData)
	 {
		Iterator regListIter = listData.iterator();
		List<RegisterListRow> registerRowList = new ArrayList<RegisterListRow>();
		while (regListIter.hasNext()) {
			RegisterListRow listRow = new RegisterListRow();
			DataElement listBody = (DataElement) regListIter.next();
			listRow.setRegId(listBody
					.get(STRUCTURE.list_CM_REG_LIST_XML.REG_ID));
			listRow.setAttributeType(listBody
					.get(STRUCTURE.list_CM_REG_LIST_XML.CM_ATTR_TYPE));
			listRow.setAttributeName(listBody
					.get(STRUCTURE.list_CM_REG_LIST_XML.CM_ATTR_NAME));
			listRow.setNewVal(listBody
					.get(STRUCTURE.list_CM_REG_LIST_XML.CM_NEW_VAL));
			listRow.setOldVal(listBody
					.get(STRUCTURE.list_CM_REG_LIST_XML.CM_OLD_VAL));
			listRow.setSubAttrDescr(listBody
					.get(STRUCTURE.list_CM_REG_LIST_XML.DESCR));
			registerRowList.add(listRow);
		}
		XStream xstream = new XStream();
		xstream.alias("registerList", RegisterListRow.class);
		String xml = xstream.toXML(registerRowList);
		String cleanStr = xml.substring(xml.indexOf("<list>") + 8,
				xml.length() - 8);
		return cleanStr;
	}

	/**
	 * Same serialisation for attribute-correction rows, aliased as attrCorrValList; a blank DESCR
	 * leaves subAttrDescr unset, and effective dates are copied even when null.
	 */
	private String getAttrCorrValListXML(ItemList<DataElement> list)
	 {
		Iterator attrCorrValListIter = list.iterator();
		List<AttrCorrValListRow> attrCorrValRowList = new ArrayList<AttrCorrValListRow>();
		while (attrCorrValListIter.hasNext()) {
			AttrCorrValListRow listRow = new AttrCorrValListRow();
			DataElement listBody = (DataElement) attrCorrValListIter.next();
			
			listRow.setAttributeType(listBody
					.get(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_TYPE));
			listRow.setAttributeName(listBody
					.get(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_NAME));
			listRow.setNewVal(listBody
					.get(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_NEW_VAL));
			listRow.setOldVal(listBody
					.get(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_OLD_VAL));
			if(!isNullOrBlank(listBody
					.get(STRUCTURE.list_CM_ATT_CORR_LIST_XML.DESCR))){
				listRow.setSubAttrDescr(listBody
						.get(STRUCTURE.list_CM_ATT_CORR_LIST_XML.DESCR));
			}
			listRow.setEffDateOld(listBody
					.get(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_EFFDT_OLD));
			listRow.setEffDateNew(listBody
					.get(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_EFFDT_NEW));
			
			attrCorrValRowList.add(listRow);
		}
		XStream xstream = new XStream();
		xstream.alias("attrCorrValList", AttrCorrValListRow.class);
		String xml = xstream.toXML(attrCorrValRowList);
		String cleanStr = xml.substring(xml.indexOf("<list>") + 8,
				xml.length() - 8);
		return cleanStr;
	}

	/**
	 * Builds an MTR_REP case body from the ids and whichever type values are non-blank, then
	 * stores the allowed meter type (MTRTYP1 when it contains a comma, MTYPE otherwise) and the
	 * allowed phase as case characteristics. The case id goes into the caseId field.
	 */
	private void createMeterChangeCaseWithCaseChars(String phaseAllowed,
			String mtrTypeAllowed, String mtrTypeCCB, String ccbMtrType, String mtrConfigId,
			String mtrConfigTypeCCB , String mtrConfigTypeAllowed , String attrValueListAsXML,
			Account_Id actId) {
		
		CharacteristicType_Id phaseCharType = new CharacteristicType_Id("TPHSE");

		CharacteristicType_Id proposedSingleMtrTypCharTypeId = new CharacteristicType_Id(
		"MTYPE");
		CharacteristicType_Id proposedMultipleMtrTypCharTypeId = new CharacteristicType_Id(
		"MTRTYP1");
		
		StringBuffer strBuffer = new StringBuffer();

		String caseCLOB = "<attributeCorrData>\n  <accountId>" + actId.getIdValue()
						+ "</accountId>\n" + "  <meterId>" + meterId
						+ "</meterId>\n" ;
		
		strBuffer.append(caseCLOB);
		
		if (!StringUtilities.isBlankOrNull(mtrConfigId))
			strBuffer.append("  <meterConfigId>" + mtrConfigId
					+ "</meterConfigId>\n");
		
		if (!StringUtilities.isBlankOrNull(mtrTypeCCB))
			strBuffer.append("  <meterTypeCCB>" + mtrTypeCCB+ "</meterTypeCCB>\n");
		
		if (!StringUtilities.isBlankOrNull(mtrTypeAllowed))
			strBuffer.append("  <meterTypeAllowed>" + mtrTypeAllowed
					+ "</meterTypeAllowed>\n");

		if (!StringUtilities.isBlankOrNull(mtrConfigTypeCCB))
			strBuffer.append("  <meterConfigTypeCCB>" + mtrConfigTypeCCB
					+ "</meterConfigTypeCCB>\n");

		// The calls in checkAllowedEntitiesAndCreateCase pass null for both configuration types,
		// so neither configuration type element is written there.
		if (!StringUtilities.isBlankOrNull(mtrConfigTypeAllowed))
			strBuffer.append("  <meterConfigTypeAllowed>" + mtrConfigId
					+ "</meterConfigTypeAllowed>\n");
		
		// attributeType and attributeName here are the fields set by change, not parameters.
		strBuffer.append("  <attributeType>" + attributeType.trim()+ "</attributeType>\n");
		strBuffer.append("  <attributeName>" + attributeName.trim() 
			+ "</attributeName>\n");
		strBuffer.append("  " + attrValueListAsXML + "\n</attributeCorrData>");

		// An open MTR_REP case on the account makes createCase return null, and then no
		// characteristics are added.
		caseId = createCase(actId, strBuffer.toString(),
				"MTR_REP");

		if (notNull(caseId)) {

			if(notNull(mtrTypeAllowed) && mtrTypeAllowed.trim().contains(","))
				setDataToCaseChar(mtrTypeAllowed
						,(proposedMultipleMtrTypCharTypeId
								.getEntity())
								, caseId.getEntity());
			else
			setDataToCaseChar(mtrTypeAllowed
					,(proposedSingleMtrTypCharTypeId
							.getEntity())
							, caseId.getEntity());
			
			setDataToCaseChar(phaseAllowed,
					(phaseCharType
							.getEntity())
							, caseId.getEntity());
		}
	}

	/**
	 * Adds a characteristic with sequence 1 to the case, placing charVal in the ad hoc, predefined
	 * or foreign-key field according to the type's kind; any other kind stores no value.
	 */
	public void setDataToCaseChar(String charVal, CharacteristicType charType,
			ToDoCase toDoCase) {
		logger.info("--- setDataToCaseChar(" + charVal + "," + charType
				+ "," + toDoCase + ")");

		CaseCharacteristic_Id caseChar_Id = null;

		caseChar_Id = new CaseCharacteristic_Id(charType.getId(),
				toDoCase.getId(), new BigInteger("1"));

		CaseCharacteristic_DTO casChar_DTO = new CaseCharacteristic_DTO();

		casChar_DTO.setId((EntityId) caseChar_Id);

		if (charType.getCharacteristicType().isAdhocValue()) {
			casChar_DTO.setAdhocCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			casChar_DTO.setCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isForeignKeyValue()) {
			casChar_DTO.setCharacteristicValueForeignKey1(charVal);
		}

		casChar_DTO.newEntity();
		
		logger.info("----setDataToCaseChar method@End : "+getSystemDateTime().getTime());

	}

	/**
	 * True for a temporary connection: the account's TYPCON characteristic must be NC_TEMP,
	 * compared ignoring case, and validataSaTemp must also hold for the master agreement. Only the
	 * first TYPCON entry is read.
	 */
	private boolean validataAccountTemp(Account_Id accountId) {
		AccountCharacteristic accountCharacteristic = null;
		String accCharType = null;
		String accCharValue = null;
		boolean tempConn = false;
		Set accountSet = null;
		Iterator accountIterator = null;
		accountSet = accountId.getEntity()
					.getCharacteristics().asSet();
		accountIterator = accountSet.iterator();
		while (accountIterator.hasNext()) {
			accountCharacteristic = (AccountCharacteristic) accountIterator.next();
			accountCharacteristic.getCharacteristicValue();
			accCharType = accountCharacteristic.fetchIdCharacteristicType()
					.getId().getIdValue().trim();
			if (accCharType.equalsIgnoreCase("TYPCON")){
				accCharValue = accountCharacteristic
				.fetchCharacteristicValue().fetchIdCharacteristicValue().trim();
				break;
			}
		}


		if (accCharValue !=null  && accCharValue.equalsIgnoreCase("NC_TEMP")) {
			logger.info("****** Inside validataAccountTemp if condition********************************");
			
			if(validataSaTemp(accountId))
			tempConn = true;
			logger.info("****** Inside validataAccountTemp nested if condition and *****tempConn********************"+tempConn);
		}
		logger.info("****** Outside nested if condition and *****tempConn********************"+tempConn);

		return tempConn;
	}
	
	/**
	 * Reads the first rate schedule history row of the master agreement and tests the last
	 * character of its code; no row gives false.
	 */
	private boolean validataSaTemp(Account_Id accountId) {
		boolean rsCode = false;
		PreparedStatement selectPrepStatement = null;
		ServiceAgreement_Id masterSaId = getMasterSaForAccount(accountId);
		logger.info("****** Inside validataSaTemp *****masterSaId********************"+masterSaId);
		
		selectPrepStatement = createPreparedStatement("SELECT RS_CD FROM CI_SA_RS_HIST WHERE SA_ID =:SAID");
		selectPrepStatement.bindId("SAID", (StringId) masterSaId);
		SQLResultRow getSaResult =selectPrepStatement.firstRow();
		if (getSaResult!=null) 
			 {
			String rateScheduleCd = getSaResult.get("RS_CD").toString().trim();
			logger.info("**************************"+rateScheduleCd);

			// a rate schedule ending in 'T' marks a temporary connection
			     if(rateScheduleCd.charAt(rateScheduleCd.length()-1) == 'T'){
			    	 logger.info("****** if(abc.charAt(abc.length()-1) == 'T')********************"+rateScheduleCd.charAt(rateScheduleCd.length()-1));
			    	 rsCode = true;
			     }
		}	
		return rsCode;
	}

	/**
	 * Returns true when a category correction must be refused. More than one bill segment on the
	 * master agreement lets it through and none refuses it; with exactly one, that bill's BILBASIS
	 * value must be OK or AV. Each refusal writes a message to tempRoot and sets openCaseFlg.
	 */
	private boolean validateBillSeg() {
		logger.info("****************Start  validateBillSeg()");
		boolean billsegErr = true;

		StringBuffer bsegString = new StringBuffer();
		// to check latest active SA and if that is never billed
		ServiceAgreement_Id masterSaId = getMasterSaForAccount(acctId);
		
		bsegString.append(" from BillSegment bs ");
		bsegString.append(" where bs.serviceAgreement = :saId ");
		
		Query bsegQuery = createQuery(bsegString.toString());

		bsegQuery.bindId("saId", (StringId) masterSaId);

		bsegQuery.addResult("billId", "bs.billId");
		bsegQuery.addResult("startDate", "bs.startDate");
		bsegQuery.orderBy("startDate", -1);
		
		if (bsegQuery.listSize() > 1) {
			// when SA is billed so continue
			billsegErr = false;
		} else if (bsegQuery.listSize() == 0) {
			// SA is never billed
			billsegErr = true;
			tempRoot.put(STRUCTURE.CM_ERROR_CD,
					"Active SA is never billed,Case cannot be created.");
			openCaseFlg = true;
		} else {
			QueryResultRow queryResultRow = (QueryResultRow) bsegQuery
					.firstRow();
			Bill_Id billId = (Bill_Id) queryResultRow.get("billId");
			CmCommonBusinessComp_Impl cmCommonBusinessComp_Impl = new CmCommonBusinessComp_Impl();

			// BILBASIS is read from the bill of the single segment through the shared business
			// component.
			String billBasisVal = cmCommonBusinessComp_Impl.getBillCharVal(
					new CharacteristicType_Id(
							"BILBASIS").getEntity(), billId);
			if (!isBlankOrNull(billBasisVal) && 
					(billBasisVal.trim().equals("OK") || billBasisVal.trim().equals("AV"))) {
				// Ok
				billsegErr = false;
			} else {
				tempRoot.put(STRUCTURE.CM_ERROR_CD,
						"Active SA is never billed,Case cannot be created.");
				openCaseFlg = true;
			}

		}

		
		logger.info("****************End  validateBillSeg()");
		return billsegErr;
	}

	/**
	 * Fills the shared map from attribute codes to the names written into the XML, e.g. MSN to
	 * MTR_SERIAL_NUM and CORT to CM_COURT_CASE; codes without an entry give null names.
	 */
	private void getMapValues() {

		attCorrDataMap.put("MSN", "MTR_SERIAL_NUM");
		attCorrDataMap.put("MBN", "MTR_BADGE_NUM");
		attCorrDataMap.put("MMM", "MTR_MAKE");

		// TECHNICAL ATTR
		attCorrDataMap.put("MTV", "MTR_VOLTAGE");
		attCorrDataMap.put("CTE", "CT_EQUIPMENT");
		attCorrDataMap.put("PTE", "PT_EQUIPMENT");
		attCorrDataMap.put("LTCT", "LTCT_EQUIPMENT");
		attCorrDataMap.put("ICTR", "INTERPOSING_CTR");
		attCorrDataMap.put("SCTR", "SUMMATION_CTR");
		attCorrDataMap.put("LCT", "LINE_CT");
		attCorrDataMap.put("LPT", "LINE_PT");
		attCorrDataMap.put("DCT", "DIAL_CT");
		attCorrDataMap.put("DPT", "DIAL_PT");
		attCorrDataMap.put("MF", "MF");
		attCorrDataMap.put("MC", "MTR_CONFIG");

		attCorrDataMap.put("MPRO", "MTR_PROTOCOL");
		attCorrDataMap.put("MD", "MTR_DIGITS");
		attCorrDataMap.put("CI", "CAPACITOR_INST");
		attCorrDataMap.put("MT", "MTAX");
		attCorrDataMap.put("GC", "GOVT_CONNECTION");
		attCorrDataMap.put("NPA", "NBR_OF_PLUGS_AP");
		attCorrDataMap.put("CD", "CHQUE_DISHNR");
		attCorrDataMap.put("CDD", "CONTRACT_DEMAND");
		attCorrDataMap.put("FAV", "FORCE_AVG_KVAH");
		attCorrDataMap.put("FAW", "FORCE_AVG_KWH");
		attCorrDataMap.put("PLE", "PEAKLD_EXCP_OR_CHRG");
		attCorrDataMap.put("WRD", "WOMEN_REBATE");
		attCorrDataMap.put("BLDC", "BUILDER_COLONIZER");
		attCorrDataMap.put("INFD", "INDEPENDENT_FEEDER");
		attCorrDataMap.put("HSIC", "HSIIDC");
		attCorrDataMap.put("EXDT", "CM-EX-TC");
		attCorrDataMap.put("EXEX", "CM-EXTN");
		attCorrDataMap.put("OPTU", "OPT_TOU_BILLING");
		attCorrDataMap.put("CORT", "CM_COURT_CASE");
		
		attCorrDataMap.put("GREN", "CM_GREEN_ENERGY");
		attCorrDataMap.put("SRD", "SOLAR_REBATE");
		attCorrDataMap.put("MRC", "METER_RENT_CODE");

		attCorrDataMap.put("MS", "MTR_SEC");
		attCorrDataMap.put("SD", "ADVANCE_CONS_SEC");
		attCorrDataMap.put("DU", "DWELLING_UNITS");
		
		attCorrDataMap.put("NM", "NAME");
		attCorrDataMap.put("AD", "ADDRESS");
		attCorrDataMap.put("PROP", "PROPERTY_ID");

	}
	
	private void setCaseChar(CharacteristicType charType, ToDoCase_Id caseId, String charValue, String DefVal)	{ 
		  
		 try
	 {
			 CaseCharacteristic_Id caseChar_id = new CaseCharacteristic_Id(charType, caseId.getEntity(),new BigInteger("1"));
			 CaseCharacteristic_DTO caseChar_DTO = new CaseCharacteristic_DTO();
			 caseChar_DTO.setId((EntityId)caseChar_id);
			 caseChar_DTO.setCharacteristicValue(charValue.length() == 0 ? DefVal: charValue);
			 caseChar_DTO.newEntity(); 
	 }catch (Exception e){ 
		 }
	 }

	/**
	 * Delegates to checkBinderStatusNew; a false result writes the transit message to tempRoot.
	 * Returns the value also kept in binderTransiFlg.
	 */
	public boolean checkBinderStatus(Account_Id actId) {
		CmAttrCorrBusinessComp_Impl CmAttrCorrBusinessComp = new CmAttrCorrBusinessComp_Impl();
		if (CmAttrCorrBusinessComp.checkBinderStatusNew(actId))
			binderTransiFlg = true;
		else {
			tempRoot.put(STRUCTURE.CM_ERROR_CD,
					"Binder is in transit, case can't be initiated");
			binderTransiFlg = false;
		}
		return binderTransiFlg;
	}
	
	/**
	 * Looks for open cases of the account whose type is caseType and writes a message naming that
	 * case type when one exists. Returns openCaseFlg, which may already be true from an earlier
	 * check on the same instance.
	 */
	private boolean checkCaseDuplicity(Account_Id acctId, String caseType) {

		Query caseQuery = createQuery(" from ToDoCase Case, CaseStatus castat  where Case.accountId=:AccId  and"
				+ " Case.caseStatus.id.caseType.id = castat.id.caseType  and Case.caseCondition=:caseTypeFlag  and"
				+ " Case.caseStatus.id.status = castat.id.status  and castat.id.caseType in('"
				+caseType+"')");
		caseQuery.bindId("AccId", (StringId)acctId);
		caseQuery.bindLookup("caseTypeFlag", CaseConditionLookup.constants.OPEN);
		caseQuery.addResult("open_case_id", "Case.id");
		
		CaseType_Id attrCorrCaseTypeId = new CaseType_Id(caseType);
		if(caseQuery.listSize() > 0) {
			tempRoot.put(STRUCTURE.CM_ERROR_CD,"Already open case("+attrCorrCaseTypeId.getEntity().fetchLanguageDescription()+") exist, case can't be initiated");
			openCaseFlg = true;
		}
		return openCaseFlg;
	}
	
	/**
	 * Like checkCaseDuplicity, but an open case of any type counts, and the message names the type
	 * of the first open case found.
	 */
	private boolean checkCaseDuplicityAllCaseType(Account_Id acctId, String caseType) {
		Query caseQuery = createQuery(" from ToDoCase Case, CaseStatus castat  where Case.accountId=:AccId  and"
				+ " Case.caseStatus.id.caseType.id = castat.id.caseType  and Case.caseCondition=:caseTypeFlag  and"
				+ " Case.caseStatus.id.status = castat.id.status ");
	
		caseQuery.bindId("AccId", (StringId)acctId);
		caseQuery.bindLookup("caseTypeFlag", CaseConditionLookup.constants.OPEN);
		caseQuery.addResult("open_case_id", "Case.id");
		
		if(caseQuery.listSize() > 0) {
			ToDoCase_Id caseId = (ToDoCase_Id)caseQuery.firstRow();
			tempRoot.put(STRUCTURE.CM_ERROR_CD,"Already open case("+caseId.getEntity().getCaseStatus().getId().getCaseType().fetchLanguageDescription()+") exist, case can't be initiated");
			openCaseFlg = true;
		}
		return openCaseFlg;
	}
	
	/**
	 * Finds the value code of the characteristic type whose language description matches, ignoring
	 * case; e.g. a voltage description from the request maps to its code. Returns an empty string
	 * when nothing matches.
	 */
	private String getCharVal(String chatType, String description){
		
		CharacteristicType characteristicType = new CharacteristicType_Id(
				chatType).getEntity();
		
		CharacteristicValue characteristicValue = null;
		CharacteristicTypeValues charTypeValues = null;
		Set<CharacteristicValue> charValues = null;
		Iterator charValItr = null;
		String charVal ="";
		charTypeValues = characteristicType.getValues();
		 charValues = charTypeValues.asSet();
		 charValItr = charValues.iterator();
		
		while(charValItr.hasNext())
		{
		  characteristicValue = (CharacteristicValue) charValItr.next();
		  if(description.equalsIgnoreCase(characteristicValue.fetchLanguageEntity().getDescription())){
			  charVal = characteristicValue.getId().getCharacteristicValue().trim();
			  break;
		  }
		}
		return charVal;
	}
	
	/**
	 * Stores the case XML with status PENDING, approval N, attribute name and type, creation date
	 * and user, keyed by the case id. A failure to create the record is printed and not passed on,
	 * so the case remains even without it.
	 */
	private void saveAttrCorrDataInEntity(ToDoCase_Id caseId,String attrName,String attrType,
			String xmlClob){
		
		AttributeCorrectionData_Id attrCorrection_Id=new AttributeCorrectionData_Id(caseId.getIdValue());
		AttributeCorrectionData_DTO attributeCorrectionData_DTO =new AttributeCorrectionData_DTO();
		attributeCorrectionData_DTO.setCaseStatus("PENDING");
		attributeCorrectionData_DTO.setApprStatus("N");
		attributeCorrectionData_DTO.setAttrName(attrName);
		attributeCorrectionData_DTO.setAttrType(attrType);
		attributeCorrectionData_DTO.setCreDate(getSystemDateTime().getDate());
		attributeCorrectionData_DTO.setOldNewVal(xmlClob);
		attributeCorrectionData_DTO.setUser(getActiveContextUser().getId().getIdValue());
		attributeCorrectionData_DTO.setId(attrCorrection_Id);
		try{attributeCorrectionData_DTO.newEntity();
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Row 1 becomes CORTCASE with row 2's dates, and row 3 becomes CORTCASENBR; returns the new
	 * value of the last row read, which is row 3 when present.
	 */
	private String getDataCourtCaseList(DataElement uiData, String attName) {

		String attType = null;
		String oldVal = null;
		String newVal = null;
		int count = 1;

		String newEffDate = null;

		dataList = uiData
				.getList(STRUCTURE.list_CM_ATT_CORR_LIST.name);
		Iterator dataListItr = dataList.iterator();
		DataElement getEqpListElementCourtCase = null;
		DataElement getEqpListElementCourtCaseNbr = null;
		while (dataListItr.hasNext()) {

			DataElement listBody = (DataElement) dataListItr.next();

			attType = listBody
					.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_ATTR_TYPE);
			oldVal = listBody
					.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_OLD_VAL);
			newVal = listBody
					.get(STRUCTURE.list_CM_ATT_CORR_LIST.CM_NEW_VAL);

			if (count == 1) {
				getEqpListElementCourtCase = ItemListAttCorrXMl.newDataElement();
				comValue = newVal;
				getEqpListElementCourtCase
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_TYPE,
								attType);
				getEqpListElementCourtCase
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_NAME,
								attCorrDataMap.get(attName));
				getEqpListElementCourtCase
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_OLD_VAL,
								oldVal);
				getEqpListElementCourtCase
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_NEW_VAL,
								newVal);
				getEqpListElementCourtCase
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.DESCR, "CORTCASE");
			}
			if (count == 2) {
				newEffDate = newVal;
				getEqpListElementCourtCase
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_EFFDT_OLD,
								oldVal);
				getEqpListElementCourtCase
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_EFFDT_NEW,
								newVal);
			}
			if (count == 3) {
				getEqpListElementCourtCaseNbr = ItemListAttCorrXMl.newDataElement();
				comValue = newVal;
				getEqpListElementCourtCaseNbr
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_TYPE,
								attType);
				getEqpListElementCourtCaseNbr
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_ATTR_NAME,
								attCorrDataMap.get(attName));
				getEqpListElementCourtCaseNbr
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_OLD_VAL,
								oldVal);
				getEqpListElementCourtCaseNbr
						.put(STRUCTURE.list_CM_ATT_CORR_LIST_XML.CM_NEW_VAL,
								newVal);
				getEqpListElementCourtCaseNbr.put(
						STRUCTURE.list_CM_ATT_CORR_LIST_XML.DESCR,
						"CORTCASENBR");
				break;
			}
			count++;

		}

		return newVal;
	}

}
