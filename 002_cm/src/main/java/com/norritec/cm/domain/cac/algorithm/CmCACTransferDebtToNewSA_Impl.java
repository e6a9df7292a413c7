/*
 * Moves a to-do case's account debt from its most recent ended service agreement (SA) group to its
 * most recent live group, using transfer adjustments. setCase must be called first, because invoke
 * reads the account from the stored case. invoke picks the old master SA (pending stop, stopped or
 * closed) and the new master SA (pending start or active), and expands each into the set of SAs
 * tied to it through the SA relationship table. It only goes on when the account's total due is
 * above zero. Each old SA is then paired with a new SA of the same type prefix, or with the new
 * master when none matches, and its outstanding amount is moved by a debit/credit adjustment pair.
 * transferAdjustmentPDCOSA reads the debited SA from the field eachOldEnergySA_ID, not from a
 * parameter, so it relies on invoke's loop having set that field.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_DTO;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.cac.businessComp.CmCACgetSumOfDueForAccount_Impl;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmCACTransferDebtToNewSA_Impl extends
		CmCACCreatePDCOServiceAgree_Gen implements
		EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmCACTransferDebtToNewSA_Impl.class);

	ToDoCase toDoCase;
	Account_Id account_Id;
	ServiceAgreement masterSA;
	ServiceAgreement newPDCOServiceAgree;
	ServiceAgreement newEachPDCOSA;
	ServiceAgreementRelationshipType SaRelationshipType;
	ServiceAgreementRelationship newPDCOSARelation;

	ServiceAgreement_Id masterServiceAgreeId;
	ServiceAgreement_Id oldMasterServiceAgreeId;
	ServiceAgreement_Id newMasterServiceAgreeId;
	ServiceAgreement_Id pdcoServiceAgreeId;

	ServiceAgreement_Id eachEnergySA_IDSync;
	ServiceAgreement_Id eachEnergySA_ID;
	ServiceAgreement_Id eachOldEnergySA_ID;

	ServiceAgreement_Id eachNewEnergySA_ID;

	ServiceAgreement_Id adjPDCOSA_ID;
	ServiceAgreement_Id eachAdjustPDCOSA_ID;

	ServiceAgreementType masterSAType;
	ServiceAgreementType pdcoSAType;
	ServiceAgreementType eachpdcoSAType;

	ServiceAgreement serviceAgreement;

	String charValuePDCOSA = null;

	ServiceAgreement_Id lpsSA_Id;

	ServiceAgreement_Id est_ESA_Id;
	ServiceAgreement_Id est_NESA_Id;
	ServiceAgreement_Id corrPDCOSA_Id;

	PreparedStatement prepareStatement = null;
	String sqlQueryAllSA = null;
	Bool MustReturnCumulativeArrears = Bool.TRUE;
	Bool MustReturnTotalAmount = Bool.TRUE;
	Bool MustExcludeSaInSeverance = Bool.TRUE;
	Bool MustReturnNewDebits = Bool.TRUE;
	BigInteger oldestBucketAge = new BigInteger("9999");
	Date referenceDate = getSystemDateTime().getDate();
	String arrAmount = null;

	Set setOfEnergySA = null;
	Set setOfOldEnergySA = null;
	Set setOfNewEnergySA = null;

	Set setOfPDCOSA = null;

	Adjustment tranAdjustmentEnergy;
	Adjustment tranAdjustmentPDCO;
	Adjustment syncAdjustmentEnergy;

	/**
	 * Holds the account-wide due total from invoke; the debt loop runs only when it is greater
	 * than inOutStandAmount.
	 */
	BigDecimal sumDueAmount = BigDecimal.ZERO;
	/**
	 * No shown code changes this, so it stays zero and works as the threshold: a due total of 0 or
	 * less means no transfer at all.
	 */
	BigDecimal inOutStandAmount = BigDecimal.ZERO;
	int innoOfDebtDays = 0;

	/**
	 * None of these three supplies a next status, condition or auto-transition; of the spot's
	 * setters, only setCase keeps a value.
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

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	public void invoke() {

		logger.debug("---------- CmCACTransferDebtToNewSA_Impl @ Invoke Method Call Start-------");
		
	
		account_Id = toDoCase.getAccountId();

		if (notNull(account_Id)) {
			
			
			// Old SAs are the ended ones, new SAs the starting or running ones; saNewLookup is
			// filled later, just before it is used.
			List<ServiceAgreementStatusLookup> saOldLookup = new ArrayList<>();
			List<ServiceAgreementStatusLookup> saNewLookup = new ArrayList<>();

			saOldLookup.add(ServiceAgreementStatusLookup.constants.PENDING_STOP);
			saOldLookup.add(ServiceAgreementStatusLookup.constants.STOPPED);
			saOldLookup.add(ServiceAgreementStatusLookup.constants.CLOSED);
			
			
			CmCommonUtilsPreAdt utilsPreAdt = new CmCommonUtilsPreAdt();
			
			// Only the first SA in the returned list becomes the old master; a null or empty list,
			// or a null first entry, ends invoke with no adjustments.
			List<ServiceAgreement_Id> oldSA = utilsPreAdt.getLatestEligibleSAList(
					toDoCase.getAccountId(), saOldLookup);
			if (notNull(oldSA) && !oldSA.isEmpty() && notNull(oldSA.get(0))) {
				oldMasterServiceAgreeId = oldSA.get(0);
			} else {
				return;
			}

			lpsSA_Id = null;
			// lpsSA_Id is null, so the set holds only the old master plus the SAs that share its
			// relationship id.
			setOfOldEnergySA = RetrieveAllSAofMasterORPDCO(oldMasterServiceAgreeId,
					lpsSA_Id);
			
			logger.debug(" setOfOldEnergySA' Sub SA : "+ setOfOldEnergySA);

			
			List<ServiceAgreement_Id> newSA = null;
			Iterator newsetOfSAItrator = null;
			String[] newSaTypes = (String[]) null;
			String[] oldSaTypes = (String[]) null;
			Bool isOldAndNewSubSAMatch = Bool.FALSE;
			
			CmCACgetSumOfDueForAccount_Impl getSumOfDueForAccount = new CmCACgetSumOfDueForAccount_Impl();
			// Worked for the whole account, not per SA, so one positive total lets every old SA
			// with a balance be transferred.
			sumDueAmount = getSumOfDueForAccount.getSumOfDueForAccount(account_Id);
			logger.debug("sumDueAmount : " + sumDueAmount);
			
			saNewLookup.add(ServiceAgreementStatusLookup.constants.PENDING_START);
			saNewLookup.add(ServiceAgreementStatusLookup.constants.ACTIVE);
			
			
			
			// The new master is optional; without it setOfNewEnergySA is not filled here and only
			// the fallback path below can apply.
			newSA = utilsPreAdt.getLatestEligibleSAList(
					toDoCase.getAccountId(), saNewLookup);
			
			if (notNull(newSA) && !newSA.isEmpty() && notNull(newSA.get(0))) {
				newMasterServiceAgreeId = newSA.get(0);
				setOfNewEnergySA = RetrieveAllSAofMasterORPDCO(newMasterServiceAgreeId,
						lpsSA_Id);
				
				logger.debug(" setOfOldEnergySA' Sub SA : "+ setOfOldEnergySA);
				
			}
			
			if(notNull(sumDueAmount) && sumDueAmount.compareTo(inOutStandAmount) > 0) {
				
				// The set includes the old master itself, so the master's own balance is moved as
				// well.
				for (Iterator iterator2 = setOfOldEnergySA.iterator(); iterator2.hasNext();) {
					
					isOldAndNewSubSAMatch = Bool.FALSE;
					
					eachOldEnergySA_ID = (ServiceAgreement_Id) iterator2
							.next();
					// The type code is split on '-' and only the first piece is compared,
					// case-insensitively; for example "E-RES" gives "E", which matches a new SA of
					// type "e-COM" but not one of type "N-RES".
					oldSaTypes = eachOldEnergySA_ID.getEntity().getServiceAgreementType().fetchIdSaType().trim().split("-");
					
					if(notNull(setOfNewEnergySA)) {
						 
						for(newsetOfSAItrator = setOfNewEnergySA.iterator(); newsetOfSAItrator.hasNext();) {
							
							eachNewEnergySA_ID = (ServiceAgreement_Id) newsetOfSAItrator.next();
							
							newSaTypes = eachNewEnergySA_ID.getEntity().getServiceAgreementType().fetchIdSaType().trim().split("-");
							
							// Sub SAs match when the SA type prefix before the first '-' is the same
							if(notNull(newSaTypes) && notNull(newSaTypes[0]) && notNull(oldSaTypes[0]) && notNull(oldSaTypes) && newSaTypes[0].equalsIgnoreCase(oldSaTypes[0]) ) {
								
								isOldAndNewSubSAMatch = Bool.TRUE;
							
								logger.debug("Old SA's Sub SA is : "+eachOldEnergySA_ID+" new SA's Sub SA : "+eachNewEnergySA_ID+" Matching For Tranfer Debt");
								
								 transferAdjustmentToPDCOSA(eachOldEnergySA_ID, eachNewEnergySA_ID.getEntity());
								 
								 // Only the first matching new SA in set order receives the debt;
								 // HashSet order is not fixed, so with several matches the chosen
								 // one can vary.
								 break;
						
							} 
							
						
						}
						
						
					}
					
					
					logger.debug("---isOldAndNewSubSAMatch.isFalse() :"+isOldAndNewSubSAMatch.isFalse());
	
					
					// No matching sub SA: the debt goes to the new master SA
					if(isOldAndNewSubSAMatch.isFalse() && notNull(oldSaTypes) && notNull(newMasterServiceAgreeId)) {
						
						// Also runs when setOfNewEnergySA is null, provided a new master was
						// found; with neither, the old SA's debt is left where it is.
						transferAdjustmentToPDCOSA(eachOldEnergySA_ID, newMasterServiceAgreeId.getEntity());
					}
					 
					
			}
			}
			
		}
		logger.debug("---------- CmCACTransferDebtToNewSA_Impl @ Invoke Method Call End--------");

	}
	
	/**
	 * Gets the single SA's outstanding amount from the shared business component and passes it on
	 * as a plain decimal string. Any exception from the lookup or the adjustment work is caught
	 * here, so invoke's loop goes on to the next old SA.
	 */
	private void transferAdjustmentToPDCOSA(ServiceAgreement_Id eachEnergySA_ID, ServiceAgreement newEachPDCOSA) {
		
		try {
			
			CmCommonBusinessComp_Impl comp_Impl = new CmCommonBusinessComp_Impl();
			
			List<ServiceAgreement_Id> saList = new ArrayList<ServiceAgreement_Id>();
			
			saList.add(eachEnergySA_ID);
			
			// A one-element list limits the total to this SA alone.
			Money arearAmount = comp_Impl.getOutstandingAmount(saList);
			
			if(notNull(arearAmount)) {
						
				transferAdjustmentPDCOSA(newEachPDCOSA.getId(), arearAmount.toPlainString().trim());
			}
			
		}catch(Exception e) {
			
		}
		
		logger.debug("-- To Be Tranfered Amount to new SA's Sub SA is : "+ arrAmount);
		
	}
	

	/**
	 * Builds a matched pair of adjustments for the same amount: a negative one on the old SA held
	 * in eachOldEnergySA_ID and a positive one on the target. For example, an outstanding amount
	 * of "1500.00" gives -1500.00 on the old SA and +1500.00 on the target.
	 */
	private void transferAdjustmentPDCOSA(
			ServiceAgreement_Id eachAdjustPDCOSA_ID, String arrAmount) {

		logger.debug("--- Debt Amount Transfed Process Adujstment Start ---");

		Currency_Id currencyId = new Currency_Id("INR");
		// The amount string comes from Money.toPlainString, so it parses back without exponent
		// notation.
		Money money = new Money(arrAmount, currencyId);

		AdjustmentType_Id tranadjId = new AdjustmentType_Id("XFER");
		Adjustment_DTO adjustmentENERGY = new Adjustment_DTO();
		adjustmentENERGY.setServiceAgreementId(eachOldEnergySA_ID);
		adjustmentENERGY.setCurrentAmount(money.negate());
		adjustmentENERGY.setAdjustmentTypeId(tranadjId.getEntity().getId());
		adjustmentENERGY
				.setAdjustmentStatus(AdjustmentStatusLookup.constants.INCOMPLETE);
		// Both entities must exist before the cross-links below, because each side stores the
		// other's id as its transfer adjustment.
		tranAdjustmentEnergy = adjustmentENERGY.newEntity();

		Adjustment_DTO adjustmentPDCO = new Adjustment_DTO();
		adjustmentPDCO.setServiceAgreementId(eachAdjustPDCOSA_ID);
		adjustmentPDCO.setCurrentAmount(money);
		adjustmentPDCO.setAdjustmentTypeId(tranadjId.getEntity().getId());
		adjustmentPDCO
				.setAdjustmentStatus(AdjustmentStatusLookup.constants.INCOMPLETE);
		tranAdjustmentPDCO = adjustmentPDCO.newEntity();

		// The DTO is read back from the stored entity, given the transfer link, and written back,
		// so the link is saved on the entity and not only on the local DTO.
		Adjustment_DTO generateSANeedENER = adjustmentENERGY.getId().getEntity()
				.getDTO();
		generateSANeedENER.setTransferAdjustmentId(tranAdjustmentPDCO.getId());
		adjustmentENERGY.getId().getEntity()
				.setDTO((DataTransferObject) generateSANeedENER);

		Adjustment_DTO generateSANeedPDCO = adjustmentPDCO.getId().getEntity()
				.getDTO();
		generateSANeedPDCO.setTransferAdjustmentId(tranAdjustmentEnergy.getId());
		adjustmentPDCO.getId().getEntity()
				.setDTO((DataTransferObject) generateSANeedPDCO);

		// Both adjustments are generated and frozen here, dated with the system date.
		tranAdjustmentEnergy.generate(getSystemDateTime().getDate(),
				getSystemDateTime().getDate());
		tranAdjustmentEnergy.freeze(getSystemDateTime().getDate());
		tranAdjustmentPDCO.generate(getSystemDateTime().getDate(),
				getSystemDateTime().getDate());
		tranAdjustmentPDCO.freeze(getSystemDateTime().getDate());
		// Both adjustments are generated and frozen before changes are saved, so neither side is
		// saved on its own at this point.
		saveChanges();

		logger.debug("--- Debt Amount Transfed Process Adujstment DONE --from : "+ eachOldEnergySA_ID + " To :" + eachAdjustPDCOSA_ID);

	}
	
	/**
	 * Returns the given SA, the optional extra SA, and every SA in CI_SA whose relationship id
	 * equals the one recorded in CI_SA_REL for the given SA. The HashSet drops duplicates, such as
	 * the given SA showing up again in the query result.
	 */
	private Set RetrieveAllSAofMasterORPDCO(ServiceAgreement_Id ServiceAgreeId, ServiceAgreement_Id lpsSA_Id) {

		Set<ServiceAgreement_Id> allSAIdies = new HashSet<ServiceAgreement_Id>();
		// The id is bound as a trimmed string for the SA_ID column.
		String sa_id = ServiceAgreeId.getIdValue().toString().trim();
		allSAIdies.add(ServiceAgreeId);
		if (notNull(lpsSA_Id)) {
			allSAIdies.add(lpsSA_Id);
		}

		sqlQueryAllSA = " SELECT SA_ID FROM CI_SA WHERE SA_REL_ID = (SELECT SA_REL_ID FROM CI_SA_REL  WHERE SA_ID = :saId ) ";

		try {

			prepareStatement = this.createPreparedStatement(sqlQueryAllSA);
			prepareStatement.bindString("saId", sa_id, "SA_ID");

			prepareStatement.execute();

			SQLResultRow row;

			List<SQLResultRow> rowcases = prepareStatement.list();

			if (rowcases.size() > 0) {

				for (Iterator iterator = rowcases.iterator(); iterator
						.hasNext();) {

					row = (SQLResultRow) iterator.next();
					String subSA_ID = row.getString("SA_ID");
					ServiceAgreement_Id serviceAgreeSub_Id = new ServiceAgreement_Id(
							subSA_ID);
					allSAIdies.add(serviceAgreeSub_Id);

				}
			}

		} catch (Exception e) {

			// On any query failure the set collected so far is returned, which always holds at
			// least the given SA.
			return allSAIdies;

		} finally {

			// Runs on both the normal and the failure path, so the statement is closed before
			// either return.
			if (prepareStatement != null)
				prepareStatement.close();
		}

		return allSAIdies;

	}
	
}
