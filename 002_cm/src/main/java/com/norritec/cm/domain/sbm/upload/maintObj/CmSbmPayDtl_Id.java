/*
 * Identifies a cmSbmPayDtl row by its parent CmSbmHdr alone, stored under the single key
 * SBM_BILL_ID. It can be built from the header entity, the header's id or a value map, and keeps
 * the id plus a transient, lazily loaded header reference. toMap flattens the key back to one
 * SBM_BILL_ID entry, and sbmBillIDId is reported as the only many-to-one part, with no simple
 * parts.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmSbmPayDtl_Id extends EntityCompositeId<CmSbmPayDtl> {
	
	/**
	 * Wraps the header's NULL id; CmSbmPayDtl_Per.setAbstractDTOValues validates against it when a
	 * DTO has no id.
	 */
	public static final CmSbmPayDtl_Id NULL = new CmSbmPayDtl_Id(CmSbmHdr_Id.NULL);
	private static Collection<String> constructorFields;
	static {
		constructorFields = new ArrayList<String>();
		constructorFields.add("SBM_BILL_ID");
	}
	
	private transient CmSbmHdr _sbmBillID;
	private CmSbmHdr_Id _sbmBillIDId;
	
	
	
	public CmSbmPayDtl_Id(CmSbmHdr sbmBillID) {
		setSbmBillID(sbmBillID);
	}
	
	public CmSbmPayDtl_Id(CmSbmHdr_Id sbmBillIDId) {
		setSbmBillIDId(sbmBillIDId);
	}
	
	/**
	 * Only SBM_BILL_ID is copied into the map used to build the header id, so a map holding
	 * SBM_BILL_ID and other keys yields a CmSbmHdr_Id built from SBM_BILL_ID alone.
	 */
	public CmSbmPayDtl_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("SBM_BILL_ID", valuePairs.get("SBM_BILL_ID"));
		setSbmBillIDId(new CmSbmHdr_Id(subMap));
	}
	
	
	private CmSbmPayDtl_Id() {
		super();
	}
	
	
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> subMap;
		if (_sbmBillIDId != null) {
			subMap = _sbmBillIDId.toMap();
		} else {
			// Without a header id, the NULL header key's value is used, so the result always
			// contains SBM_BILL_ID.
			subMap =CmSbmHdr_Id.NULL.toMap();
		}
		map.put("SBM_BILL_ID", subMap.get("SBM_BILL_ID"));
		return map;
	}
	
		

	public CmSbmHdr getSbmBillID() {
		// Loaded from the id on first use and cached; being transient, it is null again after
		// deserialization and reloaded here.
		if (_sbmBillID == null) {
			_sbmBillID = _sbmBillIDId.getEntity();
		}
		return _sbmBillID;
	}

	private void setSbmBillID(CmSbmHdr aValue) {
		_sbmBillID = aValue;
		// A null header clears the id as well, keeping the two fields consistent.
		if (aValue == null) {
			_sbmBillIDId = null;
		} else {
			_sbmBillIDId = aValue.getId();
		}

	}
	
	
	private void setSbmBillIDId(CmSbmHdr_Id anId) {
		_sbmBillIDId = anId;
	}
	
	public CmSbmHdr_Id getSbmBillIDId() {
		return _sbmBillIDId;
	}
	

	@Override
	public String getEntityName() {
		return "cmSbmPayDtl";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] { "sbmBillIDId" };
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {  };
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}
	
	public List<String> getAllowedNullProperties() {
	  List<String> props = new ArrayList<String>();
	  return props;
	}

	@Override
	public Class<CmSbmPayDtl> getEntityInterface() {
		return CmSbmPayDtl.class;
	}



}
