/*
 * Runs when a case enters a status: for the case's account it pulls the master service agreement,
 * the LPS agreement and the agreements linked to the master, and posts a SYNC adjustment on each.
 * For each of those agreements whose type maps through a characteristic to a PDCO type, it then
 * creates a new PDCO agreement and moves the agreement's arrears onto it with a pair of linked
 * XFER adjustments. Finally it syncs the two estimated agreements and moves their arrears into an
 * existing PDCO agreement whose type is mapped from the master's type. Intermediate results live
 * in instance fields, so `setCase` must be called before `invoke`. The three transition getters
 * return null, so this algorithm never names a next status or asks for auto-transition.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_DTO;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoArrearsCollection;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;
import com.norritec.cm.domain.cac.businessComp.CmCACgetSumOfDueForAccount_Impl;
import com.norritec.cm.domain.cac.businessComp.CmSaUtil_Impl;
import com.norritec.cm.domain.common.MessageRepository;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmCACMigPDServiceAgreementCreation_Impl extends CmCACCreatePDCOServiceAgree_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Set by `setCase`; `invoke` and `createPDCOSA` read the account and premise from it, so it
	 * must be set first.
	 */
	ToDoCase toDoCase;
	Account_Id account_Id;
	ServiceAgreement masterSA;
	ServiceAgreement newPDCOServiceAgree;
	ServiceAgreement newEachPDCOSA;
	ServiceAgreementRelationshipType SaRelationshipType;
	ServiceAgreementRelationship newPDCOSARelation;
	ServiceAgreement_Id masterServiceAgreeId, pdcoServiceAgreeId, 
	eachEnergySA_IDSync, eachEnergySA_ID ,adjPDCOSA_ID,eachAdjustPDCOSA_ID;
	ServiceAgreementType masterSAType,pdcoSAType,eachpdcoSAType;
	ServiceAgreement serviceAgreement;
	/**
	 * Holds the result of the latest `getPDCOSATypeforEnergySAType` call; that method clears it at
	 * the start of each call.
	 */
	String charValuePDCOSA = null;
	ServiceAgreement_Id lpsSA_Id;
	ServiceAgreement_Id est_ESA_Id;
	ServiceAgreement_Id est_NESA_Id;
	ServiceAgreement_Id corrPDCOSA_Id;
	PreparedStatement prepareStatement = null;
	String sqlQueryAllSA = null;
	/**
	 * These four flags, the bucket age and the reference date are passed unchanged to every
	 * `getArrearsInfoOnSA` call.
	 */
	Bool MustReturnCumulativeArrears = Bool.TRUE;
	Bool MustReturnTotalAmount = Bool.TRUE;
	Bool MustExcludeSaInSeverance = Bool.TRUE;
	Bool MustReturnNewDebits = Bool.TRUE;
	BigInteger oldestBucketAge = new BigInteger("9999");
	/**
	 * Taken once, when the algorithm object is built, not when each arrears lookup runs.
	 */
	Date referenceDate = getSystemDateTime().getDate();
	String arrAmount = null;
	Set setOfEnergySA = null;
	Set setOfPDCOSA = null;
	Adjustment tranAdjustmentEnergy,tranAdjustmentPDCO, syncAdjustmentEnergy;
	BigDecimal sumDueAmount = BigDecimal.ZERO;
	BigDecimal inOutStandAmount = BigDecimal.ZERO;
	/**
	 * Stays 0 and is passed as the day count to `getSumOfDueForAccount`.
	 */
	int innoOfDebtDays = 0;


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
	public void setCase(ToDoCase newToDoCase) {
		toDoCase = newToDoCase;
	}

	/**
	 * The original status is ignored.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus originalStatus) {

	}

	@Override
	public void invoke() {

		account_Id = toDoCase.getAccountId();

		// A case with no account gets no adjustments and no new agreements.
		if(notNull(account_Id)){

			//taken from Master Service Agreement retrieved from ServicePoint
			CmCACRetrieveServicePoint_Impl retrieveServiceAgree_Id = new CmCACRetrieveServicePoint_Impl();
			masterServiceAgreeId = retrieveServiceAgree_Id.getServiceAgreementId(account_Id);
			masterSAType = masterServiceAgreeId.getEntity().getServiceAgreementType();
			masterSA = masterServiceAgreeId.getEntity();


			/* adjustmentSYNCForEnergySA Service Agreement */
			lpsSA_Id = retrieveServiceAgreementId(getLpsSAType(),account_Id);
			// Returns at least the master, plus the LPS agreement when one exists.
			setOfEnergySA = RetrieveAllSAofMasterORPDCO(masterServiceAgreeId, lpsSA_Id );
			// Every agreement in the set is synced before the due sum is read and before any
			// arrears are moved.
			for (Iterator iterator = setOfEnergySA.iterator(); iterator.hasNext();) {
				eachEnergySA_IDSync = (ServiceAgreement_Id) iterator.next();
					adjustmentSYNCForEnergySA(eachEnergySA_IDSync);
			}	
			
			CmCACgetSumOfDueForAccount_Impl getSumOfDueForAccount = new CmCACgetSumOfDueForAccount_Impl();
			sumDueAmount = getSumOfDueForAccount.getSumOfDueForAccount(account_Id, innoOfDebtDays);

			//transfer amount to PD SA
			for (Iterator iterator = setOfEnergySA.iterator(); iterator.hasNext();) {
				eachEnergySA_ID = (ServiceAgreement_Id) iterator.next();
				pdcoSAType =  getPDCOSATypeforEnergySAType(eachEnergySA_ID.getEntity().getServiceAgreementType());
				// Each agreement whose type maps gets its own newly saved PDCO agreement, even
				// when two agreements share a type.
				newEachPDCOSA = notNull(pdcoSAType) ? createPDCOSA(pdcoSAType) : null;
				if(notNull(newEachPDCOSA)){
					transferAdjustmentToPDCOSA(eachEnergySA_ID, newEachPDCOSA);
				} else {
					addError(MessageRepository.noPDCOSA_ToTransferMoney());
				}

			}

			// Each lookup gives the first agreement of that type on the account, or null.
			est_ESA_Id = retrieveServiceAgreementId(getEst_eSAType(),account_Id);
			est_NESA_Id = retrieveServiceAgreementId(getEst_neSAType(),account_Id);
			if(notNull(est_ESA_Id)){
				adjustmentSYNCForEnergySA(est_ESA_Id);
			}
			if(notNull(est_NESA_Id)){
				adjustmentSYNCForEnergySA(est_NESA_Id);
			}

			pdcoSAType =  getPDCOSATypeforEnergySAType(masterSA.getServiceAgreementType());
			// Unlike the loop above, this looks up an existing PDCO agreement by the type mapped
			// from the master; it does not create one.
			corrPDCOSA_Id = retrieveServiceAgreementId(pdcoSAType.getId().getSaType(), account_Id);
			if(notNull(corrPDCOSA_Id)){
				transferAdjustmentToPDCOSA(est_ESA_Id, corrPDCOSA_Id.getEntity());
				//Currently we are taking for one account only one Corr PDCO SA so, est_NESA_Id money will transfered to this PDCO SA
				transferAdjustmentToPDCOSA(est_NESA_Id, corrPDCOSA_Id.getEntity());
			} else {
				addError(MessageRepository.noPDCOSA_ToTransferMoney());
			}
		} 
	}

	/**
	 * Reads the arrears rows of the energy agreement, keeps the amount of the last row (for rows
	 * of 120.00 then 450.50 it uses "450.50"), and makes one transfer of that amount. An empty
	 * list means no transfer, and any exception ends the method without a transfer.
	 */
	private void transferAdjustmentToPDCOSA(ServiceAgreement_Id energySaId, ServiceAgreement newPdcoSa) {
		try {

			CmSaUtil_Impl cmsaUtil = new CmSaUtil_Impl();
			List<ArrearsInfoArrearsCollection> listSADetail = cmsaUtil.getArrearsInfoOnSA(energySaId.getEntity(),
					MustReturnCumulativeArrears, MustReturnTotalAmount, MustExcludeSaInSeverance, MustReturnNewDebits, oldestBucketAge, referenceDate);

			if (listSADetail.size()>0){
				for(Iterator<ArrearsInfoArrearsCollection> arrIterator = listSADetail.iterator();arrIterator.hasNext(); )
				{
					ArrearsInfoArrearsCollection arrrow = arrIterator.next();
					arrAmount = arrrow.getArrearsAmount().toPlainString().trim();
				}
				transferAdjustmentPDCOSA(energySaId, newPdcoSa.getId(), arrAmount);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Creates an incomplete SYNC adjustment on the agreement without setting an amount, then reads
	 * the base amount it ends up with. A zero INR amount deletes the adjustment; otherwise it is
	 * generated and frozen as of today and the changes are saved.
	 */
	private void adjustmentSYNCForEnergySA(ServiceAgreement_Id eachEnergySA_ID) {
		ServiceAgreement_Id sa_Id = eachEnergySA_ID;
		Currency_Id currencyId =new Currency_Id("INR");
		Money zero = new Money("0",currencyId);
	
		AdjustmentType_Id syncadjId = new AdjustmentType_Id("SYNC");

		Adjustment_DTO adjustmentSYNCENERGY = new Adjustment_DTO();
		adjustmentSYNCENERGY.setServiceAgreementId(sa_Id);
		adjustmentSYNCENERGY.setAdjustmentTypeId(syncadjId.getEntity().getId());
		adjustmentSYNCENERGY.setAdjustmentStatus(AdjustmentStatusLookup.constants.INCOMPLETE);

		syncAdjustmentEnergy = adjustmentSYNCENERGY.newEntity();
		if(syncAdjustmentEnergy.getBaseAmount().isEqualTo(zero)){
			syncAdjustmentEnergy.deleteThis();
		} else {
			syncAdjustmentEnergy.generate(getSystemDateTime().getDate(), getSystemDateTime().getDate());
			syncAdjustmentEnergy.freeze(getSystemDateTime().getDate());
			saveChanges();
		}
	}

	/**
	 * Turns the amount string into INR money and books it twice under XFER: negated on the energy
	 * agreement and positive on the PDCO agreement. For "450.50" this gives -450.50 on the energy
	 * side and +450.50 on the PDCO side.
	 */
	private void transferAdjustmentPDCOSA(ServiceAgreement_Id energySaId, ServiceAgreement_Id eachAdjustPDCOSA_ID, String amount) {
		Currency_Id currencyId =new Currency_Id("INR");
		Money money = new Money(amount,currencyId);
		AdjustmentType_Id tranadjId = new AdjustmentType_Id("XFER");

		Adjustment_DTO adjustmentENERGY = new Adjustment_DTO();
		adjustmentENERGY.setServiceAgreementId(energySaId);
		adjustmentENERGY.setCurrentAmount(money.negate());
		adjustmentENERGY.setAdjustmentTypeId(tranadjId.getEntity().getId());
		adjustmentENERGY.setAdjustmentStatus(AdjustmentStatusLookup.constants.INCOMPLETE);
		tranAdjustmentEnergy = adjustmentENERGY.newEntity();

		Adjustment_DTO adjustmentPDCO = new Adjustment_DTO();
		adjustmentPDCO.setServiceAgreementId(eachAdjustPDCOSA_ID);
		adjustmentPDCO.setCurrentAmount(money);
		adjustmentPDCO.setAdjustmentTypeId(tranadjId.getEntity().getId());
		adjustmentPDCO.setAdjustmentStatus(AdjustmentStatusLookup.constants.INCOMPLETE);
		tranAdjustmentPDCO = adjustmentPDCO.newEntity();

		// Both adjustments must exist before this point, because each one stores the other's id as
		// its transfer partner.
		Adjustment_DTO generateSANeedENER = tranAdjustmentEnergy.getDTO();
		generateSANeedENER.setTransferAdjustmentId(tranAdjustmentPDCO.getId());
		tranAdjustmentEnergy.setDTO(generateSANeedENER);

		Adjustment_DTO generateSANeedPDCO = tranAdjustmentPDCO.getDTO();
		generateSANeedPDCO.setTransferAdjustmentId(tranAdjustmentEnergy.getId());
		tranAdjustmentPDCO.setDTO(generateSANeedPDCO);

		// Both adjustments are generated and frozen with today's date, and then one `saveChanges`
		// commits the pair.
		tranAdjustmentEnergy.generate(getSystemDateTime().getDate(), getSystemDateTime().getDate());
		tranAdjustmentEnergy.freeze(getSystemDateTime().getDate());
		tranAdjustmentPDCO.generate(getSystemDateTime().getDate(), getSystemDateTime().getDate());
		tranAdjustmentPDCO.freeze(getSystemDateTime().getDate());
		saveChanges();        

	}

	/**
	 * Collects the master, the optional LPS agreement and every agreement in `CI_SA` whose
	 * `SA_REL_ID` equals the relationship id recorded for the master in `CI_SA_REL`. The set
	 * removes duplicates, so the master is kept once if the query also returns it.
	 */
	private Set RetrieveAllSAofMasterORPDCO(ServiceAgreement_Id masterSaId, ServiceAgreement_Id lpsSA_Id) {

		String sa_id =  masterSaId.getIdValue().toString().trim();

		Set<ServiceAgreement_Id> allSAIdies = new HashSet<>();
		allSAIdies.add(masterSaId); // master SA add into set
		if (notNull(lpsSA_Id)){
			allSAIdies.add(lpsSA_Id);
		}
		sqlQueryAllSA=" SELECT SA_ID FROM CI_SA WHERE SA_REL_ID = (SELECT SA_REL_ID FROM CI_SA_REL  WHERE SA_ID = :saId ) ";

		try {
			prepareStatement = createPreparedStatement(sqlQueryAllSA);
			prepareStatement.bindString("saId", sa_id, "SA_ID");
			prepareStatement.execute();
			List<SQLResultRow> rowcases = prepareStatement.list();
			if(rowcases.size()>0)
			{            	
				for (SQLResultRow row : rowcases) {
					String subSA_ID = row.getString("SA_ID");
					ServiceAgreement_Id serviceAgreeSub_Id = new ServiceAgreement_Id(subSA_ID);
					allSAIdies.add(serviceAgreeSub_Id);
				}
			}
		}
		catch(Exception err){

		} finally {
			// The statement is kept in a field and is closed here whether or not the query
			// succeeded.
			if (prepareStatement != null) {  
				prepareStatement.close();  

			}  
		}  
		return allSAIdies;
	}


	/**
	 * Builds a pending-start agreement on the case's account and premise, in the account's
	 * currency, starting today with zero total to bill. Its type is formed from the CIS division
	 * and the given type code.
	 */
	private ServiceAgreement createPDCOSA(ServiceAgreementType eachpdcoSAType) {
		ServiceAgreement_DTO sadto = null;
		newPDCOServiceAgree = null;
		sadto = (ServiceAgreement_DTO) createDTO(ServiceAgreement.class);
		sadto.setAccountId(toDoCase.getAccountId());
		sadto.setBusinessActivityDescription("PDCOSA");
		sadto.setCiacReviewDate(getSystemDateTime().getDate());
		sadto.setCurrencyId(toDoCase.getAccountId().getEntity().getCurrency().getId());
		sadto.setCustomerRead(CustomerReadLookup.constants.NO);
		sadto.setStartDate(this.getSystemDateTime().getDate());
		sadto.setPremiseId(toDoCase.getPremiseId());
		sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
		sadto.setTotalAmountToBill(Money.ZERO);
		sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(getCisDiv(), eachpdcoSAType.fetchIdSaType().toString().trim()));
		newPDCOServiceAgree = sadto.newEntity();
		// Saved at once, so the new agreement exists before the transfer adjustments reference its
		// id.
		saveChanges();
		return newPDCOServiceAgree;
	}


	/**
	 * Maps an agreement type to a PDCO type through the predefined values of the characteristic
	 * type from `getCharTypeSAType`. A value matches when its code equals the given type code,
	 * ignoring case and surrounding spaces, and the value's description becomes the PDCO type
	 * code. For example, a value with code "A" and description "B" maps type "A" to type
	 * (division, "B").
	 */
	private ServiceAgreementType getPDCOSATypeforEnergySAType(ServiceAgreementType masterSAType) {
		System.out.println();
		charValuePDCOSA = null;
		if(notNull(masterSAType)){
			String masterSaType = masterSAType.fetchIdSaType().trim();

			CharacteristicType_Id saTypeChar = new CharacteristicType_Id(getCharTypeSAType().getId().getIdValue().toString().trim());
			if(saTypeChar.getEntity().getCharacteristicType().isPredefinedValue()){
				Set charValuesSet = saTypeChar.getEntity().getValues().asSet();
				for(Iterator charIterator = charValuesSet.iterator(); charIterator.hasNext();)
				{
					CharacteristicValue charValueOfAllSA = (CharacteristicValue)charIterator.next();
					if (charValueOfAllSA.fetchIdCharacteristicValue().trim().equalsIgnoreCase(masterSaType)){
						// charValuePDCOSA is a field cleared on each call: with no match it stays
						// null, and with several matches the last one wins.
						charValuePDCOSA  = charValueOfAllSA.fetchLanguageDescription().toString().trim();
					}
				}
			}
		}
		// When no value matched, the code here is null; `invoke` tests the returned entity with
		// `notNull` before it creates an agreement.
		ServiceAgreementType_Id pdcoserviceagreeType_Id = new ServiceAgreementType_Id(getCisDiv(),charValuePDCOSA);

		return pdcoserviceagreeType_Id.getEntity();

	}

	/**
	 * Finds the agreements on the account that have the given type code and returns the id of the
	 * first row, or null when there is none. The query has no ordering, so it does not fix which
	 * of several matches comes first.
	 */
	private ServiceAgreement_Id retrieveServiceAgreementId(String saType,Account_Id account_Id){  
		ServiceAgreement_Id serviceAgreement_Id = null;  
		StringBuilder queryStr = new StringBuilder(); 
		queryStr.append(" from ServiceAgreement sa where sa.account =:accountId and ");
		queryStr.append(" sa.serviceAgreementType.id.saType =:saType ");
		Query getSAQuery = createQuery(queryStr.toString()); 
		getSAQuery.bindId("accountId", (StringId) account_Id);


		getSAQuery.bindStringProperty("saType", ServiceAgreementType.properties.saType, saType);
		getSAQuery.addResult("serviceAgreement", "sa.id");  

		if (getSAQuery.listSize() > 0){
			serviceAgreement_Id = (ServiceAgreement_Id) getSAQuery.firstRow();
		}
		return serviceAgreement_Id; 
	}

}
