/*
 * Stand-in for the host framework: a field activity type (CI_FA_TYPE), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.fieldActivityType.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass;

@SuppressWarnings("rawtypes")
public interface FieldActivityType extends SimpleKeyedBusinessEntity<FieldActivityType> {

	public static final EntityProperties properties = new EntityProperties();

	public FieldActivityType_Id getId();

	public FieldActivityTypeCharacteristicTypes getCharacteristicTypes();

	public FieldActivityTypeFieldActivityStepTypes getFieldActivityStepTypes();

	public FieldServiceClass getFieldServiceClass();

	public Bool getIsEligibleForDispatch();

	public FieldActivityType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<FieldActivityType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FieldActivityType> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<FieldServiceClass> fieldServiceClassId = new ManyToOnePropertyValue<FieldServiceClass>(this, "fieldServiceClassId", "CI_FA_TYPE", FieldServiceClass.class, "FS_CL_CD");

		public final BooleanProperty isEligibleForDispatch = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isEligibleForDispatch", "CI_FA_TYPE", "ELIG_DISP_SW", false, 1, 0));

		public final FieldActivityStepTypes fieldActivityStepTypes = new FieldActivityStepTypes(this, "fieldActivityStepTypes", "CI_FA_STEP_TYPE");

		public final CharacteristicTypes characteristicTypes = new CharacteristicTypes(this, "characteristicTypes", "CI_CHTY_FATY");

		public final IdProperty<FieldActivityType> id = new IdProperty<FieldActivityType>(this, "CI_FA_TYPE", "CI_FA_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_FA_TYPE");

		public static class FieldActivityStepTypes extends ChildCollectionProperty {

			FieldActivityStepTypes(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return FieldActivityStepType.properties;
			}
		}

		public static class CharacteristicTypes extends ChildCollectionProperty {

			CharacteristicTypes(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return FieldActivityTypeCharacteristicType.properties;
			}
		}
	}
}
