/*
 * Sets a security amount when a case leaves a status. It reads the old security (OLD_SEC) and the
 * proposed amount (AMTNEG) from the case and takes their difference. That difference is written as
 * the total amount to bill on the account's cash deposit agreement of service type M. The
 * agreement comes from querying all of the account's agreements, and it is kept only if the first
 * such agreement is active or reactivated. Otherwise depSaNotActice is reported.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmSecurityAmtValidation_Impl extends CmSecurityAmtValidation_Gen
		implements ExitStatusAlgorithmSpot {

	Logger logger = LoggerFactory.getLogger(CmSecurityAmtValidation_Impl.class);
	ToDoCase todoCase;
	CCBUtils ccbutil = new CCBUtils();
	/**
	 * Set only when the first type M cash deposit agreement is active or reactivated.
	 */
	ServiceAgreement depositSA = null;

	@Override
	public void setCase(ToDoCase toDoCase) {

		this.todoCase = toDoCase;
	}

	@Override
	public void setNextCaseStatus(CaseStatus nextCaseStatus) {

	}

	@Override
	public void invoke() {

		logger.info("<<<<<<<<<strat of the invoke Method>>>>>>>>");
		String charValueAMTNEG = ccbutil.getCaseCharVal(
				new CharacteristicType_Id("AMTNEG")
						.getEntity(), todoCase);
		logger.info(">>>Char value of AMTNEG>>>>>>" + charValueAMTNEG);
		String charValueOLD_SEC = ccbutil.getCaseCharVal(
				new CharacteristicType_Id("OLD_SEC")
						.getEntity(), todoCase);
		logger.info(">>>Char value of OLD_SEC>>>>>>" + charValueOLD_SEC);
		// Both values are parsed and rounded to 2 places with mode 4 (half up). For example
		// OLD_SEC 5000 and AMTNEG 3200.456 give 5000.00 - 3200.46 = 1799.54, and a larger proposed
		// amount gives a negative difference.
		BigDecimal valueProposed = new BigDecimal(charValueAMTNEG).setScale(2,
				4);
		BigDecimal valueold_sec = new BigDecimal(charValueOLD_SEC).setScale(2,
				4);
		BigDecimal difference = valueold_sec.subtract(valueProposed).setScale(
				2, 4);

		logger.info("Difference of two prosed and old security amount is "
				+ difference.toString());
		Query<ServiceAgreement> saQuery = null;
		saQuery = createQuery("from ServiceAgreement sa where sa.account=:account");

		saQuery.bindEntity("account", (SimpleKeyedBusinessEntity) todoCase
				.getAccountId().getEntity());
		List<ServiceAgreement> saList = saQuery.list();
		// Only the first cash deposit SA of service type M is considered
		for (ServiceAgreement serviceAgreement : saList) {
			if (serviceAgreement.getServiceAgreementType().getServiceType()
					.getId().getIdValue().toString().trim()
					.equalsIgnoreCase("M")
					&& serviceAgreement.getServiceAgreementType().getSpecialRole()
							.isCashDeposit()) {
				if (serviceAgreement.getStatus().isActive() || serviceAgreement
								.getStatus().isReactivated()) {
					depositSA = serviceAgreement;
				}
				// An inactive first match ends the search and leaves depositSA null, without
				// moving on to later agreements.
				break;
			}
		}
		if(depositSA == null){
			addError(MessageRepository.depSaNotActice());
		}
		logger.info("deposite sa Id " + depositSA.getId().getIdValue());

		ServiceAgreement_DTO sadto = depositSA.getDTO();
		// The difference is billed in INR and stored back on the agreement through setDTO.
		sadto.setTotalAmountToBill(
				new Money(difference.toString(),new Currency_Id("INR")));
				depositSA.setDTO(sadto);

	}

}
