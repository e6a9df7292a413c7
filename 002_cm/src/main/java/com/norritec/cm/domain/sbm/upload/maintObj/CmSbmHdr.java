/*
 * Declares the read-side contract for one submission-header record and the static metadata that
 * describes it. The getters expose scalar values, four money amounts, one lookup status, four
 * child collections and a DTO. The nested EntityProperties holder binds each property name to the
 * table string "CM_SBM_HDR" and a column string through SinglePropertyStaticMetadata, and adds
 * four child-collection properties and a key property. One shared holder is published as
 * `properties`, and getAllProperties hands out a copy of its declaration-ordered array.
 * ReferenceProperty and ReferencePropertyValue let a many-to-one link to this header be compared
 * as Condition objects, either against its own old value or against a concrete CmSbmHdr_Id.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.StatusSbmFlgLookup;

import java.math.BigInteger;

/**
 * Self-typed through SimpleKeyedBusinessEntity<CmSbmHdr> so inherited keyed-entity methods can
 * work in terms of CmSbmHdr. It also takes on SessionManagedEntity. Only getters are declared
 * here, so this interface itself gives callers no way to change a value.
 */
public interface CmSbmHdr extends SimpleKeyedBusinessEntity<CmSbmHdr>, SessionManagedEntity {

    /**
     * Interface fields are implicitly static and final, so this one holder instance is shared by
     * every user of the type. It is built through the private no-argument constructor, which
     * passes a null referencing property to PropertyHolder. Child collections reach other
     * entities' metadata the same way, through their static `properties` fields.
     */
    public static final EntityProperties properties = new EntityProperties();

    /**
     * Returns the typed key. It is the same CmSbmHdr_Id type that
     * ReferencePropertyValue.isEqualTo(CmSbmHdr_Id) accepts, so a fetched header's id can be
     * compared directly against a reference to it.
     */
    public CmSbmHdr_Id getId();

    /**
     * Each plain getter pairs with a same-named property in EntityProperties, and that property's
     * metadata names its column. For example, accountId carries the column string "ACCT_ID".
     * Column strings are passed padded with trailing blanks exactly as written.
     */
    public String getAccountId();
    public String getAddRemark();
    /**
     * The matching batchControl property names column "BATCH_CD", not a column spelled after the
     * getter.
     */
    public String getBatchControl();
    public DateTime getBatchDttm();
    public String getBatchID();
    public String getBatchUserID();
    /**
     * Decimal getters return com.ibm.icu.math.BigDecimal, not java.math.BigDecimal. Callers mixing
     * in JDK decimals must convert explicitly. The matching properties are DecimalProperty
     * instances.
     */
    public com.ibm.icu.math.BigDecimal getBillingDemand();
    public com.ibm.icu.math.BigDecimal getBillrnddwn();
    /**
     * The property behind this getter is registered under the name "Billrndup" with a capital B.
     * Any lookup by property-name string must use that exact case.
     */
    public com.ibm.icu.math.BigDecimal getBillrndup();
    /**
     * The matching billCycle property names column "BILL_CYC_CD".
     */
    public String getBillCycle();
    public Date getBillCycEndDt();
    public Date getBillCycStartDt();
    public String getCapinst();
    public String getCategory();
    public String getCcbBillId();
    /**
     * getDivision and getDivisionCode are backed by different columns. The division property names
     * "CIS_DIVISION" and divisionCode names "DIVCODE", so the two values are independent.
     */
    public String getDivision();
    public String getCoc();
    /**
     * The matching comData property names column "COM".
     */
    public String getComData();
    public String getConnType();
    public Date getConstartDT();
    public String getDivisionCode();
    public String getDtCode();
    /**
     * Whole-number getters such as this one return java.math.BigInteger, backed by IntegerProperty
     * instances, so there is no int overflow on large values.
     */
    public BigInteger getDu();
    public String getFinalBill();
    public String getFirstBill();
    public String getGovtFlg();
    public String getGroupCode();
    public DateTime getImportDttm();
    /**
     * Name kept in upper case. The property field and its registered name are both "KNUMBERS",
     * matching the column string.
     */
    public String getKNUMBERS();
    /**
     * load, mf and prevLoad use different numeric arguments in their metadata: 6 and 3, 5 and 3,
     * and 7 and 4 respectively. The 9 and 2 pairing used by billingDemand is not universal among
     * decimals here.
     */
    public com.ibm.icu.math.BigDecimal getLoad();
    public String getLocType();
    public String getMachineID();
    public com.ibm.icu.math.BigDecimal getMf();
    public String getMtrVolt();
    public com.ibm.icu.math.BigDecimal getMtrRentAmt();
    public BigInteger getNosPlugPoint();
    public String getPayMode();
    public String getPoleID();
    public String getPrevCcbBillID();
    public com.ibm.icu.math.BigDecimal getPrevLoad();
    public BigInteger getPrevLoadDays();
    public com.ibm.icu.math.BigDecimal getPrevMtrRentAmt();
    public BigInteger getPrevMtrRentDays();
    public BigInteger getPrevSolDays();
    public BigInteger getPrevSolLpd();
    public com.ibm.icu.math.BigDecimal getPrevSvcAmt();
    public BigInteger getPrevSvcDays();
    public String getPreAdtFlg();
    public String getPreChkID();
    public BigInteger getRecondays();
    public String getReconflg();
    /**
     * The matching routCd property names column "ROUTE_CD".
     */
    public String getRoutCd();
    public String getRouteSeq();
    /**
     * The matching sbmBillAprAmt property names column "SBM_BILL_ARR_AMT". Searches by column text
     * will not find it under the getter's spelling.
     */
    public com.ibm.icu.math.BigDecimal getSbmBillAprAmt();
    public com.ibm.icu.math.BigDecimal getSbmBillCurrAmt();
    public DateTime getSbmBillDttm();
    public Date getSbmBillFrDt();
    public com.ibm.icu.math.BigDecimal getSbmBillTotAmt();
    public Date getSbmBillToDt();
    public String getSbmUserID();
    /**
     * The matching serviceConnNo property names column "SCNO".
     */
    public String getServiceConnNo();
    /**
     * The matching property is registered as "Sdo" with a capital S. String-based property lookups
     * must use that case.
     */
    public String getSdo();
    public BigInteger getSeasonalBillCnt();
    /**
     * Getter and property keep the spelling "sessonalBillMnth". Its column string is
     * "SEASONAL_BILL_MNTH", so the Java name and the column text differ.
     */
    public BigInteger getSessonalBillMnth();
    public String getSeasonalFlg();
    public com.ibm.icu.math.BigDecimal getSolarlpd();
    public String getSolrbte();
    public Date getSolrRbtEndDt();
    public Date getSolrRbtStrtDt();
    public String getSrvcrnt();
    public com.ibm.icu.math.BigDecimal getSrvcRentAmt();
    /**
     * Returns a typed lookup value rather than a String. It is backed by
     * LookupProperty<StatusSbmFlgLookup>, whose metadata names column "STATUS_SBM_FLG".
     */
    public StatusSbmFlgLookup getStatusSbmFlg();
    /**
     * Getter and property keep the spelling "subCategoty". The column string is "SUB_CATEGORY".
     */
    public String getSubCategoty();
    public DateTime getUploadDttm();
    public String getUsgType();
    public String getVoltage();
    public String getWomnrebt();
    /**
     * The four amounts from here to the end of this group return Money, not BigDecimal. Their
     * MoneyProperty metadata uses 15 and 2 where the SBM decimal amounts use 11 and 2.
     */
    public Money getCcbBillCurrentAmount();
    public Money getCcbBillTotalAmount();
    /**
     * Backed by column "BILL_DIFF_CUR_AMT". This interface only reads it and does not compute it
     * from the two current amounts.
     */
    public Money getBillDifferenceInCurrentAmount();
    public Money getBillDifferenceInTotalAmount();

    /**
     * The four child-collection getters each correspond to a ChildCollectionProperty field in
     * EntityProperties. Each is bound to its own child table string: pay details, meter headers,
     * meter details and bill details.
     */
    public CmSbmHdrCmSbmPayDtls getCmSbmPayDtls();
    public CmSbmHdrCmSbmMtrHdrs getCmSbmMtrHdrs();
    public CmSbmHdrCmSbmMtrDtls getCmSbmMtrDtls();
    public CmSbmHdrCmSbmBillDtls getCmSbmBillDtls();

    /**
     * Returns this header's DTO type. The interface declares nothing about how DTO changes flow
     * back.
     */
    public CmSbmHdr_DTO getDTO();

    /**
     * Metadata holder for the header. Each public final field is a typed property object
     * constructed with `this`, so every property knows its owning holder. Field initializers run
     * in declaration order, so all property fields are non-null by the time ALL_PROPERTIES is
     * built beneath them.
     */
    public static class EntityProperties extends PropertyHolder<CmSbmHdr> {

        /**
         * Public route for building a holder tied to a referencing property, which is handed
         * unchanged to the PropertyHolder superclass.
         */
        public EntityProperties(Property<CmSbmHdr> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Private, so within this file only the static `properties` field can call it. It passes
         * null as the referencing property, marking the root holder that is not reached through
         * another property.
         */
        private EntityProperties() {
            super(null);
        }

        /**
         * Returns the fixed name "cmSbmHdr", which is unpadded, unlike the table and column
         * strings.
         */
        public String getEntityName() {
            return "cmSbmHdr";
        }
        /**
         * Returns a clone, so callers can reorder or overwrite their copy without disturbing the
         * shared array. The clone is shallow, and the Property objects inside are the same
         * instances. The order follows the array literal, ending with the four collections and
         * then id.
         */
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

        // - PROPERTY DEFINITIONS -

        /** Property accountId of Java type java.lang.String. */
        public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(this, "accountId",
                "CM_SBM_HDR                    ", "ACCT_ID                       ", false, 10, 0));
        /** Property addRemark of Java type java.lang.String. */
        public final StringProperty addRemark = new StringProperty(new SinglePropertyStaticMetadata(this, "addRemark",
                "CM_SBM_HDR                    ", "ADD_REMARK                    ", false, 100, 0));
        /** Property batchControl of Java type java.lang.String. */
        public final StringProperty batchControl = new StringProperty(new SinglePropertyStaticMetadata(this, "batchControl",
                "CM_SBM_HDR                    ", "BATCH_CD                      ", false, 8, 0));
        /** Property batchDttm of Java type com.norritec.base.api.datatypes.DateTime. */
        public final DateTimeProperty batchDttm = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "batchDttm",
                "CM_SBM_HDR                    ", "BATCH_DTTM                    ", false, 26, 0));
        /** Property batchID of Java type java.lang.String. */
        public final StringProperty batchID = new StringProperty(new SinglePropertyStaticMetadata(this, "batchID",
                "CM_SBM_HDR                    ", "BATCH_ID                      ", false, 14, 0));
        /** Property batchUserID of Java type java.lang.String. */
        public final StringProperty batchUserID = new StringProperty(new SinglePropertyStaticMetadata(this, "batchUserID",
                "CM_SBM_HDR                    ", "BATCH_USER_ID                 ", false, 20, 0));
        /** Property billingDemand of Java type com.ibm.icu.math.BigDecimal. */
        public final DecimalProperty billingDemand = new DecimalProperty(new SinglePropertyStaticMetadata(this, "billingDemand",
                "CM_SBM_HDR                    ", "BILLING_DEMAND                ", false, 9, 2));
        /** Property billrnddwn of Java type com.ibm.icu.math.BigDecimal. */
        public final DecimalProperty billrnddwn = new DecimalProperty(new SinglePropertyStaticMetadata(this, "billrnddwn",
                "CM_SBM_HDR                    ", "BILLRNDDWN                    ", false, 9, 2));
        /** Property Billrndup of Java type com.ibm.icu.math.BigDecimal. */
        public final DecimalProperty Billrndup = new DecimalProperty(new SinglePropertyStaticMetadata(this, "Billrndup",
                "CM_SBM_HDR                    ", "BILLRNDUP                     ", false, 9, 2));
        /** Property billCycle of Java type java.lang.String. */
        public final StringProperty billCycle = new StringProperty(new SinglePropertyStaticMetadata(this, "billCycle",
                "CM_SBM_HDR                    ", "BILL_CYC_CD                   ", false, 4, 0));
        /** Property billCycEndDt of Java type com.norritec.base.api.datatypes.Date. */
        public final DateProperty billCycEndDt = new DateProperty(new SinglePropertyStaticMetadata(this, "billCycEndDt",
                "CM_SBM_HDR                    ", "BILL_CYC_END_DT               ", false, 10, 0));
        /** Property billCycStartDt of Java type com.norritec.base.api.datatypes.Date. */
        public final DateProperty billCycStartDt = new DateProperty(new SinglePropertyStaticMetadata(this, "billCycStartDt",
                "CM_SBM_HDR                    ", "BILL_CYC_START_DT             ", false, 10, 0));
        /** Property capinst of Java type java.lang.String. */
        public final StringProperty capinst = new StringProperty(new SinglePropertyStaticMetadata(this, "capinst",
                "CM_SBM_HDR                    ", "CAPINST                       ", false, 2, 0));
        /** Property category of Java type java.lang.String. */
        public final StringProperty category = new StringProperty(new SinglePropertyStaticMetadata(this, "category",
                "CM_SBM_HDR                    ", "CATEGORY                      ", false, 10, 0));
        /** Property ccbBillId of Java type java.lang.String. */
        public final StringProperty ccbBillId = new StringProperty(new SinglePropertyStaticMetadata(this, "ccbBillId",
                "CM_SBM_HDR                    ", "CCB_BILL_ID                   ", false, 12, 0));
        /** Property division of Java type java.lang.String. */
        public final StringProperty division = new StringProperty(new SinglePropertyStaticMetadata(this, "division",
                "CM_SBM_HDR                    ", "CIS_DIVISION                  ", false, 5, 0));
        /** Property coc of Java type java.lang.String. */
        public final StringProperty coc = new StringProperty(new SinglePropertyStaticMetadata(this, "coc",
                "CM_SBM_HDR                    ", "COC                           ", false, 2, 0));
        /** Property comData of Java type java.lang.String. */
        public final StringProperty comData = new StringProperty(new SinglePropertyStaticMetadata(this, "comData",
                "CM_SBM_HDR                    ", "COM                           ", false, 1, 0));
        /** Property connType of Java type java.lang.String. */
        public final StringProperty connType = new StringProperty(new SinglePropertyStaticMetadata(this, "connType",
                "CM_SBM_HDR                    ", "CONN_TYPE                     ", false, 5, 0));
        /** Property constartDT of Java type com.norritec.base.api.datatypes.Date. */
        public final DateProperty constartDT = new DateProperty(new SinglePropertyStaticMetadata(this, "constartDT",
                "CM_SBM_HDR                    ", "CONSTARTDT                    ", false, 10, 0));
        /** Property divisionCode of Java type java.lang.String. */
        public final StringProperty divisionCode = new StringProperty(new SinglePropertyStaticMetadata(this, "divisionCode",
                "CM_SBM_HDR                    ", "DIVCODE                       ", false, 8, 0));
        /** Property dtCode of Java type java.lang.String. */
        public final StringProperty dtCode = new StringProperty(new SinglePropertyStaticMetadata(this, "dtCode",
                "CM_SBM_HDR                    ", "DTCODE                        ", false, 24, 0));
        /** Property du of Java type java.math.BigInteger. */
        public final IntegerProperty du = new IntegerProperty(new SinglePropertyStaticMetadata(this, "du",
                "CM_SBM_HDR                    ", "DU                            ", false, 5, 0));
        /** Property finalBill of Java type java.lang.String. */
        public final StringProperty finalBill = new StringProperty(new SinglePropertyStaticMetadata(this, "finalBill",
                "CM_SBM_HDR                    ", "FINAL_BILL                    ", false, 1, 0));
        /** Property firstBill of Java type java.lang.String. */
        public final StringProperty firstBill = new StringProperty(new SinglePropertyStaticMetadata(this, "firstBill",
                "CM_SBM_HDR                    ", "FIRST_BILL                    ", false, 1, 0));
        /** Property govtFlg of Java type java.lang.String. */
        public final StringProperty govtFlg = new StringProperty(new SinglePropertyStaticMetadata(this, "govtFlg",
                "CM_SBM_HDR                    ", "GOVT_FLG                      ", false, 10, 0));
        /** Property groupCode of Java type java.lang.String. */
        public final StringProperty groupCode = new StringProperty(new SinglePropertyStaticMetadata(this, "groupCode",
                "CM_SBM_HDR                    ", "GROUP_CD                      ", false, 16, 0));
        /** Property importDttm of Java type com.norritec.base.api.datatypes.DateTime. */
        public final DateTimeProperty importDttm = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "importDttm",
                "CM_SBM_HDR                    ", "IMPORT_DTTM                   ", false, 26, 0));
        /** Property KNUMBERS of Java type java.lang.String. */
        public final StringProperty KNUMBERS = new StringProperty(new SinglePropertyStaticMetadata(this, "KNUMBERS",
                "CM_SBM_HDR                    ", "KNUMBERS                      ", false, 20, 0));
        /** Property load of Java type com.ibm.icu.math.BigDecimal. */
        public final DecimalProperty load = new DecimalProperty(new SinglePropertyStaticMetadata(this, "load",
                "CM_SBM_HDR                    ", "LOAD                          ", false, 6, 3));
        /** Property locType of Java type java.lang.String. */
        public final StringProperty locType = new StringProperty(new SinglePropertyStaticMetadata(this, "locType",
                "CM_SBM_HDR                    ", "LOCTYPE                       ", false, 5, 0));
        /** Property machineID of Java type java.lang.String. */
        public final StringProperty machineID = new StringProperty(new SinglePropertyStaticMetadata(this, "machineID",
                "CM_SBM_HDR                    ", "MACHINE_ID                    ", false, 9, 0));
        /** Property mf of Java type com.ibm.icu.math.BigDecimal. */
        public final DecimalProperty mf = new DecimalProperty(new SinglePropertyStaticMetadata(this, "mf",
                "CM_SBM_HDR                    ", "MF                            ", false, 5, 3));
        /** Property mtrVolt of Java type java.lang.String. */
        public final StringProperty mtrVolt = new StringProperty(new SinglePropertyStaticMetadata(this, "mtrVolt",
                "CM_SBM_HDR                    ", "MTRVOLT                       ", false, 5, 0));
        /** Property mtrRentAmt of Java type com.ibm.icu.math.BigDecimal. */
        public final DecimalProperty mtrRentAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "mtrRentAmt",
                "CM_SBM_HDR                    ", "MTR_RENT_AMT                  ", false, 9, 2));
        /** Property nosPlugPoint of Java type java.math.BigInteger. */
        public final IntegerProperty nosPlugPoint = new IntegerProperty(new SinglePropertyStaticMetadata(this, "nosPlugPoint",
                "CM_SBM_HDR                    ", "NOS_PLUG_POINT                ", false, 5, 0));
        /** Property payMode of Java type java.lang.String. */
        public final StringProperty payMode = new StringProperty(new SinglePropertyStaticMetadata(this, "payMode",
                "CM_SBM_HDR                    ", "PAY_MODE                      ", false, 1, 0));
        /** Property poleID of Java type java.lang.String. */
        public final StringProperty poleID = new StringProperty(new SinglePropertyStaticMetadata(this, "poleID",
                "CM_SBM_HDR                    ", "POLE_ID                       ", false, 15, 0));
        /** Property prevCcbBillID of Java type java.lang.String. */
        public final StringProperty prevCcbBillID = new StringProperty(new SinglePropertyStaticMetadata(this, "prevCcbBillID",
                "CM_SBM_HDR                    ", "PREV_CCB_BILL_ID              ", false, 12, 0));
        /** Property prevLoad of Java type com.ibm.icu.math.BigDecimal. */
        public final DecimalProperty prevLoad = new DecimalProperty(new SinglePropertyStaticMetadata(this, "prevLoad",
                "CM_SBM_HDR                    ", "PREV_LOAD                     ", false, 7, 4));
        /** Property prevLoadDays of Java type java.math.BigInteger. */
        public final IntegerProperty prevLoadDays = new IntegerProperty(new SinglePropertyStaticMetadata(this, "prevLoadDays",
                "CM_SBM_HDR                    ", "PREV_LOAD_DAYS                ", false, 5, 0));
        /** Property prevMtrRentAmt of Java type com.ibm.icu.math.BigDecimal. */
        public final DecimalProperty prevMtrRentAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "prevMtrRentAmt",
                "CM_SBM_HDR                    ", "PREV_MTR_RENT_AMT             ", false, 11, 2));
        /** Property prevMtrRentDays of Java type java.math.BigInteger. */
        public final IntegerProperty prevMtrRentDays = new IntegerProperty(new SinglePropertyStaticMetadata(this, "prevMtrRentDays",
                "CM_SBM_HDR                    ", "PREV_MTR_RENT_DAYS            ", false, 5, 0));
        /** Property prevSolDays of Java type java.math.BigInteger. */
        public final IntegerProperty prevSolDays = new IntegerProperty(new SinglePropertyStaticMetadata(this, "prevSolDays",
                "CM_SBM_HDR                    ", "PREV_SOL_DAYS                 ", false, 5, 0));
        /** Property prevSolLpd of Java type java.math.BigInteger. */
        public final IntegerProperty prevSolLpd = new IntegerProperty(new SinglePropertyStaticMetadata(this, "prevSolLpd",
                "CM_SBM_HDR                    ", "PREV_SOL_LPD                  ", false, 5, 0));
        /** Property prevSvcAmt of Java type com.ibm.icu.math.BigDecimal. */
        public final DecimalProperty prevSvcAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "prevSvcAmt",
                "CM_SBM_HDR                    ", "PREV_SVC_AMT                  ", false, 11, 2));
        /** Property prevSvcDays of Java type java.math.BigInteger. */
        public final IntegerProperty prevSvcDays = new IntegerProperty(new SinglePropertyStaticMetadata(this, "prevSvcDays",
                "CM_SBM_HDR                    ", "PREV_SVC_DAYS                 ", false, 5, 0));
        /** Property preAdtFlg of Java type java.lang.String. */
        public final StringProperty preAdtFlg = new StringProperty(new SinglePropertyStaticMetadata(this, "preAdtFlg",
                "CM_SBM_HDR                    ", "PRE_ADT_FLG                   ", false, 10, 0));
        /** Property preChkID of Java type java.lang.String. */
        public final StringProperty preChkID = new StringProperty(new SinglePropertyStaticMetadata(this, "preChkID",
                "CM_SBM_HDR                    ", "PRE_CHK_ID                    ", false, 12, 0));
        /** Property recondays of Java type java.math.BigInteger. */
        public final IntegerProperty recondays = new IntegerProperty(new SinglePropertyStaticMetadata(this, "recondays",
                "CM_SBM_HDR                    ", "RECONDAYS                     ", false, 5, 0));
        /** Property reconflg of Java type java.lang.String. */
        public final StringProperty reconflg = new StringProperty(new SinglePropertyStaticMetadata(this, "reconflg",
                "CM_SBM_HDR                    ", "RECONFLG                      ", false, 1, 0));
        /** Property routCd of Java type java.lang.String. */
        public final StringProperty routCd = new StringProperty(new SinglePropertyStaticMetadata(this, "routCd",
                "CM_SBM_HDR                    ", "ROUTE_CD                      ", false, 8, 0));
        /** Property routeSeq of Java type java.lang.String. */
        public final StringProperty routeSeq = new StringProperty(new SinglePropertyStaticMetadata(this, "routeSeq",
                "CM_SBM_HDR                    ", "ROUTE_SEQ                     ", false, 10, 0));
        /** Property sbmBillAprAmt of Java type com.ibm.icu.math.BigDecimal. */
        public final DecimalProperty sbmBillAprAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "sbmBillAprAmt",
                "CM_SBM_HDR                    ", "SBM_BILL_ARR_AMT              ", false, 11, 2));
        /** Property sbmBillCurrAmt of Java type com.ibm.icu.math.BigDecimal. */
        public final DecimalProperty sbmBillCurrAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "sbmBillCurrAmt",
                "CM_SBM_HDR                    ", "SBM_BILL_CURR_AMT             ", false, 11, 2));
        /** Property sbmBillDttm of Java type com.norritec.base.api.datatypes.DateTime. */
        public final DateTimeProperty sbmBillDttm = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "sbmBillDttm",
                "CM_SBM_HDR                    ", "SBM_BILL_DTTM                 ", false, 26, 0));
        /** Property sbmBillFrDt of Java type com.norritec.base.api.datatypes.Date. */
        public final DateProperty sbmBillFrDt = new DateProperty(new SinglePropertyStaticMetadata(this, "sbmBillFrDt",
                "CM_SBM_HDR                    ", "SBM_BILL_FR_DT                ", false, 10, 0));
        /** Property sbmBillTotAmt of Java type com.ibm.icu.math.BigDecimal. */
        public final DecimalProperty sbmBillTotAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "sbmBillTotAmt",
                "CM_SBM_HDR                    ", "SBM_BILL_TOT_AMT              ", false, 11, 2));
        /** Property sbmBillToDt of Java type com.norritec.base.api.datatypes.Date. */
        public final DateProperty sbmBillToDt = new DateProperty(new SinglePropertyStaticMetadata(this, "sbmBillToDt",
                "CM_SBM_HDR                    ", "SBM_BILL_TO_DT                ", false, 10, 0));
        /** Property sbmUserID of Java type java.lang.String. */
        public final StringProperty sbmUserID = new StringProperty(new SinglePropertyStaticMetadata(this, "sbmUserID",
                "CM_SBM_HDR                    ", "SBM_USER_ID                   ", false, 16, 0));
        /** Property serviceConnNo of Java type java.lang.String. */
        public final StringProperty serviceConnNo = new StringProperty(new SinglePropertyStaticMetadata(this, "serviceConnNo",
                "CM_SBM_HDR                    ", "SCNO                          ", false, 15, 0));
        /** Property Sdo of Java type java.lang.String. */
        public final StringProperty Sdo = new StringProperty(new SinglePropertyStaticMetadata(this, "Sdo",
                "CM_SBM_HDR                    ", "SDO                           ", false, 16, 0));
        /** Property seasonalBillCnt of Java type java.math.BigInteger. */
        public final IntegerProperty seasonalBillCnt = new IntegerProperty(new SinglePropertyStaticMetadata(this, "seasonalBillCnt",
                "CM_SBM_HDR                    ", "SEASONAL_BILL_CNT             ", false, 3, 0));
        /** Property sessonalBillMnth of Java type java.math.BigInteger. */
        public final IntegerProperty sessonalBillMnth = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sessonalBillMnth",
                "CM_SBM_HDR                    ", "SEASONAL_BILL_MNTH            ", false, 3, 0));
        /** Property seasonalFlg of Java type java.lang.String. */
        public final StringProperty seasonalFlg = new StringProperty(new SinglePropertyStaticMetadata(this, "seasonalFlg",
                "CM_SBM_HDR                    ", "SEASONAL_FLG                  ", false, 1, 0));
        /** Property solarlpd of Java type com.ibm.icu.math.BigDecimal. */
        public final DecimalProperty solarlpd = new DecimalProperty(new SinglePropertyStaticMetadata(this, "solarlpd",
                "CM_SBM_HDR                    ", "SOLAR_LPD                     ", false, 8, 2));
        /** Property solrbte of Java type java.lang.String. */
        public final StringProperty solrbte = new StringProperty(new SinglePropertyStaticMetadata(this, "solrbte",
                "CM_SBM_HDR                    ", "SOLRBTE                       ", false, 1, 0));
        /** Property solrRbtEndDt of Java type com.norritec.base.api.datatypes.Date. */
        public final DateProperty solrRbtEndDt = new DateProperty(new SinglePropertyStaticMetadata(this, "solrRbtEndDt",
                "CM_SBM_HDR                    ", "SOLR_RBT_END_DT               ", false, 10, 0));
        /** Property solrRbtStrtDt of Java type com.norritec.base.api.datatypes.Date. */
        public final DateProperty solrRbtStrtDt = new DateProperty(new SinglePropertyStaticMetadata(this, "solrRbtStrtDt",
                "CM_SBM_HDR                    ", "SOLR_RBT_STRT_DT              ", false, 10, 0));
        /** Property srvcrnt of Java type java.lang.String. */
        public final StringProperty srvcrnt = new StringProperty(new SinglePropertyStaticMetadata(this, "srvcrnt",
                "CM_SBM_HDR                    ", "SRVCRNT                       ", false, 1, 0));
        /** Property srvcRentAmt of Java type com.ibm.icu.math.BigDecimal. */
        public final DecimalProperty srvcRentAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "srvcRentAmt",
                "CM_SBM_HDR                    ", "SRVC_RENT_AMT                 ", false, 11, 2));
        /** Property statusSbmFlg of type LookupProperty. */
        public final LookupProperty<StatusSbmFlgLookup> statusSbmFlg = new LookupProperty<StatusSbmFlgLookup>(new SinglePropertyStaticMetadata(this, "statusSbmFlg",
                "CM_SBM_HDR                    ", "STATUS_SBM_FLG                ", false, 1, 0));
        /** Property subCategoty of Java type java.lang.String. */
        public final StringProperty subCategoty = new StringProperty(new SinglePropertyStaticMetadata(this, "subCategoty",
                "CM_SBM_HDR                    ", "SUB_CATEGORY                  ", false, 10, 0));
        /** Property uploadDttm of Java type com.norritec.base.api.datatypes.DateTime. */
        public final DateTimeProperty uploadDttm = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "uploadDttm",
                "CM_SBM_HDR                    ", "UPLOAD_DTTM                   ", false, 6, 0));
        /** Property usgType of Java type java.lang.String. */
        public final StringProperty usgType = new StringProperty(new SinglePropertyStaticMetadata(this, "usgType",
                "CM_SBM_HDR                    ", "USGTYPE                       ", false, 20, 0));
        /** Property voltage of Java type java.lang.String. */
        public final StringProperty voltage = new StringProperty(new SinglePropertyStaticMetadata(this, "voltage",
                "CM_SBM_HDR                    ", "VOLTAGE                       ", false, 5, 0));
        /** Property womnrebt of Java type java.lang.String. */
        public final StringProperty womnrebt = new StringProperty(new SinglePropertyStaticMetadata(this, "womnrebt",
                "CM_SBM_HDR                    ", "WOMNREBT                      ", false, 1, 0));
        /** Property ccbBillCurrentAmount of type MoneyProperty. */
        public final MoneyProperty ccbBillCurrentAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "ccbBillCurrentAmount",
                "CM_SBM_HDR                    ", "CCB_BILL_CUR_AMT              ", false, 15, 2));
        /** Property ccbBillTotalAmount of type MoneyProperty. */
        public final MoneyProperty ccbBillTotalAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "ccbBillTotalAmount",
                "CM_SBM_HDR                    ", "CCB_BILL_TOT_AMT              ", false, 15, 2));
        /** Property billDifferenceInCurrentAmount of type MoneyProperty. */
        public final MoneyProperty billDifferenceInCurrentAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "billDifferenceInCurrentAmount",
                "CM_SBM_HDR                    ", "BILL_DIFF_CUR_AMT             ", false, 15, 2));
        /** Property billDifferenceInTotalAmount of type MoneyProperty. */
        public final MoneyProperty billDifferenceInTotalAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "billDifferenceInTotalAmount",
                "CM_SBM_HDR                    ", "BILL_DIFF_TOT_AMT             ", false, 15, 2));

        /** Collection cmSbmPayDtls. */
        public final CmSbmPayDtls cmSbmPayDtls = new CmSbmPayDtls(this, "cmSbmPayDtls",
                "CM_SBM_PAY_DTL                ");
        /** Collection cmSbmMtrHdrs. */
        public final CmSbmMtrHdrs cmSbmMtrHdrs = new CmSbmMtrHdrs(this, "cmSbmMtrHdrs",
                "CM_SBM_MTR_HDR                ");
        /** Collection cmSbmMtrDtls. */
        public final CmSbmMtrDtls cmSbmMtrDtls = new CmSbmMtrDtls(this, "cmSbmMtrDtls",
                "CM_SBM_MTR_DTL                ");
        /** Collection cmSbmBillDtls. */
        public final CmSbmBillDtls cmSbmBillDtls = new CmSbmBillDtls(this, "cmSbmBillDtls",
                "CM_SBM_BILL_DTL               ");


        /**
         * Key property. The table string and the other two padded strings are passed verbatim,
         * trailing blanks included. It must stay declared above ALL_PROPERTIES: that array is
         * filled by a field initializer, and moving id below it would leave a null in the last
         * slot.
         */
        public final IdProperty<CmSbmHdr> id = new IdProperty<CmSbmHdr>(this, "CM_SBM_HDR                    ", "SBMHDRPK    ", "CM  ");

        /** All properties of this entity, in declaration order. */
        private final Property[] ALL_PROPERTIES = {accountId, addRemark, batchControl, batchDttm, batchID,
                batchUserID, billingDemand, billrnddwn, Billrndup, billCycle, billCycEndDt, billCycStartDt, capinst,
                category, ccbBillId, division, coc, comData, connType, constartDT, divisionCode, dtCode, du,
                finalBill, firstBill, govtFlg, groupCode, importDttm, KNUMBERS, load, locType, machineID, mf,
                mtrVolt, mtrRentAmt, nosPlugPoint, payMode, poleID, prevCcbBillID, prevLoad, prevLoadDays,
                prevMtrRentAmt, prevMtrRentDays, prevSolDays, prevSolLpd, prevSvcAmt, prevSvcDays, preAdtFlg,
                preChkID, recondays, reconflg, routCd, routeSeq, sbmBillAprAmt, sbmBillCurrAmt, sbmBillDttm,
                sbmBillFrDt, sbmBillTotAmt, sbmBillToDt, sbmUserID, serviceConnNo, Sdo, seasonalBillCnt,
                sessonalBillMnth, seasonalFlg, solarlpd, solrbte, solrRbtEndDt, solrRbtStrtDt, srvcrnt,
                srvcRentAmt, statusSbmFlg, subCategoty, uploadDttm, usgType, voltage, womnrebt,
                ccbBillCurrentAmount, ccbBillTotalAmount, billDifferenceInCurrentAmount,
                billDifferenceInTotalAmount, cmSbmPayDtls, cmSbmMtrHdrs, cmSbmMtrDtls, cmSbmBillDtls, id};

        // - COLLECTIONS -

        /** Collection cmSbmPayDtls of class CmSbmPayDtl. */
        public static class CmSbmPayDtls extends ChildCollectionProperty {
            /**
             * Package-private, so only code in this package can create one. Here each is created
             * by a field initializer passing the holder, its property name and the child table
             * string.
             */
            CmSbmPayDtls(PropertyHolder holder, String propertyName, String tableName) {
                super(holder, propertyName, tableName);
            }


            /**
             * Returns the child entity's shared static holder, typed as
             * CmSbmPayDtl.EntityProperties. Typed code can then reach the child's property fields
             * without a cast.
             */
            public CmSbmPayDtl.EntityProperties childProperties() {
                return CmSbmPayDtl.properties;
            }

            /**
             * Returns the same object as childProperties, widened to PropertyHolder. Generic code
             * walking any ChildCollectionProperty can reach child metadata without knowing the
             * child type.
             */
            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }


        /** Collection cmSbmMtrHdrs of class CmSbmMtrHdr. */
        public static class CmSbmMtrHdrs extends ChildCollectionProperty {
            /**
             * Same shape as CmSbmPayDtls, but bound to the meter-header child table string.
             */
            CmSbmMtrHdrs(PropertyHolder holder, String propertyName, String tableName) {
                super(holder, propertyName, tableName);
            }


            /**
             * Returns CmSbmMtrHdr's shared holder, so metadata lookups through this collection
             * land on that one static instance.
             */
            public CmSbmMtrHdr.EntityProperties childProperties() {
                return CmSbmMtrHdr.properties;
            }

            /**
             * Untyped view of childProperties, used by code that handles child collections
             * generically.
             */
            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }


        /** Collection cmSbmMtrDtls of class CmSbmMtrDtl. */
        public static class CmSbmMtrDtls extends ChildCollectionProperty {
            /**
             * Same construction pattern, bound to the meter-detail child table string.
             */
            CmSbmMtrDtls(PropertyHolder holder, String propertyName, String tableName) {
                super(holder, propertyName, tableName);
            }


            /**
             * Returns CmSbmMtrDtl's shared static holder with its concrete type.
             */
            public CmSbmMtrDtl.EntityProperties childProperties() {
                return CmSbmMtrDtl.properties;
            }

            /**
             * Returns the same holder as childProperties, seen as a PropertyHolder.
             */
            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }


        /** Collection cmSbmBillDtls of class CmSbmBillDtl. */
        public static class CmSbmBillDtls extends ChildCollectionProperty {
            /**
             * Same construction pattern, bound to the bill-detail child table string.
             */
            CmSbmBillDtls(PropertyHolder holder, String propertyName, String tableName) {
                super(holder, propertyName, tableName);
            }


            /**
             * Returns CmSbmBillDtl's shared static holder with its concrete type.
             */
            public CmSbmBillDtl.EntityProperties childProperties() {
                return CmSbmBillDtl.properties;
            }

            /**
             * Returns the same holder as childProperties, widened for generic traversal.
             */
            public PropertyHolder getAbstractChildProperties() {
                return childProperties();
            }
        }


        // - NESTED REFERENCE PROPERTY HOLDER CLASS DEFINITIONS -

        /** ReferenceProperty to CmSbmHdr; exposes only foreign key fields. */
        public static class ReferenceProperty extends ReferencePropertyValue {
            /**
             * Lazily created companion that stands for the previous value of this reference. It
             * stays null until getOldValue is first called.
             */
            private ReferencePropertyValue oldValue;

            /**
             * Forwards every argument unchanged, so this new-version value and its old-value
             * companion describe the same column and flags.
             */
            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }


            /**
             * On the first call it builds a plain ReferencePropertyValue. It copies the holder,
             * property name, table, db name and owner, and reads the two flags back through
             * isPKForeignKeyProperty and isOptionalFKProperty. It caches that object, so later
             * calls return the same instance.
             */
            public ReferencePropertyValue getOldValue() {
                // Creating the companion only on demand means references that are never checked
                // for change never allocate one.
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }

                return oldValue;
            }
            /**
             * Returns a Condition rather than a boolean, so nothing is evaluated here.
             * getOldValue() has static type ReferencePropertyValue, so the
             * isEqualTo(ReferencePropertyValue) overload is chosen, and the result is the negation
             * of new-equals-old.
             */
            public Condition wasChanged() {
                return isEqualTo(getOldValue()).not();
            }
            /**
             * This class always presents itself as the new version. The old side is the separate
             * plain ReferencePropertyValue returned by getOldValue.
             */
            public boolean isOldVersion() {
                return false;
            }
            /**
             * Fixed true, pairing with isOldVersion returning false. Code that branches on version
             * flags always treats this instance as current.
             */
            public boolean isNewVersion() {
                return true;
            }
        }

        /**
         * Many-to-one value pointing at CmSbmHdr. It serves both as the base of ReferenceProperty
         * and, on its own, as the old-value companion.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmSbmHdr> {
            /**
             * Passes all seven arguments straight to ManyToOnePropertyValue. The two booleans
             * arrive as isInPK and isOptional.
             */
            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Builds an equality Condition against another reference value of this same type, such
             * as the old-value companion. It delegates to the inherited privateEqualTo.
             */
            public Condition isEqualTo(ReferencePropertyValue other) {
                return privateEqualTo(other);
            }

            /**
             * Builds an equality Condition against a concrete header key, using the same inherited
             * privateEqualTo as the reference-to-reference overload.
             */
            public Condition isEqualTo(CmSbmHdr_Id id) {
                return privateEqualTo(id);
            }
        }

    }

}
