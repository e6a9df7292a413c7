/*
 * Composite key for a cmAmrUpDtl detail row, made of an upload header id, a service point id and a
 * request id string. The key can be built from the parent entities, from their ids, or from a
 * column map with UPLD_ID, SP_ID and REQ_ID; toMap turns it back into that map shape. Each parent
 * keeps its id in a serialized field and its entity in a transient cache. The getters fill that
 * cache on first use by resolving the id. The remaining methods describe the key's properties to
 * the EntityCompositeId superclass.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmAmrUpDtl_Id extends EntityCompositeId<CmAmrUpDtl> {
	/**
	 * NULL key
	 */
	public static final CmAmrUpDtl_Id NULL = new CmAmrUpDtl_Id(CmAmrUpHdr_Id.NULL, ServicePoint_Id.NULL, "");

	/**
	 * Column names in the same order as the keys toMap writes, exposed through
	 * getConstructorFields.
	 */
	private static Collection<String> constructorFields = new ArrayList<>();
	static {
		constructorFields.add("UPLD_ID");
		constructorFields.add("SP_ID");
		constructorFields.add("REQ_ID");
	}

	/**
	 * AMR Upload HDR property cache
	 */
	private transient CmAmrUpHdr _amrUpload;
	/**
	 * Serialized id kept beside the transient entity cache, so getAmrUpload can look the entity up
	 * again after deserialization.
	 */
	private CmAmrUpHdr_Id _amrUploadId;

	/**
	 * Service Point property cache
	 */
	private transient ServicePoint _servicePoint;
	private ServicePoint_Id _servicePointId;

	private String _amrReqId;

	/**
	 * Convenience constructor, uses unique id parts to construct CmAmrUpDtl_Id.
	 */
	public CmAmrUpDtl_Id(CmAmrUpHdr amrUpload, ServicePoint servicePoint, String amrReqId) {

		// Each entity setter also takes the entity's id, so a null entity here leaves the matching
		// id null.
		setAmrUpload(amrUpload);
		setServicePoint(servicePoint);
		setAmrReqId(amrReqId);
	}

	public CmAmrUpDtl_Id(CmAmrUpHdr_Id amrUploadId, ServicePoint_Id servicePointId, String amrReqId) {

		setAmrUploadId(amrUploadId);
		setServicePointId(servicePointId);
		setAmrReqId(amrReqId);
	}

	public CmAmrUpDtl_Id(Map<String, Object> valuePairs) {

		// The whole map goes to the superclass first; each parent id is then built from a
		// single-key map, e.g. {UPLD_ID=v} for CmAmrUpHdr_Id.
		super(valuePairs);
		Map<String, Object> subMap = new HashMap<>();
		subMap.put("UPLD_ID", valuePairs.get("UPLD_ID"));
		setAmrUploadId(new CmAmrUpHdr_Id(subMap));

		subMap = new HashMap<>();
		subMap.put("SP_ID", valuePairs.get("SP_ID"));
		setServicePointId(new ServicePoint_Id(subMap));

		// The cast needs REQ_ID to be a String or absent; any other type throws
		// ClassCastException.
		setAmrReqId((String) valuePairs.get("REQ_ID"));
	}

	private CmAmrUpDtl_Id() {
	}

	public Map<String, Object> toMap() {

		Map<String, Object> map = new HashMap<>();
		Map<String, Object> subMap;

		// A null parent id falls back to that type's NULL key, so the UPLD_ID and SP_ID keys are
		// always written, with values taken from the NULL key's map.
		if (_amrUploadId != null) {

			subMap = _amrUploadId.toMap();
		} else {

			subMap = CmAmrUpHdr_Id.NULL.toMap();
		}

		map.put("UPLD_ID", subMap.get("UPLD_ID"));

		if (_servicePointId != null) {
			subMap = _servicePointId.toMap();
		} else {
			subMap = ServicePoint_Id.NULL.toMap();
		}
		map.put("SP_ID", subMap.get("SP_ID"));

		// Written as stored by setAmrReqId, so it is already upper-cased or null.
		map.put("REQ_ID", _amrReqId);
		return map;
	}

	/**
	 * AMR Upload HDR getter.  First time called calls on entity framework to resolve ID.
	 */
	public CmAmrUpHdr getAmrUpload() {

		// Resolves once and caches. When the cache is empty, _amrUploadId must be non-null or a
		// NullPointerException follows.
		if (_amrUpload == null) {
			_amrUpload = (CmAmrUpHdr) _amrUploadId.getEntity();
		}
		return _amrUpload;
	}

	/**
	 * AMR Upload HDR setter.
	 */
	private void setAmrUpload(CmAmrUpHdr aValue) {

		_amrUpload = aValue;

		// Keeps the entity and its id in step: a null entity clears the id too.
		if (aValue == null) {

			_amrUploadId = null;
		} else {

			_amrUploadId = aValue.getId();
		}
	}

	/**
	 * AMR Upload HDR ID setter.
	 */
	private void setAmrUploadId(CmAmrUpHdr_Id anId) {

		// Sets only the id and leaves the entity cache as it is.
		_amrUploadId = anId;
	}

	/**
	 * AMR Upload HDR ID getter.
	 */
	public CmAmrUpHdr_Id getAmrUploadId() {

		return _amrUploadId;
	}

	/**
	 * Service Point getter.  First time called calls on entity framework to resolve ID.
	 */
	public ServicePoint getServicePoint() {

		if (_servicePoint == null) {

			_servicePoint = (ServicePoint) _servicePointId.getEntity();
		}
		return _servicePoint;
	}

	/**
	 * Service Point setter.
	 */
	private void setServicePoint(ServicePoint aValue) {

		_servicePoint = aValue;

		if (aValue == null) {

			_servicePointId = null;
		} else {

			_servicePointId = aValue.getId();
		}
	}

	/**
	 * Service Point ID setter.
	 */
	private void setServicePointId(ServicePoint_Id anId) {

		_servicePointId = anId;
	}

	/**
	 * Service Point ID getter.
	 */
	public ServicePoint_Id getServicePointId() {

		return _servicePointId;
	}

	public String getAmrReqId() {
		return _amrReqId;
	}

	private void setAmrReqId(String value) {
		// Passes the padded REQ_ID label, the limit 12 and the flag true to the superclass helper;
		// a non-null result is then upper-cased before it is kept.
		_amrReqId = validateAndFormatStringComponent("REQ_ID                        ", value, 12, true);
		_amrReqId = (_amrReqId == null) ? null : _amrReqId.toUpperCase();
	}

	public String getEntityName() {
		return "cmAmrUpDtl";
	}

	/**
	 * These names match the getAmrUploadId and getServicePointId getters.
	 */
	public String[] getManyToOneProperties() {
		return new String[] { "amrUploadId", "servicePointId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "amrReqId" };
	}

	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	/**
	 * Returns a new empty list on each call, so no property is listed.
	 */
	public List<String> getAllowedNullProperties() {
		List<String> props = new ArrayList<>();
		return props;
	}

	public Class<CmAmrUpDtl> getEntityInterface() {
		return CmAmrUpDtl.class;
	}
}
