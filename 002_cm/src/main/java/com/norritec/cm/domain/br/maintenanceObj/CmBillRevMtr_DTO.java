package com.norritec.cm.domain.br.maintenanceObj;

/**
 * A data transfer object (DTO) represents all of the mutable data stored in 
 * the CmBillRevMtr table at a point in time.  String values default to the
 * empty string and the meter status to the blank lookup value.
 */
public class CmBillRevMtr_DTO
	extends com.norritec.base.support.impl.AbstractDataTransferObject<CmBillRevMtr>
	implements com.norritec.base.api.Versioned {

	/**
	 * Stores the version of the entity represented by this instance.
	 */
	private long version;

	/**
	 * Stores the value for base database field named <code>BADGE_NBR</code>.
	 */
	private String badgeNumber;

	/**
	 * Stores the value for base database field named <code>SP_ID</code>.
	 */
	private String servicePointId;

	/**
	 * Stores the value for base database field named <code>MTR_STATUS_FLG</code>.
	 */
	private com.norritec.ccb.api.lookup.MeterStatusLookup meterStatus;

	/**
	 * Stores the value for base database field named <code>NEW_MTR_STATUS</code>.
	 */
	private String newMtrStatus;

	/**
	 * Stores the value for base database field named <code>BREV_MTR_EX1</code>.
	 */
	private String billRevMtrEx1;

	/**
	 * Constructor for {@link CmBillRevMtr_DTO}.
	 * Constructs an instance with default values for fields.
	 */
	public CmBillRevMtr_DTO() {
		// String fields start as empty strings, not null.
		badgeNumber = "";
		servicePointId = "";
		// Meter status starts as the blank lookup instance rather than null.
		meterStatus = (com.norritec.ccb.api.lookup.MeterStatusLookup) com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(com.norritec.ccb.api.lookup.MeterStatusLookup.class, "");
		newMtrStatus = "";
		billRevMtrEx1 = "";
	}

	/**
	 * String denoting the user-defined type of this entity.
	 */
	public String entityName() {
		return "cmBillRevMtr";
	}

	/**
	 * Get the entity's id or identifier for this object. 
	 */
	public com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_Id getId() {
		return (com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_Id) getAbstractId();
	}


	/**
	 * Returns the version.
	 */
    public long getVersion() {
	    return version;
	}

    /**
     * Sets the version.
     */
    public void setVersion( long newVersion ) {
	    // Carries the entity version so that applying the DTO can compare it with the stored
	    // version.
	    version = newVersion;
	}

	/**
	 * Returns the value of the field named <code>BADGE_NBR</code> in the database.
	 */
	public String getBadgeNumber ( ) {
		return badgeNumber ;
	}

	/**
	 * Sets the value to be used for the field named <code>BADGE_NBR</code> in the database.
	 */
	public void setBadgeNumber ( String value ) {
		// Apart from setBillRevMtrEx1, the setters store values exactly as given, with no length
		// check.
		badgeNumber = value;
	}

	/**
	 * Returns the value of the field named <code>SP_ID</code> in the database.
	 */
	public String getServicePointId ( ) {
		return servicePointId ;
	}

	/**
	 * Sets the value to be used for the field named <code>SP_ID</code> in the database.
	 */
	public void setServicePointId ( String value ) {
		servicePointId = value;
	}

	/**
	 * Returns the value of the field named <code>MTR_STATUS_FLG</code> in the database.
	 */
	public com.norritec.ccb.api.lookup.MeterStatusLookup getMeterStatus ( ) {
		return meterStatus ;
	}

	/**
	 * Sets the value to be used for the field named <code>MTR_STATUS_FLG</code> in the database.
	 */
	public void setMeterStatus ( com.norritec.ccb.api.lookup.MeterStatusLookup value ) {
		meterStatus = value;
	}

	/**
	 * Returns the value of the field named <code>NEW_MTR_STATUS</code> in the database.
	 */
	public String getNewMtrStatus ( ) {
		return newMtrStatus ;
	}

	/**
	 * Sets the value to be used for the field named <code>NEW_MTR_STATUS</code> in the database.
	 */
	public void setNewMtrStatus ( String value ) {
		newMtrStatus = value;
	}

	/**
	 * Returns the value of the field named <code>BREV_MTR_EX1</code> in the database.
	 */
	public String getBillRevMtrEx1 ( ) {
		return billRevMtrEx1 ;
	}

	/**
	 * Sets the value to be used for the field named <code>BREV_MTR_EX1</code> in the database.
	 */
	public void setBillRevMtrEx1 ( String value ) {
		// Passed through modifyVarCharString with a limit of 12, matching the length declared for
		// BREV_MTR_EX1 in the entity properties.
		billRevMtrEx1 = modifyVarCharString("billRevMtrEx1",value,12);
	}

  	public CmBillRevMtr newEntity() {
    	// The cast succeeds only if the framework's new entity implements CmBillRevMtr.
    	return (CmBillRevMtr) abstractNewEntity();
  	}

}
