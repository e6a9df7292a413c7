/*
 * Auto-transition case algorithm. invoke finds the account's service agreement, reads that
 * agreement's PUROFSUP characteristic and the case's MOBNUM characteristic, then counts the person
 * phone rows of type MOB that hold that number. When the checks pass, invoke sets caseStatus from
 * the current case type and the NextStatusName soft parameter and sets bool to TRUE. The platform
 * reads both through the getters.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/*
 * Transitions the case when the SA's purpose of supply is LMV1 and the case mobile number
 * is registered as a mobile phone at least three times.
 * */

public class CmAutoTransForKYCApprvl_Impl extends CmAutoTransForKYCApprvl_Gen implements AutoTransitionAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmAutoTransForKYCApprvl_Impl.class);
	ToDoCase toDoCase = null;
	CaseStatus caseStatus = null;
	/**
	 * Stays FALSE unless invoke's checks pass, so by default the case is not moved.
	 */
	Bool bool = Bool.FALSE;
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Passed to CCBUtils.getSAId to restrict the agreement lookup to the five listed status flag
	 * codes.
	 */
	String saStatus=" and CSA.SA_STATUS_FLG in ('20', '30', '40', '50','10') ";
	@Override
	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return bool;
	}

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	@Override
	public void invoke() {
		String said = ccbUtils.getSAId(toDoCase.getAccountId().getEntity(),saStatus);
		String mobnum = ccbUtils.getAdhocCharactersticValue(new CharacteristicType_Id("MOBNUM"), toDoCase);
		String catergory = ccbUtils.getServiceAgreementCharacteristicValue(new ServiceAgreement_Id(said).getEntity(), 
				new CharacteristicType_Id("PUROFSUP").getEntity());
		// The comparison ignores case, so "lmv1" also qualifies.
		if(catergory.equalsIgnoreCase("LMV1")){
			String sanctionLoadQuery=" select PHONE from CI_PER_PHONE where PHONE_TYPE_CD= 'MOB' and PHONE =:phonenumber ";
			 PreparedStatement preparedStatement = createPreparedStatement(sanctionLoadQuery.toString());
			 // The case's mobile number is bound as a PHONE-typed string parameter.
			 preparedStatement.bindString("phonenumber", mobnum, "PHONE");
			 List<SQLResultRow> phonelist = preparedStatement.list();
			 // Each matching CI_PER_PHONE row counts once: two rows leave the case in place, while
			 // three or more move it.
			 if(phonelist.size()>=3){
				CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue()), getNextStatusName().trim());
				caseStatus =  caseStatusId.getEntity();
				bool = Bool.TRUE;
			
			 }
		}
	}

}
