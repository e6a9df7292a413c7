/*
 * Validates a case leaving a status with two checks, each of which adds an error when it fails.
 * First, the AMTNEG and TPAYAMNT characteristic amounts, summed and set to two decimals, must
 * equal OLD_SEC. Second, the account's cash deposit service agreement of service type M must have
 * a current balance of at most 1. invoke reads the case kept by setCase, fetches characteristic
 * values through CCBUtils, and calls getDepositeSa to find the deposit agreement.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Exit status algorithm checking that the amount to negate plus the total payment
 * amount equals the old security deposit, and that the account's cash deposit
 * service agreement has a current balance not above 1.
 */
public class CmCompareCharValue_Impl extends CmCompareCharValue_Gen  implements ExitStatusAlgorithmSpot{
	
	Logger logger = LoggerFactory.getLogger(CmCompareCharValue_Impl.class);
	/**
	 * Helper that returns a case characteristic value for a given characteristic type.
	 */
	CCBUtils ccbUtils = new CCBUtils();
	ToDoCase toDoCase;
	
	@Override
	public void setCase(ToDoCase caseID) {
		toDoCase = caseID;
		
	}

	@Override
	public void setNextCaseStatus(CaseStatus nextCaseStatus) {
		
	}

	@Override
	public void invoke() {
		logger.info("Inside Invoke method>>>>");
		
		String charValueAMTNEG = ccbUtils.getCaseCharVal(new CharacteristicType_Id("AMTNEG").getEntity(),
				toDoCase);
		logger.info(">>>Char value of AMTNEG>>>>>>" + charValueAMTNEG);

		String charValueOLD_SEC = ccbUtils.getCaseCharVal(new CharacteristicType_Id("OLD_SEC").getEntity(),
				toDoCase);
		logger.info(">>>Char value of OLD_SEC>>>>>>" + charValueOLD_SEC);

		String charvalueTPAYAMNT = ccbUtils.getCaseCharVal(
				new CharacteristicType_Id("TPAYAMNT").getEntity(),
				toDoCase);

		logger.info(">>>Char value of TPAYAMNT>>>>>>" + charvalueTPAYAMNT);
		
		// Both characteristics must hold numeric text. For example, AMTNEG 120.5 plus TPAYAMNT
		// 79.5 gives 200.0, which setScale(2) then makes 200.00.
		BigDecimal sum = new BigDecimal(charValueAMTNEG).add(new BigDecimal(charvalueTPAYAMNT));
		
		sum = sum.setScale(2);
		
		logger.info("sum of Amount Negetive And Total Security Deposit Amount is " + sum);
		
		// compareTo compares numerically, so 200.00 matches an OLD_SEC of 200 or 200.0. Only a
		// difference in value raises the mismatch.
		if(sum.compareTo(new BigDecimal(charValueOLD_SEC)) != 0 )
		{
			
			logger.info("sum of Amount Negetive And Total Security Deposit Amount is not equal to old security Amount");
			addError(MessageRepository.charValueMismatch());
			
		}
		
		
		
		// The deposit check runs whether or not the amounts matched. It needs the agreement id
		// from getDepositeSa to resolve to an entity.
		String depsa =getDepositeSa(toDoCase.getAccountId());
		ServiceAgreement depSaId = new ServiceAgreement_Id(depsa).getEntity();
		BigDecimal depCurAmt=depSaId.getCurrentBalance().getAmount();
		
		// A balance of exactly 1 passes: 1.00 gives compareTo 0, while 1.01 gives 1 and raises the
		// error.
		if(depCurAmt.compareTo(new BigDecimal("1")) > 0){
		
		addError(MessageRepository.currentAmtOfDepSa());
		}
	}
	
	/**
	 * Scans the account's service agreements in query order. It returns the id of the first one
	 * whose type has service type M (trimmed, case ignored) and a cash deposit special role. If
	 * none matches, it adds depSaNotActice and returns the empty string.
	 */
	private String getDepositeSa(Account_Id acctID) {
		
		String depositSA = "";
		Query<ServiceAgreement> saQuery = createQuery(
				"from ServiceAgreement sa where sa.account=:account");
		saQuery.bindEntity("account",
				(SimpleKeyedBusinessEntity) acctID.getEntity());
		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			if (serviceAgreement.getServiceAgreementType().getServiceType()
					.getId().getIdValue().toString().trim()
					.equalsIgnoreCase("M")
					&& serviceAgreement.getServiceAgreementType()
							.getSpecialRole().isCashDeposit()) {
				depositSA = serviceAgreement.getId().getIdValue();
				break;
			}
		}
		logger.info(" deposte Sa is " + depositSA);
		if (StringUtilities.isEmptyOrNull(depositSA))
			addError(MessageRepository.depSaNotActice());
		return depositSA;
	}

}
