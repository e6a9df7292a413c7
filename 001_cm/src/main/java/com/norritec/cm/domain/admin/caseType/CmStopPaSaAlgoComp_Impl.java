/*
 * Stops, on the case's account, every SA that is pending start and whose SA type code ends in
 * "-DIS". invoke gets the account from the case stored by setCase, collects the matching SAs with
 * getINOperativeSAList, and sets each one to STOPPED through its DTO. The three getters return
 * null, and the original status is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This algorithm used for close or stops prospect SA that newly created
 *
 */
public class CmStopPaSaAlgoComp_Impl extends CmStopPaSaAlgoComp_Gen
		implements EnterStatusAlgorithmSpot {

	/**
	 * These fields are overwritten on every invoke, so their values come only from the latest run.
	 */
	ToDoCase toDoCase;
	Account_Id acctId;
	List<ServiceAgreement> saList = null;
	private CCBUtils ccbUtils = null;

    private static final Logger logger = LoggerFactory.getLogger(CmStopPaSaAlgoComp_Impl.class);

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
		ccbUtils = new CCBUtils();
		acctId = toDoCase.getAccountId();
		// An account with no matching SA gives an empty list, and the loop below then does
		// nothing.
		saList = getINOperativeSAList(acctId);
				
		Iterator<ServiceAgreement> saIterator = saList.iterator();
		ServiceAgreement pasa = null;
		while(saIterator.hasNext())
		{
			pasa =saIterator.next();
			logger.info("PASA >>>>>>>>>>>>> "+ pasa);
			stopSa(pasa);
		}
	
		
	}
	
	
	/**
	 * Any exception raised while reading or writing the DTO is caught, printed and logged, so a
	 * failing SA does not keep later SAs in the list from being stopped.
	 */
	private void stopSa(ServiceAgreement sa){
		
		try {
			ServiceAgreement_DTO sadto =sa.getDTO();
			sadto.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
			sa.setDTO(sadto);
					
		} catch (Exception e) {
			e.printStackTrace();
			logger.info("Error During Stop PASA >>>>>> "+e.getMessage());
		}
	}

	@Override
	public List<ServiceAgreement> getINOperativeSAList(Account_Id acct) {
		ServiceAgreement paSA = null;
		ServiceAgreement serviceAgreement = null;
		List<ServiceAgreement> pasaList = null;
		// Loads all SAs of the account at once, keeping those whose trimmed SA type code ends with
		// "-DIS" and that are pending start. For example, "ABC-DIS" pending start is kept, while
		// "ABC-DIS" active and "ABC" pending start are not. The list is never null.
		Query saQuery = createQuery("from ServiceAgreement sa" + " where sa.account=:accountID");
		saQuery.bindEntity("accountID", acct.getEntity());
		Iterator<ServiceAgreement> saIterator = saQuery.list().iterator();
		pasaList = new ArrayList<ServiceAgreement>();
		
		while (saIterator.hasNext()) {
			serviceAgreement = saIterator.next();
			
			if ((serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-DIS")) && (serviceAgreement.getStatus().isPendingStart())) {
				paSA = serviceAgreement;
				pasaList.add(paSA);
			}
		}
		return pasaList;
	}

}
