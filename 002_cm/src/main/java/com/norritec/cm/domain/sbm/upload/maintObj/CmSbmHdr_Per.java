/*
 * Holds the field values of one upload header record, together with four child collections, and
 * moves those values to and from a CmSbmHdr_DTO. The attribute getters run verifyFreshState before
 * reading, while the plain setters assign directly with no checks. getDTO copies every attribute
 * into a new DTO. setAbstractDTOValues runs the reverse path: it decides between add and change
 * from the current id, snapshots the old values, runs the prepare step, updates the backend
 * through the persistence strategy, then copies the DTO into the fields if that strategy allows.
 * Each child set is exposed through a wrapper list that is created on first use, and the
 * persistence strategy is cached in a static field on first lookup.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.HashSet;

/**
 * The class is abstract, so only concrete subclasses are instantiated. It supplies field storage,
 * DTO conversion and child collections, and it calls helpers such as verifyFreshState, getSession,
 * executeDelete, determinePersistenceStrategy and validateIdOnAdd that it inherits through
 * CmSbmHdr_Impl.
 */
public abstract class CmSbmHdr_Per extends com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Impl implements com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr, com.norritec.base.support.api.FrameworkBusinessEntity<com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr> {

    /**
     * Records the persistent freshness information of the new instance.
     */
    public CmSbmHdr_Per() {
       // Java runs the field initializers before the constructor body, so the four child HashSets
       // already exist when this call records the freshness information. Every other reference
       // field, id included, is still null at this point.
       storePersistentFreshnessInfo(this);
    }

    // Persistence strategy shared by all CmSbmHdr_Per subclasses.
    private static com.norritec.base.support.api.PersistenceStrategy _persistenceStrategy;

    /**
     * The first call stores the result of determinePersistenceStrategy for whichever instance asks
     * first in the static field, and every instance gets that same object afterwards.
     * setAbstractDTOValues uses this value both for the backend update and for the two
     * shouldSetInternalValuesFromSetDto checks.
     */
    public com.norritec.base.support.api.PersistenceStrategy getPersistenceStrategy() {
        if (_persistenceStrategy == null) {
            _persistenceStrategy = determinePersistenceStrategy(this);
        }
        return _persistenceStrategy;
    }


    // attribute: id
    private com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id id;

    /**
     * Reads id without the verifyFreshState call that every attribute getter below makes. The
     * value is null on a new instance, and also after setAbstractDTOValues receives a null or
     * isNull identifier.
     */
    public com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id getId(){
       return id;
    }

    /**
     * Assigns directly, so no prepare step, backend update or validateIdOnAdd call runs. Setting a
     * non-null, non-isNull id here makes the next setAbstractDTOValues call treat the DTO as a
     * change rather than an add.
     */
    public void setId(com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id newId){
       id = newId;
    }


    // attribute: accountId
    private java.lang.String accountId;

    /**
     * Each attribute getter from here on follows the same pattern: verifyFreshState runs first,
     * then the field is returned. Whatever check that call makes therefore happens on every read.
     * A new instance returns null until a setter or setAbstractDTOValues fills the field.
     */
    @Override
    public java.lang.String getAccountId() {
        verifyFreshState();
        return accountId;
    }

    /**
     * Each plain setter in this class only assigns the field. None of them checks fresh state,
     * captures old values or calls the persistence strategy, which the DTO path through
     * setAbstractDTOValues does. A value stored this way shows up in the next getDTO snapshot.
     */
    public void setAccountId(java.lang.String value) {
        accountId = value;
    }


    // attribute: addRemark
    private java.lang.String addRemark;

    /**
     * Free-text String, stored exactly as supplied; neither this getter nor setAbstractDTOValues
     * trims or checks its length.
     */
    @Override
    public java.lang.String getAddRemark() {
        verifyFreshState();
        return addRemark;
    }

    public void setAddRemark(java.lang.String value) {
        addRemark = value;
    }


    // attribute: batchControl
    private java.lang.String batchControl;

    /**
     * A String like the other batch fields; nothing here ties batchControl, batchID and
     * batchUserID together, so each can be set independently.
     */
    @Override
    public java.lang.String getBatchControl() {
        verifyFreshState();
        return batchControl;
    }

    public void setBatchControl(java.lang.String value) {
        batchControl = value;
    }


    // attribute: batchDttm
    private com.norritec.base.api.datatypes.DateTime batchDttm;

    /**
     * Uses the framework DateTime type, unlike the billing-cycle and bill-period fields, which use
     * Date. Code that compares batchDttm with those fields must allow for the two types.
     */
    @Override
    public com.norritec.base.api.datatypes.DateTime getBatchDttm() {
        verifyFreshState();
        return batchDttm;
    }

    public void setBatchDttm(com.norritec.base.api.datatypes.DateTime value) {
        batchDttm = value;
    }


    // attribute: batchID
    private java.lang.String batchID;

    /**
     * The field name ends in capital ID, and the accessors use that same spelling, so the DTO
     * calls in getDTO and setAbstractDTOValues are setBatchID and getBatchID.
     */
    @Override
    public java.lang.String getBatchID() {
        verifyFreshState();
        return batchID;
    }

    public void setBatchID(java.lang.String value) {
        batchID = value;
    }


    // attribute: batchUserID
    private java.lang.String batchUserID;

    @Override
    public java.lang.String getBatchUserID() {
        verifyFreshState();
        return batchUserID;
    }

    public void setBatchUserID(java.lang.String value) {
        batchUserID = value;
    }


    // attribute: billingDemand
    private com.ibm.icu.math.BigDecimal billingDemand;

    /**
     * Uses ICU4J's com.ibm.icu.math.BigDecimal, not java.math.BigDecimal. A caller holding a
     * java.math value must convert it before calling the setter, and the same applies to
     * billrnddwn, Billrndup, load, mf and the other decimal amounts in this class.
     */
    @Override
    public com.ibm.icu.math.BigDecimal getBillingDemand() {
        verifyFreshState();
        return billingDemand;
    }

    public void setBillingDemand(com.ibm.icu.math.BigDecimal value) {
        billingDemand = value;
    }


    // attribute: billrnddwn
    private com.ibm.icu.math.BigDecimal billrnddwn;

    @Override
    public com.ibm.icu.math.BigDecimal getBillrnddwn() {
        verifyFreshState();
        return billrnddwn;
    }

    public void setBillrnddwn(com.ibm.icu.math.BigDecimal value) {
        billrnddwn = value;
    }


    // attribute: Billrndup
    private com.ibm.icu.math.BigDecimal Billrndup;

    /**
     * The backing field starts with a capital letter while the accessors are getBillrndup and
     * setBillrndup. getDTO and setAbstractDTOValues read and write the capitalised field, so a
     * rename must cover the field, both accessors and both DTO copy lines.
     */
    @Override
    public com.ibm.icu.math.BigDecimal getBillrndup() {
        verifyFreshState();
        return Billrndup;
    }

    public void setBillrndup(com.ibm.icu.math.BigDecimal value) {
        Billrndup = value;
    }


    // attribute: billCycle
    private java.lang.String billCycle;

    @Override
    public java.lang.String getBillCycle() {
        verifyFreshState();
        return billCycle;
    }

    public void setBillCycle(java.lang.String value) {
        billCycle = value;
    }


    // attribute: billCycEndDt
    private com.norritec.base.api.datatypes.Date billCycEndDt;

    /**
     * The end and start dates of the billing cycle are stored separately. Both the setters and the
     * DTO copy accept any pair of values, including null for either one.
     */
    @Override
    public com.norritec.base.api.datatypes.Date getBillCycEndDt() {
        verifyFreshState();
        return billCycEndDt;
    }

    public void setBillCycEndDt(com.norritec.base.api.datatypes.Date value) {
        billCycEndDt = value;
    }


    // attribute: billCycStartDt
    private com.norritec.base.api.datatypes.Date billCycStartDt;

    @Override
    public com.norritec.base.api.datatypes.Date getBillCycStartDt() {
        verifyFreshState();
        return billCycStartDt;
    }

    public void setBillCycStartDt(com.norritec.base.api.datatypes.Date value) {
        billCycStartDt = value;
    }


    // attribute: capinst
    private java.lang.String capinst;

    /**
     * Stored as a String rather than a number, so any numeric meaning has to be parsed by whoever
     * reads it.
     */
    @Override
    public java.lang.String getCapinst() {
        verifyFreshState();
        return capinst;
    }

    public void setCapinst(java.lang.String value) {
        capinst = value;
    }


    // attribute: category
    private java.lang.String category;

    @Override
    public java.lang.String getCategory() {
        verifyFreshState();
        return category;
    }

    public void setCategory(java.lang.String value) {
        category = value;
    }


    // attribute: ccbBillId
    private java.lang.String ccbBillId;

    /**
     * Holds a String identifier. prevCcbBillID further down is a separate String field, and this
     * class never copies one into the other.
     */
    @Override
    public java.lang.String getCcbBillId() {
        verifyFreshState();
        return ccbBillId;
    }

    public void setCcbBillId(java.lang.String value) {
        ccbBillId = value;
    }


    // attribute: division
    private java.lang.String division;

    /**
     * division and divisionCode are two independent String fields; setting one leaves the other
     * unchanged.
     */
    @Override
    public java.lang.String getDivision() {
        verifyFreshState();
        return division;
    }

    public void setDivision(java.lang.String value) {
        division = value;
    }


    // attribute: coc
    private java.lang.String coc;

    @Override
    public java.lang.String getCoc() {
        verifyFreshState();
        return coc;
    }

    public void setCoc(java.lang.String value) {
        coc = value;
    }


    // attribute: comData
    private java.lang.String comData;

    @Override
    public java.lang.String getComData() {
        verifyFreshState();
        return comData;
    }

    public void setComData(java.lang.String value) {
        comData = value;
    }


    // attribute: connType
    private java.lang.String connType;

    @Override
    public java.lang.String getConnType() {
        verifyFreshState();
        return connType;
    }

    public void setConnType(java.lang.String value) {
        connType = value;
    }


    // attribute: constartDT
    private com.norritec.base.api.datatypes.Date constartDT;

    /**
     * Uses Date, the same type as the billing-cycle dates, so it compares with them directly
     * without converting from DateTime.
     */
    @Override
    public com.norritec.base.api.datatypes.Date getConstartDT() {
        verifyFreshState();
        return constartDT;
    }

    public void setConstartDT(com.norritec.base.api.datatypes.Date value) {
        constartDT = value;
    }


    // attribute: divisionCode
    private java.lang.String divisionCode;

    @Override
    public java.lang.String getDivisionCode() {
        verifyFreshState();
        return divisionCode;
    }

    public void setDivisionCode(java.lang.String value) {
        divisionCode = value;
    }


    // attribute: dtCode
    private java.lang.String dtCode;

    @Override
    public java.lang.String getDtCode() {
        verifyFreshState();
        return dtCode;
    }

    public void setDtCode(java.lang.String value) {
        dtCode = value;
    }


    // attribute: du
    private java.math.BigInteger du;

    /**
     * Held as java.math.BigInteger, which is unbounded, unlike the ICU decimal fields. getDu
     * returns null when no value has been assigned.
     */
    @Override
    public java.math.BigInteger getDu() {
        verifyFreshState();
        return du;
    }

    public void setDu(java.math.BigInteger value) {
        du = value;
    }


    // attribute: finalBill
    private java.lang.String finalBill;

    /**
     * finalBill and firstBill are plain Strings, not booleans or a lookup, so this class puts no
     * limit on which values they hold.
     */
    @Override
    public java.lang.String getFinalBill() {
        verifyFreshState();
        return finalBill;
    }

    public void setFinalBill(java.lang.String value) {
        finalBill = value;
    }


    // attribute: firstBill
    private java.lang.String firstBill;

    @Override
    public java.lang.String getFirstBill() {
        verifyFreshState();
        return firstBill;
    }

    public void setFirstBill(java.lang.String value) {
        firstBill = value;
    }


    // attribute: govtFlg
    private java.lang.String govtFlg;

    @Override
    public java.lang.String getGovtFlg() {
        verifyFreshState();
        return govtFlg;
    }

    public void setGovtFlg(java.lang.String value) {
        govtFlg = value;
    }


    // attribute: groupCode
    private java.lang.String groupCode;

    @Override
    public java.lang.String getGroupCode() {
        verifyFreshState();
        return groupCode;
    }

    public void setGroupCode(java.lang.String value) {
        groupCode = value;
    }


    // attribute: importDttm
    private com.norritec.base.api.datatypes.DateTime importDttm;

    /**
     * importDttm, batchDttm, sbmBillDttm and uploadDttm are four separate DateTime fields. This
     * class never derives any of them from the others or sets them automatically.
     */
    @Override
    public com.norritec.base.api.datatypes.DateTime getImportDttm() {
        verifyFreshState();
        return importDttm;
    }

    public void setImportDttm(com.norritec.base.api.datatypes.DateTime value) {
        importDttm = value;
    }


    // attribute: KNUMBERS
    private java.lang.String KNUMBERS;

    /**
     * The field name is all capitals and matches the accessor suffix exactly, so the DTO transfer
     * uses setKNUMBERS and getKNUMBERS.
     */
    @Override
    public java.lang.String getKNUMBERS() {
        verifyFreshState();
        return KNUMBERS;
    }

    public void setKNUMBERS(java.lang.String value) {
        KNUMBERS = value;
    }


    // attribute: load
    private com.ibm.icu.math.BigDecimal load;

    /**
     * The current load is an ICU BigDecimal, and prevLoad is a separate field of the same type.
     * Nothing in this class relates one to the other or to prevLoadDays.
     */
    @Override
    public com.ibm.icu.math.BigDecimal getLoad() {
        verifyFreshState();
        return load;
    }

    public void setLoad(com.ibm.icu.math.BigDecimal value) {
        load = value;
    }


    // attribute: locType
    private java.lang.String locType;

    @Override
    public java.lang.String getLocType() {
        verifyFreshState();
        return locType;
    }

    public void setLocType(java.lang.String value) {
        locType = value;
    }


    // attribute: machineID
    private java.lang.String machineID;

    @Override
    public java.lang.String getMachineID() {
        verifyFreshState();
        return machineID;
    }

    public void setMachineID(java.lang.String value) {
        machineID = value;
    }


    // attribute: mf
    private com.ibm.icu.math.BigDecimal mf;

    /**
     * Stored as an ICU BigDecimal. This class never uses mf in a calculation; it only stores it
     * and copies it to and from the DTO.
     */
    @Override
    public com.ibm.icu.math.BigDecimal getMf() {
        verifyFreshState();
        return mf;
    }

    public void setMf(com.ibm.icu.math.BigDecimal value) {
        mf = value;
    }


    // attribute: mtrVolt
    private java.lang.String mtrVolt;

    @Override
    public java.lang.String getMtrVolt() {
        verifyFreshState();
        return mtrVolt;
    }

    public void setMtrVolt(java.lang.String value) {
        mtrVolt = value;
    }


    // attribute: mtrRentAmt
    private com.ibm.icu.math.BigDecimal mtrRentAmt;

    /**
     * mtrRentAmt and prevMtrRentAmt are both ICU BigDecimal, while prevMtrRentDays is a
     * BigInteger. Arithmetic across them needs a type conversion.
     */
    @Override
    public com.ibm.icu.math.BigDecimal getMtrRentAmt() {
        verifyFreshState();
        return mtrRentAmt;
    }

    public void setMtrRentAmt(com.ibm.icu.math.BigDecimal value) {
        mtrRentAmt = value;
    }


    // attribute: nosPlugPoint
    private java.math.BigInteger nosPlugPoint;

    /**
     * A BigInteger count; a null here means unset, which is different from zero.
     */
    @Override
    public java.math.BigInteger getNosPlugPoint() {
        verifyFreshState();
        return nosPlugPoint;
    }

    public void setNosPlugPoint(java.math.BigInteger value) {
        nosPlugPoint = value;
    }


    // attribute: payMode
    private java.lang.String payMode;

    @Override
    public java.lang.String getPayMode() {
        verifyFreshState();
        return payMode;
    }

    public void setPayMode(java.lang.String value) {
        payMode = value;
    }


    // attribute: poleID
    private java.lang.String poleID;

    @Override
    public java.lang.String getPoleID() {
        verifyFreshState();
        return poleID;
    }

    public void setPoleID(java.lang.String value) {
        poleID = value;
    }


    // attribute: prevCcbBillID
    private java.lang.String prevCcbBillID;

    /**
     * Independent of ccbBillId above; setAbstractDTOValues copies each one from its own DTO
     * getter.
     */
    @Override
    public java.lang.String getPrevCcbBillID() {
        verifyFreshState();
        return prevCcbBillID;
    }

    public void setPrevCcbBillID(java.lang.String value) {
        prevCcbBillID = value;
    }


    // attribute: prevLoad
    private com.ibm.icu.math.BigDecimal prevLoad;

    @Override
    public com.ibm.icu.math.BigDecimal getPrevLoad() {
        verifyFreshState();
        return prevLoad;
    }

    public void setPrevLoad(com.ibm.icu.math.BigDecimal value) {
        prevLoad = value;
    }


    // attribute: prevLoadDays
    private java.math.BigInteger prevLoadDays;

    /**
     * The day counts prevLoadDays, prevMtrRentDays, prevSolDays, prevSolLpd and prevSvcDays all
     * use java.math.BigInteger, while the matching amounts use ICU BigDecimal.
     */
    @Override
    public java.math.BigInteger getPrevLoadDays() {
        verifyFreshState();
        return prevLoadDays;
    }

    public void setPrevLoadDays(java.math.BigInteger value) {
        prevLoadDays = value;
    }


    // attribute: prevMtrRentAmt
    private com.ibm.icu.math.BigDecimal prevMtrRentAmt;

    @Override
    public com.ibm.icu.math.BigDecimal getPrevMtrRentAmt() {
        verifyFreshState();
        return prevMtrRentAmt;
    }

    public void setPrevMtrRentAmt(com.ibm.icu.math.BigDecimal value) {
        prevMtrRentAmt = value;
    }


    // attribute: prevMtrRentDays
    private java.math.BigInteger prevMtrRentDays;

    @Override
    public java.math.BigInteger getPrevMtrRentDays() {
        verifyFreshState();
        return prevMtrRentDays;
    }

    public void setPrevMtrRentDays(java.math.BigInteger value) {
        prevMtrRentDays = value;
    }


    // attribute: prevSolDays
    private java.math.BigInteger prevSolDays;

    @Override
    public java.math.BigInteger getPrevSolDays() {
        verifyFreshState();
        return prevSolDays;
    }

    public void setPrevSolDays(java.math.BigInteger value) {
        prevSolDays = value;
    }


    // attribute: prevSolLpd
    private java.math.BigInteger prevSolLpd;

    @Override
    public java.math.BigInteger getPrevSolLpd() {
        verifyFreshState();
        return prevSolLpd;
    }

    public void setPrevSolLpd(java.math.BigInteger value) {
        prevSolLpd = value;
    }


    // attribute: prevSvcAmt
    private com.ibm.icu.math.BigDecimal prevSvcAmt;

    @Override
    public com.ibm.icu.math.BigDecimal getPrevSvcAmt() {
        verifyFreshState();
        return prevSvcAmt;
    }

    public void setPrevSvcAmt(com.ibm.icu.math.BigDecimal value) {
        prevSvcAmt = value;
    }


    // attribute: prevSvcDays
    private java.math.BigInteger prevSvcDays;

    @Override
    public java.math.BigInteger getPrevSvcDays() {
        verifyFreshState();
        return prevSvcDays;
    }

    public void setPrevSvcDays(java.math.BigInteger value) {
        prevSvcDays = value;
    }


    // attribute: preAdtFlg
    private java.lang.String preAdtFlg;

    /**
     * preAdtFlg and preChkID are plain Strings that this class does not validate.
     */
    @Override
    public java.lang.String getPreAdtFlg() {
        verifyFreshState();
        return preAdtFlg;
    }

    public void setPreAdtFlg(java.lang.String value) {
        preAdtFlg = value;
    }


    // attribute: preChkID
    private java.lang.String preChkID;

    @Override
    public java.lang.String getPreChkID() {
        verifyFreshState();
        return preChkID;
    }

    public void setPreChkID(java.lang.String value) {
        preChkID = value;
    }


    // attribute: recondays
    private java.math.BigInteger recondays;

    /**
     * recondays is a BigInteger, while reconflg below is a String. This class does not enforce any
     * link between them.
     */
    @Override
    public java.math.BigInteger getRecondays() {
        verifyFreshState();
        return recondays;
    }

    public void setRecondays(java.math.BigInteger value) {
        recondays = value;
    }


    // attribute: reconflg
    private java.lang.String reconflg;

    @Override
    public java.lang.String getReconflg() {
        verifyFreshState();
        return reconflg;
    }

    public void setReconflg(java.lang.String value) {
        reconflg = value;
    }


    // attribute: routCd
    private java.lang.String routCd;

    /**
     * The route sequence is kept as a String, so sorting by it is textual. For example, "10" sorts
     * before "9".
     */
    @Override
    public java.lang.String getRoutCd() {
        verifyFreshState();
        return routCd;
    }

    public void setRoutCd(java.lang.String value) {
        routCd = value;
    }


    // attribute: routeSeq
    private java.lang.String routeSeq;

    @Override
    public java.lang.String getRouteSeq() {
        verifyFreshState();
        return routeSeq;
    }

    public void setRouteSeq(java.lang.String value) {
        routeSeq = value;
    }


    // attribute: sbmBillAprAmt
    private com.ibm.icu.math.BigDecimal sbmBillAprAmt;

    /**
     * The approved, current and total amounts are three ICU BigDecimal fields. This class stores
     * each one as given and computes none of them from the others.
     */
    @Override
    public com.ibm.icu.math.BigDecimal getSbmBillAprAmt() {
        verifyFreshState();
        return sbmBillAprAmt;
    }

    public void setSbmBillAprAmt(com.ibm.icu.math.BigDecimal value) {
        sbmBillAprAmt = value;
    }


    // attribute: sbmBillCurrAmt
    private com.ibm.icu.math.BigDecimal sbmBillCurrAmt;

    @Override
    public com.ibm.icu.math.BigDecimal getSbmBillCurrAmt() {
        verifyFreshState();
        return sbmBillCurrAmt;
    }

    public void setSbmBillCurrAmt(com.ibm.icu.math.BigDecimal value) {
        sbmBillCurrAmt = value;
    }


    // attribute: sbmBillDttm
    private com.norritec.base.api.datatypes.DateTime sbmBillDttm;

    @Override
    public com.norritec.base.api.datatypes.DateTime getSbmBillDttm() {
        verifyFreshState();
        return sbmBillDttm;
    }

    public void setSbmBillDttm(com.norritec.base.api.datatypes.DateTime value) {
        sbmBillDttm = value;
    }


    // attribute: sbmBillFrDt
    private com.norritec.base.api.datatypes.Date sbmBillFrDt;

    /**
     * The bill from-date and to-date use Date, and sbmBillDttm uses DateTime. Both setters accept
     * any order of values, including null.
     */
    @Override
    public com.norritec.base.api.datatypes.Date getSbmBillFrDt() {
        verifyFreshState();
        return sbmBillFrDt;
    }

    public void setSbmBillFrDt(com.norritec.base.api.datatypes.Date value) {
        sbmBillFrDt = value;
    }


    // attribute: sbmBillTotAmt
    private com.ibm.icu.math.BigDecimal sbmBillTotAmt;

    @Override
    public com.ibm.icu.math.BigDecimal getSbmBillTotAmt() {
        verifyFreshState();
        return sbmBillTotAmt;
    }

    public void setSbmBillTotAmt(com.ibm.icu.math.BigDecimal value) {
        sbmBillTotAmt = value;
    }


    // attribute: sbmBillToDt
    private com.norritec.base.api.datatypes.Date sbmBillToDt;

    @Override
    public com.norritec.base.api.datatypes.Date getSbmBillToDt() {
        verifyFreshState();
        return sbmBillToDt;
    }

    public void setSbmBillToDt(com.norritec.base.api.datatypes.Date value) {
        sbmBillToDt = value;
    }


    // attribute: sbmUserID
    private java.lang.String sbmUserID;

    @Override
    public java.lang.String getSbmUserID() {
        verifyFreshState();
        return sbmUserID;
    }

    public void setSbmUserID(java.lang.String value) {
        sbmUserID = value;
    }


    // attribute: serviceConnNo
    private java.lang.String serviceConnNo;

    /**
     * The service connection number is held as a String, so leading zeros survive; they would be
     * lost in a numeric type.
     */
    @Override
    public java.lang.String getServiceConnNo() {
        verifyFreshState();
        return serviceConnNo;
    }

    public void setServiceConnNo(java.lang.String value) {
        serviceConnNo = value;
    }


    // attribute: Sdo
    private java.lang.String Sdo;

    /**
     * Like Billrndup, this field name is capitalised while the accessors are getSdo and setSdo,
     * and the DTO transfer in getDTO and setAbstractDTOValues uses the field.
     */
    @Override
    public java.lang.String getSdo() {
        verifyFreshState();
        return Sdo;
    }

    public void setSdo(java.lang.String value) {
        Sdo = value;
    }


    // attribute: seasonalBillCnt
    private java.math.BigInteger seasonalBillCnt;

    /**
     * seasonalBillCnt and sessonalBillMnth are BigIntegers, while seasonalFlg is a String. The
     * accessor names follow each field's spelling exactly.
     */
    @Override
    public java.math.BigInteger getSeasonalBillCnt() {
        verifyFreshState();
        return seasonalBillCnt;
    }

    public void setSeasonalBillCnt(java.math.BigInteger value) {
        seasonalBillCnt = value;
    }


    // attribute: sessonalBillMnth
    private java.math.BigInteger sessonalBillMnth;

    @Override
    public java.math.BigInteger getSessonalBillMnth() {
        verifyFreshState();
        return sessonalBillMnth;
    }

    public void setSessonalBillMnth(java.math.BigInteger value) {
        sessonalBillMnth = value;
    }


    // attribute: seasonalFlg
    private java.lang.String seasonalFlg;

    @Override
    public java.lang.String getSeasonalFlg() {
        verifyFreshState();
        return seasonalFlg;
    }

    public void setSeasonalFlg(java.lang.String value) {
        seasonalFlg = value;
    }


    // attribute: solarlpd
    private com.ibm.icu.math.BigDecimal solarlpd;

    /**
     * solarlpd is an ICU BigDecimal, while solrbte and the two rebate dates that follow use String
     * and Date.
     */
    @Override
    public com.ibm.icu.math.BigDecimal getSolarlpd() {
        verifyFreshState();
        return solarlpd;
    }

    public void setSolarlpd(com.ibm.icu.math.BigDecimal value) {
        solarlpd = value;
    }


    // attribute: solrbte
    private java.lang.String solrbte;

    @Override
    public java.lang.String getSolrbte() {
        verifyFreshState();
        return solrbte;
    }

    public void setSolrbte(java.lang.String value) {
        solrbte = value;
    }


    // attribute: solrRbtEndDt
    private com.norritec.base.api.datatypes.Date solrRbtEndDt;

    /**
     * solrRbtEndDt and solrRbtStrtDt are separate Date fields, and neither setter checks their
     * order.
     */
    @Override
    public com.norritec.base.api.datatypes.Date getSolrRbtEndDt() {
        verifyFreshState();
        return solrRbtEndDt;
    }

    public void setSolrRbtEndDt(com.norritec.base.api.datatypes.Date value) {
        solrRbtEndDt = value;
    }


    // attribute: solrRbtStrtDt
    private com.norritec.base.api.datatypes.Date solrRbtStrtDt;

    @Override
    public com.norritec.base.api.datatypes.Date getSolrRbtStrtDt() {
        verifyFreshState();
        return solrRbtStrtDt;
    }

    public void setSolrRbtStrtDt(com.norritec.base.api.datatypes.Date value) {
        solrRbtStrtDt = value;
    }


    // attribute: srvcrnt
    private java.lang.String srvcrnt;

    /**
     * srvcrnt is a String, while srvcRentAmt below is an ICU BigDecimal. They are stored and
     * copied independently.
     */
    @Override
    public java.lang.String getSrvcrnt() {
        verifyFreshState();
        return srvcrnt;
    }

    public void setSrvcrnt(java.lang.String value) {
        srvcrnt = value;
    }


    // attribute: srvcRentAmt
    private com.ibm.icu.math.BigDecimal srvcRentAmt;

    @Override
    public com.ibm.icu.math.BigDecimal getSrvcRentAmt() {
        verifyFreshState();
        return srvcRentAmt;
    }

    public void setSrvcRentAmt(com.ibm.icu.math.BigDecimal value) {
        srvcRentAmt = value;
    }


    // attribute: statusSbmFlg
    private com.norritec.cm.api.lookup.StatusSbmFlgLookup statusSbmFlg;

    /**
     * Typed as StatusSbmFlgLookup rather than String, so only values of that lookup type can be
     * stored. The other flag fields, such as govtFlg and seasonalFlg, are plain Strings without
     * that restriction.
     */
    @Override
    public com.norritec.cm.api.lookup.StatusSbmFlgLookup getStatusSbmFlg() {
        verifyFreshState();
        return statusSbmFlg;
    }

    public void setStatusSbmFlg(com.norritec.cm.api.lookup.StatusSbmFlgLookup value) {
        statusSbmFlg = value;
    }


    // attribute: subCategoty
    private java.lang.String subCategoty;

    @Override
    public java.lang.String getSubCategoty() {
        verifyFreshState();
        return subCategoty;
    }

    public void setSubCategoty(java.lang.String value) {
        subCategoty = value;
    }


    // attribute: uploadDttm
    private com.norritec.base.api.datatypes.DateTime uploadDttm;

    /**
     * DateTime like importDttm. This class does not fill it in when values arrive through
     * setAbstractDTOValues; it takes whatever the DTO carries.
     */
    @Override
    public com.norritec.base.api.datatypes.DateTime getUploadDttm() {
        verifyFreshState();
        return uploadDttm;
    }

    public void setUploadDttm(com.norritec.base.api.datatypes.DateTime value) {
        uploadDttm = value;
    }


    // attribute: usgType
    private java.lang.String usgType;

    @Override
    public java.lang.String getUsgType() {
        verifyFreshState();
        return usgType;
    }

    public void setUsgType(java.lang.String value) {
        usgType = value;
    }


    // attribute: voltage
    private java.lang.String voltage;

    /**
     * voltage and mtrVolt are separate String fields with no link enforced between them.
     */
    @Override
    public java.lang.String getVoltage() {
        verifyFreshState();
        return voltage;
    }

    public void setVoltage(java.lang.String value) {
        voltage = value;
    }


    // attribute: womnrebt
    private java.lang.String womnrebt;

    @Override
    public java.lang.String getWomnrebt() {
        verifyFreshState();
        return womnrebt;
    }

    public void setWomnrebt(java.lang.String value) {
        womnrebt = value;
    }


    // attribute: ccbBillCurrentAmount
    private com.norritec.base.api.datatypes.Money ccbBillCurrentAmount;

    /**
     * Uses the framework Money type, not the ICU BigDecimal used by sbmBillCurrAmt and
     * sbmBillTotAmt. Comparing the two sets of amounts requires converting between those types.
     */
    @Override
    public com.norritec.base.api.datatypes.Money getCcbBillCurrentAmount() {
        verifyFreshState();
        return ccbBillCurrentAmount;
    }

    public void setCcbBillCurrentAmount(com.norritec.base.api.datatypes.Money value) {
        ccbBillCurrentAmount = value;
    }


    // attribute: ccbBillTotalAmount
    private com.norritec.base.api.datatypes.Money ccbBillTotalAmount;

    @Override
    public com.norritec.base.api.datatypes.Money getCcbBillTotalAmount() {
        verifyFreshState();
        return ccbBillTotalAmount;
    }

    public void setCcbBillTotalAmount(com.norritec.base.api.datatypes.Money value) {
        ccbBillTotalAmount = value;
    }


    // attribute: billDifferenceInCurrentAmount
    private com.norritec.base.api.datatypes.Money billDifferenceInCurrentAmount;

    /**
     * This field is not derived from ccbBillCurrentAmount and sbmBillCurrAmt anywhere in this
     * class. It holds whatever the last setter call or DTO supplied, so it can disagree with those
     * two amounts.
     */
    @Override
    public com.norritec.base.api.datatypes.Money getBillDifferenceInCurrentAmount() {
        verifyFreshState();
        return billDifferenceInCurrentAmount;
    }

    public void setBillDifferenceInCurrentAmount(com.norritec.base.api.datatypes.Money value) {
        billDifferenceInCurrentAmount = value;
    }


    // attribute: billDifferenceInTotalAmount
    private com.norritec.base.api.datatypes.Money billDifferenceInTotalAmount;

    @Override
    public com.norritec.base.api.datatypes.Money getBillDifferenceInTotalAmount() {
        verifyFreshState();
        return billDifferenceInTotalAmount;
    }

    public void setBillDifferenceInTotalAmount(com.norritec.base.api.datatypes.Money value) {
        billDifferenceInTotalAmount = value;
    }



      /**
       * Sets the values of this entity from the given DTO.
       *
       * @param dto
       *      DTO specific to a Business Entity.
       */
      public void setDTO(DataTransferObject<com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr> dto) {
            // Delegates entirely to the inherited setDTOEtc. This method assigns no field and does
            // not call verifyFreshState itself.
            setDTOEtc(dto);
      }

    /**
     * Method returns DTO of type com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_DTO
     */
    public com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_DTO getDTO() {
       // Checks fresh state once, then reads the fields directly instead of through the getters,
       // so the check is not repeated for each attribute. The four child sets are not part of the
       // DTO. setAbstractDTOValues calls this method to take its pre-change snapshot.
       verifyFreshState();
       // A new DTO object is created on every call, so two snapshots are never the same object.
       com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_DTO dto = new com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_DTO();
       // id is passed as stored, so a new entity produces a DTO whose getId returns null.
       dto.setId(id);
       dto.setAccountId(accountId);
       dto.setAddRemark(addRemark);
       dto.setBatchControl(batchControl);
       dto.setBatchDttm(batchDttm);
       dto.setBatchID(batchID);
       dto.setBatchUserID(batchUserID);
       dto.setBillingDemand(billingDemand);
       dto.setBillrnddwn(billrnddwn);
       // Reads the capitalised Billrndup field, which the setBillrndup accessor writes.
       dto.setBillrndup(Billrndup);
       dto.setBillCycle(billCycle);
       dto.setBillCycEndDt(billCycEndDt);
       dto.setBillCycStartDt(billCycStartDt);
       dto.setCapinst(capinst);
       dto.setCategory(category);
       dto.setCcbBillId(ccbBillId);
       dto.setDivision(division);
       dto.setCoc(coc);
       dto.setComData(comData);
       dto.setConnType(connType);
       dto.setConstartDT(constartDT);
       dto.setDivisionCode(divisionCode);
       dto.setDtCode(dtCode);
       dto.setDu(du);
       dto.setFinalBill(finalBill);
       dto.setFirstBill(firstBill);
       dto.setGovtFlg(govtFlg);
       dto.setGroupCode(groupCode);
       dto.setImportDttm(importDttm);
       dto.setKNUMBERS(KNUMBERS);
       dto.setLoad(load);
       dto.setLocType(locType);
       dto.setMachineID(machineID);
       dto.setMf(mf);
       dto.setMtrVolt(mtrVolt);
       dto.setMtrRentAmt(mtrRentAmt);
       dto.setNosPlugPoint(nosPlugPoint);
       dto.setPayMode(payMode);
       dto.setPoleID(poleID);
       dto.setPrevCcbBillID(prevCcbBillID);
       dto.setPrevLoad(prevLoad);
       dto.setPrevLoadDays(prevLoadDays);
       dto.setPrevMtrRentAmt(prevMtrRentAmt);
       dto.setPrevMtrRentDays(prevMtrRentDays);
       dto.setPrevSolDays(prevSolDays);
       dto.setPrevSolLpd(prevSolLpd);
       dto.setPrevSvcAmt(prevSvcAmt);
       dto.setPrevSvcDays(prevSvcDays);
       dto.setPreAdtFlg(preAdtFlg);
       dto.setPreChkID(preChkID);
       dto.setRecondays(recondays);
       dto.setReconflg(reconflg);
       dto.setRoutCd(routCd);
       dto.setRouteSeq(routeSeq);
       dto.setSbmBillAprAmt(sbmBillAprAmt);
       dto.setSbmBillCurrAmt(sbmBillCurrAmt);
       dto.setSbmBillDttm(sbmBillDttm);
       dto.setSbmBillFrDt(sbmBillFrDt);
       dto.setSbmBillTotAmt(sbmBillTotAmt);
       dto.setSbmBillToDt(sbmBillToDt);
       dto.setSbmUserID(sbmUserID);
       dto.setServiceConnNo(serviceConnNo);
       // Reads the capitalised Sdo field.
       dto.setSdo(Sdo);
       dto.setSeasonalBillCnt(seasonalBillCnt);
       dto.setSessonalBillMnth(sessonalBillMnth);
       dto.setSeasonalFlg(seasonalFlg);
       dto.setSolarlpd(solarlpd);
       dto.setSolrbte(solrbte);
       dto.setSolrRbtEndDt(solrRbtEndDt);
       dto.setSolrRbtStrtDt(solrRbtStrtDt);
       dto.setSrvcrnt(srvcrnt);
       dto.setSrvcRentAmt(srvcRentAmt);
       // Passes the lookup value as is, with no conversion to a String code.
       dto.setStatusSbmFlg(statusSbmFlg);
       dto.setSubCategoty(subCategoty);
       dto.setUploadDttm(uploadDttm);
       dto.setUsgType(usgType);
       dto.setVoltage(voltage);
       dto.setWomnrebt(womnrebt);
       dto.setCcbBillCurrentAmount(ccbBillCurrentAmount);
       dto.setCcbBillTotalAmount(ccbBillTotalAmount);
       dto.setBillDifferenceInCurrentAmount(billDifferenceInCurrentAmount);
       dto.setBillDifferenceInTotalAmount(billDifferenceInTotalAmount);
       return dto;
    }

    /**
     * This constant name is passed to validateIdOnAdd when setAbstractDTOValues checks the ID of a
     * record being added.
     */
    public String entityName() {
        return "cmSbmHdr";
    }




    // association: cmSbmPayDtls

    private java.util.Set<com.norritec.cm.domain.sbm.upload.maintObj.CmSbmPayDtl> cmSbmPayDtls = new HashSet();

    // holds the wrapper entity list for cmSbmPayDtls
    private com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdrCmSbmPayDtls cmSbmPayDtlsList;

    /**
     * Method returns entity list type com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdrCmSbmPayDtls
     */
    @Override
    public com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdrCmSbmPayDtls getCmSbmPayDtls() {
        // On first access the wrapper is built and bound to this entity and the current
        // cmSbmPayDtls set. Later calls return the same wrapper, which stays tied to that set
        // until setRawCmSbmPayDtls passes a replacement through updateRawList.
        verifyFreshState();

        if (cmSbmPayDtlsList == null) {
            cmSbmPayDtlsList = new com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdrCmSbmPayDtls_Gen(this, cmSbmPayDtls);
        }
        return cmSbmPayDtlsList;
    }

    // method for direct access to set
    public java.util.Set<com.norritec.cm.domain.sbm.upload.maintObj.CmSbmPayDtl> getRawCmSbmPayDtls() {
        // Returns the set object this entity holds, the same one given to the wrapper's
        // constructor, without a fresh-state check.
        return cmSbmPayDtls;
    }

    // method for direct access to set
    public void setRawCmSbmPayDtls(java.util.Set<com.norritec.cm.domain.sbm.upload.maintObj.CmSbmPayDtl> newSet) {
        // The field is replaced first, so both the updateRawList call below and any wrapper
        // created later receive the new set.
        this.cmSbmPayDtls = newSet;
        // If no wrapper exists yet, nothing more is needed, because getCmSbmPayDtls will build one
        // from the current field. The cast to EntityList throws ClassCastException if the wrapper
        // is not of that type.
        if (cmSbmPayDtlsList != null) {
            ((com.norritec.base.support.api.EntityList)cmSbmPayDtlsList).updateRawList(cmSbmPayDtls);
        }
    }

    // association: cmSbmMtrHdrs

    private java.util.Set<com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr> cmSbmMtrHdrs = new HashSet();

    // holds the wrapper entity list for cmSbmMtrHdrs
    private com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdrCmSbmMtrHdrs cmSbmMtrHdrsList;

    /**
     * Method returns entity list type com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdrCmSbmMtrHdrs
     */
    @Override
    public com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdrCmSbmMtrHdrs getCmSbmMtrHdrs() {
        // Same lazy pattern as getCmSbmPayDtls: the wrapper is built once from cmSbmMtrHdrs and
        // then reused.
        verifyFreshState();

        if (cmSbmMtrHdrsList == null) {
            cmSbmMtrHdrsList = new com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdrCmSbmMtrHdrs_Gen(this, cmSbmMtrHdrs);
        }
        return cmSbmMtrHdrsList;
    }

    // method for direct access to set
    public java.util.Set<com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr> getRawCmSbmMtrHdrs() {
        // Returns the live set held by this entity, with no fresh-state check.
        return cmSbmMtrHdrs;
    }

    // method for direct access to set
    public void setRawCmSbmMtrHdrs(java.util.Set<com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr> newSet) {
        // The field is assigned before any existing wrapper is told about the replacement through
        // updateRawList.
        this.cmSbmMtrHdrs = newSet;
        if (cmSbmMtrHdrsList != null) {
            ((com.norritec.base.support.api.EntityList)cmSbmMtrHdrsList).updateRawList(cmSbmMtrHdrs);
        }
    }

    // association: cmSbmMtrDtls

    private java.util.Set<com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrDtl> cmSbmMtrDtls = new HashSet();

    // holds the wrapper entity list for cmSbmMtrDtls
    private com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdrCmSbmMtrDtls cmSbmMtrDtlsList;

    /**
     * Method returns entity list type com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdrCmSbmMtrDtls
     */
    @Override
    public com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdrCmSbmMtrDtls getCmSbmMtrDtls() {
        // Builds the wrapper for cmSbmMtrDtls on first call and returns the cached one afterwards.
        verifyFreshState();

        if (cmSbmMtrDtlsList == null) {
            cmSbmMtrDtlsList = new com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdrCmSbmMtrDtls_Gen(this, cmSbmMtrDtls);
        }
        return cmSbmMtrDtlsList;
    }

    // method for direct access to set
    public java.util.Set<com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrDtl> getRawCmSbmMtrDtls() {
        // Returns the held set directly.
        return cmSbmMtrDtls;
    }

    // method for direct access to set
    public void setRawCmSbmMtrDtls(java.util.Set<com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrDtl> newSet) {
        // Replaces the set, and updates the wrapper only if one has already been created.
        this.cmSbmMtrDtls = newSet;
        if (cmSbmMtrDtlsList != null) {
            ((com.norritec.base.support.api.EntityList)cmSbmMtrDtlsList).updateRawList(cmSbmMtrDtls);
        }
    }

    // association: cmSbmBillDtls

    private java.util.Set<com.norritec.cm.domain.sbm.upload.maintObj.CmSbmBillDtl> cmSbmBillDtls = new HashSet();

    // holds the wrapper entity list for cmSbmBillDtls
    private com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdrCmSbmBillDtls cmSbmBillDtlsList;

    /**
     * Method returns entity list type com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdrCmSbmBillDtls
     */
    @Override
    public com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdrCmSbmBillDtls getCmSbmBillDtls() {
        // Builds the wrapper for cmSbmBillDtls on first call and reuses it afterwards.
        verifyFreshState();

        if (cmSbmBillDtlsList == null) {
            cmSbmBillDtlsList = new com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdrCmSbmBillDtls_Gen(this, cmSbmBillDtls);
        }
        return cmSbmBillDtlsList;
    }

    // method for direct access to set
    public java.util.Set<com.norritec.cm.domain.sbm.upload.maintObj.CmSbmBillDtl> getRawCmSbmBillDtls() {
        // Returns the held set directly, with no fresh-state check.
        return cmSbmBillDtls;
    }

    // method for direct access to set
    public void setRawCmSbmBillDtls(java.util.Set<com.norritec.cm.domain.sbm.upload.maintObj.CmSbmBillDtl> newSet) {
        // The field is set before the wrapper update, for the same reason as setRawCmSbmPayDtls.
        this.cmSbmBillDtls = newSet;
        if (cmSbmBillDtlsList != null) {
            ((com.norritec.base.support.api.EntityList)cmSbmBillDtlsList).updateRawList(cmSbmBillDtls);
        }
    }

    /**
     * Delegates to the inherited executeDelete; this method itself does nothing to the four child
     * sets.
     */
    public void delete(){
       executeDelete();
    }

    /**
     * Applies an incoming DTO to this entity and returns the previous values, or null. The order
     * of steps matters: the old snapshot is taken first, then the prepare step, then the backend
     * update, then the ID check and field copy. That way the snapshot reflects the state before
     * any of those steps.
     */
    public DataTransferObject<CmSbmHdr> setAbstractDTOValues(DataTransferObject<CmSbmHdr> newDto) {
       // The cast throws ClassCastException if the caller passes any DataTransferObject other than
       // a CmSbmHdr_DTO.
       com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_DTO dto = (com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_DTO) newDto;
       // Add versus change is decided from this entity's current id, not from the DTO: null or
       // isNull means add. For example, a new instance has id null, so beingAdded is true even
       // when the DTO already carries an ID.
       boolean beingAdded = (id == null || id.isNull());

       verifyFreshState();

       // When change handling is enabled, capture the old values before the new ones are set.
       com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_DTO oldDTO = null;
       // The cast throws ClassCastException if getSession returns anything other than a
       // FrameworkSession.
       FrameworkSession frameworkSession = (FrameworkSession) getSession();

       // For an add there are no old values to capture, so oldDTO stays null. It also stays null
       // on a change when change handling is disabled.
       if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
           // change handling is active so capture old values
           oldDTO = getDTO();
       }

       // At this point no field has changed yet, so the prepare step receives this entity with its
       // old values alongside the incoming DTO.
       performPrepareAddOrChange(beingAdded, this, newDto);

       // Update the persistent backend.
       PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
       // The strategy gets the DTO before any field here is overwritten. Whether the fields are
       // copied afterwards depends on shouldSetInternalValuesFromSetDto below.
       persistenceStrategy.updatePersistentBackendForChange(dto);

       // Checked again because the prepare step and the backend update ran since the first check.
       verifyFreshState();

       // Read once and then used for both validation and assignment.
       CmSbmHdr_Id proposedId = dto.getId();

       // CmSbmHdr - validate the proposed ID when adding.
       if (beingAdded &&
           persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
           // A null proposed ID is replaced with CmSbmHdr_Id.NULL, so validateIdOnAdd always
           // receives an object. For example, adding with a DTO whose getId returns null validates
           // CmSbmHdr_Id.NULL under the name "cmSbmHdr".
           validateIdOnAdd(entityName(), proposedId == null ? CmSbmHdr_Id.NULL : proposedId);
       }
       // When the strategy returns false, every field keeps its old value and only the backend
       // update above has happened. The method still returns oldDTO either way.
       if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
           // An empty ID is normalised to null. After an add with a null or isNull ID, the next
           // call therefore still sees beingAdded as true.
           this.id = proposedId == null || proposedId.isNull() ? null : proposedId;
           // Every attribute is copied from the DTO, nulls included, so a field left unset in the
           // DTO clears the stored value. The four child sets are not touched.
           accountId = dto.getAccountId();
           addRemark = dto.getAddRemark();
           batchControl = dto.getBatchControl();
           batchDttm = dto.getBatchDttm();
           batchID = dto.getBatchID();
           batchUserID = dto.getBatchUserID();
           billingDemand = dto.getBillingDemand();
           billrnddwn = dto.getBillrnddwn();
           Billrndup = dto.getBillrndup();
           billCycle = dto.getBillCycle();
           billCycEndDt = dto.getBillCycEndDt();
           billCycStartDt = dto.getBillCycStartDt();
           capinst = dto.getCapinst();
           category = dto.getCategory();
           ccbBillId = dto.getCcbBillId();
           division = dto.getDivision();
           coc = dto.getCoc();
           comData = dto.getComData();
           connType = dto.getConnType();
           constartDT = dto.getConstartDT();
           divisionCode = dto.getDivisionCode();
           dtCode = dto.getDtCode();
           du = dto.getDu();
           finalBill = dto.getFinalBill();
           firstBill = dto.getFirstBill();
           govtFlg = dto.getGovtFlg();
           groupCode = dto.getGroupCode();
           importDttm = dto.getImportDttm();
           KNUMBERS = dto.getKNUMBERS();
           load = dto.getLoad();
           locType = dto.getLocType();
           machineID = dto.getMachineID();
           mf = dto.getMf();
           mtrVolt = dto.getMtrVolt();
           mtrRentAmt = dto.getMtrRentAmt();
           nosPlugPoint = dto.getNosPlugPoint();
           payMode = dto.getPayMode();
           poleID = dto.getPoleID();
           prevCcbBillID = dto.getPrevCcbBillID();
           prevLoad = dto.getPrevLoad();
           prevLoadDays = dto.getPrevLoadDays();
           prevMtrRentAmt = dto.getPrevMtrRentAmt();
           prevMtrRentDays = dto.getPrevMtrRentDays();
           prevSolDays = dto.getPrevSolDays();
           prevSolLpd = dto.getPrevSolLpd();
           prevSvcAmt = dto.getPrevSvcAmt();
           prevSvcDays = dto.getPrevSvcDays();
           preAdtFlg = dto.getPreAdtFlg();
           preChkID = dto.getPreChkID();
           recondays = dto.getRecondays();
           reconflg = dto.getReconflg();
           routCd = dto.getRoutCd();
           routeSeq = dto.getRouteSeq();
           sbmBillAprAmt = dto.getSbmBillAprAmt();
           sbmBillCurrAmt = dto.getSbmBillCurrAmt();
           sbmBillDttm = dto.getSbmBillDttm();
           sbmBillFrDt = dto.getSbmBillFrDt();
           sbmBillTotAmt = dto.getSbmBillTotAmt();
           sbmBillToDt = dto.getSbmBillToDt();
           sbmUserID = dto.getSbmUserID();
           serviceConnNo = dto.getServiceConnNo();
           Sdo = dto.getSdo();
           seasonalBillCnt = dto.getSeasonalBillCnt();
           sessonalBillMnth = dto.getSessonalBillMnth();
           seasonalFlg = dto.getSeasonalFlg();
           solarlpd = dto.getSolarlpd();
           solrbte = dto.getSolrbte();
           solrRbtEndDt = dto.getSolrRbtEndDt();
           solrRbtStrtDt = dto.getSolrRbtStrtDt();
           srvcrnt = dto.getSrvcrnt();
           srvcRentAmt = dto.getSrvcRentAmt();
           statusSbmFlg = dto.getStatusSbmFlg();
           subCategoty = dto.getSubCategoty();
           uploadDttm = dto.getUploadDttm();
           usgType = dto.getUsgType();
           voltage = dto.getVoltage();
           womnrebt = dto.getWomnrebt();
           ccbBillCurrentAmount = dto.getCcbBillCurrentAmount();
           ccbBillTotalAmount = dto.getCcbBillTotalAmount();
           billDifferenceInCurrentAmount = dto.getBillDifferenceInCurrentAmount();
           billDifferenceInTotalAmount = dto.getBillDifferenceInTotalAmount();

       }

       // Null when adding or when change handling is disabled; otherwise the getDTO snapshot taken
       // before the prepare step ran.
       return oldDTO;
    }


}
