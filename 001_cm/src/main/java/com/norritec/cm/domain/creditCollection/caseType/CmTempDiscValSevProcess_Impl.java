package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.SeveranceStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

/*<AlgorithmComponentDescription>
This is to validate if account already has active sev process then throw error.
</AlgorithmComponentDescription>*/
public class CmTempDiscValSevProcess_Impl extends CmTempDiscValSevProcess_Gen  implements EnterStatusValidationAlgorithmSpot {
	ToDoCase toDoCase;
	
	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase=toDoCase;
		
	}

	@Override
	public void setOriginalCaseStatus(CaseStatus originalCaseStatus) {
		
	}

	@Override
	public void invoke() {
		
		Account_Id accountId=toDoCase.getAccountId();
		// Joins the account's SAs with their severance processes and keeps only rows whose
		// severance status is ACTIVE.
		Query<Object> saQuery = createQuery(" from ServiceAgreement sa,SeveranceProcess serv where sa.account=:acct  and sa.id=serv.serviceAgreement and serv.severanceStatus=:servStatusFlg ");
		saQuery.bindId("acct", accountId);
		saQuery.bindLookup("servStatusFlg", SeveranceStatusLookup.constants.ACTIVE);
		// With no active severance process found, validation passes and no error is added.
		if(!(saQuery.list().size()>0))
		{		
			return;
		}
		//Error will be written in this case if already active severance process is present on account
		addError(MessageRepository.servProcessActive());
		
	}

}
