/*
 * Declares the read-only view of an SBM upload log entity, together with the property metadata
 * used to build conditions on its columns. EntityProperties creates one typed property per column,
 * each tied to the CM_SBM_LOG table and a column name, and gathers them in ALL_PROPERTIES for
 * callers that walk every column. The static properties instance is the shared entry point for
 * that metadata, while the getters expose the same columns on a loaded entity.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface CmSbmLog extends SimpleKeyedBusinessEntity<CmSbmLog>, SessionManagedEntity {
 /**
  * Each instance owns its own property objects, because every property is an instance field built
  * with this object as its holder.
  */
 public static class EntityProperties extends PropertyHolder<CmSbmLog> {
	 /**
	  * The isEqualTo overloads accept only another reference of this kind or a CmSbmLog_Id, so
	  * comparisons against other id types fail to compile.
	  */
	 public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmSbmLog> {
		 public ReferencePropertyValue(PropertyHolder rhs, String propertyName, String discriminatorColumnName, String discriminatorValue, String foreignKeyColumnName, boolean discriminatorColumnInReferenceTable, boolean optional) {
			 super(rhs, propertyName, discriminatorColumnName, discriminatorValue, foreignKeyColumnName, discriminatorColumnInReferenceTable, optional);
		 }
		 public Condition isEqualTo(ReferencePropertyValue rhs) {
			 return privateEqualTo(rhs);
		 }
		 public Condition isEqualTo(CmSbmLog_Id rhs) {
			 return privateEqualTo(rhs);
		 }
	 }
	 public static class ReferenceProperty extends ReferencePropertyValue {
		 /**
		  * Built lazily on the first getOldValue call and then reused, so later calls return the
		  * same object.
		  */
		 private ReferencePropertyValue oldValue;

		 public ReferenceProperty(PropertyHolder rhs, String propertyName, String discriminatorColumnName, String discriminatorValue, String foreignKeyColumnName, boolean discriminatorColumnInReferenceTable, boolean optional) {
			 super(rhs, propertyName, discriminatorColumnName, discriminatorValue, foreignKeyColumnName, discriminatorColumnInReferenceTable, optional);
		 }
		 public ReferencePropertyValue getOldValue() {
			 if (oldValue == null) {
				 // Builds the old-value view from this property's own holder, name and metadata
				 // accessors, so both sides refer to the same column.
				 oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
				 	getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
			 }
			 return oldValue;
		 }
		 public Condition wasChanged() {
			 // Returns a Condition, not a boolean. It evaluates to true when the current value
			 // differs from the old-value view.
			 return isEqualTo(getOldValue()).not();
		 }
		 public boolean isOldVersion() {
			 // Marks this object as the new-value side; the lazily built ReferencePropertyValue
			 // stands for the old side.
			 return false;
		 }
		 public boolean isNewVersion() {
			 return true;
		 }
	 }

	 public EntityProperties(Property<CmSbmLog> p) {
		 super(p);
	 }
	 private EntityProperties() {
		 // Passes null as the Property. In the shown code only the static properties instance uses
		 // this constructor, so that instance describes columns without being bound to a
		 // particular property.
		 super(null);
	 }

	 public String getEntityName() {
	 	 return "cmSbmLog";
	 }

	 public final Property[] getAllProperties() {
		 // Returns a clone, so callers can reorder or overwrite the returned array without
		 // touching the internal list. The Property objects inside are still shared.
		 return (Property[]) ALL_PROPERTIES.clone();
	 }

	 /**
	  * Each metadata object gets this holder, the bean property name, space-padded table and
	  * column literals, a false flag and two numbers. The padded literals are passed through
	  * exactly as written.
	  */
	 public final StringProperty batchControl = new StringProperty(new SinglePropertyStaticMetadata(this, "batchControl", "CM_SBM_LOG                    ", "BATCH_CD                      ", false, 8, 0));
	 public final DateTimeProperty batchDttm = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "batchDttm", "CM_SBM_LOG                    ", "BATCH_DTTM                    ", false, 26, 0));
	 public final StringProperty batchID = new StringProperty(new SinglePropertyStaticMetadata(this, "batchID", "CM_SBM_LOG                    ", "BATCH_ID                      ", false, 14, 0));
	 public final StringProperty batchUserID = new StringProperty(new SinglePropertyStaticMetadata(this, "batchUserID", "CM_SBM_LOG                    ", "BATCH_USER_ID                 ", false, 20, 0));
	 public final StringProperty division = new StringProperty(new SinglePropertyStaticMetadata(this, "division", "CM_SBM_LOG                    ", "CIS_DIVISION                  ", false, 5, 0));
	 public final StringProperty errorFlag = new StringProperty(new SinglePropertyStaticMetadata(this, "errorFlag", "CM_SBM_LOG                    ", "ERROR_FLG                     ", false, 10, 0));
	 public final StringProperty fileName = new StringProperty(new SinglePropertyStaticMetadata(this, "fileName", "CM_SBM_LOG                    ", "FILE_NAME                     ", false, 256, 0));
	 public final StringProperty machineID = new StringProperty(new SinglePropertyStaticMetadata(this, "machineID", "CM_SBM_LOG                    ", "MACHINE_ID                    ", false, 9, 0));
	 public final StringProperty payMode = new StringProperty(new SinglePropertyStaticMetadata(this, "payMode", "CM_SBM_LOG                    ", "PAY_MODE                      ", false, 1, 0));
	 /**
	  * Declared as an IntegerProperty, while getSbmBillCnt returns a BigInteger.
	  */
	 public final IntegerProperty sbmBillCnt = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sbmBillCnt", "CM_SBM_LOG                    ", "SBM_BILL_COUNT                ", false, 10, 0));
	 public final StringProperty Sdo = new StringProperty(new SinglePropertyStaticMetadata(this, "Sdo", "CM_SBM_LOG                    ", "SDO                           ", false, 16, 0));
	 /**
	  * IdProperty takes its table, key column and a further code literal directly rather than
	  * through a metadata object.
	  */
	 public final IdProperty<CmSbmLog> id = new IdProperty<CmSbmLog>(this, "CM_SBM_LOG                    ", "SBMFILEID   ", "CM  ");

	 /**
	  * Must stay after every property field, because instance fields are initialised in textual
	  * order. Moving this array above them would fill it with nulls.
	  */
	 private final Property[] ALL_PROPERTIES = {
		 batchControl, 
		 batchDttm, 
		 batchID, 
		 batchUserID, 
		 division, 
		 errorFlag, 
		 fileName, 
		 machineID, 
		 payMode, 
		 sbmBillCnt, 
		 Sdo, 
		 id
,	 };
 }

 /**
  * Shared static instance built with the private constructor, so it is not bound to any Property.
  */
 public static final EntityProperties properties = new EntityProperties();

    public CmSbmLog_Id getId();

    public String getBatchControl();

    public DateTime getBatchDttm();

    public String getBatchID();

    public String getBatchUserID();

    public String getDivision();

    public String getErrorFlag();

    public String getFileName();

    public String getMachineID();

    public String getPayMode();

    /**
     * Returns a BigInteger, which differs from the IntegerProperty used for the same column in
     * EntityProperties.
     */
    public BigInteger getSbmBillCnt();

    public String getSdo();

 /**
  * Creates a data transfer object for an entity instance referred by this interface.
  * 
  * @return data transfer object. 
  */
    public CmSbmLog_DTO getDTO();

}
