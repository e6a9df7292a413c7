/*
 * Declares the extract-row entity's read interface and a property holder giving each field's
 * table, column and length for change handling. The key is a composite id holding only an account
 * id; the other fields are an extract row text, an extract date, two lookup flags and a sort
 * value. One shared EntityProperties instance is exposed as properties, and further holders can be
 * built from a referencing property to reach this entity from another. ReferenceProperty and
 * ReferencePropertyValue build conditions comparing a reference to this entity against its old
 * value or a given id.
 */
package com.norritec.cm.domain.spotBillingMachine.extract;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CmSbmExtr extends
		CompositeKeyedBusinessEntity<CmSbmExtr>, SessionManagedEntity {

	/**
	 * Built with the private constructor, so it has no referencing property and is the root holder
	 * for this entity.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public CmSbmExtr_Id getId();
	public com.norritec.ccb.domain.customerinfo.account.entity.Account fetchIdAccount();
	public String getExtrRow();
	public com.norritec.base.api.datatypes.Date getExtrDate();
	public com.norritec.cm.api.lookup.SbmExtractFlagLookup getSbmExtractFlag();
	public com.norritec.cm.api.lookup.SortFlgLookup getSortFlg();
	public String getSortVal();
	public CmSbmExtr_DTO getDTO();

	public static class EntityProperties extends
			PropertyHolder<CmSbmExtr> {

		public EntityProperties(Property<CmSbmExtr> referencingProperty) {
			super(referencingProperty);

		}

		private EntityProperties()
		{
			super(null);

		}

		public String getEntityName()
		{
			return "cmSbmExtr";
		}

		/**
		 * Returns a copy, so callers cannot replace entries in the shared array.
		 */
		public final Property[] getAllProperties()
		{
			return (Property[])ALL_PROPERTIES.clone();
		}

		
		/**
		 * Length 1500 matches the limit CmSbmExtr_DTO.setExtrRow passes to modifyVarCharString;
		 * sortVal's 20 matches setSortVal in the same way.
		 */
		public final com.norritec.base.api.changehandling.StringProperty extrRow = new com.norritec.base.api.changehandling.StringProperty(
				new SinglePropertyStaticMetadata(this,"extrRow","CM_SBM_EXTR                   ","EXTR_ROW                      ",false,1500,0));
		
		public final com.norritec.base.api.changehandling.DateProperty extrDate = new com.norritec.base.api.changehandling.DateProperty(
				new SinglePropertyStaticMetadata(this,"extrDate","CM_SBM_EXTR                   ","EXTR_DT                       ",false,10,0));
		
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.cm.api.lookup.SbmExtractFlagLookup> sbmExtractFlag = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.cm.api.lookup.SbmExtractFlagLookup>(
				new SinglePropertyStaticMetadata(this,"sbmExtractFlag","CM_SBM_EXTR                   ","SBM_EXTR_FLG                  ",false,4,0));
		
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.cm.api.lookup.SortFlgLookup> sortFlg = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.cm.api.lookup.SortFlgLookup>(
				new SinglePropertyStaticMetadata(this,"sortFlg","CM_SBM_EXTR                   ","SORT_FLG                      ",false,4,0));
		
		public final com.norritec.base.api.changehandling.StringProperty sortVal = new com.norritec.base.api.changehandling.StringProperty(
				new SinglePropertyStaticMetadata(this,"sortVal","CM_SBM_EXTR                   ","SORT_VAL                      ",false,20,0));
		
		public final IdProperty<CmSbmExtr> id = new IdProperty<CmSbmExtr>(this,"CM_SBM_EXTR                   ","CMSBMEXTRPK ","CM  ");
		public final com.norritec.ccb.domain.customerinfo.account.entity.Account.EntityProperties.ReferenceProperty accountId = new com.norritec.ccb.domain.customerinfo.account.entity.Account.EntityProperties.ReferenceProperty(this,"accountId","CM_SBM_EXTR                   ","CMSBMEXTFK  ","CM  ",true,false);
		/**
		 * Builds an Account property holder whose referencing property is accountId, so Account
		 * properties can be reached through this entity.
		 */
		public final com.norritec.ccb.domain.customerinfo.account.entity.Account.EntityProperties lookOnParentAccount()
		{
			return new com.norritec.ccb.domain.customerinfo.account.entity.Account.EntityProperties(this.accountId);
		}

		/**
		 * Instance initializers run in textual order, so this array must stay below the fields it
		 * lists; placed above them, it would hold nulls.
		 */
		private final Property[] ALL_PROPERTIES = {
				extrRow,
				extrDate,
				sbmExtractFlag,
				sortFlg,
				sortVal,
				accountId,
				this.id,
			};

		public static class ReferenceProperty extends ReferencePropertyValue
		{
			public ReferenceProperty( PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional
			){
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			private ReferencePropertyValue oldValue;
			public ReferencePropertyValue getOldValue()
			{
				// Created on first call with the same metadata as this property and reused
				// afterwards, so each ReferenceProperty has one old-value counterpart.
				if(oldValue == null)
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				return oldValue;
			}

			/**
			 * Holds when the current reference differs from the old value.
			 */
			public Condition wasChanged()
			{
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * These two constants mark this property as the new version; its getOldValue
			 * counterpart is a plain ReferencePropertyValue.
			 */
			public boolean isOldVersion()
			{
				return false;
			}

			public boolean isNewVersion()
			{
				return true;
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmSbmExtr>
		{
			public ReferencePropertyValue( PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional
			){
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}


			/**
			 * Both overloads pass through to privateEqualTo, one for another reference value and
			 * one for a key id.
			 */
			public Condition isEqualTo(ReferencePropertyValue other)
			{
				return privateEqualTo(other);
			}

			public Condition isEqualTo(CmSbmExtr_Id id)
			{
				return privateEqualTo(id);
			}

			/**
			 * Reports the table name without the space padding used in the metadata strings.
			 */
			public String getReferencedTableName(){
				return "CM_SBM_EXTR";
			}
		}
	}
}
