/*
 * Composite key of a CmSbmDwnLog, made of the parent CmSbmExecLog's id plus an sbmAbsFilePath
 * string. A key can be built from the parent entity, from the parent's id, or from a column map.
 * toMap writes it back in the order SBM_LOG_ID, then ABS_FILE_PATH. The path is validated and
 * upper-cased on every construction, and the parent entity is looked up lazily from its id and
 * cached.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CmSbmDwnLog_Id extends EntityCompositeId<CmSbmDwnLog> {
	/**
	 * Built from the parent's NULL id; CmSbmDwnLog_Per passes this constant to the framework as
	 * the null key for this type.
	 */
	public static final CmSbmDwnLog_Id NULL = new CmSbmDwnLog_Id(CmSbmExecLog_Id.NULL,"");

	/**
	 * Column names of the key parts, in the same order toMap writes them.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();
	static {
		constructorFields.add("SBM_LOG_ID");
		constructorFields.add("ABS_FILE_PATH");
		
	}

	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	public List<String> getAllowedNullProperties() {
		// A new empty list is returned on each call, so no key part is listed as allowed to be
		// null.
		List<String> props = new ArrayList<String>();
		return props;
	}

	public CmSbmDwnLog_Id(CmSbmExecLog sbmExecLog, String sbmAbsFilePath) {
		setSbmExecLog(sbmExecLog);
		setSbmAbsFilePath(sbmAbsFilePath);
	}

	public CmSbmDwnLog_Id(CmSbmExecLog_Id sbmExecLogId, String sbmAbsFilePath) {
		setSbmExecLogId(sbmExecLogId);
		setSbmAbsFilePath(sbmAbsFilePath);
	}

	public CmSbmDwnLog_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        
        // Rebuilds the parent id from a one-entry map holding only SBM_LOG_ID; a non-String value
        // under ABS_FILE_PATH throws ClassCastException.
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("SBM_LOG_ID",valuePairs.get("SBM_LOG_ID"));
        setSbmExecLogId(new CmSbmExecLog_Id(subMap));
        setSbmAbsFilePath((String)(valuePairs.get("ABS_FILE_PATH")));
        
        
    }

    
	private CmSbmDwnLog_Id() {
		
	}

	public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        
        if (_sbmExecLogId != null) {
        	subMap = _sbmExecLogId.toMap();
        } else {
        	// A missing parent id falls back to the NULL id's map, so SBM_LOG_ID is still written.
        	subMap = CmSbmExecLog_Id.NULL.toMap();
        }
        map.put("SBM_LOG_ID", subMap.get("SBM_LOG_ID"));
        map.put("ABS_FILE_PATH",_sbmAbsFilePath);
        return map;
       
    }
	/**
	 * Transient cache that is not serialised, so after deserialisation getSbmExecLog looks the
	 * parent up again from _sbmExecLogId.
	 */
	private transient CmSbmExecLog _sbmExecLog;
	private CmSbmExecLog_Id _sbmExecLogId;

	public CmSbmExecLog getSbmExecLog() {
		// The parent is looked up once and then cached; _sbmExecLogId must be set when nothing is
		// cached, or this throws NullPointerException.
		if (_sbmExecLog == null) {
			_sbmExecLog = (CmSbmExecLog) _sbmExecLogId.getEntity();

		}

		return _sbmExecLog;
	}

	private void setSbmExecLog(CmSbmExecLog aValue) {
		_sbmExecLog = aValue;
		if (aValue == null) {
			_sbmExecLogId = null;
		} else {
			_sbmExecLogId = aValue.getId();
		}
	}

	private void setSbmExecLogId(CmSbmExecLog_Id anId) {
		_sbmExecLogId = anId;
	}

	public CmSbmExecLog_Id getSbmExecLogId() {
		return _sbmExecLogId;
	}

	private String _sbmAbsFilePath;

	public String getSbmAbsFilePath() {
		
		return _sbmAbsFilePath;
				
	}

	private void setSbmAbsFilePath(String value) {
		_sbmAbsFilePath = validateAndFormatStringComponent("ABS_FILE_PATH                 ",
				value, 264, true);
		// The stored path is held in upper case, and null stays null.
		_sbmAbsFilePath = _sbmAbsFilePath == null ? null : _sbmAbsFilePath
				.toUpperCase();
	}

	public String getEntityName() {
		return "cmSbmDwnLog";
	}

	public Class<CmSbmDwnLog> getEntityInterface() {
		return CmSbmDwnLog.class;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "sbmExecLogId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sbmAbsFilePath" };
	}
	
}
