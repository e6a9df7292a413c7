/*
 * Assigns rate schedules to a new connection's service agreements as a case auto-transition step.
 * invoke reads applied load, voltage and usage type from the case's characteristics, validates
 * them along with the account's type-of-connection characteristic, then finds the account's master
 * SA type. The connection type and the master SA type pick one builder method, which maps each
 * related SA type (the master plus FC-, FSA-, ED- or MT- types sharing its suffix) to a rate
 * schedule code. updateRateSchedule resolves each SA type to an SA on the case's account, and
 * setRateSchedule gives that SA one new rate schedule history row for the process date. The inputs
 * pass between methods through instance fields, so setCase must run before invoke, and
 * getCaseCharData must run before validateInputData and the builders.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Rate Schedule Posting (Case Transition)
 */
public class CmRateSchedulePosting_Impl extends CmRateSchedulePosting_Gen implements
        AutoTransitionAlgorithmSpot {

    /**
     * Helper for characteristic values and SA lookups. invoke creates it, and getCaseCharData
     * reads values through it, so it must exist before that call.
     */
    CmCommonBusinessComp_Impl commomBusinessComp;
    /**
     * Supplies the master SA type lookup and is created fresh on each invoke.
     */
    CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;
    /**
     * Case under transition, set through setCase. invoke reads its characteristics and account id,
     * so setCase must come first.
     */
    ToDoCase toDoCase = null;
    CaseStatus caseStatus;
    Bool autoTransitFlg;
    /**
     * Applied load from the case. If it stays at zero, validateInputData treats it as missing. The
     * lift irrigation and MITC builders compare it against 12.
     */
    BigDecimal apLoad = BigDecimal.ZERO;
    /**
     * Voltage code from the case, where empty means missing. Only "66" and "132" pick a domestic
     * rate schedule prefix.
     */
    String voltage = "";
    /**
     * Usage type from the case. FISH and HORT pick special agricultural schedules, and any other
     * value falls back to the AG code.
     */
    String usageType = "";
    /**
     * Read from an account characteristic in validateInputData. invoke acts only on the exact
     * values NC_TEMP and NC_PERM. invoke does not reset these input fields, so a value from an
     * earlier call stays until it is overwritten.
     */
    String typeOfConnection = "";

    private static final Logger logger = LoggerFactory.getLogger(CmRateSchedulePosting_Impl.class);

    public CmRateSchedulePosting_Impl() {
        super();
    }

    @Override
    public CaseStatus getNextCaseStatus() {
        return caseStatus;
    }

    @Override
    public String getNextTransCondition() {
        return null;
    }

    @Override
    public Bool getShouldAutoTransition() {
        return autoTransitFlg;
    }

    @Override
    public void setCase(ToDoCase arg0) {
        this.toDoCase = arg0;
    }

    @Override
    public void invoke() {

        // Both helpers are built here, before getCaseCharData, because that method reads
        // characteristic values through commomBusinessComp.
        postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
        commomBusinessComp = new CmCommonBusinessComp_Impl();

        /* Getting Character values */
        getCaseCharData(toDoCase);

        /* Validate mandatory fields with required values */
        validateInputData();

        /* get Master SA Type value */
        String saType = postDataToEntityChar.getMasterSAType(toDoCase.getAccountId());
        // The SA type comes from the account on the case. A missing value is reported as a
        // required-value error.
        if (isNull(saType)) {
            addError(MessageRepository.requiredValues("Master SA Type at Account Id: " + toDoCase.getAccountId()));
        }
        // Trimmed so that the exact string comparisons below and the hyphen split in the builders
        // see the bare code.
        String saTypeVal = saType.trim();

        /* get Master SA Id value by using above SA Type */
        ServiceAgreement_Id saId = commomBusinessComp.getServiceAgreementId(saTypeVal, toDoCase.getAccountId());
        // The id found here is only checked. The master SA is updated later, because its SA type
        // is also a key in the map built below.
        if (isNull(saId)) {
            addError(MessageRepository.requiredValues("Master SA Id for SA Type: " + saTypeVal));
        }

        // Stays null when the connection type or the SA type matches no branch, which sends
        // control to the log message instead of any update.
        HashMap<String, String> saTypeRSMap = null;
        if (typeOfConnection.equals("NC_TEMP")) {
            // For temporary connections, these SA types use their own suffix as the rate schedule
            // prefix. The first group gets four entries without FC and the second group five with
            // FC. For example, SOP-LT1 maps to LT1-SPT, and FSA-LT1, ED-LT1 and MT-LT1 map to
            // LT1-FST, LT1-EDT and LT1-MTT.
            if (saTypeVal.equals("SOP-DSKW") || saTypeVal.equals("SOP-DSKV") || saTypeVal.equals("SOP-ND1")
                    || saTypeVal.equals("SOP-ND2") || saTypeVal.equals("SOP-AGRO") || saTypeVal.equals("SOP-LT1")
                    || saTypeVal.equals("SOP-LT4") || saTypeVal.equals("SOP-SL")) {
                // make SA type & Rate schedule Map with RS type 4
                saTypeRSMap = makeSATypeWithRSType4(saTypeVal);
            }else if(saTypeVal.equals("SOP-ND3") || saTypeVal.equals("SOP-ND4") || saTypeVal.equals("SOP-ND5")
            		|| saTypeVal.equals("SOP-ND6") || saTypeVal.equals("SOP-NDKV") || saTypeVal.equals("SOP-LT2")
                    || saTypeVal.equals("SOP-LT3") || saTypeVal.equals("SOP-LTKV") || saTypeVal.equals("SOP-HT1")
                    || saTypeVal.equals("SOP-HT2") || saTypeVal.equals("SOP-HT3") || saTypeVal.equals("SOP-HT4")
                    || saTypeVal.equals("SOP-HT5") || saTypeVal.equals("SOP-HT6") || saTypeVal.equals("SOP-BS1")
                    || saTypeVal.equals("SOP-BS2") || saTypeVal.equals("SOP-BS3") || saTypeVal.equals("SOP-BS4")
                    || saTypeVal.equals("SOP-BS5") || saTypeVal.equals("SOP-BS6") || saTypeVal.equals("SOP-RT1")
                    || saTypeVal.equals("SOP-RT2") || saTypeVal.equals("SOP-RT3") || saTypeVal.equals("SOP-RT4")
                    || saTypeVal.equals("SOP-PWW")) {
                // make SA type & Rate schedule Map with RS type 5
                saTypeRSMap = makeSATypeWithRSType5(saTypeVal);
            } else if (saTypeVal.equals("SOP-DM")) {
                // make SA type & Rate schedule Map for Domestic Temporary
                saTypeRSMap = createSATypeRSForDomesticTemp(saTypeVal, voltage);
            }else if (saTypeVal.equals("SOP-AG1")) {
                // make SA type & Rate schedule Map for Agri-1 Temporary
                saTypeRSMap = createSATypeRSForAgri1Temp(saTypeVal, usageType);
            }else if (saTypeVal.equals("SOP-AG2")) {
                // make SA type & Rate schedule Map for Agri-2 Temporary
                saTypeRSMap = createSATypeRSForAgri2Temp(saTypeVal, usageType);
            }else if (saTypeVal.equals("SOP-LI")) {
                // make SA type & Rate schedule Map for Lift Irrigation
                saTypeRSMap = createSATypeRSForLiftIrrTemp(saTypeVal, apLoad);
            }else if (saTypeVal.equals("SOP-MITC")) {
                // make SA type & Rate schedule Map for MITC
                saTypeRSMap = createSATypeRSForMITCTemp(saTypeVal, apLoad);
            }else if (saTypeVal.equals("SOP-NDK3")) {
                // make SA type & Rate schedule Map for NDK3
                saTypeRSMap = createSATypeRSForNDK3Temp(saTypeVal);
            }else if (saTypeVal.equals("SOP-LTK1")) {
                // make SA type & Rate schedule Map for LTK1
                saTypeRSMap = createSATypeRSForLTK1Temp(saTypeVal);
            }else if (saTypeVal.equals("SOP-LTK4")) {
                // make SA type & Rate schedule Map for LTK4
                saTypeRSMap = createSATypeRSForLTK4Temp(saTypeVal);
            }
        } else if (typeOfConnection.equals("NC_PERM")) {
            // Permanent connections handle only these eight SA types. Their builders use the
            // suffixes SP, FC, FSA, ED and MT instead of the temporary forms ending in T.
            if (saTypeVal.equals("SOP-DM")) {
                // make SA type & Rate schedule Map for Domestic Permanent
                saTypeRSMap = createSATypeRSForDomesticPerm(saTypeVal, voltage);
            }else if (saTypeVal.equals("SOP-AG1")) {
                // make SA type & Rate schedule Map for Agri-1 Permanent
                saTypeRSMap = createSATypeRSForAgri1Perm(saTypeVal, usageType);
            }else if (saTypeVal.equals("SOP-AG2")) {
                // make SA type & Rate schedule Map for Agri-2 Permanent
                saTypeRSMap = createSATypeRSForAgri2Perm(saTypeVal, usageType);
            }else if (saTypeVal.equals("SOP-LI")) {
                // make SA type & Rate schedule Map for Lift Irrigation
                saTypeRSMap = createSATypeRSForLiftIrrPerm(saTypeVal, apLoad);
            }else if (saTypeVal.equals("SOP-MITC")) {
                // make SA type & Rate schedule Map for MITC
                saTypeRSMap = createSATypeRSForMITCPerm(saTypeVal, apLoad);
            }else if (saTypeVal.equals("SOP-NDK3")) {
                // make SA type & Rate schedule Map for NDK3
                saTypeRSMap = createSATypeRSForNDK3Perm(saTypeVal);
            }else if (saTypeVal.equals("SOP-LTK1")) {
                // make SA type & Rate schedule Map for LTK1
                saTypeRSMap = createSATypeRSForLTK1Perm(saTypeVal);
            }else if (saTypeVal.equals("SOP-LTK4")) {
                // make SA type & Rate schedule Map for LTK4
                saTypeRSMap = createSATypeRSForLTK4Perm(saTypeVal);
            }
        }

        /*
         * ===============================
         * Update Rate Schedule for each SA Type
         * ===============================
         */
        if (notNull(saTypeRSMap)) {
            // Each SA type key in the map is resolved and updated separately, one SA per key.
            updateRateSchedule(saTypeRSMap);
        } else {
            // Also reached when the SA type has no branch, or when its code does not split into
            // exactly two parts on the hyphen.
            logger.info("::::::saTypeRSMap is Null i.e Rate Schedule already exists.");
        }

    }

    /* get Case Characteristic value */
    @SuppressWarnings("rawtypes")
    private void getCaseCharData(ToDoCase toDoCase) {

        // The set gives no fixed visiting order. If the case holds several characteristics of the
        // same type, the last one visited supplies the value.
        Iterator caseIterator = toDoCase.getCharacteristics().asSet().iterator();

        while (caseIterator.hasNext()) {

            CaseCharacteristic caseChar = (CaseCharacteristic) caseIterator.next();
            // The type code is trimmed and compared case-insensitively with each configured
            // characteristic type, so padding or case differences in stored codes still match.
            String caseCharType = caseChar.fetchIdCharacteristicType().getId().getIdValue().toString().trim();

            // Applied Load
            if (caseCharType.trim().equalsIgnoreCase(getAppliedLoadChar().getId().getIdValue().trim())) {
            	// The value text must be numeric for the ICU BigDecimal constructor. For example,
            	// "7.5" becomes 7.5 and later selects LI1 or MIT1, because it is at most 12.
            	apLoad = new BigDecimal(commomBusinessComp.getCharTypeVal(caseChar,
                        getAppliedLoadChar()));
                // Once a characteristic matches one type, continue skips the remaining
                // comparisons.
                continue;
            }

            // Voltage
            if (caseCharType.trim().equalsIgnoreCase(getVoltageChar().getId().getIdValue().trim())) {
                // Kept as the raw text returned, so the domestic builders match only the exact
                // strings "66" or "132", ignoring case.
                voltage = commomBusinessComp.getCharTypeVal(caseChar, getVoltageChar());
                continue;
            }

            // Usage Type
            if (caseCharType.trim().equalsIgnoreCase(getUsageTypeChar().getId().getIdValue().trim())) {
                usageType = commomBusinessComp.getCharTypeVal(caseChar, getUsageTypeChar());
                continue;
            }
        }
    }

    // validate Input Fields i.e Mandatory Case and Account Characteristics
    private void validateInputData() {

        // Applied Load
    	if (apLoad.compareTo(BigDecimal.ZERO) == 0) {
            // A zero load and an absent load look the same here, because the field starts at ZERO.
            addError(MessageRepository.missingCaseChar("Applied Load"));
        }

        // Voltage
        if (isEmptyOrNull(voltage)) {
            // An empty voltage would later leave the domestic rate schedule prefix empty, so it is
            // reported here.
            addError(MessageRepository.missingCaseChar("Voltage"));
        }

        // UsageType
        if (isEmptyOrNull(usageType)) {
            // An empty usage type would otherwise silently select the plain AG1 or AG2 schedules.
            addError(MessageRepository.missingCaseChar("UsageType"));
        }

        // Type Of Connection - Temp or Permanent
        typeOfConnection = commomBusinessComp.getAccountCharVal(getTypeOfConnectionChar(), toDoCase.getAccountId());
        // Unlike the other inputs, this value comes from the account, looked up by the case's
        // account id.
        if (isEmptyOrNull(typeOfConnection)) {
            addError(MessageRepository.invalidAccountChar("Type Of Connection Flag"));
        }
    }

    // Map the SA type and its FSA, ED and MT SA types to rate schedules derived from the SA type suffix
    public HashMap<String, String> makeSATypeWithRSType4(String saType) {
    	HashMap<String, String> saTypeRSMap = null;
        // "SOP-LT1".split("-") gives ["SOP", "LT1"]. A code without exactly one hyphen returns
        // null, which invoke treats as nothing to update.
        String[] arrayObj = saType.split("-");
        if (arrayObj.length == 2) {
            saTypeRSMap = new HashMap<String, String>();
            // The master SA type keeps its full code as the key. The other keys rebuild SA types
            // by putting FSA-, ED- or MT- in front of the suffix.
            saTypeRSMap.put(saType, arrayObj[1] + "-SPT");
            saTypeRSMap.put("FSA-" + arrayObj[1], arrayObj[1] + "-FST");
            saTypeRSMap.put("ED-" + arrayObj[1], arrayObj[1] + "-EDT");
            saTypeRSMap.put("MT-" + arrayObj[1], arrayObj[1] + "-MTT");
        }

    	return saTypeRSMap;
    }

    /**
     * Works like makeSATypeWithRSType4 but adds an FC- SA type, for five entries in all. For
     * example, SOP-HT1 maps FC-HT1 to HT1-FCT.
     */
    public HashMap<String, String> makeSATypeWithRSType5(String saType) {
    	HashMap<String, String> saTypeRSMap = null;
        String[] arrayObj = saType.split("-");
        if (arrayObj.length == 2) {
            saTypeRSMap = new HashMap<String, String>();
            saTypeRSMap.put(saType, arrayObj[1] + "-SPT");
            saTypeRSMap.put("FC-" + arrayObj[1], arrayObj[1] + "-FCT");
            saTypeRSMap.put("FSA-" + arrayObj[1], arrayObj[1] + "-FST");
            saTypeRSMap.put("ED-" + arrayObj[1], arrayObj[1] + "-EDT");
            saTypeRSMap.put("MT-" + arrayObj[1], arrayObj[1] + "-MTT");
        }

    	return saTypeRSMap;
    }
    
    /**
     * Looks up each SA type key on the case's account. Each SA that is found and whose rate
     * schedule code exists goes to setRateSchedule. A missing SA or an unknown code adds an error
     * naming the key or the code. HashMap key order is unspecified, so the SAs are processed in no
     * fixed order.
     */
    public void updateRateSchedule(HashMap<String, String> saTypeRSMap) {

        String saTypeKeys = "";
        Iterator<String> itr = saTypeRSMap.keySet().iterator();
        while (itr.hasNext()) {

            // get SA Id from SA Type
            saTypeKeys = itr.next();
            ServiceAgreement_Id saId = commomBusinessComp.getServiceAgreementId(saTypeKeys.trim(),
                    toDoCase.getAccountId());

            if (notNull(saId)) {
                // Trimmed so that surrounding spaces never reach the rate schedule id.
                String rateSchedule = saTypeRSMap.get(saTypeKeys).toString().trim();

                RateSchedule_Id rateSchedule_Id = new RateSchedule_Id(rateSchedule);
                // A null entity means no rate schedule with that code exists. One example is
                // "-SPT", produced when the domestic prefix was left empty.
                if (notNull(rateSchedule_Id.getEntity())) {

                    // call method to update rate schedule
                    setRateSchedule(saId.getEntity(), rateSchedule_Id);
                } else {
                    addError(MessageRepository.invalidEntity("Rate Schedule Code: " + rateSchedule));
                }
            } else {
                addError(MessageRepository.requiredValues("SA Id for SA Type: " + saTypeKeys.trim()));
            }
        }
    }

    /**
     * Removes the SA's existing rate schedule history rows, then adds one new row keyed by the SA
     * and the process date, carrying the given rate schedule.
     */
    public void setRateSchedule(ServiceAgreement serviceAgreement, RateSchedule_Id rateSchedule_Id) {

        if (!serviceAgreement.getRateScheduleHistories().isEmpty()) {
            // Runs only when the history is non-empty, and always before the new row is created.
            serviceAgreement.getRateScheduleHistories().removeAll();
        }
        ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = new ServiceAgreementRateScheduleHistory_Id(
                serviceAgreement, getProcessDateTime().getDate());
        ServiceAgreementRateScheduleHistory_DTO saRsHistory_DTO = new ServiceAgreementRateScheduleHistory_DTO();
        saRsHistory_DTO.setId(saRsHistory_Id);
        saRsHistory_DTO.setRateScheduleId(rateSchedule_Id);
        // Creates the history row from the DTO, so the id and the rate schedule must be set before
        // this call.
        saRsHistory_DTO.newEntity();
    }

    /**
     * Temporary domestic: voltage "66" gives DM1, "132" gives DM2, and any other value leaves the
     * prefix empty. The five keys get the T suffixes; for example, with voltage 66, FC-DM maps to
     * DM1-FCT.
     */
    public HashMap<String, String> createSATypeRSForDomesticTemp(String saType, String voltage) {
        String rateSchedule = "";
        HashMap<String, String> saTypeRSMap = null;
        if (voltage.equalsIgnoreCase("66")) {
            rateSchedule = "DM1";
        } else if (voltage.equalsIgnoreCase("132")) {
            rateSchedule = "DM2";
        }

        String[] arrayObj = saType.split("-");
        if (arrayObj.length == 2) {
            saTypeRSMap = new HashMap<String, String>();
            saTypeRSMap.put(saType, rateSchedule + "-SPT");
            saTypeRSMap.put("FC-" + arrayObj[1], rateSchedule + "-FCT");
            saTypeRSMap.put("FSA-" + arrayObj[1], rateSchedule + "-FST");
            saTypeRSMap.put("ED-" + arrayObj[1], rateSchedule + "-EDT");
            saTypeRSMap.put("MT-" + arrayObj[1], rateSchedule + "-MTT");
        }
        return saTypeRSMap;
    }

    /**
     * Permanent domestic uses the same voltage choice with the permanent suffixes. For example,
     * voltage 132 maps SOP-DM to DM2-SP and FSA-DM to DM2-FSA.
     */
    public HashMap<String, String> createSATypeRSForDomesticPerm(String saType, String voltage) {
        String rateSchedule = "";
        HashMap<String, String> saTypeRSMap = null;
        if (voltage.equalsIgnoreCase("66")) {
            rateSchedule = "DM1";
        } else if (voltage.equalsIgnoreCase("132")) {
            rateSchedule = "DM2";
        }

        String[] arrayObj = saType.split("-");
        if (arrayObj.length == 2) {
            saTypeRSMap = new HashMap<String, String>();
            saTypeRSMap.put(saType, rateSchedule + "-SP");
            saTypeRSMap.put("FC-" + arrayObj[1], rateSchedule + "-FC");
            saTypeRSMap.put("FSA-" + arrayObj[1], rateSchedule + "-FSA");
            saTypeRSMap.put("ED-" + arrayObj[1], rateSchedule + "-ED");
            saTypeRSMap.put("MT-" + arrayObj[1], rateSchedule + "-MT");
        }
        return saTypeRSMap;
    }

    /**
     * Temporary Agri-1 has three entries, with no FC or FSA. Usage FISH, HORT or anything else
     * chooses FIS1, HOR1 or AG1, compared case-insensitively, so "hort" maps SOP-AG1 to HOR1-SPT.
     */
    public HashMap<String, String> createSATypeRSForAgri1Temp(String saType, String usageType) {
        String rateSchedule = "";
        HashMap<String, String> saTypeRSMap = null;
        if (usageType.equalsIgnoreCase("FISH")) {
            rateSchedule = "FIS1";
        } else if (usageType.equalsIgnoreCase("HORT")) {
            rateSchedule = "HOR1";
        } else {
            rateSchedule = "AG1";
        }
        String[] arrayObj = saType.split("-");
        if (arrayObj.length == 2) {
            saTypeRSMap = new HashMap<String, String>();
            saTypeRSMap.put(saType, rateSchedule + "-SPT");
            saTypeRSMap.put("ED-" + arrayObj[1], rateSchedule + "-EDT");
            saTypeRSMap.put("MT-" + arrayObj[1], rateSchedule + "-MTT");
        }
        return saTypeRSMap;
    }

    /**
     * Permanent Agri-1 uses FIS1, HOR1 or AG1 with the suffixes SP, ED and MT. For example, usage
     * FISH maps ED-AG1 to FIS1-ED.
     */
    public HashMap<String, String> createSATypeRSForAgri1Perm(String saType, String usageType) {
        String rateSchedule = "";
        if (usageType.equalsIgnoreCase("FISH")) {
            rateSchedule = "FIS1";
        } else if (usageType.equalsIgnoreCase("HORT")) {
            rateSchedule = "HOR1";
        } else {
            rateSchedule = "AG1";
        }
        // Here the map is created before the split check. A code without exactly one hyphen
        // therefore returns an empty map, not null, and updateRateSchedule then finds no keys.
        HashMap<String, String> saTypeRSMap = new HashMap<String, String>();
        String[] arrayObj = saType.split("-");
        if (arrayObj.length == 2) {
            saTypeRSMap.put(saType, rateSchedule + "-SP");
            saTypeRSMap.put("ED-" + arrayObj[1], rateSchedule + "-ED");
            saTypeRSMap.put("MT-" + arrayObj[1], rateSchedule + "-MT");
        }
        return saTypeRSMap;
    }

    /**
     * Temporary Agri-2 works like the Agri-1 version with FIS2, HOR2 and AG2. For example, a usage
     * other than FISH or HORT maps MT-AG2 to AG2-MTT.
     */
    public HashMap<String, String> createSATypeRSForAgri2Temp(String saType, String usageType) {
        String rateSchedule = "";
        if (usageType.equalsIgnoreCase("FISH")) {
            rateSchedule = "FIS2";
        } else if (usageType.equalsIgnoreCase("HORT")) {
            rateSchedule = "HOR2";
        } else {
            rateSchedule = "AG2";
        }
        HashMap<String, String> saTypeRSMap = null;
        String[] arrayObj = saType.split("-");
        if (arrayObj.length == 2) {
            saTypeRSMap = new HashMap<String, String>();
            saTypeRSMap.put(saType, rateSchedule + "-SPT");
            saTypeRSMap.put("ED-" + arrayObj[1], rateSchedule + "-EDT");
            saTypeRSMap.put("MT-" + arrayObj[1], rateSchedule + "-MTT");
        }
        return saTypeRSMap;
    }

    /**
     * Permanent Agri-2 returns null when the split does not give two parts, unlike
     * createSATypeRSForAgri1Perm. For example, HORT maps SOP-AG2 to HOR2-SP.
     */
    public HashMap<String, String> createSATypeRSForAgri2Perm(String saType, String usageType) {
        String rateSchedule = "";
        if (usageType.equalsIgnoreCase("FISH")) {
            rateSchedule = "FIS2";
        } else if (usageType.equalsIgnoreCase("HORT")) {
            rateSchedule = "HOR2";
        } else {
            rateSchedule = "AG2";
        }
        HashMap<String, String> saTypeRSMap = null;
        String[] arrayObj = saType.split("-");
        if (arrayObj.length == 2) {
            saTypeRSMap = new HashMap<String, String>();
            saTypeRSMap.put(saType, rateSchedule + "-SP");
            saTypeRSMap.put("ED-" + arrayObj[1], rateSchedule + "-ED");
            saTypeRSMap.put("MT-" + arrayObj[1], rateSchedule + "-MT");
        }
        return saTypeRSMap;
    }

    /**
     * Temporary lift irrigation: an applied load of at most 12 picks LI1 and a load above 12 picks
     * LI2. A load of 12 gives LI1-SPT and 12.5 gives LI2-SPT, over five entries.
     */
    public HashMap<String, String> createSATypeRSForLiftIrrTemp(String saType, BigDecimal apLoad) {
        String rateSchedule = "";
        // compareTo compares numeric value, so a load entered as "12.0" counts as equal to 12 and
        // picks LI1.
        if (apLoad.compareTo(new BigDecimal("12")) <= 0) {
            rateSchedule = "LI1";
        } else if (apLoad.compareTo(new BigDecimal("12")) > 0) {
            rateSchedule = "LI2";
        }
        HashMap<String, String> saTypeRSMap = null;
        String[] arrayObj = saType.split("-");
        if (arrayObj.length == 2) {
            saTypeRSMap = new HashMap<String, String>();
            saTypeRSMap.put(saType, rateSchedule + "-SPT");
            saTypeRSMap.put("FC-" + arrayObj[1], rateSchedule + "-FCT");
            saTypeRSMap.put("FSA-" + arrayObj[1], rateSchedule + "-FST");
            saTypeRSMap.put("ED-" + arrayObj[1], rateSchedule + "-EDT");
            saTypeRSMap.put("MT-" + arrayObj[1], rateSchedule + "-MTT");
        }
        return saTypeRSMap;
    }

    /**
     * Permanent lift irrigation uses the same threshold with the permanent suffixes. For example,
     * a load of 20 maps FC-LI to LI2-FC.
     */
    public HashMap<String, String> createSATypeRSForLiftIrrPerm(String saType, BigDecimal apLoad) {
        String rateSchedule = "";
        if (apLoad.compareTo(new BigDecimal("12")) <= 0 ) {
            rateSchedule = "LI1";
        } else if (apLoad.compareTo(new BigDecimal("12")) > 0) {
            rateSchedule = "LI2";
        }
        HashMap<String, String> saTypeRSMap = null;
        String[] arrayObj = saType.split("-");
        if (arrayObj.length == 2) {
            saTypeRSMap = new HashMap<String, String>();
            saTypeRSMap.put(saType, rateSchedule + "-SP");
            saTypeRSMap.put("FC-" + arrayObj[1], rateSchedule + "-FC");
            saTypeRSMap.put("FSA-" + arrayObj[1], rateSchedule + "-FSA");
            saTypeRSMap.put("ED-" + arrayObj[1], rateSchedule + "-ED");
            saTypeRSMap.put("MT-" + arrayObj[1], rateSchedule + "-MT");
        }
        return saTypeRSMap;
    }

    /**
     * Temporary NDK3: the prefix is the suffix with its last two characters swapped, so NDK3
     * becomes ND3K and SOP-NDK3 maps to ND3K-SPT. There are five entries, including FC.
     */
    public HashMap<String, String> createSATypeRSForNDK3Temp(String saType) {
    	HashMap<String, String> saTypeRSMap = null;
        String[] arrayObj = saType.split("-");
        if (arrayObj.length == 2) {
            saTypeRSMap = new HashMap<String, String>();
            saTypeRSMap.put(saType, lastTwoStringSwapping(arrayObj[1]) + "-SPT");
            saTypeRSMap.put("ED-" + arrayObj[1], lastTwoStringSwapping(arrayObj[1]) + "-EDT");
            saTypeRSMap.put("FC-" + arrayObj[1], lastTwoStringSwapping(arrayObj[1]) + "-FCT");
            saTypeRSMap.put("FSA-" + arrayObj[1], lastTwoStringSwapping(arrayObj[1]) + "-FST");
            saTypeRSMap.put("MT-" + arrayObj[1], lastTwoStringSwapping(arrayObj[1]) + "-MTT");
        }
        return saTypeRSMap;
    }
    
    /**
     * Temporary LTK1: LTK1 becomes LT1K, over four entries without FC. For example, FSA-LTK1 maps
     * to LT1K-FST.
     */
    public HashMap<String, String> createSATypeRSForLTK1Temp(String saType) {
    	HashMap<String, String> saTypeRSMap = null;
        String[] arrayObj = saType.split("-");
        if (arrayObj.length == 2) {
            saTypeRSMap = new HashMap<String, String>();
            saTypeRSMap.put(saType, lastTwoStringSwapping(arrayObj[1]) + "-SPT");
            saTypeRSMap.put("ED-" + arrayObj[1], lastTwoStringSwapping(arrayObj[1]) + "-EDT");
            saTypeRSMap.put("FSA-" + arrayObj[1], lastTwoStringSwapping(arrayObj[1]) + "-FST");
            saTypeRSMap.put("MT-" + arrayObj[1], lastTwoStringSwapping(arrayObj[1]) + "-MTT");
        }
        return saTypeRSMap;
    }
    
    /**
     * Temporary LTK4: LTK4 becomes LT4K, over four entries without FC. For example, ED-LTK4 maps
     * to LT4K-EDT.
     */
    public HashMap<String, String> createSATypeRSForLTK4Temp(String saType) {
    	HashMap<String, String> saTypeRSMap = null;
        String[] arrayObj = saType.split("-");
        if (arrayObj.length == 2) {
            saTypeRSMap = new HashMap<String, String>();
            saTypeRSMap.put(saType, lastTwoStringSwapping(arrayObj[1]) + "-SPT");
            saTypeRSMap.put("ED-" + arrayObj[1], lastTwoStringSwapping(arrayObj[1]) + "-EDT");
            saTypeRSMap.put("FSA-" + arrayObj[1], lastTwoStringSwapping(arrayObj[1]) + "-FST");
            saTypeRSMap.put("MT-" + arrayObj[1], lastTwoStringSwapping(arrayObj[1]) + "-MTT");
        }
        return saTypeRSMap;
    }
    
    /**
     * Permanent NDK3 has five entries with the permanent suffixes. For example, SOP-NDK3 maps to
     * ND3K-SP and FC-NDK3 to ND3K-FC.
     */
    public HashMap<String, String> createSATypeRSForNDK3Perm(String saType) {
    	HashMap<String, String> saTypeRSMap = null;
        String[] arrayObj = saType.split("-");
        if (arrayObj.length == 2) {
            saTypeRSMap = new HashMap<String, String>();
            saTypeRSMap.put(saType, lastTwoStringSwapping(arrayObj[1]) + "-SP");
            saTypeRSMap.put("ED-" + arrayObj[1], lastTwoStringSwapping(arrayObj[1]) + "-ED");
            saTypeRSMap.put("FC-" + arrayObj[1], lastTwoStringSwapping(arrayObj[1]) + "-FC");
            saTypeRSMap.put("FSA-" + arrayObj[1], lastTwoStringSwapping(arrayObj[1]) + "-FSA");
            saTypeRSMap.put("MT-" + arrayObj[1], lastTwoStringSwapping(arrayObj[1]) + "-MT");
        }
        return saTypeRSMap;
    }
    
    /**
     * Permanent LTK1 has four entries without FC. For example, MT-LTK1 maps to LT1K-MT.
     */
    public HashMap<String, String> createSATypeRSForLTK1Perm(String saType) {
    	HashMap<String, String> saTypeRSMap = null;
        String[] arrayObj = saType.split("-");
        if (arrayObj.length == 2) {
            saTypeRSMap = new HashMap<String, String>();
            saTypeRSMap.put(saType, lastTwoStringSwapping(arrayObj[1]) + "-SP");
            saTypeRSMap.put("ED-" + arrayObj[1], lastTwoStringSwapping(arrayObj[1]) + "-ED");
            saTypeRSMap.put("FSA-" + arrayObj[1], lastTwoStringSwapping(arrayObj[1]) + "-FSA");
            saTypeRSMap.put("MT-" + arrayObj[1], lastTwoStringSwapping(arrayObj[1]) + "-MT");
        }
        return saTypeRSMap;
    }
    
    /**
     * Permanent LTK4 has four entries without FC. For example, SOP-LTK4 maps to LT4K-SP.
     */
    public HashMap<String, String> createSATypeRSForLTK4Perm(String saType) {
    	HashMap<String, String> saTypeRSMap = null;
        String[] arrayObj = saType.split("-");
        if (arrayObj.length == 2) {
            saTypeRSMap = new HashMap<String, String>();
            saTypeRSMap.put(saType, lastTwoStringSwapping(arrayObj[1]) + "-SP");
            saTypeRSMap.put("ED-" + arrayObj[1], lastTwoStringSwapping(arrayObj[1]) + "-ED");
            saTypeRSMap.put("FSA-" + arrayObj[1], lastTwoStringSwapping(arrayObj[1]) + "-FSA");
            saTypeRSMap.put("MT-" + arrayObj[1], lastTwoStringSwapping(arrayObj[1]) + "-MT");
        }
        return saTypeRSMap;
    }
    
    // To Swap Last Two characters in a String
    public String lastTwoStringSwapping(String str){
        // The swap happens only on the final loop pass, when i is the last index; for example,
        // "LTK4" yields "LT4K". Callers pass the part after the hyphen, which must have at least
        // two characters. An empty string comes back unchanged.
        char[] suff=str.toCharArray();
        for(int i=0;i<suff.length;i++){
            if(i==suff.length-1){
                char s=suff[i];
                suff[i]=suff[i-1];
                suff[i-1]=s;
            }
        }
        // Builds a new String from the changed array.
        return String.copyValueOf(suff);
    }
    
    /**
     * Temporary MITC: a load of at most 12 gives MIT1 and a load above 12 gives MIT2. For example,
     * a load of 15 maps FSA-MITC to MIT2-FST.
     */
    public HashMap<String, String> createSATypeRSForMITCTemp(String saType, BigDecimal apLoad) {
        String rateSchedule = "";
        if (apLoad.compareTo(new BigDecimal("12")) <= 0) {
            rateSchedule = "MIT1";
        } else if (apLoad.compareTo(new BigDecimal("12")) > 0) {
            rateSchedule = "MIT2";
        }
        HashMap<String, String> saTypeRSMap = null;
        String[] arrayObj = saType.split("-");
        if (arrayObj.length == 2) {
            saTypeRSMap = new HashMap<String, String>();
            saTypeRSMap.put(saType, rateSchedule + "-SPT");
            saTypeRSMap.put("FC-" + arrayObj[1], rateSchedule + "-FCT");
            saTypeRSMap.put("FSA-" + arrayObj[1], rateSchedule + "-FST");
            saTypeRSMap.put("ED-" + arrayObj[1], rateSchedule + "-EDT");
            saTypeRSMap.put("MT-" + arrayObj[1], rateSchedule + "-MTT");
        }
        return saTypeRSMap;
    }
    
    /**
     * Permanent MITC uses the prefixes MITC1 and MITC2 rather than MIT1 and MIT2. For example, a
     * load of 10 maps SOP-MITC to MITC1-SP.
     */
    public HashMap<String, String> createSATypeRSForMITCPerm(String saType, BigDecimal apLoad) {
        String rateSchedule = "";
        if (apLoad.compareTo(new BigDecimal("12")) <= 0) {
            rateSchedule = "MITC1";
        } else if (apLoad.compareTo(new BigDecimal("12")) > 0) {
            rateSchedule = "MITC2";
        }
        HashMap<String, String> saTypeRSMap = null;
        String[] arrayObj = saType.split("-");
        if (arrayObj.length == 2) {
            saTypeRSMap = new HashMap<String, String>();
            saTypeRSMap.put(saType, rateSchedule + "-SP");
            saTypeRSMap.put("FC-" + arrayObj[1], rateSchedule + "-FC");
            saTypeRSMap.put("FSA-" + arrayObj[1], rateSchedule + "-FSA");
            saTypeRSMap.put("ED-" + arrayObj[1], rateSchedule + "-ED");
            saTypeRSMap.put("MT-" + arrayObj[1], rateSchedule + "-MT");
        }
        return saTypeRSMap;
    }

}
