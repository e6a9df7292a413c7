/*
 * Implements the composite key of a bill-revision meter read, made of the owning bill revision and
 * a register id. The key can be built from the owner entity, from the owner's id, or from a map
 * keyed by BR_ID and REG_ID, and toMap writes the same two keys back. The owner entity is cached
 * but loaded lazily from its id, and the register id is always validated and upper-cased on entry.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* This one holds the meter reads entered for a bill revision.
* 
* This BO has an owner-owned relationship with CmBillRev
* 
*/
public class CmBillRevMeterRead_Id extends EntityCompositeId<CmBillRevMeterRead> {

	/**
	 * This sentinel is built from CmBillRev_Id.NULL and an empty register id, and it passes
	 * through setRegisterId like any other id.
	 */
	public static final CmBillRevMeterRead_Id NULL = new CmBillRevMeterRead_Id(CmBillRev_Id.NULL,"");

	private static Collection<String> constructorFields = new ArrayList<String>();
	/**
	 * This field is transient, so it is not serialised; after deserialisation, getBillRevision_
	 * reloads it from _billRevision_Id.
	 */
	private transient CmBillRev _billRevision_;
	private CmBillRev_Id _billRevision_Id;
	private String _registerId;

	static{
		// These keys match those read by the map constructor and written by toMap; renaming one
		// means renaming all three places.
		constructorFields.add("BR_ID");
		constructorFields.add("REG_ID");
	}

	/**
	 * Builds the id from the owning bill revision and the register id.
	 */
	public CmBillRevMeterRead_Id(CmBillRev billRevision_,String registerId){
		setBillRevision_(billRevision_);
		setRegisterId(registerId);
	}

	/**
	 * Builds the id from the owning bill revision's id and the register id.
	 */
	public CmBillRevMeterRead_Id(CmBillRev_Id billRevision_Id,String registerId){
		setBillRevision_Id(billRevision_Id);
		setRegisterId(registerId);
	}

	/**
	 * Private no-argument constructor
	 */
	@SuppressWarnings("unused")
	private CmBillRevMeterRead_Id(){}

	public CmBillRevMeterRead_Id(Map<String, Object> valuePairs){
		super(valuePairs);
		Map<String, Object> valueMap = new HashMap<String, Object>();
		// Only BR_ID is copied into a separate map, so CmBillRev_Id is built from its own key
		// alone. A REG_ID value that is not a String fails the cast with ClassCastException.
		valueMap.put("BR_ID",valuePairs.get("BR_ID"));
		setBillRevision_Id(new CmBillRev_Id(valueMap));
		setRegisterId((String)(valuePairs.get("REG_ID")));
	}

	public Map<String, Object> toMap(){
		Map<String, Object> valuePairs = new HashMap<String, Object>();
		Map<String, Object> valueMap;
		if(_billRevision_Id != null){
			valueMap = _billRevision_Id.toMap();
		}
		else{
			// Falling back to the NULL owner id guarantees the BR_ID key is always written, even
			// when no owner id is set.
			valueMap = CmBillRev_Id.NULL.toMap();
		}
		valuePairs.put("BR_ID",valueMap.get("BR_ID"));
		valuePairs.put("REG_ID",_registerId);
		return valuePairs;
	}

	public CmBillRev getBillRevision_(){
		if(_billRevision_ == null){
			// The owner entity is fetched once through its id's getEntity and reused on later
			// calls.
			_billRevision_ = _billRevision_Id.getEntity();
		}
		return _billRevision_;
	}

	private void setBillRevision_(CmBillRev aValue){
		_billRevision_ = aValue;
		// This keeps the owner id in step with the entity: a null entity clears both fields.
		if(aValue == null){
			_billRevision_Id = null;
		}
		else{
			_billRevision_Id = aValue.getId();
		}
	}

	private void setBillRevision_Id(CmBillRev_Id anId){
		_billRevision_Id = anId;
	}

	public CmBillRev_Id getBillRevision_Id(){
		return _billRevision_Id;
	}

	/**
	 * Register that gets the read
	 */
	public String getRegisterId(){
		return _registerId;
	}

	/**
	 * Register that gets the read
	 */
	private void setRegisterId(String value){
		_registerId = validateAndFormatStringComponent("REG_ID                        ",value,10,false);
		// Upper-casing after validation makes "reg1" and "REG1" produce the same stored register
		// id.
		_registerId = _registerId == null ? null : _registerId.toUpperCase();
	}

	public String getEntityName(){
		return "cmBillRevMeterRead";
	}

	public String[] getManyToOneProperties(){
		return new String[]{"billRevision_Id"};
	}

	public String[] getSimpleProperties(){
		return new String[]{"registerId"};
	}

	@Override
	protected Collection<String> getConstructorFields(){
		return constructorFields;
	}

	public List<String> getAllowedNullProperties(){
		// A fresh, empty list is returned on each call, so callers can modify it without affecting
		// other ids.
		List<String> props = new ArrayList<String>();
		return props;
	}

	public Class<CmBillRevMeterRead> getEntityInterface(){
		return CmBillRevMeterRead.class;
	}

}
