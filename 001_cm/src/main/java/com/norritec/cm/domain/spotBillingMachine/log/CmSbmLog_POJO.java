/*
 * Plain holder pairing a composite CmSbmLog_POJO_Id with a kno string, exposed through getters and
 * setters.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

public class CmSbmLog_POJO {
	private CmSbmLog_POJO_Id	id;
	private String				kno;

	public CmSbmLog_POJO_Id getId()
	{
		return id;
	}

	public void setId(CmSbmLog_POJO_Id newId)
	{
		this.id	= newId;
	}

	public String getKno() {
		return kno;
	}

	public void setKno(String kno) {
		this.kno = kno;
	}

	/**
	 * The id must be set first, since a null id makes this throw NullPointerException.
	 */
	public String toString()
	{
		return new StringBuilder("Entity: ").append(id.toString()).toString();
	}
}
