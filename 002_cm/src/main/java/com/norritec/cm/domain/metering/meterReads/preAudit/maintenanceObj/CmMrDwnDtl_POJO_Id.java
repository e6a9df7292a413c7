/*
 * Composite key in POJO form, holding the header and meter POJOs along with their ids. Setting an
 * object also sets its id from getId(), and a null object clears the id. Setting an id on its own
 * leaves the object reference unchanged, so the two can disagree until both are set. All setters
 * are protected, so only this class, its subclasses and classes in this package can change the
 * key.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_POJO;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_POJO_Id;

public class CmMrDwnDtl_POJO_Id extends HibernatePOJOCompositeId {
	private CmMrDwnHdr_POJO _dwnld;
	private CmMrDwnHdr_POJO_Id _dwnldId;
	private Meter_POJO _meter;
	private Meter_POJO_Id _meterId;
	
	
	public CmMrDwnHdr_POJO getDwnld() {
		return this._dwnld;
	}

	protected void setDwnld(CmMrDwnHdr_POJO aValue) {
		this._dwnld = aValue;
		if(aValue == null){
			this._dwnldId = null;
		} else {
			this._dwnldId = aValue.getId();
		}
	}

	protected void setDwnldId(CmMrDwnHdr_POJO_Id anId){
		this._dwnldId = anId;
	}
	
	public CmMrDwnHdr_POJO_Id getDwnldId(){
		return this._dwnldId;
	}
	
	
	public Meter_POJO getMeter() {
		return this._meter;
	}

	/**
	 * Example: setMeter(null) sets _meterId to null as well, so getMeterId() then returns null
	 * even if an id had been set before.
	 */
	protected void setMeter(Meter_POJO aValue) {
		this._meter = aValue;
		if(aValue == null){
			this._meterId = null;
		} else {
			this._meterId = aValue.getId();
		}
	}

	protected void setMeterId(Meter_POJO_Id anId){
		this._meterId = anId;
	}
	
	public Meter_POJO_Id getMeterId(){
		return this._meterId;
	}
	
	

	
	public String getEntityName() {
		return "cmMrDwnDtl";
	}
	
	public String[] getManyToOneProperties() {
		return new String[] { "dwnldId" , "meterId" };
	}

	public String[] getSimpleProperties() {
		return new String[] {  };
	}

	
}
