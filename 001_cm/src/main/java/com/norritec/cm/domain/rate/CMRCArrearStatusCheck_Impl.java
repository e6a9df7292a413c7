/*
 * Works out whether financial transactions on an account leave a positive payoff sum, as a
 * criteria-field algorithm for rate components. The caller sets the input data areas, calls
 * invoke, then reads the outputs. invoke takes the service agreement from the apply-rate data, and
 * getBalanceStatus runs two queries. The first finds an agreement on the same account whose type
 * is one of four listed codes. That id, together with the current agreement's own id when that
 * agreement qualifies, selects the frozen, in-arrears transactions whose payoff amounts are
 * summed. The rounded sum decides the flags and singleCriteriaFieldValue.
 */
package com.norritec.cm.domain.rate;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.CriteriaResultLookup;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.data.ApplyRateVersionData;
import com.norritec.ccb.domain.rate.rateComponent.algorithm.criteriaField.RateComponentCriteriaFieldAlgorithmSpot;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponentEligibilityCriteria;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent_DTO;

public class CMRCArrearStatusCheck_Impl extends CMRCArrearStatusCheck_Gen implements RateComponentCriteriaFieldAlgorithmSpot {
	
	/**
	 * Set by invoke from the apply-rate data and read by getBalanceStatus; it stays null until
	 * invoke runs.
	 */
	private ServiceAgreement serviceAgreement;
	/**
	 * Both flags start FALSE, so getCriteriaFieldValue returns "FALS" if it is read before invoke;
	 * every branch of getBalanceStatus sets them to TRUE.
	 */
	private Bool       isCriteriaFieldFound = Bool.FALSE;
	private Bool       isSingleCriteriaFieldValue = Bool.FALSE;
	/**
	 * After invoke this holds the balance result as the TRUE or FALSE lookup constant; before
	 * invoke it is null.
	 */
	private CriteriaResultLookup       singleCriteriaFieldValue;
	private String     criteriaFieldValue1;
	private String     criteriaFieldValue2;
	private String     criteriaFieldValue3;
	private String     criteriaFieldValue4;
	private String     criteriaFieldValue5;

	private ApplyRateData        applyData;
	private ApplyRateVersionData applyRateVersionData;
	private RateComponentEligibilityCriteria  rateComponentEligibilityCriteria;
	private RateComponent_DTO    rateComponent_DTO;

	private java.util.List<BillSegmentCalculationHeaderData>  billSegmentCalculationHeaderAndLinesData;

	private java.util.List<BillSegmentItemData>  billSegmentItemData;

	private java.util.List<BillSegmentReadData>  billSegmentReadData;

	private java.util.List<BillSegmentServiceQuantityData>  billSegmentServiceQuantityData;

	private java.util.List<CharacteristicData>  characteristicData;

	//DataAreaDefinition: applyData
	 public ApplyRateData  getApplyRateData(){
		 return applyData;
	 }

	//DataAreaDefinition: applyRateVersionData
	 public ApplyRateVersionData  getApplyRateVersionData(){
		 return applyRateVersionData;
	 }

	//DataAreaDefinition: billSegmentCalculationHeaderAndLinesData
	 public java.util.List<BillSegmentCalculationHeaderData>  getBillSegmentCalculationHeaderAndLinesData(){
		 return billSegmentCalculationHeaderAndLinesData;
	 }

	//DataAreaDefinition: billSegmentItemData
	 public java.util.List<BillSegmentItemData>  getBillSegmentItemData(){
		 return billSegmentItemData;
	 }

	//DataAreaDefinition: billSegmentReadData
	 public java.util.List<BillSegmentReadData>  getBillSegmentReadData(){
		 return billSegmentReadData;
	 }

	//DataAreaDefinition: billSegmentServiceQuantityData
	 public java.util.List<BillSegmentServiceQuantityData>  getBillSegmentServiceQuantityData(){
		 return billSegmentServiceQuantityData;
	 }

	//DataAreaDefinition: characteristicData
	 public java.util.List<CharacteristicData>  getCharacteristicData(){
		 return characteristicData;
	 }

	//DataAreaDefinition: criteriaFieldValue1
	 public String  getCriteriaFieldValue1(){
		 return criteriaFieldValue1;
	 }

	//DataAreaDefinition: criteriaFieldValue2
	 public String  getCriteriaFieldValue2(){
		 return criteriaFieldValue2;
	 }

	//DataAreaDefinition: criteriaFieldValue3
	 public String  getCriteriaFieldValue3(){
		 return criteriaFieldValue3;
	 }

	//DataAreaDefinition: criteriaFieldValue4
	 public String  getCriteriaFieldValue4(){
		 return criteriaFieldValue4;
	 }

	//DataAreaDefinition: criteriaFieldValue5
	 public String  getCriteriaFieldValue5(){
		 return criteriaFieldValue5;
	 }

	//DataAreaDefinition: isCriteriaFieldFound
	 public Bool  getIsCriteriaFieldFound(){
		 return isCriteriaFieldFound;
	 }

	//DataAreaDefinition: isSingleCriteriaFieldValue
	 public Bool  getIsSingleCriteriaFieldValue(){
		 return isSingleCriteriaFieldValue;
	 }

	//DataAreaDefinition: singleCriteriaFieldValue
	 public CriteriaResultLookup  getSingleCriteriaFieldValue(){
		 return singleCriteriaFieldValue;
	 }

	//DataAreaDefinition: applyData
	 public void  setApplyRateData(ApplyRateData applyData){
		 this.applyData = applyData;
	 }

	//DataAreaDefinition: applyRateVersionData
	 public void  setApplyRateVersionData(ApplyRateVersionData applyRateVersionData){
		 this.applyRateVersionData = applyRateVersionData;
	 }

	//DataAreaDefinition: billSegmentCalculationHeaderAndLinesData
	 public void  setBillSegmentCalculationHeaderAndLinesData(java.util.List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData){
		 this.billSegmentCalculationHeaderAndLinesData = billSegmentCalculationHeaderAndLinesData;
	 }

	//DataAreaDefinition: billSegmentItemData
	 public void  setBillSegmentItemData(java.util.List<BillSegmentItemData> billSegmentItemData){
		 this.billSegmentItemData = billSegmentItemData;
	 }

	//DataAreaDefinition: billSegmentReadData
	 public void  setBillSegmentReadData(java.util.List<BillSegmentReadData> billSegmentReadData){
		 this.billSegmentReadData = billSegmentReadData;
	 }

	//DataAreaDefinition: billSegmentServiceQuantityData
	 public void  setBillSegmentServiceQuantityData(java.util.List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData){
		 this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;
	 }

	//DataAreaDefinition: characteristicData
	 public void  setCharacteristicData(java.util.List<CharacteristicData> characteristicData){
		 this.characteristicData = characteristicData;
	 }

	//DataAreaDefinition: rateComponentEligibilityCriteria
	 public void  setRateComponentEligibilityCriteria(RateComponentEligibilityCriteria rateComponentEligibilityCriteria){
		 this.rateComponentEligibilityCriteria = rateComponentEligibilityCriteria;
	 }

	//DataAreaDefinition: rateComponent_DTO
	 public void  setRateComponent_DTO(RateComponent_DTO rateComponent_DTO){
		 this.rateComponent_DTO = rateComponent_DTO;
	 }

	//MethodDefinition: invoke
	 public void  invoke(){
		 // setApplyRateData must have been called first, because applyData is dereferenced here
		 // without a check.
		 serviceAgreement = applyData.getServiceAgreement();
		 getBalanceStatus();
	 }
	 
	 private void getBalanceStatus(){
	  // Each id is filled only when its condition below holds.
	  String lpscSA=null, utilitySA=null;
	  Query q;
	  // The balance stays zero when the sum query returns no row, and that leads to the FALSE
	  // result.
	  BigDecimal balance = BigDecimal.ZERO;
	  // The current agreement counts only when its service type id, once trimmed, equals E
	  // ignoring case, and its agreement type has a blank special role.
	  if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") 
	  && (serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue())) {
		  //identified utility sa
		  utilitySA = serviceAgreement.getId().getIdValue().trim();
		  
	  }
	  // Looks for any agreement on the same account whose type is one of the four listed codes,
	  // and returns only the agreement id.
	  q = createQuery(" from ServiceAgreement sa ,ServiceAgreementType sat where sa.account.id=:acctId and sa.serviceAgreementType.id.saType = sat.id.saType  "
			  + "and sat.id.saType in ('MV-LPSC','DV-LPSC','PV-LPSC','PU-LPSC')");
	  // Binds the current agreement's account, so only that account's agreements are searched.
	  q.bindId("acctId", (StringId) serviceAgreement.getAccount().getId());
	  q.addResult("SaId", "sa.id");
	  if (q.listSize()>0){
		  // If several agreements match, only the first row is used; the cast to
		  // ServiceAgreement_Id holds because addResult selects sa.id alone.
		  lpscSA = ((ServiceAgreement_Id) q.firstRow()).getIdValue().trim();
	  }
	  // Sums the payoff amounts of financial transactions on the two ids that are not redundant,
	  // are frozen, are in arrears and have an arrears date before the system date.
	  Query query = createQuery(new StringBuilder(" from FinancialTransaction ft where ft.serviceAgreement.id in ('").append(utilitySA
	  			).append("','").append(lpscSA).append("')")
	  			.append(" and ft.isRedundant=:isRedun ").append(" and ft.isFrozen=:isFreez ")
	  			.append(" and ft.isNotInArrears=:isNotInArrear").append(" and ft.arrearsDate<:sysDate").toString());
	  		 // Only the date part of the system date-time is bound, so a transaction whose arrears
	  		 // date is today is left out by the strict less-than.
	  		 query.bindDate("sysDate", getSystemDateTime().getDate());
	  		 query.bindBoolean("isRedun", Bool.FALSE); // Redundant status
	  		 query.bindBoolean("isFreez", Bool.TRUE); // Frozen status
	  		 query.bindBoolean("isNotInArrear", Bool.FALSE); // InArrears status
			 // addResult makes the query return the single summed Money value instead of
			 // transaction rows.
			 query.addResult("totalAmt", "sum(ft.payoffAmount)");
			 if (query.listSize()>0){
				 Money m = (Money) query.firstRow();
				 // Rounds to whole units, half up: 12.49 becomes 12, 0.50 becomes 1, and 0.40
				 // becomes 0, which then counts as no balance.
				 balance = m.getAmount().setScale(0,BigDecimal.ROUND_HALF_UP);
			
			 }			
				//Criteria Implmentation	-1
				if (balance.compareTo(BigDecimal.ZERO)>0)
				 {
					 // A positive rounded balance, such as 1, gives the TRUE lookup.
					 isCriteriaFieldFound = Bool.TRUE;
					 isSingleCriteriaFieldValue = Bool.TRUE;
					 singleCriteriaFieldValue = CriteriaResultLookup.constants.TRUE;
				 }
				 else if (balance.compareTo(BigDecimal.ZERO)<=0){
					 // A zero or negative balance, such as 0.40 rounded to 0 or a credit of -5,
					 // gives the FALSE lookup.
					 isCriteriaFieldFound = Bool.TRUE;
					 isSingleCriteriaFieldValue = Bool.TRUE;
					 singleCriteriaFieldValue = CriteriaResultLookup.constants.FALSE;
				 }
				 else {
					 isCriteriaFieldFound = Bool.TRUE;
					 isSingleCriteriaFieldValue = Bool.TRUE;
					 singleCriteriaFieldValue = CriteriaResultLookup.constants.INSUFFICIENT_DATA;
				 }

	 		 
	 }

	//MethodDefinition: getCriteriaFieldValue
	 public String  getCriteriaFieldValue(){
		 // Returns "TRUE" whenever isCriteriaFieldFound is set, and getBalanceStatus sets it in
		 // every branch, so after invoke the balance outcome is carried only by
		 // singleCriteriaFieldValue.
		 if (isCriteriaFieldFound.isTrue()) {
			
			 //criteria field value must be set -> See input parameters and user manual for further details. In order to match field evaluate function properly
			return "TRUE";
		
		} else if(isSingleCriteriaFieldValue.isFalse()) {
		 
			// Reached only while both flags are still FALSE, which is before invoke has run.
			return "FALS";
		 
		}
		 return null;
	 }

	}
