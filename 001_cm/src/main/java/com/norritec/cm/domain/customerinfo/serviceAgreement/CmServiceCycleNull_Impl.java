/*
 * Runs as a case exit-status algorithm that clears meter read scheduling on the abolished meter
 * service points of an account. setCase must be called before invoke, because invoke reads the
 * account from the stored case; setNextCaseStatus does nothing. invoke picks one service agreement
 * of the account, then walks that agreement's service point links and blanks the read cycle and
 * route on each abolished meter point.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

public class CmServiceCycleNull_Impl extends CmServiceCycleNull_Gen implements ExitStatusAlgorithmSpot {
	/**
	 * Case supplied by setCase; invoke dereferences it without a null check, so it has to be set
	 * first.
	 */
	ToDoCase toDoCase;
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot#setCase
	 * (com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase)
	 */
	@Override
	public void setCase(ToDoCase arg0) {

		toDoCase=arg0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot#setNextCaseStatus
	 * (com.norritec.ccb.domain.admin.caseType.entity.CaseStatus)
	 */
	@Override
	public void setNextCaseStatus(CaseStatus arg0) {
		// This implementation does not take any action.

	}

	@Override
	public void invoke() {
		ServiceAgreement srvAg=null;
		ServiceAgreement saUtility=null;
		
		
		Account account=toDoCase.getAccountId().getEntity();
		Query saQuery= createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID", account);
		Iterator saIterator = saQuery.list().iterator();
		while (saIterator.hasNext()) {
			srvAg = (ServiceAgreement) saIterator.next();
			// The && binds inside its own parentheses, so a match is either a stopped agreement
			// whose service type id is E, or a closed agreement of any type; the first match in
			// query order wins.
			if ((((srvAg.getServiceAgreementType().getServiceType().getId().getIdValue().toString()))
					.trim().equalsIgnoreCase("E")&&(srvAg.getStatus().isStopped()))||(srvAg.getStatus().isClosed())) {
				saUtility=srvAg;
				
				break;
			}
		}
		// With no matching agreement there are no service points to clear.
		if (saUtility == null) {
			return;
		}
		Set sp = saUtility.getServicePoints().asSet();
		Iterator saspIterator= sp.iterator();
		while (saspIterator.hasNext()) {
			
			ServiceAgreementServicePoint servicePoint = (ServiceAgreementServicePoint) saspIterator.next();
			
			ServicePoint spAfterEdit= servicePoint.getServicePoint();
			// Points that are not abolished, or whose subtype is not a meter, keep their read
			// settings.
			if(spAfterEdit.getServicePointStatus().isAbolished() && spAfterEdit.getSpType().getServicePointSubType().isMeter()){
				ServicePoint_DTO sp_Dto = spAfterEdit.getDTO();
				// The read cycle and route become null and the route sequence becomes zero; these
				// changes sit in the DTO until setDTO writes them back to the point.
				sp_Dto.setMeterReadCycleId((null));
				sp_Dto.setMeterReadRoute((null));
				sp_Dto.setMeterReadCycleRouteSequence((new BigInteger("0")));
				spAfterEdit.setDTO(sp_Dto);
			}
		}
		
	}

}
