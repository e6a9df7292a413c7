package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A composite id whose only part is the parent CmSbmHdr id, stored under the key SBM_BILL_ID.
 */
public class CmSbmBillDtl_Id extends EntityCompositeId<CmSbmBillDtl>{

	public final static CmSbmBillDtl_Id NULL;
	static{
		// NULL wraps CmSbmHdr_Id.NULL, so its toMap yields the same SBM_BILL_ID value as the
		// header's NULL.
		NULL = new CmSbmBillDtl_Id(CmSbmHdr_Id.NULL);
	}

	/**
	 * The Field Names that are used in the Constructor
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();
	static {
		// This key must stay identical to the one read in the map constructor and written in
		// toMap.
		constructorFields.add("SBM_BILL_ID");
	}

	/**
	 * Transient, so the cached header is not serialized. After deserialization, getSbmBill loads
	 * it again from _sbmBillId.
	 */
	private transient CmSbmHdr _sbmBill;
	//this is the Many to One relationship property.
	private CmSbmHdr_Id _sbmBillId;
	
	public CmSbmBillDtl_Id(CmSbmHdr sbmBill){
		setSbmBill(sbmBill);
	}

	public CmSbmBillDtl_Id(CmSbmHdr_Id sbmBillId){
		setSbmBillId(sbmBillId);
	}

	public CmSbmBillDtl_Id(Map<String, Object> valuePairs) {
		super(valuePairs);

		// Only SBM_BILL_ID is copied into the header id; any other keys in valuePairs are ignored.
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("SBM_BILL_ID", valuePairs.get("SBM_BILL_ID"));
		setSbmBillId(new CmSbmHdr_Id(subMap));
	}

	private CmSbmBillDtl_Id() {

	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		if(_sbmBillId != null) {
			subMap = _sbmBillId.toMap();
		} else {
			// Without a header id, the NULL header's map is used, so SBM_BILL_ID is still present
			// in the result.
			subMap = CmSbmHdr_Id.NULL.toMap();
		}
		map.put("SBM_BILL_ID", subMap.get("SBM_BILL_ID"));

		return map;
	}

	/**
	 * Get the Business Entity CmSbmHdr 
	 * @return CmSbmHdr
	 */
	public CmSbmHdr getSbmBill()
	{
		// Loads the header once and caches it. This needs _sbmBillId to be non-null.
		if (this._sbmBill == null ) {
			this._sbmBill = (CmSbmHdr)this._sbmBillId.getEntity();
		}
		return _sbmBill;
	}
	/**
	 * @param aValue CmSbmHdr
	 */
	private void setSbmBill(CmSbmHdr aValue) {
		this._sbmBill = aValue;
		// A null header clears the id as well, keeping the two fields consistent.
		if(aValue == null) {
			_sbmBillId = null;
		} else {
			_sbmBillId = aValue.getId();
		}
	}
	/*
	 * @param anId CmSbmHdr_Id
	 */
	private void setSbmBillId(CmSbmHdr_Id anId)
	{
		// Sets only the id and leaves any cached header as it was. The constructors call this on a
		// new object, where the cache is still null.
		_sbmBillId = anId;
	}
	/**
	 * Get the Id CmSbmHdr_Id 
	 * @return CmSbmHdr_Id
	 */
	public CmSbmHdr_Id getSbmBillId()
	{
		return _sbmBillId;
	}
	
	/**
	 * @return an entity name String
	 */
	public String getEntityName() {
		return "cmSbmBillDtl";
	}

	/**
	 * @return an array of Strings which are the names of the many-to-one
	 * 				attributes
	 */
	public String[] getManyToOneProperties() {
		return new String[]{"sbmBillId"};
	}

	/**
	 * @return an array of Strings which are the names of the simple
	 * 				attributes
	 */
	public String[] getSimpleProperties() {
		return new String[]{};
	}
	/**
	  * Returns the list of constructor fields.
	  *
	  * @return the collection of fields that make up this composite id
	  *
	  */
	 protected Collection<String> getConstructorFields() {
		 return constructorFields;
	}

	 public List<String> getAllowedNullProperties() {
		    // A new empty list is returned on every call, so no property of this id is allowed to
		    // be null.
		    List<String> props = new ArrayList<String>();
		    return props;
		  }

	   /**
	    * @return the interface of the business entity class
	    */
	   public Class<CmSbmBillDtl> getEntityInterface(){
	       return CmSbmBillDtl.class;
	   }
}
