/*
 * Hibernate-side composite key for an upload detail, mirroring CmMrUpDtl_Id with POJO types for
 * the header and meter.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_POJO;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_POJO_Id;

public class CmMrUpDtl_POJO_Id extends HibernatePOJOCompositeId {
   		private CmMrUpHdr_POJO _upload;
   	private CmMrUpHdr_POJO_Id _uploadId;
   		private Meter_POJO _meter;
   	private Meter_POJO_Id _meterId;

	 	public CmMrUpDtl_POJO_Id() {
		
	 	}

     	/**
     	 * Returns only what was set through setUpload; unlike CmMrUpDtl_Id, nothing is loaded from
     	 * the id.
     	 */
     	public CmMrUpHdr_POJO getUpload() {
		return this._upload;
	 }

     	/**
     	 * Setting the object also sets its id, while setUploadId changes the id alone and leaves
     	 * the object as it was.
     	 */
     	protected void setUpload(CmMrUpHdr_POJO aValue) {
		this._upload = aValue;
		if (aValue == null) {
			this._uploadId = null;
		}
		else {
			this._uploadId = aValue.getId();
		}
	}

   	protected void setUploadId(CmMrUpHdr_POJO_Id anId) {
	this._uploadId = anId;
	}

	 public CmMrUpHdr_POJO_Id getUploadId() {
		return this._uploadId;
	}

	 public Meter_POJO getMeter() {
		return this._meter;
	}

	 /**
	  * Same pairing as setUpload: a null meter clears the meter id too.
	  */
	 protected void setMeter(Meter_POJO aValue) {
		this._meter = aValue;
		if (aValue == null) {
			this._meterId = null;
		}
		else {
			this._meterId = aValue.getId();
		}
	}

	 protected void setMeterId(Meter_POJO_Id anId) {
		this._meterId = anId;
	}

   	public Meter_POJO_Id getMeterId() {
		return this._meterId;
	}

				public String getEntityName() {
		return "cmMrUpDtl";
	}
	
	public String[] getManyToOneProperties() {
		return new String[] { "uploadId", "meterId"   };
	}
	
	public String[] getSimpleProperties() {
		return new String[] {  };
	}
	
}
