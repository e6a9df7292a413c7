/*
 * Checks a to-do case as it enters a status and runs four independent checks against the case's
 * account and premise. The customer class must equal getCustomerClass(). The premise
 * characteristic of type getCharTypeCD() must equal getTypeOfLocation(). getLoad() must be at
 * least the account's sanctioned load, read from SA contract terms. A master SA found through the
 * MASTERSA characteristic, if there is one, must be active. Each failed check adds an error and
 * execution continues, so all failures are reported together. setCase must be called before
 * invoke, because invoke reads the account and premise from the stored case.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;

public class CmValidateBillOption_Impl extends CmValidateBillOption_Gen implements
		EnterStatusValidationAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmValidateBillOption_Impl.class);
	/**
	 * Set by setCase and read throughout invoke; it is null until setCase runs.
	 */
	ToDoCase toDoCase;
	Account_Id accId;
	Premise_Id premId;
	CharacteristicType charValueLoc;
	String charValue;

	/**
	 * Replaced with a new instance on every invoke call, so nothing carries over between
	 * invocations.
	 */
	CmCommonBusinessComp_Impl commonBusinessComp = null;

	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	/**
	 * Part of the status-entry contract; the original status plays no part in any check here.
	 */
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {
	}

	public void invoke() {	

		logger.info("<<<<<<<<<< Invoke()");
		commonBusinessComp = new CmCommonBusinessComp_Impl();

		// The account's customer class is trimmed before it is compared with the configured value.
		String custClass  = toDoCase.getAccountId().getEntity().getCustomerClass().getId().getIdValue().toString().trim();
		logger.info("***********Customer Class************ : "+custClass); 		

		// A mismatch only adds an error and does not return, so the later checks still run.
		if(!custClass.equals(getCustomerClass())){
			addError(MessageRepository.invalidCase("Customer Class"));
			logger.info("<<<<<<<<<< CustomerClass >>>>>>>>>>>>>>>>>>");
		}

		PreparedStatement preparedStatement = null;
		accId = toDoCase.getAccountId();
		premId = toDoCase.getPremiseId();

		//Validation of "Type of Location "
		CharacteristicType_Id locTypeCharId = new CharacteristicType_Id(getCharTypeCD());
		String loctionVal = commonBusinessComp.getPremiseCharVal(locTypeCharId.getEntity(), premId);
		logger.info("***********Type of Location************ : "+loctionVal);  		
		// Both sides are trimmed, so "A " and "A" compare equal.
		if (!loctionVal.trim().equals(getTypeOfLocation().trim())) {
			addError(MessageRepository.invalidCase("Location Type")); 
			logger.info("<<<<<<<<<<************ LOCTYPE ***********>>>>>>>>>>>>>>>>>>");
		}

		//Validation of the sanctioned load against the configured load
		preparedStatement = null;
		// Takes VAL from contract terms with type flag 'V' and bill factor 'KW' on any SA of the
		// account. firstRow reads only one row, and with no ORDER BY the database decides which
		// matching term comes first.
		preparedStatement = createPreparedStatement("SELECT val FROM CI_SA_CONTERM con, ci_sa sa"
				+ " WHERE con.conterm_type_flg='V' and con.bf_cd='KW' and con.sa_id = sa.sa_id and sa.acct_id ='"
				+ accId.getIdValue()
				+ "'");
		SQLResultRow sqlResult = preparedStatement.firstRow();
		String sanctionedloadStr = null;
		if (notNull(sqlResult)) {
			sanctionedloadStr = String.valueOf(sqlResult.get("VAL"));			
			System.out.println("LOAD >>>>>>>> "+sanctionedloadStr);
		}
		BigDecimal load = new BigDecimal(getLoad());
		// The sanctioned load is rounded up to a whole number: 4.2 becomes 5, so a configured load
		// of 5 passes and 4 fails. When no row was found it stays null.
		BigDecimal SancLoad = sanctionedloadStr == null ? null : new BigDecimal (sanctionedloadStr).setScale(0,BigDecimal.ROUND_CEILING);

		logger.info("***********LOAD************ : "+SancLoad);  		
		// An error is raised when no sanctioned load is found or the configured load is below the
		// sanctioned load; an equal or higher load passes.
		if ( SancLoad == null || load.compareTo(SancLoad) < 0){
			addError(MessageRepository.invalidCase("Sanctioned Load"));
			logger.info("<<<<<<<<<<************######## LOAD #########***********>>>>>>>>>>>>>>>>>>");
		}

		//Validation of "Master SA should be ACTIVE"
		//Search for Master SA
		CharacteristicType_Id masterSACharId = new CharacteristicType_Id("MASTERSA");
		// A null result means the account has no master SA; the active-status check is then
		// skipped and no error is added.
		ServiceAgreement_Id serviceAgId = commonBusinessComp.getMasterSA(accId,masterSACharId.getEntity());
		logger.info("***********MASTER SA ID************ : "+serviceAgId);  		
		if(notNull(serviceAgId)) {
			if(!serviceAgId.getEntity().getStatus().isActive()) {
				addError(MessageRepository.invalidCase("Active MASTER SA"));		
				logger.info("<<<<<<<<<<************########&&&&&&&& MasterSA &&&&&&&#########***********>>>>>>>>>>>>>>>>>>");
			}
		}

	}
}
