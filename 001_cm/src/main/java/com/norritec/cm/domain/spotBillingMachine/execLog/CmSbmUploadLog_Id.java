/*
 * Composite key for an upload log, built from the parent execution log id and an upper-cased
 * absolute file path. It can be built from a parent entity, from a parent id or from a column map.
 * toMap flattens it back to the SBM_LOG_ID and ABS_FILE_PATH keys.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CmSbmUploadLog_Id extends EntityCompositeId<CmSbmUploadLog> {

	public static final CmSbmUploadLog_Id NULL = new CmSbmUploadLog_Id(
			CmSbmExecLog_Id.NULL, "");

	/**
	 * These are the column keys the map constructor expects, handed to the superclass through
	 * getConstructorFields.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();
	static {
		constructorFields.add("SBM_LOG_ID");
		constructorFields.add("ABS_FILE_PATH");
	}

	/**
	 * Transient, so it is not serialized; getSbmExecLog rebuilds it from the stored id on demand.
	 */
	private transient CmSbmExecLog _sbmExecLog;

	private CmSbmExecLog_Id _sbmExecLogId;

	private String _sbmAbsFilePath;

	/**
	 * The parent's id is taken from the entity, and the entity itself is cached to avoid a later
	 * lookup.
	 */
	public CmSbmUploadLog_Id(CmSbmExecLog sbmExecLog, String sbmAbsFilePath) {
		setSbmExecLog(sbmExecLog);
		setSbmAbsFilePath(sbmAbsFilePath);
	}

	public CmSbmUploadLog_Id(CmSbmExecLog_Id sbmExecLogId,
			String sbmAbsFilePath) {
		setSbmExecLogId(sbmExecLogId);
		setSbmAbsFilePath(sbmAbsFilePath);
	}

	public CmSbmUploadLog_Id(Map<String, Object> valuePairs) {
		super(valuePairs);

		// The parent id is built from a sub-map holding only SBM_LOG_ID, so the path entry is not
		// passed to it.
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("SBM_LOG_ID", valuePairs.get("SBM_LOG_ID"));
		Map<String, Object> structureSubMap;

		structureSubMap = subMap;
		setSbmExecLogId(new CmSbmExecLog_Id(structureSubMap));

		setSbmAbsFilePath((String) valuePairs.get("ABS_FILE_PATH"));
	}

	private CmSbmUploadLog_Id() {
		super();
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;

		if (_sbmExecLogId != null) {
			subMap = _sbmExecLogId.toMap();
		} else {
			// A missing parent id falls back to the NULL id's map, so SBM_LOG_ID is always present
			// in the result.
			subMap = CmSbmExecLog_Id.NULL.toMap();
		}
		map.put("SBM_LOG_ID", subMap.get("SBM_LOG_ID"));

		map.put("ABS_FILE_PATH", _sbmAbsFilePath);
		return map;
	}

	public CmSbmExecLog getSbmExecLog() {
		if (_sbmExecLog == null) {
			// Needs a non-null parent id; a key built from a null entity has none and would throw
			// NullPointerException here.
			_sbmExecLog = (CmSbmExecLog) _sbmExecLogId.getEntity();
		}

		return _sbmExecLog;
	}

	private void setSbmExecLog(CmSbmExecLog aValue) {
		_sbmExecLog = aValue;
		if (aValue == null) {
			_sbmExecLogId = null;
		} else {
			_sbmExecLogId = (CmSbmExecLog_Id) aValue.getId();
		}
	}

	private void setSbmExecLogId(CmSbmExecLog_Id anId) {
		_sbmExecLogId = anId;
	}

	public CmSbmExecLog_Id getSbmExecLogId() {
		return _sbmExecLogId;
	}

	public String getSbmAbsFilePath() {
		return _sbmAbsFilePath;
	}

	private void setSbmAbsFilePath(String value) {
		_sbmAbsFilePath = validateAndFormatStringComponent(
				"ABS_FILE_PATH                 ", value, 264, true);
		// Upper-casing makes paths differing only in case map to the same key, for example
		// "/in/a.txt" and "/IN/A.TXT".
		_sbmAbsFilePath = _sbmAbsFilePath == null ? null : _sbmAbsFilePath
				.toUpperCase();
	}

	public String getEntityName() {
		return "cmSbmUploadLog";
	}

	public String[] getManyToOneProperties() {
		return (String[]) ((new String[] { "sbmExecLogId" }));
	}

	public String[] getSimpleProperties() {
		return (String[]) ((new String[] { "sbmAbsFilePath" }));
	}

	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	/**
	 * Returns an empty list, so no key component is listed as allowed to be null.
	 */
	public List<String> getAllowedNullProperties() {
		List<String> props = new ArrayList<String>();
		return props;
	}

	public java.lang.Class<CmSbmUploadLog> getEntityInterface() {

		return CmSbmUploadLog.class;

	}
}
