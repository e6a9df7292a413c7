/*
 * Stand-in for the host framework: a meter configuration type relationship (CI_MTR_CFGTY_RL), a
 * host entity read and written through the stand-in's entity store (each getter answers the
 * property of the same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.meterConfigurationType.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.ValidationLookup;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;

public interface MeterConfigurationTypeRelationship extends CompositeKeyedBusinessEntity<MeterConfigurationTypeRelationship> {

	public static final EntityProperties properties = new EntityProperties();

	public MeterConfigurationTypeRelationship_Id getId();

	public ValidationLookup getValidation();

	/** The time of use code of the key. */
	public default String fetchIdTimeOfUse() {
		return getId().getTimeOfUseId() == null ? null : getId().getTimeOfUseId().getIdValue();
	}

	public UnitOfMeasure fetchIdUnitOfMeasure();

	public MeterConfigurationTypeRelationship_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MeterConfigurationTypeRelationship> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MeterConfigurationTypeRelationship> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<MeterConfigurationType> meterConfigurationType = new ManyToOnePropertyValue<MeterConfigurationType>(this, "meterConfigurationType", "CI_MTR_CFGTY_RL", MeterConfigurationType.class, "MTR_CONFIG_TY_CD");

		public final ManyToOnePropertyValue<UnitOfMeasure> unitOfMeasure = new ManyToOnePropertyValue<UnitOfMeasure>(this, "unitOfMeasure", "CI_MTR_CFGTY_RL", UnitOfMeasure.class, "UOM_CD");

		public final ManyToOnePropertyValue<TimeOfUse> timeOfUse = new ManyToOnePropertyValue<TimeOfUse>(this, "timeOfUse", "CI_MTR_CFGTY_RL", TimeOfUse.class, "TOU_CD");

		public final LookupProperty<ValidationLookup> validation = new LookupProperty<ValidationLookup>(new SinglePropertyStaticMetadata(this, "validation", "CI_MTR_CFGTY_RL", "VALIDATION_FLG", false, 30, 0));

		public final IdProperty<MeterConfigurationTypeRelationship> id = new IdProperty<MeterConfigurationTypeRelationship>(this, "CI_MTR_CFGTY_RL", "CI_MTR_CFGTY_RL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_MTR_CFGTY_RL");
	}
}
