/*
 * Resolves a criteria field value for rate eligibility from a meter characteristic. invoke picks
 * the service agreement (the master one when present), takes a service point from it, finds the
 * meter configuration still installed there via getMeterConfigurationId, and reads the
 * characteristic via getMeterCharVal. Soft parameter 1 must be METER in any case, and soft
 * parameter 0 names the characteristic type. The value found becomes criteria field value 1 with
 * the found flag TRUE; an empty result adds an error instead.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.CriteriaResultLookup;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.rateComponent.algorithm.criteriaField.RateComponentCriteriaFieldAlgorithmSpot;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponentEligibilityCriteria;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent_DTO;
import com.norritec.ccb.domain.rate.data.ApplyRateVersionData;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/*
 * Rate component criteria field algorithm: returns the value of the configured characteristic type
 * on the meter installed at the service agreement's service point.
 */
public class CmValidateMeterCharForSubsidy_Impl extends CmValidateMeterCharForSubsidy_Gen implements RateComponentCriteriaFieldAlgorithmSpot {
		CmCommonBusinessComp_Impl commomBusinessComp;
		CmPostCaseCharToEntityCharBusinessComp_Impl comm;
		/**
		 * Written only on a successful invoke, together with isSingleCriteriaFieldValue.
		 */
		private Bool isCriteriaFieldFound;

		private Bool isSingleCriteriaFieldValue;

		private CriteriaResultLookup singleCriteriaFieldValue;

		private RateComponent_DTO rcDto;

		/**
		 * Must be set before invoke; a null value fails on the first dereference there.
		 */
		private ApplyRateData applyData;
		private ApplyRateVersionData applyRateVersionData;
		List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData;
		List<BillSegmentItemData> billSegmentItemData;
		List<CharacteristicData> characteristicData;
		List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
		List<BillSegmentReadData> billSegmentReadData;


		/**
		 * Receives the characteristic value on success; the other four values are never assigned
		 * here.
		 */
		private String criteriaFieldValue1;

		private String criteriaFieldValue2;

		private String criteriaFieldValue3;

		private String criteriaFieldValue4;

		private String criteriaFieldValue5;
		RateComponentEligibilityCriteria componentEligibilityCriteria;
		/**
		 * Holds the lookup result across calls: it starts empty and invoke overwrites it only when
		 * a meter configuration is found, so a reused instance can keep an earlier value.
		 */
		private String charTypeVal ="";

		public ApplyRateData getApplyRateData() {
			return applyData;
		}

		public ApplyRateVersionData getApplyRateVersionData() {
			return applyRateVersionData;
		}

		public List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderAndLinesData() {
			return billSegmentCalculationHeaderAndLinesData;
		}

		public List<BillSegmentItemData> getBillSegmentItemData() {
			return billSegmentItemData;
		}

		public List<BillSegmentReadData> getBillSegmentReadData() {
			return billSegmentReadData;
		}

		public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
			return billSegmentServiceQuantityData;
		}

		public List<CharacteristicData> getCharacteristicData() {
			return characteristicData;
		}

		public String getCriteriaFieldValue1() {
			return criteriaFieldValue1;
		}

		public String getCriteriaFieldValue2() {
			return criteriaFieldValue2;
		}

		public String getCriteriaFieldValue3() {
			return criteriaFieldValue3;
		}

		public String getCriteriaFieldValue4() {
			return criteriaFieldValue4;
		}

		public String getCriteriaFieldValue5() {
			return criteriaFieldValue5;
		}

		public Bool getIsCriteriaFieldFound() {
			return isCriteriaFieldFound;
		}

		public Bool getIsSingleCriteriaFieldValue() {
			return isSingleCriteriaFieldValue;
		}

		public CriteriaResultLookup getSingleCriteriaFieldValue() {
			return singleCriteriaFieldValue;
		}

		public void setApplyRateData(ApplyRateData applyRateData) {
			this.applyData = applyRateData;
		}

		public void setApplyRateVersionData(ApplyRateVersionData applyRateVersionData) {
			this.applyRateVersionData = applyRateVersionData;
		}

		public void setBillSegmentCalculationHeaderAndLinesData(
				List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData) {
			this.billSegmentCalculationHeaderAndLinesData = billSegmentCalculationHeaderAndLinesData;
		}

		public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData) {
			this.billSegmentItemData = billSegmentItemData;
		}

		public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData) {
			this.billSegmentReadData = billSegmentReadData;
		}

		public void setBillSegmentServiceQuantityData(
				List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
			this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;
		}

		public void setCharacteristicData(List<CharacteristicData> characteristicData) {
			this.characteristicData = characteristicData;
		}

		public void setRateComponentEligibilityCriteria(
				RateComponentEligibilityCriteria rateComponentEligibilityCriteria) {
			this.componentEligibilityCriteria = rateComponentEligibilityCriteria;
		}

		public void setRateComponent_DTO(RateComponent_DTO rateComponent_DTO) {
			this.rcDto = rateComponent_DTO;
		}

		public void invoke() {
			this.commomBusinessComp = new CmCommonBusinessComp_Impl();
			// The master service agreement, when present, replaces the agreement being rated as
			// the source of service points.
			ServiceAgreement_Id serviceAgreement_Id = applyData.getServiceAgreement().getId();
			if (notNull(applyData.getMasterServiceAgreement())) {
				serviceAgreement_Id = applyData.getMasterServiceAgreement().getId();
			} 		     	
			// Trimmed so that padding in the parameter value does not break the match, e.g. '
			// meter ' becomes 'meter' and matches METER case-insensitively.
			String entityName = this.getEntityName().trim();
			CharacteristicType characteristicType = this.getCharTypeName();
			if (entityName.equalsIgnoreCase("METER")) {
				ServicePoint_Id servicePoint_Id = null;
				// Set order is not defined, so with several service points the one used is
				// whichever the iterator returns first.
				Set<ServiceAgreementServicePoint> servicePoints = serviceAgreement_Id.getEntity().getServicePoints().asSet();
				// only the first service point is used
				for (Iterator itr = servicePoints.iterator(); itr.hasNext(); ) {
					ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint)itr.next();
					servicePoint_Id = sasp.getServicePoint().getId();
					break;
				}
				Meter meter = null;
				// No service point, or no installed meter configuration, leaves charTypeVal
				// untouched, which normally ends in the required-values error below.
				if (notNull(servicePoint_Id)) {
					ServicePoint sp = servicePoint_Id.getEntity();
					MeterConfiguration_Id config = getMeterConfigurationId(sp.getId());
					if (notNull(config)) {
						meter = config.getEntity().getMeter();
						// Reads soft parameter 0 again; it yields the same characteristic type as
						// characteristicType above.
						charTypeVal = getMeterCharVal(this.getCharTypeName(), meter.getId());
					}
				}
			} 
			else {
				// Any other entity name is rejected; charTypeVal is not looked up in this branch.
				addError(MessageRepository.invalidEntity("Entity Name:" + entityName));
			}
			// Empty or null means no value was found for this meter, so the characteristic type
			// code is reported as missing.
			if (isEmptyOrNull(charTypeVal)) {
				addError(MessageRepository.requiredValues(
						"CharType:" + characteristicType.getId().getIdValue().trim()));
			}
			else {
				this.isCriteriaFieldFound = Bool.TRUE;
				// Only these three result fields are written; singleCriteriaFieldValue stays null.
				this.isSingleCriteriaFieldValue = Bool.FALSE;
				this.criteriaFieldValue1 = charTypeVal;
			}
		}

		/**
		 * Finds the meter configuration currently installed at the service point: a history row
		 * with no removal date/time counts as still installed. If several such rows exist,
		 * firstRow returns one of them with no defined order; none gives null.
		 */
		protected MeterConfiguration_Id getMeterConfigurationId(final ServicePoint_Id servicePoint_Id) {

			MeterConfiguration_Id meterconfiguration_id = null;
			Query query = this.createQuery("FROM ServicePointMeterHistory spmh WHERE spmh.removalDateTime IS null AND spmh.servicePoint =:spId");
			query.bindId("spId", servicePoint_Id);
			query.addResult("meterConfiguration", "spmh.meterConfiguration");
			// With a single result column added, the first row is cast directly to the meter
			// configuration entity.
			MeterConfiguration meterconfiguration = (MeterConfiguration)query.firstRow();
			if (notNull(meterconfiguration)) {
				meterconfiguration_id = meterconfiguration.getId();
			}

			return meterconfiguration_id;
		}

		/**
		 * Reads the characteristic value straight from the meter characteristic table. Example:
		 * rows effective on day 1 and day 15 of a month with a process date of day 10 give the day
		 * 1 value; a process date of day 20 gives the day 15 value. No row gives an empty string.
		 */
		public String getMeterCharVal(CharacteristicType charType, Meter_Id mtr){
			String charValue = "";

			PreparedStatement prep = null;
			// Descending effective date makes firstRow the latest row in effect on the process date.
			// Rows with a later effective date are excluded.
			prep = createPreparedStatement("select CHAR_VAL from ci_mtr_char where CHAR_TYPE_CD=:charType and MTR_ID=:mtr and EFFDT <= :processDate order by EFFDT desc");
			prep.bindId("charType", charType.getId());
			prep.bindId("mtr", mtr);
			// Only the date part of the process date/time is compared, so a row effective on the
			// process date itself qualifies.
			prep.bindDate("processDate", getProcessDateTime().getDate());

			SQLResultRow row = prep.firstRow();
			if (row != null) {
				charValue = row.getString("CHAR_VAL");
			}
			return charValue;
		}


			
}
