package com.norritec.cm.domain.sbm.bussComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register_Id;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.ServicePointMeterHistory;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.ServicePointMeterHistory_Id;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * This class contains all the common methods that has to be used through out the project
 */

public class CommonMethods extends GenericBusinessComponent {
    private static Logger logger = LoggerFactory.getLogger(CommonMethods.class);


    /**
     * Sums the units recorded on meters removed from the service point, taken in removal order.
     * The KWH total goes into PR_Meter_Change_UnitsKWH, and the KVAH total goes into
     * PR_Meter_Change_UnitsKVAH when any removed meter is not KWH-only. Any exception is logged
     * and the totals gathered so far are still returned, so a failure partway through the loop
     * yields a partial sum rather than an error.
     */
    public Map<String, Object> meterChangeDetailInfoPR(ServicePoint_Id servicePoint_Id,
            RegisterRead_Id frozenBsegRegisterReadKWH, RegisterRead_Id frozenBsegRegisterReadKVAH,
            ServiceAgreement_Id serviceAgreement_Id, String lastfrozenEnergyBillBasisOKAVGPROV) {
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
        query.append(" and sphist.removalDateTime is not null  ");
        // With a frozen read, only meters removed at or after its read time count. Without one,
        // every removed meter counts and each is measured over its own first-to-last read span.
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
            // Ascending removal order makes the first row the earliest removed meter, which is the
            // one measured from the frozen read.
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
                    if (registerInformation.get("unit_of_measure").equals("KWH"))
                        register_IdKWH = (Register_Id) registerInformation.get(SbmConstants.KWHRegId);
                    else {
                        register_IdKWH = (Register_Id) registerInformation.get(SbmConstants.KWHRegId);
                        register_IdKVAH = (Register_Id) registerInformation.get(SbmConstants.KVAHRegId);
                        // Once any meter is not KWH-only, registerType stays KVAH for the rest of
                        // the loop, and that is what adds the KVAH key to the result.
                        registerType = "KVAH";
                    }

                    // For a faulty meter, estimated units up to its removal time are added instead
                    // of a read difference. Each estimate is rounded to whole units before
                    // summing.
                    if (((MeterConfiguration) meterConfiguration_Id.getEntity()).getMeter().getMeterStatus()
                            .equals(MeterStatusLookup.constants.FAULTY)) {
                        if (registerInformation.get("unit_of_measure").equals("KWH")) {

                            meterChangeUnitsKWH = meterChangeUnitsKWH.add(
                                    getCCBEstimatedUnits(servicePoint_Id,
                                            (Register) register_IdKWH.getEntity(),
                                            (DateTime) queryResultRow.get("removalDateTime"),
                                            serviceAgreement_Id, Bool.TRUE,
                                            lastfrozenEnergyBillBasisOKAVGPROV).setScale(0, BigDecimal.ROUND_HALF_UP));
                        } else {
                            meterChangeUnitsKWH = meterChangeUnitsKWH.add(
                                    getCCBEstimatedUnits(servicePoint_Id,
                                            (Register) register_IdKWH.getEntity(),
                                            (DateTime) queryResultRow.get("removalDateTime"),
                                            serviceAgreement_Id, Bool.TRUE,
                                            lastfrozenEnergyBillBasisOKAVGPROV).setScale(0, BigDecimal.ROUND_HALF_UP));
                            meterChangeUnitsKVAH = meterChangeUnitsKVAH.add(getCCBEstimatedUnits(servicePoint_Id,
                                    (Register) register_IdKVAH.getEntity(),
                                    (DateTime) queryResultRow.get("removalDateTime"), serviceAgreement_Id, Bool.TRUE,
                                    lastfrozenEnergyBillBasisOKAVGPROV).setScale(0, BigDecimal.ROUND_HALF_UP));
                        }
                    } else {
                        MeterRead_Id initialMrId = null;
                        MeterRead_Id finalMrId = null;
                        // regCount is 1 only for the earliest removed meter, so only that meter is
                        // measured from the frozen read. Later meters fall to the first-to-last
                        // read branch.
                        if ((regCount == 1) && notNull(frozenBsegRegisterReadKWH)) {
                            // units between the frozen read and the last read of the first removed meter
                            finalMrId = getLastMeterRead(meterConfiguration_Id, SbmConstants.readTypeLastRead);
                            WeakHashMap<String, Object> readDetails = new WeakHashMap();
                            // When this meter has no last read, nothing is added for it.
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
                                    // A negative difference is taken as the register wrapping past
                                    // full scale. For example, frozen 99,950, last 30 and full
                                    // scale 100,000 give 100,000 - 99,950 + 30 = 80.
                                    if (registerReadKWH.subtract(frozenBsegRegisterReadKWH.getEntity()
                                            .getRegisterReading()).compareTo(BigDecimal.ZERO) < 0)
                                        meterChangeUnitsKWH = meterChangeUnitsKWH.add(fullScaleKWH.subtract(
                                                frozenBsegRegisterReadKWH.getEntity().getRegisterReading()).add(
                                                registerReadKWH));
                                    else
                                        meterChangeUnitsKWH = meterChangeUnitsKWH.add(registerReadKWH.subtract(frozenBsegRegisterReadKWH
                                                .getEntity().getRegisterReading()));

                                } else {
                                    // KWH and KVAH both take the wrapped formula or both take the
                                    // plain difference, decided by the KWH comparison alone.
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
                                // Remark RC on the final read marks a rollover. For example,
                                // initial 9,990, final 15 and full scale 10,000 give 10,000 -
                                // 9,990 + 15 = 25. Without RC the plain difference is used, even
                                // when it is negative.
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

        // The KVAH key is present only when registerType changed, so callers must allow for it
        // being absent. Both totals are returned at scale 5 with half-down rounding.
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

        StringBuffer query = new StringBuffer();
        query.append("From ServicePointMeterHistory his where 1=1 ");
        query.append(" and his.servicePoint = :servicePoint_Id ");
        ServicePointMeterHistory servicePointMeterHistory = null;
        try {
            Query<QueryResultRow> extractRows = createQuery(query.toString());
            extractRows.bindId("servicePoint_Id", servicePoint_Id);
            extractRows.addResult("id", "his.id");
            extractRows.addResult("removalDateTime", "his.removalDateTime");
            // Descending removal order, so the first row is taken as the latest history record.
            // Returns null when the lookup throws.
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
        // The ordering has no effect on the count. A failure is logged and 0 is returned, which
        // looks the same as a service point with no history.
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
        // Finds the meter read attached to the install event of the history record whose removal
        // date time is empty, that is, the meter still installed. Only the first matching row is
        // used, and null is returned when the query throws.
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


}
