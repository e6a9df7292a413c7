/*
 * Defines the abstract entity side of cmDepIntTds on top of AbstractBusinessEntity: accessors for
 * the same fields the DTO carries, an id getter, DTO conversion in both directions, and delete. At
 * this level each of those methods only throws UnsupportedOperationException, so a concrete
 * subclass has to override a method before it can be called. thisEntity is the one member with
 * working code. There are getters but no setters, so the only methods here that take field values
 * in are the setDTO overloads.
 */
package com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;

public abstract class CmDepIntTds_Gen extends AbstractBusinessEntity<CmDepIntTds> {

    /**
     * Casts this to the entity interface so subclass code can call CmDepIntTds methods. It only
     * works when the concrete class also implements CmDepIntTds; otherwise it throws
     * ClassCastException.
     */
    protected CmDepIntTds thisEntity() {
        return (CmDepIntTds) this;
    }

    /**
     * Returns the typed key; the DTO's getId narrows to the same CmDepIntTds_Id type.
     */
    public CmDepIntTds_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * From here to getErrorMsg, each getter matches a CmDepIntTds_DTO getter by name and return
     * type, so an override can hand back a DTO's values one to one.
     */
    public String getDiscom() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getZonSpId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getZoneName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getCirSpId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getCircleName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getDivisionCode() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getDivName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * On the DTO side setTown skips modifyVarCharString, so an override that returns the DTO's
     * value gets it exactly as the caller set it.
     */
    public String getTown() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getSdoID() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getSdoName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getGroupCd() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getBillCycle() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getAccountId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getEntityName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getPanCardNo() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getMasterSaId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getMasteSaStatus() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getAcdESaId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Money getters start here; the matching DTO fields default to Money.ZERO rather than null.
     */
    public Money getDepAcdEAmt() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Money getDepIntAcdEAmt() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getAcdNeSaId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Money getDepAcdNeAmt() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Money getDepIntAcdNeAmt() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getMtSNeSaId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Money getDepMtSNeAmt() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Money getDepIntMtSNeAmt() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getMtSESaId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Money getDepMtSEAmt() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Money getDepIntMtSEAmt() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Totals and tdsAmt are read as stored; neither this class nor the DTO computes them from the
     * per-id amounts.
     */
    public Money getTotalDepAmt() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Money getTotalDepIntAmt() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Money getTdsAmt() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getDepAdjType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getTdsAdjType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Both DateTime getters pair with DTO fields that start as null, unlike the other field types.
     */
    public DateTime getCreationDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getTdsCreDttm() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getStatusFlag() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getErrorMsg() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Overload taking the concrete DTO type. By Java overload resolution, a call whose argument's
     * static type is CmDepIntTds_DTO binds here rather than to the DataTransferObject version
     * below.
     */
    public void setDTO(CmDepIntTds_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Covariant override of the base getDTO, narrowing its return type to CmDepIntTds_DTO so
     * callers get the typed setters without a cast.
     */
    @Override
    public CmDepIntTds_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Generic overload accepting any DataTransferObject of this entity type. Arguments typed as
     * the interface bind here even when the object is a CmDepIntTds_DTO at run time.
     */
    public void setDTO(DataTransferObject<CmDepIntTds> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Removal also throws at this level, so no delete happens until a subclass supplies it.
     */
    public void delete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
