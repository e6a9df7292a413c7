/*
 * Validates a request to extend a temporary connection and, when it passes, writes the requested
 * date onto the account's service agreement. invoke reads an extension date (type from slot 1) and
 * a DATEUPTO date from the case. It asks getSAId for an agreement of the case's account with a
 * status filter, and reads that agreement's DATESUPP supply date. The extension must come after
 * DATEUPTO and lie within noOfdays of the supply date; the agreement's DATEUPTO is then added or
 * updated, otherwise an error is added.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmExtendTempConn_Impl extends CmExtendTempConn_Gen implements EnterStatusValidationAlgorithmSpot {
	Logger logger = LoggerFactory.getLogger(CmExtendTempConn_Impl.class);
	ToDoCase toDoCase = null;
	CCBUtils ccbUtils = null;
	ServiceAgreement serviceAgreement;
	/**
	 * Status filter handed to getSAId together with the account.
	 */
	private String sqQueryCon = "and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	String utilitySa = null;
	Account_Id acctId = null;
	private Date extDate;
	private Date supDate;
	private Date uptoDate;
	private Date expireDate;

	public void setCase(ToDoCase theCase) {
		this.toDoCase = theCase;
	}

	public void setOriginalCaseStatus(CaseStatus originalCaseStatus) {

	}

	public void invoke() {

		logger.info("********into invoke of CmExtendTempCon****************");
		// Stays 0 unless the extension date is after DATEUPTO.
		long tcTime = 0;
		ccbUtils = new CCBUtils();
		// account id from entity
		acctId = toDoCase.getAccountId();
		logger.info("********Account Id is  ************" + acctId);

		// get extended date from case char
		logger.info("get case char value of extDate  >>>> ");
		String caseCharVal = ccbUtils.getCaseCharVal(getExtendDT(), toDoCase);
		logger.info("********extended date from case char ************" + caseCharVal);

		// get date upto from case char
		logger.info("get case char value of DATEUPTO  >>>> ");
		String caseCharVal2 = ccbUtils.getCaseCharVal(
				(new CharacteristicType_Id("DATEUPTO")).getEntity(), toDoCase);
		logger.info("******* date up to from case char ************" + caseCharVal2);

		// get correct Utility SA from utility account
		utilitySa = ccbUtils.getSAId(acctId.getEntity(), sqQueryCon);

		logger.info("Utility SA >>>>>>>>>>>> " + utilitySa);
		// get supply date char value from utility SA

		serviceAgreement = new ServiceAgreement_Id(utilitySa).getEntity();
		String saCharVal = ccbUtils.getServiceAgreementCharacteristicValue(serviceAgreement,
				(new CharacteristicType_Id("DATESUPP")).getEntity());
		logger.info("********supply date char value  from SA char ************" + saCharVal);

		// All three values must be non-blank; otherwise nothing is parsed and the case gets the
		// missing-characteristics error.
		if (StringUtilities.notEmptyOrBlank(caseCharVal) && StringUtilities.notEmptyOrBlank(saCharVal)
				&& StringUtilities.notEmptyOrBlank(caseCharVal2)) {

			// Each value is split on dashes and the parts are passed last-first, so a value shaped
			// a-b-c passes c, b, a. Fewer than three parts throws ArrayIndexOutOfBoundsException,
			// and a non-numeric part throws NumberFormatException.
			extDate = new Date(new BigInteger(caseCharVal.split("-")[2]).intValue(),
					new BigInteger(caseCharVal.split("-")[1]).intValue(),
					new BigInteger(caseCharVal.split("-")[0]).intValue());

			logger.info("********extension date  ************" + extDate);

			uptoDate = new Date(new BigInteger(caseCharVal2.split("-")[2]).intValue(),
					new BigInteger(caseCharVal2.split("-")[1]).intValue(),
					new BigInteger(caseCharVal2.split("-")[0]).intValue());

			logger.info("********extension date  ************" + uptoDate);

			supDate = new Date(new BigInteger(saCharVal.split("-")[2]).intValue(),
					new BigInteger(saCharVal.split("-")[1]).intValue(),
					new BigInteger(saCharVal.split("-")[0]).intValue());

			logger.info("********supply date  ************" + supDate);

			expireDate = extDate.addDays(1);

			logger.info("********epiration  date  ************" + expireDate);

			// The extension must fall strictly after the DATEUPTO value taken from the case.
			if (extDate.isAfter(uptoDate)) {
				// Day span between the extension date and the supply date, as given by difference.
				tcTime = extDate.difference(supDate).getTotalDays();

				logger.info("********tcTime for extension  ************" + tcTime);
				BigInteger days = getNoOfdays();
				Long countDys = days.longValue();
				logger.info("**********counted days given by user******" + countDys);
				// Equivalent to countDys >= tcTime: with noOfdays 30, spans of 29 or 30 pass and
				// 31 fails.
				if (countDys.equals(tcTime) || countDys > tcTime) {
					logger.info("case is valid for extension of Temp Connection ");

					// update SA char value
					// get char value of SA char
					CharacteristicType_Id charTypeId = new CharacteristicType_Id("DATEUPTO");
					logger.info(
							"**********Char type id for which char value will be updated ******" + charTypeId);
					String saCharVal2 = ccbUtils.getServiceAgreementCharacteristicValue(serviceAgreement,
							charTypeId.getEntity());
					logger.info("******** SA char value of char type DATEUPTO ************" + saCharVal2);
					if (StringUtilities.isBlankOrNull(saCharVal2) || StringUtilities.isEmptyOrNull(saCharVal2)) {
						// A missing characteristic is added with the agreement's start date.
						ccbUtils.addServiceAgreementChar(serviceAgreement,
								(new CharacteristicType_Id("DATEUPTO")).getEntity(),
								serviceAgreement.getStartDate(), caseCharVal);
						logger.info("Sa Char added >>>>>>>>>>>");
					} else {
						ccbUtils.updateServiceAgreementCharVal(serviceAgreement,
								(new CharacteristicType_Id("DATEUPTO")).getEntity(),
								caseCharVal);
						logger.info("Sa Char Updated >>>>>>>>>>>");
						logger.info("Sa Char Updated  for expiration  date>>>>>>>>>>>");
						logger.info(" now updating  expiration date on SA main page   ");
						logger.info(" updated expiration date ");

					}

				} else {
					// A span beyond noOfdays leaves the agreement untouched.
					logger.info("***************Sa Char can't be  Updated under conditions >>>>>>>>>>>");
					// terminate the case for User
					addError(MessageRepository.noServiceForTC());  
				}

			} else {
				logger.info("***************ext date should be greater than upto date >>>>>>>>>");
				addError(MessageRepository.invalidExtDateForTC());
			}

		} else {
			logger.info("***************chars are missing , invalid request >>>>>>>>>>>");
			// terminate the case for User
			addError(MessageRepository.charsMissingForTC());
		}
	}
}
