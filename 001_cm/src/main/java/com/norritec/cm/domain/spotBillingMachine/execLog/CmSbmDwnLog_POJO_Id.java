/*
 * Plain key object for CmSbmDwnLog that keeps the parent's POJO and id alongside the
 * sbmAbsFilePath string. Setting the parent object also sets its id, or clears the id when the
 * object is null. Setting the id alone leaves the object as it was. The path is validated with the
 * same padded column name as CmSbmDwnLog_Id and upper-cased the same way.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class CmSbmDwnLog_POJO_Id extends HibernatePOJOCompositeId {

	public CmSbmDwnLog_POJO_Id() {
	}
	
	private CmSbmExecLog_POJO _sbmExecLog;
	private CmSbmExecLog_POJO_Id _sbmExecLogId;
	/**
	 * Returns only what was set; unlike CmSbmDwnLog_Id, no lookup is made from the id.
	 */
	public CmSbmExecLog_POJO getSbmExecLog(){
		return _sbmExecLog;
	}
	
	protected void setSbmExecLog(CmSbmExecLog_POJO aValue){
		_sbmExecLog = aValue;
		if(aValue == null){
			_sbmExecLogId = null;
		}else{
			_sbmExecLogId = aValue.getId();
		}
	}
	
	protected void setSbmExecLogId(CmSbmExecLog_POJO_Id anId) {
		_sbmExecLogId = anId;
	}
	
	public CmSbmExecLog_POJO_Id getSbmExecLogId() {
		return _sbmExecLogId;
	}
	
	private String _sbmAbsFilePath;
	public String getSbmAbsFilePath() {
		return _sbmAbsFilePath;
	}
	
	
	protected void setSbmAbsFilePath(String value)
	{
		_sbmAbsFilePath = validateAndFormatStringComponent("ABS_FILE_PATH                 ", value, 264);
		_sbmAbsFilePath = _sbmAbsFilePath == null ? null : _sbmAbsFilePath.toUpperCase();
	}

	
	public String getEntityName() {
		return "cmSbmDwnLog";
	}
	
	public String [] getManyToOneProperties() {
		return new String [] {"sbmExecLogId"};
	}
	public String [] getSimpleProperties() {
		return new String [] {"sbmAbsFilePath"};
	}
}
