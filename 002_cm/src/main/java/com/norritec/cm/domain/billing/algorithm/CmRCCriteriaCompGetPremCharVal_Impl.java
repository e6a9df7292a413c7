/*
 * Supplies a rate component eligibility criteria value by reading a characteristic value from one
 * entity linked to the service agreement being rated. The framework passes context in through the
 * setters and then calls invoke. invoke picks the entity from getEntityName (PREMISE, ACCOUNT, SA,
 * SP or PERSON) and asks CmCommonBusinessComp_Impl for that entity's value of the characteristic
 * type from getCharTypeName. A non-empty value is stored as criteria field value 1, with the found
 * flag TRUE and the single-value flag FALSE, and the getters return it. An empty or null value
 * adds an error instead. setApplyRateData must run before invoke, because invoke reads that data
 * without checking it.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.CriteriaResultLookup;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.rateComponent.algorithm.criteriaField.RateComponentCriteriaFieldAlgorithmSpot;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponentEligibilityCriteria;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent_DTO;
import com.norritec.ccb.domain.rate.data.ApplyRateVersionData;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmRCCriteriaCompGetPremCharVal_Impl
		extends CmRCCriteriaCompGetPremCharVal_Gen
		implements RateComponentCriteriaFieldAlgorithmSpot {

	/**
	 * Created anew on every invoke call, so no lookup state carries over between calls.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;
	/**
	 * Result flags read back through the getters; invoke assigns them only on its success branch,
	 * so both stay null until a characteristic value is found.
	 */
	private Bool isCriteriaFieldFound;
	private Bool isSingleCriteriaFieldValue;
	/**
	 * No shown method assigns this field, so getSingleCriteriaFieldValue returns null.
	 */
	private CriteriaResultLookup singleCriteriaFieldValue;
	private RateComponent_DTO rcDto;
	/**
	 * The only input invoke reads; it supplies the rated service agreement, its optional master
	 * agreement and the premise.
	 */
	private ApplyRateData applyData;
	private ApplyRateVersionData applyRateVersionData;
	List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData;
	List<BillSegmentItemData> billSegmentItemData;
	List<CharacteristicData> characteristicData;
	List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
	List<BillSegmentReadData> billSegmentReadData;
	/**
	 * invoke writes only criteriaFieldValue1; values 2 to 5 stay null.
	 */
	private String criteriaFieldValue1;
	private String criteriaFieldValue2;
	private String criteriaFieldValue3;
	private String criteriaFieldValue4;
	private String criteriaFieldValue5;
	RateComponentEligibilityCriteria componentEligibilityCriteria;
	/**
	 * Holds the trimmed value from the last lookup; it starts empty, so the emptiness check in
	 * invoke fails if no branch assigned it.
	 */
	private String charTypeVal = "";
	private static final Logger logger = LoggerFactory.getLogger(CmRCCriteriaCompGetPremCharVal_Impl.class);

	@Override
	public ApplyRateData getApplyRateData() {
		return this.applyData;
	}

	@Override
	public ApplyRateVersionData getApplyRateVersionData() {
		return this.applyRateVersionData;
	}

	@Override
	public List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderAndLinesData() {
		return this.billSegmentCalculationHeaderAndLinesData;
	}

	@Override
	public List<BillSegmentItemData> getBillSegmentItemData() {
		return this.billSegmentItemData;
	}

	@Override
	public List<BillSegmentReadData> getBillSegmentReadData() {
		return this.billSegmentReadData;
	}

	@Override
	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
		return this.billSegmentServiceQuantityData;

	}

	@Override
	public List<CharacteristicData> getCharacteristicData() {
		return this.characteristicData;
	}

	@Override
	public String getCriteriaFieldValue1() {
		return this.criteriaFieldValue1;
	}

	@Override
	public String getCriteriaFieldValue2() {
		return this.criteriaFieldValue2;
	}

	@Override
	public String getCriteriaFieldValue3() {
		return this.criteriaFieldValue3;
	}

	@Override
	public String getCriteriaFieldValue4() {
		return this.criteriaFieldValue4;
	}

	@Override
	public String getCriteriaFieldValue5() {
		return this.criteriaFieldValue5;
	}

	/**
	 * Returns null before a successful invoke and TRUE after one.
	 */
	@Override
	public Bool getIsCriteriaFieldFound() {
		return this.isCriteriaFieldFound;
	}

	@Override
	public Bool getIsSingleCriteriaFieldValue() {
		return this.isSingleCriteriaFieldValue;

	}

	@Override
	public CriteriaResultLookup getSingleCriteriaFieldValue() {
		return this.singleCriteriaFieldValue;
	}

	@Override
	public void setApplyRateData(ApplyRateData applyRateData) {
		this.applyData = applyRateData;
	}

	@Override
	public void setApplyRateVersionData(ApplyRateVersionData applyRateVersionDataParam) {
		this.applyRateVersionData = applyRateVersionDataParam;
	}

	@Override
	public void setBillSegmentCalculationHeaderAndLinesData(
			List<BillSegmentCalculationHeaderData> headerAndLinesData) {
		this.billSegmentCalculationHeaderAndLinesData = headerAndLinesData;
	}

	@Override
	public void setBillSegmentItemData(List<BillSegmentItemData> itemData) {
		this.billSegmentItemData = itemData;
	}

	@Override
	public void setBillSegmentReadData(List<BillSegmentReadData> readData) {
		this.billSegmentReadData = readData;
	}

	@Override
	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> serviceQuantityData) {
		this.billSegmentServiceQuantityData = serviceQuantityData;
	}

	@Override
	public void setCharacteristicData(List<CharacteristicData> charData) {
		this.characteristicData = charData;
	}

	@Override
	public void setRateComponentEligibilityCriteria(RateComponentEligibilityCriteria eligibilityCriteria) {
		this.componentEligibilityCriteria = eligibilityCriteria;
	}

	@Override
	public void setRateComponent_DTO(RateComponent_DTO rateComponentDto) {
		this.rcDto = rateComponentDto;
	}

	@Override
	public void invoke() {

		/*
		 * Passed Parameter
		 * 1. Entity Name :  [PERSON; PREMISE; ACCOUNT; SA; SP]
		 * 2. Characteristic Type
		 */

		commomBusinessComp = new CmCommonBusinessComp_Impl();
		// Start from the rated agreement, and switch to the master agreement when there is one, so
		// the account, SA and SP lookups all go through the master.
		ServiceAgreement_Id serviceAgreement_Id = this.applyData.getServiceAgreement().getId();
		if (notNull(applyData.getMasterServiceAgreement())) {
			serviceAgreement_Id = this.applyData.getMasterServiceAgreement().getId();
		}
		Account account = serviceAgreement_Id.getEntity().getAccount();
		// The premise always comes from the rated agreement, even when a master agreement exists.
		Premise_Id premise_Id = this.applyData.getServiceAgreement().getPremiseId();
		// Trimming plus equalsIgnoreCase makes a parameter such as " sa " select the SA branch.
		String entityName = getEntityName().trim();
		CharacteristicType characteristicType = getCharTypeName();

		if (entityName.equalsIgnoreCase("PREMISE")) {
			// Each branch trims the returned value, so a null return from the business component
			// would throw NullPointerException here, not reach the emptiness check.
			charTypeVal = commomBusinessComp.getPremiseCharVal(characteristicType, premise_Id).trim();
		} else if (entityName.equalsIgnoreCase("ACCOUNT")) {
			charTypeVal = commomBusinessComp.getAccountCharVal(characteristicType, account.getId()).trim();
		} else if (entityName.equalsIgnoreCase("SA")) {
			charTypeVal = commomBusinessComp.getServiceAgreementCharVal(characteristicType, serviceAgreement_Id).trim();
		} else if (entityName.equalsIgnoreCase("SP")) {
			ServicePoint_Id servicePoint_Id = null;
			// Only the first service point yielded by the set's iterator is used; with several
			// service points, the choice depends on iteration order.
			Set<ServiceAgreementServicePoint> servicePoints = serviceAgreement_Id.getEntity()
					.getServicePoints().asSet();
			Iterator iterator = servicePoints.iterator();
			if (iterator.hasNext()) {
				ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) iterator.next();
				servicePoint_Id = sasp.getServicePoint().getId();
			}
			// With no service points, servicePoint_Id stays null and is passed on as null.
			charTypeVal = commomBusinessComp.getServicePointCharVal(characteristicType, servicePoint_Id).trim();
		} else if (entityName.equalsIgnoreCase("PERSON")) {
			Person_Id person_Id = null;
			// As in the SP branch, only the first account person yielded by the iterator counts,
			// and an account with no persons passes a null id.
			Set<AccountPerson> acctPrsn = account.getPersons().asSet();
			Iterator iterator = acctPrsn.iterator();
			if (iterator.hasNext()) {
				AccountPerson prsn = (AccountPerson) iterator.next();
				person_Id = prsn.getId().getPersonId();
			}
			charTypeVal = commomBusinessComp.getPersonCharVal(characteristicType, person_Id).trim();
		} else {
			logger.info("CmRCCriteriaCompGetPremCharVal_Impl@invoke: INVALID ENTITY NAME");
			addError(MessageRepository.invalidEntity("Entity Name:" + entityName));

		}

		logger.info("CmRCCriteriaCompGetPremCharVal_Impl@invoke :: LocType::" + charTypeVal);
		// Example: entity PREMISE with a premise value of "URBAN " gives criteriaFieldValue1
		// "URBAN"; a blank value instead raises a required-value error that names the
		// characteristic type id.
		if (isEmptyOrNull(charTypeVal)) {
			addError(MessageRepository.requiredValues(
					"CharType:" + characteristicType.getId().getIdValue().trim()));
		} else {
			this.isCriteriaFieldFound = Bool.TRUE;
			this.isSingleCriteriaFieldValue = Bool.FALSE;
			this.criteriaFieldValue1 = charTypeVal;
		}
	}
}
