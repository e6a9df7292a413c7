/*
 * Builds the two general ledger lines for an adjustment's financial transaction, posting the
 * adjustment amount to the distribution code of the adjustment's own SA type and its negation to a
 * code looked up from configuration. invoke reads the adjustment passed to setAdjustment and finds
 * the account's latest master SA through getLatestMasterSA, which filters candidates with
 * isValidSAType. It then uses an adjustment type characteristic to reach a second characteristic
 * type whose values are matched against the master SA's type. Intermediate results live in
 * instance fields that the private builders read, so invoke must run after setAdjustment and
 * before the getters are read.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentTypeCharacteristic;
import com.norritec.ccb.domain.admin.adjustmentType.AdjustmentTypeFinancialTransactionCreationAlgorithmSpot;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.SADistributionOverrideData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.financial.financialTransaction.FinancialTransactionGeneralLedgerData;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransactionGeneralLedger_DTO;
import com.norritec.cm.domain.common.MessageRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmAdjustmentTypeList_Impl extends CmAdjustmentTypeList_Gen implements
AdjustmentTypeFinancialTransactionCreationAlgorithmSpot {
	//BEGIN__IMPLEMENTATION
	/**********************************************************
	 *	Purpose    	       :	Builds the general ledger	  *
	 * 							lines of an adjustment's FT.  *
	 **********************************************************/
	Adjustment adjustment;
	List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderData;
	FinancialTransaction financialTransaction;
	private Money totalAmount;
	private Money currentAmount;
	/**
	 * Starts as an empty list, so getFinancialTransactionGeneralLedgerData returns no lines until
	 * invoke replaces it.
	 */
	List<FinancialTransactionGeneralLedgerData> financialTransactionGeneralLedgerData = new ArrayList<FinancialTransactionGeneralLedgerData>();
	
	//Variables to hold values
	String adjustmentId, adjTypeCd, saId, adhocCharVal, saTypeCd, accountId, charTypeCd, adjDstCdValue, saDistributionCd,charV;
	String[] arr;
	Money adjustmentAmount;
	ServiceAgreementType_Id saTypeId;
	Account_Id acctId;
	Iterator iterator;
	CharacteristicValue chValue;
	CharacteristicType_Id chrCd;
	Set charValList;
	ServiceAgreement mstServiceAgriment;
	GeneralLedgerDistributionCode_Id saDstCd,glDstCd;
	BigDecimal SstAmt;
	
	@Override
	public Money getCurrentAmount(){
		return currentAmount;
	}

	@Override
	public List<FinancialTransactionGeneralLedgerData> getFinancialTransactionGeneralLedgerData() {
		return financialTransactionGeneralLedgerData;
	}

	@Override
	public Bool getShouldShowOnBill() {
		// Always TRUE; setShouldShowOnBill keeps nothing, so its argument has no effect here.
		return Bool.TRUE;
	}

	@Override
	public Money getTotalAmount() {
		return totalAmount;
	}

	@Override
	public void setAdjustment(Adjustment adj) {
		adjustment= adj;
	}

	@Override
	public void setBillSegmentCalculationHeaderData(
			List<BillSegmentCalculationHeaderData> bschd) {
		billSegmentCalculationHeaderData= bschd;
		
	}

	@Override
	public void setCharacteristicData(List<CharacteristicData> arg0) {
	}

	@Override
	public void setSADistributionOverrideData(
			SADistributionOverrideData arg0) {
	}

	@Override
	public void setShouldShowOnBill(Bool arg0) {
	}

	@Override
	public void invoke() {
		// Each step below follows the adjustment's SA, its SA type and its account, so
		// setAdjustment must have supplied an adjustment with all of these.
		adjustmentId = adjustment.getId().getIdValue();
		adjTypeCd = adjustment.getAdjustmentType().getId().getIdValue();
		adjustmentAmount = adjustment.getCurrentAmount();
		saId = adjustment.getServiceAgreement().getId().getIdValue();
		saTypeId = adjustment.getServiceAgreement().getServiceAgreementType().getId();
		// This SA type distribution code becomes saDstCd, the code on the positive, total-amount
		// line.
		saDistributionCd = adjustment.getServiceAgreement().getServiceAgreementType().getDistributionCode().getId().getIdValue();
		accountId = adjustment.getServiceAgreement().getAccount().getId().getIdValue();
		saTypeCd = saTypeId.toString();
		acctId = new Account_Id(accountId);
		ServiceAgreement_Id masterServiceAgreementId = getLatestMasterSA(acctId);
		mstServiceAgriment = masterServiceAgreementId.getEntity();
		mstServiceAgriment.getServiceAgreementType().getId().getSaType();
		// Soft parameter 0 names the characteristic type looked up on the adjustment type.
		charTypeCd = getCharTypeCd().getId().getIdValue();
		
		Query<AdjustmentTypeCharacteristic> getQuery = createQuery("from AdjustmentTypeCharacteristic atc where atc.id.adjustmentType=:adjTypeCd and atc.id.characteristicType=:charTypeCd");
		getQuery.bindId("adjTypeCd", new AdjustmentType_Id(adjTypeCd));
		getQuery.bindId("charTypeCd", new CharacteristicType_Id(charTypeCd));
		// The adhoc value of the first matching row is used as the id of a second characteristic
		// type, whose predefined values are matched to SA type codes and whose descriptions hold
		// distribution codes.
		adhocCharVal = getQuery.firstRow().getAdhocCharacteristicValue();
		chrCd= new CharacteristicType_Id(adhocCharVal);
		CharacteristicType characteristicType = chrCd.getEntity();
		charValList = characteristicType.getValues().asSet();
		adjDstCdValue = null;
		// There is no break, so each value equal to the master SA type code (after trimming and
		// ignoring case) overwrites adjDstCdValue. The last match in set order wins, and the field
		// stays null when nothing matches; for example a value of ' res ' matches SA type 'RES'.
		for(iterator = charValList.iterator();iterator.hasNext();){
			chValue = (CharacteristicValue) iterator.next();
			charV= chValue.getId().getCharacteristicValue().trim();
			if(charV.equalsIgnoreCase(mstServiceAgriment.getServiceAgreementType().getId().getSaType().trim()))
					{
					adjDstCdValue = chValue.fetchLanguageDescription();				
					}
		}
		
		glDstCd= new GeneralLedgerDistributionCode_Id(adjDstCdValue);
		saDstCd= new GeneralLedgerDistributionCode_Id(saDistributionCd);
		// Must run after saDstCd and glDstCd are assigned, since the builders read those fields
		// rather than their parameters.
		financialTransactionGeneralLedgerData=createFinancialTransactionGeneralLedgerDataCollection();
		// Current and total amount are both the adjustment's current amount, matching the positive
		// line.
		currentAmount=adjustmentAmount;
		totalAmount=adjustmentAmount;
		
	}
	
	private List<FinancialTransactionGeneralLedgerData> createFinancialTransactionGeneralLedgerDataCollection(){
		List<FinancialTransactionGeneralLedgerData>  resultList= new ArrayList<FinancialTransactionGeneralLedgerData>();
		// The two lines cancel: for an amount of 100.00 the total line carries 100.00 on saDstCd
		// and the second carries -100.00 on glDstCd.
		resultList.add(createFinancialTransactionGeneralLedgerDataOne(Bool.TRUE, adjustmentAmount, saDstCd));
		resultList.add(createFinancialTransactionGeneralLedgerDataTwo(Bool.FALSE,adjustmentAmount, glDstCd));
		return resultList;
		
	}
	private FinancialTransactionGeneralLedgerData createFinancialTransactionGeneralLedgerDataOne(Bool isTotalAmount,Money amount,GeneralLedgerDistributionCode_Id saGlDstCd){
		FinancialTransactionGeneralLedgerData ftGenData = FinancialTransactionGeneralLedgerData.Factory.newInstance();
		FinancialTransactionGeneralLedger_DTO ftgDto =ftGenData.getFinancialTransactionGeneralLedgerDTO();
		// A new DTO replaces the one read from the factory instance and is set back on it; the
		// statistic amount is always zero.
		ftgDto=new FinancialTransactionGeneralLedger_DTO();
		ftgDto.setDistributionCodeId(saDstCd);
		ftgDto.setAmount(amount);
		ftgDto.setIsTotalAmount(isTotalAmount);
		ftgDto.setStatisticAmount(BigDecimal.ZERO);
		ftGenData.setFinancialTransactionGeneralLedgerDTO(ftgDto);
		return ftGenData;
	}
	private FinancialTransactionGeneralLedgerData createFinancialTransactionGeneralLedgerDataTwo(Bool isTotalAmount,Money amount,GeneralLedgerDistributionCode_Id saGlDstCd){
		FinancialTransactionGeneralLedgerData ftGenData = FinancialTransactionGeneralLedgerData.Factory.newInstance();
		FinancialTransactionGeneralLedger_DTO ftgDto =ftGenData.getFinancialTransactionGeneralLedgerDTO();
		ftgDto=new FinancialTransactionGeneralLedger_DTO();
		ftgDto.setDistributionCodeId(glDstCd);
		// Same construction as the first line, but with glDstCd and the negated amount.
		ftgDto.setAmount(amount.negate());
		ftgDto.setStatisticAmount(BigDecimal.ZERO);
		ftgDto.setIsTotalAmount(isTotalAmount);
		ftGenData.setFinancialTransactionGeneralLedgerDTO(ftgDto);
		return ftGenData;
	}
	//Get Latest Master SA
	public ServiceAgreement_Id getLatestMasterSA(Account_Id accountId) {
		// Returns the most recently started SA of the account that has service type 'E' and passes
		// isValidSAType with the masterSaTypeChar parameter, or null when there is none. It adds
		// an error unless that SA is active, stopped or pending stop.
		ServiceAgreement_Id eligibleSAId =null;
		ServiceAgreement_Id saId = null;
		int count =0;
		String serviceType = null;
		
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", accountId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		// Direction -1 orders by start date descending, so the loop meets the newest SA first.
		saQuery.orderBy("start_date", -1);
		if (saQuery.listSize() > 0) {
			List<QueryResultRow> rows = saQuery.list();
			for (QueryResultRow row : rows) {
				saId = (ServiceAgreement_Id) row.get("sa_id");
				serviceType=saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();
				
				if(serviceType.equalsIgnoreCase("E") && isValidSAType(saId, getMasterSaTypeChar()))
				{
					// The latest master SA is taken; it only counts when in an active, stopped or pending stop status
					eligibleSAId = saId ;
					if(eligibleSAId.getEntity().getStatus().isActive() || eligibleSAId.getEntity().getStatus().isStopped()|| eligibleSAId.getEntity().getStatus().isPendingStop())
					{
						count =count+1;
					}
					// The break ends the search at the first master SA even when its status fails,
					// so an older SA with a qualifying status is never examined.
					break;
				}
				
		}
	}
		if(count==0){
			// Reached both when no SA matched and when the matched SA had another status; in the
			// second case that SA's id is still returned.
			addError(MessageRepository.checkActiveSA());
		}
		return eligibleSAId;
		
}
	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType){
		ServiceAgreementTypeCharacteristic saTypeChar = null;
		
		// Checks the SA's own SA type characteristics; an empty set gives false.
		Set<ServiceAgreementTypeCharacteristic> set = saId.getEntity().getServiceAgreementType().getCharacteristics().asSet();
		Iterator<ServiceAgreementTypeCharacteristic> i = set.iterator();
		
		while(i.hasNext()){
			saTypeChar = i.next();
			
			// Both the type code and the value are compared trimmed and ignoring case, so a value
			// of ' y ' counts as 'Y'; the first match returns at once.
			if((saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim())) && (saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y"))){
				return true;
			}
		}	
return false;
}
	//END__IMPLEMENTATION

}
