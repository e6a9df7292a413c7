package com.norritec.cm.domain.br.maintenanceObj;

/**
 * Composite key made of the parent bill revision id (BR_ID) and the meter id (MTR_ID).
 */
public class CmBillRevMtr_Id
	extends com.norritec.base.api.datatypes.EntityCompositeId<CmBillRevMtr> {
	
	/**
	 * Shared null key built from the null bill revision id.
	 */
	final public static com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_Id NULL = new com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_Id( 
		com.norritec.cm.domain.br.maintenanceObj.CmBillRev_Id.NULL,
		"" );

	private final static java.util.Collection<String> constructorFields;

	static {
		// Names of the key columns. The map constructor reads them and toMap writes them back
		// under the same names.
		constructorFields = new java.util.ArrayList<String>();
		constructorFields.add("BR_ID");
		constructorFields.add("MTR_ID");

	}
	
	/**
	* Defines instance variable for property "billRevision_Id".
	*/
	private transient com.norritec.cm.domain.br.maintenanceObj.CmBillRev _billRevision_;
	
	/**
	* Defines instance variable for property "billRevision_Id".
	*/
	private com.norritec.cm.domain.br.maintenanceObj.CmBillRev_Id _billRevision_Id;
	
	/**
	* Defines instance variable for property "meter".
	*/
	private String _meter;
	
	public CmBillRevMtr_Id( 
		com.norritec.cm.domain.br.maintenanceObj.CmBillRev _billRevision_,
		String _meter
	) {
		setBillRevision_(_billRevision_);
		setMeter(_meter);
	}
	
	public CmBillRevMtr_Id( 
		com.norritec.cm.domain.br.maintenanceObj.CmBillRev_Id _billRevision_Id,
		String _meter
	) {
		setBillRevision_Id(_billRevision_Id);
		setMeter(_meter);
	}
	
	public CmBillRevMtr_Id( java.util.Map<String,Object> valuePairs ) {
		super( valuePairs );
		// CmBillRev_Id is built from a map holding only BR_ID; any other entries are not passed
		// on.
		java.util.Map<String,Object> subMap = new java.util.HashMap<String,Object>();
		subMap.put("BR_ID", valuePairs.get("BR_ID"));
		setBillRevision_Id(new com.norritec.cm.domain.br.maintenanceObj.CmBillRev_Id(
			subMap));
		// The MTR_ID value must be a String or null; anything else throws ClassCastException.
		setMeter((String)valuePairs.get("MTR_ID"));
	}
	
	private CmBillRevMtr_Id() {
		super();
	}
	    
	public java.util.Map<String,Object> toMap() {
		java.util.Map<String,Object> map = new java.util.HashMap<String,Object>();
		java.util.Map<String,Object> subMap;
		// With no bill revision id, the NULL key's map is used instead, so BR_ID is still present
		// in the result.
		if ( _billRevision_Id != null ) {
			subMap = _billRevision_Id.toMap();
		}
		else {
			subMap = com.norritec.cm.domain.br.maintenanceObj.CmBillRev_Id.NULL.toMap();
		}
		map.put("BR_ID", subMap.get("BR_ID"));
		map.put("MTR_ID", _meter);	
		return map;
	}
		
	/**
	 * Returns the entity for property "billRevision_Id" whose identifier is found in this ID.
	 */
 	public com.norritec.cm.domain.br.maintenanceObj.CmBillRev getBillRevision_() {
		// The entity is fetched once and cached. The field is transient, so after deserialization
		// it is fetched again. If both the entity and the id are null, this throws
		// NullPointerException.
		if (_billRevision_ == null) {
			_billRevision_ = (com.norritec.cm.domain.br.maintenanceObj.CmBillRev) _billRevision_Id.getEntity();
		}
		return _billRevision_;
	}
	
	/**
	 * For a new entity, set the entity property "billRevision_Id" from its ID.
	 */
 	private void setBillRevision_( com.norritec.cm.domain.br.maintenanceObj.CmBillRev aValue ) {
		_billRevision_ = aValue;
		// A null revision also clears the id, keeping the two fields consistent.
		if (aValue == null) {
			_billRevision_Id = null;
		}
		else {
			_billRevision_Id = aValue.getId();
		}
	}
	
	/**
	 * For a new ID, set the ID property "billRevision_Id" from the passed ID.
	 */
 	private void setBillRevision_Id( com.norritec.cm.domain.br.maintenanceObj.CmBillRev_Id anId ) {
		_billRevision_Id = anId;
	}
	
	/**
	 * Returns the ID of the entity for the property "billRevision_Id".
	 */
 	public com.norritec.cm.domain.br.maintenanceObj.CmBillRev_Id getBillRevision_Id() {
		return _billRevision_Id;
	}
	
	public String getMeter() {
		return _meter;
	}
	
	private void setMeter( String value ) {
		// Checked against length 10, then upper-cased; for example "ab12" is stored as "AB12". A
		// null result stays null.
		_meter = validateAndFormatStringComponent("MTR_ID                        ", value, 10, false );
		_meter = (_meter == null ? null : _meter.toUpperCase());	
	}
	
	public String getEntityName() {
		return "cmBillRevMtr";
	}
	
	/**
	* Returns the ManyToOne properties of CmBillRevMtr as Strings.
	*/
	public String[] getManyToOneProperties() {
		return new String[] {"billRevision_Id"};
	}
  
	/**
	 * Returns the Simple properties of CmBillRevMtr as Strings.
	 */
	public String[] getSimpleProperties() {
		return new String[] {"meter"};
	}
  
	protected java.util.Collection<String> getConstructorFields() {
		return constructorFields;
	}
  
	public java.util.List<String> getAllowedNullProperties() {
		java.util.List<String> props = new java.util.ArrayList<String>();
		// The list is always empty, so none of the key properties may be null.
		return props;
	}
  
	/** 
	* Returns the entity interface this entity id describes.
	*/
	public Class<com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr> getEntityInterface() {
		return com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr.class;
	}
}
