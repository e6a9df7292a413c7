/*
 * Composite key for the POJO form of an upload log, made of the parent POJO, its id and the file
 * path. The setters are protected, and setting the parent also derives the parent id, clearing it
 * when the parent is null.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class CmSbmUploadLog_POJO_Id extends HibernatePOJOCompositeId {

	private CmSbmExecLog_POJO _sbmExecLog;

	private CmSbmExecLog_POJO_Id _sbmExecLogId;

	private String _sbmAbsFilePath;

	public CmSbmExecLog_POJO getSbmExecLog() {
		return _sbmExecLog;
	}

	protected void setSbmExecLog(CmSbmExecLog_POJO aValue) {
		_sbmExecLog = aValue;
		if (aValue == null) {
			_sbmExecLogId = null;
		} else {
			_sbmExecLogId = (CmSbmExecLog_POJO_Id) aValue.getId();
		}
	}

	protected void setSbmExecLogId(CmSbmExecLog_POJO_Id anId) {
		_sbmExecLogId = anId;
	}

	public CmSbmExecLog_POJO_Id getSbmExecLogId() {
		return _sbmExecLogId;
	}

	public String getSbmAbsFilePath() {
		return _sbmAbsFilePath;
	}

	protected void setSbmAbsFilePath(String value) {
		// The validation call here takes three arguments, unlike the four-argument one in
		// CmSbmUploadLog_Id, but the result is upper-cased in the same way.
		_sbmAbsFilePath = validateAndFormatStringComponent(
				"ABS_FILE_PATH                 ", value, 264);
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
}
