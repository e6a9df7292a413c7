package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;
import java.util.List;

/**
 * Transfer Adjustment Suspense Applictaion to Processing Fee SA For Web Customers
 */
public class CmTransProcFeeForWebCust_Impl extends CmTransProcFeeForWebCust_Gen implements EnterStatusAlgorithmSpot {

	/** Create instance variable for case for lifetime of algorithm */
	ToDoCase toDoCase = null;
	/** Create application variable */
	String appId = null;
	/** Create sql variable */
	PreparedStatement selectStatement;
	/** Create Account variable */
	Account_Id accId = null;
	/** Create payment amount variable */
	String amnt = null;
	/** Create Ps SA variable */
	ServiceAgreement ProcessSA = null;
	/** Create Suspense SA id variable */
	ServiceAgreement_Id suspenseAppFeeSa = null;

	/** Set the case for feature */
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	/**
	 * The next case status after which transition will occur no return value for this algorithm
	 */
	public String getNextCaseStatus() {
		return null;
	}

	/**
	 * The next transition condition after which transition will occur no return value for this algorithm
	 */
	public String getNextTransCondition() {
		return null;
	}

	/**
	 * Should this code force an immediate transition of the case? no return value for this algorithm
	 */
	public Bool getShouldAutoTransition() {
		return null;
	}

	/** Status after which business code in algorithm will execute */
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
		// Status not needed
	}

	/**
	 * Execute the algorithm logic
	 */
	public void invoke() {
				
		// The application number comes from foreign key value 1 of the first characteristic whose
		// type matches parameter 0. The parameter is resolved again for each characteristic.
		for (CaseCharacteristic caseChar : toDoCase.getCharacteristics()) {
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(
					getApplicationNumberCharTypeName().getId().getIdValue().trim())) {
				appId = caseChar.getCharacteristicValueForeignKey1().trim();
				break;
			}
		}
		if ((!isEmptyOrNull(appId))) {
			// Finds payments whose tender MICR ID equals the application number.
			selectStatement = createPreparedStatement("  select pay.ACCT_ID,pay.PAY_AMT from ci_pay pay, ci_pay_tndr tndr "
							+ "where  tndr.pay_event_id = pay.pay_event_id " + "and tndr.micr_id=:appNum ");
			selectStatement.bindString("appNum", appId, "MICR_ID");

			List<SQLResultRow> rows = selectStatement.list();
			if (rows.size() > 0) {
				// When several payments match, the account and amount of the last row are kept.
				for (SQLResultRow seqrow : rows) {
					accId = new Account_Id(seqrow.getString("ACCT_ID"));
					amnt = seqrow.getBigDecimal("PAY_AMT").toString();
				}
            }
				// If no payment matched, accId keeps its prior value, which is null on a fresh
				// instance, and nothing is created.
				if (notNull(accId)) {
					Query q = createQuery("from ServiceAgreement sa ,ServiceAgreementType sAgmntType "
							+ "where sa.account=:acct and sa.serviceAgreementType.id.saType=sAgmntType.id.saType "
							+ "and sa.serviceAgreementType=:serType");
					q.bindEntity("acct", accId.getEntity());
					
					// The suspense SA type is looked up in the payment account's division, using
					// parameter 1.
					q.bindEntity("serType", new ServiceAgreementType_Id(accId.getEntity().getDivisionId(),
							getSuspenseSAType().trim()).getEntity());
					q.addResult("saId", "sa.id");
					if (q.listSize() > 0) {
						// Only the first matching suspense SA is used.
						suspenseAppFeeSa = (ServiceAgreement_Id) q.firstRow();
					
						ServiceAgreement processFeeSA = getProcessFeeSA();
						if (isNull(processFeeSA)) {
							addError(MessageRepository.nccaseSARequired("Acct doesn't have SA with SATYPE"));
						}
						new BigDecimal(amnt).equals(processFeeSA.getCurrentBalance().getAmount());
						
						
						// The processing-fee SA belongs to the case's account, not to the payment
						// account. The full payment amount is adjusted there and transferred to
						// the suspense SA.
						createTransferAdjustment(processFeeSA, getProcessingFeeAdjustmentType().trim(), amnt,
								suspenseAppFeeSa.getEntity());
					
					}
					
					}
				}
	}

	/**
	 * This method creates a TransAdj
	 * 
	 * @param ServiceAgreement-
	 *            Suspense SA from which the current balance has to be carried forward
	 * @param String-
	 *            Adjustment type on the Suspense SA
	 * @param String-
	 *            Adjustment fee on the Suspense SA
	 * @param ServiceAgreement-
	 *            Web SA to which the adjustments has to be transfered
	 */
	private Adjustment createTransferAdjustment(ServiceAgreement adjSA, String adjType, String adjFee,
			ServiceAgreement tradjSA) {
		// Builds a frozen adjustment dated the system date. Zero amounts are refused, and the
		// adjustment created is returned.
		Adjustment adjustment;
		CreateFrozenAdjustmentData frozenAdj = CreateFrozenAdjustmentData.Factory.newInstance();
		frozenAdj.setServiceAgreement(adjSA);
		frozenAdj.setAdjustmentType(new AdjustmentType_Id(adjType).getEntity());
		frozenAdj.setAdjustmentAmount(new Money(adjFee));
		frozenAdj.setAdjustmentDate(getSystemDateTime().getDate());
		frozenAdj.setAllowZeroAmount(Bool.FALSE);
		frozenAdj.setTransferServiceAgreement(tradjSA);
		adjSA.createFrozenAdjustment(frozenAdj);
		adjustment = frozenAdj.getAdjustment();
		return adjustment;
	}

	/**
	 * This method fetches PS SA Id of respective account
	 */
	private ServiceAgreement getProcessFeeSA() {
		// Keeps an SA whose type has characteristic PROCFEE = YES, service type M and a blank
		// special role. The break leaves only the inner loop, so the last qualifying SA wins.
		// Returns the field, which is null if no SA has qualified on this instance.
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", toDoCase.getAccountId().getEntity());
		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			ServiceAgreementType_Id saTypeId = new ServiceAgreementType_Id(
					serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(),
					serviceAgreement.getServiceAgreementType().fetchIdSaType().toString());
			ServiceAgreementType saType = saTypeId.getEntity();
			ServiceAgreementTypeCharacteristics saTypeChars = saType.getCharacteristics();
			for (Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator(); saTypeItr.hasNext();) {
				ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
				if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PROCFEE")
						&& serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue()
								.toString().trim().equalsIgnoreCase("M")
						&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()
						&& saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("YES")) {
					ProcessSA = serviceAgreement;
					break;
				}
			}

		}
		return ProcessSA;
	}
}
