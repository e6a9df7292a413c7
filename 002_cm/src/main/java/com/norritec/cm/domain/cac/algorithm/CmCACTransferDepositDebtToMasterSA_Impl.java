/*
 * Runs as an enter-status algorithm on a to-do case and moves arrears from an account's deposit
 * and meter-security service agreements (SAs) to one target SA. invoke reads the case's account,
 * gets the target SA id from CmCACRetrieveServicePoint_Impl, then scans the account's active SAs
 * and matches each against four type codes. For each match it posts a SYNC adjustment and sums
 * that SA's payoff amounts. Each nonzero sum is then moved as a negative/positive transfer
 * adjustment pair, and every matched SA is set to pending stop. The helpers share state through
 * instance fields, so setCase must run before invoke, and createNegativeAdjustment must run before
 * createPositiveAdjustment.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_DTO;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CmCACTransferDepositDebtToMasterSA_Impl extends CmCACTransferDepositDebtToMasterSA_Gen implements EnterStatusAlgorithmSpot {
	private static final Logger logger = LoggerFactory.getLogger(CmCACTransferDepositDebtToMasterSA_Impl.class);
	/**
	 * Set by setCase and read at the start of invoke; it is dereferenced without a null check.
	 */
	ToDoCase toDoCase;
	Account_Id account_Id; 
	/**
	 * Target SA that receives every positive transfer adjustment.
	 */
	ServiceAgreement_Id eSA;
	ServiceAgreement serviceAgreement;
	ServiceAgreementType serviceAgreementType;
	ServiceAgreementServicePoint serviceAgreementServicePoint;
	/**
	 * Matched SA ids stay null when no active SA of that type exists, which skips that SA's stop
	 * step; if several SAs share a type, the last one scanned wins.
	 */
	ServiceAgreement_Id acdE;
	ServiceAgreement_Id acdNE;
	ServiceAgreement_Id mtsE;
	ServiceAgreement_Id mtsNE;
	/**
	 * Becomes TRUE when an SA of either the energy or the non-energy deposit type is found; it
	 * stays FALSE only when neither exists, which raises NO_DEP_SA_ERROR.
	 */
	Bool acdNEFlag = Bool.FALSE;
	Bool MustReturnCumulativeArrears = Bool.TRUE;
	Bool MustReturnTotalAmount = Bool.TRUE;
	Bool MustExcludeSaInSeverance = Bool.TRUE;
	Bool MustReturnNewDebits = Bool.TRUE;
	BigInteger oldestBucketAge = BigInteger.valueOf(60000);
	Date referenceDate = getSystemDateTime().getDate();
	Date date;
	/**
	 * Sums start at zero, so a type with no matching SA fails the signum check and posts no
	 * transfer.
	 */
	BigDecimal acdEARR = BigDecimal.ZERO;
	BigDecimal acdNEARR = BigDecimal.ZERO;
	BigDecimal mtsEARR = BigDecimal.ZERO;
	BigDecimal mtsNEARR = BigDecimal.ZERO;
	Adjustment tranAdjustmentNegative;
	Adjustment tranAdjustmentPositive;
	/**
	 * These two DTO instances are reused across transfers; each create call overwrites their
	 * fields before building a new entity.
	 */
	Adjustment_DTO adjustmentPositive = new Adjustment_DTO();
	Adjustment_DTO adjustmentNegative = new Adjustment_DTO();
	Adjustment syncAdjustmentEnergy;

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
	public void setCase(ToDoCase arg0) {
		this.toDoCase = arg0;
	}

	/**
	 * The original status is ignored.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	@Override
	public void invoke() {
		// A null account makes invoke do nothing at all.
		account_Id = toDoCase.getAccountId();
		if(notNull(account_Id))
		{
			//Getting Service Agreement from the Account
			CmCACRetrieveServicePoint_Impl retrieveServiceAgree_Id = new CmCACRetrieveServicePoint_Impl();
			eSA = retrieveServiceAgree_Id.getServiceAgreementId(account_Id);
			
			//Getting ac/dep ServiceAgreement
			Query query = createQuery("from ServiceAgreement sa where sa.account=:accountId");
			query.bindEntity("accountId", (SimpleKeyedBusinessEntity)account_Id.getEntity());
			
			for (Iterator saIterator = query.list().iterator(); saIterator.hasNext();) 
			{
				serviceAgreement = (ServiceAgreement)saIterator.next();
				// Null or inactive SAs are skipped, so stopped SAs neither add arrears nor get
				// stopped again.
				if(notNull(serviceAgreement) && serviceAgreement.getStatus().isActive())
				{

					//Checking ServiceAgreement Type
					if(serviceAgreement.getServiceAgreementType().fetchIdSaType().toString().trim().equalsIgnoreCase(getEnergyDepSAType()))
					{
						acdE = serviceAgreement.getId();
						//Creating SYNC adjustment for ac/dep
						adjustmentSYNCForEnergySA(acdE);
						acdEARR = getArrearsAmount(acdE);
						acdNEFlag = Bool.TRUE;
					}
					//Checking ServiceAgreement Type
					if(serviceAgreement.getServiceAgreementType().fetchIdSaType().toString().trim().equalsIgnoreCase(getNonEnergyDepSAType()))
					{
						acdNE = serviceAgreement.getId();
						//Creating SYNC adjustment for ac/dep
						adjustmentSYNCForEnergySA(acdNE);
						acdNEARR = getArrearsAmount(acdNE);
						acdNEFlag = Bool.TRUE;
					}
					//Checking ServiceAgreement Type
					if(serviceAgreement.getServiceAgreementType().fetchIdSaType().toString().trim().equalsIgnoreCase(getEnergyMTRSecuritySAType()))
					{
						mtsE = serviceAgreement.getId();
						//Creating SYNC adjustment for mtr security
						adjustmentSYNCForEnergySA(mtsE);
						mtsEARR = getArrearsAmount(mtsE);
					}
					//Checking ServiceAgreement Type
					if(serviceAgreement.getServiceAgreementType().fetchIdSaType().toString().trim().equalsIgnoreCase(getNonEnergyMTRSecuritySAType()))
					{
						mtsNE = serviceAgreement.getId();
						//Creating SYNC adjustment for mtr security
						adjustmentSYNCForEnergySA(mtsNE);
						mtsNEARR = getArrearsAmount(mtsNE);
					}
				}

			}
			
			// After this check, each nonzero arrears sum is moved to eSA, always calling negative
			// then positive, because the positive step links to and generates the negative
			// adjustment just built.
			if(acdNEFlag.isFalse())
			{
				addError(MessageRepository.NO_DEP_SA_ERROR());
			}

			//if arrears amount is not zero
			if(notNull(acdEARR) && acdEARR.signum() != 0)
			{
				//Negative Adjustment
				createNegativeAdjustment(acdE,acdEARR,getTranAdjTypeSecurityDep());
				//Positive Adjustment
				createPositiveAdjustment(eSA,acdEARR,getTranAdjTypeSecurityDep());
			}

			//if arrears amount is not zero
			if(notNull(acdNEARR) && acdNEARR.signum() != 0)
			{
				//Negative Adjustment
				createNegativeAdjustment(acdNE,acdNEARR,getTranAdjTypeSecurityDep());
				//Positive Adjustment
				createPositiveAdjustment(eSA,acdNEARR,getTranAdjTypeSecurityDep());
			}

			//if arrears amount is not zero
			if(notNull(mtsEARR) && mtsEARR.signum() != 0)
			{
				//Negative Adjustment
				createNegativeAdjustment(mtsE,mtsEARR,getTranAdjTypeMTRSecurityDep());
				//Positive Adjustment
				createPositiveAdjustment(eSA,mtsEARR,getTranAdjTypeMTRSecurityDep());
			}

			//if arrears amount is not zero
			if(notNull(mtsNEARR) && mtsNEARR.signum() != 0)
			{
				//Negative Adjustment
				createNegativeAdjustment(mtsNE,mtsNEARR,getTranAdjTypeMTRSecurityDep());
				//Positive Adjustment
				createPositiveAdjustment(eSA,mtsNEARR,getTranAdjTypeMTRSecurityDep());
			}

			// Stops happen only after all four transfers are posted, so each transfer still
			// targets an active source SA.
			if(notNull(acdE))
			{
				//Stop acdE Service Agreement
				statusSAFromActiveToStopped(acdE);
			}

			if(notNull(acdNE))
			{
				//Stop acdNE Service Agreement
				statusSAFromActiveToStopped(acdNE);
			}

			if(notNull(mtsE))
			{
				//Stop mtsE Service Agreement
				statusSAFromActiveToStopped(mtsE);
			}

			if(notNull(mtsNE))
			{
				//Stop mtsNE Service Agreement
				statusSAFromActiveToStopped(mtsNE);
			}
		}

	}

	/*
	 * SYNC adjsutment for SA
	 */
	private void adjustmentSYNCForEnergySA(ServiceAgreement_Id eachSA_ID) 
	{
		ServiceAgreement_Id sa_Id = eachSA_ID;
		// The currency is fixed to "INR" for the sync and transfer amounts.
		Currency_Id currencyId = new Currency_Id("INR");
		Money zero = new Money("0",currencyId);
		AdjustmentType_Id syncadjId = new AdjustmentType_Id("SYNC");

		Adjustment_DTO adjustmentSYNCENERGY = new Adjustment_DTO();
		adjustmentSYNCENERGY.setServiceAgreementId(sa_Id);
		adjustmentSYNCENERGY.setAdjustmentTypeId(syncadjId.getEntity().getId());
		adjustmentSYNCENERGY.setAdjustmentStatus(AdjustmentStatusLookup.constants.INCOMPLETE);
		// The entity is built with no amount set, so the base amount it reports is whatever
		// creating the SYNC adjustment produced.
		syncAdjustmentEnergy = adjustmentSYNCENERGY.newEntity();

		// A zero sync is deleted rather than generated, so no empty adjustment is kept.
		if(syncAdjustmentEnergy.getBaseAmount().isEqualTo(zero))
		{
			syncAdjustmentEnergy.deleteThis();
		}
		else
		{
			syncAdjustmentEnergy.generate(getSystemDateTime().getDate(), getSystemDateTime().getDate());
			syncAdjustmentEnergy.freeze(getSystemDateTime().getDate());
			saveChanges();
		}
	}

	/*
	 * Initiate stop of an active SA (set to pending stop)
	 */
	private void statusSAFromActiveToStopped(ServiceAgreement_Id sa_Id)
	{
		// The same date is used both as the SA end date and through the shared date field.
		date = getSystemDateTime().getDate();
		//geting Service Agreement with serviceAgreement Id
		ServiceAgreement stopServiceAgreement = sa_Id.getEntity();
		// Only an SA that is still active is changed; any other status is left as it is and
		// nothing is saved.
		if(stopServiceAgreement.getStatus().isActive()){

			ServiceAgreement_DTO serviceAgreement_DTO = stopServiceAgreement.getDTO();
			serviceAgreement_DTO.setEndDate(date);
			//Chanign the status to pending stop
			serviceAgreement_DTO.setStatus(ServiceAgreementStatusLookup.constants.PENDING_STOP);

			stopServiceAgreement.setDTO(serviceAgreement_DTO);
			saveChanges();
			logger.info("Service Agreement Initiate Stop");
		}
	}

	/*
	 * Method for creating positive Adjustment
	 */
	private void createPositiveAdjustment(ServiceAgreement_Id esa_Id,BigDecimal parrAmt,String pAdjType) 
	{
		Currency_Id currencyId = new Currency_Id("INR");
		// The amount is used as given; createNegativeAdjustment books the negated amount, so the
		// pair nets to zero.
		Money moneyPos = new Money(parrAmt, currencyId);
		AdjustmentType_Id tranadjId = new AdjustmentType_Id(pAdjType);

		adjustmentPositive.setServiceAgreementId(esa_Id);
		adjustmentPositive.setCurrentAmount(moneyPos);
		adjustmentPositive.setAdjustmentTypeId(tranadjId.getEntity().getId());
		adjustmentPositive.setAdjustmentStatus(AdjustmentStatusLookup.constants.INCOMPLETE);
		tranAdjustmentPositive = adjustmentPositive.newEntity();

		// Links the negative adjustment to the new positive one through its transfer adjustment
		// id; adjustmentNegative must already hold an id from createNegativeAdjustment.
		Adjustment_DTO generateNegativeAdj = adjustmentNegative.getId().getEntity().getDTO();
		generateNegativeAdj.setTransferAdjustmentId(tranAdjustmentPositive.getId());
		adjustmentNegative.getId().getEntity().setDTO(generateNegativeAdj);

		// Links back the other way, so each side of the pair names the other.
		Adjustment_DTO generatePositiveAdj = adjustmentPositive.getId().getEntity().getDTO();
		generatePositiveAdj.setTransferAdjustmentId(tranAdjustmentNegative.getId());
		adjustmentPositive.getId().getEntity().setDTO(generatePositiveAdj);

		// Both sides are generated and frozen here.
		tranAdjustmentNegative.generate(getSystemDateTime().getDate(), getSystemDateTime().getDate());
		tranAdjustmentNegative.freeze(getSystemDateTime().getDate());
		tranAdjustmentPositive.generate(getSystemDateTime().getDate(), getSystemDateTime().getDate());
		tranAdjustmentPositive.freeze(getSystemDateTime().getDate());
		saveChanges();
	}

	/*
	 * Method for creating Negative Adjustment
	 */
	private void createNegativeAdjustment(ServiceAgreement_Id sa_Id,BigDecimal arrAmt,String adjType) 
	{
		Currency_Id currencyId = new Currency_Id("INR");
		Money moneyNeg = new Money(arrAmt, currencyId);

		AdjustmentType_Id tranadjId = new AdjustmentType_Id(adjType);

		adjustmentNegative.setServiceAgreementId(sa_Id);
		// Negates the amount; for example, arrears of 1500 become -1500 on the source SA, and
		// createPositiveAdjustment books +1500 on eSA.
		adjustmentNegative.setCurrentAmount(moneyNeg.negate());
		adjustmentNegative.setAdjustmentTypeId(tranadjId.getEntity().getId());
		adjustmentNegative.setAdjustmentStatus(AdjustmentStatusLookup.constants.INCOMPLETE);
		// The entity is only created here, still incomplete; it is generated and frozen later in
		// createPositiveAdjustment.
		tranAdjustmentNegative = adjustmentNegative.newEntity();
		
	}

	/*
	 * Get Arrears Amount with Service Agreement Id
	 */
	private BigDecimal getArrearsAmount(ServiceAgreement_Id serviceAgreementId) 
	{
		// Starts at zero, so an SA with no financial transactions returns zero.
		BigDecimal totalAmount = BigDecimal.ZERO;
		Query queryft = createQuery("from FinancialTransaction ft where ft.serviceAgreement.id=:saId");
		queryft.bindId("saId", serviceAgreementId);
		// Each result row is that transaction's payoff amount, read below as Money.
		queryft.addResult("sumOfTotalAmount", "ft.payoffAmount");
		List resultRow = queryft.list();

		if(resultRow.size() > 0)
		{
			for (Iterator resultRowIterator = resultRow.iterator(); resultRowIterator.hasNext();) 
			{	
				Money arrearAmount = (Money) resultRowIterator.next();
				// Signed payoffs are summed; for example, payoffs of 200 and -50 give 150.
				totalAmount = totalAmount.add(arrearAmount.getAmount());
			}
			return totalAmount;
		}
		else
		{
			return totalAmount;
		}
	}

}
