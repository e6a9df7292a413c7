/*
 * Describes the cmPancardGroup entity: its read-only accessors, plus a static holder of property
 * metadata that ties each property to a column of the CM_PANCARD_GROUP table. The shared
 * properties instance owns one property object per column, plus the id. getAllProperties hands out
 * a copy of the array that lists them. ReferencePropertyValue and ReferenceProperty let other
 * entities compare a reference to this entity with an id or with another reference.
 * ReferenceProperty lazily builds a twin that holds the old value, so wasChanged can compare the
 * current value with the old one.
 */
package com.norritec.cm.domain.tdstcs.maintObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CmPancardGroup extends SimpleKeyedBusinessEntity<CmPancardGroup>, SessionManagedEntity{
	/**
	 * Built with the private constructor, so this holder has no referencing property. The public
	 * constructor is for holders reached through a Property that points at this entity.
	 */
	public static final EntityProperties properties = new EntityProperties();

	//Abstract Methods
	public Date getEffectiveDate();
	public Date getExpireDate();
	public DateTime getCreationDateTime();
	public CmPancardGroup_Id getId();
	public CmPancardGroup_DTO getDTO();
	public String getAccountId();
	public String getBoDefinitionArea();
	public String getCircleName();
	public String getExpireUser();
	public String getFinancialYear();
	public String getName();
	public String getPanCard();
	public String getSdoID();
	public String getSdoName();
	public String getTdsTcsExemptFlag();
	public String getUser();
	
	public static class EntityProperties extends PropertyHolder<CmPancardGroup>{

		/**
		 * Holders built this way carry the Property they were reached through, so conditions built
		 * from their fields can be tied to that reference.
		 */
		public EntityProperties(Property<CmPancardGroup> referencingProperty) {
			super(referencingProperty);
		}
		private EntityProperties(){
			super(null);
		}
		@Override
		public String getEntityName() {
			return "cmPancardGroup";
		}
		
		/**
		 * Returns a shallow clone, so a caller that reorders or overwrites the returned array
		 * cannot change ALL_PROPERTIES. The property objects inside are still the shared
		 * instances.
		 */
		public final Property[] getAllProperties(){
			return ALL_PROPERTIES.clone();
		}
		/**
		 * Table and column names are passed padded with trailing spaces. Several sizes given here
		 * match the limits the DTO setters pass to modifyVarCharString: 254 for circleName, name
		 * and sdoName, 20 for financialYear and 1048576 for boDefinitionArea.
		 */
		public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata<String>(this, "accountId", "CM_PANCARD_GROUP              ", "ACCT_ID                       ", false, 10, 0));
		public final StringProperty boDefinitionArea = new StringProperty(new SinglePropertyStaticMetadata<String>(this, "boDefinitionArea", "CM_PANCARD_GROUP              ", "BO_DEFN_AREA                  ", false, 1048576, 0));
		public final StringProperty circleName = new StringProperty(new SinglePropertyStaticMetadata<String>(this, "circleName", "CM_PANCARD_GROUP              ", "CIRCLE_NAME                   ", false, 254, 0));
		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata<DateTime>(this, "creationDateTime", "CM_PANCARD_GROUP              ", "CRE_DTTM                      ", false, 26, 0));
		public final DateProperty effectiveDate = new DateProperty(new SinglePropertyStaticMetadata<Date>(this, "effectiveDate", "CM_PANCARD_GROUP              ", "EFFDT                         ", false, 10, 0));
		public final DateProperty expireDate = new DateProperty(new SinglePropertyStaticMetadata<Date>(this, "expireDate", "CM_PANCARD_GROUP              ", "EXPIRE_DT                     ", false, 10, 0));
		public final StringProperty expireUser = new StringProperty(new SinglePropertyStaticMetadata<String>(this, "expireUser", "CM_PANCARD_GROUP              ", "EXPIRE_USER                   ", false, 8, 0));
		public final StringProperty financialYear = new StringProperty(new SinglePropertyStaticMetadata<String>(this, "financialYear", "CM_PANCARD_GROUP              ", "FINANCIAL_YEAR                ", false, 20, 0));
		public final StringProperty name = new StringProperty(new SinglePropertyStaticMetadata<String>(this, "name", "CM_PANCARD_GROUP              ", "NAME                          ", false, 254, 0));
		public final StringProperty panCard = new StringProperty(new SinglePropertyStaticMetadata<String>(this, "panCard", "CM_PANCARD_GROUP              ", "PAN_CARD                      ", false, 10, 0));
		public final StringProperty sdoID = new StringProperty(new SinglePropertyStaticMetadata<String>(this, "sdoID", "CM_PANCARD_GROUP              ", "SDO_ID                        ", false, 10, 0));
		public final StringProperty sdoName = new StringProperty(new SinglePropertyStaticMetadata<String>(this, "sdoName", "CM_PANCARD_GROUP              ", "SDO_NAME                      ", false, 254, 0));
		public final StringProperty tdsTcsExemptFlag = new StringProperty(new SinglePropertyStaticMetadata<String>(this, "tdsTcsExemptFlag", "CM_PANCARD_GROUP              ", "TDS_TCS_EXEMPT_FLAG           ", false, 6, 0));
		public final StringProperty user = new StringProperty(new SinglePropertyStaticMetadata<String>(this, "user", "CM_PANCARD_GROUP              ", "USER_ID                       ", false, 8, 0));
		/**
		 * Unlike the other properties, the id is built from the table name and two more padded
		 * strings rather than from SinglePropertyStaticMetadata.
		 */
		public final IdProperty<CmPancardGroup> id = new IdProperty<CmPancardGroup>(this, "CM_PANCARD_GROUP              ", "CMPANGRP    ", "CM  ");
		/**
		 * Must stay below every field it lists, because instance field initializers run in source
		 * order and an earlier position would fill the array with nulls. getAllProperties returns
		 * the properties in this order, with id last.
		 */
		private final Property[] ALL_PROPERTIES = {accountId, boDefinitionArea, circleName, creationDateTime, effectiveDate, expireDate, expireUser, financialYear, name, panCard, sdoID, sdoName, tdsTcsExemptFlag, user, id};
		/**
		 * The value side of a reference to this entity. Both isEqualTo overloads delegate to
		 * privateEqualTo, so a reference can be compared either with another reference or with a
		 * CmPancardGroup_Id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmPancardGroup> {
			public ReferencePropertyValue(PropertyHolder propertyHolder, String name
				, String keyType, String fieldSizeConst, String fieldName, boolean pk, boolean optional){
					super(propertyHolder, name
					, keyType, fieldSizeConst, fieldName, pk, optional);
			};
			public Condition isEqualTo(CmPancardGroup.EntityProperties.ReferencePropertyValue propVal){
				return privateEqualTo(propVal);
			}
			public Condition isEqualTo(CmPancardGroup_Id instance){
				return privateEqualTo(instance);
			}
		}
		public static class ReferenceProperty extends ReferencePropertyValue{
			private ReferencePropertyValue oldValue = null;
			public ReferenceProperty(PropertyHolder propertyHolder, String name, String sourceTableName, String sourcePrivateName, String sourcePublicName, boolean pk, boolean optional) {
				super(propertyHolder, name, sourceTableName, sourcePrivateName, sourcePublicName, pk, optional);
			}
			/**
			 * The twin is created on the first call from this property's own holder, name, table,
			 * db name, owner and key flags, and is then reused. Repeated wasChanged calls
			 * therefore share one old-value object.
			 */
			public ReferencePropertyValue getOldValue(){
				if(oldValue == null){oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());}
				return oldValue;
			} 
			/**
			 * This object reports itself as the new version. The twin from getOldValue is a plain
			 * ReferencePropertyValue and does not carry these overrides.
			 */
			@Override
			public boolean isOldVersion(){
				return false;
			}
			@Override
			public boolean isNewVersion(){
				return true;
			}
			/**
			 * getOldValue is typed as ReferencePropertyValue, so this call picks the reference
			 * overload of isEqualTo. Negating it gives a Condition that holds when the current
			 * value and the old value differ.
			 */
			@Override
			public Condition wasChanged(){
				return isEqualTo(getOldValue()).not();
			}
		}
	}
}
