/*
 * Builds or finds an installment-scheme case for the account named in the page header. read
 * gathers the account's mailing premise, main customer, utility service agreement with its
 * supply-type and purpose characteristics, and sanctioned load. It then calls the CMINSTSCHAMTS
 * business service for the amounts and stores everything in instance fields. In IPR mode,
 * invokeBoForCase turns those fields into a CM-CASEINIT business object request when none of nine
 * case types is open on the account; otherwise the id of an open case is returned. The remaining
 * private helpers cover case logs, service agreements, frozen adjustments, off-cycle bill
 * generators and SA updates through entity DTOs, business objects and SQL.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * State is kept in instance fields rather than passed between methods, so read must fill them
 * before invokeBoForCase turns them into characteristics.
 */
public class CmCreateCaseForInstallmentScheme
		extends
			CmCreateCaseForInstallmentScheme_Gen {
	Logger logger = LoggerFactory.getLogger(CmCreateCaseForInstallmentScheme.class);
	/**
	 * Output element returned by read; invokeBoForCase writes the new case id and optional message
	 * into it, and read writes an existing case id into it.
	 */
	DataElement root = new DataElement();

	/**
	 * Created afresh at the start of each read call before any SA lookup uses it.
	 */
	CCBUtils ccbUtils = null;
	/**
	 * Characteristic type codes used by read to pull the purpose-of-supply and supply-type values
	 * from the utility SA.
	 */
	String purpuseTypeChar = "PUROFSUP";
	String supplyTypeChar = "CMSTCD";

	/**
	 * Set by read through ccbUtils.getUtilitySA; its id feeds getSanctionLoad and it is the source
	 * of the two SA characteristic values.
	 */
	ServiceAgreement utilitySA;
	CisDivision_Id divId = null;
	String principleAmt = null;
	BigDecimal principleAmtDeci = null;
	String extAmt = null;
	String adjId = null;
	String offCycleBillId = null;
	BigDecimal lpscAmtDeci = null;
	ServiceAgreement saLpsc = null;

	/**
	 * Both lists are filled by read and hold the characteristic types in the order they become
	 * case characteristics; read only passes installmentcharTypeIdList on.
	 */
	List<CharacteristicType_Id> otscharTypeIdList = new ArrayList<>();
	List<CharacteristicType_Id> installmentcharTypeIdList = new ArrayList<>();

	String PersonID = "";
	String acctId = "";
	/**
	 * Running sequence for case characteristics: invokeBoForCase adds 10 before each use, so
	 * starting from 20 the first characteristic gets 30, the second 40. It is never reset, so a
	 * second call on the same instance continues where the first stopped.
	 */
	Integer charSeq = new Integer("20");
	/**
	 * These strings default to empty so the trim calls in invokeBoForCase work even when read
	 * never assigns them; lpscwaveoffAmt, for example, is only ever the empty string here.
	 */
	String premiseId = "";
	String principalAmtt = "";
	String lpscAmt = "";
	String totOutStdAmt = "";
	String processFee = "";
	String payAmtAfter31 = "";
	String downPayAmt = "";
	String remAmt = "";
	String noofinstall = "";
	String lpscwaveoffAmt = "";
	String installAmt = "";

	// Additional of supply type and purpose of supply
	String supplyTypeCode = "";
	/**
	 * Filled from the utility SA's characteristics in read and sent as predefined characteristic
	 * values, not ad hoc ones.
	 */
	String purposeOfSupply = "";
	/**
	 * Sanctioned load from getSanctionLoad; invokeBoForCase calls toString on it for OLDLOAD, so
	 * it must be set first.
	 */
	BigDecimal load = null;
	

    
	// Override read method 
	
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		// Reads header inputs, loads account, customer, SA and amount data into fields, and in IPR
		// mode either creates a new case or returns the id of an open one through root.
		logger.info("-----****start of the read function****----");
		logger.info("****Latest changes made on 1/3/21 as per TI-993****");
		
		ccbUtils = new CCBUtils();
		// Each id object is shared by both lists below, so a code changed here changes it in both.
		CharacteristicType_Id prinCharacteristicType_Id = new CharacteristicType_Id("CM_UTAMT");
		CharacteristicType_Id lpscCharacteristicType_Id = new CharacteristicType_Id("CM_LPAMT");
		CharacteristicType_Id totalAmtCharacteristicType_Id = new CharacteristicType_Id("CM_TOTAM");
		CharacteristicType_Id supplyTypeCharacteristicType_Id = new CharacteristicType_Id("CMSTCD");
		CharacteristicType_Id purofsupCharacteristicType_Id = new CharacteristicType_Id("PUROFSUP");
		CharacteristicType_Id registrationAmtCharacteristicType_Id = new CharacteristicType_Id("CM_REGFE");
		CharacteristicType_Id remainingAmtCharacteristicType_Id = new CharacteristicType_Id("CM_REMAM");
		CharacteristicType_Id downPayAmtCharacteristicType_Id = new CharacteristicType_Id("CM_DOWNP");
		CharacteristicType_Id payableAmtCharacteristicType_Id = new CharacteristicType_Id("CM_PYAMT");
		CharacteristicType_Id lpscWaveOffAmtCharacteristicType_Id = new CharacteristicType_Id("CM_LPWF");
		CharacteristicType_Id noOfInstallmentCharacteristicType_Id = new CharacteristicType_Id("CM_NBEMI");
		CharacteristicType_Id loadCharacteristicType_Id = new CharacteristicType_Id("OLDLOAD");

		// The order of additions fixes the order and sequence numbers of the caseCharacteristic
		// elements; this list also carries CM_LPWF but not CM_NBEMI.
		otscharTypeIdList.add(prinCharacteristicType_Id);
		otscharTypeIdList.add(lpscCharacteristicType_Id);
		otscharTypeIdList.add(totalAmtCharacteristicType_Id);
		otscharTypeIdList.add(supplyTypeCharacteristicType_Id);
		otscharTypeIdList.add(purofsupCharacteristicType_Id);
		otscharTypeIdList.add(registrationAmtCharacteristicType_Id);
		otscharTypeIdList.add(remainingAmtCharacteristicType_Id);
		otscharTypeIdList.add(downPayAmtCharacteristicType_Id);
		otscharTypeIdList.add(payableAmtCharacteristicType_Id);
		otscharTypeIdList.add(lpscWaveOffAmtCharacteristicType_Id);
		otscharTypeIdList.add(loadCharacteristicType_Id);

		// The installment list carries CM_NBEMI, which invokeBoForCase fills only when the flag is
		// "I", and leaves out CM_LPWF.
		installmentcharTypeIdList.add(prinCharacteristicType_Id);
		installmentcharTypeIdList.add(lpscCharacteristicType_Id);
		installmentcharTypeIdList.add(totalAmtCharacteristicType_Id);
		installmentcharTypeIdList.add(supplyTypeCharacteristicType_Id);
		installmentcharTypeIdList.add(purofsupCharacteristicType_Id);
		installmentcharTypeIdList.add(registrationAmtCharacteristicType_Id);
		installmentcharTypeIdList.add(remainingAmtCharacteristicType_Id);
		installmentcharTypeIdList.add(downPayAmtCharacteristicType_Id);
		installmentcharTypeIdList.add(payableAmtCharacteristicType_Id);
		installmentcharTypeIdList.add(loadCharacteristicType_Id);
		installmentcharTypeIdList.add(noOfInstallmentCharacteristicType_Id);

		// The trimmed account id is kept in a field because invokeBoForCase puts it in the case
		// request's accountId element.
		acctId = getInputHeader().getString(CmCreateCaseForInstallmentScheme_Gen.STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info(new StringBuilder("account number is ").append(acctId).toString());

		// CHAR_FLD7 carries the number of installments and CHAR_FLD4 the installment amount;
		// installAmt is only recomputed in invokeBoForCase for a CM_EMIAM characteristic.
		noofinstall = getInputHeader().getString(CmCreateCaseForInstallmentScheme_Gen.STRUCTURE.HEADER.CHAR_FLD7)
				.trim();
		logger.info(new StringBuilder("number of installment fetched  ").append(noofinstall).toString());

		installAmt = getInputHeader().getString(CmCreateCaseForInstallmentScheme_Gen.STRUCTURE.HEADER.CHAR_FLD4)
				.trim();
		logger.info(new StringBuilder("installment amount  ").append(installAmt).toString());
		Account_Id acTID = new Account_Id(acctId);

		// When the account has no mailing premise, premiseId keeps its empty default and the case
		// request gets an empty premiseId element.
		Premise_Id premise_Id = acTID.getEntity().getMailingPremiseId();

		if (notNull(premise_Id)) {
			premiseId = premise_Id.getIdValue();
		}
		logger.info(new StringBuilder("real premise Id ").append(premiseId).toString());

		// Takes the first account person flagged as main customer and stops; with none flagged,
		// PersonID stays empty.
		AccountPersons person = acTID.getEntity().getPersons();
		Iterator<AccountPerson> iterator = person.iterator();

		while (iterator.hasNext()) {

			AccountPerson node = iterator.next();

			if (node.getIsMainCustomer() == Bool.TRUE) {

				PersonID = node.getId().getPerson().getId().getIdValue();
				logger.info(new StringBuilder("real person Id ").append(PersonID).toString());

				break;

			}

		}

		// getting utility SA
		utilitySA = ccbUtils.getUtilitySA(acTID);
		logger.info(new StringBuilder("utility sa  ").append(utilitySA).toString());

		// getting purpose of supply & supply type of the SA
		supplyTypeCode = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA,
				new CharacteristicType_Id(supplyTypeChar).getEntity());
		// Both values are read from the same utility SA using the type codes held in the fields.
		purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA,
				new CharacteristicType_Id(purpuseTypeChar).getEntity());
		logger.info(new StringBuilder("Supply Type: ").append(supplyTypeCode).toString());
		logger.info(new StringBuilder("Purpose of supply : ").append(purposeOfSupply).toString());

		// getting transaction mode to find out which transaction to be invoked
		String transMode = getInputHeader().getString(CmCreateCaseForInstallmentScheme_Gen.STRUCTURE.HEADER.CHAR_FLD3)
				.trim();

		// Only the value IPR leads to case handling below; any other value skips straight to
		// returning root.
		logger.info(new StringBuilder(" value of transMode is ").append(transMode).toString());

		// The sanctioned load is computed from the utility SA's contract quantities before the
		// case request needs it for OLDLOAD.
		load = getSanctionLoad(utilitySA.getId().getIdValue());
		logger.info(new StringBuilder("load is ").append(load).toString());
		// invoking new business service to fetch the required data
		BusinessServiceInstance bsInstance = BusinessServiceInstance.create("CMINSTSCHAMTS");
		// The business service takes only the account id; its output fields are kept as XML text
		// and later copied unchanged into ad hoc characteristic values.
		COTSInstanceNode inPutGrp = bsInstance.getGroup("input");
		inPutGrp.getFieldAndMD("accountId").setXMLValue(acctId.trim());

		// service is executed to get the required values
		bsInstance = BusinessServiceDispatcher.execute(bsInstance);

		// Each output value is stored in its own field, and each of those fields maps to one
		// characteristic type in invokeBoForCase.
		COTSInstanceNode outPutGrp = bsInstance.getGroup("output");
		principalAmtt = outPutGrp.getFieldAndMDForPath("principalAmt").getXMLValue();
		logger.info(new StringBuilder("utiprincipal Amount ").append(principalAmtt).toString());

		lpscAmt = outPutGrp.getFieldAndMDForPath("lpsc").getXMLValue();
		logger.info(new StringBuilder("lpsc Amount ").append(lpscAmt).toString());

		totOutStdAmt = outPutGrp.getFieldAndMDForPath("totOutStdAmt").getXMLValue();
		logger.info(new StringBuilder("total Out Standing amount Amount ").append(totOutStdAmt).toString());

		processFee = outPutGrp.getFieldAndMDForPath("processFee").getXMLValue();
		logger.info(new StringBuilder("process Fee Amount ").append(processFee).toString());

		payAmtAfter31 = outPutGrp.getFieldAndMDForPath("payAmtAfter31").getXMLValue();
		logger.info(new StringBuilder("payAmtAfter31 Amount ").append(payAmtAfter31).toString());

		downPayAmt = outPutGrp.getFieldAndMDForPath("downPayAmt").getXMLValue();
		logger.info(new StringBuilder("down Payment Amount ").append(downPayAmt).toString());

		remAmt = outPutGrp.getFieldAndMDForPath("remAmt").getXMLValue();
		logger.info(new StringBuilder("remaning Amount ").append(remAmt).toString());

		// Empty or non-IPR modes create nothing and return root without a case id written by this
		// call.
		if (!StringUtilities.isEmptyOrNull(transMode) && transMode.equalsIgnoreCase("IPR")) {

			logger.info("<<<<<<<<<<<<<<<<<<<<<< Installment Scheme Case >>>>>>>>>>>>>>>>>>>");

			// CM_INSTLCRE becomes the status element of the case request.
			String caseStstusInst = "";
			if (transMode.equalsIgnoreCase("IPR")) {
				caseStstusInst = "CM_INSTLCRE";
			}
			// Each check returns true only when the account has no open case of that type, and &&
			// stops at the first open one, so a case is created only when none of the nine types
			// is open.
			if ((DataCorrectionCaseRegVal(acTID, "CM_INTSCHE22")) && (DataCorrectionCaseRegVal(acTID, "CM_AKYWSS22"))
					&& (DataCorrectionCaseRegVal(acTID, "CM_INTSCHE21")) && (DataCorrectionCaseRegVal(acTID, "CM_AKYWSS21"))
					&& (DataCorrectionCaseRegVal(acTID, "CM_INTSCHEME")) && (DataCorrectionCaseRegVal(acTID, "CM_OTS20WSS"))
					&& (DataCorrectionCaseRegVal(acTID, "CM_OTS2020")) && (DataCorrectionCaseRegVal(acTID, "CM_OTS21WSS"))
					&& (DataCorrectionCaseRegVal(acTID, "CM_OTS2021"))) {

				logger.info(new StringBuilder("value of trans mode is ").append(transMode)
						.append(" and case status is ").append(caseStstusInst).toString());
					// Creates the case as type CM_AKYWSS22 with flag "I", so the CM_NBEMI
					// characteristic is filled with the number of installments.
					invokeBoForCase("CM_AKYWSS22", caseStstusInst, "I", installmentcharTypeIdList);
					logger.info("case Inisiated for Installment scheme>>>>>>>>>>>>>>");

				} else {
				// Runs one query over the same nine case types and returns the first open case
				// found, so the caller receives that case's id instead of a new one; the map is
				// empty, and get(1) null, if the query finds no row.
				Map<Integer, String> caseInfo = fetchCaseId(acTID, "CM_AKYWSS22", "CM_INTSCHE22", "CM_INTSCHE21",
						"CM_AKYWSS21", "CM_INTSCHEME", "CM_OTS20WSS", "CM_OTS2020", "CM_OTS2021", "CM_OTS21WSS");

					String caseId = caseInfo.get(1);
					root.put(CmCreateCaseForInstallmentScheme_Gen.STRUCTURE.CASE_ID, caseId);
				
			}

		}
		return root;
	}

	// This method is used to verify the presence of OTS case.
	private String getCaseAcct(final Account_Id acct) {

		// Looks for an open case of type CM_OTSSEP21 on the account and returns its trimmed id, or
		// an empty string when there is none.
		logger.info(new StringBuilder("***entered account id **** ").append(acct).toString());
		String caseId = "";

		// The join ties each case to its CaseStatus row through both case type and status, and the
		// filters keep only open cases of one type for the account.
		Query<QueryResultRow> caseQuery = this.createQuery(
				" from ToDoCase todoCase, CaseStatus castat  where todoCase.accountId=:AccId  and todoCase.caseStatus.id.caseType.id = castat.id.caseType  and todoCase.caseCondition=:casetypeflag  and todoCase.caseStatus.id.status = castat.id.status  and castat.id.caseType=:caseType1");

		caseQuery.bindId("AccId", acct);
		caseQuery.bindId("caseType1", new CaseType_Id("CM_OTSSEP21"));
		caseQuery.addResult("caseId", "todoCase.id");
		caseQuery.addResult("caseType", "castat.id");
		caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);

		// Only the first row is used; with several open cases of that type, which one comes first
		// is left to the query.
		if (!isNull(caseQuery.firstRow())) {

			ToDoCase_Id todocaseid = (ToDoCase_Id) (caseQuery.firstRow()).getId("caseId",
					ToDoCase.class);
			caseId = todocaseid.getIdValue().trim();
			logger.info(new StringBuilder("CaseId is ").append(todocaseid).toString());
		}

		return caseId;
	}

	/**
	 * Create Case Log by different status.
	 * 
	 * @param toDoCase the toDoCase
	 * @param caseTypeId the caseTypeId
	 */
	protected void createCaseLog(ToDoCase toDoCase, CaseType_Id caseTypeId) {
		// Adds a status-transition log with status CM_SETTLE, stamped with the current time and
		// user; the log sequence is fixed at 2 whatever logs the case already has, and newEntity
		// saves it.
		logger.info("************* Inside createCaseLog Start *********************");
		CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
		CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, new BigInteger("2"));
		caseLogDto.setId(caseLogId);
		caseLogDto.setLogDateTime(getSystemDateTime());
		caseLogDto.setUserId(getActiveContextUser().getId());
		caseLogDto.setCaseStatusId(new CaseStatus_Id(caseTypeId.getEntity(), "CM_SETTLE"));
		caseLogDto.setLogType(CaseLogTypeLookup.constants.STATUS_TRANSITION);
		caseLogDto.newEntity();
		logger.info("************* Inside createCaseLog End *********************");
	}

	private void invokeBoForCase(String caseType, String caseStatus, String chartypeFlg,
			List<CharacteristicType_Id> charTypeIdList) {
		logger.info(" ------- invoking of BusinessObject------- ");

		// The empty response document is replaced by whatever BusinessObjectDispatcher.add
		// returns.
		Document createCaseReq = DocumentHelper.createDocument();
		Document createCaseRes = DocumentHelper.createDocument();
		Element reqRoot = createCaseReq.addElement("CM-CASEINIT");
		// Person and premise ids go in as empty text when read found none.
		reqRoot.addElement("accountId").addText(acctId);
		reqRoot.addElement("caseTypeBO").addText(caseType);
		reqRoot.addElement("personId").addText(PersonID);
		reqRoot.addElement("premiseId").addText(premiseId);
		reqRoot.addElement("status").addText(caseStatus);
		reqRoot.addElement("user").addText(getActiveContextUser().getId().getIdValue().trim());

		// Adds one caseCharacteristic per type in the list, each with the next sequence; with the
		// installment list of 11 types and charSeq at 20, sequences run from 30 to 130.
		for (CharacteristicType_Id charTypeIdItem : charTypeIdList) {

			charSeq = charSeq + 10;
			Element charList = reqRoot.addElement("caseCharacteristic");

			charList.addElement("characteristicType").addText(charTypeIdItem.getIdValue().trim());
			charList.addElement("sequence").addText(charSeq.toString());

			// CMSTCD, PUROFSUP and CM_NBEMI are sent as characteristicValue and the rest as
			// adhocCharacteristicValue; a type matching no branch still gets an element with its
			// type and sequence but no value.
			if (charTypeIdItem.getIdValue().trim().equals("CM_UTAMT")) {
				charList.addElement("adhocCharacteristicValue").addText(principalAmtt.trim());
			} else if (charTypeIdItem.getIdValue().trim().equals("CM_LPAMT")) {
				charList.addElement("adhocCharacteristicValue").addText(lpscAmt.trim());
			} else if (charTypeIdItem.getIdValue().trim().equals("CM_TOTAM")) {
				charList.addElement("adhocCharacteristicValue").addText(totOutStdAmt.toString().trim());
			} else if (charTypeIdItem.getIdValue().trim().equals("CMSTCD")) {
				charList.addElement("characteristicValue").addText(supplyTypeCode.trim());
			} else if (charTypeIdItem.getIdValue().trim().equals("PUROFSUP")) {
				charList.addElement("characteristicValue").addText(purposeOfSupply.toString().trim());
			} else if (charTypeIdItem.getIdValue().trim().equals("CM_REGFE")) {
				charList.addElement("adhocCharacteristicValue").addText(processFee.trim());
			} else if (charTypeIdItem.getIdValue().trim().equals("CM_DOWNP")) {
				charList.addElement("adhocCharacteristicValue").addText(downPayAmt.trim());
			} else if (charTypeIdItem.getIdValue().trim().equals("CM_PYAMT")) {
				charList.addElement("adhocCharacteristicValue").addText(payAmtAfter31.trim());
			} else if (charTypeIdItem.getIdValue().trim().equals("CM_REMAM")) {
				charList.addElement("adhocCharacteristicValue").addText(remAmt.trim());
			} else if (charTypeIdItem.getIdValue().trim().equals("OLDLOAD")) {
				// load is never null once read has run, since getSanctionLoad returns zero when
				// nothing qualifies; a load of 14.0 is sent as "14.0".
				charList.addElement("adhocCharacteristicValue").addText(load.toString().trim());
			} else if (charTypeIdItem.getIdValue().trim().equals("CM_LPWF")) {
				charList.addElement("adhocCharacteristicValue").addText(lpscwaveoffAmt.trim());
			} else if ((charTypeIdItem.getIdValue().trim().equals("CM_NBEMI")) && (chartypeFlg.equalsIgnoreCase("I"))) {

				charList.addElement("characteristicValue").addText(noofinstall.trim());
			} else if ((charTypeIdItem.getIdValue().trim().equals("CM_EMIAM")) && (chartypeFlg.equalsIgnoreCase("I"))) {

				// Installment amount is the remaining amount divided by the number of installments
				installAmt = new BigDecimal(remAmt).divide(new BigDecimal(String.valueOf(noofinstall))).setScale(2).toString(); 

				// For remAmt "1200" and noofinstall "4" the value is 300, which setScale(2) turns
				// into "300.00".
				logger.info(new StringBuilder("final installment amount >>>>>>").append(installAmt).toString());
				charList.addElement("adhocCharacteristicValue").addText(installAmt.trim());

			}

		}
		logger.info(new StringBuilder("request scheme").append(createCaseReq.asXML().toString()).toString());
		// The added business object's response carries the new case id.
		createCaseRes = BusinessObjectDispatcher.add(createCaseReq);
		Element requestRoot = createCaseRes.getRootElement();
		String caseid = requestRoot.elementText("toDoCaseId");
		logger.info(new StringBuilder("case ID  ").append(caseid).toString());
		logger.info("++++++end of the program++++++");
		// Setting case ID to output
		root.put(CmCreateCaseForInstallmentScheme_Gen.STRUCTURE.CASE_ID, caseid);
		// From read this never applies, since read passes status CM_INSTLCRE with flag "I"; only a
		// call with CM_NINSTLMNT and flag "O" adds the message.
		if ((caseStatus.trim().equals("CM_NINSTLMNT")) && (chartypeFlg.equalsIgnoreCase("O"))) {
			root.put(CmCreateCaseForInstallmentScheme_Gen.STRUCTURE.CHAR_FLD1, "LPSC has been waived off under OTS");
		}

	}

	private BigDecimal getSanctionLoad(String serviceAgreeId) {
		// Sums the SA's contract quantities after converting each through setValToKVAOrKW, keeps
		// only positive results, and returns zero when no row qualifies.
		BigDecimal load = BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;
		String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY " + " FROM  CI_SA_CONT_QTY "
				+ "WHERE SA_ID =:saId  ";

		preparedStatement = createPreparedStatement(sanctionLoadQuery.toString());
		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");
		List<SQLResultRow> contQtyList = preparedStatement.list();

		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		SQLResultRow sqlResult = null;
		BigDecimal contQty = null;
		String constQtyType = null;
		while (iterator.hasNext()) {
			sqlResult = iterator.next();
			contQty = sqlResult.getBigDecimal("CONT_QTY");
			// Rows whose type code matches no conversion come back as 0.00 and are skipped by the
			// positive check.
			constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();
			if (notNull(constQtyType)) {
				contQty = setValToKVAOrKW(constQtyType, contQty);
				if ((notNull(contQty)) && (contQty.compareTo(BigDecimal.ZERO) > 0)) {

					// The total is rounded to one decimal half up after each addition; for SANCKW
					// 5 and SANCKVA 10 it goes 5.0, then 5.0 + 9.00 = 14.0.
					load = load.add(contQty).setScale(1, BigDecimal.ROUND_HALF_UP);
				}
			}
		}

		return load;
	}

	/**
	 * This method is used for converting KVA to KW
	 *
	 * @param UType the UType
	 * @param load the load
	 * @return the BigDecimal
	 */

	public BigDecimal setValToKVAOrKW(String UType, BigDecimal load) {
		// Converts a quantity by its type code: SANCKW unchanged, SANCKVA times 0.9, SANCBHP times
		// 0.746, any other code zero; the result is rounded half up to two decimals, so 7.5
		// SANCBHP gives 5.595, rounded to 5.60.
		BigDecimal totLoadKW = BigDecimal.ZERO;
		if (UType.trim().equalsIgnoreCase("SANCKW")) {
			totLoadKW = load;
		}
		if (UType.trim().equalsIgnoreCase("SANCKVA")) {
			totLoadKW = load.multiply(new BigDecimal("0.9"));
		}

		if (UType.trim().equalsIgnoreCase("SANCBHP")) {

			totLoadKW = load.multiply(new BigDecimal("0.746"));
		}

		return totLoadKW.setScale(2, BigDecimal.ROUND_HALF_UP);

	}

	/*
	 * Create ServiceAgreement operative
	 */
	private ServiceAgreement createOperativeSa(Account_Id accountId, String saType, String cisDivision) {
		// Builds a pending-start SA for the account with today's start date, the account's
		// currency and a type made of the division and SA type codes.
		ServiceAgreement sa = null;
		ServiceAgreement_DTO sadto = this.createDTO(ServiceAgreement.class);
		sadto.setAccountId(accountId);
		sadto.setAreEstimatesAllowed(Bool.FALSE);
		sadto.setCurrencyId(accountId.getEntity().getCurrency().getId());
		sadto.setCustomerRead(CustomerReadLookup.constants.YES);
		sadto.setStartDate(getSystemDateTime().getDate());
		// This second setCustomerRead overrides the first, so the SA is saved with NO.
		sadto.setCustomerRead(CustomerReadLookup.constants.NO);
		sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
		sadto.setServiceAgreementTypeId((new ServiceAgreementType_Id(new CisDivision_Id(cisDivision), saType)));
		try {
			// If newEntity throws, the stack trace is printed and null is returned instead of an
			// SA.
			sa = sadto.newEntity();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sa;
	}

	private ServiceAgreement_Id getSurchargeSA(Account_Id acctId) {
		// Scans all SAs of the account and returns the id of the last one whose type is MV-LPSC,
		// PV-LPSC, DV-LPSC or PU-LPSC, or null when none matches.
		ServiceAgreement_Id servAgreementId = null;

		logger.info("In getSurchargeSA(String acct) of LPSC Cm_CreateInoperativeSA_Impl");
		Query SAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId");
		SAQuery.bindId("accId", acctId);
		List<ServiceAgreement> saList = SAQuery.list();

		for (ServiceAgreement saId : saList) {
			String saType = saId.getServiceAgreementType().getId().getSaType().trim();
			if (saType.equalsIgnoreCase("MV-LPSC") || saType.equalsIgnoreCase("PV-LPSC")
					|| saType.equalsIgnoreCase("DV-LPSC") || saType.equalsIgnoreCase("PU-LPSC")) {
				logger.debug(new StringBuilder("LPSC said: ").append(saId).toString());
				servAgreementId = saId.getId();
			}
		}

		return servAgreementId;
	}

	private Adjustment createTransferAdjustment(ServiceAgreement frmadjSA, AdjustmentType adjType, String adjFee,
			ServiceAgreement tradjSA) {
		// Creates a frozen adjustment on the source SA that transfers the amount to the target SA,
		// dated today and with zero amounts refused.
		CreateFrozenAdjustmentData frozenAdj = CreateFrozenAdjustmentData.Factory.newInstance();
		try {
			frozenAdj.setServiceAgreement(frmadjSA);
			frozenAdj.setAdjustmentType(adjType);
			// The amount string is parsed into Money, so adjFee must be a numeric string.
			frozenAdj.setAdjustmentAmount(new Money(adjFee));
			frozenAdj.setAdjustmentDate(getSystemDateTime().getDate());
			frozenAdj.setAllowZeroAmount(Bool.FALSE);
			frozenAdj.setTransferServiceAgreement(tradjSA);
			frmadjSA.createFrozenAdjustment(frozenAdj);

		} catch (Exception e) {
			// Failures are printed, and the adjustment is still read from the data object after
			// the catch.
			e.printStackTrace();
		}
		// getAdjustment returns whatever adjustment the data object holds after
		// createFrozenAdjustment.
		return frozenAdj.getAdjustment();
	}

	private String generateOffCycleBillL(Account_Id accountId, List<Adjustment_Id> adjIds) {

		// Builds a C1-OffCycleBillGenerator request in PENDING status with one adjustmentList
		// entry per adjustment id and returns the generator id from the response.
		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();
		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");

		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(accountId.getIdValue());
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());

		Element saInfo = reqRoot.addElement("adjustmentInfo");
		// An empty id list leaves adjustmentInfo with no children.
		for (Adjustment_Id adjId : adjIds) {

			logger.info(new StringBuilder("adjustmentId ").append(adjId.getIdValue()).toString());
			Element saList = saInfo.addElement("adjustmentList");
			saList.addElement("adjustmentId").addText(adjId.getIdValue());

		}

		Element generateInfo = reqRoot.addElement("generateInfo");
		// Cutoff, accounting and bill dates all use today's system date.
		generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());

		logger.info(offCycleBillDocReq.asXML().toString());
		offCycleBillDocRes = (Document) BusinessObjectDispatcher.add(offCycleBillDocReq);
		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		// The generator id is read from the response document, not the request.
		String offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
		return offCycleGeneratorId;
	}

	private boolean DataCorrectionCaseRegVal(Account_Id acctId, String caseType) {
		// Returns true when the account has no open case of the given type and false when it has
		// one or more.
		boolean check = true;
		logger.info(new StringBuilder("***entered account id **** ").append(acctId).toString());

		Query caseQuery = this.createQuery(
				" from ToDoCase todoCase, CaseStatus castat  where todoCase.accountId=:AccId  and todoCase.caseStatus.id.caseType.id = castat.id.caseType  and todoCase.caseCondition=:casetypeflag  and todoCase.caseStatus.id.status = castat.id.status  and castat.id.caseType=:caseType1");

		caseQuery.bindId("AccId", acctId);
		caseQuery.bindId("caseType1", new CaseType_Id(caseType.trim()));
		caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);

		// listSize counts all matching rows, so a single open case of the type is enough to return
		// false.
		if (caseQuery.listSize() >= 1) {
			check = false;
			logger.info("***--data Correction cas reg status---***");

		}

		return check;
	}

	private Map<Integer, String> fetchCaseId(Account_Id acctId, String caseType1, String caseType2, String caseType3,
			String caseType4, String caseType5, String caseType6, String caseType7, String caseType8,
			String caseType9) {
		// Returns the first matching open case with its id under key 1 and its case type code
		// under key 2, or an empty map when no open case has one of the nine types.
		Map<Integer, String> caseInfo = new HashMap<Integer, String>();
		logger.info(new StringBuilder("***entered account id **** ").append(acctId).toString());

		// With no ordering in the query, which open case comes first among several is left to the
		// database.
		Query<QueryResultRow> caseQuery = this.createQuery(
				" from ToDoCase todoCase, CaseStatus castat  where todoCase.accountId=:AccId  and todoCase.caseStatus.id.caseType.id = castat.id.caseType  and todoCase.caseCondition=:casetypeflag  and todoCase.caseStatus.id.status = castat.id.status  and castat.id.caseType IN(:caseType1, :caseType2, :caseType3 , :caseType4, :caseType5, :caseType6, :caseType7, :caseType8, :caseType9)");

		caseQuery.bindId("AccId", acctId);
		caseQuery.bindId("caseType1", new CaseType_Id(caseType1.trim()));
		caseQuery.bindId("caseType2", new CaseType_Id(caseType2.trim()));
		caseQuery.bindId("caseType3", new CaseType_Id(caseType3.trim()));
		caseQuery.bindId("caseType4", new CaseType_Id(caseType4.trim()));
		caseQuery.bindId("caseType5", new CaseType_Id(caseType5.trim()));
		caseQuery.bindId("caseType6", new CaseType_Id(caseType6.trim()));
		caseQuery.bindId("caseType7", new CaseType_Id(caseType7.trim()));
		caseQuery.bindId("caseType8", new CaseType_Id(caseType8.trim()));
		caseQuery.bindId("caseType9", new CaseType_Id(caseType9.trim()));
		caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
		caseQuery.addResult("caseId", "todoCase.id");
		caseQuery.addResult("caseType", "castat.id");

		if (!isNull(caseQuery.firstRow())) {
			ToDoCase_Id todocaseid = (ToDoCase_Id) (caseQuery.firstRow()).getId("caseId",
					ToDoCase.class);
			// The case type is taken from the CaseStatus id selected as castat.id, since that id
			// includes the case type.
			CaseStatus_Id caseTypeid = (CaseStatus_Id) (caseQuery.firstRow()).getId("caseType",
					CaseStatus.class);
			String caseId = todocaseid.getIdValue().trim();
			String caseTypeCd = caseTypeid.getCaseTypeId().getIdValue().trim();
			logger.info(new StringBuilder("CaseId ").append(todocaseid).append("CaseType ")
					.append(caseTypeCd).toString());
			caseInfo.put(1, caseId);
			caseInfo.put(2, caseTypeCd);

		}

		return caseInfo;
	}

	private List<Adjustment_Id> getAdjID(Account_Id accountId) {
		List<Adjustment_Id> adjustment_Id = new ArrayList<Adjustment_Id>();
		// Retrieving the unbilled frozen adjustments of the account created after its latest bill
		PreparedStatement preparedStatement = createPreparedStatement(
				"select distinct ADJ.ADJ_ID from ci_bill bl,  ci_sa sa, ci_ft ft, ci_adj adj where bl.ACCT_ID=sa.acct_id and sa.acct_id=:acctId and  FT.FT_TYPE_FLG='AD' and FT.FREEZE_SW='Y' and trim(FT.bill_id) IS NULL and FT.SA_ID = SA.SA_ID  and ADJ.ADJ_ID = FT.SIBLING_ID and FT.CRE_DTTM> (select max(BILL.CRE_DTTM) from ci_bill bill 		where BILL.ACCT_ID=:acctId) ");

		// One bind sets both acctId placeholders; if the account has no bills, the max subquery
		// yields null and the list comes back empty.
		preparedStatement.bindId("acctId", accountId);
		List<SQLResultRow> adjList = preparedStatement.list();
		// The join with ci_bill repeats each adjustment once per bill, which the distinct removes
		// before these rows are read.
		for (SQLResultRow row : adjList) {

			adjustment_Id.add(new Adjustment_Id(row.get("ADJ_ID").toString().trim()));
			logger.info(new StringBuilder("adjustment_Id>>>> ").append(row.get("ADJ_ID").toString().trim()).toString());

		}
		logger.info(new StringBuilder("adjustment_Ids size ").append(adjustment_Id.size()).toString());
		return adjustment_Id;
	}

	private int updateSAEndDate(String saId) {
		// Runs an update on CI_SA for one SA id and returns executeUpdate's row count, which is 0
		// when no SA has that id.
		int noOfRowUpdated = 0;

		String updateSaIdQuery = "UPDATE CI_SA SET END_DT='' where SA_ID =:saId";
		logger.info(new StringBuilder("Update Statement >>>>>>> ").append(updateSaIdQuery).toString());
		PreparedStatement updatePreStmt = createPreparedStatement(updateSaIdQuery);
		updatePreStmt.bindString("saId", saId, "SA_ID");
		noOfRowUpdated = updatePreStmt.executeUpdate();

		return noOfRowUpdated;
	}

}
