/*
 * Composite key for a detail record with two parts, a CmMrDwnHdr id and a Meter id. It can be
 * built from the two entities, from the two ids, or from a column map with the keys "DWNLD_ID" and
 * "MTR_ID"; toMap produces that same map shape again. Entity references are held in transient
 * fields and loaded from the ids on first access.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmMrDwnDtl_Id extends EntityCompositeId<CmMrDwnDtl> {

	private CmMrDwnHdr_Id _dwnldId;
	/**
	 * These transient fields are not serialized, so after deserialization they are null and the
	 * getters reload them through the stored ids.
	 */
	private transient CmMrDwnHdr _dwnld;
	private Meter_Id _meterId;
	private transient Meter _meter;

	/**
	 * A null entity leaves its id part null; toMap then substitutes that part's NULL id.
	 */
	public CmMrDwnDtl_Id(CmMrDwnHdr dwnld,Meter meter) {
		setDwnld(dwnld);
		setMeter(meter);
	}

	public CmMrDwnDtl_Id(CmMrDwnHdr_Id dwnldId,Meter_Id meterId) {
		setDwnldId(dwnldId);
		setMeterId(meterId);
	}

	
	/**
	 * A shared key whose parts are both NULL ids, usable as a placeholder key.
	 */
	public final static CmMrDwnDtl_Id NULL = new CmMrDwnDtl_Id(CmMrDwnHdr_Id.NULL, Meter_Id.NULL);
	
	/**
	 * A static list shared by every instance and returned by reference from getConstructorFields;
	 * its two column names match the keys that the map constructor and toMap use.
	 */
	private static Collection<String> constructorFields = new java.util.ArrayList<String>();
	
	static {
		constructorFields.add("DWNLD_ID");
		constructorFields.add("MTR_ID");
	}

	/**
	 * Each part is built from a fresh one-entry map, so it sees only its own column. When the
	 * input lacks "MTR_ID", Meter_Id receives {"MTR_ID"=null}.
	 */
	public CmMrDwnDtl_Id(	Map<String,Object> valuePairs) {
		super(valuePairs);
		Map<String,Object> objectMap = new HashMap<String,Object>();
		objectMap.put("DWNLD_ID", valuePairs.get("DWNLD_ID"));
		setDwnldId(new CmMrDwnHdr_Id(objectMap ));
		objectMap = new HashMap<String,Object>();
		objectMap.put("MTR_ID", valuePairs.get("MTR_ID"));
		setMeterId(new Meter_Id(objectMap ));
	}
	
	private CmMrDwnDtl_Id() {
		
	}

	/**
	 * The result always contains both keys. A part that is null falls back to its NULL id, so an
	 * id built with a null header entity writes CmMrDwnHdr_Id.NULL's DWNLD_ID value.
	 */
	public Map<String,Object> toMap() {
		Map<String,Object> valueMap = new HashMap<String,Object>();
		Map<String,Object> objectMap;
		if(_dwnldId != null){
		     objectMap = _dwnldId.toMap();
		} else {
				objectMap = CmMrDwnHdr_Id.NULL.toMap();
		}
		
		valueMap.put("DWNLD_ID", objectMap.get("DWNLD_ID"));
		if(_meterId != null){
		     objectMap = _meterId.toMap();
		} else {
				objectMap = Meter_Id.NULL.toMap();
		}
		
		valueMap.put("MTR_ID", objectMap.get("MTR_ID"));
		return valueMap;
	}
	
	/**
	 * Loads and caches the header on first call, which needs a non-null _dwnldId when nothing is
	 * cached yet; later calls return the cached object without reloading.
	 */
	public CmMrDwnHdr getDwnld() {
		if(_dwnld == null){
			_dwnld = (CmMrDwnHdr)_dwnldId.getEntity();
		}
		return _dwnld;
	}

	private void setDwnld(CmMrDwnHdr aValue) {
		_dwnld = aValue;
		if(aValue == null){
			_dwnldId = null;
		} else {
			_dwnldId= aValue.getId();
		}
	}
	private void setDwnldId(CmMrDwnHdr_Id anId){
		_dwnldId = anId;
	}
	public CmMrDwnHdr_Id getDwnldId(){
		return _dwnldId;
	}

	/**
	 * Same caching as getDwnld: the Meter is resolved once from _meterId and then kept.
	 */
	public Meter getMeter() {
		if(_meter == null){
			_meter = (Meter)_meterId.getEntity();
		}
		return _meter;
	}

	private void setMeter(Meter aValue) {
		_meter = aValue;
		if(aValue == null){
			_meterId = null;
		} else {
			_meterId= aValue.getId();
		}
	}
	private void setMeterId(Meter_Id anId){
		_meterId = anId;
	}
	public Meter_Id getMeterId(){
		return _meterId;
	}

	
	
	public String getEntityName() {
		return "cmMrDwnDtl";
	}
	
	/**
	 * The property names follow the same order as constructorFields: header first, then meter.
	 */
	public String[] getManyToOneProperties() {
		return new String[] { "dwnldId", "meterId" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	/**
	 * A new empty list is built on each call, so no key property is listed as allowed to be null.
	 */
	public List<String> getAllowedNullProperties() {
		List<String> props = new java.util.ArrayList<String>();		
		return props;
	}

	public Class<CmMrDwnDtl> getEntityInterface() {
		return CmMrDwnDtl.class;
	}
	
}
