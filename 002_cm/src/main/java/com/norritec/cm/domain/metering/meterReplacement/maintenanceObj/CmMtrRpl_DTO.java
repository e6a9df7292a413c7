/*
 * Carries the cmMtrRpl field values between the page and the entity. String fields start as empty
 * strings and the creation date-time starts as null. The id comes from the base class, and
 * newEntity asks the base class to build an entity from these values.
 */
package com.norritec.cm.domain.metering.meterReplacement.maintenanceObj;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object/bean for the <code>{@link CmMtrRpl}</code> entity.
 */
public class CmMtrRpl_DTO extends AbstractDataTransferObject<CmMtrRpl> {

    /**
     * Empty string default, so a DTO that is never set yields "" rather than null for the string
     * fields.
     */
    private String accountId = "";

    private String billCycle = "";

    /**
     * Only non-string field; it stays null until set.
     */
    private DateTime creationDateTime = null;

    private String oldMeterId = "";

    private String sdoID = "";

    private String user = "";

    @Override
    public CmMtrRpl_Id getId() {
        // Casts the base class's abstract id; a base id of another type would throw
        // ClassCastException.
        return (CmMtrRpl_Id) getAbstractId();
    }

    public String entityName() {
        return "cmMtrRpl";
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String value) {
        accountId = value;
    }

    public String getBillCycle() {
        return billCycle;
    }

    public void setBillCycle(String value) {
        billCycle = value;
    }

    public DateTime getCreationDateTime() {
        return creationDateTime;
    }

    public void setCreationDateTime(DateTime value) {
        creationDateTime = value;
    }

    public String getOldMeterId() {
        return oldMeterId;
    }

    public void setOldMeterId(String value) {
        oldMeterId = value;
    }

    public String getSdoID() {
        return sdoID;
    }

    public void setSdoID(String value) {
        sdoID = value;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String value) {
        user = value;
    }

    /**
     * Creates a new entity.
     * 
     * @return CmMtrRpl
     */
    public CmMtrRpl newEntity() {
        // Casts the base class's new entity to CmMtrRpl.
        return (CmMtrRpl) abstractNewEntity();
    }
}
