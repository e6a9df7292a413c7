/*
 * Declares the read and transfer API of the CmSbmHdr entity on top of AbstractBusinessEntity:
 * getters for its key, timestamps, office and tariff codes, bill amounts, load and demand figures,
 * flags and three child collections, plus two setDTO overloads, getDTO and delete. The class
 * declares no fields, so it holds no state of its own. Apart from thisEntity, every method throws
 * UnsupportedOperationException, so a concrete subclass must override each one before a caller can
 * use it. thisEntity is the one working step: it narrows this to CmSbmHdr for code that needs the
 * implementing type.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.CeilingDefectiveFlgLookup;
import com.norritec.cm.api.lookup.LocTypeLookup;
import com.norritec.cm.api.lookup.MeterChangeFlagLookup;
import com.norritec.cm.api.lookup.OffSeasonFlagLookup;

import java.math.BigInteger;

/**
 * Binding the base class's type parameter to CmSbmHdr makes its generic methods take and return
 * that type; the class is abstract, so only subclasses can be instantiated.
 */
public abstract class CmSbmHdr_Gen extends AbstractBusinessEntity<CmSbmHdr> {
    /**
     * Explicitly cast this abstract type to the implementing type.
     * Returns a reference to the implementation of this entity.
     */
    protected CmSbmHdr thisEntity() {
        // The cast is checked at run time: it succeeds only if the concrete object is also a
        // CmSbmHdr, and otherwise throws ClassCastException on this call rather than at
        // construction.
        return ( CmSbmHdr ) this;
    }

    /**
     * Returns the string key class CmSbmHdr_Id, which names its column SBM_BILL_ID, reports a
     * field size of 17 and gives cmSbmHdr as its entity name.
     */
    public CmSbmHdr_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Upload, bill, file extract and import moments are typed DateTime; the bill period, bill
     * cycle and temporary dates further down are typed Date, a separate framework type.
     */
    public DateTime getUploadDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getAccountId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getKno() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getDivision() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getGroupCode() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getGroupId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getCcbExtractBatchId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getSubDivisionOfficeId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getBookNumber() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getBillDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Date getBillPeriodStartDate() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Date getBillPeriodEndDate() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getPreviousCcbBillId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getMachineId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getSbmUserId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getEmployeeClass() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getFileExtractDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getImportDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getServiceAgreement() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getServicePointId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * This and the other decimal getters return com.ibm.icu.math.BigDecimal from ICU4J, a
     * different class from java.math.BigDecimal, so a value cannot be passed where the JDK type is
     * expected without converting it.
     */
    public BigDecimal getTotalSanctionedLoadKW() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getTariffCategory() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getSupplyTypeCode() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getDistrictTransformerCode() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getRouteCode() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * The arrear, current and total amounts are typed Money, while the round up and round down
     * values that follow are plain ICU BigDecimal, so the two groups are not interchangeable
     * types.
     */
    public Money getSbmBillArrearAmount() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Money getSbmBillCurrentAmount() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Money getSbmTotalBillAmount() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigDecimal getSbMBillRoundUpAmount() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigDecimal getSbMBillRoundDownAmount() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getCcbBillId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getDivisionOfficeId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Flags with a dedicated lookup type come back as that type, as here and in getLocType,
     * getCeilDefectiveFlg and getOffSeasonFlg, rather than as Strings.
     */
    public MeterChangeFlagLookup getMeterChangeFlag() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public LocTypeLookup getLocType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Unlike the lookup-typed flags, this value and others such as getMultipleUtility,
     * getTempDisFlg and getPayByCash are raw Strings, so no code set is enforced by the return
     * type.
     */
    public String getFirstBill() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getMultipleUtility() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getMultipleSPs() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigDecimal getMtrChgTotUnits() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getTempDisFlg() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Date getTempDisDT() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Date getTempRecDT() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public CeilingDefectiveFlgLookup getCeilDefectiveFlg() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Counts use java.math.BigInteger, an immutable arbitrary-precision integer, so they cannot
     * overflow but must be compared with equals or compareTo, not ==.
     */
    public BigInteger getNumberOfPowerLooms() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Date getBillCycleStartDate() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Date getBillCycleEndDate() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigDecimal getSbmBillingDemand() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigDecimal getSbmContractDemand() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigInteger getNumberOfBillingMonths() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigDecimal getTotalSanctionedLoadKva() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigDecimal getTotalSanctionpedLoadBhp() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigDecimal getCeilinglimitUnitsKvah() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigDecimal getCeilinglimitUnitsKwh() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public OffSeasonFlagLookup getOffSeasonFlg() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getSeasonBenefitAllowed() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigInteger getSeasonBenefitViolationCount() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getServiceConnNo() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getPayByCash() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigDecimal getOffSesnDecMd() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Overloaded with setDTO(DataTransferObject<CmSbmHdr>) below; Java picks between the two at
     * compile time from the argument's static type, and both throw here.
     */
    public void setDTO(CmSbmHdr_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public CmSbmHdr_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Each child collection is reached through its own wrapper type rather than a java.util
     * collection; like every other accessor here, this one throws until overridden.
     */
    public CmSbmHdrCmSbmMtrHdrs getCmSbmMtrHdrs() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public CmSbmHdrCmSbmPayDtls getCmSbmPayDtls() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public CmSbmHdrCmSbmBillDtls getCmSbmBillDtls() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Accepts any DataTransferObject typed to CmSbmHdr, so a call whose argument is statically the
     * generic base type lands here instead of on the CmSbmHdr_DTO overload.
     */
    public void setDTO(DataTransferObject<CmSbmHdr> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Takes no arguments and returns void; what a delete removes is decided wholly by the
     * override, since this version only throws.
     */
    public void delete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
