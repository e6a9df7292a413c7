package com.norritec.cm.domain.sbm.bussComp;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.NameTypeLookup;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.Timer;
import java.util.WeakHashMap;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import java.util.Iterator;
import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.domain.metering.meterReads.businesscomp.CmMeterReadsBusinessComponant_Impl;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.ibm.icu.text.SimpleDateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter;
import com.norritec.base.domain.batch.batchControl.BatchControlParameters;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.cm.api.lookup.SbmExtrFlgLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtr;
import com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtr_DTO;
import com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtr_Id;
import java.math.BigInteger;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import java.util.List;
import java.util.Set;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.shared.common.StringUtilities;
import java.io.BufferedWriter;
import java.io.IOException;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea;
import com.norritec.ccb.domain.admin.trendArea.algorithm.meterReadEstimation.MeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea_Id;
import com.norritec.ccb.domain.admin.trendClass.entity.TrendClass;
import com.norritec.ccb.domain.admin.trendClass.entity.TrendClass_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;
import com.norritec.cm.domain.metering.meterReads.algorithm.CmEstimationMeterRead_Impl;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.DepositControlStagingStatusLookup;
import com.norritec.ccb.api.lookup.PaymentTenderStagingStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.TenderControlStatusLookup;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStaging_DTO;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStaging_Id;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging_DTO;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging_Id;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentTenderUpload;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentTenderUpload_DTO;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentTenderUpload_Id;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentUpload_DTO;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentUpload_Id;
import com.norritec.cm.api.lookup.StatusSbmFlgLookup;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess_DTO;
import com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm;
import com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm_DTO;
import com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrDtl;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmPayDtl;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmPayDtl_Id;
import com.norritec.ccb.api.lookup.MeterReadUploadStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_Id;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm;
import com.norritec.base.api.businessObject.COTSInstanceList;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;

// Builds the basic information maps, including the women rebate status of an
// account, and collects the register details of a meter configuration into a map.
// Helpers that look up account characteristics, validate dates, run SQL lookups for CIS data,
// and group an account's service agreements by type into maps and comma-separated id lists.
/**
 * Helpers that gather service point, person and meter details into string-keyed maps. Most
 * failures are logged and give a partial or empty map, or null, instead of an exception.
 *
 * Shared lookups for SBM extraction. Each returns a map, a value or null, and logs failures
 * instead of throwing.
 *
 * this Class is responsible for functionalities which are common in nature
 * and used in more than one classes.
 *
 * Helpers that read a payment total and the latest effective characteristic values of an account,
 * premise, service point or service agreement. Every method logs and swallows failures, so callers
 * get zero or a possibly partial map instead of an exception.
 *
 * Shared helpers that total frozen financial transactions for groups of service agreements and
 * write the header row of the billing extract CSV.
 *
 * Helpers that run the CMESTIMATION algorithm for a service point's registers and gather
 * previous-read details into string-keyed maps.
 *
 * Shared helpers for SBM processing: final and per-register meter reads, batch number stamping,
 * staging of one uploaded payment, and checks on uploaded header and meter data.
 *
 * Stages SBM meter reads into the meter read upload tables and keeps the status columns of the SBM
 * staging tables up to date.
 *
 * This b class contains all common methods/db calls that are used in multiple
 * places in the application.
 *
 * This class contains all the common methods that has to be used through out the project
 *
 * Shared lookups for pre-audit binders, first bills, divisions, retro adjustments, contract terms
 * and high/low flags. Most methods log failures and return a default instead of throwing.
 *
 * Lookups of agreements, consumption, deposit amounts, arrears and payments used by the business
 * components in this package. Amounts are mostly returned as strings or maps, with failures logged
 * and turned into zero or partial results rather than thrown.
 */
public class CommonMethods extends GenericBusinessComponent {

    public static Timer timer;
    /**
     * Logger instance.
     */
    private static Logger logger = LoggerFactory.getLogger(CommonMethods.class);

    /**
     * Binder month code that fetchLpsRate compares with the binder month it is given; an exact
     * match picks the bi-monthly late payment rate, and any other code gets the monthly rate.
     */
    private static String binderMonthBiMonthly = "BIMN";
    private static String binderMonthBiMonthlyLPSRate = "3";
    private static String binderMonthOtherLPSRate = "1.5";
    /**
     * Marker that fetchLatestCharType compares with its charType argument: only this exact text
     * reads char_val, and any other text reads adhoc_char_val.
     */
    private static String charTypePredefinedValue = "PredefinedValue";
    private static String charTypeAdhocValue = "AdhocValue";
    /**
     * Bill characteristic type whose value fetchLastBillBasis returns; elsewhere in this class
     * that value is compared with OK, AV and PR.
     */
    private static String billBasisCharTypeBill = "BILBASIS";
    /**
     * Bill characteristic type whose adhoc value fetchNumberofBillsGeneratedOnTDCO returns for a
     * bill.
     */
    private static String billGeneratedonTDCOCharTypeBill = "CRTDMONT";

    private static String billBasisCharTypeAverage = "AV";
    private static String billBasisCharTypeOK = "OK";
    /**
     * Bill basis value that marks a provisional bill; fetchLastFrozenEnergyBills and
     * calcProvisionalBillAmtAndLpsAmt compare each bill's BILBASIS value with it.
     */
    private static String billBasisCharTypeProvisonal = "PR";

    /**
     * Returns the service point of a premise that has the latest installation date, or null. Any
     * failure, including a premise with no service point, ends in the catch and gives null, so
     * callers must check the result before using it.
     */
    public ServicePoint getServicePoint(Premise_Id premise_Id) {
        // Fetch SP Id, latest installation first
        StringBuffer query = new StringBuffer();
        query.append("From ServicePoint sp where sp.premise = :premise_Id ");
        Query<QueryResultRow> sp;
        try {
            sp = createQuery(query.toString());
            sp.bindId("premise_Id", premise_Id);
            sp.addResult("id", "sp.id");
            sp.addResult("installationDate", "sp.installationDate");
            // Descending installation date puts the most recently installed service point first
            // when a premise has several, and firstRow then returns that one.
            sp.orderBy("installationDate", -1);
            return ((ServicePoint_Id) sp.firstRow().get("id")).getEntity();
        } catch (Exception e) {
            logger.error(new StringBuilder("Exception from getServicePoint Function for premiseId ").append(premise_Id)
                    .toString());
            return null;
        }

    }

    /**
     * Fills route, route sequence and two geo values for the premise's latest service point. If
     * getServicePoint returns null, the first put throws and the catch returns an empty map, so
     * the caller's defaults stay in place.
     */
    public WeakHashMap<String, Object> fetchSpDetails(Premise_Id premise_Id) {
        WeakHashMap<String, Object> returnMap = new WeakHashMap<String, Object>();
        try {
            ServicePoint servicePoint = getServicePoint(premise_Id);
            // sp_id holds the ServicePoint_Id object, not its text; validateMapDetails only checks
            // it for null, and insertData casts it back to ServicePoint_Id to write the id value.
            returnMap.put("sp_id", servicePoint.getId());
            // The key mr_cyc_cd receives the meter read route and mr_rte_cd the route sequence,
            // and insertData writes them under those same key names; an SP without a route gives
            // an empty string here.
            returnMap.put("mr_cyc_cd",
                    (notNull(servicePoint.getId().getEntity().getMeterReadRoute())) ? servicePoint.getId().getEntity()
                            .getMeterReadRoute().toString() : "");

            returnMap.put("mr_rte_cd", servicePoint.getId().getEntity().getMeterReadCycleRouteSequence());
            // fetchSpGeoDetails returns the geo value with the highest version for the given geo
            // type, or an empty string when the SP has none, so these two keys are never null.
            returnMap.put("dt_code", fetchSpGeoDetails(servicePoint.getId(), "DTRCODE"));
            returnMap.put("pole_gisid", fetchSpGeoDetails(servicePoint.getId(), "POLEGIS"));

        } catch (Exception e) {
            logger.error(
                    new StringBuilder(" Exception from fetchSpDetails for premise_Id ").append(premise_Id).toString());
        }
        return returnMap;
    }

    /**
     * Checks the merged extract map for required values, appends one message per missing value to
     * a single text, and marks the record as an exception. The map is changed only when at least
     * one check fails. For example, a map missing mtr_id and person_name ends with EXCP set to Y
     * and EXCP_MSG set to "Meter Details Not Found  Not able to fetch Person's Name. ".
     */
    public WeakHashMap<String, Object> validateMapDetails(WeakHashMap<String, Object> fetchedMapDetails) {
        Boolean excp = false;
        StringBuffer excpMsg = new StringBuffer();

        // Every value checked here is cast to String, so each of these keys must hold text or be
        // absent; sp_id and the master SA id are id objects and are checked further down with
        // isNull instead.
        if (isBlankOrNull((String) fetchedMapDetails.get("unit_of_measure"))) {
            excp = true;
            excpMsg.append("Not able to fetch Unit of Measure");
        }

        if (isBlankOrNull((String) fetchedMapDetails.get("MF"))) {
            excp = true;
            excpMsg.append("MF Calculation Failed");
        }

        if (isBlankOrNull((String) fetchedMapDetails.get("mtr_id"))) {
            excp = true;
            excpMsg.append("Meter Details Not Found ");
        }
        if (isNullOrBlank((String) fetchedMapDetails.get("consumer_category"))) {
            excpMsg.append(" Consumer Category not found. ");
            excp = true;
        }
        if (isNullOrBlank((String) fetchedMapDetails.get("connection_type"))) {
            excpMsg.append(" Connection Type in Acct Characteristics not found. ");
            excp = true;
        }
        if (isNullOrBlank((String) fetchedMapDetails.get("meter_read_seq_no"))) {
            excpMsg.append(" Meter Read Sequence Number in Acct Characteristics not found. ");
            excp = true;
        }
        if (isNullOrBlank((String) fetchedMapDetails.get("sdo_id"))) {
            excpMsg.append(" SDO Id Not found in Binder Details . ");
            excp = true;
        }
        if (isNullOrBlank((String) fetchedMapDetails.get("binder_init_dttm"))) {
            // The bill cycle code goes into this message because fetchBinderPreAuditDetails looks
            // up the binder initiation date per bill cycle, and this is what a reader needs to
            // trace the gap.
            excpMsg.append(" Binder Not Initiated for bill_cyc_cd: " + fetchedMapDetails.get("bill_cyc_cd"));
            excp = true;
        }

        if (isNullOrBlank((String) fetchedMapDetails.get("location_type"))) {
            excpMsg.append(" Location Type in Premise Characteristics not found. ");
            excp = true;
        }
        if (isNullOrBlank((String) fetchedMapDetails.get("person_name"))) {
            excpMsg.append(" Not able to fetch Person's Name. ");
            excp = true;
        }

        if (isNull(fetchedMapDetails.get("sp_id"))) {
            excpMsg.append(" Not able to fetch sp_id. ");
            excp = true;
        }

        if (isNullOrBlank((String) fetchedMapDetails.get("supply_voltage"))) {
            excpMsg.append(" Not able to fetch Supply Voltage from SP Char ");
            excp = true;
            logger.info("Not able to fetch Supply Volatge from SP Char");
        }
        // final_bill must be present, because equals is called on its value; the default maps set
        // N and fetchFinalRead sets Y for a stopped master SA. The master SA check runs only for
        // accounts that are not on a final bill.
        if (fetchedMapDetails.get("final_bill").equals("N")
                && isNull(fetchedMapDetails.get(SbmConstants.MasterServiceAgreementId))) {
            excpMsg.append(" Active Master  Service Agreement not Found ");
            excp = true;
            logger.info(" Active Master  Service Agreement not Found ");
        }

        // EXCP is only ever set to Y here and never reset, so a map that starts from the defaults
        // keeps N when every check passes.
        if (excp) {
            fetchedMapDetails.put("EXCP", "Y");
            fetchedMapDetails.put("EXCP_MSG", excpMsg.toString());
        }
        return fetchedMapDetails;
    }

    /********************************************
     * Function name : fetchPersonDetails Description
     * : Function fetching person details from Person table for any Account.
     ********************************************/

    public WeakHashMap<String, String> fetchPersonDetails(Account_Id accountId) {
        // Looks up one person of the account, with that person's legacy account number, K number,
        // latest mobile phone, email and primary name. The first row is used, and a missing row
        // only logs, so the map stays empty.
        WeakHashMap<String, String> fetchPersonDetailsMap = new WeakHashMap<String, String>();
        StringBuffer fetchPersonDetailsQuery = new StringBuffer();
        fetchPersonDetailsQuery.append(" SELECT NVL(CPI.LEGACY_ACCOUNT_NUMBER,' ')LEGACY_ACCOUNT_NUMBER, ");
        fetchPersonDetailsQuery.append(" NVL(CPI.K_NO,' ')K_NO, ");
        fetchPersonDetailsQuery.append(" NVL(CPP.PHONE_NO,' ')PHONE_NO, ");
        fetchPersonDetailsQuery.append(" PER.PER_ID,PER.EMAILID,CPN.ENTITY_NAME ");
        fetchPersonDetailsQuery.append(" FROM CI_PER PER ");
        fetchPersonDetailsQuery.append(" INNER JOIN CI_ACCT_PER AP ON PER.PER_ID=AP.PER_ID ");
        // Pivots the person id rows into one row per person: max(case ...) picks the identifier of
        // the bound legacy id type and of the KNO type, and leaves null for a type the person
        // lacks, which the NVL above turns into a single space.
        fetchPersonDetailsQuery.append(" LEFT JOIN (select per_id, ");
        fetchPersonDetailsQuery.append(
                " max(case when trim(ID_TYPE_CD)=:legacyAccountNumberCd then PER_ID_NBR else null end)LEGACY_ACCOUNT_NUMBER, ");
        fetchPersonDetailsQuery.append(
                " max(case when trim(ID_TYPE_CD)='KNO' then PER_ID_NBR else null end)K_NO ");
        fetchPersonDetailsQuery.append(" from ci_per_id ");
        fetchPersonDetailsQuery.append(" group by per_id ");
        fetchPersonDetailsQuery.append(" )CPI ON PER.PER_ID=CPI.PER_ID ");
        // ROW_NUMBER over seq_num descending ranks each person's mobile phones, and rnum=1 keeps
        // only the highest sequence number, so at most one phone joins per person.
        fetchPersonDetailsQuery.append(" LEFT JOIN  (select * from ");
        fetchPersonDetailsQuery.append(" (select per_id,phone PHONE_NO, ");
        fetchPersonDetailsQuery
                .append(" ROW_NUMBER() OVER (PARTITION BY per_id ORDER BY seq_num desc)rnum ");
        fetchPersonDetailsQuery.append(" from ci_per_phone ph ");
        fetchPersonDetailsQuery.append(" where trim(ph.phone_type_cd) ='MOB' ");
        fetchPersonDetailsQuery.append(" ) where rnum=1) CPP ON PER.PER_ID=CPP.PER_ID ");
        // The inner join to the name table, filtered to the primary name type bound below, means a
        // person without a primary name is not returned at all.
        fetchPersonDetailsQuery.append(" INNER JOIN CI_PER_NAME CPN ON PER.PER_ID=CPN.PER_ID ");
        fetchPersonDetailsQuery.append(" WHERE AP.ACCT_ID=:accountId ");
        fetchPersonDetailsQuery.append(" AND CPN.name_type_flg=:nameTypeFlg ");
        SQLResultRow row = null;
        PreparedStatement preparedStatement = null;
        try {
            preparedStatement = createPreparedStatement(fetchPersonDetailsQuery.toString());
            preparedStatement.bindId("accountId", accountId);
            preparedStatement.bindLookup("nameTypeFlg", NameTypeLookup.constants.PRIMARY);
            // The legacy id type code is bound as an IdType_Id parameter to the
            // :legacyAccountNumberCd placeholder inside the pivot subquery, while KNO is written
            // in the SQL as a literal.
            preparedStatement.bindId("legacyAccountNumberCd", new IdType_Id("LEGACTNO"));
            row = preparedStatement.firstRow();
            if (notNull(row)) {
                // NVL turns a missing legacy number into a single space, and notBlank then skips
                // it, so the key keeps the caller's default. Otherwise only the last four
                // characters are kept: for example, ACC123456 becomes 3456. A value shorter than
                // four characters makes substring throw, and the inner catch stores an empty
                // string instead.
                String legacyAccountNumber = row.get("LEGACY_ACCOUNT_NUMBER").toString();
                if (notNull(legacyAccountNumber) && notBlank(legacyAccountNumber)) {
                    try {
                        fetchPersonDetailsMap.put("legacy_account_number",
                                notNull(legacyAccountNumber.substring(legacyAccountNumber.length() - 4,
                                        legacyAccountNumber.length()))
                                                ? legacyAccountNumber.substring(legacyAccountNumber.length() - 4,
                                                        legacyAccountNumber.length())
                                                : "");
                    } catch (Exception e) {
                        logger.error(new StringBuilder(
                                "Exception from fetchPersonDetails |||| legacyAccountNumber block |||| for acct_id: ")
                                        .append(accountId).append(" excp_msg is: ").append(e.getLocalizedMessage())
                                        .toString());
                        fetchPersonDetailsMap.put("legacy_account_number", "");
                    }
                }

                // K_NO and PHONE_NO come through NVL and so are never null here; EMAILID has no
                // NVL, so a person without an email makes toString throw, and the outer catch
                // returns the keys filled before that point.
                fetchPersonDetailsMap.put("k_no", row.get("K_NO").toString());
                fetchPersonDetailsMap.put("phone_no", row.get("PHONE_NO").toString());
                fetchPersonDetailsMap.put("email_id", row.get("EMAILID").toString());
                fetchPersonDetailsMap.put("per_id", row.get("PER_ID").toString());
                // Commas in the name become spaces because insertData joins every field with
                // commas into one extract row, and a comma inside the name would shift every later
                // column.
                fetchPersonDetailsMap.put("person_name", row.get("ENTITY_NAME").toString().replace(",", " "));
            } else {
                logger.error(new StringBuilder("No Result found from fetchPersonDetailsQuery for acct_id = ")
                        .append(accountId.getIdValue()).toString());

            }

        } catch (Exception e) {
            logger.error(new StringBuilder("Exception from fetchPersonDetails() Function: ")
                    .append(e.getLocalizedMessage()).append(" for acct_id = ").append(accountId.getIdValue())
                    .toString());
            // The map is returned as filled up to the failing step; the finally block still closes
            // the statement before the method returns.
            return fetchPersonDetailsMap;
        } finally {
            if (notNull(preparedStatement)) {
                preparedStatement.close();
            }
        }
        return fetchPersonDetailsMap;

    }

    /**
     * Finds the meter currently installed at the service point and gathers its ids, its register
     * data, a multiplying factor, SP voltage characteristics converted to volts, and the previous
     * read. Each step after the main query has its own try, so a failure in one step still keeps
     * the keys that the other steps produce.
     */
    public WeakHashMap<String, Object> fetchMeterDetails(ServicePoint_Id servicePoint_Id, Account account) {
        logger.info("fetchMeterDetails(" + servicePoint_Id + "," + account + ")");
        MeterConfiguration_Id currentMeterConfigurationId = null;
        ServicePoint servicePoint = null;
        // Maps characteristic type codes to output keys; fetchDataFromServicePointChar returns the
        // latest value of each type under the mapped key name.
        WeakHashMap<String, String> charToBeFetchedMap = new WeakHashMap<String, String>();
        charToBeFetchedMap.put("MTRVOLT", "metering_voltage");
        charToBeFetchedMap.put("VOLTAGE", "supply_voltage");
        WeakHashMap<String, Object> fetchMeterDetailsMap = new WeakHashMap<String, Object>();
        SQLResultRow row = null;
        StringBuffer fetchMeterDetailsQuery = new StringBuffer();
        // Joins the SP to its meter history, the meter configuration and the meter; the
        // removal_dttm condition below keeps only the installation that has not been removed, and
        // firstRow takes one such row.
        fetchMeterDetailsQuery.append(
                "Select sp.sp_id, sp.mr_cyc_cd, sp.mr_rte_cd, his.sp_mtr_hist_id, his.install_const, con.mtr_config_id, mtr.mtr_id, mtr.badge_nbr ,mtr.serial_nbr, mtr.mtr_status_flg, mtr.mtr_type_cd ");
        fetchMeterDetailsQuery
                .append("from cisadm.ci_sp sp,  cisadm.ci_sp_mtr_hist his, cisadm.ci_mtr_config con, cisadm.ci_mtr mtr ");
        fetchMeterDetailsQuery.append("where ");
        fetchMeterDetailsQuery.append("1=1 ");
        fetchMeterDetailsQuery.append("and mtr.mtr_id=con.mtr_id ");
        fetchMeterDetailsQuery.append("and his.removal_dttm is null ");
        fetchMeterDetailsQuery.append("and his.mtr_config_id=con.mtr_config_id ");
        fetchMeterDetailsQuery.append("and sp.sp_id=his.sp_id ");
        fetchMeterDetailsQuery.append("and sp.sp_id=:servicePoint_Id ");
        PreparedStatement preparedStatement = createPreparedStatement(fetchMeterDetailsQuery.toString());
        try {
            preparedStatement.bindId("servicePoint_Id", servicePoint_Id);
            row = preparedStatement.firstRow();
            if (notNull(row)) {
                // The configuration id is stored as an object under the
                // SbmConstants.CurrentMeterConfigId key, and the same id is passed to the register
                // and last-read lookups below.
                currentMeterConfigurationId = new MeterConfiguration_Id(row.get("MTR_CONFIG_ID").toString());
                servicePoint = new ServicePoint_Id((String) row.get("SP_ID")).getEntity();
                fetchMeterDetailsMap.put(SbmConstants.CurrentMeterConfigId, currentMeterConfigurationId);
                fetchMeterDetailsMap.put("mtr_id", row.get("MTR_ID").toString());
                fetchMeterDetailsMap.put("badge_nbr", row.get("BADGE_NBR").toString());
                fetchMeterDetailsMap.put("serial_nbr", row.get("SERIAL_NBR").toString());
                fetchMeterDetailsMap.put("mtr_status_flg", row.get("MTR_STATUS_FLG").toString());
                fetchMeterDetailsMap.put("mtr_type_cd", row.get("MTR_TYPE_CD").toString());
                fetchMeterDetailsMap.put("sp_mtr_hist_id", row.get("SP_MTR_HIST_ID").toString());
                fetchMeterDetailsMap.put("install_const", row.get("INSTALL_CONST").toString());
                // Merges the register flags, register ids, register constants, digits,
                // unit_of_measure and register_constant_final from the current configuration into
                // this map.
                fetchMeterDetailsMap.putAll(fetchRegistersInformation(currentMeterConfigurationId));

                // MF is computed only when a KVAH or KWH register gave register_constant_final;
                // otherwise MF stays absent, and validateMapDetails reports "MF Calculation
                // Failed".
                if (notNull(fetchMeterDetailsMap.get("register_constant_final"))) {
                    fetchMeterDetailsMap.put("MF",
                            calculateMF((String) fetchMeterDetailsMap.get("install_const"),
                                    (String) fetchMeterDetailsMap.get("register_constant_final")));
                }
                try {
                    fetchMeterDetailsMap.putAll(fetchDataFromServicePointChar(servicePoint.getId(), charToBeFetchedMap));
                } catch (Exception e1) {
                    logger.error(new StringBuilder(
                            "Error from fetching fetchDataFromServicePointChar part in function fetchMeterDetails() for acct_id ")
                                    .append(account.getId()).append(" error is: ").append(e1.getLocalizedMessage())
                                    .toString());

                }

                // Voltages are converted from kV to V
                try {
                    if (notNull(fetchMeterDetailsMap.get("supply_voltage"))
                            && notBlank((String) fetchMeterDetailsMap.get("supply_voltage"))) {
                        // For example, a VOLTAGE characteristic of 11 becomes 11000.0, since the
                        // value is parsed as a float, multiplied by 1000 and written back with
                        // String.valueOf. Text that is not a number leaves the original value in
                        // place and only logs.
                        float supplyVoltage = Float
                                .parseFloat(fetchMeterDetailsMap.get("supply_voltage").toString().trim());
                        supplyVoltage = supplyVoltage * 1000;
                        fetchMeterDetailsMap.put("supply_voltage", String.valueOf(supplyVoltage));
                    }
                } catch (Exception e) {
                    logger.error(
                            new StringBuilder("Error while calculating SupplyVoltage for sp_id ").append(
                                    servicePoint.getId().getIdValue()).append("Error is ").append(e.getMessage())
                                    .toString());
                }

                try {
                    if (notNull(fetchMeterDetailsMap.get("metering_voltage"))
                            && notBlank((String) fetchMeterDetailsMap.get("metering_voltage"))) {
                        float meteringVoltage = Float
                                .parseFloat(fetchMeterDetailsMap.get("metering_voltage").toString().trim());
                        meteringVoltage = meteringVoltage * 1000;
                        fetchMeterDetailsMap.put("metering_voltage", String.valueOf(meteringVoltage));
                    }
                } catch (Exception e) {
                    logger.error(
                            new StringBuilder("Error while calculating MeteringVoltage for sp_id ").append(
                                    servicePoint.getId().getIdValue()).append("Error is ").append(e.getMessage())
                                    .toString());
                }
                try {
                    // Adds Prev_Read_Date, Prev_Read_Type, Prev_Read_Remark and the previous
                    // register values from the last meter read of this configuration, overwriting
                    // the defaults for those keys.
                    fetchMeterDetailsMap
                            .putAll(fetchLastReadDateDetails(currentMeterConfigurationId, servicePoint, account));
                } catch (Exception e) {
                    logger.error(new StringBuilder(
                            "Error from fetching fetchLastReadDateDetails part in function fetchMeterDetails() for acct_id ")
                                    .append(account.getId()).append(" error is: ").append(e.getLocalizedMessage())
                                    .toString());
                }

            } else {
                // When the SP has no current meter, the map stays empty, and validateMapDetails
                // later flags the missing mtr_id and MF.
                logger.error(new StringBuilder("No Result found from fetchMeterDetailsQuery for sp_id = ")
                        .append(servicePoint_Id).toString());

            }

        } catch (Exception e) {
            logger.error(new StringBuilder("Exception from fetchMeterDetails() Function: ")
                    .append(e.getLocalizedMessage()).toString());
            return fetchMeterDetailsMap;
        } finally {
            if (notNull(preparedStatement)) {
                preparedStatement.close();
            }

        }

        return fetchMeterDetailsMap;
    }

    /**
     * Multiplies the installation constant by the register constant. Each value is parsed as a
     * double and cast to int before the multiplication, and a product below 1 is raised to 1. For
     * example, 10.0 and 2 give "20", and a zero constant gives "1". Text that cannot be parsed, or
     * a null value, gives an empty string, which validateMapDetails then treats as a failed MF.
     */
    public String calculateMF(String installConstantSpMtrHist, String registerConstant) {
        logger.info("calculateMF(" + installConstantSpMtrHist + "," + registerConstant + ")");
        try {

            int mf = (int) Double.parseDouble(installConstantSpMtrHist) * (int) Double.parseDouble(registerConstant);
            if (mf < 1) {
                return "1";
            } else {
                return (new StringBuilder(String.valueOf(mf)).toString());
            }
        } catch (Exception e) {
            logger.error("Error from calculateMF Function ");
            return "";
        }

    }

	/**
	 * Builds the default information map, setting the women rebate flag from the
	 * latest government subsidy record of the account.
	 */
	public WeakHashMap<String, Object> fetchBasicMapInformationRebate(Account_Id acctId) {
		WeakHashMap<String, Object> basicInformationMap = new WeakHashMap<String, Object>();

		StringBuilder repBrEndDate = new StringBuilder();
		// Government subsidy rows of the account, newest creation time first; only CONSUMER_STAT
		// of the first row is read.
		repBrEndDate.append("SELECT A.CONSUMER_STAT FROM CM_GOVT_SUBSIDY A WHERE A.ACCT_ID = :acctId ORDER BY A.CRE_DTTM DESC ");
		PreparedStatement preparedStatement = createPreparedStatement(repBrEndDate.toString());
		preparedStatement.bindId("acctId", (StringId) acctId);
		String dt = null;
		// firstRow is called twice, once to test for a row and once to read it; with no row, dt
		// stays null.
		if (!isNull(preparedStatement.firstRow())) {
			SQLResultRow row = preparedStatement.firstRow();
			dt = row.getString("CONSUMER_STAT");
		}
		logger.info("***----CONSUMER_STAT Account Id ---***" + acctId.getIdValue());
		logger.info("***----End CONSUMER_STAT ---***" + dt);

		// Sets the same default keys as fetchBasicMapInformation but derives women_rebate from the
		// subsidy status, and it does not set usage_type, Gaushala_Consumer or GSHL_EFFECT_DT, so
		// a caller of this variant must supply those keys if insertData is to write them.
		basicInformationMap.put("legacy_account_number", "");
		basicInformationMap.put("RVA", "N");
		basicInformationMap.put("RKVAH", "N");
		basicInformationMap.put("RKWH", "N");
		basicInformationMap.put("RKW", "N");
		basicInformationMap.put("KWH_reg_id", " ");
		basicInformationMap.put("KWH_reg_constant", " ");
		basicInformationMap.put("RKWH_digits", " ");
		basicInformationMap.put("KVAH_reg_id", " ");
		basicInformationMap.put("KVAH_reg_constant", " ");
		basicInformationMap.put("RKVAH_digits", " ");
		basicInformationMap.put("KVA_reg_id", " ");
		basicInformationMap.put("KVA_reg_constant", " ");
		basicInformationMap.put("RVA_digits", " ");
		basicInformationMap.put("KW_reg_id", " ");
		basicInformationMap.put("KW_reg_constant", " ");
		basicInformationMap.put("RKW_digits", " ");
		basicInformationMap.put("average_reg_reading_KWH", " ");
		basicInformationMap.put("average_reg_reading_KVAH", " ");
		basicInformationMap.put("average_read_dttm", " ");
		basicInformationMap.put("average_read_type_flg", " ");
		// A status of G gives Y, and no subsidy row or a status of B gives N; the comparison
		// ignores case.
		if (!isNull(dt) && dt.equalsIgnoreCase("G")) {
			logger.info("***---Women rebate Y For account Id---***" + acctId.getIdValue());
			basicInformationMap.put("women_rebate", "Y");
		} else if (isNull(dt) || dt.equalsIgnoreCase("B")) {
			logger.info("***---Women rebate N For account Id---***" + acctId.getIdValue());
			basicInformationMap.put("women_rebate", "N");
		}
		basicInformationMap.put("pay_by_cash", "N");
		basicInformationMap.put("solar_rebate_applicable", "N");
		basicInformationMap.put("no_of_flats_per_dwelling_units", " ");
		basicInformationMap.put("government_flag", "NA");
		basicInformationMap.put("consumer_owned_meter", "N");
		basicInformationMap.put("consumer_owned_capacitor", "N");
		basicInformationMap.put("capacitor_installation_status", "N");
		basicInformationMap.put("np_of_plug_points_irrigation", "0");
		basicInformationMap.put("service_rent_applicable", "N");
		basicInformationMap.put("latest_pay_id", " ");
		basicInformationMap.put("latest_pay_amt", " ");
		basicInformationMap.put("latest_pay_dt", " ");
		basicInformationMap.put("last_frozen_energy_bill_id", " ");
		basicInformationMap.put("last_frozen_energy_bill_amount", " ");
		basicInformationMap.put("last_frozen_energy_bill_type", " ");
		basicInformationMap.put("prov_ref_amt", "0");
		basicInformationMap.put("prov_lps_amt", "0");
		basicInformationMap.put("legacy_binder_name", " ");
		basicInformationMap.put("mr_cyc_cd", " ");
		basicInformationMap.put("mr_rte_cd", " ");
		basicInformationMap.put("dt_code", " ");
		basicInformationMap.put("pole_gisid", " ");
		basicInformationMap.put("metering_voltage", " ");
		basicInformationMap.put("solar_rebate_start_date", " ");
		basicInformationMap.put("solar_rebate_end_date", " ");
		basicInformationMap.put("reconn_days", " ");
		basicInformationMap.put("reconn_flag", " ");
		basicInformationMap.put("no_of_bills_generated_on_tdco", " ");
		basicInformationMap.put("solar_rebate_end_date", " ");
		// EXCP starts at N, so validateMapDetails only has to switch it to Y when a check fails.
		basicInformationMap.put("EXCP", "N");
		basicInformationMap.put("EXCP_MSG", " ");
		basicInformationMap.put("Hi_KW", " ");
		basicInformationMap.put("Low_KW", " ");
		basicInformationMap.put("High_KVAH", " ");
		basicInformationMap.put("Low_KVAH", " ");
		basicInformationMap.put("Final_Read_Date", " ");
		basicInformationMap.put("Final_Read_Type", " ");
		basicInformationMap.put("Final_Read_Remark", " ");
		basicInformationMap.put("Final_KVA", " ");
		basicInformationMap.put("Final_KVAH", " ");
		basicInformationMap.put("Final_KWH", " ");
		basicInformationMap.put("Final_KW", " ");
		basicInformationMap.put("Prev_Read_Date", " ");
		basicInformationMap.put("Prev_Read_Type", " ");
		basicInformationMap.put("Prev_Read_Remark", " ");
		basicInformationMap.put("Prev_KVA", " ");
		basicInformationMap.put("Prev_KVAH", " ");
		basicInformationMap.put("Prev_KWH", " ");
		basicInformationMap.put("Prev_KW", " ");
		basicInformationMap.put("final_bill", "N");
		basicInformationMap.put("disputed_amt", " ");
		basicInformationMap.put("install_amt", " ");
		basicInformationMap.put("seasonal_flag", " ");
		basicInformationMap.put("seasonal_bill_month", " ");
		basicInformationMap.put("seasonal_avg_cons", " ");
		basicInformationMap.put("toll_free_number", "1800000000");
		basicInformationMap.put("previous_solar_lpd", " ");
		basicInformationMap.put("previous_solar_lpd_effective_days", " ");
		basicInformationMap.put("Chq_DD_Favr_Of", " ");
		basicInformationMap.put("Meter_Changed", "N");
		basicInformationMap.put("Meter_Change_Date", " ");
		basicInformationMap.put("Meter_Chang_IR_KVAH", " ");
		basicInformationMap.put("Meter_Chang_IR_KWH", " ");
		basicInformationMap.put("Meter_Change_Old_Meter_Status", " ");
		basicInformationMap.put("Meter_Change_UnitsKVAH", " ");
		basicInformationMap.put("Meter_Change_UnitsKWH", " ");
		basicInformationMap.put("PR_Meter_Change_UnitsKWH", " ");
		basicInformationMap.put("PR_Meter_Change_UnitsKVAH", " ");
		basicInformationMap.put("Meter_Change_MDIKW", " ");
		basicInformationMap.put("Meter_Change_MDIKVA", " ");
		basicInformationMap.put("KVAHEstimatedUntis", " ");
		basicInformationMap.put("KWHEstimatedUnits", " ");
		basicInformationMap.put("ACD_DEPOSIT", " ");
		basicInformationMap.put("MSD_DEPOSIT", " ");
		basicInformationMap.put("lps_calc", " ");
		basicInformationMap.put("address1", " ");
		basicInformationMap.put("address2", " ");
		basicInformationMap.put("address3", " ");
		basicInformationMap.put("address4", " ");
		basicInformationMap.put("address5", " ");
		basicInformationMap.put("Meter_Changed", "N");
		basicInformationMap.put("Meter_Changed_PR", "N");
		basicInformationMap.put("retroCount_flag", " ");
		// The trailing spaces in some amount defaults do not reach the row, because insertData
		// passes every value through CheckNullInsert, which trims text.
		basicInformationMap.put("RTFLSOP_AMT", "0.00");
		basicInformationMap.put("RTFLFSA_AMT", "0.00");
		basicInformationMap.put("RTFLED_AMT", "0.00 ");
		basicInformationMap.put("RTFLMT_AMT", "0.00 ");
		basicInformationMap.put("RTSOP_AMT", "0.00 ");
		basicInformationMap.put("RTFSA_AMT", "0.00 ");
		basicInformationMap.put("RTMT_AMT", "0.00 ");
		basicInformationMap.put("RTED_AMT", "0.00 ");

		return basicInformationMap;

	}

	/**
	 * Method to build the basic information map with its default values.
	 */
	public WeakHashMap<String, Object> fetchBasicMapInformation() {
		WeakHashMap<String, Object> basicInformationMap = new WeakHashMap<String, Object>();

		// Returns a fresh map holding a default for every key the extract row needs. Callers
		// overlay the fetched values with putAll, so any key a fetch does not fill keeps its
		// default here.
		basicInformationMap.put("legacy_account_number", "");
		basicInformationMap.put("RVA", "N");
		basicInformationMap.put("RKVAH", "N");
		basicInformationMap.put("RKWH", "N");
		basicInformationMap.put("RKW", "N");
		// A single space marks an empty default; CheckNullInsert in insertData turns blank text
		// into an empty string, so these become empty CSV fields.
		basicInformationMap.put("KWH_reg_id", " ");
		basicInformationMap.put("KWH_reg_constant", " ");
		basicInformationMap.put("RKWH_digits", " ");
		basicInformationMap.put("KVAH_reg_id", " ");
		basicInformationMap.put("KVAH_reg_constant", " ");
		basicInformationMap.put("RKVAH_digits", " ");
		basicInformationMap.put("KVA_reg_id", " ");
		basicInformationMap.put("KVA_reg_constant", " ");
		basicInformationMap.put("RVA_digits", " ");
		basicInformationMap.put("KW_reg_id", " ");
		basicInformationMap.put("KW_reg_constant", " ");
		basicInformationMap.put("RKW_digits", " ");
		basicInformationMap.put("average_reg_reading_KWH", " ");
		basicInformationMap.put("average_reg_reading_KVAH", " ");
		basicInformationMap.put("average_read_dttm", " ");
		basicInformationMap.put("average_read_type_flg", " ");
		basicInformationMap.put("women_rebate", "N");
		basicInformationMap.put("pay_by_cash", "N");
		basicInformationMap.put("solar_rebate_applicable", "N");
		basicInformationMap.put("no_of_flats_per_dwelling_units", " ");
		basicInformationMap.put("government_flag", "NA");
		basicInformationMap.put("consumer_owned_meter", "N");
		basicInformationMap.put("consumer_owned_capacitor", "N");
		basicInformationMap.put("capacitor_installation_status", "N");
		basicInformationMap.put("np_of_plug_points_irrigation", "0");
		basicInformationMap.put("service_rent_applicable", "N");
		basicInformationMap.put("latest_pay_id", " ");
		basicInformationMap.put("latest_pay_amt", " ");
		basicInformationMap.put("latest_pay_dt", " ");
		basicInformationMap.put("last_frozen_energy_bill_id", " ");
		basicInformationMap.put("last_frozen_energy_bill_amount", " ");
		basicInformationMap.put("last_frozen_energy_bill_type", " ");
		basicInformationMap.put("prov_ref_amt", "0");
		basicInformationMap.put("prov_lps_amt", "0");
		basicInformationMap.put("legacy_binder_name", " ");
		basicInformationMap.put("mr_cyc_cd", " ");
		basicInformationMap.put("mr_rte_cd", " ");
		basicInformationMap.put("dt_code", " ");
		basicInformationMap.put("pole_gisid", " ");
		basicInformationMap.put("metering_voltage", " ");
		basicInformationMap.put("solar_rebate_start_date", " ");
		basicInformationMap.put("solar_rebate_end_date", " ");
		basicInformationMap.put("reconn_days", " ");
		basicInformationMap.put("reconn_flag", " ");
		basicInformationMap.put("no_of_bills_generated_on_tdco", " ");
		basicInformationMap.put("solar_rebate_end_date", " ");
		basicInformationMap.put("EXCP", "N");
		basicInformationMap.put("EXCP_MSG", " ");
		basicInformationMap.put("Hi_KW", " ");
		basicInformationMap.put("Low_KW", " ");
		basicInformationMap.put("High_KVAH", " ");
		basicInformationMap.put("Low_KVAH", " ");
		basicInformationMap.put("Final_Read_Date", " ");
		basicInformationMap.put("Final_Read_Type", " ");
		basicInformationMap.put("Final_Read_Remark", " ");
		basicInformationMap.put("Final_KVA", " ");
		basicInformationMap.put("Final_KVAH", " ");
		basicInformationMap.put("Final_KWH", " ");
		basicInformationMap.put("Final_KW", " ");
		basicInformationMap.put("Prev_Read_Date", " ");
		basicInformationMap.put("Prev_Read_Type", " ");
		basicInformationMap.put("Prev_Read_Remark", " ");
		basicInformationMap.put("Prev_KVA", " ");
		basicInformationMap.put("Prev_KVAH", " ");
		basicInformationMap.put("Prev_KWH", " ");
		basicInformationMap.put("Prev_KW", " ");
		// final_bill defaults to N, and validateMapDetails calls equals on this key, so the key
		// must always be present; fetchFinalRead replaces it with Y for a stopped master SA.
		basicInformationMap.put("final_bill", "N");
		basicInformationMap.put("disputed_amt", " ");
		basicInformationMap.put("install_amt", " ");
		basicInformationMap.put("seasonal_flag", " ");
		basicInformationMap.put("seasonal_bill_month", " ");
		basicInformationMap.put("seasonal_avg_cons", " ");
		basicInformationMap.put("toll_free_number", "1800000000");
		basicInformationMap.put("previous_solar_lpd", " ");
		basicInformationMap.put("previous_solar_lpd_effective_days", " ");
		basicInformationMap.put("Chq_DD_Favr_Of", " ");
		basicInformationMap.put("Meter_Changed", "N");
		basicInformationMap.put("Meter_Change_Date", " ");
		basicInformationMap.put("Meter_Chang_IR_KVAH", " ");
		basicInformationMap.put("Meter_Chang_IR_KWH", " ");
		basicInformationMap.put("Meter_Change_Old_Meter_Status", " ");
		basicInformationMap.put("Meter_Change_UnitsKVAH", " ");
		basicInformationMap.put("Meter_Change_UnitsKWH", " ");
		basicInformationMap.put("PR_Meter_Change_UnitsKWH", " ");
		basicInformationMap.put("PR_Meter_Change_UnitsKVAH", " ");
		basicInformationMap.put("Meter_Change_MDIKW", " ");
		basicInformationMap.put("Meter_Change_MDIKVA", " ");
		basicInformationMap.put("KVAHEstimatedUntis", " ");
		basicInformationMap.put("KWHEstimatedUnits", " ");
		basicInformationMap.put("ACD_DEPOSIT", " ");
		basicInformationMap.put("MSD_DEPOSIT", " ");
		basicInformationMap.put("lps_calc", " ");
		basicInformationMap.put("address1", " ");
		basicInformationMap.put("address2", " ");
		basicInformationMap.put("address3", " ");
		basicInformationMap.put("address4", " ");
		basicInformationMap.put("address5", " ");
		basicInformationMap.put("Meter_Changed", "N");
		basicInformationMap.put("Meter_Changed_PR", "N");
		basicInformationMap.put("retroCount_flag", " ");
		basicInformationMap.put("RTFLSOP_AMT", "0.00");
		basicInformationMap.put("RTFLFSA_AMT", "0.00");
		basicInformationMap.put("RTFLED_AMT", "0.00 ");
		basicInformationMap.put("RTFLMT_AMT", "0.00 ");
		basicInformationMap.put("RTSOP_AMT", "0.00 ");
		basicInformationMap.put("RTFSA_AMT", "0.00 ");
		basicInformationMap.put("RTMT_AMT", "0.00 ");
		basicInformationMap.put("RTED_AMT", "0.00 ");
		// These three keys are read by insertData in the Gaushala check and output columns; the
		// Gaushala branch there overwrites the last two for LT accounts with a GSHL usage type.
		basicInformationMap.put("usage_type", "NA");
		basicInformationMap.put("Gaushala_Consumer", "N");
		basicInformationMap.put("GSHL_EFFECT_DT", " ");

		return basicInformationMap;

	}

	/**
	 * Method to fetch the register information of a meter configuration
	 */
	public WeakHashMap<String, Object> fetchRegistersInformation(MeterConfiguration_Id mtrConfigId) {
		// Walks every register of the configuration and records, per unit of measure, a Y flag,
		// the Register_Id, the register constant and the digit layout. It then chooses
		// unit_of_measure and register_constant_final. When two registers share a unit of measure,
		// the one iterated last wins. Any failure logs and returns the keys filled so far.
		logger.info("fetchRegistersInformation(" + mtrConfigId + ")");
		WeakHashMap<String, Object> registersInformationMap = new WeakHashMap<String, Object>();
		try {
			Boolean registerKVAH = false;
			Boolean registerKWH = false;
			Iterator<Register> registerIterator = mtrConfigId.getEntity().getRegisters()
					.iterator();
			Register meterRegister;
			while (registerIterator.hasNext()) {
				meterRegister = registerIterator.next();

				// Register ids are stored as Register_Id objects under SbmConstants keys;
				// fetchHiLowConsumption and the meter change methods cast them back and load the
				// register entities.
				if (meterRegister.getUnitOfMeasure().getId().getIdValue().trim().equals(SbmConstants.uomKWH)) {
					registersInformationMap.put("RKWH", "Y");
					registersInformationMap.put(SbmConstants.KWHRegId, meterRegister.getId());
					registersInformationMap.put("KWH_reg_constant",
							meterRegister.getRegisterConstant().toString());
					// Digits are written as left.right text: for example, a register with 6 digits
					// left and 2 right gives "6.2".
					registersInformationMap.put("RKWH_digits",
							(meterRegister.getNumberOfDigitsLeft().toString() + "."
									+ meterRegister.getNumberOfDigitsRight().toString()));
					registerKWH = true;
				}
				if (meterRegister.getUnitOfMeasure().getId().getIdValue().trim().equals(SbmConstants.uomKVAH)) {
					registersInformationMap.put("RKVAH", "Y");
					registersInformationMap.put(SbmConstants.KVAHRegId, meterRegister.getId());
					registersInformationMap.put("KVAH_reg_constant",
							meterRegister.getRegisterConstant().toString());
					registersInformationMap.put("RKVAH_digits",
							(meterRegister.getNumberOfDigitsLeft().toString() + "."
									+ meterRegister.getNumberOfDigitsRight().toString()));
					registerKVAH = true;
				}
				// KVA and KW registers only add their own flag, id, constant and digits; they
				// never set unit_of_measure or register_constant_final.
				if (meterRegister.getUnitOfMeasure().getId().getIdValue().trim().equals(SbmConstants.uomKVA)) {
					registersInformationMap.put("RVA", "Y");
					registersInformationMap.put(SbmConstants.KVARegId, meterRegister.getId());
					registersInformationMap.put("KVA_reg_constant",
							meterRegister.getRegisterConstant().toString());
					registersInformationMap.put("RVA_digits",
							(meterRegister.getNumberOfDigitsLeft().toString() + "."
									+ meterRegister.getNumberOfDigitsRight().toString()));
				}
				if (meterRegister.getUnitOfMeasure().getId().getIdValue().trim().equals(SbmConstants.uomKW)) {
					registersInformationMap.put("RKW", "Y");
					registersInformationMap.put(SbmConstants.KWRegId, meterRegister.getId());
					registersInformationMap.put("KW_reg_constant",
							meterRegister.getRegisterConstant().toString());
					registersInformationMap.put("RKW_digits",
							(meterRegister.getNumberOfDigitsLeft().toString() + "."
									+ meterRegister.getNumberOfDigitsRight().toString()));
				}

			}
			// A KVAH register takes precedence over a KWH register for the final unit of measure
			if (registerKVAH) {
				registersInformationMap.put("unit_of_measure", SbmConstants.uomKVAH);
				registersInformationMap.put("register_constant_final",
						registersInformationMap.get("KVAH_reg_constant"));
				return registersInformationMap;
			} else if (registerKWH) {
				// A configuration with neither a KVAH nor a KWH register gets no unit_of_measure,
				// and validateMapDetails then reports the missing unit of measure.
				registersInformationMap.put("unit_of_measure", SbmConstants.uomKWH);
				registersInformationMap.put("register_constant_final",
						registersInformationMap.get("KWH_reg_constant"));
			}
		} catch (Exception e) {
			logger.error("Exception from fetchRegistersInformation() Function for mtr_config_id: " + mtrConfigId
					+ " is " + e.getLocalizedMessage());
		}
		return registersInformationMap;
	}

	/*
	 * Function Name: fetchAverageReadDetails Purpose: Picks the reference
	 * meter read (last OK/last read, last frozen OK/AVG bill read or the SA's
	 * start read) and returns its reading date, reading type and KVAH/KWH
	 * readings
	 */
	public WeakHashMap<String, Object> fetchAverageReadDetails(
			MeterConfiguration_Id dCurrSAsMC_Id, ServicePoint dCurrSAsSP,
			Account dCurrSAsAccount_Id,
			String dNewlySelectedForZeroComsumption,
			MeterRead_Id bsegOKBillEndMrId,
			ServiceAgreement_Id dCurrPDsSA_Id) {

		// Chooses a reference meter read and returns its date, final read type and KVAH and KWH
		// readings. With flag N it uses the OK meter read from the meter read component, or else
		// the last meter read. With any other flag it uses the end read of the last frozen OK or
		// AV bill when a segment id is given and such a bill exists; otherwise it uses the start
		// meter read of the SA's service point.
		logger.info("fetchAverageReadDetails("
				+ new StringBuilder().append(dCurrSAsMC_Id).append(",")
						.append(dCurrSAsSP).append(",")
						.append(dCurrSAsAccount_Id).append(",")
						.append(dNewlySelectedForZeroComsumption).append(",")
						.append(bsegOKBillEndMrId).append(",")
						.append(dCurrPDsSA_Id).append(")"));
		Map<String, MeterRead_Id> getMap = new HashMap<String, MeterRead_Id>();
		CmMeterReadsBusinessComponant_Impl fetchBillSegMeterReadDateImpl = new CmMeterReadsBusinessComponant_Impl();
		WeakHashMap<String, Object> returnMap = null;
		Map<String, Object> getReadDetails = null;

		try {

			returnMap = new WeakHashMap<String, Object>();
			// The flag must not be null; a null value throws here, and the catch returns the empty
			// map created just above.
			if (dNewlySelectedForZeroComsumption.equals("N")) {
				getMap = fetchBillSegMeterReadDateImpl
						.getBillSegmentEndReadDateorInstallReadDownload(
								dCurrSAsMC_Id, dCurrSAsSP, dCurrSAsAccount_Id);
				// The key lookups use the CmMeterReadConstants names, which are the keys that
				// getBillSegmentEndReadDateorInstallReadDownload writes into the returned map.
				MeterRead_Id MeterRead = getMap
						.get(CmMeterReadConstants.OK_METER_READ_ID.toString());
				logger.info("Last OK  Meter Read is " + MeterRead);
				/*
				 * Logic for OK and Last Meter Read (Average)
				 */
				if (isNull(MeterRead)) {
					MeterRead = getMap
							.get(CmMeterReadConstants.LAST_METER_READ_ID
									.toString());
				}
				if (notNull(MeterRead)) {
					getReadDetails = fetchReadDetails(MeterRead);
				}
			} else {
				if (notNull(bsegOKBillEndMrId)) {
					HashMap<String, Object> fetchLastFrozenEnergyOKAVGBillDTTMMap = new HashMap<String, Object>();
					fetchLastFrozenEnergyOKAVGBillDTTMMap = fetchLastFrozenEnergyOKAVGBillDTTM(dCurrSAsAccount_Id
							.getId());
					// A null map from fetchLastFrozenEnergyOKAVGBillDTTM makes this get throw, and
					// the method then returns an empty map; an empty map falls through to the
					// start read.
					if (notNull(fetchLastFrozenEnergyOKAVGBillDTTMMap
							.get("OKAVG_END_READ_DTTM"))) {
						getReadDetails = fetchReadDetails(
								(MeterRead_Id) fetchLastFrozenEnergyOKAVGBillDTTMMap
										.get("OKAVG_END_MR_ID"));
						logger.info(" Case of MeterChange and having lastFrozenEnergyOKAVGBillDTTM: sending details of lastFrozenBsegMrId: "
								+ bsegOKBillEndMrId);

					} else {
						// Meter Read at Service Point Acitvation
						if (notNull(dCurrPDsSA_Id)) {
							// Takes the first SA/SP link the set yields and uses its start meter
							// read; an SA with no service point link makes next() throw, and the
							// catch returns an empty map.
							MeterRead_Id startMrId = dCurrPDsSA_Id.getEntity()
									.getServicePoints().asSet().iterator()
									.next().getStartMeterReadId();
							getReadDetails = fetchReadDetails(startMrId);
						}
						logger.info("Case of Provisional Bill and no OK/AVG Bill:  "
								+ bsegOKBillEndMrId);
					}
				} else {
					if (notNull(dCurrPDsSA_Id)) {
						MeterRead_Id startMrId = dCurrPDsSA_Id.getEntity()
								.getServicePoints().asSet().iterator().next()
								.getStartMeterReadId();

						getReadDetails = fetchReadDetails(startMrId);
					}
					logger.info("Case of New ServiceAgreement: sending details of startMrId: "
							+ bsegOKBillEndMrId);
				}
			}
			// If no reference read was found, getReadDetails is still null here, and the first get
			// throws into the catch, so the returned map is empty.
			returnMap
					.put("average_read_dttm",
							notNull(getReadDetails
									.get(SbmConstants.READINGDATE)) ? getReadDetails
									.get(SbmConstants.READINGDATE).toString()
									: "");
			returnMap.put("average_read_type_flg", notNull(
					getReadDetails.get(SbmConstants.READINGTYPEFINAL)) ? getReadDetails
					.get(SbmConstants.READINGTYPEFINAL) : "");
			returnMap.put("average_reg_reading_KVAH",
					checkNullReturn(getReadDetails
							.get(SbmConstants.KVAHREADING)));
			// The KWH reading is rounded to 3 places half up: for example, 1234.5678 becomes
			// 1234.568. A read without a KWH register makes the cast value null and throws after
			// the first three keys are set.
			returnMap.put(
					"average_reg_reading_KWH",
					checkNullReturn(((BigDecimal) getReadDetails
							.get(SbmConstants.KWHREADING)).setScale(3,
							BigDecimal.ROUND_HALF_UP)));

		} catch (Exception e) {
			logger.error("Error from fetchAverageReadDetails Function for acct_id "
					+ dCurrSAsAccount_Id.getId()
					+ " is "
					+ e.getLocalizedMessage());

		}

		return returnMap;
	}

	/*
	 * Function Name: getAccountIds Purpose: Returns the ids of all accounts
	 * belonging to the given bill cycle
	 */
	public ArrayList<Account_Id> getAccountIds(BillCycle_Id billCycleId) {
		// Returns the ids of all accounts whose bill cycle matches; a failure logs and gives an
		// empty list, since addAll runs only once the query succeeds.
		ArrayList<Account_Id> accountslist = new ArrayList<Account_Id>();
		StringBuffer getAccountQuery = new StringBuffer();

		getAccountQuery.append("From Account acc where acc.billCycleId = :billcyclecode");

		try {
			Query<Account_Id> getaccounts = createQuery(getAccountQuery
					.toString());

			// Bind
			getaccounts.bindId("billcyclecode",
					billCycleId);
			getaccounts.addResult("AccountId", "acc.id");

			accountslist.addAll(getaccounts.list());
		} catch (Exception e) {
			logger.error("Error from getAccountIds Method: "
					+ e.getLocalizedMessage());
		}

		return accountslist;
	}

	/*
	 * Function Name: fetchSADetails Purpose: Given Account Id and the previous
	 * bill end date, the function finds the active master electric Service
	 * Agreement and returns its id, start date, sub-category, reconnection
	 * characteristics, contract term values, solar rebate dates and first bill
	 * flag
	 */
	public WeakHashMap<String, Object> fetchSADetails(Account_Id account_Id,
			Date dPreviousBillEnddate) {
		// Finds the account's active master electric SA and gathers its start date, sub-category,
		// reconnection and retro-count characteristics, load, meter rent and service rent contract
		// terms, solar rebate dates and first-bill flag. Without a matching SA, only an exception
		// key is set. A failure in any step returns the keys filled so far.
		logger.info("fetchSADetails(" + new StringBuilder().append(account_Id)
				.append(",").append(dPreviousBillEnddate).append(")"));
		/*
		 * ** MAIN OBJECTIVE: MASTER_SA_1. Get the Start Date for the Master SA.
		 * SUBSTEPS 1. Get the Master SA id 2. Get the master SA's start date
		 */
		/*****
		 * Map to be populated by Charactistics Type by their data type
		 *******/
		WeakHashMap<String, String> charToBeFetchedMap = new WeakHashMap<String, String>();
		// Maps SA characteristic types to output keys for fetchDataFromSaReconChar, which keeps
		// the reconnection values only when they became effective after the previous bill end
		// date.
		charToBeFetchedMap.put(SbmConstants.reconnectionDaysCharTypeSA,
				"reconn_days"); // ,reconnection days
		charToBeFetchedMap.put(SbmConstants.reconnectionFlagCharTypeSA,
				"reconn_flag"); // ,reconnection flag
		charToBeFetchedMap.put(SbmConstants.retroCountCheckFlgCharTypeSA,
				"retroCount_flag"); // ,retroCount_flag
		/********* All Parameters END **************/

		ServiceAgreement_Id saId;
		WeakHashMap<String, Object> fetchSADetailsMap = new WeakHashMap<String, Object>();

		StringBuffer fetchSADetailsQuery = new StringBuffer();
		// Selects SAs with status 20, an SA type of service type E and a MASTERSA characteristic,
		// joined to their rate schedule history; ordering by the history's effective date
		// descending makes the first row carry the latest rate schedule code.
		fetchSADetailsQuery
				.append("Select sa.SA_ID, sa.START_DT, his.rs_cd, his.effdt   ");
		fetchSADetailsQuery
				.append("from cisadm.ci_sa sa, cisadm.ci_sa_char ch, cisadm.ci_sa_type t, cisadm.ci_sa_rs_hist his ");
		fetchSADetailsQuery.append("where ");
		fetchSADetailsQuery.append("1=1 ");
		fetchSADetailsQuery.append("and his.sa_id=sa.sa_id ");
		fetchSADetailsQuery.append("and t.svc_type_cd='E' ");
		fetchSADetailsQuery.append("and t.sa_type_cd=sa.sa_type_cd ");
		fetchSADetailsQuery.append("and ch.char_type_cd='MASTERSA' ");
		fetchSADetailsQuery.append("and sa.sa_id=ch.sa_id ");
		fetchSADetailsQuery.append("and sa.sa_status_flg='20' ");
		fetchSADetailsQuery.append("and sa.acct_id = :accountId ");
		fetchSADetailsQuery.append("order by his.effdt desc ");

		PreparedStatement preparedStatement = createPreparedStatement(fetchSADetailsQuery
				.toString());

		try {

			preparedStatement.bindId("accountId", account_Id);
			SQLResultRow row = preparedStatement.firstRow();

			if (notNull(row)) {
				saId = new ServiceAgreement_Id(row.get("SA_ID")
						.toString());
				// The id is stored as a ServiceAgreement_Id object under the key that
				// validateMapDetails and fetchHiLowConsumption read.
				fetchSADetailsMap.put(SbmConstants.MasterServiceAgreementId,
						saId);
				// START_DT text is parsed with the yyyy-MM-dd pattern and rewritten as dd/MM/yyyy
				// for the extract row.
				fetchSADetailsMap.put(
						"master_start_dt",
						convertDate("yyyy-MM-dd", "dd/MM/yyyy",
								row.get("START_DT").toString()));
				// The trimmed rate schedule code of the latest history row gives the sub-category
				// after fetchSubCategorySA removes a trailing T.
				fetchSADetailsMap.put(
						"master_sub_category",
						fetchSubCategorySA(row.get("RS_CD").toString().trim()));

				// Fetching Reconnectio days, Reconnection Flag,
				// Retro-Count_check flag
				fetchSADetailsMap.putAll(fetchDataFromSaReconChar(saId,
						charToBeFetchedMap, dPreviousBillEnddate));
				// Fetching KW Values
				fetchSADetailsMap.putAll(fetchSAContTermDetails(saId,
						new BillFactor_Id("KW"), dPreviousBillEnddate));
				// Fetching Meter Rent
				fetchSADetailsMap.putAll(fetchSAContTermDetails(saId,
						new BillFactor_Id("MTRRNT"), dPreviousBillEnddate));
				// Fetching Service Rent
				fetchSADetailsMap.putAll(fetchSAContTermDetails(saId,
						new BillFactor_Id("SRVCRNT"), dPreviousBillEnddate));

				// Fetching Solar Rebate Date
				fetchSADetailsMap
						.put("solar_rebate_start_date",
								validateDt(fetchSolarRebateDate("START_DT",
										new BillFactor_Id("SLWHCP"), saId)));
				fetchSADetailsMap
						.put("solar_rebate_end_date",
								validateDt(fetchSolarRebateDate("END_DT",
										new BillFactor_Id("SLWHCP"), saId)));

				// first_bill
				fetchSADetailsMap.put("first_bill",
						checkFirstBill(account_Id, saId));

			} else {
				// The master SA key stays absent in this case, so validateMapDetails reports a
				// missing master SA for a non-final bill.
				fetchSADetailsMap.put("exception",
						"No Result found in fetchSADetailsQuery");
				logger.error("No Result found from fetchSADetailsQuery  for acct_id = "
						+ account_Id);
			}

		} catch (Exception e) {
			logger.error("Exception from fetchSADetails() Function: "
					+ e.getLocalizedMessage() + "++++ For Acct_id: "
					+ account_Id);
			return fetchSADetailsMap;
		} finally {
			if (notNull(preparedStatement))
				preparedStatement.close();
		}
		return fetchSADetailsMap;

	}

	/*
	 * Function Name: fetchSolarRebateDate Purpose: For a given Billfactor and
	 * SA, returns the latest contract term start or end date (as dd/MM/yyyy),
	 * or " " if none is found
	 */
	public String fetchSolarRebateDate(String dateType,
			BillFactor_Id billFactorId, ServiceAgreement_Id saId) {
		// Returns the start or end date, as dd/MM/yyyy, of the SA's contract term for one bill
		// factor. START_DT orders the terms by start date descending; any other value orders them
		// by end date descending, and the first row wins. No term, or a failure, gives a single
		// space.
		logger.info("fetchSolarRebateDate(" + new StringBuilder().append(dateType)
				.append(",").append(billFactorId).append(",").append(saId)
				.append(")"));
		try {
			StringBuffer fetchSolarRebateDateQuery = new StringBuffer();
			fetchSolarRebateDateQuery
					.append("From ServiceAgreementContractTerm  cont");
			fetchSolarRebateDateQuery
					.append(" where cont.id.billFactor = :billFactor ");
			fetchSolarRebateDateQuery
					.append(" and cont.id.serviceAgreement = :saId");

			Query<QueryResultRow> extractDetails = createQuery(fetchSolarRebateDateQuery
					.toString());
			// QueryBuilder
			extractDetails.bindId("saId", saId);
			extractDetails.bindId("billFactor", billFactorId);

			// Results
			extractDetails.addResult("startDate", "cont.id.startDate");
			extractDetails.addResult("endDate", "cont.endDate");
			extractDetails.addResult("value", "cont.value");

			if (dateType.equals("START_DT")) {
				extractDetails.orderBy("startDate", -1);
			} else {
				extractDetails.orderBy("endDate", -1);
			}
			QueryResultRow row = extractDetails.firstRow();
			if (notNull(row)) {
				if (dateType.equals("START_DT"))
					return convertDate("yyyy-MM-dd", "dd/MM/yyyy",
							row.getDate("startDate").toString());
				else
					return convertDate("yyyy-MM-dd", "dd/MM/yyyy",
							row.getDate("endDate").toString());
			}
		} catch (Exception e) {
			logger.error("Exception from fetchSolarRebateDate Function for sa_id: "
					+ saId + " Exception is: " + e.getLocalizedMessage());
		}
		return " ";
	}

	/*
	 * 
	 * Function Name: fetchSAContTermDetails Purpose: Given SA Id, Bill Factor
	 * and Bill Segment End Date, the function reads the SA's contract terms
	 * for that bill factor and returns the latest value together with the
	 * value pro-rated over the remaining older terms
	 */

	public WeakHashMap<String, String> fetchSAContTermDetails(
			ServiceAgreement_Id saId, BillFactor_Id billFactorId,
			Date bsegEndDate) {
		// Splits an SA's contract terms for one bill factor into the current value and a
		// day-weighted value of the older terms. Only terms ending after bsegEndDate are read,
		// when it is given, newest start first. The first row gives the current value; each later
		// row contributes value times the days it is effective. For example, a current value of 5,
		// then a term of 3 over 90 days and a term of 4 over 30 days, gives load 5 and a pro-rated
		// value of (270 + 120) / 120 = 3.25.
		BigDecimal load = BigDecimal.ZERO;
		BigDecimal proRatedLoad = BigDecimal.ZERO;
		logger.info("fetchSAContTermDetails("
				+ new StringBuilder().append(saId).append(",")
						.append(billFactorId).append(",")
						.append(bsegEndDate).append(")"));
		WeakHashMap<String, String> fetchLoadDetailsSA = new WeakHashMap<String, String>();
		try {
			StringBuffer fetchLoadDetailsQuery = new StringBuffer();
			fetchLoadDetailsQuery
					.append("From ServiceAgreementContractTerm  cont");
			fetchLoadDetailsQuery
					.append(" where cont.id.billFactor = :billFactor ");
			fetchLoadDetailsQuery
					.append(" and cont.id.serviceAgreement = :saId");
			// The end date condition and its bind are both added only when bsegEndDate is given,
			// so the query text and its parameters stay in step.
			if (notNull(bsegEndDate)) {
				fetchLoadDetailsQuery
						.append(" and cont.endDate > :bsegEndDate ");
			}

			Query<QueryResultRow> extractLoadDetails = createQuery(fetchLoadDetailsQuery
					.toString());
			// QueryBuilder
			extractLoadDetails.bindId("saId", saId);
			extractLoadDetails.bindId("billFactor", billFactorId);
			if (notNull(bsegEndDate)) {
				extractLoadDetails.bindDate("bsegEndDate", bsegEndDate);
			}
			// Results
			extractLoadDetails.addResult("startDate", "cont.id.startDate");
			extractLoadDetails.addResult("endDate", "cont.endDate");
			extractLoadDetails.addResult("value", "cont.value");
			extractLoadDetails.orderBy("startDate", -1);

			Iterator<QueryResultRow> resultList = extractLoadDetails.list()
					.iterator();

			// Logic to calculate the pro-rated Load Value over Billed Period
			if (notNull(resultList)) {
				long counter = 0l;
				long totalNumberOfDays = 0;
				BigDecimal totalLoad = BigDecimal.ZERO;
				while (resultList.hasNext()) {
					counter = counter + 1;
					QueryResultRow queryResultRow = resultList
							.next();
					// Each term value is read as text and parsed into a BigDecimal; the first
					// row's value becomes the current load.
					BigDecimal retrievedLoad = new BigDecimal(queryResultRow
							.get("value").toString().trim());
					Date startDate = queryResultRow.getDate("startDate");
					Date endDate = queryResultRow.getDate("endDate");
					// A term that started before bsegEndDate is counted from the day after it. For
					// example, a term starting 10 days before that end and ending 20 days after it
					// counts 20 days.
					if (notNull(bsegEndDate)
							&& startDate.isBefore(bsegEndDate)) {
						startDate = bsegEndDate.addDays(1);

					}
					if (counter == 1) {
						load = retrievedLoad;
					} else {
						// difference plus one counts both end days: a term from day 1 to day 30
						// gives 30.
						long dPeriod = endDate.difference(startDate)
								.getTotalDays() + 1;
						totalNumberOfDays = totalNumberOfDays + dPeriod;

						// multiplying the retrieved Load with number of days
						// for which it is effective
						BigDecimal loadInPeriod = new BigDecimal(dPeriod)
								.multiply(retrievedLoad);
						totalLoad = totalLoad.add(loadInPeriod);
					}
				}
				// With only one term, the pro-rated value stays zero, so previous_load becomes
				// 0.0000 for the KW factor.
				if (counter > 1)
					proRatedLoad = totalLoad.divide(new BigDecimal(
							totalNumberOfDays));
				logger.info("BillFactor value is ||"
						+ billFactorId.getIdValue().toString() + "|| Constant is ||"
						+ "KW");
				// Each recognised bill factor writes its own keys and returns; the method is
				// called once per factor, and fetchSADetails merges the results.
				if (billFactorId.getIdValue().trim()
						.equals("KW".toString())) {

					fetchLoadDetailsSA.put(
							"previous_load",
							proRatedLoad.setScale(4, BigDecimal.ROUND_CEILING)
									.toString());
					// For KW, the effective-days key is always "0", while the rent factors write
					// the actual day total.
					fetchLoadDetailsSA
							.put("previous_eff_load_days",
									"0");
					logger.info("Rechecking the value passed against the key 'dPreviousEffecLoadDays' : "
							+ fetchLoadDetailsSA
									.get("previous_eff_load_days"));

					fetchLoadDetailsSA.put("load", load
							.setScale(3, BigDecimal.ROUND_CEILING).toString());

					return fetchLoadDetailsSA;
				} else if (billFactorId.getIdValue().trim()
						.equals("SRVCRNT")) {

					// Service rent keeps the pro-rated value unscaled, but rounds the current
					// value up to 2 places with ROUND_CEILING: for example, 12.341 becomes 12.35.
					fetchLoadDetailsSA.put(
							"previous_service_rent",
							proRatedLoad
									.toString());
					fetchLoadDetailsSA.put(
							"previous_eff_service_rent_days",
							String.valueOf(totalNumberOfDays));

					fetchLoadDetailsSA.put("service_rent",
							load.setScale(
									2, BigDecimal.ROUND_CEILING)
									.toString());

					return fetchLoadDetailsSA;
				} else if (billFactorId.getIdValue().trim()
						.equals("MTRRNT")) {

					// Meter rent writes both values without rescaling.
					fetchLoadDetailsSA.put(
							"previous_meter_rent",
							proRatedLoad.toString());
					fetchLoadDetailsSA.put(
							"previous_eff_meter_rent_days",
							String.valueOf(totalNumberOfDays));

					fetchLoadDetailsSA.put("meter_rent",
							load.toString());

					return fetchLoadDetailsSA;
				} else {
					logger.info("Bill Factor not Applicable");
					return fetchLoadDetailsSA;
				}
			} else {
				logger.error("Fetched Null from fetchLoadDetails for sa_id: "
						+ saId.getIdValue());
				return null;
			}

		} catch (Exception e) {
			logger.error("Error from fetchLoadDetails  : "
					+ e.getLocalizedMessage() + " for sa_id = "
					+ saId.getIdValue());
			// null is returned on failure, so callers that pass the result to putAll end in their
			// own catch.
			return null;
		}
	}

	/**
	 * Method Name: fetchSubCategorySA Description: This Method extracts the
	 * Sub-Category from SA RS Cd returns the same.
	 * 
	 * Arguments: String rsCd - SA RS Code
	 * 
	 * Return: String
	 */
	public String fetchSubCategorySA(String rsCd) {
		// Strips one trailing T, in either case, from a rate schedule code to give the
		// sub-category: for example, ABT becomes AB and AB stays AB. A null code throws into the
		// catch and gives an empty string.
		String newrsCd = rsCd;
		try {
			if (rsCd.toUpperCase().endsWith("T")) {
				// YL-RT
				newrsCd = rsCd.substring(0, rsCd.length() - 1);
			}

			logger.info("Old RS Cd is " + rsCd + " New Rs Cd is " + newrsCd);
			return newrsCd;
		} catch (Exception e) {
			logger.error("Exception from fetchSubCategorySA for rsCd: " + rsCd
					+ " Exception is :: " + e.getLocalizedMessage());
		}
		return "";
	}

	/** To fetch latest characteristic value from a characteristic table
	 * tableName = (ci_acct_char or ci_prem_char), 
	 * charTypeCd = characteristic type code, 
	 * columnName = (acct_id or prem_id), 
	 * Id = (Account Id or Premise Id), 
	 * charType (PredefinedValue reads char_val, anything else adhoc_char_val)
	 * @param tableName
	 * @param charTypeCd
	 * @param columnName
	 * @param Id
	 * @param charType
	 * @return
	 */
	public String fetchLatestCharType(String tableName, String charTypeCd, String columnName, String Id,
			String charType) {
		// Reads the latest characteristic value, by effective date, for one characteristic type
		// and one owner id, using an inner query ordered by effdt descending and rownum=1. The
		// table and column names are pasted into the SQL text, so they must be exact names; only
		// the id and the type code are bind parameters.
		logger.info("fetchLatestCharType(" + tableName + "," + charTypeCd + "," + columnName + "," + Id + "," + charType
				+ ")");
		StringBuffer fetchLatestCharTypeQuery = new StringBuffer();
		if (charType.equals(charTypePredefinedValue)) {
			fetchLatestCharTypeQuery.append("Select CHAR_VAL from (Select ch.char_val CHAR_VAL from ");
		} else {
			fetchLatestCharTypeQuery.append("Select CHAR_VAL from (Select ch.adhoc_char_val CHAR_VAL from ");
		}
		fetchLatestCharTypeQuery.append(tableName + " ");
		fetchLatestCharTypeQuery.append(" ch where ch.char_type_cd=:charTypeCd ");
		fetchLatestCharTypeQuery.append(" and ch." + columnName + " = :id ");
		fetchLatestCharTypeQuery.append(" order by ch.effdt desc) where rownum=1 ");
		PreparedStatement preparedStatement = createPreparedStatement(fetchLatestCharTypeQuery.toString());
		try {
			// The id is bound only for the account and premise characteristic tables; for any
			// other table name the :id parameter is left unbound and the statement fails into the
			// catch, which returns null.
			if (tableName.equals("ci_acct_char")) {
				preparedStatement.bindId("id", new Account_Id(Id));
			}
			if (tableName.equals("ci_prem_char")) {
				preparedStatement.bindId("id", new Premise_Id(Id));
			}
			preparedStatement.bindId("charTypeCd", new CharacteristicType_Id(charTypeCd));
			SQLResultRow row = preparedStatement.firstRow();
			// No characteristic of that type gives null after logging; so does any failure.
			if (!notNull(row)) {
				logger.error("No Result found from fetchLatestCharTypeQuery  for  " + columnName + " = " + Id
						+ " For charTypeCd = " + charTypeCd);
				return null;
			}
			return row.get("CHAR_VAL").toString();

		} catch (Exception e) {
			logger.error("Exception from fetchLatestCharType() Function: " + e.getLocalizedMessage() + "++++ for  "
					+ columnName + " = " + Id + " For charTypeCd = " + charTypeCd);
			return null;
		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}
	}

	/**
	 * Collects account characteristics and core account fields, then per-day consumption and the
	 * ACD amount to charge or refund. The whole body is in one try, so a failure keeps the keys
	 * set before it.
	 */
	public WeakHashMap<String, Object> fetchAccountDetails(Account_Id accountId) {
		WeakHashMap<String, Object> fetchAccountDetailsMap = new WeakHashMap<String, Object>();
		try {
			// The women_rebate and pay_by_cash keys here come from account characteristics, and
			// putAll into a caller's map replaces the defaults of the same names.
			WeakHashMap<String, String> charToBeFetchedMap = new WeakHashMap<String, String>();
			charToBeFetchedMap.put(SbmConstants.connectionTypeCharTypeAccount, "connection_type");
			charToBeFetchedMap.put(SbmConstants.womanRebateCharTypeAccount, "women_rebate");
			charToBeFetchedMap.put(SbmConstants.meterReadSequenceNumberCharTypeAccount, "meter_read_seq_no");
			charToBeFetchedMap.put(SbmConstants.lastChequeDishonoredCharTypeAccount, "pay_by_cash");
			charToBeFetchedMap.put(SbmConstants.expiryDateforTemporaryConnectionCharTypeAccount, "expiry_date_tc");
			charToBeFetchedMap.put(SbmConstants.extensionforTemporaryConnectionCharTypeAccount, "ext_date_tc");
			fetchAccountDetailsMap.putAll(fetchDataFromAcctChar(accountId, charToBeFetchedMap));
			// Each field re-reads the account entity through the id; the bill cycle, mailing
			// premise, division and customer class must be set, or the first missing one throws
			// into the catch.
			fetchAccountDetailsMap.put("acct_id", accountId.getEntity().getId().getIdValue());
			fetchAccountDetailsMap.put("bill_cyc_cd",
					accountId.getEntity().getBillCycleId().getIdValue());
			fetchAccountDetailsMap.put("prem_id", accountId.getEntity().getMailingPremiseId().getIdValue());
			fetchAccountDetailsMap.put("cis_division", accountId.getEntity().getDivisionId().getIdValue());
			fetchAccountDetailsMap.put("consumer_category",
					accountId.getEntity().getCustomerClass().getId().getIdValue());
			// Set-up date text is converted from yyyy-MM-dd to dd/MM/yyyy; unparseable text gives
			// an empty string.
			fetchAccountDetailsMap.put("connection_start_date",
					convertDate("yyyy-MM-dd", "dd/MM/yyyy", accountId.getEntity().getSetUpDate().toString()));
			// Removes the NC_ prefix from the connection type: for example, NC_ABC becomes ABC.
			if (notNull(fetchAccountDetailsMap.get("connection_type"))) {
				fetchAccountDetailsMap.put("connection_type",
						fetchAccountDetailsMap.get("connection_type").toString().replace("NC_", ""));
			}
			/*
			 * * Fetching Per Day Consumption
			 */
			Map<String, String> map = getPerDayConsump(accountId);
			String excFlg = map.get("excFlg");
			// Per-day consumption is added only when excFlg is N. A missing perDayConsmp throws,
			// and the catch leaves the map partly filled.
			if (notNull(excFlg) && "N".equalsIgnoreCase(excFlg.trim())) {
				fetchAccountDetailsMap.put("Per_Day_Consmp", map.get("perDayConsmp").trim());
				logger.info(" Account's Per day Consumption Added Successfully with value = "
						+ map.get("perDayConsmp").trim());
			}
			/*
			 * * GET ACDE to be Charged/ Refunded
			 */
			Map<String, String> tobeChargedAmnt = getACDEtobeCharged(accountId);
			// The comparison is with the exact text 0, which getACDEtobeCharged writes only when
			// its function returns no rows; a returned zero amount is formatted as 0.00 and is
			// taken as the charge. A map without adjAmnt, as after a failed lookup, makes trim
			// throw into the catch.
			if (!tobeChargedAmnt.get("adjAmnt").trim().equalsIgnoreCase("0")) {
				fetchAccountDetailsMap.put("ACD_E_Charged", tobeChargedAmnt.get("adjAmnt").trim());
				logger.info("ACDEtobeCharged = " + tobeChargedAmnt.get("adjAmnt").trim());
			} else {
				// The refund lookup runs only when no charge came back, so ACD_E_Charged holds
				// either a charge, a negated refund instalment or 0.
				Map<String, String> tobeRefundAmnt = getACDEtobeRefund(accountId);
				if (!tobeRefundAmnt.get("adjAmnt").trim().equalsIgnoreCase("0")) {
					fetchAccountDetailsMap.put("ACD_E_Charged", tobeRefundAmnt.get("adjAmnt").trim());
					logger.info("ACDEtobeRefund = " + tobeRefundAmnt.get("adjAmnt").trim());
				} else {
					fetchAccountDetailsMap.put("ACD_E_Charged", "0");
					logger.info("ACDEtobeCharged/Refund = " + "0");
				}
			}
		} catch (Exception e) {
			logger.error("Error from fetchAccountDetails for accountId " + accountId + " exception is "
					+ e.getLocalizedMessage());
		}
		return fetchAccountDetailsMap;
	}

	public WeakHashMap<String, String> fetchPremiseDetails(Premise_Id premiseId) {
		// Gathers premise characteristics, the solar rebate derived from the water heating
		// capacity, and the split mailing address. Each helper catches its own failures, so this
		// method returns whatever they produced.
		logger.info("fetchPremiseDetails(" + premiseId + ")");
		WeakHashMap<String, String> fetchPremiseDetailsMap = new WeakHashMap<String, String>();
		WeakHashMap<String, String> charToBeFetchedMap = new WeakHashMap<String, String>();
		charToBeFetchedMap.put(SbmConstants.usageTypeCharTypePremise, "usage_type");
		charToBeFetchedMap.put(SbmConstants.locationTypeCharTypePremise, "location_type");
		charToBeFetchedMap.put(SbmConstants.solarRebateCharTypePremise, "solar_rebate_applicable");
		charToBeFetchedMap.put(SbmConstants.consumerOwnedMeterCharTypePremise, "consumer_owned_meter");
		charToBeFetchedMap.put(SbmConstants.governmentFlagCharTypePremise, "government_flag");
		charToBeFetchedMap.put(SbmConstants.consumerOwnedCapacitorCharTypePremise, "consumer_owned_capacitor");
		charToBeFetchedMap.put(SbmConstants.serviceRentApplicableCharTypePremise, "service_rent_applicable");
		charToBeFetchedMap.put(SbmConstants.numberOfFlatsPerDwellingUnitsCharTypePremise,
				"no_of_flats_per_dwelling_units");
		charToBeFetchedMap.put(SbmConstants.capacitorInstallationStatusCharTypePremise,
				"capacitor_installation_status");
		charToBeFetchedMap.put(SbmConstants.solarWaterHeatingCapCharTypePremise, "solar_water_heating_capacity");
		charToBeFetchedMap.put(SbmConstants.noOfPlugPointsIrrigationCharTypePremise,
				"np_of_plug_points_irrigation");
		fetchPremiseDetailsMap.putAll(fetchDataFromPremiseChar(premiseId, charToBeFetchedMap));
		// The capacity is read from the map just filled; a premise without that characteristic
		// gives an empty solar_lpd.
		fetchPremiseDetailsMap.put("solar_lpd",
				fetchSolarWaterRebate(fetchPremiseDetailsMap.get("solar_water_heating_capacity")));
		fetchPremiseDetailsMap.putAll(fetchAddressDetails(premiseId));
		return fetchPremiseDetailsMap;
	}

	/** To fetch Solar Water Rebate
	 * 
	 * @param solarWaterHeatingCapacity
	 * @return
	 */
	public String fetchSolarWaterRebate(String solarWaterHeatingCapacity) {
		// Multiplies an integer capacity by 100: for example, 3 becomes "300". Blank input, or
		// text that is not an integer such as 2.5, gives an empty string.
		logger.info("fetchSolarWaterRebate(" + solarWaterHeatingCapacity + ")");
		if (notNull(solarWaterHeatingCapacity) && notBlank(solarWaterHeatingCapacity)) {
			try {
				return String.valueOf(Integer.valueOf(solarWaterHeatingCapacity.trim()).intValue() * 100);
			} catch (Exception e) {
				logger.error("Error from fetchSolarWaterRebate Function Input is:  " + solarWaterHeatingCapacity
						+ " Error is: " + e.getLocalizedMessage());
				return "";
			}
		}
		return "";
	}

	/**
	 * To fetch Address Details
	 * 
	 * @param premiseId
	 * 
	 * @return
	 */
	public WeakHashMap<String, String> fetchAddressDetails(Premise_Id premiseId) {
		// Joins the four premise address lines with spaces, replaces commas with spaces because
		// the extract row is comma-separated, and cuts the result into up to five 36-character
		// fields. Text beyond 180 characters is dropped. City and postal code lose their commas
		// entirely. Any failure, such as a null address line, leaves only the keys filled before
		// it.
		WeakHashMap<String, String> fetchAddressDetailsMap = new WeakHashMap<String, String>();
		try {
			Premise premise = premiseId.getEntity();
			StringBuffer address = new StringBuffer();
			// CheckNullInsert trims each line and turns a blank line into an empty string, but the
			// separator spaces are still added, so the joined text is never empty.
			address.append(CheckNullInsert(premise.getAddress1().toString().replace(",", " ")));
			address.append(" " + CheckNullInsert(premise.getAddress2().toString().replace(",", " ")));
			address.append(" " + CheckNullInsert(premise.getAddress3().toString().replace(",", " ")));
			address.append(" " + CheckNullInsert(premise.getAddress4().toString().replace(",", " ")));
			if (address.length() > 0) {
				if (address.length() <= 36) {
					fetchAddressDetailsMap.put("address1", address.toString());
				}
				// For example, 80 characters give address1 from 0 to 35, address2 from 36 to 71
				// and address3 from 72 to 79; each range check uses the total length.
				if (address.length() > 36 && address.length() <= 72) {
					fetchAddressDetailsMap.put("address1", address.toString().substring(0, 36));
					fetchAddressDetailsMap.put("address2", address.toString().substring(36, address.length()));
				}
				if (address.length() > 72 && address.length() <= 108) {
					fetchAddressDetailsMap.put("address1", address.toString().substring(0, 36));
					fetchAddressDetailsMap.put("address2", address.toString().substring(36, 72));
					fetchAddressDetailsMap.put("address3", address.toString().substring(72, address.length()));
				}
				if (address.length() > 108 && address.length() <= 144) {
					fetchAddressDetailsMap.put("address1", address.toString().substring(0, 36));
					fetchAddressDetailsMap.put("address2", address.toString().substring(36, 72));
					fetchAddressDetailsMap.put("address3", address.toString().substring(72, 108));
					fetchAddressDetailsMap.put("address4", address.toString().substring(108, address.length()));
				}
				// Above 144 characters, address5 takes characters 144 up to at most 179, so at
				// most 180 characters survive.
				if (address.length() > 144) {
					fetchAddressDetailsMap.put("address1", address.toString().substring(0, 36));
					fetchAddressDetailsMap.put("address2", address.toString().substring(36, 72));
					fetchAddressDetailsMap.put("address3", address.toString().substring(72, 108));
					fetchAddressDetailsMap.put("address4", address.toString().substring(108, 144));
					if (address.length() <= 180) {
						fetchAddressDetailsMap.put("address5", address.toString().substring(144, address.length()));
					} else {
						fetchAddressDetailsMap.put("address5", address.toString().substring(144, 180));
					}
				}
			}
			fetchAddressDetailsMap.put("city", premise.getCity().toString().replace(",", ""));
			fetchAddressDetailsMap.put("postal", premise.getPostal().toString().replace(",", ""));
		} catch (Exception e1) {
			logger.error("Error from fetchAddressDetails Functions  for prem_id = " + premiseId.getIdValue());
		}
		return fetchAddressDetailsMap;
	}

	/** To fetch the latest Init Binder Process with the given status
	 * 
	 * @param billCycleCode
	 * @param status
	 * @return
	 */
	public CmInitialBindersProcess fetchLatInitBinderProcess(BillCycle_Id billCycleCode, String status) {
		// Returns the most recently created initial binder process for the bill cycle with the
		// given alias status, or null when none matches or the query fails.
		logger.info("fetchLatInitBinderProcess(" + billCycleCode + "," + status + ")");
		StringBuffer query = new StringBuffer();
		try {
			query.append("From CmInitialBindersProcess  p");
			query.append(" where p.binderID = :billCycleCode");
			query.append(" and p.aliasStatusDescr = :status");
			Query<QueryResultRow> extractRows = createQuery(query.toString());
			// The bill cycle is loaded through its entity and its id re-read, so an unknown bill
			// cycle code throws here and ends in the null return.
			extractRows.bindId("billCycleCode", billCycleCode.getEntity().getId());
			extractRows.bindStringProperty("status", CmInitialBindersProcess.properties.aliasStatusDescr, status);
			extractRows.addResult("creationDateTime", "p.creationDateTime");
			extractRows.addResult("id", "p.id");
			extractRows.orderBy("creationDateTime", -1);
			return ((CmInitialBindersProcess_Id) extractRows.firstRow().get("id")).getEntity();
		} catch (Exception e) {
			logger.error("Error from fetchInitBinderProcess  : " + e.getLocalizedMessage() + " for bill_cyc_cd = "
					+ billCycleCode + " and Status: " + status);
			return null;
		}
	}

	/** To fetch Total Records Extracted
	 * @param billCycleCode
	 * @param maxRecords
	 * @param extractionType
	 * @param grpCd
	 * @param sdoId
	 * @param reExtractionSwitch
	 * @return
	 */
	public Integer getTotalRecords(BillCycle_Id billCycleCode, Integer maxRecords, String extractionType,
			String grpCd, String sdoId, String reExtractionSwitch) {
		// Counts extract rows for one SDO that are ready to download, flag C for re-extraction and
		// S otherwise. The count is filtered by bill cycle for BINDER extraction and by group code
		// for any other type. The result is capped at maxRecords: for example, a cap of 500 with
		// 120 rows returns 120, and a cap of 100 returns 100. A failure returns null.
		logger.info("getTotalRecords(" + billCycleCode + "," + maxRecords + "," + extractionType + "," + grpCd + ","
				+ sdoId + "," + reExtractionSwitch + ")");
		StringBuffer query = new StringBuffer();
		Integer countExtractedRecords = 0;
		// The same branch test picks the WHERE clause here and the binding below, so the bound
		// parameter always matches the placeholder in the query text.
		if (extractionType.equals("BINDER")) {
			query.append(" Select count(1) COUNT from cm_sbm_extr extr where  ");
			if (reExtractionSwitch.equals("Y")) {
				query.append(" extr.sbm_extr_flg='C' ");
			} else {
				query.append(" extr.sbm_extr_flg='S' ");
			}
			query.append(" and bill_cyc_cd = ");
			query.append(" :billCycleCode ");
			query.append(" and extr.sdo_id = ");
			query.append(" :sdoId ");
		} else {
			query.append(" Select count(1) COUNT  from cm_sbm_extr extr where ");
			if (reExtractionSwitch.equals("Y")) {
				query.append(" extr.sbm_extr_flg='C' ");
			} else {
				query.append(" extr.sbm_extr_flg='S' ");
			}
			query.append(" and grp_cd = ");
			query.append(" :grpCd ");
			query.append(" and extr.sdo_id = ");
			query.append(" :sdoId ");
		}
		PreparedStatement preparedStatement = createPreparedStatement(query.toString());
		try {
			if (extractionType.equals("BINDER")) {
				preparedStatement.bindId("billCycleCode", billCycleCode);
			} else {
				preparedStatement.bindString("grpCd", grpCd, null);
			}
			preparedStatement.bindString("sdoId", sdoId, null);
			SQLResultRow row = preparedStatement.firstRow();
			countExtractedRecords = Integer.parseInt(row.get("COUNT").toString().trim());
			// maxRecords is unboxed here, so a null cap throws into the catch and returns null.
			if (maxRecords < countExtractedRecords) {
				return maxRecords;
			} else {
				return countExtractedRecords;
			}
		} catch (Exception e) {
			logger.error(
					"Exception from getTotalRecords() Function: " + e.getLocalizedMessage() + "++++ for  sdo_id" + sdoId);
			return null;
		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}
	}

	/** To fetch Binder Details
	 * 
	 * @param billCycleCode
	 * @return
	 */
	public WeakHashMap<String, Object> fetchBinderDetails(BillCycle_Id billCycleCode) {
		// Reads the first binder detail row of the bill cycle: group code, SDO, legacy binder name
		// and binder month, plus the late payment rate for that month. A bill cycle without a
		// binder detail makes queryResult null; the first get throws, and the map stays empty,
		// which validateMapDetails reports as a missing SDO id.
		WeakHashMap<String, Object> fetchBinderDetailsMap = new WeakHashMap<String, Object>();
		StringBuffer fetchBinderDetailsQuery = new StringBuffer();
		try {
			fetchBinderDetailsQuery.append("From CmBinderDetail  bd");
			fetchBinderDetailsQuery.append(" where bd.id.billCycle = :billCycleCode");
			Query<QueryResultRow> extractBinderDetails = createQuery(fetchBinderDetailsQuery.toString());
			extractBinderDetails.bindId("billCycleCode", billCycleCode.getEntity().getId());
			extractBinderDetails.addResult("groupCd", "bd.groupCd");
			extractBinderDetails.addResult("sdoId", "bd.sdoID");
			extractBinderDetails.addResult("legacyBinderName", "bd.binderDesc2");
			extractBinderDetails.addResult("binderMonth", "bd.bindermonth");
			QueryResultRow queryResult = extractBinderDetails.firstRow();
			fetchBinderDetailsMap.put("group_cd", (String) queryResult.get("groupCd"));
			fetchBinderDetailsMap.put("sdo_id", (String) queryResult.get("sdoId"));
			fetchBinderDetailsMap.put("legacy_binder_name", (String) queryResult.get("legacyBinderName"));
			// The binder month is stored as the field value of its lookup, and fetchLpsRate
			// compares that text with the bi-monthly code.
			fetchBinderDetailsMap.put("binder_month",
					((BinderMonthLookup) queryResult.get("binderMonth")).getLookupValue().getId().getFieldValue());
			fetchBinderDetailsMap
					.put("lps_rate", fetchLpsRate((String) fetchBinderDetailsMap.get("binder_month")));
		} catch (Exception e) {
			logger.error("Error from fetchBinderDetailsQuery  : " + e.getLocalizedMessage() + " for bill_cyc_cd = "
					+ billCycleCode);
		}
		return fetchBinderDetailsMap;
	}

	/** To fetch binder pre audit Details
	 * 
	 * @param billCycleCode
	 * @return
	 */
	public WeakHashMap<String, String> fetchBinderPreAuditDetails(BillCycle_Id billCycleCode) {
		// Reads the latest binder pre-audit record of the bill cycle that is in the initiated
		// state, giving its id and its initiation date as dd/MM/yyyy. With no such record, the map
		// stays empty, and validateMapDetails reports that the binder was not initiated.
		WeakHashMap<String, String> binderPreAuditDetailsMap = new WeakHashMap<String, String>();
		StringBuffer binderPreAuditDetailsMapQuery = new StringBuffer();
		try {
			binderPreAuditDetailsMapQuery.append("From Cmchkpradt  chk");
			binderPreAuditDetailsMapQuery.append(" where chk.billCycle = :billCycleCode");
			binderPreAuditDetailsMapQuery.append(" and chk.binderStatus = :binderStatus");
			Query<QueryResultRow> extractBinderPreAuditDetails = createQuery(binderPreAuditDetailsMapQuery.toString());
			extractBinderPreAuditDetails.bindId("billCycleCode", billCycleCode.getEntity().getId());
			extractBinderPreAuditDetails.bindLookup("binderStatus", BinderStatusLookup.constants.INIT_BINDER);
			extractBinderPreAuditDetails.addResult("binderInitDttm", "chk.binderInitDttm");
			extractBinderPreAuditDetails.addResult("id", "chk.id");
			extractBinderPreAuditDetails.orderBy("binderInitDttm", -1);
			QueryResultRow queryResult = extractBinderPreAuditDetails.firstRow();
			if (notNull(queryResult)) {
				binderPreAuditDetailsMap.put("pre_chk_id", ((Cmchkpradt_Id) queryResult.get("id")).getIdValue().toString());
				// The date-time's text is passed to convertDate, which parses from the start with
				// yyyy-MM-dd; DateFormat.parse may stop before the end of the text, so a value
				// whose text starts with the date converts to that date.
				binderPreAuditDetailsMap.put("binder_init_dttm",
						convertDate("yyyy-MM-dd", "dd/MM/yyyy", (queryResult.get("binderInitDttm").toString())));
			} else {
				logger.error("Fetched Null from binderPreAuditDetailsMapQuery for bill_cyc_cd: " + billCycleCode);
			}
		} catch (Exception e) {
			logger.error("Error from fetchBinderPreAuditDetails Function  : " + e.getLocalizedMessage()
					+ " for bill_cyc_cd = " + billCycleCode);
		}
		return binderPreAuditDetailsMap;
	}

	/**
	 * @param fromDateFormat,
	 *            toDateFormat, dateValue
	 * @return String
	 */
	public String convertDate(String fromDateFormat, String toDateFormat,
			String dateValue) {
		// Reformats a date string from one pattern to another using ICU SimpleDateFormat. Null or
		// blank input, or text that cannot be parsed, gives an empty string, so callers can write
		// the result straight into the row.
		logger.info("convertDate(" + fromDateFormat + "," + toDateFormat + ","
				+ dateValue + ")");
		SimpleDateFormat fromDate = new SimpleDateFormat(fromDateFormat);
		SimpleDateFormat parseDate = new SimpleDateFormat(toDateFormat);
		if (notNull(dateValue)) {
			if (notBlank(dateValue)) {
				try {
					String tmpDate = parseDate.format(fromDate.parse(dateValue
							.trim()));
					return tmpDate;
				}
				catch (Exception e) {
					logger.error("Exception from covertDate Function: "
							+ e.getMessage());
					return "";
				}
			} else {
				return "";
			}

		} else {
			return "";
		}
	}

	/**
	 * @param binderMonth
	 * @return String
	 *             This function will fetch LPS rate based on bi-monthly and
	 *             monthly from Batch Control.
	 */

	public String fetchLpsRate(String binderMonth) {

		// Reads both late payment rates from the parameters of the CMLPSCBT batch control,
		// matching parameter names without regard to case, and returns the bi-monthly rate for the
		// bi-monthly binder month code and the monthly rate for any other code. A parameter that
		// is missing gives null. There is no try here, so a null binder month or a missing batch
		// control throws to the caller, and fetchBinderDetails catches it.
		BatchControl_Id batchControl = new BatchControl_Id("CMLPSCBT");
		BatchControl batchControlDetails = batchControl
				.getEntity();
		BatchControlParameter batchParameter;
		BatchControlParameters batchParam = batchControlDetails.getParameters();
		String lpsRateBiMonthly = null;
		String lpsRateMonthly = null;
		for (Iterator<BatchControlParameter> i = batchParam.iterator(); i
				.hasNext();) {
			batchParameter = i.next();
			if (batchParameter.getBatchParameterName().toString()
					.equalsIgnoreCase("biMonthlyBillCycleRate")) {
				lpsRateBiMonthly = batchParameter.getBatchParameterValue()
						.toString();
			}
			if (batchParameter.getBatchParameterName().toString()
					.equalsIgnoreCase("monthlyBillCycleRate")) {
				lpsRateMonthly = batchParameter.getBatchParameterValue()
						.toString();
			}
		}
		if (binderMonth.equals(binderMonthBiMonthly)) {
			return lpsRateBiMonthly;
		} else {
			return lpsRateMonthly;
		}

	}
	
	/**
	 * @param account_Id
	 * @return HashMap<String, Object>
	 *             fetch end read date/time, end register read, meter read and
	 *             bill segment of the last frozen OK/AV energy bill
	 */
	public HashMap<String, Object> fetchLastFrozenEnergyOKAVGBillDTTM(
			Account_Id account_Id) {
		
	
		// Finds the latest KWH end read of the account's last frozen OK or AV bill and returns its
		// date-time, end register read, the meter read that owns that register read, and the bill
		// segment. No match gives an empty map, and a failure gives null, so callers must check
		// for both.
		StringBuffer query = new StringBuffer();
		PreparedStatement preparedStatement = null;
		
		HashMap<String, Object> returnMap = new HashMap<String, Object>();

		// Keeps KWH reads of bill segments with status 50, no master segment and a premise, on
		// bills with status C whose BILBASIS characteristic is AV or OK; ordering by end read
		// date-time descending makes the first row the latest read.
		query.append(
				" Select rd.end_read_dttm,  rd.end_reg_read_id, bseg.bseg_id "
						+ "from ci_bill b , ci_bill_char ch, ci_bseg bseg, ci_bseg_read rd where")
				.append(" 1=1")
				.append(" and rd.uom_cd='KWH' ")
				.append(" and bseg.bseg_id=rd.bseg_id ")
				.append(" and trim(ch.char_val) in ('AV', 'OK')").append(" and trim(ch.char_type_cd) ='BILBASIS' ")
				.append(" and ch.bill_id=b.bill_id ")
				.append(" and bseg.bseg_stat_flg ='50' ")
				.append(" and trim(bseg.master_bseg_id) is null ")
				.append(" and trim(bseg.prem_id) is not null ")
				.append(" and b.bill_id=bseg.bill_id ")
				.append(" and b.bill_stat_flg='C' ")
				.append(" and b.acct_id= :account_Id ")
				.append(" order by rd.end_read_dttm desc ");
		
		preparedStatement = createPreparedStatement(query.toString());
		
		DateTime endReadDttm = null;
		RegisterRead_Id endRegisterRead_Id = null;
		MeterRead_Id endMeterReadId = null;
		BillSegment_Id AvgRdBsegId = null;
		try {
			logger.info("Entered into fetchLastFrozenEnergyOKAVGBillDTTM Block ");
			preparedStatement.bindId("account_Id", account_Id);
			
			SQLResultRow row = preparedStatement.firstRow();
			if (notNull(row)) {
				endReadDttm = row.getDateTime("END_READ_DTTM");
				endRegisterRead_Id = new RegisterRead_Id((String)row.get("END_REG_READ_ID"));
				RegisterRead  endRegisterRead = endRegisterRead_Id.getEntity();
				// The meter read id comes from the register read entity because the query returns
				// only the register read id.
				endMeterReadId = endRegisterRead.getMeterRead().getId();
				AvgRdBsegId = new BillSegment_Id((String)row.get("BSEG_ID"));
				returnMap.put("OKAVG_END_READ_DTTM", endReadDttm);
				returnMap.put("OKAVG_END_REG_READ_ID", endRegisterRead_Id);
				returnMap.put("OKAVG_END_MR_ID", endMeterReadId);
				returnMap.put("OKAVG_BSEG_ID", AvgRdBsegId);
				
				logger.info(" Successfully exiting from fetchLastFrozenEnergyOKAVGBillDTTM Block ");			
			} 			
			
		} catch (Exception e) {
			logger.error("Exception from fetchLastFrozenEnergyOKAVGBills() Function: "
					+ e.getLocalizedMessage()	+ "++++ For Acct_id: " + account_Id);
			
			return null;
		} finally{
		if(notNull(preparedStatement))
			preparedStatement.close();
		}
		return returnMap;
	}

	/**
	 * @param account_Id
	 * @return Map<String, Object>
	 *             This function will fetch details of last frozen energy bill.
	 *             last frozen energy bill id, bill segment id, master bill
	 *             segment id, end date of bill segment, bill type (if bill type
	 *             is provisional then calculate reference amount and LPS amount
	 *             of the provisional bills).
	 */
	public WeakHashMap<String, Object> fetchLastFrozenEnergyBills(
			Account_Id account_Id) {

		// Finds the account's latest completed regular bill with a frozen master energy segment
		// and records its id, segment, bill basis, TDCO bill count and segment end date. A
		// provisional bill also gets the summed reference and late payment amounts of the run of
		// provisional bills, while any other basis gets zeros.
		Bill_Id billId = null;
		BillSegment_Id bsegId = null;
		WeakHashMap<String, Object> fetchLastFrozenEnergyBillsMap = new WeakHashMap<String, Object>();
		StringBuffer fetchLastFrozenEnergyBillsQuery = new StringBuffer();
		try {
			// this query is giving the information for last froze energy bill
			// for this bill the bill segment will not have any master bill seg
			// id and
			// the offcycle bill generator id should be null.
			fetchLastFrozenEnergyBillsQuery.append("From Bill bill, BillSegment bseg ");
			fetchLastFrozenEnergyBillsQuery.append(" where ");
			fetchLastFrozenEnergyBillsQuery.append("  bseg.billSegmentStatus = :bsegStatFlg");
			fetchLastFrozenEnergyBillsQuery.append(" and trim(bseg.masterBillSegmentId) is null");
			fetchLastFrozenEnergyBillsQuery.append(" and trim(bseg.premiseId) is not null ");
			fetchLastFrozenEnergyBillsQuery.append(" and bseg.billId = bill.id");
			fetchLastFrozenEnergyBillsQuery.append(" and trim(bill.offCycleBillGeneratorId) is null and bill.billStatus = :billStatusFlg ");
			fetchLastFrozenEnergyBillsQuery.append(" and bill.account = :accountId ");

			Query<QueryResultRow> fetchLastFrozenEnergyBillsDetails = createQuery(fetchLastFrozenEnergyBillsQuery.toString());
			fetchLastFrozenEnergyBillsDetails.bindId("accountId",
					(StringId) account_Id.getEntity().getId());
			fetchLastFrozenEnergyBillsDetails.bindLookup("bsegStatFlg",
					BillSegmentStatusLookup.constants.FROZEN);// bind bill
			// segment
			// status
			// with
			// Frozen
			fetchLastFrozenEnergyBillsDetails.bindLookup("billStatusFlg",
					BillStatusLookup.constants.COMPLETE);// bind bill status
			// with Complete
			fetchLastFrozenEnergyBillsDetails.addResult("billDate",
					"bill.billDate");
			fetchLastFrozenEnergyBillsDetails.addResult("bsegId", "bseg.id");
			fetchLastFrozenEnergyBillsDetails.addResult("endDate",
					"bseg.endDate");
			fetchLastFrozenEnergyBillsDetails.addResult("billId", "bill.id");
			// Descending bill date makes the first row the latest bill;
			// calcProvisionalBillAmtAndLpsAmt relies on the same order to walk back through older
			// bills.
			fetchLastFrozenEnergyBillsDetails.orderBy("billDate",
			-1);// order by bill date desc

			QueryResultRow queryResult = fetchLastFrozenEnergyBillsDetails
					.firstRow();

			if (notNull(queryResult)) {
				billId = (Bill_Id) queryResult.get("billId");
				bsegId = (BillSegment_Id) queryResult.get("bsegId");
				fetchLastFrozenEnergyBillsMap.put(
						"last_frozen_energy_bill_id", billId.getIdValue());
				fetchLastFrozenEnergyBillsMap
						.put(SbmConstants.lastFrozenMasterEnergyBillSeg,
								(BillSegment_Id) queryResult.get("bsegId")); // last
																				// frozen
				// energy
				// master
				// bill
				// segment
				// id
				fetchLastFrozenEnergyBillsMap.put(
						"last_frozen_energy_bill_type",
						fetchLastBillBasis(billId));
				fetchLastFrozenEnergyBillsMap.put(
						"no_of_bills_generated_on_tdco",
						fetchNumberofBillsGeneratedOnTDCO(billId));
				fetchLastFrozenEnergyBillsMap.put("last_frozen_bseg_endDt",
						bsegId.getEntity().getEndDate());

				// The bill basis comes from the BILBASIS bill characteristic; a bill without one
				// gets frozen_bill_excp instead of provisional amounts.
				String billBasis = (String) fetchLastFrozenEnergyBillsMap
						.get("last_frozen_energy_bill_type");
				if (notNull(billBasis)) {
					if (billBasis.equals(billBasisCharTypeProvisonal))
					{
						// The same query object is passed on, so the provisional run is found by
						// re-listing these bills newest first.
						fetchLastFrozenEnergyBillsMap
								.putAll(calcProvisionalBillAmtAndLpsAmt(fetchLastFrozenEnergyBillsDetails));

					} else {
						fetchLastFrozenEnergyBillsMap.put("prov_ref_amt", "0");
						fetchLastFrozenEnergyBillsMap.put("prov_lps_amt", "0");
					}
				} else {
					fetchLastFrozenEnergyBillsMap.put("frozen_bill_excp","Bill Basis Not found in Last Frozen Energy Bill");
				}
			}

		} catch (Exception e) {
			logger.error("Error from fetchLastFrozenEnergyBills Function  : "
					+ e.getLocalizedMessage() + " for acct_id = " + account_Id);
		}
		return fetchLastFrozenEnergyBillsMap;
	}

	/**
	 * @param queryResult
	 *            query Results
	 * @return Map<String, String>
	 *             This function will fetch Bill Basis of bill id returned with
	 *             query result and collect them till a non provisional bill id
	 *             is found and saves the list in array list of
	 *             Bill_Id(ArrayList<Bill_Id>). Once we have all the bill ids with
	 *             provisional bill then append them into a string so that this
	 *             string can be used in calculatedProvBillandLpsAmt Function
	 *             which will calculate total reference amount and Lps amount
	 *             for Provisional bills.
	 */
	public WeakHashMap<String, String> calcProvisionalBillAmtAndLpsAmt(
			Query<QueryResultRow> queryResult) {
		// Walks the bills newest first and collects bill ids while their basis is PR, stopping at
		// the first bill with any other basis, then has calculatedProvBillandLpsAmt total the
		// amounts for the collected bills. A bill with several matching segments appears once per
		// segment in the list, and its id is repeated in the IN list, which does not change the
		// sums.
		WeakHashMap<String, String> calculatedProvBillandLpsAmt = new WeakHashMap<String, String>();
		ArrayList<Bill_Id> billIdList = new ArrayList<Bill_Id>();
		StringBuffer billIds = new StringBuffer();
		for (Iterator<QueryResultRow> i = queryResult.list().iterator(); i
				.hasNext();) {

			QueryResultRow billcharariterstics = i.next();
			Bill_Id billId = (Bill_Id) billcharariterstics.get("billId");
			String billBasis = fetchLastBillBasis(billId); // Fetching Bill
															// Basis
			if (billBasisCharTypeProvisonal.equals(billBasis))
			{
				billIdList.add(billId);
			} else {
				// The loop ends at the first bill whose basis is not PR, a null basis included, so
				// only the most recent unbroken run of provisional bills is counted.
				break; // if bill is non provisional
			}
		}

		// logic to append all the provisional bill ids to a string saperated by
		// comma.
		for (int i = 0; i < billIdList.size(); i++) {
			// Builds a quoted, comma-separated list for the SQL IN clauses: for example, bills A
			// and B give 'A' , 'B' followed by two spaces.
			billIds.append("'" + billIdList.get(i).getIdValue().toString()
					+ "'");
			if (i == billIdList.size() - 1) {
				billIds.append("  ");
			} else {
				billIds.append(" , ");
			}
		}

		// function call to calculate reference amount and Lps from provisional
		// bills.
		calculatedProvBillandLpsAmt = calculatedProvBillandLpsAmt(billIds
				.toString());

		return calculatedProvBillandLpsAmt; // a map containing prov ref amount
											// and prov lps amount.

	}

	/**
	 * @param billIds
	 *            quoted bill ids separated by comma
	 * @return Map<String, String>
	 *             a query will be fired to calculate reference amount of
	 *             provisional bills and LPS amount of all provisional bills.
	 */
	public WeakHashMap<String, String> calculatedProvBillandLpsAmt(
			String billIds) {
		// Runs one select from dual with two scalar subqueries over the given bill ids, which are
		// pasted into the SQL text, so the argument must already be the quoted list. nvl makes
		// each sum 0 when nothing matches. A failure or no row returns an empty map.
		logger.info("calculatedProvBillandLpsAmt("
				+ billIds + ")");
		WeakHashMap<String, String> calculatedProvBillandLpsAmt = new WeakHashMap<String, String>();
		StringBuffer calculatedProvBillQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;
		StringBuffer calculatedProvLPSQuery = new StringBuffer();
		StringBuffer totalQuery = new StringBuffer();
		// initializing query
		totalQuery.append(" Select   ");
		// Reference amount: current amounts of bill segment financial transactions whose parent is
		// one of the bills, excluding the deposit, meter security and estimate SA types listed.
		calculatedProvBillQuery.append(" (select nvl(sum(ft.cur_amt),0) from ci_ft ft, ci_Sa sa ,ci_bill  bill  ")
				.append(" where ft.bill_id=bill.bill_id  ")
				.append(" and ft.sa_id=sa.sa_id  ")
				.append(" and ft.parent_id in (  ")
				.append(billIds)
				.append(" ) ")
				.append(" and ft.ft_type_flg='BS'  ")
				.append(" and sa.sa_type_cd not in ('ACD-E' , 'MT-S-NE', 'EST-NE', 'MT-S-E','EST-E' ,'ACD-NE' )  ")
				.append(" ) PROV_REF_AMT, ");
		totalQuery.append(calculatedProvBillQuery.toString());

		// Late payment amount: adjustment financial transactions with parent LPSENY on LPS-type
		// SAs that were billed on one of the given bills.
		calculatedProvLPSQuery.append(" (select nvl(sum(ft.cur_amt),0) from ci_ft ft, ci_Sa sa  ")
				.append(" where ft.bill_id in (   ").append(billIds).append(" ) ")
				.append(" and ft.sa_id=sa.sa_id  ")
				.append(" and ft.parent_id='LPSENY'  ")
				.append(" and ft.ft_type_flg='AD'  ")
				.append(" and sa.sa_type_cd ='LPS') PROV_LPS_AMT  ");
		totalQuery.append(calculatedProvLPSQuery.toString());
		totalQuery.append(" FROM dual   ");

		preparedStatement = createPreparedStatement(totalQuery.toString());
		try {
			SQLResultRow row = preparedStatement.firstRow();
			if (notNull(row)) {
				calculatedProvBillandLpsAmt.put("prov_ref_amt", row.get(
						"PROV_REF_AMT").toString());
				calculatedProvBillandLpsAmt.put("prov_lps_amt", row.get(
						"PROV_LPS_AMT").toString());
				

			}
			else{
				logger.error("No Result found from calculatedProvBillandLpsAmtQuery for billIds = " + billIds);
			}

		} catch (Exception e) {
			logger.error("Exception from calculatedProvBillandLpsAmt() Function: "
					+ e.getLocalizedMessage() + " for billIds = " + billIds );
		}
		finally{

		if (notNull(preparedStatement)) {
			preparedStatement.close();
		}
		}

		return calculatedProvBillandLpsAmt;
	}

	/**
	 * @param billId
	 * @return String
	 *             This function is a generic function to fetch Bill basis from
	 *             Bill characteristic
	 */
	public String fetchLastBillBasis(Bill_Id billId) {
		// Returns the trimmed value of the first BILBASIS characteristic of the bill, comparing
		// the type code after trimming and without regard to case, or null when the bill has none.
		logger.info("fetchLastBillBasis(" + billId
				+ ")");
		Iterator<BillCharacteristic> it1 = billId
				.getEntity().getCharacteristics().iterator();
		BillCharacteristic billCharacteristic;
		String billBasis = null;
		while (it1.hasNext()) {
			billCharacteristic = it1.next();

			if (billCharacteristic.fetchIdCharacteristicType().getId()
					.getIdValue().trim()
					.equalsIgnoreCase(billBasisCharTypeBill)) {
				billBasis = billCharacteristic.getCharacteristicValue().trim();
				break;
			}
		}
		return billBasis;
	}
	
	// fetches the adhoc value of the bill characteristic counting bills generated on TDCO
	public String fetchNumberofBillsGeneratedOnTDCO(Bill_Id billId) {
		// Returns the trimmed adhoc value of the bill's first CRTDMONT characteristic, or a single
		// space when the bill has none.
		logger.info("fetchNumberofBillsGeneratedOnTDCO(" + billId
				+ ")");
		Iterator<BillCharacteristic> it1 = billId
				.getEntity().getCharacteristics().iterator();
		BillCharacteristic billCharacteristic;
		String noOfBillsGeneratedAdhocCharVal = " ";
		while (it1.hasNext()) {
			billCharacteristic = it1.next();

			if (billCharacteristic.fetchIdCharacteristicType().getId()
					.getIdValue().trim()
					.equalsIgnoreCase(billGeneratedonTDCOCharTypeBill)) {
				noOfBillsGeneratedAdhocCharVal = billCharacteristic.getAdhocCharacteristicValue().trim();
				break;
			}
		}
		return noOfBillsGeneratedAdhocCharVal;
	}

	/**
	 * @param billId
	 * @return String
	 *             This function fetch energy bill amount of last bill which can
	 *             be closed or provisional.
	 */

	public String fetchLastEnergyBillAmount(Bill_Id billId) {
		// Sums the current amounts of the bill's bill segment financial transactions, grouped by
		// parent, and returns the total as text. A bill with no such transactions makes firstRow
		// null, the get throws, and the catch returns null.
		logger.info("fetchLastEnergyBillAmount(" + billId
				+ ")");
		try {
			StringBuffer fetchLastEnergyBillAmountQuery = new StringBuffer();
			fetchLastEnergyBillAmountQuery.append("From FinancialTransaction  ft");
			fetchLastEnergyBillAmountQuery.append(" where ft.parentId = :parentId");
			fetchLastEnergyBillAmountQuery.append(" and ft.financialTransactionType = :ftTypeFlg"); // sum
																				// of
																				// all
																				// Bill
																				// segment
																				// amount

			Query<QueryResultRow> extractLastEnergyBillAmount = createQuery(fetchLastEnergyBillAmountQuery.toString());
			extractLastEnergyBillAmount.bindId("parentId", billId);
			extractLastEnergyBillAmount.bindLookup("ftTypeFlg",
					FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
			extractLastEnergyBillAmount.addResult("lastEnergyBillAmount",
					"sum(ft.currentAmount)");
			extractLastEnergyBillAmount.addResult("parentId", "ft.parentId");

			extractLastEnergyBillAmount.groupBy("parentId");
			if (notNull(extractLastEnergyBillAmount)) {
				Money lastEnergyBillAmount = (Money) extractLastEnergyBillAmount
						.firstRow().get("lastEnergyBillAmount");
				return lastEnergyBillAmount.getAmount().toString();
			} else {
				logger.error("Fetched Null from fetchLastEnergyBillAmount for bill_id: "
						+ billId.getIdValue());
				return null;
			}			
		} catch(Exception e){			
			logger.error("Error from fetchLastEnergyBillAmountQuery  : "
					+ e.getLocalizedMessage() + " for bill_id = " + billId.getIdValue() );
			return null;
		}
	}

	/**
	 * @param account_Id
	 * @return Map<String, String>
	 *             fetch latest payment id, latest payment amount and latest
	 *             payment date for a given Account.
	 */

	public WeakHashMap<String, String> fetchPaymentDetails(Account_Id account_Id) {
		// Takes the account's latest frozen payment, by payment event date, for the id and date,
		// but takes the amount from fetchPaymentAmnt rather than from that payment. An account
		// with no frozen payment returns an empty map, so the caller's defaults remain.
		WeakHashMap<String, String> fetchPaymentDetailsMap = new WeakHashMap<String, String>();
		StringBuffer fetchPaymentDetailsQuery = new StringBuffer();

		try {
			fetchPaymentDetailsQuery.append("From Payment  pay, PaymentEvent event ");
			fetchPaymentDetailsQuery.append(" where pay.paymentEvent = event.id ");
			fetchPaymentDetailsQuery.append(" and pay.paymentStatus = :payStatFlg ");
			fetchPaymentDetailsQuery.append(" and pay.account = :accountId ");

			Query<QueryResultRow> extractPaymentDetails = createQuery(fetchPaymentDetailsQuery.toString());
			extractPaymentDetails.bindId("accountId",
					(StringId) account_Id.getEntity().getId());
			extractPaymentDetails.bindLookup("payStatFlg",
					PaymentStatusLookup.constants.FROZEN);
			extractPaymentDetails.addResult("pay_id", "pay.id");
			extractPaymentDetails.addResult("pay_amt", "pay.paymentAmount");
			extractPaymentDetails.addResult("pay_dt", "event.paymentDate");
			// Descending payment date puts the latest payment in the first row; listSize below
			// only feeds the log message.
			extractPaymentDetails.orderBy("pay_dt", -1); // getting
																			// the
																			// latest
																			// payment

			QueryResultRow queryResult = extractPaymentDetails.firstRow();
			logger.info("Size of query is "
					+ extractPaymentDetails.listSize());
			if (notNull(queryResult)) {
				Payment payment_Details = ((Payment_Id) queryResult
						.get("pay_id")).getEntity();
				fetchPaymentDetailsMap.put("latest_pay_id", payment_Details
						.getId().getIdValue()); // returns latest payment id
				// latest payment amount for Acct_id
				BigDecimal amount = fetchPaymentAmnt(account_Id);
				// The amount comes from the WX-RLSTPAY business service total for the account, so
				// it can differ from the amount of the single payment whose id is recorded.
				fetchPaymentDetailsMap.put("latest_pay_amt",amount.toString());
				// The date is written as the payment date's text; insertData later converts it
				// from yyyy-MM-dd to dd/MM/yyyy.
				fetchPaymentDetailsMap.put("latest_pay_dt", queryResult.get(
						"pay_dt").toString()); // returns latest payment date
												// for Acct_id
			} else {
				logger.info("Last Payment Details not found for acct_id: "
						+ account_Id);
			}
		} catch (Exception e) {
			logger.error("Error from fetchPaymentDetailsQuery  : "
					+ e.getLocalizedMessage() + " for acct_id = " + account_Id);
		}
		return fetchPaymentDetailsMap;
	}

	/**
	 * Sums payment and payment cancellation financial transactions that are not yet on a bill,
	 * over the account's SAs except the excluded types, and negates the total. For example,
	 * transactions of -500 and -200 return 700. No rows give a null sum, which returns zero. Only
	 * runtime exceptions are caught.
	 */
	public BigDecimal fetchPaymentAmount(Account_Id account_Id) {
        BigDecimal paymentAfterLastBill = BigDecimal.ZERO;
        PreparedStatement extractPaymentsAfterPrevBill = null;
        StringBuffer query = new StringBuffer();
        try {
            query.append(" select sum(cur_amt) AMT ");
            query.append(" from ci_ft ft, ci_sa sa, ci_sa_type sat ");
            query.append(" where 1=1 ");
            query.append(" and ft.ft_type_flg in (:ps, :px) ");
            // Unbilled only: transactions already linked to a bill are left out, so the total
            // covers what was paid since the last bill.
            query.append(" and trim(ft.bill_id) is null ");
            query.append(" and ft.sa_id = sa.sa_id ");
            query.append(" and trim(sat.sa_type_cd) not in ('ACD-NE', 'MT-S-NE', 'EST-NE') ");
            query.append(" and sa.sa_type_cd = sat.sa_type_cd ");
            query.append(" and sa.acct_id=:acct ");

            extractPaymentsAfterPrevBill = createPreparedStatement(query.toString());
            extractPaymentsAfterPrevBill.bindId("acct", account_Id);
            extractPaymentsAfterPrevBill.bindLookup("ps", FinancialTransactionTypeLookup.constants.PAY_SEGMENT);
            extractPaymentsAfterPrevBill.bindLookup("px", FinancialTransactionTypeLookup.constants.PAY_CANCELLATION);
            SQLResultRow paymentAfterLastBillRow = extractPaymentsAfterPrevBill.firstRow();

            if (notNull(paymentAfterLastBillRow)) {
                paymentAfterLastBill = (paymentAfterLastBillRow.getBigDecimal("AMT") == null) ? BigDecimal.ZERO :
                        paymentAfterLastBillRow.getBigDecimal("AMT").negate();
            }
        } catch (RuntimeException e) {
            logger.error(new StringBuilder("Exception from ").append("fetchPaymentAmount").append(" block for acct_id: ").
                    append( " ").append(account_Id.getIdValue()).append( " ").
                    append("Exception is ").append(e.getLocalizedMessage()).toString());
        } finally {
            if (notNull(extractPaymentsAfterPrevBill)) {
                extractPaymentsAfterPrevBill.close();
            }
        }
        return paymentAfterLastBill;
    }

	public WeakHashMap<String, String> fetchDataFromSaChar(ServiceAgreement_Id serviceAgreementId, WeakHashMap<String, String> charToBeFetchedMap){

	    // Returns the latest effective value of each requested SA characteristic type, keyed by
	    // the output name that charToBeFetchedMap gives for that type. Types not in the map are
	    // ignored. For example, with RECONFLG mapped to reconn_flag and two RECONFLG rows, N at an
	    // older date and Y at a newer one, the result is reconn_flag = Y.
	    logger.info(new StringBuilder().append("fetchDataFromSaChar(").append(serviceAgreementId).append("charToBeFetchedMap").append(")").toString());
	    WeakHashMap<String, SbmBean> saCharMapTemp = new WeakHashMap<String, SbmBean>();
	    WeakHashMap<String, String> saCharMapReturn = new WeakHashMap<String, String>();
	    // 1. Iterate through SA characteristics.
        // 1.1 If char type is found in global map. continue.
        // 1.2 If char is not found in helper map. insert the key. and val.
        // 1.3 if char is found in map. check the effective date. compare and put the transient map value.
        // 2. Iterate through transient map. for each key populate the return map.
        // Return the map.

	    try {
	        ServiceAgreement sa = serviceAgreementId.getEntity();
	        Iterator<ServiceAgreementCharacteristic> saCharIterator = sa.getCharacteristics().iterator();
	        while(saCharIterator.hasNext()){
	            ServiceAgreementCharacteristic saChar = saCharIterator.next();
	            String characteristicType = saChar.fetchIdCharacteristicType().getId().getIdValue().trim();
	            // Type codes are trimmed before the lookup, so the keys of charToBeFetchedMap must
	            // be the trimmed codes.
	            if(charToBeFetchedMap.containsKey(characteristicType)){
	                if(saCharMapTemp.containsKey(characteristicType)){
	                    SbmBean sbmBeam = saCharMapTemp.get(characteristicType);
	                    // Only a strictly later effective date replaces the kept row, so among
	                    // rows with the same date the first one iterated stays.
	                    if(saChar.fetchIdEffectiveDate().isAfter(sbmBeam.getEffDt())){
	                        saCharMapTemp.remove(characteristicType);
	                        // Predefined types keep char_val; every other type keeps the adhoc
	                        // value; the value kept is what getFetchedVal returns below.
	                        if(saChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue()){
	                            saCharMapTemp.put(characteristicType, new SbmBean(characteristicType, saChar.fetchIdEffectiveDate(), saChar.getCharacteristicValue(), " ", saChar.getCharacteristicValue()));
	                        }else{
	                            saCharMapTemp.put(characteristicType, new SbmBean(characteristicType, saChar.fetchIdEffectiveDate(), " ", saChar.getAdhocCharacteristicValue(), saChar.getAdhocCharacteristicValue()));
	                        }
	                    }
	                }else{
	                    if(saChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue()){
                            saCharMapTemp.put(characteristicType, new SbmBean(characteristicType, saChar.fetchIdEffectiveDate(), saChar.getCharacteristicValue(), " ", saChar.getCharacteristicValue()));
                        }else{
                            saCharMapTemp.put(characteristicType, new SbmBean(characteristicType, saChar.fetchIdEffectiveDate(), " ", saChar.getAdhocCharacteristicValue(), saChar.getAdhocCharacteristicValue()));
                        }
                    }
	            }//if charToBeFetchedMap.containsKey
	        }//While loop

	        for (Map.Entry<String, SbmBean> entry : saCharMapTemp.entrySet()) {
                SbmBean sbmBean = entry.getValue();
                // The value is trimmed, so a null value throws, and the catch returns the entries
                // copied before it.
                saCharMapReturn.put(charToBeFetchedMap.get(sbmBean.getCharType()), sbmBean.getFetchedVal().trim());
            }
	        return saCharMapReturn;
	    }catch(Exception e){
           logger.error( new StringBuilder().append("Exception from ").append("getSAChars").append(": ").append(e.getLocalizedMessage()).toString());
        }
	  return saCharMapReturn;
}//Function


	public WeakHashMap<String, String> fetchDataFromSaReconChar(ServiceAgreement_Id serviceAgreementId, WeakHashMap<String, String> charToBeFetchedMap, Date lastBsegEndDate){

	    // Picks the latest value of each requested SA characteristic in the same way as
	    // fetchDataFromSaChar, then filters by type. RECONFLG and RECODAYS are returned only when
	    // that latest value became effective after lastBsegEndDate, CHCOUNT is always returned,
	    // and any other requested type is dropped.
	    logger.info(new StringBuilder().append("fetchDataFromSaReconChar(").append(serviceAgreementId).append(",").append("charToBeFetchedMap").append(",").append(lastBsegEndDate).append(")").toString());
        WeakHashMap<String, SbmBean> saCharMapTemp = new WeakHashMap<String, SbmBean>();
        WeakHashMap<String, String> saCharMapReturn = new WeakHashMap<String, String>();
        // 1. Iterate through SA characteristics.
        // 1.1 If char type is found in global map. continue.
        // 1.2 If char is not found in helper map. insert the key. and val.
        // 1.3 if char is found in map. check the effective date. compare and put the transient map value.
        // 2. Iterate through transient map. for each key populate the return map.
        // Return the map.

	    try {
            ServiceAgreement sa = serviceAgreementId.getEntity();
            Iterator<ServiceAgreementCharacteristic> saCharIterator = sa.getCharacteristics().iterator();
            while(saCharIterator.hasNext()){
                ServiceAgreementCharacteristic saChar = saCharIterator.next();
                String characteristicType = saChar.fetchIdCharacteristicType().getId().getIdValue().trim();
                if(charToBeFetchedMap.containsKey(characteristicType)){
                    if(saCharMapTemp.containsKey(characteristicType)){
                        SbmBean sbmBeam = saCharMapTemp.get(characteristicType);
                        if(saChar.fetchIdEffectiveDate().isAfter(sbmBeam.getEffDt())){
                            saCharMapTemp.remove(characteristicType);
                            if(saChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue()){
                                saCharMapTemp.put(characteristicType, new SbmBean(characteristicType, saChar.fetchIdEffectiveDate(), saChar.getCharacteristicValue(), " ", saChar.getCharacteristicValue()));
                            }else{
                                saCharMapTemp.put(characteristicType, new SbmBean(characteristicType, saChar.fetchIdEffectiveDate(), " ", saChar.getAdhocCharacteristicValue(), saChar.getAdhocCharacteristicValue()));
                            }
                        }
                    }else{
                        if(saChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue()){
                            saCharMapTemp.put(characteristicType, new SbmBean(characteristicType, saChar.fetchIdEffectiveDate(), saChar.getCharacteristicValue(), " ", saChar.getCharacteristicValue()));
                        }else{
                            saCharMapTemp.put(characteristicType, new SbmBean(characteristicType, saChar.fetchIdEffectiveDate(), " ", saChar.getAdhocCharacteristicValue(), saChar.getAdhocCharacteristicValue()));
                        }
                    }
                }//if charToBeFetchedMap.containsKey
            }//While loop

            for (Map.Entry<String, SbmBean> entry : saCharMapTemp.entrySet()) {
                SbmBean sbmBean = entry.getValue();
                /************************************************************************************************************
                 * 1. For RECONFLG characteristic type, populate return map only if the char effective date is after last BSEG end date
                 * 2. For RECODAYS characteristic type, populate return map only if the char effective date is after last BSEG end date
                 * 3. For CHCOUNT characteristic type, populate return map. No constraint here.
                 * ***********************************************************************************************************
                 *
                 */
                if(sbmBean.getCharType().trim().equalsIgnoreCase("RECONFLG") || sbmBean.getCharType().trim().equalsIgnoreCase("RECODAYS")){
                    // Reconnection values effective on or before the previous bill segment end
                    // date are left out, so only reconnections that happened after the last bill
                    // reach the extract.
                    if(sbmBean.getEffDt().isAfter(lastBsegEndDate)) {
                        saCharMapReturn.put(charToBeFetchedMap.get(sbmBean.getCharType()), sbmBean.getFetchedVal().trim());
                    }
                }else if(sbmBean.getCharType().trim().equalsIgnoreCase("CHCOUNT")){
                    saCharMapReturn.put(charToBeFetchedMap.get(sbmBean.getCharType()), sbmBean.getFetchedVal().trim());
                }
            }
            return saCharMapReturn;
        }catch(Exception e){
           logger.error( new StringBuilder().append("Exception from ").append("getSAChars").append(": ").append(e.getLocalizedMessage()).toString());
        }
      return saCharMapReturn;
    }//Function

    public WeakHashMap<String, String> fetchDataFromAcctChar(Account_Id accountId, WeakHashMap<String, String> charToBeFetchedMap){

       // Returns the latest effective value of each requested account characteristic under its
       // mapped output name. Predefined types give char_val, foreign key types give the first
       // foreign key value, and all others give the adhoc value. Values are not trimmed here.
       WeakHashMap<String, SbmBean> acctCharMapTemp = new WeakHashMap<String, SbmBean>();
       WeakHashMap<String, String> acctCharMapReturn = new WeakHashMap<String, String>();

        try {
            Account acct = accountId.getEntity();
            Iterator<AccountCharacteristic> acctCharIterator = acct.getCharacteristics().iterator();

            while (acctCharIterator.hasNext()) {
                AccountCharacteristic acctChar = acctCharIterator.next();
                String characteristicType = acctChar.fetchIdCharacteristicType().getId().getIdValue().trim();
                Boolean addCharToTempMap = false;
                Boolean removeCharFromTempMap = false;
                // An older row of a type already kept sets neither flag, so it is skipped; a newer
                // row first removes the kept bean and then adds its own.
                if (charToBeFetchedMap.containsKey(characteristicType)) {
                    if (acctCharMapTemp.containsKey(characteristicType)) {
                        SbmBean sbmBeam = acctCharMapTemp.get(characteristicType);
                        if (acctChar.fetchIdEffectiveDate().isAfter(sbmBeam.getEffDt())) {
                            removeCharFromTempMap = true;
                            addCharToTempMap = true;
                        }
                    } else {
                        addCharToTempMap = true;
                    }

                    if (removeCharFromTempMap) {
                        acctCharMapTemp.remove(characteristicType);
                    }

                    if (addCharToTempMap) {
                        if (acctChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue()) {
                            acctCharMapTemp.put(characteristicType, new SbmBean(characteristicType, acctChar.fetchIdEffectiveDate(), acctChar.getCharacteristicValue(), " ", acctChar.getCharacteristicValue()));
                        } else if (acctChar.fetchIdCharacteristicType().getCharacteristicType().isForeignKeyValue()) {
                            acctCharMapTemp.put(characteristicType, new SbmBean(characteristicType, acctChar.fetchIdEffectiveDate(), acctChar.getCharacteristicValueForeignKey1(), " ", acctChar.getCharacteristicValueForeignKey1()));
                        } else {
                            acctCharMapTemp.put(characteristicType, new SbmBean(characteristicType, acctChar.fetchIdEffectiveDate(), " ", acctChar.getAdhocCharacteristicValue(), acctChar.getAdhocCharacteristicValue()));
                        }
                    }
                }//if charToBeFetchedMap.containsKey
            }//While loop

            for (Map.Entry<String, SbmBean> entry : acctCharMapTemp.entrySet()) {
                SbmBean sbmBean = entry.getValue();
                // Keys come from charToBeFetchedMap, so two requested types mapped to the same
                // output name would overwrite each other in an order set by the map iteration.
                acctCharMapReturn.put(charToBeFetchedMap.get(sbmBean.getCharType()), sbmBean.getFetchedVal());

            }
            return acctCharMapReturn;
        } catch (Exception e) {
            logger.error(new StringBuilder().append("Exception from ").append("fetchDataFromAcctChar").append(": ").
                    append(e.getLocalizedMessage()).append(" for acct_id ").append(accountId).toString());
        }
        return acctCharMapReturn;
    }//Function

    public WeakHashMap<String, String> fetchDataFromPremiseChar(Premise_Id premiseId, WeakHashMap<String, String> charToBeFetchedMap){

       // Same latest-value selection as fetchDataFromAcctChar, applied to premise characteristics.
       WeakHashMap<String, SbmBean> premiseCharMapTemp = new WeakHashMap<String, SbmBean>();
       WeakHashMap<String, String> premiseCharMapReturn = new WeakHashMap<String, String>();

        try {
            Premise premise = premiseId.getEntity();
            Iterator<PremiseCharacteristic> premiseCharIterator = premise.getCharacteristics().iterator();

            while (premiseCharIterator.hasNext()) {
                PremiseCharacteristic premiseChar = premiseCharIterator.next();
                String characteristicType = premiseChar.fetchIdCharacteristicType().getId().getIdValue().trim();
                Boolean addCharToTempMap = false;
                Boolean removeCharFromTempMap = false;
                if (charToBeFetchedMap.containsKey(characteristicType)) {
                    if (premiseCharMapTemp.containsKey(characteristicType)) {
                        SbmBean sbmBeam = premiseCharMapTemp.get(characteristicType);
                        if (premiseChar.fetchIdEffectiveDate().isAfter(sbmBeam.getEffDt())) {
                            removeCharFromTempMap = true;
                            addCharToTempMap = true;
                        }
                    } else {
                        addCharToTempMap = true;
                    }

                    if (removeCharFromTempMap) {
                        premiseCharMapTemp.remove(characteristicType);
                    }

                    if (addCharToTempMap) {
                        if (premiseChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue()) {
                            premiseCharMapTemp.put(characteristicType, new SbmBean(characteristicType, premiseChar.fetchIdEffectiveDate(), premiseChar.getCharacteristicValue(), " ", premiseChar.getCharacteristicValue()));
                        } else if (premiseChar.fetchIdCharacteristicType().getCharacteristicType().isForeignKeyValue()) {
                            premiseCharMapTemp.put(characteristicType, new SbmBean(characteristicType, premiseChar.fetchIdEffectiveDate(), premiseChar.getCharacteristicValueForeignKey1(), " ", premiseChar.getCharacteristicValueForeignKey1()));
                        } else {
                            premiseCharMapTemp.put(characteristicType, new SbmBean(characteristicType, premiseChar.fetchIdEffectiveDate(), " ", premiseChar.getAdhocCharacteristicValue(), premiseChar.getAdhocCharacteristicValue()));
                        }
                    }
                }//if charToBeFetchedMap.containsKey
            }//While loop

            for (Map.Entry<String, SbmBean> entry : premiseCharMapTemp.entrySet()) {
                SbmBean sbmBean = entry.getValue();
                premiseCharMapReturn.put(charToBeFetchedMap.get(sbmBean.getCharType()), sbmBean.getFetchedVal());

            }
            return premiseCharMapReturn;
        } catch (Exception e) {
            logger.error(new StringBuilder().append("Exception from ").append("fetchDataFromPremiseChar").append(": ").
                    append(e.getLocalizedMessage()).append(" for prem_id: ").append(premiseId).toString());
        }
        return premiseCharMapReturn;
    }//Function

    public WeakHashMap<String, String> fetchDataFromServicePointChar(ServicePoint_Id spId, WeakHashMap<String, String> charToBeFetchedMap){

       // Same latest-value selection as fetchDataFromAcctChar, applied to service point
       // characteristics; fetchMeterDetails uses it for the voltage characteristics.
       WeakHashMap<String, SbmBean> spCharMapTemp = new WeakHashMap<String, SbmBean>();
       WeakHashMap<String, String> spCharMapReturn = new WeakHashMap<String, String>();

        try {
            ServicePoint sp = spId.getEntity();
            Iterator<ServicePointCharacteristic> spCharIterator = sp.getCharacteristics().iterator();

            while (spCharIterator.hasNext()) {
                ServicePointCharacteristic spChar = spCharIterator.next();
                String characteristicType = spChar.fetchIdCharacteristicType().getId().getIdValue().trim();
                Boolean addCharToTempMap = false;
                Boolean removeCharFromTempMap = false;
                if (charToBeFetchedMap.containsKey(characteristicType)) {
                    if (spCharMapTemp.containsKey(characteristicType)) {
                        SbmBean sbmBeam = spCharMapTemp.get(characteristicType);
                        if (spChar.fetchIdEffectiveDate().isAfter(sbmBeam.getEffDt())) {
                            removeCharFromTempMap = true;
                            addCharToTempMap = true;
                        }
                    } else {
                        addCharToTempMap = true;
                    }

                    if (removeCharFromTempMap) {
                        spCharMapTemp.remove(characteristicType);
                    }

                    if (addCharToTempMap) {
                        if (spChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue()) {
                            spCharMapTemp.put(characteristicType, new SbmBean(characteristicType, spChar.fetchIdEffectiveDate(), spChar.getCharacteristicValue(), " ", spChar.getCharacteristicValue()));
                        } else if (spChar.fetchIdCharacteristicType().getCharacteristicType().isForeignKeyValue()) {
                            spCharMapTemp.put(characteristicType, new SbmBean(characteristicType, spChar.fetchIdEffectiveDate(), spChar.getCharacteristicValueForeignKey1(), " ", spChar.getCharacteristicValueForeignKey1()));
                        } else {
                            spCharMapTemp.put(characteristicType, new SbmBean(characteristicType, spChar.fetchIdEffectiveDate(), " ", spChar.getAdhocCharacteristicValue(), spChar.getAdhocCharacteristicValue()));
                        }
                    }
                }//if charToBeFetchedMap.containsKey
            }//While loop

            for (Map.Entry<String, SbmBean> entry : spCharMapTemp.entrySet()) {
                SbmBean sbmBean = entry.getValue();
                spCharMapReturn.put(charToBeFetchedMap.get(sbmBean.getCharType()), sbmBean.getFetchedVal());

            }
            return spCharMapReturn;
        } catch (Exception e) {
            logger.error(new StringBuilder().append("Exception from ").append("fetchDataFromPremiseChar").append(": ").
                    append(e.getLocalizedMessage()).append(" for prem_id: ").append(spId).toString());
        }
        return spCharMapReturn;
    }//Function

	/**
	 * Builds and saves the extract row for one account. It first adds retro adjustments when
	 * enabled, normalizes every value, and appends the fields in a fixed order. It then decides
	 * the government subsidy and Gaushala values and stores the row with its status, creating the
	 * CmSbmExtr record or overwriting the one that already exists for the account. Any failure
	 * logs and saves nothing further.
	 */
	public void insertData(WeakHashMap<String, Object> dataMap, Account_Id acctId) {
		try {
			// final_bill must be present as text; the retro additions run only for accounts that
			// are not on a final bill.
			if(((String)dataMap.get("final_bill")).equals("N")) {
				FeatureConfiguration_Id featureConfiguration_Id = new FeatureConfiguration_Id("SBM_ENT_MAP");
				
				// Read feature configuration option that enables retro adjustments
				String checkEnableRetroFlg = new FeatureConfigurationOption_Id(featureConfiguration_Id, "RTRO", BigInteger.valueOf(65l)).getEntity().getValue().trim();
				if(checkEnableRetroFlg.equals("Y")) {
					WeakHashMap<String, Object> retroDataMap = new WeakHashMap<>();
					retroDataMap.putAll(fetchRetroAdjusments(new Account_Id((String) dataMap.get("acct_id")), (String) dataMap.get("retroCount_flag")));
					// Each adjustment becomes the retro arrear amount plus the current adjustment
					// plus the retro instalment amount, added as doubles. For example, -10.00,
					// 25.5 and 4.5 give 20.0. All three values must be numeric text, or
					// parseDouble throws into the catch and no row is saved.
					Double calculatedSOPAmt = Double.parseDouble((String) retroDataMap.get("RTFLSOP_AMT"))+Double.parseDouble((String) dataMap.get("SOP_ADJUSTMENT"))+Double.parseDouble((String) retroDataMap.get("RTSOP_AMT"));
					logger.info("He");
					dataMap.put("SOP_ADJUSTMENT", String.valueOf(calculatedSOPAmt));
					logger.info("Calculated SOP Amount: "+calculatedSOPAmt);
					
					Double calculatedFSAAmt = Double.parseDouble((String) retroDataMap.get("RTFLFSA_AMT"))+Double.parseDouble((String) dataMap.get("FSA_ADJUSTMENT"))+Double.parseDouble((String) retroDataMap.get("RTFSA_AMT"));
					dataMap.put("FSA_ADJUSTMENT", String.valueOf(calculatedFSAAmt));
					logger.info("Calculated FSA Amount: "+calculatedFSAAmt);
					
					Double calculatedEDAmt = Double.parseDouble((String) retroDataMap.get("RTFLED_AMT"))+Double.parseDouble((String) dataMap.get("ED_ADJUSTMENT"))+Double.parseDouble((String) retroDataMap.get("RTED_AMT"));
					dataMap.put("ED_ADJUSTMENT", String.valueOf(calculatedEDAmt));
					logger.info("Calculated ED Amount: "+calculatedEDAmt);
					
					Double calculatedMTAmt = Double.parseDouble((String) retroDataMap.get("RTFLMT_AMT"))+Double.parseDouble((String) dataMap.get("MTAX_ADJUSTMENT"))+Double.parseDouble((String) retroDataMap.get("RTMT_AMT"));
					dataMap.put("MTAX_ADJUSTMENT", String.valueOf(calculatedMTAmt));
					logger.info("Calculated MT Amount: "+calculatedMTAmt);
					
				}
			}
			
			// put on a key that already exists does not change the map's structure, so replacing
			// values while iterating the entry set is allowed; after this loop, null values are
			// empty strings and text values are trimmed.
			for (Map.Entry<String, Object> entity : dataMap.entrySet()) {

				dataMap.put(entity.getKey(), CheckNullInsert(entity.getValue()));

			}

			StringBuffer data = new StringBuffer();

			SbmExtrFlgLookup sbmExtrFlgLookup = SbmExtrFlgLookup.constants.STAGED;
			// Records already marked as exceptions get the EXCEPTION extract flag and a warning
			// carrying EXCP_MSG; the government subsidy check further down can still switch the
			// flag later.
			if (dataMap.get("EXCP").equals("Y")) {
				sbmExtrFlgLookup = SbmExtrFlgLookup.constants.EXCEPTION;
				addWarning(MessageRepository.customMessage("Record in error ", (String) dataMap.get("EXCP_MSG"), " ", " ", " "));
			}

			// Each value is appended followed by a comma; a key missing from the map is written as
			// the text null, since concatenating a null reference gives that text. writeCSVHeader
			// names these columns in the same order up to the government subsidy dates, so a
			// change in one should be mirrored in the other.
			data.append(dataMap.get("acct_id") + ",");
			data.append(dataMap.get("k_no") + ",");
			data.append(dataMap.get("bill_cyc_cd") + ",");
			data.append(dataMap.get("legacy_binder_name") + ",");
			data.append(dataMap.get("legacy_account_number") + ",");
			data.append(dataMap.get("binder_init_dttm") + ",");
			data.append(dataMap.get("pre_chk_id") + ",");
			data.append(dataMap.get("person_name") + ",");
			data.append(dataMap.get("address1") + ",");
			data.append(dataMap.get("address2") + ",");
			data.append(dataMap.get("address3") + ",");
			data.append(dataMap.get("address4") + ",");
			data.append(dataMap.get("address5") + ",");
			data.append(dataMap.get("city") + ",");
			data.append(dataMap.get("postal") + ",");
			// sp_id must still be a ServicePoint_Id here; after normalization a missing sp_id is
			// an empty string, and this cast throws into the catch, so no row is saved.
			data.append(((ServicePoint_Id) dataMap.get("sp_id")).getIdValue() + ",");
			data.append(dataMap.get("dt_code") + ",");
			data.append(dataMap.get("mr_rte_cd") + ",");
			data.append(dataMap.get("mr_cyc_cd") + ",");
			data.append(dataMap.get("meter_read_seq_no") + ",");
			data.append(dataMap.get("usage_type") + ",");
			data.append(dataMap.get("location_type") + ",");
			data.append(dataMap.get("phone_no") + ",");
			data.append(dataMap.get("email_id") + ",");
			data.append(dataMap.get("pole_gisid") + ",");
			data.append(dataMap.get("connection_start_date") + ",");
			data.append(dataMap.get("consumer_category") + ",");
			data.append(dataMap.get("master_sub_category") + ",");
			data.append(dataMap.get("load") + ",");
			data.append(dataMap.get("previous_load") + ",");
			data.append(dataMap.get("previous_eff_load_days") + ",");
			data.append(dataMap.get("unit_of_measure") + ",");
			data.append(dataMap.get("government_flag") + ",");
			data.append(dataMap.get("connection_type") + ",");
			data.append(dataMap.get("badge_nbr") + ",");
			data.append(dataMap.get("serial_nbr") + ",");
			data.append(dataMap.get("MF") + ",");
			data.append(dataMap.get("mtr_type_cd") + ",");
			data.append(dataMap.get("mtr_id") + ",");
			data.append(dataMap.get("mtr_status_flg") + ",");
			data.append(dataMap.get("RVA") + ",");
			data.append(dataMap.get("RKVAH") + ",");
			data.append(dataMap.get("RKWH") + ",");
			data.append(dataMap.get("RKW") + ",");
			data.append(dataMap.get("RVA_digits") + ",");
			data.append(dataMap.get("RKVAH_digits") + ",");
			data.append(dataMap.get("RKWH_digits") + ",");
			data.append(dataMap.get("RKW_digits") + ",");
			data.append(dataMap.get("Prev_Read_Date") + ",");
			data.append(dataMap.get("Prev_Read_Type") + ",");
			data.append(dataMap.get("Prev_Read_Remark") + ",");
			data.append(dataMap.get("Prev_KVA") + ",");
			data.append(dataMap.get("Prev_KVAH") + ",");
			data.append(dataMap.get("Prev_KWH") + ",");
			data.append(dataMap.get("Prev_KW") + ",");
			data.append(dataMap.get("Meter_Changed") + ",");
			data.append(dataMap.get("Meter_Change_Old_Meter_Status") + ",");
			data.append(dataMap.get("Meter_Change_UnitsKVAH") + ",");
			data.append(dataMap.get("Meter_Change_UnitsKWH") + ",");
			data.append(dataMap.get("Meter_Change_MDIKW") + ",");
			data.append(dataMap.get("Meter_Change_MDIKVA") + ",");

			// Meter_Change_Date may hold a DateTime object from meterChangeDetailInfo; its text is
			// converted to dd/MM/yyyy, and a blank default converts to an empty string.
			data.append(convertDate("yyyy-MM-dd", "dd/MM/yyyy", dataMap.get("Meter_Change_Date").toString().trim()) + ",");
			data.append(dataMap.get("Meter_Chang_IR_KVAH") + ",");
			data.append(dataMap.get("Meter_Chang_IR_KWH") + ",");
			// The average read date is converted only when it holds non-blank text; otherwise an
			// empty string is converted, which also gives an empty field.
			data.append(convertDate("yyyy-MM-dd", "dd/MM/yyyy", notNull(dataMap.get("average_read_dttm")) && notBlank((String) dataMap.get("average_read_dttm")) ? ((String) dataMap.get("average_read_dttm")).trim() : "") + ",");

			data.append(dataMap.get("average_reg_reading_KVAH") + ",");
			data.append(dataMap.get("average_reg_reading_KWH") + ",");
			data.append(dataMap.get("average_read_type_flg") + ",");
			data.append(dataMap.get("KVAHEstimatedUntis") + ",");
			data.append(dataMap.get("KWHEstimatedUnits") + ",");
			data.append(dataMap.get("High_KVAH") + ",");
			data.append(dataMap.get("Low_KVAH") + ",");
			data.append(dataMap.get("Hi_KW") + ",");
			data.append(dataMap.get("Low_KW") + ",");
			data.append(dataMap.get("last_frozen_energy_bill_amount") + ",");
			data.append(dataMap.get("last_frozen_energy_bill_id") + ",");
			data.append(dataMap.get("last_frozen_energy_bill_type") + ",");
			data.append(dataMap.get("SOP_ARREAR") + ",");
			data.append(dataMap.get("FSA_ARREAR") + ",");
			data.append(dataMap.get("LPS_ARREAR") + ",");
			data.append(dataMap.get("FC_ARREAR") + ",");
			data.append(dataMap.get("ED_ARREAR") + ",");
			data.append(dataMap.get("MTAX_ARREAR") + ",");
			data.append(dataMap.get("SOP_ADJUSTMENT") + ",");
			data.append(dataMap.get("FSA_ADJUSTMENT") + ",");
			data.append(dataMap.get("LPS_ADJUSTMENT") + ",");
			data.append(dataMap.get("FC_ADJUSTMENT") + ",");
			data.append(dataMap.get("ED_ADJUSTMENT") + ",");
			data.append(dataMap.get("MTAX_ADJUSTMENT") + ",");
			data.append(dataMap.get("ACD_ADJUSTMENT") + ",");
			data.append(dataMap.get("EST_ADJUSTMENT") + ",");
			data.append(dataMap.get("MTRSEC_ADJUSTMENT") + ",");
			data.append(dataMap.get("prov_ref_amt") + ",");
			data.append(dataMap.get("prov_lps_amt") + ",");
			data.append(dataMap.get("lps_calc") + ",");
			data.append(dataMap.get("lps_rate") + ",");
			data.append(dataMap.get("ACD_DEPOSIT") + ",");
			data.append(dataMap.get("MSD_DEPOSIT") + ",");
			data.append(dataMap.get("disputed_amt") + ",");

			// latest_pay_dt may be the payment date text from fetchPaymentDetails or the date text
			// from fetchPaymentDetailsNew; both are converted from yyyy-MM-dd to dd/MM/yyyy.
			data.append(convertDate("yyyy-MM-dd", "dd/MM/yyyy", (String) dataMap.get("latest_pay_dt")) + ",");

			data.append(dataMap.get("latest_pay_amt") + ",");
			data.append(dataMap.get("latest_pay_id") + ",");
			data.append(dataMap.get("pay_by_cash") + ",");
			data.append(dataMap.get("install_amt") + ",");
			data.append(dataMap.get("first_bill") + ",");
			data.append(dataMap.get("np_of_plug_points_irrigation") + ",");
			data.append(dataMap.get("meter_rent") + ",");
			data.append(dataMap.get("previous_meter_rent") + ",");
			data.append(dataMap.get("previous_eff_meter_rent_days") + ",");
			data.append(dataMap.get("metering_voltage") + ",");
			data.append(dataMap.get("supply_voltage") + ",");
			data.append(dataMap.get("capacitor_installation_status") + ",");
			data.append(dataMap.get("solar_rebate_applicable") + ",");
			data.append(dataMap.get("solar_lpd") + ",");
			data.append(dataMap.get("previous_solar_lpd") + ",");
			data.append(dataMap.get("previous_solar_lpd_effective_days") + ",");
			data.append(dataMap.get("solar_rebate_start_date") + ",");
			data.append(dataMap.get("solar_rebate_end_date") + ",");
			data.append(dataMap.get("consumer_owned_capacitor") + ",");
			data.append(dataMap.get("consumer_owned_meter") + ",");
			data.append(dataMap.get("reconn_days") + ",");
			data.append(dataMap.get("reconn_flag") + ",");
			data.append(dataMap.get("service_rent_applicable") + ",");
			data.append(dataMap.get("service_rent") + ",");
			data.append(dataMap.get("previous_service_rent") + ",");
			data.append(dataMap.get("previous_eff_service_rent_days") + ",");
			data.append(dataMap.get("women_rebate") + ",");
			data.append(dataMap.get("no_of_flats_per_dwelling_units") + ",");
			data.append(dataMap.get("seasonal_flag") + ",");
			data.append(dataMap.get("seasonal_bill_month") + ",");
			data.append(dataMap.get("seasonal_avg_cons") + ",");
			data.append(dataMap.get("no_of_bills_generated_on_tdco") + ",");
			data.append(dataMap.get("final_bill") + ",");
			data.append(dataMap.get("Final_Read_Date") + ",");
			data.append(dataMap.get("Final_Read_Type") + ",");
			data.append(dataMap.get("Final_Read_Remark") + ",");
			data.append(dataMap.get("Final_KVA") + ",");
			data.append(dataMap.get("Final_KVAH") + ",");
			data.append(dataMap.get("Final_KWH") + ",");
			data.append(dataMap.get("Final_KW") + ",");
			data.append(dataMap.get("toll_free_number") + ",");
			data.append(dataMap.get("Chq_DD_Favr_Of") + ",");
			data.append(dataMap.get("PR_Meter_Change_UnitsKWH") + ",");
			data.append(dataMap.get("PR_Meter_Change_UnitsKVAH") + ",");
			data.append(dataMap.get("Meter_Changed_PR") + ",");;
			
//			Columns Govt_Subsidy, Conterm_Start_Date, Conterm_End_Date
			
			String catg = dataMap.get("consumer_category").toString().trim();
			if ("LT".equalsIgnoreCase(catg)){
				if(notNull(dataMap.get("usage_type"))){
					String usageTyp= dataMap.get("usage_type").toString().trim();
					logger.info("usageTyp= "+ usageTyp);
					// A GSHL usage type marks a Gaushala consumer, dated by the effective date of
					// the mailing premise's latest USGTYP characteristic, which the filter below
					// orders by effective date descending.
					if("GSHL".equalsIgnoreCase(usageTyp.trim())){
						String effectDt=null;
						Account_Id accId=acctId;
						Premise_Id	premise_Id = accId.getEntity().getMailingPremiseId();
						CharacteristicType_Id charTypeId = new CharacteristicType_Id("USGTYP");
						CharacteristicType chrTypEnt=charTypeId.getEntity();
						
						// Latest usage type characteristic of the mailing premise
						ListFilter<PremiseCharacteristic> premCharFilter =
								 premise_Id.getEntity().getCharacteristics()
								.createFilter(" where this.id.characteristicType=:charTypeCd order by this.id.effectiveDate desc");
						premCharFilter.bindEntity("charTypeCd", (SimpleKeyedBusinessEntity) chrTypEnt);
						// A premise without a USGTYP row leaves the effective date null;
						// Gaushala_Consumer is still set to Y, and the date field becomes empty
						// after convertDate.
						if(!isNull(premCharFilter.firstRow())) {
							effectDt= premCharFilter.firstRow().fetchIdEffectiveDate().toString();
						}
						logger.info("effectDt= "+ effectDt);
						dataMap.put("Gaushala_Consumer","Y" );							
						dataMap.put("GSHL_EFFECT_DT",effectDt );					
					}
				}
				
				logger.info("Gov subsidy for LT acct");
				// For LT accounts, an LTPSSC characteristic with value Y gives subsidy Y starting
				// at that characteristic's effective date with no end date; a missing
				// characteristic, or any other value, gives N.
				final AccountCharacteristic acchar=getCharTypeCd(acctId.getIdValue().toString());
					if(!isNull(acchar) && acchar.getCharacteristicValue().trim().equalsIgnoreCase("Y")) {
						dataMap.put("Govt_Subsidy","Y" );							
						dataMap.put("Conterm_Start_Date",acchar.getId().getEffectiveDate().toString());					
						dataMap.put("Conterm_End_Date","");
						logger.info("dGovtSubsidy = Y /// "+acchar.getId().getEffectiveDate().toString());
					}
					else {
						dataMap.put("Govt_Subsidy","N" );
						dataMap.put("Conterm_Start_Date","");
						dataMap.put("Conterm_End_Date","");
						logger.info("dGovtSubsidy = N");
					}
			}
			else {
				// For other categories, the latest master electric SA's BFGS200 and BFGS50
				// contract terms decide the subsidy together with the LTPSSC characteristic.
				final ServiceAgreement_Id saId=getMasterElectricSaNew(acctId);
				logger.info("***--- MasterServiceAgreement Id fetched---***"+saId);
						final WeakHashMap<String, Date> basicInformationMap=fetchContermDetails(saId); 
						// flag: 1 = contract term dates match, 0 = dates differ, 2 = a date is missing
						int flag=-1;
						// flag becomes 1 when all four contract term dates are present and the two
						// start dates and the two end dates are equal, 0 when all four are present
						// but differ, and 2 when any of them is missing.
						if (!isNull(basicInformationMap.get("STARTBFG200")) && !isNull(basicInformationMap.get("EndBFG200")) &&
								!isNull(basicInformationMap.get("STARTBFG50")) && !isNull(basicInformationMap.get("EndBFG50")))
						
						{
						logger.info("***--- map is Not Null STARTBFG200---***"+basicInformationMap.get("STARTBFG200"));
						logger.info("***--- map is Not Null EndBFG200---***"+basicInformationMap.get("EndBFG200"));
						logger.info("***--- map is Not Null STARTBFG50---***"+basicInformationMap.get("STARTBFG50"));
						logger.info("***--- map is Not Null EndBFG50---***"+basicInformationMap.get("EndBFG50"));
	
							
							if((basicInformationMap.get("STARTBFG200").compareTo(basicInformationMap.get("STARTBFG50")) == 0) && (basicInformationMap.get("EndBFG200").compareTo(basicInformationMap.get("EndBFG50")) == 0)) {
									flag=1;
									logger.info("***--- Returnng True ---***"+flag);
								}
							 else {
								flag=0;
								logger.info("***--- Dates not Matched ---***");
								dataMap.put("Govt_Subsidy","" );
								dataMap.put("Conterm_Start_Date","");
								dataMap.put("Conterm_End_Date","");
								// A mismatch blanks the three subsidy fields, appends a message to
								// EXCP_MSG and sets EXCP to Y, which the second EXCP check below
								// turns into the EXCEPTION flag.
								String expMsg = (String) dataMap.get("EXCP_MSG");
								StringBuffer strBuff=new StringBuffer(expMsg);
								strBuff.append("Govt Subsidy Dates Not Matched");
								dataMap.put("EXCP_MSG", strBuff.toString());
								dataMap.put("EXCP", "Y");
							
								
								}

						}
						else if(isNull(basicInformationMap.get("STARTBFG200")) || isNull(basicInformationMap.get("EndBFG200")) || isNull(basicInformationMap.get("STARTBFG50")) || isNull(basicInformationMap.get("EndBFG50")))
						{
							flag=2;
							logger.info("***--- Map is Null ---***"+flag);
							
						}
					final	AccountCharacteristic acchar=getCharTypeCd(acctId.getIdValue().toString());
					logger.info("***--- FLAG VALUE FETCHED AFTER ALL THIS ---***"+flag);
					
						// Y is written from the contract term dates when flag is 1; otherwise,
						// when LTPSSC is Y, it is written from the characteristic's effective date
						// with an end date 25 years later.
						if(flag ==1 || (!isNull(acchar) && acchar.getCharacteristicValue().trim().equalsIgnoreCase("Y"))){
							logger.info("***--- INSERTING Y ---***"+flag);
							if(flag ==1)
							{
								dataMap.put("Govt_Subsidy","Y" );							
								dataMap.put("Conterm_Start_Date",basicInformationMap.get("STARTBFG200").toString());					
								dataMap.put("Conterm_End_Date",basicInformationMap.get("EndBFG200").toString());
							}
							else if(acchar.getCharacteristicValue().trim().equalsIgnoreCase("Y"))
							{
								dataMap.put("Govt_Subsidy","Y" );							
								dataMap.put("Conterm_Start_Date",acchar.getId().getEffectiveDate().toString());					
								dataMap.put("Conterm_End_Date",acchar.getId().getEffectiveDate().addYears(25).toString());//Added +25 Years
							}
						}
						// N is written when flag is 2 and there is no characteristic, or when the
						// characteristic exists with a value other than Y; this check runs after
						// the Y branch, so when both conditions hold, N is what remains.
						if(flag ==2 && isNull(acchar) || (!isNull(acchar) && !acchar.getCharacteristicValue().trim().equalsIgnoreCase("Y"))){
							logger.info("***--- INSERTING N ---***"+flag);
							dataMap.put("Govt_Subsidy","N" );
							dataMap.put("Conterm_Start_Date","");
							dataMap.put("Conterm_End_Date","");
						}
					logger.info("***--- FINAL VALUES ---***"+flag);
			}
				logger.info("***--- dGovtSubsidy Matched ---***"+dataMap.get("Govt_Subsidy"));	
				logger.info("***--- dcontermStartDate Matched ---***"+dataMap.get("Conterm_Start_Date"));	
				logger.info("***--- dcontermEndDate Matched ---***"+dataMap.get("Conterm_End_Date"));
				data.append(dataMap.get("Govt_Subsidy") + ",");
				data.append(convertDate("yyyy-MM-dd", "dd/MM/yyyy", (String) dataMap.get("Conterm_Start_Date")) + ",");
				data.append(convertDate("yyyy-MM-dd", "dd/MM/yyyy", (String) dataMap.get("Conterm_End_Date")) + ",");
				// Pre_Audit_Flg is always written as an empty field here.
				dataMap.put("Pre_Audit_Flg","" );
				data.append(dataMap.get("Pre_Audit_Flg")+",");
				logger.info("dPreAuditFlg Matched="+dataMap.get("Pre_Audit_Flg"));	

			// These trailing columns come after the government subsidy block and have no
			// counterparts in writeCSVHeader.
			data.append(dataMap.get("ACDE_ARREAR") + ",");
			data.append(dataMap.get("ESTE_ARREAR") + ",");
			data.append(dataMap.get("MTSE_ARREAR") + ",");
			data.append(dataMap.get("Per_Day_Consmp") + ",");
			data.append(dataMap.get("ACD_E_Charged") + ",");
			data.append(dataMap.get("Security_Deposit_Interest") + ",");
			data.append(dataMap.get("TDS_on_Security") + ",");
			
			data.append(dataMap.get("Gaushala_Consumer") + ",");
			data.append(convertDate("yyyy-MM-dd", "dd/MM/yyyy", (String) dataMap.get("GSHL_EFFECT_DT")) + ",");
		
			logger.info("dExpiryDateTc= "+ (String) dataMap.get("expiry_date_tc"));
			logger.info("dExtDateTc= "+ (String) dataMap.get("ext_date_tc"));							
				
			data.append((String) dataMap.get("expiry_date_tc") + ",");					
			// The last field has no trailing comma, which ends the row.
			data.append((String) dataMap.get("ext_date_tc"));		
		

			// EXCP is checked again because the contract term mismatch above can set it after the
			// first check; in that case the flag changes to EXCEPTION but no warning is added.
			if (dataMap.get("EXCP").equals("Y")) {
				sbmExtrFlgLookup = SbmExtrFlgLookup.constants.EXCEPTION;
			}

			// One extract record is kept per account: checkDataSbmExtrTab returns the existing id,
			// which is reused so setDTO overwrites the record, and otherwise a new entity is
			// created.
			CmSbmExtr_DTO cmSbmExtr_dto = (CmSbmExtr_DTO) createDTO(CmSbmExtr.class);
			CmSbmExtr_Id cmSbmExtr_Id = null;
			cmSbmExtr_dto.setAccountId((String) dataMap.get("acct_id"));
			cmSbmExtr_dto.setExtrRow(data.toString());
			cmSbmExtr_dto.setExtrDt(getProcessDateTime());
			cmSbmExtr_dto.setSbmExtrFlg(sbmExtrFlgLookup);
			cmSbmExtr_dto.setExcpMsg((String) dataMap.get("EXCP_MSG"));
			cmSbmExtr_dto.setBillCycle((String) dataMap.get("bill_cyc_cd"));
			cmSbmExtr_dto.setGroupCd((String) dataMap.get("group_cd"));
			cmSbmExtr_dto.setSdoID((String) dataMap.get("sdo_id"));
			cmSbmExtr_dto.setPreChkID((String) dataMap.get("pre_chk_id"));
			cmSbmExtr_dto.setOptVal1((String) checkNullReturn(dataMap.get("legacy_account_number")));
			cmSbmExtr_Id = checkDataSbmExtrTab(new Account_Id((String) dataMap.get("acct_id")));

			CmSbmExtr cmSbmExtr;
			if (notNull(cmSbmExtr_Id)) {
				cmSbmExtr = cmSbmExtr_Id.getEntity();
				cmSbmExtr_dto.setId(cmSbmExtr_Id);
			} else {
				cmSbmExtr = cmSbmExtr_dto.newEntity();
			}

			cmSbmExtr.setDTO(cmSbmExtr_dto);
			logger.info("Acct_id is " + dataMap.get("acct_id") + " Id of table is " + cmSbmExtr.getId().getIdValue());
		} catch (Exception e) {
			logger.error("Exception from insertData() Function: " + e.getLocalizedMessage() + " for acct_id: " + dataMap.get("acct_id"));
		}
	}

	/**
	 * Returns the account's first LTPSSC characteristic, as the characteristic set yields it, or
	 * null when there is none; the rows are not ordered by effective date, so an account with
	 * several LTPSSC rows gives whichever comes first.
	 */
	public AccountCharacteristic getCharTypeCd(String acctId) {
		AccountCharacteristic actchar = null;
		Account_Id acct_id = new Account_Id(acctId);
		Set<AccountCharacteristic> acctCharSet = acct_id
				.getEntity().getCharacteristics().asSet();
		for (AccountCharacteristic acctChar : acctCharSet) {
			if (acctChar.getId().getCharacteristicType().getId()
					.getIdValue().trim().equalsIgnoreCase("LTPSSC")) {
				actchar = acctChar;
				break;
			}
		}
		return actchar;
	}

	/**
	 * Keeps a date whose last four characters form a year up to 2050, and otherwise replaces that
	 * year with 2050 while keeping the day and month. For example, a year of 9999 becomes 2050.
	 * Null or blank input, or a tail that is not a number, gives an empty string.
	 */
	public String validateDt(String inputDate) {
		if (notNull(inputDate) && notBlank(inputDate)) {
			try {
				int year = Integer.valueOf(inputDate.trim().substring(
						inputDate.length() - 4, inputDate.trim().length()));
				if (year <= 2050)
					return inputDate;
				else
					return new StringBuilder(inputDate.trim().substring(0,
							inputDate.length() - 4)).append("2050").toString();

			} catch (Exception e) {
				logger.error(new StringBuilder(
						"Exception from validateDt Function: ").append(
						e.getMessage()).toString());
			}
		}
		return "";
	}

	public String getCisDivision() {
		StringBuffer query = new StringBuffer();
		PreparedStatement preparedStatement = null;
		// Reads the division of one account that has a bill cycle, whichever row comes first, or
		// null when none exists or the query fails.
		query.append(" Select cis_division from cisadm.ci_acct where trim(bill_cyc_cd) is not null and rownum =1");

		try {
			preparedStatement = createPreparedStatement(query.toString());
			SQLResultRow row = preparedStatement
					.firstRow();

			if (notNull(row)) {
				return row.get("CIS_DIVISION").toString();
			}

		} catch (Exception e) {
			logger.error(new StringBuilder(
					"Exception from getCisDivision() Function: ").append(
					e.getLocalizedMessage()).toString());
		} finally {
			if (notNull(preparedStatement))
				preparedStatement.close();
		}
		return null;
	}

	/**
	 * Returns the id of the account's extract record if there is one, or null; listSize and
	 * firstRow run the query twice.
	 */
	public CmSbmExtr_Id checkDataSbmExtrTab(Account_Id acctId) {
		CmSbmExtr_Id cmSbmExtr_Id = null;
		StringBuffer query = new StringBuffer();
		query.append("From CmSbmExtr extr where ");
		query.append("extr.accountId = :accountId  ");

		try {
			Query<CmSbmExtr> extractRows = createQuery(query.toString());
			extractRows.bindId("accountId", acctId);

			long listSize = extractRows.listSize();
			logger.info(new StringBuilder("***extractAccount.listSize: ")
					.append(listSize).toString());
			if (listSize > 0)
				cmSbmExtr_Id = extractRows.firstRow().getId();
		} catch (Exception e) {
			logger.error(new StringBuilder(
					"Exception from checkDataSbmExtrTab() Function for acct_id ")
					.append(acctId).append(" exception is ").append(
							e.getLocalizedMessage()).toString());
		}
		return cmSbmExtr_Id;
	}

	/**
	 * Normalizes a value for the extract row: null becomes an empty string, text is trimmed, and
	 * blank text becomes an empty string. Any other object is returned unchanged and is later
	 * written through its toString. For example, "  12 " becomes "12".
	 */
	public Object CheckNullInsert(Object obj) {
		if (notNull(obj)) {
			// Text is recognised by the runtime class name containing String.
			if (obj.getClass().getName().contains("String")) {
				if (notBlank(((String) obj)))
					return ((String) obj).trim();
				else
					return "";
			}
			return obj;
		} else
			return "";

	}

	/**
	 * Loads all SAs of the account and sorts them into groups by SA type, returning each group
	 * both as a list of entities and as a quoted, comma-separated id string for the amount
	 * queries. An SA can fall into several groups: for example, an MT-S-E agreement goes into
	 * MTRSEC, ACD_EST_MT and MTSEC_E. On failure, the groups built so far are still returned.
	 */
	public WeakHashMap<String, Object> fetchServiceAgreements(Account_Id acctId) {
		ArrayList<ServiceAgreement> saSOP = null;
		ArrayList<ServiceAgreement> saFSA = null;
		ArrayList<ServiceAgreement> saLPS = null;
		ArrayList<ServiceAgreement> saFC = null;
		ArrayList<ServiceAgreement> saED = null;
		ArrayList<ServiceAgreement> saMTAX = null;
		ArrayList<ServiceAgreement> saACD = null, saEST = null;
		ArrayList<ServiceAgreement> saMtrSec = null;
		ArrayList<ServiceAgreement> saLPSSwitch = null; 
		ArrayList<ServiceAgreement> saEXC = null; 
		Query<ServiceAgreement> extractSA = null;

		WeakHashMap<String, Object> saListMap = new WeakHashMap<String, Object>();
		StringBuffer SOPSA = new StringBuffer();
		StringBuffer FSASA = new StringBuffer();
		StringBuffer LPSSA = new StringBuffer();
		StringBuffer LPSSwitchSA = new StringBuffer();
		StringBuffer FCSA = new StringBuffer();
		StringBuffer EDSA = new StringBuffer();
		StringBuffer MTAXSA = new StringBuffer();
		StringBuffer ACDSA = new StringBuffer();
		StringBuffer ESTSA = new StringBuffer();
		StringBuffer MTRSECSA = new StringBuffer();
		StringBuffer EXCSA = new StringBuffer();
		
		StringBuffer ACD_EST_MTSA = new StringBuffer();
		StringBuffer ACD_E_SA = new StringBuffer();
		StringBuffer EST_E_SA = new StringBuffer();
		StringBuffer MTSEC_E_SA = new StringBuffer();

		try {
			saSOP = new ArrayList<ServiceAgreement>();
			saFSA = new ArrayList<ServiceAgreement>();
			saLPS = new ArrayList<ServiceAgreement>();
			saFC = new ArrayList<ServiceAgreement>();
			saED = new ArrayList<ServiceAgreement>();
			saMTAX = new ArrayList<ServiceAgreement>();
			saACD = new ArrayList<ServiceAgreement>();
			saEST = new ArrayList<ServiceAgreement>();
			saMtrSec = new ArrayList<ServiceAgreement>();
			saLPSSwitch = new ArrayList<ServiceAgreement>();
			saEXC = new ArrayList<ServiceAgreement>();

			StringBuffer fetchSAQuery = new StringBuffer();
			fetchSAQuery.append(" From ServiceAgreement sa ");
			fetchSAQuery.append(" where sa.account = :acctId ");
			extractSA = createQuery(fetchSAQuery.toString());
			extractSA.bindId("acctId", acctId);

			Iterator<ServiceAgreement> saList = extractSA.list()
					.iterator();
			while (saList.hasNext()) {
				ServiceAgreement serviceAgreement = saList.next();
				// Most groups match on the start of the untrimmed SA type code, so any type
				// starting with SOP, FSA, LPS, FC, ED, ACD, EST or EXC joins that group.
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.startsWith("SOP")) {
					saSOP.add(serviceAgreement);
					// The first id is written as 'id' and each later one as , 'id': for example,
					// two SOP agreements 1 and 2 give '1' , '2'. splitSaIds and the SQL IN clauses
					// depend on this format.
					if (SOPSA.length() == 0)
						SOPSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						SOPSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.startsWith("FSA")) {
					saFSA.add(serviceAgreement);
					if (FSASA.length() == 0)
						FSASA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						FSASA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				// Every LPS agreement joins the LPS group; those whose SA type is flagged as a
				// late payment charge also join LPSSWITCH, which fetchAdjustmentsAndArrearsSAWise
				// uses for the LPS arrear.
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.startsWith("LPS")) {
					saLPS.add(serviceAgreement);
					// Late payment charge SA types also go into the switch list
					ServiceAgreementType_Id serviceAgreementType_Id = new ServiceAgreementType_Id(serviceAgreement.getAccount().getDivisionId(), serviceAgreement.getServiceAgreementType().fetchIdSaType().toString().trim());
					if((serviceAgreementType_Id.getEntity().getIsLatePaymentCharge()).isTrue()) {
						saLPSSwitch.add(serviceAgreement);
						if (LPSSwitchSA.length() == 0)
							LPSSwitchSA.append(new StringBuilder("'").append(
									serviceAgreement.getId().getIdValue().trim())
									.append("'").toString());
						else
							LPSSwitchSA.append(new StringBuilder(" , '").append(
									serviceAgreement.getId().getIdValue().trim())
									.append("'").toString());
					}
					if (LPSSA.length() == 0)
						LPSSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						LPSSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.startsWith("FC")) {
					saFC.add(serviceAgreement);
					if (FCSA.length() == 0)
						FCSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						FCSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.startsWith("ED")) {
					saED.add(serviceAgreement);
					if (EDSA.length() == 0)
						EDSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						EDSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				// MT types go into the MT group except the two meter security types, which get
				// their own MTRSEC group by exact match below.
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.startsWith("MT")
						&& !("MT-S-E".equals(serviceAgreement
								.getServiceAgreementType().fetchIdSaType()
								.trim()) || "MT-S-NE"
								.equals(serviceAgreement
										.getServiceAgreementType()
										.fetchIdSaType().trim()))) {
					saMTAX.add(serviceAgreement);
					if (MTAXSA.length() == 0)
						MTAXSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						MTAXSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}

				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.startsWith("ACD")) {
					saACD.add(serviceAgreement);
					if (ACDSA.length() == 0)
						ACDSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						ACDSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.startsWith("EST")) {
					saEST.add(serviceAgreement);
					if (ESTSA.length() == 0)
						ESTSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						ESTSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.startsWith("EXC")) {
					saEXC.add(serviceAgreement);
					if (EXCSA.length() == 0)
						EXCSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						EXCSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.trim().equals("MT-S-E")
						|| serviceAgreement.getServiceAgreementType()
								.fetchIdSaType().trim().equals("MT-S-NE")) {
					saMtrSec.add(serviceAgreement);
					if (MTRSECSA.length() == 0)
						MTRSECSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						MTRSECSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				
				// The three exact types matched here also feed the separate ACD_E, EST_E and
				// MTSEC_E strings built just below, which the arrear queries use one by one.
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.trim().equals("ACD-E")
						|| serviceAgreement.getServiceAgreementType()
								.fetchIdSaType().trim().equals("EST-E")
					|| serviceAgreement.getServiceAgreementType()
					.fetchIdSaType().trim().equals("MT-S-E")) {
					if (ACD_EST_MTSA.length() == 0)
						ACD_EST_MTSA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						ACD_EST_MTSA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.trim().equals("ACD-E")){
					if (ACD_E_SA.length() == 0)
						ACD_E_SA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						ACD_E_SA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
				
				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.trim().equals("EST-E")){
					if (EST_E_SA.length() == 0)
						EST_E_SA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						EST_E_SA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}

				if (serviceAgreement.getServiceAgreementType().fetchIdSaType()
						.trim().equals("MT-S-E")){
					if (MTSEC_E_SA.length() == 0)
						MTSEC_E_SA.append(new StringBuilder("'").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
					else
						MTSEC_E_SA.append(new StringBuilder(" , '").append(
								serviceAgreement.getId().getIdValue().trim())
								.append("'").toString());
				}
			}

		} catch (Exception e) {
			logger.error(new StringBuilder(
					"Error from fetchServiceAgreements function for acct_id: ")
					.append(acctId).append(" exception is: ").append(
							e.getLocalizedMessage()).toString());
		} finally {
			extractSA = null;
		}
		// Group lists are added after the try, so even after a failure every key exists and holds
		// a list, possibly empty.
		saListMap.put("SOP", saSOP);
		saListMap.put("FSA", saFSA);
		saListMap.put("LPS", saLPS);
		saListMap.put("FC", saFC);
		saListMap.put("ED", saED);
		saListMap.put("MT", saMTAX);
		saListMap.put("EST", saEST);
		saListMap.put("ACD", saACD);
		saListMap.put("MTRSEC", saMtrSec);
		saListMap.put("LPSSWITCH", saLPSSwitch); 
		saListMap.put("EXC", saEXC); 

		// An empty group gives an empty string, which the amount helpers treat as nothing to query
		// and answer with 0.
		saListMap.put("SOP_SA_COMMA_SEPERATED", SOPSA.toString());
		saListMap.put("FSA_SA_COMMA_SEPERATED", FSASA.toString());
		saListMap.put("LPS_SA_COMMA_SEPERATED", LPSSA.toString());
		saListMap.put("FC_SA_COMMA_SEPERATED", FCSA.toString());
		saListMap.put("ED_SA_COMMA_SEPERATED", EDSA.toString());
		saListMap.put("MTAX_SA_COMMA_SEPERATED", MTAXSA.toString());
		saListMap.put("ACD_SA_COMMA_SEPERATED", ACDSA.toString());
		saListMap.put("EST_SA_COMMA_SEPERATED", ESTSA.toString());
		saListMap.put("MTRSEC_SA_COMMA_SEPERATED", MTRSECSA.toString());
		saListMap.put("LPSSwitch_SA_COMMA_SEPERATED", LPSSwitchSA.toString());
		saListMap.put("EXC_SA_COMMA_SEPERATED", EXCSA.toString());

		saListMap.put("ACD_EST_MTSA_SA_COMMA_SEPERATED", ACD_EST_MTSA.toString());
		saListMap.put("ACD_E_SA_COMMA_SEPERATED", ACD_E_SA.toString());
		saListMap.put("EST_E_SA_COMMA_SEPERATED", EST_E_SA.toString());
		saListMap.put("MTSEC_E_SA_COMMA_SEPERATED", MTSEC_E_SA.toString());
		return saListMap;
	}

	/**
	 * Returns the value of the service point's geo record of the given type with the highest
	 * version, or an empty string when none exists or the query fails.
	 */
	public String fetchSpGeoDetails(ServicePoint_Id spId, String geoTypeCd) {
		
		logger.info(new StringBuilder("fetchSpGeoDetails(").append(spId)
				.append(",").append(geoTypeCd).append(")").toString());
		
		StringBuffer query = new StringBuffer();
		PreparedStatement preparedStatement = null;
		query.append(" Select g.geo_val, g.version from cisadm.ci_sp_geo g where g.geo_type_cd= ");
		query.append(" :geoTypeCd ");
		query.append(" and g.sp_id = ");
		query.append(" :spId ");
		query.append(" order by g.VERSION desc ");
		try
        {
            preparedStatement = createPreparedStatement(query.toString());
            preparedStatement.bindString("geoTypeCd", geoTypeCd, "GEO_TYPE_CD");
            preparedStatement.bindId("spId", spId);
            SQLResultRow row = preparedStatement.firstRow();
            if(notNull(row))
			{
				return row.get("GEO_VAL").toString();	
		    }
        }
		catch (Exception e)
		{
			logger.error(new StringBuilder(
					"Exception from fetchSpGeoDetails() Function: ").append(
					e.getLocalizedMessage()).append("++++ For sp_id: ").append(spId).toString());
		} finally {
            if(notNull(preparedStatement))
                preparedStatement.close();
        }
		return "";
	}

	/**
	 * Sums the current amounts of adjustment financial transactions (AD and AX) that are not yet
	 * billed, on the given SAs, whose adjustments have status 30 or 50, excluding the deposit
	 * interest and TDS parents. The amount comes back as text. A null or blank list returns "0"
	 * without running the query.
	 */
	public String fetchAdjustment(String saIDs) {
		logger.info(new StringBuilder("fetchAdjustment(").append(saIDs)
				.append(")").toString());
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;
		String fetchedAmount = "0";
		fetchQuery
				.append("Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft,cisadm.ci_adj adj   ");
		fetchQuery.append("where ft.sa_id in ( ");
		// The quoted list is split into plain ids, and one bind placeholder is generated per id,
		// saId0, saId1 and so on: for example, '7' , '9' gives two placeholders bound to 7 and 9.
		List<String> saIdList = splitSaIds(saIDs);
		for (int i = 0; i < saIdList.size(); i++) {
			if (i > 0)
				fetchQuery.append(" , ");
			fetchQuery.append(":saId").append(i);
		}
		fetchQuery
				.append(" ) and ft.sibling_id = adj.adj_id and adj.adj_status_flg in ('30','50') and ft.ft_type_flg in ('AD', 'AX') and trim(bill_id) is null ");
		// DEPOSINT and TDSINT are left out here because fetchDeposintAdjustment and
		// fetchTdsintAdjustment report them in their own columns, so the same amount is not
		// counted twice.
		fetchQuery.append(" and ft.parent_id not in('DEPOSINT','TDSINT') ");
					
		if (notNull(saIDs) && notBlank(saIDs)) {
			try {
				// The query is created only when at least one id survives splitting, so the IN
				// list is never empty.
				if (notBlank(saIDs.trim()) && !saIdList.isEmpty()) {
					preparedStatement = createPreparedStatement(fetchQuery
							.toString());
					for (int i = 0; i < saIdList.size(); i++) {
						preparedStatement.bindString("saId" + i,
								saIdList.get(i), "SA_ID");
					}
					SQLResultRow row = preparedStatement
							.firstRow();
					if (notNull(row))
						fetchedAmount = row.get("AMT").toString();
				}
			} catch (Exception e) {
				logger.error(new StringBuilder(
						"Exception from fetchAdjustment() Function: ").append(
						e.getLocalizedMessage()).append("++++ For saIDs: ").append(saIDs).toString());
			} finally {
				if (notNull(preparedStatement))
					preparedStatement.close();
			}
		}
		return fetchedAmount;
	}

	/**
	 * Turns a quoted list such as '123' , '456' into the ids 123 and 456. Each piece is trimmed,
	 * and one pair of surrounding quotes is removed when present. Empty pieces are dropped, and
	 * null gives an empty list.
	 */
	private List<String> splitSaIds(String saIDs) {
		List<String> ids = new ArrayList<String>();
		if (saIDs == null)
			return ids;
		for (String part : saIDs.split(",")) {
			String id = part.trim();
			if (id.length() >= 2 && id.startsWith("'") && id.endsWith("'"))
				id = id.substring(1, id.length() - 1).trim();
			if (id.length() > 0)
				ids.add(id);
		}
		return ids;
	}

	/**
	 * The magic methods for adjustment & arrears and other financial records on account wise
	 */
	public WeakHashMap<String, String> fetchAdjustmentsAndArrearsSAWise(Account_Id acctId) {

		WeakHashMap<String, String> returnMap = null;
		try {
			// Groups the account's SAs once and then runs one amount query per group, so each key
			// below reuses the same id strings.
			WeakHashMap<String, Object> listOfSa = this.fetchServiceAgreements(acctId);
			returnMap = new WeakHashMap<>();
			// Adjustments
			returnMap.put("SOP_ADJUSTMENT", fetchAdjustment((String) listOfSa.get("SOP_SA_COMMA_SEPERATED")));
			returnMap.put("FSA_ADJUSTMENT", fetchAdjustment((String) listOfSa.get("FSA_SA_COMMA_SEPERATED")));
			returnMap.put("LPS_ADJUSTMENT", fetchAdjustment((String) listOfSa.get("LPS_SA_COMMA_SEPERATED")));
			returnMap.put("FC_ADJUSTMENT", fetchAdjustment((String) listOfSa.get("FC_SA_COMMA_SEPERATED")));
			returnMap.put("ED_ADJUSTMENT", fetchAdjustment((String) listOfSa.get("ED_SA_COMMA_SEPERATED")));
			returnMap.put("MTAX_ADJUSTMENT", fetchAdjustment((String) listOfSa.get("MTAX_SA_COMMA_SEPERATED")));
			// EST_ADJUSTMENT uses only the EST-E agreements, while ACD_ADJUSTMENT uses every
			// ACD-prefixed agreement.
			returnMap.put("EST_ADJUSTMENT", fetchAdjustment((String) listOfSa.get("EST_E_SA_COMMA_SEPERATED")));
			returnMap.put("ACD_ADJUSTMENT", fetchAdjustment((String) listOfSa.get("ACD_SA_COMMA_SEPERATED")));
			returnMap.put("MTRSEC_ADJUSTMENT", fetchAdjustment((String) listOfSa.get("MTRSEC_SA_COMMA_SEPERATED")));
			// ArrearSa wise
			returnMap.put("SOP_ARREAR", fetchArrearsSaWise((String) listOfSa.get("SOP_SA_COMMA_SEPERATED")));
			returnMap.put("FSA_ARREAR", fetchArrearsSaWise((String) listOfSa.get("FSA_SA_COMMA_SEPERATED")));
			returnMap.put("FC_ARREAR", fetchArrearsSaWise((String) listOfSa.get("FC_SA_COMMA_SEPERATED")));
			returnMap.put("ED_ARREAR", fetchArrearsSaWise((String) listOfSa.get("ED_SA_COMMA_SEPERATED")));
			returnMap.put("MTAX_ARREAR", fetchArrearsSaWise((String) listOfSa.get("MTAX_SA_COMMA_SEPERATED")));
			returnMap.put("ACDE_ARREAR", fetchArrearsSaWise((String) listOfSa.get("ACD_E_SA_COMMA_SEPERATED")));
			returnMap.put("ESTE_ARREAR", fetchArrearsSaWise((String) listOfSa.get("EST_E_SA_COMMA_SEPERATED")));
			returnMap.put("MTSE_ARREAR", fetchArrearsSaWise((String) listOfSa.get("MTSEC_E_SA_COMMA_SEPERATED")));
			// The LPS arrear uses the late payment charge agreements only, not every LPS-prefixed
			// one.
			returnMap.put("LPS_ARREAR", fetchArrearsSaWise((String) listOfSa.get("LPSSwitch_SA_COMMA_SEPERATED")));
			// ACD - MSD
			returnMap.put("ACD_DEPOSIT", fetchACDMSDArrearsSaWise((String) listOfSa.get("ACD_SA_COMMA_SEPERATED")));
			returnMap.put("MSD_DEPOSIT", fetchACDMSDArrearsSaWise((String) listOfSa.get("MTRSEC_SA_COMMA_SEPERATED")));

			// Excess Credit
			returnMap.put("last_frozen_energy_bill_amount", this.fetchExcessCreditAmount((String) listOfSa.get("EXC_SA_COMMA_SEPERATED")));

			returnMap.put("Security_Deposit_Interest", fetchDeposintAdjustment(acctId));
			returnMap.put("TDS_on_Security", fetchTdsintAdjustment(acctId));

		} catch (RuntimeException e) {
			// Runtime exceptions print their stack trace, and the map is returned as filled so
			// far.
			e.printStackTrace();
		}
		return returnMap;

	}
	//End of magic methods

	
  public void writeCSVHeader(BufferedWriter bufferedWriter) throws IOException {
    // Writes the header line of the billing extract CSV, one column name per call followed by a
    // comma, and ends the line. The caller owns the writer and must close it; an IOException
    // passes through to the caller.
    bufferedWriter.write("AcctId,");
    bufferedWriter.write("Knumber,");
    bufferedWriter.write("BillCycCd,");
    bufferedWriter.write("LegacyBinder,");
    bufferedWriter.write("LegactAcctNo,");
    bufferedWriter.write("BinderInitDt,");
    bufferedWriter.write("PreChkId,");
    bufferedWriter.write("PersonName,");
    bufferedWriter.write("MailAddress1,");
    bufferedWriter.write("MailAddress2,");
    bufferedWriter.write("MailAddress3,");
    bufferedWriter.write("MailAddress4,");
    bufferedWriter.write("MailAddress5,");
    bufferedWriter.write("City,");
    bufferedWriter.write("Pincode,");
    bufferedWriter.write("SpId,");
    bufferedWriter.write("DtCode,");
    bufferedWriter.write("MtrRdRtCd,");
    bufferedWriter.write("MtrRtCd,");
    bufferedWriter.write("BinderMrSeq,");
    bufferedWriter.write("Usgtyp,");
    bufferedWriter.write("LocType,");
    bufferedWriter.write("MobileNo,");
    bufferedWriter.write("Email,");
    bufferedWriter.write("PoleGisId,");
    bufferedWriter.write("ConnStrtDt,");
    bufferedWriter.write("Category,");
    bufferedWriter.write("SubCat,");
    bufferedWriter.write("Load,");
    bufferedWriter.write("PrevLoad,");
    bufferedWriter.write("PrevLoadDays,");
    bufferedWriter.write("UOM,");
    bufferedWriter.write("GVTFLG,");
    bufferedWriter.write("ConnType,");
    bufferedWriter.write("BadgeNo,");
    bufferedWriter.write("MtrSerialNo,");
    bufferedWriter.write("MF,");
    bufferedWriter.write("MTYPE,");
    bufferedWriter.write("METERID,");
    bufferedWriter.write("MtrStatus,");
    bufferedWriter.write("RKVA,");
    bufferedWriter.write("RKVAH,");
    bufferedWriter.write("RKWH,");
    bufferedWriter.write("RKW,");
    bufferedWriter.write("RKVADigits,");
    bufferedWriter.write("RKVAHDigits,");
    bufferedWriter.write("RKWHDigits,");
    bufferedWriter.write("RKWDigits,");
    bufferedWriter.write("PrevRdDt,");
    bufferedWriter.write("PrevRdType,");
    bufferedWriter.write("PrevRdRmrk,");
    bufferedWriter.write("PrevKVA,");
    bufferedWriter.write("PrevKVAH,");
    bufferedWriter.write("PrevKWH,");
    bufferedWriter.write("PrevKW,");
    bufferedWriter.write("MtrChange,");
    bufferedWriter.write("OldMtrStts,");
    bufferedWriter.write("MtrChngUnitsKVAH,");
    bufferedWriter.write("MtrChngUnitsKWH,");
    bufferedWriter.write("MtrChngMdiKW,");
    bufferedWriter.write("MtrChngMdiKVA,");
    bufferedWriter.write("MtrChngDt,");
    bufferedWriter.write("MtrChngIRKVAH,");
    bufferedWriter.write("MtrChngIRKWH,");
    bufferedWriter.write("AvgRdDt,");
    bufferedWriter.write("AvgRdKVAH,");
    bufferedWriter.write("AvgRdKWH,");
    bufferedWriter.write("AvgRdType,");
    bufferedWriter.write("CCBEstUnitsKVAH,");
    bufferedWriter.write("CCBEstUnitsKWH,");
    bufferedWriter.write("HighKVAH,");
    bufferedWriter.write("LowKVAH,");
    bufferedWriter.write("HiKWH,");
    bufferedWriter.write("LowKWH,");
    bufferedWriter.write("PrevBillOstAmt,");
    bufferedWriter.write("PrevBillId,");
    bufferedWriter.write("PrevBillType,");
    bufferedWriter.write("ArrSop,");
    bufferedWriter.write("ArrFsa,");
    bufferedWriter.write("ArrLps,");
    bufferedWriter.write("ArrFc,");
    bufferedWriter.write("ArrEd,");
    bufferedWriter.write("ArrMtax,");
    bufferedWriter.write("AdjSop,");
    bufferedWriter.write("AdjFsa,");
    bufferedWriter.write("AdjLps,");
    bufferedWriter.write("AdjFc,");
    bufferedWriter.write("AdjEd,");
    bufferedWriter.write("AdjMtax,");
    bufferedWriter.write("AcdAdj,");
    bufferedWriter.write("EstAdj,");
    bufferedWriter.write("MtrSecAdj,");
    bufferedWriter.write("ProvRefAmt,");
    bufferedWriter.write("ProvLps,");
    bufferedWriter.write("ProvLeviLps,");
    bufferedWriter.write("LpsRate,");
    bufferedWriter.write("ACD,");
    bufferedWriter.write("MSD,");
    bufferedWriter.write("DisputAmt,");
    bufferedWriter.write("LastPayDt,");
    bufferedWriter.write("LastpayAmt,");
    bufferedWriter.write("LastPayID,");
    bufferedWriter.write("PayByCash,");
    bufferedWriter.write("InstallAmt,");
    bufferedWriter.write("FirstBill,");
    bufferedWriter.write("NoPlgPnt,");
    bufferedWriter.write("MtrRnt,");
    bufferedWriter.write("PrevMtrRnt,");
    bufferedWriter.write("PrMtrRntDays,");
    bufferedWriter.write("MTRVOLT,");
    bufferedWriter.write("VOLTAGE,");
    bufferedWriter.write("CAPINST,");
    bufferedWriter.write("SOLRBTE,");
    bufferedWriter.write("SOLAR_LPD,");
    bufferedWriter.write("PrevSolLpd,");
    bufferedWriter.write("PrevSolDays,");
    bufferedWriter.write("SlrRbtStrtDt,");
    bufferedWriter.write("SLRRbtEndDt,");
    bufferedWriter.write("COC,");
    bufferedWriter.write("COM,");
    bufferedWriter.write("RECODAYS,");
    bufferedWriter.write("RECONFLG,");
    bufferedWriter.write("SRVCRNT,");
    bufferedWriter.write("SrvcRntAmt,");
    bufferedWriter.write("PrevSvcAmt,");
    bufferedWriter.write("PrevSvcDays,");
    bufferedWriter.write("WOMNREBT,");
    bufferedWriter.write("DU,");
    bufferedWriter.write("SeasnlFlg,");
    bufferedWriter.write("SesnlBillMnth,");
    bufferedWriter.write("SesnlAvgCon,");
    bufferedWriter.write("SesnlBillCnt,");
    bufferedWriter.write("FinlBill,");
    bufferedWriter.write("FinlRdDt,");
    bufferedWriter.write("FinlRdType,");
    bufferedWriter.write("FinlRdRmrk,");
    // for final Bill adding below 4
    bufferedWriter.write("FinlKVA,");
    bufferedWriter.write("FinlKVAH,");
    bufferedWriter.write("FinlKWH,");
    bufferedWriter.write("FinlKW,");
    bufferedWriter.write("TollFreeNo,");
    bufferedWriter.write("ChqDDFavrOf,");
    bufferedWriter.write("PRMtrChngUnitsKWH,");
    bufferedWriter.write("PRMtrChngUnitsKVAH,");
    bufferedWriter.write("MeterChangedPR,");
    bufferedWriter.write("GOVTSUBSIDY,");
    bufferedWriter.write("GOVSUBSTRDT,");
    bufferedWriter.write("GOVSUBENDDT,");
    bufferedWriter.write("NormativeConsum,");

    bufferedWriter.newLine();

 }
	
    /**
     * Totals the frozen financial transactions of the given SAs: every billed transaction counts,
     * and unbilled ones count unless they are adjustments (AD or AX). For example, a billed 100,
     * an unbilled payment of -40 and an unbilled adjustment of 15 give "60". A blank list gives
     * "0" without a query.
     */
    public String fetchArrearsSaWise(String saIDs) {
        logger.info("fetchArrearsSaWise(" + saIDs + ")");
        StringBuffer fetchQuery = new StringBuffer();
        PreparedStatement preparedStatement = null;
        fetchQuery.append("Select ft.BILL_ID billid,ft.CUR_AMT currAmt,ft.FT_TYPE_FLG ftTypeFlg from cisadm.ci_ft ft   ");
        fetchQuery.append("where ft.sa_id in ( ");
        // The ids are pasted into the SQL text, so the argument must be the quoted,
        // comma-separated form that fetchServiceAgreements builds.
        fetchQuery.append(saIDs);
        fetchQuery.append(" ) and freeze_sw='Y' ");
        BigDecimal totAmount = BigDecimal.ZERO;

        try {

            if (notBlank(saIDs) && notNull(saIDs)) {
                preparedStatement = this.createPreparedStatement(fetchQuery.toString());
                Iterator<SQLResultRow> iterator = preparedStatement.list().iterator();

                while (iterator.hasNext()) {
                    SQLResultRow node = iterator.next();
                    String currAmt = node.get("CURRAMT").toString().trim();
                    String ftTypeFlg = node.get("FTTYPEFLG").toString().trim();
                    // A bill id that is neither blank nor empty marks a billed transaction; the
                    // else branch covers every transaction without a bill.
                    if (!StringUtilities.isBlankOrNull(node.get("BILLID").toString())
                            && !StringUtilities.isEmptyOrNull(node.get("BILLID").toString())) {
                        totAmount = totAmount.add(new BigDecimal(currAmt));
                    } else if (StringUtilities.isBlankOrNull(node.get("BILLID").toString())
                            || StringUtilities.isEmptyOrNull(node.get("BILLID").toString())) {
                        // unbilled adjustments are not counted as arrears
                        if (!ftTypeFlg.equalsIgnoreCase("AD") && !ftTypeFlg.equalsIgnoreCase("AX")) {
                            totAmount = totAmount.add(new BigDecimal(currAmt));
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.error("Exception from fetchArrearsSaWise() Function: " + e.getLocalizedMessage()
                    + "++++ For saIDs: " + saIDs);
        } finally {
            if (notNull(preparedStatement)) {
                preparedStatement.close();
            }

        }

        return totAmount.toString();
    }
    
    /**
     * Adds up to three totals in one select from dual: frozen, billed financial transactions of
     * the listed types on the excess credit agreements, plus the SAs' total-to-bill amounts and
     * their financial transaction totals for the other agreements. With neither list given, no
     * query runs and the result is "0".
     */
    public String fetchExcessCreditAmount(String excessCreditSa, String otherSA) {
        logger.info("fetchExcessCreditAmount(" + excessCreditSa + "," +  otherSA +  ")");
        StringBuffer query = new StringBuffer();
        PreparedStatement preparedStatement = null;
        Bool queryPresent = Bool.FALSE;
        String fetchedAmount = "0";
        
        query.append(" Select ( ");
        // Each part is added only when its list is non-blank, and a plus sign joins them only when
        // an earlier part exists, so the select is always well-formed.
        if (notNull(excessCreditSa) && notBlank(excessCreditSa)) {
          query.append(" (Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft   ");
          query.append(" where ft.sa_id in \t");
          query.append("(" + excessCreditSa + ")");
          query.append(" and ft.ft_type_flg in ('AD', 'AX', 'BS', 'BX', 'PS', 'PX') and freeze_sw='Y' and trim(bill_id) is not null)\t\t");
          queryPresent = Bool.TRUE;
    }
        
        if (notNull(otherSA) && notBlank(otherSA)) {
          if (queryPresent == Bool.TRUE) {
            query.append(" + ");
        }   
          query.append(" (Select nvl(sum(tot_to_bill_amt),0) from ci_sa where  sa_id in \t");
          query.append("(" + otherSA + "))");
          query.append(" + ");       
          query.append(" (Select nvl(sum(tot_amt),0) from ci_ft where sa_id in  ");
          query.append("(" + otherSA + "))");

          queryPresent = Bool.TRUE;
    }   
    
        query.append(" ) AMT from dual ");
        logger.info("Query: " + query.toString() );
        
        try {
          if (queryPresent == Bool.TRUE) {
            logger.info("Query: " + query.toString() );
            preparedStatement = this.createPreparedStatement(query.toString());
            SQLResultRow row = preparedStatement.firstRow();
            if(notNull(row)) {
                  fetchedAmount = row.get("AMT").toString();
            }
        }   
      } catch (Exception e) {
          logger.error("Exception from fetchExcessCreditAmount() Function: " + e.getLocalizedMessage()
                  + "++++ For excessCreditSa: " + excessCreditSa);

  } finally {
      if (notNull(preparedStatement)) {
          preparedStatement.close();
      }
  }
    
    return fetchedAmount;
}

    /**
     * Totals the frozen financial transactions of the listed types on the excess credit
     * agreements, billed or not, and returns "0" when the list is blank or the query fails.
     */
    public String fetchExcessCreditAmount(String excessCreditSa) {
        logger.info("fetchExcessCreditAmount(" + excessCreditSa + ")");
        StringBuffer query = new StringBuffer();
        PreparedStatement preparedStatement = null;
        Bool queryPresent = Bool.FALSE;
        String fetchedAmount = "0";
        
        query.append(" Select ( ");
        if (notNull(excessCreditSa) && notBlank(excessCreditSa)) {
          query.append(" (Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft   ");
          query.append(" where ft.sa_id in \t");
          query.append("(" + excessCreditSa + ")");
          query.append(" and ft.ft_type_flg in ('AD', 'AX', 'BS', 'BX', 'PS', 'PX') and freeze_sw='Y')\t\t");
          queryPresent = Bool.TRUE;
    }
        
        query.append(" ) AMT from dual ");
        logger.info("Query: " + query.toString() );
        
        try {
          if (queryPresent == Bool.TRUE) {
            logger.info("Query: " + query.toString() );
            preparedStatement = this.createPreparedStatement(query.toString());
            SQLResultRow row = preparedStatement.firstRow();
            if(notNull(row)) {
                  fetchedAmount = row.get("AMT").toString();
            }
        }   
      } catch (Exception e) {
          logger.error("Exception from fetchExcessCreditAmount() Function: " + e.getLocalizedMessage()
                  + "++++ For excessCreditSa: " + excessCreditSa);

  } finally {
      if (notNull(preparedStatement)) {
          preparedStatement.close();
      }

  }
    
    return fetchedAmount;

}

	/**
	 * Runs the estimation algorithm on the meter's KWH register, and on the KVAH register when
	 * that is the unit of measure, to fill the high/low and estimated-unit keys of the given map.
	 * It then returns the same map. Nothing is estimated without a trend area for the premise or
	 * without a master SA, and any failure returns the map with the values set so far.
	 */
	public WeakHashMap<String, Object> fetchHiLowConsumption(WeakHashMap<String, Object> unitdetails) {

		Register registerKWH = null;
		Register registerKVAH = null;

		TrendArea trendArea = null;

		String estimateType = CmMeterReadConstants.HIGH_LOW.toString();
		String estimateTypeUnits = CmMeterReadConstants.EST_.toString();

		BigDecimal lowestEsimationConsumptionKWH = BigDecimal.ZERO;
		BigDecimal highestEsimationConsumptionKWH = BigDecimal.ZERO;

		BigDecimal lowestEsimationConsumptionKVAH = BigDecimal.ZERO;
		BigDecimal highestEsimationConsumptionKVAH = BigDecimal.ZERO;
		BigDecimal estimatedUnitsKWH = BigDecimal.ZERO;
		BigDecimal estimatedUnitsKVAH = BigDecimal.ZERO;

		// Bill basis passed to the estimation algorithm for these runs.
		String lastfrozenEnergyBillBasisOKAVGPROV="OK";

		CmEstimationMeterRead_Impl meterReadEstimationCompKWH = null;
		CmEstimationMeterRead_Impl meterReadEstimationCompUnitsKWH = null;
		CmEstimationMeterRead_Impl meterReadEstimationCompKVAH = null;
		CmEstimationMeterRead_Impl meterReadEstimationCompUnitsKVAH = null;

		try {
			ServiceAgreement_Id serviceAgreementId = (ServiceAgreement_Id) unitdetails
					.get(SbmConstants.MasterServiceAgreementId);
			ServicePoint_Id servicePointId = (ServicePoint_Id) unitdetails.get("sp_id");

			String uom = (String) unitdetails.get("unit_of_measure");

			// unit_of_measure must be present; a null value throws here, and the map comes back
			// unchanged.
			if (uom.equals(SbmConstants.uomKWH)) {
				registerKWH = ((Register_Id) unitdetails.get(SbmConstants.KWHRegId)).getEntity();
			} 

			// A KVAH meter is estimated on both registers, so both register ids must be in the
			// map; a missing id throws here and leaves the map unchanged.
			if (uom.equals(SbmConstants.uomKVAH)) {
				registerKVAH = ((Register_Id) unitdetails.get(SbmConstants.KVAHRegId)).getEntity();
				registerKWH = ((Register_Id) unitdetails.get(SbmConstants.KWHRegId)).getEntity();
			}
			
			if(notNull(servicePointId)) {
				// The trend area comes from the service point's premise; a premise without one
				// ends the estimation at the check below.
				Premise_Id premise_Id = servicePointId.getEntity().getDTO().getPremiseId();
				TrendArea_Id trendArea_Id = getTrendArea(premise_Id);
				if (notNull(trendArea_Id)) {
					trendArea  = trendArea_Id.getEntity();
				}
				logger.info("TrendArea for Metre Read Estimation :" + trendArea);
			}

			// The trend class is a fixed id loaded for every account.
			TrendClass trendClass = new TrendClass_Id("HARYANA").getEntity();
			logger.info("TrendClass for Meter Read Estimation :" + trendClass);

			if (!notNull(trendArea) || !notNull(trendClass)) {
				logger.info("TrendArea Or TrendClass for Meter Read Estimation are undefined");
			}

			else if (notNull(serviceAgreementId)) {
				// Two runs per register: the high/low estimate type and the estimated-units type,
				// both for the current system time.
				if (uom.equals(SbmConstants.uomKWH)) {
					meterReadEstimationCompKWH = getMeterReadEstimationComponentsNew(
							registerKWH, estimateType, DateTime.getSystemDateTime(),
							serviceAgreementId.getEntity(),
							servicePointId.getEntity(), trendArea, trendClass, Bool.FALSE,lastfrozenEnergyBillBasisOKAVGPROV);
					meterReadEstimationCompUnitsKWH = getMeterReadEstimationComponentsNew(
							registerKWH, estimateTypeUnits,
							DateTime.getSystemDateTime(), serviceAgreementId.getEntity(),
							servicePointId.getEntity(), trendArea,  trendClass, Bool.FALSE,lastfrozenEnergyBillBasisOKAVGPROV);
				}
				if (uom.equals(SbmConstants.uomKVAH)) {
					meterReadEstimationCompKWH = getMeterReadEstimationComponentsNew(
							registerKWH, estimateType, DateTime.getSystemDateTime(),
							serviceAgreementId.getEntity(),
							servicePointId.getEntity(), trendArea,  trendClass, Bool.FALSE,lastfrozenEnergyBillBasisOKAVGPROV);
					meterReadEstimationCompKVAH = getMeterReadEstimationComponentsNew(
							registerKVAH, estimateType,
							DateTime.getSystemDateTime(), serviceAgreementId.getEntity(),
							servicePointId.getEntity(), trendArea,  trendClass, Bool.FALSE,lastfrozenEnergyBillBasisOKAVGPROV);

					meterReadEstimationCompUnitsKWH = getMeterReadEstimationComponentsNew(
							registerKWH, estimateTypeUnits,
							DateTime.getSystemDateTime(), serviceAgreementId.getEntity(),
							servicePointId.getEntity(), trendArea,  trendClass, Bool.FALSE,lastfrozenEnergyBillBasisOKAVGPROV);

					meterReadEstimationCompUnitsKVAH = getMeterReadEstimationComponentsNew(
							registerKVAH, estimateTypeUnits,
							DateTime.getSystemDateTime(), serviceAgreementId.getEntity(),
							servicePointId.getEntity(), trendArea,  trendClass, Bool.FALSE,lastfrozenEnergyBillBasisOKAVGPROV);

				}

				if (notNull(meterReadEstimationCompKWH)) {
					if (notNull(meterReadEstimationCompKWH.getEstimatedRegisterReading())) {
						lowestEsimationConsumptionKWH = meterReadEstimationCompKWH.getEstimatedRegisterReading();
						// Low_KW takes the estimated register reading and Hi_KW the estimated raw
						// usage of the high/low run, each rounded up to a whole number. For
						// example, 12.1 becomes 13.
						unitdetails.put("Low_KW", String.valueOf(lowestEsimationConsumptionKWH.setScale(0,
								com.ibm.icu.math.BigDecimal.ROUND_UP)));
					}

					if (notNull(meterReadEstimationCompKWH.getEstimatedRawUsage())) {
						highestEsimationConsumptionKWH = meterReadEstimationCompKWH.getEstimatedRawUsage();
						unitdetails.put("Hi_KW", String.valueOf(highestEsimationConsumptionKWH.setScale(0,
								com.ibm.icu.math.BigDecimal.ROUND_UP)));
					}
				}

				if (notNull(meterReadEstimationCompKVAH)) {
					if (notNull(meterReadEstimationCompKVAH.getEstimatedRegisterReading())) {
						lowestEsimationConsumptionKVAH = meterReadEstimationCompKVAH.getEstimatedRegisterReading();
						unitdetails.put("Low_KVAH", String.valueOf(lowestEsimationConsumptionKVAH.setScale(0,
								com.ibm.icu.math.BigDecimal.ROUND_UP)));
					}
					if (notNull(meterReadEstimationCompKVAH.getEstimatedRawUsage())) {
						highestEsimationConsumptionKVAH = meterReadEstimationCompKVAH.getEstimatedRawUsage();
						unitdetails.put("High_KVAH", String.valueOf(highestEsimationConsumptionKVAH.setScale(0,
								com.ibm.icu.math.BigDecimal.ROUND_UP)));
					}
				}

				if (notNull(meterReadEstimationCompUnitsKWH)) {
					if (notNull(meterReadEstimationCompUnitsKWH.getEstimatedRegisterReading())) {
						estimatedUnitsKWH = meterReadEstimationCompUnitsKWH.getEstimatedRegisterReading();
						// Estimated units are kept to 5 places, rounding half down: for example,
						// 1.234565 becomes 1.23456.
						unitdetails.put("KWHEstimatedUnits",
								estimatedUnitsKWH.setScale(5, com.ibm.icu.math.BigDecimal.ROUND_HALF_DOWN).toString());
					}
				}
				
				if (notNull(meterReadEstimationCompUnitsKVAH)) {
					if (notNull(meterReadEstimationCompUnitsKVAH.getEstimatedRegisterReading())) {
						// The KVAH units reuse the KWH local variable, but they are written to the
						// KVAH key.
						estimatedUnitsKWH = meterReadEstimationCompUnitsKVAH.getEstimatedRegisterReading();
						unitdetails.put("KVAHEstimatedUntis", estimatedUnitsKWH.setScale(5, com.ibm.icu.math.BigDecimal.ROUND_HALF_DOWN).toString());
					}
				}

			}
		} catch (Exception e) {
			logger.error("Error from fetchHiLowConsumption for acct_id " + unitdetails.get("acct_id") + " is "
					+ e.getLocalizedMessage());
		}

		return unitdetails;

	}

	
		/**
		 * Returns the estimated units of one register at a given read time, or zero when the
		 * premise has no trend area or the estimate is empty. There is no try here, so a null SA
		 * id or a null estimation result throws to the caller; meterChangeDetailInfo and
		 * meterChangeDetailInfoPR catch this.
		 */
		public BigDecimal getCCBEstimatedUnits(ServicePoint_Id servicePoint_Id, Register register,
				DateTime readDateTime, ServiceAgreement_Id serviceAgreement_Id, Bool meterChangeFlag, String lastfrozenEnergyBillBasisOKAVGPROV) {

			logger.info("getCCBEstimatedUnits(" + servicePoint_Id + "," + register + "," + readDateTime + "," + serviceAgreement_Id + "," + meterChangeFlag+ "," + lastfrozenEnergyBillBasisOKAVGPROV + ")");
			
			TrendArea trendArea = null;

			String estimateTypeUnits = CmMeterReadConstants.EST_.toString();
			BigDecimal estimatedUnits = BigDecimal.ZERO;
			
			if(notNull(servicePoint_Id)) {
				Premise_Id premise_Id = servicePoint_Id.getEntity().getDTO().getPremiseId();
				TrendArea_Id trendArea_Id = getTrendArea(premise_Id);
				if (notNull(trendArea_Id)) {
					trendArea  = trendArea_Id.getEntity();
				}
			}

			TrendClass trendClass = new TrendClass_Id("HARYANA").getEntity();

			MeterReadEstimationAlgorithmSpot meterReadEstimationCompUnits = null;


			if (!notNull(trendArea) || !notNull(trendClass)) {
				logger.info("TrendArea Or TrendClass for Meter Read Estimation are undefined");
			} else {

				// Uses the units estimate type, with the meter change flag and bill basis that the
				// caller passes on.
				meterReadEstimationCompUnits = getMeterReadEstimationComponentsNew(register,   estimateTypeUnits, readDateTime, serviceAgreement_Id.getEntity(), servicePoint_Id.getEntity(), trendArea, trendClass, meterChangeFlag,lastfrozenEnergyBillBasisOKAVGPROV );
				if (notNull(meterReadEstimationCompUnits.getEstimatedRegisterReading())) {
					estimatedUnits = meterReadEstimationCompUnits.getEstimatedRegisterReading();
				}
			} 
			return estimatedUnits;
		}
		
	

	/**
	 * Loads the CMESTIMATION algorithm's component, sets its inputs from the register, SA, service
	 * point, trend area and class, and invokes it, so the caller can read the estimates from the
	 * returned component. A failure in invoke is logged and the component is still returned,
	 * possibly without estimates. A failure before the component exists returns null.
	 */
	public CmEstimationMeterRead_Impl getMeterReadEstimationComponentsNew(Register register, String estimateTypeLookup, DateTime readDateTime,
			ServiceAgreement serviceAgreement, ServicePoint servicePoint, TrendArea trendArea, TrendClass trendClass, Bool meterChangeFlag, String lastfrozenEnergyBillBasisOKAVGPROV) {

		logger.info("getMeterReadEstimationComponentsNew(" + register + "," + estimateTypeLookup 
				+ "," + readDateTime + "," + serviceAgreement + "," + servicePoint + "," 
				+ trendArea + "," + trendClass 
				+ "," + meterChangeFlag + "," + lastfrozenEnergyBillBasisOKAVGPROV + ")");

			CmEstimationMeterRead_Impl cmEstimationMeterRead_Impl = null;

			try {
				
				Algorithm algorithm = new Algorithm_Id("CMESTIMATION").getEntity();
				cmEstimationMeterRead_Impl = (CmEstimationMeterRead_Impl)algorithm.getAlgorithmComponent(CmEstimationMeterRead_Impl.class);			
				// flags that the estimation is run for the SBM download
				cmEstimationMeterRead_Impl.setSBMDownloadFlg(Bool.TRUE);
	            cmEstimationMeterRead_Impl.setConsumptionType(register.getConsumptionType());
	            cmEstimationMeterRead_Impl.setEstimationType(estimateTypeLookup);
	            cmEstimationMeterRead_Impl.setMeasuresPeakQuantity(register.getUnitOfMeasure().getMeasuresPeakQuantity());
	            cmEstimationMeterRead_Impl.setNumberOfDigitsLeft(register.getNumberOfDigitsLeft());
	            cmEstimationMeterRead_Impl.setNumberOfDigitsRight(register.getNumberOfDigitsRight());
	            cmEstimationMeterRead_Impl.setReadDateTime(readDateTime);
	            cmEstimationMeterRead_Impl.setRegister(register);        
	            cmEstimationMeterRead_Impl.setRegisterConstant(register.getRegisterConstant());
	            cmEstimationMeterRead_Impl.setServiceAgreement(serviceAgreement);
	            cmEstimationMeterRead_Impl.setServicePoint(servicePoint);
	            cmEstimationMeterRead_Impl.setMeterChangeFlag(meterChangeFlag);
	            cmEstimationMeterRead_Impl.setLastBillBasis(lastfrozenEnergyBillBasisOKAVGPROV);
	            
	            
	            // The time of use is set only when the register has one.
	            if (notNull(register.getTimeOfUseId())) {
	                cmEstimationMeterRead_Impl.setTimeOfUse(register.getTimeOfUseId().getEntity());
	            }
	            
	            cmEstimationMeterRead_Impl.setTrendArea(trendArea);
	            
	            cmEstimationMeterRead_Impl.setTrendClass(trendClass);
	            cmEstimationMeterRead_Impl.setUnitOfMeasure(register.getUnitOfMeasure());
	            
	            cmEstimationMeterRead_Impl.invoke();

			}
			catch (Exception e) {
				logger.error("Error from getMeterReadEstimationComponentsNew block " + e.getLocalizedMessage());
			}
			return cmEstimationMeterRead_Impl;
		}
		
	
	// Trend area of the given premise, or null when none is found
	private TrendArea_Id getTrendArea(Premise_Id premise_Id) {
		// Returns the premise's trend area id, or null; the query result has a single column, so
		// firstRow yields the id itself, which is cast directly.
		TrendArea_Id trendArea_Id = null;
		Query getTrendAreaQuery = createQuery(" from Premise prem,TrendArea trendArea  where prem.id =:premiseId  and prem.trendArea=trendArea.id ");
		getTrendAreaQuery.bindId("premiseId", (StringId) premise_Id);
		getTrendAreaQuery.addResult("trendAreaCD", "trendArea.id");
		if(getTrendAreaQuery.listSize() > 0){
			trendArea_Id  =  (TrendArea_Id) getTrendAreaQuery.firstRow();
		}
		
  		return trendArea_Id;
	}

	
	/**
	 * Reads the last meter read of the configuration through the meter read component and turns it
	 * into the Prev_* keys. A failure returns the keys set before it, or null if the map was not
	 * created yet; the caller merges the result inside its own try.
	 */
	public WeakHashMap<String, Object> fetchLastReadDateDetails(MeterConfiguration_Id currentMeterConfigurationId,
			ServicePoint servicePoint, Account account) {
		WeakHashMap<String, Object> returnMap = null;
		Map<String, MeterRead_Id> getMap = new HashMap<String, MeterRead_Id>();
		CmMeterReadsBusinessComponant_Impl cmMeterReadsBusinessComponant_Impl = new CmMeterReadsBusinessComponant_Impl();

		try {
			getMap = cmMeterReadsBusinessComponant_Impl.getBillSegmentEndReadDateorInstallReadDownload(
					currentMeterConfigurationId, servicePoint, account);

			MeterRead_Id lastMeterRead = getMap.get(CmMeterReadConstants.LAST_METER_READ_ID.toString());
			logger.info("Last  Meter Read is " + lastMeterRead);
			returnMap = new WeakHashMap<String, Object>();
			// A null last-read id gives an empty details map, and the date lookup below then
			// throws into the catch.
			Map<String, Object> getReadDetails = fetchReadDetails(lastMeterRead);

			returnMap.put("Prev_Read_Date",
					convertDate("yyyy-MM-dd", "dd/MM/yyyy", getReadDetails.get(SbmConstants.READINGDATE).toString()));
			returnMap.put("Prev_Read_Type", getReadDetails.get(SbmConstants.READINGTYPEFINAL).toString());
			// The remark is read with toString, so a read without a remark stops here, after the
			// date and type are set, and the register values stay at the caller's defaults.
			returnMap.put("Prev_Read_Remark", getReadDetails.get(SbmConstants.READINGREMARKS).toString());
			
			returnMap.put("Prev_KVA", checkNullReturn(getReadDetails.get(SbmConstants.KVAREADING)));

			returnMap.put("Prev_KVAH", checkNullReturn(getReadDetails.get(SbmConstants.KVAHREADING)));
			
			// The KWH and KW readings are truncated to 3 places with ROUND_FLOOR: for example,
			// 1234.5678 becomes 1234.567. A read without that register makes the cast value null
			// and ends the method in the catch.
			returnMap.put("Prev_KWH", checkNullReturn(((BigDecimal)getReadDetails.get(SbmConstants.KWHREADING)).setScale(3, com.ibm.icu.math.BigDecimal.ROUND_FLOOR)));

			returnMap.put("Prev_KW", checkNullReturn(((BigDecimal)getReadDetails.get(SbmConstants.KWREADING)).setScale(3, com.ibm.icu.math.BigDecimal.ROUND_FLOOR)));

		} catch (Exception e) {
			logger.error("Error from fetchLastReadDateDetails Function for acct_id " + account.getId() + " is "
					+ e.getLocalizedMessage());
		}

		return returnMap;
	}

	/**
	 * Replaces null with an empty string and otherwise returns the same object.
	 */
	public Object checkNullReturn(Object object) {
		try {
			if (!notNull(object))
				object = "";
			return object;
		} catch (Exception e) {
			return "";
		}

	}

  /**
   * Marks a final bill when the account's master SA with the latest start date is stopped, and
   * fills the Final_* keys from that SA's stop meter read. Otherwise it returns an empty map, so
   * final_bill keeps the caller's default of N.
   */
  public WeakHashMap<String, Object> fetchFinalRead(Account_Id account_Id) {

    // Local Variables
    MeterRead_Id stopMeterRead_Id = null;

    StringBuffer query = new StringBuffer();
    // Selects SAs with a MASTERSA characteristic of Y and their service point links, latest start
    // date first; only the first row is checked.
    query.append("Select ");
    query.append("sa.sa_id, sasp.stop_dttm, sasp.stop_mr_id, sa.sa_status_flg, sa.start_dt ");
    query.append("from cisadm.ci_sa sa , cisadm.ci_sa_sp sasp, cisadm.ci_sa_char ch where ");
    query.append("1=1 ");
    query.append("and ch.char_val='Y' ");
    query.append("and ch.char_type_cd='MASTERSA' ");
    query.append("and sa.sa_id=sasp.sa_id ");
    query.append("and sa.sa_id=ch.sa_id ");
    query.append("and sa.acct_id = :accountId ");
    query.append("order by sa.start_dt desc ");

    WeakHashMap<String, Object> returnMap = new WeakHashMap<String, Object>();
    PreparedStatement preparedStatement = createPreparedStatement(query.toString());
    try {
      preparedStatement.bindId("accountId", account_Id);
      SQLResultRow extractRows = preparedStatement.firstRow();
      // The status is compared, as trimmed text, with the field value of the stopped status
      // lookup.
      if (notNull(extractRows) && (extractRows.get("SA_STATUS_FLG").toString().trim())
          .equals(ServiceAgreementStatusLookup.constants.STOPPED.getLookupValue().getId().getFieldValue().trim())) {
        returnMap.put("final_bill", "Y");
        // The stop meter read id is read from the same row; a stopped SA without one makes the
        // details lookup fail into the catch, after final_bill is already Y.
        stopMeterRead_Id = new MeterRead_Id(extractRows.get("STOP_MR_ID").toString().trim());
        Map<String, Object> getReadDetails = fetchReadDetails(stopMeterRead_Id);
        returnMap.put("Final_Read_Date",
            convertDate("yyyy-MM-dd", "dd/MM/yyyy",
                getReadDetails.get(SbmConstants.READINGDATE).toString()));
        returnMap.put("Final_Read_Type",
            getReadDetails.get(SbmConstants.READINGTYPEFINAL).toString());
        returnMap.put("Final_Read_Remark",
            checkNullReturn(getReadDetails.get(SbmConstants.READINGREMARKS)));
        returnMap.put("Final_KVA",
            checkNullReturn(getReadDetails.get(SbmConstants.KVAREADING)));
        returnMap.put("Final_KVAH",
            checkNullReturn(getReadDetails.get(SbmConstants.KVAHREADING)));
        // Unlike Prev_KWH, the final readings are kept unscaled.
        returnMap.put("Final_KWH",
            checkNullReturn(getReadDetails.get(SbmConstants.KWHREADING)));
        returnMap.put("Final_KW",
            checkNullReturn(getReadDetails.get(SbmConstants.KWREADING)));

      }
    }
    catch (Exception e) {
      logger.error("Error from Fetch Final Read Function for acct_id " + account_Id
          + " exception is: " + e.getLocalizedMessage());
    }
    finally {
      if (notNull(preparedStatement))
        preparedStatement.close();
    }
    return returnMap;

  }

  /**
   * Describes one meter read: its date-time, first remark, each register's reading and read type
   * by unit of measure, the full scale of the KWH and KVAH registers, the final unit of measure
   * and its read type. For example, a read with KWH and KVAH registers gives UOMCODE KVAH and
   * takes READINGTYPEFINAL from the KVAH register.
   */
  public WeakHashMap<String, Object> fetchReadDetails(MeterRead_Id meterRead_Id) {

    logger.info("fetchReadDetails(" + meterRead_Id + ")");
    WeakHashMap<String, Object> returnMap = new WeakHashMap<String, Object>();

    try {
      returnMap.put(SbmConstants.READINGDATE,
          meterRead_Id.getEntity().getReadDateTime());
      // Only the first remark is used; a read with no remarks adds no remark entry.
      Iterator<MeterReadRemark> remarkIterator = meterRead_Id.getEntity().getRemarks().iterator();
      if (remarkIterator.hasNext()) {
        returnMap.put(SbmConstants.READINGREMARKS,
            remarkIterator.next().fetchIdMeterReaderRemark().getId().getIdValue());
      }
      Iterator<RegisterRead> registerReadList =
          meterRead_Id.getEntity().getRegisterReads().asSet().iterator();
      // KWH is the final unit unless any register of the read is KVAH.
      String finalUom = "KWH";
      while (registerReadList.hasNext()) {
        RegisterRead registerRead = registerReadList.next();
        Register reg = registerRead.getRegister();
        String uom = reg.getUnitOfMeasure().getId().getIdValue().toString().trim();
        if (uom.equals(SbmConstants.uomKVAH)) {
          finalUom = SbmConstants.uomKVAH;
        }
        if (uom.equals(SbmConstants.uomKWH)) {
          returnMap.put(SbmConstants.KWHREADTYPE, registerRead.getReadType().toString());
          returnMap.put(SbmConstants.KWHREADING,
              registerRead.getRegisterReading());
          returnMap.put(SbmConstants.FULLSCALEKWH,
              registerRead.getRegister().getFullScale());
        }
        if (uom.equals(SbmConstants.uomKVAH)) {
          returnMap.put(SbmConstants.KVAHREADTYPE, registerRead.getReadType().toString());
          returnMap.put(SbmConstants.KVAHREADING,
              registerRead.getRegisterReading());
          returnMap.put(SbmConstants.FULLSCALEKVAH,
              registerRead.getRegister().getFullScale());
        }
        if (uom.equals(SbmConstants.uomKW)) {
          returnMap.put(SbmConstants.KWREADTYPE, registerRead.getReadType().toString());
          returnMap.put(SbmConstants.KWREADING,
              registerRead.getRegisterReading());
        }
        if (uom.equals(SbmConstants.uomKVA)) {
          returnMap.put(SbmConstants.KVAREADTYPE, registerRead.getReadType().toString());
          returnMap.put(SbmConstants.KVAREADING,
              registerRead.getRegisterReading());
        }
      }
      // The final read type comes from the KVAH register when one exists, and otherwise from the
      // KWH register, which may be absent and then gives null.
      if (finalUom.equals(SbmConstants.uomKVAH))
        returnMap.put(SbmConstants.READINGTYPEFINAL, returnMap.get(SbmConstants.KVAHREADTYPE));
      else
        returnMap.put(SbmConstants.READINGTYPEFINAL, returnMap.get(SbmConstants.KWHREADTYPE));
      returnMap.put(SbmConstants.UOMCODE, finalUom);
    }
    catch (Exception e) {
      logger.error("Exception from fetchReadDetails: function  " + e.getLocalizedMessage()
          + " for meter Read id " + meterRead_Id.getIdValue());
    }

    return returnMap;
  }

  /**
   * This method updates Extr Prm entity with batch number.
   *
   * @param sbmExtrPrmId
   * @param batchNmbr
   */
  public void updBatchNumExtrPrm(CmSbmExtrPrm_Id sbmExtrPrmId, BigInteger batchNmbr) {
    // Writes the batch number into the extract parameter record by reading its DTO, setting the
    // number and writing the DTO back; the entity is loaded outside the try, so an unknown id
    // throws to the caller.
    logger.info("updBatchNumExtrPrm(" + sbmExtrPrmId + "," + batchNmbr + ")");
    CmSbmExtrPrm_DTO cmSbmExtrPrm_dto = sbmExtrPrmId.getEntity().getDTO();
    CmSbmExtrPrm cmSbmExtrPrm = sbmExtrPrmId.getEntity();
    try {
      cmSbmExtrPrm_dto.setBatchNumber(batchNmbr);
      cmSbmExtrPrm.setDTO(cmSbmExtrPrm_dto);
    }
    catch (Exception e) {
      logger.error("Exception from updBatchNumExtrPrm: " + e.getLocalizedMessage());
    }
  }

  /**
   * This method updates Initial Binders Process entity with batch number.
   *
   * @param bindersProcess_Id
   * @param batchNmbr
   */
  public void updBatchNumCmInitBinder(CmInitialBindersProcess_Id bindersProcess_Id, BigInteger batchNmbr) {
    // Writes the batch number into the initial binder process record in the same way as
    // updBatchNumExtrPrm.
    logger.info("updBatchNumCmInitBinder(" + bindersProcess_Id + "," + batchNmbr + ")");
    CmInitialBindersProcess_DTO cmInitialBindersProcess_DTO = bindersProcess_Id.getEntity().getDTO();
    CmInitialBindersProcess cmInitialBindersProcess = bindersProcess_Id.getEntity();
    try {
      cmInitialBindersProcess_DTO.setBatchNumber(batchNmbr);
      cmInitialBindersProcess.setDTO(cmInitialBindersProcess_DTO);
    }
    catch (Exception e) {
      logger.error("Exception from updBatchNumCmInitBinder: " + e.getLocalizedMessage());
    }
  }

  /**
   * Stages one uploaded SBM payment through the payment upload chain: deposit control, tender
   * control, payment tender, then payment. It marks the payment detail complete when done. On a
   * retry, a detail already complete is skipped. A failure marks the detail as error and returns
   * false; in every other case, including a zero amount, the method returns true.
   */
  public boolean postPayment(CmSbmHdr_Id cmSbmHdr_Id, BigInteger batchThreadNumber,
      BatchControl_Id batchControl_Id, String retryFlag) {

    logger.info("postPayment(" + cmSbmHdr_Id + "," + batchThreadNumber + "," + batchControl_Id
        + "," + retryFlag + ")");
    Boolean validate = true;
    // The payment detail shares its key with the SBM header, so a header without a payment detail
    // does nothing and returns true.
    CmSbmPayDtl_Id cmSbmPayDtl_Id = new CmSbmPayDtl_Id(cmSbmHdr_Id);

    Boolean skipRecord = false;
    if (notNull(cmSbmPayDtl_Id.getEntity())) {
      CmSbmPayDtl cmSbmPayDtl = cmSbmPayDtl_Id.getEntity();

      if (retryFlag.equals("Y") && cmSbmPayDtl.getStatusSbmFlg().isComp()) {
        skipRecord = true;
      }
      if (!skipRecord) {
        DepositControlStaging_Id depCntlStId = null;
        TenderControlStaging_Id tndrtCntlStId = null;
        String extSrcId = "DUMMY";
        String extBatchId = batchControl_Id.getIdValue().toString().trim();
        try {

          // Only a detail whose amount has a non-zero long value is staged; otherwise nothing is
          // written and its status stays as it was.
          if (cmSbmPayDtl.getSbmPayAmt().longValue() != 0L) {
            // Set Deposit Control Staging Details
            Currency_Id CUR = new Currency_Id("INR");
            Money sbmPayAmount = new Money(cmSbmPayDtl.getSbmPayAmt().toString(), CUR);

            if (isNull(depCntlStId) && isNull(tndrtCntlStId)) {

              // The deposit control id combines the current system date-time and the batch thread
              // number, so threads running at the same moment do not share an id.
              depCntlStId =
                  new DepositControlStaging_Id(extSrcId, getSystemDateTime().toString().trim()
                      + "_" + batchThreadNumber.toString().trim());
              DepositControlStaging_DTO depCntlStDto = new DepositControlStaging_DTO();
              depCntlStDto.setId(depCntlStId);
              depCntlStDto.setCurrencyId(CUR);
              depCntlStDto.setDepositControlStagingStatus(
                  DepositControlStagingStatusLookup.constants.PENDING);
              depCntlStDto.setTenderControlTotalAmount(sbmPayAmount);
              depCntlStDto.setTotalTenderControl(BigInteger.ONE);
              depCntlStDto.setTransmissionDateTime(getProcessDateTime());
              depCntlStDto.newEntity();

              logger
                  .info(new StringBuilder("Deposit    Contorl Staging Id : ").append(depCntlStId).toString());

              // Set Tender Control Staging Details
              logger.info("<<<upload in tender control started>>>.");

              // The tender control is keyed under the deposit control by the batch control id, and
              // the payment tender upload is keyed under the tender control by the SBM payment id.
              tndrtCntlStId = new TenderControlStaging_Id(depCntlStId, extBatchId);
              TenderControlStaging_DTO tndrCntlStDto = new TenderControlStaging_DTO();
              tndrCntlStDto.setTenderControlStatus(TenderControlStatusLookup.constants.PENDING);
              tndrCntlStDto.setTotalNumberOfTender(BigInteger.ONE);
              tndrCntlStDto.setTotalTendersAmount(sbmPayAmount);
              tndrCntlStDto.setId(tndrtCntlStId);
              tndrCntlStDto.newEntity();
              logger.info("Error Here");

            }
            logger.info(new StringBuilder("Tender Contorl Staging Id : ").append(tndrtCntlStId).toString());

            // Set Tender (Pay Pament Staging) Details
            logger.info("<<< Upload in  pay tender Control  started>>>>");

            String extRefId = cmSbmPayDtl.getSbmPayID().trim();
            PaymentTenderUpload_Id payTndrId = new PaymentTenderUpload_Id(tndrtCntlStId, extRefId);
            PaymentTenderUpload_DTO payTndrDto = new PaymentTenderUpload_DTO();

            payTndrDto.setId(payTndrId);
            payTndrDto.setAccountingDate(cmSbmPayDtl.getSbmPayDttm().getDate());
            payTndrDto.setCheckNumber(cmSbmPayDtl.getCheckNo().trim());
            payTndrDto.setMicrId(cmSbmPayDtl.getChqMicrID().trim());
            payTndrDto.setCustomerId(cmSbmHdr_Id.getEntity().getAccountId().trim());
            payTndrDto.setName(cmSbmPayDtl.getSbmUserID().trim());
            payTndrDto.setPaymentTenderStagingStatus(
                PaymentTenderStagingStatusLookup.constants.PENDING);
            payTndrDto.setTenderAmount(sbmPayAmount);
            // The tender is staged as a cheque with the cheque number and MICR id from the detail,
            // and the SBM user id goes into the name field.
            payTndrDto.setTenderTypeId(new TenderType_Id("CHEK"));
            payTndrDto.newEntity();
            logger.info(new StringBuilder("Payment Tender Id : ").append(payTndrId).toString());

            // Set Pay Staging Details
            logger.info("**** Upload in  pay staging (CI_PAY_ST) started");

            MatchType matchId = new MatchType_Id("N/A").getEntity();
            // The payment upload is keyed by the tender, a match type of N/A, the header's account
            // id and sequence 1, and carries the same amount as the tender.
            PaymentUpload_Id payStId =
                new PaymentUpload_Id(payTndrId.getEntity(), matchId,
                    cmSbmHdr_Id.getEntity().getAccountId().trim(), "1");

            PaymentUpload_DTO payStDto = new PaymentUpload_DTO();

            payStDto.setId(payStId);
            payStDto.setPaymentAmount(sbmPayAmount);
            payStDto.newEntity();
            logger.info(new StringBuilder("Payment Staging Id : ").append(payStId).toString());
            // The detail is marked complete only after all four records are created, so a retry
            // with Y skips only fully staged payments.
            updateStatusPayDtl(StatusSbmFlgLookup.constants.COMP, cmSbmPayDtl.getId());
            logger.info(cmSbmPayDtl.getId() + " Payment Status Completed");

          }
        }
        catch (Exception e) {
          validate = false;
          logger.error("Exception from postPayment method "
              + e.getLocalizedMessage());
          updateStatusPayDtl(StatusSbmFlgLookup.constants.ERROR, cmSbmPayDtl.getId());

        }
      }
    }
    return validate;
  }

  /**
   * Each failure is logged and false is returned if either check fails. An unknown account
   * returns false without the sub division check.
   */
  public Boolean validateBasicSbmData(CmSbmHdr cmSbmHdr) {

    logger.info("validateBasicSbmData(" + cmSbmHdr + ")");

    Boolean validateFlag = true;
    String sbmAccount_Id = cmSbmHdr.getAccountId().trim();
    String sbmSubDivision = cmSbmHdr.getSdo().toString().trim();
    Account_Id account_Id = new Account_Id(sbmAccount_Id);

    if (isNull(account_Id.getEntity())) {
      logger.error("Account Id should be valid CCB Account Id");
      validateFlag = false;
      return validateFlag;
    }

    WeakHashMap<String, String> map = new WeakHashMap<String, String>();
    WeakHashMap<String, String> putMap = new WeakHashMap<String, String>();
    putMap.put("SDO", "sdo_id");
    // The SDO premise characteristic of the account's mailing premise is compared with the
    // header's SDO, trimmed and without regard to case; if either value is missing, the check
    // passes.
    map = fetchDataFromPremiseChar(account_Id.getEntity().getMailingPremiseId(), putMap);
    String subDivision = map.get("sdo_id");

    if (notNull(sbmSubDivision) && notNull(subDivision)
        && !(sbmSubDivision.trim()).equalsIgnoreCase(subDivision.trim())) {
      logger.error("Sub Division should be as defined in CCB ");
      validateFlag = false;
    }

    return validateFlag;

  }

  public Boolean validateMeterDetailsSbmData(CmSbmHdr cmSbmHdr, CmSbmMtrHdr cmSbmMtrHdr,
      CmSbmMtrDtl cmSbmMtrDtl) {
    logger.info("validateMeterDetailsSbmData(" + cmSbmHdr + "," + cmSbmMtrHdr + "," + cmSbmMtrDtl
        + ")");

    Boolean dataValidationPass = true;
    String sbmMeterReadRemark = cmSbmMtrHdr.getCurrMrRemark().trim();
    MeterReaderRemark_Id meterReaderRemark_Id = new MeterReaderRemark_Id(sbmMeterReadRemark);
    // The result depends only on whether the meter header's current remark code exists as a meter
    // reader remark.
    if (isNull(meterReaderRemark_Id.getEntity())) {
      logger.error("SBM Meter Read Remark should be valid MR Remark Code in CCB");
      dataValidationPass = false;
    }
    return dataValidationPass;
  }

    /**
     * Creates meter read upload records for each meter header of an SBM header, with one register
     * read upload per detail row. It then adds a pre-audit read row for the last upload created.
     * Status of each meter header goes to IN_PROGRESS when any register read was staged, and to
     * ERROR when the last validation failed. The method returns that last validation result, or
     * false after a failure.
     */
    public Boolean uploadMeterReadStaging(CmSbmHdr cmSbmHdr) {

        logger.info(new StringBuilder("uploadMeterReadStaging(").append(cmSbmHdr).append(")").toString());
        String uom = "";
        BigInteger seqNo = null;
        Boolean validateFlag = Boolean.TRUE;
        // Every upload created here is tagged with the SBM meter read source.
        MeterReadSource_Id mtrSrcId = new MeterReadSource_Id(
                "SBM");
        MeterReadUpload_Id meterReadUpload_Id = null;
        new CommonMethods();
        CmSbmMtrHdr_Id cmSbmMtrHdr_Id = null;

        try {

            logger.info("**** uploading Meter Reads in Meter Read Staging Started");

            Iterator<CmSbmMtrHdr> cmSbmMtrHdrItr = cmSbmHdr.getCmSbmMtrHdrs()
                    .iterator();

            while (cmSbmMtrHdrItr.hasNext()) {

                CmSbmMtrHdr cmSbmMtrHdr = cmSbmMtrHdrItr.next();
                cmSbmMtrHdr_Id = cmSbmMtrHdr.getId();
                // Meter Read Upload
                String badgeNumber = cmSbmMtrHdr.getId().getMtrBdgNo()
                        .trim();
                DateTime readDateTime = cmSbmMtrHdr.getMtrReadDttm();
                String mrReadRemark = cmSbmMtrHdr.getCurrMrRemark().trim();

                // The details come from the SBM header, not from the meter header, so every meter
                // header walks the same detail list.
                Iterator<CmSbmMtrDtl> cmSbmMtrDtlItr = cmSbmHdr
                        .getCmSbmMtrDtls().iterator();

                int regReadCount = 0;
                while (cmSbmMtrDtlItr.hasNext()) {
                    CmSbmMtrDtl cmSbmMtrDtl = cmSbmMtrDtlItr.next();

                    // Validating SBM Meter Details data
                    validateFlag = validateMeterDetailsSbmData(cmSbmHdr,
                            cmSbmMtrHdr, cmSbmMtrDtl);

                    if (validateFlag) {
                        // The first detail that passes validation creates the meter read upload
                        // and its remark upload; later details only add register reads to that
                        // upload.
                        if (regReadCount == 0) {
                            MeterReadUpload_DTO meterReadUpload_DTO = new MeterReadUpload_DTO();
                            meterReadUpload_DTO.setBadgeNumber(badgeNumber);
                            meterReadUpload_DTO.setCanUseOnBill(Bool.TRUE);
                            meterReadUpload_DTO
                                    .setMeterReadSourceId(mtrSrcId);
                            meterReadUpload_DTO
                                    .setMeterConfigurationId(new MeterConfiguration_Id(
                                            cmSbmMtrHdr
                                                    .getMeterConfigurationId()));
                            meterReadUpload_DTO
                                    .setMeterReadUploadStatus(MeterReadUploadStatusLookup.constants.PENDING);
                            meterReadUpload_DTO.setReadDateTime(readDateTime);
                            MeterReadUpload meterReadUpload = meterReadUpload_DTO
                                    .newEntity();
                            meterReadUpload_Id = meterReadUpload.getId();
                            logger.info(new StringBuilder("Meter Read Upload Id : ")
                                    .append(meterReadUpload_Id).toString());
                            // The remark upload is keyed by the reader remark and the new upload's
                            // id, re-parsed as a BigInteger id.
                            MeterReadRemarkUpload_Id meterReadRemarkUpload_Id = new MeterReadRemarkUpload_Id(
                                    new MeterReaderRemark_Id(mrReadRemark),
                                    new MeterReadUpload_Id(new BigInteger(
                                            meterReadUpload_Id.getIdValue().toString().trim())));
                            MeterReadRemarkUpload_DTO meterReadRemarkUpload_DTO = new MeterReadRemarkUpload_DTO();
                            meterReadRemarkUpload_DTO
                                    .setId((EntityId) meterReadRemarkUpload_Id);
                            meterReadRemarkUpload_DTO.newEntity();
                        }

                        // Register Read Upload
                        BigDecimal registerReading = cmSbmMtrDtl.getCurMr();
                        seqNo = cmSbmMtrDtl.getId().getSeqNo();
                        uom = cmSbmMtrDtl.getUom().trim();

                        ReaderRemarkUpload readerRemarkUpload = null;
                        ReaderRemarkUpload_DTO readerRemarkUpload_DTO = new ReaderRemarkUpload_DTO();
                        // The register read upload is keyed by the upload and the detail's
                        // sequence number, so each detail row maps to one register read.
                        readerRemarkUpload_DTO
                                .setId((EntityId) new ReaderRemarkUpload_Id(
                                        meterReadUpload_Id.getEntity(), seqNo));
                        readerRemarkUpload_DTO
                                .setIsHighLowReviewed(Bool.TRUE);
                        readerRemarkUpload_DTO
                                .setReadType(ReadTypeLookup.constants.REGULAR);
                        readerRemarkUpload_DTO
                                .setRegisterReading(registerReading);
                        readerRemarkUpload_DTO
                                .setUnitOfMeasureId(new UnitOfMeasure_Id(uom));
                        readerRemarkUpload = readerRemarkUpload_DTO.newEntity();
                        logger.info(new StringBuilder("Register Read Upload :")
                                .append(readerRemarkUpload).toString());
                        // regReadCount counts the register reads staged for this meter header and
                        // decides whether its status moves to IN_PROGRESS.
                        regReadCount++;
                    }
                }

                if (regReadCount > 0) {
                    updateStatusMtrHdr(
                            StatusSbmFlgLookup.constants.IN_PROGRESS,
                            cmSbmMtrHdr.getId());
                    logger.info(cmSbmMtrHdr.getId() + " Meter Header Status Completed");
                }

                logger.info(new StringBuilder("regReadCount :").append(regReadCount).toString());

                // validateFlag holds only the result for the last detail checked, so an earlier
                // failure followed by a pass does not mark the header as error.
                if (!validateFlag) {
                    updateStatusMtrHdr(StatusSbmFlgLookup.constants.ERROR,
                            cmSbmMtrHdr.getId());
                    logger.error(cmSbmMtrHdr.getId() + " Meter Header Status Error");
                }
            }

            // Runs once after all meter headers, for the last upload created, and only when at
            // least one upload exists.
            if (notNull(meterReadUpload_Id)) {
                Account_Id account_Id = new Account_Id(
                        cmSbmHdr.getAccountId());
                // Inserting Read details for Read Audit Entity cm_chk_pradt_rd
                CmChkPradtRd_Id chkPradtRd_Id = new CmChkPradtRd_Id(
                        new Cmchkpradt_Id(cmSbmHdr.getPreChkID()), meterReadUpload_Id
                        .getIdValue().toString().trim());
                CmChkPradtRd_DTO cmChkPradtRd_DTO = new CmChkPradtRd_DTO();
                cmChkPradtRd_DTO.setBillCycleId(new BillCycle_Id(cmSbmHdr
                        .getBillCycle()));
                cmChkPradtRd_DTO.setMeterReadId(meterReadUpload_Id
                        .getIdValue().toString());
                cmChkPradtRd_DTO.setAccountId(account_Id);
                // The service point is the one getServicePoint finds for the mailing premise; a
                // null result throws here into the catch.
                cmChkPradtRd_DTO.setServicePointId(getServicePoint(
                        account_Id.getEntity().getMailingPremiseId()).getId());
                cmChkPradtRd_DTO.setMeterConfigurationId(meterReadUpload_Id.getEntity().getMeterConfigurationId());
                cmChkPradtRd_DTO.setPreAuditStatus(PreAuditStatusLookup.constants.PASSED);
                cmChkPradtRd_DTO.setBillStatus("PEND");
                cmChkPradtRd_DTO
                        .setCreationDateTime(DateTime.getSystemDateTime());
                cmChkPradtRd_DTO.setId(chkPradtRd_Id);
                CmChkPradtRd cmChkPradtRd = cmChkPradtRd_DTO
                        .newEntity();
                logger.info(new StringBuilder("CmChkPradtRd_Id is: ")
                        .append(cmChkPradtRd.getId()).toString());
            }

            return validateFlag;

        } catch (Exception e) {
            logger.error(new StringBuilder("Error from uploadMeterReadStaging Function while Inserting read into cm_chk_pradt_rd table ")
                    .append(e.getLocalizedMessage()).toString());
            validateFlag = Boolean.FALSE;
            // The catch marks the last meter header processed as error; this id is still null when
            // the failure happens before the first header.
            updateStatusMtrHdr(StatusSbmFlgLookup.constants.ERROR,
                    cmSbmMtrHdr_Id);
            addError(MessageRepository
                    .customMessage(
                            new StringBuilder("Error in Uploading Record into cm_chk_pradt_rd ")
                                    .append(e.getLocalizedMessage()).toString(), " ", " ", " ", " "));
        }

        return validateFlag;
    }

    /**
     * This method is for updating Status in CM_SBM_HDR table
     *
     * @param statusSbmFlgLookup
     * @param cmSbmHdr_Id
     */
    public void updateStatusSbmHdr(StatusSbmFlgLookup statusSbmFlgLookup,
                                   CmSbmHdr_Id cmSbmHdr_Id) {
        logger.info(new StringBuilder("updateStatusSbmHdr(").append(statusSbmFlgLookup).append(",").append(cmSbmHdr_Id)
                .append(")").toString());
        PreparedStatement updateStatement = null;
        try {
            // Updates the status of the SBM header row directly with SQL; a failure is only
            // logged.
            String updateTable = "update cisadm.cm_sbm_hdr hdr set status_sbm_flg= :status where sbm_bill_id = :sbmBillid  ";
            updateStatement = createPreparedStatement(updateTable);
            updateStatement.bindLookup("status", statusSbmFlgLookup);
            updateStatement.bindId("sbmBillid", cmSbmHdr_Id);
            updateStatement.executeUpdate();
        } catch (Exception e) {
            logger.error(new StringBuilder("Error from updateStatusSbmHdr for sbm_bill_id: ")
                    .append(cmSbmHdr_Id).append(" Error is: ").append(e.getMessage()).toString());
        } finally {
            if (notNull(updateStatement))
                updateStatement.close();
        }
    }

    /**
     * This method is for updating Status in CM_SBM_PAY_DTL table
     *
     * @param statusSbmFlgLookup
     * @param cmSbmPayDtl_Id
     */
    public void updateStatusPayDtl(StatusSbmFlgLookup statusSbmFlgLookup,
                                   CmSbmPayDtl_Id cmSbmPayDtl_Id) {
        logger.info(new StringBuilder("updateStatusPayDtl(").append(statusSbmFlgLookup).append(",").append(cmSbmPayDtl_Id)
                .append(")").toString());
        PreparedStatement updateStatement = null;
        try {
            String updateTable = "update cisadm.cm_sbm_pay_dtl hdr set status_sbm_flg= :status where sbm_bill_id = :sbmBillid";
            updateStatement = createPreparedStatement(updateTable);
            updateStatement.bindLookup("status", statusSbmFlgLookup);
            // The update uses the SBM bill id part of the payment detail id.
            updateStatement.bindId("sbmBillid", cmSbmPayDtl_Id.getSbmBillIDId());
            updateStatement.executeUpdate();
        } catch (Exception e) {
            logger.error(new StringBuilder("Error from updateStatusPayDtl for sbm_bill_id: ")
                    .append(cmSbmPayDtl_Id).append(" Error is: ").append(e.getMessage()).toString());
        } finally {
            if (notNull(updateStatement))
                updateStatement.close();
        }
    }

    /**
     * This method is for updating Status in CM_SBM_MTR_HDR table
     *
     * @param statusSbmFlgLookup
     * @param cmSbmMtrHdr_Id
     */
    public void updateStatusMtrHdr(StatusSbmFlgLookup statusSbmFlgLookup,
                                   CmSbmMtrHdr_Id cmSbmMtrHdr_Id) {

        logger.info(new StringBuilder("updateStatusMtrHdr(").append(statusSbmFlgLookup).append(",").append(cmSbmMtrHdr_Id)
                .append(")").toString());

        PreparedStatement updateStatement = null;
        try {
            // The WHERE clause uses only sbm_bill_id, so every meter header row of that SBM bill
            // gets the status.
            String updateTable = "update cisadm.cm_sbm_mtr_hdr  hdr set status_sbm_flg= :status" +
                    " where sbm_bill_id = :sbmBillid";
            updateStatement = createPreparedStatement(updateTable);
            updateStatement.bindLookup("status", statusSbmFlgLookup);
            updateStatement.bindId("sbmBillid", cmSbmMtrHdr_Id.getSbmBillIDId());
            updateStatement.executeUpdate();
        } catch (Exception e) {
            logger.error(new StringBuilder("Error from updateStatusMtrHdr for sbm_bill_id: ")
                    .append(cmSbmMtrHdr_Id).append(" Error is: ").append(e.getMessage()).toString());
        } finally {
            if (notNull(updateStatement))
                updateStatement.close();
        }
    }

    /**
     * This method is to get Meter Configuration Id based on Meter Badge number
     *
     * @param badgeNumber
     * @return
     */
    public MeterConfiguration_Id getMeterConfiguration(String badgeNumber) {
        // Returns the configuration id of the meter whose upper-cased badge number equals the
        // argument, or null. The argument is not upper-cased here, so callers must pass the badge
        // number in upper case for a match.
        logger.info(new StringBuilder("getMeterConfiguration(").append(badgeNumber).append(")").toString());
        StringBuffer query = new StringBuffer();
        query.append("From Meter mtr, MeterConfiguration con where 1=1 ");
        query.append(" and con.meter = mtr.id");
        query.append(" and UPPER(mtr.badgeNumber)= :badgeNumber");

        try {
            Query<MeterConfiguration_Id> extractRow = this.createQuery(query
                    .toString());
            extractRow.bindStringProperty("badgeNumber", Meter.properties.badgeNumber, badgeNumber);
            extractRow.addResult("meterConfigurationId", "con.id");
            return extractRow.firstRow();
        } catch (Exception e) {
            logger.error(new StringBuilder("Error from getMeterConfiguration Method for badgeNumber:  ")
                    .append(badgeNumber).append(" exception is: ").append(e.getLocalizedMessage()).toString());
        }
        return null;
    }

	/**
	 * Method to fetch meter change details
	 * 
	 * @param latestActiveMeterConfigId
	 * @param lastFrozenMasterEnergyOKAVGBillSeg
	 * @param servicePoint_Id
	 * @param masterSAID
	 */

	public WeakHashMap<String, Object> fetchMeterChangeDetails(MeterConfiguration_Id latestActiveMeterConfigId,
			BillSegment_Id lastFrozenMasterEnergyOKAVGBillSeg, ServicePoint_Id servicePoint_Id,
			ServiceAgreement_Id masterSAID, BillSegment_Id lastFrozenMasterEnergyOKAVGPROVBillSeg) {
		// Decides whether the meter changed since the last frozen OK or AV bill and, if so, adds
		// the meter change units, maximum demand, old meter status, change date and initial reads
		// of the new meter. A provisional last bill adds the PR variant. The initial value "N"
		// stays when no change is found.
		logger.info("fetchMeterChangeDetails(" + latestActiveMeterConfigId + "," + lastFrozenMasterEnergyOKAVGBillSeg
				+ "," + servicePoint_Id + "," + masterSAID + "," + lastFrozenMasterEnergyOKAVGPROVBillSeg + ")");

		String finalUOM = "KWH";
		RegisterRead_Id finalRegisterReadIdKWH = null;
		RegisterRead_Id finalRegisterReadIdKVAH = null;
		String meterChange = "N";
		DateTime endRegisterDateTimeKWH = null;
		DateTime endRegisterDateTimeTempKWH = null;
		DateTime endRegisterDateTimeKVAH = null;
		DateTime endRegisterDateTimeTempKVAH = null;

		WeakHashMap<String, Object> returnMap = null;
		String lastfrozenEnergyBillBasisOKAVGPROV = "NA";

		try {

			returnMap = new WeakHashMap<String, Object>();
			// From the segment's register reads, the latest KWH end read and the latest KVAH end
			// read are kept; a KVAH read also switches the final unit to KVAH.
			if (notNull(lastFrozenMasterEnergyOKAVGBillSeg)) {
				BillSegment billSegment = lastFrozenMasterEnergyOKAVGBillSeg.getEntity();
				Iterator<BillSegmentRegisterRead> billSegmentRegisterReadsIterator = billSegment.getRegisterReads()
						.iterator();
				while (billSegmentRegisterReadsIterator.hasNext()) {
					BillSegmentRegisterRead billSegmentRegisterRead = billSegmentRegisterReadsIterator.next();
					if (billSegmentRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KWH")) {
						endRegisterDateTimeTempKWH = billSegmentRegisterRead.getEndReadDateTime();
						if (notNull(endRegisterDateTimeKWH)) {
							if (endRegisterDateTimeTempKWH.isAfter(endRegisterDateTimeKWH)) {
								endRegisterDateTimeKWH = endRegisterDateTimeTempKWH;
								finalRegisterReadIdKWH = billSegmentRegisterRead.getEndRegisterReadingId();
							}
						} else {
							endRegisterDateTimeKWH = endRegisterDateTimeTempKWH;
							finalRegisterReadIdKWH = billSegmentRegisterRead.getEndRegisterReadingId();
						}
					}
					if (billSegmentRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVAH")) {
						endRegisterDateTimeTempKVAH = billSegmentRegisterRead.getEndReadDateTime();
						if (notNull(endRegisterDateTimeKVAH)) {
							if (endRegisterDateTimeTempKVAH.isAfter(endRegisterDateTimeKVAH)) {
								endRegisterDateTimeKVAH = endRegisterDateTimeTempKVAH;
								finalRegisterReadIdKVAH = billSegmentRegisterRead.getEndRegisterReadingId();
							}
						} else {
							endRegisterDateTimeKVAH = endRegisterDateTimeTempKVAH;
							finalRegisterReadIdKVAH = billSegmentRegisterRead.getEndRegisterReadingId();
						}
						finalUOM = "KVAH";
					}
				}
				// The meter configuration of the old meter comes from the KWH end read's register;
				// a segment without a KWH read makes this throw, and the catch returns the map
				// created above.
				MeterConfiguration_Id oldMeterConfiguration_Id = finalRegisterReadIdKWH.getEntity().getRegister()
						.getMeterConfiguration().getId();
				logger.info("oldMeterConfiguration_Id=" + oldMeterConfiguration_Id);
				if (notNull(oldMeterConfiguration_Id)) {
					if (oldMeterConfiguration_Id.equals(latestActiveMeterConfigId)) {
						meterChange = "N";
					}

					else {
						// A configuration that differs from the current one counts as a change
						// only if the service point has a removed meter whose removal is on or
						// after the frozen read's date.
						if (servicePointMeterHistoryDetailsCountNew(servicePoint_Id, finalRegisterReadIdKWH) < 1) {
							meterChange = "N";
							logger.info("Scenario1 meterChange=" + meterChange);

						} else {
							meterChange = "Y";
							logger.info("Scenario2 meterChange=" + meterChange);
						}

					}
				}
			} else {
				// Without a frozen segment, two or more meter history rows at the service point
				// count as a change.
				if (servicePointMeterHistoryDetailsCount(servicePoint_Id) > 1) {
					meterChange = "Y";
				}
			}
			returnMap.put("Meter_Changed", meterChange);

			// With a provisional segment and a change, Prev_Read_Date is taken from that segment's
			// latest KWH end read instead of the one set by fetchLastReadDateDetails.
			if (notNull(lastFrozenMasterEnergyOKAVGPROVBillSeg) && meterChange.equals("Y")) {
				BillSegment billSegmentOKAVGPROV = lastFrozenMasterEnergyOKAVGPROVBillSeg.getEntity();
				Iterator<BillSegmentRegisterRead> billSegmentRegisterReadsOKAVGPROVIterator = billSegmentOKAVGPROV
						.getRegisterReads().iterator();
				DateTime endRegisterDateTimeOKAVGPROVKWH = null;
				DateTime endRegisterDateTimeOKAVGPROVTempKWH = null;
				RegisterRead_Id finalRegisterReadIdOKAVGPROVKWH = null;

				while (billSegmentRegisterReadsOKAVGPROVIterator.hasNext()) {
					BillSegmentRegisterRead billSegmentRegisterReadOKAVGPROV = billSegmentRegisterReadsOKAVGPROVIterator
							.next();
					if (billSegmentRegisterReadOKAVGPROV.getUnitOfMeasureId().getIdValue().trim().equals("KWH")) {
						endRegisterDateTimeOKAVGPROVTempKWH = billSegmentRegisterReadOKAVGPROV.getEndReadDateTime();
						if (notNull(endRegisterDateTimeOKAVGPROVKWH)) {
							if (endRegisterDateTimeOKAVGPROVTempKWH.isAfter(endRegisterDateTimeOKAVGPROVKWH)) {
								endRegisterDateTimeOKAVGPROVKWH = endRegisterDateTimeOKAVGPROVTempKWH;
								finalRegisterReadIdOKAVGPROVKWH = billSegmentRegisterReadOKAVGPROV
										.getEndRegisterReadingId();
							}
						} else {
							endRegisterDateTimeOKAVGPROVKWH = endRegisterDateTimeOKAVGPROVTempKWH;
							finalRegisterReadIdOKAVGPROVKWH = billSegmentRegisterReadOKAVGPROV
									.getEndRegisterReadingId();
						}
					}
				}
				returnMap.put("Prev_Read_Date", convertDate("yyyy-MM-dd", "dd/MM/yyyy", finalRegisterReadIdOKAVGPROVKWH
						.getEntity().getMeterRead().getReadDateTime().toString()));

			}

			if (meterChange.equals("Y")) {
				if (notNull(lastFrozenMasterEnergyOKAVGPROVBillSeg)) {
					lastfrozenEnergyBillBasisOKAVGPROV = fetchLastBillBasis(
							lastFrozenMasterEnergyOKAVGPROVBillSeg.getEntity().getBillId());
				}

				returnMap.putAll(meterChangeDetailInfo(servicePoint_Id, finalRegisterReadIdKWH, finalRegisterReadIdKVAH,
						masterSAID));

				// The PR details are added only when the provisional segment's bill basis is PR.
				if (notNull(lastfrozenEnergyBillBasisOKAVGPROV)
						&& lastfrozenEnergyBillBasisOKAVGPROV.equals("PR")) {
					returnMap.putAll(fetchMeterChangeDetailsPR(latestActiveMeterConfigId,
							lastFrozenMasterEnergyOKAVGPROVBillSeg, servicePoint_Id, masterSAID));
				}

				returnMap.put("last_frozen_bseg_mrId", finalRegisterReadIdKWH.getEntity().getMeterRead().getId());

				MeterRead_Id initialMeterRead_Id = fetchInitialRead(servicePoint_Id);
				WeakHashMap<String, Object> initialReadDetailsMap = new WeakHashMap<String, Object>();
				initialReadDetailsMap = fetchReadDetails(initialMeterRead_Id);

				// The initial reads come from the install event of the current meter; for a KVAH
				// meter both readings are stored, and they stay BigDecimal objects that insertData
				// writes through toString.
				if (initialReadDetailsMap.get(SbmConstants.UOMCODE).equals("KWH")) {
					returnMap.put("Meter_Chang_IR_KWH",
							(BigDecimal) initialReadDetailsMap.get(SbmConstants.KWHREADING));
				} else {
					returnMap.put("Meter_Chang_IR_KWH",
							(BigDecimal) initialReadDetailsMap.get(SbmConstants.KWHREADING));
					returnMap.put("Meter_Chang_IR_KVAH",
							(BigDecimal) initialReadDetailsMap.get(SbmConstants.KVAHREADING));
				}

			}
		} catch (Exception e) {
			logger.error("Exception from fetchMeterChangeDetails for servicePoint_Id " + servicePoint_Id + " is: "
					+ e.getLocalizedMessage());
		}
		return returnMap;
	}

	public WeakHashMap<String, Object> fetchMeterChangeDetailsPR(MeterConfiguration_Id latestActiveMeterConfigId,
			BillSegment_Id lastFrozenMasterEnergyOKAVGBillSegPR, ServicePoint_Id servicePoint_Id,
			ServiceAgreement_Id masterSAID) {
		// Same change test as fetchMeterChangeDetails, applied to the provisional segment, writing
		// Meter_Changed_PR. When the configuration differs, fewer than two meter history rows in
		// total means no change. A change adds the PR_ units from meterChangeDetailInfoPR.
		logger.info("fetchMeterChangeDetailsPR(" + latestActiveMeterConfigId + "," + lastFrozenMasterEnergyOKAVGBillSegPR
				+ "," + servicePoint_Id + "," + masterSAID + ")");

		String finalUOM = "KWH";
		RegisterRead_Id finalRegisterReadIdKWH = null;
		RegisterRead_Id finalRegisterReadIdKVAH = null;
		String meterChange = "N";
		DateTime endRegisterDateTimeKWH = null;
		DateTime endRegisterDateTimeTempKWH = null;
		DateTime endRegisterDateTimeKVAH = null;
		DateTime endRegisterDateTimeTempKVAH = null;

		WeakHashMap<String, Object> returnMap = null;
		String lastfrozenEnergyBillBasisOKAVGPROV = "PR";

		try {

			returnMap = new WeakHashMap<String, Object>();
			if (notNull(lastFrozenMasterEnergyOKAVGBillSegPR)) {
				BillSegment billSegment = lastFrozenMasterEnergyOKAVGBillSegPR.getEntity();
				Iterator<BillSegmentRegisterRead> billSegmentRegisterReadsIterator = billSegment.getRegisterReads()
						.iterator();
				while (billSegmentRegisterReadsIterator.hasNext()) {
					BillSegmentRegisterRead billSegmentRegisterRead = billSegmentRegisterReadsIterator.next();
					if (billSegmentRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KWH")) {
						endRegisterDateTimeTempKWH = billSegmentRegisterRead.getEndReadDateTime();
						if (notNull(endRegisterDateTimeKWH)) {
							if (endRegisterDateTimeTempKWH.isAfter(endRegisterDateTimeKWH)) {
								endRegisterDateTimeKWH = endRegisterDateTimeTempKWH;
								finalRegisterReadIdKWH = billSegmentRegisterRead.getEndRegisterReadingId();
							}
						} else {
							endRegisterDateTimeKWH = endRegisterDateTimeTempKWH;
							finalRegisterReadIdKWH = billSegmentRegisterRead.getEndRegisterReadingId();
						}
					}
					if (billSegmentRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVAH")) {
						endRegisterDateTimeTempKVAH = billSegmentRegisterRead.getEndReadDateTime();
						if (notNull(endRegisterDateTimeKVAH)) {
							if (endRegisterDateTimeTempKVAH.isAfter(endRegisterDateTimeKVAH)) {
								endRegisterDateTimeKVAH = endRegisterDateTimeTempKVAH;
								finalRegisterReadIdKVAH = billSegmentRegisterRead.getEndRegisterReadingId();
							}
						} else {
							endRegisterDateTimeKVAH = endRegisterDateTimeTempKVAH;
							finalRegisterReadIdKVAH = billSegmentRegisterRead.getEndRegisterReadingId();
						}
						finalUOM = "KVAH";
					}
				}

				MeterConfiguration_Id oldMeterConfiguration_Id = finalRegisterReadIdKWH.getEntity().getRegister()
						.getMeterConfiguration().getId();
				if (notNull(oldMeterConfiguration_Id)) {
					if (oldMeterConfiguration_Id.equals(latestActiveMeterConfigId)) {
						meterChange = "N";
					}

					else {
						if (servicePointMeterHistoryDetailsCount(servicePoint_Id) < 2) {
							meterChange = "N";
						} else {
							meterChange = "Y";
						}

					}
				}
			}

			else {
				if (servicePointMeterHistoryDetailsCount(servicePoint_Id) > 1) {
					meterChange = "Y";
				}
			}
			// This key feeds the MeterChangedPR column of the extract row.
			returnMap.put("Meter_Changed_PR", meterChange);

			if (meterChange.equals("Y")) {
				returnMap.putAll(meterChangeDetailInfoPR(servicePoint_Id, finalRegisterReadIdKWH,
						finalRegisterReadIdKVAH, masterSAID, lastfrozenEnergyBillBasisOKAVGPROV));

			}

		} catch (Exception e) {
			logger.error("Exception from fetchMeterChangeDetails for servicePoint_Id " + servicePoint_Id + " is: "
					+ e.getLocalizedMessage());
		}
		return returnMap;
	}


    public Map<String, Object> meterChangeDetailInfoPR(ServicePoint_Id servicePoint_Id,
            RegisterRead_Id frozenBsegRegisterReadKWH, RegisterRead_Id frozenBsegRegisterReadKVAH,
            ServiceAgreement_Id serviceAgreement_Id, String lastfrozenEnergyBillBasisOKAVGPROV) {
        // Sums the units registered by each meter removed from the service point since the frozen
        // read, oldest removal first, into the PR_ keys. Faulty meters use estimated units; other
        // meters use register read differences, allowing for rollover. The result keys are written
        // after the catch, so a failure still returns the units summed so far.
        logger.info("meterChangeDetailInfoPR(" + servicePoint_Id + "," + frozenBsegRegisterReadKWH + ","
                + frozenBsegRegisterReadKVAH + "," + serviceAgreement_Id + ","
                + lastfrozenEnergyBillBasisOKAVGPROV + ")");
        Map<String, Object> returnMap = new HashMap<String, Object>();
        String registerType = "KWH";
        BigDecimal meterChangeUnitsKWH = BigDecimal.ZERO;
        BigDecimal meterChangeUnitsKVAH = BigDecimal.ZERO;
        long regCount = 0;
        StringBuffer query = new StringBuffer();
        query.append(" From ServicePointMeterHistory sphist where ");
        query.append(" sphist.servicePoint = :servicePoint_Id  ");
        // Only removed meters count; with a frozen read, the removal must be on or after that
        // read's date.
        query.append(" and sphist.removalDateTime is not null  ");
        if (notNull(frozenBsegRegisterReadKWH))
            query.append("and sphist.removalDateTime >= :removalDateTime ");

        try {
            Query<QueryResultRow> extractRows = createQuery(query.toString());
            extractRows.bindId("servicePoint_Id", servicePoint_Id);
            if (notNull(frozenBsegRegisterReadKWH)) {
                extractRows.bindDateTime("removalDateTime", frozenBsegRegisterReadKWH.getEntity().getMeterRead()
                        .getReadDateTime());
            }
            extractRows.addResult("removalDateTime", "sphist.removalDateTime");
            extractRows.addResult("meterConfiguration", "sphist.meterConfiguration");
            extractRows.orderBy("removalDateTime", 1);

            long listSize = extractRows.listSize();
            Iterator<QueryResultRow> iterator = null;
            if (listSize > 0) {
                iterator = extractRows.list().iterator();
                while (iterator.hasNext()) {
                    regCount++;
                    QueryResultRow queryResultRow = iterator.next();
                    MeterConfiguration_Id meterConfiguration_Id = ((MeterConfiguration) queryResultRow
                            .get("meterConfiguration")).getId();

                    // Fetch the KWH and, if present, KVAH register details
                    WeakHashMap<String, Object> registerInformation = fetchRegistersInformation(meterConfiguration_Id);
                    Register_Id register_IdKWH = null;
                    Register_Id register_IdKVAH = null;
                    // unit_of_measure from the removed configuration decides whether KVAH units
                    // are summed as well; one KVAH meter switches the output to both keys.
                    if (registerInformation.get("unit_of_measure").equals("KWH"))
                        register_IdKWH = (Register_Id) registerInformation.get(SbmConstants.KWHRegId);
                    else {
                        register_IdKWH = (Register_Id) registerInformation.get(SbmConstants.KWHRegId);
                        register_IdKVAH = (Register_Id) registerInformation.get(SbmConstants.KVAHRegId);
                        registerType = "KVAH";
                    }

                    // A faulty meter has no usable final read, so its units are estimated at the
                    // removal time and rounded half up to whole units.
                    if (meterConfiguration_Id.getEntity().getMeter().getMeterStatus()
                            .equals(MeterStatusLookup.constants.FAULTY)) {
                        if (registerInformation.get("unit_of_measure").equals("KWH")) {

                            meterChangeUnitsKWH = meterChangeUnitsKWH.add(
                                    getCCBEstimatedUnits(servicePoint_Id,
                                            register_IdKWH.getEntity(),
                                            (DateTime) queryResultRow.get("removalDateTime"),
                                            serviceAgreement_Id, Bool.TRUE,
                                            lastfrozenEnergyBillBasisOKAVGPROV).setScale(0, BigDecimal.ROUND_HALF_UP));
                        } else {
                            meterChangeUnitsKWH = meterChangeUnitsKWH.add(
                                    getCCBEstimatedUnits(servicePoint_Id,
                                            register_IdKWH.getEntity(),
                                            (DateTime) queryResultRow.get("removalDateTime"),
                                            serviceAgreement_Id, Bool.TRUE,
                                            lastfrozenEnergyBillBasisOKAVGPROV).setScale(0, BigDecimal.ROUND_HALF_UP));
                            meterChangeUnitsKVAH = meterChangeUnitsKVAH.add(getCCBEstimatedUnits(servicePoint_Id,
                                    register_IdKVAH.getEntity(),
                                    (DateTime) queryResultRow.get("removalDateTime"), serviceAgreement_Id, Bool.TRUE,
                                    lastfrozenEnergyBillBasisOKAVGPROV).setScale(0, BigDecimal.ROUND_HALF_UP));
                        }
                    } else {
                        MeterRead_Id initialMrId = null;
                        MeterRead_Id finalMrId = null;
                        // For the first removed meter, units run from the frozen bill read to that
                        // meter's last read; later meters run from their own first read to their
                        // last.
                        if ((regCount == 1) && notNull(frozenBsegRegisterReadKWH)) {
                            // units between the frozen read and the last read of the first removed meter
                            finalMrId = getLastMeterRead(meterConfiguration_Id, SbmConstants.readTypeLastRead);
                            WeakHashMap<String, Object> readDetails = new WeakHashMap();
                            if (notNull(finalMrId)) {
                                readDetails = fetchReadDetails(finalMrId);
                                BigDecimal registerReadKWH = BigDecimal.ZERO;
                                BigDecimal fullScaleKWH = BigDecimal.ZERO;
                                BigDecimal registerReadKVAH = BigDecimal.ZERO;
                                BigDecimal fullScaleKVAH = BigDecimal.ZERO;
                                if (readDetails.get(SbmConstants.UOMCODE).equals("KWH")) {
                                    registerReadKWH = (BigDecimal) readDetails.get(SbmConstants.KWHREADING);
                                    fullScaleKWH = (BigDecimal) readDetails.get(SbmConstants.FULLSCALEKWH);
                                } else {
                                    registerReadKWH = (BigDecimal) readDetails.get(SbmConstants.KWHREADING);
                                    fullScaleKWH = (BigDecimal) readDetails.get(SbmConstants.FULLSCALEKWH);
                                    registerReadKVAH = (BigDecimal) readDetails.get(SbmConstants.KVAHREADING);
                                    fullScaleKVAH = (BigDecimal) readDetails.get(SbmConstants.FULLSCALEKVAH);
                                }
                                if (readDetails.get(SbmConstants.UOMCODE).equals("KWH")) {

                                    registerReadKWH = (BigDecimal) readDetails.get(SbmConstants.KWHREADING);
                                    fullScaleKWH = (BigDecimal) readDetails.get(SbmConstants.FULLSCALEKWH);
                                    // A last read below the frozen read means the register rolled
                                    // over. For example, a full scale of 99999, a frozen read of
                                    // 99950 and a last read of 30 give 99999 - 99950 + 30 = 79.
                                    if (registerReadKWH.subtract(frozenBsegRegisterReadKWH.getEntity()
                                            .getRegisterReading()).compareTo(BigDecimal.ZERO) < 0)
                                        meterChangeUnitsKWH = meterChangeUnitsKWH.add(fullScaleKWH.subtract(
                                                frozenBsegRegisterReadKWH.getEntity().getRegisterReading()).add(
                                                registerReadKWH));
                                    else
                                        meterChangeUnitsKWH = meterChangeUnitsKWH.add(registerReadKWH.subtract(frozenBsegRegisterReadKWH
                                                .getEntity().getRegisterReading()));

                                } else {
                                    if (registerReadKWH.subtract(frozenBsegRegisterReadKWH.getEntity()
                                            .getRegisterReading()).compareTo(BigDecimal.ZERO) < 0) {
                                        meterChangeUnitsKWH = meterChangeUnitsKWH.add(fullScaleKWH.subtract(
                                                frozenBsegRegisterReadKWH.getEntity().getRegisterReading()).add(
                                                registerReadKWH));
                                        meterChangeUnitsKVAH = meterChangeUnitsKVAH.add(fullScaleKVAH.subtract(
                                                frozenBsegRegisterReadKVAH.getEntity().getRegisterReading()).add(
                                                registerReadKVAH));
                                    } else {
                                        meterChangeUnitsKWH = meterChangeUnitsKWH.add(registerReadKWH
                                                .subtract(frozenBsegRegisterReadKWH.getEntity().getRegisterReading()));
                                        meterChangeUnitsKVAH = meterChangeUnitsKVAH.add(registerReadKVAH
                                                .subtract(frozenBsegRegisterReadKVAH.getEntity().getRegisterReading()));
                                    }
                                }
                            }
                        } else {
                            // to get first read details
                            initialMrId = getLastMeterRead(meterConfiguration_Id, SbmConstants.readTypeFirstRead);
                            // For a later meter, a final read with remark RC is treated as a
                            // rollover: for example, a full scale of 9999, a first read of 500 and
                            // a final read of 200 give 9999 - 500 + 200 = 9699.
                            finalMrId = getLastMeterRead(meterConfiguration_Id, SbmConstants.readTypeLastRead);
                            WeakHashMap<String, Object> initialReadDetailsMap = new WeakHashMap<String, Object>();
                            WeakHashMap<String, Object> finalReadDetailsMap = new WeakHashMap<String, Object>();
                            BigDecimal initalRegisterReadKWH = BigDecimal.ZERO;
                            BigDecimal finalRegisterReadKWH = BigDecimal.ZERO;
                            BigDecimal initalRegisterReadKVAH = BigDecimal.ZERO;
                            BigDecimal finalRegisterReadKVAH = BigDecimal.ZERO;
                            initialReadDetailsMap = fetchReadDetails(initialMrId);
                            finalReadDetailsMap = fetchReadDetails(finalMrId);
                            if (initialReadDetailsMap.get(SbmConstants.UOMCODE).equals("KWH")) {
                                initalRegisterReadKWH = (BigDecimal) initialReadDetailsMap.get(SbmConstants.KWHREADING);
                            } else {
                                initalRegisterReadKWH = (BigDecimal) initialReadDetailsMap.get(SbmConstants.KWHREADING);
                                initalRegisterReadKVAH = (BigDecimal) initialReadDetailsMap.get(SbmConstants.KVAHREADING);
                            }
                            if (finalReadDetailsMap.get(SbmConstants.UOMCODE).equals("KWH")) {
                                finalRegisterReadKWH = (BigDecimal) finalReadDetailsMap.get(SbmConstants.KWHREADING);
                                if (finalReadDetailsMap.get(SbmConstants.READINGREMARKS).toString().trim().equals("RC")) {
                                    meterChangeUnitsKWH = meterChangeUnitsKWH.add(
                                            ((BigDecimal) finalReadDetailsMap.get(SbmConstants.FULLSCALEKWH))
                                                    .subtract(initalRegisterReadKWH)).add(finalRegisterReadKWH);
                                } else
                                    meterChangeUnitsKWH = meterChangeUnitsKWH.add(finalRegisterReadKWH
                                            .subtract(initalRegisterReadKWH));
                            } else {
                                finalRegisterReadKWH = (BigDecimal) finalReadDetailsMap.get(SbmConstants.KWHREADING);
                                finalRegisterReadKVAH = (BigDecimal) finalReadDetailsMap.get(SbmConstants.KVAHREADING);
                                if (finalReadDetailsMap.get(SbmConstants.READINGREMARKS).toString().trim().equals("RC")) {
                                    meterChangeUnitsKWH = meterChangeUnitsKWH.add(
                                            ((BigDecimal) finalReadDetailsMap.get(SbmConstants.FULLSCALEKWH))
                                                    .subtract(initalRegisterReadKWH)).add(finalRegisterReadKWH);
                                    meterChangeUnitsKVAH = meterChangeUnitsKVAH.add(
                                            ((BigDecimal) finalReadDetailsMap.get(SbmConstants.FULLSCALEKVAH))
                                                    .subtract(initalRegisterReadKVAH)).add(finalRegisterReadKVAH);
                                } else {
                                    meterChangeUnitsKWH = meterChangeUnitsKWH.add(finalRegisterReadKWH
                                            .subtract(initalRegisterReadKWH));
                                    meterChangeUnitsKVAH = meterChangeUnitsKVAH.add(finalRegisterReadKVAH
                                            .subtract(initalRegisterReadKVAH));
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.error("Exception from meterChangeDetailInfo() Function for sp_id " + servicePoint_Id
                    + " exception is " + e.getLocalizedMessage());
        }

        // Totals are kept to 5 places, rounding half down; the KVAH key is written only when a
        // KVAH meter was seen.
        if (registerType.equals("KWH"))
            returnMap.put("PR_Meter_Change_UnitsKWH", meterChangeUnitsKWH.setScale(5, BigDecimal.ROUND_HALF_DOWN));

        else {
            returnMap.put("PR_Meter_Change_UnitsKWH", meterChangeUnitsKWH.setScale(5, BigDecimal.ROUND_HALF_DOWN));
            returnMap.put("PR_Meter_Change_UnitsKVAH", meterChangeUnitsKVAH.setScale(5, BigDecimal.ROUND_HALF_DOWN));
        }

        return returnMap;
    }
    
    /**
     * This function returns the servicePointMeterHistory details based on servicePoint
     * 
     * @param servicePoint_Id
     * @return ServicePointMeterHistory
     */
    public ServicePointMeterHistory servicePointMeterHistoryDetails(ServicePoint_Id servicePoint_Id) {

        // Returns the meter history row of the service point that comes first when ordered by
        // removal date-time descending, or null when none exists or the query fails.
        StringBuffer query = new StringBuffer();
        query.append("From ServicePointMeterHistory his where 1=1 ");
        query.append(" and his.servicePoint = :servicePoint_Id ");
        ServicePointMeterHistory servicePointMeterHistory = null;
        try {
            Query<QueryResultRow> extractRows = createQuery(query.toString());
            extractRows.bindId("servicePoint_Id", servicePoint_Id);
            extractRows.addResult("id", "his.id");
            extractRows.addResult("removalDateTime", "his.removalDateTime");
            extractRows.orderBy("removalDateTime", -1);
            servicePointMeterHistory = ((ServicePointMeterHistory_Id) extractRows.firstRow().get("id")).getEntity();
        } catch (Exception e) {
            logger.error("Exception from servicePointMeterHistoryDetails for servicePoint_Id: " + servicePoint_Id
                    + " is " + e.getLocalizedMessage());
        }
        return servicePointMeterHistory;
    }

    /**
     * This function returns the number of servicePointMeterHistory records for the servicePoint
     * 
     * @param servicePoint_Id
     * @return long
     */
    public long servicePointMeterHistoryDetailsCount(ServicePoint_Id servicePoint_Id) {
        // Counts all meter history rows of the service point, removed or not; 0 on failure.
        logger.info("servicePointMeterHistoryDetailsCount(" + servicePoint_Id + ")");
        StringBuffer query = new StringBuffer();
        query.append("From ServicePointMeterHistory his where 1=1 ");
        query.append(" and his.servicePoint = :servicePoint_Id ");
        long listSize = 0;
        try {
            Query<QueryResultRow> extractRows = createQuery(query.toString());
            extractRows.bindId("servicePoint_Id", servicePoint_Id);
            extractRows.addResult("id", "his.id");
            extractRows.addResult("removalDateTime", "his.removalDateTime");
            extractRows.orderBy("removalDateTime", -1);
            listSize = extractRows.listSize();
        } catch (Exception e) {
            logger.error("Exception from servicePointMeterHistoryDetailsCount for servicePoint_Id: " + servicePoint_Id
                    + " is " + e.getLocalizedMessage());
        }
        return listSize;
    }

    /**
     * This function returns the initial read
     * 
     * @param servicePoint_Id
     * @return MeterRead_Id
     */
    public MeterRead_Id fetchInitialRead(ServicePoint_Id servicePoint_Id) {
        // Returns the meter read attached to the install event of the service point's current
        // meter history, or null when none is found or the query fails.
        logger.info("fetchInitialRead(" + servicePoint_Id + ")");
        StringBuffer query = new StringBuffer();
        MeterRead_Id meterRead_Id = null;
        query.append("From ServicePointMeterEvent evt, ServicePointMeterHistory his where ");
        query.append(" trim(his.removalDateTime)  is null ");
        query.append(" and evt.spMeterEventType  = :spMeterEventType  ");
        query.append(" and evt.id.spMeterHistory = his.id  ");
        query.append(" and his.servicePoint = :servicePoint_Id  ");
        try {
            Query<QueryResultRow> extractRows = createQuery(query.toString());
            extractRows.bindId("servicePoint_Id", servicePoint_Id);
            extractRows.bindLookup("spMeterEventType", ServicePointMeterEventTypeLookup.constants.INSTALL);
            extractRows.addResult("id", "his.id");
            extractRows.addResult("meterRead", "evt.meterRead");
            meterRead_Id = ((MeterRead) extractRows.firstRow().get("meterRead")).getId();
        } catch (Exception e) {
            logger.error("Exception from fetchInitialRead for servicePoint_Id: " + servicePoint_Id + " is "
                    + e.getLocalizedMessage());
        }
        return meterRead_Id;
    }


	public Map <String,Object> meterChangeDetailInfo(ServicePoint_Id servicePoint_Id, RegisterRead_Id frozenBsegRegisterReadKWH, RegisterRead_Id frozenBsegRegisterReadKVAH,ServiceAgreement_Id serviceAgreement_Id) {
		// Sums the units registered by the meters removed since the frozen read, as
		// meterChangeDetailInfoPR does, but with basis OK for the estimates. It also records the
		// quoted configuration ids, the latest removal date, the old meter's status and the
		// maximum demand. With one removed meter, the demand comes from its last read. With more
		// than one, getMeterChangeMdi takes the highest KW and KVA readings after the frozen read.
		logger.info("meterChangeDetailInfo(" + servicePoint_Id +"," + frozenBsegRegisterReadKWH +"," + frozenBsegRegisterReadKVAH +"," + serviceAgreement_Id + ")");
        Map <String,Object>  returnMap = new HashMap<>();
        String registerType = "KWH";
        BigDecimal meterChangeUnitsKWH = BigDecimal.ZERO;
        BigDecimal meterChangeUnitsKVAH = BigDecimal.ZERO;
        BigDecimal kwMdi = BigDecimal.ZERO;
        BigDecimal kvaMdi = BigDecimal.ZERO;
        long regCount=0;
        StringBuffer meterConfigIds = new StringBuffer();
        DateTime meterReplacementDt = null;
        String oldMtrStatus = null;
       
        
        
        StringBuffer query=new StringBuffer();
        query.append(" From ServicePointMeterHistory sphist where ");
        query.append(" sphist.servicePoint = :servicePoint_Id  ");
        query.append(" and sphist.removalDateTime is not null  ");
        if (notNull(frozenBsegRegisterReadKWH)) {
        query.append("and sphist.removalDateTime >= :removalDateTime ");
        }
        
        try {
        	Query<QueryResultRow> extractRows = createQuery(query.toString());
        	extractRows.bindId("servicePoint_Id",servicePoint_Id);
        	if (notNull(frozenBsegRegisterReadKWH)) {
        	extractRows.bindDateTime("removalDateTime",frozenBsegRegisterReadKWH.getEntity().getMeterRead().getReadDateTime());
        	}
        	extractRows.addResult("removalDateTime", "sphist.removalDateTime");
    		extractRows.addResult("meterConfiguration", "sphist.meterConfiguration");
    		// Ascending removal time means the last row iterated leaves the latest removal date
    		// and that meter's status in the locals below.
    		extractRows.orderBy("removalDateTime", 1);
        	long listSize = extractRows.listSize();
        	
        	if (listSize > 0) {
        		
        		for (QueryResultRow queryResultRow : extractRows.list()) {
        			regCount++;
          		    MeterConfiguration_Id meterConfiguration_Id = ((MeterConfiguration)queryResultRow.get("meterConfiguration")).getId();
          		    meterReplacementDt = (DateTime)queryResultRow.get("removalDateTime");
          		    oldMtrStatus = meterConfiguration_Id.getEntity().getMeter().getMeterStatus().getLookupValue().getId().getFieldValue();
          		    // The configuration ids are built as 'a','b' for the SQL IN list that
          		    // getMeterChangeMdi pastes into its query.
          		    if (regCount == 1) {
          		    	meterConfigIds.append("'" +meterConfiguration_Id.getIdValue().trim() +"'");
          		    	}else {
          		    		meterConfigIds.append(",'"+meterConfiguration_Id.getIdValue().trim() +"'");
          		    	}
          		    WeakHashMap<String, Object> registerInformation =  fetchRegistersInformation(meterConfiguration_Id);
          		  	Register_Id register_IdKWH = null;
          		    Register_Id register_IdKVAH = null;
             		if(registerInformation.get("unit_of_measure").equals("KWH")) {
             			register_IdKWH = (Register_Id)registerInformation.get(SbmConstants.KWHRegId);
             		} else {
             			register_IdKWH = (Register_Id)registerInformation.get(SbmConstants.KWHRegId);
             			register_IdKVAH = (Register_Id)registerInformation.get(SbmConstants.KVAHRegId);
             			registerType = "KVAH";
             		}
             		
             		
             		if(meterConfiguration_Id.getEntity().getMeter().getMeterStatus().equals(MeterStatusLookup.constants.FAULTY)) {
                		logger.info("oldMtrStatus= FAULTY");
             			if (registerInformation.get("unit_of_measure").equals("KWH")) {
             		     
             				meterChangeUnitsKWH = meterChangeUnitsKWH.add(getCCBEstimatedUnits(servicePoint_Id, register_IdKWH.getEntity(),(DateTime)queryResultRow.get("removalDateTime"),serviceAgreement_Id,Bool.TRUE,"OK").setScale(0,BigDecimal.ROUND_HALF_UP));
             			} else {
             				meterChangeUnitsKWH = meterChangeUnitsKWH.add(getCCBEstimatedUnits(servicePoint_Id, register_IdKWH.getEntity(),(DateTime)queryResultRow.get("removalDateTime"), serviceAgreement_Id,Bool.TRUE,"OK").setScale(0,BigDecimal.ROUND_HALF_UP));
             				meterChangeUnitsKVAH = meterChangeUnitsKVAH.add(getCCBEstimatedUnits(servicePoint_Id, register_IdKVAH.getEntity(),(DateTime)queryResultRow.get("removalDateTime"), serviceAgreement_Id,Bool.TRUE,"OK").setScale(0,BigDecimal.ROUND_HALF_UP));
             			}
                	} else {
                		
                		if (regCount == 1 && notNull(frozenBsegRegisterReadKWH)) {
                		logger.info("oldMtrStatus= ACTIVE with 1 MTR REPL");
             			MeterRead_Id lastMeterRead_Id = getLastMeterRead(meterConfiguration_Id,SbmConstants.readTypeLastRead);
             			WeakHashMap<String, Object> readDetails = new WeakHashMap<>(); 
             			if (notNull(lastMeterRead_Id)) {
             				readDetails = fetchReadDetails(lastMeterRead_Id);
             				BigDecimal registerReadKWH = BigDecimal.ZERO;
             				BigDecimal fullScaleKWH = BigDecimal.ZERO;
             				BigDecimal registerReadKVAH = BigDecimal.ZERO;
             				BigDecimal fullScaleKVAH = BigDecimal.ZERO;
             				if (readDetails.get(SbmConstants.UOMCODE).equals("KWH")) {
             					registerReadKWH = (BigDecimal)readDetails.get(SbmConstants.KWHREADING);
             					fullScaleKWH = (BigDecimal)readDetails.get(SbmConstants.FULLSCALEKWH);
             				} else {
             					registerReadKWH = (BigDecimal)readDetails.get(SbmConstants.KWHREADING);
             					fullScaleKWH = (BigDecimal)readDetails.get(SbmConstants.FULLSCALEKWH);
             					registerReadKVAH = (BigDecimal)readDetails.get(SbmConstants.KVAHREADING);
             					fullScaleKVAH = (BigDecimal)readDetails.get(SbmConstants.FULLSCALEKVAH);
             				}
             				
             				// With a single removed meter, the demand values come straight from
             				// that meter's last read when it has KVA or KW registers.
             				if (notNull(readDetails.get(SbmConstants.KVAREADING))) {
             					kvaMdi = (BigDecimal)readDetails.get(SbmConstants.KVAREADING);
             				}
             				if (notNull(readDetails.get(SbmConstants.KWREADING))) {
             					kwMdi = (BigDecimal)readDetails.get(SbmConstants.KWREADING);
             				}
             				if (readDetails.get(SbmConstants.UOMCODE).equals("KWH")) {
 	         					registerReadKWH = (BigDecimal)readDetails.get(SbmConstants.KWHREADING);
 	         					fullScaleKWH = (BigDecimal)readDetails.get(SbmConstants.FULLSCALEKWH);
 	         					if (registerReadKWH.subtract(frozenBsegRegisterReadKWH.getEntity().getRegisterReading()).compareTo(BigDecimal.ZERO) < 0) {
 	         						meterChangeUnitsKWH = meterChangeUnitsKWH.add(fullScaleKWH.subtract(frozenBsegRegisterReadKWH.getEntity().getRegisterReading()).add(registerReadKWH));
 	         					} else {
 	         						meterChangeUnitsKWH = meterChangeUnitsKWH.add(registerReadKWH.subtract(frozenBsegRegisterReadKWH.getEntity().getRegisterReading()));
 	         					}
 	         					
 	         					
	         				} else {
	         					
	         					if (registerReadKWH.subtract(frozenBsegRegisterReadKWH.getEntity().getRegisterReading()).compareTo(BigDecimal.ZERO) < 0) {
	         						meterChangeUnitsKWH = meterChangeUnitsKWH.add(fullScaleKWH.subtract(frozenBsegRegisterReadKWH.getEntity().getRegisterReading()).add(registerReadKWH));
	         						meterChangeUnitsKVAH = meterChangeUnitsKVAH.add(fullScaleKVAH.subtract(frozenBsegRegisterReadKVAH.getEntity().getRegisterReading()).add(registerReadKVAH));
	         						
	         					} else {
	         						meterChangeUnitsKWH = meterChangeUnitsKWH.add(registerReadKWH.subtract(frozenBsegRegisterReadKWH.getEntity().getRegisterReading()));
	         						meterChangeUnitsKVAH = meterChangeUnitsKVAH.add(registerReadKVAH.subtract(frozenBsegRegisterReadKVAH.getEntity().getRegisterReading()));
	         					}
	         				}
             			}
                	} else {
             			
                		logger.info("oldMtrStatus= ACTIVE with multiple MTR REPL");
                		MeterRead_Id initialMrId = getLastMeterRead(meterConfiguration_Id,SbmConstants.readTypeFirstRead);
                		MeterRead_Id finalMrId = getLastMeterRead(meterConfiguration_Id,SbmConstants.readTypeLastRead);
                		WeakHashMap<String, Object> initialReadDetailsMap = new WeakHashMap<>();
	         			WeakHashMap<String, Object> finalReadDetailsMap = new WeakHashMap<>();
	         			BigDecimal initalRegisterReadKWH = BigDecimal.ZERO;
         				BigDecimal finalRegisterReadKWH = BigDecimal.ZERO;
         				BigDecimal initalRegisterReadKVAH = BigDecimal.ZERO;
         				BigDecimal finalRegisterReadKVAH = BigDecimal.ZERO;
	         			initialReadDetailsMap = fetchReadDetails(initialMrId);
	         			finalReadDetailsMap = fetchReadDetails(finalMrId);
	         			if (initialReadDetailsMap.get(SbmConstants.UOMCODE).equals("KWH")) {
	         				initalRegisterReadKWH = (BigDecimal)initialReadDetailsMap.get(SbmConstants.KWHREADING);
	         				} else {
	         					initalRegisterReadKWH = (BigDecimal)initialReadDetailsMap.get(SbmConstants.KWHREADING);
	         					initalRegisterReadKVAH = (BigDecimal)initialReadDetailsMap.get(SbmConstants.KVAHREADING);
	         				}
	
	         			if (finalReadDetailsMap.get(SbmConstants.UOMCODE).equals("KWH")) {
	         				finalRegisterReadKWH = (BigDecimal)finalReadDetailsMap.get(SbmConstants.KWHREADING);
	         				if (finalReadDetailsMap.get(SbmConstants.READINGREMARKS).toString().trim().equals("RC")) {
	         					meterChangeUnitsKWH = meterChangeUnitsKWH.add(((BigDecimal)finalReadDetailsMap.get(SbmConstants.FULLSCALEKWH)).subtract(initalRegisterReadKWH)).add(finalRegisterReadKWH);
	         				} else {
	         					meterChangeUnitsKWH = meterChangeUnitsKWH.add(finalRegisterReadKWH.subtract(initalRegisterReadKWH));
	         				}
	         				} else {
	         					finalRegisterReadKWH = (BigDecimal)finalReadDetailsMap.get(SbmConstants.KWHREADING);
	         					finalRegisterReadKVAH = (BigDecimal)finalReadDetailsMap.get(SbmConstants.KVAHREADING);
	         					if (finalReadDetailsMap.get(SbmConstants.READINGREMARKS).toString().trim().equals("RC")) {
		         					meterChangeUnitsKWH = meterChangeUnitsKWH.add(((BigDecimal)finalReadDetailsMap.get(SbmConstants.FULLSCALEKWH)).subtract(initalRegisterReadKWH)).add(finalRegisterReadKWH);
		         					meterChangeUnitsKVAH = meterChangeUnitsKVAH.add(((BigDecimal)finalReadDetailsMap.get(SbmConstants.FULLSCALEKVAH)).subtract(initalRegisterReadKVAH)).add(finalRegisterReadKVAH);
		         				} else {
		         					meterChangeUnitsKWH = meterChangeUnitsKWH.add(finalRegisterReadKWH.subtract(initalRegisterReadKWH));
		         					meterChangeUnitsKVAH = meterChangeUnitsKVAH.add(finalRegisterReadKVAH.subtract(initalRegisterReadKVAH));
		         				}
	         				}
                		}
                	}
               }
        	}
        	                    
        } catch (Exception e) {
        	logger.error("Exception from meterChangeDetailInfo() Function for sp_id " +servicePoint_Id +" exception is " +e.getLocalizedMessage());
        }
        
        if(registerType.equals("KWH")) {
    	 returnMap.put("Meter_Change_UnitsKWH", meterChangeUnitsKWH.setScale(5,BigDecimal.ROUND_HALF_DOWN));
         } else {
        	 returnMap.put("Meter_Change_UnitsKWH", meterChangeUnitsKWH.setScale(5,BigDecimal.ROUND_HALF_DOWN));
        	 returnMap.put("Meter_Change_UnitsKVAH", meterChangeUnitsKVAH.setScale(5,BigDecimal.ROUND_HALF_DOWN));
         }
        
        // With more than one removed meter, the demand is recomputed across all of their
        // configurations; this uses the frozen read, which must be non-null here.
        if (regCount > 1l) {
	        kwMdi = getMeterChangeMdi(meterConfigIds.toString(),frozenBsegRegisterReadKWH.getEntity().getMeterRead().getReadDateTime(),"KW");
	        kvaMdi = getMeterChangeMdi(meterConfigIds.toString(),frozenBsegRegisterReadKWH.getEntity().getMeterRead().getReadDateTime(),"KVA");
        }
        
        
        returnMap.put("Meter_Change_MDIKW", kwMdi);
        returnMap.put("Meter_Change_MDIKVA", kvaMdi);
        returnMap.put("Meter_Change_Old_Meter_Status", oldMtrStatus);
        // The change date is stored as a DateTime object; insertData converts its text to
        // dd/MM/yyyy.
        returnMap.put("Meter_Change_Date",meterReplacementDt);
        return returnMap;
	}

	/**
	 * Returns the first or last billable meter read of a configuration, ordered by read date-time
	 * ascending for the first-read type and descending for the last-read type, or null when there
	 * is none or the query fails.
	 */
	public MeterRead_Id getLastMeterRead(MeterConfiguration_Id meterConfiguration_Id, String readTypeFL) {
		logger.info("getLastMeterRead(" + meterConfiguration_Id +"," + readTypeFL +")");
		StringBuffer query=new StringBuffer();
		MeterRead_Id lastMeterRead = null;
        query.append("From  MeterRead mr where 1=1 ");
        query.append(" and mr.meterConfiguration = :meterConfigurationId ");
        query.append(" and mr.canUseOnBill = 'Y' ");
        try {
        	Query<QueryResultRow> extractRows = createQuery(query.toString());
        	extractRows.bindId("meterConfigurationId",meterConfiguration_Id);
       		extractRows.addResult("readDateTime", "mr.readDateTime");
       		extractRows.addResult("id", "mr.id");
       		if (readTypeFL.equals(SbmConstants.readTypeFirstRead)) {
       			extractRows.orderBy("readDateTime", 1);
       		}
       		
       		if (readTypeFL.equals(SbmConstants.readTypeLastRead)) {
       			extractRows.orderBy("readDateTime", -1);
       		}
       		lastMeterRead = (MeterRead_Id)extractRows.firstRow().get("id");
       		
        	} catch(Exception e) {
        		logger.error("Error from getLastMeterRead for MtrConfig_Id " +meterConfiguration_Id +" exception is " +e.getLocalizedMessage());
        	}
        
        
		return lastMeterRead;
	}

	/**
	 * Returns the highest register reading of the given unit of measure among reads taken after
	 * readDttm on the listed configurations, or 0 when none exists or the query fails. The
	 * configuration ids and the unit of measure code are pasted into the SQL text, so the ids must
	 * be a quoted list such as 'a','b'.
	 */
	public BigDecimal getMeterChangeMdi(String mtrConfigIds, DateTime readDttm,String registerUomCd) {
		logger.info("getMeterChangeMdi(" + mtrConfigIds +"," + readDttm+"," + registerUomCd +")");
		StringBuffer query=new StringBuffer();
		PreparedStatement preparedStatement = null;
		SQLResultRow extractRows = null;
		BigDecimal mdi =  BigDecimal.ZERO;
        query.append(" Select nvl(max(rd.reg_reading),0) MDI from ci_mr mr, cisadm.ci_reg_read rd, cisadm.ci_reg rg  where ");
        query.append(" 1=1");
        query.append(" and rg.uom_cd= ");
        query.append(" '"+registerUomCd+"' ");
        query.append(" and rg.reg_id=rd.reg_id ");
        query.append(" and mr.read_dttm> :readDttm ");
        query.append(" and rd.mr_id= mr.mr_id ");
        query.append(" and mr.mtr_config_id in ");
        query.append("(" +mtrConfigIds + ") ");
        			
	    preparedStatement=createPreparedStatement(query.toString());
	    try {
	    	preparedStatement.bindDateTime("readDttm", readDttm);
        	extractRows = (preparedStatement).firstRow();
           if(notNull(extractRows)) {
	        	 mdi = new BigDecimal(extractRows.get("MDI").toString().trim());
           }
                  
        } catch(Exception e) {
        	logger.error("Error from getMeterChangeMdi for mtrConfigIds " +mtrConfigIds +" exception is: " +e.getLocalizedMessage());
        }finally {
			if(notNull(preparedStatement)) {
				preparedStatement.close();
				}
			}
		return mdi;
	}

	/**
	 * Lists the bill cycles of the SBM binders of an SDO, narrowed to one group when groupFilter
	 * is not blank after trimming. There is no try here, so a null filter or a query failure
	 * reaches the caller.
	 */
	public List<BillCycle_Id> getBindersListSdoWiseOrGrpWise(ServicePoint_Id sdoID, String groupFilter) {
		logger.info("getBindersListSdoWiseOrGrpWise(" + sdoID +"," + groupFilter+")");
		List<BillCycle_Id> biderList = new ArrayList<BillCycle_Id>();
		String grpFilter = groupFilter.trim();
		ServicePoint_Id servicePoint_Id = sdoID;
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" FROM  CmBinderDetail cmbinddtl ");
		qryBuff.append(" where cmbinddtl.sdoID=:sdoName ");
		if (!grpFilter.equals("")){
		qryBuff.append(" and cmbinddtl.groupCd=:grpName ");
	    }
		qryBuff.append(" and cmbinddtl.binderType=:bindType ");
		// Creating Query Object
		Query<CmBinderDetail_Id> qry = (createQuery(qryBuff.toString()));

		// binding Variable
		qry.bindId("sdoName", servicePoint_Id);
		if (!grpFilter.equals("")){
		qry.bindStringProperty("grpName",CmBinderDetail.properties.groupCd,grpFilter);
		}
		qry.bindStringProperty("bindType",CmBinderDetail.properties.binderType,"SBM");

		qry.addResult("binderDetailID", "cmbinddtl.id");
		List<CmBinderDetail_Id> binderlist =  qry.list();

			
		if (binderlist.size() > 0)
		{
			for (Iterator iterator = binderlist.iterator(); iterator.hasNext();){
				CmBinderDetail_Id cmBinderDetail_Id = (CmBinderDetail_Id) iterator.next();
				// Each binder detail id is loaded to read its bill cycle, one entity per row.
				BillCycle_Id billCycle_Id = cmBinderDetail_Id.getEntity().getId().getBillCycleId();
				biderList.add(billCycle_Id);

				
			}

		} 
	
		return biderList;
	}

	/**
	 * @param sdoID
	 * @param grpFilter
	 * @param billCycleId
	 * @param inputDate
	 * @return
	 * 
	 *         This Method is used to get the list of initiated binders under perticular SDO or
	 *         Particular Group
	 */
	public Cmchkpradt_Id getInitiatedBindersListSdoWiseOrGrpWise(ServicePoint_Id sdoID, String grpFilter,
			BillCycle_Id billCycleId, Date inputDate) {
		// Returns the initiated pre-audit record of the bill cycle and SDO whose window contains
		// the given date, or the process date when none is given. When nothing matches, it returns
		// null and adds an error only for a group-wise request.
		logger.info(new StringBuilder("getInitiatedBindersListSdoWiseOrGrpWise(")
						.append(sdoID).append(",").append(grpFilter)
						.append(",").append(billCycleId).append(",")
						.append(inputDate).append(")").toString());

		Cmchkpradt_Id cmchkpradt_Id = null;
		StringBuffer preAuditQuery = new StringBuffer("");
		preAuditQuery.append(" from  Cmchkpradt chkPradt ");
		preAuditQuery.append(" where chkPradt.billCycle=:billCycle ");
		preAuditQuery.append(" and chkPradt.binderStatus=:bindStatus ");
		preAuditQuery.append(" and chkPradt.windowStartDate<=:paramVal ");
		preAuditQuery.append(" and chkPradt.windowEndDate>=:paramVal ");
		// The SDO is stored on the pre-audit record as a service point id, which is why it is
		// bound with bindId.
		preAuditQuery.append(" and chkPradt.servicePointId=:sdoId ");
		Query<Cmchkpradt_Id> qryForBinderChk = createQuery(preAuditQuery.toString());
		qryForBinderChk.bindId("sdoId", sdoID);
		qryForBinderChk.bindId("billCycle", billCycleId);
		qryForBinderChk.bindLookup("bindStatus", BinderStatusLookup.constants.INIT_BINDER);

		if (isNull(inputDate) || inputDate == null) {
			qryForBinderChk.bindDate("paramVal", this.getSystemDateTime().getDate());
		} else {
			qryForBinderChk.bindDate("paramVal", inputDate);
		}
		qryForBinderChk.addResult("preChkID", "chkPradt.id");

		if (isNull(qryForBinderChk.firstRow())) {
			if (!(grpFilter.equals(""))) {
				addError(MessageRepository.binderNotYetInitiated(billCycleId.getIdValue().trim()));
			}
		} else {

			cmchkpradt_Id = qryForBinderChk.firstRow();

		}

		logger.info("block to get the list of of initiated binders under SDO--end ");

		return cmchkpradt_Id;
	}

	/**
	 * @param sdoID
	 * @param grpFilter
	 * @param inputDate
	 * @param preChkID
	 * @param grpStatusFilter
	 * @return
	 * 
	 * 		This Method is used to get the download status of binder
	 */
	public Cmchkpradt_Id getDownloaddStatusOfBinder(ServicePoint_Id sdoID, String grpFilter, Date inputDate,
			Cmchkpradt_Id preChkID, String grpStatusFilter) {

		// Returns the pre-audit id of a binder process that is in status D for the given
		// pre-check. When there is none and a group filter is given, it adds an error that depends
		// on the process's current status: C gets the binder-wise message, and anything else gets
		// the not-yet-downloaded message.
		logger.info(new StringBuilder("getDownloaddStatusOfBinder(").append(sdoID).append(",").append(grpFilter)
				.append(",").append(inputDate).append(",").append(preChkID).append(",").append(grpStatusFilter)
				.append(")").toString());

		Cmchkpradt_Id cmchkpradt_Id = null;
		String filterForGrp = grpStatusFilter;
		StringBuffer initBinderQuery2 = new StringBuffer("");
		StringBuffer initBinderQuery = new StringBuffer("");
		initBinderQuery.append(" from  CmInitialBindersProcess initBinder ");
		initBinderQuery.append(" where initBinder.prechkId=:preChkId ");

		initBinderQuery.append(" and initBinder.aliasStatusDescr='D' ");

		Query<CmInitialBindersProcess_Id> qryForinitBinderChk = createQuery(initBinderQuery.toString());
		qryForinitBinderChk.bindId("preChkId", preChkID);
		qryForinitBinderChk.addResult("initBinderId", "initBinder.id");

		CmInitialBindersProcess_Id cmInitBinderProcess = qryForinitBinderChk.firstRow();

		if (isNull(qryForinitBinderChk.firstRow())) {
			if (!(grpFilter.equals(""))) {

				initBinderQuery2.append(" from  CmInitialBindersProcess initBinder ");
				initBinderQuery2.append(" where initBinder.prechkId=:preChkId ");

				Query<CmInitialBindersProcess_Id> qryForinitBinderChk2 = createQuery(initBinderQuery2.toString());
				qryForinitBinderChk2.bindId("preChkId", preChkID);
				qryForinitBinderChk2.addResult("initBinderId", "initBinder.id");

				CmInitialBindersProcess_Id cmInitBinderProcess2 = qryForinitBinderChk2.firstRow();

				// The second query has no status filter and reads the first process of the
				// pre-check; a pre-check without any process makes this throw to the caller.
				String currentStatus = cmInitBinderProcess2.getEntity().getAliasStatusDescr().toString().trim();

				if (!currentStatus.equals("C")) {
					addError(MessageRepository.allBindersNotYetDownloaded());

				} else if (currentStatus.equals("C")) {
					addError(MessageRepository.selectBinderWiseOPtion());
				}

			}

		} else {
			cmchkpradt_Id = new Cmchkpradt_Id(cmInitBinderProcess.getEntity().getPrechkId());

		}

		logger.info("block to get the list of initiated binders with download status as D--end ");

		return cmchkpradt_Id;

	}
	
	/**
	 * Returns P when the bill basis of the first completed bill is PR, Y for any other basis,
	 * N when no such bill exists and null on error.
	 * 
	 * @param account_Id
	 * @param serviceAgreement_Id
	 * @return
	 */
	public String checkFirstBill(Account_Id account_Id, ServiceAgreement_Id serviceAgreement_Id) {
		logger.info(new StringBuilder("checkFirstBill(").append(account_Id).append(",").append(serviceAgreement_Id).append(")").toString());
		StringBuffer query = new StringBuffer();
		// The earliest completed regular bill of the account that has a frozen master premise
		// segment for this SA and a BILBASIS characteristic; rownum=1 over bill date ascending
		// keeps only that bill.
		query.append(" Select  char_val from (  ");
		query.append(" Select ch.char_val, b.bill_dt  from cisadm.ci_bill b ,cisadm.ci_bill_char ch, cisadm.ci_bseg bs where  ");
		query.append(" 1=1 ");
		query.append(" and ch.char_type_cd='BILBASIS' ");
		query.append(" and ch.bill_id=b.bill_id ");
		query.append(" and b.bill_stat_flg='C' ");
		query.append(" and trim(b.offcyc_bgen_id) is null ");
		query.append(" and trim(bs.prem_id) is not null ");
		query.append(" and trim(master_bseg_id) is null ");
		query.append(" and bs.bseg_stat_flg='50' ");
		query.append(" and bs.sa_id=:saId ");
		query.append(" and b.bill_id =bs.bill_id ");
		query.append(" and b.acct_id=:acctId ");
		query.append(" order by b.bill_dt asc ");
		query.append(" ) where rownum=1 ");
		PreparedStatement preparedStatement = createPreparedStatement(query.toString());
		try {
			preparedStatement.bindId("acctId", account_Id);
			preparedStatement.bindId("saId", serviceAgreement_Id);
			if (notNull(preparedStatement.firstRow())) {

				if (preparedStatement.firstRow().get("CHAR_VAL").toString().trim().equals("PR")) {
					return "P";
				}else {
					return "Y";
				}
			} else {
				return "N";
			}

		} catch (Exception e) {
			logger.error(new StringBuilder("Error from checkFirstBill for acctId ").append(account_Id)
					.append(" and  sa_id  ").append(serviceAgreement_Id).append(" is ").append(e.getLocalizedMessage()).toString());
		} finally {

			if (notNull(preparedStatement)) {

				preparedStatement.close();

			}
		}

		return null;

	}

	/**
	 * @param sdoId
	 * @return the division code, or an empty string when none is found
	 */
	public String fetchDivisionCode(String sdoId) {
		// Returns the DIV foreign key value of the SDO service point's characteristic that comes
		// first by effective date descending, or an empty string. The statement is created and
		// bound before the try, so a failure there reaches the caller.
		StringBuffer query = new StringBuffer();
		query.append(" Select char_val_fk1 DIV from ci_sp_char where sp_id=:sdoId ");
		query.append(" and char_type_cd='DIV' order by effdt desc  ");
		PreparedStatement preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindId("sdoId", new ServicePoint_Id(sdoId.trim()));
		try {
			if (notNull(preparedStatement.firstRow())) {

				return (String) preparedStatement.firstRow().get("DIV");

			} else {
				return "";
			}

		} catch (Exception e) {
			logger.error(new StringBuilder("Error from fetchDivisionCode for sdoId ").append(sdoId).append("is ").append(e.getLocalizedMessage()).toString());

		} finally {

			if (notNull(preparedStatement)) {

				preparedStatement.close();

			}
		}

		return "";

	}

	/**
	 * CM This method will fetch all the Retro Installment Adjustment details.
	 * 
	 * Returns the adjustment amounts keyed by adjustment type
	 */
	public WeakHashMap<String, Object> fetchRetroAdjusments(Account_Id account_id, String retroCountCheckFlag) {
		// Returns the account's retro instalment amounts (RT*) and, when no retro count flag is
		// set, its negated retro arrear amounts (RTFL*), each starting at 0.00. Nothing is read
		// when the master SA already has a CHCOUNT of 5.
		logger.info(new StringBuilder("fetchRetroAdjusments(").append(account_id).append(",").append(retroCountCheckFlag).append(")").toString());
		WeakHashMap<String, Object> returnMap = new WeakHashMap<String, Object>();
		returnMap.put("RTSOP_AMT", "0.00");
		returnMap.put("RTFSA_AMT", "0.00");
		returnMap.put("RTED_AMT", "0.00");
		returnMap.put("RTMT_AMT", "0.00");
		returnMap.put("RTFLSOP_AMT", "0.00");
		returnMap.put("RTFLFSA_AMT", "0.00");
		returnMap.put("RTFLED_AMT", "0.00");
		returnMap.put("RTFLMT_AMT", "0.00");

		StringBuffer fetchQueryAdjAmt = new StringBuffer();
		StringBuffer fetchQueryArrearAdjAmt = new StringBuffer();

		StringBuffer fetchQueryAdjAppliedStat = new StringBuffer();

		List<SQLResultRow> resultRetroInstAdjAmt;
		List<SQLResultRow> resultRetroArrearAmt;
		PreparedStatement fetchAdjAppliedStat = null;
		PreparedStatement fetchQueryAdjAmtPreparedStatement = null, fetchQueryArrearAdjAmtPreparedStatement = null;
		fetchQueryAdjAmt.append(" Select sum(adj_amt) ADJ_AMT, adj_type_cd from cm_retro_inst where   ");
		fetchQueryAdjAmt.append(" acct_id=:acctId ");
		fetchQueryAdjAmt.append(" group by adj_type_cd ");

		// sum(...)*-1 negates the arrear: for example, arrear adjustments of 300 come back as
		// -300.
		fetchQueryArrearAdjAmt
				.append(" Select sum(ar_adj_amt)*-1 AR_ADJ_AMT, AR_ADJ_TYPE_CD from cm_retro_inst where   ");
		fetchQueryArrearAdjAmt
				.append(" acct_id=:acctId ");
		fetchQueryArrearAdjAmt.append(" group by AR_ADJ_TYPE_CD ");

		fetchQueryAdjAppliedStat.append(" Select ch.char_val from  ci_sa sa, ci_sa_char ch  where ");
		fetchQueryAdjAppliedStat.append(" 1=1 ");
		fetchQueryAdjAppliedStat.append(" and ch.char_val='Y' ");
		fetchQueryAdjAppliedStat.append(" and ch.char_type_cd='MASTERSA' ");
		fetchQueryAdjAppliedStat.append(" and ch.sa_id=sa.sa_id ");
		fetchQueryAdjAppliedStat.append(
				" and exists(Select 1 from ci_sa_char ch1 where ch1.sa_id=ch.sa_id and ch1.char_type_cd='CHCOUNT' and ch1.char_val='5') ");
		fetchQueryAdjAppliedStat.append(" and sa.acct_id=:acctId ");

		try {

			fetchAdjAppliedStat = createPreparedStatement(fetchQueryAdjAppliedStat.toString());
			fetchAdjAppliedStat.bindId("acctId", account_id);
			fetchAdjAppliedStat.execute();
			// Exactly one matching master SA means the instalments are already applied, and the
			// defaults are returned; any other row count goes on to read the amounts.
			if (fetchAdjAppliedStat.list().size() != 1) {
				fetchQueryAdjAmtPreparedStatement = createPreparedStatement(fetchQueryAdjAmt.toString());
				fetchQueryAdjAmtPreparedStatement.bindId("acctId", account_id);
				fetchQueryAdjAmtPreparedStatement.execute();

				resultRetroInstAdjAmt = fetchQueryAdjAmtPreparedStatement.list();
				// Arrears are read only when at least one instalment row exists; with none, the
				// defaults are returned.
				if (resultRetroInstAdjAmt.size() > 0) {
					for (SQLResultRow instRow : resultRetroInstAdjAmt) {
						String installmentAdjAmt = instRow.getString("ADJ_AMT");

						String installmentAdjTypeCd = instRow.getString("ADJ_TYPE_CD");
						if (installmentAdjTypeCd.trim().equals("RTSOP")) {
							returnMap.put("RTSOP_AMT", installmentAdjAmt);
						}
						if (installmentAdjTypeCd.trim().equals("RTFSA")) {
							returnMap.put("RTFSA_AMT", installmentAdjAmt);
						}

						if (installmentAdjTypeCd.trim().equals("RTED")) {
							returnMap.put("RTED_AMT", installmentAdjAmt);
						}

						if (installmentAdjTypeCd.trim().equals("RTMT")) {
							returnMap.put("RTMT_AMT", installmentAdjAmt);
						}

					}
					// insertData passes the retroCount_flag from the CHCOUNT characteristic, so an
					// SA with that characteristic set keeps the RTFL* amounts at 0.00.
					if (isBlankOrNull(retroCountCheckFlag)) {

						fetchQueryArrearAdjAmtPreparedStatement = createPreparedStatement(
								fetchQueryArrearAdjAmt.toString());
						fetchQueryArrearAdjAmtPreparedStatement.bindId("acctId", account_id);
						fetchQueryArrearAdjAmtPreparedStatement.execute();
						resultRetroArrearAmt = fetchQueryArrearAdjAmtPreparedStatement.list();

						for (SQLResultRow row : resultRetroArrearAmt) {
							String arrearAdjAmt = row.getString("AR_ADJ_AMT");
							String arrearAdjTypeCd = row.getString("AR_ADJ_TYPE_CD");
							if (arrearAdjTypeCd.trim().equals("RTFLSOP")) {
								returnMap.put("RTFLSOP_AMT", arrearAdjAmt);
							}
							if (arrearAdjTypeCd.trim().equals("RTFLFSA")) {
								returnMap.put("RTFLFSA_AMT", arrearAdjAmt);
							}

							if (arrearAdjTypeCd.trim().equals("RTFLED")) {
								returnMap.put("RTFLED_AMT", arrearAdjAmt);
							}

							if (arrearAdjTypeCd.trim().equals("RTFLMT")) {
								returnMap.put("RTFLMT_AMT", arrearAdjAmt);
							}

						}

					}
					return returnMap;
				}
			}

		} catch (Exception e) {
			logger.error(new StringBuilder("Exception from fetchRetroAdjusments() Function: ")
					.append(e.getLocalizedMessage()).append("++++ For acct_id: ").append(account_id).toString());
			return returnMap;
		} finally {
			if (notNull(fetchQueryAdjAmtPreparedStatement)) {
				fetchQueryAdjAmtPreparedStatement.close();
			}
			if (notNull(fetchQueryArrearAdjAmtPreparedStatement)) {
				fetchQueryArrearAdjAmtPreparedStatement.close();
			}
		}
		return returnMap;
	}

	/**
	 * Collects the start and end dates of the SA's BFGS200 and BFGS50 contract terms into four
	 * keys that insertData compares. A factor with several terms keeps whichever row the query
	 * returns last.
	 */
	public WeakHashMap<String,Date> fetchContermDetails(ServiceAgreement_Id saId) {
		logger.info(new StringBuilder("fetchContermDetails(").append(saId).append(")").toString());
		StringBuilder queryBuilder = new StringBuilder();
		WeakHashMap<String, Date> basicInformationMap = new WeakHashMap<String, Date>();
		queryBuilder.append("from ServiceAgreementContractTerm saConterm WHERE ")
		.append("saConterm.id.serviceAgreement.id = :saId ");
		Query<ServiceAgreementContractTerm> qq = createQuery(queryBuilder.toString()) ;
		qq.bindId("saId", saId);
		
		List<ServiceAgreementContractTerm> saContermList = qq.list();
		Iterator<ServiceAgreementContractTerm> saContermiterate = saContermList.iterator();
		while(saContermiterate.hasNext()) {
			ServiceAgreementContractTerm saContermNode = saContermiterate.next();
			logger.info(new StringBuilder("***--- Bill Factor Code ---***").append(saContermNode.getId().getBillFactorId().getIdValue().trim()).toString());

			if(saContermNode.getId().getBillFactorId().getIdValue().trim().equalsIgnoreCase("BFGS200")) {
				logger.info("***--- Bill Factor Code INSERTING  BFGS200---***");
				logger.info(new StringBuilder("***--- Bill Factor Code INSERTING  BFGS200 Start Date---***").append(saContermNode.getId().getStartDate()).toString());
				logger.info(new StringBuilder("***--- Bill Factor Code INSERTING  BFGS200 End Date---***").append(saContermNode.getEndDate()).toString());
				basicInformationMap.put("STARTBFG200", saContermNode.getId().getStartDate());
				basicInformationMap.put("EndBFG200", saContermNode.getEndDate());
			}
			if(saContermNode.getId().getBillFactorId().getIdValue().trim().equalsIgnoreCase("BFGS50")) {
				logger.info("***--- Bill Factor Code INSERTING  BFGS50---***");
				logger.info(new StringBuilder("***--- Bill Factor Code INSERTING  BFGS50 Start Date---***").append(saContermNode.getId().getStartDate()).toString());
				logger.info(new StringBuilder("***--- Bill Factor Code INSERTING  BFGS50 End Date---***").append(saContermNode.getEndDate()).toString());
				basicInformationMap.put("STARTBFG50", saContermNode.getId().getStartDate());
				basicInformationMap.put("EndBFG50", saContermNode.getEndDate());
			}
		}

		return basicInformationMap;
	}
	
	/**
	 * Returns INFLATED_FLG of the account's latest row in the bill report table when it is not
	 * blank and BILL_CANCEL_FLG is A, in either case; otherwise, or on failure, it returns an
	 * empty string.
	 */
	public String PreAdtHighLow(Account_Id account_Id) {
		logger.info("Start of PreAdtHighLow function");
		StringBuffer fetchPreAdtHighLowQuery = new StringBuffer();
		String flgValue = "";
		fetchPreAdtHighLowQuery.append(
				"select INFLATED_FLG,BILL_CANCEL_FLG from rptuser.hr_bill_inf where acct_id=:accountId order by bill_dt desc ");
		SQLResultRow row = null;
		PreparedStatement preparedStatement = null;
		try {
			preparedStatement = createPreparedStatement(fetchPreAdtHighLowQuery.toString());

			preparedStatement.bindId("accountId", account_Id);

			row = preparedStatement.firstRow();

			if (notNull(row)) {
				String flgVal = row.get("INFLATED_FLG").toString();
				String billFlgVal = row.get("BILL_CANCEL_FLG").toString();
				if (notNull(flgVal) && notBlank(flgVal) && billFlgVal.equalsIgnoreCase("A")) {
					logger.info(new StringBuilder("High Low Flag Value ").append(flgVal).toString());
					logger.info(new StringBuilder("BILL_CANCEL_FLG Value ").append(billFlgVal).toString());
					flgValue = flgVal;
					

				}
			} else {
				logger.error(new StringBuilder("No Result found from PreAdtHighLow for acct_id = ")
						.append(account_Id.getIdValue()).toString());
			}
		} catch (Exception e) {
			logger.error(new StringBuilder("Exception from PreAdtHighLow Function: ").append(e.getLocalizedMessage())
					.append(" for acct_id = ").append(account_Id.getIdValue()).toString());
		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}
		return flgValue;
	}

	
	/**
	 * Returns the non-sub electric SA of the account that has the latest start date among active,
	 * pending stop, pending start and stopped SAs, or null when none exists.
	 */
	public ServiceAgreement_Id getMasterElectricSaNew(Account_Id account_Id) {
		logger.info(" Start of getMasterElectricSA function");
		StringBuilder fetchMasterSA = new StringBuilder();
		List<ServiceAgreement_Id> saIdList = null;
		ServiceAgreement_Id masterSaId = null;

		fetchMasterSA.append(" from ServiceAgreement sa," + "ServiceAgreementType saType "
				+ " where sa.serviceAgreementType.id.saType = saType.id.saType "
				+ " and sa.account =:accountId " + " and saType.serviceType =:serviceType "
				+ " and saType.isSubServiceAgreement =:isSubServiceAgreement "
				+ " and sa.status in(:statFlgActive,:statFlgPdStop,:statFlgPdStart,:statFlgStopped) ");

		Query<QueryResultRow> getMasterSA = createQuery(fetchMasterSA.toString());
		getMasterSA.bindId("accountId", (StringId) account_Id);
		getMasterSA.bindEntity("serviceType", new ServiceType_Id("E").getEntity());
		getMasterSA.bindBoolean("isSubServiceAgreement", Bool.FALSE);
		getMasterSA.bindLookup("statFlgActive", ServiceAgreementStatusLookup.constants.ACTIVE);
		getMasterSA.bindLookup("statFlgPdStop", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		getMasterSA.bindLookup("statFlgPdStart", ServiceAgreementStatusLookup.constants.PENDING_START);
		getMasterSA.bindLookup("statFlgStopped", ServiceAgreementStatusLookup.constants.STOPPED);
		getMasterSA.addResult("saId", "sa.id");
		getMasterSA.addResult("startdate", "sa.startDate");
		getMasterSA.orderBy("startdate", -1);

		if (getMasterSA.listSize() > 0) {
			saIdList = getMasterSA.list("saId", ServiceAgreement_Id.class);
			logger.info("***--- masterSaList size***---" + saIdList.size());
		}
		// listSize and list run the query twice; the first id of the ordered list is the latest
		// start date.
		if (notNull(saIdList) && saIdList.size() > 0)
			masterSaId = saIdList.get(0);

		logger.info("***--- masterSaId fetched***---" + masterSaId);
		return masterSaId;

	}

	/**
	 * Calls the per-day consumption table function for the account. With several rows, the last
	 * row's values remain. No rows give only perDayConsmp 0, without excFlg, so
	 * fetchAccountDetails skips the key. A failure gives an empty map.
	 */
	private Map<String, String> getPerDayConsump(Account_Id accountId) {
		Map<String, String> map = new HashMap<String, String>();

		PreparedStatement preparedStatement = null;
		List<SQLResultRow> rowList = null;
		StringBuffer query = new StringBuffer();
		query.append(
				"SELECT PER_DAY_CONS, ACCT_ID, EXCP_FLG, EXCP_MSG, ERROR_CODE FROM TABLE(CM_HIGH_AUDIT.CM_CALC_HIGH_LOW_FUNC(:acctid,'PERDAYCONS'))");
		try {
			preparedStatement = null;
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindId("acctid", (StringId) accountId);
			preparedStatement.execute();
			rowList = preparedStatement.list();
			if (rowList.size() > 0) {
				for (SQLResultRow row : rowList) {
					String perDayConsmp = row.getString("PER_DAY_CONS");
					String excFlg = row.getString("EXCP_FLG");
					String excMsg = row.getString("EXCP_MSG");
					map.put("perDayConsmp", perDayConsmp);
					map.put("excFlg", excFlg);
					map.put("excMsg", excMsg);
				}
			} else
				map.put("perDayConsmp", "0");
		} catch (Exception e) {
			logger.info("Exeption occur in getting per day consumption value");
		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}

		return map;
	}

	private Map<String, String> getACDEtobeCharged(Account_Id accountId) {
		Map<String, String> map = new HashMap<String, String>();

		PreparedStatement preparedStatement = null;
		List<SQLResultRow> rowList = null;
		StringBuffer query = new StringBuffer();
		// Only rows whose validation status is C are returned by the function query.
		query.append(
				"select validation_status, adj_amt from table(cm_app_service.CM_CALC_ACD_RECOVER_SBM(:mAcctId)) where validation_status ='C'");

		try {
			preparedStatement = null;
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindId("mAcctId", (StringId) accountId);
			preparedStatement.execute();
			rowList = preparedStatement.list();
			if (rowList.size() > 0) {
				for (SQLResultRow row : rowList) {
					String status = row.getString("VALIDATION_STATUS");
					// A null amount becomes zero; otherwise it is rounded to 2 places half down,
					// so even a zero amount is written as 0.00.
					BigDecimal adjAmnt = row.getBigDecimal("ADJ_AMT") == null ? BigDecimal.ZERO
							: row.getBigDecimal("ADJ_AMT").setScale(2, BigDecimal.ROUND_HALF_DOWN);
					map.put("status", status);
					map.put("adjAmnt", String.valueOf(adjAmnt));
				}
			} else {
				map.put("adjAmnt", "0");
			}
		} catch (Exception e) {
			logger.info("Exeption occur in getting ACDE to be Charged value");
		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}

		return map;
	}
	
	
	private Map<String, String> getACDEtobeRefund(Account_Id accountId) {
		Map<String, String> map = new HashMap<String, String>();

		PreparedStatement preparedStatement = null;
		List<SQLResultRow> rowList = null;
		StringBuffer query = new StringBuffer();
		// The instalment is the total divided by the number of instalments: for example, 1200 over
		// 4 gives 300.
		query.append(
				"select  TOTAL_INST_AMT/TOT_NUMBER_OF_INST AS ADJ_AMT , VALIDATION_STATUS from table(cisadm.cm_app_service.CM_CALC_ACD_REFUND(:AcctId,''))");
		
		

		try {
			preparedStatement = null;
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindId("AcctId", (StringId) accountId);
			preparedStatement.execute();
			rowList = preparedStatement.list();
			if (rowList.size() > 0) {
				for (SQLResultRow row : rowList) {
					String status = row.getString("VALIDATION_STATUS");
					// The amount is negated and rounded to 2 places, so the example above is
					// written as -300.00, which marks a refund.
					BigDecimal adjAmnt = row.getBigDecimal("ADJ_AMT") == null ? BigDecimal.ZERO
							: row.getBigDecimal("ADJ_AMT").negate().setScale(2, BigDecimal.ROUND_HALF_DOWN);
					map.put("status", status);
					map.put("adjAmnt", String.valueOf(adjAmnt));
				}
			} else {
				map.put("adjAmnt", "0");
			}
		} catch (Exception e) {
			logger.info("Exeption occur in getting ACDE to be Refund value");
		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}

		return map;
	}

	/**
	 * Totals TOT_AMT of the frozen financial transactions of the given SAs with the same billed
	 * and unbilled rules as fetchArrearsSaWise, but binds each id instead of pasting the list. A
	 * blank list gives "0" without a query.
	 */
	public String fetchACDMSDArrearsSaWise(String saIDs) {
		logger.info("fetchACDMSDArrearsSaWise(" + saIDs + ")");
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;
		fetchQuery.append("Select ft.BILL_ID billid,ft.TOT_AMT currAmt,ft.FT_TYPE_FLG ftTypeFlg from cisadm.ci_ft ft   ");
		// splitSaIds removes the quotes, and each id is bound as a ServiceAgreement_Id to its own
		// placeholder.
		List<String> saIdValues = splitSaIds(saIDs);
		fetchQuery.append("where ft.sa_id in ( ");
		for (int i = 0; i < saIdValues.size(); i++) {
			if (i > 0)
				fetchQuery.append(",");
			fetchQuery.append(":saId" + i);
		}
		fetchQuery.append(" ) and freeze_sw='Y' ");

		BigDecimal totAmount = BigDecimal.ZERO;
		try {
			if (notBlank(saIDs) && notNull(saIDs) && !saIdValues.isEmpty()) {
				preparedStatement = createPreparedStatement(fetchQuery.toString());
				for (int i = 0; i < saIdValues.size(); i++) {
					preparedStatement.bindId("saId" + i, new ServiceAgreement_Id(saIdValues.get(i)));
				}
				for (Iterator<SQLResultRow> it = preparedStatement.list().iterator(); it.hasNext();) {
					SQLResultRow node = it.next();

					String currAmt = node.get("CURRAMT").toString().trim();
					String ftTypeFlg = node.get("FTTYPEFLG").toString().trim();
					if (!StringUtilities.isBlankOrNull(node.get("BILLID").toString())
							&& !StringUtilities.isEmptyOrNull(node.get("BILLID").toString())) { // ARR-bill Added

						totAmount = totAmount.add(new BigDecimal(currAmt));
					} else if ((StringUtilities.isBlankOrNull(node.get("BILLID").toString())
							|| StringUtilities.isEmptyOrNull(node.get("BILLID").toString()))
							&& !ftTypeFlg.equalsIgnoreCase("AD") && !ftTypeFlg.equalsIgnoreCase("AX")) {// ARRFT Added

						totAmount = totAmount.add(new BigDecimal(currAmt));
					}

				}
			}

		} catch (Exception e) {
			logger.error("Exception from fetchArrearsSaWise() Function: " + e.getLocalizedMessage() + "++++"
					+ " For saIDs: " + saIDs);
		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}
		return totAmount.toString();
	}

	
	/**
	 * Asks the WX-RLSTPAY business service for the account's payment total and parses the first
	 * result's totalPaymentAmount; no results give zero. There is no try here, so a failure or an
	 * empty value reaches the caller.
	 */
	public BigDecimal fetchPaymentAmnt(Account_Id account_Id)
	{
		BigDecimal paymentAfterLastBill = BigDecimal.ZERO;
		BusinessServiceInstance requestDocForBsegED = BusinessServiceInstance.create("WX-RLSTPAY");
		requestDocForBsegED.set("accountId", account_Id.getIdValue().trim());
		BusinessServiceInstance result = BusinessServiceDispatcher.execute(requestDocForBsegED);
		
		COTSInstanceList resultsList = result.getList("results");
		if(resultsList.getSize() > 0)
		{
			paymentAfterLastBill = new BigDecimal(resultsList.iterator().next().getFieldAndMD("totalPaymentAmount").getXMLValue());
			logger.info("Payment Amount via BS =" + paymentAfterLastBill);
		}
		return paymentAfterLastBill;
	}
	
	/**
	 * Sums the unbilled deposit interest adjustments (parent DEPOSINT, status 30 or 50) over all
	 * SAs of the account; "0" when none exist or the query fails.
	 */
	public String fetchDeposintAdjustment(Account_Id acctId) {
		logger.info("fetchDeposintAdjustment(" + acctId.getIdValue().trim() + ")");
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;
		String fetchedAmount = "0";
		fetchQuery.append("Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft,cisadm.ci_adj adj   ");
		fetchQuery.append("where ft.sa_id in ( ");
		fetchQuery.append(" select sa_id from ci_sa where acct_id=:acctId ");
		fetchQuery.append(" ) and ft.sibling_id = adj.adj_id and adj.adj_status_flg in ('30','50') "
				+ "and ft.ft_type_flg in ('AD', 'AX') and trim(bill_id) is null ");
		fetchQuery.append(" and ft.parent_id ='DEPOSINT' ");
		if (notNull(acctId.getIdValue().trim()) && notBlank(acctId.getIdValue().trim())) {

			try {
				if (notBlank(acctId.getIdValue().trim())) {
					preparedStatement = createPreparedStatement(fetchQuery.toString());
					preparedStatement.bindId("acctId", (StringId) acctId);
					SQLResultRow row = preparedStatement.firstRow();
					if (notNull(row))
						fetchedAmount = row.get("AMT").toString();

				}
			} catch (Exception e) {
				logger.error("Exception from fetchDeposintAdjustment(): " + e.getLocalizedMessage()
						+ ",For acctid: " + acctId.getIdValue().trim());

			} finally {
				if (notNull(preparedStatement)) {
					preparedStatement.close();
				}
			}
		}
		return fetchedAmount;
	}

	/**
	 * Same as fetchDeposintAdjustment for the TDSINT parent; fetchAdjustment excludes both
	 * parents, so these amounts are not counted twice.
	 */
	public String fetchTdsintAdjustment(Account_Id acctId) {
		logger.info("fetchTdsintAdjustment(" + acctId.getIdValue().trim() + ")");
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;
		String fetchedAmount = "0";
		fetchQuery.append("Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft,cisadm.ci_adj adj   ");
		fetchQuery.append("where ft.sa_id in ( ");
		fetchQuery.append(" select sa_id from ci_sa where acct_id=:acctId ");
		fetchQuery.append(" ) and ft.sibling_id = adj.adj_id and adj.adj_status_flg in ('30','50') "
				+ "and ft.ft_type_flg in ('AD', 'AX') and trim(bill_id) is null ");
		fetchQuery.append(" and ft.parent_id ='TDSINT' ");
		if (notNull(acctId.getIdValue().trim()) && notBlank(acctId.getIdValue().trim())) {

			try {
				if (notBlank(acctId.getIdValue().trim().trim())) {
					preparedStatement = createPreparedStatement(fetchQuery.toString());
					preparedStatement.bindId("acctId", (StringId) acctId);
					SQLResultRow row = preparedStatement.firstRow();
					if (notNull(row))
						fetchedAmount = row.get("AMT").toString();
				}
			} catch (Exception e) {
				logger.error("Exception from fetchTdsintAdjustment(): " + e.getLocalizedMessage()
						+ " ,For acctid: " + acctId.getIdValue().trim());

			} finally {
				if (notNull(preparedStatement)) {
					preparedStatement.close();
				}
			}
		}
		return fetchedAmount;
	}

	
	/**
	 * Reads the account's payment financial transactions newest first. The first one gives the
	 * latest payment id and date, and every following transaction with the same creation date is
	 * added to its amount. The total is negated. For example, same-day amounts of -300 and -200
	 * followed by an earlier -100 give 500. No rows give only latest_pay_amt 0.
	 */
	public WeakHashMap<String,String> fetchPaymentDetailsNew(Account_Id account_Id) 
	{
		String payid = null;
		Date credt = null;
		Date credate = null;
		BigDecimal payAmount = BigDecimal.ZERO;
		int count =0;
		
		WeakHashMap<String,String> fetchPaymentDetailsMap = new WeakHashMap<String,String>();
				
		StringBuffer fetchQuery = new StringBuffer();
		PreparedStatement preparedStatement = null;
		// The payment id written is the financial transaction's parent id, and the excluded SA
		// types match those in fetchPaymentAmount.
		fetchQuery.append("SELECT FT.CRE_DTTM, FT.CUR_AMT AS PAY_AMT ,FT.PARENT_ID FROM CI_FT FT, CI_SA SA, CI_SA_TYPE SAT  ");
		fetchQuery.append("WHERE 1=1 AND FT.FT_TYPE_FLG IN ('PS','PX') AND FT.SA_ID = SA.SA_ID ");
		fetchQuery.append("AND TRIM(SAT.SA_TYPE_CD) NOT IN ('ACD-NE','MT-S-NE','EST-NE') AND SA.SA_TYPE_CD = SAT.SA_TYPE_CD ");
		fetchQuery.append("AND SA.ACCT_ID=:acctId ");
		fetchQuery.append("ORDER BY FT.CRE_DTTM DESC ");
				
		try {
			if (notNull(account_Id.getIdValue().trim())) {	
			preparedStatement = createPreparedStatement(fetchQuery.toString());
			preparedStatement.bindId("acctId", (StringId) account_Id);
			for (Iterator<SQLResultRow> it = preparedStatement.list().iterator(); it.hasNext();) {
				SQLResultRow node = it.next();
				Date dt = null;
				BigDecimal totAmount = BigDecimal.ZERO;
				String payAmt = node.get("PAY_AMT").toString().trim();
				totAmount = totAmount.add(new BigDecimal(payAmt));
				dt = node.getDateTime("CRE_DTTM").getDate();

				if (count==0 ) {
					payid = node.get("PARENT_ID").toString().trim(); 
					credate = dt;
					payAmount = totAmount;
					logger.info("count= " + count +" and parentid = "+ payid +" and dt = "+dt);
					fetchPaymentDetailsMap.put("latest_pay_id",payid);
					fetchPaymentDetailsMap.put("latest_pay_dt",credate.toString());
				} else {
					// Dates are compared by their date part only, and the loop stops at the first
					// transaction from an earlier date.
					if (credt.compareTo(dt) == 0) {
											
						payAmount = payAmount.add(totAmount);
					} else {
						break;
					}
				}
				credt = dt;
				count++;				

			}
			fetchPaymentDetailsMap.put("latest_pay_amt",payAmount.negate().toString());
			logger.info("dLatestPayAmount= " + payAmount.negate().toString());
		}
			}
			catch (Exception e) {

			logger.error("Exception from fetchPaymentDetailsNew: " + e.getLocalizedMessage() + " For " + account_Id);

		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}
		return fetchPaymentDetailsMap;
		
	}


	/**
	 * Counts the removed meter history rows of the service point, limited to removals on or after
	 * the frozen read's meter read date when one is given; 0 on failure. fetchMeterChangeDetails
	 * treats a count below 1 as no meter change.
	 */
	public long servicePointMeterHistoryDetailsCountNew(ServicePoint_Id servicePoint_Id,
			RegisterRead_Id frozenBsegRegisterReadKWH) {
		logger.info("servicePointMeterHistoryDetailsCountNew(" + servicePoint_Id + "," + frozenBsegRegisterReadKWH+")");
		StringBuffer query = new StringBuffer();
		query.append("From ServicePointMeterHistory his where 1=1 ");
		query.append(" and his.servicePoint = :servicePoint_Id ");
		query.append(" and his.removalDateTime is not null ");
		if(notNull(frozenBsegRegisterReadKWH))
			query.append(" and his.removalDateTime >= :dttm ");
		try {
			Query<QueryResultRow> extractRows = createQuery(query.toString());
			extractRows.bindId("servicePoint_Id", (StringId) servicePoint_Id);
			if(notNull(frozenBsegRegisterReadKWH))
			extractRows.bindDateTime("dttm",
					frozenBsegRegisterReadKWH.getEntity().getMeterRead().getReadDateTime());

			extractRows.addResult("id", "his.id");
			extractRows.addResult("removalDateTime", "his.removalDateTime");
			extractRows.orderBy("removalDateTime", -1);
			return extractRows.listSize();
		} catch (Exception e) {
			logger.error("Exception from servicePointMeterHistoryDetailsCountNew for " + servicePoint_Id
					+ " is " + e.getLocalizedMessage());
		}
		return 0;
	}
}
