/*
 * Checks, as a case exits a status, that each billable-charge service agreement on the case's
 * account has a positive billed amount. setCase must run before invoke. invoke lists the account's
 * service agreements and sums each billable-charge agreement's charge lines through
 * getBillableChargeAmount. It adds one error for every agreement whose total is zero or less. The
 * previous status passed in is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.List;

/**
*Monitor WAM Estimation Charge
*/

public class CmMonitorWAMEstimationAmount_Impl extends CmMonitorWAMEstimationAmount_Gen
	implements ExitStatusValidationAlgorithmSpot {
	
	/**
	 * Set by setCase and read by invoke; the other two fields only hold the agreement currently
	 * being looped over.
	 */
	ToDoCase toDoCase = null;
	ServiceAgreement serviceAgreement = null;
	ServiceAgreement_Id billableSA = null;


	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
		
	}

	@Override
	public void setPreviousCaseStatus(CaseStatus caseStatus) {
		
	}

	@Override
	public void invoke() {
		Query<ServiceAgreement> q = createQuery("from ServiceAgreement sa"
				+" where sa.account=:account1");

				// A null case from a missing setCase call fails here with a NullPointerException.
				q.bindEntity("account1", (SimpleKeyedBusinessEntity) toDoCase.getAccountId().getEntity());

				System.out.println("Test");

				List<ServiceAgreement> r = q.list();

				for (ServiceAgreement element : r) {
					serviceAgreement = element;
					
					 // Agreements whose type lacks the billable-charge role are skipped without
					 // any check.
					 if (serviceAgreement.getServiceAgreementType().getSpecialRole().isBillableCharge()){
						 billableSA = serviceAgreement.getId();
						 int amount = getBillableChargeAmount(billableSA.getEntity());
						 if (amount<=0)
						  this.addError(MessageRepository.notReceivedWAMEstimationCharge());
							
					 }
					
				}
		
	}
	
	private int  getBillableChargeAmount(ServiceAgreement billableSA) {
			Query<Money> bcharge = createQuery("from BillableChargeLine bl,BillableCharge bch "
					+ "where bch.id = bl.id.billableCharge.id and bch." + "serviceAgreement.id = :said ");
			bcharge.bindId("said", billableSA.getId());
			// The single result is the sum over every line of every billable charge of the
			// agreement.
			bcharge.addResult("sumCalcAmt", "SUM(bl.chargeAmount)");
			Money qrow = bcharge.firstRow();
			// no billable charge lines yet
			if (qrow == null)
				return 0;
			// intValue keeps only the whole part, so a total of 0.75 becomes 0 and the caller
			// reports it as not received.
			int billableamnt = qrow.getAmount().intValue();
			return billableamnt;
	}
	
}
