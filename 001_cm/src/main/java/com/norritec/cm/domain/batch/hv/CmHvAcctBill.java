package com.norritec.cm.domain.batch.hv;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.HvBillUploadStatusLookup;

/**
 * This is used to store the list of meter readings uploaded using excel sheet
 */
public interface CmHvAcctBill
	extends							 						
		SimpleKeyedBusinessEntity<CmHvAcctBill>,			 
		SessionManagedEntity									
	{								
	
	/**
	 *Provides meta-data for building queries on this entity.
	 */
	public static final CmHvAcctBill.EntityProperties properties = new CmHvAcctBill.EntityProperties();

	/**
	 *@return the Id.
	 */
	public CmHvAcctBill_Id getId();
	
	/**
	 *@return the Account Id.
	 */
	public String getAccountId();
	
	/**
	 *@return the Bill Id.
	 */
	public String getBillId(); 

	/**
	 * Upload status of this bill; the upload job sets it to PENDING on creation.
	 */
	public HvBillUploadStatusLookup getHvBillUploadStatus();
	
	/**
	 * Meter-reading rows from CM_HV_MTR that share this bill's id.
	 */
	public CmHvAcctBillCmHvMtrs getCmHvMtrs();
	
	@Override
	public CmHvAcctBill_DTO getDTO() ;
	
	
	/**
	 *This EntityProperties class provides column and association meta-data about
	 *the entity class so that expressions can be built on it.
	 */ 
	public static class EntityProperties extends PropertyHolder<CmHvAcctBill>  {
		/**
		 *The Constructor for this class.
		 *@param referencingProperty The property using this entity directly or in a subtype,
		 *or null if not referenced from another property.
		 */
		public EntityProperties(Property<CmHvAcctBill> referencingProperty) {
			super(referencingProperty);
		}
		
		/**
		 *The Constructor for this class when it is NOT referred to from another property.
		 */
		private EntityProperties() {
			// Used only for the static properties instance, which no other property refers to.
			super(null);
		}

		/**
		 * This name must match CmHvAcctBill_DTO.entityName() and CmHvAcctBill_Id.getEntityName().
		 */
		public String getEntityName() {
			return "cmHvAcctBill";
		}

		/**
		 * Returns a copy, so callers cannot replace entries in the shared array.
		 */
		public final Property[] getAllProperties() {
			return (Property[])ALL_PROPERTIES.clone();
		}
		
		/**
		 * Table and column names are fixed-width and space-padded, and are used exactly as
		 * written.
		 */
		public final StringProperty accountId =
			new StringProperty(
				new SinglePropertyStaticMetadata(
					this,
					"accountId",
					"CM_HV_ACCT_BILL               ",
					"ACCT_ID                       ",
					false,
					10,
					0));
		
		public final StringProperty billId =
			new StringProperty(
				new SinglePropertyStaticMetadata(
					this,
					"billId",
					"CM_HV_ACCT_BILL               ",
					"BILL_ID                       ",
					false,
					12,
					0));
		
		public final LookupProperty<HvBillUploadStatusLookup> hvBillUploadStatus =
			new LookupProperty<HvBillUploadStatusLookup>(
				new SinglePropertyStaticMetadata(
					this,	//entity,
					"hvBillUploadStatus",
					"CM_HV_ACCT_BILL               ",
					"HV_UPL_STATUS                 ",
					false,
					2,
					0));
					
		//Collection property for children and descendants
		/**
		 * Provides the ability to get and set properties of the CM_HV_MTR table that is also identified by this table's id.
		 */
		public final CmHvMtrs cmHvMtrs = new  CmHvMtrs(this, "cmHvMtrs", "CM_HV_MTR                     ");
		
			// Id Property
		public final IdProperty<CmHvAcctBill> id =
			new IdProperty<CmHvAcctBill>(
				this,
				"CM_HV_ACCT_BILL               ",
				"BDG_NO_PK   ",
				"CM  ");
	

		/**
		 * This array is declared after the fields it lists, so Java has already set them when it
		 * is built. Moving it higher would fill it with nulls.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] { 
			accountId,
			billId,
			hvBillUploadStatus,
			cmHvMtrs,
			id };


		/**
		 *This class provides a way to reference the entity in an entity relationship. 
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmHvAcctBill>  {
			/**
			 * Builds a many-to-one reference to CM_HV_ACCT_BILL from another entity's property.
			 */
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
					String dbName, String owner, boolean isInPK, boolean isOptionalFKProperty) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptionalFKProperty);
			}
			
			/**
			 * Allows column level references on your own entity.
			 * 
			 * @param property The property to use in the comparison.
			 * @return A condition that compares the column value of this attribute with the column value of a column in a different entity.
			 */
			public Condition isEqualTo(
				CmHvAcctBill.EntityProperties.ReferencePropertyValue property) {
				// Compares this reference column with another entity's reference column.
				return privateEqualTo(property);
			}

			public Condition isEqualTo(CmHvAcctBill_Id entityId) {
				return privateEqualTo(entityId);
			}
			
			public String getReferencedTableName() {
				return "CM_HV_ACCT_BILL";
			}
		}

		/**
		 *This class provides a way to reference this entity in an entity relationship and 
		 *also keep track of the metadata changes for you for this entity relationship. 
		 */
		public static class ReferenceProperty extends ReferencePropertyValue  {
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
					String dbName, String owner, boolean isInPK, boolean isOptionalFKProperty) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptionalFKProperty);
			}
			
			private ReferencePropertyValue oldValue;
			/**
			 * @return The value of the property's database field before changes were made.
			 */
			public ReferencePropertyValue getOldValue() {
				// The old value is made once, on first use, from this property's own metadata and
				// reused after that.
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(),
						this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
				}
				return this.oldValue;
			}
			
			/**
			 * @return The condition that checks whether the value of this field has been changed since the record was fetched.
			 */
			public Condition wasChanged() {
				// True when the current column value differs from the value before changes.
				return this.isEqualTo(getOldValue()).not();
			}
			
			/**
			 * @return always false.
			 */
			public boolean isOldVersion() {	
				return false;
			}

			/**
			 * @return always true.
			 */
			public boolean isNewVersion() {	
				return true;
			}
		}
		/**
		 * Provides the ability to get and set properties of a collection of child tables distinguished by the child table's id.
		 */
		public static class CmHvMtrs extends ChildCollectionProperty{
			/**
			 * Package-private constructor; only EntityProperties creates the collection.
			 */
			CmHvMtrs(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
				}
			
			/**
			 * Child metadata comes from CmHvMtr's shared static properties instance.
			 */
			public CmHvMtr.EntityProperties childProperties() {
				return CmHvMtr.properties;
			}

			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}
	
	}
}
