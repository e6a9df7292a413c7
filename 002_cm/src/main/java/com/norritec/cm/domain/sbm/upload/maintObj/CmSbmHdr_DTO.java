package com.norritec.cm.domain.sbm.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.StatusSbmFlgLookup;

import java.math.BigInteger;

/**
 * Carries the field values of one CmSbmHdr entity, so one can be built with newEntity() or filled
 * from one. Every string, number and Money field starts non-null. Only the dates and date-times
 * start null. Fields whose declaration has a length comment go through modifyVarCharString in
 * their setter with that same length. All other setters store the value as given.
 */
public class CmSbmHdr_DTO extends AbstractDataTransferObject<CmSbmHdr> {

    /**
     * Plain String with no length comment, so setAccountId stores the value without going through
     * modifyVarCharString.
     */
    private String accountId;

    private java.lang.String addRemark; //length 100

    private java.lang.String batchControl;

    private com.norritec.base.api.datatypes.DateTime batchDttm;

    private java.lang.String batchID;

    private java.lang.String batchUserID; //length 20

    /**
     * This is com.ibm.icu.math.BigDecimal, the type imported at the top of the file, not
     * java.math.BigDecimal. A java.math value has to be converted before it can be passed to any
     * of these setters.
     */
    private com.ibm.icu.math.BigDecimal billingDemand;

    private com.ibm.icu.math.BigDecimal billrnddwn;

    /**
     * The field name starts with a capital B, but its getter and setter expose it as billrndup.
     * Searches by property name have to use that lower-case spelling.
     */
    private com.ibm.icu.math.BigDecimal Billrndup;

    private java.lang.String billCycle;

    private com.norritec.base.api.datatypes.Date billCycEndDt;

    private com.norritec.base.api.datatypes.Date billCycStartDt;

    private java.lang.String capinst;

    private java.lang.String category; //length 10

    private java.lang.String ccbBillId;

    private java.lang.String division;

    private java.lang.String coc;

    private java.lang.String comData;

    private java.lang.String connType; //length 5

    private Date constartDT;

    private java.lang.String divisionCode; //length 8

    private java.lang.String dtCode; //length 24

    /**
     * java.math.BigInteger. Like the other BigInteger fields, it can hold whole numbers only.
     */
    private BigInteger du;

    private java.lang.String finalBill;

    private java.lang.String firstBill;

    private java.lang.String govtFlg; //length 10

    private java.lang.String groupCode;

    private com.norritec.base.api.datatypes.DateTime importDttm;

    private java.lang.String KNUMBERS; //length 20

    private com.ibm.icu.math.BigDecimal load;

    private java.lang.String locType;

    private java.lang.String machineID; //length 9

    private com.ibm.icu.math.BigDecimal mf;

    private java.lang.String mtrVolt; //length 5

    private com.ibm.icu.math.BigDecimal mtrRentAmt;

    private BigInteger nosPlugPoint;

    private java.lang.String payMode;

    private java.lang.String poleID; //length 15

    private java.lang.String prevCcbBillID;

    private com.ibm.icu.math.BigDecimal prevLoad;

    private BigInteger prevLoadDays;

    private com.ibm.icu.math.BigDecimal prevMtrRentAmt;

    private BigInteger prevMtrRentDays;

    private BigInteger prevSolDays;

    /**
     * Whole numbers only, unlike solarlpd, which is a BigDecimal. A fractional value cannot be
     * stored here without converting it first.
     */
    private BigInteger prevSolLpd;

    private com.ibm.icu.math.BigDecimal prevSvcAmt;

    private BigInteger prevSvcDays;

    private java.lang.String preAdtFlg; //length 10

    private java.lang.String preChkID;

    private BigInteger recondays;

    private java.lang.String reconflg;

    private java.lang.String routCd; //length 8

    private java.lang.String routeSeq; //length 10

    private com.ibm.icu.math.BigDecimal sbmBillAprAmt;

    private com.ibm.icu.math.BigDecimal sbmBillCurrAmt;

    private com.norritec.base.api.datatypes.DateTime sbmBillDttm;

    private com.norritec.base.api.datatypes.Date sbmBillFrDt;

    private com.ibm.icu.math.BigDecimal sbmBillTotAmt;

    private com.norritec.base.api.datatypes.Date sbmBillToDt;

    private java.lang.String sbmUserID; //length 16

    private java.lang.String serviceConnNo; //length 15

    private java.lang.String Sdo; //length 16

    private BigInteger seasonalBillCnt;

    private BigInteger sessonalBillMnth;

    private java.lang.String seasonalFlg;

    private com.ibm.icu.math.BigDecimal solarlpd;

    private java.lang.String solrbte;

    private com.norritec.base.api.datatypes.Date solrRbtEndDt;

    private com.norritec.base.api.datatypes.Date solrRbtStrtDt;

    private java.lang.String srvcrnt;

    private com.ibm.icu.math.BigDecimal srvcRentAmt;

    /**
     * Never null after construction, because the constructor builds an instance through
     * LookupHelper. setStatusSbmFlg can still replace it with null.
     */
    private com.norritec.cm.api.lookup.StatusSbmFlgLookup statusSbmFlg;

    private java.lang.String subCategoty; //length 10

    private com.norritec.base.api.datatypes.DateTime uploadDttm;

    private java.lang.String usgType;

    private java.lang.String voltage; //length 5

    private java.lang.String womnrebt;

    /**
     * The four Money fields start at Money.ZERO, so they can be read before any setter runs
     * without a null check.
     */
    private Money ccbBillCurrentAmount;

    private Money ccbBillTotalAmount;

    private Money billDifferenceInCurrentAmount;

    private Money billDifferenceInTotalAmount;

    /**
     * Defaults are non-null for every field except the Date and DateTime ones. A DTO that is never
     * fully populated still returns "" for strings and ZERO for numbers and Money.
     */
    public CmSbmHdr_DTO() {
        this.accountId = "";
        this.addRemark = "";
        this.batchControl = "";
        // Date and DateTime fields default to null, not to a sentinel date. Callers must
        // null-check them before comparing or doing arithmetic.
        this.batchDttm = null;
        this.batchID = "";
        this.batchUserID = "";
        // BigDecimal.ZERO here resolves to the ICU constant, because of the import at the top of
        // the file.
        this.billingDemand = BigDecimal.ZERO;
        this.billrnddwn = BigDecimal.ZERO;
        this.Billrndup = BigDecimal.ZERO;
        this.billCycle = "";
        this.billCycEndDt = null;
        this.billCycStartDt = null;
        this.capinst = "";
        this.category = "";
        this.ccbBillId = "";
        this.division = "";
        this.coc = "";
        this.comData = "";
        this.connType = "";
        this.constartDT = null;
        this.divisionCode = "";
        this.dtCode = "";
        // BigInteger.ZERO comes from java.math. It is shared and immutable, so every default
        // BigInteger field points at the same constant.
        this.du = BigInteger.ZERO;
        this.finalBill = "";
        this.firstBill = "";
        this.govtFlg = "";
        this.groupCode = "";
        this.importDttm = null;
        this.KNUMBERS = "";
        this.load = BigDecimal.ZERO;
        this.locType = "";
        this.machineID = "";
        this.mf = BigDecimal.ZERO;
        this.mtrVolt = "";
        this.mtrRentAmt = BigDecimal.ZERO;
        this.nosPlugPoint = BigInteger.ZERO;
        this.payMode = "";
        this.poleID = "";
        this.prevCcbBillID = "";
        this.prevLoad = BigDecimal.ZERO;
        this.prevLoadDays = BigInteger.ZERO;
        this.prevMtrRentAmt = BigDecimal.ZERO;
        this.prevMtrRentDays = BigInteger.ZERO;
        this.prevSolDays = BigInteger.ZERO;
        this.prevSolLpd = BigInteger.ZERO;
        this.prevSvcAmt = BigDecimal.ZERO;
        this.prevSvcDays = BigInteger.ZERO;
        this.preAdtFlg = "";
        this.preChkID = "";
        this.recondays = BigInteger.ZERO;
        this.reconflg = "";
        this.routCd = "";
        this.routeSeq = "";
        this.sbmBillAprAmt = BigDecimal.ZERO;
        this.sbmBillCurrAmt = BigDecimal.ZERO;
        this.sbmBillDttm = null;
        this.sbmBillFrDt = null;
        this.sbmBillTotAmt = BigDecimal.ZERO;
        this.sbmBillToDt = null;
        this.sbmUserID = "";
        this.serviceConnNo = "";
        this.Sdo = "";
        this.seasonalBillCnt = BigInteger.ZERO;
        this.sessonalBillMnth = BigInteger.ZERO;
        this.seasonalFlg = "";
        this.solarlpd = BigDecimal.ZERO;
        this.solrbte = "";
        this.solrRbtEndDt = null;
        this.solrRbtStrtDt = null;
        this.srvcrnt = "";
        this.srvcRentAmt = BigDecimal.ZERO;
        // The status is built from the lookup class with an empty value rather than left null.
        // Code can therefore call methods on getStatusSbmFlg() right after construction.
        this.statusSbmFlg = (StatusSbmFlgLookup) LookupHelper.getLookupInstance(StatusSbmFlgLookup.class, "");
        this.subCategoty = "";
        this.uploadDttm = null;
        this.usgType = "";
        this.voltage = "";
        this.womnrebt = "";
        // Money.ZERO carries no currency set here. A currency-specific Money can only come in
        // through the setters.
        this.ccbBillCurrentAmount = Money.ZERO;
        this.ccbBillTotalAmount = Money.ZERO;
        this.billDifferenceInCurrentAmount = Money.ZERO;
        this.billDifferenceInTotalAmount = Money.ZERO;
    }

    /**
     * Returns the entity name associated with this business object.
     */
    public String entityName() {
        // A fixed literal, not derived from the class name, so renaming this class does not change
        // the returned entity name.
        return "cmSbmHdr";
    }

    /**
     * Returns the entity ID representing the primary key of the entity associated with this business object.
     */
    @Override
    public CmSbmHdr_Id getId() {
        // Narrows the id held by the base class to CmSbmHdr_Id. A null id passes through the cast
        // as null. An id of any other type throws ClassCastException here.
        return (CmSbmHdr_Id) getAbstractId();
    }

    /**
     * Returns the value associated with the property accountId.
     */
    public String getAccountId() {
        return this.accountId;
    }

    /**
     * Sets the value to be associated with the property accountId.
     */
    public void setAccountId(String value) {
        // Stored as given, including null or an empty string. There is no length handling.
        this.accountId = value;
    }

    /**
     * Returns the value associated with the property addRemark.
     */
    public java.lang.String getAddRemark() {
        return this.addRemark;
    }

    /**
     * Sets the value to be associated with the property addRemark.
     */
    public void setAddRemark(java.lang.String value) {
        // Length 100, matching the field comment. The literal "addRemark" passed here repeats the
        // property name as spelled.
        this.addRemark = modifyVarCharString("addRemark", value, 100);
    }

    /**
     * Returns the value associated with the property batchControl.
     */
    public java.lang.String getBatchControl() {
        return this.batchControl;
    }

    /**
     * Sets the value to be associated with the property batchControl.
     */
    public void setBatchControl(java.lang.String value) {
        // No modifyVarCharString call, so the value is stored unchanged whatever its length.
        this.batchControl = value;
    }

    /**
     * Returns the value associated with the property batchDttm.
     */
    public com.norritec.base.api.datatypes.DateTime getBatchDttm() {
        return this.batchDttm;
    }

    /**
     * Sets the value to be associated with the property batchDttm.
     */
    public void setBatchDttm(com.norritec.base.api.datatypes.DateTime value) {
        this.batchDttm = value;
    }

    /**
     * Returns the value associated with the property batchID.
     */
    public java.lang.String getBatchID() {
        return this.batchID;
    }

    /**
     * Sets the value to be associated with the property batchID.
     */
    public void setBatchID(java.lang.String value) {
        this.batchID = value;
    }

    /**
     * Returns the value associated with the property batchUserID.
     */
    public java.lang.String getBatchUserID() {
        return this.batchUserID;
    }

    /**
     * Sets the value to be associated with the property batchUserID.
     */
    public void setBatchUserID(java.lang.String value) {
        // Length 20, matching the field comment on batchUserID.
        this.batchUserID = modifyVarCharString("batchUserID", value, 20);
    }

    /**
     * Returns the value associated with the property billingDemand.
     */
    public com.ibm.icu.math.BigDecimal getBillingDemand() {
        return this.billingDemand;
    }

    /**
     * Sets the value to be associated with the property billingDemand.
     */
    public void setBillingDemand(com.ibm.icu.math.BigDecimal value) {
        this.billingDemand = value;
    }

    /**
     * Returns the value associated with the property billrnddwn.
     */
    public com.ibm.icu.math.BigDecimal getBillrnddwn() {
        return this.billrnddwn;
    }

    /**
     * Sets the value to be associated with the property billrnddwn.
     */
    public void setBillrnddwn(com.ibm.icu.math.BigDecimal value) {
        this.billrnddwn = value;
    }

    /**
     * Returns the value associated with the property billrndup.
     */
    public com.ibm.icu.math.BigDecimal getBillrndup() {
        return this.Billrndup;
    }

    /**
     * Sets the value to be associated with the property billrndup.
     */
    public void setBillrndup(com.ibm.icu.math.BigDecimal value) {
        // Writes the capital-B field Billrndup, the one getBillrndup reads.
        this.Billrndup = value;
    }

    /**
     * Returns the value associated with the property billCycle.
     */
    public java.lang.String getBillCycle() {
        return this.billCycle;
    }

    /**
     * Sets the value to be associated with the property billCycle.
     */
    public void setBillCycle(java.lang.String value) {
        this.billCycle = value;
    }

    /**
     * Returns the value associated with the property billCycEndDt.
     */
    public com.norritec.base.api.datatypes.Date getBillCycEndDt() {
        return this.billCycEndDt;
    }

    /**
     * Sets the value to be associated with the property billCycEndDt.
     */
    public void setBillCycEndDt(com.norritec.base.api.datatypes.Date value) {
        this.billCycEndDt = value;
    }

    /**
     * Returns the value associated with the property billCycStartDt.
     */
    public com.norritec.base.api.datatypes.Date getBillCycStartDt() {
        return this.billCycStartDt;
    }

    /**
     * Sets the value to be associated with the property billCycStartDt.
     */
    public void setBillCycStartDt(com.norritec.base.api.datatypes.Date value) {
        this.billCycStartDt = value;
    }

    /**
     * Returns the value associated with the property capinst.
     */
    public java.lang.String getCapinst() {
        return this.capinst;
    }

    /**
     * Sets the value to be associated with the property capinst.
     */
    public void setCapinst(java.lang.String value) {
        this.capinst = value;
    }

    /**
     * Returns the value associated with the property category.
     */
    public java.lang.String getCategory() {
        return this.category;
    }

    /**
     * Sets the value to be associated with the property category.
     */
    public void setCategory(java.lang.String value) {
        // Length 10, the same limit used for subCategoty, govtFlg and preAdtFlg.
        this.category = modifyVarCharString("category", value, 10);
    }

    /**
     * Returns the value associated with the property ccbBillId.
     */
    public java.lang.String getCcbBillId() {
        return this.ccbBillId;
    }

    /**
     * Sets the value to be associated with the property ccbBillId.
     */
    public void setCcbBillId(java.lang.String value) {
        this.ccbBillId = value;
    }

    /**
     * Returns the value associated with the property division.
     */
    public java.lang.String getDivision() {
        return this.division;
    }

    /**
     * Sets the value to be associated with the property division.
     */
    public void setDivision(java.lang.String value) {
        this.division = value;
    }

    /**
     * Returns the value associated with the property coc.
     */
    public java.lang.String getCoc() {
        return this.coc;
    }

    /**
     * Sets the value to be associated with the property coc.
     */
    public void setCoc(java.lang.String value) {
        this.coc = value;
    }

    /**
     * Returns the value associated with the property comData.
     */
    public java.lang.String getComData() {
        return this.comData;
    }

    /**
     * Sets the value to be associated with the property comData.
     */
    public void setComData(java.lang.String value) {
        this.comData = value;
    }

    /**
     * Returns the value associated with the property connType.
     */
    public java.lang.String getConnType() {
        return this.connType;
    }

    /**
     * Sets the value to be associated with the property connType.
     */
    public void setConnType(java.lang.String value) {
        // Length 5, the same limit used for mtrVolt and voltage.
        this.connType = modifyVarCharString("connType", value, 5);
    }

    /**
     * Returns the value associated with the property constartDT.
     */
    public Date getConstartDT() {
        return this.constartDT;
    }

    /**
     * Sets the value to be associated with the property constartDT.
     */
    public void setConstartDT(Date value) {
        this.constartDT = value;
    }

    /**
     * Returns the value associated with the property divisionCode.
     */
    public java.lang.String getDivisionCode() {
        return this.divisionCode;
    }

    /**
     * Sets the value to be associated with the property divisionCode.
     */
    public void setDivisionCode(java.lang.String value) {
        // Length 8, the same limit used for routCd.
        this.divisionCode = modifyVarCharString("divisionCode", value, 8);
    }

    /**
     * Returns the value associated with the property dtCode.
     */
    public java.lang.String getDtCode() {
        return dtCode;
    }

    /**
     * Sets the value to be associated with the property dtCode.
     */
    public void setDtCode(java.lang.String value) {
        // Length 24, the largest code limit in this DTO apart from the 100 used for addRemark.
        this.dtCode = modifyVarCharString("dtCode", value, 24);
    }

    /**
     * Returns the value associated with the property du.
     */
    public BigInteger getDu() {
        return this.du;
    }

    /**
     * Sets the value to be associated with the property du.
     */
    public void setDu(BigInteger value) {
        this.du = value;
    }

    /**
     * Returns the value associated with the property finalBill.
     */
    public java.lang.String getFinalBill() {
        return this.finalBill;
    }

    /**
     * Sets the value to be associated with the property finalBill.
     */
    public void setFinalBill(java.lang.String value) {
        this.finalBill = value;
    }

    /**
     * Returns the value associated with the property firstBill.
     */
    public java.lang.String getFirstBill() {
        return this.firstBill;
    }

    /**
     * Sets the value to be associated with the property firstBill.
     */
    public void setFirstBill(java.lang.String value) {
        this.firstBill = value;
    }

    /**
     * Returns the value associated with the property govtFlg.
     */
    public java.lang.String getGovtFlg() {
        return this.govtFlg;
    }

    /**
     * Sets the value to be associated with the property govtFlg.
     */
    public void setGovtFlg(java.lang.String value) {
        // Length 10, matching the field comment on govtFlg.
        this.govtFlg = modifyVarCharString("govtFlg", value, 10);
    }

    /**
     * Returns the value associated with the property groupCode.
     */
    public java.lang.String getGroupCode() {
        return this.groupCode;
    }

    /**
     * Sets the value to be associated with the property groupCode.
     */
    public void setGroupCode(java.lang.String value) {
        this.groupCode = value;
    }

    /**
     * Returns the value associated with the property importDttm.
     */
    public com.norritec.base.api.datatypes.DateTime getImportDttm() {
        return this.importDttm;
    }

    /**
     * Sets the value to be associated with the property importDttm.
     */
    public void setImportDttm(com.norritec.base.api.datatypes.DateTime value) {
        this.importDttm = value;
    }

    /**
     * Returns the value associated with the property KNUMBERS.
     */
    public java.lang.String getKNUMBERS() {
        return this.KNUMBERS;
    }

    /**
     * Sets the value to be associated with the property KNUMBERS.
     */
    public void setKNUMBERS(java.lang.String value) {
        // The property name is passed in upper case, exactly as the field is declared. The length
        // is 20, matching the field comment.
        this.KNUMBERS = modifyVarCharString("KNUMBERS", value, 20);
    }

    /**
     * Returns the value associated with the property load.
     */
    public com.ibm.icu.math.BigDecimal getLoad() {
        return this.load;
    }

    /**
     * Sets the value to be associated with the property load.
     */
    public void setLoad(com.ibm.icu.math.BigDecimal value) {
        this.load = value;
    }

    /**
     * Returns the value associated with the property locType.
     */
    public java.lang.String getLocType() {
        return this.locType;
    }

    /**
     * Sets the value to be associated with the property locType.
     */
    public void setLocType(java.lang.String value) {
        this.locType = value;
    }

    /**
     * Returns the value associated with the property machineID.
     */
    public java.lang.String getMachineID() {
        return this.machineID;
    }

    /**
     * Sets the value to be associated with the property machineID.
     */
    public void setMachineID(java.lang.String value) {
        // Length 9, matching the field comment on machineID.
        this.machineID = modifyVarCharString("machineID", value, 9);
    }

    /**
     * Returns the value associated with the property mf.
     */
    public com.ibm.icu.math.BigDecimal getMf() {
        return this.mf;
    }

    /**
     * Sets the value to be associated with the property mf.
     */
    public void setMf(com.ibm.icu.math.BigDecimal value) {
        this.mf = value;
    }

    /**
     * Returns the value associated with the property mtrVolt.
     */
    public java.lang.String getMtrVolt() {
        return this.mtrVolt;
    }

    /**
     * Sets the value to be associated with the property mtrVolt.
     */
    public void setMtrVolt(java.lang.String value) {
        // Length 5, matching the field comment on mtrVolt.
        this.mtrVolt = modifyVarCharString("mtrVolt", value, 5);
    }

    /**
     * Returns the value associated with the property mtrRentAmt.
     */
    public com.ibm.icu.math.BigDecimal getMtrRentAmt() {
        return this.mtrRentAmt;
    }

    /**
     * Sets the value to be associated with the property mtrRentAmt.
     */
    public void setMtrRentAmt(com.ibm.icu.math.BigDecimal value) {
        this.mtrRentAmt = value;
    }

    /**
     * Returns the value associated with the property nosPlugPoint.
     */
    public BigInteger getNosPlugPoint() {
        return this.nosPlugPoint;
    }

    /**
     * Sets the value to be associated with the property nosPlugPoint.
     */
    public void setNosPlugPoint(BigInteger value) {
        this.nosPlugPoint = value;
    }

    /**
     * Returns the value associated with the property payMode.
     */
    public java.lang.String getPayMode() {
        return this.payMode;
    }

    /**
     * Sets the value to be associated with the property payMode.
     */
    public void setPayMode(java.lang.String value) {
        this.payMode = value;
    }

    /**
     * Returns the value associated with the property poleID.
     */
    public java.lang.String getPoleID() {
        return this.poleID;
    }

    /**
     * Sets the value to be associated with the property poleID.
     */
    public void setPoleID(java.lang.String value) {
        // Length 15, the same limit used for serviceConnNo.
        this.poleID = modifyVarCharString("poleID", value, 15);
    }

    /**
     * Returns the value associated with the property prevCcbBillID.
     */
    public java.lang.String getPrevCcbBillID() {
        return this.prevCcbBillID;
    }

    /**
     * Sets the value to be associated with the property prevCcbBillID.
     */
    public void setPrevCcbBillID(java.lang.String value) {
        this.prevCcbBillID = value;
    }

    /**
     * Returns the value associated with the property prevLoad.
     */
    public com.ibm.icu.math.BigDecimal getPrevLoad() {
        return this.prevLoad;
    }

    /**
     * Sets the value to be associated with the property prevLoad.
     */
    public void setPrevLoad(com.ibm.icu.math.BigDecimal value) {
        this.prevLoad = value;
    }

    /**
     * Returns the value associated with the property prevLoadDays.
     */
    public BigInteger getPrevLoadDays() {
        return this.prevLoadDays;
    }

    /**
     * Sets the value to be associated with the property prevLoadDays.
     */
    public void setPrevLoadDays(BigInteger value) {
        this.prevLoadDays = value;
    }

    /**
     * Returns the value associated with the property prevMtrRentAmt.
     */
    public com.ibm.icu.math.BigDecimal getPrevMtrRentAmt() {
        return this.prevMtrRentAmt;
    }

    /**
     * Sets the value to be associated with the property prevMtrRentAmt.
     */
    public void setPrevMtrRentAmt(com.ibm.icu.math.BigDecimal value) {
        this.prevMtrRentAmt = value;
    }

    /**
     * Returns the value associated with the property prevMtrRentDays.
     */
    public BigInteger getPrevMtrRentDays() {
        return this.prevMtrRentDays;
    }

    /**
     * Sets the value to be associated with the property prevMtrRentDays.
     */
    public void setPrevMtrRentDays(BigInteger value) {
        this.prevMtrRentDays = value;
    }

    /**
     * Returns the value associated with the property prevSolDays.
     */
    public BigInteger getPrevSolDays() {
        return this.prevSolDays;
    }

    /**
     * Sets the value to be associated with the property prevSolDays.
     */
    public void setPrevSolDays(BigInteger value) {
        this.prevSolDays = value;
    }

    /**
     * Returns the value associated with the property prevSolLpd.
     */
    public BigInteger getPrevSolLpd() {
        return this.prevSolLpd;
    }

    /**
     * Sets the value to be associated with the property prevSolLpd.
     */
    public void setPrevSolLpd(BigInteger value) {
        this.prevSolLpd = value;
    }

    /**
     * Returns the value associated with the property prevSvcAmt.
     */
    public com.ibm.icu.math.BigDecimal getPrevSvcAmt() {
        return this.prevSvcAmt;
    }

    /**
     * Sets the value to be associated with the property prevSvcAmt.
     */
    public void setPrevSvcAmt(com.ibm.icu.math.BigDecimal value) {
        this.prevSvcAmt = value;
    }

    /**
     * Returns the value associated with the property prevSvcDays.
     */
    public BigInteger getPrevSvcDays() {
        return this.prevSvcDays;
    }

    /**
     * Sets the value to be associated with the property prevSvcDays.
     */
    public void setPrevSvcDays(BigInteger value) {
        this.prevSvcDays = value;
    }

    /**
     * Returns the value associated with the property preAdtFlg.
     */
    public java.lang.String getPreAdtFlg() {
        return this.preAdtFlg;
    }

    /**
     * Sets the value to be associated with the property preAdtFlg.
     */
    public void setPreAdtFlg(java.lang.String value) {
        // Length 10, matching the field comment on preAdtFlg.
        this.preAdtFlg = modifyVarCharString("preAdtFlg", value, 10);
    }

    /**
     * Returns the value associated with the property preChkID.
     */
    public java.lang.String getPreChkID() {
        return this.preChkID;
    }

    /**
     * Sets the value to be associated with the property preChkID.
     */
    public void setPreChkID(java.lang.String value) {
        this.preChkID = value;
    }

    /**
     * Returns the value associated with the property recondays.
     */
    public BigInteger getRecondays() {
        return this.recondays;
    }

    /**
     * Sets the value to be associated with the property recondays.
     */
    public void setRecondays(BigInteger value) {
        this.recondays = value;
    }

    /**
     * Returns the value associated with the property reconflg.
     */
    public java.lang.String getReconflg() {
        return this.reconflg;
    }

    /**
     * Sets the value to be associated with the property reconflg.
     */
    public void setReconflg(java.lang.String value) {
        this.reconflg = value;
    }

    /**
     * Returns the value associated with the property routCd.
     */
    public java.lang.String getRoutCd() {
        return this.routCd;
    }

    /**
     * Sets the value to be associated with the property routCd.
     */
    public void setRoutCd(java.lang.String value) {
        // Length 8, matching the field comment on routCd.
        this.routCd = modifyVarCharString("routCd", value, 8);
    }

    /**
     * Returns the value associated with the property routeSeq.
     */
    public java.lang.String getRouteSeq() {
        return this.routeSeq;
    }

    /**
     * Sets the value to be associated with the property routeSeq.
     */
    public void setRouteSeq(java.lang.String value) {
        // routeSeq is held as a String of length 10, not as a number. Values keep any leading
        // zeros and compare as text.
        this.routeSeq = modifyVarCharString("routeSeq", value, 10);
    }

    /**
     * Returns the value associated with the property sbmBillAprAmt.
     */
    public com.ibm.icu.math.BigDecimal getSbmBillAprAmt() {
        return this.sbmBillAprAmt;
    }

    /**
     * Sets the value to be associated with the property sbmBillAprAmt.
     */
    public void setSbmBillAprAmt(com.ibm.icu.math.BigDecimal value) {
        this.sbmBillAprAmt = value;
    }

    /**
     * Returns the value associated with the property sbmBillCurrAmt.
     */
    public com.ibm.icu.math.BigDecimal getSbmBillCurrAmt() {
        return this.sbmBillCurrAmt;
    }

    /**
     * Sets the value to be associated with the property sbmBillCurrAmt.
     */
    public void setSbmBillCurrAmt(com.ibm.icu.math.BigDecimal value) {
        this.sbmBillCurrAmt = value;
    }

    /**
     * Returns the value associated with the property sbmBillDttm.
     */
    public com.norritec.base.api.datatypes.DateTime getSbmBillDttm() {
        return this.sbmBillDttm;
    }

    /**
     * Sets the value to be associated with the property sbmBillDttm.
     */
    public void setSbmBillDttm(com.norritec.base.api.datatypes.DateTime value) {
        this.sbmBillDttm = value;
    }

    /**
     * Returns the value associated with the property sbmBillFrDt.
     */
    public com.norritec.base.api.datatypes.Date getSbmBillFrDt() {
        return this.sbmBillFrDt;
    }

    /**
     * Sets the value to be associated with the property sbmBillFrDt.
     */
    public void setSbmBillFrDt(com.norritec.base.api.datatypes.Date value) {
        this.sbmBillFrDt = value;
    }

    /**
     * Returns the value associated with the property sbmBillTotAmt.
     */
    public com.ibm.icu.math.BigDecimal getSbmBillTotAmt() {
        return this.sbmBillTotAmt;
    }

    /**
     * Sets the value to be associated with the property sbmBillTotAmt.
     */
    public void setSbmBillTotAmt(com.ibm.icu.math.BigDecimal value) {
        this.sbmBillTotAmt = value;
    }

    /**
     * Returns the value associated with the property sbmBillToDt.
     */
    public com.norritec.base.api.datatypes.Date getSbmBillToDt() {
        return this.sbmBillToDt;
    }

    /**
     * Sets the value to be associated with the property sbmBillToDt.
     */
    public void setSbmBillToDt(com.norritec.base.api.datatypes.Date value) {
        this.sbmBillToDt = value;
    }

    /**
     * Returns the value associated with the property sbmUserID.
     */
    public java.lang.String getSbmUserID() {
        return this.sbmUserID;
    }

    /**
     * Sets the value to be associated with the property sbmUserID.
     */
    public void setSbmUserID(java.lang.String value) {
        // Length 16, the same limit used for Sdo.
        this.sbmUserID = modifyVarCharString("sbmUserID", value, 16);
    }

    /**
     * Returns the value associated with the property serviceConnNo.
     */
    public java.lang.String getServiceConnNo() {
        return this.serviceConnNo;
    }

    /**
     * Sets the value to be associated with the property serviceConnNo.
     */
    public void setServiceConnNo(java.lang.String value) {
        // Length 15, matching the field comment on serviceConnNo.
        this.serviceConnNo = modifyVarCharString("serviceConnNo", value, 15);
    }

    /**
     * Returns the value associated with the property Sdo.
     */
    public java.lang.String getSdo() {
        return this.Sdo;
    }

    /**
     * Sets the value to be associated with the property Sdo.
     */
    public void setSdo(java.lang.String value) {
        // The property name is passed with a capital S, as the field is declared. The length is
        // 16.
        this.Sdo = modifyVarCharString("Sdo", value, 16);
    }

    /**
     * Returns the value associated with the property seasonalBillCnt.
     */
    public BigInteger getSeasonalBillCnt() {
        return this.seasonalBillCnt;
    }

    /**
     * Sets the value to be associated with the property seasonalBillCnt.
     */
    public void setSeasonalBillCnt(BigInteger value) {
        this.seasonalBillCnt = value;
    }

    /**
     * Returns the value associated with the property sessonalBillMnth.
     */
    public BigInteger getSessonalBillMnth() {
        // The property name is spelled sessonalBillMnth in the field, getter and setter alike. A
        // lookup by the spelling "seasonal" will not find it.
        return this.sessonalBillMnth;
    }

    /**
     * Sets the value to be associated with the property sessonalBillMnth.
     */
    public void setSessonalBillMnth(BigInteger value) {
        this.sessonalBillMnth = value;
    }

    /**
     * Returns the value associated with the property seasonalFlg.
     */
    public java.lang.String getSeasonalFlg() {
        return this.seasonalFlg;
    }

    /**
     * Sets the value to be associated with the property seasonalFlg.
     */
    public void setSeasonalFlg(java.lang.String value) {
        this.seasonalFlg = value;
    }

    /**
     * Returns the value associated with the property solarlpd.
     */
    public com.ibm.icu.math.BigDecimal getSolarlpd() {
        return this.solarlpd;
    }

    /**
     * Sets the value to be associated with the property solarlpd.
     */
    public void setSolarlpd(com.ibm.icu.math.BigDecimal value) {
        this.solarlpd = value;
    }

    /**
     * Returns the value associated with the property solrbte.
     */
    public java.lang.String getSolrbte() {
        return this.solrbte;
    }

    /**
     * Sets the value to be associated with the property solrbte.
     */
    public void setSolrbte(java.lang.String value) {
        this.solrbte = value;
    }

    /**
     * Returns the value associated with the property solrRbtEndDt.
     */
    public com.norritec.base.api.datatypes.Date getSolrRbtEndDt() {
        return this.solrRbtEndDt;
    }

    /**
     * Sets the value to be associated with the property solrRbtEndDt.
     */
    public void setSolrRbtEndDt(com.norritec.base.api.datatypes.Date value) {
        this.solrRbtEndDt = value;
    }

    /**
     * Returns the value associated with the property solrRbtStrtDt.
     */
    public com.norritec.base.api.datatypes.Date getSolrRbtStrtDt() {
        return this.solrRbtStrtDt;
    }

    /**
     * Sets the value to be associated with the property solrRbtStrtDt.
     */
    public void setSolrRbtStrtDt(com.norritec.base.api.datatypes.Date value) {
        this.solrRbtStrtDt = value;
    }

    /**
     * Returns the value associated with the property srvcrnt.
     */
    public java.lang.String getSrvcrnt() {
        return this.srvcrnt;
    }

    /**
     * Sets the value to be associated with the property srvcrnt.
     */
    public void setSrvcrnt(java.lang.String value) {
        this.srvcrnt = value;
    }

    /**
     * Returns the value associated with the property srvcRentAmt.
     */
    public com.ibm.icu.math.BigDecimal getSrvcRentAmt() {
        return this.srvcRentAmt;
    }

    /**
     * Sets the value to be associated with the property srvcRentAmt.
     */
    public void setSrvcRentAmt(com.ibm.icu.math.BigDecimal value) {
        this.srvcRentAmt = value;
    }

    /**
     * Returns the value associated with the property statusSbmFlg.
     */
    public com.norritec.cm.api.lookup.StatusSbmFlgLookup getStatusSbmFlg() {
        return this.statusSbmFlg;
    }

    /**
     * Sets the value to be associated with the property statusSbmFlg.
     */
    public void setStatusSbmFlg(com.norritec.cm.api.lookup.StatusSbmFlgLookup value) {
        // Accepts null and replaces the non-null default set by the constructor.
        this.statusSbmFlg = value;
    }

    /**
     * Returns the value associated with the property subCategoty.
     */
    public java.lang.String getSubCategoty() {
        return this.subCategoty;
    }

    /**
     * Sets the value to be associated with the property subCategoty.
     */
    public void setSubCategoty(java.lang.String value) {
        // The property name is passed as subCategoty, matching the field. The length is 10, as on
        // category.
        this.subCategoty = modifyVarCharString("subCategoty", value, 10);
    }

    /**
     * Returns the value associated with the property uploadDttm.
     */
    public com.norritec.base.api.datatypes.DateTime getUploadDttm() {
        return this.uploadDttm;
    }

    /**
     * Sets the value to be associated with the property uploadDttm.
     */
    public void setUploadDttm(com.norritec.base.api.datatypes.DateTime value) {
        this.uploadDttm = value;
    }

    /**
     * Returns the value associated with the property usgType.
     */
    public java.lang.String getUsgType() {
        return this.usgType;
    }

    /**
     * Sets the value to be associated with the property usgType.
     */
    public void setUsgType(java.lang.String value) {
        this.usgType = value;
    }

    /**
     * Returns the value associated with the property voltage.
     */
    public java.lang.String getVoltage() {
        return this.voltage;
    }

    /**
     * Sets the value to be associated with the property voltage.
     */
    public void setVoltage(java.lang.String value) {
        // Length 5, matching the field comment on voltage.
        this.voltage = modifyVarCharString("voltage", value, 5);
    }

    /**
     * Returns the value associated with the property womnrebt.
     */
    public java.lang.String getWomnrebt() {
        return this.womnrebt;
    }

    /**
     * Sets the value to be associated with the property womnrebt.
     */
    public void setWomnrebt(java.lang.String value) {
        this.womnrebt = value;
    }

    /**
     * Returns the value associated with the property ccbBillCurrentAmount.
     */
    public com.norritec.base.api.datatypes.Money getCcbBillCurrentAmount() {
        return ccbBillCurrentAmount;
    }

    /**
     * Sets the value to be associated with the property ccbBillCurrentAmount.
     */
    public void setCcbBillCurrentAmount(com.norritec.base.api.datatypes.Money value) {
        // Stored as given. Nothing here relates this amount to sbmBillCurrAmt or to
        // billDifferenceInCurrentAmount. Any difference has to be computed and set by the caller.
        this.ccbBillCurrentAmount = value;
    }

    /**
     * Returns the value associated with the property ccbBillTotalAmount.
     */
    public com.norritec.base.api.datatypes.Money getCcbBillTotalAmount() {
        return this.ccbBillTotalAmount;
    }

    /**
     * Sets the value to be associated with the property ccbBillTotalAmount.
     */
    public void setCcbBillTotalAmount(com.norritec.base.api.datatypes.Money value) {
        this.ccbBillTotalAmount = value;
    }

    /**
     * Returns the value associated with the property billDifferenceInCurrentAmount.
     */
    public com.norritec.base.api.datatypes.Money getBillDifferenceInCurrentAmount() {
        return this.billDifferenceInCurrentAmount;
    }

    /**
     * Sets the value to be associated with the property billDifferenceInCurrentAmount.
     */
    public void setBillDifferenceInCurrentAmount(com.norritec.base.api.datatypes.Money value) {
        // Holds whatever difference the caller sets. Nothing in this DTO computes it from the CCB
        // amount and the SBM amount.
        this.billDifferenceInCurrentAmount = value;
    }

    /**
     * Returns the value associated with the property billDifferenceInTotalAmount.
     */
    public com.norritec.base.api.datatypes.Money getBillDifferenceInTotalAmount() {
        return this.billDifferenceInTotalAmount;
    }

    /**
     * Sets the value to be associated with the property billDifferenceInTotalAmount.
     */
    public void setBillDifferenceInTotalAmount(com.norritec.base.api.datatypes.Money value) {
        // Holds whatever difference the caller sets. Nothing in this DTO computes it from
        // ccbBillTotalAmount and sbmBillTotAmt.
        this.billDifferenceInTotalAmount = value;
    }

    /**
     * Creates a new CmSbmHdr entity from this DTO.
     */
    @Override
    public CmSbmHdr newEntity() {
        // Narrows the entity built by the base class to CmSbmHdr. Any other type returned by
        // abstractNewEntity() throws ClassCastException here.
        return (CmSbmHdr) abstractNewEntity();
    }
}
