/*
 * POJO counterpart of CmSbmLogDtl_Id, keyed by the POJO parent type. Its setters are protected, so
 * only subclasses and classes in this package can fill it in.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

/**
 * POJO Composite Id for entity: CmSbmLogDtl
 */
@SuppressWarnings("all")
public class CmSbmLogDtl_POJO_Id extends HibernatePOJOCompositeId {

    private CmSbmBatchLog_POJO _cmSbmBatchLog;

    /**
     * Keeps the parent key in step with the parent object: a null parent clears the key, and
     * otherwise the parent's id is copied in.
     */
    protected void setCmSbmBatchLog(CmSbmBatchLog_POJO aValue) {
        _cmSbmBatchLog = aValue;
        if (aValue == null) {
            _cmSbmBatchLogId = null;
        } else {
            _cmSbmBatchLogId = aValue.getId();
        }
    }

    private CmSbmBatchLog_POJO_Id _cmSbmBatchLogId;

    protected void setCmSbmBatchLogId(CmSbmBatchLog_POJO_Id anId) {
        _cmSbmBatchLogId = anId;
    }

    private String _sbmBillId;

    private BigInteger _messageCode;

    public CmSbmBatchLog_POJO getCmSbmBatchLog() {
        return _cmSbmBatchLog;
    }

    public CmSbmBatchLog_POJO_Id getCmSbmBatchLogId() {
        return _cmSbmBatchLogId;
    }

    public String getSbmBillId() {
        return _sbmBillId;
    }

    protected void setSbmBillId(String value) {
        // Uses the three-argument validation overload, then upper-cases the result, so a value
        // returned as "ab12" becomes "AB12".
        _sbmBillId = validateAndFormatStringComponent("SBM_BILL_ID                   ", value, 17);
        _sbmBillId = _sbmBillId == null ? null : _sbmBillId.toUpperCase();
    }

    public BigInteger getMessageCode() {
        return _messageCode;
    }

    protected void setMessageCode(BigInteger value) {
        _messageCode = value;
    }

    public String getEntityName() {
        return "cmSbmLogDtl";
    }

    /**
     * The names match the fields of CmSbmLogDtl.EntityProperties, and each call returns a new
     * array.
     */
    public String[] getManyToOneProperties() {
        final String[] properties = { "cmSbmBatchLogId", };
        return properties;
    }

    public String[] getSimpleProperties() {
        final String[] properties = { "sbmBillId", "messageCode", };
        return properties;
    }
}
