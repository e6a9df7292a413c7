/*
 * Composite id for the plain data form, keyed by a bill segment. It holds both a BillSegment_POJO
 * and that segment's id. Setting the POJO also sets the id from it, while setting the id alone
 * leaves the POJO as it was. The entity name and the single many-to-one property match those of
 * the persistent id.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_POJO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_POJO_Id;

public class CmRetrospectiveEffect_POJO_Id extends HibernatePOJOCompositeId {

    public BillSegment_POJO getBillSegment() {
        return _billSegment;
    }

    protected void setBillSegment(BillSegment_POJO aValue) {
        _billSegment = aValue;
        // A null segment clears the id as well.
        if (aValue == null) {
            _billSegmentId = null;
        } else {
            _billSegmentId = aValue.getId();
        }
    }

    protected void setBillSegmentId(BillSegment_POJO_Id anId) {
        // Only the id changes; the held BillSegment_POJO is not updated to match.
        _billSegmentId = anId;
    }

    public BillSegment_POJO_Id getBillSegmentId() {
        return _billSegmentId;
    }

    public String getEntityName() {
        return "cmRetrospectiveEffect";
    }

    public String[] getManyToOneProperties() {
        return new String[] { "billSegmentId" };
    }

    public String[] getSimpleProperties() {
        return new String[] {  };
    }

    //*******************
    //	Fields

    private BillSegment_POJO _billSegment;

    private BillSegment_POJO_Id _billSegmentId;

}
