/*
 * Plain holder for a CmSbmLogDtl row: a POJO key and the two plain columns, each with a getter and
 * a setter that store values unchanged.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.datatypes.DateTime;

/**
 * POJO for entity: CmSbmLogDtl
 */
@SuppressWarnings("all")
public class CmSbmLogDtl_POJO {

    private CmSbmLogDtl_POJO_Id id;

    private DateTime varLogDttm;

    private String errorFieldName;

    public CmSbmLogDtl_POJO_Id getId() {
        return this.id;
    }

    public void setId(CmSbmLogDtl_POJO_Id newId) {
        this.id = newId;
    }

    public DateTime getVarLogDttm() {
        return this.varLogDttm;
    }

    public void setVarLogDttm(DateTime value) {
        this.varLogDttm = value;
    }

    public String getErrorFieldName() {
        return this.errorFieldName;
    }

    public void setErrorFieldName(String value) {
        this.errorFieldName = value;
    }

    /**
     * Needs id to be set; with a null id this call throws NullPointerException.
     */
    public String toString() {
        return new StringBuilder("Entity: ").append(this.id.toString()).toString();
    }
}
