/*
 * Key of a bill revision meter read in POJO form, pairing the parent bill revision and register
 * with their POJO ids. Setting an entity also sets its id from getId, or clears the id when the
 * entity is null. Setting an id leaves the entity as it was, and the getters return fields as
 * stored without loading anything. The property names it reports match BillRevisionMeterRead_Id.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_POJO_Id;

public class BillRevisionMeterRead_POJO_Id extends HibernatePOJOCompositeId {
    private BillRevision_POJO _billRevision_;
    private BillRevision_POJO_Id _billRevision_Id;
    private com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_POJO _register;
    private com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_POJO_Id _registerId;

    public BillRevision_POJO getBillRevision_() {
        return _billRevision_;
    }

    protected void setBillRevision_(BillRevision_POJO aValue) {
        _billRevision_ = aValue;
        if (aValue == null) {
            _billRevision_Id = null;
        } else {
            _billRevision_Id = aValue.getId();
        }
    }

    /**
     * Changes only the id; any bill revision set earlier stays in _billRevision_.
     */
    protected void setBillRevision_Id(BillRevision_POJO_Id anId) {
        _billRevision_Id = anId;
    }

    public BillRevision_POJO_Id getBillRevision_Id() {
        return _billRevision_Id;
    }

    public com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_POJO getRegister() {
        return _register;
    }

    protected void setRegister(com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_POJO aValue) {
        _register = aValue;
        if (aValue == null) {
            _registerId = null;
        } else {
            _registerId =  aValue.getId();
        }
    }

    /**
     * Changes only the id; any register set earlier stays in _register.
     */
    protected void setRegisterId(com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_POJO_Id anId) {
        _registerId = anId;
    }

    public Register_POJO_Id getRegisterId() {
        return _registerId;
    }

    @Override
    public String getEntityName() {
        return "billRevisionMeterRead";
    }

	@Override
    public String[] getManyToOneProperties() {
        return new String[]{"billRevision_Id","registerId"};
    }

	@Override
    public String[] getSimpleProperties() {
        // Empty because both key parts are references, listed by getManyToOneProperties.
        return new String[]{};
    }
}
