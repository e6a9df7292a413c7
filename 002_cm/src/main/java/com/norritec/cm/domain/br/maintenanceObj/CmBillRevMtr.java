package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.Property;

/**
 * Meter of a bill revision. It is keyed by the parent bill revision id plus the meter id, owned by
 * that revision, and versioned.
 */
public interface CmBillRevMtr
	extends
		com.norritec.base.api.CompositeKeyedBusinessEntity<CmBillRevMtr>
		, com.norritec.base.support.api.OwnedChildEntity<CmBillRevMtr>
		, com.norritec.base.api.Versioned
{
	
	/**
	 * Entity properties of {@link CmBillRevMtr}.
	 */
	@SuppressWarnings({ "serial", "hiding" })
	static public class EntityProperties extends com.norritec.base.support.changehandlers.PropertyHolder<CmBillRevMtr> {
	
		/**
		* Relationship property that also tracks its value before the current change.
		*/
		static public class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Contains the value that was before this value was changed in this
			 * change unit. If the property was not changed in this change unit,
			 * the new and old values are the same.
			 */
			private ReferencePropertyValue oldValue;

			/**
			 * Reference property that also keeps a lazily built copy of its value from before the
			 * current change.
			 */
			public ReferenceProperty(com.norritec.base.support.changehandlers.PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Returns the old value of this property, creating it on first use.
			 */
			public ReferencePropertyValue getOldValue() {
				// Built once per instance with the same holder, names, owner and key flags as this
				// property.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(this.getPropertyHolder(),this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(),this.isPKForeignKeyProperty(),this.isOptionalFKProperty());
				}
				return oldValue;
			}
			
			/**
			 * Conditions that evaluate to true if the property's value of this
			 * version of the entity was modified.
			 */
			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// True when the current value differs from the value held before this change unit.
				return isEqualTo(getOldValue()).not();
			}
			
			public boolean isOldVersion() {
				// This property always stands for the new version of the entity.
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}

		}

		/**
		* Relationship property value supporting equality conditions.
		*/
		static public class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<CmBillRevMtr> {

			public ReferencePropertyValue(com.norritec.base.support.changehandlers.PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Create a condition that tests for equality with another entity's property.
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo( ReferencePropertyValue other ) {
				return privateEqualTo(other);
			}

			/**
			 * Create a condition that tests for equality with a value.
			 * @param id value to compare with
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo( com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_Id id ) {
				return privateEqualTo(id);
			}

		}
		/**
		 * Returns an EntityProperties which supports 
		 * property path navigation from the parent referenced entity for this reference.
		 */
		final public com.norritec.cm.domain.br.maintenanceObj.CmBillRev.EntityProperties lookOnParentBillRevision_() {
			// Each call builds a new CmBillRev property holder that navigates through
			// billRevision_Id.
			return new com.norritec.cm.domain.br.maintenanceObj.CmBillRev.EntityProperties( billRevision_Id );
		}
		
		public EntityProperties( Property<CmBillRevMtr> referencingProperty ) {
			super(referencingProperty);
		}

		// Only the shared static properties instance uses this constructor; it has no referencing
		// property.
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
	    	return "cmBillRevMtr";
	  	}

		/**
	   	* Returns a reference to all the properties which can be used in a query of CmBillRevMtr.
	   	*/
	  	final public Property[] getAllProperties() {
	  	  	// A copy is returned so callers cannot change the shared array.
	  	  	return ALL_PROPERTIES.clone();
	  	}

		// The numeric arguments match the lengths used elsewhere: 10 for meter, as in
		// CmBillRevMtr_Id, and 12 for billRevMtrEx1, as in the DTO. Only meter is flagged true,
		// and it is the key part.
		final public com.norritec.base.api.changehandling.StringProperty badgeNumber = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"badgeNumber","CM_BREV_MTR                   ","BADGE_NBR                     ",false,30,0));
		final public com.norritec.base.api.changehandling.StringProperty servicePointId = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"servicePointId","CM_BREV_MTR                   ","SP_ID                         ",false,10,0));
		final public com.norritec.base.api.changehandling.LookupProperty<com.norritec.ccb.api.lookup.MeterStatusLookup>  meterStatus = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.ccb.api.lookup.MeterStatusLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"meterStatus","CM_BREV_MTR                   ","MTR_STATUS_FLG                ",false,2,0));
		final public com.norritec.base.api.changehandling.StringProperty newMtrStatus = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"newMtrStatus","CM_BREV_MTR                   ","NEW_MTR_STATUS                ",false,2,0));
		final public com.norritec.base.api.changehandling.StringProperty billRevMtrEx1 = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"billRevMtrEx1","CM_BREV_MTR                   ","BREV_MTR_EX1                  ",false,12,0));
		final public com.norritec.base.api.changehandling.IdProperty<CmBillRevMtr> id = new com.norritec.base.api.changehandling.IdProperty<com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr>(this,"CM_BREV_MTR                   ","BREV_MTR_PK ","CM  ");

		/**
		* Entity property object identifying the field named <code>MTR_ID</code> in the database.
		*/
		final public com.norritec.base.api.changehandling.StringProperty meter = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"meter","CM_BREV_MTR                   ","MTR_ID                        ",true,10,0));

	/**
	* Entity property object identifying the reference to the parent bill revision.
	* <p/>Points to the entity {@link com.norritec.cm.domain.br.maintenanceObj.CmBillRev}.
	*/
  		final public com.norritec.cm.domain.br.maintenanceObj.CmBillRev.EntityProperties.ReferenceProperty billRevision_Id = new com.norritec.cm.domain.br.maintenanceObj.CmBillRev.EntityProperties.ReferenceProperty(
		this,
	    "billRevision_Id","CM_BREV_MTR                   ","CM_BRVMTR_FK","CM  ",true,false);

		/**
		 * Entity property object identifying the entity's version field in the database.
		 */
		final public com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this,"CM_BREV_MTR                   ");
		
		// Instance initializers run in textual order. This array must stay below every property it
		// lists, or it would hold nulls.
		private final Property[] ALL_PROPERTIES = { badgeNumber, servicePointId, meterStatus, newMtrStatus, billRevMtrEx1, meter, billRevision_Id, id, version};
	}

	/**
	 * Shared instance of {@link EntityProperties}.
	 */
	final static public com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr.EntityProperties properties = new com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr.EntityProperties();

	/**
	 * Returns the ID of this entity.
	 */
	public com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_Id getId();
	
	/**
	 * Returns the entity for id's property named billRevision_Id.
	 */
	public com.norritec.cm.domain.br.maintenanceObj.CmBillRev fetchIdBillRevision_();
	
	/**
	 * Returns id's property named meter.
	 */
	public String fetchIdMeter();
	
	public String getBadgeNumber();
	
	public String getServicePointId();
	
	public com.norritec.ccb.api.lookup.MeterStatusLookup getMeterStatus();
	
	public String getNewMtrStatus();
	
	public String getBillRevMtrEx1();
	
	/**
	 * Returns a CmBillRevMtr_DTO copy of the mutable fields, including the version.
	 */
	public CmBillRevMtr_DTO getDTO();	
}
