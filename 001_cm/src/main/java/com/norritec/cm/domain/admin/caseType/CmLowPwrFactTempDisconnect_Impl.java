/*
 * Enter-status validation that adds a case-not-allowed error when the account's utility agreement
 * fails either of two checks. The agreement type must equal the division prefix joined to the
 * category parameter. The agreement's CMSTCD characteristic must equal one of the comma-separated
 * supply type parameter values. Both checks run, so one call can add two errors.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmLowPwrFactTempDisconnect_Impl extends CmLowPwrFactTempDisconnect_Gen
		implements EnterStatusValidationAlgorithmSpot {

	ToDoCase todocase;
	Account_Id accountId = null;
	String utilitySa = null;
	String saType = null;
	/**
	 * Extra condition handed to getSAId, limiting the agreement lookup to the listed status flag
	 * codes.
	 */
	String sqQueryCon = "and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50')";
	
	CCBUtils ccbUtils = new CCBUtils();
	
	public static Logger logger = LoggerFactory.getLogger(CmLowPwrFactTempDisconnect_Impl.class);

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.todocase = paramToDoCase;

	}

	@Override
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {
		logger.info("Inside Invoke method>>>>>>>>>>>>>>>");
		this.accountId = todocase.getAccountId();
		logger.info("accountId>>>>>>>>>>>"+accountId);
		// The division id is trimmed before the case-insensitive comparisons below.
		String cisDivsion = accountId.getEntity().getDivisionId().getIdValue().trim();
		logger.info("Cis Division >>>>>>>> "+cisDivsion);
		String category = getGetCategory().trim();
		logger.info("category >>>>>>>> "+category);
		// The division becomes a two-letter prefix: division "MVVNL" with category "LT1" gives
		// "MV-LT1". Any other division leaves saType at its prior value, null on a new instance.
		// equalsIgnoreCase(null) is false, so the error is then added.
		if (cisDivsion.equalsIgnoreCase("MVVNL")) {
			saType = "MV-" + category;
		} else if (cisDivsion.equalsIgnoreCase("PVVNL")) {
			saType = "PV-" + category;
		} else if (cisDivsion.equalsIgnoreCase("DVVNL")) {
			saType = "DV-" + category;
		} else if (cisDivsion.equalsIgnoreCase("PUVNL")) {
			saType = "PU-" + category;
		}

		logger.info(" SA Type >>>  "+saType);

		// Returns the id of the account's agreement chosen by getSAId under the status condition;
		// the next line loads its entity.
		utilitySa = ccbUtils.getSAId(accountId.getEntity(), sqQueryCon);

		logger.info("Utility SA >>>>>>>>>>>> " +utilitySa);
		
		ServiceAgreement serviceAgreement = new ServiceAgreement_Id(utilitySa).getEntity();

		// The type code is trimmed, while the expected value was built from the trimmed category.
		String utilitySaType = serviceAgreement.getServiceAgreementType().getId().getSaType().trim();
		
				if (utilitySaType.equalsIgnoreCase(saType)) {
					logger.info("SA type matched>>>>>>>>>>");
				} else {
					logger.info("SA type not matched>>>>>>>>>>");
					addError(MessageRepository.caseNotAllowed());
				}
		
				// Entries are not trimmed, so "A, B" yields " B", which does not match a code of
				// "B".
				String[] supplyType = getGetSupplyType().split(",");
				logger.info(" supplyType  >>>  "+supplyType);
				int count =0;
				
				String supplyTypeCode = ccbUtils.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(utilitySa).getEntity(), new CharacteristicType_Id("CMSTCD").getEntity()); 
				logger.info(" supplyTypeCode  >>>  "+supplyTypeCode);
				 
				 
				 
				 
			// count grows once for each entry that differs from the code, so it reaches the array
			// length only when nothing matched. With "A,B" and code "B", count ends at 1 and no
			// error is added. A null code matches no entry.
			for (int i = 0; i < supplyType.length; i++){
				
								 if(supplyType[i].equalsIgnoreCase(supplyTypeCode)) { 
								  logger.info("Supply type matched>>>>>>>>>>");
								  
								  }else { count++;}
							 }
				
				if(count==supplyType.length) {
					logger.info("Supply type not matched>>>>>>>>>>");
					addError(MessageRepository.caseNotAllowed());
				}
	}
}
