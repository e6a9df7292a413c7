/*
 * Stand-in for the host framework: a meter read route characteristic (CI_MR_RTE_CHAR), a host
 * entity read and written through the stand-in's entity store (each getter answers the property of
 * the same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.meterReadCycle.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface MeterReadRouteCharacteristic extends CompositeKeyedBusinessEntity<MeterReadRouteCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public MeterReadRouteCharacteristic_Id getId();

	public MeterReadRouteCharacteristic_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MeterReadRouteCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MeterReadRouteCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<MeterReadRoute> meterReadRoute = new ManyToOnePropertyValue<MeterReadRoute>(this, "meterReadRoute", "CI_MR_RTE_CHAR", MeterReadRoute.class, "MR_CYC_CD", "MR_RTE_CD");

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_MR_RTE_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_MR_RTE_CHAR", "SEQ_NUM", true, 15, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_MR_RTE_CHAR", "CHAR_VAL", false, 4000, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_MR_RTE_CHAR", "ADHOC_CHAR_VAL", false, 4000, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "CI_MR_RTE_CHAR", "CHAR_VAL_FK1", false, 4000, 0));

		public final IdProperty<MeterReadRouteCharacteristic> id = new IdProperty<MeterReadRouteCharacteristic>(this, "CI_MR_RTE_CHAR", "CI_MR_RTE_CHAR_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_MR_RTE_CHAR");
	}
}
