package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

/**
 * @BusinessComponent
 */
public class CmUpdatePowerLoomChar_Impl extends CmUpdatePowerLoomChar_Gen implements EnterStatusAlgorithmSpot {

	ToDoCase toDoCase = null;
	Account_Id accountId = null;
	
	String saId = null;
	CCBUtils ccbUtils = null;
	/**
	 * SQL condition handed to getSAId so that only service agreements whose status flag is one of
	 * the five listed codes are considered.
	 */
	private String sqQueryCon ="and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	/**
	 * Total written to the getNplm characteristic; on a fresh instance it is zero and is replaced
	 * only when both case values are non-blank, so a blank value on either side writes "0".
	 */
	BigInteger nplm = BigInteger.ZERO;
	private static final Logger logger = LoggerFactory
			.getLogger(CmValidateMeterConfigType_Impl.class);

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

	/**
	 * Sets the current case.
	 */
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
	}

	/*
	 * Sets the case's original status.
	 */
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	}

	public void invoke() {
		ccbUtils = new CCBUtils();
		accountId = toDoCase.getAccountId();
		logger.info("Account Id >>>> "+accountId);
		// Resolves one service agreement id for the account under the status filter above; the
		// ServiceAgreement_Id lookup further down depends on it.
		saId = ccbUtils.getSAId(accountId.getEntity(), sqQueryCon);		
		CharacteristicType_Id nplmGT60CharTypeId = new CharacteristicType_Id(getNplmGT60());
		CharacteristicType_Id nplmLT60CharTypeId = new CharacteristicType_Id(getNplmLT60());
		CharacteristicType_Id nplmGtCharTypeId = new CharacteristicType_Id(getNplm());
		String nplmGt60CharVal = ccbUtils.getCaseCharVal(nplmGT60CharTypeId.getEntity(), toDoCase).trim();
		String nplmLT60CharVal = ccbUtils.getCaseCharVal(nplmLT60CharTypeId.getEntity(), toDoCase).trim();
		// Both values must be present to be summed: for "12" and "5" nplm becomes 17, while text
		// that is not an integer makes the BigInteger constructor throw NumberFormatException.
		if(!nplmGt60CharVal.equalsIgnoreCase("") && !nplmLT60CharVal.equalsIgnoreCase("")){
			nplm = new BigInteger(nplmGt60CharVal).add(new BigInteger(nplmLT60CharVal));
		}
		ServiceAgreement sa = (new ServiceAgreement_Id(saId)).getEntity();
		String saCharVal = ccbUtils.getServiceAgreementCharacteristicValue(sa, nplmGtCharTypeId.getEntity()).trim();
		// An empty existing value means the characteristic is added, effective from the service
		// agreement's start date; otherwise the existing value is overwritten with the total.
		if(notNull(saCharVal) && saCharVal.equalsIgnoreCase("")){
			ccbUtils.addServiceAgreementChar(sa, nplmGtCharTypeId.getEntity(), sa.getStartDate(), nplm.toString());
			logger.info("Sa Char added >>>>>>>>>>>");
		}else{
			ccbUtils.updateServiceAgreementCharVal(sa, nplmGtCharTypeId.getEntity(), nplm.toString());
			logger.info("Sa Char Updated >>>>>>>>>>>");
		}
		String saCharValGt60 = ccbUtils.getServiceAgreementCharacteristicValue(sa, nplmGT60CharTypeId.getEntity()).trim();
		logger.info("serviceagreememt char for nplm >60"+ saCharValGt60);
		if(notNull(saCharValGt60) && saCharValGt60.equalsIgnoreCase("")){
			// Unlike the total, the two individual characteristics are added effective from the
			// current system date, and they carry the raw case values rather than the sum.
			ccbUtils.addServiceAgreementChar(sa, nplmGT60CharTypeId.getEntity(), this.getSystemDateTime().getDate(), nplmGt60CharVal.trim());
			logger.info("Sa Char added for nplm >60 >>>>>>>>>>>");
		}else{
			ccbUtils.updateServiceAgreementCharVal(sa, nplmGT60CharTypeId.getEntity(), nplmGt60CharVal.trim());
			logger.info("Sa Char Updated for nplm >60 >>>>>>>>>>>");
		}
		// Same add-or-update step for the getNplmLT60 characteristic, storing the case's own value
		// for that type.
		String saCharValLt60 = ccbUtils.getServiceAgreementCharacteristicValue(sa, nplmLT60CharTypeId.getEntity());
		logger.info("serviceagreememt char for nplm<=60"+saCharValLt60);
		if(notNull(saCharValLt60) && saCharValLt60.equalsIgnoreCase("")){
			ccbUtils.addServiceAgreementChar(sa, nplmLT60CharTypeId.getEntity(), this.getSystemDateTime().getDate(), nplmLT60CharVal.trim());
			logger.info("Sa Char added for nplm<=60 >>>>>>>>>>>");
		}else{
			ccbUtils.updateServiceAgreementCharVal(sa, nplmLT60CharTypeId.getEntity(), nplmLT60CharVal.trim());
			logger.info("Sa Char Updated for nplm<=60 >>>>>>>>>>>");
			}
		}
}
