/*
 * Checks, when a case enters a status, that a service agreement of the case's account carries a
 * supply-type characteristic value found in the Supply Type parameter list, and adds an error if
 * it does not. setCase stores the case that invoke reads, so it must be called first. The
 * next-status getters all return null, and the original status passed in is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * For Validating Service Agreement is eligible for creating case or not if
 * Service agreement characteristic of the type passed as "Supply Type Characteristic" algorithm
 * parameter is equal to any one of the comma-separated values passed as "Supply Type" algorithm
 * parameter.
 * 
 * Example : 
 * Supply Type Characteristic value on SA : CHG
 * Supply Type List : CHG,SDG,SDT,SRCHG,SRSDG,SRSDT
 */

public class CmValidateSupplyType_Impl extends CmValidateSupplyType_Gen implements EnterStatusAlgorithmSpot {
	
	    ToDoCase toDoCase = null;
		Account_Id accountId = null;
		CCBUtils ccbUtils = null;
		String saId = null;
		String supplyTypeList = null;
		String supplyTypeFromSAChar = null;
		/**
		 * Passed to CCBUtils.getSAId in invoke so the SA lookup only considers the listed status
		 * flag values.
		 */
		private String sqQueryCon = "and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";

		private static final Logger logger = LoggerFactory.getLogger(CmValidateSupplyType_Impl.class);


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
		public void setCase(ToDoCase paramToDoCase) {
			this.toDoCase = paramToDoCase;
		
		}

		@Override
		public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
			
		}

		@Override
		public void invoke() {
		
			boolean isSupplyTypeExist = false;
			ccbUtils  = new CCBUtils();
			accountId = toDoCase.getAccountId();
			// The SA id comes from the case's account through CCBUtils with the status filter
			// above, and it is then used to load the SA whose characteristic is read.
			saId = ccbUtils.getSAId(accountId.getEntity(), sqQueryCon);
			logger.info("Account Id >>>> "+accountId);
			supplyTypeList = getSupplyType();
			// Entries are not trimmed: a list "CHG, SDG" gives " SDG", which matches only a value
			// that has the same leading space.
			String[] supplyTypeArry = supplyTypeList.split(",");
			CharacteristicType_Id charTypeId  =  new CharacteristicType_Id(getSupplyTypeChar().trim());
			supplyTypeFromSAChar = ccbUtils.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(saId).getEntity(), charTypeId.getEntity());
			logger.info("supplyTypeFromSAChar >>>>>>>    "+supplyTypeFromSAChar);
			for(int i =0; i<supplyTypeArry.length; i++) {
				// equalsIgnoreCase returns false for a null argument, so a missing characteristic
				// value never matches and leads to the error. For example, the value "chg" matches
				// the entry "CHG".
				if(supplyTypeArry[i].equalsIgnoreCase(supplyTypeFromSAChar))
					isSupplyTypeExist = true;
			}
			// The loop does not stop at the first match, so duplicate entries only set the flag
			// again. The error is added only when no entry matched.
			if(!isSupplyTypeExist) {
				this.addError(MessageRepository.validateSupplyType());
			}
			
		}

}
