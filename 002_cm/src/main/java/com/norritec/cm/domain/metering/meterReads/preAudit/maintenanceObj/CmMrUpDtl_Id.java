/*
 * Composite key of an upload detail, made of an upload header id and a meter id. It can be built
 * from the two entities, from their ids, or from a map keyed UPLOAD_ID and MTR_ID. toMap writes
 * the same two keys back, so a map round-trips through the map constructor. The entity objects are
 * cached in transient fields and loaded on first use from the stored ids.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmMrUpDtl_Id extends EntityCompositeId<CmMrUpDtl> {

	/**
	 * Shared key whose two parts are the NULL ids of the header and the meter.
	 */
	public final static CmMrUpDtl_Id NULL = new CmMrUpDtl_Id(CmMrUpHdr_Id.NULL, Meter_Id.NULL);
	
	/**
	 * Static list shared by every instance, filled once in the initializer below with the two key
	 * column names.
	 */
	private static Collection<String> constructorFields = new ArrayList<>();

	static {
		constructorFields.add("UPLOAD_ID");
		constructorFields.add("MTR_ID");
	}

	/**
	 * Exists to satisfy constructor field requirement.
	 * @return A collection of field names that constitute this identifier.
	 * @NonCaching
	 */
	protected Collection<String> getConstructorFields() { return constructorFields; }
	
	/**
	 * @Caching(Settable)
	 */
	private transient CmMrUpHdr _upload;
	/**
	 * @Caching(Settable)
	 */
	private CmMrUpHdr_Id _uploadId;
	/**
	 * @Caching(Settable)
	 */
	private transient Meter _meter;
	/**
	 * @Caching(Settable)
	 */
	private Meter_Id _meterId;
	
	/**
	 * 
	 * @param upload
	 * @param meter
	 * @NonCaching
	 */
	public CmMrUpDtl_Id(CmMrUpHdr upload, Meter meter) {
		setUpload(upload);
		setMeter(meter);
	}
	
	/**
	 * 
	 * @param uploadId
	 * @param meterId
	 * @NonCaching
	 */
	public CmMrUpDtl_Id(CmMrUpHdr_Id uploadId, Meter_Id meterId) {
		setUploadId(uploadId);
		setMeterId(meterId);
		
	}
	
	public CmMrUpDtl_Id(Map<String, Object> valuePairs) {
		super (valuePairs);
		// Each part's id gets its own map holding only its key, so a fresh map is made for the
		// meter instead of reusing the first.
		Map<String, Object> subMap = new HashMap<>();
		subMap.put("UPLOAD_ID", valuePairs.get("UPLOAD_ID"));
		setUploadId(new CmMrUpHdr_Id(subMap));
		
		subMap = new HashMap<>();
		subMap.put("MTR_ID", valuePairs.get("MTR_ID"));
		setMeterId(new Meter_Id(subMap));
		
	}
	
	private  CmMrUpDtl_Id() {
		
	}
	
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> subMap;
		if (_uploadId != null) {
			subMap = _uploadId.toMap();
		}
		else {
			// With no upload id, the NULL header id's value is used, so the map carries both keys
			// every time. For example, an id built only from a meter still yields an UPLOAD_ID
			// entry.
			subMap = CmMrUpHdr_Id.NULL.toMap();
		}
		map.put("UPLOAD_ID", subMap.get("UPLOAD_ID"));
	if (_meterId != null) {
			subMap = _meterId.toMap();
		}
		else {
			subMap = Meter_Id.NULL.toMap();
		}
		map.put("MTR_ID", subMap.get("MTR_ID"));
	return map;
	}

	/**
	 * 
	 * @NonCaching
	 */
	public CmMrUpHdr getUpload() {
		if (this._upload == null){
			// Transient fields come back null after deserialization, so the header is fetched
			// again here from the stored id and cached.
			this._upload = (CmMrUpHdr) _uploadId.getEntity();
		}
		return this._upload;
	}
		
	/**
	 * 
	 * @NonCaching
	 */
	private void setUpload(CmMrUpHdr aValue) {
		this._upload = aValue;
		if (aValue == null) {
			this._uploadId = null;
		}
		else {
			// Keeps the id in step with the object so toMap and getUploadId work without loading
			// the entity.
			this._uploadId = aValue.getId();
		}
	}
	
	/**
	 * 
	 * @NonCaching
	 */
	private void setUploadId(CmMrUpHdr_Id anId) {
		this._uploadId = anId;
	}
	
	/**
	 * 
	 * @NonCaching
	 */
	public CmMrUpHdr_Id getUploadId() {
		return this._uploadId;
	}
	
	/**
	 * 
	 * @NonCaching
	 */
	public Meter getMeter() {
		if (this._meter == null){
			this._meter = (Meter) _meterId.getEntity();
		}
		return this._meter;
	}
		
	/**
	 * 
	 * @NonCaching
	 */
	private void setMeter(Meter aValue) {
		this._meter = aValue;
		if (aValue == null) {
			this._meterId = null;
		}
		else {
			this._meterId = aValue.getId();
		}
	}
	
	/**
	 * 
	 * @NonCaching
	 */
	private void setMeterId(Meter_Id anId) {
		this._meterId = anId;
	}
	
	/**
	 * 
	 * @NonCaching
	 */
	public Meter_Id getMeterId() {
		return this._meterId;
	}
	
	
	/**
	 * This method returns the entity name specific to this Id class.
	 * @return The entity name.
	 * @NonCaching
	 */
	public String getEntityName() {
		return "cmMrUpDtl";
	}
	
	public String[] getManyToOneProperties() {
		// Names match the uploadId and meterId properties in the entity's EntityProperties.
		return new String[] { "uploadId", "meterId" };
	}
	
	public String[] getSimpleProperties() {
		return new String[] { };
	}
	
	/**
	 * @NonCaching
	 */
	public List<String> getAllowedNullProperties() {
		// Returns a new empty list each call, so neither key part is listed as nullable.
		List<String> props = new ArrayList<String>();
			return props;

	}

	/**
	 * @NonCaching
	 */
	public Class<CmMrUpDtl> getEntityInterface() {
		return CmMrUpDtl.class;
	}

}
