package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

/**
 * Enter-status algorithm: the account must have exactly one energy service agreement, that
 * agreement must be in a billable status, and at least one of its service points must be in
 * service. Each failed check adds its own error.
 */
public class CmValidateSAandSPStatusAlgoComp_Impl extends CmValidateSAandSPStatusAlgoComp_Gen implements EnterStatusAlgorithmSpot {
	
	public static Logger logger = LoggerFactory
			.getLogger(CmValidateSAandSPStatusAlgoComp_Impl.class);

	ServiceAgreementServicePoint serviceAgreementServicePoint;
	ToDoCase todocase;
	ServicePoint servicePoint; 

	/**
	 * These three getters return null, so this algorithm never supplies a next status, a
	 * transition condition or an auto-transition flag.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase paramToDoCase) {
		this.todocase = paramToDoCase;

	}

	/**
	 * The original case status is not used by this check.
	 */
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	
	}

	@Override
	public void invoke() {
		Account_Id acctId;
		boolean saBillableFlag = false;
		boolean spInServiceFlag = false;
		acctId = todocase.getAccountId(); 
		
		ServiceAgreement_Id utilitySAId = null;
			// Null means the lookup did not find exactly one energy agreement and has already
			// added its error, so every check below is skipped.
			utilitySAId = isActiveAndEnergySa(acctId);
			// Get the unique energy type service agreement
			if (notNull(utilitySAId)) {
				logger.info("Inside the validate SA logic-------->");
				/*  Get the service agreements status and check the SA status
				   *  to aware if status is Active, Pending stop, Stopped or Re-Activated
				  */
				if (utilitySAId.getEntity()
						.getStatus().isActive()
						|| utilitySAId.getEntity()
								.getStatus().isPendingStop()
						|| utilitySAId.getEntity()
								.getStatus().isStopped()
						|| utilitySAId.getEntity()
								.getStatus().isReactivated()
								) {
					// Active, pending stop, stopped and reactivated count as billable; any other
					// status adds the error.
					saBillableFlag = true;
				}

				if (!saBillableFlag) {
					addError(MessageRepository.saRequiredNotFound());
				}
				/*  Get the Service Point and
				  *  check the service point is in  InServiceStatus	
				  */
				  
				Set spSet = utilitySAId.getEntity().getServicePoints().asSet();
				// An agreement with no service points gets a separate error that carries its id.
				if (spSet.size() >= 1) {
					Iterator spIterator = spSet.iterator();
					while (spIterator.hasNext()) {
						serviceAgreementServicePoint = (ServiceAgreementServicePoint) spIterator
								.next();
						servicePoint = serviceAgreementServicePoint
								.getServicePoint();

						// One in-service point is enough, so the loop stops at the first one it
						// finds.
						if (servicePoint.getServicePointStatus()
								.isInService()) {
							spInServiceFlag = true; 
							break;
						} else {
							spInServiceFlag = false;
						}
					}
					if (!spInServiceFlag) {
						/*  Add an error message if no service point is in inServiceStatus.
						  */
						addError(MessageRepository
								.activeServicePoint());
					}
				} else {
					addError(MessageRepository.requiredServicePoint(utilitySAId.getIdValue()));
				}
			}
	}
		/*  Returns the id of the single service agreement of service type 'E' on the account's division,
		  *  or adds an error if there is not exactly one.
		  *  @param acctId
		  */
		private ServiceAgreement_Id isActiveAndEnergySa(Account_Id acctId) {
			logger.info("Checking Active SA is avaiable of service type 'Energy' ");
			ServiceAgreement_Id serviceAgreement_Id = null;
			/*  Get the Service Agreement service type and service agreements and filter
			  *  based on the account, its division and the service type 'E'
			  */
			StringBuilder fetchServiceAgreement = new StringBuilder();
			// The query does not filter on status, so stopped agreements are counted too; invoke
			// checks the status itself.
			fetchServiceAgreement.append("  from ServiceAgreement sa , ServiceAgreementType sat ");
			fetchServiceAgreement.append(" where sa.account= :account ");
			fetchServiceAgreement.append(" and sa.serviceAgreementType.id.division=:division ");
			fetchServiceAgreement.append(" and sat.id.saType=sa.serviceAgreementType.id.saType  ");
			fetchServiceAgreement.append(" and sat.id.division=sa.serviceAgreementType.id.division  ");
			fetchServiceAgreement.append(" and sat.serviceType=:serviceType ");

			Query<QueryResultRow> fetchSaForAccount = createQuery(fetchServiceAgreement.toString());

			fetchSaForAccount.bindEntity("account", acctId.getEntity());
			// Only agreement types in the account's own division match.
			fetchSaForAccount.bindId("division",(StringId)(acctId.getEntity().getDivisionId()));  
			fetchSaForAccount.bindEntity("serviceType",new ServiceType_Id("E").getEntity());
			fetchSaForAccount.addResult("saID", "sa.id");
			fetchSaForAccount.addResult("acctID", "sa.account");
			// If not exactly one record fetched then add an error
			if (fetchSaForAccount.listSize() == 1L) {
				serviceAgreement_Id = (ServiceAgreement_Id) (fetchSaForAccount
						.firstRow()).get("saID");  
			} else {
				logger.error(new StringBuilder().append("Unique Active and Energy type Service Agreement does not exists for account : ")
						.append(acctId.getIdValue().trim()).toString());
				addError(MessageRepository.notValidNoOfSa(acctId.toString().trim()));
			}
			return serviceAgreement_Id;
		}
}
