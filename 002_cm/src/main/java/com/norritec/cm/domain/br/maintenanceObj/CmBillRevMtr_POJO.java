/*
 * Holds a bill revision meter record as a plain bean: a composite key object, four text values, a
 * meter status lookup and a version number. Each one is read and written through a matching getter
 * and setter, with no checks or conversion.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class CmBillRevMtr_POJO
 {

	/**
	 * Composite key; its text form is the only thing toString reports.
	 */
	private CmBillRevMtr_POJO_Id id;

    private String badgeNumber;

    private String servicePointId;

    /**
     * Kept as a generic lookup value, not a typed meter status.
     */
    private HibernatePOJOLookup meterStatus;

    private String newMtrStatus;

    private String billRevMtrEx1;

    /**
     * Version counter, set and read without any checks here.
     */
    public long version;

	public CmBillRevMtr_POJO_Id getId() {
        return this.id;
    }
    
	public void setId(CmBillRevMtr_POJO_Id newId) {
        this.id = newId;
    }

    public String getBadgeNumber() {
        return this.badgeNumber;
    }
    
    public void setBadgeNumber( String value) {
        this.badgeNumber = value;
    }

    public String getServicePointId() {
        return this.servicePointId;
    }
    
    public void setServicePointId( String value) {
        this.servicePointId = value;
    }

    public HibernatePOJOLookup getMeterStatus() {
        return this.meterStatus;
    }
    
    public void setMeterStatus( HibernatePOJOLookup value) {
        this.meterStatus = value;
    }

    public String getNewMtrStatus() {
        return this.newMtrStatus;
    }
    
    public void setNewMtrStatus( String value) {
        this.newMtrStatus = value;
    }

    public String getBillRevMtrEx1() {
        return this.billRevMtrEx1;
    }
    
    public void setBillRevMtrEx1( String value) {
        this.billRevMtrEx1 = value;
    }
    
    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    
    /**
     * Builds "Entity: " followed by the key's own text, so it needs id to be set first.
     */
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("Entity: ");
        result.append(id.toString());
        return result.toString();
    }
}
