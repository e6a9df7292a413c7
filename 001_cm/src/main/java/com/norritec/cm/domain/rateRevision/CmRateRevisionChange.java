package com.norritec.cm.domain.rateRevision;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;

/**
 * This is generated.  Do not modify this file.
 */
public interface CmRateRevisionChange extends CompositeKeyedBusinessEntity<CmRateRevisionChange>, SessionManagedEntity {

  	/**
	   * Convenience object for accessing the entity's metadata. This also provides each property
	   * defined on the entity. 
	   */
	  @SuppressWarnings({ "hiding", "all"})
	  public static final EntityProperties properties = new EntityProperties(); 
    /**
     * Convenience method for obtaining the correctly typed identifier.
     */
    public CmRateRevisionChange_Id getId();

    /**
     * Convenience method for obtaining the value of the idBill property.
     */
    public Bill fetchIdBill();

    /**
     * Convenience method for obtaining the value of the idAccount property.
     */
    public Account fetchIdAccount();

    /**
     * Convenience method for obtaining the value of the billDate property.
     */
    public Date getBillDate();

    /**
     * Convenience method for obtaining the value of the billCycle property.
     */
    public String getBillCycle();

    /**
     * Convenience method for obtaining the value of the STATUS_FLG property.
     */
    public String getSTATUS_FLG();

    /**
     * Returns the Data Transfer Object for this business entity.
     */
    public CmRateRevisionChange_DTO getDTO();
    
 
	  /**
	   * This inner class is used to refer to all of the properties in the entity. 
	   * The returned properties can be used to refer to the property by name. These
	   * properties will also carry along with them a direct reference to the property definition
	   * object, which can be used to get additional metadata about the property.
	   * 
	   * To get a collection of all of the properties, use the 'getAllProperties()' method.
	   */
	  @SuppressWarnings("unchecked")
	  public static class EntityProperties extends PropertyHolder<CmRateRevisionChange> {

	    /**
		 * Allows recursively getting property information from the tree from this point on down. 
		 */
	    public EntityProperties(Property<CmRateRevisionChange> referencingProperty) {
	        // Used to reach these properties through a reference from another entity.
	        super(referencingProperty);
	    }
	    
		/**
		 * Creates the top-level property holder.
		 */
		private EntityProperties() {
			// Private, so the only top-level holder is the static properties instance.
			super(null);
		}
		
		/**
		* Returns the name of this entity.
		*/
		public String getEntityName()
		{
		    return "cmRateRevisionChange";
		}
			    
		
		/**
		 * Returns a collection of all the properties.
		 */
		@SuppressWarnings("rawtypes")  
		public final Property[] getAllProperties() {
	  		// Returns a copy so callers cannot change the shared array. ALL_PROPERTIES is declared
	  		// after the property fields; instance initialization runs in textual order, so moving
	  		// the array above them would fill it with nulls.
	  		return ALL_PROPERTIES.clone();
	   	}

	   /**
		* Convenience object for accessing property metadata.
		*/		
		public final DateProperty billDate = new DateProperty(new SinglePropertyStaticMetadata(this, "billDate", "CM_RATE_REV_CHG               ", "BILL_DT                       ", false, 10, 0));
		/**
		* Convenience object for accessing property metadata.
		*/		
		public final StringProperty billCycle = new StringProperty(new SinglePropertyStaticMetadata(this, "billCycle", "CM_RATE_REV_CHG               ", "BILL_CYC_CD                   ", false, 4, 0));
		/**
		* Convenience object for accessing property metadata.
		*/		
		public final StringProperty STATUS_FLG = new StringProperty(new SinglePropertyStaticMetadata(this, "STATUS_FLG", "CM_RATE_REV_CHG               ", "STATUS_FLG                    ", false, 1, 0));
		/**
		* Convenience object for accessing property metadata.
		*/  
		public final IdProperty<CmRateRevisionChange> id = new IdProperty<CmRateRevisionChange>(this, "CM_RATE_REV_CHG               ", "PKCCMRCHG   ", "CM  ");
		
	
		/**
		* Convenience object for accessing property metadata.
		*/		
		public final Bill.EntityProperties.ReferenceProperty billId = new Bill.EntityProperties.ReferenceProperty(this, "billId", "CM_RATE_REV_CHG               ", "FK2CCMRCHG  ", "CM  ", true, false);
		/**
		* Returns an object that has all of the properties of the referenced bill.
		*/
		public final Bill.EntityProperties lookOnParentBill() {
			// Exposes Bill's properties reached through this entity's billId foreign key.
			return new Bill.EntityProperties((Property) billId);
		}		
		/**
		* Convenience object for accessing property metadata.
		*/		
		public final Account.EntityProperties.ReferenceProperty accountId = new Account.EntityProperties.ReferenceProperty(this, "accountId", "CM_RATE_REV_CHG               ", "FK1CCMRCHG  ", "CM  ", true, false);
		/**
		* Returns an object that has all of the properties of the referenced account.
		*/
		public final Account.EntityProperties lookOnParentAccount() {
			// Exposes Account's properties reached through this entity's accountId foreign key.
			return new Account.EntityProperties((Property) accountId);
		}

	    
			
	  /**
		* Convenience array for holding all the properties.
		*/
	  @SuppressWarnings("rawtypes")  
	  private final Property[] ALL_PROPERTIES = {
	  		(Property) billDate
	  		, (Property) billCycle
	  		, (Property) STATUS_FLG
	  		, (Property) billId
	  		, (Property) accountId
	  		, id
	   	}; 
	  
	  /**
	   * The new-value side of a reference to this entity. A paired old value is created on demand.
	   */
	  public static class ReferenceProperty extends ReferencePropertyValue {

	   	/**
	   	 * Null until getOldValue first runs. One instance is then reused for every later call.
	   	 */
	   	private ReferencePropertyValue oldValue;

	  	public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptionalFKProperty) {
	  	 	super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptionalFKProperty);
	  	}


	  	/**
		 * This is used when this property is held in a view and you wish to have access to
		 * old ("before") values of the foreign key. 
		 */
		public ReferencePropertyValue getOldValue() {
			if (this.oldValue == null) {
				// Copies this property's table, column, owner and key flags, so old and new values
				// describe the same column.
				this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
						getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty()); 
			}
			return this.oldValue;
		}
		
		  /**
		 * This will return a condition that can be used to determine if this
		 * property has changed. This is only applicable to a property that
		 * is defined within a view. 
		 */
		public Condition wasChanged() {
			// True when the new and old values differ. Per the comment above, this applies only to
			// a property held in a view.
			return this.isEqualTo(getOldValue()).not();
		}
		
		/**
		 * This will return true if this property is an old-copy of this property.
		 */
		public boolean isOldVersion() {
			// This property always represents the new value.
			return false;
		}
		
		/**
		 * This will return true if this property is an new-copy of this property.
		 */
		public boolean isNewVersion() {
			return true;
		}

	  }

	  public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmRateRevisionChange> {

		/**
		 * Arguments pass straight through to ManyToOnePropertyValue unchanged.
		 */
		public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName,
				String owner, boolean isInPK, boolean isOptionalFKProperty) {
			super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptionalFKProperty);
		}
	
	    /**
	      * Gets the name of the table that this many-to-one refers to. This is an
	      * internal reference value that you should ignore.
	      */
		public String getReferencedTableName() {
			// Without padding, unlike the padded table names in the property metadata above.
			return "CM_RATE_REV_CHG";
		}	
	
	    /**
	     * Compares against another reference value, such as the old value used by wasChanged.
	     */
	    public Condition isEqualTo(ReferencePropertyValue other) {
	   		return privateEqualTo(other);
	    }
	
	    /**
	     * Compares against a concrete id rather than another property.
	     */
	    public Condition isEqualTo(CmRateRevisionChange_Id id) {
	   		return privateEqualTo(id);
	    }
	
	  }
	}

}
