/*
 * Composite key of a cmInstDtl row: the parent header id plus an upper-cased bill id. It can be
 * built from the header entity, the header id, or a map keyed by column names, and toMap turns it
 * back into such a map. The header entity is resolved lazily from its id and cached.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The table CM_INST_DTL defines the identifying characteristics of the entity cmInstDtl.
 */ 
public class CmInstDtl_Id extends EntityCompositeId<CmInstDtl> 
{
    /**
     * Sentinel key built from the header's own NULL id; toMap also falls back to that header NULL
     * id when _instId is missing.
     */
    public static final CmInstDtl_Id NULL = new CmInstDtl_Id(CmInstHdr_Id.NULL, "");

    /**
     * Column names of the key in fixed order, INST_ID then BILL_ID, handed to the base class
     * through getConstructorFields.
     */
    private static Collection<String> constructorFields = new ArrayList();

    static
    {
        constructorFields.add("INST_ID");
        constructorFields.add("BILL_ID");
    }

    /**
     * Cached header entity, marked transient so Java serialization skips it; getInst loads it
     * again from _instId.
     */
    private transient CmInstHdr _inst;
    private CmInstHdr_Id _instId;
    private String _billId;

    public CmInstDtl_Id(CmInstHdr inst, String billId)
    {
        setInst(inst);
        setBillId(billId);
    }

    public CmInstDtl_Id(CmInstHdr_Id instId, String billId)
    {
        setInstId(instId);
        setBillId(billId);
    }

    public CmInstDtl_Id(Map<String, Object> valuePairs)
    {
        super(valuePairs);
        
        // The header id is built from a submap holding only INST_ID, so other entries of
        // valuePairs never reach CmInstHdr_Id.
        Map<String, Object> subMap = new HashMap();
        subMap.put(("INST_ID"), valuePairs.get("INST_ID"));
        setInstId(new CmInstHdr_Id(subMap));
        setBillId((String) valuePairs.get("BILL_ID"));
    }

    private CmInstDtl_Id()
    {}

    public Map<String, Object> toMap()
    {
        Map<String, Object> map = new HashMap();
        Map<String, Object> subMap;
        if (_instId != null)
            subMap = _instId.toMap();
        else
        {
            subMap = CmInstHdr_Id.NULL.toMap();      
        }
        // Example: a header id whose map has INST_ID 'A1', with bill id 'B2', gives {INST_ID:
        // 'A1', BILL_ID: 'B2'}. Only INST_ID is copied from the header map.
        map.put("INST_ID", subMap.get("INST_ID"));
        map.put("BILL_ID", _billId);
        return map;
    }

    public CmInstHdr getInst()
    {
        if (_inst == null)
            _inst = (CmInstHdr)_instId.getEntity();
        return _inst;
    }

    /**
     * Setting the entity also derives _instId from it, and a null entity clears both fields, so
     * the two stay in step.
     */
    private void setInst(CmInstHdr aValue)
    {
        _inst = aValue;
        if (aValue == null)
            _instId = null;
        else
            _instId = aValue.getId();
    }

    private void setInstId(CmInstHdr_Id anId)
    {
        _instId = anId;
    }

    /**
    Gets the value of Inst Id (instId).
    */
    public CmInstHdr_Id getInstId()
    {
        return _instId;
    }

    /**
    Gets the value of Bill ID (billId).
    */
    public String getBillId()
    {
        return _billId;
    }

    /**
    Sets the value of Bill ID (billId).
    */
    private void setBillId(String aValue)
    {
        // If the length-12 validator returns 'ab12' unchanged, the stored value is 'AB12'; a null
        // result stays null.
        _billId = validateAndFormatStringComponent("BILL_ID                       ", aValue, 12, false);
        _billId = _billId == null ? null : _billId.toUpperCase();
    }

    public String getEntityName()
    {
        return "cmInstDtl";
    }

    public String[] getManyToOneProperties()
    {
        return new String[]{"instId"};
    }

    public String[] getSimpleProperties()
    {
        return new String[]{"billId"};
    }

    protected Collection<String> getConstructorFields()
    {
        return constructorFields;
    }

    /**
     * Returns a new empty list on each call, so no key component is listed as allowed to be null.
     */
    public List<String> getAllowedNullProperties()
    {
        List<String> props = new ArrayList();
       
        return props;
    }

    public Class<CmInstDtl> getEntityInterface()
    {
        return CmInstDtl.class;
    }
}
