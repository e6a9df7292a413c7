/*
 * Contract for a rate component criteria field algorithm that looks up a meter characteristic. The
 * caller fills the inputs through the setters, runs invoke, then reads the outcome from the found
 * flag, the single-value flag and the criteria field values. getMeterCharVal is also public, so
 * the same lookup can be called directly for a given characteristic type and meter.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.CriteriaResultLookup;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.rateComponent.algorithm.criteriaField.RateComponentCriteriaFieldAlgorithmSpot;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponentEligibilityCriteria;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent_DTO;
import com.norritec.ccb.domain.rate.data.ApplyRateVersionData;

import java.util.List;

/**
 * QBE-INTERFACE. PLEASE SEE THE IMPL CLASS FOR ADDITIONAL JAVADOC.
 */
public interface CmValidateMeterCharForSubsidy extends BusinessComponent, RateComponentCriteriaFieldAlgorithmSpot {

  public ApplyRateData getApplyRateData();

  public ApplyRateVersionData getApplyRateVersionData();

  public List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderAndLinesData();

  public List<BillSegmentItemData> getBillSegmentItemData();

  public List<BillSegmentReadData> getBillSegmentReadData();

  public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

  public List<CharacteristicData> getCharacteristicData();

  /**
   * CmValidateMeterCharForSubsidy_Impl fills only value 1, with the characteristic value; values 2
   * to 5 are never assigned and read as null.
   */
  public String getCriteriaFieldValue1();

  public String getCriteriaFieldValue2();

  public String getCriteriaFieldValue3();

  public String getCriteriaFieldValue4();

  public String getCriteriaFieldValue5();

  /**
   * CmValidateMeterCharForSubsidy_Impl sets this TRUE only when a non-empty value was found and
   * never sets it FALSE, so a fresh instance returns null otherwise.
   */
  public Bool getIsCriteriaFieldFound();

  public Bool getIsSingleCriteriaFieldValue();

  public CriteriaResultLookup getSingleCriteriaFieldValue();

  /**
   * Needed before invoke, which reads the service agreement and master service agreement from it.
   */
  public void setApplyRateData(ApplyRateData applyRateData);

  public void setApplyRateVersionData(ApplyRateVersionData applyRateVersionData);

  public void setBillSegmentCalculationHeaderAndLinesData(List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData);

  public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData);

  public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData);

  public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData);

  public void setCharacteristicData(List<CharacteristicData> characteristicData);

  public void setRateComponentEligibilityCriteria(RateComponentEligibilityCriteria rateComponentEligibilityCriteria);

  public void setRateComponent_DTO(RateComponent_DTO rateComponent_DTO);
  
  public void invoke();

  /**
   * Returns the value in effect on the process date, or an empty string when the meter has no such
   * row.
   */
  public String getMeterCharVal(CharacteristicType charaType, Meter_Id mtr_id);

}
