/*
 * Decides a seasonal billing criterion by setting criteriaFieldValue1 to a label from a business
 * service, or to "N" when the segment's meter reads fail the checks. invoke stores the segment
 * period and the three soft parameters in fields, and validateMtrCofigTypeAndReadType then scans
 * the bill segment reads. If the reads pass and the service agreement has a non-blank id,
 * findMatch copies matching service quantities into fields. Those fields and the parameters make
 * up a CM-TOU-CONCONSUMP request, and the rateValidateLbl in its response becomes the result when
 * it is not blank. All inputs come through the setters before invoke.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.api.lookup.CriteriaResultLookup;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_Id;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.rateComponent.algorithm.criteriaField.RateComponentCriteriaFieldAlgorithmSpot;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponentEligibilityCriteria;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent_DTO;
import com.norritec.ccb.domain.rate.data.ApplyRateVersionData;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmSeasonBillingRateComponentCriteria_Impl extends
		CmSeasonBillingRateComponentCriteria_Gen implements RateComponentCriteriaFieldAlgorithmSpot {

	public static final Logger logger = LoggerFactory
			.getLogger(CmSeasonBillingRateComponentCriteria_Impl.class);

	private ApplyRateData applyRateData;
	private ApplyRateVersionData applyRateVersionData;
	private List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData;
	private List<BillSegmentItemData> billSegmentItemData;
	private List<BillSegmentReadData> billSegmentReadData;
	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
	private List<CharacteristicData> characteristicData;
	/**
	 * Starts as "N". invoke overwrites it only with a non-blank label or with "N", so a blank
	 * label leaves the value it held before the call.
	 */
	private String criteriaFieldValue1 = "N";
	private String criteriaFieldValue2 = null;
	private String criteriaFieldValue3 = null;
	private String criteriaFieldValue4 = null;
	private String criteriaFieldValue5 = null;
	/**
	 * These flags are never reassigned, so every call reports the field as found and not
	 * single-valued; the outcome is carried in criteriaFieldValue1.
	 */
	private Bool isCriteriaFieldFound = Bool.TRUE;
	private Bool isSingleCriteriaFieldValue = Bool.FALSE;
	private CriteriaResultLookup singleCriteriaFieldValue;

	/*
	 * GETTER METHODS
	 */
	public ApplyRateData getApplyRateData() {
		return applyRateData;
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

	/*
	 * SETTER METHODS
	 */

	public void setApplyRateData(ApplyRateData value) {
		applyRateData = value;
	}

	public void setApplyRateVersionData(ApplyRateVersionData value) {
		applyRateVersionData = value;

	}

	public void setBillSegmentCalculationHeaderAndLinesData(
			List<BillSegmentCalculationHeaderData> value) {
		billSegmentCalculationHeaderAndLinesData = value;

	}

	public void setBillSegmentItemData(List<BillSegmentItemData> value) {
		billSegmentItemData = value;
	}

	public void setBillSegmentReadData(List<BillSegmentReadData> value) {
		billSegmentReadData = value;

	}

	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> value) {
		billSegmentServiceQuantityData = value;
	}

	public void setCharacteristicData(List<CharacteristicData> value) {
		characteristicData = value;

	}

	/**
	 * This setter and the next one store nothing, so invoke does not depend on the eligibility
	 * criteria or the rate component DTO.
	 */
	@Override
	public void setRateComponentEligibilityCriteria(RateComponentEligibilityCriteria value) {

	}

	@Override
	public void setRateComponent_DTO(RateComponent_DTO value) {

	}

	/**
	 * Working state filled by invoke and findMatch and never reset between calls. A quantity that
	 * findMatch does not find is sent as an empty string on the first call, but it keeps its
	 * earlier value on a later call on the same instance.
	 */
	ServiceAgreement_Id currentMasterSAId = null;
	Date bsegStartDate = null;
	Date bsegEndDate = null;
	String billDays = "";
	String clCdval = "";
	String curTodKvah2122 = "";
	String curTodKvah22530 = "";
	Date seasonStartDate = null;
	Date seasonEndDate = null;
	String charTypeCd = null;
	String operationFlag = null;

	@Override
	public void invoke() {
		logger.info("*** CmSeasonBillingRateComponentCriteria start ***");
		// applyRateData and billSegmentReadData must be set before this call, and
		// billSegmentServiceQuantityData too when the checks pass.
		ServiceAgreement currentMasterSA = applyRateData.getServiceAgreement();
		bsegStartDate = applyRateData.getBillSegmentPeriodStart();
		bsegEndDate = applyRateData.getBillSegmentPeriodEnd();
		seasonStartDate = getSEASON_ST_DATE();
		seasonEndDate = getSEASON_END_DATE();
		charTypeCd = getCHAR_TYPE_CD();
		operationFlag = "R";
		logger.info("*** currentMasterSA/bsegStartDate/bsegEndDate/seasonStartDate/seasonEndDate/charTypeCd = "
				+ currentMasterSA
				+ " / "
				+ bsegStartDate
				+ " / "
				+ bsegEndDate
				+ " / "
				+ seasonStartDate + " / " + seasonEndDate + " / " + charTypeCd);
		// The read checks run before the null check on the service agreement. The id is trimmed,
		// so an id made only of spaces fails here and leads to "N".
		if (validateMtrCofigTypeAndReadType() == true && notNull(currentMasterSA)
				&& !isEmptyOrNull(currentMasterSA.getId().getIdValue().trim())) {
			// Must run before the request is built, because it sets the time-of-use, bill day and
			// CL-CD fields that the request sends.
			findMatch();
			Document request = DocumentHelper.createDocument();
			Element root1 = request.addElement("CM-TOU-CONCONSUMP");
			root1.addElement("masterSaId").addText(currentMasterSA.getId().getIdValue().trim());
			root1.addElement("bsegStartDate").addText(bsegStartDate.toString());
			root1.addElement("bsegEndDate").addText(bsegEndDate.toString());
			root1.addElement("currTodKvah2122").addText(curTodKvah2122);
			root1.addElement("currTodKvah22530").addText(curTodKvah22530);
			root1.addElement("billDays").addText(billDays);
			root1.addElement("clCdval").addText(clCdval);
			root1.addElement("seasonStartDate").addText(seasonStartDate.toString());
			root1.addElement("seasonEndDate").addText(seasonEndDate.toString());
			root1.addElement("charTypeCd").addText(charTypeCd);
			root1.addElement("operationFlag").addText(operationFlag);
			// Sends the request and reads the label from the root of the returned document;
			// dom4j's elementText gives null when the element is absent.
			Document result = BusinessServiceDispatcher.execute(request);
			Element rootResult = result.getRootElement();
			String rateValidateLbl = rootResult.elementText("rateValidateLbl");
			// A label that is null, empty or only whitespace leaves criteriaFieldValue1 unchanged.
			// For example, a response label of "Y" sets it to "Y".
			if (!isEmptyOrNull(rateValidateLbl) && !isBlankOrNull(rateValidateLbl)) {
				logger.info("** rateValidateLbl =    " + rateValidateLbl);
				criteriaFieldValue1 = rateValidateLbl;
			}

		} else {
			// Reached when any read fails the checks or the service agreement or its id is null or
			// blank; the business service is not called in this case.
			logger.info("** As either validateMtrCofigTypeAndReadType is fail or SA is null/empty so return rate value as N.");
			criteriaFieldValue1 = "N";
		}
	}

	/**
	 * Returns false at the first read that has an end register reading and fails a check: unit KWH
	 * with a non-regular read type, or a meter configuration type other than MCT-14. Reads without
	 * an end register reading are skipped, and an empty list passes.
	 */
	boolean validateMtrCofigTypeAndReadType() {
		boolean pass = true;

		for (BillSegmentReadData bsrd : billSegmentReadData) {

			if (bsrd.getBillSegmentReadDto().getEndRegisterReadingId().getEntity() != null) {

				// The unit is trimmed and compared without case. Only KWH reads get the read-type
				// check, while every read with an end reading gets the configuration check below.
				if (bsrd.getBillSegmentReadDto().fetchUnitOfMeasure().getId().getIdValue().trim()
						.equalsIgnoreCase("KWH")) {
					if ((bsrd.getBillSegmentReadDto().getEndRegisterReadingId()
							.getEntity()).getReadType().isRegular() == false) {
						logger.info("*** Failure: read Type is not regular , RegisterReadId = "
								+ bsrd.getBillSegmentReadDto().getEndRegisterReadingId());
						pass = false;
						return pass;
					}
				}

				// Example: a configuration type of " mct-14 " passes because it is trimmed and
				// compared without case; any other type fails the whole segment.
				if ("MCT-14"
						.equalsIgnoreCase((bsrd.getBillSegmentReadDto()
								.getEndRegisterReadingId().getEntity()).getMeterRead()
								.getMeterConfiguration().getMeterConfigurationType().getId()
								.getIdValue().trim()) == false) {
					logger.info("*** Failure: Meter Config Type is not MCT-14 , Mtr config Type is = "
							+ (bsrd.getBillSegmentReadDto()
									.getEndRegisterReadingId().getEntity()).getMeterRead()
									.getMeterConfiguration().getMeterConfigurationType().getId()
									.getIdValue());
					pass = false;
					return pass;
				}
			}

		}

		return pass;
	}

	/**
	 * Scans every service quantity and fills at most one field per row, testing in this order:
	 * KVAH at time of use 21-22, KVAH at 22-5:30, identifier BILLDAYS, identifier CL-CD. A later
	 * matching row overwrites an earlier one, and each stored value is the initial service
	 * quantity as text.
	 */
	private void findMatch() {
		int i = 0;
		Iterator iter = billSegmentServiceQuantityData.iterator();
		while (iter.hasNext()) {
			BillSegmentServiceQuantityData billSegSqData = (BillSegmentServiceQuantityData) iter
					.next();
			BillSegmentServiceQuantity_DTO billSegmentSQDto = billSegSqData
					.getBillSegmentServiceQuantityDto();
			BillSegmentServiceQuantity_Id id = billSegmentSQDto.getId();
			// The unit is compared without case but not trimmed, while the time of use is trimmed
			// but compared with exact case. So "kvah" with " 21-22 " matches, but "KVAH " with a
			// trailing space does not.
			if (id != null
					&& !isEmptyOrNull(id.getUnitOfMeasure())
					&& id.getUnitOfMeasure().equalsIgnoreCase("KVAH")
					&& !isEmptyOrNull(id.getTimeOfUse())
					&& id.getTimeOfUse().trim().equals("21-22")) {
				curTodKvah2122 = billSegmentSQDto.getInitialServiceQuantity().toString();
				logger.info("*** curTodKvah2122 = " + curTodKvah2122);
			} else if (id != null
					&& !isEmptyOrNull(id.getUnitOfMeasure())
					&& id.getUnitOfMeasure().equalsIgnoreCase("KVAH")
					&& !isEmptyOrNull(id.getTimeOfUse())
					&& id.getTimeOfUse().trim().equals("22-5:30")) {
				curTodKvah22530 = billSegmentSQDto.getInitialServiceQuantity().toString();
				logger.info("*** curTodKvah22530 = " + curTodKvah22530);
			} else if (id != null
					&& notNull(id.getServiceQuantityIdentifierId())
					&& "BILLDAYS".equalsIgnoreCase(id.getServiceQuantityIdentifierId().getIdValue()
							.trim())) {
				// Reached only for rows that matched neither KVAH test. The identifier is trimmed
				// and compared without case, so "billdays" also matches.
				billDays = billSegmentSQDto.getInitialServiceQuantity().toString();
				logger.info("*** billDays = " + billDays);
			} else if (id != null
					&& notNull(id.getServiceQuantityIdentifierId())
					&& "CL-CD".equalsIgnoreCase(id.getServiceQuantityIdentifierId().getIdValue()
							.trim())) {
				clCdval = billSegmentSQDto.getInitialServiceQuantity().toString();
				logger.info("*** clCdval = " + clCdval);
			}
			i++;
		}

	}
}
