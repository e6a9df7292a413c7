/*
 * Computes a single bill segment service quantity for rating. invoke takes the account of the bill
 * in the apply-rate data and loads every service agreement of that account. Among agreements whose
 * service type id is E and whose status is active, reactivated, pending stop or stopped, it keeps
 * the largest off-season maximum demand characteristic value. That value becomes both the billable
 * and the initial quantity of one record appended to the caller's service quantity list.
 * setApplyRateData must be called before invoke, and setServiceQuantityIdentifierId before it if
 * the record should carry an identifier; errors are raised only after the record is appended.
 */
package com.norritec.cm.domain.rate;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.ServiceQuantityLookup;
import com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent;
import com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity.ServiceQuantityIdentifier_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;
import java.util.List;

/**
 * This Algorithm is used to create a Bill Segment Service Quantity
 * from the Off-season Maximum Demand Characteristic on the account's Service Agreement.
 */
public class CmGetCharFromSa_Impl extends GenericBusinessComponent implements CmGetCharFromSa,
		ServiceQuantityRuleComponent {
	
	/**
	 * Starts at zero, so the service quantity is zero when no qualifying SA or no matching
	 * characteristic is found. The largest value found across the qualifying SAs is kept,
	 * whatever the query order.
	 */
	private BigDecimal retrieveOffSeasonMaximumDemandValue = new BigDecimal(0);
	/**
	 * Supplied through setApplyRateData; invoke reads the bill's account from it, so it must be
	 * set before invoke runs.
	 */
	private ApplyRateData applyRateData;
	/**
	 * Caller-owned output list; invoke appends one record to it, or nothing when it is null.
	 */
	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
	private UnitOfMeasure_Id uomIdBase;
	private TimeOfUse_Id touIdBase;
	String uom = " ";
	String tou = " ";
	/**
	 * Set by setServiceQuantityIdentifierId and copied, trimmed, into the id of the record built
	 * by populateServiceQuantity; when it is null, an empty string goes into that id part.
	 */
	private ServiceQuantityIdentifier_Id sqiIdBase;
	/**
	 * Account of the current bill, reassigned on every invoke call.
	 */
	Account billRevAccount;

	public Bool getShouldCreateBillingError() {
		return null;
	}

	public void setShouldCreateBillingError(Bool shouldCreateBillingError) {
	}

	public List<CharacteristicData> getCharacteristicData() {
		return null;
	}

	public void setCharacteristicData(List<CharacteristicData> data) {
	}

	public List<BillSegmentItemData> getBillSegmentItemData() {
		return null;
	}

	public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData) {
	}

	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
		return billSegmentServiceQuantityData;
	}

	public void setBillSegmentServiceQuantityData(
			List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
		this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;
	}

	public List<BillSegmentReadData> getBillSegmentReadData() {
		return null;
	}

	public void setBillSegmentReadData(
			List<BillSegmentReadData> billSegmentReadData) {
	}

	public ApplyRateData getApplyRateData() {
		return null;
	}

	public void setApplyRateData(ApplyRateData applyRate) {
		this.applyRateData = applyRate;
	}

	public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId() {
		return null;
	}

	public void setServiceQuantityIdentifierId(
			ServiceQuantityIdentifier_Id serviceQuantityIdentifierId) {
		this.sqiIdBase = serviceQuantityIdentifierId;

	}

	public UnitOfMeasure_Id getUnitOfMeasureId() {
		return null;
	}

	public void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId) {
		this.uomIdBase = unitOfMeasureId;
	}

	public TimeOfUse_Id getTimeOfUseId() {
		return null;
	}

	public void setTimeOfUseId(TimeOfUse_Id timeOfUseId) {
		this.touIdBase = timeOfUseId;
	}

	public ServiceQuantityLookup getServiceQuantityLookup() {
		return null;
	}

	public void setServiceQuantityLookup(
			ServiceQuantityLookup serviceQuantityLookup) {
	}

	public String getSQRuleParameter1() {
		return null;
	}

	public void setSQRuleParameter1(String sqRuleParameter1) {
	}

	public String getSQRuleParameter2() {
		return null;
	}

	public void setSQRuleParameter2(String sqRuleParameter2) {
	}

	public String getSQRuleParameter3() {
		return null;
	}

	public void setSQRuleParameter3(String sqRuleParameter3) {
	}

	public String getSQRuleParameter4() {
		return null;
	}

	public void setSQRuleParameter4(String sqRuleParameter4) {
	}

	public String getSQRuleParameter5() {
		return null;
	}

	public void setSQRuleParameter5(String sqRuleParameter5) {
	}

	public String getSQRuleParameter6() {
		return null;
	}

	public void setSQRuleParameter6(String sqRuleParameter6) {
	}

	public String getSQRuleParameter7() {
		return null;
	}

	public void setSQRuleParameter7(String sqRuleParameter7) {
	}

	public String getSQRuleParameter8() {
		return null;
	}

	public void setSQRuleParameter8(String sqRuleParameter8) {
	}

	public String getSQRuleParameter9() {
		return null;
	}

	public void setSQRuleParameter9(String sqRuleParameter9) {
	}

	public String getSQRuleParameter10() {
		return null;
	}

	public void setSQRuleParameter10(String sqRuleParameter10) {
	}

	public void invoke() {
		// Becomes true once any agreement of service type E is seen, whatever its status; if it
		// stays false, the not-found error is added.
		Boolean saFlag = false;
		// count of active service agreements
		int count = 0;
		// Reset here so a second invoke on the same instance does not carry over the previous
		// maximum.
		retrieveOffSeasonMaximumDemandValue = new BigDecimal(0);
		billRevAccount = applyRateData.getBill().getAccount();
		String query = "from ServiceAgreement serviceagreement where serviceagreement.account=:acctId ";
		Query<ServiceAgreement> saList = createQuery(query);
		saList.bindId("acctId", (StringId) billRevAccount.getId());
		// All agreements of the account, in whatever order the query returns; the max taken below
		// makes that order irrelevant to the result.
		List<ServiceAgreement> servicesaList = saList.list();
		if (notNull(servicesaList)) {
			for (ServiceAgreement serviceAgreements : servicesaList) {
				// The service type id is trimmed and compared without case, so a lower-case e with
				// padding also qualifies; every other service type goes to the else branch and is
				// skipped.
				if (serviceAgreements.getServiceAgreementType().getServiceType().getId().getIdValue().trim()
						.equalsIgnoreCase("E")) {
					saFlag = true;
				// Only these four statuses count toward the total and contribute a demand value;
				// an E agreement in any other status sets saFlag but adds nothing.
				if (serviceAgreements.getStatus().isActive()
						|| serviceAgreements.getStatus().isReactivated()
						|| serviceAgreements.getStatus().isPendingStop()
						|| serviceAgreements.getStatus().isStopped()
				){
					count++;
					// Example: qualifying agreements holding 120 and 95.5 give max(0, 120) = 120,
					// then max(120, 95.5) = 120; an agreement without the characteristic
					// contributes 0.
					retrieveOffSeasonMaximumDemandValue = retrieveOffSeasonMaximumDemandValue
							.max(retrieveOffSeasonMaximumDemandValue(serviceAgreements));
				}
				}
				else{
					continue;
				}
			}
			// The record is appended even when the value stayed zero and even when one of the
			// errors below follows.
			if (notNull(this.billSegmentServiceQuantityData)) {
				this.billSegmentServiceQuantityData.add(populateServiceQuantity());
			}
			if (saFlag == false){
				addError(MessageRepository.ServiceAgreeMentNotFound());	
			}
			// count below 1 covers both no E agreement at all and E agreements in none of the four
			// statuses, so with no E agreement both errors are added.
			if(count < 1){
				addError(MessageRepository.activeSaNotAvailable());
			}
		}
	}

		 /**
		  * Returns the off-season maximum demand of one agreement. Each characteristic whose type
		  * id contains OFMAXDEM has its ad hoc value trimmed and parsed, and the last such match
		  * in set iteration order wins; with no match, zero is returned. A non-numeric value makes
		  * the BigDecimal constructor throw NumberFormatException, which ends invoke.
		  */
		 @Override
		public BigDecimal retrieveOffSeasonMaximumDemandValue(ServiceAgreement agreement) {
		String offSeasonMaxDemandValue = null;
		BigDecimal offSeasonMaxDemandValueInt = BigDecimal.ZERO;
		Iterator saCharIterator = null;
		ServiceAgreementCharacteristic saChars = null;
		String saCharValue = null;
		saCharIterator = agreement.getId().getEntity().getCharacteristics().asSet().iterator();
		while (saCharIterator.hasNext()){
			saChars = (ServiceAgreementCharacteristic) saCharIterator.next();
			saCharValue = saChars.fetchIdCharacteristicType().getId().getIdValue().trim();
			if(saCharValue.contains("OFMAXDEM")){
				offSeasonMaxDemandValue = saChars.getAdhocCharacteristicValue().trim();
				offSeasonMaxDemandValueInt = new BigDecimal(offSeasonMaxDemandValue);
			}
		}
		return offSeasonMaxDemandValueInt;
	}

	/**
	 * Builds the single output record. Its id holds a null bill segment id, two empty key parts
	 * and the identifier, and both quantities take the maximum found by invoke, so invoke's loop
	 * must run first.
	 */
	private BillSegmentServiceQuantityData populateServiceQuantity() {
		BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory.newInstance();
		BillSegmentServiceQuantity_DTO billSegSqDto = (BillSegmentServiceQuantity_DTO) createDTO(BillSegmentServiceQuantity.class);
		billSegSqDto.setId(new BillSegmentServiceQuantity_Id(BillSegment_Id.NULL, "", "", sqiIdBase == null ? ""
				: sqiIdBase.getIdValue().trim()));
		
		billSegSqDto.setBillableServiceQuantity(retrieveOffSeasonMaximumDemandValue);
		billSegSqDto.setInitialServiceQuantity(retrieveOffSeasonMaximumDemandValue);

		billSegmentSqData.setBillSegmentServiceQuantityDto(billSegSqDto);
		return billSegmentSqData;
	}
}
