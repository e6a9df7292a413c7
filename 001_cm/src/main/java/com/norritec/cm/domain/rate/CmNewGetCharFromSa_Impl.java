/*
 * Finds the account behind the service agreement in the apply-rate data and loads every service
 * agreement on that account. For each agreement whose service type id is "E" and whose status is
 * active, reactivated, pending stop or stopped, it reads a decimal from that agreement's SOLAR_IN
 * characteristic. The value from the last such agreement is kept in a field and then appended as
 * one bill segment service quantity entry to the list the caller supplied. Setters must run before
 * invoke. invoke raises errors when the account has no "E" agreement or none in those four
 * statuses.
 */
package com.norritec.cm.domain.rate;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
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
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * State flows from the setters into fields that invoke and populateServiceQuantity read, so an
 * instance holds one rating call's inputs at a time.
 */
public class CmNewGetCharFromSa_Impl extends GenericBusinessComponent implements CmNewGetCharFromSa,
    ServiceQuantityRuleComponent {

  /**
   * Starts at zero and is overwritten only when an agreement qualifies in invoke, so a later
   * invoke on the same instance with no qualifying agreement keeps the earlier value.
   */
  private BigDecimal retrieveOffSeasonMaximumDemandValue = BigDecimal.ZERO;

  private ApplyRateData applyRateData;

  private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;

  private UnitOfMeasure_Id uomIdBase;

  private TimeOfUse_Id touIdBase;

  String uom = " ";

  String tou = " ";

  /**
   * Set through setServiceQuantityIdentifierId and used as the last part of the id that
   * populateServiceQuantity builds.
   */
  private ServiceQuantityIdentifier_Id sqiIdBase;

  /**
   * Assigned in invoke from the agreement in the apply-rate data before the query runs.
   */
  Account billRevAccount;

  private static final Logger logger = LoggerFactory.getLogger(CmNewGetCharFromSa_Impl.class);

  @Override
  public ApplyRateData getApplyRateData() {
    return null;
  }

  @Override
  public List<BillSegmentItemData> getBillSegmentItemData() {
    return null;
  }

  @Override
  public List<BillSegmentReadData> getBillSegmentReadData() {
    return null;
  }

  @Override
  public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
    // Returns the same list reference that was set, which now includes the entry appended by
    // invoke.
    return this.billSegmentServiceQuantityData;
  }

  @Override
  public List<CharacteristicData> getCharacteristicData() {
    return null;
  }

  @Override
  public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId() {
    return null;
  }

  @Override
  public ServiceQuantityLookup getServiceQuantityLookup() {
    return null;
  }

  @Override
  public Bool getShouldCreateBillingError() {
    return null;
  }

  @Override
  public String getSQRuleParameter1() {
    return null;
  }

  @Override
  public String getSQRuleParameter10() {
    return null;
  }

  @Override
  public String getSQRuleParameter2() {
    return null;
  }

  @Override
  public String getSQRuleParameter3() {
    return null;
  }

  @Override
  public String getSQRuleParameter4() {
    return null;
  }

  @Override
  public String getSQRuleParameter5() {
    return null;
  }

  @Override
  public String getSQRuleParameter6() {
    return null;
  }

  @Override
  public String getSQRuleParameter7() {
    return null;
  }

  @Override
  public String getSQRuleParameter8() {
    return null;
  }

  @Override
  public String getSQRuleParameter9() {
    return null;
  }

  @Override
  public TimeOfUse_Id getTimeOfUseId() {
    return null;
  }

  @Override
  public UnitOfMeasure_Id getUnitOfMeasureId() {
    return null;
  }

  @Override
  public void setApplyRateData(ApplyRateData applyRateData) {

    // invoke dereferences this at once, so calling invoke without setting it throws a
    // NullPointerException.
    this.applyRateData = applyRateData;

  }

  @Override
  public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData) {

  }

  @Override
  public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData) {

  }

  @Override
  public void setBillSegmentServiceQuantityData(
      List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData) {
    // Stored without copying; the list must accept add, because invoke appends to it.
    this.billSegmentServiceQuantityData = billSegmentServiceQuantityData;

  }

  @Override
  public void setCharacteristicData(List<CharacteristicData> characteristicData) {

  }

  @Override
  public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id serviceQuantityIdentifierId) {
    this.sqiIdBase = serviceQuantityIdentifierId;

  }

  @Override
  public void setServiceQuantityLookup(ServiceQuantityLookup serviceQuantityLookup) {

  }

  @Override
  public void setShouldCreateBillingError(Bool shouldCreateBillingError) {

  }

  @Override
  public void setSQRuleParameter1(String SQRuleParameter1) {

  }

  @Override
  public void setSQRuleParameter10(String SQRuleParameter10) {

  }

  @Override
  public void setSQRuleParameter2(String SQRuleParameter2) {

  }

  @Override
  public void setSQRuleParameter3(String SQRuleParameter3) {

  }

  @Override
  public void setSQRuleParameter4(String SQRuleParameter4) {

  }

  @Override
  public void setSQRuleParameter5(String SQRuleParameter5) {

  }

  @Override
  public void setSQRuleParameter6(String SQRuleParameter6) {

  }

  @Override
  public void setSQRuleParameter7(String SQRuleParameter7) {

  }

  @Override
  public void setSQRuleParameter8(String SQRuleParameter8) {

  }

  @Override
  public void setSQRuleParameter9(String SQRuleParameter9) {

  }

  @Override
  public void setTimeOfUseId(TimeOfUse_Id timeOfUseId) {

    this.touIdBase = timeOfUseId;

  }

  @Override
  public void setUnitOfMeasureId(UnitOfMeasure_Id unitOfMeasureId) {
    this.uomIdBase = unitOfMeasureId;

  }

  @Override
  public void invoke() {
    logger.info("Invoked method called >>>>>>>>>>");
    // Becomes true once any "E" agreement is seen, whatever its status.
    Boolean saFlag = false;
    // Counts only "E" agreements in one of the four handled statuses; other statuses set saFlag
    // but leave this at zero.
    int count = 0;

    billRevAccount = applyRateData.getServiceAgreement().getAccount();

    // Binds the account id, so the result includes the agreement being rated along with every
    // other agreement on the account.
    Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement serviceagreement "
        + "where serviceagreement.account=:acctId ");
    saQuery.bindId("acctId", billRevAccount.getId());
    List<ServiceAgreement> saList = saQuery.list();
    // With a null result nothing further runs: no entry is appended and no error is raised.
    if (notNull(saList)) {
      for (ServiceAgreement agreement : saList) {

        // Only electric service agreements are considered
        if (agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim()
            .equalsIgnoreCase("E")) {
          saFlag = true;

          // All four branches do the same work, and each match overwrites the field, so list order
          // decides the result. Example: [active with SOLAR_IN 12, stopped without SOLAR_IN] ends
          // with zero, not 12.
          if (agreement.getStatus().isActive()) {
            count++;
            this.retrieveOffSeasonMaximumDemandValue = retrieveOffSeasonMaximumDemandValue(agreement);
            logger
                .info("Retrieve off season maximum demand value when SA status is Active  >>>>>>>>> "
                    + this.retrieveOffSeasonMaximumDemandValue);
          } else if (agreement.getStatus().isReactivated()) {
            count++;
            this.retrieveOffSeasonMaximumDemandValue = retrieveOffSeasonMaximumDemandValue(agreement);
            logger
                .info("Retrieve off season maximum demand value when SA status is reActive >>>>>>>>> "
                    + this.retrieveOffSeasonMaximumDemandValue);

          } else if (agreement.getStatus().isPendingStop()) {

            count++;
            this.retrieveOffSeasonMaximumDemandValue = retrieveOffSeasonMaximumDemandValue(agreement);
            logger
                .info("Retrieve off season maximum demand value when SA status is pending >>>>>>>>> "
                    + this.retrieveOffSeasonMaximumDemandValue);

          } else if (agreement.getStatus().isStopped()) {

            count++;
            this.retrieveOffSeasonMaximumDemandValue = retrieveOffSeasonMaximumDemandValue(agreement);
            logger
                .info("Retrieve off season maximum demand value when SA status is Stopped >>>>>>>>> "
                    + this.retrieveOffSeasonMaximumDemandValue);
          }

        }
      }
      logger.info("count >>>>>>> " + count);
      // One entry is appended per invoke, even when count is zero; in that case it carries the
      // field's current value, which is zero on the first call.
      if (notNull(this.billSegmentServiceQuantityData)) {
        this.billSegmentServiceQuantityData.add(populateServiceQuantity());
      }

      // Checked after the entry is appended, so the caller's list already holds the new entry when
      // either error is added.
      if (!saFlag) {
        addError(MessageRepository.ServiceAgreeMentNotFound());
      }
      // Example: the only "E" agreement has a status outside the four handled ones, so saFlag is
      // true, count is 0 and only this error is added.
      if (count < 1) {
        addError(MessageRepository.activeSaNotAvailable());
      }
    }
  }

  /**
   * Builds a data object around a new DTO whose id has a null bill segment id, two empty strings,
   * and the trimmed service quantity identifier value, or "" when none was set.
   */
  private BillSegmentServiceQuantityData populateServiceQuantity() {
    BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory
        .newInstance();
    BillSegmentServiceQuantity_DTO billSegSqDto = createDTO(BillSegmentServiceQuantity.class);
    billSegSqDto.setId(new BillSegmentServiceQuantity_Id(BillSegment_Id.NULL, "", "",
        (this.sqiIdBase == null) ? ("") : (this.sqiIdBase.getIdValue().trim())));

    // Billable and initial quantities receive the same value, so no adjustment separates them.
    billSegSqDto.setBillableServiceQuantity(this.retrieveOffSeasonMaximumDemandValue);
    billSegSqDto.setInitialServiceQuantity(this.retrieveOffSeasonMaximumDemandValue);
    billSegmentSqData.setBillSegmentServiceQuantityDto(billSegSqDto);
    return billSegmentSqData;

  }

  // Returns the value of the agreement's SOLAR_IN characteristic, or zero when none is present
  @Override
  public BigDecimal retrieveOffSeasonMaximumDemandValue(ServiceAgreement agreement) {

    String offSeasonMaxDemandValue = null;
    BigDecimal offSeasonMaxDemandValueInt = BigDecimal.ZERO;

    Iterator saCharIterator = null;
    ServiceAgreementCharacteristic saChars = null;
    String saCharValue = null;

    // Reaches the characteristics through the agreement's id entity and walks them as a set; with
    // several matching characteristics the last one the iterator yields wins, and set order is not
    // fixed.
    saCharIterator = agreement.getId().getEntity()
        .getCharacteristics().asSet().iterator();
    while (saCharIterator.hasNext()) {
      saChars = (ServiceAgreementCharacteristic) saCharIterator.next();
      saCharValue = saChars.fetchIdCharacteristicType().getId().getIdValue().trim();
      logger.info("saCharValue >>>>>>>> " + saCharValue);

      // Substring match on the trimmed type id, so any type id containing SOLAR_IN also counts.
      if (saCharValue.contains("SOLAR_IN")) {
        offSeasonMaxDemandValue = saChars.getAdhocCharacteristicValue().trim();
        logger.info(" Off Season Max Demand Value" + offSeasonMaxDemandValue);
        // The trimmed text must parse as a decimal: "12.5" gives 12.5, while "" or non-numeric
        // text throws NumberFormatException, and a null ad hoc value fails earlier at trim.
        offSeasonMaxDemandValueInt = new BigDecimal(offSeasonMaxDemandValue);

      }

    }

    // Stays zero when no characteristic matched.
    return offSeasonMaxDemandValueInt;
  }
}
