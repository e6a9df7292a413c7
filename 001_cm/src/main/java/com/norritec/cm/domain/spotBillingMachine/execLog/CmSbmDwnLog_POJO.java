/*
 * Plain holder for a CmSbmDwnLog key. toString prints the prefix and the key, so it needs a
 * non-null id.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

public class CmSbmDwnLog_POJO {

	private CmSbmDwnLog_POJO_Id id;

	public CmSbmDwnLog_POJO_Id getId() {
		return id;
	}

	public void setId(CmSbmDwnLog_POJO_Id newId){
		id = newId;
	}

	public String toString() {

		return new StringBuilder().append("Entity: ").append(id.toString())
				.toString();
	}
}
