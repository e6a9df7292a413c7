/*
 * Validates entry into a case status by checking the service agreements of the case's account.
 * Each SA of service type "M" with SA type DV-AFEE, MV-AFEE, PU-AFEE or PV-AFEE must have a frozen
 * adjustment of the parameter-configured adjustment type, created on the system date or one
 * interval before it. setCase must run before invoke, because invoke reads the account from the
 * stored case. Each SA that fails the check adds one error through addError, and the message
 * carries that SA's id.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class CmCheckAdjustmentCreatedAlgComp_Impl extends
		CmCheckAdjustmentCreatedAlgComp_Gen implements
		EnterStatusValidationAlgorithmSpot {
	
	private static final Logger logger = LoggerFactory
			.getLogger(CmCheckAdjustmentCreatedAlgComp_Impl.class);

	

	// Set only by setCase; invoke dereferences it without a check, so a case must be supplied
	// first.
	ToDoCase toDoCase;
	Account account;
	
	
	ServiceAgreement serviceAgreement;
	
	
	// Subtracted from the system date to form the second accepted creation date.
	TimeInterval interval = new TimeInterval(1L);

    /* (non-Javadoc)
     * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot#setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase)
     */
    public void setCase(ToDoCase toDoCase)
    {
        this.toDoCase = toDoCase;
    }

    
    /* (non-Javadoc)
     * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot#setOriginalCaseStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus)
     */
    public void setOriginalCaseStatus(CaseStatus originalCaseStatus)
    {
        
    }


   
	
    /* (non-Javadoc)
     * @see com.norritec.base.api.algorithm.AlgorithmSpot#invoke()
     */
    public void invoke()
    {
    	account = toDoCase.getAccountId().getEntity();
    	// Fetches every SA on the account whatever its status; the loop below filters by service
    	// type and SA type.
    	Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct ");
		saQuery.bindEntity("acct", account);
		List<ServiceAgreement> saList = saQuery.list();
		if(notNull(saList)) {
			saLoop:
			for (ServiceAgreement sa : saList) {

				// Both comparisons trim and ignore case, so a stored value of "m " still matches
				// "M".
				if (sa.getServiceAgreementType().getServiceType().getId()
						.getIdValue().toString().trim()
						.equalsIgnoreCase("M")
						&&
						  (sa.getServiceAgreementType().fetchIdSaType().trim().equalsIgnoreCase("DV-AFEE") ||
						   sa.getServiceAgreementType().fetchIdSaType().trim().equalsIgnoreCase("MV-AFEE") ||
						   sa.getServiceAgreementType().fetchIdSaType().trim().equalsIgnoreCase("PU-AFEE") ||
						   sa.getServiceAgreementType().fetchIdSaType().trim().equalsIgnoreCase("PV-AFEE"))
					) {

					// Holds the SA under test so the error below can report its id.
					serviceAgreement = sa;
					Query<Adjustment> adjQuery = createQuery(" from Adjustment adj where adj.serviceAgreement=:serviceAgreement ");
					adjQuery.bindEntity("serviceAgreement", sa);
					List<Adjustment> adjList = adjQuery.list();
					
					// A frozen adjustment of the configured type created today or yesterday makes the case eligible
					for(Adjustment adjustment : adjList){
						// Dates are compared as text, so a creation date qualifies only if its
						// string form equals the string of the system date or of that date minus
						// the interval.
						if	(adjustment.getAdjustmentType().getId().getIdValue().trim().equalsIgnoreCase
								(getAdjustmentType().getId().getIdValue().trim())
								&&
							(adjustment.getCreDt().toString().equalsIgnoreCase(getSystemDateTime().getDate().toString().trim())
								||
							adjustment.getCreDt().toString().equalsIgnoreCase(getSystemDateTime().getDate().subtract(interval).toString().trim()))
								&&
							adjustment.getAdjustmentStatus().isFrozen()
						)	
						{
							logger.info("Eligible to enter into ");
							
							System.out.println();
							// A qualifying adjustment ends the check for this SA, and the
							// next SA is examined.
							continue saLoop;
						}
					}
					// Reached only when no adjustment qualifies, including when the SA has none at
					// all.
					addError(MessageRepository.checkAdjustmentCreation(serviceAgreement.getId().getIdValue().trim()));
				}
			}
		}
    }
}
