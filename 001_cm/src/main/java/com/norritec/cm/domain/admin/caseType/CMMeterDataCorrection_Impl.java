/*
 * Runs when a case enters a status. It adds an error if the account already has an open case of
 * one of four listed types, or more than one open MTR_DATA_COR case. It then copies data about the
 * installed meter onto the case as characteristics. setCase must be called before invoke, because
 * every query and characteristic key uses the stored case and its account. invoke looks for the
 * first active agreement of service type E that has service points, and finds a meter whose
 * installation has no removal date on a service point with source status C. It writes badge,
 * serial, model, dial factor and manufacturer values. All types come from the soft parameters
 * except the fixed manufacturer type.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.manufacturer.entity.Manufacturer_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CMMeterDataCorrection_Impl extends CMMeterDataCorrection_Gen implements EnterStatusAlgorithmSpot {

    /**
     * Set by the framework through setCase; invoke and both open-case checks read its account and
     * id, so it must be set first.
     */
    ToDoCase toDoCase = null;

    ServiceAgreement serviceAgreement;

    ServiceAgreement utilitySA;

    ServiceAgreementServicePoint serviceAgreementServicePoint;

    ServicePoint servicePoint;

    String loadUnit = null;

    String mtrmanufacturer = "";

    /**
     * Single DTO held on the instance and used only for the manufacturer characteristic; invoke
     * fills it in and creates the entity from it.
     */
    CaseCharacteristic_DTO adhocCaseCharacteristic_DTO = new CaseCharacteristic_DTO();

    Meter_Id meter_Id = null;

    CaseCharacteristic caseChar = null;

    CharacteristicType_Id caseCharId = null;

    String characteristicType = null;

    String meterManufacturer = null;

    Manufacturer_Id manufacturer_Id = null;

    /**
     * Blank return
     */

    @Override
    public String getNextCaseStatus() {
        return null;
    }

    /**
     * Blank return
     */
    @Override
    public Bool getShouldAutoTransition() {
        return null;
    }

    /**
     * Blank return
     */
    @Override
    public String getNextTransCondition() {
        return null;
    }

    /**
     * get ToDoCase Value from Framework
     */

    @Override
    public void setCase(ToDoCase toDoCase) {
        this.toDoCase = toDoCase;
    }

    /**
     * Blank return
     */
    @Override
    public void setCaseOriginalStatus(CaseStatus caseStatus) {

    }

    /**
     * Main Algorithm Program
     */
    @Override
    public void invoke() {
        // The listed case types are checked first; when one is open, the MTR_DATA_COR check is
        // skipped, so at most one of the two errors is added.
        if (isMeterRplcmntCaseOpen()) {
            addError(MessageRepository.activeCaseExistOnAccount((toDoCase.getAccountId().getIdValue()), "MTRREP"));
        } else if (isMeterDataCorctnCaseOpen())
            addError(MessageRepository.activeCaseExistOnAccount((toDoCase.getAccountId().getIdValue()), "MTR_DATA_COR"));
        // Loads every service agreement of the case's account; the order the query returns decides
        // which agreement's meter gets used.
        Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
        saQry.bindEntity("acct", (SimpleKeyedBusinessEntity) toDoCase.getAccountId().getEntity());
        List<ServiceAgreement> saList = saQry.list();

        String badgeNo = "";
        String sr_no = "";
        String mltfctr = "";
        String ratOfMtr = "";
        // Counts every agreement visited, of any service type, so the inactive-agreement error
        // below is added only for the last agreement in the list. Example: with three agreements,
        // an inactive E agreement in position 1 gives 1 != 3 and no error; in position 3 it gives
        // 3 == 3 and the error is added.
        int temp_counter = 0;
        // Ensures characteristics are written only for the first service point that yields an
        // installed meter, even when several do.
        boolean meterCharsWritten = false;
        for (ServiceAgreement sa : saList) {
            temp_counter++;
            if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")) {

                if (sa.getStatus().isActive()) {
                    Set<ServiceAgreementServicePoint> spSet = sa.getServicePoints().asSet();
                    if (spSet.size() >= 1) {
                        Iterator<ServiceAgreementServicePoint> spIterator = spSet.iterator();
                        while (spIterator.hasNext()) {
                            serviceAgreementServicePoint = spIterator.next();

                            servicePoint = serviceAgreementServicePoint.getServicePoint();

                            servicePoint.getServicePointStatus();

                            // Compared after trimming and ignoring case; any value other than C
                            // adds a required-service-point error for the agreement instead of
                            // reading a meter.
                            String spSourceStatus = servicePoint.getServicePointSourceStatus().getLookupValue().getId().getFieldValue().trim();

                            if (spSourceStatus.equalsIgnoreCase("C")) {
                                // Joins meter history to its configuration and meter; a null
                                // removal date limits rows to meters still installed at this
                                // service point. Each row is an array of history, configuration
                                // and meter in that order, which the casts below rely on.
                                Query<Object[]> extractMeterStatus = createQuery("from ServicePointMeterHistory spMtrHist, MeterConfiguration mtrCfg, Meter mtr " + " where spMtrHist.servicePoint=:sp "
                                        + " and mtrCfg.id = spMtrHist.meterConfiguration.id " + " and mtrCfg.meter.id=mtr.id " + " and spMtrHist.removalDateTime is null ");

                                extractMeterStatus.bindEntity("sp", (SimpleKeyedBusinessEntity) servicePoint);
                                List lst = extractMeterStatus.list();
                                if (notNull(lst) && lst.size() > 0 && !meterCharsWritten) {
                                    meterCharsWritten = true;
                                    // Only the first row is used when more than one installed
                                    // meter is returned.
                                    Object[] obj = (Object[]) lst.get(0);
                                    ServicePointMeterHistory servicePointMeterHistory = (ServicePointMeterHistory) obj[0];
                                    Meter meter = (Meter) obj[2];
                                    badgeNo = meter.getBadgeNumber().toString();
                                    sr_no = meter.getSerialNumber().trim();
                                    // The installation constant serves only as a condition for
                                    // writing the model below; it is not stored on the case.
                                    mltfctr = servicePointMeterHistory.getInstallationConstant().toString();
                                    ratOfMtr = meter.getModel().getId().getModel();

                                    if (!badgeNo.equals("") && badgeNo != null) {
                                        setAdhocCaseCharvalue(getBadgeNo().getId(), badgeNo);
                                    }

                                    // A blank serial number is stored as N/A, so the serial
                                    // characteristic is written in every case.
                                    if ((isNull(sr_no)) || (sr_no.equalsIgnoreCase(""))) {
                                        sr_no = "N/A";
                                    }
                                    setAdhocCaseCharvalue(getSerNo().getId(), sr_no);
                                    // The model is written to the MtrRet type as a normal
                                    // characteristic value, not an adhoc one. This happens only
                                    // when both the installation constant text and the model text
                                    // are non-empty.
                                    if (!mltfctr.equals("") && mltfctr != null)
                                        if (!ratOfMtr.equals("") && ratOfMtr != null)
                                            setCaseCharvalue(getMtrRet().getId(), ratOfMtr);

                                    // The dial factor is written as the fixed value 1, not read
                                    // from the meter.
                                    setAdhocCaseCharvalue(getDialFactor().getId(), "1");

                                    mtrmanufacturer = meter.getModel().fetchIdManufacturer().getId().getIdValue();

                                    if (!mtrmanufacturer.equals("") && mtrmanufacturer != null)
                                    {
                                        // The manufacturer type is the fixed id MANFTR rather than
                                        // the meterManufacturer soft parameter, and it uses the
                                        // shared DTO with sequence 10.
                                        CharacteristicType_Id  characteristicType_Id = new CharacteristicType_Id("MANFTR");
                                        CaseCharacteristic_Id caseCharId2 = new CaseCharacteristic_Id(characteristicType_Id, toDoCase.getId(), BigInteger.TEN);
                                        adhocCaseCharacteristic_DTO.setId(caseCharId2);
                                        adhocCaseCharacteristic_DTO.setCharacteristicValue(mtrmanufacturer);
                                    }
                                    try {
                                        // Exceptions from creating the manufacturer characteristic
                                        // are caught and printed, so they do not end invoke.
                                        adhocCaseCharacteristic_DTO.newEntity();

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            } else {
                                addError(MessageRepository.requiredServicePoint(sa.getId().getIdValue()));
                            }
                        }
                        // Returns after the first active E agreement that has service points, so
                        // later agreements are not examined, whether or not a meter was found.
                        return;
                    } else {
                        addError(MessageRepository.requiredServicePoint(sa.getId().getIdValue()));
                        // An active E agreement with no service points adds an error and ends the
                        // loop.
                        break;
                    }
                } else if (!sa.getStatus().isActive() && temp_counter == saList.size())
                    addError(MessageRepository.inActiveServiceAgreement(sa.getId().getIdValue()));
            }
        }

    }

    /**
     * Function is to set the value for case characteristics
     */
    void setCaseCharvalue(CharacteristicType_Id characteristicType_Id, String value) {
        // Each characteristic is keyed by its type, this case and sequence 10; here the value goes
        // into the normal characteristic value field.
        CaseCharacteristic_Id caseCharId2 = new CaseCharacteristic_Id(characteristicType_Id, toDoCase.getId(), BigInteger.TEN);
        CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
        caseCharDto.setId(caseCharId2);
        caseCharDto.setCharacteristicValue(value);
        caseCharDto.newEntity();
    }

    /**
     * Function is to set the value for case characteristics adhocCharacteristicValue
     */
    void setAdhocCaseCharvalue(CharacteristicType_Id characteristicType_Id, String value) {
        // Same key as setCaseCharvalue, but the value is stored as an adhoc characteristic value,
        // the form used for badge, serial and dial factor.
        CaseCharacteristic_Id caseCharId2 = new CaseCharacteristic_Id(characteristicType_Id, toDoCase.getId(), BigInteger.TEN);
        CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
        caseCharDto.setId(caseCharId2);
        caseCharDto.setAdhocCharacteristicValue(value);
        caseCharDto.newEntity();
    }

    /**
     * Function to validate Meter Rplcmnt Case Open
     * 
     * @return flag ;
     */
    boolean isMeterRplcmntCaseOpen() {
        boolean flag = false;
        // Matches open cases on the same account whose case type is any of the four listed ids;
        // one match is enough to return true.
        String query = "from ToDoCase tdc where tdc.accountId=:acct and tdc.caseCondition=:casCnd and (" + "tdc.caseStatus.id.caseType.id=:casTypMv " + "or tdc.caseStatus.id.caseType.id=:casTypDv "
                + "or tdc.caseStatus.id.caseType.id=:casTypPv " + "or tdc.caseStatus.id.caseType.id=:casTypPu)";
        Query<ToDoCase> todoCaseQry = createQuery(query);

        todoCaseQry.bindId("acct", toDoCase.getAccountId());
        todoCaseQry.bindLookup("casCnd", CaseConditionLookup.constants.OPEN);
        todoCaseQry.bindId("casTypMv", new CaseType_Id("MVMTRREP"));
        todoCaseQry.bindId("casTypDv", new CaseType_Id("DVMTRREP"));
        todoCaseQry.bindId("casTypPv", new CaseType_Id("PVMTRREP"));
        todoCaseQry.bindId("casTypPu", new CaseType_Id("PUMTRREP"));
        List<ToDoCase> toDoCaseList = todoCaseQry.list();
        if (toDoCaseList.size() > 0)
            flag = true;

        return flag;
    }

    /**
     * Function to validate Meter Data Correction Case Open
     * 
     * @return flag ;
     */
    boolean isMeterDataCorctnCaseOpen() {
        boolean flag = false;
        String query = "from ToDoCase tdc where tdc.accountId=:acct and tdc.caseCondition=:casCnd " + "and " + " tdc.caseStatus.id.caseType.id=:casTypMv ";
        Query<ToDoCase> todoCaseQry = createQuery(query);

        todoCaseQry.bindId("acct", toDoCase.getAccountId());
        todoCaseQry.bindLookup("casCnd", CaseConditionLookup.constants.OPEN);
        todoCaseQry.bindId("casTypMv", new CaseType_Id("MTR_DATA_COR"));
        List<ToDoCase> toDoCaseMtrDtCRList = todoCaseQry.list();
        // Needs more than one open MTR_DATA_COR case on the account to return true. Example: one
        // open case gives size 1 and false; two give 2 > 1 and true.
        if (toDoCaseMtrDtCRList.size() > 1)
            flag = true;

        return flag;
    }
	
    @Override
    public void setOriginalCaseStatus(CaseStatus caseStatus) {

	}

}
