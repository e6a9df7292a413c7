package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CmCancelServiceAgreementForCOTCaseAlgoComp_Impl
		extends
			CmCancelServiceAgreementForCOTCaseAlgoComp_Gen
		implements
			EnterStatusAlgorithmSpot {


	Logger logger = LoggerFactory.getLogger(CmCancelServiceAgreementForCOTCaseAlgoComp_Impl.class);
	ToDoCase toDoCase = null;

	public CmCancelServiceAgreementForCOTCaseAlgoComp_Impl() {
		super();
	}

	/**
	 * Holds the agreement that the loop in invoke read last; it is reassigned for each row and
	 * kept after invoke returns.
	 */
	ServiceAgreement serviceAgreement;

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
		toDoCase = paramToDoCase;
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
		
	}

	@Override
	public void invoke() {
		Account account=null;
		CaseType caseType=(CaseType) getCaseTypeInput();
		String caseTypeIdRetreivedFromSoftParam=caseType.getId().getIdValue().trim();
		logger.info("char type value from soft param is:"+caseTypeIdRetreivedFromSoftParam);
		String checkTodoCaseType=toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
		// Both ids are trimmed before the compare, so padding in either stored id does not cause a
		// mismatch.
		if(checkTodoCaseType.equals(caseTypeIdRetreivedFromSoftParam)) {
			String newActId=null;
			Set set = toDoCase.getCharacteristics().asSet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				CaseCharacteristic caseChar=(CaseCharacteristic) iterator.next();
				String charIdValue=caseChar.fetchIdCharacteristicType().getId().getIdValue().trim();
				// The first matching characteristic wins: the break stops the scan, so a second
				// "NACCTID" value is never read.
				if(charIdValue.equalsIgnoreCase("NACCTID")) {
					newActId=caseChar.getCharacteristicValueForeignKey1().trim();
					break;
				}
							
			}
			if(notNull(newActId)) {
				Account_Id account_Id=new Account_Id(newActId);
				account=account_Id.getEntity();
			}else {
				logger.info("new account canot be retreived as the char not found on the case");
			}
			
		}else {
			logger.info("case type mismatch");
		}
		
		// account stays null on a type mismatch or a missing characteristic, so both cases end
		// here without a query.
		if(notNull(account)) {
			Query saQuery=createQuery("from ServiceAgreement sa where sa.account=:accountID");
			saQuery.bindEntity("accountID", account);
			Iterator saIterator=saQuery.list().iterator();
			while (saIterator.hasNext()) {
				serviceAgreement=(ServiceAgreement) saIterator.next();
				String serTypePresent=serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim();
				if(serTypePresent.equalsIgnoreCase("E")) {
					// Agreements that are already canceled are skipped. The DTO is fetched after
					// cancel, so the status write starts from the entity's state as cancel left
					// it.
					if(!serviceAgreement.getStatus().isCanceled()) {
						serviceAgreement.cancel(Bool.TRUE);
						ServiceAgreement_DTO sa_DTO=serviceAgreement.getDTO();
						sa_DTO.setStatus(ServiceAgreementStatusLookup.constants.CANCELED);
						serviceAgreement.setDTO(sa_DTO);
					}
				}
				
			}
		}
	}
}
