/*
 * Rate criteria field algorithm that answers TRUE or FALSE from a gap between two dates. invoke
 * takes the bill segment period end from the apply-rate data and a date stored on the service
 * agreement's DATESUPP characteristic. It rewrites that date into yyyy-MM-dd, parses it, and
 * compares the day difference with the Days soft parameter. Every completed run sets the three
 * result fields together, and the getters and getCriteriaFieldValue then read them, so
 * setApplyRateData must be called before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CriteriaResultLookup;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.data.CharacteristicData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.data.ApplyRateVersionData;
import com.norritec.ccb.domain.rate.rateComponent.algorithm.criteriaField.RateComponentCriteriaFieldAlgorithmSpot;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponentEligibilityCriteria;
import com.norritec.ccb.domain.rate.rateComponent.entity.RateComponent_DTO;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmECRAteAlgoComp_Impl extends CmECRAteAlgoComp_Gen implements
    RateComponentCriteriaFieldAlgorithmSpot {

  private Logger logger = LoggerFactory.getLogger(CmECRAteAlgoComp_Impl.class);
      /**
       * Used only to read the service agreement characteristic value in invoke.
       */
      CCBUtils ccbUtils=new CCBUtils();
  /**
   * Required by invoke, which reads the service agreement, its account and the bill segment period
   * end from it; a null here fails at the first access.
   */
  private ApplyRateData applyRateData;
  /**
   * Both flags start FALSE, so reading results before invoke gives the FALSE answer.
   */
  private Bool isSingleCriteriaFieldValue =  Bool.FALSE;
  private Bool isCriteriaFieldFound =  Bool.FALSE;
  /** The criteria result value set by the algorithm. */
  private CriteriaResultLookup singleCriteriaFieldValue;
  private String criteriaFieldValue1;
  private String criteriaFieldValue2;
  private String criteriaFieldValue3;
  private String criteriaFieldValue4;
  private String criteriaFieldValue5;
  private ApplyRateVersionData applyRateVersionData;
  private RateComponentEligibilityCriteria rateComponentEligibilityCriteria;
  private List<CharacteristicData> characteristicData;
  private List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderAndLinesData;
  private List<BillSegmentItemData> billSegmentItemData;
  private List<BillSegmentReadData> billSegmentReadData;  
  private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
  private RateComponent_DTO rateComponentDTO;

  @Override
  public
  ApplyRateData getApplyRateData() {
    return applyRateData;
  }

  @Override
  public
  ApplyRateVersionData getApplyRateVersionData() {
    return applyRateVersionData;
  }

  @Override
  public
  List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderAndLinesData() {
    return billSegmentCalculationHeaderAndLinesData;
  }

  @Override
  public
  List<BillSegmentItemData> getBillSegmentItemData() {
    return billSegmentItemData;
  }

  @Override
  public
  List<BillSegmentReadData> getBillSegmentReadData() {
    return billSegmentReadData;
  }

  @Override
  public
  List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
    return billSegmentServiceQuantityData;
  }

  @Override
  public
  List<CharacteristicData> getCharacteristicData() {
    return characteristicData;
  }

  @Override
  public
  String getCriteriaFieldValue1() {
    return criteriaFieldValue1;
  }

  @Override
  public
  String getCriteriaFieldValue2() {
    return criteriaFieldValue2;
  }

  @Override
  public
  String getCriteriaFieldValue3() {
    return criteriaFieldValue3;
  }

  @Override
  public
  String getCriteriaFieldValue4() {
    return criteriaFieldValue4;
  }

  @Override
  public
  String getCriteriaFieldValue5() {
    return criteriaFieldValue5;
  }

  @Override
  public
  Bool getIsCriteriaFieldFound() {
    return isCriteriaFieldFound;
  }

  @Override
  public
  Bool getIsSingleCriteriaFieldValue() {
    return isSingleCriteriaFieldValue;
  }

  @Override
  public
  CriteriaResultLookup getSingleCriteriaFieldValue() {
    return singleCriteriaFieldValue;
  }

  @Override
  public
  void setApplyRateData(
      ApplyRateData value) {
    applyRateData = value;
  }

  @Override
  public
  void setApplyRateVersionData(
      ApplyRateVersionData value) {
    applyRateVersionData = value;
  }

  @Override
  public
  void setBillSegmentCalculationHeaderAndLinesData(
      List<BillSegmentCalculationHeaderData> value) {
    billSegmentCalculationHeaderAndLinesData = value;
  }

  @Override  
  public
  void setBillSegmentItemData(
      List<BillSegmentItemData> value) {
    billSegmentItemData = value;
  }

  @Override
  public
  void setBillSegmentReadData(
      List<BillSegmentReadData> value) {
    billSegmentReadData = value;
  }

  @Override
  public
  void setBillSegmentServiceQuantityData(
      List<BillSegmentServiceQuantityData> value) {
    billSegmentServiceQuantityData = value;
  }

  @Override
  public
  void setCharacteristicData(
      List<CharacteristicData> value) {
    characteristicData = value;
  }

  @Override
  public
  void setRateComponentEligibilityCriteria(
      RateComponentEligibilityCriteria value) {
    rateComponentEligibilityCriteria = value;
  }

  @Override
  public
  void setRateComponent_DTO(
      RateComponent_DTO value) {
    rateComponentDTO = value;
  }

  @Override
  public void invoke() {
    logger.info("Into the class to get the EC Rate date calculation");
    Date fromDate = null;
    Date toDate = null;
    String CharTypeValFromSA = "";
    // This is the threshold: a gap must be strictly larger than this value to count.
    int daysValueFromSoftParam = this.getDays().intValue();
    logger.info("days value retreivedFrom soft param"+daysValueFromSoftParam);
    Bool returnValue = Bool.FALSE;
    // The account is only logged.
    Account account=applyRateData.getServiceAgreement().getAccount(); 
    // This date may be null; then the comparison below is skipped and the result is FALSE.
    fromDate=applyRateData.getBillSegmentPeriodEnd();
    logger.info("cutoff date value is:"+fromDate);
    logger.info("Account value is: "+account);
    ServiceAgreement serviceAgreement= applyRateData.getServiceAgreement();
    logger.info("ServiceAgreement value is: "+serviceAgreement);
    // Date stored on the SA characteristic, expected as dd-MM-yyyy
    CharacteristicType_Id characteristicType_Id=new CharacteristicType_Id("DATESUPP");
    // An empty or blank value sends invoke straight to the FALSE result in the final else.
    CharTypeValFromSA=ccbUtils.getServiceAgreementCharacteristicValue(serviceAgreement, characteristicType_Id.getEntity());
    logger.info("date value retreived from SA value is:"+CharTypeValFromSA);
    if(StringUtilities.notEmptyOrBlank(CharTypeValFromSA)){
      // The fixed positions read characters 0-1 as the day, 3-4 as the month and 6-9 as the year,
      // so a non-blank value shorter than ten characters throws here. Any single character works
      // as the separator, since positions 2 and 5 are skipped.
      String year = CharTypeValFromSA.substring(6, 10);
      String days = CharTypeValFromSA.substring(0, 2);
      String month =CharTypeValFromSA.substring(3, 5) ;
      // The pieces are joined as yyyy-MM-dd to match the format parsed below.
      CharTypeValFromSA =year.concat("-").concat(month).concat("-").concat(days);
      System.out.println("final value of the date after converson is:"+CharTypeValFromSA);
      
      // A parse failure is only printed; toDate stays null and the result becomes FALSE.
      try {
        toDate=Date.fromString(CharTypeValFromSA, new DateFormat("yyyy-MM-dd"));
      } catch (DateFormatParseException e) {
        e.printStackTrace();
      }
      if(notNull(fromDate)) {
        logger.info("From date value to compare is: "+fromDate);
      }
      if(notNull(toDate)) {
        logger.info("To date value to compare is: "+toDate);
      }
      // Both dates are needed; otherwise returnValue keeps its FALSE start value.
      if(notNull(fromDate) && notNull(toDate)) {
        // The day count is narrowed from Long to int before the comparison.
        Long noOfDays = fromDate.difference(toDate).getTotalDays();
        int daysToCompare = noOfDays.intValue();
        logger.info("Difference of days in To and From date: "+daysToCompare);
        // The test is strictly greater: with Days = 30, a gap of 31 gives TRUE and a gap of
        // exactly 30 gives FALSE.
        if(daysToCompare > daysValueFromSoftParam) {
          returnValue = Bool.TRUE;
        }
      }
      
      // All three result fields change together, so the getters agree with each other after
      // invoke.
      if(returnValue.isTrue()){
        logger.info("validation of the day find true");
        isCriteriaFieldFound =  Bool.TRUE;
        isSingleCriteriaFieldValue =  Bool.TRUE;
        singleCriteriaFieldValue = CriteriaResultLookup.constants.TRUE;
      }else{
        logger.info("validation of the day find false");
        isCriteriaFieldFound =  Bool.FALSE;
        isSingleCriteriaFieldValue =  Bool.FALSE;
        singleCriteriaFieldValue = CriteriaResultLookup.constants.FALSE;
      }
      logger.info("criteris field foud to return TRUE or FALSE"+returnValue);
    }else{
      isCriteriaFieldFound =  Bool.FALSE;
      isSingleCriteriaFieldValue =  Bool.FALSE;
      singleCriteriaFieldValue = CriteriaResultLookup.constants.FALSE;
    }
  }

  /**
   * Because invoke sets both flags to the same value, this returns TRUE or FALS after invoke.
   * Before invoke both flags are FALSE, which also gives FALS.
   */
  @Override
  public String getCriteriaFieldValue() {
	        if(isCriteriaFieldFound.isTrue()) {
	        	return "TRUE";
	        }else if(isSingleCriteriaFieldValue.isFalse()) {
	        	return "FALS";
	        }
	        return null;
	    }

}
