/*
 * Decides a yes-or-no rate component criterion for a service agreement and reports it as the
 * string "TRUE" or "FALS". The caller sets the apply-rate data and the bill segment read data,
 * calls invoke, then reads getCriteriaFieldValue. invoke first rejects agreements that carry the
 * CEILLIMT characteristic with value Y. It then counts distinct frozen or completed bill segments
 * of the same SA, service point, UOM and TOU. When there are fewer than three, it checks whether
 * the first remark on the meter read of the last read entry is "A". The outcome is kept in the
 * flag, isCriteriaFieldFound, isSingleCriteriaFieldValue and singleCriteriaFieldValue fields.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CriteriaResultLookup;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.data.ApplyRateVersionData;
import com.norritec.ccb.domain.rate.rateComponent.algorithm.criteriaField.RateComponentCriteriaFieldAlgorithmSpot;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponentEligibilityCriteria;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent_DTO;

import java.util.Iterator;
import java.util.List;

/**
 * Inputs arrive through the setters, and the single output leaves through getCriteriaFieldValue
 * once invoke has run.
 */
public class CmCheckEligibilityForAvgBilling_Impl extends CmCheckEligibilityForAvgBilling_Gen implements RateComponentCriteriaFieldAlgorithmSpot {
	/**
	 * invoke sets this from flag, and it alone decides whether getCriteriaFieldValue returns
	 * "TRUE".
	 */
	private Bool isCriteriaFieldFound = Bool.FALSE;
	/**
	 * invoke sets this to TRUE only together with flag; while it stays FALSE and no field is
	 * found, the returned value is "FALS".
	 */
	private Bool isSingleCriteriaFieldValue = Bool.FALSE;
	/**
	 * Holds the CriteriaResultLookup TRUE or FALSE constant that matches flag after each invoke.
	 */
	private CriteriaResultLookup singleCriteriaFieldValue;
	private String criteriaFieldValue1;
	private String criteriaFieldValue2;
	private String criteriaFieldValue3;
	private String criteriaFieldValue4;
	private String criteriaFieldValue5;
	private ApplyRateData applyData;
	private ApplyRateVersionData applyRateVersionData;
	private RateComponentEligibilityCriteria rateComponentEligibilityCriteria;
	private RateComponent_DTO rcDto;
	private List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData;
	private List<BillSegmentItemData> billSegmentItemData;
	private List<CharacteristicData> characteristicData;
	private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
	private List<BillSegmentReadData> billSegmentReadData;
	/**
	 * Starts false and is only ever assigned inside invoke, to true, when the first remark
	 * matches; invoke's last step turns it into the result fields.
	 */
	private boolean flag;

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

	/**
	 * Must be set before invoke, which binds this data's service agreement id into both queries.
	 */
	public void setApplyRateData(ApplyRateData applyData) {
		this.applyData = applyData;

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

	/**
	 * invoke reads entry 0 of this list for UOM, TOU and service point, so the list must be
	 * non-empty whenever the ceiling check passes.
	 */
	public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData) {
		this.billSegmentReadData = billSegmentReadData;

	}

	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
		this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;
	}

	public void setCharacteristicData(List<CharacteristicData> characteristicData) {
		this.characteristicData = characteristicData;

	}

	public void setRateComponentEligibilityCriteria(RateComponentEligibilityCriteria rateComponentEligibilityCriteria) {
		this.rateComponentEligibilityCriteria = rateComponentEligibilityCriteria;
	}

	public void setRateComponent_DTO(RateComponent_DTO rcDto) {
		this.rcDto = rcDto;

	}

	/**
	 * Each early exit from the nested checks leaves flag false, and the final block always writes
	 * both result fields, so a skipped check ends in the FALSE constants.
	 */
	public void invoke() {

		// SA with ceiling limit characteristic set to Y is not eligible
		Query queryForCheckCeilingLimit = createQuery(" from ServiceAgreement sa, ServiceAgreementCharacteristic saChar "
				+ "where sa.id=:saId and sa.id=saChar.id.serviceAgreement "
				+ "and saChar.id.characteristicType=:ceilingChartype and saChar.characteristicValue=:ceilingValue");

		// The same SA id is bound again into the SQL statement below, so both checks concern one
		// agreement.
		queryForCheckCeilingLimit.bindId("saId", (StringId) this.applyData.getServiceAgreement().getId());

		queryForCheckCeilingLimit.bindId("ceilingChartype", (StringId) new CharacteristicType_Id("CEILLIMT"));

		queryForCheckCeilingLimit.bindStringProperty("ceilingValue",
				ServiceAgreementCharacteristic.properties.characteristicValue, "Y");

		// A size of zero means no ceiling row matched; any match skips every later check, and the
		// result falls through to FALSE.
		if (queryForCheckCeilingLimit.listSize() == 0) {
			// Frozen/completed bill segments of this SA, SP, UOM and TOU billed on reads other than types 30 and 80
			String quryForImmediateBseg = "select distinct(bs.bseg_id) from ci_bseg_read br,ci_bseg bs,ci_reg_read rr "
					+ "where br.bseg_id = bs.bseg_id and bs.sa_id=:saId and rr.reg_read_id = br.end_reg_read_id "
					+ "and rr.read_type_flg not in ('30','80') "
					+ "and br.sp_id=:spId and br.UOM_CD =:uom "
					+ "and br.TOU_CD=:tou and (bs.bseg_stat_flg in('50','70')) ";

			PreparedStatement stmtForImmediateBseg = createPreparedStatement(quryForImmediateBseg);
			stmtForImmediateBseg.bindId("saId", (StringId) this.applyData.getServiceAgreement().getId());
			stmtForImmediateBseg.bindId("uom",
					(StringId) this.billSegmentReadData.get(0).getBillSegmentReadDto().getUnitOfMeasureId());
			// A missing TOU on the first read is bound as TimeOfUse_Id.NULL, so the TOU_CD
			// parameter always receives a value.
			stmtForImmediateBseg.bindId(
					"tou",
					this.billSegmentReadData.get(0).getBillSegmentReadDto().getTimeOfUseId() == null ? (StringId) TimeOfUse_Id.NULL
							: (StringId) this.billSegmentReadData.get(0).getBillSegmentReadDto().getTimeOfUseId());
			// The service point id is rebuilt from the string form stored in the read entry's id.
			stmtForImmediateBseg.bindId(
					"spId",
					(StringId) new ServicePoint_Id(this.billSegmentReadData.get(0).getBillSegmentReadDto().getId()
							.getServicePointIdString()));

			List<SQLResultRow> listForImmediateBseg = stmtForImmediateBseg.list();
			MeterRead meterRead = null;

			Iterator iterator;
			// Example: two matching prior bill segments give size 2 and go on to the remark check,
			// while three or more skip it, so the result is "FALS".
			if (listForImmediateBseg.size() < 3) {
				// Meter read of the last bill segment read's end register read
				List<BillSegmentReadData> billSegRedData = this.billSegmentReadData;
				// meterRead is reached through the end register reading's entity, that entity's
				// id, and its DTO's meter read id; each pass overwrites it, so later entries win.
				for (Iterator itr = billSegRedData.iterator(); itr.hasNext();) {
					BillSegmentReadData bilregData = (BillSegmentReadData) itr.next();
					bilregData.getBillSegmentReadDto().getEndReadDateTime();

					meterRead = (MeterRead) ((bilregData.getBillSegmentReadDto()
							.getEndRegisterReadingId().getEntity()).getId().getEntity()).getDTO().getMeterReadId()
							.getEntity();

				}

				// Only the first remark of the meter read is checked
				iterator = meterRead.getRemarks().iterator();
				// A meter read with no remarks skips the test and leaves flag false.
				if (iterator.hasNext()) {
					MeterReadRemark mtrReadRemark = (MeterReadRemark) iterator.next();
					// The remark code is trimmed and compared without regard to case, so "a" or "A
					// " also match.
					if (mtrReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim()
							.equalsIgnoreCase("A")) {

						isSingleCriteriaFieldValue = Bool.TRUE;
						flag = true;
					}
				}

			}
		}
		// Example: no ceiling row, one prior segment and a first remark of A set flag, which gives
		// TRUE here; every other path gives FALSE.
		if (flag == true) {
			isCriteriaFieldFound = Bool.TRUE;
			singleCriteriaFieldValue = CriteriaResultLookup.constants.TRUE;

		} else {
			isCriteriaFieldFound = Bool.FALSE;
			singleCriteriaFieldValue = CriteriaResultLookup.constants.FALSE;

		}
	}

	@Override
	public String getCriteriaFieldValue() {
		// After invoke, either this field is TRUE and the method returns "TRUE", or both fields
		// are still FALSE and it returns "FALS".
		if (this.isCriteriaFieldFound.isTrue()) {
			return "TRUE";
		}
		if (this.isSingleCriteriaFieldValue.isFalse()) {
			return "FALS";
		}
		// Reached only when no criteria field is found but isSingleCriteriaFieldValue is TRUE.
		return null;
	}
}
