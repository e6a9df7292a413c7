/*
 * Plain bean mirroring the header's key, scalar values and detail set, with plain getters and
 * setters and no framework calls.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.Date;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

public class CmMrUpHdr_POJO {
    /**
     * Uses its own id type, CmMrUpHdr_POJO_Id, not the entity's key class.
     */
    private CmMrUpHdr_POJO_Id id;

    private BigInteger totRecUp;

    private String billCycle;

    private String groupCd;

    private Date windowStartDate;

    private Date windowEndDate;

    private String outboundMessageId;

    private String upldStatus;

    /**
     * Starts as an empty raw HashSet, so a new bean never returns null here unless the setter is
     * given null. The setter replaces the reference instead of copying elements, so the caller's
     * set and this bean share changes.
     */
    private Set cmMrUpDtls = new HashSet();

    public CmMrUpHdr_POJO_Id getId() {
        return this.id;
    }

    public void setId(CmMrUpHdr_POJO_Id newId) {
        this.id = newId;
    }

    public BigInteger getTotRecUp() {
        return this.totRecUp;
    }

    public void setTotRecUp(BigInteger value) {
        this.totRecUp = value;
    }

    public String getBillCycle() {
        return this.billCycle;
    }

    public void setBillCycle(String value) {
        this.billCycle = value;
    }

    public String getGroupCd() {
        return this.groupCd;
    }

    public void setGroupCd(String value) {
        this.groupCd = value;
    }

    public Date getWindowStartDate() {
        return this.windowStartDate;
    }

    public void setWindowStartDate(Date value) {
        this.windowStartDate = value;
    }

    public Date getWindowEndDate() {
        return this.windowEndDate;
    }

    public void setWindowEndDate(Date value) {
        this.windowEndDate = value;
    }

    public String getOutboundMessageId() {
        return this.outboundMessageId;
    }

    public void setOutboundMessageId(String value) {
        this.outboundMessageId = value;
    }

    public String getUpldStatus() {
        return this.upldStatus;
    }

    public void setUpldStatus(String value) {
        this.upldStatus = value;
    }

    public Set getCmMrUpDtls() {
        return this.cmMrUpDtls;
    }

    public void setCmMrUpDtls(Set newSet) {
        this.cmMrUpDtls = newSet;
    }

    public String toString() {
        // Needs a non-null id; on a new bean with no id set, this throws NullPointerException.
        return new StringBuilder("Entity: ").append(id.toString()).toString();
    }
}
