/*
 * Copies the case's CM_OPAC characteristic value onto the case's account and onto one of its
 * service points. It runs as an enter-status algorithm, and invoke reads the case stored by
 * setCase, so setCase must come first. invoke first collects every service point's meter
 * configuration type and raises an error if none is open access. It then writes the value to the
 * account and to the first matching service point, adding or updating each characteristic. The
 * remaining spot methods supply nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/*
 * Adds the case's open access char value to the account and to the first SP
 * with an open access meter configuration (OA_HT_TOU or OA_KVAHCFG).
 */
public class CmCharPopulationOpenAccessOnAcctandSPAlgoComp_Impl
		extends CmCharPopulationOpenAccessOnAcctandSPAlgoComp_Gen
		implements EnterStatusAlgorithmSpot {

	/**
	 * Assigned only by setCase. invoke dereferences it on its first line, so it must be set before
	 * invoke runs.
	 */
	ToDoCase toDoCase = null;
	private Logger logger = LoggerFactory.getLogger(CmCharPopulationOpenAccessOnAcctandSPAlgoComp_Impl.class);
	CCBUtils ccbUtils = new CCBUtils();

	public void invoke() {
		// account
		Account_Id account_Id = toDoCase.getAccountId();
		Account account = account_Id.getEntity();

		// meter configuration
		String meterConfigTypeForOpneAccess = "OA_HT_TOU";
		String newMtrConfigTypeForOpenAccess="OA_KVAHCFG";
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("CM_OPAC");
		CharacteristicType characteristicType = characteristicType_Id.getEntity();
		String charValToAddonAccountandSP = ccbUtils.getCaseCharVal(characteristicType, toDoCase);
		logger.info("value of the char type retreived from case:" + charValToAddonAccountandSP);
		
		//SP ID validation with meter configuration type
		List<String> meterConfigTypeList=new ArrayList<String>(); //list maintain meter configuration type value
		List<String> spIdList=ccbUtils.getSPId(account_Id.getIdValue().trim());
		for(String spIdForList:spIdList){
			logger.info("Inside the sp list to get meter configuration type list:");
				ServicePoint_Id servicePointIdForList = new ServicePoint_Id(spIdForList);
				logger.info("SP Id value is:"
						+ servicePointIdForList.getIdValue());
				String meterConfigTypeForSp = ccbUtils
						.getMeterConfigurationDetail(spIdForList);
				logger.info("Meter Configuration type value is:"
						+ meterConfigTypeForSp);
				meterConfigTypeList.add(meterConfigTypeForSp);
		}
		// The error is raised only when the account has at least one service point and none of
		// them has either open-access type. For example, [OA_KVAHCFG, X] passes, while [X, Y]
		// fails. An account with no service points raises nothing here and gets no writes below.
		if (meterConfigTypeList.size()>0 && !meterConfigTypeList.contains(meterConfigTypeForOpneAccess.trim()) && !meterConfigTypeList.contains(newMtrConfigTypeForOpenAccess.trim())) {
			addError(MessageRepository.wrongAccountSelected());
		}
		if (StringUtilities.notEmptyOrBlank(charValToAddonAccountandSP)) {
			List<String> spIds = ccbUtils.getSPId(account_Id.getIdValue()
					.trim());

			// service point
			for (String spIdStr : spIds) {
				logger.info("Inside the sp list:");
				ServicePoint_Id servicePoint_Id = new ServicePoint_Id(spIdStr);
				ServicePoint sp = servicePoint_Id.getEntity();
				logger.info("SP Id:" + servicePoint_Id.getIdValue());
				String meterConfigType = ccbUtils
						.getMeterConfigurationDetail(spIdStr);
				logger.info("Meter Configuration type value is:"
						+ meterConfigType);
				// The configuration type is trimmed before it is compared exactly, and
				// case-sensitively, with the two open-access types.
				if (meterConfigType.trim().equals(meterConfigTypeForOpneAccess)|| meterConfigType.trim().equals(newMtrConfigTypeForOpenAccess)) {
					
					// The existing account and service point values are read only to choose
					// between updating and adding each characteristic.
					String spCharTypeExist = ccbUtils
							.getServicePointCharacteristicValue(sp,
									characteristicType);
					String accountCharTypeExist = ccbUtils
							.retrieveAccountCharacteristicValues(account,
									characteristicType);
					logger.info("Value of the char type retreived from account:" + accountCharTypeExist);
					logger.info("Value of the char type retreived from sp:" + spCharTypeExist);
					// add or update of char type on Account
					{
						// A non-blank existing account value is overwritten. Otherwise a new
						// characteristic is added, effective on the current system date, with the
						// trimmed value.
						if (StringUtilities
								.notEmptyOrBlank(accountCharTypeExist)) {
							ccbUtils.updateAccontCharVal(account,
									characteristicType,
									charValToAddonAccountandSP);
						} else {
							ccbUtils.addAccountChar(account,
									characteristicType, getSystemDateTime()
											.getDate(),
									charValToAddonAccountandSP.trim());
						}
					}

					// add or update of char type on SP
					{
						// The service point follows the same rule: a non-blank existing value is
						// updated, otherwise a new one is added on the system date.
						if (StringUtilities.notEmptyOrBlank(spCharTypeExist)) {
							ccbUtils.updateSPChar(sp, characteristicType,
									charValToAddonAccountandSP.trim());
						} else {
							ccbUtils.addServicePointChar(sp, characteristicType, getSystemDateTime()
									.getDate(),
									charValToAddonAccountandSP.trim());
						}

					}

					// Leaving here means the account is written once and only the first
					// open-access service point in list order gets the value. Later matching
					// service points are not touched.
					return;
				}
			}
		}
	}

	/**
	 * The original status is ignored by this algorithm.
	 */
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	/**
	 * This method and the next two return null, so this algorithm names no next status, no
	 * transition condition and no auto-transition flag.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase arg0) {
		toDoCase = arg0;

	}

}
