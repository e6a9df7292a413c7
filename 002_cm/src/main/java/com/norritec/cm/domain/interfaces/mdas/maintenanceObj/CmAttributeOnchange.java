/*
 * Describes the CM_ONCHANGE record as a keyed, session-managed business entity. The interface
 * declares only getters for each stored value, plus getDTO for an editable copy. The nested
 * EntityProperties holds one typed property object per column, for building conditions on this
 * entity. The shared static properties instance is the root holder, and lookOnAccount opens a
 * nested Account holder that reaches Account's properties through this entity's account reference.
 * getAllProperties hands out every property in declaration order.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;

public interface CmAttributeOnchange extends SimpleKeyedBusinessEntity<CmAttributeOnchange>, SessionManagedEntity {
	/**
	 * Interface fields are implicitly static and final, so this one root holder, built with no
	 * referencing property, is shared by every caller that writes conditions against this entity.
	 */
	public final static EntityProperties properties=new EntityProperties();
	public CmAttributeOnchange_Id getId();
	
	public String getDivision();
	public String getAccessGroup();
	public String getEntityName();
	public String getServicePointId();
	public String getBadgeNumber();
	public String getSerialNumber();
	public String getManufacturer();
	public BigDecimal getInstallationConstant();
	public String getTodStatus();
	public String getOrgType();
	public String getSupplyType();
	public String getVoltageLevel();
	public String getCustomerClass();
	public BigDecimal getContractDemand();
	public String getContrDemandUnit();
	public BigDecimal getSanctionLoad();
	public String getSanLoadUnit();
	public BigDecimal getConnectioLoad();
	public String getConnLoadUnit();
	public Date getStartDate();
	public String getAddress1();
	public String getPhone();
	public String getCity();
	public String getPostal();
	public String getMeasurementType();
	public String getModel();
	public String getProtocol();
	public String getIntCtRatio();
	public String getIntPtRatio();
	public String getExtCtRatio();
	public String getExtPtRatio();
	public String getBaudRate();
	public DateTime getEffectiveDateTime();
	public DateTime getRemovalDateTime();
	public String getMtrUsageType();
	public ServicePointStatusLookup getServicePointStatus();
	public String getRecordType();
	public String getStatusFlag();
	public String getBinderType();
	public DateTime getCreationDateTime();
	/**
	 * Returns the referenced Account as an entity, while the DTO keeps only the Account_Id and
	 * resolves it on demand in fetchAccount.
	 */
	public Account getAccount();
	public CmAttributeOnchange_DTO getDTO();
	public static class EntityProperties extends PropertyHolder<CmAttributeOnchange>{
		/**
		 * Builds a holder nested under another entity's property, so conditions made from these
		 * fields are reached through that reference rather than from the root; lookOnAccount uses
		 * Account's matching constructor the same way.
		 */
		public EntityProperties(Property<CmAttributeOnchange> referencingProperty){
			super(referencingProperty);
		}
		/**
		 * Private, so the only root instance without a referencing property is the static
		 * properties field.
		 */
		private EntityProperties(){
			super(null);
		}
		public String getEntityName(){
			return ("cmAttributeOnchange");
		}
		/**
		 * Returns a copy of the array, so callers can overwrite or reorder entries without
		 * changing the shared list; the property objects inside are the same instances.
		 */
		public final Property[] getAllProperties(){
			return ALL_PROPERTIES.clone();
		}
		/**
		 * Each metadata call passes this holder, the Java property name, the table name and the
		 * column name (both padded with trailing spaces to one width), a flag that is false for
		 * every column here, and two sizes. For a string column the first size matches the limit
		 * the DTO passes to modifyVarCharString where it uses it, for example 254 for entityName.
		 */
		public final StringProperty division=new StringProperty(new SinglePropertyStaticMetadata(this,"division","CM_ONCHANGE                   ","CIS_DIVISION                  ",false,5,0));
		public final StringProperty accessGroup=new StringProperty(new SinglePropertyStaticMetadata(this,"accessGroup","CM_ONCHANGE                   ","ACCESS_GRP_CD                 ",false,12, 0));
		public final StringProperty entityName=new StringProperty(new SinglePropertyStaticMetadata(this,"entityName","CM_ONCHANGE                   ","ENTITY_NAME                   ",false, 254, 0));
		public final StringProperty servicePointId=new StringProperty(new SinglePropertyStaticMetadata(this,"servicePointId","CM_ONCHANGE                   ","SP_ID                         ",false, 10, 0));
		public final StringProperty badgeNumber=new StringProperty(new SinglePropertyStaticMetadata(this,"badgeNumber","CM_ONCHANGE                   ","BADGE_NBR                     ",false,30, 0));
		public final StringProperty serialNumber=new StringProperty(new SinglePropertyStaticMetadata(this,"serialNumber","CM_ONCHANGE                   ","SERIAL_NBR                    ",false,16, 0));
		public final StringProperty manufacturer=new StringProperty(new SinglePropertyStaticMetadata(this,"manufacturer","CM_ONCHANGE                   ","MFG_CD                        ",false,8, 0));
		/**
		 * For decimal columns the second size is non-zero: 6 here, and 7 for the demand and load
		 * amounts, whose first size is 18.
		 */
		public final DecimalProperty installationConstant=new DecimalProperty(new SinglePropertyStaticMetadata(this,"installationConstant","CM_ONCHANGE                   ","INSTALL_CONST                 ",false,12,6));
		public final StringProperty todStatus=new StringProperty(new SinglePropertyStaticMetadata(this,"todStatus","CM_ONCHANGE                   ","TOD_STATUS                    ",false,3,0));
		public final StringProperty orgType=new StringProperty(new SinglePropertyStaticMetadata(this,"orgType","CM_ONCHANGE                   ","ORG_TYPE                      ",false, 16, 0));
		public final StringProperty supplyType=new StringProperty(new SinglePropertyStaticMetadata(this,"supplyType","CM_ONCHANGE                   ","SUPPLY_TYPE                   ",false, 16, 0));
		public final StringProperty voltageLevel=new StringProperty(new SinglePropertyStaticMetadata(this,"voltageLevel","CM_ONCHANGE                   ","VOLT_LEVEL                    ",false,16, 0));
		public final StringProperty customerClass=new StringProperty(new SinglePropertyStaticMetadata(this,"customerClass","CM_ONCHANGE                   ","CUST_CL_CD                    ",false, 8, 0));
		public final DecimalProperty contractDemand=new DecimalProperty(new SinglePropertyStaticMetadata(this,"contractDemand","CM_ONCHANGE                   ","CONTR_DEMAND                  ",false,18,7));
		public final StringProperty contrDemandUnit=new StringProperty(new SinglePropertyStaticMetadata(this,"contrDemandUnit","CM_ONCHANGE                   ","CONTR_D_UNIT                  ",false,4,0));
		public final DecimalProperty sanctionLoad=new DecimalProperty(new SinglePropertyStaticMetadata(this,"sanctionLoad","CM_ONCHANGE                   ","SAN_LOAD                      ",false,18,7));
		public final StringProperty sanLoadUnit=new StringProperty(new SinglePropertyStaticMetadata(this,"sanLoadUnit","CM_ONCHANGE                   ","SAN_L_UNIT                    ",false,4,0));
		public final DecimalProperty connectioLoad=new DecimalProperty(new SinglePropertyStaticMetadata(this,"connectioLoad","CM_ONCHANGE                   ","CONN_LOAD                     ",false,18,7));
		public final StringProperty connLoadUnit=new StringProperty(new SinglePropertyStaticMetadata(this,"connLoadUnit","CM_ONCHANGE                   ","CONN_L_UNIT                   ",false,4,0));
		/**
		 * Date columns carry the sizes 10 and 0; the date-time columns below carry 26 and 0.
		 */
		public final DateProperty startDate=new DateProperty(new SinglePropertyStaticMetadata(this,"startDate","CM_ONCHANGE                   ","START_DT                      ",false,10,0));
		public final StringProperty address1=new StringProperty(new SinglePropertyStaticMetadata(this,"address1","CM_ONCHANGE                   ","ADDRESS1                      ",false, 254, 0));
		public final StringProperty phone=new StringProperty(new SinglePropertyStaticMetadata(this,"phone","CM_ONCHANGE                   ","PHONE                         ",false, 24, 0));
		public final StringProperty city=new StringProperty(new SinglePropertyStaticMetadata(this,"city","CM_ONCHANGE                   ","CITY                          ",false,30, 0));
		public final StringProperty postal=new StringProperty(new SinglePropertyStaticMetadata(this,"postal","CM_ONCHANGE                   ","POSTAL                        ",false, 12, 0));
		public final StringProperty measurementType=new StringProperty(new SinglePropertyStaticMetadata(this,"measurementType","CM_ONCHANGE                   ","MEASURE_TYP                   ",false,8,0));
		public final StringProperty model=new StringProperty(new SinglePropertyStaticMetadata(this,"model","CM_ONCHANGE                   ","MODEL_CD                      ",false,8, 0));
		public final StringProperty protocol=new StringProperty(new SinglePropertyStaticMetadata(this,"protocol","CM_ONCHANGE                   ","PROTOCOL_CD                   ",false,8,0));
		public final StringProperty intCtRatio=new StringProperty(new SinglePropertyStaticMetadata(this,"intCtRatio","CM_ONCHANGE                   ","I_CT_RATIO                    ",false,16,0));
		public final StringProperty intPtRatio=new StringProperty(new SinglePropertyStaticMetadata(this,"intPtRatio","CM_ONCHANGE                   ","I_PT_RATIO                    ",false, 16, 0));
		public final StringProperty extCtRatio=new StringProperty(new SinglePropertyStaticMetadata(this,"extCtRatio","CM_ONCHANGE                   ","E_CT_RATIO                    ",false,16, 0));
		public final StringProperty extPtRatio=new StringProperty(new SinglePropertyStaticMetadata(this,"extPtRatio","CM_ONCHANGE                   ","E_PT_RATIO                    ",false,16,0));
		public final StringProperty baudRate=new StringProperty(new SinglePropertyStaticMetadata(this,"baudRate","CM_ONCHANGE                   ","BAUD_RT                       ",false,16,0));
		public final DateTimeProperty effectiveDateTime=new DateTimeProperty(new SinglePropertyStaticMetadata(this,"effectiveDateTime","CM_ONCHANGE                   ","EFF_DTTM                      ",false, 26, 0));
		public final DateTimeProperty removalDateTime=new DateTimeProperty(new SinglePropertyStaticMetadata(this,"removalDateTime","CM_ONCHANGE                   ","REMOVAL_DTTM                  ",false, 26, 0));
		public final StringProperty mtrUsageType=new StringProperty(new SinglePropertyStaticMetadata(this,"mtrUsageType","CM_ONCHANGE                   ","MTR_USAGE_TYP                 ",false,16,0));
		/**
		 * Typed as a lookup property, so conditions on this column compare
		 * ServicePointStatusLookup values rather than strings; its column size is 2.
		 */
		public final LookupProperty<ServicePointStatusLookup> servicePointStatus=new LookupProperty<ServicePointStatusLookup>(new SinglePropertyStaticMetadata(this,"servicePointStatus","CM_ONCHANGE                   ","SP_STATUS_FLG                 ",false, 2,0));
		public final StringProperty recordType=new StringProperty(new SinglePropertyStaticMetadata(this,"recordType","CM_ONCHANGE                   ","RECORD_TYP                    ",false,1,0));
		public final StringProperty statusFlag=new StringProperty(new SinglePropertyStaticMetadata(this,"statusFlag","CM_ONCHANGE                   ","STATUS_FLG                    ",false,1,0));
		public final StringProperty binderType=new StringProperty(new SinglePropertyStaticMetadata(this,"binderType","CM_ONCHANGE                   ","BINDER_TYPE                   ",false,5,0));
		public final DateTimeProperty creationDateTime=new DateTimeProperty(new SinglePropertyStaticMetadata(this,"creationDateTime","CM_ONCHANGE                   ","CRE_DTTM                      ",false,26,0));
		/**
		 * Reference to the Account entity through the foreign key ACCTID_FK, built with Account's
		 * own ReferenceProperty type, with the same CM code the id property uses and both trailing
		 * flags false.
		 */
		public final Account.EntityProperties.ReferenceProperty accountId=new Account.EntityProperties.ReferenceProperty(this,"accountId","CM_ONCHANGE                   ","ACCTID_FK   ","CM  ",false,false);
		/**
		 * Each call returns a new Account holder rooted at accountId, so a condition on an account
		 * field is tied to the account this row points to rather than to any account.
		 */
		public final Account.EntityProperties lookOnAccount(){
			return new Account.EntityProperties((Property)accountId);
		}
		/**
		 * A reference to a CmAttributeOnchange row that presents itself as the new version and can
		 * build its own old-version counterpart for change detection.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue{
			public ReferenceProperty(PropertyHolder father,String name,String childTableName,String fkName,String columnListName,boolean isFK,boolean isOptionalFKProperty){
				super(father,name,childTableName,fkName,columnListName,isFK,isOptionalFKProperty);
			}
			/**
			 * Negates the equality between the current reference and the counterpart from
			 * getOldValue; for example, a reference moved from one id to another gives a condition
			 * that holds.
			 */
			public Condition wasChanged(){
				return isEqualTo(getOldValue()).not();
			}
			/**
			 * These two flags mark this object as the new version; the counterpart from
			 * getOldValue is a plain ReferencePropertyValue, which does not override them in this
			 * class.
			 */
			public boolean isOldVersion(){
				return false;
			}
			public boolean isNewVersion(){
				return true;
			}
			/**
			 * Cached old-version counterpart, null until getOldValue first runs.
			 */
			private ReferencePropertyValue oldValue;
			/**
			 * Lazily builds the counterpart from this property's own holder, name, table, database
			 * name, owner and key flags, then caches it so repeated calls and wasChanged use the
			 * same object.
			 */
			public ReferencePropertyValue getOldValue(){
				if(oldValue!=null)
					return oldValue;
				oldValue=new ReferencePropertyValue(getPropertyHolder(),getPropertyName(),getTableName(),getDbName(),getOwner(),isPKForeignKeyProperty(),isOptionalFKProperty());
				return oldValue;
			}
		}
		/**
		 * Value type for references to CmAttributeOnchange; the two overloads limit equality to
		 * another reference value or a CmAttributeOnchange_Id, and both hand the work to the
		 * inherited privateEqualTo.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmAttributeOnchange>{
			public ReferencePropertyValue(PropertyHolder father,String name,String childTableName,String fkName,String columnListName,boolean isFK,boolean isOptionalFKProperty){
				super(father,name,childTableName,fkName,columnListName,isFK,isOptionalFKProperty);
			}
			public Condition isEqualTo(ReferencePropertyValue value){
				return privateEqualTo(value);
			}
			public Condition isEqualTo(CmAttributeOnchange_Id value){
				return privateEqualTo(value);
			}
		}

		/**
		 * Primary key property, built from the table name, the key name ONCHANGID_PK and the same
		 * CM code used for the account reference.
		 */
		public final IdProperty<CmAttributeOnchange> id=new IdProperty<CmAttributeOnchange>(this,"CM_ONCHANGE                   ","ONCHANGID_PK","CM  ");
		/**
		 * Must stay after every property field, because instance field initializers run in textual
		 * order and any property declared below would still be null when this array is filled. Its
		 * order is the order getAllProperties returns, with accountId and id last.
		 */
		private final Property[] ALL_PROPERTIES={division,accessGroup,entityName,servicePointId,badgeNumber,serialNumber,
				 manufacturer,installationConstant,todStatus,orgType,supplyType,voltageLevel,customerClass,
				 contractDemand,contrDemandUnit,sanctionLoad,sanLoadUnit,connectioLoad,connLoadUnit,
				 startDate,address1,phone,city,postal,measurementType,model,protocol,
				 intCtRatio,intPtRatio,extCtRatio,extPtRatio,baudRate,effectiveDateTime,removalDateTime,mtrUsageType,
				 servicePointStatus,recordType,statusFlag,binderType,creationDateTime,accountId,id};
	}

}
