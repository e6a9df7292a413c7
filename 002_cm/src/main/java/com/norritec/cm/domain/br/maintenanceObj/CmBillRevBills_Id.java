/*
 * Composite key of a CmBillRevBills, made of the parent CmBillRev_Id and an upper-cased bill id.
 * It can be built from the parent entity, from the parent id, or from a map keyed by BR_ID and
 * BILL_ID, and toMap turns it back into that map form. The parent entity is cached on demand and
 * kept out of serialization.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmBillRevBills_Id extends EntityCompositeId<CmBillRevBills> {
    /**
     * Null key built from the parent's NULL id and an empty bill id; CmBillRevBills_Per passes it
     * to validateIdOnAdd when a DTO carries no key.
     */
    public static final CmBillRevBills_Id NULL = new CmBillRevBills_Id(
	    CmBillRev_Id.NULL, "");

    /**
     * Column keys in the order the map constructor reads them, returned by getConstructorFields.
     */
    private static Collection<String> constructorFields = new ArrayList();

    /**
     * Filled by the entity constructor or on the first getBillRevision_ call. Being transient, it
     * is null again after deserialization and is then looked up from _billRevision_Id.
     */
    private transient CmBillRev _billRevision_;

    private CmBillRev_Id _billRevision_Id;

    private String _billId;

    static {
	constructorFields.add("BR_ID");
	constructorFields.add("BILL_ID");
    }

    public CmBillRevBills_Id(CmBillRev billRevision_, String billId) {
	setBillRevision_(billRevision_);
	setBillId(billId);
    }

    public CmBillRevBills_Id(CmBillRev_Id billRevision_Id, String billId) {
	setBillRevision_Id(billRevision_Id);
	setBillId(billId);
    }

    public CmBillRevBills_Id(Map<String, Object> valuePairs) {
	super(valuePairs);
	// Only BR_ID goes into the submap, so CmBillRev_Id receives just its own column.
	Map subMap = new HashMap();
	subMap.put("BR_ID", valuePairs.get("BR_ID"));
	setBillRevision_Id(new CmBillRev_Id(subMap));
	setBillId((String) valuePairs.get("BILL_ID"));
    }

    private CmBillRevBills_Id() {
    }

    public Map<String, Object> toMap() {
	Map result = new HashMap();
	Object subValuePairs;
	if (this._billRevision_Id != null) {
	    subValuePairs = this._billRevision_Id.toMap();
	} else {
	    // Falls back to the NULL parent's map so that the BR_ID key is present even without a
	    // parent id.
	    subValuePairs = 
		    CmBillRev_Id.NULL.toMap();
	}
	result.put("BR_ID", ((Map) subValuePairs).get("BR_ID"));

	result.put("BILL_ID", this._billId);

	return result;
    }

    public CmBillRev getBillRevision_() {
	if (this._billRevision_ == null) {
	    this._billRevision_ = 
		    ((CmBillRev) this._billRevision_Id.getEntity());
	}
	return this._billRevision_;
    }

    private void setBillRevision_(CmBillRev aValue) {
	this._billRevision_ = aValue;
	if (aValue == null)
	    this._billRevision_Id = null;
	else
	    this._billRevision_Id = aValue.getId();
    }

    private void setBillRevision_Id(CmBillRev_Id anId) {
	this._billRevision_Id = anId;
    }

    public CmBillRev_Id getBillRevision_Id() {
	return this._billRevision_Id;
    }

    public String getBillId() {
	return this._billId;
    }

    private void setBillId(String value) {
	this._billId = validateAndFormatStringComponent("BILL_ID                       ", 
		value, 12, 
		false);

	// Upper-casing runs after validation: a value returned as "b-17" is stored as "B-17", and null
	// stays null.
	this._billId = (this._billId == null ? null : this._billId.toUpperCase());
    }

    public String getEntityName() {
	return "cmBillRevBills";
    }

    public String[] getManyToOneProperties() {
	return new String[] { "billRevision_Id" };
    }

    public String[] getSimpleProperties() {
	return new String[] { "billId" };
    }

    protected Collection<String> getConstructorFields() {
	return constructorFields;
    }

    public List<String> getAllowedNullProperties() {
	List props = new ArrayList();
	return props;
    }

    public Class<CmBillRevBills> getEntityInterface() {
	return CmBillRevBills.class;
    }
}
