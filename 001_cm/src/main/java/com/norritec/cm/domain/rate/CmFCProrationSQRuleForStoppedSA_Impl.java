/*
 * Computes a month count for a service agreement during rate application and writes it into the
 * bill segment's service-quantity list as both the billable and the initial quantity. invoke first
 * reads a feature-configuration option, then takes the month count from the newest pending, sent
 * or approved bill revision of the agreement's account that is not adjustment-only. Without such a
 * revision it counts first-of-month days in the consumption period, through computeMonths or
 * computeMonthsForNotBillRevision. The result is then merged into the list by unit of measure,
 * time of use and service quantity identifier. The setters must supply applyRateData, the list and
 * the three match keys before invoke runs.
 */
package com.norritec.cm.domain.rate;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ServiceQuantityLookup;
import com.norritec.ccb.domain.admin.data.ServiceQuantityRuleComponent;
import com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity.ServiceQuantityIdentifier_Id;
import com.norritec.ccb.domain.admin.serviceQuantityRule.MessageRepository;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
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
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.domain.billRevision.BillRevision;
import com.norritec.cm.domain.billRevision.BillRevision_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

/**
 * Service quantity rule component; the framework passes data in through the setters, calls invoke,
 * and reads the shared service-quantity list back.
 */
public class CmFCProrationSQRuleForStoppedSA_Impl extends GenericBusinessComponent implements
        CmFCProrationSQRuleForStoppedSA , ServiceQuantityRuleComponent {

    private static final Logger logger = LoggerFactory.getLogger(CmFCProrationSQRuleForStoppedSA_Impl.class);

    /**
     * Set by computeDays to the inclusive day count of the consumption period, so 1 Jan to 31 Jan
     * gives 31.
     */
    private BigDecimal daysBetween;
    /**
     * Starts at zero and is increased by the day-counting loops, so its value depends on what it
     * held before the loop ran; it becomes both the billable and the initial service quantity.
     */
    private BigDecimal monthsBetween = BigDecimal.ZERO;
    /**
     * Supplies the service agreement, the consumption period and the bill segment period; invoke
     * dereferences it without a null check, so it must be set first.
     */
    private ApplyRateData applyRateData;
    /**
     * Set through setBillSegmentServiceQuantityData and changed in place by invoke, which replaces
     * or appends one entry.
     */
    private List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData;
    /**
     * Together with touIdBase and sqiIdBase, this is a match key for findMatch; a null key matches
     * no entry and is written as an empty string in a new entry.
     */
    private UnitOfMeasure_Id uomIdBase;
    private TimeOfUse_Id touIdBase;
    private ServiceQuantityIdentifier_Id sqiIdBase;
    /**
     * Account of the rated service agreement; both the bill revision query and the frozen-segment
     * query filter on it.
     */
    Account billRevFCAccount;
    BigInteger noOfMonths = BigInteger.ZERO;
    /**
     * A single space trims to empty, so no number is parsed when the option entity does not exist.
     */
    String featureConfigurationOptionValue = " ";

    /**
     * 
     * The following fields contain data which is passed to each Service Quantity Rule Component before its invoke() method is called.
     * 
     */
    private List<BillSegmentItemData> billSegmentItemData;
    private List<BillSegmentReadData> billSegmentReadData;

    /**
     * Order matters: the month count is fixed first, from a bill revision or from the period, and
     * only then is the quantity entry built from it and merged.
     */
    @Override
    public void invoke() {
        // Stays zero unless the option holds a non-blank value.
        BigInteger brApprovedStatus = BigInteger.ZERO;
        FeatureConfiguration_Id featureConfId = new FeatureConfiguration_Id("CMBRFC");
        // Option key built from the configuration id, the option type and sequence 1.
        FeatureConfigurationOption_Id featureConfigurationOption_Id = new FeatureConfigurationOption_Id(featureConfId,
                "BRST", BigInteger.ONE);

        // getEntity gives null when no option row exists for this key, so the default value of the
        // field is kept.
        if (notNull(featureConfigurationOption_Id.getEntity())) {
            Query<FeatureConfigurationOption> fcOptionQuery = createQuery(
                    " from FeatureConfigurationOption fcOption "
                            + " where fcOption.id=:featureConfigurationOptionId ");
            fcOptionQuery.bindId("featureConfigurationOptionId", featureConfigurationOption_Id);
            FeatureConfigurationOption featureConfigurationOption = fcOptionQuery.firstRow();
            featureConfigurationOptionValue = featureConfigurationOption.getValue();
        }
        // new BigInteger throws NumberFormatException unless the trimmed value is a plain integer,
        // so the option must hold digits only.
        if (!featureConfigurationOptionValue.trim().isEmpty()) {
            brApprovedStatus = new BigInteger(featureConfigurationOptionValue.trim());
        }

        //Take monthsBetween from the latest bill revision of the account, otherwise compute it from the consumption period.
        billRevFCAccount = applyRateData.getServiceAgreement().getAccount();

        // Finds this account's revisions that are not adjustment-only and are in one of three
        // statuses.
        Query<BillRevision> billRevQuery = createQuery(
                " from BillRevision billRev "
                        + " where billRev.account=:accountId "
                        + " and billRev.isBrAdjOnly=:isAdjOnly "
                        + " and billRev.brStatus in ( :status1, :status2, :status3 ) ");

        billRevQuery.bindEntity("accountId", billRevFCAccount);
        // The flag is bound as the string "false" through the property's own type.
        billRevQuery.bindStringProperty("isAdjOnly", BillRevision.properties.isBrAdjOnly, "false");
        billRevQuery.bindLookup("status1", BrStatusLookup.constants.PENDING);
        billRevQuery.bindLookup("status2", BrStatusLookup.constants.SENT);
        billRevQuery.bindLookup("status3", BrStatusLookup.constants.APPROVED);
        billRevQuery.addResult("billRevCreationDateTime", "billRev.creDateTime");
        billRevQuery.addResult("BillRevisionId", "billRev.id");
        // A direction of -1 sorts by creation time descending, so firstRow returns the newest
        // matching revision.
        billRevQuery.orderBy("billRevCreationDateTime", -1);
        // firstRow is null when no revision matches, and the month count is then derived from the
        // period instead.
        if (notNull(billRevQuery.firstRow())) {
            QueryResultRow resultRow = (QueryResultRow) billRevQuery.firstRow();
            BillRevision_Id billRevision_Id = (BillRevision_Id) resultRow.get("BillRevisionId");
            BillRevision billRevision = billRevision_Id.getEntity();
            // The revision's stored month count is used as it stands; no day counting takes place
            // on this path.
            monthsBetween = new BigDecimal(billRevision.getBillRevisionMonths());
        } else {

            // Looks for frozen bill segments on any agreement of this account whose agreement type
            // has service type "E" and which start before the current bill segment period start.
            Query bsegQuery = createQuery(" from BillSegment bseg, "
                    + "ServiceAgreement sa, "
                    + "ServiceAgreementType saTyp "
                    + " where bseg.serviceAgreement = sa.id "
                    + " and sa.serviceAgreementType.id.saType = saTyp.id.saType "
                    + " and saTyp.serviceType = :serviceType "
                    + " and sa.account = :acctId "
                    + " and bseg.billSegmentStatus=:statusFlag "
                    + " and bseg.startDate<:startDt ");

            bsegQuery.bindEntity("acctId", billRevFCAccount);
            bsegQuery.bindDate("startDt", applyRateData.getBillSegmentPeriodStart());
            bsegQuery.bindLookup("statusFlag", BillSegmentStatusLookup.constants.FROZEN);
            bsegQuery.bindId("serviceType", new ServiceType_Id("E"));

            bsegQuery.addResult("bsegId", "bseg.id");
            // With such segments the period end is counted; without them it is not. For example,
            // for 15 Jan to 1 Mar the first gives 2 (1 Feb, 1 Mar) and the second gives 1 (1 Feb).
            if (bsegQuery.listSize() > 0)
                computeMonths();
            else
                computeMonthsForNotBillRevision();
        }

        // An existing entry with the same three keys is overwritten; otherwise a new entry is
        // appended while the list holds fewer than 200, and at 200 a computation-overflow error is
        // added instead.
        int serviceQuantityIndex = findMatch();
        if (serviceQuantityIndex >= 0) {
            billSegmentServiceQuantityData.set(serviceQuantityIndex, populateServiceQuantity());
        } else if (billSegmentServiceQuantityData.size() < 200) {
            billSegmentServiceQuantityData.add(populateServiceQuantity());
        } else {
            addError(MessageRepository.serviceQuantityCollectionComputationOverflow());
        }

    }

    /**
     * Scans the list in order and returns the index of the first entry whose id matches all three
     * keys, or -1 for an empty list or no match; entries with a null id are skipped.
     */
    private int findMatch() {
        BillSegmentServiceQuantity_Id id;

        int i = 0;
        for (BillSegmentServiceQuantityData billSegSqData : getBillSegmentServiceQuantityData()) {

            BillSegmentServiceQuantity_DTO billSegmentSQDto = billSegSqData.getBillSegmentServiceQuantityDto();
            id = billSegmentSQDto.getId();
            if (id != null && matchUOM(id) && matchTOU(id) && matchSQI(id))
                return i;

            i++;
        }
        return -1;
    }

    /**
     * Compares trimmed values, so trailing spaces do not prevent a match; a null on either side
     * gives false.
     */
    private boolean matchUOM(BillSegmentServiceQuantity_Id id) {

        if (notNull(id.getUnitOfMeasure()) && notNull(uomIdBase)) {
            if (id.getUnitOfMeasure().trim().equals(uomIdBase.getIdValue().trim()))
                return true;
        }
        return false;

    }

    /**
     * Same rule as matchUOM, applied to the time-of-use code.
     */
    private boolean matchTOU(BillSegmentServiceQuantity_Id id) {

        if (notNull(id.getTimeOfUse()) && notNull(touIdBase)) {
            if (id.getTimeOfUse().trim().equals(touIdBase.getIdValue().trim()))
                return true;
        }
        return false;

    }

    /**
     * Same rule as matchUOM, applied to the service quantity identifier.
     */
    private boolean matchSQI(BillSegmentServiceQuantity_Id id) {

        if (notNull(id.getServiceQuantityIdentifier()) && notNull(sqiIdBase)) {
            if (id.getServiceQuantityIdentifier().trim().equals(sqiIdBase.getIdValue().trim()))
                return true;
        }
        return false;
    }

    /**
     * Counts first-of-month days from the consumption start up to but not including the end. For
     * example, 1 Jan to 1 Feb counts only 1 Jan, giving 1, and 5 Jan to 31 Jan gives 0 and falls
     * through to the zero-month rules.
     */
    private void computeMonthsForNotBillRevision() {
        Date start = getApplyRateData().getConsumptionPeriodStart();
        Date end = getApplyRateData().getConsumptionPeriodEnd();
        //Count the first days of month before the consumption period end
        for (Date dy = start; end.compareTo(dy) > 0; dy = dy.addDays(1)) {
            if (dy.getDay() == 1) {
                monthsBetween = monthsBetween.add(BigDecimal.ONE);
            }
        }

        // Reached only when no counted day is a 1st. The month count then depends on whether the
        // agreement already has segments in any of the four statuses.
        if (monthsBetween.equals(BigDecimal.ZERO)) {//Months between is zero
            //Query: Check if the SA already has an OK, incomplete, frozen or freezable segment
            Bool checkCondition = Bool.FALSE;
            ServiceAgreement sa = applyRateData.getServiceAgreement();

            Query<BillSegment> bsegResult = createQuery(
                    " from BillSegment bseg "
                            + "where bseg.serviceAgreement=:sa "
                            + "and bseg.billSegmentStatus in ( :look1, :look2, :look3, :look4) ");
            bsegResult.bindEntity("sa", sa);
            bsegResult.bindLookup("look1", BillSegmentStatusLookup.constants.OK);
            bsegResult.bindLookup("look2", BillSegmentStatusLookup.constants.INCOMPLETE);
            bsegResult.bindLookup("look3", BillSegmentStatusLookup.constants.FROZEN);
            bsegResult.bindLookup("look4", BillSegmentStatusLookup.constants.FREEZABLE);
            // A single row in any of the four statuses is enough to set the condition.
            if (bsegResult.list().size() > 0) {
                checkCondition = Bool.TRUE;
            } else {
                checkCondition = Bool.FALSE;
            }

            // With no such segment the agreement is charged one month; with one it is charged
            // zero.
            if (checkCondition.equals(Bool.FALSE)) { //No previous segment exist
                monthsBetween = BigDecimal.ONE;
            } else {
                monthsBetween = BigDecimal.ZERO;
            }

            //A stopped SA is always charged one month
            if (notNull(sa) && sa.getStatus().isStopped()) {
                // Overrides the zero set just above, so a stopped agreement ends with one month
                // whatever its segments are.
                monthsBetween = BigDecimal.ONE;
            }
        }

        // Logs the final value, after any zero-month override.
        logger.info("monthsBetween: " + monthsBetween);

    }

    /**
     * Same as computeMonthsForNotBillRevision except that the end day is included. For example, 15
     * Jan to 1 Feb gives 1 here but 0 there.
     */
    private void computeMonths() {
        Date start = getApplyRateData().getConsumptionPeriodStart();
        Date end = getApplyRateData().getConsumptionPeriodEnd();
        Date billend = getApplyRateData().getBillSegmentPeriodEnd();
        //Count the first days of month up to and including the consumption period end
        for (Date dy = start; end.compareTo(dy) >= 0; dy = dy.addDays(1)) {
            if (dy.getDay() == 1) {
                monthsBetween = monthsBetween.add(BigDecimal.ONE);
            }
        }

        // The zero-month fallback is identical to the one in computeMonthsForNotBillRevision: one
        // month without earlier segments, zero with them, one for a stopped agreement.
        if (monthsBetween.equals(BigDecimal.ZERO)) {//Months between is zero
            //Query: Check if the SA already has an OK, incomplete, frozen or freezable segment
            Bool checkCondition = Bool.FALSE;
            ServiceAgreement sa = applyRateData.getServiceAgreement();

            Query<BillSegment> bsegResult = createQuery(
                    " from BillSegment bseg "
                            + "where bseg.serviceAgreement=:sa "
                            + "and bseg.billSegmentStatus in ( :look1, :look2, :look3, :look4) ");
            bsegResult.bindEntity("sa", sa);
            bsegResult.bindLookup("look1", BillSegmentStatusLookup.constants.OK);
            bsegResult.bindLookup("look2", BillSegmentStatusLookup.constants.INCOMPLETE);
            bsegResult.bindLookup("look3", BillSegmentStatusLookup.constants.FROZEN);
            bsegResult.bindLookup("look4", BillSegmentStatusLookup.constants.FREEZABLE);
            if (bsegResult.list().size() > 0) {
                checkCondition = Bool.TRUE;
            } else {
                checkCondition = Bool.FALSE;
            }

            if (checkCondition.equals(Bool.FALSE)) { //No previous segment exist
                monthsBetween = BigDecimal.ONE;
            } else {
                monthsBetween = BigDecimal.ZERO;
            }

            //A stopped SA is always charged one month
            if (notNull(sa) && sa.getStatus().isStopped()) {
                monthsBetween = BigDecimal.ONE;
            }
        }

        logger.info("monthsBetween: " + monthsBetween);
    }

    private void computeDays() {
        Date start = getApplyRateData().getConsumptionPeriodStart();
        Date end = getApplyRateData().getConsumptionPeriodEnd();
        // The difference excludes one endpoint, so one is added; 1 Jan to 31 Jan is 30 days apart
        // and gives 31.
        long days = end.difference(start).getTotalDays() + 1;
        daysBetween = BigDecimal.valueOf(days);
    }

    /**
     * Builds a fresh entry each call; the caller decides whether it replaces a match or is
     * appended.
     */
    private BillSegmentServiceQuantityData populateServiceQuantity() {

        BillSegmentServiceQuantityData billSegmentSqData = BillSegmentServiceQuantityData.Factory.newInstance();
        BillSegmentServiceQuantity_DTO billSegSqDto;

        billSegSqDto = createDTO(BillSegmentServiceQuantity.class);

        // The id carries a null bill segment id plus the three trimmed keys, with an empty string
        // for any null key, so a later findMatch on the same keys finds this entry.
        billSegSqDto.setId(new BillSegmentServiceQuantity_Id(
                BillSegment_Id.NULL,
                uomIdBase == null ?
                "" : uomIdBase.getIdValue().trim(),
                touIdBase == null ? "" : touIdBase.getIdValue().trim(),
                sqiIdBase == null ? "" : sqiIdBase.getIdValue().trim()));

        // Billable and initial quantities are both the same month count.
        billSegSqDto.setBillableServiceQuantity(monthsBetween);
        billSegSqDto.setInitialServiceQuantity(monthsBetween);

        billSegmentSqData.setBillSegmentServiceQuantityDto(billSegSqDto);
        return billSegmentSqData;
    }

    public ApplyRateData getApplyRateData() {
        return this.applyRateData;
    }

    public List<BillSegmentItemData> getBillSegmentItemData() {
        return null;
    }

    public List<BillSegmentReadData> getBillSegmentReadData() {
        return null;
    }

    public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData() {
        return this.billSegmentServiceQuantityData;
    }

    public List<CharacteristicData> getCharacteristicData() {
        return null;
    }

    public String getSQRuleParameter1() {
        return null;
    }

    public String getSQRuleParameter10() {
        return null;
    }

    public String getSQRuleParameter2() {
        return null;
    }

    public String getSQRuleParameter3() {
        return null;
    }

    public String getSQRuleParameter4() {
        return null;
    }

    public String getSQRuleParameter5() {
        return null;
    }

    public String getSQRuleParameter6() {
        return null;
    }

    public String getSQRuleParameter7() {
        return null;
    }

    public String getSQRuleParameter8() {
        return null;
    }

    public String getSQRuleParameter9() {
        return null;
    }

    public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId() {
        return null;
    }

    public ServiceQuantityLookup getServiceQuantityLookup() {
        return null;
    }

    public Bool getShouldCreateBillingError() {
        return null;
    }

    public TimeOfUse_Id getTimeOfUseId() {
        // Returns the same key that matchTOU compares against.
        return this.touIdBase;
    }

    public UnitOfMeasure_Id getUnitOfMeasureId() {
        // Returns the same key that matchUOM compares against.
        return this.uomIdBase;
    }

    public void setApplyRateData(ApplyRateData arg0) {
        this.applyRateData = arg0;
    }

    public void setBillSegmentItemData(List<BillSegmentItemData> arg0) {
        this.billSegmentItemData = arg0;
    }

    public void setBillSegmentReadData(List<BillSegmentReadData> arg0) {
        this.billSegmentReadData = arg0;
    }

    /**
     * Only the reference is stored, so the entries invoke replaces or appends are visible to the
     * caller's list.
     */
    public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> arg0) {
        this.billSegmentServiceQuantityData = arg0;
    }

    public void setCharacteristicData(List<CharacteristicData> arg0) {
        return;
    }

    public void setSQRuleParameter1(String arg0) {
        return;
    }

    public void setSQRuleParameter10(String arg0) {
        return;
    }

    public void setSQRuleParameter2(String arg0) {
        return;
    }

    public void setSQRuleParameter3(String arg0) {
        return;
    }

    public void setSQRuleParameter4(String arg0) {
        return;
    }

    public void setSQRuleParameter5(String arg0) {
        return;
    }

    public void setSQRuleParameter6(String arg0) {
        return;
    }

    public void setSQRuleParameter7(String arg0) {
        return;
    }

    public void setSQRuleParameter8(String arg0) {
        return;
    }

    public void setSQRuleParameter9(String arg0) {
        return;
    }

    public void setServiceQuantityIdentifierId(ServiceQuantityIdentifier_Id arg0) {
        // Sets the identifier key used in matching and in new entries; it must be set before
        // invoke for an existing entry to be replaced.
        this.sqiIdBase = arg0;
    }

    public void setServiceQuantityLookup(ServiceQuantityLookup arg0) {
        return;
    }

    public void setShouldCreateBillingError(Bool arg0) {
        return;
    }

    public void setTimeOfUseId(TimeOfUse_Id arg0) {
        // Time-of-use key for matching and for new entries; if it stays null, invoke always
        // appends.
        this.touIdBase = arg0;
    }

    public void setUnitOfMeasureId(UnitOfMeasure_Id arg0) {
        // Unit-of-measure key for matching and for new entries; if it stays null, invoke always
        // appends.
        this.uomIdBase = arg0;
    }
}
