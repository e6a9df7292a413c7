/*
 * Runs as a case enter-status algorithm that copies values from the to-do case onto the account's
 * service agreements and opens contract terms for them. invoke() looks up the account's latest
 * active SOP agreement and latest active ED agreement. For each agreement found, it writes two
 * characteristics whose values come from the case. Each is dated the day after the agreement's
 * current value of that type or, when it has none, the agreement's start date. It then parses a
 * start and end date from case characteristics and adds a contract rider term over that range to
 * each agreement found. setCase() must run before invoke(), which reads the account from the case.
 */
package com.norritec.cm.domain.util;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmPostCharToSA_Impl extends CmPostCharToSA_Gen
		implements
		EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory
			.getLogger(CmPostCharToSA_Impl.class);
	/**
	 * Set by setCase(); invoke() reads the account and every case characteristic value from it, so
	 * it must be set first.
	 */
	ToDoCase toDoCase;
	Account_Id acctId = null;
	ServiceAgreement_Id saId = null;
	String sopId = "";
	String edpCharVal;
	String edlCharVal;
	String edSA = "";
	/**
	 * Filled from the SOP query row; stays null when the account has no matching agreement, and
	 * every SOP step below is then skipped.
	 */
	ServiceAgreement_Id sopSaid = null;
	/**
	 * Latest active ED agreement; dereferenced only inside the blocks guarded by a non-null
	 * edSaIdrow.
	 */
	ServiceAgreement_Id edSaid;

	/**
	 * Created fresh in each invoke() and used for every case value read and agreement
	 * characteristic write below.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;

	/**
	 * All three status getters return null; the algorithm only acts through the side effects of
	 * invoke().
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
		this.toDoCase = toDoCase;
	}

	/**
	 * The original status is not used.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus originalStatus) {
	}

	@Override
	public void invoke() {
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		

		acctId = toDoCase.getAccountId();

		// Latest active SOP service agreement of the account
		PreparedStatement prepSaIDQuery = createPreparedStatement(
				"SELECT SA_ID  "
						+ "FROM (SELECT SA_ID,START_DT,ROW_NUMBER() "
						+ "  OVER (PARTITION BY ACCT_ID ORDER BY START_DT DESC) RNUM "
						+ "   FROM CI_SA WHERE SA_TYPE_CD LIKE '%SOP%' AND SA_STATUS_FLG='20'  AND ACCT_ID=:acctid) WHERE RNUM='1'  "
						+ "" + "");

		prepSaIDQuery.bindId("acctid", (StringId) acctId);
		// firstRow() takes one row, and the query already narrows to RNUM 1: the agreement with
		// the latest START_DT among those whose type code contains SOP and whose status flag is
		// 20. With equal start dates, ROW_NUMBER does not fix which one gets RNUM 1.
		SQLResultRow sopSaIdrow = prepSaIDQuery.firstRow();
		if (notNull(sopSaIdrow)) {
			String saId = null;
			sopId = sopSaIdrow.getString("SA_ID").trim();
			sopSaid = new ServiceAgreement_Id(sopId);

			logger.info(" SOP SAID ------------>" + sopSaid);
		}

		// Both characteristic writes for the SOP agreement run only when an agreement was found.
		if (notNull(sopSaIdrow)) {
		ServiceAgreementCharacteristic sacharTyp = null;
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(
				"EDLDTBE");
		// The agreement's current EDLDTBE value decides the effective date of the new one.
		ServiceAgreementCharacteristic serviceAgreementCharacteristic = (sopSaid
				.getEntity())
				.getEffectiveCharacteristic(characteristicType_Id
						.getEntity());

		if (notNull(serviceAgreementCharacteristic)) {
			logger.info(" SACHAR ------------EDLDTBE>"
					+ serviceAgreementCharacteristic);
			Date effDate = serviceAgreementCharacteristic
					.fetchIdEffectiveDate();
			// The new value starts the day after the existing one: a value effective on day D is
			// followed by one effective on D+1.
			Date newDate = effDate.addDays(+1);
			logger.info(" New Date ------------>" + newDate);

			String caseCharValue = commomBusinessComp.getCaseCharVal(
					getEdlCharType(), toDoCase);
			commomBusinessComp.setDataToSAChar(caseCharValue,
					getEdlCharType(), sopSaid, newDate);

		} else {
			// With no existing value, the new one takes effect from the agreement's start date.
			Date newSAStartDt = sopSaid.getEntity()
					.getStartDate();
			String caseCharValue = commomBusinessComp.getCaseCharVal(
					getEdlCharType(), toDoCase);
			commomBusinessComp.setDataToSAChar(caseCharValue,
					getEdlCharType(), sopSaid, newSAStartDt);
		}
		// Same pattern for EDPTBE, written under the type from getEdptbeCharType().
		CharacteristicType_Id characteristicType_Id1 = new CharacteristicType_Id(
				"EDPTBE");
		ServiceAgreementCharacteristic serviceAgreementCharacteristic1 = (sopSaid
				.getEntity())
				.getEffectiveCharacteristic(characteristicType_Id1
						.getEntity());

		if (notNull(serviceAgreementCharacteristic1)) {
			Date effDate = serviceAgreementCharacteristic1
					.fetchIdEffectiveDate();
			Date newDate = effDate.addDays(+1);
			logger.info(" SACHAR ------------EDLDTBE>" + newDate);

			String caseCharValue = commomBusinessComp.getCaseCharVal(
					getEdptbeCharType(), toDoCase);
			commomBusinessComp.setDataToSAChar(caseCharValue,
					getEdptbeCharType(), sopSaid, newDate);

		} else {

			Date newSAStartDt = sopSaid.getEntity()
					.getStartDate();
			String caseCharValue2 = commomBusinessComp.getCaseCharVal(
					getEdptbeCharType(), toDoCase);
			commomBusinessComp.setDataToSAChar(caseCharValue2.trim(),
					getEdptbeCharType(), sopSaid, newSAStartDt);

		}

		}
		// Latest active ED service agreement of the account
		PreparedStatement prepEdSaId = createPreparedStatement(
				"SELECT SA_ID FROM (SELECT SA_ID, START_DT"
						+ " ,ROW_NUMBER() "
						+ "    OVER (PARTITION BY ACCT_ID ORDER BY START_DT DESC) RNUM "
						+ "      FROM CI_SA WHERE SA_TYPE_CD LIKE '%ED%' AND SA_STATUS_FLG='20' AND ACCT_ID=:acctid) WHERE RNUM='1' "
						+ "" + "");

		prepEdSaId.bindId("acctid", (StringId) acctId);
		// Same selection as the SOP query, but for type codes containing ED; a code containing
		// both substrings would match both queries.
		SQLResultRow edSaIdrow = prepEdSaId.firstRow();
		if (notNull(edSaIdrow)) {
			edSA = edSaIdrow.getString("SA_ID");
			edSaid = new ServiceAgreement_Id(edSA);
			logger.info(" ------ED SAID ------------>" + edSaid);
		}

		// Repeats the two-characteristic update for the ED agreement, trimming each case value
		// before storing it.
		if (notNull(edSaIdrow)) {
		CharacteristicType_Id characteristicType_Id2 = new CharacteristicType_Id(
				"EDLDTBE");
		ServiceAgreementCharacteristic serviceAgreementCharacteristic2 = (edSaid
				.getEntity())
				.getEffectiveCharacteristic(characteristicType_Id2
						.getEntity());

		if (notNull(serviceAgreementCharacteristic2)) {
			Date effDate = serviceAgreementCharacteristic2
					.fetchIdEffectiveDate();
			Date newDate = effDate.addDays(+1);
		
			String caseCharValue3 = commomBusinessComp.getCaseCharVal(
					getEdlCharType(), toDoCase);
			commomBusinessComp.setDataToSAChar(caseCharValue3.trim(),
					getEdlCharType(), edSaid, newDate);

		} else {
			Date newSAStartDt = edSaid.getEntity()
					.getStartDate();
			String caseCharValue3 = commomBusinessComp.getCaseCharVal(
					getEdlCharType(), toDoCase);
			commomBusinessComp.setDataToSAChar(caseCharValue3.trim(),
					getEdlCharType(), edSaid, newSAStartDt);
		}

		CharacteristicType_Id characteristicType_Id3 = new CharacteristicType_Id(
				"EDPTBE");
		ServiceAgreementCharacteristic serviceAgreementCharacteristic3 = (edSaid
				.getEntity())
				.getEffectiveCharacteristic(characteristicType_Id3
						.getEntity());

		if (notNull(serviceAgreementCharacteristic3)) {
			Date effDate = serviceAgreementCharacteristic3
					.fetchIdEffectiveDate();
			Date newDate = effDate.addDays(+1);
			
			String caseCharValue4 = commomBusinessComp.getCaseCharVal(
					getEdptbeCharType(), toDoCase);
			commomBusinessComp.setDataToSAChar(caseCharValue4.trim(),
					getEdptbeCharType(), edSaid, newDate);
		} else {
			Date newSAStartDt = edSaid.getEntity()
					.getStartDate();
			String caseCharValue4 = commomBusinessComp.getCaseCharVal(
					getEdptbeCharType(), toDoCase);
			commomBusinessComp.setDataToSAChar(caseCharValue4.trim(),
					getEdptbeCharType(), edSaid, newSAStartDt);
		}

		}
		String startDate = "";
		// Case date values must be text in day/month/four-digit-year form to parse.
		DateFormat dateFormat = new DateFormat("dd/MM/yyyy");

		CharacteristicType_Id charType = new CharacteristicType_Id("EDSTRTF");
		startDate = commomBusinessComp.getCaseCharVal(
				charType.getEntity(), toDoCase);
		Date strtDate = null;
		Date endDate = null;

		try{
			// If the EDSTRTF or EDENDT text fails to parse, control jumps to the catch and no
			// contract term is created for either agreement; the characteristic writes above are
			// not undone here.
			strtDate = Date.fromString(startDate, dateFormat);
		
		CharacteristicType_Id charType1 = new CharacteristicType_Id("EDENDT");
		String edDate = commomBusinessComp.getCaseCharVal(
				charType1.getEntity(), toDoCase);
		endDate = Date.fromString(edDate, dateFormat);

		if (notNull(sopSaIdrow)) {
		ServiceAgreementContractTerm_DTO saConTermDto = new ServiceAgreementContractTerm_DTO();
		// The term key combines the agreement, the bill factor from getBillFactor(), the
		// contract-rider term type, an empty string and the parsed start date; the end date comes
		// from EDENDT.
		ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(
				sopSaid, getBillFactor().getId(),
				ContractTermTypeLookup.constants.CONTRACT_RIDER, "", strtDate);
		saConTermDto.setId(saConTermId);
		saConTermDto.setEndDate(endDate);
		saConTermDto.newEntity();
		}
		
		// Same rider term for the ED agreement, with the same factor and dates.
		if (notNull(edSaIdrow)) {
		ServiceAgreementContractTerm_DTO saConTermDtoed = new ServiceAgreementContractTerm_DTO();
		ServiceAgreementContractTerm_Id saConTermIded = new ServiceAgreementContractTerm_Id(
				edSaid, getBillFactor().getId(),
				ContractTermTypeLookup.constants.CONTRACT_RIDER, "", strtDate);
		saConTermDtoed.setId(saConTermIded);
		saConTermDtoed.setEndDate(endDate);
		
		saConTermDtoed.newEntity();
		}
		}catch (DateFormatParseException e) {
			// A parse failure is only printed, and invoke() returns normally.
			e.printStackTrace();
		}

	}
}
