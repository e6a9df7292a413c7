package com.norritec.cm.domain.sbm.bussComp;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.NameTypeLookup;
import com.norritec.ccb.domain.admin.idType.IdType_Id;
import com.norritec.ccb.domain.customerinfo.account.Account;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.Timer;
import java.util.WeakHashMap;

/**
 * Helpers that gather service point, person and meter details into string-keyed maps. Most
 * failures are logged and give a partial or empty map, or null, instead of an exception.
 */
public class CommonMethods extends GenericBusinessComponent {

    public static Timer timer;
    private static Logger logger = LoggerFactory.getLogger(CommonMethods.class);

    private static String binderMonthBiMonthly = "BIMN";
    private static String binderMonthBiMonthlyLPSRate = "3";
    private static String binderMonthOtherLPSRate = "1.5";
    private static String charTypePredefinedValue = "PredefinedValue";
    private static String charTypeAdhocValue = "AdhocValue";
    private static String billBasisCharTypeBill = "BILBASIS";
    private static String billGeneratedonTDCOCharTypeBill = "CRTDMONT";

    private static String billBasisCharTypeAverage = "AV";
    private static String billBasisCharTypeOK = "OK";
    private static String billBasisCharTypeProvisonal = "PR";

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
            sp.orderBy("installationDate", -1);
            // Ordering by installationDate descending makes the first row the most recently
            // installed service point.
            return ((ServicePoint_Id) sp.firstRow().get("id")).getEntity();
        } catch (Exception e) {
            logger.error(new StringBuilder("Exception from getServicePoint Function for premiseId ").append(premise_Id)
                    .toString());
            return null;
        }

    }

    public WeakHashMap<String, Object> fetchSpDetails(Premise_Id premise_Id) {
        WeakHashMap<String, Object> returnMap = new WeakHashMap<String, Object>();
        try {
            // A null service point makes the next line throw. The catch then returns an empty map.
            ServicePoint servicePoint = getServicePoint(premise_Id);
            returnMap.put("sp_id", servicePoint.getId());
            // Empty string when the service point has no meter read route.
            returnMap.put("mr_cyc_cd",
                    (notNull(servicePoint.getId().getEntity().getMeterReadRoute())) ? servicePoint.getId().getEntity()
                            .getMeterReadRoute().toString() : "");

            returnMap.put("mr_rte_cd", servicePoint.getId().getEntity().getMeterReadCycleRouteSequence());
            // If a geo lookup fails, the keys put earlier in this try remain in the returned map.
            returnMap.put("dt_code", fetchSpGeoDetails(servicePoint.getId(), "DTRCODE"));
            returnMap.put("pole_gisid", fetchSpGeoDetails(servicePoint.getId(), "POLEGIS"));

        } catch (Exception e) {
            logger.error(
                    new StringBuilder(" Exception from fetchSpDetails for premise_Id ").append(premise_Id).toString());
        }
        return returnMap;
    }

    /**
     * Every failed check appends its message. EXCP and EXCP_MSG are set only when at least one
     * check fails, otherwise the map comes back unchanged. The same map instance is modified and
     * returned. Values tested through a String cast must be Strings; sp_id is checked only for
     * null.
     */
    public WeakHashMap<String, Object> validateMapDetails(WeakHashMap<String, Object> fetchedMapDetails) {
        Boolean excp = false;
        StringBuffer excpMsg = new StringBuffer();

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
        if (isNullOrBlank((String) fetchedMapDetails.get("location_type"))) {
            excpMsg.append(" SDO Id Not found in Binder Details . ");
            excp = true;
        }
        if (isNullOrBlank((String) fetchedMapDetails.get("binder_init_dttm"))) {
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
        // "final_bill" must be present in the map, or this line throws. An active master service
        // agreement is required only when final_bill is "N".
        if (fetchedMapDetails.get("final_bill").equals("N")
                && isNull(fetchedMapDetails.get(SbmConstants.MasterServiceAgreementId))) {
            excpMsg.append(" Active Master  Service Agreement not Found ");
            excp = true;
            logger.info(" Active Master  Service Agreement not Found ");
        }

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
        WeakHashMap<String, String> fetchPersonDetailsMap = new WeakHashMap<String, String>();
        StringBuffer fetchPersonDetailsQuery = new StringBuffer();
        fetchPersonDetailsQuery.append(" SELECT NVL(CPI.LEGACY_ACCOUNT_NUMBER,' ')LEGACY_ACCOUNT_NUMBER, ");
        fetchPersonDetailsQuery.append(" NVL(CPI.K_NO,' ')K_NO, ");
        fetchPersonDetailsQuery.append(" NVL(CPP.PHONE_NO,' ')PHONE_NO, ");
        fetchPersonDetailsQuery.append(" PER.PER_ID,PER.EMAILID,CPN.ENTITY_NAME ");
        fetchPersonDetailsQuery.append(" FROM CI_PER PER ");
        fetchPersonDetailsQuery.append(" INNER JOIN CI_ACCT_PER AP ON PER.PER_ID=AP.PER_ID ");
        // Pivots ci_per_id to one row per person. It takes the highest LEGACTNO number and the
        // highest KNO number, null when the person has none.
        fetchPersonDetailsQuery.append(" LEFT JOIN (select per_id, ");
        fetchPersonDetailsQuery.append(
                " max(case when trim(ID_TYPE_CD)=:legacyAccountNumberCd then PER_ID_NBR else null end)LEGACY_ACCOUNT_NUMBER, ");
        fetchPersonDetailsQuery.append(
                " max(case when trim(ID_TYPE_CD)='KNO' then PER_ID_NBR else null end)K_NO ");
        fetchPersonDetailsQuery.append(" from ci_per_id ");
        fetchPersonDetailsQuery.append(" group by per_id ");
        fetchPersonDetailsQuery.append(" )CPI ON PER.PER_ID=CPI.PER_ID ");
        fetchPersonDetailsQuery.append(" LEFT JOIN  (select * from ");
        fetchPersonDetailsQuery.append(" (select per_id,phone PHONE_NO, ");
        // Keeps one mobile number per person, the one with the highest seq_num.
        fetchPersonDetailsQuery
                .append(" ROW_NUMBER() OVER (PARTITION BY per_id ORDER BY seq_num desc)rnum ");
        fetchPersonDetailsQuery.append(" from ci_per_phone ph ");
        fetchPersonDetailsQuery.append(" where trim(ph.phone_type_cd) ='MOB' ");
        fetchPersonDetailsQuery.append(" ) where rnum=1) CPP ON PER.PER_ID=CPP.PER_ID ");
        // This is an inner join, so a person without a primary-type name yields no row at all.
        fetchPersonDetailsQuery.append(" INNER JOIN CI_PER_NAME CPN ON PER.PER_ID=CPN.PER_ID ");
        fetchPersonDetailsQuery.append(" WHERE AP.ACCT_ID=:accountId ");
        fetchPersonDetailsQuery.append(" AND CPN.name_type_flg=:nameTypeFlg ");
        SQLResultRow row = null;
        PreparedStatement preparedStatement = null;
        try {
            preparedStatement = createPreparedStatement(fetchPersonDetailsQuery.toString());
            preparedStatement.bindId("accountId", accountId);
            preparedStatement.bindLookup("nameTypeFlg", NameTypeLookup.constants.PRIMARY);
            preparedStatement.bindId("legacyAccountNumberCd", new IdType_Id("LEGACTNO"));
            // Only the first row is used. If the account has several persons with a primary name,
            // the query does not fix which one is returned.
            row = (SQLResultRow) preparedStatement.firstRow();
            if (notNull(row)) {
                String legacyAccountNumber = row.get("LEGACY_ACCOUNT_NUMBER").toString();
                // A missing legacy number comes back from NVL as a single space. When it is blank,
                // no "legacy_account_number" key is added at all.
                if (notNull(legacyAccountNumber) && notBlank(legacyAccountNumber)) {
                    try {
                        // Only the last four characters are kept, e.g. "1234567890" gives "7890".
                        // A value shorter than four characters throws here and is stored as "".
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

                // EMAILID has no NVL in the query. A null e-mail fails the toString below and
                // sends control to the outer catch, leaving only the keys already put.
                fetchPersonDetailsMap.put("k_no", row.get("K_NO").toString());
                fetchPersonDetailsMap.put("phone_no", row.get("PHONE_NO").toString());
                fetchPersonDetailsMap.put("email_id", row.get("EMAILID").toString());
                fetchPersonDetailsMap.put("per_id", row.get("PER_ID").toString());
                // Commas in the name are turned into spaces, e.g. "A,B" becomes "A B".
                fetchPersonDetailsMap.put("person_name", row.get("ENTITY_NAME").toString().replace(",", " "));
            } else {
                logger.error(new StringBuilder("No Result found from fetchPersonDetailsQuery for acct_id = ")
                        .append(accountId.getIdValue()).toString());

            }

        } catch (Exception e) {
            logger.error(new StringBuilder("Exception from fetchPersonDetails() Function: ")
                    .append(e.getLocalizedMessage()).append(" for acct_id = ").append(accountId.getIdValue())
                    .toString());
            return fetchPersonDetailsMap;
        } finally {
            // The statement is closed on every path, including the early return from the catch.
            if (notNull(preparedStatement)) {
                preparedStatement.close();
            }
        }
        return fetchPersonDetailsMap;

    }

    public WeakHashMap<String, Object> fetchMeterDetails(ServicePoint_Id servicePoint_Id, Account account) {
        logger.info("fetchMeterDetails(" + servicePoint_Id + "," + account + ")");
        MeterConfiguration_Id currentMeterConfigurationId = null;
        ServicePoint servicePoint = null;
        // Maps each service point characteristic type to the key it is stored under in the result.
        WeakHashMap<String, String> charToBeFetchedMap = new WeakHashMap<String, String>();
        charToBeFetchedMap.put("MTRVOLT", "metering_voltage");
        charToBeFetchedMap.put("VOLTAGE", "supply_voltage");
        WeakHashMap<String, Object> fetchMeterDetailsMap = new WeakHashMap<String, Object>();
        SQLResultRow row = null;
        StringBuffer fetchMeterDetailsQuery = new StringBuffer();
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
        // The query keeps only meter history rows with no removal time, that is, the currently
        // installed configurations. There is no ORDER BY, so if several are installed, firstRow
        // picks one row and the query does not fix which.
        fetchMeterDetailsQuery.append("and sp.sp_id=:servicePoint_Id ");
        // The statement is created outside the try. A failure here reaches the caller instead of
        // being logged.
        PreparedStatement preparedStatement = createPreparedStatement(fetchMeterDetailsQuery.toString());
        try {
            preparedStatement.bindId("servicePoint_Id", servicePoint_Id);
            row = (SQLResultRow) preparedStatement.firstRow();
            if (notNull(row)) {
                currentMeterConfigurationId = new MeterConfiguration_Id(row.get("MTR_CONFIG_ID").toString());
                // Built from the row's SP_ID, which equals the bound servicePoint_Id. The later
                // characteristic and read-date lookups use this entity.
                servicePoint = new ServicePoint_Id((String) row.get("SP_ID")).getEntity();
                fetchMeterDetailsMap.put(SbmConstants.CurrentMeterConfigId, currentMeterConfigurationId);
                fetchMeterDetailsMap.put("mtr_id", row.get("MTR_ID").toString());
                fetchMeterDetailsMap.put("badge_nbr", row.get("BADGE_NBR").toString());
                fetchMeterDetailsMap.put("serial_nbr", row.get("SERIAL_NBR").toString());
                fetchMeterDetailsMap.put("mtr_status_flg", row.get("MTR_STATUS_FLG").toString());
                fetchMeterDetailsMap.put("mtr_type_cd", row.get("MTR_TYPE_CD").toString());
                fetchMeterDetailsMap.put("sp_mtr_hist_id", row.get("SP_MTR_HIST_ID").toString());
                fetchMeterDetailsMap.put("install_const", row.get("INSTALL_CONST").toString());
                fetchMeterDetailsMap.putAll(fetchRegistersInformation(currentMeterConfigurationId));

                // MF is added only when the register information supplies a final constant.
                // Without it the map has no "MF" key, and validateMapDetails flags it.
                if (notNull(fetchMeterDetailsMap.get("register_constant_final"))) {
                    fetchMeterDetailsMap.put("MF",
                            calculateMF((String) fetchMeterDetailsMap.get("install_const"),
                                    (String) fetchMeterDetailsMap.get("register_constant_final")));
                }
                // Each later step has its own try. A failure is logged, and the fields gathered so
                // far are kept.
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
                    // The characteristic holds kilovolts and is rewritten in volts. For example,
                    // "11" becomes "11000.0", because String.valueOf(float) keeps the decimal. An
                    // unparseable value is logged and left as fetched.
                    if (notNull(fetchMeterDetailsMap.get("supply_voltage"))
                            && notBlank((String) fetchMeterDetailsMap.get("supply_voltage"))) {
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
                // Uses the configuration and service point taken from the same history row as the
                // meter fields above.
                try {
                    fetchMeterDetailsMap
                            .putAll(fetchLastReadDateDetails(currentMeterConfigurationId, servicePoint, account));
                } catch (Exception e) {
                    logger.error(new StringBuilder(
                            "Error from fetching fetchLastReadDateDetails part in function fetchMeterDetails() for acct_id ")
                                    .append(account.getId()).append(" error is: ").append(e.getLocalizedMessage())
                                    .toString());
                }

            } else {
                logger.error(new StringBuilder("No Result found from fetchMeterDetailsQuery for sp_id = ")
                        .append(servicePoint_Id).toString());

            }

        } catch (Exception e) {
            logger.error(new StringBuilder("Exception from fetchMeterDetails() Function: ")
                    .append(e.getLocalizedMessage()).toString());
            // On failure the caller still gets a map, holding whatever was put before the
            // exception.
            return fetchMeterDetailsMap;
        } finally {
            if (notNull(preparedStatement)) {
                preparedStatement.close();
            }

        }

        return fetchMeterDetailsMap;
    }

    public String calculateMF(String installConstantSpMtrHist, String registerConstant) {
        logger.info("calculateMF(" + installConstantSpMtrHist + "," + registerConstant + ")");
        try {

            // Each operand is cast to int before the multiply, so fractional parts are dropped
            // first. For example, "2.5" and "4" give 2 * 4 = 8, not 10, and "0.5" with "4" gives
            // 0.
            int mf = (int) Double.parseDouble(installConstantSpMtrHist) * (int) Double.parseDouble(registerConstant);
            // Any product below 1, including zero and negative values, is reported as a factor of
            // "1".
            if (mf < 1) {
                return "1";
            } else {
                return (new StringBuilder(String.valueOf(mf)).toString());
            }
        } catch (Exception e) {
            logger.error("Error from calculateMF Function ");
            // Unparseable or null input gives an empty string. validateMapDetails then reports
            // this as "MF Calculation Failed".
            return "";
        }

    }
}
