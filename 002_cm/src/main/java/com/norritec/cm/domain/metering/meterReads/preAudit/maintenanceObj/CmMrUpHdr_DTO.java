package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * Transfer form of the upload header. A new DTO starts with totRecUp at zero and the strings
 * empty, but both window dates start as null.
 */
public class CmMrUpHdr_DTO extends AbstractDataTransferObject<CmMrUpHdr> {
    /**
     * Data Transfer Object for (CMMRUPHDR) Meter Reads Upload Header
     * <p>
     * Tot Rec Up
     * <p>
     * Digits MAX 15
     */
    private BigInteger totRecUp = BigInteger.ZERO;

    /**
     * Data Transfer Object for (CMMRUPHDR) Meter Reads Upload Header
     * <p>
     * Bill Cycle
     * <p>
     * Length MAX 4
     */
    private String billCycle = "";

    /**
     * Data Transfer Object for (CMMRUPHDR) Meter Reads Upload Header
     * <p>
     * Group Cd
     * <p>
     * Length MAX 254
     */
    private String groupCd = "";

    /**
     * Data Transfer Object for (CMMRUPHDR) Meter Reads Upload Header
     * <p>
     * Window Start Date
     */
    private Date windowStartDate = null;

    /**
     * Data Transfer Object for (CMMRUPHDR) Meter Reads Upload Header
     * <p>
     * Window End Date
     */
    private Date windowEndDate = null;

    /**
     * Data Transfer Object for (CMMRUPHDR) Meter Reads Upload Header
     * <p>
     * Outbound Message Id
     * <p>
     * Length MAX 12
     */
    private String outboundMessageId = "";

    /**
     * Data Transfer Object for (CMMRUPHDR) Meter Reads Upload Header
     * <p>
     * Upld Status
     * <p>
     * Length MAX 1
     */
    private String upldStatus = "";

    public String entityName() {
        return "cmMrUpHdr";
    }

    /**
     * The id is held by the base class and cast on the way out.
     */
    public CmMrUpHdr_Id getId() {
        return (CmMrUpHdr_Id) getAbstractId();
    }

    /** Getter for Tot Rec Up */
    public BigInteger getTotRecUp() {
        return this.totRecUp;
    }

    /** Setter for Tot Rec Up */
    public void setTotRecUp(BigInteger value) {
        this.totRecUp = value;
    }

    /** Getter for Bill Cycle */
    public String getBillCycle() {
        return this.billCycle;
    }

    /** Setter for Bill Cycle */
    public void setBillCycle(String value) {
        this.billCycle = value;
    }

    /** Getter for Group Cd */
    public String getGroupCd() {
        return this.groupCd;
    }

    /** Setter for Group Cd */
    public void setGroupCd(String value) {
        // Only groupCd passes through modifyVarCharString, and 254 matches its column length. The
        // other string setters store the value as given.
        this.groupCd = modifyVarCharString("groupCd", value, 254);
    }

    /** Getter for Window Start Date */
    public Date getWindowStartDate() {
        return this.windowStartDate;
    }

    /** Setter for Window Start Date */
    public void setWindowStartDate(Date value) {
        this.windowStartDate = value;
    }

    /** Getter for Window End Date */
    public Date getWindowEndDate() {
        return this.windowEndDate;
    }

    /** Setter for Window End Date */
    public void setWindowEndDate(Date value) {
        this.windowEndDate = value;
    }

    /** Getter for Outbound Message Id */
    public String getOutboundMessageId() {
        return this.outboundMessageId;
    }

    /** Setter for Outbound Message Id */
    public void setOutboundMessageId(String value) {
        this.outboundMessageId = value;
    }

    /** Getter for Upld Status */
    public String getUpldStatus() {
        return this.upldStatus;
    }

    /** Setter for Upld Status */
    public void setUpldStatus(String value) {
        this.upldStatus = value;
    }

    /** This method creates a new CmMrUpHdr instance associated with this DTO. */
    public CmMrUpHdr newEntity() {
        // Builds a new entity from this DTO's values.
        return (CmMrUpHdr) abstractNewEntity();
    }
}
