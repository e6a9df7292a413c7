/*
 * Contract for a rate component criteria field algorithm. The apply-rate context and the bill
 * segment data go in through the setters, and invoke computes the criterion. The result is then
 * read back through the Bool and lookup getters and getCriteriaFieldValue, so every setter an
 * implementation depends on must be called before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.CriteriaResultLookup;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.data.ApplyRateVersionData;
import com.norritec.ccb.domain.rate.rateComponent.algorithm.criteriaField.RateComponentCriteriaFieldAlgorithmSpot;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponentEligibilityCriteria;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent_DTO;

import java.util.List;

public interface CmECRAteAlgoComp extends
    BusinessComponent, RateComponentCriteriaFieldAlgorithmSpot {

  public ApplyRateData getApplyRateData();

  public ApplyRateVersionData getApplyRateVersionData();

  public List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderAndLinesData();

  public List<BillSegmentItemData> getBillSegmentItemData();

  public List<BillSegmentReadData> getBillSegmentReadData();

  public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

  public List<CharacteristicData> getCharacteristicData();

  /**
   * Five separate string slots for criteria results, offered alongside the single-value form.
   */
  public String getCriteriaFieldValue1();

  public String getCriteriaFieldValue2();

  public String getCriteriaFieldValue3();

  public String getCriteriaFieldValue4();

  public String getCriteriaFieldValue5();

  /**
   * Tells the caller whether the criterion produced a value; read after invoke.
   */
  public Bool getIsCriteriaFieldFound();

  /**
   * Together with getSingleCriteriaFieldValue, carries the criterion as one lookup value.
   */
  public Bool getIsSingleCriteriaFieldValue();

  public CriteriaResultLookup getSingleCriteriaFieldValue();

  public void setApplyRateData(
      ApplyRateData arg0);

  public void setApplyRateVersionData(
      ApplyRateVersionData arg0);

  public void setBillSegmentCalculationHeaderAndLinesData(
      List<BillSegmentCalculationHeaderData> arg0);

  public void setBillSegmentItemData(
      List<BillSegmentItemData> arg0);

  public void setBillSegmentReadData(
      List<BillSegmentReadData> arg0);

  public void setBillSegmentServiceQuantityData(
      List<BillSegmentServiceQuantityData> arg0);

  public void setCharacteristicData(
      List<CharacteristicData> arg0);

  public void setRateComponentEligibilityCriteria(
      RateComponentEligibilityCriteria arg0);

  public void setRateComponent_DTO(
      RateComponent_DTO arg0);

  /**
   * Runs the evaluation on whatever the setters supplied and stores the result for the getters.
   */
  public void invoke();

  /**
   * Result as a string, derived from the same state the Bool getters expose.
   */
  public String getCriteriaFieldValue();
}
