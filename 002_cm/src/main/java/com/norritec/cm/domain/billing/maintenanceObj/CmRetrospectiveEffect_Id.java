/*
 * Composite identity for a retrospective effect, keyed by a single bill segment. It can be built
 * from a bill segment entity, from a bill segment id, or from a value map with the key "BSEG_ID",
 * and toMap turns it back into such a map. The bill segment entity is cached in a transient field
 * and loaded from the id the first time it is asked for. The remaining methods supply the entity
 * name, the single many-to-one property "billSegmentId", and empty lists of simple and
 * allowed-null properties.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * provides the basic implementation of the Retrospective Effect ID object
 * 
 */

public class CmRetrospectiveEffect_Id extends EntityCompositeId<CmRetrospectiveEffect> {

    /**
     * The NULL id, used to represent a null value.
     */
    public final static CmRetrospectiveEffect_Id NULL = new CmRetrospectiveEffect_Id(BillSegment_Id.NULL);
    /**
     * Static and shared by every instance; the static block fills it once with "BSEG_ID", the only
     * column this id is built from.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();
    static {
        constructorFields.add("BSEG_ID");
    }

    /**
     * The constructor.
     */
    public CmRetrospectiveEffect_Id(BillSegment aBillSegment) {
        // Stores both the entity and the id taken from it, so getBillSegment needs no lookup; a
        // null entity leaves both fields null.
        setBillSegment(aBillSegment);
    }

    /**
     * The constructor.
     */
    public CmRetrospectiveEffect_Id(BillSegment_Id aBillSegmentId) {
        // Only the id is stored; the entity is loaded later by getBillSegment.
        setBillSegmentId(aBillSegmentId);
    }

    /**
     * The constructor.
     */
    public CmRetrospectiveEffect_Id(Map<String, Object> valuesMap) {
        super(valuesMap);
        // Copies only the "BSEG_ID" entry into a new map, so BillSegment_Id sees just its own key;
        // for example {"BSEG_ID": x, "OTHER": y} becomes {"BSEG_ID": x}.
        Map<String, Object> map0 = new HashMap<String, Object>();
        map0.put("BSEG_ID",valuesMap.get("BSEG_ID"));
        _billSegmentId = new BillSegment_Id(map0);
    }

    private CmRetrospectiveEffect_Id() {
    }

    @Override
    public Map<String,Object> toMap() {
        Map<String,Object> map = new HashMap<String, Object>();
        // A null id falls back to the NULL id's map, so the result always holds a "BSEG_ID" key.
        Map<String, Object> map0 = _billSegmentId != null ? _billSegmentId.toMap() : BillSegment_Id.NULL.toMap();
        map.put("BSEG_ID", map0.get("BSEG_ID"));
        return map;
    }

    /**
     * Transient, so it is not serialized; after deserialization getBillSegment loads it again from
     * the id.
     */
    private transient BillSegment _billSegment;
    private BillSegment_Id _billSegmentId;

    /**
     * Returns the bill segment, loading it from its id on first use.
     *
     * @return BillSegment
     *		the bill segment.
     */
    public BillSegment getBillSegment() {
        // Expects a non-null id; the loaded entity is kept, so later calls skip the lookup.
        if (_billSegment == null) {
            _billSegment = (BillSegment) _billSegmentId.getEntity();
        }
        return _billSegment;
    }

    private void setBillSegment(BillSegment aValue) {
        _billSegment = aValue;
        if (aValue == null) {
            _billSegmentId = null;
        } else {
            _billSegmentId = aValue.getId();
        }
    }

    private void setBillSegmentId(BillSegment_Id anId) {
        _billSegmentId = anId;
    }

    public BillSegment_Id getBillSegmentId() {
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

    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    public List<String> getAllowedNullProperties() {
        // A new list on every call, so changes a caller makes to it are not seen by other callers.
        List<String> props = new ArrayList<String>();
        return props;
    }

    public Class<CmRetrospectiveEffect> getEntityInterface() {
        return CmRetrospectiveEffect.class;
    }

}
