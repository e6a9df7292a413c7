/*
 * Composite key of a bill revision meter read, made of a bill revision id and a register id, each
 * stored next to a transient cache of its entity. A key can be built from the two entities, from
 * the two part ids, or from a map of column values keyed BR_ID and REG_ID. toMap writes a map with
 * those same two keys in that order. The setters are private, so the parts are fixed once
 * constructed, and the entity getters load each entity from its id on first use and keep it.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite id of a bill revision meter read: parent bill revision and register.
 */

public class BillRevisionMeterRead_Id extends EntityCompositeId<BillRevisionMeterRead> {

/** Parent bill revision. */

private transient BillRevision _billRevision_;
	/**
	 * The id is the part kept across serialization; the entity field above is transient and is
	 * loaded again from this id when requested.
	 */
	private BillRevision_Id _billRevision_Id;
	
	/** Register of the meter read. */
	
	private transient Register _register;
	/**
	 * Same rule as the bill revision part: the id survives serialization and the transient
	 * register is reloaded from it.
	 */
	private Register_Id _registerId;

/** Null id. */	public static final BillRevisionMeterRead_Id NULL = new BillRevisionMeterRead_Id(BillRevision_Id.NULL, Register_Id.NULL);

	/** Static constructor field list. */
	private static Collection<String> constructorFields = new ArrayList<>();

	static {
		// Column names in the same order toMap writes them; getConstructorFields returns this
		// shared collection.
		constructorFields.add("BR_ID");
		constructorFields.add("REG_ID");
	}
	/**
	 * Takes each id from its entity and keeps the entity as the cache; a null entity leaves that
	 * part's id null.
	 */
	public BillRevisionMeterRead_Id(BillRevision billRevision_,Register register){

	setBillRevision_(billRevision_);
	setRegister(register);
	}
	
	public BillRevisionMeterRead_Id(BillRevision_Id billRevision_Id,Register_Id registerId){
		
	setBillRevision_Id(billRevision_Id);
	setRegisterId(registerId);
	}
	
    /**
     * Each part gets its own one-entry map. A fresh map is made for the register so the map
     * already handed to BillRevision_Id is not changed and Register_Id sees only REG_ID. A missing
     * key still creates its entry, with the null that Map.get returns.
     */
    public BillRevisionMeterRead_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        
        Map<String, Object> subMap = new HashMap<>();
        subMap.put("BR_ID", valuePairs.get("BR_ID"));
        setBillRevision_Id(new BillRevision_Id(subMap));
        subMap = new HashMap<>();
        subMap.put("REG_ID", valuePairs.get("REG_ID"));
        setRegisterId(new Register_Id(subMap));
        
    }

	private BillRevisionMeterRead_Id() {
		super();
	}
	
	@Override
	public Map<String, Object> toMap() {
		// LinkedHashMap keeps BR_ID before REG_ID, matching the order in constructorFields.
		Map<String, Object> map = new LinkedHashMap<>();
		Map<String, Object> subMap;
	
		if (_billRevision_Id != null) {
				subMap = _billRevision_Id.toMap();
			}
			else {
				// A null part is written with the value that BillRevision_Id.NULL holds under
				// BR_ID, so the result always has both keys.
				subMap = BillRevision_Id.NULL.toMap();
			}
			map.put("BR_ID", subMap.get("BR_ID"));
		if (_registerId != null) {
				subMap = _registerId.toMap();
			}
			else {
				subMap = Register_Id.NULL.toMap();
			}
			map.put("REG_ID", subMap.get("REG_ID"));
		
		return map;
		}


	/**
	 * Parent bill revision, loaded from its id on first access.
	 */
	public BillRevision getBillRevision_(){
		// The first call loads the entity through the stored id and caches it. Later calls return
		// the cached object, which is set from the start when the key was built from entities.
		if(_billRevision_ == null){
			_billRevision_ = _billRevision_Id.getEntity();
			}
		
		return _billRevision_;
		}
	
	private void setBillRevision_(BillRevision aValue){
		_billRevision_ = aValue;
		if(aValue == null) {
			_billRevision_Id = null;
			} else {
			_billRevision_Id =  aValue.getId();
			}
		}
	
	private void setBillRevision_Id(BillRevision_Id anId){
		_billRevision_Id = anId;
		}
	
	public BillRevision_Id getBillRevision_Id(){
		return _billRevision_Id;
		}

	/**
	 * Register of the meter read, loaded from its id on first access.
	 */
	public Register getRegister(){
		// Same lazy rule as getBillRevision_: load once through _registerId, then return the
		// cached register.
		if(_register == null){
			_register = _registerId.getEntity();
			}
		
		return _register;
		}
	
	private void setRegister(Register aValue){
		_register = aValue;
		if(aValue == null) {
			_registerId = null;
			} else {
			_registerId =  aValue.getId();
			}
		}
	
	private void setRegisterId(Register_Id anId){
		_registerId = anId;
		}
	
	public Register_Id getRegisterId(){
		return _registerId;
		}


	@Override public String getEntityName(){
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

	@Override
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

	@Override
    public List<String> getAllowedNullProperties() {
		// Returns a new empty list on each call, so neither key part is listed as allowed to be
		// null.
		List<String> props = new ArrayList<>();
		return props;
	}
	
	@Override public Class<BillRevisionMeterRead> getEntityInterface(){
        return BillRevisionMeterRead.class;
    }

}
