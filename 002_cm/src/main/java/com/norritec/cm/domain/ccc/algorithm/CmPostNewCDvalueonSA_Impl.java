/*
 * Runs when a to-do case enters a status. It reads the case's OLDCD and CONTDMD characteristic
 * values, finds the account's master service agreement through the MASTERSA characteristic, and
 * moves that agreement's CD contract term from the old value to the new one. The move is two steps
 * in a fixed order: a SQL update first end-dates the existing CD term rows holding the old value
 * as of yesterday, then a new CD term starting today with the new value is inserted. setCase must
 * be called before invoke, which reads the case field throughout. If CONTDMD is empty or the
 * master agreement entity is not found, nothing is written and an error is added.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * All work happens in invoke; the three transition getters return null, so this algorithm neither
 * picks the next status nor asks for an auto-transition.
 */
public class CmPostNewCDvalueonSA_Impl extends CmPostNewCDvalueonSA_Gen
		implements EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmPostNewCDvalueonSA_Impl.class);
	/**
	 * Set by setCase and dereferenced directly in invoke, so it must be set before invoke runs.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Created anew on each invoke and used for both characteristic reads and the master agreement
	 * lookup.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;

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

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	@Override
	public void invoke() {

		logger.info("CmPostNewCDvalueonSA Start for CASE_ID= "
				+ this.toDoCase.getId().getIdValue().trim());
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		String oldCD = commomBusinessComp.getCaseCharVal(
				new CharacteristicType_Id("OLDCD")
						.getEntity(),toDoCase);
		String newCD = commomBusinessComp.getCaseCharVal(
				new CharacteristicType_Id("CONTDMD")
						.getEntity(),toDoCase);
		// Only the new value is required, because it becomes the new term's amount; the old value
		// only selects which rows to end-date.
		if (!isEmptyOrNull(newCD)) {
			ServiceAgreement_Id masterSA = commomBusinessComp
					.getMasterSA(this.toDoCase.getAccountId(),new CharacteristicType_Id("MASTERSA").getEntity());
			// The resolved entity is tested, not the Id, so an Id that points at no stored
			// agreement goes to the error branch.
			if (notNull(masterSA.getEntity())) {
				// updating previous SAConterm
				updateSAConterm(masterSA, oldCD);
				// adding new entry of SAconterm
				addSAConterm(masterSA, newCD);
			} else {
				logger.info("*** Invalid masterSA");
				addError(MessageRepository.customMessage(
						"Invalid masterSA", "", "", "", ""));
			}

		} else {
			logger.info("*** case char CONTDMD not present");
			addError(MessageRepository.customMessage(
					"case char CONTDMD not present", "", "", "", ""));
		}
		logger.info("CmPostNewCDvalueonSA End ");
	}

	private void addSAConterm(ServiceAgreement_Id masterSA, String newCD) {
		logger.info("addSAConterm(" + masterSA + ")");
		ServiceAgreementContractTerm_DTO saConTermDto = new ServiceAgreementContractTerm_DTO();
		// The key is the master agreement, bill factor CD, the contract-value term type, an empty
		// fourth part and today's date as the start, so two runs on the same day build the same
		// key.
		ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(
				masterSA, new BillFactor_Id("CD"),
				ContractTermTypeLookup.constants.CONTRACT_VALUE, "", this
						.getSystemDateTime().getDate());
		saConTermDto.setId(saConTermId);
		// newCD must be numeric text: ICU BigDecimal turns "150" into 150 and throws
		// NumberFormatException for text such as "150 kVA".
		saConTermDto.setValue(new BigDecimal(newCD));
		// A far-future end date leaves the new term open-ended.
		saConTermDto.setEndDate(new Date(2100, 1, 1));

		saConTermDto.newEntity();
		logger.info(" addSAConterm End");

	}

	private void updateSAConterm(ServiceAgreement_Id masterSA, String oldCD) {

		logger.info("updateSAConterm(" + masterSA + "," + oldCD + ")");
		
		
		PreparedStatement updPrepareStatement = null;
		
		
		// Matches every CD term of the agreement whose value equals oldCD, not only the latest
		// one, and ends each of them.
		updPrepareStatement = createPreparedStatement(" update CI_SA_CONTERM set END_DT=:endDate where "
				+ "SA_ID=:saId AND BF_CD='CD'  and VAL=:value ");
		// The end date is one day before today. With a system date D, the old term ends on D-1 and
		// the term added next starts on D, so the two neither overlap nor leave a gap.
		updPrepareStatement.bindDate("endDate", this.getSystemDateTime()
				.getDate().addDays(-1));
		updPrepareStatement.bindId("saId", masterSA);
		updPrepareStatement.bindString("value", oldCD, "VAL");
		updPrepareStatement.executeUpdate();
		logger.info("***updateSAConterm End");

	}

}
